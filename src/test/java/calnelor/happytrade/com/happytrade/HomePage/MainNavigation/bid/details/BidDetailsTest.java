/*
 * Opens one bid's details by searching the list for its exact title and tapping the single match.
 * The tests then check that screen's fields, its description web page, paging of comments,
 * following, posting through the publish screen, calling and sharing. Follow and comment counts
 * are read from the stub server's store through rowsOf. Assertions therefore compare the screen
 * against stored data instead of fixed totals that other tests could change.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.bid.details;

import static calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.FindHelp.*;
import static calnelor.happytrade.com.happytrade.TestSupport.pull;
import static calnelor.happytrade.com.happytrade.TestSupport.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;


import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.bid.BidActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.TestSupport;
import tradehub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BidDetailsTest {
    private Activity details;

    @Before
    public void openBidOne() {
        TestSupport.login("13800000001", "123456");
        BidActivity bid = open(BidActivity.class, null, null);
        TestSupport.waitFor(() -> rows(bid) == 10);
        ((AutoCompleteTextView) bid.findViewById(R.id.auto_complete_text_view)).setText("工程建设招标项目1");
        TestSupport.waitFor(() -> rows(bid) == 1);
        list(bid).performItemClick(null, 0, 0);
        details = TestSupport.next(bid);
        // Five adapter rows before any paging; row 3 holds the description WebView checked in the
        // first test.
        TestSupport.waitFor(() -> rows(details) == 5);
    }

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void showsBidAndPagesCommentsWithoutRepeats() {
        String t = texts(details);
        for (String s : new String[]{"工程建设招标项目1|", "重庆市渝中区人民政府|", "行业方向：工程建设|", "发布时间：2026-12-01|", "项目地区：重庆|"}) {
            assertTrue(t, t.contains(s));
        }
        WebView web = (WebView) list(details).getAdapter().getView(3, null, list(details)).findViewById(R.id.webView);
        assertEquals("http://www.tradehub.example/bidDescription_app_bid.htm?BidId=1", shadowOf(web).getLastLoadedUrl());
        // The expected total comes from the store. One pull-up must reach it, and a second must
        // only show the toast and leave the count unchanged, which shows no row was added twice.
        int all = bidOneComments();
        pull(details, true);
        TestSupport.waitFor(() -> rows(details) == all);
        assertTrue(texts(details).contains("招标评论1|"));
        pull(details, true);
        waitToast("无更多评论");
        assertEquals(all, rows(details));
    }

    @Test
    public void followsAndUnfollows() {
        details.findViewById(R.id.attention).performClick();
        TestSupport.waitFor(() -> icon(details, R.id.attention) == R.drawable.ayiguanzhu);
        // Following is checked both by the icon resource and in the store, matched on resource
        // type and id: one row after following, none after unfollowing.
        assertEquals(1, rowsOf("follows", f -> "bid".equals(f.get("resType")) && "1".equals(f.get("resId"))).size());
        details.findViewById(R.id.attention).performClick();
        TestSupport.waitFor(() -> icon(details, R.id.attention) == R.drawable.aguanzhu);
        assertEquals(0, rowsOf("follows", f -> "bid".equals(f.get("resType")) && "1".equals(f.get("resId"))).size());
    }

    @Test
    public void commentIsStoredAndShownEmptyIsRefused() {
        int before = bidOneComments();
        details.findViewById(R.id.comment).performClick();
        Intent request = shadowOf(details).peekNextStartedActivity();
        Activity publish = TestSupport.next(details);
        // Publishing while the text box is still empty must give the failure toast before the real
        // text is entered and sent.
        publish.findViewById(R.id.publish_tv).performClick();
        waitToast("发表评论失败");
        ((EditText) publish.findViewById(R.id.et)).setText("标书何时截止");
        publish.findViewById(R.id.publish_tv).performClick();
        waitToast("发表评论成功");
        assertTrue(publish.isFinishing());
        // Only the result code is handed back, with a null Intent. That is enough for the details
        // screen to reload back to five rows with the new comment among them.
        shadowOf(details).receiveResult(request, shadowOf(publish).getResultCode(), null);
        TestSupport.waitFor(() -> rows(details) == 5 && texts(details).contains("标书何时截止"));
        assertEquals(before + 1, bidOneComments());
    }

    /**
     * Counts the stored comments for bid 1 only, matching both resource type and id.
     */
    private static int bidOneComments() {
        return rowsOf("comments", c -> "bid".equals(c.get("resType")) && "1".equals(c.get("resId"))).size();
    }

    @Test
    public void callsThePhoneAndShares() {
        details.findViewById(R.id.recommend).performClick();
        // getNextStartedActivity takes the call Intent off the queue, so the later null check on
        // the early screen is not fooled by it.
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:023-60000001", call.getDataString());
        details.findViewById(R.id.share).performClick();
        assertEquals("工程建设招标项目1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Share and call tapped before the details have arrived (the server held) do nothing.
        synchronized (StubServer.running().store()) {
            Activity early = TestSupport.start(details.getClass(), details.getIntent());
            early.findViewById(R.id.share).performClick();
            early.findViewById(R.id.recommend).performClick();
            assertNull(shadowOf(early).getNextStartedActivity());
        }
    }
}
