/*
 * Holds the six text values of one channel row as Strings: user id, authentication state, address,
 * name, level and follow state. The parsers build it and ChannelAdapter reads it, with
 * setAttention being the one setter the adapter calls after a follow or unfollow response.
 */
package calnelor.happytrade.com.happytrade.HomePage.Channel;

/**
 * @Title: ChannelAdapterBean.
 * @Package calnelor.happytrade.com.happytrade.HomePage.Channel.
 * @Description: 频道适配器数据Bean类.
 */
public class ChannelAdapterBean {
    private String userId,isAuthentication,cityDetails;
    private String city,cityCategory,attention;

    /**
     * Argument order is userId, isAuthentication, cityDetails, city, cityCategory, attention;
     * because all six are Strings, a swapped pair still compiles and lands in the wrong field.
     */
    public ChannelAdapterBean(String userId, String isAuthentication, String cityDetails, String city, String cityCategory, String attention) {
        this.userId = userId;
        this.isAuthentication=isAuthentication;
        this.cityDetails = cityDetails;
        this.city = city;
        this.cityCategory = cityCategory;
        this.attention = attention;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getCityCategory() {
        return cityCategory;
    }

    public void setCityCategory(String cityCategory) {
        this.cityCategory = cityCategory;
    }

    public String getCityDetails() {
        return cityDetails;
    }

    public void setCityDetails(String cityDetails) {
        this.cityDetails = cityDetails;
    }

    public String getIsAuthentication() {
        return isAuthentication;
    }

    public void setIsAuthentication(String isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Lists the fields in reverse of their declaration order, with each value in single quotes
        // and null printed as null.
        return "ChannelAdapterBean{" +
                "attention='" + attention + '\'' +
                ", cityCategory='" + cityCategory + '\'' +
                ", city='" + city + '\'' +
                ", cityDetails='" + cityDetails + '\'' +
                ", isAuthentication='" + isAuthentication + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
