/*
 * Holds one row of the activity list: creator, title, address, photos, label, fee, category and
 * investment. All are set once by the thirteen-argument constructor and read back through getters.
 * Every field except photos and activityId is a String, including userId.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.aactivity;

/**
 * 活动列表的一条
 */
public class AActivityBean {
    private String createtime;//时间
    /**
     * The array reference is kept as given, and getPhotos returns that same array, so a change
     * made through either side is seen by both.
     */
    private String[] photos;//图片
    private int activityId;//活动ID
    private String logo;
    private String username;//用户名
    private String title;//活动标题
    private String address;//活动地址
    private String userId;
    private String headPhoto;//用户头像
    private String lable;//标签
    private String account;//活动费用,0为免费
    private String type;//活动类别
    private String investment;//投资金额

    /**
     * Arguments are positional and eleven of them are Strings, so swapping two still compiles.
     * Callers must pass them in exactly this order.
     */
    public AActivityBean(String createtime, String[] photos, int activityId, String logo, String username,
                         String title, String address, String userId, String headPhoto, String lable,
                         String account, String type, String investment) {
        this.createtime = createtime;
        this.photos = photos;
        this.activityId = activityId;
        this.logo = logo;
        this.username = username;
        this.title = title;
        this.address = address;
        this.userId = userId;
        this.headPhoto = headPhoto;
        this.lable = lable;
        this.account = account;
        this.type = type;
        this.investment = investment;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String[] getPhotos() {
        return photos;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getLogo() {
        return logo;
    }

    public String getUsername() {
        return username;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getUserId() {
        return userId;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getLable() {
        return lable;
    }

    public String getAccount() {
        return account;
    }

    public String getType() {
        return type;
    }

    public String getInvestment() {
        return investment;
    }
}
