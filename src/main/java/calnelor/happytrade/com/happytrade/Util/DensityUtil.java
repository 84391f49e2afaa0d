/*
 * Converts dp to pixels for the current display.
 */
package calnelor.happytrade.com.happytrade.Util;

import android.content.Context;

/**
 * dp 转 px
 */
public class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; 15 dp at density 1.5 gives
        // 22.5+0.5, which is 23.
        return (int) (dpValue * scale + 0.5f);
    }
}
