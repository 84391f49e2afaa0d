/*
 * Hosts a three-page swipeable screen whose three text labels act as tabs above a ViewPager.
 * initView binds the views, fills the pager with the personage, industry and government fragments
 * in that order, and calls switchBn(0) to style the first tab. The highlighted tab is kept in step
 * from both sides: a label tap in onClick styles the tab and moves the pager, while a swipe
 * reaches switchBn through onPageSelected. Indices 0, 1 and 2 must mean the same page in getData,
 * switchBn and onClick.
 */
package calnelor.happytrade.com.happytrade.Me.fans;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import calnelor.happytrade.com.happytrade.Me.fans.goverment.GovermentFragment;
import calnelor.happytrade.com.happytrade.Me.fans.industry.IndustryFragment;
import calnelor.happytrade.com.happytrade.Me.fans.personage.PersonageFragment;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;

public class FansActivity extends FragmentActivity implements View.OnClickListener{

    private RelativeLayout acbar_back_rl;
    private TextView govermentTV, industryTV, personageTV;//政府,工业,个人(按钮标签)

    private ViewPager view_pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        ExitApplication.getInstance().addActivity(this);
        initView();
    }

    /**
     * 绑定控件ID
     */
    private void initView() {
        // The back area goes through the same onClick handler as the tabs and closes the activity.
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(this);
        // Views are bound by layout id: project_tv is the personage tab, foreign the industry tab
        // and fund_tv the government tab, and onClick maps these same ids to pages 0, 1 and 2.
        personageTV = (TextView) findViewById(R.id.project_tv);
        industryTV = (TextView) findViewById(R.id.foreign);
        govermentTV = (TextView) findViewById(R.id.fund_tv);
        personageTV.setOnClickListener(this);
        industryTV.setOnClickListener(this);
        govermentTV.setOnClickListener(this);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        // The order of the list from getData fixes each fragment's page index, so it must line up
        // with the cases in switchBn.
        PagerAdapterMe pagerAdapter = new PagerAdapterMe(getSupportFragmentManager(), getData());
        view_pager.setAdapter(pagerAdapter);
        view_pager.addOnPageChangeListener(onPageChangeListener);
        // The pager starts on page 0 without calling onPageSelected, so without this call no tab
        // would be highlighted at first.
        switchBn(0);

    }

    /**
     * A field initializer, so it already exists when initView registers it during onCreate; only
     * onPageSelected does any work.
     */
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

    /**
     * 添加ViewPager的每一页
     */
    private List<Fragment> getData(){
        List<Fragment> list = new ArrayList<>();
        list.add(new PersonageFragment());
        list.add(new IndustryFragment());
        list.add(new GovermentFragment());
        return list;
    }

    /**
     * 改变按钮样式和item
     */
    private void switchBn(int position){
        // The chosen tab gets #17B0D9 text and the drawable whose name ends in 1, the other two
        // get white text and the plain drawable; for position 1, industryTV turns blue on center1
        // while the left and right tabs stay white. Any other position leaves all three labels
        // unchanged.
        if(position == 0){
            personageTV.setTextColor(Color.parseColor("#17B0D9"));
            personageTV.setBackgroundResource(R.drawable.fragment_channel_action_bar_main_navigation_background_tv_left1);

            govermentTV.setTextColor(Color.parseColor("#ffffff"));
            govermentTV.setBackgroundResource(R.drawable.fragment_channel_action_bar_main_navigation_background_tv_right);

            industryTV.setTextColor(Color.parseColor("#ffffff"));
            industryTV.setBackgroundResource(R.drawable.fragment_channel_action_bar_main_navigation_background_tv_center);

        }else if(position == 1){
            personageTV.setTextColor(Color.parseColor("#ffffff"));
            personageTV.setBackgroundResource(R.drawable.fragment_channel_action_bar_main_navigation_background_tv_left);

            govermentTV.setTextColor(Color.parseColor("#ffffff"));
            govermentTV.setBackgroundResource(R.drawable.fragment_channel_action_bar_main_navigation_background_tv_right);

            industryTV.setTextColor(Color.parseColor("#17B0D9"));
            industryTV.setBackgroundResource(R.drawable.fragment_channel_action_bar_main_navigation_background_tv_center1);

        }else if(position == 2){
            personageTV.setTextColor(Color.parseColor("#ffffff"));
            personageTV.setBackgroundResource(R.drawable.fragment_channel_action_bar_main_navigation_background_tv_left);

            govermentTV.setTextColor(Color.parseColor("#17B0D9"));
            govermentTV.setBackgroundResource(R.drawable.fragment_channel_action_bar_main_navigation_background_tv_right1);

            industryTV.setTextColor(Color.parseColor("#ffffff"));
            industryTV.setBackgroundResource(R.drawable.fragment_channel_action_bar_main_navigation_background_tv_center);

        }
    }

    @Override
    public void onClick(View v) {
        // A tab tap styles the tabs first and then moves the pager; if the page actually changes,
        // onPageSelected calls switchBn again with the same index and reapplies the same styles.
        switch (v.getId()){
            case R.id.acbar_back_rl:
                finish();
                break;

            case R.id.project_tv:
                switchBn(0);
                view_pager.setCurrentItem(0);
                break;

            case R.id.foreign:
                switchBn(1);
                view_pager.setCurrentItem(1);
                break;

            case R.id.fund_tv:
                switchBn(2);
                view_pager.setCurrentItem(2);
                break;

            default:
                break;

        }
    }
}
