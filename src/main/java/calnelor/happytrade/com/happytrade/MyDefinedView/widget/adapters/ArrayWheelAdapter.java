/*
 * A WheelViewAdapter over a fixed array that shows each element as a centred, single-line
 * TextView. Observer registration is passed on to a DataSetObservable.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.widget.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 数组滚轮适配器：每个item是一行居中的文字
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    private final Context context;
    private final T[] items;
    /**
     * Size in sp, applied on each getItem call, so a change shows the next time the wheel draws.
     */
    private int textSize = 16;
    private int textColor = 0xFF333333;
    private final DataSetObservable observable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public CharSequence getItemText(int index) {
        // An out-of-range index gives null text, which leaves the TextView empty.
        if (index < 0 || index >= items.length) {
            return null;
        }
        T item = items[index];
        // Elements that are not CharSequence go through String.valueOf, so a null element is shown
        // as "null".
        return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // The cached view is reused only if it is a TextView, and every property is set again
        // because one view serves every index.
        TextView tv = cachedView instanceof TextView ? (TextView) cachedView : new TextView(context);
        tv.setGravity(Gravity.CENTER);
        // Raw pixels, not dp; with WheelView measuring item 0, this padding helps set the row
        // height.
        tv.setPadding(0, 16, 0, 16);
        tv.setSingleLine();
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tv.setTextColor(textColor);
        tv.setText(getItemText(index));
        return tv;
    }

    @Override
    public View getEmptyItem(View cachedView, ViewGroup parent) {
        // Returns whatever was passed in, which may be null.
        return cachedView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
