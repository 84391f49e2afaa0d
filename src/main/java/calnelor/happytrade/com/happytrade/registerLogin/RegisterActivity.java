/*
 * Runs the sign-up screen: the user picks one of three account kinds, enters a phone number, a
 * verification code and a password, then taps to request a code or to register. Clicks go through
 * onClick to getAuthCode, register or switchUserType, and switchUserType keeps userType and the
 * tab highlighting in step. Requesting a code disables that button and starts a TimerTask on a
 * background thread that counts down 60 seconds, passing each label to the main-thread handler,
 * which re-enables the button at the end. HttpUtil is a shared instance whose register callback
 * reports the server's answer as a toast.
 */
package calnelor.happytrade.com.happytrade.registerLogin;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class RegisterActivity extends Activity implements View.OnClickListener {
    private static final String LOG_TAG=RegisterActivity.class.getName();
    private RelativeLayout actionBarBack;
    private TextView personage;
    private TextView enterprise;
    private TextView government;
    private View v_personage;
    private View v_enterprise;
    private View v_government;
    private EditText telephone;
    private EditText authCode;
    private EditText pass;
    private CheckBox checkBoxAgree;
    private TextView getAuthCode;
    private TextView register;
    /**
     * Account kind sent with the registration, 1, 2 or 3 as set by switchUserType; it starts at 1
     * because initView selects the first tab.
     */
    private int userType;
    private HttpUtil httpUtil;
    /**
     * Created afresh for each code request and cancelled by its own task once the countdown ends.
     */
    private Timer timer;
    /**
     * Countdown length in seconds; the task sleeps one second per tick.
     */
    private static final int TIME_=60;
    /**
     * Label text written by the timer thread and read by the handler on the main thread right
     * after each 1000 message.
     */
    private String currentStr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initView();
    }
    /**
     * Accepts exactly 11 digits: a 1, a second digit from 3 to 9, any third digit (except 4 after
     * a 5), then eight more digits. For example 13812345678 matches, while 12812345678 and
     * 15412345678 do not. Surrounding spaces also make it fail, because matches() must cover the
     * whole string.
     */
    public boolean isMobile(String number) {
        Pattern MOBILE = Pattern.compile("^((13[0-9])|(14[0-9])|(15[^4,\\D])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$");

        //Matches 返回此模式是否与输入的序列匹配。如果模式匹配整个区域，则返回true。
        return  MOBILE.matcher(number).matches();
    }
    /**
     * Looks up every view and routes its clicks to this activity. switchUserType(1) must come
     * after the three tabs and three underline views are found, since it writes to all six.
     */
    private void initView(){
        actionBarBack=(RelativeLayout)findViewById(R.id.acbar_back_rl);
        actionBarBack.setOnClickListener(this);

        personage=(TextView)findViewById(R.id.tv_personage);
        enterprise=(TextView)findViewById(R.id.tv_enterprise);
        government=(TextView)findViewById(R.id.tv_government);
        personage.setOnClickListener(this);
        enterprise.setOnClickListener(this);
        government.setOnClickListener(this);

        v_personage=findViewById(R.id.v_personage);
        v_enterprise=findViewById(R.id.v_enterprise);
        v_government=findViewById(R.id.v_government);
        switchUserType(1);
        telephone=(EditText)findViewById(R.id.telephone);
        authCode=(EditText)findViewById(R.id.auth_code);
        pass=(EditText)findViewById(R.id.pass);

        checkBoxAgree=(CheckBox)findViewById(R.id.chexk_box);

        getAuthCode=(TextView)findViewById(R.id.get_auth_code);
        register=(TextView)findViewById(R.id.registe);
        getAuthCode.setOnClickListener(this);
        register.setOnClickListener(this);

        httpUtil=HttpUtil.getInstance();
        httpUtil.setOnAuthCodeJsonChange(new HttpUtil.OnAuthCodeJsonChange() {
            @Override
            public void setResult(byte[] json) {

            }

            @Override
            public void error(byte[] json) {

            }
        });
        // The reply bytes are decoded with the platform default charset. A result of "1" shows a
        // success toast and any other value shows the server's msg field. A reply that is not
        // JSON, or lacks those keys, only prints a stack trace.
        httpUtil.setOnOnRegisterJsonChange(new HttpUtil.OnRegisterJsonChange() {
            @Override
            public void setResult(byte[] json) {
                String str=new String(json);
                try {
                    JSONObject jsonObject=new JSONObject(str);
                    if (jsonObject.getString("result").equals("1")){
                        Toast.makeText(RegisterActivity.this,"注册成功",Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(RegisterActivity.this,""+jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(byte[] json) {

            }
        });

    }


    /**
     * Dispatches by view id: back finishes, the three tabs set account kind 1, 2 or 3, and the
     * last two buttons run the code request or the registration.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.acbar_back_rl:{
                finish();
            }break;
            case R.id.tv_personage:{
                switchUserType(1);
            }break;
            case R.id.tv_enterprise:{
                switchUserType(2);
            }break;
            case R.id.tv_government:{
                switchUserType(3);
            }break;
            case R.id.get_auth_code:{
                getAuthCode();
            }break;
            case R.id.registe:{
                register();
            }break;
            default:break;
        }
    }
    /**
     * Rejects a number that is blank or has a space inside once trimmed, then checks the untrimmed
     * text with isMobile. So " 13812345678" passes the first test but fails the second and shows
     * the format message.
     */
    private void getAuthCode(){
        String num=telephone.getText().toString();
        if (num.trim().contains(" ")||num.trim().equals("")){
            Toast.makeText(this,"手机号输入不合法",Toast.LENGTH_SHORT).show();
        }else {
            if (!isMobile(num)){
                Toast.makeText(this,"手机号格式不对",Toast.LENGTH_SHORT).show();
            }else {
                // The button stays unclickable until the countdown task posts 1001, which blocks
                // repeat requests during the 60 seconds.
                getAuthCode.setClickable(false);
                httpUtil.getAuthCode(num);
                timer=new Timer();
                TimeOut timeOut=new TimeOut();
                // A delay of 0 runs the countdown task at once on the timer's own thread.
                timer.schedule(timeOut,0);
            }
        }
    }
    /**
     * Checks run in order: no inner spaces in any of the three fields, a valid phone number, then
     * the agreement box. Only when all pass is the request sent, with userType turned into its
     * decimal string, e.g. "2" for the middle tab.
     */
    private void register(){
        String strPhone=telephone.getText().toString();
        String strAuthCode=authCode.getText().toString();
        String strPass=pass.getText().toString();
        if (strPhone.trim().contains(" ")||strAuthCode.trim().contains(" ")||strPass.trim().contains(" ")){
            Toast.makeText(this,"不能包含空格",Toast.LENGTH_SHORT).show();
        }else {
            if (!isMobile(strPhone)){
                Toast.makeText(this,"手机号输入不合法",Toast.LENGTH_SHORT).show();
            }else {
                if (!checkBoxAgree.isChecked()){
                    Toast.makeText(this,"请同意协议",Toast.LENGTH_SHORT).show();
                }else {
                    httpUtil.register(strAuthCode,strPhone,strPass,""+userType);
                }
            }
        }
    }
    /**
     * Highlights one tab. The chosen label gets the "true" colour and its underline a height of 6
     * pixels; the other two get the "false" colour and 3 pixels. Any id other than 1 to 3 changes
     * nothing, userType included.
     */
    private void switchUserType(int userTypeID){
        switch (userTypeID){
            case 1:{
                userType=1;
                personage.setTextColor(getResources().getColor(R.color.activity_login_forget_pass_text_selector_true));
                enterprise.setTextColor(getResources().getColor(R.color.activity_login_forget_pass_text_selector_false));
                government.setTextColor(getResources().getColor(R.color.activity_login_forget_pass_text_selector_false));
                ViewGroup.LayoutParams paramsPersonage=v_personage.getLayoutParams();
                paramsPersonage.height=6;
                v_personage.setBackgroundColor(getResources().getColor(R.color.activity_login_forget_pass_text_selector_true));
                // setLayoutParams is called again after the height is changed so the view requests
                // a new layout with it.
                v_personage.setLayoutParams(paramsPersonage);
                ViewGroup.LayoutParams paramsEnterprise=v_enterprise.getLayoutParams();
                paramsEnterprise.height=3;
                v_enterprise.setBackgroundColor(getResources().getColor(R.color.activity_login_forget_pass_text_selector_false));
                v_enterprise.setLayoutParams(paramsEnterprise);
                ViewGroup.LayoutParams paramsGovernment=v_government.getLayoutParams();
                paramsGovernment.height=3;
                v_government.setBackgroundColor(getResources().getColor(R.color.activity_login_forget_pass_text_selector_false));
                v_government.setLayoutParams(paramsGovernment);

            }break;
            case 2:{
                userType=2;
                personage.setTextColor(getResources().getColor(R.color.activity_login_forget_pass_text_selector_false));
                enterprise.setTextColor(getResources().getColor(R.color.activity_login_forget_pass_text_selector_true));
                government.setTextColor(getResources().getColor(R.color.activity_login_forget_pass_text_selector_false));
                ViewGroup.LayoutParams paramsPersonage=v_personage.getLayoutParams();
                paramsPersonage.height=3;
                v_personage.setBackgroundColor(getResources().getColor(R.color.activity_login_forget_pass_text_selector_false));
                v_personage.setLayoutParams(paramsPersonage);
                ViewGroup.LayoutParams paramsEnterprise=v_enterprise.getLayoutParams();
                paramsEnterprise.height=6;
                v_enterprise.setBackgroundColor(getResources().getColor(R.color.activity_login_forget_pass_text_selector_true));
                v_enterprise.setLayoutParams(paramsEnterprise);
                ViewGroup.LayoutParams paramsGovernment=v_government.getLayoutParams();
                paramsGovernment.height=3;
                v_government.setBackgroundColor(getResources().getColor(R.color.activity_login_forget_pass_text_selector_false));
                v_government.setLayoutParams(paramsGovernment);
            }break;
            case 3:{
                userType=3;
                personage.setTextColor(getResources().getColor(R.color.activity_login_forget_pass_text_selector_false));
                enterprise.setTextColor(getResources().getColor(R.color.activity_login_forget_pass_text_selector_false));
                government.setTextColor(getResources().getColor(R.color.activity_login_forget_pass_text_selector_true));
                ViewGroup.LayoutParams paramsPersonage=v_personage.getLayoutParams();
                paramsPersonage.height=3;
                v_personage.setBackgroundColor(getResources().getColor(R.color.activity_login_forget_pass_text_selector_false));
                v_personage.setLayoutParams(paramsPersonage);
                ViewGroup.LayoutParams paramsEnterprise=v_enterprise.getLayoutParams();
                paramsEnterprise.height=3;
                v_enterprise.setBackgroundColor(getResources().getColor(R.color.activity_login_forget_pass_text_selector_false));
                v_enterprise.setLayoutParams(paramsEnterprise);
                ViewGroup.LayoutParams paramsGovernment=v_government.getLayoutParams();
                paramsGovernment.height=6;
                v_government.setBackgroundColor(getResources().getColor(R.color.activity_login_forget_pass_text_selector_true));
                v_government.setLayoutParams(paramsGovernment);
            }break;
            default:{

            }break;
        }
    }
    /**
     * Runs on the Timer thread, so it never touches views itself; it only sets currentStr and
     * posts messages. Each pass sleeps a second, then posts the remaining time, giving labels from
     * 60秒 down to 1秒 over about a minute. An interrupted sleep skips the decrement, so that second
     * is repeated rather than lost.
     */
    private class TimeOut extends TimerTask{

        @Override
        public void run() {
            int time=TIME_;
            while (time>0){
                try {
                    Thread.sleep(1000);
                    currentStr=time+"秒";
                    handler.sendEmptyMessage(1000);
                    time--;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Cancelling ends the timer's thread; the next code request makes a new Timer.
            timer.cancel();
            handler.sendEmptyMessage(1001);

        }
    }
    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * it binds to the main looper and handleMessage may update the button. 1000 shows the
     * countdown text, and 1001 restores the label and clickability.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1000:{
                    getAuthCode.setText(currentStr);
                }break;
                case 1001:{
                    getAuthCode.setText("获取验证码");
                    getAuthCode.setClickable(true);
                }break;
                default:break;
            }
            super.handleMessage(msg);
        }
    };
}
