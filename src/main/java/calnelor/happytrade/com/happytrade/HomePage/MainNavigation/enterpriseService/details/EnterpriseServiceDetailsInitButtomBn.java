/*
 * Wires the detail page's bottom buttons: follow (through AttentionBnHelper with type "3"),
 * publish comment, share and phone call. Construct it with the five views, then call init; init
 * creates a fresh follow helper and replaces every button's click listener. The comment button
 * starts PublishCommentActivity for a result under REQUEST_CODE, and the calling activity handles
 * that result. The share and call buttons read title, description and phone from the parsed
 * details passed to init.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.details;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.details.publishComment.PublishCommentActivity;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class EnterpriseServiceDetailsInitButtomBn {

    /**
     * The detail activity matches this code, together with result code 9, to refresh after a
     * comment is published.
     */
    public static final int REQUEST_CODE = 6;
    public static final String BUNDLE_KEY = "BUNDLE_KEY";


    private ImageView attentionIV;
    private ImageView attention_animationIV;
    private ImageView commentIV;
    private ImageView shareIV;
    private ImageView orderIV;

    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();

    private AttentionBnHelper attentionBnHelper;

    public EnterpriseServiceDetailsInitButtomBn(ImageView attentionIV, ImageView attention_animationIV, ImageView commentIV, ImageView shareIV, ImageView orderIV) {
        this.attentionIV = attentionIV;
        this.attention_animationIV = attention_animationIV;
        this.commentIV = commentIV;
        this.shareIV = shareIV;
        this.orderIV = orderIV;
    }

    public void init(final Activity activity, final EnterpriseServiceDetailsResloveJson resloveJson, final String serviceId, int focusTrue, int focusFalse, String state) {
        attentionBnHelper = new AttentionBnHelper();
        // The service id doubles as the followed resource id, with "3" as the follow type.
        attentionBnHelper.init(attentionIV, attention_animationIV, serviceId, focusTrue, focusFalse, state, "3");
        commentIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent publishCommentIntent = new Intent(activity, PublishCommentActivity.class);
                Bundle bundle = new Bundle();
                // The literal key has the same value as BUNDLE_KEY.
                bundle.putString("BUNDLE_KEY", serviceId);
                publishCommentIntent.putExtras(bundle);
                activity.startActivityForResult(publishCommentIntent, REQUEST_CODE);
            }
        });
        shareIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(resloveJson, activity, v);
            }
        });
        orderIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call is placed only if CALL_PHONE is already granted; otherwise a toast is
                // shown and nothing else happens.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(activity, "获取权限失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // ACTION_CALL dials the number from the parsed details at once, without a dialer
                // confirmation.
                activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + resloveJson.getPhone())));
            }
        });
    }


    private void showShare(EnterpriseServiceDetailsResloveJson resloveJson, final Activity activity, final View v) {
        // The share SDK is initialised before the share dialog is built.
        ShareSDK.initSDK(activity);
        OnekeyShare oks = new OnekeyShare();

        // Authorization goes through the SDK's own flow instead of installed client apps.
        oks.disableSSOWhenAuthorize();
        // 分享标题
        oks.setTitle(resloveJson.getTitle());
        oks.setTitleUrl("http://www.sharesite.example");
        // text是分享文本
        oks.setText(resloveJson.getDescription());


        oks.setImageUrl("http://www.sharesite.example/image_public.htm?path=default_photo.jpg");

        oks.setUrl("http://www.sharesite.example");
        // The comment is a fixed text, not taken from the service details.
        oks.setComment("无评论");
        // site是分享此内容的网站名称
        oks.setSite("示例网");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.sharesite.example");

        // 启动分享GUI
        oks.show(activity);
        // block repeated taps while the share dialog opens
        v.setClickable(false);
        // Taps are enabled again after 500 ms.
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setClickable(true);
            }
        }, 500);
    }
}
