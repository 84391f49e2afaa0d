/*
 * Lets a user set a new password after verification: the launching intent supplies the phone
 * number and code, and the user types the new password twice. When the two entries match, they are
 * sent through the shared HttpUtil. The reply listener registered in initView shows the outcome
 * and, on success, opens LoginActivity and closes this screen.
 */
package calnelor.happytrade.com.happytrade.registerLogin;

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
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class ResetPassActivity extends Activity implements View.OnClickListener {
    private static final String LOG_TAG=ResetPassActivity.class.getName();
    private HttpUtil httpUtil;
    private RelativeLayout actionBarBack;
    private EditText pass;
    private EditText repass;
    private TextView ok;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pass);
        initView();
    }
    private void initView(){
        actionBarBack=(RelativeLayout)findViewById(R.id.acbar_back_rl);
        actionBarBack.setOnClickListener(this);
        pass=(EditText)findViewById(R.id.input);
        repass=(EditText)findViewById(R.id.re_inout);
        ok=(TextView)findViewById(R.id.ok);
        ok.setOnClickListener(this);
        httpUtil=HttpUtil.getInstance();
        // A result of "1" opens the login screen and finishes this one so Back does not return
        // here. Any other result shows the server's msg, and a malformed reply only prints a stack
        // trace.
        httpUtil.setOnPassChangeJsonChange(new HttpUtil.OnPassChangeJsonChange() {
            @Override
            public void setResult(byte[] json) {
                String jsonStr=new String(json);
                try {
                    JSONObject jsonObject=new JSONObject(jsonStr);
                    if (jsonObject.getString("result").equals("1")){
                        Toast.makeText(ResetPassActivity.this,"密码重置成功",Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(ResetPassActivity.this,LoginActivity.class));
                        finish();
                    }else {
                        Toast.makeText(ResetPassActivity.this,""+jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(byte[] json) {

            }
        });

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.acbar_back_rl:finish();break;
            case R.id.ok:changePassWord();break;
            default:break;
        }
    }
    /**
     * Expects extras named auth_code and phone on the starting intent. Only the second field is
     * checked for blanks and spaces, and the first must then equal it exactly. So a second entry
     * of "ab c" gets the format message, while "abc" against a first entry of "abd" gets the
     * mismatch message.
     */
    private void changePassWord(){
        Bundle bundle=getIntent().getExtras();
        String authCode=bundle.getString("auth_code");
        String telePhone=bundle.getString("phone");
        String pass2=repass.getText().toString();
        if ((!pass2.trim().equals(""))&&!pass2.contains(" ")){
            if (!pass2.equals(pass.getText().toString())){
                Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
            }else {
                httpUtil.changPassWord(authCode,telePhone,pass2);
            }
        }else {
            Toast.makeText(this, "密码格式错误", Toast.LENGTH_SHORT).show();
        }
    }
}
