/*
 * Exercises the app's test-only screens at xxhdpi: a tab strip over a ViewPager, a list whose rows
 * swipe open a menu, and two screens checked only to open without finishing. drag builds a
 * horizontal gesture (DOWN, ten MOVEs, UP) and then idles the main looper, so that scrolling and
 * tab selection have settled before the assertions run.
 */
package calnelor.happytrade.com.happytrade.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import calnelor.happytrade.com.happytrade.MyDefinedView.view.ViewPager;
import calnelor.happytrade.com.happytrade.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class TestScreensTest {

    /** Drags a finger across the view horizontally, from fromX to toX, at height y. */
    private static void drag(View v, float fromX, float toX, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Each move goes one tenth of the way every 20 ms; for example, from 900 to 100 the
            // third move is at 900 - 800*3/10 = 660.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y, 0));
        }
        // UP comes at 220 ms, 20 ms after the last move at 200 ms, and at the end point.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, toX, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void slidingShowsFiveTabsAndSwipingChangesPage() {
        Activity activity = Robolectric.buildActivity(Sliding.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first child of the sliding view is the strip that holds one TextView per tab.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.sliding)).getChildAt(0);
        assertEquals(5, strip.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(activity.getString(R.string.app_name), ((TextView) strip.getChildAt(i)).getText().toString());
        }
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        assertTrue(strip.getChildAt(0).isSelected());
        // A right-to-left drag from 90% to 10% of the width pages forward once, from 0 to 1, and
        // the strip moves its selection with it.
        drag(pager, pager.getWidth() * 0.9f, pager.getWidth() * 0.1f, pager.getHeight() / 2f);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(strip.getChildAt(1).isSelected());
        assertFalse(strip.getChildAt(0).isSelected());
    }

    @Test
    public void swipeOnRowRevealsItsTwoMenuButtons() {
        Activity activity = Robolectric.buildActivity(TestMain2Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.findViewById(R.id.swip);
        assertEquals(3, list.getChildCount());
        ViewGroup row = (ViewGroup) list.getChildAt(1);
        ViewGroup menu = (ViewGroup) row.getChildAt(1);
        assertEquals(0, row.getScrollX());
        // The drag starts 20 pixels inside the right edge and moves 400 pixels left, at the middle
        // of row 1, which matches the menu's width.
        drag(list, list.getWidth() - 20, list.getWidth() - 420, row.getTop() + row.getHeight() / 2f);
        assertEquals(2, menu.getChildCount());
        // The menu is laid out just right of the row's visible width and is revealed by scrolling
        // the row by exactly its width.
        assertEquals(row.getWidth(), menu.getLeft());
        assertEquals(400, menu.getWidth());
        assertEquals(menu.getWidth(), row.getScrollX());
        // Only the swiped row opens; row 0 stays at scroll 0.
        assertEquals(0, ((ViewGroup) list.getChildAt(0)).getScrollX());
    }

    @Test
    public void testQQLoginOpensWithAppCompatTheme() {
        TestQQLogin activity = Robolectric.buildActivity(TestQQLogin.class).setup().get();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void main3ActivityOpens() {
        Activity activity = Robolectric.buildActivity(Main3Activity.class).setup().get();
        assertFalse(activity.isFinishing());
    }
}
