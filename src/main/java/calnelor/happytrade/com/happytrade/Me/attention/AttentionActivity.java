/*
 * Shows a swipeable pager with a tab strip, one page per title in FragmentManagerForAttention's
 * first title row. onCreate inflates the layout, passes the activity to ExitApplication's
 * addActivity, then runs initView. initView builds the pager adapter and fills it with tabs
 * through initFragmentsData. Only after that does it hand the adapter to the pager and the pager
 * to the tab strip. The titles come back unordered and are re-sorted to match that first row
 * before being added.
 */
package calnelor.happytrade.com.happytrade.Me.attention;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import calnelor.happytrade.com.happytrade.Me.attention.fragments.MapKeyComparator;
import calnelor.happytrade.com.happytrade.MyDefinedView.actionBar.ScreenSlidePagerAdapter;
import calnelor.happytrade.com.happytrade.MyDefinedView.actionBar.SlidingTabLayout;
import calnelor.happytrade.com.happytrade.MyDefinedView.view.ViewPager;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class AttentionActivity extends Activity {
    private static final String LOG_TAG = "sssAttent";

    private ViewPager viewPager;
    private calnelor.happytrade.com.happytrade.MyDefinedView.actionBar.ScreenSlidePagerAdapter mPagerAdapter;
    private SlidingTabLayout slidingTabLayout;

    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        ExitApplication.getInstance().addActivity(this);

        initView();
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        slidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding);

        mPagerAdapter
                = new ScreenSlidePagerAdapter(getFragmentManager(),this);

        // Tabs must be added before setAdapter and before the offscreen limit below, because that
        // limit reads getCount.
        initFragmentsData();//初始化要显示的页面内容

        viewPager.setAdapter(mPagerAdapter);
        // The limit is derived from the tab count, so with the 8 titles of row 0 it is 7.
        viewPager.setOffscreenPageLimit(mPagerAdapter.getCount() - 1);//缓冲页面数量
        slidingTabLayout.setViewPager(viewPager);

        findViewById(R.id.acbar_back_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化ViewPager里的Fragments
     */
    private void initFragmentsData(){

        // Type 0 is hard-coded here, so this screen requests the eight titles of row 0 for every
        // user.
        FragmentManagerForAttention fragmentManagerForAttention
                = new FragmentManagerForAttention();
        Map<String,Class<? extends Fragment>> unSortMap = fragmentManagerForAttention.getContentFragments(0);

        // getContentFragments returns a HashMap with no defined order. The TreeMap re-sorts the
        // titles by their index in row 0, so the tabs appear in that row's order.
        Map<String,Class<? extends Fragment>> sortMap = new TreeMap<String, Class<? extends
                Fragment>>(new MapKeyComparator(fragmentManagerForAttention.getTabArr()[0]));
        sortMap.putAll(unSortMap);

        Iterator<Map.Entry<String, Class<? extends Fragment>>> it
                = sortMap.entrySet().iterator();

        while (it.hasNext()){
            Map.Entry<String,Class<? extends Fragment>> entry =
                    it.next();
            mPagerAdapter.addTab(entry.getKey(),entry.getValue());
        }
    }


}
