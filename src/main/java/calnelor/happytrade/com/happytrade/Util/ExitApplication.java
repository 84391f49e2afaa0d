package calnelor.happytrade.com.happytrade.Util;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 退出程序：记录打开过的 activity
 */
public class ExitApplication {
    private static final ExitApplication instance = new ExitApplication();
    private final List<Activity> activityList = new LinkedList<>();

    private ExitApplication() {
    }

    public static ExitApplication getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }
}
