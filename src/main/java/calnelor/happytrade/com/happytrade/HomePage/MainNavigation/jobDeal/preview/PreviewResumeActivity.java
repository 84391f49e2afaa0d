/*
 * Shows a preview of the signed-in user's resume in a pull-to-refresh scroll view and lets the
 * user deliver it for a job. A refresh asks HttpUtil for home data with the user's token, id and
 * type. The MyHome callback parses the reply into EditJobDealResolveJson, has
 * PreviewResumeContentHelper rebuild the content, and stops the refresh indicator. The deliver
 * button sends the jobId and receiveUserId taken from the intent through jobSend while a dialog is
 * shown. The JobType5 callback then closes the dialog and toasts success only when "result" is
 * "1".
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.preview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.edit.EditJobDealResolveJson;
import calnelor.happytrade.com.happytrade.MyDefinedView.pulltorefresh.widget.XScrollView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

/**
 *   简历预览
 */
public class PreviewResumeActivity extends Activity {
    private static final String LOG_TAG = "PreviewResumeActivity";
    /**
     * Both helpers come from getInstance, and their callbacks are set on those shared instances.
     */
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();
    private EditJobDealResolveJson resolveJson;
    private PreviewResumeContentHelper contentHelper;
    private XScrollView x_scrollview;
    private RelativeLayout acbar_back_rl;
    private TextView deliver;
    private String jobId;
    private String receiveUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_resume);
        initIntentData();
        initView();
        // Registers the callback that receives the replies to getMyHomeData, which reFresh issues.
        httpUtil.setMyHome(myHome);
    }

    private void initIntentData(){
        Intent intent = getIntent();
        if (intent != null){
            Bundle bundle = intent.getExtras();
            if (bundle != null){
                // If the extras are missing, both ids stay null, and the deliver button then shows
                // an error toast instead of sending.
                jobId = bundle.getString("INTENT_BUNDLE_KEY_JOBID");
                receiveUserId = bundle.getString("INTENT_BUNDLE_KEY_USER");
            }
        }
    }

    private void initView(){
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        x_scrollview = (XScrollView) findViewById(R.id.x_scrollview);
        x_scrollview.setIXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                reFresh();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // The first load starts as soon as the screen opens. Load-more is turned off, and
        // onLoadMore is left empty.
        x_scrollview.autoRefresh();
        x_scrollview.setPullRefreshEnable(true);
        x_scrollview.setPullLoadEnable(false);
        deliver = (TextView) findViewById(R.id.deliver);
        // One dialog is created and reused for every send; both the success and error callbacks
        // dismiss it.
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("投递中");
        httpUtil.setJobType5(new HttpUtil.JobType5() {
            @Override
            public void chang(byte[] bytes) {
                dialog.dismiss();
                try {
                    // The reply is decoded with the platform default charset. A reply that is not
                    // JSON only prints the stack trace, with the dialog already dismissed and no
                    // toast shown.
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    // Any other value, including a missing key (for which optString gives an empty
                    // string), counts as a failed delivery.
                    if (jsonObject.optString("result").equals("1")){
                        Toast.makeText(PreviewResumeActivity.this,"投递成功",Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(PreviewResumeActivity.this,"投递失败",Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(byte[] bytes) {
                // On a transport error, the dialog is only closed; no toast is shown.
                dialog.dismiss();
            }
        });
        deliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (jobId != null && receiveUserId != null){
                    // Appending "" turns the numeric user id into a string; the same is done for
                    // id and type in reFresh.
                    httpUtil.jobSend(userManager.getToken(), jobId, userManager.getUserid()+"",receiveUserId);
                    dialog.show();
                }else {
                    Toast.makeText(PreviewResumeActivity.this,"获取联系人错误",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void reFresh(){
        httpUtil.getMyHomeData(userManager.getToken(),userManager.getUserid()+"",userManager.getUserType()+"");
    }
    private HttpUtil.MyHome myHome = new HttpUtil.MyHome() {
        @Override
        public void change(byte[] bytes) {
            // The parser is created once; every reply, including later refreshes, is parsed into it
            // before the content is redrawn.
            if (resolveJson == null){
                resolveJson = new EditJobDealResolveJson();
                resolveJson.setOnDataChangeListenner(onDataChangeListenner);
            }
            resolveJson.resolve(bytes);
            if (contentHelper == null){
                contentHelper = new PreviewResumeContentHelper(PreviewResumeActivity.this,x_scrollview,resolveJson);
            }
            contentHelper.initView();
            onLoad();
        }

        @Override
        public void error(byte[] bytes) {
            onLoad();
        }
    };

    /**
     * Both callbacks ignore what they receive. The content is read through resolveJson's getters
     * after resolve returns.
     */
    private EditJobDealResolveJson.OnDataChangeListenner onDataChangeListenner = new EditJobDealResolveJson.OnDataChangeListenner() {
        @Override
        public void change(List[] arr) {

        }

        @Override
        public void error(Exception e) {

        }
    };

    /**
     * Runs on both success and error, so the refresh indicator is stopped in either case and
     * stamped with the current time.
     */
    private void onLoad() {
        x_scrollview.stopRefresh();
        x_scrollview.stopLoadMore();
        x_scrollview.setRefreshTime(getTime());
    }
    private String getTime() {
        // Gives the time as month-day hour:minute on a 24-hour clock.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

}
