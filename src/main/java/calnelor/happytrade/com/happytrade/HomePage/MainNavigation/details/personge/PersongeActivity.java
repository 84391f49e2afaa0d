/*
 * Shows one user's profile page and refreshes it when asked. initIntentData reads the target
 * user's id, type and the own-page flag from the intent, then asks the shared HttpUtil for the
 * data. The onThirdPersonDataChange callback parses the reply and fills llMian using
 * InitProbablyHeaderBody and InitEducationAndProfessionButtom. It then sets up the follow toggle
 * and the edit button. Pull-to-refresh and results from the edit and experience screens call the
 * same request again with isRefresh set. onDestroy clears every listener this activity placed on
 * the HttpUtil singleton.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge;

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
import android.widget.Toast;

import java.util.List;

import calnelor.happytrade.com.happytrade.Me.personageData.personage.PersonnageDataEditActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class PersongeActivity extends Activity implements View.OnClickListener {

    // -----------------------//
    //XML
    private SwipeRefreshLayout swip_refresh_layout;
    private ScrollView scrollView;
    private RelativeLayout acbar_back_rl;
    private TextView call_phone;

    /**
     * Kept so the response callback can inflate views without looking up the inflater again.
     */
    private LayoutInflater inflater;

    // head ...Initialized after acquisition
    private LinearLayout llMian;

    // -----------------------//
    //  init  INFO

    private String iUserId;
    private String iUserType;

    // resolveJson
    private PersongeResolveJson resolveJson;

    private static final String LOG_TAG = "sssPerso";

    public static final String BUNDLE_KEY_FOR_RESOLVEJSON_OBJ = "BUNDLE_KEY_FOR_RESOLVEJSON_OBJ";

    /**
     * Holds the lists returned by resolve, which are passed to the education and work section
     * builder.
     */
    private List[] lists;

    private UserManager userManager = UserManager.getInstance();
    private HttpUtil httpUtil = HttpUtil.getInstance();

    private RelativeLayout other_rl_01;
    private TextView edit;
    //判断是否是个人中心跳转
    public boolean isPersonage = false;
    /**
     * Marks that the next response answers a refresh, so its handler stops the spinner and
     * reloads.
     */
    private boolean isRefresh = false;

    private View view4;


    /**
     * initIntentData sends the data request before initView registers onThirdPersonDataChange, so
     * the reply is handled only if it arrives after that registration.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personge);
        ExitApplication.getInstance().addActivity(this);
        initIntentData();
        initView();
    }

    private void initView() {
        other_rl_01 = (RelativeLayout) findViewById(R.id.other_rl_01);
        edit = (TextView) findViewById(R.id.edit);
        //判断是否是个人跳过来的
        if (isPersonage) {
            edit.setVisibility(View.VISIBLE);
            other_rl_01.setVisibility(View.GONE);
        }

        //返回activity_btn以及监听
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(this);
        swip_refresh_layout = (SwipeRefreshLayout) findViewById(R.id.swip_refresh_layout);
        swip_refresh_layout.setOnRefreshListener(onRefreshListener);

        // scroll view
        scrollView = (ScrollView) findViewById(R.id.scroll);

        // header
        llMian = (LinearLayout) findViewById(R.id.other_ll_00);

        // call phone 电话 !
        call_phone = (TextView) findViewById(R.id.call_phone);
        call_phone.setOnClickListener(this);



        inflater = LayoutInflater.from(PersongeActivity.this);
        // This callback receives every profile response, and onDestroy sets it back to null.
        httpUtil.setOnThirdPersonDataChange(onThirdPersonDataChange);
        //关注图片在个人主页
        focusIv = (ImageView) findViewById(R.id.focusIv);

    }
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener=new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            isRefresh=true;
            // The viewer's id is turned into a string by concatenation, whatever its type.
            httpUtil.getThirdPersonData(iUserId, iUserType,""+userManager.getUserid());
        }
    };

    // back_btn ! & 电话 !
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.acbar_back_rl:
                finish();
                break;
            // 打电话
            case R.id.call_phone:
                // Before the first response, resolveJson is still null, so a tap on the call
                // button does nothing.
                if (resolveJson != null) {
                    call_phone(resolveJson.getPhone());
                }
                break;
        }
    }

    /**
     * 打电话 ！
     *
     */
    private void call_phone(String phoneNUmber) {
        // ACTION_CALL places the call directly instead of opening the dialer, which Android allows
        // only with the CALL_PHONE permission.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNUmber));
        startActivity(intent);
    }

    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if(bundle != null) {
                iUserId = bundle.getString("INTEN_USER_ID");
                iUserType = bundle.getString("INTENT_USER_TYPE");
                //获取是否是个人跳转
                isPersonage = bundle.getBoolean("BUNDLE_IS_PERSONAGE_KEY",false);
                // get  resovlejson data
                httpUtil.getThirdPersonData(iUserId, iUserType,"" + userManager.getUserid());
            }
        }
    }

    //关注图片
    private ImageView focusIv;
    private String isFocus;

    /**
     * 判断是否关注过该用户，更换图片
     */
    private void initFocus() {
        // "否" means not followed and "是" means followed. Any other value leaves the icon
        // unchanged, and taps then send nothing. The value must not be null, because a switch on a
        // null String throws.
        isFocus = resolveJson.getIsFocus();
        switch (isFocus) {
            case "否"://未关注过
                focusIv.setImageResource(R.drawable.guanzhu);
                break;
            case "是"://已关注过
                focusIv.setImageResource(R.drawable.qyiguanzhu);
                break;
        }
        //点击关注图标，更改图片
        focusIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (isFocus) {
                    case "否"://未关注过
                        //请求关注用户接口
                        httpUtil.userAttention(userManager.getToken(), userManager.getUserid() + "", iUserId);
                        break;
                    case "是"://已关注过
                        //请求取消关注用户接口
                        httpUtil.userCancelAttention(userManager.getToken(), userManager.getUserid() + "", iUserId);
                        break;

                }
            }
        });

        //获取关注用户接口返回的数据
        httpUtil.setOnUserAttentionChangeListenner(new HttpUtil.OnUserAttentionChangeListenner() {
            @Override
            public void change(byte[] bytes) {
                focusIv.setImageResource(R.drawable.qyiguanzhu);
                isFocus="是";
            }

            @Override
            public void error(byte[] bytes) {

            }
        });

        //获取取消关注用户接口返回的数据
        httpUtil.setOnUserCancelAttentionChangeListenner(new HttpUtil.OnUserCancelAttentionChangeListenner() {
            @Override
            public void change(byte[] bytes) {
                focusIv.setImageResource(R.drawable.guanzhu);
                isFocus="否";
            }

            @Override
            public void error(byte[] bytes) {

            }
        });
    }



    private HttpUtil.OnThirdPersonDataChange onThirdPersonDataChange = new HttpUtil.OnThirdPersonDataChange() {
        @Override
        public void onChange(byte[] bytes) {

            // new resolveJson
            resolveJson = new PersongeResolveJson();

            // resolve fills resolveJson's own fields, which InitProbablyHeaderBody and initFocus
            // read. It also returns the lists used by the education and work section.
            lists = resolveJson.resolve(bytes);

            // 初始化主要头部与身体 ... 从 InitProbablyHeaderBody 中获取
            InitProbablyHeaderBody init = new InitProbablyHeaderBody();
            init.init(resolveJson, llMian, inflater, PersongeActivity.this, PersongeActivity.this,isPersonage);

            // 初始化 教育与专业经历 底部
            InitEducationAndProfessionButtom initEduPro
                    = new InitEducationAndProfessionButtom();
            initEduPro.init(lists, llMian, PersongeActivity.this,
                    isPersonage, scrollView);

            //创造各个关注
            initFocus();

            // On a refresh, the views just built are appended after the old ones. Both sets are
            // then removed, the spinner stops, and one more request goes out. Its response arrives
            // with isRefresh false, so those views are the ones that remain.
            if (isRefresh){
                isRefresh=false;
                swip_refresh_layout.setRefreshing(false);
                llMian.removeAllViews();
                httpUtil.getThirdPersonData(iUserId, iUserType,""+userManager.getUserid());
            }
            // The listener is set again on every response so that it passes the latest resolveJson
            // to the edit screen.
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PersongeActivity.this, PersonnageDataEditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(BUNDLE_KEY_FOR_RESOLVEJSON_OBJ, resolveJson);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, EDIT_REQUEST_CODE);

                    //设置返回值
                    Intent intentForMeFragment = new Intent();
                    Bundle bundleTwo = new Bundle();
                    intentForMeFragment.putExtras(bundleTwo);
                    PersongeActivity.this.setResult(RESULT_CODE, intentForMeFragment);
                }
            });
        }

        @Override
        public void error(byte[] bytes) {
            isRefresh = false;
            swip_refresh_layout.setRefreshing(false);
        }

    };

    @Override
    protected void onDestroy() {
        // The listeners are cleared on the shared singleton so that later responses do not reach
        // this destroyed activity's views.
        httpUtil.setOnThirdPersonDataChange(null);
        httpUtil.setOnUserAttentionChangeListenner(null);
        httpUtil.setOnUserCancelAttentionChangeListenner(null);
        super.onDestroy();
    }
    // + Education
    public static final int ADD_EXPERIENCE_REQUEST_CODE_TYPE_EDUCATION = 31;
    public static final int ADD_EXPERIENCE_REQUEST_CODE_TYPE_WORK = 32;

    /**
     * The request code for the profile edit screen. A result of 4 from that screen triggers a
     * refresh.
     */
    public static final int EDIT_REQUEST_CODE = 6;
    public static final int RESULT_CODE = 3;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ADD_EXPERIENCE_REQUEST_CODE_TYPE_EDUCATION == requestCode) {
            if (resultCode == PersongeActivity.ADD_EXPERIENCE_REQUEST_CODE_TYPE_WORK) {
                Toast.makeText(PersongeActivity.this, "添加教育经历成功", Toast.LENGTH_SHORT).show();
                refresh();
                return;
            } else if (resultCode == PersongeActivity.ADD_EXPERIENCE_REQUEST_CODE_TYPE_EDUCATION) {
                Toast.makeText(PersongeActivity.this, "修改教育经历成功", Toast.LENGTH_SHORT).show();
                refresh();
                return;
            }
        } else if (ADD_EXPERIENCE_REQUEST_CODE_TYPE_WORK == requestCode) {
            if (resultCode == PersongeActivity.ADD_EXPERIENCE_REQUEST_CODE_TYPE_WORK) {
                Toast.makeText(PersongeActivity.this, "添加工作经历成功", Toast.LENGTH_SHORT).show();
                refresh();
                return;
            } else if (resultCode == PersongeActivity.ADD_EXPERIENCE_REQUEST_CODE_TYPE_EDUCATION) {
                Toast.makeText(PersongeActivity.this, "修改工作经历成功", Toast.LENGTH_SHORT).show();
                refresh();
                return;
            }
        }else if (requestCode == EDIT_REQUEST_CODE && resultCode == 4){
            refresh();
        }
        // The matched experience results return early. The edit result and every other combination
        // reach super.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The current views stay on screen until the response callback clears them and rebuilds the
     * page.
     */
    private void refresh(){
        isRefresh=true;
        httpUtil.getThirdPersonData(iUserId, iUserType,""+userManager.getUserid());
    }
}
