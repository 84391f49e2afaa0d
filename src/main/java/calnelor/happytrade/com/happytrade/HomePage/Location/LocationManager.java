/*
 * Wraps the Baidu location client behind one eagerly created instance. initBDLocationListener
 * builds a fresh client with address lookup turned on, and a callback that forwards each non-null
 * city to whichever OnLocationChangeListenner is set at that moment. The code here never starts
 * the client; callers reach it through getmLocationClient.
 */
package calnelor.happytrade.com.happytrade.HomePage.Location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import calnelor.happytrade.com.happytrade.MainActivity;

/**
 * 定位（百度定位的封装，单例）
 */
public class LocationManager {
    private static final LocationManager instance = new LocationManager();
    private LocationClient mLocationClient;
    private BDLocationListener myListener;
    private OnLocationChangeListenner onLocationChangeListenner;

    public interface OnLocationChangeListenner {
        void onChange(String city);
    }

    private LocationManager() {
    }

    public static LocationManager getInstance() {
        return instance;
    }

    /**
     * 每次调用都重新创建定位客户端并注册监听
     */
    public void initBDLocationListener() {
        // Uses MainActivity.context, so that must be set before this runs. Each call replaces the
        // client and callback held here.
        mLocationClient = new LocationClient(MainActivity.context);
        myListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null location, or one without a city, is dropped, so the listener only
                // receives non-null city names.
                String city = location == null ? null : location.getCity();
                if (city != null && onLocationChangeListenner != null) {
                    onLocationChangeListenner.onChange(city);
                }
            }
        };
        mLocationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        // Asks the SDK to fill in address details, which getCity in the callback relies on.
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
    }

    /**
     * Null until initBDLocationListener has run.
     */
    public LocationClient getmLocationClient() {
        return mLocationClient;
    }

    public BDLocationListener getMyListener() {
        return myListener;
    }

    public void setOnLocationChangeListenner(OnLocationChangeListenner onLocationChangeListenner) {
        this.onLocationChangeListenner = onLocationChangeListenner;
    }
}
