/*
 * Exercises the enterprise service screens: the category grid, a category's list with search and
 * paging, and a service's details page. On the details page the tests cover comments, the follow
 * toggle, the publish screen, sharing, calling and the provider link. details starts a details
 * page straight from a service id. comments finds the comment list nested in the page's scroll
 * view. titles gathers a list's titles into a set so that row order does not matter. Follow rows
 * are checked in the store through DetailsPagesTest.follows.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService;

import static calnelor.happytrade.com.happytrade.TestSupport.drag;
import static calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.DetailsPagesTest.follows;
import static calnelor.happytrade.com.happytrade.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.PersongeActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.details.EnterpriseServiceDetailsActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.list.EnterpriseServiceListActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.list.EnterpriseServiceListBean;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.TestSupport;
import tradehub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EnterpriseServiceTest {

    static Activity details(int serviceId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterpriseServiceDetailsActivity.class);
        // The service id goes in as an int extra under the key INTENT_BUNDLE_KEY.
        intent.putExtra("INTENT_BUNDLE_KEY", serviceId);
        return TestSupport.start(EnterpriseServiceDetailsActivity.class, intent);
    }

    static ListView comments(Activity a) {
        // The comment list is looked up inside the scroll view, the same view the paging test
        // drags.
        return a.findViewById(R.id.x_scrollview).findViewById(R.id.listView_Comment);
    }

    static Set<String> titles(ListView list) {
        // A set ignores row order and drops repeated titles, so the comparison with Set.of checks
        // which titles appear, not how many rows carry them.
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < list.getCount(); i++) {
            titles.add(((EnterpriseServiceListBean) list.getItemAtPosition(i)).getTitle());
        }
        return titles;
    }

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void categoryListSearchAndPaging() {
        TestSupport.login("13800000001", "123456");
        Activity categories = TestSupport.start(EenterpriseServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EenterpriseServiceActivity.class));
        AdapterView<?> grid = categories.findViewById(R.id.grid_view);
        // Cell 0 is the first category, and its name must show as the list screen's hint.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Activity list = TestSupport.next(categories);
        assertEquals("软件开发", text(list, R.id.hint));
        ListView rows = list.findViewById(R.id.p_list_view);
        TestSupport.waitFor(() -> rows.getCount() == 3);
        assertEquals(Set.of("小程序开发", "移动应用开发外包", "企业官网定制开发"), titles(rows));
        assertEquals("重庆启明财务咨询有限公司", text(rows.getChildAt(0), R.id.username_type_2));

        EditText search = list.findViewById(R.id.auto_complete_text_view);
        search.setText("小程序");
        TestSupport.waitFor(() -> rows.getCount() == 1);
        assertEquals("小程序开发", text(rows.getChildAt(0), R.id.title));
        // Clearing the search must bring back all three rows, not leave the list filtered.
        search.setText("");
        TestSupport.waitFor(() -> rows.getCount() == 3);

        // Selecting the last row puts the list at its end, so the upward drag is a pull-up. With
        // all three rows already shown, only the toast appears and the count stays 3.
        rows.setSelection(2);
        drag(list.findViewById(R.id.p_layout), -600);
        TestSupport.waitFor(() -> "无更多相关企业服务数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, rows.getCount());
    }

    @Test
    public void detailsLoadMoreThenRefreshRebuildsPage() {
        TestSupport.login("13800000008", "123456");
        // The list is started directly with the category name extra, bypassing the grid, and under
        // a different user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterpriseServiceListActivity.class);
        intent.putExtra(EenterpriseServiceActivity.INTENT_BUNDLE_KEY_CATEGORY_NAME, "软件开发");
        Activity list = TestSupport.start(EnterpriseServiceListActivity.class, intent);
        ListView rows = list.findViewById(R.id.p_list_view);
        TestSupport.waitFor(() -> rows.getCount() == 3);
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        Activity page = TestSupport.next(list);
        // The title view exists only once the details have been built, so its presence marks the
        // page as loaded.
        TestSupport.waitFor(() -> page.findViewById(R.id.title) != null);
        assertEquals("企业官网定制开发", text(page, R.id.title));
        assertEquals("重庆云帆科技有限公司", text(page, R.id.username_type_2));
        assertEquals(5, comments(page).getCount());

        View scroll = page.findViewById(R.id.x_scrollview);
        // Scrolling far past the end and dragging up loads one more comment, 5 to 6. Scrolling to
        // the top and dragging down refreshes back to 5 and rebuilds the page, which the height
        // and title checks confirm.
        scroll.scrollTo(0, 100000);
        drag(scroll, -300);
        TestSupport.waitFor(() -> comments(page).getCount() == 6);
        scroll.scrollTo(0, 0);
        drag(scroll, 600);
        TestSupport.waitFor(() -> comments(page).getCount() == 5);
        assertTrue(comments(page).getLayoutParams().height > 0);
        assertEquals("企业官网定制开发", text(page, R.id.title));
    }

    @Test
    public void followCommentShareCallAndProvider() {
        TestSupport.login("13800000001", "123456");
        Activity page = details(7);
        TestSupport.waitFor(() -> page.findViewById(R.id.title) != null);
        assertEquals("王磊", text(page, R.id.username));
        assertEquals("律师", text(page, R.id.posiTionName));

        // The follow is stored under resource type "3". The wait also needs the followed icon, so
        // a store change alone does not end it.
        page.findViewById(R.id.attention).performClick();
        TestSupport.waitFor(() -> follows("1", "7", "3") && shadowOf(((android.widget.ImageView) page.findViewById(
                R.id.attention)).getDrawable()).getCreatedFromResId() == R.drawable.xqyishouchang);
        page.findViewById(R.id.attention).performClick();
        TestSupport.waitFor(() -> !follows("1", "7", "3"));

        page.findViewById(R.id.comment).performClick();
        Intent publish = shadowOf(page).peekNextStartedActivity();
        Activity pub = TestSupport.next(page);
        ((EditText) pub.findViewById(R.id.et)).setText("   ");
        pub.findViewById(R.id.publish_tv).performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) pub.findViewById(R.id.et)).setText("报价清楚，推荐");
        pub.findViewById(R.id.publish_tv).performClick();
        TestSupport.waitFor(pub::isFinishing);
        // The publish screen finishes with result code 9, and that code is passed back by hand
        // with no Intent. The page must then show the single new comment, which is also found
        // exactly once in the store.
        assertEquals(9, shadowOf(pub).getResultCode());
        shadowOf(page).receiveResult(publish, 9, null);
        TestSupport.waitFor(() -> comments(page).getCount() == 1);
        assertEquals("报价清楚，推荐", text(comments(page).getChildAt(0), R.id.content));
        assertEquals(1, StubServer.running().store().where("comments",
                c -> "3".equals(c.get("resType")) && "7".equals(String.valueOf(c.get("resId")))).size());

        page.findViewById(R.id.share).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Without the CALL_PHONE permission the order button only shows a toast. After granting
        // it, the same tap starts a call to the provider's number.
        page.findViewById(R.id.order).performClick();
        assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        page.findViewById(R.id.order).performClick();
        assertEquals("tel:13900000400", shadowOf(page).getNextStartedActivity().getDataString());

        // This row opens the provider's person page, carrying the provider's user id as a string
        // extra.
        page.findViewById(R.id.other_rl_02).performClick();
        Intent provider = shadowOf(page).getNextStartedActivity();
        assertEquals(PersongeActivity.class.getName(), provider.getComponent().getClassName());
        assertEquals("400", provider.getStringExtra("INTEN_USER_ID"));
    }
}
