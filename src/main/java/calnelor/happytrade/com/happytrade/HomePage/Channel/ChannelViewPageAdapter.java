/*
 * Supplies ViewPager pages from a fixed list of fragments: the page count is the list size and
 * page n is the nth fragment. FragmentPagerAdapter keeps created fragments in the FragmentManager
 * and calls getItem only for positions that have none yet.
 */
package calnelor.happytrade.com.happytrade.HomePage.Channel;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * @intro 首页主导航的两页
 */
public class ChannelViewPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;
    private Activity activity;

    public ChannelViewPageAdapter(FragmentManager fm, List<Fragment> list, Activity activity) {
        super(fm);
        this.list = list;
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
