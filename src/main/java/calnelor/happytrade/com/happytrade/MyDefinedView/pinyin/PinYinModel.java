/*
 * A plain record for one entry in a letter-sorted list: user name, address, user id, user type and
 * sort letters. The sort letters default to "#", so an entry that is never given any still groups
 * under #.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.pinyin;

/**
 * 按拼音首字母排序的一项
 */
public class PinYinModel {
    private String userName;
    private String address;
    private String userId;
    private String userType;
    private String sortLetters = "#";

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
