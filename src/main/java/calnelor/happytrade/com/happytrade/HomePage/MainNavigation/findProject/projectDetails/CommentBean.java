/*
 * Holds one comment's twelve fields as strings. CommentNextPageResolveJson creates it from server
 * JSON and CommentAdapter reads it for display. Numbers, ids and times stay as strings with no
 * parsing or checks here, so the adapter converts userType2 itself. Getters and setters give plain
 * read and write access.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails;

public class CommentBean {
    /**
     * Shown in place of a company name for users whose type is not 1.
     */
    private String userAddress2;
    private String content2;
    /**
     * Raw time text from the server, passed unchanged to TimeHelper.getInterval by the adapter.
     */
    private String createTime2;
    private String posiTion2;
    /**
     * Display name; the adapter falls back to commentAccount2 when it is null or the text "null".
     */
    private String commentUsername2;
    private String authState2;
    /**
     * Image location given to Picasso for the avatar.
     */
    private String headPhoto2;
    private String commentAccount2;
    private String companyName2;
    private String commentUserId2;
    private String commentId2;
    /**
     * Expected to hold "1", "2" or "3", because the adapter parses it with Integer.parseInt and
     * switches on the result.
     */
    private String userType2;

    /**
     * Every field starts as null here and must be filled through the setters.
     */
    public CommentBean() {
    }

    /**
     * The parameter order differs from the field order, with companyName2 last after userType2, so
     * callers must pass the values in this order; the parser does.
     */
    public CommentBean(String userAddress2, String content2, String createTime2, String posiTion2, String commentUsername2, String authState2, String headPhoto2, String commentAccount2, String commentUserId2, String commentId2, String userType2,String companyName2) {
        this.userAddress2 = userAddress2;
        this.content2 = content2;
        this.createTime2 = createTime2;
        this.posiTion2 = posiTion2;
        this.commentUsername2 = commentUsername2;
        this.authState2 = authState2;
        this.headPhoto2 = headPhoto2;
        this.commentAccount2 = commentAccount2;
        this.companyName2=companyName2;
        this.commentUserId2 = commentUserId2;
        this.commentId2 = commentId2;
        this.userType2 = userType2;
    }

    public String getUserAddress2() {
        return userAddress2;
    }

    public void setUserAddress2(String userAddress2) {
        this.userAddress2 = userAddress2;
    }

    public String getContent2() {
        return content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public String getCreateTime2() {
        return createTime2;
    }

    public void setCreateTime2(String createTime2) {
        this.createTime2 = createTime2;
    }

    public String getPosiTion2() {
        return posiTion2;
    }

    public void setPosiTion2(String posiTion2) {
        this.posiTion2 = posiTion2;
    }

    public String getCommentUsername2() {
        return commentUsername2;
    }

    public void setCommentUsername2(String commentUsername2) {
        this.commentUsername2 = commentUsername2;
    }

    public String getAuthState2() {
        return authState2;
    }

    public void setAuthState2(String authState2) {
        this.authState2 = authState2;
    }

    public String getHeadPhoto2() {
        return headPhoto2;
    }

    public void setHeadPhoto2(String headPhoto2) {
        this.headPhoto2 = headPhoto2;
    }

    public String getCommentAccount2() {
        return commentAccount2;
    }

    public void setCommentAccount2(String commentAccount2) {
        this.commentAccount2 = commentAccount2;
    }

    public String getCompanyName2() {
        return companyName2;
    }

    public void setCompanyName2(String companyName2) {
        this.companyName2 = companyName2;
    }

    public String getCommentUserId2() {
        return commentUserId2;
    }

    public void setCommentUserId2(String commentUserId2) {
        this.commentUserId2 = commentUserId2;
    }

    public String getCommentId2() {
        return commentId2;
    }

    public void setCommentId2(String commentId2) {
        this.commentId2 = commentId2;
    }

    public String getUserType2() {
        return userType2;
    }

    public void setUserType2(String userType2) {
        this.userType2 = userType2;
    }

    @Override
    public String toString() {
        return "CommentBean{" +
                "userAddress2='" + userAddress2 + '\'' +
                ", content2='" + content2 + '\'' +
                ", createTime2='" + createTime2 + '\'' +
                ", posiTion2='" + posiTion2 + '\'' +
                ", commentUsername2='" + commentUsername2 + '\'' +
                ", authState2='" + authState2 + '\'' +
                ", headPhoto2='" + headPhoto2 + '\'' +
                ", commentAccount2='" + commentAccount2 + '\'' +
                ", companyName2='" + companyName2 + '\'' +
                ", commentUserId2='" + commentUserId2 + '\'' +
                ", commentId2='" + commentId2 + '\'' +
                ", userType2='" + userType2 + '\'' +
                '}';
    }
}
