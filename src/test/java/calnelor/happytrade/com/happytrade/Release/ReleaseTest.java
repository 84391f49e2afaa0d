/*
 * Drives the four release forms (project, fund, service and recruit) through their screens against
 * the stub server, then checks that each published item shows up on the screens that list it. The
 * publishing tests log in as 13800000002, open the release tab and tap one tile, and open returns
 * the form screen that tile starts. The refusal test starts each form screen directly, checks the
 * toast each missing or bad field gives, and compares the stub store's table sizes before and
 * after to show that nothing was stored. Every screen a test opens is closed after it by
 * closeScreens.
 */
package calnelor.happytrade.com.happytrade.Release;

import static calnelor.happytrade.com.happytrade.TestSupport.shows;
import static calnelor.happytrade.com.happytrade.TestSupport.type;
import static calnelor.happytrade.com.happytrade.TestSupport.waitToast;
import static calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.JobDealTest.pick;
import static calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.JobDealTest.popupOk;
import static calnelor.happytrade.com.happytrade.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.meProject.MeProjectActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.EenterpriseServiceActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.list.EnterpriseServiceListActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund.FindFundActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.FindProjectActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.JobDealActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.JobDealTest;
import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.widget.WheelView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Release.fund.ReleaseFundActivity;
import calnelor.happytrade.com.happytrade.Release.project.ReleaseProjectActivity;
import calnelor.happytrade.com.happytrade.Release.recruit.RecruitActivity;
import calnelor.happytrade.com.happytrade.Release.service.ReleaseServiceActivity;
import calnelor.happytrade.com.happytrade.TestSupport;
import calnelor.happytrade.com.happytrade.Util.SharedPreferencesMy;
import tradehub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReleaseTest {

    /** Logs in as the enterprise user, opens the release tab and taps one of its tiles. */
    private static Activity open(int tile) {
        // login goes through the launcher and login screens and returns the MainActivity that
        // hosts the release tab.
        MainActivity m = TestSupport.login("13800000002", "123456");
        m.findViewById(R.id.navigation_release_rb).performClick();
        // The tile may not be in the view tree until the tab's content is shown, so waitFor idles
        // the main looper until it exists; clicking earlier would hit a null view.
        waitFor(() -> m.findViewById(tile) != null);
        m.findViewById(tile).performClick();
        // next builds and resumes the activity that the tile's click started, which is the release
        // form.
        return TestSupport.next(m);
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Title, money, a ten-character content, and the wheel pickers at their first items. */
    private static void fill(Activity a, String title) {
        // The content has 13 characters, more than the 10 that the refusal test's "内容长度需大于10"
        // check asks for.
        type(a, R.id.title, title);
        type(a, R.id.money, "5");
        type(a, R.id.content, "用于测试发布功能的内容描述");
        // Each picker popup is confirmed with popupOk right after it opens, so the form keeps
        // whatever the wheels show first.
        tap(a, R.id.property);
        popupOk();
        tap(a, R.id.address);
        popupOk();
    }

    private static void listed(Activity list, String title) {
        waitFor(() -> shows(list.findViewById(R.id.p_list_view), title));
    }

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void publishProject() {
        Activity a = open(R.id.other_rl_01);
        fill(a, "智慧农业示范园项目");
        tap(a, R.id.release);
        waitToast("发布成功");
        // The project list is started with an empty intent, and listed idles the looper until its
        // p_list_view shows the title.
        listed(TestSupport.start(FindProjectActivity.class, new Intent()), "智慧农业示范园项目");
        // The personal project list, opened with the id extra it reads, must show the new project
        // as well.
        listed(TestSupport.start(MeProjectActivity.class, new Intent().putExtra(MeProjectActivity.BUNDLE_ID_KEY, "2")),
                "智慧农业示范园项目");
        // the home page of the project's city lists it among today's new projects
        String address = (String) StubServer.running().store().find("projects", "title", "智慧农业示范园项目").get("address");
        // The second dash-separated part of the address, without "市", becomes CURRENT_CITY; for
        // example "A省-B市-C区" gives "B". It is written with commit before MainActivity starts, so
        // the home screen's first load sees that city.
        SharedPreferencesMy.sharedPreferences.edit().putString("CURRENT_CITY", address.split("-")[1].replace("市", "")).commit();
        MainActivity home = TestSupport.start(MainActivity.class, new Intent());
        // The home screen must list the project in its today_increased_list_view for that city.
        waitFor(() -> shows(home.findViewById(R.id.today_increased_list_view), "智慧农业示范园项目"));
    }

    @Test
    public void publishFund() {
        Activity a = open(R.id.other_rl_02);
        fill(a, "天使轮专项投资资金");
        tap(a, R.id.release);
        waitToast("发布成功");
        listed(TestSupport.start(FindFundActivity.class, new Intent()), "天使轮专项投资资金");
    }

    @Test
    public void publishService() {
        Activity a = open(R.id.other_rl_03);
        type(a, R.id.title, "企业合同审查服务");
        type(a, R.id.money, "3");
        type(a, R.id.content, "专业律师审查合同");
        // The service form uses propertyTV and addressTV, and its category is chosen by name. The
        // same name "法律咨询" is then passed to the service list, so the two must match.
        tap(a, R.id.propertyTV);
        pick("法律咨询");
        tap(a, R.id.addressTV);
        popupOk();
        tap(a, R.id.release);
        // The service form confirms with a different toast text from the project and fund forms.
        waitToast("发表服务成功");
        listed(TestSupport.start(EnterpriseServiceListActivity.class, new Intent()
                .putExtra(EenterpriseServiceActivity.INTENT_BUNDLE_KEY_CATEGORY_NAME, "法律咨询")), "企业合同审查服务");
    }

    /** Fills the recruit form, leaving out the picker at index skip (0-4, 5 the city) when asked. */
    private static void recruit(Activity a, int skip, String mail) {
        // picks[i] is the item chosen for rows[i]. A skip of -1 fills every picker, 0 to 4 leaves
        // out one of these rows, and 5 leaves out the city.
        String[] picks = {"金融", "全职", "硕士", "5-10年", "15K~30K"};
        int[] rows = {R.id.recruit_rl_00, R.id.recruit_rl_01, R.id.recruit_rl_02, R.id.recruit_rl_03, R.id.recruit_rl_04};
        for (int i = 0; i < rows.length; i++) {
            if (i != skip) {
                tap(a, rows[i]);
                pick(picks[i]);
            }
        }
        if (skip != 5) {
            tap(a, R.id.recruit_rl_05);
            ((WheelView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.country)).setCurrentItem(3);
            popupOk();
        }
        type(a, R.id.recruit_et_01, "风控总监");
        type(a, R.id.recruit_et_02, "重庆两江实业有限公司");
        type(a, R.id.recruit_et_03, "解放碑");
        type(a, R.id.recruit_et_04, mail);
        type(a, R.id.content, "负责公司风险控制体系建设与运营");
        // Only submits; the caller waits for the toast that tells whether the form was accepted.
        tap(a, R.id.release);
    }

    @Test
    public void postJob() {
        // A skip of -1 fills every picker, so the form is complete.
        recruit(open(R.id.other_rl_04), -1, "hr@mail.example");
        waitToast("发布职位成功");
        JobDealActivity jobs = JobDealTest.jobs();
        type(jobs, R.id.auto_complete_text_view, "风控总监");
        ListView list = jobs.findViewById(R.id.p_list_view);
        // After the search text is typed, this waits until the adapter holds exactly two rows and
        // one of them shows the title.
        waitFor(() -> list.getAdapter().getCount() == 2 && shows(list, "风控总监"));
        // The list shows the chosen salary range as "10K以上", along with the company and the
        // degree.
        assertTrue(shows(list, "10K以上") && shows(list, "重庆两江实业有限公司") && shows(list, "硕士"));
    }

    /**
     * The number of rows in the stub store's table of that name.
     */
    private static int rows(String table) {
        return StubServer.running().store().table(table).size();
    }

    @Test
    public void screensRefuseIncompleteForms() {
        // No login runs here, so the stub server is started explicitly before its tables are
        // counted.
        TestSupport.startServer();
        int[] before = {rows("projects"), rows("funds"), rows("services"), rows("jobs")};
        Activity p = TestSupport.start(ReleaseProjectActivity.class, new Intent());
        // With an empty form the title is refused first; with only the title set, the industry
        // direction is refused next.
        tap(p, R.id.release);
        waitToast("标题不能为空");
        type(p, R.id.title, "标题");
        tap(p, R.id.release);
        waitToast("请选择行业方向");
        fill(p, "标题");
        // Twenty digits is more than a long can hold (at most 19 digits), and the form must refuse
        // it as a bad amount.
        type(p, R.id.money, "99999999999999999999");
        tap(p, R.id.release);
        waitToast("金额格式错误");
        // The amount is set back to "5" so that only the 5-character content fails.
        type(p, R.id.money, "5");
        type(p, R.id.content, "太短的内容");
        tap(p, R.id.release);
        waitToast("内容长度需大于10");

        Activity f = TestSupport.start(ReleaseFundActivity.class, new Intent());
        type(f, R.id.title, "资金");
        tap(f, R.id.release);
        waitToast("请选择资金性质");

        Activity s = TestSupport.start(ReleaseServiceActivity.class, new Intent());
        type(s, R.id.title, "服务");
        tap(s, R.id.release);
        waitToast("请选择分类");

        String[] unpicked = {"请选择行业方向", "请选择工作性质", "请选择学历要求", "请选择工作经验", "请选择薪资范围", "请选择工作城市"};
        for (int i = 0; i < unpicked.length; i++) {
            // The index i is passed as skip, so run i leaves out picker i and expects unpicked[i];
            // i = 5 leaves out the city.
            recruit(TestSupport.start(RecruitActivity.class, new Intent()), i, "hr@mail.example");
            waitToast(unpicked[i]);
        }
        // "hr@mail" has no dot after the @, so only the mail check fails.
        recruit(TestSupport.start(RecruitActivity.class, new Intent()), -1, "hr@mail");
        waitToast("邮箱格式不正确");
        // None of the refused forms may have added a row to any table.
        assertEquals(before[0], rows("projects"));
        assertEquals(before[1], rows("funds"));
        assertEquals(before[2], rows("services"));
        assertEquals(before[3], rows("jobs"));
    }
}
