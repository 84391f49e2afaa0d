/*
 * Shows a filter screen with three sections, project type, money range and region, and returns the
 * chosen values to the screen that started it. Each section is the same inflated layout holding a
 * caption and a grid of string options, stacked in a RelativeLayout by giving the sections ids 1,
 * 2 and 3 and placing each below the previous one. Every grid gets a BibScreenSelectHelper that
 * writes the tapped choice into one shared BidCodeBean, and the confirm button copies its three
 * values into the result Intent.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.bid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.LocationHotCityGrdView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.DensityUtil;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;

public class BidScreenActivity extends Activity implements View.OnClickListener {
    private static final String LOG_TAG = BidScreenActivity.class.getName();

    public static final String INTENT_TYPE = "INTENT_TYPE"; // 业务类型
    public static final String INTENT_MONEY = "INTENT_MONEY"; // 金额
    public static final String INTENT_ADDRESS = "INTENT_ADDRESS"; // 地址

    /**
     * Result code for the confirm path; BidActivity reacts to the returned extras rather than to
     * this value.
     */
    public static final int RESULT_CODE = 3; // 结果码

    private RelativeLayout acbar_back_rl; // 返回按钮
    private TextView ok; // 筛选确定

    private ScrollView scrollView; // 滚动的窗口

    private RelativeLayout rl_add_view; // 筛选项的父控件
    private LayoutInflater inflater;

    /**
     * 20 dp of bottom spacing between sections, in pixels, computed once when the class loads,
     * from MainActivity.context.
     */
    private static final int RL_MARGIN_BUTTOM = DensityUtil.dip2px(MainActivity.context, 20);

    private BidCodeBean bidCodeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_screen);
        ExitApplication.getInstance().addActivity(this);
        initView();
    }

    private void initView() {
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        ok = (TextView) findViewById(R.id.ok);
        acbar_back_rl.setOnClickListener(this);
        ok.setOnClickListener(this);

        scrollView = (ScrollView) findViewById(R.id.scroll);

        // 父控件
        rl_add_view = (RelativeLayout) this.findViewById(R.id.rl_add_view);
        // 加载器
        inflater = LayoutInflater.from(this);

        // 筛选结果
        bidCodeBean = new BidCodeBean(null, null, null);

        initBody();// 业务
        initBody1(); // 金额
        initBody2(); // 地区
    }

    /**
     * Project-type options; the tapped label itself becomes typeA.
     */
    private String [] type = new String[]{"工程建设", "政府采购"
            , "矿产权", "国有产权"
            , "土地转让", "公车拍卖"
    };

    // 业务标签
    private void initBody() {
        // Inflating against acbar_back_rl without attaching gives the view
        // RelativeLayout.LayoutParams, which the cast below depends on; with no parent given,
        // getLayoutParams would return null.
        View view = inflater.inflate(R.layout.activity_screen_screen_every_one, acbar_back_rl, false);
        TextView textView = (TextView) view.findViewById(R.id.text);
        LocationHotCityGrdView grdView = (LocationHotCityGrdView) view.findViewById(R.id.grid_view);

        textView.setText("项目类型:");
        ArrayAdapter<String> arrayAdapterIndustry = new ArrayAdapter<>(this,
                R.layout.activity_screen_text_view_every_one, type);
        grdView.setAdapter(arrayAdapterIndustry);
        //仅控件是相对布局才要这个控制，其他不加
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // The money section's BELOW rule refers to this id; ids are set by hand because the
        // sections are built in code.
        view.setId(1);
        layoutParams.setMargins(0, 0, 0, RL_MARGIN_BUTTOM); // 左，上，右，下
        // addView uses the LayoutParams edited above, so the margin takes effect here.
        rl_add_view.addView(view);

        BibScreenSelectHelper screenSelectHelper = new BibScreenSelectHelper(grdView,
                bidCodeBean, BibScreenSelectHelper.TYPE_1);
        screenSelectHelper.init();
    }

    /**
     * Labels shown in the money grid; the helper converts the tapped label into a numeric range
     * using its own parallel table.
     */
    private String [] moneyArr = new String[]{"50万以下", "50-100万"
            , "100-500万", "500-1000万"
            , "1000-5000万", "5000万－1亿"
            , "1-10亿", "10亿以上"

    };
    private String [] moneyArr2 = new String[]{"0-5000000",
              "500000-1000000"
            , "1000000-5000000", "5000000-10000000"
            , "10000000-50000000", "50000000-100000000"
            , "100000000-1000000000", "1000000000－亿"};

    // 金额
    private void initBody1() {
        View view = inflater.inflate(R.layout.activity_screen_screen_every_one, acbar_back_rl, false);
        TextView textView = (TextView) view.findViewById(R.id.text);
        LocationHotCityGrdView grdView = (LocationHotCityGrdView) view.findViewById(R.id.grid_view);

        textView.setText("金额区间:");
        ArrayAdapter<String> arrayAdapterIndustry = new ArrayAdapter<>(this,
                R.layout.activity_screen_text_view_every_one, moneyArr);
        grdView.setAdapter(arrayAdapterIndustry);
        //仅控件是相对布局才要这个控制，其他不加
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        view.setId(2);
        layoutParams.addRule(RelativeLayout.BELOW, 1); // 在1下面
        layoutParams.setMargins(0, 0, 0, RL_MARGIN_BUTTOM); // 左，上，右，下
        rl_add_view.addView(view);
        BibScreenSelectHelper screenSelectHelper = new BibScreenSelectHelper(grdView,
                bidCodeBean, BibScreenSelectHelper.TYPE_2);
        screenSelectHelper.init();
    }

    /**
     * Region options; the tapped name itself becomes addressA.
     */
    private String [] addressArr = new String[]{"北京", "天津"
            , "河北", "内蒙古"
            , "山西", "黑龙江"
            , "吉林", "辽宁"
            , "山东", "安徽"
            , "江苏", "上海"
            , "浙江", "江西"
            , "福建", "河南"
            , "湖北", "湖南"
            , "广西", "广东"
            , "海南", "四川"
            , "云南", "贵州"
            , "重庆", "西藏"
            , "陕西", "甘肃"
            , "宁夏", "山西"
            , "新疆", "青海"
            , "香港", "澳门"
            , "台湾"
    };

    // 地区:
    private void initBody2() {
        View view = inflater.inflate(R.layout.activity_screen_screen_every_one, acbar_back_rl, false);
        TextView textView = (TextView) view.findViewById(R.id.text);
        LocationHotCityGrdView grdView = (LocationHotCityGrdView) view.findViewById(R.id.grid_view);

        textView.setText("选择地区:");
        ArrayAdapter<String> arrayAdapterIndustry = new ArrayAdapter<>(this,
                R.layout.activity_screen_text_view_every_one, addressArr);
        grdView.setAdapter(arrayAdapterIndustry);
        //仅控件是相对布局才要这个控制，其他不加
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        view.setId(3);
        layoutParams.addRule(RelativeLayout.BELOW, 2); // 在2下面
        layoutParams.setMargins(0, 0, 0, RL_MARGIN_BUTTOM); // 左，上，右，下
        rl_add_view.addView(view);
        BibScreenSelectHelper screenSelectHelper = new BibScreenSelectHelper(grdView,
                bidCodeBean, BibScreenSelectHelper.TYPE_3);
        screenSelectHelper.init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.acbar_back_rl: // 返回
                // Finishing without setResult returns no data, so BidActivity keeps its current
                // filters.
                this.finish();
                break;
            case R.id.ok:// 确定
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Values are read at confirm time, so only the last tap in each grid counts.
                bundle.putString(INTENT_TYPE, bidCodeBean.getTypeA());
                bundle.putString(INTENT_MONEY, bidCodeBean.getMoneyA());
                bundle.putString(INTENT_ADDRESS, bidCodeBean.getAddressA());
                intent.putExtras(bundle);
                setResult(RESULT_CODE, intent);
                this.finish();
                break;
        }
    }
}
