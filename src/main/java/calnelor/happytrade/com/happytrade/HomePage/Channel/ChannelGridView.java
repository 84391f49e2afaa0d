/*
 * A GridView that forwards its three standard constructors unchanged and overrides only
 * measurement, asking for an unbounded height so every row is laid out.
 */
package calnelor.happytrade.com.happytrade.HomePage.Channel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ChannelGridView extends GridView {
    public ChannelGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChannelGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelGridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure at full content height so the grid shows all items inside a scrolling parent
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // The width spec passes through unchanged; Integer.MAX_VALUE >> 2 is the largest size that
        // fits the 30 size bits of a MeasureSpec, whose top two bits hold the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
