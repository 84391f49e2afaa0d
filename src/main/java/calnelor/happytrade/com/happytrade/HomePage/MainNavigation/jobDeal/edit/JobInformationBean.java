/*
 * Label and value of one job-information row, shown as the header and content text of a group 0
 * child in JobDealEditExpandableListAdapter.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.edit;

public class JobInformationBean {
    private String hintStr;
    private String contentStr;

    public JobInformationBean(String hintStr, String contentStr) {
        this.hintStr = hintStr;
        this.contentStr = contentStr;
    }

    public String getHintStr() {
        return hintStr;
    }

    public void setHintStr(String hintStr) {
        this.hintStr = hintStr;
    }

    public String getContentStr() {
        return contentStr;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }
}
