/*
 * Holds one editing hint string, set by the constructor or the setter and read back through
 * getHintStr.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.edit;

/**
 * 描述：编辑提示
 */

public class HintStrBean {
    private String hintStr;

    public HintStrBean(String strHint) {
        hintStr = strHint;
    }

    public String getHintStr() {
        return hintStr;
    }

    public void setHintStr(String hintStr) {
        this.hintStr = hintStr;
    }
}
