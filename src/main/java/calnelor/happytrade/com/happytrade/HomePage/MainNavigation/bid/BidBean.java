/*
 * Holds one row of the bid list, set once by a ten-argument constructor and read through getters.
 * bidId is a String while userId is an int.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.bid;

/**
 * 招标信息列表的一条
 */
public class BidBean {
    private String createtime; // 创建时间
    private String username; // 用户名
    private String title; // 标题
    private String bidId; // 招标id
    private String address; // 地址
    private int userId; // 用户id
    /**
     * account and investment are kept as Strings; no numeric conversion happens here.
     */
    private String account;
    private String projectType; // 项目类型
    private String type; // 用户类型
    private String investment;

    /**
     * Apart from userId every argument is a String, so swapping two of them still compiles. Keep
     * callers in this exact order.
     */
    public BidBean(String createtime, String username, String title, String bidId, String address, int userId,
                   String account, String projectType, String type, String investment) {
        this.createtime = createtime;
        this.username = username;
        this.title = title;
        this.bidId = bidId;
        this.address = address;
        this.userId = userId;
        this.account = account;
        this.projectType = projectType;
        this.type = type;
        this.investment = investment;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getUsername() {
        return username;
    }

    public String getTitle() {
        return title;
    }

    public String getBidId() {
        return bidId;
    }

    public String getAddress() {
        return address;
    }

    public int getUserId() {
        return userId;
    }

    public String getAccount() {
        return account;
    }

    public String getProjectType() {
        return projectType;
    }

    public String getType() {
        return type;
    }

    public String getInvestment() {
        return investment;
    }
}
