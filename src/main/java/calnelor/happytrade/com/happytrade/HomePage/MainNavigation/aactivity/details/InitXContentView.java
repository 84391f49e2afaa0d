/*
 * Builds the scrollable body of the details page from a parsed reply. Each initView inflates a
 * fresh content layout, turns the photo URLs into a swipeable ViewPager with a matching row of
 * indicator radio buttons, and swaps that layout into the XScrollView. A Timer thread advances the
 * pager every three seconds through a Handler, skipping ticks while the user drags. The timer is
 * cancelled through the activity's OnStateChnage hook when the activity stops.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.aactivity.details;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import calnelor.happytrade.com.happytrade.HomePage.ViewPager.ViewPagerAdapter;
import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.pulltorefresh.widget.XScrollView;
import calnelor.happytrade.com.happytrade.R;

//activity 详情 v布局  x_scrollview 赋值
//活动需要ViewPager

class InitXContentView {
    private View xContentView;
    private LayoutInflater inflater;
    private XScrollView x_scrollview;
    private AActivityDetailsActivity activity;
    private AActivityDetailsResolveJson resolveJson;
    public InitXContentView(AActivityDetailsActivity activity, AActivityDetailsResolveJson resolveJson, XScrollView x_scrollview) {
        this.activity = activity;
        this.resolveJson = resolveJson;
        this.x_scrollview = x_scrollview;
        inflater = LayoutInflater.from(activity);
    }

    public void initView() {
        // Inflated against the scroll view so it gets layout params, but not attached, because
        // setView adds it after the old content is removed.
        xContentView = inflater.inflate(R.layout.activity_aactivity_details_scroll_content, this.x_scrollview, false);
        x_scrollview.setPullRefreshEnable(true);
        x_scrollview.setPullLoadEnable(true);
        x_scrollview.setAutoLoadEnable(true);

        //图片轮播
        ViewPager fragment_fome_page_view_page = (ViewPager) xContentView.findViewById(R.id.fragment_fome_page_view_page);
        RadioGroup fragment_fome_page_view_page_radio_group = (RadioGroup) xContentView.findViewById(R.id.fragment_fome_page_view_page_radio_group);
        // May be null when no photos arrived; in that case neither the pager nor the indicators
        // are set up.
        String urlArr[]  = resolveJson.getPhotos();
        initViewPage(fragment_fome_page_view_page,urlArr);
        if(urlArr!=null){
            // Assigned after initViewPage has registered its page listener; the listener reads
            // this field on every page change, so it picks up the new list.
            radioButtonList = initRadioGroup(urlArr.length,fragment_fome_page_view_page_radio_group);
        }
        x_scrollview.removeAllViewsMy();
        x_scrollview.setView(xContentView);
    }

    private List<RadioButton> radioButtonList = null;
    /**
     * Written by the touch listener on the UI thread and read by the Timer thread to hold off
     * auto-advance during a drag.
     */
    private boolean stateScroll = false;// 是否正在滑动

    private void initViewPage(final ViewPager viewPager , String[] urlArr) {
        if(urlArr==null || viewPager==null){
            return;
        }
        List<View> list = new ArrayList<>();
        for(int i=0;i<urlArr.length;i++){
            RelativeLayout relativeLayout = new RelativeLayout(activity);
            ImageView img = new ImageView(activity);
            ViewGroup.LayoutParams paramsImg = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            img.setLayoutParams(paramsImg);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            // Picasso loads each URL into its own full-size ImageView asynchronously; FIT_XY
            // stretches the image to fill the page.
            Picasso.with(activity).load(urlArr[i]).into(img);
            relativeLayout.addView(img);
            list.add(relativeLayout);
        }
        final ViewPagerAdapter viewPagerAdapter =new ViewPagerAdapter(list);
        viewPager.setAdapter(viewPagerAdapter);
        //从中间位置开始, 使其能够向左滑动
        viewPager.setCurrentItem(1073741823 - 1073741823 % urlArr.length);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(radioButtonList!=null){
                    // Maps the large page index back to an indicator; with 4 buttons, page
                    // 1073741821 checks button 1.
                    radioButtonList.get(position % radioButtonList.size()).setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Created on the thread running initViewPage, so the page step posted from the Timer
        // thread runs on that thread's looper.
        final Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case 1001:
                        // Moves one page forward from the current one.
                        viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
                        break;
                }
                super.handleMessage(msg);
            }
        };
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    //手指抬起
                    case MotionEvent.ACTION_UP:
                        stateScroll = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        stateScroll = true;
                        break;
                }
                // Returning false leaves the event to the ViewPager, so swiping still works.
                return false;
            }
        });
        final Timer timer = new Timer();
        class ViewPagerScrollTimerTask extends TimerTask{
            @Override
            public void run() {
                if(!stateScroll){
                    handler.sendEmptyMessage(1001);
                }
            }
        }
        // First tick after 3000 ms, then one every 3000 ms until cancelled.
        timer.schedule(new ViewPagerScrollTimerTask(),3000,3000);
        // Replaces any earlier listener on the activity, so onStop cancels the timer created by
        // the latest call.
        activity.setOnStateChnage(new AActivityDetailsActivity.OnStateChnage() {
            @Override
            public void onStop() {
                timer.cancel();
            }
        });
    }

    private List<RadioButton> initRadioGroup(int i , RadioGroup radioGroup) {
        List<RadioButton> radioButtonList = new ArrayList<>();
        // Emptied first so a rebuild does not append to the previous indicators.
        radioGroup.removeAllViews();
        for(int j=0;j<i;j++){
            RadioButton radioButton = (RadioButton) MainActivity.inflater.inflate(R.layout
                    .fragment_home_page_view_page_every_one_radio_button_every_one, radioGroup, false);
            radioButtonList.add(radioButton);
            radioGroup.addView(radioButton);
        }
        // Checks the first button to match the pager's start page, which is a multiple of the
        // count.
        radioButtonList.get(0).setChecked(true);
        return radioButtonList;
    }
}
