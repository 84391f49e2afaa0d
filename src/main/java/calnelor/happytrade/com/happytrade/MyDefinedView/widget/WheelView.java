/*
 * Draws a vertical selection wheel: the rows around currentItem, with two lines marking the centre
 * row. onDraw asks the adapter for one reused item view per row, measures and lays it out, and
 * draws it at that row's position. Row height comes from measuring item 0, is cached in
 * itemHeight, and is cleared whenever the data observer fires. Dragging adds to offset and steps
 * currentItem each time the offset passes half a row. Release sets offset back to zero; a tap
 * selects the row that was touched. Selection changes go to the changing listeners and drags to
 * the scrolling listeners.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import java.util.LinkedList;
import java.util.List;

import calnelor.happytrade.com.happytrade.MyDefinedView.widget.adapters.WheelViewAdapter;
import calnelor.happytrade.com.happytrade.Util.DensityUtil;

/**
 * 滚轮选择器：上下拖动换item，中间一项为当前item；点击上下的item也会选中它
 */
public class WheelView extends View {
    /**
     * onMeasure asks for this many rows, and onDraw draws one extra row on each side so rows
     * sliding in are already painted.
     */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * Each listener is called from setCurrentItem with the old and new index.
     */
    public List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
    private List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();
    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int itemHeight;
    private View itemView;
    /**
     * Drag in pixels not yet turned into item steps; it stays near half a row or less, except when
     * held at either end.
     */
    private float offset;
    private float lastY;
    private boolean scrolling;
    private final Paint linePaint = new Paint();

    /**
     * Clearing itemHeight makes the next measure or draw read the row height again.
     */
    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            itemHeight = 0;
            requestLayout();
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xFFCCCCCC);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        // The previous adapter is unregistered so its changes no longer relayout this view.
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // The cached view is dropped, because the new adapter may build a different kind of view.
        itemView = null;
        dataObserver.onChanged();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Out-of-range and unchanged indices return early, so listeners only hear real changes.
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int count() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private View item(int index, int width) {
        // The single itemView is passed back as the reused view, so every row shares one view.
        itemView = viewAdapter.getItem(index, itemView, null);
        if (itemView.getLayoutParams() == null) {
            itemView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // A width of 0 measures without a width limit; getItemHeight uses this just to read the
        // height.
        itemView.measure(MeasureSpec.makeMeasureSpec(width, width == 0 ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
        return itemView;
    }

    private int getItemHeight() {
        if (itemHeight == 0 && count() > 0) {
            itemHeight = item(0, 0).getMeasuredHeight();
        }
        // Falls back to 40 dp when there are no items or the measured height is 0.
        return itemHeight > 0 ? itemHeight : DensityUtil.dip2px(getContext(), 40);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of height, which resolveSize lowers or replaces under an AT_MOST or
        // EXACTLY spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getItemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = getItemHeight();
        // Top of the centre row; for example, a height of 400 and rows of 80 give 160.
        int top = getHeight() / 2 - h / 2;
        // With five visible rows, i runs from -3 to 3.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count()) {
                continue;
            }
            View v = item(index, getWidth());
            canvas.save();
            // Row i goes at top + i*h + offset, centred when the view is shorter or taller than h;
            // for example, i=-1, top 160, h 80 and offset 20 place it at 100.
            canvas.translate(0, top + i * h + offset + (h - v.getMeasuredHeight()) / 2);
            v.draw(canvas);
            canvas.restore();
        }
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + h, getWidth(), top + h, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int h = getItemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement under 2 px before a drag starts is ignored, so it can still end as a
                // tap.
                if (!scrolling && Math.abs(event.getY() - lastY) < 2) {
                    break;
                }
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                offset += event.getY() - lastY;
                lastY = event.getY();
                // With h=80, an offset of 50 passes 40, so it becomes -30 and the selection moves
                // up one. At the first item the loop stops and the offset keeps growing.
                while (offset > h / 2 && currentItem > 0) {
                    offset -= h;
                    setCurrentItem(currentItem - 1);
                }
                while (offset < -h / 2 && currentItem < count() - 1) {
                    offset += h;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The offset snaps back at once, with no settle animation.
                offset = 0;
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Tap selection: with height 400, h 80 and y 330, (330-200)/80 = 1.625 rounds
                    // to 2, which selects currentItem+2; setCurrentItem ignores it if that is out
                    // of range.
                    setCurrentItem(currentItem + Math.round((event.getY() - getHeight() / 2f) / h));
                }
                invalidate();
                break;
        }
        // All events are consumed, including ones that do nothing.
        return true;
    }
}
