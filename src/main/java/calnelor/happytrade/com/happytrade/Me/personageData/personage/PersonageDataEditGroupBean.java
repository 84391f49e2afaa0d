/*
 * Holds the hint text the adapter shows as one group header's label; the no-argument constructor
 * leaves it null until set.
 */
package calnelor.happytrade.com.happytrade.Me.personageData.personage;

public class PersonageDataEditGroupBean {
    private String hintStr;

    public PersonageDataEditGroupBean(String hintStr) {

        this.hintStr = hintStr;
    }

    public PersonageDataEditGroupBean() {
    }

    public String getHintStr() {
        return hintStr;
    }

    public void setHintStr(String hintStr) {
        this.hintStr = hintStr;
    }
}
