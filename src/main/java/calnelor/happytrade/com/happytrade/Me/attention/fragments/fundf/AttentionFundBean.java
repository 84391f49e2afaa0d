/*
 * Holds one fund record as plain fields, one for each key that AFResolveJson reads from an element
 * of the reply's record array. The key spellings are kept as they are, such as lable and
 * posiTionName. Every field is a String except fundsId, which is an int. AFResolveJson fills all
 * fields through the 21-argument constructor, and AttentionFundAdapter copies them into its row
 * holder on each bind.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments.fundf;

/**
 * 关注 资金 bean
 */
public class AttentionFundBean {

    private String logo;
    /**
     * Image address handed to Picasso by the adapter when it is longer than three characters.
     */
    private String headPhoto;
    private String qualityName;
    /**
     * Spelled the same as the JSON key lable that it is read from.
     */
    private String lable;
    private String vipLevel;
    private String companyName;
    private String type;
    private String investmentWay;
    /**
     * Kept as raw text; the adapter formats it through MoneyString before showing it.
     */
    private String investment;
    private String userType;
    private String userAddress;
    /**
     * Holds only the first entry of the JSON photos array, or "" when that array is empty.
     */
    private String photos;
    /**
     * Kept as the text the server sent; no date parsing is done.
     */
    private String createtime;
    private String title;
    private String username;
    /**
     * Named with the same mixed case as the JSON key posiTionName.
     */
    private String posiTionName;
    /**
     * The adapter shows the yirenzheng badge for "2" and the weirenzheng badge for any other
     * value.
     */
    private String authState;
    private String address;
    /**
     * Text, unlike fundsId, because it is read with optString.
     */
    private String userId;
    /**
     * Comes from optInt, so it is 0 when the record lacks a numeric fundsId. The adapter sends it
     * as text under PROJECT_ID.
     */
    private int fundsId;
    private String account;

    /**
     * All 21 values are positional and 20 of them are Strings, so swapping two String arguments
     * still compiles. Callers must keep this exact order.
     */
    public AttentionFundBean(String logo, String headPhoto, String qualityName, String lable, String vipLevel, String companyName, String type, String investmentWay, String investment, String userType,
                             String userAddress, String photos, String createtime, String title, String username, String posiTionName,
                             String authState, String address, String userId, int fundsId, String account) {
        this.logo = logo;
        this.headPhoto = headPhoto;
        this.qualityName = qualityName;
        this.lable = lable;
        this.vipLevel = vipLevel;
        this.companyName = companyName;
        this.type = type;
        this.investmentWay = investmentWay;
        this.investment = investment;
        this.userType = userType;
        this.userAddress = userAddress;
        this.photos = photos;
        this.createtime = createtime;
        this.title = title;
        this.username = username;
        this.posiTionName = posiTionName;
        this.authState = authState;
        this.address = address;
        this.userId = userId;
        this.fundsId = fundsId;
        this.account = account;
    }

    /**
     * Leaves every String null and fundsId 0. authState should be set before the bean reaches the
     * adapter, which switches on it.
     */
    public AttentionFundBean() {
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getQualityName() {
        return qualityName;
    }

    public void setQualityName(String qualityName) {
        this.qualityName = qualityName;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInvestmentWay() {
        return investmentWay;
    }

    public void setInvestmentWay(String investmentWay) {
        this.investmentWay = investmentWay;
    }

    public String getInvestment() {
        return investment;
    }

    public void setInvestment(String investment) {
        this.investment = investment;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPosiTionName() {
        return posiTionName;
    }

    public void setPosiTionName(String posiTionName) {
        this.posiTionName = posiTionName;
    }

    public String getAuthState() {
        return authState;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getFundsId() {
        return fundsId;
    }

    public void setFundsId(int fundsId) {
        this.fundsId = fundsId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Lists every field, quoting the Strings and printing fundsId bare; a null String prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return "AttentionFundBean{" +
                "logo='" + logo + '\'' +
                ", headPhoto='" + headPhoto + '\'' +
                ", qualityName='" + qualityName + '\'' +
                ", lable='" + lable + '\'' +
                ", vipLevel='" + vipLevel + '\'' +
                ", companyName='" + companyName + '\'' +
                ", type='" + type + '\'' +
                ", investmentWay='" + investmentWay + '\'' +
                ", investment='" + investment + '\'' +
                ", userType='" + userType + '\'' +
                ", userAddress='" + userAddress + '\'' +
                ", photos='" + photos + '\'' +
                ", createtime='" + createtime + '\'' +
                ", title='" + title + '\'' +
                ", username='" + username + '\'' +
                ", posiTionName='" + posiTionName + '\'' +
                ", authState='" + authState + '\'' +
                ", address='" + address + '\'' +
                ", userId='" + userId + '\'' +
                ", fundsId=" + fundsId +
                ", account='" + account + '\'' +
                '}';
    }
}
