/*
 * Launches the app with the location city set to "成都市", then checks that the login screen opens
 * and that the city is stored as "成都" both in shared preferences under CURRENT_CITY and in
 * UserManager.CURRENT_CITY.
 */
package calnelor.happytrade.com.happytrade.registerLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import calnelor.happytrade.com.happytrade.TestSupport;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.SharedPreferencesMy;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void opensLoginAndStoresTheLocatedCity() {
        // The location client reads this system property when it reports a place, so it has to be
        // set before launch.
        System.setProperty("location.city", "成都市");
        try {
            Activity screen = TestSupport.launch();
            assertTrue(screen instanceof LoginActivity);
        } finally {
            // Clearing it in finally keeps the city from leaking into later tests in the same JVM,
            // even if the launch fails.
            System.clearProperty("location.city");
        }
        assertEquals("成都", SharedPreferencesMy.sharedPreferences.getString("CURRENT_CITY", null));
        assertEquals("成都", UserManager.CURRENT_CITY);
    }
}
