/*
 * Edits a list of free-text labels. The label string from the extra
 * "REQUEXT_CODE_BUNDLE_LABEL_STR_KEY" is split into AddHobbyBean rows, followed by a trailing 点击添加
 * placeholder row, and shown in a grid through AddHobbyAdapter. On confirm, every row except the
 * placeholder is joined with ASCII commas and returned under BUNDLE_CODE with RESULT_CODE.
 * initIntentData has to run before initView, because the adapter is built over list.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.edit.label;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import calnelor.happytrade.com.happytrade.Me.personageData.personage.selectMore.AddHobbyAdapter;
import calnelor.happytrade.com.happytrade.Me.personageData.personage.selectMore.AddHobbyBean;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;

public class LabelActivity extends Activity implements View.OnClickListener{
    private RelativeLayout acbar_back_rl;
    private TextView ok;
    private GridView grid_view;
    /**
     * Text of the add-placeholder row. setResult skips every row whose text equals it, so a real
     * label with exactly this text is left out of the result.
     */
    public static final String HINT_CLICK_ADD = "点击添加";
    private List<AddHobbyBean> list;
    private AddHobbyAdapter adapter;
    public static final String BUNDLE_CODE = "BUNDLE_CODE";
    /**
     * Result code handed back to the caller; the industry screen uses 5.
     */
    public static final int RESULT_CODE = 6;
    private String result = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label);
        ExitApplication.getInstance().addActivity(this);
        // The order matters: list is filled here before initView gives it to the adapter.
        initIntentData();
        initView();
    }

    private void initView(){
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        ok = (TextView) findViewById(R.id.ok);
        acbar_back_rl.setOnClickListener(this);
        ok.setOnClickListener(this);
        grid_view = (GridView) findViewById(R.id.grid_view);
        adapter = new AddHobbyAdapter(this,list,grid_view);
        grid_view.setAdapter(adapter);
    }

    private void initIntentData(){
        Intent intent = getIntent();
        if (intent != null){
            Bundle bundle = intent.getExtras();
            if (bundle != null){
                // list is only created when the intent carries extras.
                list = new ArrayList<>();
                String tempStr = bundle.getString("REQUEXT_CODE_BUNDLE_LABEL_STR_KEY");
                //如果为空，那么就添加个点击添加，如果不为空则解析tempStr后添加到list中
                if (tempStr == null || tempStr.equals("") || tempStr.equals("null")){
                    list.add(new AddHobbyBean(R.drawable.aashangchu,HINT_CLICK_ADD));
                }else {
                    //解析
                    String[] hobbyArr;
                    // The full-width comma is checked first, so a string mixing both kinds is
                    // split only on the full-width one: "A，B,C" gives "A" and "B,C".
                    if (tempStr.contains("，")){
                        hobbyArr = tempStr.split("，");
                    }else if (tempStr.contains(",")){
                        hobbyArr = tempStr.split(",");
                    }else {
                        // With no separator, the whole string becomes one label; "Java" gives the
                        // rows Java and 点击添加.
                        hobbyArr = new String[]{tempStr};
                    }
                    for (int i = 0; i < hobbyArr.length; i++) {
                        list.add(new AddHobbyBean(R.drawable.aashangchu,hobbyArr[i]));
                    }
                    // The placeholder is added after the parsed labels, so it is the last row,
                    // e.g. "Java,Android" gives three rows.
                    list.add(new AddHobbyBean(R.drawable.aashangchu,HINT_CLICK_ADD));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.acbar_back_rl:
                finish();
                break;
            case R.id.ok:
                setResult();
                break;
        }
    }

    /**
     * Walks list in row order and joins the non-placeholder texts with ASCII commas. Rows Java,
     * Android and 点击添加 give "Java,Android"; a list holding only the placeholder gives an empty
     * string.
     */
    private void setResult(){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getHobbyStr().equals(HINT_CLICK_ADD)){
                if (result == null){
                    result = "";
                }
                if (result.equals("")){
                    result = list.get(i).getHobbyStr();
                }else {
                    result = result + "," + list.get(i).getHobbyStr();
                }
            }
        }
        bundle.putString(BUNDLE_CODE, result);
        intent.putExtras(bundle);
        this.setResult(RESULT_CODE, intent);
        finish();
    }
}
