/*
 * A fragment pager for a fixed set of pages; it passes the manager and fragment list to
 * ChannelViewPageAdapter, with null as the third argument.
 */
package calnelor.happytrade.com.happytrade.Me.fans;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.Channel.ChannelViewPageAdapter;

/**
 * 固定页面列表的ViewPager适配器（粉丝、平台引荐）
 */
public class PagerAdapterMe extends ChannelViewPageAdapter {

    public PagerAdapterMe(FragmentManager fm, List<Fragment> list) {
        super(fm, list, null);
    }
}
