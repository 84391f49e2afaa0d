/*
 * Covers the release, more and settings screens reached from the Me tab. Each menu row is clicked
 * by position, and the activity it starts is checked either by class name or by building it with
 * TestSupport.next. The download test uses DetailsPagesTest to fetch a bulletin, then finds it in
 * the downloads list, opens it and swipes it away, checking the file on disk. The settings test
 * ends by logging out, after which a Me tab row only shows a login prompt.
 */
package calnelor.happytrade.com.happytrade.Me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.DetailsPagesTest;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.cell.expalin.AreaExplainActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.meFound.MeFoundActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.meProject.MeProjectActivity;
import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.Me.setting.AboutWeActivity;
import calnelor.happytrade.com.happytrade.Me.setting.UserAgreementActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.TestSupport;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.registerLogin.FindPassActivity;
import calnelor.happytrade.com.happytrade.registerLogin.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class MeMoreTest {

    /**
     * The position is passed as both position and id, so the item click listener receives the same
     * number twice.
     */
    private static void click(Activity a, int position) {
        ListView list = (ListView) a.findViewById(R.id.list_view);
        list.performItemClick(list, position, position);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a later assertNull sees only
     * activities started after that call.
     */
    private static String startedClass(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Each release row does what its label says: 我的项目 and 我的资金 open their lists, 我的活动 is not open. */
    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void releaseRowsOpenWhatTheySay() {
        MainActivity main = TestSupport.login("13800000008", "123456");
        // Row 0 of the Me menu opens the release screen.
        Activity release = MeHelp.row(main, MeHelp.meTab(main), 0);
        click(release, 0);
        Activity projects = TestSupport.next(release);
        assertTrue(projects instanceof MeProjectActivity);
        // The list must show the title of a project stored for userId 8.
        String title = MeHelp.server(s -> String.valueOf(s.find("projects", "userId", 8).get("title")));
        TestSupport.waitFor(() -> MeHelp.rows((ListView) projects.findViewById(R.id.p_list_view)).contains(title));

        click(release, 1);
        // Row 1 shows a not-open toast and starts nothing.
        assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(release).getNextStartedActivity());
        click(release, 2);
        assertEquals(MeFoundActivity.class.getName(), startedClass(release));
    }

    /** A bulletin downloaded on its government's page is listed under 更多 → downloads, opens there and swipes away. */
    @Test
    public void downloadedBulletinOpensAndSwipeDeletesIt() {
        MainActivity main = TestSupport.login("13900600600", "123456");
        Activity bulletins = DetailsPagesTest.bulletins();
        // Downloads the bulletin shown in the list's second child; its title is then read from the
        // store entry with id 10.
        File file = DetailsPagesTest.download(((ListView) bulletins.findViewById(R.id.p_list_view)).getChildAt(1));
        String title = MeHelp.server(s -> String.valueOf(s.find("bulletins", "id", 10).get("title")));
        MeFragment me = MeHelp.meTab(main);
        // Row 5 of the Me menu opens more, and its third row opens the downloads list.
        Activity more = MeHelp.row(main, me, 5);
        click(more, 2);
        Activity files = TestSupport.next(more);
        ListView list = (ListView) files.findViewById(R.id.swip_menu_list_view);
        assertTrue(MeHelp.rows(list).contains(title));
        list.performItemClick(list, 0, 0);
        assertEquals(AreaExplainActivity.class.getName(), startedClass(files));
        // contentStr is a static field of AreaExplainActivity, so it is read without building that
        // screen.
        assertTrue(AreaExplainActivity.contentStr.contains("招商引资政策"));

        // Menu item 0 on row 0 deletes the entry: the adapter becomes empty and the file leaves
        // the disk.
        MeHelp.swipeItem(list, 0, 0);
        assertEquals(0, list.getAdapter().getCount());
        assertFalse(file.exists());
    }

    /** Settings open their screens; log-out clears the user, so the app then asks to log in. */
    @Test
    public void settingsAndLogOut() {
        MainActivity main = TestSupport.login("13900600607", "123456");
        MeFragment me = MeHelp.meTab(main);
        // Row 7 of the Me menu opens settings, and its rows 0, 3 and 4 open the password, about
        // and agreement screens.
        Activity settings = MeHelp.row(main, me, 7);
        click(settings, 0);
        assertEquals(FindPassActivity.class.getName(), startedClass(settings));
        click(settings, 3);
        assertEquals(AboutWeActivity.class.getName(), startedClass(settings));
        click(settings, 4);
        Activity agreement = TestSupport.next(settings);
        assertTrue(agreement instanceof UserAgreementActivity && TestSupport.shows(agreement, "用户协议"));

        // Row 7 asks for confirmation, and the positive button logs out.
        click(settings, 7);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The login screen may start later than the click, so the test waits until an intent is
        // queued before reading it.
        TestSupport.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), startedClass(settings));
        assertNull(UserManager.getInstance().getToken());
        // With no token, the Me menu's row 1 shows a login prompt and starts nothing.
        MeHelp.clickRow(me, 1);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
