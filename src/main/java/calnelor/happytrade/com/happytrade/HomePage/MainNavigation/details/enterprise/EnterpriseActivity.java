/*
 * Shows an enterprise profile for the user id and type carried in the launching Intent's extras.
 * initIntentData starts the request through the shared HttpUtil, and initView then registers
 * onThirdPersonDataChange. That callback parses the reply into EnterpriseResolveJson, builds the
 * page into llMian through InitAllHeaderAndBody, and wires the focus icon and the edit button.
 * Pull-to-refresh and a returning edit screen both set isRefresh and send the request again. The
 * follow state is kept in isFocus and switched by the attention and cancel-attention callbacks;
 * onDestroy clears all three HttpUtil listeners.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import calnelor.happytrade.com.happytrade.Me.personageData.entryprise.IndustryDataEditActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class EnterpriseActivity extends Activity implements View.OnClickListener{
    private static final String LOG_TAG = "sssPerso";
    private RelativeLayout acbar_back_rl;
    private SwipeRefreshLayout swip_refresh_layout;
    private ScrollView scrollView;
    private LinearLayout llMian;

    private LayoutInflater inflater;
    private TextView call_phone;
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();

    private String iUserId;
    private String iUserType;
    /**
     * Request code for the edit screen; onActivityResult also expects this value back as the
     * result code.
     */
    public static final int EDIT_REQUEST_CODE = 6;
    private EnterpriseResolveJson resolveJson;
    private RelativeLayout other_rl_01;
    private TextView edit;
    /**
     * Read from BUNDLE_IS_PERSONAGE_KEY; when true, the edit button is shown, other_rl_01 is
     * hidden, and the flag is passed on to InitAllHeaderAndBody.
     */
    public boolean isPersonage = false;
    /**
     * Set before each refresh request so that the next data or error callback stops the
     * SwipeRefreshLayout spinner.
     */
    private boolean isRefresh = false;
    public static final String BUNDLE_KEY_FOR_RESOLVEJSON_OBJ = "BUNDLE_KEY_FOR_RESOLVEJSON_OBJ";
    public static final int RESULT_CODE = 5;
    /**
     * Holds getIsFocus as 是 for followed or 否 for not followed; any other value matches no case,
     * so the icon and the click do nothing.
     */
    private String isFocus;
    private ImageView focusIv;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise);
        ExitApplication.getInstance().addActivity(this);
        // Must run before initView, which reads the isPersonage flag set here.
        initIntentData();
        initView();

    }

    private void initView() {

        other_rl_01 = (RelativeLayout) findViewById(R.id.other_rl_01);
        edit = (TextView) findViewById(R.id.edit);
        if (isPersonage){
            edit.setVisibility(View.VISIBLE);
            other_rl_01.setVisibility(View.GONE);
        }

        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(this);
        swip_refresh_layout = (SwipeRefreshLayout) findViewById(R.id.swip_refresh_layout);
        swip_refresh_layout.setOnRefreshListener(onRefreshListener);
        scrollView = (ScrollView) findViewById(R.id.scroll);
        llMian = (LinearLayout) findViewById(R.id.other_ll_00);
        call_phone = (TextView) findViewById(R.id.call_phone);
        call_phone.setOnClickListener(this);
        inflater = LayoutInflater.from(this);
        // Registering on the shared HttpUtil instance is how replies reach this activity;
        // onDestroy sets it back to null.
        httpUtil.setOnThirdPersonDataChange(onThirdPersonDataChange);
        focusIv = (ImageView) findViewById(R.id.focusIv);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.acbar_back_rl:
                finish();
                break;
            case R.id.call_phone:
                // data may not have arrived yet
                if (resolveJson != null) {
                    call_phone(resolveJson.getPhone());
                }
                break;
        }
    }


    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            isRefresh = true;
            httpUtil.getThirdPersonData(iUserId,iUserType,userManager.getUserid()+"");
        }
    };
    private HttpUtil.OnThirdPersonDataChange onThirdPersonDataChange = new HttpUtil.OnThirdPersonDataChange() {
        @Override
        public void onChange(byte[] data) {
                // A fresh parser is made for each reply, so the edit screen always receives the
                // latest data.
                resolveJson = new EnterpriseResolveJson();
                resolveJson.resolve(data);
            new InitAllHeaderAndBody().init(resolveJson,llMian,inflater,EnterpriseActivity.this,EnterpriseActivity.this,isPersonage);
            initFocus();
                // Traced on refresh: the spinner stops, the views just built are removed, and a
                // second request is sent. Because isRefresh is now false, the page built from that
                // second reply stays.
                if (isRefresh){
                    isRefresh = false;
                    swip_refresh_layout.setRefreshing(false);
                    llMian.removeAllViews();
                    httpUtil.getThirdPersonData(iUserId,iUserType,userManager.getUserid()+"");
                }

            // Set again on every reply, so a click sends the current resolveJson as a Parcelable
            // under BUNDLE_KEY_FOR_RESOLVEJSON_OBJ.
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EnterpriseActivity.this, IndustryDataEditActivity.class);
                    Bundle bundle  = new Bundle();
                    bundle.putParcelable(BUNDLE_KEY_FOR_RESOLVEJSON_OBJ, resolveJson);
                    intent.putExtras(bundle);
                    startActivityForResult(intent,EDIT_REQUEST_CODE);


                    // Also sets RESULT_CODE with an empty bundle as this activity's own result for
                    // its caller.
                    Intent intentForMeFragment  =  new Intent();
                    Bundle bundleForIntent = new Bundle();

                    intentForMeFragment.putExtras(bundleForIntent);
                    setResult(RESULT_CODE,intentForMeFragment);
                }
            });
        }

        @Override
        public void error(byte[] data) {
            // On failure only the spinner is stopped; the views already shown are kept.
            if (isRefresh){
                isRefresh = false;
                swip_refresh_layout.setRefreshing(false);
            }
        }
    };

        /**
         * ACTION_CALL dials directly and on Android needs the CALL_PHONE permission.
         */
        private void call_phone(String phoneNUmber){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:"+phoneNUmber));
            startActivity(intent);
        }

        private void initIntentData(){
            Intent intent = getIntent();
            if (intent!=null){
                Bundle bundle = intent.getExtras();
                if (bundle!=null){
                    iUserId = bundle.getString("INTEN_USER_ID");
                    iUserType = bundle.getString("INTENT_USER_TYPE");
                    // The request is sent as soon as the extras are read; with no extras, no
                    // request is made and iUserId stays null.
                    httpUtil.getThirdPersonData(iUserId,iUserType,userManager.getUserid()+"");
                    isPersonage  = bundle.getBoolean("BUNDLE_IS_PERSONAGE_KEY",false);
                }
            }
        }



    private void initFocus(){
        isFocus = resolveJson.getIsFocus();
        switch (isFocus){
            case "否":
                focusIv.setImageResource(R.drawable.guanzhu);
                break;
            case "是":
                focusIv.setImageResource(R.drawable.qyiguanzhu);
                break;
        }
        focusIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Reads the current isFocus, which the callbacks below update, so repeated
                    // taps alternate between follow and unfollow.
                    switch (isFocus){
                        case "否":
                            httpUtil.userAttention(userManager.getToken(),userManager.getUserid()+"",iUserId);
                            break;
                        case "是":
                            httpUtil.userCancelAttention(userManager.getToken(),userManager.getUserid()+"",iUserId);
                            break;
                    }

            }
        });

        // Registered again on every data reply; on success the icon and the state both change, and
        // errors leave them as they are.
        httpUtil.setOnUserAttentionChangeListenner(new HttpUtil.OnUserAttentionChangeListenner() {
            @Override
            public void change(byte[] data) {
                focusIv.setImageResource(R.drawable.qyiguanzhu);
                isFocus = "是";
            }

            @Override
            public void error(byte[] data) {

            }
        });


        httpUtil.setOnUserCancelAttentionChangeListenner(new HttpUtil.OnUserCancelAttentionChangeListenner() {
            @Override
            public void change(byte[] data) {
                focusIv.setImageResource(R.drawable.guanzhu);
                isFocus = "否";
            }

            @Override
            public void error(byte[] data) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refetches only when the edit screen returns EDIT_REQUEST_CODE as its result code.
        if (requestCode == EDIT_REQUEST_CODE && resultCode == EDIT_REQUEST_CODE){
            isRefresh = true;
            httpUtil.getThirdPersonData(iUserId,iUserType,userManager.getUserid()+"");
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Clearing the listeners stops HttpUtil from calling back into this activity after it is
        // destroyed.
        httpUtil.setOnThirdPersonDataChange(null);
        httpUtil.setOnUserAttentionChangeListenner(null);
        httpUtil.setOnUserCancelAttentionChangeListenner(null);
        super.onDestroy();
    }
}
