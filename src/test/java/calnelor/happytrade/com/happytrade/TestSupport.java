package calnelor.happytrade.com.happytrade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import calnelor.happytrade.com.happytrade.registerLogin.LauncherActivity;
import tradehub.server.StubServer;

/** Starts the app as a user would, against the replacement server of stubs/server. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void startServer() {
        StubServer.ensureStarted();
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
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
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
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
