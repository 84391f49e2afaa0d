/*
 * Holds the thirteen text fields of a single comment, filled by the constructor from a parsed
 * reply and read by CommentAdapter when it draws a row. Both parsers build it positionally. Every
 * field is a String, including ids and status codes, so the adapter compares codes such as "1" and
 * "2" as text. Setters allow single values to be replaced afterwards.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.details.comment;

public class CommentBean {
    private String userAddress;
    private String content;
    private String createTime;
    private String posiTion;
    private String commentUsername;
    /**
     * In CommentAdapter, "2" shows the verified badge and anything else hides it.
     */
    private String authState;
    private String headPhoto;
    private String commentAccount;
    /**
     * CommentAdapter maps "1" and "0" to its two VIP icons.
     */
    private String vipLevel;
    private String companyName;
    private String commentUserId;
    /**
     * Kept as text even where a parser reads it as a number; the record parser turns a missing id
     * into "0".
     */
    private String commentId;
    /**
     * Selects the row layout in CommentAdapter: "1" uses companyName and posiTion, "2" uses
     * userAddress, and other values show neither block.
     */
    private String userType;

    /**
     * Parameter order is the contract with both parsers, which pass arguments by position. Because
     * all thirteen are Strings, reordering them here would compile yet move values into the wrong
     * fields.
     */
    public CommentBean(String userAddress, String content, String createTime, String posiTion, String commentUsername, String authState, String headPhoto, String commentAccount, String vipLevel, String companyName, String commentUserId, String commentId,String userType) {
        this.userAddress = userAddress;
        this.content = content;
        this.createTime = createTime;
        this.posiTion = posiTion;
        this.commentUsername = commentUsername;
        this.authState = authState;
        this.headPhoto = headPhoto;
        this.commentAccount = commentAccount;
        this.vipLevel = vipLevel;
        this.companyName = companyName;
        this.commentUserId = commentUserId;
        this.commentId = commentId;
        this.userType = userType;
    }

    /**
     * Prints all thirteen fields in declaration order.
     */
    @Override
    public String toString() {
        return "CommentBean{" +
                "userAddress='" + userAddress + '\'' +
                ", content='" + content + '\'' +
                ", createTime='" + createTime + '\'' +
                ", posiTion='" + posiTion + '\'' +
                ", commentUsername='" + commentUsername + '\'' +
                ", authState='" + authState + '\'' +
                ", headPhoto='" + headPhoto + '\'' +
                ", commentAccount='" + commentAccount + '\'' +
                ", vipLevel='" + vipLevel + '\'' +
                ", companyName='" + companyName + '\'' +
                ", commentUserId='" + commentUserId + '\'' +
                ", commentId='" + commentId + '\'' +
                ", userType='" + userType + '\'' +
                '}';
    }

    /**
     * CommentAdapter calls equals on authState, userType and vipLevel, so those values must not be
     * set to null through the setters below.
     */
    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPosiTion() {
        return posiTion;
    }

    public void setPosiTion(String posiTion) {
        this.posiTion = posiTion;
    }

    public String getCommentUsername() {
        return commentUsername;
    }

    public void setCommentUsername(String commentUsername) {
        this.commentUsername = commentUsername;
    }

    public String getAuthState() {
        return authState;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getCommentAccount() {
        return commentAccount;
    }

    public void setCommentAccount(String commentAccount) {
        this.commentAccount = commentAccount;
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

    public String getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
