/*
 * Label and value pair for one relation row, shown in group 4 of JobDealEditExpandableListAdapter,
 * with value equality over both strings.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.edit;

public class RelationBean {
    private String hintStr;
    private String contentStr;

    public RelationBean(String hintStr, String contentStr) {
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

    /**
     * Equal only to another object of exactly this class whose hintStr and contentStr both match;
     * two null strings count as matching.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RelationBean that = (RelationBean) o;

        if (hintStr != null ? !hintStr.equals(that.hintStr) : that.hintStr != null)
            return false;
        return contentStr != null ? contentStr.equals(that.contentStr) : that.contentStr == null;

    }
}
