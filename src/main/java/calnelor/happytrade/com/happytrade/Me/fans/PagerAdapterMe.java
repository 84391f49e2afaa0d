package calnelor.happytrade.com.happytrade.Me.fans;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 固定页面列表的ViewPager适配器（粉丝、平台引荐）
 */
public class PagerAdapterMe extends FragmentPagerAdapter {
    private List<Fragment> list;

    public PagerAdapterMe(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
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
