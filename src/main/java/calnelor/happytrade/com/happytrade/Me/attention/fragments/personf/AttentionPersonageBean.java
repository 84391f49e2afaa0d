/*
 * Holds one followed person's record as read from the list response. APResolveJson builds each
 * instance with the full constructor, and AttentionPersonageAdapter copies the fields into its row
 * holder through the getters.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments.personf;

class AttentionPersonageBean {
    /**
     * The adapter compares this with "2" to choose the badge, so it must be non-null when the row
     * is shown.
     */
    private String authState;//认证状态
    private String address;//地址
    private String companyAccount;//公司账号
    /**
     * Zero when the response lacks it, since parsing uses optInt; a row click sends it as a string
     * extra.
     */
    private int userId;//用户ID
    /**
     * Stored and copied into the row holder, but the row-binding code does not draw it.
     */
    private String companyUserName;
    /**
     * Passed to Picasso as the avatar image source.
     */
    private String headPhoto;//头像
    private String goveAccount;//政企号
    private String userName;//用户名
    private String account;//账号
    /**
     * Drawn as the company line of the row.
     */
    private String companyName;//公司名称
    private String goveUserName;//政企名称
    /**
     * Drawn as the row's position text.
     */
    private String positionName;//职位名称

    /**
     * Arguments are positional, and eleven of the twelve are Strings, so the caller's order must
     * match this list exactly. A swap still compiles but puts values in the wrong fields.
     */
    public AttentionPersonageBean(String authState, String address, String companyAccount, int userId, String companyUserName, String headPhoto, String goveAccount, String userName, String account, String companyName, String goveUserName, String positionName) {
        this.authState = authState;
        this.address = address;
        this.companyAccount = companyAccount;
        this.userId = userId;
        this.companyUserName = companyUserName;
        this.headPhoto = headPhoto;
        this.goveAccount = goveAccount;
        this.userName = userName;
        this.account = account;
        this.companyName = companyName;
        this.goveUserName = goveUserName;
        this.positionName = positionName;
    }

    /**
     * Leaves every String null and userId at 0; a bean made this way needs authState set before
     * the adapter binds it.
     */
    public AttentionPersonageBean() {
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

    public String getGoveAccount() {
        return goveAccount;
    }

    public void setGoveAccount(String goveAccount) {
        this.goveAccount = goveAccount;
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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getGoveUserName() {
        return goveUserName;
    }

    public void setGoveUserName(String goveUserName) {
        this.goveUserName = goveUserName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    @Override
    public String toString() {
        // Debug text: String fields are single-quoted, userId is bare, and a null field prints as
        // null.
        return "AttentionPersonageBean{" +
                "authState='" + authState + '\'' +
                ", address='" + address + '\'' +
                ", companyAccount='" + companyAccount + '\'' +
                ", userId=" + userId +
                ", companyUserName='" + companyUserName + '\'' +
                ", headPhoto='" + headPhoto + '\'' +
                ", goveAccount='" + goveAccount + '\'' +
                ", userName='" + userName + '\'' +
                ", account='" + account + '\'' +
                ", companyName='" + companyName + '\'' +
                ", goveUserName='" + goveUserName + '\'' +
                ", positionName='" + positionName + '\'' +
                '}';
    }
}
