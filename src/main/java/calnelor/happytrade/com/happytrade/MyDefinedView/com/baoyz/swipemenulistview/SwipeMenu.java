/*
 * Holds the menu items for one swipeable row in insertion order; getMenuItems returns the live
 * list, not a copy.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行滑出的菜单：按加入顺序排列的菜单项
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> menuItems = new ArrayList<SwipeMenuItem>();

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
