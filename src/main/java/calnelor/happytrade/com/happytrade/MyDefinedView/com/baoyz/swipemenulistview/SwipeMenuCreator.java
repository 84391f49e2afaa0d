/*
 * Single-method callback that receives a SwipeMenu to build or configure.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
