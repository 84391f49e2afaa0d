/*
 * Password-recovery screen: the user enters a phone number, requests a verification code through
 * HttpUtil, then enters the code and moves on to ResetPassActivity carrying both values.
 * Requesting a code checks the number against a mobile-number pattern, disables the request button
 * and starts a TimerTask that counts down on the Timer's own thread. That task writes the
 * remaining seconds into the shared currentStr field and posts messages to a handler on the UI
 * thread, which shows the label and, when the count ends, restores the button text and re-enables
 * it.
 */
package calnelor.happytrade.com.happytrade.registerLogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

/**
 * 找回密码
 */
public class FindPassActivity extends Activity implements View.OnClickListener{
    /**
     * Bundle keys under which the code and phone number are handed to ResetPassActivity.
     */
    public static final String PHONE = "phone";
    public static final String AUTH_CODE = "auth_code";

    private static final int TIME_ = 60; // 倒计时秒数

    private EditText phone; // 手机号输入框
    private TextView getAuthCode; // 获取验证码
    private EditText authCode; // 验证码输入框
    private TextView next; // 下一步
    private RelativeLayout actionBarBack; // actionBar 返回图片

    /**
     * Created on the UI thread along with the activity, so its messages run there; what 1000 shows
     * the label from currentStr, what 1001 restores the button.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1000:
                    // Reads currentStr, which the timer thread writes just before sending this
                    // message.
                    getAuthCode.setText(currentStr);
                    break;
                case 1001:
                    getAuthCode.setText("获取验证码");
                    // Re-enables the button that getAuthCode disabled when the countdown began.
                    getAuthCode.setClickable(true);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private HttpUtil httpUtil;
    private Timer timer; // 倒计时计时器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pass);
        initView();
    }
    /**
     * 初始化试图
     */
    private void initView(){
        phone = (EditText) findViewById(R.id.phone);
        authCode = (EditText) findViewById(R.id.auth_code);

        getAuthCode = (TextView) findViewById(R.id.get_auth_code); // 获取验证码TextView
        getAuthCode.setOnClickListener(this);
        next = (TextView) findViewById(R.id.next); // 下一步TextView
        next.setOnClickListener(this);

        actionBarBack = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        actionBarBack.setOnClickListener(this);
        httpUtil = HttpUtil.getInstance();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.acbar_back_rl:
                finish(); // actionBar back点击事件
                break;
            case R.id.get_auth_code:
                getAuthCode(); // 获取验证码
                break;
            case R.id.next: // 下一步操作
                String authCodeStr = authCode.getText().toString();
                // After trimming, an inner space marks the code as malformed; leading or trailing
                // spaces pass and stay in the value handed on.
                if (authCodeStr.trim().contains(" ")){
                    Toast.makeText(this, "验证码格式错误", Toast.LENGTH_SHORT).show();
                    break;
                } else if (authCodeStr.trim().equals("")){
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                // 跳转到修改密码的页面
                Intent resetPassIntent = new Intent(this, ResetPassActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(AUTH_CODE, authCodeStr);
                // The phone field is read again here rather than reusing the number checked in
                // getAuthCode, so whatever the field holds now is passed on.
                bundle.putString(PHONE, phone.getText().toString());
                resetPassIntent.putExtras(bundle);
                startActivity(resetPassIntent);
                // Finishing removes this screen, so Back from the reset page does not return here.
                finish();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        String phoneStr = phone.getText().toString();
        // Blank input or inner spaces are rejected before the pattern check, with a different
        // message.
        if (phoneStr.trim().contains(" ") || phoneStr.trim().equals("")){
            Toast.makeText(this, "手机号输入不合法", Toast.LENGTH_SHORT).show();
            return;
        } else if (!isMobile(phoneStr)){
            Toast.makeText(FindPassActivity.this, "手机号格式不对", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled before the request so repeated taps send no more requests during the countdown;
        // message 1001 re-enables it.
        getAuthCode.setClickable(false); // 不可点击
        httpUtil.getAuthCode(phoneStr);
        // 开始计时
        timer = new Timer();
        // Delay 0 starts the whole countdown at once on the Timer's thread; the loop inside
        // TimeOut does the pacing.
        timer.schedule(new TimeOut(), 0);
    }

    /**
     * 以13、14、15（第三位不为4）、16-19开头，后接8位数字
     */
    public boolean isMobile(String mobile) {
        // Example: 15912345678 matches (15, then 9, then eight digits); 15412345678 fails because
        // the class [^4,\D] excludes 4, commas and non-digits.
        String regex = "^((13[0-9])|(14[0-9])|(15[^4,\\D])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(mobile);
        return matcher.matches();
    }


    /**
     * 倒计时,及 再此时间内不能点击发送验证按钮
     */
    private String currentStr;
    /**
     * Runs once per request: it sleeps a second before each update, so the first label, 60秒,
     * appears after one second and the last is 1秒.
     */
    private class TimeOut extends TimerTask{
        @Override
        public void run() {
            int time = TIME_;
            while (time > 0){
                try {
                    // An interrupt skips that tick's update, and since time is not decremented the
                    // loop retries, so the countdown still reaches zero.
                    Thread.sleep(1000);
                    currentStr = time + "秒";
                    handler.sendEmptyMessage(1000);
                    time--;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Cancelling lets the Timer's thread end once this task returns; each request creates
            // a fresh Timer.
            timer.cancel();
            handler.sendEmptyMessage(1001);
        }
    }
}
