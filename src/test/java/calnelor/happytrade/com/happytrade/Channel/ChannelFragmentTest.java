/*
 * Robolectric tests for the channel tab, run against a StubServer after logging in with a fixed
 * test account. They cover the inland list, the foreign tab and the district picker. The inland
 * XListView has two header views, so adapter rows begin at position 2, and rows and assertShown
 * skip those headers. The reload test adds users to the stub server's table while holding the
 * store's lock and removes them in a finally block, so the table goes back to its starting rows
 * for the other tests. SearchActivityTest reuses channelTab, touch and opened.
 */
package calnelor.happytrade.com.happytrade.Channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.GovermentActivity;
import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.pinyin.PinYinModel;
import calnelor.happytrade.com.happytrade.MyDefinedView.pinyin.SortAdapter;
import calnelor.happytrade.com.happytrade.MyDefinedView.pulltorefresh.widget.XListView;
import calnelor.happytrade.com.happytrade.MyDefinedView.widget.WheelView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.TestSupport;
import calnelor.happytrade.com.happytrade.Channel.search.SearchActivity;
import tradehub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChannelFragmentTest {

    public static MainActivity channelTab() {
        MainActivity main = TestSupport.login("13800000001", "123456");
        main.findViewById(R.id.navigation_channel_rb).performClick();
        TestSupport.waitFor(() -> true);
        return main;
    }

    /**
     * Returns the first attached fragment of the given class. If none is attached, it fails with
     * an AssertionError that names the class.
     */
    static <T extends Fragment> T page(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls);
    }

    public static void touch(View v, int action, float y) {
        // The event has the same down time and event time, x fixed at 10 and no meta state, so one
        // call is one touch at the given height.
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0));
    }

    public static String opened(Activity main) {
        // getNextStartedActivity removes the intent it returns, so each call checks one more
        // screen start. An id can only be read after a GovermentActivity was started with user
        // type "3".
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GovermentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("INTENT_USER_TYPE"));
        return intent.getStringExtra("INTEN_USER_ID");
    }

    private static List<String> rows(XListView list) {
        List<String> names = new ArrayList<>();
        // Starts at 2 to skip the two header views, so index 0 of the result is the first city.
        for (int i = 2; i < list.getCount(); i++) {
            names.add(((PinYinModel) list.getItemAtPosition(i)).getUserName());
        }
        return names;
    }

    /**
     * Builds a row for the stub server's users table with user type 3, the same type opened()
     * expects. The test later expects a name taken from the address, for example 798艺术区 from
     * 北京-北京-798艺术区.
     */
    private static Map<String, Object> government(int id, String address) {
        Map<String, Object> row = new HashMap<>();
        row.put("userid", id);
        row.put("userType", 3);
        row.put("address", address);
        return row;
    }

    /** The rows the user sees are the adapter's rows. */
    private static void assertShown(XListView list) {
        // Child i is compared with adapter position getFirstVisiblePosition() + i, read through
        // the SortAdapter.ViewHolder stored as the child's tag.
        for (int i = 2; i < list.getChildCount(); i++) {
            SortAdapter.ViewHolder row = (SortAdapter.ViewHolder) list.getChildAt(i).getTag();
            PinYinModel item = (PinYinModel) list.getItemAtPosition(list.getFirstVisiblePosition() + i);
            assertEquals(item.getUserName(), row.tvTitle.getText().toString());
        }
    }

    /** The inland list: pinyin order, "#" last, header offsets of taps and the side bar, pull-down reload. */
    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void inlandListSortsJumpsReloadsAndOpensGovernments() {
        MainActivity main = channelTab();
        View inner = page(main, ChannelFramentInnerFragment1.class).getView();
        final XListView list = (XListView) inner.findViewById(R.id.list_view);
        // More than two children means at least one city row is laid out after the headers.
        TestSupport.waitFor(() -> list.getChildCount() > 2);
        assertEquals(2, list.getHeaderViewsCount());
        assertShown(list);
        List<String> names = rows(list);
        int last = -1;
        // Each city must come after the previous one. last starts at -1, so a missing city
        // (indexOf gives -1) fails on the first check. For example, 安庆 at 0 passes, and 成都 must
        // then be above 0.
        for (String n : "安庆 成都 东城区 福州 广州 和平区 济南 昆明 兰州 南京 青岛 苏州 太原 武汉 西安 银川 郑州".split(" ")) {
            assertTrue(n, names.indexOf(n) > last);
            last = names.indexOf(n);
        }
        GridView grid = (GridView) inner.findViewById(R.id.grid_view);
        // The grid shows 6 entries, and in the stub data the first entry opens government 200.
        assertEquals(6, grid.getCount());
        grid.performItemClick(null, 0, 0);
        assertEquals("200", opened(main));

        List<Map<String, Object>> users = StubServer.running().store().table("users");
        List<Map<String, Object>> added = Arrays.asList(government(298, "北京-北京-798艺术区"), government(299, "辽宁-鞍山"));
        // The store is locked while the table changes so the stub server does not read it
        // mid-change. The same lock is used when the rows are removed.
        synchronized (StubServer.running().store()) {
            users.addAll(added);
        }
        final boolean[] told = {false};
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }
        });
        try {
            // A 300-pixel drag pulls the list down and starts a reload.
            TestSupport.drag(list, 300);
            // Emptied for the reload, the list is told at once, so a layout before the reply can't throw.
            assertEquals(list.getAdapter().getCount(), list.getCount());
            TestSupport.waitFor(() -> rows(list).contains("798艺术区"));
        } finally {
            synchronized (StubServer.running().store()) {
                // The added users are removed even if the wait above times out.
                users.removeAll(added);
            }
        }
        assertTrue(told[0]);
        assertShown(list);
        // Both added governments appear after the reload, so the row count grows by exactly 2.
        assertEquals(names.size() + 2, rows(list).size());
        // 798艺术区 starts with a digit, so it sorts under "#" and ends up last. Tapping that last
        // row must therefore open user 298.
        assertEquals("#", ((PinYinModel) list.getItemAtPosition(list.getCount() - 1)).getSortLetters());
        list.performItemClick(null, list.getCount() - 1, 0);
        assertEquals("298", opened(main));
        // Position 2 is the first city after the headers, and the id it opens must match its
        // model.
        list.performItemClick(null, 2, 0);
        assertEquals(((PinYinModel) list.getItemAtPosition(2)).getUserId(), opened(main));

        View bar = inner.findViewById(R.id.slideBar);
        // The touch lands halfway down slot 14 of 28 equal slots on the side bar, counting from 0.
        // The list must then scroll until 南京's row is first visible, which is its row index plus
        // the 2 headers.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getHeight() * 14.5f / 28);
        touch(bar, MotionEvent.ACTION_UP, bar.getHeight() * 14.5f / 28);
        final int n = rows(list).indexOf("南京");
        TestSupport.waitFor(() -> list.getFirstVisiblePosition() == n + 2);
    }

    /** The foreign tab shows its hint page. */
    @Test
    public void foreignShowsItsHintPage() {
        MainActivity main = channelTab();
        main.findViewById(R.id.foreign).performClick();
        TestSupport.waitFor(() -> true);
        // After switching tabs, the second inner page must show its hint and the inland page must
        // be hidden.
        assertTrue(page(main, ChannelFramentInnerFragment2.class).getView().findViewById(R.id.rl_hint_img).isShown());
        assertTrue(page(main, ChannelFramentInnerFragment1.class).isHidden());
    }

    static WheelView pick(MainActivity main) {
        // The picker is a PopupWindow, found through the application shadow's most recent popup,
        // not through the activity's views.
        main.findViewById(R.id.screen).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (WheelView) popup.getContentView().findViewById(R.id.fell);
    }

    /** The district picker opens that district's government, also after the search screen took the search listener. */
    @Test
    public void pickerOpensTheDistrictsGovernmentAfterASearch() {
        final MainActivity main = channelTab();
        // The search screen is opened first, so the picker must still work after SearchActivity
        // has set its own listener.
        touch(main.findViewById(R.id.auto_complete_text_view), MotionEvent.ACTION_DOWN, 5);
        assertTrue(TestSupport.next(main) instanceof SearchActivity);
        WheelView fell = pick(main);
        // The wheel's default item is confirmed, and the stub data ties it to government 200.
        fell.getRootView().findViewById(R.id.ok_tv).performClick();
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("200", opened(main));
    }

    @Test
    public void pickedDistrictWithoutGovernmentIsReported() {
        final MainActivity main = channelTab();
        WheelView fell = pick(main);
        // In the stub data, item 1 is a district with no government. Confirming it must show the
        // not-found toast and start no screen.
        fell.setCurrentItem(1);
        fell.getRootView().findViewById(R.id.ok_tv).performClick();
        TestSupport.waitFor(() -> "未找到指定城市数据".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).peekNextStartedActivity());
    }
}
