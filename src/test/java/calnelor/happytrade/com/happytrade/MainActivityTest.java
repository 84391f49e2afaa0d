/*
 * Checks the main screen after login. Each bottom tab shows exactly one of four fragments at a
 * time, Back must be pressed twice to leave, and recreating the screen adds no fragments.
 */
package calnelor.happytrade.com.happytrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void switchesTabsAndLeavesOnBackTwice() {
        MainActivity main = TestSupport.login("13800000001", "123456");
        // The tab order matches the fragment list, so tab t is expected to show fragment t.
        int[] tabs = {R.id.navigation_home_page_rb, R.id.navigation_channel_rb, R.id.navigation_release_rb, R.id.navigation_me_rb};
        List<Fragment> pages = main.getSupportFragmentManager().getFragments();
        // The tabs are visited from last to first, so each click moves the visible page away from
        // the one shown before.
        for (int t = tabs.length - 1; t >= 0; t--) {
            main.findViewById(tabs[t]).performClick();
            TestSupport.waitFor(() -> true);
            for (int i = 0; i < tabs.length; i++) {
                assertNotNull(pages.get(i).getView());
                // Every page keeps its view, and only the clicked page is not hidden.
                assertEquals(i != t, pages.get(i).isHidden());
            }
        }
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first Back only shows a toast; the second one finishes the activity.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void recreatedScreenKeepsOneSetOfPages() {
        MainActivity main = TestSupport.login("13800000001", "123456");
        ActivityController<MainActivity> again = TestSupport.opened(Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup());
        again.recreate();
        TestSupport.waitFor(() -> true);
        // After recreate, the rebuilt screen must hold as many fragments as the first screen does,
        // not a second set added to the restored ones.
        assertEquals(main.getSupportFragmentManager().getFragments().size(),
                again.get().getSupportFragmentManager().getFragments().size());
    }
}
