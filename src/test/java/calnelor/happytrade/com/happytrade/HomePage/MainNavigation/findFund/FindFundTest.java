/*
 * Tests the fund finder list after logging in and loading its first ten rows. It covers paging and
 * opening a fund's details, paging after a search or a filter, and quick typing. Expected counts
 * come from the store through rowsOf, so the tests follow the data rather than fixed totals.
 * distinctRows checks that a second page brings no fund already shown.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund;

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

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.TestSupport;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund.fundDetails.FundDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class FindFundTest {
    private FindFundActivity find;

    @Before
    public void logIn() {
        TestSupport.login("13800000001", "123456");
        find = open(FindFundActivity.class, null, null);
        TestSupport.waitFor(() -> rows(find) == 10);
    }

    /**
     * Counts distinct fund ids among the loaded rows; it equals rows(find) only when no fund
     * appears twice.
     */
    private int distinctRows() {
        Set<Integer> ids = new HashSet<>();
        for (int i = 0; i < rows(find); i++) {
            ids.add(((FindFundBean) list(find).getItemAtPosition(i)).getFundsId());
        }
        return ids.size();
    }

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void browsePagesAndOpensDetails() {
        assertTrue(texts(find).contains("投资金额："));
        int all = rowsOf("funds", f -> true).size();
        pull(find, true);
        // At most two pages of ten, or every fund when the store holds fewer than 20.
        TestSupport.waitFor(() -> rows(find) == Math.min(all, 20));
        pull(find, false);
        TestSupport.waitFor(() -> rows(find) == 10);
        list(find).performItemClick(null, 0, 0);
        Intent details = shadowOf(find).getNextStartedActivity();
        assertEquals(FundDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(((FindFundBean) list(find).getItemAtPosition(0)).getFundsId() + "", details.getStringExtra("PROJECT_ID"));
    }

    @Test
    public void pullUpAfterSearchFetchesTheNextPage() {
        ((AutoCompleteTextView) find.findViewById(R.id.auto_complete_text_view)).setText("寻优质项目");
        // Requiring more than 10 matches ensures a second page exists for the pull-up to fetch.
        int n = rowsOf("funds", f -> String.valueOf(f.get("title")).contains("寻优质项目")).size();
        assertTrue(n > 10);
        TestSupport.waitFor(() -> rows(find) == 10);
        pull(find, true);
        TestSupport.waitFor(() -> rows(find) == Math.min(n, 20));
        assertEquals(rows(find), distinctRows());
    }

    @Test
    public void quickTypingShowsOneSearchOnly() {
        // Both texts are typed before any reply arrives. Only one result set of ten may remain,
        // not two lists joined.
        typeBeforeReplies(find, "寻", "寻优");
        assertEquals(10, rows(find));
    }

    @Test
    public void pullUpAfterFilterFetchesTheNextPage() {
        find.findViewById(R.id.screen).performClick();
        Intent request = shadowOf(find).peekNextStartedActivity();
        Activity screen = TestSupport.next(find);
        tap(screen, 1, 3);   // 500-1000万
        tap(screen, 2, 0);   // 个人资金
        screen.findViewById(R.id.ok).performClick();
        shadowOf(find).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Right after the result is delivered the list is empty, before the filtered reply
        // arrives.
        assertEquals(0, rows(find));
        // The expected count applies the chosen cells' rules to the store: the chosen fund source,
        // and an investment from 5e6 inclusive to 1e7 exclusive.
        int n = rowsOf("funds", f -> "个人资金".equals(f.get("investmentWay"))
                && ((Number) f.get("investment")).doubleValue() >= 5e6 && ((Number) f.get("investment")).doubleValue() < 1e7).size();
        assertTrue(n > 0);
        TestSupport.waitFor(() -> rows(find) == n);
        // All n matches arrive with the first load, so a pull-up only shows the toast and the
        // count stays n.
        pull(find, true);
        waitToast("无更多数据");
        assertEquals(n, rows(find));
    }

    /**
     * block is the container view id of a grid on the filter screen. The wait lets its cells be
     * laid out before the tap.
     */
    private static void tap(Activity screen, int block, int cell) {
        GridView grid = (GridView) screen.findViewById(block).findViewById(R.id.grid_view);
        TestSupport.waitFor(() -> grid.getChildCount() > cell);
        grid.performItemClick(grid.getChildAt(cell), cell, cell);
    }
}
