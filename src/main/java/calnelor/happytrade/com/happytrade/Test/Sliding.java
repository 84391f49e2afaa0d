/*
 * Shows a ViewPager holding five tabs, each a Fragment1Other page titled with the app name string,
 * with a SlidingTabLayout bound to that pager.
 */
package calnelor.happytrade.com.happytrade.Test;

import android.app.Activity;
import android.os.Bundle;

import calnelor.happytrade.com.happytrade.MyDefinedView.actionBar.ScreenSlidePagerAdapter;
import calnelor.happytrade.com.happytrade.MyDefinedView.actionBar.SlidingTabLayout;
import calnelor.happytrade.com.happytrade.MyDefinedView.view.ViewPager;
import calnelor.happytrade.com.happytrade.R;

public class Sliding extends Activity {

    private ScreenSlidePagerAdapter mPagerAdapter;
    private ViewPager viewPager;
    private SlidingTabLayout slidingTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sliding);
        initView();
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        slidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding);
        mPagerAdapter = new ScreenSlidePagerAdapter(getFragmentManager(),this);
        Bundle bundle = new Bundle();
        // All five tabs use the same title and fragment class, so they differ only by position.
        mPagerAdapter.addTab(R.string.app_name,Fragment1Other.class);
        mPagerAdapter.addTab(R.string.app_name,Fragment1Other.class);
        mPagerAdapter.addTab(R.string.app_name,Fragment1Other.class);
        mPagerAdapter.addTab(R.string.app_name,Fragment1Other.class);
        mPagerAdapter.addTab(R.string.app_name,Fragment1Other.class);

        // The adapter is set first so the pager already has its pages when it is handed to the tab
        // strip.
        viewPager.setAdapter(mPagerAdapter);
        slidingTabLayout.setViewPager(viewPager);
    }
}
