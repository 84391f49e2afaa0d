/*
 * Feeds a ViewPager an endless run of pages from a fixed list of views. Each page position is
 * mapped onto the list by remainder, and the view is attached when the page is instantiated. The
 * view is left attached when the page is destroyed, so it can serve another position later.
 */
package calnelor.happytrade.com.happytrade.HomePage.ViewPager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 描述：循环广告页适配器，第position页显示第position % size个view<br>
 */
public class ViewPagerAdapter extends PagerAdapter {
    private List<View> lists;

    public ViewPagerAdapter(List<View> lists) {
        this.lists = lists;
    }

    @Override
    public int getCount() {
        // An empty list reports 0 pages, so instantiateItem is never called and the modulo below
        // never divides by zero.
        return lists.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 views, position 7 gives 7 % 3 = 1, so the second view is shown.
        View view = lists.get(position % lists.size());
        // 页数少时同一个view会用于多个位置，先从旧位置移除
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // view会被其他位置复用，这里不移除
    }
}
