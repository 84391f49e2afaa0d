/*
 * Shows a two-page swipeable screen: page 0 holds ProjectFragment and page 1 holds FundFragment,
 * with two tab labels above the ViewPager and a back bar. Tab taps and page swipes both lead to
 * switchBn, which restyles the labels, so the labels follow the pager however the page changes.
 * The page indices are fixed by the order in which initView adds the fragments, and onClick and
 * switchBn rely on that order. The back bar and the hardware back key both finish the activity.
 */
package calnelor.happytrade.com.happytrade.Me.platformRecommend;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import calnelor.happytrade.com.happytrade.Me.fans.PagerAdapterMe;
import calnelor.happytrade.com.happytrade.Me.platformRecommend.fund.FundFragment;
import calnelor.happytrade.com.happytrade.Me.platformRecommend.project.ProjectFragment;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;

public class PlatformRecommendActivity extends FragmentActivity implements View.OnClickListener {
    private TextView project_tv;
    private TextView fund_tv;
    private RelativeLayout acbar_back_rl;
    private ViewPager viewPager;
    private PagerAdapterMe forRecommendPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_recommend);
        // Registers this activity with the ExitApplication singleton before the views are built.
        ExitApplication.getInstance().addActivity(this);
        initView();
    }

    private void initView() {
        project_tv = (TextView)findViewById(R.id.project_tv);
        fund_tv = (TextView)findViewById(R.id.fund_tv);
        project_tv.setOnClickListener(this);
        fund_tv.setOnClickListener(this);

        acbar_back_rl = (RelativeLayout)findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(this);

        viewPager = (ViewPager)findViewById(R.id.view_pager);
        // The fragment order fixes the page indices: 0 is ProjectFragment and 1 is FundFragment,
        // which are the positions onClick and switchBn use.
        List<Fragment> list = new ArrayList<>();
        list.add(new ProjectFragment());
        list.add(new FundFragment());
        forRecommendPagerAdapter = new PagerAdapterMe(getSupportFragmentManager(),list);
        // The page-change listener restyles the tabs when the user swipes rather than taps a
        // label.
        viewPager.addOnPageChangeListener(onPageChangeListener);
        viewPager.setAdapter(forRecommendPagerAdapter);

        // Styles the tabs for page 0, the pager's starting page, so they are correct before any
        // page change.
        switchBn(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.acbar_back_rl:
                finish();
                break;
            case R.id.project_tv:
                switchBn(0);
                // When the page actually changes, setCurrentItem also reaches onPageSelected,
                // which calls switchBn again with the same index and so gives the same styling.
                viewPager.setCurrentItem(0);
                break;
            case R.id.fund_tv:
                switchBn(1);
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Any position other than 0 styles the fund tab as selected, so only indices 0 and 1 are
     * meaningful. Each branch sets both labels. The selected label gets "#17B0D9" text and the
     * drawable ending in "1", and the other label gets white text and the plain drawable.
     */
    private void switchBn(int positon) {
        if (positon == 0) {
            project_tv.setTextColor(Color.parseColor("#17B0D9"));
            project_tv.setBackgroundResource(R.drawable.fragment_channel_action_bar_main_navigation_background_tv_left1);
            fund_tv.setTextColor(Color.parseColor("#ffffff"));
            fund_tv.setBackgroundResource(R.drawable.fragment_channel_action_bar_main_navigation_background_tv_right);
        } else {
            project_tv.setTextColor(Color.parseColor("#ffffff"));
            project_tv.setBackgroundResource(R.drawable.fragment_channel_action_bar_main_navigation_background_tv_left);
            fund_tv.setTextColor(Color.parseColor("#17B0D9"));
            fund_tv.setBackgroundResource(R.drawable.fragment_channel_action_bar_main_navigation_background_tv_right1);
        }
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switchBn(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly and returns false instead of passing the
        // event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
