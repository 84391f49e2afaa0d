/*
 * The same index bar with a single leading label, which gives 28 labels in all.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.pinyin;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 频道页的字母索引条：推荐、A-Z、#
 */
public class SideBarChannel extends SideBar {

    public SideBarChannel(Context context, AttributeSet attrs) {
        super(context, attrs, "推荐");
    }
}
