/*
 * Startup screen: it binds the shared preferences handle, reads the saved login flag, publishes
 * the application context on MainActivity and starts a location lookup through LocationManager. A
 * one-second Timer then posts a message to a UI-thread handler, which opens MainActivity if the
 * saved flag says the user is logged in and LoginActivity otherwise, then finishes this screen.
 * The location callback stops the client after its first report and saves the city name without 市
 * only when no CURRENT_CITY is stored yet.
 */
package calnelor.happytrade.com.happytrade.registerLogin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

import calnelor.happytrade.com.happytrade.HomePage.Location.LocationManager;
import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Test.Main3Activity;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;
import calnelor.happytrade.com.happytrade.Util.SharedPreferencesMy;

/**
 * 启动页面
 */
public class LauncherActivity extends Activity  {
    private LocationManager locationManager;
    private UserManager userManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitApplication.getInstance().addActivity(this); // 退出程序添加activity
        setContentView(R.layout.activity_launcher);
        initView();
    }
    private void testMain3(){
        startActivity(new Intent(this, Main3Activity.class));
    }

    /**
     * 初始化试图
     */
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private boolean isAlradyLogin;
    private void initView() {
        // Must run before any reader of SharedPreferencesMy.sharedPreferences, which stays null
        // until this assignment.
        SharedPreferencesMy.sharedPreferences = getSharedPreferences(SharedPreferencesMy.MAIN, MODE_PRIVATE);

        // Read once here, defaulting to false if the key was never written; the handler later uses
        // this value.
        isAlradyLogin = SharedPreferencesMy.sharedPreferences.getBoolean(SharedPreferencesMy.IS_ALREADY_LOGIN, false);

        // ReturnVerification toasts through this static context, so it is set to the application
        // context, which outlives this activity.
        MainActivity.context = getApplicationContext();
        userManager = UserManager.getInstance();
        locationManager = LocationManager.getInstance();
        locationManager.initBDLocationListener();
        // The listener is attached before the client is started at the end of this method.
        locationManager.setOnLocationChangeListenner(new LocationManager.OnLocationChangeListenner() {
            @Override
            public void onChange(String city) {
                // Stops after the first report so the city is resolved only once per launch.
                locationManager.getmLocationClient().stop();
                if (city != null && city.contains("市")) {
                    // For example, "上海市" becomes "上海"; names without 市 are not saved at all.
                    city = city.replace("市", "");
                    String currentCity = SharedPreferencesMy.sharedPreferences.getString("CURRENT_CITY", null);
                    // A city already saved is kept, so the detected one is used only the first
                    // time, and UserManager.CURRENT_CITY is then left unchanged.
                    if (currentCity == null || currentCity.equals("")) {
                        UserManager.CURRENT_CITY = city;
                        SharedPreferences.Editor editor = SharedPreferencesMy.sharedPreferences.edit();
                        editor.putString("CURRENT_CITY", city);
                        editor.commit();
                    }
                }

            }
        });
        locationManager.getmLocationClient().start();
        // 开启计时go to login page
        Timer timer = new Timer();
        // The task runs on the Timer's thread, so it only posts to the handler, which starts the
        // next activity on the UI thread.
        timer.schedule(new StartLoginTask(), 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private class StartLoginTask extends TimerTask{
        @Override
        public void run() {
            handler.sendEmptyMessage(1000);
        }
    }
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1000:
                    // Uses the flag read in initView, not the token, to choose between the main
                    // and login screens.
                    if (isAlradyLogin) {
                        Intent intentMain = new Intent(LauncherActivity.this, MainActivity.class);
                        startActivity(intentMain);
                    } else {
                        Intent intentLogin = new Intent(LauncherActivity.this, LoginActivity.class);
                        startActivity(intentLogin);
                    }
                    // Finishing drops the launcher from the back stack, so Back from the next
                    // screen does not return here.
                    finish();
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
