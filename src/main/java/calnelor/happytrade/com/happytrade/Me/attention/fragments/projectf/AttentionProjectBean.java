/*
 * Holds one followed project entry: logo, photos, labels, VIP level, type, investment, title,
 * owner details and industry. Every field is set once by the constructor and exposed only through
 * getters.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments.projectf;

/**
 * 关注的项目（一条记录）
 */
public class AttentionProjectBean {
    private String logo;
    private String headPhoto;
    private String lable;
    private String vipLevel;
    /**
     * projectId is the only int; userId and vipLevel stay strings and need parsing before any
     * numeric use.
     */
    private int projectId;
    private String type;
    private String investment;
    private String photos;
    private String createtime;
    private String title;
    private String username;
    private String address;
    private String userId;
    private String account;
    private String industry;

    /**
     * Fifteen parameters, fourteen of them String, in field order. Because adjacent strings can be
     * swapped without a compile error, callers must keep this exact order.
     */
    public AttentionProjectBean(String logo, String headPhoto, String lable, String vipLevel, int projectId, String type, String investment, String photos, String createtime, String title, String username, String address, String userId, String account, String industry) {
        this.logo = logo;
        this.headPhoto = headPhoto;
        this.lable = lable;
        this.vipLevel = vipLevel;
        this.projectId = projectId;
        this.type = type;
        this.investment = investment;
        this.photos = photos;
        this.createtime = createtime;
        this.title = title;
        this.username = username;
        this.address = address;
        this.userId = userId;
        this.account = account;
        this.industry = industry;
    }

    public String getLogo() {
        return logo;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getLable() {
        return lable;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getType() {
        return type;
    }

    public String getInvestment() {
        return investment;
    }

    public String getPhotos() {
        return photos;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public String getAddress() {
        return address;
    }

    public String getUserId() {
        return userId;
    }

    public String getAccount() {
        return account;
    }

    public String getIndustry() {
        return industry;
    }

}
