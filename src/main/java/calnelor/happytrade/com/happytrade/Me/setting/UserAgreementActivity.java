/*
 * Shows the fixed user agreement text with a back button that closes the screen.
 */
package calnelor.happytrade.com.happytrade.Me.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;

/**
 * 用户协议：固定文字和返回按钮
 */
public class UserAgreementActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        // Registers this activity with the shared ExitApplication instance.
        ExitApplication.getInstance().addActivity(this);
        findViewById(R.id.acbar_back_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to whichever screen opened this one.
                UserAgreementActivity.this.finish();
            }
        });
        ((TextView) findViewById(R.id.text)).setText(R.string.me_user_agreement);
    }
}
