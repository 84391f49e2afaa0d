/*
 * Hosts four tab fragments (home, channel, release, me) in one frame, which are switched by a
 * bottom RadioGroup. initView creates or reuses the tagged fragments and shows home first. It also
 * restores the login state from SharedPreferences through UserManager and starts the home page
 * request. Each checked-button change calls switchRadioButton and then switchFragment with the
 * same index, so the fragment list and button list must keep the same order. Back needs two
 * presses within two seconds to finish, and results for request codes 7 and 8 refresh the "me"
 * fragment.
 */
package calnelor.happytrade.com.happytrade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import calnelor.happytrade.com.happytrade.Channel.ChannelFragment;
import calnelor.happytrade.com.happytrade.HomePage.HomePageFragment;
import calnelor.happytrade.com.happytrade.Me.MeFragment;
import calnelor.happytrade.com.happytrade.MyDefinedView.pulltorefresh.widget.XScrollView;
import calnelor.happytrade.com.happytrade.Release.ReleaseFragment;
import calnelor.happytrade.com.happytrade.Test.Sliding;
import calnelor.happytrade.com.happytrade.Test.TestQQLogin;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;
import calnelor.happytrade.com.happytrade.Util.SharedPreferencesMy;
import calnelor.happytrade.com.happytrade.registerLogin.FindPassActivity;
import calnelor.happytrade.com.happytrade.registerLogin.LoginActivity;
import calnelor.happytrade.com.happytrade.registerLogin.RegisterActivity;
import calnelor.happytrade.com.happytrade.registerLogin.ResetPassActivity;

public class MainActivity extends FragmentActivity
{
    private static final String LOG_TAG = MainActivity.class.getName();
    /**
     * These static fields are set again in each initView: context holds the application context,
     * and viewPagerContext holds this activity itself.
     */
    public static Context context ;
    public static LayoutInflater inflater ;
    public static Activity viewPagerContext ;

    private XScrollView mScrollView;

    private List<Fragment> fragmentList ;//保存4个页面fragment的列表
    private List<RadioButton> radioButtonList ;

    private FrameLayout mainFrame ;//导航之间的frame

    private FragmentManager fragmentManager ;
    private FragmentTransaction fragmentTransaction ;

    private RadioGroup buttonNavigationRG ;
    private RadioButton navigation_home_page_rb ;
    private RadioButton navigation_channel_rb ;
    private RadioButton navigation_release_rb ;
    private RadioButton navigation_me_rb ;

    private HttpUtil httpUtil ;
    private UserManager userManager ;

    /**
     * 底部导航radioButton被按下的事件监听器
     */
    private RadioGroup.OnCheckedChangeListener radioGroupOnCheckedChangeListener =
            new RadioGroup.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i)
        {
            // i is the id of the newly checked button, and it maps to indexes 0–3 in the same
            // order as both lists.
            switch (i)
            {
                case R.id.navigation_home_page_rb:
                    switchRadioButton(0);
                    switchFragment(0);
                    break;
                case R.id.navigation_channel_rb:
                    switchRadioButton(1);
                    switchFragment(1);
                    break;
                case R.id.navigation_release_rb:
                    switchRadioButton(2);
                    switchFragment(2);
                    break;
                case R.id.navigation_me_rb:
                    switchRadioButton(3);
                    switchFragment(3);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initView();


    }

    private String getTime(){
        // Formats the current time as month-day hour:minute, using Chinese locale rules.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }
    private void onLoad(){
        // Ends both the pull-to-refresh and the load-more states, then stamps the refresh label
        // with the current time.
        mScrollView.stopRefresh();
        mScrollView.stopLoadMore();
        mScrollView.setRefreshTime(getTime());
    }

    private void showShare(){
        // The SDK is initialized before a share dialog is built and shown. This runs each time the
        // method is called.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.share));
        oks.setTitleUrl("http://www.baidu.com");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("我是分享文本");
        oks.setUrl("http://sharesdk.cn");
        oks.setComment("我是测试评论文本");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://sharesdk.cn");
        // 启动分享GUI
        oks.show(this);
    }
    private void testLogin(){
        Intent testIntent = new Intent(this, LoginActivity.class);
        startActivity(testIntent);
    }
    private void testForget(){
        Intent testIntent = new Intent(this, FindPassActivity.class);
        startActivity(testIntent);
    }
    private void testFindPass(){
        Intent testIntent = new Intent(this, FindPassActivity.class);
        startActivity(testIntent);
    }
    private void testResetPass(){
        Intent testIntent = new Intent(this, ResetPassActivity.class);
        startActivity(testIntent);
    }
    private void testRegister(){
        Intent testIntent = new Intent(this, RegisterActivity.class);
        startActivity(testIntent);
    }
    private void test(){
        Intent testIntent = new Intent(this, TestQQLogin.class);
        startActivity(testIntent);
    }
    private void initView()
    {
        context = getApplicationContext();
        inflater = LayoutInflater.from(context);
        viewPagerContext  =this;
        mainFrame = (FrameLayout)findViewById(R.id.main_frame);
        buttonNavigationRG = (RadioGroup)findViewById(R.id.main_radio_group);
        navigation_home_page_rb = (RadioButton)findViewById(R.id.navigation_home_page_rb);
        navigation_channel_rb = (RadioButton)findViewById(R.id.navigation_channel_rb);
        navigation_release_rb = (RadioButton)findViewById(R.id.navigation_release_rb);
        navigation_me_rb = (RadioButton)findViewById(R.id.navigation_me_rb);

        httpUtil = HttpUtil.getInstance();

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentList = new ArrayList<Fragment>();
        // Fragments restored by the framework keep their tags, so they are looked up here instead
        // of being created twice.
        HomePageFragment homePageFragment = (HomePageFragment) fragmentManager.findFragmentByTag("home_page");
        ChannelFragment channelFragment = (ChannelFragment) fragmentManager.findFragmentByTag("channel");
        ReleaseFragment releaseFragment = (ReleaseFragment) fragmentManager.findFragmentByTag("release");
        MeFragment meFragment = (MeFragment) fragmentManager.findFragmentByTag("me");

        fragmentTransaction = fragmentManager.beginTransaction();
        // New instances are made and added for all four tabs only when at least one tag is not
        // found; otherwise the restored ones are used.
        if(homePageFragment == null || channelFragment == null || releaseFragment == null || meFragment == null)
        {
            homePageFragment = new HomePageFragment();
            channelFragment = new ChannelFragment();
            releaseFragment = new ReleaseFragment();
            meFragment = new MeFragment();
            fragmentTransaction.add(R.id.main_frame,homePageFragment,"home_page");
            fragmentTransaction.add(R.id.main_frame,channelFragment,"channel");
            fragmentTransaction.add(R.id.main_frame,releaseFragment,"release");
            fragmentTransaction.add(R.id.main_frame,meFragment,"me");
        }

        // This order (home, channel, release, me) is what switchFragment, switchRadioButton and
        // onActivityResult index into.
        fragmentList.add(homePageFragment);
        fragmentList.add(channelFragment);
        fragmentList.add(releaseFragment);
        fragmentList.add(meFragment);

        fragmentTransaction
                .show(homePageFragment)
                .hide(channelFragment)
                .hide(channelFragment)
                .hide(releaseFragment)
                .hide(meFragment);

        // Allowing state loss lets this commit go ahead even if the state has already been saved.
        fragmentTransaction.commitAllowingStateLoss();

        radioButtonList = new ArrayList<RadioButton>();
        radioButtonList.add(navigation_home_page_rb);
        radioButtonList.add(navigation_channel_rb);
        radioButtonList.add(navigation_release_rb);
        radioButtonList.add(navigation_me_rb);

        // The listener is attached before the call below, so checking home here also runs
        // switchFragment(0) if it changes which button is checked.
        buttonNavigationRG.setOnCheckedChangeListener(radioGroupOnCheckedChangeListener);
        switchRadioButton(0);

        userManager = UserManager.getInstance();
        // The stored flag decides whether the user is loaded from storage with getAtRom.
        if(SharedPreferencesMy.sharedPreferences.getBoolean ("IS_ALREADY_LOGIN", false))
        {
            userManager.getAtRom();
        }
        // A missing or empty token clears the flag, so the next start does not load the stored
        // user. commit() writes it synchronously.
        if(userManager.getToken() == null || userManager.getToken().equals(""))
        {
            SharedPreferencesMy.sharedPreferences.edit().putBoolean("IS_ALREADY_LOGIN", false).commit();
        }

        // The home page data request uses the current user id, which may be unset, together with
        // the current city.
        httpUtil.initHomePageJson(userManager.getUserid(),UserManager.CURRENT_CITY);
        Log.d(LOG_TAG,UserManager.CURRENT_CITY+userManager.toString());
    }


    /**
     * 根据传入的参数决定显示哪个Fragment
     * @param num eg.第一个是0，第二个是1，第三个是2
     */
    private void switchFragment(int num)
    {
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        // Shows only index num and hides all others; for example, num 2 shows release and hides 0,
        // 1 and 3. A num outside 0–3 hides every tab.
        for (int i =0;i<fragmentList.size();i++)
        {
            if(num == i)
            {
                fragmentTransaction.show(fragmentList.get(num));
            }else
            {
                fragmentTransaction.hide(fragmentList.get(i));
            }
        }
        fragmentTransaction.commit();
    }

    /**
     * 根据传递进来的数字，让点击的radiobutton高亮，未点击的正常化
     * @param num 被点击的radiobutton的序号
     */
    private void switchRadioButton(int num)
    {
        for (int i =0;i<radioButtonList.size();i++)
        {
            if(num==i)
            {
                radioButtonList.get(i).setTextColor(getResources().getColor(R.color.activity_main_buttom_navigation_home_page_text_color_true));
                // In a RadioGroup, checking one button unchecks the others, so only the text
                // colors need resetting for the rest. Checking an already-checked button fires no
                // change, so calling this from the listener does not loop.
                radioButtonList.get(i).setChecked(true);
            }
            else
            {
                radioButtonList.get(i).setTextColor(getResources().getColor(R.color.activity_main_buttom_navigation_home_page_text_color_false));
            }
        }
    }


    private void testSliding(){
        Intent testIntent = new Intent(this, Sliding.class);
        startActivity(testIntent);
    }

    /**
     * 按下back键监听
     * @param keyCode 按键码
     * @param event 按键事件
     * @return back键返回false，其他按键交给父类处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The super call is skipped for back, so the default back handling never starts, and exit
        // alone decides whether to finish.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            exit();
            return false;
        }
        else
    {
        return super.onKeyDown(keyCode, event);
    }
    }
    /**
     * Starts at 0, so the first back press is always more than 2000 ms later and only shows the
     * toast.
     */
    private long exitTime = 0;
    public void exit()
    {
        // A press more than 2000 ms after the last toast shows the toast again and restarts the
        // window. For example, after a toast at t, a press at t+1500 finishes, but a press at
        // t+2500 shows the toast once more.
        if((System.currentTimeMillis()-exitTime) > 2000)
        {
            Toast.makeText(getApplicationContext(), "再按一次退出程序",Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        }
        else
        {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 7 with result 3, or request 8 with result 5, refreshes the "me" fragment, but
        // only when the returned intent carries extras.
        if(requestCode == 7 && resultCode == 3 && data!= null)
        {
            Bundle b=data.getExtras(); //data为B中回传的Intent
            if(b!=null)
            {
                //更新交换成功的商品列表
                MeFragment meFragment = (MeFragment)fragmentList.get(3);
                meFragment.refresh();
            }
        }
        if(requestCode == 8 && resultCode == 5 && data!= null)
        {
            Bundle b=data.getExtras(); //data为B中回传的Intent
            if(b!=null)
            {
                //刷新“我的”页面
                MeFragment meFragment = (MeFragment) fragmentList.get(3);
                meFragment.refresh();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
