/*
 * Builds plain divider views in code. Both the view and the dp-to-pixel height use MainActivity's
 * static context instead of one passed in by the caller, so each divider is tied to that shared
 * context.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.divider;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.Util.DensityUtil;

/**
 * 各类分隔条生成帮助类
 */
public class DividerHelper {

    /**
     * 获取一个中间分隔对象
     * 高度6dp , 颜色#e6e6e6
     */
    public static View getDivider6dp() {
        View view = new View(MainActivity.context);
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(MainActivity.context, 6));
        view.setLayoutParams(p);

        view.setBackgroundColor(Color.parseColor("#e6e6e6"));
        return view;
    }
}
