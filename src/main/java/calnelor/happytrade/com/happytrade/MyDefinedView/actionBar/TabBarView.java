/*
 * Contract for a tab bar that gets bound to a ViewPager instance.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.actionBar;

import calnelor.happytrade.com.happytrade.MyDefinedView.view.ViewPager;

public interface TabBarView {
    public void setViewPager(final ViewPager viewPager_);
}
