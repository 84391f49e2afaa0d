/*
 * Collects a project listing from a form and submits it through the shared HttpUtil instance.
 * Clicking the property, address or unit rows opens a PopHelper or PikerHelper pop-up. Each
 * pop-up's listener field copies the choice into a TextView; for the address, it also sets the
 * province, city and area fields. release() reads those views back, validates them in a fixed
 * order, turns the amount into a plain number and calls httpUtil.releaseProject. The reply arrives
 * later through onReleaseProjectDataChangeListenner, which initView registers and onDestroy
 * replaces with null; results and validation failures are shown as short toasts.
 */
package calnelor.happytrade.com.happytrade.Release.project;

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
import calnelor.happytrade.com.happytrade.Release.fund.PopHelper;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class ReleaseProjectActivity extends Activity implements View.OnClickListener {

    private static final String LOG_TAG=ReleaseProjectActivity.class.getName();

    private RelativeLayout acbar_back_rl,property,address;
    private EditText title,money,content;
    /**
     * These views also hold form state. release() reads the chosen industry and address back from
     * propertyTV and addressTV, and the text of selectorMoney is the amount unit that decides how
     * the typed amount is scaled.
     */
    private TextView propertyTV,addressTV,selectorMoney;
    private TextView release;

    //弹出选择器
    private PopHelper fundProperty,moneyP;
    private PikerHelper pikerHelper;

    //省市区
    private String province,city,area;

    //UserManager
    private UserManager userManager=UserManager.getInstance();

    //网络访问工具
    private HttpUtil httpUtil =HttpUtil.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_project);

        // Registers this activity with the ExitApplication singleton, next to the other screens
        // that call addActivity.
        ExitApplication.getInstance().addActivity(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the shared HttpUtil's release-project listener to null, undoing the registration
        // made in initView.
        httpUtil.setOnReleaseProjectDataChangeListenner(null);
    }

    private void initView() {
        acbar_back_rl=(RelativeLayout)findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(this);

        title=(EditText)findViewById(R.id.title);

        property=(RelativeLayout)findViewById(R.id.property);
        address=(RelativeLayout)findViewById(R.id.address);
        property.setOnClickListener(this);
        address.setOnClickListener(this);

        money=(EditText)findViewById(R.id.money);
        selectorMoney=(TextView)findViewById(R.id.selectorMoney);
        selectorMoney.setOnClickListener(this);

        content=(EditText)findViewById(R.id.content);

        release=(TextView)findViewById(R.id.release);
        release.setOnClickListener(this);

        propertyTV=(TextView)findViewById(R.id.propertyTV);
        addressTV=(TextView)findViewById(R.id.addressTV);

        // The listener is registered here, before the release button can be clicked, so that the
        // reply to releaseProject comes back to this screen.
        httpUtil.setOnReleaseProjectDataChangeListenner(onReleaseProjectDataChangeListenner);
    }

    /**
     * Checks run in order: title, industry, address, amount, then content. The first failure shows
     * a toast and returns without sending anything, so the request is only made once every check
     * has passed.
     */
    private void release() {
        String token=userManager.getToken();
        String userId=userManager.getUserid()+"";
        String useType=userManager.getUserType()+"";
        String pojectTitle=title.getText().toString();
        if(pojectTitle.trim().equals("")){
            Toast.makeText(this,"标题不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        // The industry label chosen in the PopHelper is sent as-is in the quality argument.
        String quality=propertyTV.getText().toString();
        if(quality.toString().equals("")){
            Toast.makeText(this,"请选择行业方向",Toast.LENGTH_SHORT).show();
            return;
        }
        // This test also covers province, city and area. In the shown code, addressTV is filled
        // only by onAddressChangeListenner, which sets those three fields at the same time.
        if(addressTV.getText().toString().equals("")){
            Toast.makeText(this,"请选择地址",Toast.LENGTH_SHORT).show();
            return;
        }

        // The switch keys on the unit label. Each unit case replaces moneyText with the typed
        // amount multiplied up to a plain figure.
        String moneyText=selectorMoney.getText().toString();
        switch (selectorMoney.getText().toString()){
            case "万元":
                moneyText=money.getText().toString();
                if (moneyText.trim().equals("")){
                    Toast.makeText(this,"金额不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    try {
                        // With 万元 selected, "25" becomes "250000". parseLong accepts whole numbers
                        // only, so "1.5" or "abc" reaches the catch and shows the format toast.
                        moneyText=Long.parseLong(moneyText)*10000+"";
                    } catch (NumberFormatException e) {
                        Toast.makeText(this,"金额格式错误",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                break;
            case "亿元":
                moneyText=money.getText().toString();
                if (moneyText.trim().equals("")){
                    Toast.makeText(this,"金额不能为空为空",Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    try {
                        // With 亿元 selected, "3" becomes "300000000".
                        moneyText=Long.parseLong(moneyText)*100000000+"";
                    } catch (NumberFormatException e) {
                        Toast.makeText(this,"金额格式错误",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                break;

        }

        String pContent=content.getText().toString();
        if (pContent.trim().equals("")){
            Toast.makeText(this,"内容格式错误",Toast.LENGTH_SHORT).show();
            return;
        }else if(pContent.trim().length()<10){
            Toast.makeText(this,"内容长度需大于10",Toast.LENGTH_SHORT).show();
            return;
        }
        // province, city and area come from the address picker listener, not from the view text.
        httpUtil.releaseProject(token,userId,useType,pojectTitle,quality,moneyText,
                province,city,area,pContent);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()){
            case R.id.acbar_back_rl:
                finish();
                break;
            case R.id.property:
                // A new PopHelper is built on every click. The mode string "TYPE2" is passed
                // through unchanged, and its listener copies the pick into propertyTV.
                fundProperty=new PopHelper(this,this,"TYPE2");
                fundProperty.setOnIndustryOrientataionStrChangeListenner(onIndustryOrientataionStrChangeListenner);
                fundProperty.getPopupWindow().showAtLocation(v, Gravity.BOTTOM,0,0);
                break;
            case R.id.selectorMoney:
                moneyP= new PopHelper(this,this,"1");
                moneyP.setOnMomeyStrChangeListenner(onMomeyStrChangeListenner);
                moneyP.getPopupWindow().showAtLocation(v,Gravity.BOTTOM,0,0);
                break;
            case R.id.address:
                pikerHelper=new PikerHelper(this,this);
                pikerHelper.getPopupWindow().showAtLocation(v,Gravity.BOTTOM,0,0);
                // The address listener is attached right after the window is shown. It is the only
                // shown code that fills the province, city and area fields.
                pikerHelper.setOnAddressChangeListenner(onAddressChangeListenner);
                break;
            case R.id.release:
                release();
                break;
        }
    }

    //修改行业方向
    private PopHelper.OnIndustryOrientataionStrChangeListenner onIndustryOrientataionStrChangeListenner=
            new PopHelper.OnIndustryOrientataionStrChangeListenner() {
                @Override
                public void onChange(String strMol) {
                    propertyTV.setText(strMol);
                }
            };

    //修改金额
    private PopHelper.OnMomeyStrChangeListenner onMomeyStrChangeListenner=
            new PopHelper.OnMomeyStrChangeListenner() {
                @Override
                public void onChange(String strMol) {
                    selectorMoney.setText(strMol);
                }
            };

    //修改地址
    private PikerHelper.OnAddressChangeListenner onAddressChangeListenner=
            new PikerHelper.OnAddressChangeListenner() {
                @Override
                public void onChange(String province, String city, String area) {
                    // The qualifier is needed because the parameters have the same names as the
                    // fields.
                    ReleaseProjectActivity.this.province=province;
                    ReleaseProjectActivity.this.city=city;
                    ReleaseProjectActivity.this.area=area;
                    addressTV.setText(province+"-"+city+"-"+area);
                }
            };


    //发布项目返回结果
    private HttpUtil.OnReleaseProjectDataChangeListenner onReleaseProjectDataChangeListenner=
            new HttpUtil.OnReleaseProjectDataChangeListenner() {

                @Override
                public void onChange(byte[] aBytes) {
                    try {
                        // new String(bytes) decodes with the platform default charset, which is
                        // UTF-8 on Android. A body that is not valid JSON shows the failure toast.
                        JSONObject jsonObject=new JSONObject(new String(aBytes));
                        // optString returns an empty string when "result" is missing, so a reply
                        // without it is treated as a failure, the same as any value other than
                        // "1".
                        if (!jsonObject.optString("result").equals("1")){
                            Toast.makeText(ReleaseProjectActivity.this,"发布失败",Toast.LENGTH_SHORT).show();
                        }else {
                            jsonObject.optString("data");
                            // On success only a toast is shown; the screen stays open with the
                            // form as filled in.
                            Toast.makeText(ReleaseProjectActivity.this,"发布成功",Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(ReleaseProjectActivity.this,"发布失败",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void error(byte[] aByte) {

                }
            };
}
