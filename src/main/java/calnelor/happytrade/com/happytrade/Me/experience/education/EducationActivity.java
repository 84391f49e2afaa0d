/*
 * Edit screen for one education-history entry, which either adds a new entry or edits an existing
 * one depending on a boolean extra. initIntentData reads that flag, and initView then builds the
 * form, pre-fills it in edit mode and registers reply listeners on the shared HttpUtil. Tapping
 * the action-bar text collects the fields and sends an add or modify request. The matching
 * listener finishes with a result code on success or shows a toast on failure. onDestroy removes
 * both listeners from the singleton again.
 */
package calnelor.happytrade.com.happytrade.Me.experience.education;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

/**
 * 教育经历页面
 */
public class EducationActivity extends Activity implements View.OnClickListener
{
    private static final String LOG_TAG = "sssEducationActivity";
    private RelativeLayout acbar_back_rl;
    private TextView hint;
    private TextView screen;
    /**
     * 学校名称
     */
    private EditText schollNameTV;
    /**
     * 专业
     */
    private EditText professionTV;
    /**
     * 学历
     */
    private EditText educationTV;
    /**
     * 起止时间
     */
    private EditText startTimeTV;
    private EditText endTimeTV;
    /**
     * 更多描述
     */
    private EditText moreDescriptionET;
    /**
     * 是否是从添加经历界面跳转过来的
     */
    private boolean isAdd;
    /**
     * Extra key read in initIntentData; if the intent has no extras or no such key, isAdd stays
     * false and the screen opens in edit mode.
     */
    public static final String BUNDLE_KEY_IS_ADD = "BUNDLE_KEY_IS_ADD";
    /**
     * 添加经历界面返回码 1
     */
    public static final int ADD_EXPERIENCE_RESULT_CODE_TYPE_1 = 32;
    /**
     * 添加经历界面返回码 2
     */
    public static final int ADD_EXPERIENCE_RESULT_CODE_TYPE_2 = 31;
    public static final String RESULT_CODE__BUNDLE_KEY = "RESULT_CODE__BUNDLE_KEY";
    
    /**
     * Singleton shared with other screens; the listeners this activity registers on it stay
     * attached until onDestroy sets them to null.
     */
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();
    /**
     * 起止时间的分隔字符
     */
    private final String splitStr="-";
    
    /**
     * 被修改的学校名称
     */
    private String oldSchoolName;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education);
        ExitApplication.getInstance().addActivity(this);
        // Must run before initView, because initView branches on isAdd for the title, the button
        // text and whether to pre-fill the fields.
        initIntentData();
        initView();
    }
    
    /**
     * 初始化intent传递过来的数据
     */
    private void initIntentData()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            Bundle bundle = intent.getExtras();
            if (bundle != null)
            {
                isAdd = bundle.getBoolean(BUNDLE_KEY_IS_ADD, false);
            }
            
        }
        
    }
    
    private void initView()
    {
        acbar_back_rl = (RelativeLayout)findViewById(R.id.acbar_back_rl);
        hint = (TextView)findViewById(R.id.hint);
        screen = (TextView)findViewById(R.id.screen);
        // Only the labels differ between modes; both modes use the same click handler and the same
        // fields.
        if (isAdd)
        {
            hint.setText("添加教育经历");
            screen.setText("确定");
        }
        else
        {
            hint.setText("修改教育经历");
            screen.setText("保存");
        }
        acbar_back_rl.setOnClickListener(this);
        screen.setOnClickListener(this);
        
        schollNameTV = (EditText)findViewById(R.id.tv_00);
        professionTV = (EditText)findViewById(R.id.tv_01);
        educationTV = (EditText)findViewById(R.id.tv_02);
        
        startTimeTV = (EditText)findViewById(R.id.tv_03);
        endTimeTV = (EditText)findViewById(R.id.tv_04);
        moreDescriptionET = (EditText)findViewById(R.id.et_more_describe);
        if (!isAdd)// 如果不是从添加经历跳转过来的，就需要初始化数据
        {
            Intent intent = getIntent();
            if (intent != null)
            {
                Bundle bundle = intent.getExtras();
                if (bundle != null)
                {
                    // The stored period is split on "-" into the two time fields, so "2010-2014"
                    // gives start "2010" and end "2014".
                    String timeStr = bundle.getString("EDUCATION_SCHOLL_TIME", "?1");
                    if ((timeStr != null)&&(timeStr.contains(splitStr)))
                    {
                        String[] arr = timeStr.split(splitStr);
                        // Any other part count leaves both time fields empty, e.g.
                        // "2010.09-2014.06-x" yields 3 parts and "2010" alone never reaches split.
                        if (arr.length == 2)
                        {
                            startTimeTV.setText(arr[0]);
                            endTimeTV.setText(arr[1]);
                        }
                    }
                    // The name as loaded is kept so a modify request can send it next to the
                    // possibly edited name.
                    oldSchoolName = bundle.getString("EDUCATION_SCHOLL_NAME", "?2");
                    schollNameTV.setText(oldSchoolName);
                    educationTV.setText(bundle.getString("EDUCATION_SCHOLL_ING", "?3"));
                    professionTV.setText(bundle.getString("EDUCATION_SCHOLL_STUDY", "?4"));
                    moreDescriptionET.setText(bundle.getString("EDUCATION_SCHOLL_CONTENT", "?5"));
                    
                }
                
            }
        }
        
        // Reply handler for the add request. A "result" of "1" returns result code 32
        // (ADD_EXPERIENCE_RESULT_CODE_TYPE_1) and closes the screen. optString gives "" when the
        // key is missing, so that case shows the failure toast. Unparseable bytes only print a
        // stack trace and leave the screen open.
        httpUtil.setAddExperienceType1DataChangeListenner(new HttpUtil.AddExperienceType1DataChangeListenner()
        {
            
            @Override
            public void error(byte[] data)
            {
            }
            
            @Override
            public void change(byte[] data)
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(new String(data));
                    String result = jsonObject.optString("result");
                    if (result.equals("1"))// 成功
                    {
                        setResult(ADD_EXPERIENCE_RESULT_CODE_TYPE_1);
                        finish();
                    }
                    else
                    {
                        Toast.makeText(EducationActivity.this, "添加教育经历失败", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                
            }
        });
        
        // Reply handler for the modify request; it works like the add handler but returns result
        // code 31 (ADD_EXPERIENCE_RESULT_CODE_TYPE_2) on success, so the caller can tell an edit
        // from an add.
        httpUtil.setModificationExperienceType1DataChangeListenner(new HttpUtil.ModificationExperienceType1DataChangeListenner()
        {
            
            @Override
            public void error(byte[] data)
            {
            }
            
            @Override
            public void change(byte[] data)
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(new String(data));
                    String result = jsonObject.optString("result");
                    if (result.equals("1"))// 成功
                    {
                        setResult(ADD_EXPERIENCE_RESULT_CODE_TYPE_2);
                        finish();
                    }
                    else
                    {
                        Toast.makeText(EducationActivity.this, "修改教育经历失败", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                
            }
        });
        
    }
    
    @Override
    protected void onDestroy()
    {
        // Clearing both listeners drops the singleton's references to this finished activity, so a
        // late reply no longer calls setResult or finish on it.
        httpUtil.setAddExperienceType1DataChangeListenner(null);
        httpUtil.setModificationExperienceType1DataChangeListenner(null);
        super.onDestroy();
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.screen:
                
                // Rebuilds the period in the format that initView splits. For example, start
                // "2010" and end "2014" give "2010-2014", and two empty fields give just "-".
                String time = startTimeTV.getText() + splitStr + endTimeTV.getText();
                String schoolName = schollNameTV.getText().toString();
                String schoolStudy = professionTV.getText().toString();
                String schoolIng = educationTV.getText().toString();
                String content = moreDescriptionET.getText().toString();
                // The user id is turned into a String by concatenating it with "". The token and
                // id come from the UserManager singleton at the moment of the tap.
                if (isAdd)
                {
                    
                    httpUtil.addExperienceType1(userManager.getToken(), userManager.getUserid() + "", time, schoolName,
                            schoolStudy, schoolIng, content);
                }
                else
                {
                    // The modify call takes both oldSchoolName and the current schoolName, in that
                    // order after the time.
                    httpUtil.modificationExperienceType1(userManager.getToken(), userManager.getUserid() + "", time,
                            oldSchoolName, schoolName, schoolStudy, schoolIng, content);
                }
                
                break;
            case R.id.acbar_back_rl:
                // Back closes the screen without calling setResult, so the caller gets Android's
                // default cancelled result.
                finish();
                break;
            
            default:
                break;
        }
        
    }
    
}
