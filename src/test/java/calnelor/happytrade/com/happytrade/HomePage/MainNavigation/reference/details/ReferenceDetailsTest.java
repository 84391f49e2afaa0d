/*
 * Drives the reference detail screen for reference 1 against the stub server. Each test logs in,
 * opens the screen and waits for its first rows, then checks the header and paged comments,
 * posting a comment with the Enter key, the like and follow toggles, and sharing. The server's
 * tables are read back through rowsOf filters on resource type "6" and id "1", so each assertion
 * compares what the screen shows with what the store holds. Screens opened during a test are
 * closed after it.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.reference.details;

import static calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.FindHelp.*;
import static calnelor.happytrade.com.happytrade.TestSupport.pull;
import static calnelor.happytrade.com.happytrade.TestSupport.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;


import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.TestSupport;
import tradehub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReferenceDetailsTest {
    private ReferenceDetailsActivity details;

    @Before
    public void openReferenceOne() {
        TestSupport.login("13800000001", "123456");
        details = open(ReferenceDetailsActivity.class, ReferenceDetailsActivity.INTENT_PROJECT_ID, "1");
        // Five rows is the count after the first load, and later checks take that count as their
        // starting point.
        TestSupport.waitFor(() -> rows(details) == 5);
    }

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void showsReferenceAndPagesComments() {
        assertTrue(texts(details).startsWith("政商参考第1期：营商环境政策解读|2026-12-01 09:00:00|"));
        // Row 1 of the list is a WebView whose last loaded URL must carry the reference id.
        assertEquals("http://www.tradehub.example/havingDescription_app_having.htm?id=1",
                shadowOf((WebView) list(details).getAdapter().getView(1, null, list(details))).getLastLoadedUrl());
        // This is the number of stored comments on reference 1, and one load-more pull is expected
        // to grow the list to exactly this many rows.
        int all = comments();
        pull(details, true);
        TestSupport.waitFor(() -> rows(details) == all);
        // A second load-more past the end must show the no-more toast and leave the row count as
        // it was.
        pull(details, true);
        waitToast("无更多评论");
        assertEquals(all, rows(details));
    }

    @Test
    public void commentsOnEnterBlankIsNotSent() {
        int before = comments();
        EditText et = (EditText) details.findViewById(R.id.input_comment_et);
        // With only spaces, pressing Enter must neither send the text nor clear it, and the
        // unchanged field shows this.
        et.setText("   ");
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("   ", et.getText().toString());
        et.setText("政策很及时");
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitToast("评论成功");
        // After a successful post the list holds five rows, not six, and the new comment is among
        // them.
        TestSupport.waitFor(() -> rows(details) == 5 && texts(details).contains("政策很及时"));
        // The store gained exactly one comment, so the blank attempt added none.
        assertEquals(before + 1, comments());
    }

    @Test
    public void likeAndFollowIconsFollowTheStoredState() {
        // One click on each icon sets them to dz and sc.
        details.findViewById(R.id.praise).performClick();
        details.findViewById(R.id.attention).performClick();
        TestSupport.waitFor(() -> icon(details, R.id.praise) == R.drawable.dz && icon(details, R.id.attention) == R.drawable.sc);
        // A second screen for the same reference must read the stored state and show the same
        // icons.
        ReferenceDetailsActivity again = open(ReferenceDetailsActivity.class, ReferenceDetailsActivity.INTENT_PROJECT_ID, "1");
        TestSupport.waitFor(() -> icon(again, R.id.praise) == R.drawable.dz && icon(again, R.id.attention) == R.drawable.sc);
        again.findViewById(R.id.praise).performClick();
        again.findViewById(R.id.attention).performClick();
        // Clicking both again switches them back. The assertion that follows then needs user 1 to
        // have no praise or follow rows left for the reference.
        TestSupport.waitFor(() -> icon(again, R.id.praise) == R.drawable.dzhei && icon(again, R.id.attention) == R.drawable.schei);
        assertEquals(0, mine("praises") + mine("follows"));
    }

    @Test
    public void shares() {
        details.findViewById(R.id.share).performClick();
        // The share dialog's title is the reference title.
        assertEquals("政商参考第1期：营商环境政策解读", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Share tapped before the details have arrived (the server held) does nothing.
        synchronized (StubServer.running().store()) {
            open(ReferenceDetailsActivity.class, ReferenceDetailsActivity.INTENT_PROJECT_ID, "1").findViewById(R.id.share).performClick();
        }
    }

    private static int mine(String table) {
        // resId and userId pass through String.valueOf, so a stored number and a stored string
        // both match "1".
        return rowsOf(table, r -> "6".equals(r.get("resType")) && "1".equals(String.valueOf(r.get("resId")))
                && "1".equals(String.valueOf(r.get("userId")))).size();
    }

    private static int comments() {
        // This counts comments on reference 1 from every user. resId is compared directly here, so
        // only the string "1" matches.
        return rowsOf("comments", c -> "6".equals(c.get("resType")) && "1".equals(c.get("resId"))).size();
    }
}
