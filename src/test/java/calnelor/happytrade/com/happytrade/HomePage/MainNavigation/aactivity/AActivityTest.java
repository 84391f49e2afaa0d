/*
 * Robolectric tests for the activities list, opened from the second home navigation page, and for
 * its details screen. They use static helpers from FindHelp and TestSupport and check against the
 * stub server's activities: paging, city search, quickly typed queries, and the details banner's
 * photo count.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.aactivity;

import static calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.FindHelp.*;
import static calnelor.happytrade.com.happytrade.TestSupport.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.RadioGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.Channel.FragmentChannelMianNavigaionTwo;
import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AActivityTest {
    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void browseAndSearchFromHomePageTwo() {
        MainActivity main = TestSupport.login("13800000001", "123456");
        GridView nav = null;
        // The second navigation page is found by its type among the attached fragments. If it is
        // not attached, nav stays null and the click fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentChannelMianNavigaionTwo) {
                nav = (GridView) f.getView().findViewById(R.id.grid_view);
            }
        }
        nav.performItemClick(null, 0, 0);
        AActivityActivity list = (AActivityActivity) TestSupport.next(main);
        TestSupport.waitFor(() -> rows(list) == 10);
        // The first page holds 10 rows, and the row text must start with the newest activity,
        // 北京投资对接会12, followed by its time and address.
        assertTrue(texts(list).matches("^北京投资对接会12\\|2026-12-06 \\S+ 14:11:00\\|北京市朝阳区建国路\\|.*"));
        View row = list(list).getAdapter().getView(0, null, list(list));
        // The row's tag grid must have 融资 at index 1.
        assertEquals("融资", ((GridView) row.findViewById(R.id.grid_view)).getAdapter().getItem(1));
        assertEquals("http://www.tradehub.example/img/act12.png", ((AActivityBean) list(list).getItemAtPosition(0)).getLogo());
        // Pulling up loads the next page, and the list grows to all 12 activities.
        pull(list, true);
        TestSupport.waitFor(() -> rows(list) == 12);
        ((AutoCompleteTextView) list.findViewById(R.id.auto_complete_text_view)).setText("成都");
        TestSupport.waitFor(() -> rows(list) == 4);
        assertTrue(texts(list).startsWith("成都投资对接会11|"));
        ((AutoCompleteTextView) list.findViewById(R.id.auto_complete_text_view)).setText("北京");
        // Switching from 成都 to 北京 must replace the earlier results, not add to them.
        TestSupport.waitFor(() -> rows(list) > 0 && !texts(list).contains("成都"));
        ((AutoCompleteTextView) list.findViewById(R.id.auto_complete_text_view)).setText("深圳");
        TestSupport.waitFor(() -> rows(list) == 0);
        // Two queries are typed before either reply arrives, and the list must end with 10 rows.
        typeBeforeReplies(list, "投", "投资");
        assertEquals(10, rows(list));
    }

    @Test
    public void detailsBannerShowsThatActivitysPhotos() {
        TestSupport.login("13800000001", "123456");
        AActivityActivity list = open(AActivityActivity.class, null, null);
        TestSupport.waitFor(() -> rows(list) == 10);
        assertTrue(texts(list).contains("|成都投资对接会11|"));
        // Position 1 is activity 11, and its id is passed to the details screen.
        list(list).performItemClick(list(list).getAdapter().getView(1, null, list(list)), 1, 1);
        Activity details = TestSupport.next(list);
        assertEquals("11", details.getIntent().getStringExtra(AActivityActivity.INTENT_BUNDLE_KRY_ID));
        // The expected photo count is read from that activity's row in the stub store.
        int photos = ((List<?>) rowsOf("activities", a -> "11".equals(String.valueOf(a.get("activityId")))).get(0).get("photos")).size();
        TestSupport.waitFor(() -> details.findViewById(R.id.fragment_fome_page_view_page) != null);
        assertEquals(2, photos); // not the three fixed pictures
        assertEquals(photos, ((RadioGroup) details.findViewById(R.id.fragment_fome_page_view_page_radio_group)).getChildCount());
    }
}
