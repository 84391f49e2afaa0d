/*
 * Shows one activity's details. It reads the activity id from the launching intent, asks the
 * shared HttpUtil for the details, and when the reply arrives passes the bytes to
 * AActivityDetailsResolveJson, then lets InitXContentView fill the scroll view. The HTTP callback
 * is registered in onCreate and cleared in onDestroy. onStop is passed on to whatever
 * OnStateChnage listener InitXContentView installed, which cancels its carousel timer.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.aactivity.details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import calnelor.happytrade.com.happytrade.MyDefinedView.pulltorefresh.widget.XScrollView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class AActivityDetailsActivity extends Activity implements View.OnClickListener {
    private static final String LOG_TAG = AActivityDetailsActivity.class.getSimpleName();
    private XScrollView x_scrollview;
    private String activityId;
    private ImageView animation_img_animation,animation_img;
    private RelativeLayout acbar_back_rl;
    private AActivityDetailsResolveJson resolveJson;
    private InitXContentView initXContentView;
    private TextView deliver;
    private OnStateChnage onStateChnage;
    private UserManager userManager = UserManager.getInstance();
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private HttpUtil.OnActivityListennerChangeType11 onActivityListennerChangeType11 = new HttpUtil.OnActivityListennerChangeType11() {
        @Override
        public void change(final byte[] json) {
            // Both helpers are built on the first reply and reused after that, so each later reply
            // re-parses into the same object and rebuilds the content view from it.
            if(resolveJson == null){
                resolveJson = new AActivityDetailsResolveJson();
                initXContentView = new InitXContentView(AActivityDetailsActivity.this,resolveJson,x_scrollview);
            }
            resolveJson.resolve(json);
            initXContentView.initView();
        }

        @Override
        public void error(byte[] json) {

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aactivity_details);
        // Registered before initData sends the request, so the callback is already in place when
        // the reply comes back.
        httpUtil.setOnActivityListennerChangeType11(onActivityListennerChangeType11);
        initData();
        initView();
    }

    private void initView() {
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(this);

        animation_img = (ImageView) findViewById(R.id.animation_img);
        animation_img_animation = (ImageView) findViewById(R.id.animation_img_animation);
        deliver = (TextView) findViewById(R.id.deliver);
        x_scrollview = (XScrollView) findViewById(R.id.x_scrollview);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.acbar_back_rl:
                finish();
                break;
            default:
                break;
        }
    }


    private void initData() {
        //通过活动id获得活动数据
        Intent intent = getIntent();
        if(intent!=null){
            Bundle bundle = intent.getExtras();
            // Without extras no request is sent and the page keeps its empty layout.
            if(bundle!=null){
                // The id arrives under this key; the request pairs it with the current user's id,
                // turned into a string by the +"" concatenation.
                activityId = bundle.getString("INTENT_BUNDLE_KRY_ID");
                //参数1userId 参数2活动id
                httpUtil.activityDetails(userManager.getUserid()+"",activityId);
            }
        }
    }

    /**
     * Ends both pull gestures on the scroll view and stamps it with the current time from getTime.
     */
    private void onLoad() {
        this.x_scrollview.stopRefresh();
        this.x_scrollview.stopLoadMore();
        this.x_scrollview.setRefreshTime(getTime());
    }
    @SuppressLint("SimpleDateFormat")
    private String getTime() {
        // Month-day and 24-hour time, e.g. 03-07 14:05.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    @Override
    protected void onStop() {
        // Lets InitXContentView cancel its carousel timer when the page leaves the screen.
        if(onStateChnage!=null){
            onStateChnage.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Clears the callback set in onCreate, since HttpUtil is a shared instance that would
        // otherwise keep referring to this activity.
        httpUtil.setOnActivityListennerChangeType11(null);
        super.onDestroy();
    }

    /**
     * Holds a single listener; setting a new one replaces the old one.
     */
    public void setOnStateChnage(OnStateChnage onStateChnage) {
        this.onStateChnage = onStateChnage;
    }

    public interface OnStateChnage{
        public void onStop();
    }
}
