/*
 * Holds one followed government entry for AttentionGovermentAdapter. The constructor takes nine
 * values but stores only authState, address, userId, headPhoto and userName.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments.govermentf;

/**
 * 关注的政府（一条记录）
 */
public class AttentionGovermentBean {
    private String authState;
    private String address;
    private int userId;
    private String headPhoto;
    private String userName;

    /**
     * The parameters not stored have no getter; callers still have to pass all nine in this order.
     */
    public AttentionGovermentBean(String userAddress, String authState, String address, int userId, String headPhoto, String goveAccount, String userName, String account, String goveUserName) {
        this.authState = authState;
        this.address = address;
        this.userId = userId;
        this.headPhoto = headPhoto;
        this.userName = userName;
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

    public String getUserName() {
        return userName;
    }

}
