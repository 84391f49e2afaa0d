/*
 * Inflates one hint row and shows or hides it by changing the layout height of its inner content
 * view, which starts at 0. fullHeight is 50 dp, which XListView uses as the refresh threshold and
 * the refreshing size. setTime fills the time line through a format string and makes it visible.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.pulltorefresh.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.DensityUtil;

/**
 * 下拉刷新头部 / 上拉加载底部：一条高度可变的提示条（XScrollView、XListView、PullToRefreshLayout 共用）
 */
public class RefreshHeader {
    public final View view;
    public final int fullHeight;
    private final View content;
    private final TextView hint;
    private final TextView time;

    public RefreshHeader(Context context, int hintRes) {
        view = LayoutInflater.from(context).inflate(R.layout.widgets_refresh_header, null);
        content = view.findViewById(R.id.widgets_header_content);
        hint = (TextView) view.findViewById(R.id.widgets_hint);
        time = (TextView) view.findViewById(R.id.widgets_time);
        fullHeight = DensityUtil.dip2px(context, 50);
        setHint(hintRes);
        setHeight(0);
    }

    public int getHeight() {
        return content.getLayoutParams().height;
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        // Negative heights are clamped to 0, so an upward drag cannot shrink the row past hidden.
        lp.height = Math.max(0, height);
        content.setLayoutParams(lp);
    }

    public void setHint(int res) {
        hint.setText(res);
    }

    public void setTime(String str) {
        time.setText(view.getContext().getString(R.string.widgets_refresh_time, str));
        time.setVisibility(View.VISIBLE);
    }
}
