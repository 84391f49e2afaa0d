/*
 * Eager singleton that keeps a list of activities. Before each new activity is added, entries that
 * are already destroyed, or finishing on older platforms, are removed.
 */
package calnelor.happytrade.com.happytrade.Util;

import android.app.Activity;
import android.os.Build;

import java.util.Iterator;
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
        for (Iterator<Activity> it = activityList.iterator(); it.hasNext(); ) {
            Activity a = it.next();
            // isDestroyed is only available from API 17 (JELLY_BEAN_MR1), so older devices use
            // isFinishing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? a.isDestroyed() : a.isFinishing()) {
                it.remove();
            }
        }
        // No duplicate check is made, so adding the same live activity twice keeps two entries.
        activityList.add(activity);
    }
}
