/*
 * Edit screen for one work-history entry with two modes, adding a new job or modifying an existing
 * one, selected by a boolean extra. The startup order, listener registration on the shared
 * HttpUtil and cleanup in onDestroy follow the same pattern as the education screen. Work requests
 * use the Type2 add and modify calls and listeners. In edit mode, company, position, period and
 * description are pre-filled from extras. On a successful reply the screen closes with result code
 * 32 after an add or 31 after an edit.
 */
package calnelor.happytrade.com.happytrade.Me.experience.work;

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
 * 工作经历页面
 */
public class WorkActivity extends Activity implements View.OnClickListener
{
    private static final String LOG_TAG = "sssEducationActivity";
    private RelativeLayout acbar_back_rl;
    private TextView hint;
    private TextView screen;
    /**
     * 工作开始时间
     */
    private EditText startTimeTV;
    /**
     * 工作结束时间
     */
    private EditText endTimeTV;
    /**
     * 公司名称
     */
    private EditText companyNameET;
    /**
     * 职位名称
     */
    private EditText positionNameET;
    /**
     * 更多描述
     */
    private EditText moreDescriptionET;
    /**
     * 是否是从添加经历界面跳转过来的
     */
    private boolean isAdd;
    /**
     * Read by initIntentData; when extras or this key are absent, isAdd defaults to false, so a
     * bare launch opens in edit mode.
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
     * Shared singleton; only one Type2 add listener and one Type2 modify listener can be set at a
     * time, and this screen replaces whatever was set before.
     */
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();
    /**
     * 起止时间的分隔字符
     */
    private final String splitStr="-";
    /**
     * 被修改的工作名称
     */
    private String oldWorkName;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work);
        ExitApplication.getInstance().addActivity(this);
        // Runs first so isAdd is known when initView picks labels and decides whether to fill the
        // form.
        initIntentData();
        initView();
    }
    
    @Override
    protected void onDestroy()
    {
        // Detaches both Type2 listeners so the singleton stops holding this activity and later
        // replies do not act on it.
        httpUtil.setAddExperienceType2DataChangeListenner(null);
        httpUtil.setModificationExperienceType2DataChangeListenner(null);
        super.onDestroy();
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
        if (isAdd)
        {
            hint.setText("添加工作经历");
            screen.setText("确定");
        }
        else
        {
            hint.setText("修改工作经历");
            screen.setText("保存");
        }
        acbar_back_rl.setOnClickListener(this);
        screen.setOnClickListener(this);
        
        companyNameET = (EditText)findViewById(R.id.tv_00);
        positionNameET = (EditText)findViewById(R.id.tv_01);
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
                    // The period arrives as one string and is split on "-". For example,
                    // "2015-2018" fills start "2015" and end "2018".
                    String timeStr = bundle.getString("WORK_TIME", "?1");
                    if ((timeStr != null)&&(timeStr.contains(splitStr)))
                    {
                        String[] arr = timeStr.split(splitStr);
                        // Both time fields are set only when the split gives exactly two parts, so
                        // "2015-03-2018-06" (4 parts) leaves them blank.
                        if (arr.length == 2)
                        {
                            startTimeTV.setText(arr[0]);
                            endTimeTV.setText(arr[1]);
                        }
                    }
                    // Kept so the modify request can carry the company name as it was before
                    // editing, alongside the new one.
                    oldWorkName = bundle.getString("WORK_COMPANY_NAME", "?2");
                    companyNameET.setText(oldWorkName);
                    positionNameET.setText(bundle.getString("WORK_POSITION_NAME", "?3"));
                    moreDescriptionET.setText(bundle.getString("WORK_CONTENT", "?4"));
                    
                }
                
            }
        }
        
        // Reply handler for adding a job. On "result" equal to "1" it sets result code 32 and
        // finishes; any other value, including a missing key, shows the failure toast. A
        // JSONException only prints a stack trace, and the screen stays open.
        httpUtil.setAddExperienceType2DataChangeListenner(new HttpUtil.AddExperienceType2DataChangeListenner()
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
                        Toast.makeText(WorkActivity.this, "添加工作经历失败", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                
            }
        });
        
        // Reply handler for modifying a job. It has the same flow as the add handler, but success
        // returns result code 31 instead.
        httpUtil.setModificationExperienceType2DataChangeListenner(new HttpUtil.ModificationExperienceType2DataChangeListenner()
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
                        Toast.makeText(WorkActivity.this, "修改工作经历失败", Toast.LENGTH_SHORT).show();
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
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.screen:
                
                // Joins start and end with the same separator initView splits on. "2015" and
                // "2018" become "2015-2018", and empty fields give "-".
                String time = startTimeTV.getText() + splitStr + endTimeTV.getText();
                String workName = companyNameET.getText().toString();
                String workPositionName = positionNameET.getText().toString();
                String content = moreDescriptionET.getText().toString();
                // The user id is converted to a String by appending "" before being passed with
                // the token.
                if (isAdd)
                {
                    
                    httpUtil.addExperienceType2(userManager.getToken(), userManager.getUserid() + "", time, workName,
                            workPositionName, content);
                }
                else
                {
                    // Sends oldWorkName before the current workName so the request carries both
                    // the original and the edited company name.
                    httpUtil.modificationExperienceType2(userManager.getToken(), userManager.getUserid() + "", time,
                            oldWorkName, workName, workPositionName, content);
                }
                
                break;
            case R.id.acbar_back_rl:
                // Leaves without setResult, so the caller receives Android's default cancelled
                // result.
                finish();
                break;
            
            default:
                break;
        }
        
    }
    
}
