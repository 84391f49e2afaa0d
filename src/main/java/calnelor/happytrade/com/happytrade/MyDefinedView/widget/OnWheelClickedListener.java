package calnelor.happytrade.com.happytrade.MyDefinedView.widget;

/**
 * 该监听器监听WheelView上的item是否被点击
 */
public interface OnWheelClickedListener {
    /**
     * 回调函数，手指点击了item
     *   @param wheel the wheel view  滚轮的view
     *   @param itemIndex the item index    item的index
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
