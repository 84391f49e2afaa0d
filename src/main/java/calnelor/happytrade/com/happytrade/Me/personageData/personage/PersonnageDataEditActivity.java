/*
 * Lets the user edit their profile in an ExpandableListView with two groups, both expanded from
 * the start, whose rows are filled from a PersongeResolveJson parcel taken from the launching
 * intent. Row clicks go to PersongeExpandableListViewOnChildClickListenner. It shares the one
 * EditBeanForPersonage instance that post() later reads, so whatever the rows write into that bean
 * is what gets submitted. Saving sends two independent requests: the basic profile through
 * HttpUtil with a registered callback, and hobby plus needs through a direct AsyncHttpClient post.
 * Results from screens started for request codes 1, 5 and 6 arrive in onActivityResult and are
 * passed on to whichever listener was registered through the public setters.
 */
package calnelor.happytrade.com.happytrade.Me.personageData.personage;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.PersongeResolveJson;
import calnelor.happytrade.com.happytrade.Me.personageData.personage.selectMore.AddHobbyActivity;
import calnelor.happytrade.com.happytrade.Me.personageData.personage.selectMore.AttentionFieldSelectActivity;
import calnelor.happytrade.com.happytrade.Me.personageData.personage.selectMore.EditBeanForPersonage;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class PersonnageDataEditActivity extends Activity{

    /**
     * onActivityResult treats a result with this request code, RESULT_OK and a non-null intent as
     * a picked image, so the code that starts the picker must use this value.
     */
    public static final int REQUEST_CODE_IMG = 1;
    /**
     * Equals the literal 4 passed to setResult after a successful save, which lets the caller tell
     * a save apart from a back press, which finishes with no result set.
     */
    public static final int RESULT_CODE = 4;
    private static final String LOG_TAG = "sssPersonn";


    private RelativeLayout acbar_back_rl;
    private TextView positive_tv_bn;

    private ExpandableListView expandableListView;
    private PersonageDataEditAdapter adapter;

    private List<PersonageDataEditGroupBean> listGroup;
    /**
     * Keys are group indices 0 and 1 and must match the positions of the groups in listGroup,
     * because the adapter and the click listener receive both structures.
     */
    private Map<Integer, List<PersonageDataEditChildBean>> mapChild;

    private PersongeResolveJson resolveJson;

    private HttpUtil httpUtil=HttpUtil.getInstance();
    private UserManager userManager=UserManager.getInstance();


    /**
     * Created in initView and handed to the child-click listener; post() reads every submitted
     * value from this same instance.
     */
    private EditBeanForPersonage editBeanForPersonage;

    private AsyncHttpClient asyncHttpClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnage_data_edit);
        ExitApplication.getInstance().addActivity(this);

        // Must run before initView, because getChildData dereferences resolveJson; the launching
        // intent therefore has to carry the parcel.
        getIntentParcelable();

        initView();
    }

    @Override
    protected void onDestroy() {
        // HttpUtil is a shared singleton and post() registers a callback on it that refers to this
        // activity, so the callback is cleared before the activity goes away.
        httpUtil.setOnEditPersonagePersonnageDataChangeListenner(null);
        super.onDestroy();
    }

    private void initView() {
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        positive_tv_bn = (TextView) findViewById(R.id.positive_tv_bn);
        positive_tv_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                post();
            }
        });

        expandableListView =(ExpandableListView) findViewById(R.id.expandable_list_view);

        // Both collections are built before the adapter, and the same map instance is later given
        // to the click listener, so both see the same row objects.
        listGroup=getGroupData();
        mapChild=getChildData();

        adapter=new PersonageDataEditAdapter(this,listGroup,mapChild);

        expandableListView.setAdapter(adapter);

        //group直接打开
        for(int i=0;i<adapter.getGroupCount();i++){
            expandableListView.expandGroup(i);
        }
        //隐藏group的指示箭头
        expandableListView.setGroupIndicator(null);

        // The same bean is passed to the click listener below and read by post(), so edits made
        // from row clicks reach the request without any copying.
        editBeanForPersonage=new EditBeanForPersonage();
        PersongeExpandableListViewOnChildClickListenner onChildClickListenner=new PersongeExpandableListViewOnChildClickListenner(this,mapChild
                ,editBeanForPersonage);
        expandableListView.setOnChildClickListener(onChildClickListenner);

        // Kept for the second, hobby-and-needs request in post(), which bypasses HttpUtil's
        // listener mechanism.
        asyncHttpClient=httpUtil.getClient();

    }

    /**
     * The two requests are started back to back and may finish in either order; only the first
     * one's success closes the screen, and it does so whatever happens to the second. The hobby
     * value is sent in both requests.
     */
    private void post() {
        httpUtil.editPersonagePersonnage(userManager.getToken(),userManager.getUserid()+"",editBeanForPersonage.getUserName(),
                editBeanForPersonage.getSex(),editBeanForPersonage.getAge(),
                editBeanForPersonage.getCompanyName(),editBeanForPersonage.getPositionName(),
                editBeanForPersonage.getAddress(),editBeanForPersonage.getGoodatfield(),
                editBeanForPersonage.getHobby(),editBeanForPersonage.getMobile(),
                editBeanForPersonage.getSignature(),editBeanForPersonage.getEmail()
        );

        httpUtil.setOnEditPersonagePersonnageDataChangeListenner(new HttpUtil.OnEditPersonagePersonnageDataChangeListenner() {
            @Override
            public void onChange(byte[] responseBody) {
                // checkJson has already shown the success toast when it returns true; any other
                // outcome, including unparsable JSON, lands in this failure branch.
                if(!checkJson(responseBody,"1")){
                    Toast.makeText(PersonnageDataEditActivity.this, "基本资料保存失败", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Null data is enough because the caller only needs the result code 4 to know the
                // profile was saved.
                setResult(4,null);
                finish();
            }

            @Override
            public void error(byte[] responseBody) {
                Toast.makeText(PersonnageDataEditActivity.this, "基本资料保存失败", Toast.LENGTH_SHORT).show();
            }
        });


        //第二个请求：提交爱好和商务需求
        RequestParams params=new RequestParams();
        params.put("token",userManager.getToken());
        params.put("userId", userManager.getUserid());
        params.put("hobby",editBeanForPersonage.getHobby());
        // Needs are sent only in this request; the HttpUtil call above carries no needs argument.
        params.put("myneeds",editBeanForPersonage.getMyneeds());

        asyncHttpClient.post(HttpUtil.EDIT_PERSONAGE_HOBBY, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The return value is ignored here: a reply whose result is not "1", or that fails
                // to parse, shows no toast at all, and only a transport failure reaches onFailure.
                checkJson(responseBody,"2");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(PersonnageDataEditActivity.this, "个人爱好保存失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /** Shows the success toast for the type; returns whether the reply's result is "1". */
    private boolean checkJson(byte[] data,String type){
        try {
            // The bytes are decoded with the platform default charset; a JSONException is caught
            // below and turns into a false return.
            JSONObject jsonObject=new JSONObject(new String(data));
            // optString yields an empty string when the key is missing, so a reply without
            // "result" counts as a failure.
            String result=jsonObject.optString("result");
            if(result.equals("1")){
                if(type.equals("1")){
                    Toast.makeText(PersonnageDataEditActivity.this, "基本资料保存成功", Toast.LENGTH_SHORT).show();
                }
                if(type.equals("2")){
                    Toast.makeText(PersonnageDataEditActivity.this, "个人爱好保存成功", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取listview中的group数据的方法
     */
    private List<PersonageDataEditGroupBean> getGroupData(){
        // The order of the two groups fixes their indices 0 and 1, which getChildData uses as map
        // keys.
        List<PersonageDataEditGroupBean> list=new ArrayList<>();
        list.add(new PersonageDataEditGroupBean("基本资料"));
        list.add(new PersonageDataEditGroupBean("商务资料"));
        return list;
    }

    /**
     * 获取listview中的child数据的方法
     */
    private Map<Integer,List<PersonageDataEditChildBean>> getChildData(){

        Map<Integer,List<PersonageDataEditChildBean>> map  =new HashMap<>();
        //第一组数据
        List<PersonageDataEditChildBean> list1=new ArrayList<>();
        // Only the head-photo row is built with the three-argument constructor; the others pass
        // just a label and the current value.
        list1.add(new PersonageDataEditChildBean("头像","other",resolveJson.getHeadPhoto()));
        list1.add(new PersonageDataEditChildBean("姓名",resolveJson.getUserName()));
        list1.add(new PersonageDataEditChildBean("性别",resolveJson.getSex()));
        list1.add(new PersonageDataEditChildBean("年龄",resolveJson.getAge()));
        map.put(0,list1);

        //第二组数据
        List<PersonageDataEditChildBean> list2=new ArrayList<>();
        // Within each list, the insertion order is the display order of the rows under that group.
        list2.add(new PersonageDataEditChildBean("公司",resolveJson.getCompanyName()));
        list2.add(new PersonageDataEditChildBean("职位",resolveJson.getPositionName()));
        list2.add(new PersonageDataEditChildBean("工作城市",resolveJson.getAddress()));
        list2.add(new PersonageDataEditChildBean("关注领域",resolveJson.getGoodatfield()));
        list2.add(new PersonageDataEditChildBean("兴趣爱好",resolveJson.getHobby()));
        list2.add(new PersonageDataEditChildBean("手机",resolveJson.getMobile()));
        list2.add(new PersonageDataEditChildBean("商务需求",resolveJson.getMyneeds()));
        list2.add(new PersonageDataEditChildBean("个人简介",resolveJson.getSignature()));
        list2.add(new PersonageDataEditChildBean("邮箱",resolveJson.getEmail()));
        map.put(1,list2);

        return map;
    }

    private void getIntentParcelable(){
        Intent intent=getIntent();
        if(intent!=null){
            Bundle bundle=intent.getExtras();
            if(bundle!=null){
                // The key must match the one the launching screen used when it put the parcel;
                // otherwise resolveJson stays null.
                resolveJson=bundle.getParcelable("BUNDLE_KEY_FOR_RESOLVEJSON_OBJ");
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The picked image's file path is read from the MediaStore DATA column of the returned
        // URI, using only the first row of the cursor.
        if (requestCode == REQUEST_CODE_IMG && resultCode == RESULT_OK && null != intent) {
            Uri selectedImage = intent.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String picturePath = cursor.getString(columnIndex);
                        // The same path is passed for both parameters: showImage decodes the first
                        // and hands the second on to the listener.
                        showImage(picturePath,picturePath);
                    }
                } finally {
                    // Closed in finally, so the cursor is released even if reading the column
                    // throws.
                    cursor.close();
                }
            }
        }else{

            // The result code is not checked in this branch. When the field screen is left with
            // back, it returns no intent, so nothing is forwarded.
            if(requestCode == 5 && requestCode == 5 && intent !=null){
                Bundle bundle=intent.getExtras();
                if(bundle!=null){
                    if(onFieldChangeListenner!=null){
                        // The value is the comma-joined string that AttentionFieldSelectActivity
                        // stores under its BUNDLE_CODE.
                        onFieldChangeListenner.onChange(bundle.getString(AttentionFieldSelectActivity.BUNDLE_CODE));
                    }
                }
            }

            if(requestCode == 6 && requestCode == 6 && intent !=null){
                Bundle bundle=intent.getExtras();
                if(bundle!=null){
                    if(onHobbyChangeListenner!=null){
                        // The value is the comma-joined hobby string that AddHobbyActivity stores
                        // under its BUNDLE_CODE.
                        onHobbyChangeListenner.onChange(bundle.getString(AddHobbyActivity.BUNDLE_CODE));
                    }
                }
            }

        }
    }

    /**
     * Only one hobby listener is held at a time, and each call replaces the previous one.
     */
    public void setOnHobbyChangeListenner(OnHobbyChangeListenner onHobbyChangeListenner){
        this.onHobbyChangeListenner=onHobbyChangeListenner;
    }
    public interface OnHobbyChangeListenner{
        void onChange(String result);
    }
    private OnHobbyChangeListenner onHobbyChangeListenner;

    /**
     * Only one field listener is held at a time; without a registered listener, field results are
     * dropped.
     */
    public void setOnFieldChangeListenner(OnFieldChangeListenner onFieldChangeListenner){
        this.onFieldChangeListenner=onFieldChangeListenner;
    }
    public interface OnFieldChangeListenner{
        void onChange(String result);
    }
    private OnFieldChangeListenner onFieldChangeListenner;




    /**
     * BitmapFactory.decodeFile returns null when the file cannot be decoded, and that null is
     * still handed to the listener together with the path.
     */
    private void showImage(String picturePath,String picturePath2) {
        Bitmap bm = BitmapFactory.decodeFile(picturePath);

        if(onGetBmpSucceed!=null){
            onGetBmpSucceed.onChange(bm,picturePath2);
        }
    }
    public interface OnGetBmpSucceed{
        void onChange(Bitmap bitmap,String imagePath);
    }
    private OnGetBmpSucceed onGetBmpSucceed;

    /**
     * Only one image listener is held at a time; without one, a picked image is decoded and then
     * discarded.
     */
    public void setOnGetBmpSucceed(OnGetBmpSucceed onGetBmpSucceed){
        this.onGetBmpSucceed=onGetBmpSucceed;
    }



}
