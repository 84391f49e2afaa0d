/*
 * Holds one row of the enterprise service list: the service's id, title, category and address,
 * plus the publisher's name, company, position, phone, avatar, auth state, VIP level and user
 * type. Every value is set once by the constructor and only read back through getters.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.list;

/**
 * 企业服务列表的一项
 */
public class EnterpriseServiceListBean {
    private String posiTionName;
    private String companyName;
    private String logo;
    private String phone;
    private String headPhoto;
    private String lable;
    private String vipLevel;
    /**
     * type and userType are distinct values, taken as the eighth and tenth constructor arguments.
     */
    private String type;
    private String investment;
    private String userType;
    /**
     * userAddress and address are separate fields; the constructor takes userAddress as the
     * eleventh argument and address as the eighteenth.
     */
    private String userAddress;
    private String createtime;
    private String categoryName;
    private String title;
    private String username;
    private String authState;
    /**
     * serviceId is the only int field; every other field is a String, including userId.
     */
    private int serviceId;
    private String address;
    private String userId;
    private String account;

    /**
     * Twenty positional arguments, nineteen of them Strings, so two swapped arguments still
     * compile and land in the wrong fields. Keep callers in exactly this order, which matches the
     * field declaration order.
     */
    public EnterpriseServiceListBean(String posiTionName, String companyName, String logo, String phone, String headPhoto, String lable, String vipLevel, String type, String investment, String userType, String userAddress, String createtime, String categoryName, String title, String username, String authState, int serviceId, String address, String userId, String account) {
        this.posiTionName = posiTionName;
        this.companyName = companyName;
        this.logo = logo;
        this.phone = phone;
        this.headPhoto = headPhoto;
        this.lable = lable;
        this.vipLevel = vipLevel;
        this.type = type;
        this.investment = investment;
        this.userType = userType;
        this.userAddress = userAddress;
        this.createtime = createtime;
        this.categoryName = categoryName;
        this.title = title;
        this.username = username;
        this.authState = authState;
        this.serviceId = serviceId;
        this.address = address;
        this.userId = userId;
        this.account = account;
    }

    public String getPosiTionName() {
        return posiTionName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLogo() {
        return logo;
    }

    public String getPhone() {
        return phone;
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

    public String getType() {
        return type;
    }

    public String getInvestment() {
        return investment;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public String getAuthState() {
        return authState;
    }

    public int getServiceId() {
        return serviceId;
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
}
