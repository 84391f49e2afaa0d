/*
 * Login screen that takes either an account and password or a QQ authorization and hands them to
 * the shared HttpUtil instance. The reply handlers are set on that instance in initView, during
 * onCreate, before any click can send a request. Both reply paths turn the body into a String and
 * give it to a resolver. When the resolver returns true, loginSuccess saves the user, sets the
 * logged-in flag, opens MainActivity and closes this screen. When it returns false, the body's
 * "msg" field is shown as a toast. The error callbacks leave the screen unchanged.
 */
package calnelor.happytrade.com.happytrade.registerLogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;
import calnelor.happytrade.com.happytrade.Util.SharedPreferencesMy;

/**
 * 登录页面
 */
public class LoginActivity extends Activity implements View.OnClickListener {
    private EditText account;
    private EditText password;
    private HttpUtil httpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_login);
        initView();
    }

    private void initView() {
        account = (EditText) findViewById(R.id.login_account);
        password = (EditText) findViewById(R.id.login_password);
        findViewById(R.id.login_bn).setOnClickListener(this);
        findViewById(R.id.to_register_tv).setOnClickListener(this);
        findViewById(R.id.to_find_pass_tv).setOnClickListener(this);
        findViewById(R.id.login_third_party_tv).setOnClickListener(this);

        httpUtil = HttpUtil.getInstance();
        httpUtil.setOnLoginJsonChange(new HttpUtil.OnLoginJsonChange() {
            @Override
            public void setResult(byte[] response) {
                // On Android, new String(byte[]) decodes with the platform default charset, UTF-8.
                // The same text is kept so that showMsg can read "msg" from it if resolving fails.
                String str = new String(response);
                if (new UserMessageJsonResolve(str, LoginActivity.this).resolve()) {
                    loginSuccess();
                } else {
                    showMsg(str);
                }
            }

            @Override
            public void error(byte[] errorResponse) {
            }
        });
        httpUtil.setOnThirdLoginJsonChange(new HttpUtil.OnThirdLoginJsonChange() {
            @Override
            public void setResult(byte[] response) {
                String str = new String(response);
                // Third-party replies go through their own resolver, but they end the same way as
                // a password login.
                if (new UserMessageJsonResolveThirdParty(str, LoginActivity.this).resolve()) {
                    loginSuccess();
                } else {
                    showMsg(str);
                }
            }

            @Override
            public void error(byte[] errorResponse) {
            }
        });
    }

    /**
     * 第三方登录：平台授权后由服务器查找或创建用户
     */
    private void loginThirdParty() {
        // The SDK is initialized before getPlatform looks up the platform by its name.
        ShareSDK.initSDK(this);
        Platform platform = ShareSDK.getPlatform("QQ");
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // Runs after QQ authorization succeeds. The platform's stored icon, user name,
                // platform name and user id are sent to the server, and the reply arrives in the
                // OnThirdLoginJsonChange handler set in initView.
                httpUtil.loginThirdParty(platform.getDb().getUserIcon(), platform.getDb().getUserName(),
                        platform.getName(), platform.getDb().getUserId());
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        // A null account asks for the authorizing user's own profile. The outcome comes back
        // through the listener above, not through a return value.
        platform.showUser(null);
    }

    /**
     * 保存用户，进入主页面
     */
    private void loginSuccess() {
        // The user is saved before the logged-in flag is set. commit writes the flag
        // synchronously, so it is stored before MainActivity starts. finish removes the login
        // screen, so Back does not return to it.
        UserManager.getInstance().savaAtRom();
        SharedPreferencesMy.sharedPreferences.edit().putBoolean(SharedPreferencesMy.IS_ALREADY_LOGIN, true).commit();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void showMsg(String str) {
        try {
            // optString returns "" when "msg" is absent. A body that is not JSON only prints the
            // stack trace and shows no toast.
            Toast.makeText(this, "" + new JSONObject(str).optString("msg"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_bn:
                // Only the account is trimmed. Spaces in the password are sent as typed, so a
                // password of only spaces passes the empty check.
                String accountStr = account.getText().toString().trim();
                String passwordStr = password.getText().toString();
                if (accountStr.equals("") || passwordStr.equals("")) {
                    Toast.makeText(this, "请输入账号和密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                httpUtil.login(accountStr, passwordStr);
                break;
            case R.id.to_register_tv:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.to_find_pass_tv:
                startActivity(new Intent(this, FindPassActivity.class));
                break;
            case R.id.login_third_party_tv:
                loginThirdParty();
                break;
        }
    }
}
