/*
 * Plain data holder for one industry account. The JSON parser builds it with all nine fields
 * through the constructor. The adapter copies every field into its row holder. The fragment reads
 * only userId, which it passes on when a row is clicked. Missing text fields arrive from the
 * parser as empty strings and missing numbers as 0.
 */
package calnelor.happytrade.com.happytrade.Me.fans.industry;

class IndustryBean {

    private String address ;
    private String companyAccount ;
    /**
     * Numeric id that the fragment's click handler turns into a string extra for the detail
     * screen.
     */
    private int userId ;
    private String companyUserName ;
    private String headPhoto;
    private String userName ;
    private String account ;
    private String vipLevel ;
    /**
     * Compared by the adapter against 2 to choose the authentication icon.
     */
    private int authState;

    /**
     * Takes the fields in the same order the parser reads them from each JSON record; swapping two
     * string arguments would compile but put values in the wrong fields.
     */
    public IndustryBean(String address, String companyAccount, int userId, String companyUserName, String headPhoto, String userName, String account, String vipLevel, int authState) {
        this.address = address;
        this.companyAccount = companyAccount;
        this.userId = userId;
        this.companyUserName = companyUserName;
        this.headPhoto = headPhoto;
        this.userName = userName;
        this.account = account;
        this.vipLevel = vipLevel;
        this.authState = authState;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompanyAccount() {
        return companyAccount;
    }

    public void setCompanyAccount(String companyAccount) {
        this.companyAccount = companyAccount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getCompanyUserName() {
        return companyUserName;
    }

    public void setCompanyUserName(String companyUserName) {
        this.companyUserName = companyUserName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }
}
