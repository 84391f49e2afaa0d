/*
 * Holds one search hit: address, user id, avatar string, user name and user type, all fixed at
 * construction. SearchAdapter reads the name and address, and passes getHeadPhoto to Picasso as
 * the image source.
 */
package calnelor.happytrade.com.happytrade.Channel.search;

/**
 * 频道搜索结果条目
 */
public class SearchBean {
    private String address;
    private int userId;
    private String headPhoto;
    private String userName;
    private int userType;

    public SearchBean(String address, int userId, String headPhoto, String userName, int userType) {
        this.address = address;
        this.userId = userId;
        this.headPhoto = headPhoto;
        this.userName = userName;
        this.userType = userType;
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
