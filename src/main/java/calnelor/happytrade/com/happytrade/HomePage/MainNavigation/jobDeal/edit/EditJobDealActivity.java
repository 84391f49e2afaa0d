/*
 * Loads the current user's job-seeking profile through the shared HttpUtil and shows it as five
 * groups in an ExpandableListView inside a pull-to-refresh scroll view, where rows can be edited
 * in place. Salary and experience are picked from bottom pop-up pickers. Industry direction and
 * skill labels come from child screens, whose results return through onActivityResult to one
 * stored callback each. Phone and email are typed into a dialog and saved to the server at once.
 * resolveJson works as a gate: a reply is parsed only while it is null, so every reload clears it
 * first. The next button submits salary, industry, experience and skill label, sending placeholder
 * text as null, and opens the resume preview on success.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.edit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.edit.derection.DerectionOfTheIndustryActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.edit.label.LabelActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.preview.PreviewResumeActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.PopDataSelector;
import calnelor.happytrade.com.happytrade.MyDefinedView.doalog.EditHobbyDialog;
import calnelor.happytrade.com.happytrade.MyDefinedView.pulltorefresh.widget.XScrollView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

/**
 * The job-information and skill-label lists hold the edits that next() submits. They stay null
 * until the first reply has been parsed, and next() relies on that to do nothing before data
 * arrives.
 */
public class EditJobDealActivity extends Activity {

    private RelativeLayout acbar_back_rl ;
    private XScrollView x_scrollview ;

    private ExpandableListView expandable_list_view ;

    private TextView next ;
    /**
     * Extras this screen was started with, or null if there were none; passed unchanged to the
     * preview screen after a successful submit.
     */
    private Bundle bundle ;

    private List<HintStrBean> hintStrBeanList ;
    /**
     * Salary, industry and experience sit at indexes 0, 1 and 2; next() and the group 0 click
     * handler read those exact indexes.
     */
    private List<JobInformationBean> jobInformationBeanList ;
    private List<SkillLabelBean> skillLabelBeanList ;
    /**
     * Phone at index 0 and email at index 1, rebuilt from the server reply on every parse.
     */
    private List<RelationBean> relationBeanList ;
    /**
     * Lists handed over by the parser's change callback and passed straight into the adapter for
     * the education and work groups.
     */
    private List[] educationAndWorkListArr ;

    /**
     * Parser for the latest reply; while it is null the next myHome reply is parsed, and once it
     * is set further replies are ignored.
     */
    private EditJobDealResolveJson resolveJson ;

    private static final String LOG_TAG = EditJobDealActivity.class.getSimpleName();
    /**
     * Callbacks are registered on this shared instance through setters, so each request here sets
     * its callback right before the call that sends it.
     */
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_job_deal);
        // Order matters: the views must exist before the first response arrives.
        initIntentData() ;
        initView() ;
        reFresh() ;
    }

    /**
     * Keeps the launching extras, if any, so next() can forward them.
     */
    private void initIntentData(){
        Intent intent = getIntent();
        if(intent!=null){
            bundle = intent.getExtras() ;
        }
    }

    private void reFresh(){
        // The user id and user type are turned into strings by concatenating them with an empty
        // string. myHome is set again on every call, because the preview screen replaces it.
        httpUtil.setMyHome(myHome);
        httpUtil.getMyHomeData(userManager.getToken(),""+userManager.getUserid(),""+userManager.getUserType());
    }

    /**
     * The list view is inflated from a separate layout with no parent; it is put into the scroll
     * view only after data has been parsed.
     */
    private void initView(){
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        next = (TextView) findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
                // Clicks are blocked for 500 ms after each press, so a quick double tap cannot
                // start a second submit.
                next.setClickable(false);
                next.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        next.setClickable(true);
                    }
                },500);
            }
        });
        View view = getLayoutInflater().inflate(R.layout.activity_edit_job_deal_xscrollview_content_view,null);
        // initView is called only from onCreate, so the field is still null here and the view is
        // always looked up.
        if(expandable_list_view ==null)
            expandable_list_view = (ExpandableListView) view.findViewById(R.id.expandable_list_view);
        expandable_list_view.setOnChildClickListener(onChildClickListener);
        expandable_list_view.setGroupIndicator(null);
        x_scrollview = (XScrollView) findViewById(R.id.x_scrollview);
        x_scrollview.autoRefresh();
        x_scrollview.setPullRefreshEnable(true);
        // Only pull-to-refresh is used; onLoadMore is left empty.
        x_scrollview.setPullLoadEnable(false);
        x_scrollview.setIXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                // Clearing the parser lets myHome parse the fresh reply instead of ignoring it.
                resolveJson = null ;
                reFresh() ;
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void next(){
        // The dialog is created first so both callbacks below can dismiss it; it is shown only
        // when the request is about to go out.
        final Dialog dialog = new Dialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("提交信息中");
        // Set before jobEdit is called. On result "1" the preview screen opens with the original
        // extras, any other result shows an error toast, and unparsable JSON only closes the
        // dialog.
        httpUtil.setJobType3(new HttpUtil.JobType3() {
            @Override
            public void chang(byte[] bytes) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    if(!jsonObject.optString("result").equals("1")){
                        dialog.dismiss();
                        Toast.makeText(EditJobDealActivity.this,"提交 编辑简历后的信息错误",Toast.LENGTH_SHORT).show();
                    }else{
                        dialog.dismiss();
                        Intent intent = new Intent(EditJobDealActivity.this,PreviewResumeActivity.class);
                        if(bundle!=null){
                            intent.putExtras(bundle);
                        }
                        startActivity(intent);
                    }

                } catch (JSONException e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void error(byte[] bytes) {
                dialog.dismiss();
            }
        });

        // Before the first reply has been parsed these lists are null, so a press does nothing: no
        // dialog and no request.
        if(jobInformationBeanList==null || skillLabelBeanList==null){
            return ;
        }
        // Indexes follow initJobInformationBeanList: 0 salary, 1 industry, 2 experience. A row
        // still showing "必填" is sent as null.
        String payment_range = notHint(jobInformationBeanList.get(0).getContentStr()) ;
        String industry = notHint(jobInformationBeanList.get(1).getContentStr()) ;
        String experience = notHint(jobInformationBeanList.get(2).getContentStr()) ;
        // Once the label screen has been opened from a "可选" row, the row holds an empty string,
        // which notHint passes through as "" rather than null.
        String skill_lable = notHint(skillLabelBeanList.get(0).getConetnStr()) ;
        dialog.show();
        httpUtil.jobEdit(userManager.getToken(),""+userManager.getUserid(),payment_range,industry,skill_lable,experience);
    }

    /**占位提示"必填"/"可选"不作为值提交*/
    private String notHint(String str){
        // For example "必填" and "可选" both give null, "3K~5K" comes back unchanged, and a null input
        // also returns null.
        return "必填".equals(str) || "可选".equals(str) ? null : str ;
    }

    //--------------------------------------数据填充---------------------------------

    /**初始化标题*/
    private void initHintStrBeanList(){
        // Group titles. Their order sets the groupPosition values the child click switch relies
        // on: 0 job info, 1 skill label, 2 education, 3 work, 4 contact.
        if(resolveJson==null)return;
        hintStrBeanList = new ArrayList<>();
        hintStrBeanList.add(new HintStrBean("求职信息"));
        hintStrBeanList.add(new HintStrBean("技能标签"));
        hintStrBeanList.add(new HintStrBean("教育经历"));
        hintStrBeanList.add(new HintStrBean("职业经历"));
        hintStrBeanList.add(new HintStrBean("联系方式"));
    }

    /**
     * Builds the three job rows in a fixed order. A field counts as missing when it is Java null
     * or the text "null", and then shows the "必填" placeholder, which notHint later drops.
     */
    private void initJobInformationBeanList(){
        if(resolveJson==null)return;
        jobInformationBeanList = new ArrayList<>();
        String payment_range = resolveJson.getPaymentRange();
        if(payment_range!=null && !payment_range.equals("null")){
            jobInformationBeanList.add(new JobInformationBean("期望薪资",payment_range));
        }else{
            jobInformationBeanList.add(new JobInformationBean("期望薪资","必填"));
        }

        String indusry = resolveJson.getIndustry();
        if(indusry !=null && !indusry.equals("null")){
            jobInformationBeanList.add(new JobInformationBean("行业方向",indusry));
        }else{
            jobInformationBeanList.add(new JobInformationBean("行业方向","必填"));
        }

        String experience = resolveJson.getExperience();
        if(experience!=null && !experience.equals("null")){
            jobInformationBeanList.add(new JobInformationBean("工作经验",experience));
        }else{
            jobInformationBeanList.add(new JobInformationBean("工作经验","必填"));
        }
    }

    /**
     * A single skill-label row; a missing value gets the "可选" placeholder.
     */
    private void initSkillLabelBeanList(){
        if(resolveJson==null)return;
        skillLabelBeanList = new ArrayList<>();

        String skill_lable = resolveJson.getSkillLable();
        if(skill_lable!=null && !skill_lable.equals("null")){
            skillLabelBeanList.add(new SkillLabelBean("点击填写标签",skill_lable));
        }else{
            skillLabelBeanList.add(new SkillLabelBean("点击填写标签","可选"));
        }
    }

    /**
     * Phone then email, each falling back to "可选"; this order must match the childPosition tests
     * in group 4 of the click listener.
     */
    private void initRelationBeanList(){
        if(resolveJson==null)return;
        relationBeanList = new ArrayList<>();
        String mobile = resolveJson.getMobile() ;
        if(mobile!=null && !mobile.equals("null")){
            relationBeanList.add(new RelationBean("电话",mobile));
        }else{
            relationBeanList.add(new RelationBean("电话","可选"));
        }

        String email = resolveJson.getEmail();
        if(email!=null && !email.equals("null")){
            relationBeanList.add(new RelationBean("邮箱",email));
        }else{
            relationBeanList.add(new RelationBean("邮箱","可选"));
        }
    }



    /**
     * Callback for the profile request, registered again by every reFresh call.
     */
    private HttpUtil.MyHome myHome = new HttpUtil.MyHome() {
        @Override
        public void change(byte[] bytes) {
            // A response is parsed only while resolveJson is null: the first load, a pull-to-refresh
            // and the reload after results 31/32, which clear it.
            if(resolveJson==null){
                resolveJson = new EditJobDealResolveJson();
                resolveJson.setOnDataChangeListenner(onDataChangeListenner);
                resolveJson.resolve(bytes);
            }
        }

        @Override
        public void error(byte[] bytes) {
            // A failed request still stops the refresh indicator and records the refresh time.
            onLoad();
        }
    };

    /**
     * Receives the parsed lists from resolveJson and rebuilds the whole list.
     */
    private EditJobDealResolveJson.OnDataChangeListenner onDataChangeListenner = new EditJobDealResolveJson.OnDataChangeListenner() {
        @Override
        public void change(List[] lists) {
            // These lists fill groups 2 and 3, whose child clicks this class leaves unhandled.
            educationAndWorkListArr = lists ;
            initHintStrBeanList() ;
            // Built once, so the picks made in them survive the reload after results 31/32.
            if(jobInformationBeanList==null){
                initJobInformationBeanList();
                initSkillLabelBeanList();
            }
            // Contact rows are rebuilt on every parse, so after a reload phone and email show the
            // server's values.
            initRelationBeanList();
            JobDealEditExpandableListAdapter adapter = new JobDealEditExpandableListAdapter(hintStrBeanList,
                    jobInformationBeanList,
                    skillLabelBeanList,
                    educationAndWorkListArr,
                    relationBeanList,
                    EditJobDealActivity.this);
            // The adapter is rebuilt; only the job information and skill label lists are kept.
            expandable_list_view.setAdapter(adapter);
            //展开所有项
            for (int i = 0; i < expandable_list_view.getExpandableListAdapter().getGroupCount(); i++) {
                expandable_list_view.expandGroup(i);
            }
            x_scrollview.removeAllViewsMy();
            x_scrollview.setView(expandable_list_view);
            onLoad();
        }

        @Override
        public void error(Exception e) {
            // A parse failure also ends the refresh, so the indicator does not stay active.
            onLoad();
        }
    };

    private void onLoad() {
        // Ends both the refresh and load-more indicators and stamps the current time as the last
        // refresh time.
        x_scrollview.stopRefresh();
        x_scrollview.stopLoadMore();
        x_scrollview.setRefreshTime(getTime());
    }

    private String getTime(){

        // Month-day and 24-hour time; a new formatter is made on each call.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

    //------------------------------------子选项点击事件---------------------

    private ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            EditJobDealActivity context = EditJobDealActivity.this;
            // groupPosition follows the title order in initHintStrBeanList. Groups 2 and 3 have no
            // case, and false is returned for every click.
            switch (groupPosition){
                case 0:{
                    // Both views belong to the clicked row, so a new value is written straight
                    // into that row rather than redrawn through the adapter.
                    final TextView header = (TextView) v.findViewById(R.id.header);
                    final TextView content = (TextView) v.findViewById(R.id.content);
                    if(childPosition==0){
                        //期望薪资
                        String[] data = new String[9] ;
                        data[0] = "面议" ;
                        data[1] = "1K以下" ;
                        data[2] = "1K~3K" ;
                        data[3] = "3K~5K" ;
                        data[4] = "5K~7K" ;
                        data[5] = "7K~9K" ;
                        data[6] = "10K~15K" ;
                        data[7] = "15K~30K" ;
                        data[8] = "30K以上" ;
                        PopDataSelector popDataSelector = new PopDataSelector(data,"期望薪资",context) ;
                        popDataSelector.getPopupWindow().showAtLocation(v, Gravity.BOTTOM,0,0);
                        popDataSelector.setOnDataChangeListenner(new PopDataSelector.OnDataChangeListenner() {
                            @Override
                            public void onChange(String data) {
                                // childPosition is 0 here, so this updates the salary bean.
                                jobInformationBeanList.get(childPosition).setContentStr(data);
                                content.setText(jobInformationBeanList.get(childPosition).getContentStr());
                            }
                        });
                    }else if(childPosition==1){
                        // The callback is stored in a field before the screen starts;
                        // onActivityResult calls it when request 8 returns result code 5 with a
                        // BUNDLE_CODE string.
                        setOnDerectionStrChange(new OnDerectionStrChange() {
                            @Override
                            public void onChange(String derectionStr) {
                                jobInformationBeanList.get(childPosition).setContentStr(derectionStr);
                                content.setText(jobInformationBeanList.get(childPosition).getContentStr());
                            }
                        });
                        //行业方向
                        Intent intent = new Intent(context,DerectionOfTheIndustryActivity.class) ;
                        startActivityForResult(intent,REQUEST_CODE_DERECTION);
                    }else if(childPosition==2){
                        //工作经验
                        String[] data = new String[7] ;
                        data[0] = "一年以下" ;
                        data[1] = "1-3年" ;
                        data[2] = "3-5年" ;
                        data[3] = "5-10年" ;
                        data[4] = "10年以上" ;
                        data[5] = "实习生" ;
                        data[6] = "其他" ;
                        PopDataSelector popDataSelector = new PopDataSelector(data,"工作经验",context) ;
                        popDataSelector.getPopupWindow().showAtLocation(v, Gravity.BOTTOM,0,0);
                        popDataSelector.setOnDataChangeListenner(new PopDataSelector.OnDataChangeListenner() {
                            @Override
                            public void onChange(String data) {
                                jobInformationBeanList.get(childPosition).setContentStr(data);
                                content.setText(jobInformationBeanList.get(childPosition).getContentStr());
                            }
                        });
                    }
                }break;
                case 1:{
                    final TextView header = (TextView) v.findViewById(R.id.header);
                    final TextView content = (TextView) v.findViewById(R.id.content);
                    if(childPosition==0){
                        //标签
                        setOnLabelStrChange(new OnLabelStrChange() {
                            @Override
                            public void onChange(String labelStr) {
                                skillLabelBeanList.get(childPosition).setConetnStr(labelStr);
                                content.setText(skillLabelBeanList.get(childPosition).getConetnStr());
                            }
                        });

                        Intent intent = new Intent(context,LabelActivity.class) ;

                        Bundle bundle = new Bundle();
                        String contentStr = skillLabelBeanList.get(childPosition).getConetnStr();
                        // The placeholder is replaced by an empty string in the bean itself, so
                        // the label screen starts empty; the change stays even if the user backs
                        // out.
                        if(contentStr.equals("可选")){
                            skillLabelBeanList.get(childPosition).setConetnStr("");
                        }
                        // The current label text goes to the label screen under the public key
                        // declared below.
                        bundle.putString(REQUEXT_CODE_BUNDLE_LABEL_STR_KEY,skillLabelBeanList.get(childPosition).getConetnStr());

                        intent.putExtras(bundle);
                        startActivityForResult(intent,REQUEST_CODE_LABEL);
                    }
                }break;
                case 4:{
                    final TextView header = (TextView) v.findViewById(R.id.header);
                    final TextView content = (TextView) v.findViewById(R.id.content);
                    //0-》电话  1-》邮箱
                    if(childPosition==0){
                        final EditHobbyDialog dialog = new EditHobbyDialog(context);
                        dialog.show();
                        // Shows a phone-number keypad.
                        dialog.getEdit_text().setInputType(InputType.TYPE_CLASS_PHONE);
                        dialog.getHint_tv().setText("编辑信息(电话)");
                        dialog.getEdit_text().setHint("输入手机号");
                        dialog.setOnHobbyAddSuccessChangeListenner(new EditHobbyDialog.OnHobbyAddSuccessChangeListenner() {
                            @Override
                            public void onChange(String hobby) {
                                // The row and bean change before the server replies, and a failed
                                // save only shows a toast, so the new value stays on screen either
                                // way.
                                relationBeanList.get(childPosition).setContentStr(hobby);
                                content.setText(relationBeanList.get(childPosition).getContentStr());

                                httpUtil.setOnEditPersonagePersonnageDataChangeListenner(new HttpUtil.OnEditPersonagePersonnageDataChangeListenner() {
                                    @Override
                                    public void onChange(byte[] bytes) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(new String(bytes));
                                            String result = jsonObject.optString("result");
                                            if(!result.equals("1")){
                                                Toast.makeText(context,"更改电话失败",Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void error(byte[] bytes) {
                                        Toast.makeText(context,"更改电话失败",Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Of the eleven fields after token and user id, only the ninth
                                // carries the new phone number; the others are passed as null.
                                httpUtil.editPersonagePersonnage(userManager.getToken(),
                                        ""+userManager.getUserid(),
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        hobby,
                                        null,
                                        null);
                            }
                        });
                    }else if(childPosition==1){
                        final EditHobbyDialog dialog = new EditHobbyDialog(context);
                        dialog.show();
                        // Text input with the email-address variation.
                        dialog.getEdit_text().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        dialog.getHint_tv().setText("编辑信息(邮箱)");
                        dialog.getEdit_text().setHint("输入邮箱地址");
                        dialog.setOnHobbyAddSuccessChangeListenner(new EditHobbyDialog.OnHobbyAddSuccessChangeListenner() {
                            @Override
                            public void onChange(String hobby) {
                                relationBeanList.get(childPosition).setContentStr(hobby);
                                content.setText(relationBeanList.get(childPosition).getContentStr());

                                httpUtil.setOnEditPersonagePersonnageDataChangeListenner(new HttpUtil.OnEditPersonagePersonnageDataChangeListenner() {
                                    @Override
                                    public void onChange(byte[] bytes) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(new String(bytes));
                                            String result = jsonObject.optString("result");
                                            if(!result.equals("1")){
                                                Toast.makeText(context,"更改邮箱失败",Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void error(byte[] bytes) {
                                        Toast.makeText(context,"更改邮箱失败",Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Here only the last of the eleven fields carries the new email;
                                // all others are null.
                                httpUtil.editPersonagePersonnage(userManager.getToken(),
                                        ""+userManager.getUserid(),
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        hobby);
                            }
                        });
                    }
                }break;
            }
            // Returning false reports the click as not handled.
            return false;
        }
    };

    //------------------------------标签回调-----------------------------

    private interface OnLabelStrChange{
        void onChange(String labelStr);
    }

    /**
     * Request code for the label screen; its result is accepted only with result code 6.
     */
    private static final int REQUEST_CODE_LABEL = 10 ;
    /**
     * Key under which the current label text is put into the label screen's extras.
     */
    public static final String REQUEXT_CODE_BUNDLE_LABEL_STR_KEY = "REQUEXT_CODE_BUNDLE_LABEL_STR_KEY" ;

    /**
     * Only one pending label callback is kept; each click on the label row replaces it.
     */
    private OnLabelStrChange onLabelStrChange ;

    private void setOnLabelStrChange(OnLabelStrChange onLabelStrChange){
        this.onLabelStrChange = onLabelStrChange ;
    }

    //------------------------------------意向-----------------------
    private interface OnDerectionStrChange{
        void onChange(String derectionStr);
    }

    /**
     * Only one pending direction callback is kept; each click on the industry row replaces it.
     */
    private OnDerectionStrChange onDerectionStrChange ;

    private void setOnDerectionStrChange(OnDerectionStrChange onDerectionStrChange){
        this.onDerectionStrChange = onDerectionStrChange ;
    }

    /**
     * Request code for the industry-direction screen; its result is accepted only with result code
     * 5.
     */
    private static final int REQUEST_CODE_DERECTION = 8 ;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both child screens return their choice under the key BUNDLE_CODE; with no extras or no
        // stored callback, nothing changes.
        if(requestCode==REQUEST_CODE_DERECTION && resultCode== 5 && data!=null){
            Bundle bundle = data.getExtras();
            if(bundle!=null){
                String str = bundle.getString("BUNDLE_CODE");
                if(onDerectionStrChange!=null){
                    onDerectionStrChange.onChange(str);
                }
            }
        }

        if(requestCode==REQUEST_CODE_LABEL && resultCode == 6 && data!=null){
            Bundle bundle = data.getExtras() ;
            if(bundle!=null){
                String str = bundle.getString("BUNDLE_CODE") ;
                if(onLabelStrChange!=null){
                    onLabelStrChange.onChange(str);
                }
            }
        }
        // 教育(31)/工作(32)经历添加或修改成功后重新加载
        if((requestCode==31 || requestCode==32) && resultCode!=RESULT_CANCELED){
            resolveJson = null ;
            reFresh() ;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
