/*
 * Lets the user post a comment on one enterprise service. The service id comes from the launching
 * intent and the text from the EditText. Both go out through the shared HttpUtil singleton, along
 * with the current user's token, id and name from UserManager. The reply arrives in the
 * serviceType2 callback. On success it reports RESULT_CODE to the caller and closes the screen;
 * otherwise it shows a failure toast and the screen stays open for another try.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.details.publishComment;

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
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class PublishCommentActivity extends Activity {
    /**
     * Set through setResult only after the server answers with result "1", so the launching screen
     * can tell a posted comment from a plain back press.
     */
    public static final int RESULT_CODE=9;
    private HttpUtil httpUtil= HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();
    private String serviceId;
    private RelativeLayout acbar_back_rl;
    private EditText et;
    private TextView publish_tv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_comment2);
        initIntentData();
        initView();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        if(intent!=null){
            Bundle bundle = intent.getExtras();
            if(bundle!=null){
                serviceId = bundle.getString("BUNDLE_KEY");//服务id
                // The callback is registered only when the intent carries extras; without them
                // serviceId stays null and publishComment stops at its first check before any
                // request is sent. The serviceType2 field is already non-null here because field
                // initializers run when the activity is constructed, before onCreate.
                httpUtil.setServiceType2(serviceType2);
            }
        }
    }

    private void initView() {
        acbar_back_rl = findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et = findViewById(R.id.et);
        publish_tv = findViewById(R.id.publish_tv);
        publish_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//企业服务评论
                publishComment(et.getText().toString());
            }
        });
    }

    private void publishComment(String content){
        if(serviceId==null||serviceId.equals("")){
            Toast.makeText(this, "获取需要评论的id错误", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both checks use the trimmed text, but the untrimmed content is what gets sent. For
        // example, 201 non-space characters are rejected, while 200 characters followed by
        // trailing spaces pass.
        if(content.trim().equals("")){
            Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();
        }else {
            if(content.trim().length()>200){
                Toast.makeText(this, "200字以内", Toast.LENGTH_SHORT).show();
                return;
            }
            //内容不能为空,内容不能大于200字
            httpUtil.serviceComment(userManager.getToken(),userManager.getUserid()+"",userManager.getUserName(),serviceId,content);
        }

    }

    private HttpUtil.ServiceType2 serviceType2 = new HttpUtil.ServiceType2() {
        @Override
        public void change(byte[] responseBody) {
            try {
                // Only result "1" counts as success; a reply without a result key reads as an
                // empty string and takes the failure branch.
                JSONObject jsonObject = new JSONObject(new String(responseBody));
                String result = jsonObject.optString("result");
                if(result.equals("1")){
                    Toast.makeText(PublishCommentActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_CODE);
                    finish();
                }else {
                    Toast.makeText(PublishCommentActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A malformed response is logged and shown to the user as a failure.
                e.printStackTrace();
                Toast.makeText(PublishCommentActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void error(byte[] responseBody) {

        }
    };

}
