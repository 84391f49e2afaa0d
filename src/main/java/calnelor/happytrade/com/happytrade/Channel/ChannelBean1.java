/*
 * Holds one channel entry's address and user id, both fixed at construction; ChannelAdapter1
 * displays only the address.
 */
package calnelor.happytrade.com.happytrade.Channel;

/**
 * 频道政府条目（国内列表与推荐城市共用）
 */
public class ChannelBean1 {
    private String address;
    private int userId;

    public ChannelBean1(String address, int userId, String userName, int userType) {
        this.address = address;
        this.userId = userId;
    }

    public String getAddress() {
        return address;
    }

    public int getUserId() {
        return userId;
    }
}
