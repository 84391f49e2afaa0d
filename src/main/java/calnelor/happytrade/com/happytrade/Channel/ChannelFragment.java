/*
 * Shows a channel tab with two inner pages that take turns in one frame, plus a third button that
 * opens an address picker instead of a page. Inner pages are switched by show/hide transactions on
 * the activity's fragment manager, and the three header labels are recolored to mark the active
 * choice. A picked address sends its area to the shared HttpUtil instance, and the reply is parsed
 * for the first userId, which is passed on to GovermentActivity. Touching the search field opens
 * SearchActivity, and a one-second timer keeps repeated touches from opening it again.
 */
package calnelor.happytrade.com.happytrade.Channel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.Channel.search.SearchActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.GovermentActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.cityPikerPopWin.PikerHelper;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.DensityUtil;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

/**
 *自定义fragment
 */
public class ChannelFragment extends Fragment implements View.OnClickListener
{

    private static final String LOG_TAG = ChannelFragment.class.getName();
    private RelativeLayout buttom_rl_screen;//底部筛选出现的布局
    /**
     * Only the two animation listeners below change this flag: it becomes false when the show
     * animation ends and true when the hide animation ends.
     */
    private boolean isHide = true; //底部筛选区域是否隐藏

    private AutoCompleteTextView auto_complete_text_view ;

    /**
     * One HttpUtil instance is shared across the app, so the search listener must be registered on
     * it before each request.
     */
    private HttpUtil httpUtil = HttpUtil.getInstance();

    //国内，进口，筛选
    private TextView inland ;//国内
    private TextView foreign;//进口
    private TextView screen ;//筛选

    private LinearLayout main_navigation_ll ;

    /**
     * Index 0 holds the "inner1" page and index 1 the "inner2" page; switchNavigationMain relies
     * on this order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager ;
    /**
     * A transaction can be committed only once, so each switch begins a new transaction and stores
     * it here.
     */
    private FragmentTransaction transaction;

    //底部筛选布局 出现动画
    private AnimationSet amSetButtomShow ;
    //底部筛选布局 隐藏动画
    private AnimationSet amSetButtomHide ;

    private PikerHelper pikerHelper ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel, container, false);
        initView(view);


        return view;
    }
    private Animation.AnimationListener animationListenerButtomShow = new Animation.AnimationListener()
    {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation)
        {
            // The layout becomes visible only after the slide-in finishes.
            buttom_rl_screen.setVisibility(View.VISIBLE);
            isHide = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    private Animation.AnimationListener animationListenerButtomHide = new Animation.AnimationListener()
    {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // GONE rather than INVISIBLE, so the hidden area takes no space in the layout.
            buttom_rl_screen.setVisibility(View.GONE);
            isHide = true;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    //防止短时间内重复打开搜索页，1秒后才允许再次点击
    private volatile boolean isCanClick = true;
    private Timer timer;
    private class TimerForBooleanCan extends TimerTask
    {
        @Override
        public void run() {
            // Cancelling inside run lets the single-use timer's thread end once the flag is reset.
            timer.cancel();
            isCanClick = true;
        }
    }

    private View.OnTouchListener onTouchListenerForauto_complete_text_view = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            // One touch gesture brings several events (down, moves, up). Only the first event
            // while the flag is true opens the search page. For example, a down at 0 ms opens it,
            // an up at 150 ms is ignored, and the flag is reset at about 1000 ms.
            if(isCanClick)
            {
                isCanClick = false;
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                getActivity().startActivity(intent);
                timer = new Timer();
                timer.schedule(new TimerForBooleanCan(),1000);
            }

            // Returning true consumes every touch, so the text field itself does not react to the
            // touch.
            return true;
        }
    };

    //地址变化监听器
    private PikerHelper.OnAddressChangeListenner onAddressChangeListenner = new PikerHelper.OnAddressChangeListenner() {
        @Override
        public void onChange(String province, String city, String area)
        {
            //对接口请求数据
            httpUtil.setOnChannnelSearchChangeListenner(onChannnelSearchChangeListenner);
            // Only the area is sent; province and city are not used.
            httpUtil.channelSearch(area);
        }
    };
    /**
     * 频道搜索监听器
     */
    private HttpUtil.OnChannnelSearchChangeListenner onChannnelSearchChangeListenner = new HttpUtil.OnChannnelSearchChangeListenner() {
        @Override
        public void onChange(byte[] response) {
            String responseStr = new String(response);
            JSONObject object = null ;
            String userId = null ;
            try {
                object = new JSONObject(responseStr);
                // The result is compared as the string "1", so any other value, or a missing field
                // (which gives ""), takes the not-found branch.
                if(object.optString("result").equals("1"))
                {
                    JSONArray data = object.optJSONArray("data");
                    JSONObject userObj = data.optJSONObject(0);
                    // optInt gives 0 when userId is absent, so that case opens the page with the
                    // id "0".
                    userId = "" + userObj.optInt("userId");
                }else
                {
                    Toast.makeText(getActivity(),"未找到指定城市数据",Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (JSONException e) {
                // After a parse error nothing is opened.
                e.printStackTrace();
                return;
            }
            Intent intent = new Intent(getActivity(), GovermentActivity.class);
            Bundle bundle = new Bundle();
            // Both extras are strings: a fixed type of "3" and the id, under these exact key
            // spellings.
            bundle.putString("INTENT_USER_TYPE","3") ;
            bundle.putString("INTEN_USER_ID",userId+"") ;
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }

        @Override
        public void error(byte[] response) {

        }
    };
    private void initView(View view)
    {
        // Registered here so a reply that comes before any address is picked still reaches this
        // fragment's handler.
        httpUtil.setOnChannnelSearchChangeListenner(onChannnelSearchChangeListenner);
        inland = (TextView)view.findViewById(R.id.inland);
        foreign = (TextView)view.findViewById(R.id.foreign);
        screen = (TextView)view.findViewById(R.id.screen);
        inland.setOnClickListener(this);
        foreign.setOnClickListener(this);
        screen.setOnClickListener(this);

        main_navigation_ll = (LinearLayout)view.findViewById(R.id.main_navigation_ll);

        // The inner pages go into the activity's fragment manager, not a child manager, and are
        // reused when the view is created again. The commit is asynchronous, so channel_main_frame
        // is looked up when the transaction executes.
        fragmentManager = getActivity().getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        Fragment fragment1 = fragmentManager.findFragmentByTag("inner1");
        Fragment fragment2 = fragmentManager.findFragmentByTag("inner2");

        // The list is cleared first so that creating the view again does not append a second pair
        // after the first.
        fragmentList.clear();
        if (fragment1 == null)
        {
            fragment1 = new ChannelFramentInnerFragment1();
            transaction.add(R.id.channel_main_frame,fragment1,"inner1");
        }
        if (fragment2 == null)
        {
            fragment2 = new ChannelFramentInnerFragment2();
            transaction.add(R.id.channel_main_frame,fragment2,"inner2");
        }
        // Existing pages found by tag are reused, and only missing pages are added. Either way,
        // the list ends up as exactly [inner1, inner2].
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);

        transaction
                .show(fragment1)
                .hide(fragment2);

        transaction.commitAllowingStateLoss();


        buttom_rl_screen = (RelativeLayout)view.findViewById(R.id.buttom_rl_screen) ;
        buttom_rl_screen.setVisibility(View.GONE);

        amSetButtomShow = new AnimationSet(true);
        // Both slides travel 300 dp converted to pixels: show moves from h below its resting place
        // up to 0, and hide moves from 0 down to h, each over 700 ms.
        int h = DensityUtil.dip2px(getContext(), 300);
        TranslateAnimation tA = new TranslateAnimation(0, 0, h, 0);
        tA.setDuration(700);
        tA.setInterpolator(new AccelerateDecelerateInterpolator());
        amSetButtomShow.addAnimation(tA);
        amSetButtomShow.setAnimationListener(animationListenerButtomShow);

        amSetButtomHide = new AnimationSet(true);
        TranslateAnimation tAH = new TranslateAnimation(0, 0, 0, h);
        tAH.setDuration(700);
        tAH.setInterpolator(new AccelerateDecelerateInterpolator());
        amSetButtomHide.addAnimation(tAH);
        amSetButtomHide.setAnimationListener(animationListenerButtomHide);

        // This second transaction is committed after the one above, and both run in order. The
        // first page ends up visible, and the header's initial colors are set.
        switchNavigationMain(0);

        auto_complete_text_view = (AutoCompleteTextView)view.findViewById(R.id.auto_complete_text_view);
        auto_complete_text_view.setOnTouchListener(onTouchListenerForauto_complete_text_view);
    }

    @Override
    public void onClick(View v) {
        // Header ids map to switch indexes: inland is 0, foreign is 1, and screen is 2.
        switch (v.getId())
        {
            case R.id.inland:
                switchNavigationMain(0);
                break;
            case R.id.foreign:
                switchNavigationMain(1);
                break;
            case R.id.screen:
                switchNavigationMain(2);

                break;
        }
    }
    private void switchNavigationMain(int num)
    {
        // Cases 0 and 1 show one inner page and hide the other with a fade. Case 2 leaves the
        // current page as it is and only opens the picker, but the highlight still moves to the
        // screen label. An index outside 0–2 does nothing.
        switch (num)
        {
            case 0:
                transaction = fragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.show(fragmentList.get(0)).hide(fragmentList.get(1));
                transaction.commit();
                inland.setTextColor(Color.parseColor("#17B0D9"));
                inland.setBackgroundResource(R.drawable.fragment_channel_action_bar_main_navigation_background_tv_left1);
                foreign.setTextColor(Color.parseColor("#ffffff"));
                foreign.setBackgroundResource(R.drawable.fragment_channel_action_bar_main_navigation_background_tv_center);
                screen.setTextColor(Color.parseColor("#ffffff"));
                screen.setBackgroundResource(R.drawable.fragment_channel_action_bar_main_navigation_background_tv_right);
                break;
            case 1:
                transaction = fragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.show(fragmentList.get(1)).hide(fragmentList.get(0));
                transaction.commit();
                inland.setTextColor(Color.parseColor("#ffffff"));
                inland.setBackgroundResource(R.drawable.fragment_channel_action_bar_main_navigation_background_tv_left);
                foreign.setTextColor(Color.parseColor("#17B0D9"));
                foreign.setBackgroundResource(R.drawable.fragment_channel_action_bar_main_navigation_background_tv_center1);
                screen.setTextColor(Color.parseColor("#ffffff"));
                screen.setBackgroundResource(R.drawable.fragment_channel_action_bar_main_navigation_background_tv_right);
                break;
            case 2:
                // A new picker is created on each press. Its address callback leads to the channel
                // search.
                pikerHelper = new PikerHelper(getActivity(), getActivity());
                pikerHelper.setOnAddressChangeListenner(onAddressChangeListenner);
                // The inland label only serves as the anchor view for the window token;
                // Gravity.BOTTOM places the popup at the bottom of the window.
                pikerHelper.getPopupWindow().showAtLocation(inland, Gravity.BOTTOM, 0, 0);

                inland.setTextColor(Color.parseColor("#ffffff"));
                inland.setBackgroundResource(R.drawable.fragment_channel_action_bar_main_navigation_background_tv_left);
                foreign.setTextColor(Color.parseColor("#ffffff"));
                foreign.setBackgroundResource(R.drawable.fragment_channel_action_bar_main_navigation_background_tv_center);
                screen.setTextColor(Color.parseColor("#17B0D9"));
                screen.setBackgroundResource(R.drawable.fragment_channel_action_bar_main_navigation_background_tv_right1);
        }
    }
}
