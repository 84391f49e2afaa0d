/*
 * Holds one item of the today-new list: title, industry, address, money, id, userType and type. It
 * is fixed at construction and exposed only through getters.
 */
package calnelor.happytrade.com.happytrade.HomePage.TodayIncreased;

/**
 * 描述：今日上新的一项<br>
 */
public class TodayIncreasedAdapterBean {
    private String title;
    private String industry;
    private String address;
    private String money;
    private String id;
    private String userType;
    private String type;

    /**
     * All seven parameters are strings, so the argument order must match the field order exactly.
     */
    public TodayIncreasedAdapterBean(String title, String industry, String address, String money, String id, String userType, String type) {
        this.title = title;
        this.industry = industry;
        this.address = address;
        this.money = money;
        this.id = id;
        this.userType = userType;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getIndustry() {
        return industry;
    }

    public String getAddress() {
        return address;
    }

    public String getMoney() {
        return money;
    }

    public String getId() {
        return id;
    }

    public String getUserType() {
        return userType;
    }

    public String getType() {
        return type;
    }
}
