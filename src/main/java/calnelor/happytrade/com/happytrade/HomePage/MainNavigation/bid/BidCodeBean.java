/*
 * Holds the three filter choices being built on the filter screen: project type, money range and
 * region. Each starts as whatever the constructor receives and is overwritten by the grid helpers
 * as options are tapped.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.bid;

public class BidCodeBean {
    private String typeA;// 标签
    private String moneyA;// 金额
    private String addressA;// 地区

    public BidCodeBean(String typeA, String moneyA, String addressA) {
        this.typeA = typeA;
        this.moneyA = moneyA;
        this.addressA = addressA;
    }

    public String getTypeA() {
        return typeA;
    }

    public void setTypeA(String typeA) {
        this.typeA = typeA;
    }

    public String getMoneyA() {
        return moneyA;
    }

    public void setMoneyA(String moneyA) {
        this.moneyA = moneyA;
    }

    public String getAddressA() {
        return addressA;
    }

    public void setAddressA(String addressA) {
        this.addressA = addressA;
    }
}
