/*
 * Drives a follow/unfollow image button for one resource. init sets the icon from a starting state
 * string, registers two reply listeners on the shared HttpUtil, and makes each tap send a follow
 * or cancel request chosen by the current state. Only a reply whose "result" is "1" flips the
 * state and icon. A successful follow also hides the button and plays a slide-and-spin animation
 * on a second image. init must run before any tap, because it stores the views and drawable ids
 * that the listeners later use.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.details;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class AttentionBnHelper {

    private static final String LOG_TAG = "AttentionBnHelper";

    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();

    private ImageView attentionBn;
    /**
     * Drawable resource ids for the followed and unfollowed icons, swapped in whenever the state
     * flips.
     */
    private int focusTrue;
    private int focusFalse;
    /**
     * Holds "是" while followed and "否" while not; any other value leaves the icon untouched and
     * makes taps do nothing.
     */
    private String state;
    private ImageView attention_animationIV;

    public void init(final ImageView attentionBn, ImageView attention_animationIV, final String resId, int focusTrue, int focusFalse, String state, final String attenTionType) {
        this.state = state;
        this.attentionBn = attentionBn;
        this.attention_animationIV = attention_animationIV;
        this.focusFalse = focusFalse;
        this.focusTrue = focusTrue;
        // A switch on a String throws NullPointerException when state is null, so callers must
        // pass a non-null state.
        switch (state) {
            case "是":
                // The button's view id picks which animation routine runs.
                if (attentionBn.getId() == R.id.animation_img) {
                    startAnimationIVTypeJobDealDeatils(attentionBn, attention_animationIV);
                } else {
                    startAnimationIV(attentionBn, attention_animationIV);
                }
                // The icon changes while the button is hidden for the animation, so the new icon
                // appears when the button comes back.
                attentionBn.setImageResource(focusTrue);
                break;
            case "否":
                attentionBn.setImageResource(focusFalse);
                break;
        }
        // The listeners go on the shared HttpUtil, which delivers the follow and cancel replies
        // back here.
        httpUtil.setOnAttentionChangeListenner(onAttentionChangeListenner);
        httpUtil.setOnAttentionCancelChangeListenner(onAttentionCancelChangeListenner);
        attentionBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the current state is updated by the listeners below
                switch (AttentionBnHelper.this.state) {
                    // "是" means already followed, so this tap asks to cancel.
                    case "是":
                        // The numeric user id is turned into a String by concatenating it with an
                        // empty string. resId and the type are passed through exactly as init
                        // received them.
                        httpUtil.attentionCancelOtherAll(userManager.getToken(),
                                userManager.getUserid() + "",
                                resId, attenTionType);
                        break;
                    case "否":
                        httpUtil.attentionOtherAll(userManager.getToken(),
                                userManager.getUserid() + "",
                                resId, attenTionType);
                        break;
                }
            }
        });
    }


    /**
     * Handles the reply to a follow request.
     */
    private HttpUtil.OnAttentionChangeListenner onAttentionChangeListenner = new HttpUtil.OnAttentionChangeListenner() {
        @Override
        public void onChange(byte[] bytes) {
            try {
                // The bytes are decoded with the platform default charset; malformed JSON lands in
                // the catch and changes nothing.
                JSONObject jsonObject = new JSONObject(new String(bytes));
                // optString gives an empty string for a missing key, so a reply without "result"
                // counts as a failure.
                if (jsonObject.optString("result").equals("1")) {
                    if (attentionBn.getId() == R.id.animation_img) {
                        startAnimationIVTypeJobDealDeatils(attentionBn, attention_animationIV);
                    } else {
                        startAnimationIV(attentionBn, attention_animationIV);
                    }
                    // State changes only on success, so after a failed request the next tap sends
                    // the same request again.
                    state = "是";
                    attentionBn.setImageResource(focusTrue);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(byte[] bytes) {

        }
    };

    /**
     * Handles the reply to a cancel request; unlike a follow, it plays no animation.
     */
    private HttpUtil.OnAttentionCancelChangeListenner onAttentionCancelChangeListenner = new HttpUtil.OnAttentionCancelChangeListenner() {
        @Override
        public void onChange(byte[] bytes) {

            try {
                JSONObject jsonObject = new JSONObject(new String(bytes));
                if (jsonObject.optString("result").equals("1")) {
                    state = "否";
                    attentionBn.setImageResource(focusFalse);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(byte[] bytes) {

        }
    };

    private void startAnimationIVTypeJobDealDeatils(final ImageView postIv, final ImageView needIv) {
        // Passing true makes both child animations share the set's interpolator.
        AnimationSet set = new AnimationSet(true);

        // Slides horizontally from three view-widths to the right of its place back to its place,
        // over 500 ms, with no vertical movement.
        TranslateAnimation translateAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 3f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        translateAnim.setDuration(500);
        set.addAnimation(translateAnim);
        // A full turn about the view's centre starts 500 ms in, once the slide has ended, and
        // lasts 1000 ms, so the whole set spans 1500 ms.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setStartOffset(500);
        set.addAnimation(rotateAnimation);

        // The real button is hidden while the separate animation image plays in its place.
        postIv.setVisibility(View.INVISIBLE);
        needIv.setVisibility(View.VISIBLE);
        needIv.startAnimation(set);
        // The swap back runs at 1000 ms, which is 500 ms into the 1000 ms rotation, so the
        // animated image is hidden partway through its turn.
        postIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                postIv.setVisibility(View.VISIBLE);
                needIv.setVisibility(View.INVISIBLE);
            }
        }, 1000);
    }


    /**
     * Uses the same slide, rotation and timings as the routine above, and applies them to the
     * views passed in.
     */
    private void startAnimationIV(final ImageView postIv, final ImageView needIv) {
        AnimationSet set = new AnimationSet(true);

        TranslateAnimation translateAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 3f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        translateAnim.setDuration(500);
        set.addAnimation(translateAnim);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setStartOffset(500);
        set.addAnimation(rotateAnimation);

        postIv.setVisibility(View.INVISIBLE);
        needIv.setVisibility(View.VISIBLE);
        needIv.startAnimation(set);
        postIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                postIv.setVisibility(View.VISIBLE);
                needIv.setVisibility(View.INVISIBLE);
            }
        }, 1000);
    }
}
