/*
 * Robolectric tests for the home page, which is fragment 0 of MainActivity after login, and for
 * the screens it opens: the banner, recommended channels, new projects, the navigation pages, hot
 * industries and the city chooser. open must run first, because it sets main and home and waits
 * for the channel list's adapter. row builds rows straight from an adapter and stores each row's
 * position in its tag, and click passes that position to performItemClick. Expected values come
 * from the stub server's fixed data; the industry summary is computed from the store itself.
 */
package calnelor.happytrade.com.happytrade.HomePage;

import static calnelor.happytrade.com.happytrade.TestSupport.text;
import static calnelor.happytrade.com.happytrade.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import calnelor.happytrade.com.happytrade.HomePage.Channel.ChannelAdapterBean;
import calnelor.happytrade.com.happytrade.HomePage.HotIndustry.IndustryClassifyActivity;
import calnelor.happytrade.com.happytrade.HomePage.Location.LocationActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.aactivity.AActivityActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.bid.BidActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.GovermentActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.EenterpriseServiceActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund.FindFundActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.FindProjectActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.JobDealActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.reference.ReferenceActivity;
import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.pulltorefresh.widget.XScrollView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.TestSupport;
import calnelor.happytrade.com.happytrade.UserManager;
import tradehub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {
    private MainActivity main;
    private View home;

    private void open() {
        main = TestSupport.login("13800000001", "123456");
        home = main.getSupportFragmentManager().getFragments().get(0).getView();
        // Other steps read the channel list's adapter, so the test waits until the first load has
        // installed it.
        waitFor(() -> list(R.id.recommend_channel_list_view).getAdapter() != null);
    }

    private ListView list(int id) {
        return (ListView) home.findViewById(id);
    }

    /** The row of the adapter whose TextView id (0: the row itself) shows the text. */
    private static View row(Adapter a, View parent, int id, String shown) {
        for (int i = 0; i < a.getCount(); i++) {
            // Each row is built fresh with getView(i, null, parent) rather than taken from the
            // list's children, so rows that are off screen can still be checked and clicked.
            View v = a.getView(i, null, (ViewGroup) parent);
            // The position is stored under the R.id.title_tv key so that click can read it back.
            v.setTag(R.id.title_tv, i);
            if (text(v, id).equals(shown)) {
                return v;
            }
        }
        throw new AssertionError("no row " + shown);
    }

    private static void click(AbsListView lv, View row) {
        int i = (Integer) row.getTag(R.id.title_tv);
        lv.performItemClick(row, i, i);
    }

    private String started(String extra) {
        // The started intent is consumed, so each call reads the next screen start in order.
        return shadowOf(main).getNextStartedActivity().getStringExtra(extra);
    }

    private ChannelAdapterBean channel(int i) {
        return (ChannelAdapterBean) list(R.id.recommend_channel_list_view).getAdapter().getItem(i);
    }

    private void reload() {
        Object old = list(R.id.today_increased_list_view).getAdapter();
        ((XScrollView) home.findViewById(R.id.scroll_view)).autoRefresh();
        // The reload counts as finished only when the new-projects list has a different adapter
        // object than before.
        waitFor(() -> list(R.id.today_increased_list_view).getAdapter() != old);
    }

    private List<View> banners() {
        ViewPager pager = (ViewPager) home.findViewById(R.id.fragment_fome_page_view_page);
        // The page count comes from the radio-button indicator, and each page view is built with
        // instantiateItem.
        int n = ((RadioGroup) home.findViewById(R.id.fragment_fome_page_view_page_radio_group)).getChildCount();
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            pages.add((View) pager.getAdapter().instantiateItem(pager, i));
        }
        return pages;
    }

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void showsBannerChannelsAndNewProjectsOfTheCityAndReloads() {
        open();
        View banner = null;
        for (View v : banners()) {
            // The last banner with this header wins. If none matches, banner stays null and the
            // next line fails.
            banner = text(v, R.id.header_tv).equals("江北嘴轨道交通配套工程") ? v : banner;
        }
        assertEquals("3亿", text(banner, R.id.money_tv));
        banner.findViewById(R.id.img).performClick();
        // In the stub data, tapping this banner's image opens project 101.
        assertEquals("101", started("PROJECT_ID"));

        ListView channels = list(R.id.recommend_channel_list_view);
        channels.performItemClick(channels.getAdapter().getView(0, null, channels), 0, 0);
        Intent gov = shadowOf(main).getNextStartedActivity();
        assertEquals(GovermentActivity.class.getName(), gov.getComponent().getClassName());
        // A recommended channel opens GovermentActivity with the user id of its bean at that
        // position.
        assertEquals(channel(0).getUserId(), gov.getStringExtra("INTEN_USER_ID"));

        ListView news = list(R.id.today_increased_list_view);
        View project = row(news.getAdapter(), news, R.id.title_tv, "渝中区老旧社区改造项目");
        assertEquals("2500万", text(project, R.id.money_tv));
        click(news, project);
        // The row showing 2500万 opens project 100.
        assertEquals("100", started("PROJECT_ID"));
        reload();
    }

    @Test
    public void bannerAdvancesPastItsLastPageToTheFirst() {
        open();
        ViewPager pager = (ViewPager) home.findViewById(R.id.fragment_fome_page_view_page);
        int n = banners().size();
        // Starting on the last real page, the pager must move on to item n by itself. Item n
        // instantiates the same view as item 0, so with n = 3, item 3 shows page 0.
        pager.setCurrentItem(n - 1);
        waitFor(() -> pager.getCurrentItem() == n);
        assertSame(pager.getAdapter().instantiateItem(pager, 0), pager.getAdapter().instantiateItem(pager, n));
    }

    @Test
    public void nextGroupGivesSuccessiveGroups() {
        open();
        String first = channel(0).getUserId();
        home.findViewById(R.id.recommend_next_group_iv).performClick();
        // Each click must change the first channel. The third group is also checked against the
        // first, so the groups do not simply alternate between two.
        waitFor(() -> !channel(0).getUserId().equals(first));
        String second = channel(0).getUserId();
        home.findViewById(R.id.recommend_next_group_iv).performClick();
        waitFor(() -> !channel(0).getUserId().equals(second));
        assertNotEquals(first, channel(0).getUserId());
    }

    @Test
    public void followsAndUnfollowsARecommendedGovernment() {
        open();
        // Two rounds toggle the follow state forward and back. When the state was "是" the icon
        // must become guangzhu, otherwise yiguanzhu.
        for (int k = 0; k < 2; k++) {
            String was = channel(0).getAttention();
            ListView channels = list(R.id.recommend_channel_list_view);
            ImageView icon = (ImageView) channels.getAdapter().getView(0, null, channels).findViewById(R.id.attention_iv);
            icon.performClick();
            int want = was.equals("是") ? R.drawable.guangzhu : R.drawable.yiguanzhu;
            waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == want);
            // The row's bean follows at once, so a redrawn row shows the new state.
            assertNotEquals(was, channel(0).getAttention());
            // After the reload the bean comes from the server, so this check shows the change was
            // stored there and not only on the screen.
            reload();
            assertNotEquals(was, channel(0).getAttention());
        }
    }

    @Test
    public void navigationPagesOpenTheirScreens() {
        open();
        ViewPager nav = (ViewPager) home.findViewById(R.id.view_pager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) nav.getAdapter();
        AbsListView one = (AbsListView) pages.getItem(0).getView().findViewById(R.id.grid_view);
        Class<?>[] screens = {FindProjectActivity.class, FindFundActivity.class, ReferenceActivity.class,
                BidActivity.class, EenterpriseServiceActivity.class, JobDealActivity.class};
        // The first navigation page has 8 tiles. Tiles 0 to 5 open the screens in the order of
        // screens, and tiles 6 and 7 only show the "not open yet" toast.
        for (int i = 0; i < 8; i++) {
            one.performItemClick(one.getAdapter().getView(i, null, one), i, i);
            Intent next = shadowOf(main).getNextStartedActivity();
            if (i < screens.length) {
                assertEquals(screens[i].getName(), next.getComponent().getClassName());
            } else {
                assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
            }
        }
        nav.setCurrentItem(1);
        // The second page's fragment view only exists once the pager has moved to it.
        waitFor(() -> pages.getItem(1).getView() != null);
        AbsListView two = (AbsListView) pages.getItem(1).getView().findViewById(R.id.grid_view);
        click(two, row(two.getAdapter(), two, R.id.home_nav_tv, "活动"));
        assertEquals(AActivityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hotIndustriesOpenTheirProjects() {
        open();
        String[] tiles = {"市政基建", "生态环保", "交通运输", "社会保障", "生物医药"};
        int[] ids = {R.id.type_rl0, R.id.type_rl1, R.id.type_rl2, R.id.type_rl3, R.id.type_rl4};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(ids[i]).performClick();
            // Each of the five hot-industry tiles starts a screen whose industry extra is the
            // tile's name.
            assertEquals(tiles[i], started("industry"));
        }
        home.findViewById(R.id.hot_more).performClick();
        Activity classify = TestSupport.next(main);
        assertTrue(classify instanceof IndustryClassifyActivity);
        ListView rows = (ListView) classify.findViewById(R.id.list_view);
        waitFor(() -> rows.getAdapter() != null);
        List<Map<String, Object>> ps = StubServer.running().store().where("projects", p -> "交通运输".equals(p.get("industry")));
        // String.valueOf lets investment be stored as either a number or a string. The total is
        // cut to a whole long.
        long sum = (long) ps.stream().mapToDouble(p -> Double.parseDouble(String.valueOf(p.get("investment")))).sum();
        // Whole 亿 from 100000000 up, otherwise whole 万. For example, 250000000 gives "2亿" and
        // 35000000 gives "3500万".
        String money = sum >= 100000000 ? sum / 100000000 + "亿" : sum / 10000 + "万";
        View row = row(rows.getAdapter(), rows, R.id.industry_tv_hh, "交通运输");
        assertEquals("项目数量" + ps.size() + "个，项目金额" + money, text(row, R.id.details_tv_hh));
        click(rows, row);
        assertEquals("交通运输", shadowOf(classify).getNextStartedActivity().getStringExtra("industry"));
    }

    @Test
    public void chosenCityReloadsHomeAndIsKeptAcrossLaunches() {
        open();
        home.findViewById(R.id.location_rl).performClick();
        // peek leaves the intent for TestSupport.next and keeps a reference, so the chooser's
        // result can be handed back for that request.
        Intent asked = shadowOf(main).peekNextStartedActivity();
        LocationActivity location = (LocationActivity) TestSupport.next(main);
        ListView cities = (ListView) location.findViewById(R.id.list_view);
        View located = cities.getAdapter().getView(0, null, cities);
        // Row 0 of the chooser shows the located city, which the stub data gives as 重庆.
        waitFor(() -> text(located, R.id.city_tv).equals("重庆"));
        assertTrue(cities.getAdapter().getCount() > 100);
        // Row 2 holds the grid of hot cities, and row 1 holds the grid of recent choices checked
        // after the relaunch.
        AbsListView hot = (AbsListView) cities.getAdapter().getView(2, null, cities).findViewById(R.id.grid_view);
        click(hot, row(hot.getAdapter(), hot, 0, "成都"));
        assertEquals("已选择成都", ShadowToast.getTextOfLatestToast());
        // The chooser's result code and intent are given to MainActivity by hand.
        shadowOf(main).receiveResult(asked, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        assertEquals("成都", text(home, R.id.location_tv));
        waitFor(() -> list(R.id.today_increased_list_view).getAdapter().getCount() > 0
                && text(list(R.id.today_increased_list_view).getAdapter().getView(0, null, null), R.id.address_tv).contains("成都"));

        // The static city is set back to 重庆 before relaunching, so a 成都 shown afterwards has to
        // come from the stored choice.
        UserManager.CURRENT_CITY = "重庆";
        MainActivity again = (MainActivity) TestSupport.launch();
        View home2 = again.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("成都", text(home2, R.id.location_tv));
        home2.findViewById(R.id.location_rl).performClick();
        ListView cities2 = (ListView) TestSupport.next(again).findViewById(R.id.list_view);
        AbsListView recent = (AbsListView) cities2.getAdapter().getView(1, null, cities2).findViewById(R.id.grid_view);
        // The city just chosen appears first among the recent cities.
        assertEquals("成都", text(recent.getAdapter().getView(0, null, recent), 0));
    }
}
