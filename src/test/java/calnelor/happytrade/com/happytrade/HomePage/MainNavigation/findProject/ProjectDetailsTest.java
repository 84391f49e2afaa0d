/*
 * Robolectric tests for the project details screen, each run logged in as one account and ending
 * with every screen closed. The details helper opens a project by id and waits for the list header
 * that marks the details as loaded. The shared FindHelp flows cover following and commenting. The
 * tests here check the shown fields, comment paging, the recommend dialog's phone check, and
 * sharing. Holding the store's lock keeps the server from replying, so the share tap can be tried
 * on a screen still waiting for its details.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject;

import static calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.FindHelp.*;
import static calnelor.happytrade.com.happytrade.TestSupport.pull;
import static calnelor.happytrade.com.happytrade.TestSupport.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.TestSupport;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.PersongeActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.ProjectDetailsActivity;
import tradehub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProjectDetailsTest {
    @Before
    public void logIn() {
        TestSupport.login("13800000001", "123456");
    }

    private static ProjectDetailsActivity details(String id) {
        ProjectDetailsActivity a = open(ProjectDetailsActivity.class, ProjectDetailsActivity.PROJECT_ID, id);
        // The header is present only once the project's details have arrived.
        TestSupport.waitFor(() -> list(a).getHeaderViewsCount() > 0);
        return a;
    }

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void showsProjectAndPagesCommentsAlsoAfterPosting() {
        ProjectDetailsActivity a = details("1");
        String shown = texts(a);
        // The texts are matched as shown, labels included, so a change to a label's wording breaks
        // this check.
        assertTrue(shown, shown.contains("城市道路改造工程1号项目|") && shown.contains("行业方向：市政基建")
                && shown.contains("项目地区：重庆-重庆-渝中区") && shown.contains("投资金额：30万") && shown.contains("张伟"));
        // Project 1 shows a full first page of ten comments.
        assertEquals(10, rows(a));
        list(a).setSelection(list(a).getCount() - 1);
        // Pulls repeat until the reply lands. The second page adds two comments, giving 12.
        TestSupport.waitFor(() -> { pull(a, true); return rows(a) == 12; });
        assertTrue(texts(a).contains("项目评论1|"));
        // Posting reloads the comments on return, after which paging must still reach them all: 12
        // + 1 new = 13 rows.
        comment(a, "再读一遍");
        TestSupport.waitFor(() -> { pull(a, true); return rows(a) == 13; });
    }

    @Test
    public void followAndUnfollowAreStored() {
        followRoundTrip(() -> details("3"));
    }

    @Test
    public void commentIsStoredAndListedEmptyIsRefused() {
        // A fresh project is used so the new comment is the only one that can match.
        comment(details("4"), "值得投资");
    }

    @Test
    public void recommendKeepsThePhoneRule() {
        ProjectDetailsActivity a = details("5");
        a.findViewById(R.id.recommend).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.name)).setText("李四");
        ((EditText) d.findViewById(R.id.contact_way)).setText("15412345678");
        // The first number is refused by the screen's phone check, and the dialog stays open for
        // another try.
        d.findViewById(R.id.ok).performClick();
        waitToast("联系方式格式错误");
        ((EditText) d.findViewById(R.id.contact_way)).setText("18912345678");
        d.findViewById(R.id.ok).performClick();
        waitToast("引荐成功");
        // A successful recommendation closes the dialog.
        assertFalse(d.isShowing());
        // Projects are stored with type "1", and only the accepted number is saved.
        assertEquals(1, rowsOf("recommends", r -> "5".equals(r.get("resId")) && "1".equals(r.get("type"))
                && "18912345678".equals(r.get("mobile"))).size());
    }

    @Test
    public void sharesTitleAndOpensPublisher() {
        ProjectDetailsActivity a = details("1");
        a.findViewById(R.id.share).performClick();
        assertEquals("城市道路改造工程1号项目", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The view at adapter position 1 is built fresh and clicked. For project 1 it opens the
        // personal publisher screen.
        list(a).getAdapter().getView(1, null, list(a)).performClick();
        assertEquals(PersongeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Share tapped before the details have arrived (the server held) does nothing.
        synchronized (StubServer.running().store()) {
            // Holding the store's lock keeps the new screen waiting for its details. The tap must
            // not throw.
            open(ProjectDetailsActivity.class, ProjectDetailsActivity.PROJECT_ID, "1").findViewById(R.id.share).performClick();
        }
    }
}
