/*
 * Draws an index column of labels from top to bottom, each in an equal horizontal slot. The labels
 * are a given set of leading words, then A to Z, then #. A touch maps the finger's y to a label
 * index. When the index changes, the listener is notified and the label is shown in the attached
 * TextView. Release or cancel clears the highlight and hides that TextView.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.pinyin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.DensityUtil;

/**
 * 右侧字母索引条：手指所在的字母通知监听并显示在 TextView 中，抬起后隐藏
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final String[] letters;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    /**
     * Index of the highlighted label, or -1 while the bar is not being touched.
     */
    private int choose = -1;

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, "当前", "最近", "热门");
    }

    protected SideBar(Context context, AttributeSet attrs, String... first) {
        super(context, attrs);
        // Space for the leading words, 26 letters and #; with three leading words that makes 30
        // labels.
        letters = new String[first.length + 27];
        System.arraycopy(first, 0, letters, 0, first.length);
        for (int i = 0; i < 26; i++) {
            letters[first.length + i] = String.valueOf((char) ('A' + i));
        }
        letters[letters.length - 1] = "#";
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = (float) getHeight() / letters.length;
        // Text size is 80% of a slot, capped at 12 dp, so a short view shrinks the labels.
        paint.setTextSize(Math.min(slot * 0.8f, DensityUtil.dip2px(getContext(), 12)));
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(getResources().getColor(i == choose ? R.color.widgets_tab_selected : R.color.widgets_text));
            // Each baseline sits 80% of the way down its slot, and x is the centre because the
            // paint is centre-aligned.
            canvas.drawText(letters[i], getWidth() / 2f, slot * i + slot * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            setBackgroundColor(0);
            if (textView != null) {
                textView.setVisibility(INVISIBLE);
            }
        } else {
            setBackgroundColor(getResources().getColor(R.color.widgets_side_bar_pressed));
            // Scales y to a label index: with 30 labels in a 600 px view, y 250 gives 12.5, which
            // truncates to 12.
            int index = (int) (event.getY() / getHeight() * letters.length);
            // A y outside the view is ignored, and further moves within the same slot notify only
            // once.
            if (index != choose && index >= 0 && index < letters.length) {
                choose = index;
                if (listener != null) {
                    listener.onTouchingLetterChanged(letters[index]);
                }
                if (textView != null) {
                    textView.setText(letters[index]);
                    textView.setVisibility(VISIBLE);
                }
            }
        }
        invalidate();
        // Consumes every event so the bar keeps receiving the rest of the drag.
        return true;
    }
}
