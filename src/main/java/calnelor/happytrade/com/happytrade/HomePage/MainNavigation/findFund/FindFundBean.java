/*
 * Plain data holder for one fund entry, built by FindFundResolveJson and read by FindFundAdapter
 * and FindFundActivity. The ten-argument constructor sets the fields the list shows plus fundsId,
 * and the twenty-argument one sets every field, including the detail fields and account. A field
 * the chosen constructor does not set stays null, and fundsId stays 0. toString prints every
 * field, using Arrays.toString for photos.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund;

import java.util.Arrays;

public class FindFundBean {
    /**
     * Avatar location; FindFundAdapter loads it only when it is longer than 3 characters.
     */
    private String headPhoto;
    private String username;
    private String posiTionName;
    /**
     * FindFundAdapter compares this with "2" to choose the row's badge.
     */
    private String authState;
    private String userType;
    private String companyName;
    private String title;
    /**
     * Kept as the raw string from the JSON and formatted only when a row is shown.
     */
    private String investment;
    private String userId;
    private String logo;
    private String qualityName;
    private String lable;
    private String type;
    private String investmentWay;
    private String userAddress;
    /**
     * Stored and returned by reference, so changes made through the getter or the setter reach the
     * same array.
     */
    private String[] photos;
    private String createtime;
    private String address;
    /**
     * Sent as a string under PROJECT_ID when a row is tapped; it is 0 when the JSON lacks it,
     * because the resolver reads it with optInt.
     */
    private int fundsId;
    private String account;

    /**
     * Leaves every field null and fundsId at 0 until the setters fill them.
     */
    public FindFundBean() {
    }

    /**
     * The form FindFundResolveJson uses; logo, qualityName, lable, type, investmentWay,
     * userAddress, photos, createtime, address and account stay null.
     */
    public FindFundBean(String headPhoto, String username, String posiTionName, String authState, String userType, String companyName, String title, String investment, String userId, int fundsId) {
        this.headPhoto = headPhoto;
        this.username = username;
        this.posiTionName = posiTionName;
        this.authState = authState;
        this.userType = userType;
        this.companyName = companyName;
        this.title = title;
        this.investment = investment;
        this.userId = userId;
        this.fundsId = fundsId;
    }

    /**
     * account is the first argument here although it is the last field declared, so callers must
     * follow this signature's order rather than the field order.
     */
    public FindFundBean(String account, String headPhoto, String username, String posiTionName, String authState, String userType, String companyName, String title, String investment, String userId, String logo, String qualityName, String lable, String type, String investmentWay, String userAddress, String[] photos, String createtime, String address, int fundsId) {
        this.account = account;
        this.headPhoto = headPhoto;
        this.username = username;
        this.posiTionName = posiTionName;
        this.authState = authState;
        this.userType = userType;
        this.companyName = companyName;
        this.title = title;
        this.investment = investment;
        this.userId = userId;

        this.logo = logo;
        this.qualityName = qualityName;
        this.lable = lable;
        this.type = type;
        this.investmentWay = investmentWay;
        this.userAddress = userAddress;
        this.photos = photos;
        this.createtime = createtime;
        this.address = address;

        this.fundsId = fundsId;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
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

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInvestment() {
        return investment;
    }

    public void setInvestment(String investment) {
        this.investment = investment;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String[] getPhotos() {
        return photos;
    }

    public void setPhotos(String[] photos) {
        this.photos = photos;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
     * A null string prints as null inside the quotes, while a null photos array prints as null
     * without quotes.
     */
    @Override
    public String toString() {
        return "FindFundBean{" +
                "headPhoto='" + headPhoto + '\'' +
                ", username='" + username + '\'' +
                ", posiTionName='" + posiTionName + '\'' +
                ", authState='" + authState + '\'' +
                ", userType='" + userType + '\'' +
                ", companyName='" + companyName + '\'' +
                ", title='" + title + '\'' +
                ", investment='" + investment + '\'' +
                ", userId='" + userId + '\'' +
                ", logo='" + logo + '\'' +
                ", qualityName='" + qualityName + '\'' +
                ", lable='" + lable + '\'' +
                ", type='" + type + '\'' +
                ", investmentWay='" + investmentWay + '\'' +
                ", userAddress='" + userAddress + '\'' +
                ", photos=" + Arrays.toString(photos) +
                ", createtime='" + createtime + '\'' +
                ", address='" + address + '\'' +
                ", fundsId=" + fundsId +
                ", account='" + account + '\'' +
                '}';
    }
}
