package calnelor.happytrade.com.happytrade.MyDefinedView.widget;

/**
 * Wheel adapter.
 */
public interface WheelAdapter {

    /**
     * 返回items的数量
     * @return the items count
     */
    public int getItemsCount();
    
    /**
     * 给定index，返回item的内容数据
     * @param index the item index  item的索引
     * @return the wheel item text 返回item的文本
     */
    public String getItem(int index);

    /**
     * 返回最长String的长度，用于计算item的宽
     * @return the maximum length
     */
    public int getMaximumLength();
}
