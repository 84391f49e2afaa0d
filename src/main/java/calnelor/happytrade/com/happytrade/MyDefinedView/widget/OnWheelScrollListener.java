package calnelor.happytrade.com.happytrade.MyDefinedView.widget;

/**
 * 滚动listener.监听滚动开始和结束
 */
public interface OnWheelScrollListener {
    /**
     * 滚动开始.
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * 滚动结束
     */
    void onScrollingFinished(WheelView wheel);
}
