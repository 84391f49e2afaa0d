package calnelor.happytrade.com.happytrade.MyDefinedView.widget;

/**
 * 该监听器监听WheelView中当前item是否有改变
 */
public interface OnWheelChangedListener {
    /**
     * 回调函数，会在滚轮的当前item改变后调用。
     *   @param wheel   the wheel view whose state has changed  状态已经改变的滚轮view
     *   @param oldValue the old value of current item    老的当前item
     *   @param newValue the new value of current item   新的当前item
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
