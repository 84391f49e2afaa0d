/*
 * Tracks vertical drags and grows a header by the pull distance while the list is at its top. On
 * release, it either starts a refresh or collapses the header. A drag that ends higher than it
 * started, with the last row visible, starts a load-more instead, but only when loading is
 * enabled. The refreshing and loading flags block repeat callbacks until stopRefresh or
 * stopLoadMore is called.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.pulltorefresh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

import calnelor.happytrade.com.happytrade.R;

/**
 * 可下拉刷新、上拉加载的ListView；构造时加入自己的一个刷新头部
 */
public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private RefreshHeader header;
    private RefreshHeader footer;
    private IXListViewListener listener;
    private boolean pullRefresh = true;
    private boolean pullLoad;
    private boolean refreshing;
    private boolean loading;
    /**
     * -1 means no gesture is in progress, so a move that arrives without a down still gets a
     * starting point.
     */
    private float lastY = -1;
    private float downY;
    private int touchSlop;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new RefreshHeader(context, R.string.widgets_pull_refresh);
        footer = new RefreshHeader(context, R.string.widgets_pull_load);
        // The footer is always at full height; only its hint text ever changes.
        footer.setHeight(footer.fullHeight);
        // The header is added as a non-selectable item at position 0.
        addHeaderView(header.view, null, false);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        // pullLoad records whether the footer is attached, so repeated calls add or remove it at
        // most once.
        if (enable && !pullLoad) {
            addFooterView(footer.view, null, false);
        } else if (!enable && pullLoad) {
            removeFooterView(footer.view);
        }
        pullLoad = enable;
    }

    public void setXListViewListener(IXListViewListener l) {
        listener = l;
    }

    public void setRefreshTime(String time) {
        header.setTime(time);
    }

    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            // Collapses the header and restores the pull hint; nothing happens when no refresh is
            // running.
            header.setHeight(0);
            header.setHint(R.string.widgets_pull_refresh);
        }
    }

    public void stopLoadMore() {
        if (loading) {
            loading = false;
            footer.setHint(R.string.widgets_pull_load);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = downY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Pulls only while the first item is visible and the header is open or the finger
                // moves down, so pushing up can also shrink an open header.
                if (pullRefresh && !refreshing && getFirstVisiblePosition() == 0 && (header.getHeight() > 0 || dy > 0)) {
                    // The header grows by finger travel divided by 1.8: 90 px of drag adds 50 px.
                    header.setHeight((int) (header.getHeight() + dy / 1.8f));
                    header.setHint(header.getHeight() > header.fullHeight
                            ? R.string.widgets_release_refresh : R.string.widgets_pull_refresh);
                    // Keeps the list pinned to the top while the header grows.
                    setSelection(0);
                }
                break;
            // Up, cancel and every other action end the gesture.
            default:
                lastY = -1;
                if (!refreshing && header.getHeight() > 0) {
                    // Past full height, the header snaps to full and a refresh starts; below it,
                    // the header collapses.
                    if (header.getHeight() > header.fullHeight) {
                        refreshing = true;
                        header.setHeight(header.fullHeight);
                        header.setHint(R.string.widgets_refreshing);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        header.setHeight(0);
                    }
                } else if (pullLoad && !loading && downY - ev.getRawY() > touchSlop
                        && getLastVisiblePosition() == getCount() - 1) {
                    loading = true;
                    footer.setHint(R.string.widgets_loading);
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                }
                break;
        }
        // ListView still handles every event, so the list scrolls normally alongside the pull.
        return super.onTouchEvent(ev);
    }
}
