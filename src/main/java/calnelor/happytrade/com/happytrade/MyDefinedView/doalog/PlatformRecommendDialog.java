/*
 * Dialog that submits a recommendation made of a name and a mobile number for the resId and type
 * given to its three-argument constructor. On OK it validates both inputs, then calls
 * HttpUtil.platformRecommend. The reply reaches the anonymous OnPlatfromRecommendChange field,
 * which shows a toast built from the JSON and closes the dialog. The callback is registered on the
 * shared HttpUtil in initView and in onStart, and cleared in onStop.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.doalog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class PlatformRecommendDialog extends Dialog implements View.OnClickListener {
    private EditText name;
    private EditText contactWay;
    private Button cancel;
    private Button ok;
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();
    /**
     * Set only by the three-argument constructor; with the other constructors both stay null and
     * are sent to platformRecommend as null.
     */
    private String resId,type;
    public PlatformRecommendDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
    }

    public PlatformRecommendDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public PlatformRecommendDialog(Context context,String resId,String type){
        super(context,R.style.loadingDialogStyle);
        this.resId = resId;
        this.type = type;
    }

    protected PlatformRecommendDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.platform_recommend_dialog_view);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers the callback again on each start, so a dialog shown again after being stopped
        // still receives replies.
        httpUtil.setOnPlatfromRecommendChange(onPlatfromRecommendChange);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Passes null so replies that arrive after this dialog has stopped are no longer delivered
        // to it.
        httpUtil.setOnPlatfromRecommendChange(null);
    }

    private void initView() {
        name = (EditText) findViewById(R.id.name);
        contactWay = (EditText) findViewById(R.id.contact_way);
        cancel = (Button) findViewById(R.id.cancel);
        ok = (Button) findViewById(R.id.ok);

        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);

        // The callback field is an instance initializer, so it is already assigned by the time
        // onCreate reaches this line.
        httpUtil.setOnPlatfromRecommendChange(onPlatfromRecommendChange);
    }
    public boolean isMobile(String str) {
        Pattern p = null;
        Matcher m = null;
        boolean b = false;
        // Requires exactly 11 digits starting with 1 and a second digit from 3 to 9, with the 15
        // prefix rejecting a 4 as the third digit: "13812345678" matches, "15412345678" fails.
        p = Pattern.compile("^((13[0-9])|(14[0-9])|(15[^4,\\D])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$"); // 验证手机号
        m = p.matcher(str);
        b = m.matches();
        return b;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ok:
                String nameStr = name.getText().toString();
                String contactStr = contactWay.getText().toString();
                // Blank means empty after trim(), so a field holding only spaces shows the
                // invalid-contact toast and nothing is sent.
                if(nameStr.trim().equals("") || contactStr.trim().equals("")){
                    Toast.makeText(getContext(),"联系方式无效",Toast.LENGTH_SHORT).show();
                    break;
                }
                // The regex is applied to the untrimmed contact text, so a number with a leading
                // or trailing space fails as a format error.
                if(!isMobile(contactStr)) {
                    Toast.makeText(getContext(),"联系方式格式错误",Toast.LENGTH_SHORT).show();
                    break;
                }
                // The user id is turned into a String by concatenating it with "". The dialog
                // stays open until the callback dismisses it.
                httpUtil.platformRecommend(""+userManager.getUserid(),userManager.getToken(),resId,nameStr,contactStr,type);
                break;
        }
    }

    private HttpUtil.OnPlatfromRecommendChange onPlatfromRecommendChange = new HttpUtil.OnPlatfromRecommendChange() {
        @Override
        public void onChange(byte[] buf) {
            // A reply that is not valid JSON is only logged by resolveJson and shows no toast, yet
            // the dialog is still dismissed.
            resolveJson(buf);
            dismiss();
        }

        @Override
        public void error(byte[] buf) {
            dismiss();
        }
    };

    private void resolveJson(byte[]buf){
        try {
            JSONObject jsonObject = new JSONObject(new String(buf));
            String result = jsonObject.optString("result");
            String msg = jsonObject.optString("msg");
            // optString returns "" for a missing key, so a reply without "result" takes the
            // failure branch and prefixes the failure text to msg.
            if(!result.equals("1")){
                Toast.makeText(getContext(),"平台引荐失败#"+msg,Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public EditText getName() {
        return name;
    }

    public void setName(EditText name) {
        this.name = name;
    }

    public EditText getContactWay() {
        return contactWay;
    }

    public void setContactWay(EditText contactWay) {
        this.contactWay = contactWay;
    }

    public Button getCancel() {
        return cancel;
    }

    public void setCancel(Button cancel) {
        this.cancel = cancel;
    }

    public Button getOk() {
        return ok;
    }

    public void setOk(Button ok) {
        this.ok = ok;
    }
}
