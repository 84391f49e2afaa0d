/*
 * Collects a job posting from a form and sends it through the shared HttpUtil instance with
 * jobRecruit. Five rows open a PopDataSelector built from one of the label arrays, and a sixth
 * opens a PikerHelper for the city. Each pop-up's listener writes the choice into the matching
 * recruit_tv view. release() reads those views and the EditTexts back, treats the text "必选" as an
 * unmade choice, maps the salary label to a number and checks the remaining fields before sending.
 * The reply comes through the jobType6 field, which onCreate registers and onDestroy sets to null;
 * on success the activity finishes.
 */
package calnelor.happytrade.com.happytrade.Release.recruit;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.MyDefinedView.PopDataSelector;
import calnelor.happytrade.com.happytrade.MyDefinedView.cityPikerPopWin.PikerHelper;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;
import calnelor.happytrade.com.happytrade.Util.LogUtil;
import calnelor.happytrade.com.happytrade.Util.RegexValidateUtil;

public class RecruitActivity extends Activity implements View.OnClickListener {


    private static final String LOG_TAG=RecruitActivity.class.getSimpleName();

    /**
     * The rows and text views pair up by suffix: a click on recruit_rl_0N writes its choice into
     * recruit_tv_0N. In that order they cover industry, work type, education, experience, salary
     * and city.
     */
    private RelativeLayout acbar_back_rl,recruit_rl_00,recruit_rl_01,recruit_rl_02,recruit_rl_03,
            recruit_rl_04,recruit_rl_05;
    private TextView recruit_tv_00,recruit_tv_01,recruit_tv_02,recruit_tv_03,recruit_tv_04,
                    recruit_tv_05;
    /**
     * In release(), recruit_et_01 to recruit_et_04 are read as the position name, company name,
     * detailed address and email, and content as the job description.
     */
    private EditText recruit_et_01,recruit_et_02,recruit_et_03,recruit_et_04,content;
    private TextView release;

    //行业方向
    private String[] industryArr = {"生物医药", "旅游休闲", "制造业", "批发零售", "房地产业", "交通运输", "冶金矿产", "建筑建材",
            "信息软件", "金融", "教育", "现代服务业", "生态环保", "市政基建",  "文体娱乐", "社会保障", "水电燃气", "农林牧渔", "其他行业"};

    //工作年限要求
    private String[] ageLimitArr={"一年以下","1-3年","3-5年","5-10年","10年以上","不限"};

    //学历要求
    private String[] educationArr={"初中","高中","专科","大学","硕士","博士"};

    //工作性质
    private String[] natureArr={"不限","实习","全职","兼职"};

    //薪资范围
    private String[] moneyArr00={"面议","1K以下","1K~3K","3K~5K","5K~7K","7K~9K","10K~15K","15K~30K","30K以上",};
    /**
     * moneyArr11 is parallel to moneyArr00 by index, and both hold 9 entries because a trailing
     * comma adds no element. For example, "3K~5K" sits at index 3 and maps to "4000".
     */
    private String[] moneyArr11={"0","500","2000","4000","6000","8000","12000","18000","30000",};

    //UserManager
    private UserManager userManager=UserManager.getInstance();

    //网络访问工具
    private HttpUtil httpUtil=HttpUtil.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit);

        // The reply callback is registered before initView wires the release button, so a request
        // cannot be sent before the callback is in place.
        httpUtil.setJobType6(jobType6);

        initView();
    }

    @Override
    protected void onDestroy() {
        // Clears the callback on the shared HttpUtil before the activity is torn down, matching
        // the registration in onCreate.
        httpUtil.setJobType6(null);
        super.onDestroy();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()){
            case R.id.recruit_rl_00:
                // A new selector is built on every click, with the title text as the second
                // argument. Its listener overwrites recruit_tv_00, replacing "必选" once a choice is
                // made.
                final PopDataSelector popDataSelector=new PopDataSelector(industryArr,"行业方向",this);
                popDataSelector.getPopupWindow().showAtLocation(v, Gravity.BOTTOM,0,0);
                popDataSelector.setOnDataChangeListenner(new PopDataSelector.OnDataChangeListenner() {
                    @Override
                    public void onChange(String str) {
                        recruit_tv_00.setText(str);
                    }
                });
                break;
            case R.id.recruit_rl_01:
                final PopDataSelector popDataSelector1=new PopDataSelector(natureArr,"工作性质",this);
                popDataSelector1.getPopupWindow().showAtLocation(v, Gravity.BOTTOM,0,0);
                popDataSelector1.setOnDataChangeListenner(new PopDataSelector.OnDataChangeListenner() {
                    @Override
                    public void onChange(String str) {
                        recruit_tv_01.setText(str);
                    }
                });
                break;
            case R.id.recruit_rl_02:
                final PopDataSelector popDataSelector2=new PopDataSelector(educationArr,"学历要求",this);
                popDataSelector2.getPopupWindow().showAtLocation(v, Gravity.BOTTOM,0,0);
                popDataSelector2.setOnDataChangeListenner(new PopDataSelector.OnDataChangeListenner() {
                    @Override
                    public void onChange(String str) {
                        recruit_tv_02.setText(str);
                    }
                });
                break;
            case R.id.recruit_rl_03:
                final PopDataSelector popDataSelector3=new PopDataSelector(ageLimitArr,"工作经验",this);
                popDataSelector3.getPopupWindow().showAtLocation(v, Gravity.BOTTOM,0,0);
                popDataSelector3.setOnDataChangeListenner(new PopDataSelector.OnDataChangeListenner() {
                    @Override
                    public void onChange(String str) {
                        recruit_tv_03.setText(str);
                    }
                });
                break;
            case R.id.recruit_rl_04:
                final PopDataSelector popDataSelector4=new PopDataSelector(moneyArr00,"薪资范围",this);
                popDataSelector4.getPopupWindow().showAtLocation(v, Gravity.BOTTOM,0,0);
                popDataSelector4.setOnDataChangeListenner(new PopDataSelector.OnDataChangeListenner() {
                    @Override
                    public void onChange(String str) {
                        recruit_tv_04.setText(str);
                    }
                });
                break;
            case R.id.recruit_rl_05:
                // Only the joined "province-city-area" text is kept, in recruit_tv_05. release()
                // later reads it back from that view to build the address.
                final PikerHelper pikerHelper=new PikerHelper(getApplicationContext(),this);
                pikerHelper.getPopupWindow().showAtLocation(v,Gravity.BOTTOM,0,0);
                pikerHelper.setOnAddressChangeListenner(new PikerHelper.OnAddressChangeListenner() {
                    @Override
                    public void onChange(String province, String city, String area) {
                        recruit_tv_05.setText(province+"-"+city+"-"+area);
                    }
                });
                break;

            case R.id.release:
                release();
                break;
        }
    }

    /**
     * Fields are checked in on-screen order. Each failure shows a message through LogUtil.say and
     * returns before jobRecruit is called, so at most one message appears per click.
     */
    private void release(){
        String token=userManager.getToken();
        String userId=userManager.getUserid()+"";
        // type is fixed at "1". title, skillLable and photos are sent as null, because this form
        // has no inputs for them.
        String type="1";
        String title=null;
        String industry=recruit_tv_00.getText().toString();
        // These checks treat the selector text "必选" as meaning no choice was made.
        if(industry.equals("必选")){
            LogUtil.say(this,"请选择行业方向");
            return;
        }
        String positionName=recruit_et_01.getText().toString();
        // Only an exactly empty string is rejected; the text is not trimmed, so a name made of
        // spaces passes. The same holds for the company name.
        if(positionName.equals("")) {
            LogUtil.say(this,"请输入职位名称");
            return;
        }
        String nature= recruit_tv_01.getText().toString();
        if(nature.equals("必选")) {
            LogUtil.say(this,"请选择工作性质");
            return;
        }
        String educational_katie=recruit_tv_02.getText().toString();
        if(educational_katie.equals("必选")) {
            LogUtil.say(this,"请选择学历要求");
            return;
        }
        String workingTime=recruit_tv_03.getText().toString();
        if(workingTime.equals("必选")) {
            LogUtil.say(this,"请选择工作经验");
            return;
        }
        String monthlySalary=recruit_tv_04.getText().toString();
        //薪资范围文字换成对应数值
        for (int i=0;i<moneyArr11.length;i++){
            if (moneyArr00[i].equals(monthlySalary)){
                monthlySalary=moneyArr11[i];
                break;
            }
        }
        if(monthlySalary.equals("必选")) {
            LogUtil.say(this,"请选择薪资范围");
            return;
        }
        String companyName=recruit_et_02.getText().toString();
        if(companyName.equals("")){
            LogUtil.say(this,"请输入招聘公司");
            return;
        }

        // The city must be picked before the address is composed, because the picker text forms
        // the first half of workingAddress.
        if(recruit_tv_05.getText().toString().equals("必选")){
            LogUtil.say(this,"请选择工作城市");
            return;
        }
        // A picked city "A-B-C" with detail "Room 5" gives "A-B-C/Room 5". The "/" means this
        // string is never empty, so the detail-field test in the next condition is the one that
        // rejects a missing street address.
        String workingAddress=recruit_tv_05.getText().toString()+"/"+recruit_et_03.getText().toString();
        if(workingAddress.equals("")||recruit_et_03.getText().toString().equals("")){
            LogUtil.say(this,"请选择并输入详细地址");
            return;
        }
        String mailbox=recruit_et_04.getText().toString();
        // Posting is blocked whenever RegexValidateUtil.checkEmail returns false for the typed
        // mailbox.
        if (!RegexValidateUtil.checkEmail(mailbox)){
            LogUtil.say(this,"邮箱格式不正确");
            return;
        }
        String description =content.getText().toString();
        // Length is measured without trimming, so spaces count toward the 10-character minimum. An
        // empty string also fails the length test.
        if (description.equals("")||description.length()<10){
            LogUtil.say(this,"至少输入10个");
            return;
        }
        String skillLable=null;

        String photos=null;

        // Arguments are positional; the values assembled above must stay in this order to match
        // jobRecruit's parameter list.
        httpUtil.jobRecruit(token,userId,type,title,positionName,workingAddress,industry,monthlySalary,
                educational_katie,workingTime,description,nature,skillLable,
                companyName,photos,mailbox);
    }

    private void initView() {

        acbar_back_rl=(RelativeLayout)findViewById(R.id.acbar_back_rl);
        // The back row gets its own listener, so it is handled here rather than in the onClick
        // switch.
        acbar_back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recruit_tv_00=(TextView)findViewById(R.id.recruit_tv_00);
        recruit_tv_01=(TextView)findViewById(R.id.recruit_tv_01);
        recruit_tv_02=(TextView)findViewById(R.id.recruit_tv_02);
        recruit_tv_03=(TextView)findViewById(R.id.recruit_tv_03);
        recruit_tv_04=(TextView)findViewById(R.id.recruit_tv_04);
        recruit_tv_05=(TextView)findViewById(R.id.recruit_tv_05);

        recruit_rl_00=(RelativeLayout)findViewById(R.id.recruit_rl_00);
        recruit_rl_01=(RelativeLayout)findViewById(R.id.recruit_rl_01);
        recruit_rl_02=(RelativeLayout)findViewById(R.id.recruit_rl_02);
        recruit_rl_03=(RelativeLayout)findViewById(R.id.recruit_rl_03);
        recruit_rl_04=(RelativeLayout)findViewById(R.id.recruit_rl_04);
        recruit_rl_05=(RelativeLayout)findViewById(R.id.recruit_rl_05);

        recruit_et_01=(EditText)findViewById(R.id.recruit_et_01);
        recruit_et_02=(EditText)findViewById(R.id.recruit_et_02);
        recruit_et_03=(EditText)findViewById(R.id.recruit_et_03);
        recruit_et_04=(EditText)findViewById(R.id.recruit_et_04);

        content=(EditText)findViewById(R.id.content);

        release=(TextView)findViewById(R.id.release);

        recruit_rl_00.setOnClickListener(this);
        recruit_rl_01.setOnClickListener(this);
        recruit_rl_02.setOnClickListener(this);
        recruit_rl_03.setOnClickListener(this);
        recruit_rl_04.setOnClickListener(this);
        recruit_rl_05.setOnClickListener(this);

        // These views share the activity's onClick, but the switch has no case for their ids, so
        // clicking them does nothing beyond the default EditText behaviour.
        recruit_et_01.setOnClickListener(this);
        recruit_et_02.setOnClickListener(this);
        recruit_et_03.setOnClickListener(this);
        recruit_et_04.setOnClickListener(this);

        content.setOnClickListener(this);

        release.setOnClickListener(this);
    }

    private HttpUtil.JobType6 jobType6=new HttpUtil.JobType6() {

        // The reply bytes are parsed as a JSON object. A body that is not valid JSON reaches the
        // catch and is reported as a failure.
        @Override
        public void chang(byte[] aBytes) {
            try {
                JSONObject jsonObject=new JSONObject(new String(aBytes));
                // Only a "result" value of exactly "1" counts as success. A missing key gives an
                // empty string from optString and is reported as a failure.
                if (!jsonObject.optString("result").equals("1")){
                    LogUtil.say(RecruitActivity.this,"发布职位失败");
                }else {
                    LogUtil.say(RecruitActivity.this,"发布职位成功");
                    // Closing the screen on success clears the form, so the same posting cannot be
                    // sent again from it.
                    RecruitActivity.this.finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtil.say(RecruitActivity.this,"发布职位失败");
            }
        }

        @Override
        public void error(byte[] aByte) {

        }
    };
}
