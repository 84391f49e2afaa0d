/*
 * Shows a filter screen with two tappable grids, one of investment amount ranges and one of fund
 * types, built at runtime from one shared block layout and stacked inside rl_add_view. Each tap
 * shades the cells of its grid and may record a pick in money or property. The confirm button
 * returns both picks in a result Intent under CODE_MONEY and CODE_PROPERTY with RESULT_CODE. The
 * back bar finishes without calling setResult.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.LocationHotCityGrdView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.DensityUtil;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;

public class ScreenActivity extends Activity implements View.OnClickListener {

    /**
     * Bundle keys under which the picked amount and fund type are put in the result Intent.
     */
    public static final String CODE_MONEY = "money";
    public static final String CODE_PROPERTY = "property";
    public static final int RESULT_CODE = 1;
    private RelativeLayout rl_add_view;
    private RelativeLayout acbar_back_rl;
    private TextView ok;
    private LayoutInflater inflater;
    /**
     * Labels shown in the amount grid. moneyArr2 holds the value sent back for the label at the
     * same index, so both arrays must keep the same length and order.
     */
    private String[] moneyArr = {"50万以下", "50-100万", "100-500万", "500-1000万", "1000-5000万", "5000万－1亿", "1-10亿", "10亿以上"};
    private String[] moneyArr2 = {"0-500000", "500000-1000000", "1000000-5000000", "5000000-10000000", "10000000-50000000","50000000-100000000","100000000-1000000000","1000000000－亿"};
    private LocationHotCityGrdView moneyViewGrid;
    private LocationHotCityGrdView propertyViewGrid;
    /**
     * Picked values. Each stays null until its grid records a pick, and a null is then put into
     * the result bundle as it is.
     */
    private String money;
    private String property;
    /**
     * Fund type labels. For this grid the label string itself is the value returned, with no
     * parallel value array.
     */
    private String[] propertyMoneyStr = {"个人资金", "企业资金", "小额贷款", "天使投资", "VC投资", "PE投资", "基金公司", "保险公司", "投资公司", "担保公司", "证券公司", "信托公司", "资产管理", "资产管理", "商业银行"};

    /**
     * Bottom gap of 10 dp below each block, converted to pixels once when the class is first
     * loaded. It reads MainActivity.context at that moment rather than this activity.
     */
    private static final int MARGIN_BUTTOM_GRIDVIEW = DensityUtil.dip2px(MainActivity.context,10);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        ExitApplication.getInstance().addActivity(this);
        initView();

    }

    private void initView() {
        rl_add_view = (RelativeLayout) findViewById(R.id.rl_add_view);
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        ok = (TextView) findViewById(R.id.ok);
        acbar_back_rl.setOnClickListener(this);
        ok.setOnClickListener(this);
        inflater = LayoutInflater.from(this);
        // Inflating against a RelativeLayout root without attaching gives the view
        // RelativeLayout.LayoutParams, which the cast on getLayoutParams needs. The view is
        // attached to rl_add_view only at the end of initView.
        View moneyView = inflater.inflate(R.layout.activity_find_fund_screen_every_one, acbar_back_rl, false);
        TextView moneyViewText = (TextView) moneyView.findViewById(R.id.text);
        moneyViewGrid = (LocationHotCityGrdView) moneyView.findViewById(R.id.grid_view);
        moneyViewGrid.setOnItemClickListener(onItemClickListener1);
        moneyViewText.setText("金额：");
        ArrayAdapter<String> arrayAdapterMoney = new ArrayAdapter<String>(this, R.layout.activity_screen_text_view_every_one, moneyArr);
        moneyViewGrid.setAdapter(arrayAdapterMoney);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) moneyView.getLayoutParams();
        // Fixed ids 1 and 2 let the fund type block be placed BELOW the amount block by id; the
        // rule is added to params1 below.
        moneyView.setId(1);
        params.setMargins(0,0,0,MARGIN_BUTTOM_GRIDVIEW);

        View propertyView = inflater.inflate(R.layout.activity_find_fund_screen_every_one, acbar_back_rl, false);
        TextView propertyViewText = (TextView) propertyView.findViewById(R.id.text);
        propertyViewGrid = (LocationHotCityGrdView) propertyView.findViewById(R.id.grid_view);
        propertyViewGrid.setOnItemClickListener(onItemClickListener2);
        propertyViewText.setText("资金性质：");
        ArrayAdapter<String> arrayAdapterProperty = new ArrayAdapter<String>(this, R.layout.activity_screen_text_view_every_one, propertyMoneyStr);
        propertyViewGrid.setAdapter(arrayAdapterProperty);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) propertyView.getLayoutParams();
        propertyView.setId(2);
        params1.addRule(RelativeLayout.BELOW, 1);
        params1.setMargins(0, 0, 0,MARGIN_BUTTOM_GRIDVIEW);
        // Both blocks are added after their params are set, so the margins and the BELOW rule take
        // effect on the first layout pass.
        rl_add_view.addView(moneyView);
        rl_add_view.addView(propertyView);
    }

    private AdapterView.OnItemClickListener onItemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            setChecked(position);
        }
    };

    /**
     * Walks the grid's current children and uses position as a child index. The tapped cell gets
     * an opaque light grey background, and every other cell gets the same grey at 0x33 alpha. So
     * with 8 cells and a tap on cell 2, seven cells turn translucent and one turns solid.
     */
    private void setChecked(int position) {
        for (int i = 0; i < moneyViewGrid.getChildCount(); i++) {
            TextView textView = (TextView) moneyViewGrid.getChildAt(i);
            if (i != position) {
                money = moneyArr2[position];
                textView.setBackgroundColor(Color.parseColor("#33e6e6e6"));
            } else {
                textView.setBackgroundColor(Color.parseColor("#e6e6e6"));
            }
        }

    }

    private AdapterView.OnItemClickListener onItemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            setChecked2(position);
        }
    };

    /**
     * Same shading for the fund type grid. The value it records comes from propertyMoneyStr at the
     * tapped position.
     */
    private void setChecked2(int position) {
        for (int i = 0; i < propertyViewGrid.getChildCount(); i++) {
            TextView textView = (TextView) propertyViewGrid.getChildAt(i);
            if (i != position) {
                property = propertyMoneyStr[position];
                textView.setBackgroundColor(Color.parseColor("#33e6e6e6"));
            } else {
                textView.setBackgroundColor(Color.parseColor("#e6e6e6"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.acbar_back_rl:
                finish();
                break;
            case R.id.ok:
                // Confirm packs both picks, null ones included, under the public keys and closes
                // the screen with RESULT_CODE.
                Intent intentResult = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(CODE_MONEY, money);
                bundle.putString(CODE_PROPERTY, property);
                intentResult.putExtras(bundle);
                setResult(RESULT_CODE, intentResult);
                finish();
                break;
        }

    }
}
