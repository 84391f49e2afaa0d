/*
 * Label and value pair for one skill-label row in group 1 of JobDealEditExpandableListAdapter;
 * conetnStr is the content text shown.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.edit;

public class SkillLabelBean {
    private String hintStr;
    private String conetnStr;

    public SkillLabelBean(String hintStr, String conetnStr) {
        this.hintStr = hintStr;
        this.conetnStr = conetnStr;
    }

    public String getHintStr() {
        return hintStr;
    }

    public void setHintStr(String hintStr) {
        this.hintStr = hintStr;
    }

    public String getConetnStr() {
        return conetnStr;
    }

    public void setConetnStr(String conetnStr) {
        this.conetnStr = conetnStr;
    }
}
