/*
 * A ListView that tells PullToRefreshLayout whether it is scrolled fully to the top or to the
 * bottom.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * PullToRefreshLayout 中的ListView：顶部可下拉，底部可上拉
 */
public class PullableListView extends ListView implements Pullable {

    public PullableListView(Context context) {
        super(context);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        View first = getChildAt(0);
        // An empty list counts as at the top; otherwise the first row must be position 0 and not
        // scrolled above the top edge.
        return getCount() == 0 || first == null || (getFirstVisiblePosition() == 0 && first.getTop() >= 0);
    }

    @Override
    public boolean canPullUp() {
        View last = getChildAt(getChildCount() - 1);
        // An empty list counts as at the bottom; otherwise the last adapter row must be showing
        // and end inside the view's height.
        return getCount() == 0 || last == null
                || (getLastVisiblePosition() == getCount() - 1 && last.getBottom() <= getHeight());
    }
}
