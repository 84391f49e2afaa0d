/*
 * Holds one entry of the government list as read from the server, with one field per key of a JSON
 * record. GovermentResolveJson fills every field through the constructor using optInt and
 * optString, so a missing key arrives as 0 for the two int fields and as an empty string for the
 * text fields. GovermentFragment reads getUserId to pass the entry's id to the detail screen.
 */
package calnelor.happytrade.com.happytrade.Me.fans.goverment;

class GovermentBean {
    private int authState;
    private String address;
    /**
     * Sent as a String extra when the entry is tapped; 0 when the record has no userId key.
     */
    private int userId;
    private String headPhoto;
    private String goveAccount;
    private String userName;
    private String account;
    private String vipLevel;
    private String goveUserName;

    /**
     * Arguments are positional and seven of them are Strings, so this order must match the order
     * GovermentResolveJson passes them in; swapping two String arguments still compiles but stores
     * values in the wrong fields.
     */
    public GovermentBean(int authState, String address, int userId, String headPhoto, String goveAccount, String userName, String account, String vipLevel, String goveUserName) {
        super();
        this.authState = authState;
        this.address = address;
        this.userId = userId;
        this.headPhoto = headPhoto;
        this.goveAccount = goveAccount;
        this.userName = userName;
        this.account = account;
        this.vipLevel = vipLevel;
        this.goveUserName = goveUserName;
    }

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getGoveUserName() {
        return goveUserName;
    }

    public void setGoveUserName(String goveUserName) {
        this.goveUserName = goveUserName;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of all nine fields, with Strings in single quotes and ints bare;
        // a null String field prints as null.
        return "GovermentBean{" +
                "authState=" + authState +
                ", address='" + address + '\'' +
                ", userId=" + userId +
                ", headPhoto='" + headPhoto + '\'' +
                ", goveAccount='" + goveAccount + '\'' +
                ", userName='" + userName + '\'' +
                ", account='" + account + '\'' +
                ", vipLevel='" + vipLevel + '\'' +
                ", goveUserName='" + goveUserName + '\'' +
                '}';
    }
}
