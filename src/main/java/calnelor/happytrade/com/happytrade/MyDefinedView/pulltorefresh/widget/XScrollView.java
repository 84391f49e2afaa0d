/*
 * Wraps caller content in a ScrollView, between a RefreshHeader used as the pull-to-refresh header
 * and a second RefreshHeader used as the load-more footer. onInterceptTouchEvent takes over
 * downward drags that start at the top and pass the touch slop. onTouchEvent then grows the header
 * with the finger. On release it either starts a refresh or collapses the header. An upward swipe
 * released at the bottom calls loadMore, and so does scrolling down to the bottom when auto load
 * is on. The refreshing and loading flags block repeat callbacks until stopRefresh or stopLoadMore
 * clears them.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.pulltorefresh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import calnelor.happytrade.com.happytrade.R;

/**
 * 可下拉刷新、上拉加载的ScrollView：头部 + setView 放入的内容 + 底部
 */
public class XScrollView extends ScrollView {

    /**
     * Callbacks for the start of a refresh or a load; the receiver ends each one with stopRefresh
     * or stopLoadMore.
     */
    public interface IXScrollViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private RefreshHeader header;
    private RefreshHeader footer;
    private LinearLayout contentLayout;
    private IXScrollViewListener listener;
    private boolean pullRefresh = true;
    private boolean pullLoad;
    private boolean autoLoad;
    private boolean refreshing;
    private boolean loading;
    /**
     * A value of -1 means no gesture is being tracked; onTouchEvent re-seeds it from the current
     * event, and any action other than down or move sets it back.
     */
    private float lastY = -1;
    /**
     * Raw Y where the gesture began, used to measure the whole drag against the touch slop.
     */
    private float downY;
    private int touchSlop;

    public XScrollView(Context context) {
        super(context);
        init(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new RefreshHeader(context, R.string.widgets_pull_refresh);
        footer = new RefreshHeader(context, R.string.widgets_pull_load);
        // The footer stays at full height, and setPullLoadEnable only toggles its visibility.
        footer.setHeight(footer.fullHeight);
        footer.view.setVisibility(GONE);
        // 列表类内容在ScrollView中只量出一行，这里给它完整高度
        contentLayout = new LinearLayout(context) {
            @Override
            protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
                // A list child inside a ScrollView gets an unbounded height spec, so this AT_MOST
                // spec makes it measure every row.
                if (child instanceof AbsListView) {
                    // MeasureSpec keeps the mode in the top two bits, so the size must fit in 30
                    // bits; Integer.MAX_VALUE >> 2 does.
                    heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
                }
                super.measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed);
            }
        };
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Child order gives header, then content, then footer; atBottom measures against this
        // wrapper.
        layout.addView(header.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(contentLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(footer.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(layout);
    }

    /**
     * Each call appends below the views added before it.
     */
    public void setView(View view) {
        contentLayout.addView(view);
    }

    public void removeAllViewsMy() {
        contentLayout.removeAllViews();
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoad = enable;
        footer.view.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setAutoLoadEnable(boolean enable) {
        autoLoad = enable;
    }

    public void setIXScrollViewListener(IXScrollViewListener l) {
        listener = l;
    }

    public void setRefreshTime(String time) {
        header.setTime(time);
    }

    /** 显示刷新头并开始刷新 */
    public void autoRefresh() {
        // The flag is set before the listener runs, so a stopRefresh called from inside onRefresh
        // still resets the header.
        refreshing = true;
        header.setHeight(header.fullHeight);
        header.setHint(R.string.widgets_refreshing);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void stopRefresh() {
        // Does nothing unless a refresh is in progress, so extra calls are harmless.
        if (refreshing) {
            refreshing = false;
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

    private void loadMore() {
        // Needs loading enabled, no load already running and a listener; otherwise no callback is
        // made and the hint stays the same.
        if (pullLoad && !loading && listener != null) {
            loading = true;
            footer.setHint(R.string.widgets_loading);
            listener.onLoadMore();
        }
    }

    private boolean atBottom() {
        // Compares against the wrapper's height, footer included, so the footer counts as content;
        // for example, scrollY 600 plus height 800 is at least 1400, which counts as bottom.
        return getScrollY() + getHeight() >= getChildAt(0).getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Down is seen here first, so both positions are recorded before a child can take the
        // gesture.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = downY = ev.getRawY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullRefresh && !refreshing
                && getScrollY() == 0 && ev.getRawY() - downY > touchSlop) {
            // Returning true sends the rest of the gesture to onTouchEvent, where the header is
            // resized.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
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
                // dy is the change since the previous move, not since down.
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Carries on while the header is open, even on upward moves, so the user can push
                // it back closed in the same drag.
                if (pullRefresh && !refreshing && getScrollY() == 0 && (header.getHeight() > 0 || dy > 0)) {
                    // Finger movement is divided by 1.8; a 90 px drag adds 50 px to the header.
                    header.setHeight((int) (header.getHeight() + dy / 1.8f));
                    header.setHint(header.getHeight() > header.fullHeight
                            ? R.string.widgets_release_refresh : R.string.widgets_pull_refresh);
                    return true;
                }
                break;
            default:
                // The default branch handles every action other than down and move, including up,
                // cancel and pointer actions.
                lastY = -1;
                if (!refreshing && header.getHeight() > 0) {
                    // The header is only kept open, at full height, when it was dragged past
                    // fullHeight; otherwise it snaps shut.
                    if (header.getHeight() > header.fullHeight) {
                        autoRefresh();
                    } else {
                        header.setHeight(0);
                    }
                } else if (downY - ev.getRawY() > touchSlop && atBottom()) {
                    loadMore();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only scrolling that moves the content down (t grows) can trigger an automatic load.
        if (autoLoad && t > oldt && atBottom()) {
            loadMore();
        }
    }
}
