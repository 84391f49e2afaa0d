/*
 * Builds a row of equal-width TextView tabs in a horizontally scrolling strip, one tab per page of
 * the pager's adapter. setViewPager rebuilds the strip and makes each tab's click call
 * setCurrentItem. It also registers a page listener so the selection follows swipes. select
 * recolours every tab and scrolls the strip to centre the chosen one. The pager must already have
 * an adapter when setViewPager is called.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.actionBar;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import calnelor.happytrade.com.happytrade.MyDefinedView.view.ViewPager;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.DensityUtil;

/**
 * ViewPager 的标签条：每页一个标签（标题取自适配器的 getPageTitle），点击切换页面，随滑动标出当前页
 */
public class SlidingTabLayout extends HorizontalScrollView implements TabBarView {
    private final LinearLayout tabStrip;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the strip to at least the view's width, so the weighted tabs
        // share it evenly when they fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setViewPager(final ViewPager viewPager_) {
        // Clears the tabs from an earlier call so the strip matches the current adapter.
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager_.getAdapter();
        int padding = DensityUtil.dip2px(getContext(), 12);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager_.setCurrentItem(position);
                }
            });
            // A width of 0 with weight 1 gives every tab an equal share of the strip.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        viewPager_.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the current page right away, because onPageSelected only fires on later changes.
        select(viewPager_.getCurrentItem());
    }

    /**
     * Highlights only the tab at position through its selected state, text colour and background,
     * and clears the rest. A position with no tab leaves all tabs plain and does not scroll.
     */
    private void select(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(getResources().getColor(i == position ? R.color.widgets_tab_selected : R.color.widgets_text));
            tab.setBackgroundColor(i == position ? getResources().getColor(R.color.widgets_tab_selected_bg) : 0);
        }
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Centres the tab: a tab at left 400 with width 100 in a 300-wide view gives scroll x
            // 400 - 100 = 300. HorizontalScrollView clamps values beyond either end.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }
}
