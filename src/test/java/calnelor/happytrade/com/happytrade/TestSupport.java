package calnelor.happytrade.com.happytrade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.apache.http.client.protocol.RequestProxyAuthentication;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.NoopUserTokenHandler;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import calnelor.happytrade.com.happytrade.Util.HttpUtil;
import calnelor.happytrade.com.happytrade.registerLogin.LauncherActivity;
import tradehub.server.StubServer;

/** Starts the app as a user would, against the replacement server of stubs/server. */
public final class TestSupport {
    /** The screens opened through this class in the running test. */
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    private TestSupport() {
    }

    /**
     * Also keeps the app's client from reading other requests' connections. AsyncHttpClient runs
     * all its requests with one shared HttpContext, so HttpClient's user-token handler and its
     * proxy-authentication step can pick up another request's connection there just as that one is
     * released, and the request fails with "Connection has been shut down". Plain HTTP without a
     * proxy needs neither: the handler that reads no connection answers the same (no token).
     */
    public static void startServer() {
        StubServer.ensureStarted();
        DefaultHttpClient http = (DefaultHttpClient) HttpUtil.getInstance().getClient().getHttpClient();
        http.setUserTokenHandler(NoopUserTokenHandler.INSTANCE);
        http.removeRequestInterceptorByClass(RequestProxyAuthentication.class);
    }

    /** Runs the main looper (where the app's HTTP answers arrive) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the app at its launcher and returns the screen its timer opens. */
    public static Activity launch() {
        startServer();
        LauncherActivity launcher = start(LauncherActivity.class, null);
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        return next(launcher);
    }

    /** Logs in through the login screen; returns the MainActivity it opens. */
    public static MainActivity login(String account, String password) {
        Activity login = launch();
        ((EditText) login.findViewById(R.id.login_account)).setText(account);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_bn).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return (MainActivity) next(login);
    }

    /** Builds and resumes the Activity that the given one started last. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The SMS code the replacement server's gateway sent to the phone. */
    public static String smsCode(String phone) {
        java.util.Map<String, Object> row = StubServer.running().store().find("authCodes", "phone", phone);
        return row == null ? null : (String) row.get("code");
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return opened(Robolectric.buildActivity(cls, intent).setup()).get();
    }

    /** Keeps the screen, to be closed at the test's end. */
    public static <T extends Activity> ActivityController<T> opened(ActivityController<T> screen) {
        SCREENS.add(screen);
        return screen;
    }

    /**
     * Closes the screens that the test opened, newest first, as a test's end. Robolectric keeps
     * them open, so their timers and late replies would otherwise lay out their windows while the
     * next test is being set up, when there is no application yet.
     */
    public static void closeScreens() {
        for (int i = SCREENS.size() - 1; i >= 0; i--) {
            SCREENS.get(i).close();
        }
        SCREENS.clear();
    }

    /** The text of the TextView with the id under v (0: v itself). */
    public static String text(View v, int id) {
        return ((TextView) (id == 0 ? v : v.findViewById(id))).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Whether the view, or a row its adapter draws, shows a text containing the given one. */
    public static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof AdapterView && !(v instanceof ExpandableListView)) {
            return row((AdapterView<?>) v, text) >= 0;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** The first position whose row shows the text, or -1. */
    public static int row(AdapterView<?> list, String text) {
        Adapter a = list.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            if (shows(a.getView(i, null, list), text)) {
                return i;
            }
        }
        return -1;
    }

    public static void waitToast(String text) {
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A finger drag of dy pixels over the view (down, moves, up); a scroll view gets it itself. */
    public static void drag(View v, float dy) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, action, 10, 400 + dy * Math.min(i, 4) / 4, 0);
            if (v instanceof ScrollView) {
                v.onTouchEvent(e);
            } else {
                v.dispatchTouchEvent(e);
            }
        }
    }

    /** Pulls a pull-to-refresh layout down (refresh) or up (load more), its lists scrolled to that end. */
    public static void pull(View layout, boolean up) {
        selectEnd(layout, up);
        drag(layout, up ? -1000 : 1000);
    }

    /** Pulls the screen's p_layout. */
    public static void pull(Activity a, boolean up) {
        pull(a.findViewById(R.id.p_layout), up);
    }

    private static void selectEnd(View v, boolean last) {
        if (v instanceof ListView) {
            ((ListView) v).setSelection(last ? ((ListView) v).getCount() - 1 : 0);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                selectEnd(((ViewGroup) v).getChildAt(i), last);
            }
        }
    }
}
