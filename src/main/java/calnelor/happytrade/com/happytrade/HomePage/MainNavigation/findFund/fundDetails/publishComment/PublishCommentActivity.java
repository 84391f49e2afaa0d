/*
 * Screen where the user writes a comment on the resource whose id arrives in the RES_ID extra.
 * Tapping publish sends the token, resource id, typed text, user id and user name through the
 * shared HttpUtil, and the reply comes back through the listener registered in initView. On a "1"
 * result it shows a toast, hands "ok" under BUNDLE_REQUST_DATA back to the caller with result code
 * RELUST_CODE and closes. Any other result, or text that does not parse, keeps the screen open
 * with a failure toast.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund.fundDetails.publishComment;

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

    private RelativeLayout acbar_back_rl;
    private TextView publish_tv;
    private EditText et;

    private UserManager userManager = UserManager.getInstance();
    private HttpUtil httpUtil = HttpUtil.getInstance();

    /**
     * Extra key under which the caller passes the resource id.
     */
    public static String RES_ID = "RES_ID";
    public static final String BUNDLE_REQUST_DATA = "BUNDLE_REQUST_DATA";


    private String resId;                    //资源ID

    /**
     * Result code given to setResult after a successful post.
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

    @Override
    protected void onDestroy() {
        // Clearing the listener before the activity goes away stops the shared HttpUtil from
        // calling back into a finished screen.
        httpUtil.setOnPublishCommentChange(null);
        super.onDestroy();
    }

    private void initData() {
        Intent intent =getIntent();
        Bundle bundle = intent.getExtras();
        if(bundle !=null){
            // Without extras resId stays null, and null is then passed as the resource id when
            // publishing.
            resId = bundle.getString(RES_ID);
        }
    }

    private void initView() {
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(this);

        publish_tv = (TextView) findViewById(R.id.publish_tv);
        publish_tv.setOnClickListener(this);

        et = (EditText) findViewById(R.id.et);
        // Taps on the text field also reach onClick, where no case matches its id, so they do
        // nothing more there.
        et.setOnClickListener(this);

        // HttpUtil is a shared instance, and the publish reply reaches this activity through the
        // listener set here; it is cleared again in onDestroy.
        httpUtil.setOnPublishCommentChange(onPublishCommentChange);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.acbar_back_rl:
                finish();
                break;
            case R.id.publish_tv:   //发表
                String token = userManager.getToken();
                String resId = this.resId;
                // The text is sent as typed; an empty field goes out as an empty string.
                String content = et.getText().toString();
                // Appending "" turns whatever getUserid returns into its string form.
                String userId = userManager.getUserid()+"";
                String userName = userManager.getUserName();

                httpUtil.publishComment(token,
                        resId,
                        content,
                        userId,
                        userName);
                break;
        }
    }

    private HttpUtil.OnPublishCommentChange onPublishCommentChange = new HttpUtil.OnPublishCommentChange() {
        @Override
        public void onChange(byte[] data) {
            resolveJson(data);

        }

        @Override
        public void error(byte[] data) {

        }
    };

    /**
     * Decodes the reply with the platform default charset; only a "result" of exactly "1" counts
     * as success.
     */
    private boolean resolveJson(byte[] data) {
        boolean isOk=false;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(new String(data));
            String result = jsonObject.optString("result");
            if (result.equals("1")) {
                Toast.makeText(this,"评论成功",Toast.LENGTH_SHORT).show();
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putString(BUNDLE_REQUST_DATA, "ok");
                intent.putExtras(bundle);
                // The result is set before finish so that the calling activity receives it.
                setResult(RELUST_CODE, intent);
                finish();
            }else {
                Toast.makeText(this,"评论失败",Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this,"评论失败",Toast.LENGTH_SHORT).show();
        }
        return isOk;
    }
}
