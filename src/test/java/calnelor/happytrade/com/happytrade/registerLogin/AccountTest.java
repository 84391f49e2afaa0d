/*
 * Tests registration, login, kept login, third-party login and password reset through the real
 * screens against the stub server, reading SMS codes from its authCodes table via smsCode. PHONE
 * hands out new numbers from a counter, so each registration in a run uses a phone not used
 * before, while 13800000001 serves as the existing account. register fills the register screen and
 * submits without waiting, so each caller checks the toast it expects.
 */
package calnelor.happytrade.com.happytrade.registerLogin;

import static calnelor.happytrade.com.happytrade.TestSupport.type;
import static calnelor.happytrade.com.happytrade.TestSupport.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicLong;

import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.TestSupport;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.SharedPreferencesMy;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Shared by all tests in the JVM; incrementAndGet makes the first number 13900000101, and get
     * reuses the last one without moving on.
     */
    public static final AtomicLong PHONE = new AtomicLong(13900000100L);

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static Activity open(Activity from, int id) {
        click(from, id);
        return TestSupport.next(from);
    }

    /** Registers the phone through the register screen; returns that screen. */
    public static Activity register(String phone, String password) {
        // Starts the app, then follows the login screen's register link.
        Activity register = open(TestSupport.launch(), R.id.to_register_tv);
        type(register, R.id.telephone, phone);
        click(register, R.id.get_auth_code);
        // The code request is answered by the stub server, so this waits until it has stored a
        // code for this phone before typing it in.
        TestSupport.waitFor(() -> TestSupport.smsCode(phone) != null);
        type(register, R.id.auth_code, TestSupport.smsCode(phone));
        type(register, R.id.pass, password);
        ((CheckBox) register.findViewById(R.id.chexk_box)).setChecked(true);
        // registerThenLogIn expects user type 2 after a registration made this way.
        click(register, R.id.tv_enterprise);
        click(register, R.id.registe);
        return register;
    }

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void registerThenLogIn() {
        String phone = "" + PHONE.incrementAndGet();
        register(phone, "pw1234");
        waitToast("注册成功");

        MainActivity main = TestSupport.login(phone, "pw1234");
        assertTrue(main != null);
        // 2 is the user type the enterprise registration leads to.
        assertEquals(2, UserManager.getInstance().getUserType());
        assertTrue(SharedPreferencesMy.sharedPreferences.getBoolean(SharedPreferencesMy.IS_ALREADY_LOGIN, false));
    }

    @Test
    public void registerRefusesWrongCodeDuplicatePhoneAndBadInput() {
        // 13800000001 already exists, so registration is refused as a duplicate.
        Activity register = register("13800000001", "x");
        waitToast("该手机号已注册");

        // A new, unused phone gets past the duplicate check, so the wrong code "000000x" is what
        // fails.
        type(register, R.id.auth_code, "000000x");
        type(register, R.id.telephone, "" + PHONE.incrementAndGet());
        click(register, R.id.registe);
        waitToast("验证码错误");

        type(register, R.id.telephone, "15412345678");
        click(register, R.id.registe);
        // The 154 prefix is refused on the device without a server reply, so the toast is read at
        // once with no waiting.
        assertEquals("手机号输入不合法", ShadowToast.getTextOfLatestToast());
        // A 177 number passes the local check and reaches the server, which again rejects the
        // wrong code.
        type(register, R.id.telephone, "17712345678");
        click(register, R.id.registe);
        waitToast("验证码错误");

        // Reuses the last counter number, so only the unchecked agreement can fail, and that is
        // also checked at once.
        type(register, R.id.telephone, "" + PHONE.get());
        ((CheckBox) register.findViewById(R.id.chexk_box)).setChecked(false);
        click(register, R.id.registe);
        assertEquals("请同意协议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginIsKeptForTheNextLaunch() {
        TestSupport.login("13800000001", "123456");
        // Clearing the in-memory token makes the next launch restore the session from what the
        // login stored.
        UserManager.getInstance().setToken(null);

        Activity next = TestSupport.launch();
        assertTrue(next instanceof MainActivity);
        // 1 is the user id of account 13800000001 in the stub store.
        assertEquals(1, UserManager.getInstance().getUserid());
        assertTrue(UserManager.getInstance().getToken().length() > 0);
    }

    @Test
    public void wrongPasswordIsRefused() {
        Activity login = TestSupport.launch();
        type(login, R.id.login_account, "13800000001");
        type(login, R.id.login_password, "wrong");
        click(login, R.id.login_bn);
        waitToast("账号或密码错误");
        // A refused login must not start any screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void thirdPartyLogin() {
        // The property gets a new counter value each run and is cleared in finally, so later tests
        // do not see it.
        System.setProperty("sharesdk.user.id", "qq-" + PHONE.incrementAndGet());
        try {
            Activity login = TestSupport.launch();
            click(login, R.id.login_third_party_tv);
            TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
            assertTrue(TestSupport.next(login) instanceof MainActivity);
            assertTrue(UserManager.getInstance().getUserid() > 0);
        } finally {
            System.clearProperty("sharesdk.user.id");
        }
    }

    @Test
    public void findAndResetPassword() {
        String phone = "" + PHONE.incrementAndGet();
        register(phone, "old123");
        waitToast("注册成功");

        Activity find = open(TestSupport.launch(), R.id.to_find_pass_tv);
        type(find, R.id.phone, phone);
        // The code stored at registration; waiting until it changes shows that the new request
        // stored a fresh code.
        String code = TestSupport.smsCode(phone);
        click(find, R.id.get_auth_code);
        TestSupport.waitFor(() -> !code.equals(TestSupport.smsCode(phone)));
        type(find, R.id.auth_code, TestSupport.smsCode(phone));
        Activity reset = open(find, R.id.next);

        type(reset, R.id.input, "new123");
        type(reset, R.id.re_inout, "new124");
        click(reset, R.id.ok);
        // Different passwords are refused at once, before any request is made.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        type(reset, R.id.re_inout, "new123");
        click(reset, R.id.ok);
        waitToast("密码重置成功");
        // After a successful reset, the screen opens the login screen.
        assertTrue(TestSupport.next(reset) instanceof LoginActivity);

        Activity login = TestSupport.launch();
        type(login, R.id.login_account, phone);
        type(login, R.id.login_password, "old123");
        click(login, R.id.login_bn);
        // The old password must no longer work, while the new one logs in.
        waitToast("账号或密码错误");
        assertTrue(TestSupport.login(phone, "new123") != null);
    }
}
