/*
 * Checks the lists behind the Me tab rows for user 600 against the stub server. Followed items are
 * split by type into separate tabs, fans load page by page and switch by type, and referrals keep
 * their rows through an empty refresh. Expected texts are often read from the store with title.
 * Each wait polls the joined row texts that MeHelp.rows builds from the adapter, so rows that are
 * not laid out on screen count as well. After a project is followed through HttpUtil, a refresh
 * must show it, and tapping a row must start the matching detail screen.
 */
package calnelor.happytrade.com.happytrade.Me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.PersongeActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.ProjectDetailsActivity;
import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.Me.attention.fragments.fundf.AttentionFundFragment;
import calnelor.happytrade.com.happytrade.Me.attention.fragments.govermentf.AttentionGovermentFragment;
import calnelor.happytrade.com.happytrade.Me.attention.fragments.industryf.AttentionIndustryFragment;
import calnelor.happytrade.com.happytrade.Me.attention.fragments.personf.AttentionPersonageFragment;
import calnelor.happytrade.com.happytrade.Me.attention.fragments.projectf.AttentionProjectFragment;
import calnelor.happytrade.com.happytrade.Me.attention.fragments.servicef.AttentionServiceFragment;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullToRefreshLayout;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.TestSupport;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

@RunWith(RobolectricTestRunner.class)
public class MeListsTest {

    /**
     * This reads the title of the row whose idField equals id, under the server lock.
     * String.valueOf turns a missing title into "null".
     */
    private static String title(String table, String idField, int id) {
        return MeHelp.server(s -> String.valueOf(s.find(table, idField, id).get("title")));
    }

    /** The list of the attention tab whose fragment has the class. */
    private static ListView tab(Activity attention, Class<?> cls) {
        // Only platform fragments are searched, because the attention screen's getFragmentManager
        // holds those.
        for (android.app.Fragment f : attention.getFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (ListView) f.getView().findViewById(R.id.pullable_listView);
            }
        }
        // If no tab has that class, the test fails with the class as its message.
        throw new AssertionError(cls);
    }

    private static void waitRows(ListView list, String... texts) {
        // The wait passes only once every text appears somewhere in the rows; order and position
        // are not checked.
        TestSupport.waitFor(() -> {
            String rows = MeHelp.rows(list);
            for (String t : texts) {
                if (!rows.contains(t)) {
                    return false;
                }
            }
            return true;
        });
    }

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void followListsSplitByTypeAndShowNewFollows() {
        MainActivity main = TestSupport.login("13900600600", "123456");
        // Row 1 of the Me menu opens the follow screen.
        Activity attention = MeHelp.row(main, MeHelp.meTab(main), 1);
        ListView people = tab(attention, AttentionPersonageFragment.class);
        waitRows(people, "李娜", "刘洋");
        waitRows(tab(attention, AttentionIndustryFragment.class), "重庆云帆科技有限公司", "重庆长江投资有限公司");
        waitRows(tab(attention, AttentionGovermentFragment.class), "重庆市渝中区人民政府", "重庆市南岸区人民政府");
        waitRows(tab(attention, AttentionFundFragment.class), title("funds", "fundsId", 2), title("funds", "fundsId", 3));
        waitRows(tab(attention, AttentionServiceFragment.class), title("services", "serviceId", 1), title("services", "serviceId", 2));
        ListView projects = tab(attention, AttentionProjectFragment.class);
        waitRows(projects, title("projects", "projectId", 2), title("projects", "projectId", 3));
        // A company the user follows must not show up in the people tab.
        assertFalse(MeHelp.rows(people).contains("重庆云帆科技有限公司"));

        UserManager me = UserManager.getInstance();
        // Follows resource 5 with type "1" through the app's HTTP client. The wait below needs
        // exactly one matching follow row for user 600, so a duplicate row would also fail it.
        HttpUtil.getInstance().attentionOtherAll(me.getToken(), "" + me.getUserid(), "5", "1");
        TestSupport.waitFor(() -> MeHelp.server(s -> s.where("follows", f -> "600".equals(String.valueOf(f.get("userId")))
                && "5".equals(String.valueOf(f.get("resId"))) && "1".equals(String.valueOf(f.get("resType")))).size() == 1));
        // A refresh pull (false) must pick up the new follow.
        TestSupport.pull((PullToRefreshLayout) projects.getParent(), false);
        waitRows(projects, title("projects", "projectId", 5));

        // Row 0 of the people tab is user 601, who is passed to the personal page in the
        // INTEN_USER_ID extra.
        people.getAdapter().getView(0, null, people).performClick();
        Intent page = shadowOf(attention).getNextStartedActivity();
        assertEquals(PersongeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("601", page.getStringExtra("INTEN_USER_ID"));
    }

    @Test
    public void fansByTypePageByPage() {
        MainActivity main = TestSupport.login("13900600600", "123456");
        // Row 3 of the Me menu opens fans, and the first p_list_view inside the pager is the
        // people list.
        Activity fans = MeHelp.row(main, MeHelp.meTab(main), 3);
        ListView people = (ListView) MeHelp.all(fans.findViewById(R.id.view_pager), v -> v.getId() == R.id.p_list_view).get(0);
        // The first page holds ten rows, and one load-more pull brings an eleventh.
        TestSupport.waitFor(() -> people.getAdapter().getCount() == 10);
        TestSupport.pull((PullToRefreshLayout) people.getParent(), true);
        TestSupport.waitFor(() -> people.getAdapter().getCount() == 11);
        assertTrue(MeHelp.rows(people).contains("马超"));

        // foreign and fund_tv switch the type that is shown; each wait looks for a name belonging
        // to that type.
        fans.findViewById(R.id.foreign).performClick();
        TestSupport.waitFor(() -> TestSupport.shows(fans, "重庆长江投资有限公司"));
        fans.findViewById(R.id.fund_tv).performClick();
        TestSupport.waitFor(() -> TestSupport.shows(fans, "重庆市南岸区人民政府"));
    }

    /** An empty refresh keeps the rows; the next load-more appends instead of replacing them. */
    @Test
    public void referralsPageOnAfterAnEmptyRefresh() {
        MainActivity main = TestSupport.login("13900600600", "123456");
        // Row 2 of the Me menu opens referrals, and the first list in the pager holds projects.
        Activity referrals = MeHelp.row(main, MeHelp.meTab(main), 2);
        ListView projects = (ListView) MeHelp.all(referrals.findViewById(R.id.view_pager), v -> v.getId() == R.id.p_list_view).get(0);
        waitRows(projects, title("projects", "projectId", 4), title("projects", "projectId", 5));
        // The list holds exactly the two referred projects.
        assertEquals(2, projects.getAdapter().getCount());
        referrals.findViewById(R.id.fund_tv).performClick();
        TestSupport.waitFor(() -> TestSupport.shows(referrals, title("funds", "fundsId", 4)));

        // Removes user 600's project referrals (type "1"), so the next refresh returns nothing.
        MeHelp.server(s -> s.table("recommends").removeIf(r -> "600".equals(String.valueOf(r.get("userId")))
                && "1".equals(r.get("type"))));
        // The empty refresh must show the no-more toast while the rows stay as they were.
        TestSupport.pull((PullToRefreshLayout) projects.getParent(), false);
        TestSupport.waitFor(() -> "无更多数据".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        MeHelp.server(s -> {
            // Adds twelve project referrals with resId 1 to 12. userId is stored as the number
            // 600, which the String.valueOf filters still match.
            for (int i = 1; i <= 12; i++) {
                Map<String, Object> r = new HashMap<>();
                r.put("userId", 600);
                r.put("resId", "" + i);
                r.put("type", "1");
                s.table("recommends").add(r);
            }
            return null;
        });
        TestSupport.pull((PullToRefreshLayout) projects.getParent(), true);
        // The load-more after the empty refresh must append. A count of four means the two earlier
        // rows were kept and the new page was added after them.
        TestSupport.waitFor(() -> projects.getAdapter().getCount() == 4);

        // Tapping a referral starts the project details screen.
        projects.performItemClick(projects, 0, 0);
        Intent details = shadowOf(referrals).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), details.getComponent().getClassName());
    }
}
