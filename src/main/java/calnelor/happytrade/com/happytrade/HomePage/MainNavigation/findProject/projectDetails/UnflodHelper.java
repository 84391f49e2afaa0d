/*
 * Collapses a text view to a fixed number of lines and opens or closes it with an animated height
 * change. init finds the text, arrow, clickable row and hint views inside the given view and fixes
 * the text height at defaultMaxLine line heights. After layout it shows the arrow and hint only
 * when the text has more lines than that. Each tap on the row flips MyTurnListener's state,
 * rotates the arrow 180 degrees and animates the height over 200 ms between the collapsed and full
 * heights.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import calnelor.happytrade.com.happytrade.R;

/**
 * 实现文字中伸缩的动画辅助类
 */
public class UnflodHelper {
    /**
     * 拿到需要改变的 所以组件
     */
    private TextView tv;
    private ImageView iv;
    private RelativeLayout rl;
    private TextView hint;

    /**
     * Used both for the height set in init and as the collapse target, so a change only affects
     * init if made before init is called.
     */
    private int defaultMaxLine=5;                                                           //默认五行，可更改

    public void init(Context context,View view){
        tv=(TextView)view.findViewById(R.id.tv);
        iv=(ImageView)view.findViewById(R.id.iv);
        rl=(RelativeLayout)view.findViewById(R.id.rl);
        hint=(TextView)view.findViewById(R.id.hint);

        // For example, a 40 px line height and 5 lines fix the text at 200 px.
        tv.setHeight(tv.getLineHeight()*defaultMaxLine);
        // Posting defers the line count until after layout, so text set through getTv right after
        // init, as the details screen does, is still counted.
        tv.post(new Runnable() {
            @Override
            public void run() {
                //行数>最大显示行
                iv.setVisibility(tv.getLineCount()>defaultMaxLine?View.VISIBLE:View.GONE);
                hint.setVisibility(tv.getLineCount()>defaultMaxLine?View.VISIBLE:View.GONE);
            }
        });
        rl.setOnClickListener(new MyTurnListener());

    }
    private class MyTurnListener implements View.OnClickListener{
        /**
         * Starts false, so the first tap expands.
         */
        boolean isExpand;
        @Override
        public void onClick(View v) {
            isExpand=!isExpand;
            tv.clearAnimation();
            // Because the running animation is cleared first, a tap during an animation starts
            // from whatever height it had reached.
            final int startHight=tv.getHeight();                                            // 起始高度
            int endHight;                                                                   // 目标高度
            final int i;                                                                    // 高度差
            int durationMillis=200;                                                         // 动画持续时间200ms
            if(isExpand){                                                               //展开
                hint.setText("收起");
                // With 12 lines at 40 px the target is 480 px, which is 280 px more than the 200
                // px collapsed height.
                endHight=tv.getLineHeight()*tv.getLineCount();                              //使用全部行的高度
                i=endHight-startHight;

                //图片的动画
                RotateAnimation animation=new RotateAnimation(0,180,Animation.RELATIVE_TO_SELF,
                        0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                animation.setDuration(durationMillis);
                // Keeps the arrow at its final angle after the rotation ends.
                animation.setFillAfter(true);
                iv.startAnimation(animation);

            }else{
                hint.setText("展开");
                endHight=tv.getLineHeight()*defaultMaxLine;                             //使用默认高度
                i=endHight-startHight;

                //图片的动画
                RotateAnimation animation=new RotateAnimation(180,0,Animation.RELATIVE_TO_SELF,
                        0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                animation.setDuration(durationMillis);
                animation.setFillAfter(true);
                iv.startAnimation(animation);
            }
            Animation animation =new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // Each frame sets the height to start plus the difference times progress;
                    // halfway through the example expansion that is 200 + 140 = 340 px.
                    tv.setHeight((int)(startHight+i*interpolatedTime));
                }
            };
            animation .setDuration(durationMillis);
            tv.startAnimation(animation );
        }
    }
    public TextView getTv() {
        return tv;
    }

    public void setTv(TextView tv) {
        this.tv = tv;
    }

    public ImageView getIv() {
        return iv;
    }

    public void setIv(ImageView iv) {
        this.iv = iv;
    }

    public RelativeLayout getRl() {
        return rl;
    }

    public void setRl(RelativeLayout rl) {
        this.rl = rl;
    }

    public int getDefaultMaxLine() {
        return defaultMaxLine;
    }

    public void setDefaultMaxLine(int defaultMaxLine) {
        this.defaultMaxLine = defaultMaxLine;
    }
}
