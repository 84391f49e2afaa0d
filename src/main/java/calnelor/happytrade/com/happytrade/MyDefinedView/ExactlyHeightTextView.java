/*
 * A TextView whose measured height is always an exact 40dp, whatever the parent asks or the text
 * needs, and which draws a light gray line across its top over the normal content. The line's
 * thickness is 0.5dp, converted to pixels once in the constructor and also used as the line's y
 * position.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import calnelor.happytrade.com.happytrade.Util.DensityUtil;

/*重写TextView
* */
public class ExactlyHeightTextView extends TextView{

    /**
     * Kept in dp; it is converted to pixels with DensityUtil.dip2px on each measure.
     */
    private int height = 40;//控制listview的view的高度，单位dp
    private int lineheight;//线的宽度
    private Paint paint;//画笔

    public ExactlyHeightTextView(Context context) {
        // The shorter constructors chain to the three-argument one, so the paint is always set up
        // whichever is used.
        this(context, null);
    }

    public ExactlyHeightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExactlyHeightTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        lineheight = DensityUtil.dip2px(context, 0.5f);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(lineheight);
        paint.setAntiAlias(true);
    }

    /*重写TextView的高度
    * */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec passes through unchanged, while the height is replaced by an EXACTLY
        // spec, so content taller than 40dp is clipped.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(DensityUtil.dip2px(getContext(), height), MeasureSpec.EXACTLY));

    }
    /*重写TextView绘制，顶部画一条线
    * */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawn after super.draw so the line lies over the text and background. The stroke is
        // centred on y = lineheight, covering roughly half to one and a half line widths from the
        // top.
        canvas.drawLine(0, lineheight, getMeasuredWidth() , lineheight, paint);
    }
}
