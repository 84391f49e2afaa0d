/*
 * Lazily created singleton that holds the signed-in user's fields, plus a static current-city
 * string. savaAtRom writes every field and the city to SharedPreferencesMy.sharedPreferences under
 * fixed keys. getAtRom reads them back, using null or 0 for missing keys. The constructor only
 * loads the city, and skips that if the preferences are not set yet.
 */
package calnelor.happytrade.com.happytrade;

import android.content.SharedPreferences;

import calnelor.happytrade.com.happytrade.Util.SharedPreferencesMy;

/**
 * 当前用户（单例），登录解析时填写，savaAtRom/getAtRom 存取于 SharedPreferencesMy.sharedPreferences
 */
public class UserManager {
    /**
     * The same key is used by the constructor, savaAtRom and getAtRom.
     */
    private static final String CURRENT_CITY_KEY = "CURRENT_CITY";
    private static final String DEFAULT_CITY = "重庆";
    private static UserManager userManager;

    /**
     * 当前城市（不带“市”）
     */
    public static String CURRENT_CITY = DEFAULT_CITY;

    private String phone;
    private int userid;
    private int userType;
    private int authState;
    private String token;
    private String email;
    private String address;
    private String landingtime;
    private String account;
    private String userName;
    private String industry;
    private String headPhoto;

    private UserManager() {
        SharedPreferences sp = SharedPreferencesMy.sharedPreferences;
        // When the preferences are not ready yet, the city keeps its default.
        if (sp != null) {
            CURRENT_CITY = sp.getString(CURRENT_CITY_KEY, CURRENT_CITY);
        }
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized UserManager getInstance() {
        if (userManager == null) {
            userManager = new UserManager();
        }
        return userManager;
    }

    /**
     * 把用户信息和当前城市保存至内存
     */
    public void savaAtRom() {
        // Keys match the field names; commit writes synchronously before returning. Requires the
        // preferences to be set.
        SharedPreferencesMy.sharedPreferences.edit()
                .putString("phone", phone)
                .putInt("userid", userid)
                .putInt("userType", userType)
                .putInt("authState", authState)
                .putString("token", token)
                .putString("email", email)
                .putString("address", address)
                .putString("landingtime", landingtime)
                .putString("account", account)
                .putString("userName", userName)
                .putString("industry", industry)
                .putString("headPhoto", headPhoto)
                .putString(CURRENT_CITY_KEY, CURRENT_CITY)
                .commit();
    }

    /**
     * 从内存读取用户信息和当前城市
     */
    public void getAtRom() {
        // Requires SharedPreferencesMy.sharedPreferences to be set before this is called.
        SharedPreferences sp = SharedPreferencesMy.sharedPreferences;
        phone = sp.getString("phone", null);
        userid = sp.getInt("userid", 0);
        userType = sp.getInt("userType", 0);
        authState = sp.getInt("authState", 0);
        token = sp.getString("token", null);
        email = sp.getString("email", null);
        address = sp.getString("address", null);
        landingtime = sp.getString("landingtime", null);
        account = sp.getString("account", null);
        userName = sp.getString("userName", null);
        industry = sp.getString("industry", null);
        headPhoto = sp.getString("headPhoto", null);
        // Keeps the current city if no city was ever saved.
        CURRENT_CITY = sp.getString(CURRENT_CITY_KEY, CURRENT_CITY);
    }

    public void setPhone(String phone) { this.phone = phone; }

    public int getUserid() { return userid; }

    public void setUserid(int userid) { this.userid = userid; }

    public int getUserType() { return userType; }

    public void setUserType(int userType) { this.userType = userType; }

    public int getAuthState() { return authState; }

    public void setAuthState(int authState) { this.authState = authState; }

    public String getToken() { return token; }

    public void setToken(String token) { this.token = token; }

    public void setEmail(String email) { this.email = email; }

    public void setAddress(String address) { this.address = address; }

    public void setLandingtime(String landingtime) { this.landingtime = landingtime; }

    public void setAccount(String account) { this.account = account; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public void setIndustry(String industry) { this.industry = industry; }

    public void setHeadPhoto(String headPhoto) { this.headPhoto = headPhoto; }

    @Override
    public String toString() {
        // Prints only the id, type and name.
        return "UserManager{userid=" + userid + ", userType=" + userType + ", userName=" + userName + "}";
    }
}
