/*
 * Robolectric tests for the project list screen. Before each test, the setup logs in and opens the
 * screen with no extra, then waits for a first page of ten rows. Tests page and reload with pull,
 * search through the text box, and filter through the filter screen. The private screen helper
 * drives that screen and hands its result back by hand. Expected counts come from the stub
 * server's project table, so the tests follow the seeded data.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject;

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

import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.TestSupport;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.ProjectDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class FindProjectTest {
    /**
     * This is the screen opened before each test. Tests that need the industry extra open a second
     * screen of their own.
     */
    private FindProjectActivity find;

    @Before
    public void logIn() {
        TestSupport.login("13800000001", "123456");
        find = open(FindProjectActivity.class, null, null);
        // Ten rows is one page.
        TestSupport.waitFor(() -> rows(find) == 10);
    }

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void browsePagesReloadsAndEnds() {
        // Pulling up adds the second page, giving 20 rows. Pulling down reloads only the first
        // page, giving 10.
        pull(find, true);
        TestSupport.waitFor(() -> rows(find) == 20);
        pull(find, false);
        TestSupport.waitFor(() -> rows(find) == 10);
        int all = rowsOf("projects", p -> true).size();
        // The loop runs over pages 2 to ceil(all/10). For example, 25 projects give pages 2 and 3,
        // waiting for 20 and then 25 rows.
        for (int page = 2; page <= (all + 9) / 10; page++) {
            int want = Math.min(all, page * 10);
            pull(find, true);
            TestSupport.waitFor(() -> rows(find) == want);
        }
        // A pull past the last page only shows the end toast and leaves the row count as it was.
        pull(find, true);
        waitToast("无更多数据");
        assertEquals(all, rows(find));
    }

    @Test
    public void industryFromHomeShowsOnlyThatIndustry() {
        // The industry is passed as the extra that the home screen sets.
        Activity byIndustry = open(FindProjectActivity.class, FindProjectActivity.INTENT_INDUSTRY, "生态环保");
        int n = rowsOf("projects", p -> "生态环保".equals(p.get("industry"))).size();
        // The expected count is taken from the store, so every project of that industry must be
        // listed.
        TestSupport.waitFor(() -> rows(byIndustry) == n);
        for (int i = 0; i < n; i++) {
            // Every listed item is checked, not just the count, so a row from another industry
            // fails the test.
            assertEquals("生态环保", ((FindProjectBean) list(byIndustry).getItemAtPosition(i)).getIndustry());
        }
    }

    @Test
    public void searchShowsMatchesAndOpensDetails() {
        ((AutoCompleteTextView) find.findViewById(R.id.auto_complete_text_view)).setText("工程1号");
        // Setting the text starts the search. Only one project matches.
        TestSupport.waitFor(() -> rows(find) == 1);
        assertTrue(texts(find).contains("城市道路改造工程1号项目"));
        // Position 0 is the first result. The view is passed as null because only the position and
        // id are used.
        list(find).performItemClick(null, 0, 0);
        Intent details = shadowOf(find).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra(ProjectDetailsActivity.PROJECT_ID));
    }

    @Test
    public void quickTypingShowsOneSearchOnly() {
        // Both texts are typed before either reply is handled.
        typeBeforeReplies(find, "项", "项目");
        // Ten rows is one page, so only one search's result is shown and not two replies added
        // together.
        assertEquals(10, rows(find));
    }

    @Test
    public void filterSendsIndustryAmountAndRegion() {
        // Each pair is the id of a block view on the filter screen and a cell in its grid. The
        // trailing note names the choices.
        screen(new int[]{1, 13}, new int[]{2, 4}, new int[]{3, 24});   // 市政基建, 1000-5000万, 重庆
        // The list is emptied as soon as the result is received, before the filtered reply
        // arrives.
        assertEquals(0, rows(find));
        int n = rowsOf("projects", p -> "市政基建".equals(p.get("industry")) && String.valueOf(p.get("address")).startsWith("重庆")
                && ((Number) p.get("investment")).doubleValue() >= 1e7 && ((Number) p.get("investment")).doubleValue() < 5e7).size();
        // More than one match is required, so the filter is checked against a real set of rows.
        assertTrue(n > 1);
        TestSupport.waitFor(() -> rows(find) == n);
    }

    @Test
    public void filterWithNothingChosenSaysSo() {
        // Confirming with no taps at all must be refused with a toast, leaving the first page in
        // place.
        screen();
        waitToast("未筛选");
        assertEquals(10, rows(find));
    }

    /** Opens the filter screen, taps {block id, cell} pairs, confirms and hands the result back. */
    private void screen(int[]... taps) {
        find.findViewById(R.id.screen).performClick();
        // The request is kept so the filter screen's result can be returned to the list screen at
        // the end.
        Intent request = shadowOf(find).peekNextStartedActivity();
        Activity screen = TestSupport.next(find);
        for (int[] tap : taps) {
            GridView grid = (GridView) screen.findViewById(tap[0]).findViewById(R.id.grid_view);
            // The grid's cells may be filled after the screen starts, so the wait lasts until the
            // tapped cell exists.
            TestSupport.waitFor(() -> grid.getChildCount() > tap[1]);
            // The cell index is used as the view's position and as its id.
            grid.performItemClick(grid.getChildAt(tap[1]), tap[1], tap[1]);
        }
        screen.findViewById(R.id.ok).performClick();
        shadowOf(find).receiveResult(request, shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
    }
}
