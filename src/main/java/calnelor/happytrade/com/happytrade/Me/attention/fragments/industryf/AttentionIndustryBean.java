/*
 * Holds one followed company user parsed from the server's record array: address, verification
 * state, company account, numeric user id, company name, avatar URL, user name and account.
 * AIResolveJson builds each bean through the full constructor, the adapter copies its fields into
 * a row holder for display and for the click's user id, and toString lists every field by name.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments.industryf;

public class AttentionIndustryBean {
    private String userAddress;

    /**
     * Kept as a string; the adapter treats only "2" as verified.
     */
    private String authState;

    private String companyAccount;

    /**
     * A primitive int, so a missing or non-numeric value in the reply becomes 0 rather than null.
     */
    private int userId;

    private String companyUserName;

    /**
     * Passed unchanged to Picasso as the image source.
     */
    private String headPhoto;

    private String userName;

    private String account;

    /**
     * Argument order matches the order AIResolveJson reads the fields; the int userId sits fourth,
     * between companyAccount and companyUserName, and the seven strings around it can be swapped
     * without a compile error, so keep callers in this order.
     */
    public AttentionIndustryBean(String userAddress, String authState, String companyAccount, int userId, String companyUserName, String headPhoto, String userName, String account) {
        this.userAddress = userAddress;
        this.authState = authState;
        this.companyAccount = companyAccount;
        this.userId = userId;
        this.companyUserName = companyUserName;
        this.headPhoto = headPhoto;
        this.userName = userName;
        this.account = account;
    }

    /**
     * Leaves every string null and userId 0, so a bean built this way needs setAuthState before it
     * reaches the adapter, which calls equals on that value.
     */
    public AttentionIndustryBean() {
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getAuthState() {
        return authState;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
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

    @Override
    public String toString() {
        return "AttentionIndustryBean{" +
                "userAddress='" + userAddress + '\'' +
                ", authState='" + authState + '\'' +
                ", companyAccount='" + companyAccount + '\'' +
                ", userId=" + userId +
                ", companyUserName='" + companyUserName + '\'' +
                ", headPhoto='" + headPhoto + '\'' +
                ", userName='" + userName + '\'' +
                ", account='" + account + '\'' +
                '}';
    }
}
