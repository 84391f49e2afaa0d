/*
 * Holds one city name for the hot and recent city grids, fixed at construction.
 */
package calnelor.happytrade.com.happytrade.HomePage.Location;

/**
 * 热门、最近城市
 */
public class LocationHotCityBean {
    private String city;

    public LocationHotCityBean(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
