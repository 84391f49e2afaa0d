/*
 * Shows a government user's home page: onCreate reads the viewed user's id and type from the
 * launching Intent, registers two callbacks on the shared HttpUtil singleton and fires two
 * requests, one for the header data and one for the data behind the grid of tiles. The header
 * callback parses its bytes into a fresh GovermentHomePageResolveJson, fills the city name, the
 * population and area line and the follow icon, then installs the follow and unfollow callbacks.
 * The second callback refills resolveJson2 in place and attaches the grid click handler. The
 * follow state lives in isFocus and changes only when the server replies, and onDestroy clears
 * every listener this Activity set on the singleton.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.cell.expalin.CellOnItemClickListenner;
import calnelor.happytrade.com.happytrade.MyDefinedView.LocationHotCityGrdView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.CheckingToken;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

/**
 * 政府
 */

public class GovermentActivity extends Activity implements View.OnClickListener {
    private UserManager userManager = UserManager.getInstance();
    private RelativeLayout acbar_back_rl;
    private ImageView shareIv;
    private TextView city, city_details;
    private ImageView focusIv;
    private HttpUtil httpUtil = HttpUtil.getInstance();
    /**
     * Extras keys a caller puts in the launching Intent; initIntentData reads both as strings.
     */
    public static final String INTENT_USER_TYPE = "INTENT_USER_TYPE";
    public static final String INTEN_USER_ID = "INTEN_USER_ID";
    private String iUserId;
    /**
     * Follow state as the server reports it, "否" or "是"; the focus icon's click handler reads it
     * to choose follow or unfollow, and the attention callbacks overwrite it.
     */
    private String isFocus;
    private String iUserType;//用户类型
    /**
     * 专门对http获取的数据进行解析
     */
    private GovermentHomePageResolveJson resolveJson;
    /**
     * Created once in initView and refilled by each third-person reply; it also supplies the share
     * title and text.
     */
    private GovermentHomePageResolveJson2 resolveJson2;
    private LocationHotCityGrdView grid_view;
    private static final String LOG_TAG = "sssGover";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goverment);
        ExitApplication.getInstance().addActivity(this);
        // Requests are sent before the views are looked up, so the callbacks, which touch
        // grid_view, resolveJson2 and the text views, rely on initView having run by the time a
        // reply is delivered.
        initIntentData();
        initView();
    }

    /**
     * 初始化从intent过来的数据
     */
    private void initIntentData() {
        Intent intent = getIntent();
        // With no Intent or no extras nothing is requested and the page keeps its layout defaults.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                iUserId = bundle.getString(INTEN_USER_ID);
                iUserType = bundle.getString(INTENT_USER_TYPE);
                // Each listener is placed on the shared HttpUtil before the call whose reply it
                // handles.
                httpUtil.setOnGovermentHomePageChangeListenner(onGovermentHomePageChangeListenner);
                httpUtil.getGovermentHomePage(iUserId, iUserType, userManager.getUserid() + "");

                httpUtil.setOnThirdPersonDataChange(onThirdPersonDataChange);
                httpUtil.getThirdPersonData(iUserId + "", iUserType, userManager.getUserid() + "");
            }
        }
    }

    private HttpUtil.OnThirdPersonDataChange onThirdPersonDataChange = new HttpUtil.OnThirdPersonDataChange() {
        @Override
        public void onChange(byte[] bytes) {
            // resolve overwrites the fields of the existing resolveJson2 rather than building a
            // new parser, so showShare and the grid listener see the latest reply.
            resolveJson2.resolve(bytes);
            // The grid gets its click listener only after this reply, so taps before then have no
            // handler; the user id passed in comes from the reply, not from iUserId.
            grid_view.setOnItemClickListener(new CellOnItemClickListenner(resolveJson2, GovermentActivity.this, resolveJson2.getUserId()));
        }

        @Override
        public void error(byte[] bytes) {

        }
    };

    private HttpUtil.OnGovermentHomePageChangeListenner onGovermentHomePageChangeListenner = new HttpUtil.OnGovermentHomePageChangeListenner() {
        @Override
        public void change(byte[] bytes) {
            // A new parser is built for each reply, unlike resolveJson2.
            resolveJson = new GovermentHomePageResolveJson();
            resolveJson.initResolve(bytes);
            initHomePage();
        }

        @Override
        public void error(byte[] bytes) {

        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.acbar_back_rl:
                finish();
                break;
            case R.id.share:
                showShare();
                break;
        }
    }

    /**
     * Builds a one-key share panel whose title and text both come from resolveJson2's area text,
     * so the content reflects the last third-person reply; the link, image, comment and site
     * values are fixed.
     */
    private void showShare() {
        // The SDK is initialised on every share tap, before OnekeyShare is built.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 标题
        oks.setTitle(resolveJson2.getAreatxt());
        // 标题的网络链接
        oks.setTitleUrl("http://www.shop.example");
        // 分享文本
        oks.setText(resolveJson2.getAreatxt());
        // 分享网络图片
        oks.setImageUrl("http://www.shop.example/image_public.htm?path=default_photo.jpg");
        // 链接
        oks.setUrl("http://www.shop.example");
        // 评论
        oks.setComment("无评论");
        // 网站名称
        oks.setSite("示例站");
        // 网站地址
        oks.setSiteUrl("http://www.shop.example");

        // 启动分享GUI
        oks.show(this);
    }

    private void initView() {
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        shareIv = (ImageView) findViewById(R.id.share);
        acbar_back_rl.setOnClickListener(this);
        shareIv.setOnClickListener(this);
        city = (TextView) findViewById(R.id.city);
        city_details = (TextView) findViewById(R.id.city_details);
        grid_view = (LocationHotCityGrdView) findViewById(R.id.grid_view);
        focusIv = (ImageView) findViewById(R.id.focusIv);
        // SimpleAdapter maps each row's "img" key to the R.id.img view in the per-cell layout;
        // rows come from getDataSA in grid order.
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, getDataSA(), R.layout.activity_goverment_grid_view_every_one, new String[]{"img"}, new int[]{R.id.img});
        grid_view.setAdapter(simpleAdapter);
        resolveJson2 = new GovermentHomePageResolveJson2();
    }

    /**
     * Runs on each header reply: fills the text, sets the follow icon from isFocus, then installs
     * the click and attention listeners again.
     */
    private void initHomePage() {
        city.setText(resolveJson.getUserName());
        // With a population of 120 and an area of 350 the line reads "人口120  面积350".
        city_details.setText("人口" + resolveJson.getPeopleNumber() + "  面积" + resolveJson.getArea());
        isFocus = resolveJson.getIsFocus();
        // A value other than "否" or "是" leaves the icon as the layout set it.
        switch (isFocus) {
            case "否":
                focusIv.setImageResource(R.drawable.guanzhu);
                break;
            case "是":
                focusIv.setImageResource(R.drawable.qyiguanzhu);
                break;
        }
        // The click handler reads isFocus at tap time, so after a follow reply flips it the next
        // tap sends the opposite request.
        focusIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When CheckingToken.checking returns false, no request is sent.
                if (CheckingToken.checking(view.getContext())) {
                    switch (isFocus) {
                        case "否":
                            httpUtil.userAttention(userManager.getToken(), userManager.getUserid() + "", iUserId);
                            break;
                        case "是":
                            httpUtil.userCancelAttention(userManager.getToken(), userManager.getUserid() + "", iUserId);
                            break;
                    }
                }
            }
        });
        // The icon and isFocus change only when the server reply arrives, not on the tap itself;
        // an error reply leaves both as they were.
        httpUtil.setOnUserAttentionChangeListenner(new HttpUtil.OnUserAttentionChangeListenner() {
            @Override
            public void change(byte[] bytes) {
                focusIv.setImageResource(R.drawable.qyiguanzhu);
                isFocus = "是";
            }

            @Override
            public void error(byte[] bytes) {

            }
        });
        httpUtil.setOnUserCancelAttentionChangeListenner(new HttpUtil.OnUserCancelAttentionChangeListenner() {
            @Override
            public void change(byte[] bytes) {
                focusIv.setImageResource(R.drawable.guanzhu);
                isFocus = "否";
            }

            @Override
            public void error(byte[] bytes) {

            }
        });
    }

    /**
     * Builds nine rows, one per tile, each a map with the single key "img" holding a drawable id;
     * list order is the order of the grid cells.
     */
    private List<HashMap<String, Integer>> getDataSA() {
        List<HashMap<String, Integer>> list = new ArrayList<>();
        HashMap<String, Integer> map = new HashMap<>();
        map.put("img", R.drawable.baike);
        list.add(map);
        HashMap<String, Integer> map1 = new HashMap<>();
        map1.put("img", R.drawable.zhaoshang);
        list.add(map1);
        HashMap<String, Integer> map2 = new HashMap<>();
        map2.put("img", R.drawable.gongbao);
        list.add(map2);
        HashMap<String, Integer> map3 = new HashMap<>();
        map3.put("img", R.drawable.guihua);
        list.add(map3);
        HashMap<String, Integer> map4 = new HashMap<>();
        map4.put("img", R.drawable.zhengche);
        list.add(map4);
        HashMap<String, Integer> map5 = new HashMap<>();
        map5.put("img", R.drawable.yaoshu);
        list.add(map5);
        HashMap<String, Integer> map6 = new HashMap<>();
        map6.put("img", R.drawable.qfuwu);
        list.add(map6);
        HashMap<String, Integer> map7 = new HashMap<>();
        map7.put("img", R.drawable.yuanqu);
        list.add(map7);
        HashMap<String, Integer> map8 = new HashMap<>();
        map8.put("img", R.drawable.bzhaotoubiao);
        list.add(map8);
        return list;
    }

    @Override
    protected void onDestroy() {
        // Clearing the listeners on the singleton stops late replies from reaching this finished
        // Activity and its views.
        httpUtil.setOnGovermentHomePageChangeListenner(null);
        httpUtil.setOnThirdPersonDataChange(null);
        httpUtil.setOnUserAttentionChangeListenner(null);
        httpUtil.setOnUserCancelAttentionChangeListenner(null);
        super.onDestroy();
    }
}
