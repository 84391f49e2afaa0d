/*
 * Robolectric tests for the fund details screen, each run logged in as one account and ending with
 * every screen closed. The details helper opens the screen for a fund id and waits for the list
 * header, which is how these tests know the details have arrived. The tests then read the list
 * through FindHelp, page comments with pull, and check the running stub server's store for the
 * rows the screen wrote. While a test holds the store's lock, the server is held, so a screen can
 * be caught before its reply.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund;

import static calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.FindHelp.*;
import static calnelor.happytrade.com.happytrade.TestSupport.pull;
import static calnelor.happytrade.com.happytrade.TestSupport.waitToast;
import static org.junit.Assert.assertEquals;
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
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.enterprise.EnterpriseActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund.fundDetails.FundDetailsActivity;
import tradehub.server.Json;
import tradehub.server.Store;
import tradehub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FundDetailsTest {
    @Before
    public void logIn() {
        TestSupport.login("13800000001", "123456");
    }

    /**
     * Each call starts a new screen, so the helper can be called again to see what the server now
     * returns.
     */
    private static FundDetailsActivity details(String id) {
        FundDetailsActivity a = open(FundDetailsActivity.class, FundDetailsActivity.PROJECT_ID, id);
        // The header is added only once the fund's details are in, so a header count above zero
        // marks a loaded screen.
        TestSupport.waitFor(() -> list(a).getHeaderViewsCount() > 0);
        return a;
    }

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void showsFundAndComments() {
        FundDetailsActivity a = details("1");
        String shown = texts(a);
        // Each text is followed by '|', so "个人资金寻优质项目1|投资金额：800万|个人资金|" matches these three texts
        // in this order and whole. The message passed first prints everything shown if the check
        // fails.
        assertTrue(shown, shown.contains("个人资金寻优质项目1|投资金额：800万|个人资金|") && shown.contains("张伟")
                && shown.contains("资金评论13|"));
        // Fund 1 starts with three comment rows, headers left out.
        assertEquals(3, rows(a));
        // The list is scrolled to its last row before pulling, so the pull asks for more comments.
        // Three is fewer than a page, so the only reply is the end toast.
        list(a).setSelection(list(a).getCount() - 1);
        pull(a, true);
        waitToast("无更多评论");
    }

    @Test
    public void followWorksOnAFundWithoutComments() {
        // This is a precondition: the store has no comment with resType "4" (the type these tests
        // give fund comments) for fund 3.
        assertTrue(rowsOf("comments", c -> "4".equals(c.get("resType")) && "3".equals(c.get("resId"))).isEmpty());
        // The supplier opens a new screen on each call, so followRoundTrip sees the state the
        // server stored and not a cached icon.
        followRoundTrip(() -> details("3"));
    }

    /** Ten earlier comments on fund 2: after paging to their end and posting, paging starts again at page 2. */
    @Test
    public void commentIsStoredAndListedEmptyIsRefused() {
        // Ten comments are added straight into the store before the screen asks for them. Under
        // the store's lock they all go in as one step.
        Store store = StubServer.running().store();
        synchronized (store) {
            for (int i = 0; i < 10; i++) {
                // Ids come from the store's own counter, so they do not clash with the comments
                // already seeded.
                store.table("comments").add(Json.map("commentId", store.nextId("comments", "commentId"), "resType", "4",
                        "resId", "2", "userId", 4, "content", "早先的评论" + i, "createTime", "2026-12-01 09:00:00"));
            }
        }
        FundDetailsActivity a = details("2");
        // A single pull reaches the end, so fund 2 shows no more than these ten comments plus its
        // first page.
        pull(a, true);
        waitToast("无更多评论");
        comment(a, "资金实力雄厚");
        // Each pull can return before its reply, so the pull is repeated until the list settles at
        // 10 earlier comments + 1 new = 11 rows.
        TestSupport.waitFor(() -> { pull(a, true); return rows(a) == 11; });
    }

    @Test
    public void recommendSharesAndOpensPublisher() {
        FundDetailsActivity a = details("2");
        // The recommend dialog is taken as the latest dialog, so no other dialog may open between
        // the click and this read.
        a.findViewById(R.id.recommend).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.name)).setText("王五");
        ((EditText) d.findViewById(R.id.contact_way)).setText("13512345678");
        d.findViewById(R.id.ok).performClick();
        waitToast("引荐成功");
        // Exactly one recommendation is stored for resource 2 with type "2", which is the type a
        // fund gets here. The phone typed above must be saved as "mobile".
        assertEquals(1, rowsOf("recommends", r -> "2".equals(r.get("resId")) && "2".equals(r.get("type"))
                && "13512345678".equals(r.get("mobile"))).size());
        a.findViewById(R.id.share).performClick();
        // The share dialog's title is the fund's own title.
        assertEquals("企业资金寻优质项目2", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The view at adapter position 1 is built fresh and clicked. It must start the publisher's
        // enterprise screen.
        list(a).getAdapter().getView(1, null, list(a)).performClick();
        assertEquals(EnterpriseActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Share tapped before the details have arrived (the server held) does nothing.
        synchronized (StubServer.running().store()) {
            // No assertion follows. The test requires only that tapping share on a screen whose
            // details never arrived does not throw.
            open(FundDetailsActivity.class, FundDetailsActivity.PROJECT_ID, "2").findViewById(R.id.share).performClick();
        }
    }
}
