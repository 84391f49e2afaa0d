package calnelor.happytrade.com.happytrade.MyDefinedView.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the wheel with one View per item index. getItem and getEmptyItem receive a cachedView
 * that may be reused. Observers added here are removed with unregisterDataSetObserver.
 */
public interface WheelViewAdapter {
    /**
     * 返回items的数量
     * @return the items count
     */
    public int getItemsCount();

    /**
     *根据指定的index.返回一个item的view
     * @param index 是item的index
     * @param cachedView 可重用的cached view
     * @param parent
     * @return the wheel item view
     */
    public View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * 返回滚轮中空item的view
     * @param cachedView
     * @param parent
     * @return the empty item view
     */
    public View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * 注册data set observer
     * @param observer the data set observer  数据集的观察者
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销data set observer
     * @param observer the data set observer
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
