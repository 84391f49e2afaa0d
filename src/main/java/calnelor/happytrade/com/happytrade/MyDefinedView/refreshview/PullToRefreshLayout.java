/*
 * Wraps a Pullable child in a FrameLayout. On inflation it adds a header above the child and a
 * footer below it, and lays all the children out as one column shifted by pullY.
 * dispatchTouchEvent turns finger motion into pullY, but only in a direction the Pullable allows.
 * Releasing past fullHeight moves the state machine to REFRESHING or LOADING through start, which
 * calls the listener. refreshFinish and loadmoreFinish show the result, then after 500 ms set the
 * state back to INIT and close the gap. While the layout is being pulled, the child receives the
 * events as cancels.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import calnelor.happytrade.com.happytrade.MyDefinedView.pulltorefresh.widget.RefreshHeader;
import calnelor.happytrade.com.happytrade.R;

/**
 * 包住一个 Pullable 内容的布局：下拉出现刷新头调用 onRefresh，上拉出现加载底部调用 onLoadMore
 */
public class PullToRefreshLayout extends FrameLayout {
    /**
     * Result codes for refreshFinish and loadmoreFinish; any value other than SUCCEED shows the
     * fail text.
     */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /**
     * New pulls are only accepted in INIT. REFRESHING and LOADING wait for a finish call, and DONE
     * covers the 500 ms result display.
     */
    private static final int INIT = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;
    private static final int DONE = 3;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private OnRefreshListener listener;
    private RefreshHeader header;
    private RefreshHeader footer;
    private Pullable pullable;
    private int state = INIT;
    // >0 下拉距离，<0 上拉距离
    private float pullY;
    private float lastY;
    /**
     * Set once this gesture has moved the layout; from then on, events reach the children as
     * cancels.
     */
    private boolean pulled;

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener l) {
        listener = l;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // If several children are Pullable, the last one found is used.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Pullable) {
                pullable = (Pullable) getChildAt(i);
            }
        }
        header = new RefreshHeader(getContext(), R.string.widgets_pull_refresh);
        header.setHeight(header.fullHeight);
        footer = new RefreshHeader(getContext(), R.string.widgets_pull_load);
        footer.setHeight(footer.fullHeight);
        // The header goes in at index 0 and the footer at the end, matching the top-to-bottom
        // order onLayout relies on.
        addView(header.view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer.view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // 头部、内容、底部依次排列，整体随拉动距离移动
        int y = (int) pullY - getChildAt(0).getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, y, child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement is halved, so a 100 px finger move shifts the layout by 50 px.
                float dy = (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                if (state == INIT && pullable != null) {
                    // A pull-down continues while pullY is positive, and only starts from rest
                    // when the finger moves down and the child is at its top.
                    if (pullY > 0 || (pullY == 0 && dy > 0 && pullable.canPullDown())) {
                        // Clamped at 0, so pushing back up ends the pull-down instead of switching
                        // to the footer in the same move.
                        pullY = Math.max(0, pullY + dy);
                        header.setHint(pullY > header.fullHeight ? R.string.widgets_release_refresh : R.string.widgets_pull_refresh);
                    } else if (pullY < 0 || (dy < 0 && pullable.canPullUp())) {
                        pullY = Math.min(0, pullY + dy);
                        footer.setHint(-pullY > footer.fullHeight ? R.string.widgets_release_load : R.string.widgets_pull_load);
                    }
                    if (pullY != 0) {
                        pulled = true;
                        requestLayout();
                    }
                }
                // Rewriting the action as cancel makes the child drop its own scroll or press for
                // the rest of the gesture.
                if (pulled) {
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == INIT) {
                    if (pullY > header.fullHeight) {
                        // The layout is held open at exactly the header height while refreshing.
                        start(REFRESHING, header.fullHeight);
                    } else if (-pullY > footer.fullHeight) {
                        start(LOADING, -footer.fullHeight);
                    } else {
                        // A release short of either threshold springs back to rest without a
                        // callback.
                        pullY = 0;
                        requestLayout();
                    }
                }
                if (pulled) {
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
        }
        super.dispatchTouchEvent(ev);
        // Returns true whatever the child returned, so this layout keeps receiving the gesture.
        return true;
    }

    private void start(int newState, int y) {
        state = newState;
        pullY = y;
        requestLayout();
        // Any state other than REFRESHING is treated as loading.
        if (newState == REFRESHING) {
            header.setHint(R.string.widgets_refreshing);
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else {
            footer.setHint(R.string.widgets_loading);
            if (listener != null) {
                listener.onLoadMore(this);
            }
        }
    }

    /** 刷新结束，refreshResult 为 SUCCEED 或 FAIL */
    public void refreshFinish(int refreshResult) {
        // Ignored unless a refresh is running, so a late or repeated call does nothing.
        if (state == REFRESHING) {
            header.setHint(refreshResult == SUCCEED ? R.string.widgets_refresh_succeed : R.string.widgets_refresh_fail);
            finish();
        }
    }

    /** 加载结束，refreshResult 为 SUCCEED 或 FAIL */
    public void loadmoreFinish(int refreshResult) {
        // Ignored unless a load is running.
        if (state == LOADING) {
            footer.setHint(refreshResult == SUCCEED ? R.string.widgets_load_succeed : R.string.widgets_load_fail);
            finish();
        }
    }

    private void finish() {
        // DONE blocks new pulls until the delayed reset runs.
        state = DONE;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                state = INIT;
                pullY = 0;
                requestLayout();
            }
        }, 500);
    }
}
