/*
 * Drives the bid list screen under Robolectric after a fixed user logs in. Each test starts from a
 * freshly opened list that already holds its first ten rows. The tests then check row content and
 * the row icon, paging by pull-up and pull-down, title search, and the round trip through the
 * filter screen. The @After step hands cleanup to TestSupport.closeScreens.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.bid;

import static calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.FindHelp.*;
import static calnelor.happytrade.com.happytrade.TestSupport.pull;
import static calnelor.happytrade.com.happytrade.TestSupport.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class BidTest {
    private BidActivity bid;

    @Before
    public void logIn() {
        TestSupport.login("13800000001", "123456");
        bid = open(BidActivity.class, null, null);
        // Waiting for exactly ten rows means the first page has loaded before any test starts, and
        // every test counts from that base.
        TestSupport.waitFor(() -> rows(bid) == 10);
    }

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void browsePagesReloadsAndEnds() {
        // The first row's joined texts must begin with title, category, region and an age in days;
        // the trailing .* lets the remaining fields vary.
        assertTrue(texts(bid).matches("^公车拍卖招标项目12\\|公车拍卖\\|广东\\|\\d+天前\\|.*"));
        ImageView icon = (ImageView) list(bid).getAdapter().getView(0, null, list(bid)).findViewById(R.id.userType_iv);
        assertEquals(R.drawable.zhengfu, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // pull(bid, true) appends the next page, taking 10 rows to 12, so that page holds 2. A
        // second pull-up adds nothing and only raises the toast. pull(bid, false) then reloads
        // back to the first 10.
        pull(bid, true);
        TestSupport.waitFor(() -> rows(bid) == 12);
        pull(bid, true);
        waitToast("无更多数据");
        pull(bid, false);
        TestSupport.waitFor(() -> rows(bid) == 10);
    }

    @Test
    public void searchesByTitle() {
        ((AutoCompleteTextView) bid.findViewById(R.id.auto_complete_text_view)).setText("项目1");
        // Setting the text alone triggers the search; four rows match, and the loop checks that
        // each title contains the typed text.
        TestSupport.waitFor(() -> rows(bid) == 4);
        for (int i = 0; i < 4; i++) {
            assertTrue(((BidBean) list(bid).getItemAtPosition(i)).getTitle().contains("项目1"));
        }
    }

    @Test
    public void filterSendsTypeAmountRangeAndRegion() {
        filter(1, 1, 21);  // 政府采购, 50-100万, 四川
        TestSupport.waitFor(() -> rows(bid) == 1);
        assertEquals("2", ((BidBean) list(bid).getItemAtPosition(0)).getBidId());
    }

    /** Taps the given cells (-1: none) of the filter screen's three grids and returns its result. */
    private void filter(int type, int money, int region) {
        bid.findViewById(R.id.screen).performClick();
        // The start Intent is peeked rather than taken, which leaves it for TestSupport.next. It
        // is also kept so the screen's result can be delivered against the same request below.
        Intent request = shadowOf(bid).peekNextStartedActivity();
        Activity screen = TestSupport.next(bid);
        RelativeLayout blocks = (RelativeLayout) screen.findViewById(R.id.rl_add_view);
        int[] cells = {type, money, region};
        for (int b = 0; b < 3; b++) {
            int cell = cells[b];
            if (cell >= 0) {
                // Grids are found through their container view id b + 1, so the type, amount and
                // region blocks are ids 1, 2 and 3. The wait covers grids whose cells are not yet
                // laid out.
                GridView grid = (GridView) blocks.findViewById(b + 1).findViewById(R.id.grid_view);
                TestSupport.waitFor(() -> grid.getChildCount() > cell);
                grid.performItemClick(grid.getChildAt(cell), cell, cell);
            }
        }
        screen.findViewById(R.id.ok).performClick();
        // The filter screen's result code and Intent are delivered to the list by hand through its
        // shadow; without this the list never sees the chosen filter.
        shadowOf(bid).receiveResult(request, shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
    }
}
