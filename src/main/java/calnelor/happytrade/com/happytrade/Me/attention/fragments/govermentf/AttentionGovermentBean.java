package calnelor.happytrade.com.happytrade.Me.attention.fragments.govermentf;

/**
 * 关注的政府（一条记录）
 */
public class AttentionGovermentBean {
    private String userAddress;
    private String authState;
    private String address;
    private int userId;
    private String headPhoto;
    private String goveAccount;
    private String userName;
    private String account;
    private String goveUserName;

    public AttentionGovermentBean(String userAddress, String authState, String address, int userId, String headPhoto, String goveAccount, String userName, String account, String goveUserName) {
        this.userAddress = userAddress;
        this.authState = authState;
        this.address = address;
        this.userId = userId;
        this.headPhoto = headPhoto;
        this.goveAccount = goveAccount;
        this.userName = userName;
        this.account = account;
        this.goveUserName = goveUserName;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getAuthState() {
        return authState;
    }

    public String getAddress() {
        return address;
    }

    public int getUserId() {
        return userId;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getGoveAccount() {
        return goveAccount;
    }

    public String getUserName() {
        return userName;
    }

    public String getAccount() {
        return account;
    }

    public String getGoveUserName() {
        return goveUserName;
    }

}
