/*
 * Shows a filter screen with three single-choice grids, for industry, investment amount and
 * region, and hands the picks back to the activity that started it. initView inflates one shared
 * layout three times, fills each grid from a string array and stacks the three blocks in
 * rl_add_view with id-based BELOW rules. A tap on a grid item runs the matching setChecked method.
 * That method records the tapped text in a field and repaints the grid so only that item carries
 * the solid highlight. The OK button packs the three fields into a result Intent; the back bar
 * closes the screen without setting one.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import calnelor.happytrade.com.happytrade.MyDefinedView.LocationHotCityGrdView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.DensityUtil;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;

public class ScreenActivity extends Activity implements View.OnClickListener {
    private static final String LOG_TAG = ScreenActivity.class.getName();
    /**
     * Passed to setResult as the result code; the starting activity reads the picks under the
     * three CODE_STR keys below.
     */
    public static final int SCREEN_RESULT_CODE = 1;
    public static final String CODE_STR_INDUSTRY = "industry";
    public static final String CODE_STR_MONEY = "money";
    public static final String CODE_STR_ADDRESS = "address";

    private RelativeLayout rl_add_view;
    private RelativeLayout acbar_back_rl;
    private LocationHotCityGrdView indutryViewGrid;
    private LocationHotCityGrdView moneyViewGrid;
    private LocationHotCityGrdView addresViewGrid;
    private TextView ok;
    private ScrollView scrollView;

    private LayoutInflater inflater;
    /**
     * Bottom gap under each filter block, 20dp converted to pixels in initView.
     */
    private int rlMarginButtom;
    /**
     * Current picks; each stays null until its grid is tapped, and that null is what goes into the
     * result for an untouched grid.
     */
    private String industry;
    private String address;
    private String money;

    private String[] moneyArr={"50万以下","50-100万","100-500万","500-1000万","1000-5000万","5000万－1亿","1-10亿","10亿以上"};
    /**
     * Parallel to moneyArr: the label at index i is swapped for the entry at the same index, so
     * "100-500万" at index 2 is returned as "1000000-5000000". Both arrays must keep the same
     * length and order.
     */
    private String[] moneyArr2={"0-500000","500000-1000000","1000000-5000000","5000000-10000000","10000000-50000000","50000000-100000000","100000000-1000000000","1000000000－亿"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        ExitApplication.getInstance().addActivity(this);
        initView();
    }

    private void initView() {

        rlMarginButtom= DensityUtil.dip2px(this, 20);

        scrollView=(ScrollView) findViewById(R.id.scroll);
        rl_add_view=(RelativeLayout)findViewById(R.id.rl_add_view);
        acbar_back_rl=(RelativeLayout)findViewById(R.id.acbar_back_rl);
        ok=(TextView)findViewById(R.id.ok);
        acbar_back_rl.setOnClickListener(this);
        ok.setOnClickListener(this);
        inflater=LayoutInflater.from(this);

        /*三个公共的模块行业，金额，地区*/
        /**
         *第一个view行业
         */
        View indutryView=inflater.inflate(R.layout.activity_screen_screen_every_one, acbar_back_rl, false);
        TextView indutryViewText=(TextView)indutryView.findViewById(R.id.text);
        indutryViewGrid=(LocationHotCityGrdView)indutryView.findViewById(R.id.grid_view);
        indutryViewGrid.setOnItemClickListener(indutryOnItemClickListener);
        indutryViewText.setText("行业:");
        String[] industryArr={"生物医药","旅游休闲","制造业","批发零售","房地产业","交通运输","冶金矿产","建筑建材"
                ,"信息软件","金融","教育","现代服务业","生态环保","市政基建","文体娱乐","社会保障","水电燃气","农林牧渔","其他行业"};
        ArrayAdapter<String> arrayAdapterIndustry=new ArrayAdapter<>(ScreenActivity.this, R.layout.activity_screen_text_view_every_one,industryArr);
        indutryViewGrid.setAdapter(arrayAdapterIndustry);
        // The cast holds because inflating with acbar_back_rl as parent, without attaching, gives
        // the view RelativeLayout.LayoutParams, which then carry the margin and BELOW rules into
        // rl_add_view.
        RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)indutryView.getLayoutParams();
        // Ids 1, 2 and 3 are set by hand so the BELOW rules can name the blocks; they must stay
        // distinct within rl_add_view.
        indutryView.setId(1);
        params.setMargins(0,0,0,rlMarginButtom);
        /**
         * 第二个金额选择
         */
        View moneyView=inflater.inflate(R.layout.activity_screen_screen_every_one, acbar_back_rl, false);
        TextView moneyViewText=(TextView)moneyView.findViewById(R.id.text);
        moneyViewGrid=(LocationHotCityGrdView)moneyView.findViewById(R.id.grid_view);
        moneyViewGrid.setOnItemClickListener(moneyOnItemClickListener);
        moneyViewText.setText("金额:");
        ArrayAdapter<String> arrayAdapterMoney=new ArrayAdapter<>(ScreenActivity.this, R.layout.activity_screen_text_view_every_one_small,moneyArr);
        moneyViewGrid.setAdapter(arrayAdapterMoney);
        // Measuring with unspecified size gives the money block its natural height, which is then
        // fixed into its layout params.
        moneyView.measure(0,0);
        RelativeLayout.LayoutParams params2=(RelativeLayout.LayoutParams)moneyView.getLayoutParams();
        moneyView.setId(2);
        params2.height=moneyView.getMeasuredHeight();
        params2.addRule(RelativeLayout.BELOW, 1);//排在1号view底部
        params2.setMargins(0, 0, 0, rlMarginButtom);

        /*第三个地区*/
        View addressView=inflater.inflate(R.layout.activity_screen_screen_every_one, acbar_back_rl, false);
        TextView addresViewText=(TextView)addressView.findViewById(R.id.text);
        addresViewGrid=(LocationHotCityGrdView)addressView.findViewById(R.id.grid_view);
        addresViewGrid.setOnItemClickListener(addressOnItemClickListener);
        addresViewText.setText("地区:");
        String[] addressArr={"北京","天津","河北","内蒙古","山西","黑龙江","吉林","辽宁","山东","安徽","江苏","上海","浙江","江西","福建","河南","湖北","湖南","广西",
                "广东","海南","四川","云南","贵州","重庆","西藏","陕西","甘肃","宁夏","山西","新疆","青海","香港","澳门","台湾"};
        ArrayAdapter<String> arrayAdapterAddress=new ArrayAdapter<>(ScreenActivity.this, R.layout.activity_screen_text_view_every_one,addressArr);
        addresViewGrid.setAdapter(arrayAdapterAddress);
        RelativeLayout.LayoutParams params3=(RelativeLayout.LayoutParams)addressView.getLayoutParams();
        addressView.setId(3);
        // Puts the region block under the money block, so the screen order is industry, money,
        // region.
        params3.addRule(RelativeLayout.BELOW, 2);
        params3.setMargins(0, 0, 0, rlMarginButtom);


        // The order of addView calls does not decide placement; the BELOW rules by id do.
        rl_add_view.addView(addressView);
        rl_add_view.addView(indutryView);
        rl_add_view.addView(moneyView);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.acbar_back_rl:
                // Back finishes without calling setResult, so the caller receives no picks from
                // this screen.
                finish();
                break;
            case R.id.ok:
                //把数据赋值给intent，返回
                Intent intentResult=new Intent();
                Bundle bundle=new Bundle();
                bundle.putString(CODE_STR_INDUSTRY, industry);
                bundle.putString(CODE_STR_MONEY, money);
                bundle.putString(CODE_STR_ADDRESS, address);
                intentResult.putExtras(bundle);
                // The custom code 1 is sent rather than RESULT_OK, so the caller has to compare
                // against SCREEN_RESULT_CODE.
                setResult(SCREEN_RESULT_CODE, intentResult);
                finish();
                break;
        }
    }
    /*
    第一个item选项的点击监听
     */
    private AdapterView.OnItemClickListener indutryOnItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            setChecked1(indutryViewGrid, view, position);
        }
    };
    /*
    第二个item选项的点击监听
     */
    private AdapterView.OnItemClickListener moneyOnItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            setChecked2(moneyViewGrid, view, position);
        }
    };
    /*
    第三个item选项的点击监听
     */
    private AdapterView.OnItemClickListener addressOnItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            setChecked3(addresViewGrid, view, position);
        }
    };
    /*
    第一个选项点击事件
     */
    private void setChecked1(LocationHotCityGrdView grdView,View view,int position)
    {
        // The clicked item view is the TextView from the item layout, so its text is the chosen
        // label.
        industry=((TextView) view).getText().toString();
        for(int i=0;i<grdView.getCount();i++)
        {
            // Every child is repainted: the tapped position gets the solid gray and the rest the
            // same gray at low alpha, which clears any earlier pick.
            TextView textView=(TextView)grdView.getChildAt(i);
            if(i!=position)
            {
                textView.setBackgroundColor(Color.parseColor("#33e6e6e6"));
            }
            else
            {
                textView.setBackgroundColor(Color.parseColor("#e6e6e6"));
            }
        }

    }
    /*
    第二个选项点击事件
     */
    private void setChecked2(LocationHotCityGrdView grdView,View view,int position)
    {
        // The label is stored first and then swapped for its numeric range by the loop below; a
        // label not found in moneyArr is kept unchanged.
        money=((TextView) view).getText().toString();
        for(int i=0;i<moneyArr.length;i++)
        {
            if(money.equals(moneyArr[i]))
            {
                money=moneyArr2[i];
                break;
            }
        }
        for(int i=0;i<grdView.getCount();i++)
        {

            TextView textView=(TextView)grdView.getChildAt(i);
            if(i!=position)
            {
                textView.setBackgroundColor(Color.parseColor("#33e6e6e6"));
            }
            else
            {
                textView.setBackgroundColor(Color.parseColor("#e6e6e6"));
            }
        }

    }
    /*
    第三个选项点击事件
     */
    private void setChecked3(LocationHotCityGrdView grdView,View view,int position)
    {
        // Region is returned as the shown label, with no mapping.
        address=((TextView) view).getText().toString();
        for(int i=0;i<grdView.getCount();i++)
        {
            TextView textView=(TextView)grdView.getChildAt(i);
            if(i!=position)
            {
                textView.setBackgroundColor(Color.parseColor("#33e6e6e6"));
            }
            else
            {
                textView.setBackgroundColor(Color.parseColor("#e6e6e6"));
            }
        }
    }
}
