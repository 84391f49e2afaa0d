/*
 * Lets the user write a comment on a project and publish it. onCreate registers the screen with
 * ExitApplication, reads the project id from the RES_ID extra, wires the views and installs a
 * reply callback on the shared HttpUtil instance. Tapping publish sends the token, project id,
 * typed text and user id, and the reply comes back to that callback. On success the callback
 * returns RELUST_CODE with "ok" under BUNDLE_REQUST_DATA and closes the screen. onDestroy clears
 * the callback.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.publishComment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class PublishCommentActivity extends Activity implements View.OnClickListener {
    private static final String LOG_TAG = PublishCommentActivity.class.getName();
    /**
     * Extra key of the result intent; the caller finds the value "ok" under it only after a
     * successful publish.
     */
    public static final String BUNDLE_REQUST_DATA = "BUNDLE_REQUST_DATA";
    public static String RES_ID = "RES_ID";
    private RelativeLayout acbar_back_rl;
    private TextView publish_tv;
    private UserManager userManager = UserManager.getInstance();
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private String resId;
    private EditText et;
    /**
     * Result code set on success, so a caller that started this screen for a result can tell a
     * published comment from a plain back press, which finishes with the default canceled result.
     */
    public static final int RELUST_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_comment);
        ExitApplication.getInstance().addActivity(this);
        initData();
        initView();
    }

    private void initData() {
        //获取项目id ==resId
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // resId stays null when the intent carries no extras.
            resId = bundle.getString(RES_ID);
        }

    }

    private void initView() {

        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(this);
        publish_tv = (TextView) findViewById(R.id.publish_tv);
        publish_tv.setOnClickListener(this);
        et = (EditText) findViewById(R.id.et);
        et.setOnClickListener(this);

        // The callback lives on the HttpUtil singleton rather than on this screen, which is why
        // onDestroy sets it back to null.
        httpUtil.setOnProjectDetailsCommentPublishDataChangeListenner(onProjectDetailsCommentPublishDataChangeListenner);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.acbar_back_rl://返回
                finish();
                break;
            case R.id.publish_tv://发布
                // 发送 请求
                httpUtil.getProjectDetailsCommentPublish(userManager.getToken(), resId, et.getText().toString(), userManager.getUserid() + "");

                break;

        }
    }

    private HttpUtil.OnProjectDetailsCommentPublishDataChangeListenner onProjectDetailsCommentPublishDataChangeListenner = new HttpUtil.OnProjectDetailsCommentPublishDataChangeListenner() {
        @Override
        public void onChange(byte[] data) {
            // 返回 json
            resolveJson(data);
        }

        @Override
        public void error(byte[] data) {
            Toast.makeText(PublishCommentActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onDestroy() {
        httpUtil.setOnProjectDetailsCommentPublishDataChangeListenner(null);
        super.onDestroy();
    }

    /**
     * Decodes the bytes with the platform default charset and treats only a "result" field equal
     * to "1" as success. A missing field gives an empty string from optString and counts as
     * failure, and so does malformed JSON.
     */
    private boolean resolveJson(byte[] data) {
        boolean r = false;
        try {
            // 解析
            JSONObject ob = new JSONObject(new String(data));
            if (ob.optString("result").equals("1")) {//成功
                Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent();

                Bundle bundle = new Bundle();
                bundle.putString(BUNDLE_REQUST_DATA, "ok");

                intent.putExtras(bundle);
                // The result is set before finish so that it travels back to the starting
                // activity.
                setResult(RELUST_CODE, intent);
                finish();

            } else {
                //失败
                Toast.makeText(this, "评论失败", Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "评论失败", Toast.LENGTH_SHORT).show();
        }
        return r;
    }

}
