/*
 * Robolectric tests for the job list, its filter and details screens, and the resume flow that
 * delivers to a job. Shared helpers click adapter rows, pick from or confirm the latest pop-up,
 * read stub-server tables, and open the list once the server is running. screen and filter must be
 * called in that order, because the request intent passes between them in a static field. Results
 * between screens are handed back with receiveResult, because Robolectric does not deliver them
 * itself. In the list adapter, position 0 is the row that opens the filter, and jobs start at 1.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal;

import static calnelor.happytrade.com.happytrade.TestSupport.row;
import static calnelor.happytrade.com.happytrade.TestSupport.shows;
import static calnelor.happytrade.com.happytrade.TestSupport.waitToast;
import static calnelor.happytrade.com.happytrade.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.enterprise.EnterpriseActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.details.JobDealDetailsActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.edit.EditJobDealActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.edit.derection.DerectionOfTheIndustryActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.screen.JobDealScreenActivity;
import calnelor.happytrade.com.happytrade.Me.experience.education.EducationActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.TestSupport;
import calnelor.happytrade.com.happytrade.registerLogin.AccountTest;
import tradehub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JobDealTest {

    /**
     * The laid-out child is used when the position is on screen. Otherwise a view is built from
     * the adapter. For example, position 5 with first visible position 3 uses child 2.
     */
    public static void click(AdapterView<?> list, int position) {
        View v = list.getChildAt(position - list.getFirstVisiblePosition());
        // The position doubles as the id, as the screens here do not rely on a separate id.
        list.performItemClick(v != null ? v : list.getAdapter().getView(position, null, list), position, position);
    }

    /** Picks an item in the latest pop-up list (PopDataSelector). */
    public static void pick(String item) {
        // The row index comes from TestSupport.row, looked up by the item's text in the pop-up's
        // list.
        ListView lv = popup().getContentView().findViewById(R.id.list_view_content);
        click(lv, row(lv, item));
    }

    /** Confirms the latest wheel pop-up (PikerHelper, PopHelper) at its current items. */
    public static void popupOk() {
        popup().getContentView().findViewById(R.id.ok_tv).performClick();
    }

    private static PopupWindow popup() {
        // Only the most recent pop-up is reachable, so each pick must come right after the click
        // that opened it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    public static Map<String, Object> table(String name, String field, Object value) {
        // Looks up a row of the named stub-server table by one field's value.
        return StubServer.running().store().find(name, field, value);
    }

    static ListView list(Activity a) {
        return a.findViewById(R.id.p_list_view);
    }

    public static JobDealActivity jobs() {
        // The server is started before the screen, so its first request gets an answer.
        TestSupport.startServer();
        JobDealActivity a = TestSupport.start(JobDealActivity.class, new Intent());
        // A count above 1 means at least one job has been added after the filter row at position
        // 0.
        waitFor(() -> list(a).getAdapter().getCount() > 1);
        return a;
    }

    private static Activity details(JobDealActivity a, String position) {
        ((EditText) a.findViewById(R.id.auto_complete_text_view)).setText(position);
        // A count of 2 means the filter row plus the one job found, and that job must sit at
        // position 1.
        waitFor(() -> list(a).getAdapter().getCount() == 2 && row(list(a), position) == 1);
        click(list(a), 1);
        Activity d = TestSupport.next(a);
        // The details are loaded once their scroll view shows the job's name.
        waitFor(() -> shows(d.findViewById(R.id.x_scrollview), position));
        return d;
    }

    /**
     * This is set by screen and read by filter, so filter without an earlier screen call uses a
     * stale or null intent.
     */
    private static Intent asked;

    private static Activity screen(JobDealActivity a) {
        click(list(a), 0);
        // The request is taken from the shadow and its intent is started directly, since the click
        // only records it.
        asked = shadowOf(a).getNextStartedActivityForResult().intent;
        return TestSupport.start(JobDealScreenActivity.class, asked);
    }

    private static void filter(JobDealActivity a, Activity s) {
        s.findViewById(R.id.positive).performClick();
        // The filter screen's result is passed to the list screen under the request it answered.
        shadowOf(a).receiveResult(asked, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void browsePagesSearchAndFilter() {
        JobDealActivity a = jobs();
        int first = list(a).getAdapter().getCount();
        // The first page gives 11 adapter rows: the filter row and ten jobs.
        assertEquals(11, first);
        View row = list(a).getAdapter().getView(row(list(a), "施工员"), null, list(a));
        assertTrue(shows(row, "5K-10K") && shows(row, "重庆两江实业有限公司") && shows(row, "专科"));

        TestSupport.pull(a, true);
        // The next page only has to add rows. Its size is not fixed here.
        waitFor(() -> list(a).getAdapter().getCount() > first);

        ((EditText) a.findViewById(R.id.auto_complete_text_view)).setText("经理");
        // Searching "经理" gives 3 rows: the filter row and two manager jobs.
        waitFor(() -> list(a).getAdapter().getCount() == 3);
        assertTrue(row(list(a), "项目经理") > 0 && row(list(a), "产品经理") > 0);

        Activity s = screen(a);
        ListView rows = s.findViewById(R.id.list_view);
        // Each entry is indexed by filter row, and a null leaves that row unchosen.
        String[] picks = {"信息软件", null, "10K以上", "5-10年", "全职"};
        for (int i = 0; i < picks.length; i++) {
            if (picks[i] != null) {
                click(rows, i);
                pick(picks[i]);
            }
        }
        filter(a, s);
        // The filtered list again has 3 rows, two of them jobs, and 产品经理 stays among them.
        waitFor(() -> list(a).getAdapter().getCount() == 3 && row(list(a), "Java后端工程师") > 0);
        assertTrue(row(list(a), "产品经理") > 0);

        Activity city = screen(a);
        // Row 1 opens a wheel pop-up, which is confirmed at the items it starts on.
        click(city.findViewById(R.id.list_view), 1);
        popupOk();
        filter(a, city);
        // This filter leaves a single job, 导游, after the filter row.
        waitFor(() -> list(a).getAdapter().getCount() == 2 && row(list(a), "导游") > 0);
    }

    @Test
    public void detailsPageFollowAndPoster() {
        // User 8 is logged in, so the follow below can be found by that user's id.
        TestSupport.login("13800000008", "123456");
        Activity d = details(jobs(), "施工员");
        // The description page is loaded in a WebView by job id, and 施工员 is job 15.
        assertEquals("http://www.tradehub.example/jobDescription_app_jobhunting.htm?jobId=15",
                shadowOf((WebView) d.findViewById(R.id.webView)).getLastLoadedUrl());
        d.findViewById(R.id.animation_img).performClick();
        // String.valueOf lets the match work whether the store holds these values as numbers or as
        // strings. The wait ends when the follow row exists.
        waitFor(() -> !StubServer.running().store().where("follows", r -> "5".equals(String.valueOf(r.get("resType")))
                && "15".equals(String.valueOf(r.get("resId"))) && "8".equals(String.valueOf(r.get("userId")))).isEmpty());

        d.findViewById(R.id.other_rl_05).performClick();
        assertEquals(EnterpriseActivity.class.getName(),
                shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the resume screen from a job's "deliver" button. */
    private static EditJobDealActivity resume(String account, String position) {
        TestSupport.login(account, "123456");
        Activity d = details(jobs(), position);
        // Delivering from the details screen opens the resume editor. TestSupport.next starts it
        // from the recorded intent.
        d.findViewById(R.id.deliver).performClick();
        EditJobDealActivity e = (EditJobDealActivity) TestSupport.next(d);
        // The editor is ready once its group list exists and the page shows "求职信息".
        waitFor(() -> ((ExpandableListView) e.findViewById(R.id.expandable_list_view)) != null
                && shows(e.findViewById(R.id.x_scrollview), "求职信息"));
        return e;
    }

    private static ExpandableListView groups(Activity e) {
        return e.findViewById(R.id.expandable_list_view);
    }

    @Test
    public void editResumePreviewAndDeliver() {
        EditJobDealActivity e = resume("13800000501", "药品质检员");
        // Groups are clicked by position: 1 and 3 open pop-up lists, 2 opens the industry chooser,
        // and 12 opens a dialog for the mail address.
        click(groups(e), 1);
        pick("5K~7K");
        click(groups(e), 3);
        pick("3-5年");
        click(groups(e), 2);
        // The chooser is started directly from the recorded request, and its result is returned
        // under that same request.
        IntentForResult r = shadowOf(e).getNextStartedActivityForResult();
        Activity ind = TestSupport.start(DerectionOfTheIndustryActivity.class, r.intent);
        // The two grid cells picked show in the preview joined as "金融,其他行业".
        click(ind.findViewById(R.id.grid_view), 9);
        click(ind.findViewById(R.id.grid_view), 18);
        ind.findViewById(R.id.ok).performClick();
        shadowOf(e).receiveResult(r.intent, shadowOf(ind).getResultCode(), shadowOf(ind).getResultIntent());
        click(groups(e), 12);
        EditText mail = ShadowDialog.getLatestDialog().findViewById(R.id.edit_text);
        mail.setText("me501@mail.example");
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_bn).performClick();
        e.findViewById(R.id.next).performClick();
        // The preview starts only after the next button's work completes, so the wait is on a
        // started activity.
        waitFor(() -> shadowOf(e).peekNextStartedActivity() != null);

        Activity p = TestSupport.next(e);
        // Each value chosen above must reach the preview.
        waitFor(() -> shows(p.findViewById(R.id.x_scrollview), "5K~7K"));
        assertTrue(shows(p.findViewById(R.id.x_scrollview), "3-5年"));
        assertTrue(shows(p.findViewById(R.id.x_scrollview), "金融,其他行业"));
        assertTrue(shows(p.findViewById(R.id.x_scrollview), "me501@mail.example"));
        p.findViewById(R.id.deliver).performClick();
        waitToast("投递成功");
        // The delivery to job 14 is stored with the logged-in user's id, 501.
        assertEquals("501", String.valueOf(table("deliveries", "jobId", 14).get("sendUserId")));

        // Details of job 14 are reopened with the job and user extras, and the deliver button must
        // read as already delivered.
        Bundle b = new Bundle();
        b.putString(JobDealActivity.INTENT_BUNDLE_KEY_JOBID, "14");
        b.putString(JobDealActivity.INTENT_BUNDLE_KEY_USER, "500");
        Activity again = TestSupport.start(JobDealDetailsActivity.class, new Intent().putExtras(b));
        waitFor(() -> "已投递".equals(((TextView) again.findViewById(R.id.deliver)).getText().toString()));
    }

    /** The resume screen of a newly registered user. */
    @Test
    public void placeholdersNotSentAndAddedEntryShown() {
        // The shared counter gives each run a phone number not yet registered.
        String phone = "" + AccountTest.PHONE.incrementAndGet();
        AccountTest.register(phone, "123456");
        waitToast("注册成功");
        EditJobDealActivity e = resume(phone, "人事专员");
        // A new user's industry row shows its label with the "必填" placeholder, not a value.
        View industry = groups(e).getExpandableListAdapter().getChildView(0, 1, false, null, groups(e));
        assertTrue(shows(industry, "行业方向") && shows(industry, "必填"));
        e.findViewById(R.id.next).performClick();
        waitFor(() -> shadowOf(e).peekNextStartedActivity() != null);
        // The preview opens over the resume screen, whose later reloads must still reach it.
        TestSupport.next(e);
        // None of these fields may be saved as the "必填" or "可选" placeholder text.
        Map<String, Object> u = table("users", "account", phone);
        for (String k : new String[]{"paymentRange", "industry", "experience", "skillLable"}) {
            assertFalse(k, "必填".equals(u.get(k)) || "可选".equals(u.get(k)));
        }
        // A choice made after the preview opened must still be shown on the resume screen.
        click(groups(e), 1);
        pick("7K~9K");

        View add = groups(e).findViewById(R.id.add_rl);
        // The add row must be laid out inside its parent, with a height above zero and its bottom
        // not past the parent's height.
        assertTrue(shows(add, "教育经历") && add.getHeight() > 0 && add.getBottom() <= ((View) add.getParent()).getHeight());
        add.performClick();
        IntentForResult r = shadowOf(e).getNextStartedActivityForResult();
        Activity edu = TestSupport.start(EducationActivity.class, r.intent);
        ((EditText) edu.findViewById(R.id.tv_00)).setText("重庆大学");
        ((EditText) edu.findViewById(R.id.tv_01)).setText("会计学");
        // The button with id screen saves the entry, and the wait is for the education screen to
        // finish.
        edu.findViewById(R.id.screen).performClick();
        waitFor(edu::isFinishing);
        // Only the result code is handed back. The resume screen reloads its data itself.
        shadowOf(e).receiveResult(r.intent, shadowOf(edu).getResultCode(), null);
        // After the reload, the new education entry appears and the salary chosen earlier is kept.
        waitFor(() -> shows(e.findViewById(R.id.x_scrollview), "重庆大学"));
        assertTrue(shows(e.findViewById(R.id.x_scrollview), "7K~9K"));
    }
}
