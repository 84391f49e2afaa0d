/*
 * Adds expand and collapse behaviour to an existing TextView and ImageView arrow. Once the first
 * layout is done, the arrow is shown only if the text has more than maxLine lines. Each arrow tap
 * flips MyTurnListener.isExpand and rotates the arrow 0→180° or back. It also animates the
 * TextView's height over 200 ms from its current height to either the full text height or maxLine
 * lines, by calling setHeight on every frame.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

/*可展开收起的TextView
* */
public class DynamicUnfoldTextView {
    //最大行数
    int maxLine = 5;
    private TextView mTextView;
    private ImageView mImageView;

    public DynamicUnfoldTextView(TextView tv, ImageView iv) {
        mTextView = tv;
        mImageView = iv;
        // Both views must already be non-null, since initView uses them at once.
        initView();
    }

    private void initView() {
        //布局完成后根据行数决定是否显示箭头
        mTextView.post(new Runnable() {
            // Posting delays this until after the TextView has been laid out; before that
            // getLineCount returns 0 and the arrow would always be hidden.
            @Override
            public void run() {
                //不足最大行数就不显示箭头，超过最大行数就显示箭头
                mImageView.setVisibility(mTextView.getLineCount() > maxLine ? View.VISIBLE : View.GONE);
            }
        });
        //展开收起切换监听
        MyTurnListener myTurnListener = new MyTurnListener();
        //箭头点击事件
        mImageView.setOnClickListener(myTurnListener);
    }

    //状态切换监听
    private class MyTurnListener implements View.OnClickListener {

        /**
         * Starts false, so the first tap expands.
         */
        boolean isExpand;//是否展开

        /**
         * clearAnimation stops a height animation that is still running, so a quick second tap
         * starts from whatever height had been reached.
         */
        @Override
        public void onClick(View v) {
            //取反
            isExpand = !isExpand;
            //清除动画
            mTextView.clearAnimation();
            //起始高度
            final int startHight = mTextView.getHeight();
            //高度变化量
            int tempHight;
            int durationMillis = 200;//持续时间
            //根据状态执行动画
            if (isExpand) {
                // Target height is all lines. For example, with a line height of 40px, 8 lines and
                // a current height of 200px, the offset is 40*8-200 = 120px.
                tempHight = mTextView.getLineHeight() * (mTextView.getLineCount()) - startHight;
                //箭头旋转动画
                RotateAnimation animation = new RotateAnimation(0, 180f,
                        Animation.RELATIVE_TO_SELF, 0.5f, // 以小箭头轴心点X轴坐标为旋转点
                        Animation.RELATIVE_TO_SELF, 0.5f);// 以小箭头轴心点Y轴坐标为旋转点
                animation.setDuration(durationMillis);
                // Keeps the arrow in its final rotation after the animation ends instead of
                // snapping back.
                animation.setFillAfter(true);
                mImageView.startAnimation(animation);
            } else {

                // Target height is maxLine lines. For example, 40*5 = 200px from 320px gives an
                // offset of -120px.
                tempHight = mTextView.getLineHeight() * maxLine - startHight;
                RotateAnimation animation = new RotateAnimation(180f, 0,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(durationMillis);
                animation.setFillAfter(true);
                mImageView.startAnimation(animation);
            }
            // A final copy is needed because the anonymous Animation below reads it.
            final int offset = tempHight;
            //TextView高度渐变动画
            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // interpolatedTime runs from 0 to 1. For example, at 0.5 with a start of 200px
                    // and an offset of 120px the height is 260px. Because setHeight fixes the
                    // height, the last frame's value remains after the animation.
                    mTextView.setHeight(((int) (startHight + offset * interpolatedTime)));
                }
            };
            animation.setDuration(durationMillis);
            mTextView.startAnimation(animation);
        }
    }
}
