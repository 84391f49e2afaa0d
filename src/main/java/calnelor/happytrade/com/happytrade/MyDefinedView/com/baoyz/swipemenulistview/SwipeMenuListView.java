/*
 * Wraps every row from the user's adapter in a SwipeRow that places a menu just to the right of
 * the content. A row is slid by scrolling it horizontally. dispatchTouchEvent records the touched
 * row on down and decides on move whether the gesture is a horizontal swipe. Once it is, it takes
 * the gesture away from ListView and, on release, snaps the row fully open or shut. Only one row
 * is tracked as open, and starting a touch on any other row closes it. Each new SwipeRow gets its
 * menu built once, and the menu is kept when the row is recycled.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * 可左滑的ListView：左滑一行露出 SwipeMenuCreator 为该行创建的菜单，点击菜单项回调 OnMenuItemClickListener
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        /**
         * Return true to leave the row open after the click; returning false, or having no
         * listener, closes the row.
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        /**
         * Called with the row's adapter position when a horizontal drag takes over, and again when
         * that drag is released.
         */
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnSwipeListener onSwipeListener;
    /**
     * The adapter as it was passed in, before wrapping; it is used for the per-position swipe
     * check.
     */
    private ListAdapter userAdapter;
    /**
     * The row under the finger at the last down event, or null if the touch did not start on a
     * SwipeRow.
     */
    private SwipeRow touchRow;
    /**
     * The row currently left open; it is closed when a touch starts on a different row.
     */
    private SwipeRow openRow;
    private boolean swiping;
    private float downX;
    private float downY;
    /**
     * The row's scroll when the swipe began, so dragging an already open row continues from its
     * open offset.
     */
    private int startScroll;
    /**
     * Horizontal travel in pixels that must be exceeded before a drag counts as a swipe.
     */
    private final int touchSlop;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        userAdapter = adapter;
        // A null adapter is passed through unwrapped, so clearing the list still works.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    private boolean canSwipe(int position) {
        // Rows can be swiped by default; only a BaseSwipListAdapter can refuse a position.
        return !(userAdapter instanceof BaseSwipListAdapter)
                || ((BaseSwipListAdapter) userAdapter).getSwipEnableByPosition(position);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                // pointToPosition returns an adapter position, so subtracting the first visible
                // position turns it into a child index. A miss gives a negative index and no
                // child, and header rows are not SwipeRows, so touchRow becomes null in both
                // cases.
                View v = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
                touchRow = v instanceof SwipeRow ? (SwipeRow) v : null;
                if (openRow != null && openRow != touchRow) {
                    openRow.scrollTo(0, 0);
                    openRow = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive dx means the finger moved left, which is the direction that opens the
                // menu.
                float dx = downX - ev.getX();
                // A swipe starts only once horizontal travel beats both the slop and the vertical
                // travel, and only if the row allows it. The swiping flag limits this to once per
                // gesture.
                if (!swiping && touchRow != null && Math.abs(dx) > touchSlop
                        && Math.abs(dx) > Math.abs(ev.getY() - downY) && canSwipe(touchRow.position)) {
                    swiping = true;
                    startScroll = touchRow.getScrollX();
                    if (onSwipeListener != null) {
                        onSwipeListener.onSwipeStart(touchRow.position);
                    }
                    // Sends ListView a cancel, so it drops any press or scroll it had started for
                    // this gesture.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    // Clamps the scroll between 0 and the menu width. For example, with a 180 px
                    // menu, a start of 0 and dx 250, the row stops at 180. Returning true keeps
                    // ListView from scrolling the list.
                    touchRow.scrollTo(Math.max(0, Math.min(touchRow.menuView.getWidth(), startScroll + (int) dx)), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    int width = touchRow.menuView.getWidth();
                    // The row snaps open only past half the menu width: with a 180 px menu, a
                    // scroll of 100 opens it and a scroll of 90 closes it.
                    boolean open = touchRow.getScrollX() > width / 2;
                    touchRow.scrollTo(open ? width : 0, 0);
                    openRow = open ? touchRow : null;
                    if (onSwipeListener != null) {
                        onSwipeListener.onSwipeEnd(touchRow.position);
                    }
                    // The release is consumed here because ListView already got a cancel for this
                    // gesture.
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** 一行：内容在左，菜单紧接在内容右边，滑动即横向滚动这一行 */
    private class SwipeRow extends ViewGroup {
        /**
         * The current content view; it is replaced when the user adapter returns a different view
         * for a recycled row.
         */
        View content;
        final LinearLayout menuView;
        /**
         * Adapter position of the row, set each time MenuAdapter binds it; menu clicks and swipe
         * callbacks report this value.
         */
        int position;

        SwipeRow(View content, final SwipeMenu menu) {
            super(SwipeMenuListView.this.getContext());
            this.content = content;
            menuView = new LinearLayout(getContext());
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                ImageView itemView = new ImageView(getContext());
                itemView.setImageDrawable(item.getIcon());
                itemView.setBackground(item.getBackground());
                itemView.setScaleType(ImageView.ScaleType.CENTER);
                final int index = i;
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads position when the click happens, so a recycled row reports its
                        // current position, not the one it was built for.
                        if (onMenuItemClickListener == null || !onMenuItemClickListener.onMenuItemClick(position, menu, index)) {
                            scrollTo(0, 0);
                            openRow = null;
                        }
                    }
                });
                // Each item gets its own pixel width and the full height of the row.
                menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
            addView(content);
            addView(menuView);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The content is measured with the row's own specs, and its measured height becomes
            // the row's height.
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            int height = content.getMeasuredHeight();
            // The menu is given unbounded width, so it takes the sum of its items' widths, and
            // exactly the content's height.
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = getMeasuredWidth();
            content.layout(0, 0, width, content.getMeasuredHeight());
            // The menu sits just past the right edge and stays off screen until the row scrolls
            // left by up to the menu's width.
            menuView.layout(width, 0, width + menuView.getMeasuredWidth(), menuView.getMeasuredHeight());
        }
    }

    /** 把使用者的适配器的每一行包进 SwipeRow */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeRow row;
            // A recycled SwipeRow keeps its menu and passes its old content view to the user
            // adapter to rebind.
            if (convertView instanceof SwipeRow) {
                row = (SwipeRow) convertView;
                View content = adapter.getView(position, row.content, parent);
                // When the user adapter returns a new view, it replaces the old one at index 0, in
                // front of the menu.
                if (content != row.content) {
                    row.removeView(row.content);
                    row.content = content;
                    row.addView(content, 0);
                }
                // A recycled row is always shown closed.
                row.scrollTo(0, 0);
            } else {
                // A new row gets a fresh menu from the creator; if there is no creator, the menu
                // is empty.
                SwipeMenu menu = new SwipeMenu();
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                row = new SwipeRow(adapter.getView(position, null, parent), menu);
            }
            row.position = position;
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        /**
         * All remaining methods delegate directly, so ListView sees the user adapter's data, ids,
         * view types and observers.
         */
        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
