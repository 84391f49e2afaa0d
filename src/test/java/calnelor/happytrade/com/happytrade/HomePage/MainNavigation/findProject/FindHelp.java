/*
 * Static helpers shared by the list and details screen tests. They find a screen's list by one id,
 * read its rows by building every adapter view, and query the running stub server's store. They
 * also start screens with at most one string extra, and drive the follow, comment and quick-typing
 * flows. The flows poll the UI or the HTTP client's thread pool through TestSupport.waitFor rather
 * than assuming a reply has arrived.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject;

import static calnelor.happytrade.com.happytrade.TestSupport.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Predicate;
import java.util.function.Supplier;

import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.TestSupport;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;
import tradehub.server.StubServer;

/** Gestures and reads shared by the tests of the home navigation's list screens. */
public final class FindHelp {
    /**
     * Holds only static members, so it is never instantiated.
     */
    private FindHelp() {
    }

    public static ListView list(Activity a) {
        // Every screen these helpers serve keeps its list under p_list_view, and the cast expects
        // a ListView there.
        return (ListView) a.findViewById(R.id.p_list_view);
    }

    /** Rows of the screen's list, headers left out. */
    public static int rows(Activity a) {
        ListView lv = list(a);
        // getCount includes header views. For example, one header and three comments give a count
        // of 4, so rows returns 3.
        return lv.getCount() - lv.getHeaderViewsCount();
    }

    /** All the text the list's headers and rows show. */
    public static String texts(Activity a) {
        ListView lv = list(a);
        StringBuilder sb = new StringBuilder();
        // Positions are walked through the adapter rather than the on-screen children, so rows
        // scrolled out of view are read too. Each view is built new, with no view to reuse.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            collect(lv.getAdapter().getView(i, null, lv), sb);
        }
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            // EditText and Button are TextViews too, so their text is included. The trailing '|'
            // lets callers match a whole text as "text|".
            sb.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    public static int icon(Activity a, int id) {
        // This reads the resource id Robolectric records for the drawable, so callers can compare
        // it with R.drawable constants. It works only for drawables that were set from a resource.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    public static List<Map<String, Object>> rowsOf(String table, Predicate<Map<String, Object>> test) {
        // This reads the live store of the running stub server, so it reflects whatever the
        // screens have already written.
        return StubServer.running().store().where(table, test);
    }

    /** Starts the screen with the one string extra its caller puts (none when key is null). */
    public static <T extends Activity> T open(Class<T> cls, String key, String value) {
        // The component is set by package and class name, giving an explicit intent for the
        // screen.
        Intent intent = new Intent().setClassName("calnelor.happytrade.com.happytrade", cls.getName());
        if (key != null) {
            Bundle bundle = new Bundle();
            bundle.putString(key, value);
            intent.putExtras(bundle);
        }
        // The one extra is put through a Bundle, so a null value is still put under the key.
        return TestSupport.start(cls, intent);
    }

    /** Follows from a details screen, sees it followed when reopened, unfollows, sees it unfollowed. */
    public static void followRoundTrip(Supplier<Activity> details) {
        Activity a = details.get();
        // The item must start unfollowed, or the first assertion fails.
        assertEquals(R.drawable.aguanzhu, icon(a, R.id.attention));
        a.findViewById(R.id.attention).performClick();
        // The icon changes only after the screen handles the follow, so the wait covers the
        // request's reply.
        TestSupport.waitFor(() -> icon(a, R.id.attention) == R.drawable.ayiguanzhu);
        // A second screen gets the state from the server, which proves the follow was stored.
        Activity again = details.get();
        assertEquals(R.drawable.ayiguanzhu, icon(again, R.id.attention));
        again.findViewById(R.id.attention).performClick();
        TestSupport.waitFor(() -> icon(again, R.id.attention) == R.drawable.aguanzhu);
        // A third screen checks that the unfollow was stored as well.
        assertEquals(R.drawable.aguanzhu, icon(details.get(), R.id.attention));
    }

    /** From a details screen: an empty comment is refused, a real one is stored and listed on return. */
    public static void comment(Activity a, String text) {
        a.findViewById(R.id.comment).performClick();
        // The request is peeked, not taken, and kept here so it can be answered by receiveResult
        // at the end.
        Intent request = shadowOf(a).peekNextStartedActivity();
        Activity publish = TestSupport.next(a);
        publish.findViewById(R.id.publish_tv).performClick();
        // With the box left empty, posting shows the failure toast and the publish screen stays
        // open.
        waitToast("评论失败");
        assertFalse(publish.isFinishing());
        ((EditText) publish.findViewById(R.id.et)).setText(text);
        publish.findViewById(R.id.publish_tv).performClick();
        waitToast("评论成功");
        // A real comment closes the publish screen after the success toast.
        assertTrue(publish.isFinishing());
        // Robolectric does not deliver the result between the two screens on its own, so the
        // result is handed back by hand. This triggers the details screen's reload.
        shadowOf(a).receiveResult(request, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        // The wait ends only when the new text is shown as a whole text.
        TestSupport.waitFor(() -> texts(a).contains(text + "|"));
    }

    /** Types each text into the search box before any reply is read, then reads all the replies. */
    public static void typeBeforeReplies(Activity a, String... texts) {
        // The HTTP client's pool is read as a ThreadPoolExecutor so its task counters can be
        // polled.
        ThreadPoolExecutor requests = (ThreadPoolExecutor) HttpUtil.getInstance().getClient().getThreadPool();
        // One request is expected per text typed. For example, with 5 tasks already done and two
        // texts, the wait is for 7.
        long done = requests.getCompletedTaskCount() + texts.length;
        // All texts are set before anything is awaited, so every request is sent before any reply
        // is handled.
        for (String text : texts) {
            ((EditText) a.findViewById(R.id.auto_complete_text_view)).setText(text);
        }
        // A count reached with a task still running could leave a reply unsent, so the pool must
        // also be idle.
        TestSupport.waitFor(() -> requests.getCompletedTaskCount() >= done && requests.getActiveCount() == 0);
        // Replies are posted to the main thread, and idling its looper runs them before the caller
        // reads the list.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
