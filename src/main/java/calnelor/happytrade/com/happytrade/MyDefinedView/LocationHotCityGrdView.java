/*
 * A GridView for hot cities that adds nothing of its own; both constructors pass straight through
 * to ChannelGridView.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView;

import android.content.Context;
import android.util.AttributeSet;

import calnelor.happytrade.com.happytrade.HomePage.Channel.ChannelGridView;

/**
 * 显示全部格子、自身不滚动的GridView（与 ChannelGridView 相同）
 */
public class LocationHotCityGrdView extends ChannelGridView {

    public LocationHotCityGrdView(Context context) {
        super(context);
    }

    public LocationHotCityGrdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
