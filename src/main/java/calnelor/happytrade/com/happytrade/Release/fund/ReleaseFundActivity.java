/*
 * Collects a fund listing from a form and submits it through the shared HttpUtil instance.
 * initView wires the form views, makes this activity their click handler and registers
 * onReleaseFundDataChangeListenner, which onDestroy clears again. Taps on the unit, property and
 * address rows open PopHelper or PikerHelper popups, whose listeners write the choice back into
 * selectorMoney, propertyTV, addressTV and the province, city and area fields. release validates
 * these values in order, converts the amount to yuan and calls releaseFund; the reply arrives in
 * the data listener, which only shows a toast.
 */
package calnelor.happytrade.com.happytrade.Release.fund;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.MyDefinedView.cityPikerPopWin.PikerHelper;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class ReleaseFundActivity extends Activity implements View.OnClickListener {
    private static final String LOG_TAG = ReleaseFundActivity.class.getName();
    private RelativeLayout acbar_back_rl; //back

    //start 发布定义输入框
    private EditText title;

    private EditText money;

    private EditText content;

    private RelativeLayout property, address;

    private TextView selectorMoney, release;
    //end
    private PopHelper moneyP;
    private PopHelper fundProperty;

    private TextView propertyTV;
    private TextView addressTV;
    private PikerHelper pikerHelper;
    private String province, city, area;
    private UserManager userManager = UserManager.getInstance();
    private HttpUtil httpUtil = HttpUtil.getInstance();

    private PopHelper.OnFundPropertyStrChangeListenner onFundPropertyStrChangeListenner = new PopHelper.OnFundPropertyStrChangeListenner() {
        @Override
        public void onChange(String str) {
            propertyTV.setText(str);
        }
    };

    private PopHelper.OnMomeyStrChangeListenner onMomeyStrChangeListenner = new PopHelper.OnMomeyStrChangeListenner() {
        @Override
        public void onChange(String str) {
            selectorMoney.setText(str);
        }
    };

    private PikerHelper.OnAddressChangeListenner onAddressChangeListenner = new PikerHelper.OnAddressChangeListenner() {
        @Override
        public void onChange(String mProvince, String mCity, String mArea) {
            // Kept as separate fields because releaseFund takes the three parts apart, while
            // addressTV only shows them joined by dashes, as in "A-B-C".
            province = mProvince;
            city = mCity;
            area = mArea;
            addressTV.setText(mProvince + "-" + mCity + "-" + mArea);
        }
    };


    /**
     * Any reply whose result is not "1" counts as failure. A body that is not JSON shows the
     * failure toast, and error() does nothing, so that case is not shown to the user.
     */
    private HttpUtil.OnReleaseFundDataChangeListenner onReleaseFundDataChangeListenner = new HttpUtil.OnReleaseFundDataChangeListenner() {
        @Override
        public void onChange(byte[] date) {
            try {
                // new String(byte[]) decodes with the platform default charset, so the reply body
                // must be in that encoding to parse.
                JSONObject jsonObject = new JSONObject(new String(date));
                String result = jsonObject.optString("result");
                if (!result.equals("1")) {
                    //发布失败
                    Toast.makeText(ReleaseFundActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                jsonObject.optString("data");
                Toast.makeText(ReleaseFundActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(ReleaseFundActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
            }


        }

        @Override
        public void error(byte[] date) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_fund);
        ExitApplication.getInstance().addActivity(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        // Clears the listener so the shared HttpUtil instance no longer holds this activity's
        // callback after destroy; a reply arriving later would otherwise toast from a finished
        // activity.
        httpUtil.setOnReleaseFundDataChangeListenner(null);
        super.onDestroy();
    }


    private void initView() {
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(this);
        title = (EditText) findViewById(R.id.title);
        property = (RelativeLayout) findViewById(R.id.property);
        address = (RelativeLayout) findViewById(R.id.address);
        property.setOnClickListener(this);
        address.setOnClickListener(this);
        money = (EditText) findViewById(R.id.money);
        selectorMoney = (TextView) findViewById(R.id.selectorMoney);
        selectorMoney.setOnClickListener(this);

        content = (EditText) findViewById(R.id.content);
        release = (TextView) findViewById(R.id.release);
        release.setOnClickListener(this);
        propertyTV = (TextView) findViewById(R.id.propertyTV);
        addressTV = (TextView) findViewById(R.id.addressTV);

        // Registered once here, so the reply to every releaseFund call made while this activity
        // lives reaches this listener.
        httpUtil.setOnReleaseFundDataChangeListenner(onReleaseFundDataChangeListenner);


    }


    private void release() {
        // The user id and type are turned into strings by concatenation with "", whatever their
        // numeric type.
        String token = userManager.getToken();
        String userId = "" + userManager.getUserid();
        String useType = "" + userManager.getUserType();

        // Each check shows one toast and returns before the request, so only the first failing
        // field is reported, in the order title, property, address, amount, content.
        String titles = title.getText().toString();
        if (titles.trim().equals("")) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        String mProperty = propertyTV.getText().toString();
        //判断资金性质不能为空
        if (mProperty.toString().equals("")) {
            Toast.makeText(this, "请选择资金性质", Toast.LENGTH_SHORT).show();
            return;
        }
        //地址不能为空
        String mAddress = addressTV.getText().toString();
        if (mAddress.equals("")) {
            Toast.makeText(this, "请选择地址", Toast.LENGTH_SHORT).show();
            return;
        }


        //判断金额不能为空
        //把万元、亿元单位转换成元单位.
        String mMoney = selectorMoney.getText().toString();
        try {
        // Switching on the unit label: with "万元" an input of "5" becomes "50000", and with "亿元" an
        // input of "12" becomes "1200000000". With any other label neither case runs, so mMoney
        // keeps the label text and the amount field is not read.
        switch (selectorMoney.getText().toString()) {

            case "万元":
                mMoney = money.getText().toString();
                if (mMoney.trim().equals("")) {
                    Toast.makeText(ReleaseFundActivity.this, "金额不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                mMoney = Long.parseLong(mMoney) * 10000 + "";

                break;
            case "亿元":
                mMoney = money.getText().toString();
                if (mMoney.trim().equals("")) {
                    Toast.makeText(ReleaseFundActivity.this, "金额不能为空为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                mMoney = Long.parseLong(mMoney) * 100000000 + "";
                break;
        }
        } catch (NumberFormatException e) {
            Toast.makeText(ReleaseFundActivity.this, "金额格式错误", Toast.LENGTH_SHORT).show();
            return;
        }

        String mContent = content.getText().toString();
        //判断内容是否为空，内容的长度必须大于10
        if (mContent.trim().equals("")) {
            Toast.makeText(ReleaseFundActivity.this, "内容格式错误", Toast.LENGTH_SHORT).show();
            return;
        } else if (mContent.trim().length() < 10) {
            Toast.makeText(ReleaseFundActivity.this, "内容长度需大于10", Toast.LENGTH_SHORT).show();
            return;
        }


        //开始请求数据


        httpUtil.releaseFund(token, userId, useType, titles, mProperty, mMoney, province, city, area, mContent);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.acbar_back_rl:
                //back
                finish();
                break;
            case R.id.release: //发布
                release();
                break;
            case R.id.selectorMoney: // 金额
                // Each tap builds a new PopHelper, whose constructor dims this window at once; the
                // helper's dismiss listener restores it when the popup closes.
                moneyP = new PopHelper(this, this, PopHelper.TYPE_MONEY);
                moneyP.setOnMomeyStrChangeListenner(onMomeyStrChangeListenner);
                moneyP.getPopupWindow().showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.property:
                //资金性质
                fundProperty = new PopHelper(this, this, PopHelper.TYPE_FUND_PROPERTY);
                fundProperty.setOnFundPropertyStrChangeListenner(onFundPropertyStrChangeListenner);
                fundProperty.getPopupWindow().showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.address:
                pikerHelper = new PikerHelper(this, this);
                pikerHelper.getPopupWindow().showAtLocation(v, Gravity.BOTTOM, 0, 0);
                pikerHelper.setOnAddressChangeListenner(onAddressChangeListenner);
                break;
            default:
                break;
        }
    }
}
