/*
 * Lets the user write a comment on one bid and send it. The target id comes from the extras, and a
 * tap on publish sends the token, id, text and user id through bibType4. The OnBidDataChange4
 * handler reads the reply. On result "1" it sets RESULT_CODE and finishes, which tells
 * BidDetailsActivity to reload its comments. Any other result shows a failure toast and leaves the
 * screen open. The handler is cleared in onDestroy.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.bid.details;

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

public class PublishCommentForBidDetailsActivity extends Activity implements View.OnClickListener {
    private RelativeLayout acbar_back_rl;
    private TextView publish_tv;
    private UserManager userManager = UserManager.getInstance();
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private EditText et;
    private String resId;
    public static final String BUNDLE_RESID_KEY = "BUNDLE_RESID_KEY";
    /**
     * Has the same value as BidDetailsActivity.REQUEST_CODE, and that screen compares both its
     * request code and result code against it.
     */
    public static final int RESULT_CODE = 4;
    @Override
    protected void onDestroy() {
        // Clears the handler on the shared HttpUtil, so a reply after this screen closes is not
        // sent to a finished activity.
        httpUtil.setOnBidDataChange4(null);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_comment);
        ExitApplication.getInstance().addActivity(this);
        initIntentData();
        initView();

    }

    private void initView() {
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(this);
        publish_tv = (TextView) findViewById(R.id.publish_tv);
        publish_tv.setOnClickListener(this);
        et=(EditText) findViewById(R.id.et);
        // A tap on the text field reaches onClick, which has no case for it, so it does nothing.
        et.setOnClickListener(this);
        httpUtil.setOnBidDataChange4(onBidDataChange4);
    }

    private HttpUtil.OnBidDataChange4 onBidDataChange4 = new HttpUtil.OnBidDataChange4() {
        @Override
        public void change(byte[] data) {
            try {
                // A missing "result" reads as "", which counts as failure.
                if (!(new JSONObject(new String(data)).optString("result").equals("1"))) {
                    Toast.makeText(PublishCommentForBidDetailsActivity.this, "发表评论失败", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PublishCommentForBidDetailsActivity.this, "发表评论成功", Toast.LENGTH_SHORT).show();
                    // The result carries no data intent; the detail screen uses only the code.
                    PublishCommentForBidDetailsActivity.this.setResult(RESULT_CODE);
                    PublishCommentForBidDetailsActivity.this.finish();

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        @Override
        public void error(byte[] data) {

        }
    };

    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();

            if (bundle != null) {
                resId = bundle.getString(BUNDLE_RESID_KEY);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.acbar_back_rl:
                finish();
                break;
            case R.id.publish_tv:
                String token = userManager.getToken();
                // The field is copied to a local of the same name; it is null when the extras had
                // no BUNDLE_RESID_KEY.
                String resId = this.resId;
                // The text is sent exactly as typed, empty text included.
                String content = et.getText().toString();
                String account = userManager.getUserid() + "";
                // Each tap sends another request, even if an earlier one has not been answered
                // yet.
                httpUtil.bibType4(token, resId, content, account);
                break;

        }
    }
}
