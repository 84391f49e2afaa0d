/*
 * Shows one job posting's details. The jobId from the launching intent is sent through
 * HttpUtil.jobDetails, and the byte response comes back through the jobType2 callback. That
 * callback parses it with JobDealDetailsResolveJson, then hands the parsed object to
 * JobDealDetailsXScrollViewContentHelper to rebuild the scroll content and to AttentionBnHelper
 * for the follow icons. Pull-to-refresh repeats the same request, and the success and error
 * callbacks both call onLoad to end the refresh state. resolveJson and xScrollViewContentHelper
 * are shared between view setup and the callback.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.details.AttentionBnHelper;
import calnelor.happytrade.com.happytrade.MyDefinedView.pulltorefresh.widget.XScrollView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

/**
 * 招聘详情界面
 */
public class JobDealDetailsActivity extends Activity {

    private static final String LOG_TAG = "JobDealDetailsActivity";
    private RelativeLayout acbar_back_rl;//回退箭头
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();
    private ImageView animation_img;//关注/未关注图片
    private ImageView animation_img_animation;//用于进行关注/未关注的动画特效
    /**
     * Passed unchanged to AttentionBnHelper as the attention type for this screen.
     */
    private String attenTionType = "5";
    private XScrollView x_scrollview;
    private TextView deliver;//投递简历

    private String jobId;//职位id
    /**
     * Kept whole so the same extras can be forwarded to EditJobDealActivity when the user delivers
     * a resume.
     */
    private Bundle bundle;//存储从上个序列中传入的jobId等数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_deal_details);
        // initData sends the request before initView runs. The callback uses x_scrollview and
        // xScrollViewContentHelper, which are only assigned in initView, so it depends on initView
        // having run first.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            bundle = intent.getExtras();
            if (bundle != null) {
                // The key must match the one the launching screen used; a missing key gives null,
                // and null is then sent as the jobId.
                jobId = bundle.getString("INTENT_BUNDLE_KEY_JOBID");
                // The callback is registered on the HttpUtil instance before the request is made,
                // so the response is delivered to jobType2.
                httpUtil.setJobType2(jobType2);
                httpUtil.jobDetails("" + userManager.getUserid(), jobId);
            }
        }
    }

    private void initView() {
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        animation_img = (ImageView) findViewById(R.id.animation_img);
        animation_img_animation = (ImageView) findViewById(R.id.animation_img_animation);
        deliver = (TextView) findViewById(R.id.deliver);
        x_scrollview = (XScrollView) findViewById(R.id.x_scrollview);
        // Only pull-down refresh is enabled; onLoadMore below is left empty.
        x_scrollview.setPullLoadEnable(false);
        x_scrollview.setPullRefreshEnable(true);
        x_scrollview.setIXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                // A refresh re-sends the same request. The response goes through jobType2 again
                // and reuses the existing resolveJson.
                httpUtil.jobDetails("" + userManager.getUserid(), jobId);
            }

            @Override
            public void onLoadMore() {

            }
        });
        xScrollViewContentHelper = new JobDealDetailsXScrollViewContentHelper();
    }

    /**
     * Field initializers run before onCreate, so jobType2 is already set when initData hands it to
     * HttpUtil.
     */
    private HttpUtil.JobType2 jobType2 = new HttpUtil.JobType2() {
        @Override
        public void chang(byte[] data) {
            // The parser and its listener are created on the first response only. Later refreshes
            // reuse them, so onChange fires once for each successful parse.
            if (resolveJson == null) {
                resolveJson = new JobDealDetailsResolveJson();
                resolveJson.setOnDataChangeListenner(new JobDealDetailsResolveJson.OnDataChangeListenner() {
                    @Override
                    public void onChange() {
                        onLoad();
                        // The content is rebuilt from scratch each time, including the deliver
                        // button's text and listener, from the latest parsed values.
                        xScrollViewContentHelper.initView(resolveJson, JobDealDetailsActivity.this, x_scrollview, deliver, bundle);
                        //关注或不关注的动画
                        String resId = "" + resolveJson.getJobId();
                        // The two drawables are the followed and not-followed images that
                        // AttentionBnHelper chooses between using state.
                        int focusTrue = R.drawable.aabashouchang;
                        int focusFalse = R.drawable.niquguanzhu;
                        String state = resolveJson.getIsfocus();
                        String attenTionType = JobDealDetailsActivity.this.attenTionType;
                        // A new helper is set up on every change, so the follow icons reflect the
                        // latest isfocus value.
                        new AttentionBnHelper().init(
                                animation_img, animation_img_animation, resId, focusTrue, focusFalse, state, attenTionType);
                    }

                    @Override
                    public void error(Exception e) {
                        Toast.makeText(JobDealDetailsActivity.this, "刷新失败", Toast.LENGTH_SHORT).show();
                        onLoad();
                    }
                });
            }
            resolveJson.resolve(data);
        }

        @Override
        public void error(byte[] data) {
            Toast.makeText(JobDealDetailsActivity.this, "刷新失败", Toast.LENGTH_SHORT).show();
            onLoad();
        }
    };

    private String getTime() {
        // Formats the current time with the pattern month-day hour:minute for the refresh header.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private void onLoad() {
        // Both refresh and load-more are stopped, so the header returns to idle whichever of the
        // two was active.
        x_scrollview.stopRefresh();
        x_scrollview.stopLoadMore();
        x_scrollview.setRefreshTime(getTime());
    }

    private JobDealDetailsResolveJson resolveJson;
    private JobDealDetailsXScrollViewContentHelper xScrollViewContentHelper;
}
