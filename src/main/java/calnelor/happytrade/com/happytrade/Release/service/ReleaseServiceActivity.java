/*
 * Collects a service listing from a form (title, a category from a fixed list, a
 * province/city/area from a picker, an amount with a unit, and a description) and posts it through
 * the shared HttpUtil. Picker callbacks store the chosen values in fields. release() reads those
 * fields along with the text boxes, checks them in turn and stops with a toast at the first one
 * missing. Before posting it registers serviceType4 on HttpUtil so the reply is handled here, and
 * onDestroy clears that registration again.
 */
package calnelor.happytrade.com.happytrade.Release.service;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

import calnelor.happytrade.com.happytrade.MyDefinedView.PopDataSelector;
import calnelor.happytrade.com.happytrade.MyDefinedView.cityPikerPopWin.PikerHelper;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class ReleaseServiceActivity extends Activity {
    private RelativeLayout acbar_back_rl;
    private TextView screen;
    private EditText title, content, money;
    private TextView propertyTV,  addressTV,  selectorMoney, release;

    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();

    private String titleC, descriptionC, provinceNameC, cityNameC, areaNameC, categoryNameC;
    /**
     * Choices shown by the category picker; the chosen string itself, not its index, is what gets
     * sent as the category.
     */
    private String[] serviceTypeArr = new String[]{"软件开发", "融资担保", "上市辅导", "法律咨询", "财务会计", "商标专利", "展会会务", "广告传媒", "工商注册", "营销策划"};
    /**
     * These unit strings must match the case labels in release(), which compares the label text to
     * pick the multiplier.
     */
    private String[] moneyTypeArr = new String[]{"万元", "亿元"};
    private String moneyC, labelC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_service);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Clears the callback registered in release(), so HttpUtil no longer holds a listener tied
        // to this finished activity.
        httpUtil.setServiceType4(null);
        super.onDestroy();
    }

    private void initView() {
        acbar_back_rl = (RelativeLayout) this.findViewById(R.id.acbar_back_rl);
        screen = (TextView) this.findViewById(R.id.screen);

        acbar_back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReleaseServiceActivity.this.finish();
            }
        });
        title = (EditText) this.findViewById(R.id.title);
        money = (EditText) this.findViewById(R.id.money);
        content = (EditText) this.findViewById(R.id.content);

        propertyTV = (TextView) this.findViewById(R.id.propertyTV);
        addressTV = (TextView) this.findViewById(R.id.addressTV);
        selectorMoney = (TextView) this.findViewById(R.id.selectorMoney);
        release = (TextView) this.findViewById(R.id.release);

        propertyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                PopDataSelector popDataSelector = new PopDataSelector(serviceTypeArr, "服务分类", ReleaseServiceActivity.this);
                popDataSelector.setOnDataChangeListenner(new PopDataSelector.OnDataChangeListenner() {
                    @Override
                    public void onChange(String s) {
                        ((TextView) view).setText(s);
                        // This picker is the only place the category is set, so release() refuses
                        // to send until the user has picked one.
                        categoryNameC = s;
                    }
                });
                PopupWindow popupWindow = popDataSelector.getPopupWindow();
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        });
        addressTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                PikerHelper pikerHelper = new PikerHelper(ReleaseServiceActivity.this, ReleaseServiceActivity.this);
                pikerHelper.setOnAddressChangeListenner(new PikerHelper.OnAddressChangeListenner() {
                    @Override
                    public void onChange(String province, String city, String area) {
                        // The three parts are kept separately for the request and are also shown
                        // joined as "province-city-area".
                        provinceNameC = province;
                        cityNameC = city;
                        areaNameC = area;
                        ((TextView) view).setText(province + "-" + city + "-" + area);
                    }
                });
                PopupWindow popupWindow = pikerHelper.getPopupWindow();
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        });
        selectorMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                PopDataSelector popDataSelector = new PopDataSelector(moneyTypeArr, "单位金额", ReleaseServiceActivity.this);
                // Only the label text changes here; the unit is not kept in a field but read back
                // from the label at send time.
                popDataSelector.setOnDataChangeListenner(new PopDataSelector.OnDataChangeListenner() {
                    @Override
                    public void onChange(String s) {
                        ((TextView) view).setText(s);
                    }
                });
                PopupWindow popupWindow = popDataSelector.getPopupWindow();
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        });
        release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                release();
            }
        });
    }

    private void release() {
        titleC = title.getText().toString();
        // Trimming rejects a title of only spaces, though the untrimmed text is what gets sent.
        if (titleC.trim().equals("")) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (categoryNameC == null) {
            Toast.makeText(this, "请选择分类", Toast.LENGTH_SHORT).show();
            return;
        }
        // Province and area must both have been chosen through the address picker before the
        // request is built.
        if (provinceNameC == null || categoryNameC == null || areaNameC == null) {
            Toast.makeText(this, "请选择地区", Toast.LENGTH_SHORT).show();
            return;
        }
        String money1 = money.getText().toString();
        // An empty amount shows a toast, and since everything after it sits in the else branch,
        // nothing is sent.
        if (money1.trim().equals("")) {
            Toast.makeText(this, "金额不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // convert the entered amount to yuan according to the selected unit
            switch (selectorMoney.getText().toString()) {
                // Example: "3.5" with 万元 gives 3.5 × 10000 = 35000.0; stripTrailingZeros makes
                // that 3.5E+4, and toPlainString turns it back into "35000".
                case "万元":
                   money1 = new BigDecimal(money1.trim()).multiply(new BigDecimal(10000)).stripTrailingZeros().toPlainString();
                    break;
                // For 亿元 the factor is 100000000, so "2" becomes "200000000"; a label matching
                // neither case leaves the amount exactly as typed.
                case "亿元":
                    money1 = new BigDecimal(money1.trim()).multiply(new BigDecimal(100000000)).stripTrailingZeros().toPlainString();
                    break;
            }
            moneyC = money1;
            // The description is checked only after the amount is converted; failing here leaves
            // moneyC set but sends nothing.
            descriptionC = content.getText().toString();
            if (descriptionC.trim().equals("")) {
                Toast.makeText(this, "描述不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // Registered just before the request so the reply is routed to this activity's
            // handler.
            httpUtil.setServiceType4(serviceType4);
            // The numeric user id and user type become strings by appending "".
            httpUtil.serviceRelease(userManager.getToken(), userManager.getUserid() + "", userManager.getUserType() + "", titleC, categoryNameC, moneyC, provinceNameC, cityNameC, areaNameC, null ,descriptionC);
        }
    }
    /**
     * Only a result of "1" counts as success and closes the form. Any other value keeps the form
     * open so the user can send again. A body that is not valid JSON is logged and reported as a failure.
     */
    private HttpUtil.ServiceType4 serviceType4=new HttpUtil.ServiceType4() {
        @Override
        public void change(byte[] bytes) {
            try {
                // The body is decoded with the platform default charset before parsing.
                JSONObject r= new JSONObject(new String(bytes));
                // optString returns "" when the key is absent, so a reply without a result field
                // is treated as a failure.
                String hhr = r.optString("result");
                if (!hhr.equals("1")) {
                     Toast.makeText(ReleaseServiceActivity.this, "发表服务失败", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(ReleaseServiceActivity.this, "发表服务成功", Toast.LENGTH_LONG).show();
                    ReleaseServiceActivity.this.finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(ReleaseServiceActivity.this, "发表服务失败", Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public void error(byte[] bytes) {
        }
    };


}
