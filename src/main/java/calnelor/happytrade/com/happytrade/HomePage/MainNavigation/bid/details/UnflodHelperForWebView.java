/*
 * Sets up a collapsible WebView whose height toggles between two fixed values. init looks up the
 * WebView, arrow ImageView, hint TextView and clickable RelativeLayout in rootView, then fixes the
 * WebView at DEFAULT_HEIGHT. After layout, it shows the arrow and hint only when the content is
 * taller than that height. Each tap on the layout flips a flag held by the listener: the arrow
 * rotates from 0 to 180 degrees and the height becomes RElEASE_HEIGHT, or the arrow rotates back
 * and DEFAULT_HEIGHT is restored. init and the listener share the one webParams object, so init
 * must run before any click.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.bid.details;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.DensityUtil;

public class UnflodHelperForWebView {

    private WebView webView;
    private ImageView iv;
    private RelativeLayout rl;
    private TextView hint;
    private ViewGroup.LayoutParams webParams;
    private int DefaultMaxLine = 5;
    /**
     * Computed once when the class loads, from 150 through DensityUtil.dip2px with
     * MainActivity.context.
     */
    private static int DEFAULT_HEIGHT = DensityUtil.dip2px(MainActivity.context,150);
    /**
     * Expanded height, derived from 500 the same way but computed for each instance.
     */
    private int RElEASE_HEIGHT = DensityUtil.dip2px(MainActivity.context,500);


    public void init(Context context, View rootView, int type){

        webView = (WebView) rootView.findViewById(R.id.webView);
        iv = (ImageView) rootView.findViewById(R.id.iv);
        rl = (RelativeLayout) rootView.findViewById(R.id.rl);
        hint = (TextView) rootView.findViewById(R.id.hint);

        webParams = webView.getLayoutParams();

            webParams.height = DEFAULT_HEIGHT;

        webView.setLayoutParams(webParams);

        // Deferred with post so that getContentHeight is read after the queued layout pass, then
        // scaled through dip2px before it is compared with DEFAULT_HEIGHT.
        webView.post(new Runnable() {
            @Override
            public void run() {
                int measuredHeight = DensityUtil.dip2px(webView.getContext(), webView.getContentHeight());
                // Arrow and hint show only when the content height in pixels exceeds
                // DEFAULT_HEIGHT.
                iv.setVisibility(measuredHeight > DEFAULT_HEIGHT ? View.VISIBLE : View.GONE);
                hint.setVisibility(measuredHeight > DEFAULT_HEIGHT ? View.VISIBLE : View.GONE);
            }
        });




        rl.setOnClickListener(new MyTurnListener());
    }

    /**
     * 对WebView设置不同状态时其高度的动画
     */
    private class MyTurnListener implements View.OnClickListener {
        /**
         * Starts false, meaning collapsed; each call to init creates a new listener, which resets
         * the flag.
         */
        boolean isExpand;





        @Override
        public void onClick(View v) {

            // Flipped before anything else, so the first tap expands.
            isExpand = !isExpand;
            webView.clearAnimation();

                int durationMillis = 200;     //执行时间

                if (isExpand){
                    hint.setText("收起");

                int tempHight = RElEASE_HEIGHT;
                RotateAnimation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(durationMillis);
                // setFillAfter holds the arrow at 180 degrees after the 200 ms turn, so the
                // collapse rotation from 180 back to 0 starts where this one ended.
                animation.setFillAfter(true);
                iv.startAnimation(animation);

                    // The height changes at once; only the arrow is animated.
                    webParams.height = tempHight;

                    webView.setLayoutParams(webParams);
                }else {
                    hint.setText("展开");
            int tempHight = DEFAULT_HEIGHT;
            RotateAnimation animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(durationMillis);
            animation.setFillAfter(true);
            iv.startAnimation(animation);

                    webParams.height = tempHight;

                    webView.setLayoutParams(webParams);
                }


            }
        }
}
