/*
 * Covers the pages reached for a single user: government, person and enterprise pages, plus a
 * government's bulletin list with file download. Each test logs in and opens a page with a user id
 * and type. It then waits for the stub server's data to show and checks follow state against the
 * store, calls, sharing and the sub-screens opened from grid cells or buttons. The follows helper
 * is also used by EnterpriseServiceTest.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details;

import static calnelor.happytrade.com.happytrade.TestSupport.drag;
import static calnelor.happytrade.com.happytrade.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.enterprise.EnterpriseActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.GovermentActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.cell.bulletin.DownloadHelper;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.cell.expalin.AreaExplainActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.PersongeActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Service.DownloadService;
import calnelor.happytrade.com.happytrade.TestSupport;
import tradehub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DetailsPagesTest {

    /**
     * Builds the Intent every page here is started with. The person and enterprise pages also
     * receive the id and type under the extra keys declared on GovermentActivity.
     */
    static <T extends Activity> T open(Class<T> cls, String userId, String userType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        intent.putExtra(GovermentActivity.INTEN_USER_ID, userId);
        intent.putExtra(GovermentActivity.INTENT_USER_TYPE, userType);
        return TestSupport.start(cls, intent);
    }

    /**
     * True when at least one follow row matches all three values. Fields pass through
     * String.valueOf, so stored numbers and strings compare alike, and a missing field reads as
     * "null".
     */
    public static boolean follows(String userId, String resId, String resType) {
        return !StubServer.running().store().where("follows", f -> userId.equals(String.valueOf(f.get("userId")))
                && resId.equals(String.valueOf(f.get("resId"))) && resType.equals(String.valueOf(f.get("resType")))).isEmpty();
    }

    static void clickCell(Activity a, int position) {
        AdapterView<?> grid = a.findViewById(R.id.grid_view);
        // The click is repeated inside the wait until an activity start is queued, so a grid whose
        // cells are not ready yet is simply tried again. Peeking leaves the Intent for
        // TestSupport.next.
        TestSupport.waitFor(() -> {
            grid.performItemClick(grid.getChildAt(position), position, position);
            return shadowOf(a).peekNextStartedActivity() != null;
        });
    }

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void governmentPageFollowShareAndArea() {
        TestSupport.login("13800000001", "123456");
        GovermentActivity gov = open(GovermentActivity.class, "4", "3");
        // The page counts as loaded once the city name from the server appears; only then is the
        // population and area line checked.
        TestSupport.waitFor(() -> text(gov, R.id.city).equals("重庆市江北区人民政府"));
        assertEquals("人口93万  面积221km²", text(gov, R.id.city_details));

        gov.findViewById(R.id.focusIv).performClick();
        // After the follow is confirmed in the store, a second copy of the page is opened to show
        // that it loads in the followed state, and the unfollow is done from there.
        TestSupport.waitFor(() -> follows("1", "4", "0"));
        GovermentActivity again = open(GovermentActivity.class, "4", "3");
        TestSupport.waitFor(() -> shadowOf(((ImageView) again.findViewById(R.id.focusIv)).getDrawable())
                .getCreatedFromResId() == R.drawable.qyiguanzhu);
        again.findViewById(R.id.focusIv).performClick();
        TestSupport.waitFor(() -> !follows("1", "4", "0"));

        again.findViewById(R.id.share).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Cell 0 opens the area page, whose web view must load the server's page for user 4 and
        // whose header shows the fixed title.
        clickCell(again, 0);
        AreaExplainActivity area = (AreaExplainActivity) TestSupport.next(again);
        assertEquals(StubServer.BASE + "areaExplain_app_myHome.htm?userId=4",
                shadowOf((WebView) area.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("地区百科", text(area, R.id.screen));
    }

    /** Opens government 3's bulletin list (its third cell), the download service bound as the system would. */
    public static Activity bulletins() {
        // Robolectric has no system to start and bind the service. Registering this instance's
        // binder under its component name hands it to any bindService call for DownloadService.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownloadService.class), service.onBind(null));
        GovermentActivity gov = open(GovermentActivity.class, "3", "3");
        // Index 2 is the bulletin cell; the screen is returned only after its first ten rows have
        // loaded.
        clickCell(gov, 2);
        Activity bulletins = TestSupport.next(gov);
        ListView list = bulletins.findViewById(R.id.p_list_view);
        TestSupport.waitFor(() -> list.getCount() == 10);
        return bulletins;
    }

    /** Taps a bulletin row's download icon and returns the file once it is saved and the row knows it. */
    public static File download(View row) {
        View img = row.findViewById(R.id.img);
        // The icon's tag must be set before the tap, and the saved path is read back from the
        // title view's tag. The returned File is therefore exactly the path the row recorded.
        TestSupport.waitFor(() -> img.getTag() != null);
        img.performClick();
        TestSupport.waitFor(() -> row.findViewById(R.id.header_tv).getTag() != null);
        return new File((String) row.findViewById(R.id.header_tv).getTag());
    }

    @Test
    public void bulletinsPageDownloadAndOpen() {
        TestSupport.login("13800000001", "123456");
        Activity bulletins = bulletins();
        ListView list = bulletins.findViewById(R.id.p_list_view);
        View row0 = list.getChildAt(0);
        assertEquals("渝中区政府公报第11期", text(row0, R.id.header_tv));
        assertEquals("下载次数：+33次", text(row0, R.id.count_tv));
        assertEquals("发布时间：2026年11月15日", text(row0, R.id.create_time_tv));

        // Selecting the last row and idling the main looper lays the list out at its end, so the
        // upward drag acts as a pull-up and loads one more row, 10 to 11. Back at the top, a
        // downward drag reloads the first ten.
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        drag(bulletins.findViewById(R.id.p_layout), -600);
        TestSupport.waitFor(() -> list.getCount() == 11);
        list.setSelection(0);
        drag(bulletins.findViewById(R.id.p_layout), 600);
        TestSupport.waitFor(() -> list.getCount() == 10);
        // Row 0 is read again after the reload, so the clicks below act on the list's current
        // child view.
        View row = list.getChildAt(0);

        // not downloaded: the server's web page
        row.performClick();
        TestSupport.waitFor(() -> shadowOf(bulletins).peekNextStartedActivity() != null);
        // The web-page start is consumed here so the peek after the download sees only the
        // local-file start. The title and URL are read from AreaExplainActivity's static fields
        // instead of by opening that screen.
        shadowOf(bulletins).getNextStartedActivity();
        assertEquals("(网页)渝中区政府公报第11期", AreaExplainActivity.ACTIONBAR_HINT);
        assertEquals(StubServer.BASE + "govePublicNewsPage_app_myHome.htm?id=11", AreaExplainActivity.OPEN_URL);

        // download: saved, icon done, counted by the server; then opened from the file
        File file = download(row);
        // The file is named from bulletin id 11 under DownloadHelper.PATH. The server's count goes
        // from the 33 shown on the row to 34.
        assertEquals(new File(DownloadHelper.PATH, "bulletin11.docx").getPath(), file.getPath());
        assertTrue(file.length() > 0);
        assertEquals(R.drawable.aayiwanc, shadowOf(((ImageView) row.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
        Map<String, Object> b = StubServer.running().store().find("bulletins", "id", 11);
        assertEquals("34", String.valueOf(b.get("downNumber")));
        // With the file saved, the same tap now opens the local copy, whose text shows inside a
        // visible scroll view.
        row.performClick();
        TestSupport.waitFor(() -> shadowOf(bulletins).peekNextStartedActivity() != null);
        AreaExplainActivity open = (AreaExplainActivity) TestSupport.next(bulletins);
        assertEquals("(本地)渝中区政府公报第11期", text(open, R.id.screen));
        assertTrue(text(open, R.id.text_explain).contains("本期发布招商引资政策与重点项目。"));
        assertEquals(View.VISIBLE, open.findViewById(R.id.scroll).getVisibility());
    }

    @Test
    public void personPageFollowCallAndPublished() {
        // A different user logs in here, so the follow stored below is under user id 8 on user 1's
        // page.
        TestSupport.login("13800000008", "123456");
        PersongeActivity person = open(PersongeActivity.class, "1", "1");
        ViewGroup main = person.findViewById(R.id.other_ll_00);
        TestSupport.waitFor(() -> main.getChildCount() > 0);
        assertEquals("张伟", text(main, R.id.userName));
        assertEquals("3", text(main, R.id.tv_01));
        assertEquals("专注产业互联网", text(main, R.id.signature));
        assertEquals("寻找天使投资", text(main, R.id.need));
        assertEquals("重庆大学", text(main, R.id.experience_name));
        // The user record is changed in place in the store and put back in the finally block, so
        // the original signature returns even when the wait fails.
        Map<String, Object> u = StubServer.running().store().user(1);
        u.put("signature", "新的签名");
        try {
            // the spinner's end animation (which calls the listener) never runs here: call it as it would
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(person.findViewById(R.id.swip_refresh_layout))).onRefresh();
            TestSupport.waitFor(() -> main.getChildCount() > 0 && text(main, R.id.signature).equals("新的签名"));
        } catch (ReflectiveOperationException e) {
            // A missing field or refused access turns into a test failure rather than a skipped
            // check.
            throw new AssertionError(e);
        } finally {
            u.put("signature", "专注产业互联网");
        }

        person.findViewById(R.id.focusIv).performClick();
        TestSupport.waitFor(() -> follows("8", "1", "0"));
        person.findViewById(R.id.call_phone).performClick();
        Intent call = shadowOf(person).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());

        // The first button opens the person's projects. The second row's title is looked up in the
        // store to find the project id the details Intent must carry.
        main.findViewById(R.id.bn_rl_00).performClick();
        Activity projects = TestSupport.next(person);
        ListView list = projects.findViewById(R.id.p_list_view);
        TestSupport.waitFor(() -> list.getCount() == 3);
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent details = shadowOf(projects).getNextStartedActivity();
        Map<String, Object> p = StubServer.running().store().find("projects", "title", text(list.getChildAt(1), R.id.title_tv));
        assertEquals(String.valueOf(p.get("projectId")), details.getStringExtra("PROJECT_ID"));

        // The second button opens the fund list; here only the form of the id, all digits, is
        // checked.
        main.findViewById(R.id.bn_rl_01).performClick();
        Activity funds = TestSupport.next(person);
        ListView fundList = funds.findViewById(R.id.p_list_view);
        TestSupport.waitFor(() -> fundList.getCount() == 5);
        fundList.performItemClick(fundList.getChildAt(0), 0, 0);
        assertTrue(shadowOf(funds).getNextStartedActivity().getStringExtra("PROJECT_ID").matches("\\d+"));
        // Call tapped before the page's data has arrived (the server held) does nothing.
        synchronized (StubServer.running().store()) {
            PersongeActivity early = open(PersongeActivity.class, "1", "1");
            early.findViewById(R.id.call_phone).performClick();
            assertNull(shadowOf(early).getNextStartedActivity());
        }
    }

    @Test
    public void enterprisePageFollowAndCall() {
        TestSupport.login("13800000001", "123456");
        // Enterprise page for user 2 with type 2; the call number checked below comes from the
        // loaded page.
        EnterpriseActivity company = open(EnterpriseActivity.class, "2", "2");
        ViewGroup main = company.findViewById(R.id.other_ll_00);
        TestSupport.waitFor(() -> main.getChildCount() > 0);
        assertEquals("重庆云帆科技有限公司", text(main, R.id.companyname));
        assertEquals("专注企业软件与云服务", text(main, R.id.content));
        assertEquals("100-500人", text(main, R.id.scale));
        company.findViewById(R.id.focusIv).performClick();
        TestSupport.waitFor(() -> follows("1", "2", "0"));
        company.findViewById(R.id.call_phone).performClick();
        assertEquals("tel:13800000002", shadowOf(company).getNextStartedActivity().getDataString());
    }
}
