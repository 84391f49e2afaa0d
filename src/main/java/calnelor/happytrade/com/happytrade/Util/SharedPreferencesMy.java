/*
 * Holds the preferences file name, two key names and a static SharedPreferences handle that
 * LauncherActivity assigns at startup.
 */
package calnelor.happytrade.com.happytrade.Util;

import android.content.SharedPreferences;

public class SharedPreferencesMy {
    public static final String MAIN = "main";
    public static final String IS_ALREADY_LOGIN = "IS_ALREADY_LOGIN"; // 是否已登录
    public static final String SRTTING_RINGING_KEY = "SRTTING_RINGING_KEY";

    public static SharedPreferences sharedPreferences;
}
