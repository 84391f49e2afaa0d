/*
 * Lets an enterprise user review and edit profile data on one screen. The current values arrive as
 * a parcelable EnterpriseResolveJson in the launching intent and fill a two-group expandable list.
 * Child clicks go to a separate listener that shares this screen's EditBeanForEnterprise, and the
 * confirm button sends that bean's fields through HttpUtil. On a result of "1" the screen returns
 * RESULT_CODE and finishes. Results from started activities (a picked image, or request codes 5
 * and 6) are passed on to whichever callback interfaces were registered.
 */
package calnelor.happytrade.com.happytrade.Me.personageData.entryprise;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.enterprise.EnterpriseResolveJson;
import calnelor.happytrade.com.happytrade.Me.personageData.personage.PersonageDataEditAdapter;
import calnelor.happytrade.com.happytrade.Me.personageData.personage.PersonageDataEditChildBean;
import calnelor.happytrade.com.happytrade.Me.personageData.personage.PersonageDataEditGroupBean;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class IndustryDataEditActivity extends Activity {
    private static final String LOG_TAG = "sssIndustryD";
    /**
     * Request code compared in onActivityResult; a match with RESULT_OK starts the image-path
     * lookup.
     */
    public static final int REQUEST_CODE_IMG = 1;
    /**
     * Result code given to the caller when the server answers with result "1"; no data Intent is
     * attached.
     */
    public static final int RESULT_CODE = 6;
    private RelativeLayout acbar_back_rl;
    private TextView positive_tv_bn;
    //设置listview
    private ExpandableListView expandableListView;
    private PersonageDataEditAdapter adapter;
    private List<PersonageDataEditGroupBean> listGroup;
    private Map<Integer,List<PersonageDataEditChildBean>> mapChild;
    private OnGetBmpSucceed onGetBmpSucceed;
    private OnFieldChangeListenner onFieldChangeListenner;
    private OnHobbyChangeListenner onHobbyChangeListenner;

    private EnterpriseResolveJson resolveJson;

    //初始值
    private String[] industryArr = ("生物医药、旅游休闲、制造业、批发零售、房地产业、交通运输、冶金矿产、建筑建材、信息软件、金融、教育、现代服务业、生态环保、市政基建、文体娱乐、社会保障、水电燃气、农林牧渔、其他行业").split("、");
    private String[] enterpriseProperyArr = ("民营、国有企业、合资、外资、事业单位、非盈利机构、其他").split("、");
    private String[] enterpriseScaleArr = (" 0人以下、51-100人、101-500人、501-1000人、1000以上、50人以下、51-100人、101-500人、501-1000人、1000以上").split("、");

    //网络精灵
    private AsyncHttpClient asyncHttpClient;
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();

    /**
     * Created in initView and shared with the child click listener; post() reads every field it
     * sends from this one instance.
     */
    private EditBeanForEnterprise editBeanForEnterprise ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain acbar_back_rl, positive_tv_bn and expandable_list_view, because
        // initView looks all three up and uses them without null checks.
        setContentView(R.layout.activity_personnage_data_edit);
        // Registers this screen with the app-wide ExitApplication singleton.
        ExitApplication.getInstance().addActivity(this);

        //获取从外部传递进来的数据

        getIntentParcelable();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Clears the callback held by the HttpUtil singleton, so a reply that arrives after this
        // screen is gone no longer reaches this screen's toast, setResult or finish calls.
        httpUtil.setOnEditEnterprisePersonnageDataChangeListenner(null);
        super.onDestroy();
    }
    private void initView() {
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IndustryDataEditActivity.this.finish();
            }
        });
        positive_tv_bn = (TextView) findViewById(R.id.positive_tv_bn);
        positive_tv_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                post();
            }

        });


        expandableListView = (ExpandableListView) findViewById(R.id.expandable_list_view);
        // The group positions from getGroupData (0 and 1) match the map keys from getChildData,
        // which is how the adapter pairs each header with its children.
        listGroup = getGroupData();
        mapChild = getChildData();
        adapter = new PersonageDataEditAdapter(this,listGroup,mapChild);
        expandableListView.setAdapter(adapter);

        // Opens every group at start, which is both groups here, so all editable rows are visible
        // at once.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }

        //不显示indicator图标
        expandableListView.setGroupIndicator(null);


        editBeanForEnterprise  = new EditBeanForEnterprise();
        IndustryExpandableListViewOnChildClickListenner2 onChildClickListenner = new IndustryExpandableListViewOnChildClickListenner2(this, mapChild,editBeanForEnterprise);
        expandableListView.setOnChildClickListener(onChildClickListenner);
        asyncHttpClient = httpUtil.getClient();

    }

    private void post() {
        Log.d(LOG_TAG,editBeanForEnterprise.toString());
        // The user id is turned into a string by appending an empty string. The twelve bean values
        // follow in the order that editIndustryEnterprise expects.
        httpUtil.editIndustryEnterprise(userManager.getToken(), userManager.getUserid() + "",
                editBeanForEnterprise.getUserName(),
                editBeanForEnterprise.getMobile(),
                editBeanForEnterprise.getEmail(),
                editBeanForEnterprise.getCompanyNature(),
                editBeanForEnterprise.getCompanyIndustry(),
                editBeanForEnterprise.getCompanyScale(),
                editBeanForEnterprise.getAddress(),
                editBeanForEnterprise.getCompanyField(),
                editBeanForEnterprise.getCompanyBusNeeds(),
                editBeanForEnterprise.getCompanyWWW(),
                editBeanForEnterprise.getMyneeds(),
                editBeanForEnterprise.getIntroduction());
        // The reply is handled here. A failure to parse, or any result other than "1", shows a
        // failure toast and leaves the screen open so the user can try again.
        httpUtil.setOnEditEnterprisePersonnageDataChangeListenner(new HttpUtil.OnEditEnterprisePersonnageDataChangeListenner() {
            @Override
            public void onChange(byte[] bytes) {
                Log.d(LOG_TAG,new String(bytes));
                // Type "1" makes checkJson show the basic-data success toast before this method
                // returns the result code.
                if (!checkJson(bytes,"1")) {
                    Toast.makeText(IndustryDataEditActivity.this, "基本资料保存失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // For example, the opening activity sees resultCode 6 with a null Intent and can
                // then reload the profile.
                setResult(RESULT_CODE, null);
                finish();
            }

            @Override
            public void error(byte[] bytes) {
                Toast.makeText(IndustryDataEditActivity.this, "基本资料保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A toast is shown only when "result" is the string "1". Type "1" means basic data and "2"
     * means hobbies. Any other result or type shows nothing, and unparsable JSON is only printed
     * to the log. Returns whether the result is "1".
     */
    private boolean checkJson(byte[] bytes, String type) {
        try {
            JSONObject jsonObject = new JSONObject(new String(bytes));
            // optString gives an empty string when "result" is missing, so a reply without that
            // key counts as a failure rather than throwing.
            if (jsonObject.optString("result").equals("1")){
                if (type.equals("1"))Toast.makeText(this,"基本资料保存成功",Toast.LENGTH_SHORT).show();
                if (type.equals("2")) Toast.makeText(this,"个人爱好保存成功",Toast.LENGTH_SHORT).show();
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * @Description：返回group的数据
     */
    private List<PersonageDataEditGroupBean> getGroupData() {
        List<PersonageDataEditGroupBean> list = new ArrayList<PersonageDataEditGroupBean>();
        // Position 0 holds basic data and position 1 holds business data.
        list.add( new PersonageDataEditGroupBean("基本资料") );
        list.add( new PersonageDataEditGroupBean("商务资料"));
        return list;
    }

    /**
     * @Description：返回group对应的child的数据
     */
    private Map<Integer,List<PersonageDataEditChildBean>> getChildData() {
        Map<Integer, List<PersonageDataEditChildBean>> map = new HashMap<Integer,List<PersonageDataEditChildBean>>();
        List<PersonageDataEditChildBean> list = new ArrayList<PersonageDataEditChildBean>();
        // The head photo row uses the three-argument constructor with the "other" marker, unlike
        // the two-argument text rows.
        list.add(new PersonageDataEditChildBean("头像", "other",resolveJson.getHeadPhoto()));
        list.add(new PersonageDataEditChildBean("公司名称", resolveJson.getUserName()) );
        list.add(new PersonageDataEditChildBean("手机", resolveJson.getMobile()));
        list.add(new PersonageDataEditChildBean("邮箱",resolveJson.getEmail()));
        // Group 0 gets four rows: photo, company name, mobile and email.
        map.put(0 , list);

        List<PersonageDataEditChildBean> list2 = new ArrayList<PersonageDataEditChildBean>();
        list2.add(new PersonageDataEditChildBean("公司性质",resolveJson.getCompanyNature()));
        list2.add(new PersonageDataEditChildBean("所属行业", resolveJson.getCompanyIndustry()));
        list2.add(new PersonageDataEditChildBean("公司规模", resolveJson.getCompanyScale()));
        list2.add(new PersonageDataEditChildBean("公司地址",resolveJson.getAddress()));
        list2.add(new PersonageDataEditChildBean("关注领域",resolveJson.getCompanyField()));
        list2.add(new PersonageDataEditChildBean("商务需求",resolveJson.getCompanyBusNeeds()));
        list2.add(new PersonageDataEditChildBean("公司网站",resolveJson.getCompanyWWW()));
        list2.add(new PersonageDataEditChildBean("公司简介",resolveJson.getIntroduction()));
        // Group 1 gets eight rows, from company nature through introduction.
        map.put(1, list2);
        return map;
    }
    private void getIntentParcelable() {
        Intent intent = getIntent();
        // A missing intent or missing extras leaves resolveJson null, and getChildData then fails
        // while it builds the rows.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                resolveJson = bundle.getParcelable("BUNDLE_KEY_FOR_RESOLVEJSON_OBJ");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked image's Uri is resolved to a file path through the MediaStore DATA column.
        if (requestCode == REQUEST_CODE_IMG && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
            // Returns early when the query gives no cursor, the cursor is empty, or the column is
            // missing; the cursor is closed on each path where it exists.
            if (c == null) return;
            int columnIndex = c.getColumnIndex(filePathColumns[0]);
            if (!c.moveToFirst() || columnIndex < 0) { c.close(); return; }
            String imagePath = c.getString(columnIndex);
            showImage(imagePath,imagePath);
            c.close();
        }else{

            // This branch is reached for any request code other than 1, and also for code 1 when
            // the result is not OK or no data came back. Only codes 5 and 6 act, each passing the
            // returned BUNDLE_CODE string to its own listener.
            if(requestCode == 5 && requestCode == 5 && null != data){
                Bundle bundle = data.getExtras();
                if (bundle != null){
                    if (onFieldChangeListenner != null) onFieldChangeListenner.onChange(bundle.getString("BUNDLE_CODE"));
                }
            }
            if (requestCode == 6 && requestCode == 6 && null != data){
                Bundle bundle = data.getExtras();
                if (bundle != null){
                    if (onHobbyChangeListenner != null) onHobbyChangeListenner.onChange(bundle.getString("BUNDLE_CODE"));
                }

            }
        }
    }

    /**
     * Only one hobby listener is held at a time; a later setter call replaces the earlier one, and
     * a null listener makes code-6 results do nothing.
     */
    public interface OnHobbyChangeListenner{
        public void onChange(String code);
    }

    public  void setOnHobbyChangeListenner(OnHobbyChangeListenner onHobbyChangeListenner){
        this.onHobbyChangeListenner = onHobbyChangeListenner;
    }
    /**
     * Receives the BUNDLE_CODE string from request code 5, again one listener at a time.
     */
    public interface OnFieldChangeListenner{
        public void onChange(String code);
    }
    public  void setOnFieldChangeListenner(OnFieldChangeListenner onFieldChangeListenner){
        this.onFieldChangeListenner = onFieldChangeListenner;
    }
    /**
     * Decodes the first argument into a Bitmap and hands that Bitmap with the second argument to
     * onGetBmpSucceed. onActivityResult passes the same path for both arguments.
     */
    private void showImage(String imaePath, String imagePath) {
        Bitmap bm = BitmapFactory.decodeFile(imaePath);
        if (onGetBmpSucceed != null) onGetBmpSucceed.onChange(bm, imagePath);
    }

    /**
     * 参数一bmp,参数二path
     */
    public interface OnGetBmpSucceed {
        public void onChange(Bitmap bmp, String filePath);
    }


    /**
     * Only the most recent registration is kept.
     */
    public void setOnGetBmpSucceed(OnGetBmpSucceed onGetBmpSucceed){
        this.onGetBmpSucceed = onGetBmpSucceed;
    }
}
