/*
 * Shows a job description in a WebView inside a ScrollView that the user can fold and unfold. init
 * loads the given string as a URL, sets the scroll view to a short height and puts a click
 * listener on rl that switches between the short and tall heights. A Boolean tag on rl carries the
 * folded state from one click to the next. The arrow image rotates to match that state.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.details;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.DensityUtil;

/**
 * 职位详情展开html控件
 */

public class UnflodHelperWebView {
    public void init(View parentView, Activity activity, String url) {
        final ScrollView scrollView = (ScrollView) parentView.findViewById(R.id.webView_parent_sv);
        final WebView webView = (WebView) parentView.findViewById(R.id.webView);

        final ImageView iv = (ImageView) parentView.findViewById(R.id.iv);
        final RelativeLayout rl = (RelativeLayout) parentView.findViewById(R.id.rl);
        final RelativeLayout webView_parent_rl = (RelativeLayout) parentView.findViewById(R.id.webView_parent_rl);
        webView.getLayoutParams();
        final TextView hint = (TextView) parentView.findViewById(R.id.hint);
        // The description string goes straight to loadUrl, so it has to be something the WebView
        // can load as a URL.
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        // Both heights come from DensityUtil.dip2px for 200 and 500. They are computed once and
        // captured by both animations.
        final int miniHeight = DensityUtil.dip2px(activity, 200.0f);
        final int maxHeight = DensityUtil.dip2px(activity, 500.0f);
        webView_parent_rl.measure(0, 0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        layoutParams.height = miniHeight;
        scrollView.setLayoutParams(layoutParams);
        // true means folded, so the next click unfolds. The tag is set before the listener, so the
        // first cast in onClick finds a Boolean.
        rl.setTag(true);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean canDhow = (boolean) rl.getTag();
                if (canDhow) {
                    hint.setText("收起");
                    // Turns the arrow half a turn about its centre. fillAfter keeps it at 180
                    // degrees after the 500 ms run, and the collapse rotation starts from there.
                    RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(500);
                    rotateAnimation.setFillAfter(true);
                    iv.startAnimation(rotateAnimation);
                    rl.setTag(false);
                    Animation animation = new Animation() {
                        @Override
                        protected void applyTransformation(float interpolatedTime, Transformation t) {
                            // The height grows linearly from 0 to maxHeight as interpolatedTime
                            // goes from 0 to 1. For example, with maxHeight at 1000 px, 0.5 gives
                            // 500 px. It starts from 0 rather than from the current height.
                            int i = (int) (maxHeight * interpolatedTime);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                            layoutParams.height = i;
                            scrollView.setLayoutParams(layoutParams);
                        }
                    };
                    scrollView.startAnimation(animation);
                } else {
                    hint.setText("展开");
                    RotateAnimation rotateAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(500);
                    rotateAnimation.setFillAfter(true);
                    iv.startAnimation(rotateAnimation);
                    rl.setTag(true);
                    Animation animation = new Animation() {
                        @Override
                        protected void applyTransformation(float interpolatedTime, Transformation t) {
                            // Uses the same formula with miniHeight, so folding also runs from 0
                            // up to miniHeight instead of shrinking from maxHeight.
                            int i = (int) (miniHeight * interpolatedTime);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
                            layoutParams.height = i;
                            scrollView.setLayoutParams(layoutParams);
                        }
                    };
                    scrollView.startAnimation(animation);
                }
            }
        });
    }
}
