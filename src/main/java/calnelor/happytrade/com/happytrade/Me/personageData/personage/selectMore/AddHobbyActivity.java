/*
 * Edits the user's hobbies as a grid. The comma-separated string from the intent is split into
 * AddHobbyBean items, followed by a trailing placeholder item whose text is HINT_CLICK_ADD, which
 * the adapter turns into the add button. On confirm, every item except the placeholder is joined
 * with ASCII commas and returned under BUNDLE_CODE with RESULT_CODE. Back finishes with no data.
 * The adapter works on the same list instance, so its deletions and insertions are exactly what
 * setResult reads.
 */
package calnelor.happytrade.com.happytrade.Me.personageData.personage.selectMore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;

public class AddHobbyActivity extends Activity implements View.OnClickListener {


    //最后一项的提示文字，点击可添加爱好
    public static final String HINT_CLICK_ADD="点击添加";
    /**
     * The edit screen dispatches on its own request code 6 rather than on this result code.
     */
    public static final int RESULT_CODE=6;
    public static final String BUNDLE_CODE="BUNDLE_CODE";


    private RelativeLayout acbar_back_rl;
    private GridView grid_view;
    private TextView ok;

    private List<AddHobbyBean> list;
    private AddHobbyAdapter adapter;

    private String result="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_hobby);
        ExitApplication.getInstance().addActivity(this);

        // Must run before initView, because the adapter's constructor calls list.size(); the
        // intent therefore needs extras for list to be created.
        initIntentData();

        initView();
    }


    private void initView() {
        acbar_back_rl=(RelativeLayout)findViewById(R.id.acbar_back_rl);
        ok=(TextView)findViewById(R.id.ok);
        acbar_back_rl.setOnClickListener(this);
        ok.setOnClickListener(this);
        grid_view=(GridView)findViewById(R.id.grid_view);
        adapter=new AddHobbyAdapter(this,list,grid_view);
        grid_view.setAdapter(adapter);
    }
    /**
     * 从intent中获取爱好字符串,分割后生成列表数据
     */
    private void initIntentData(){
        Intent intent=getIntent();
        if(intent!=null){
            Bundle bundle=intent.getExtras();
            if(bundle!=null){

                list=new ArrayList<>();
                //获取传回的爱好字符串
                String str=bundle.getString("BUNDLE_FOR_HOBBY_STR");


                // The literal text "null" is treated like an empty value, so an absent hobby
                // becomes just the placeholder.
                if(str!=null&&!str.equals("")&&!str.equals("null")){

                    String[] strs;
                    /**
                     * 分割
                     */
                    if(str.contains("，")){
                        strs=str.split("，");
                    }else if(str.contains(",")){
                        strs=str.split(",");
                    }else {
                        strs=new String[]{str};
                    }
                    for(int i =0;i<strs.length;i++){
                        list.add(new AddHobbyBean(R.drawable.aashangchu,strs[i]));
                    }
                        // The placeholder must stay last, because the adapter treats the final
                        // position as the add button.
                        list.add(new AddHobbyBean(R.drawable.aashangchu,HINT_CLICK_ADD));
                }else{
                    list.add(new AddHobbyBean(R.drawable.aashangchu,HINT_CLICK_ADD));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.acbar_back_rl:
                finish();
                break;
            case R.id.ok:
                setResult();
                break;
            default:break;
        }
    }

    /**
     * 将更改过后的数据放入result中返回结果
     */
    private void setResult(){
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        for(int i =0;i<list.size();i++){
            // The placeholder is recognised by its text, so a hobby typed as exactly
            // HINT_CLICK_ADD is also left out of the result.
            if(!list.get(i).getHobbyStr().equals(HINT_CLICK_ADD)){
                if(result==null){
                    result="";
                }
                if(result.equals("")){
                    result=list.get(i).getHobbyStr();
                }else{
                    // Example: items "a", "b" and the placeholder give "a,b". The separator is
                    // always the ASCII comma, even when the input used full-width commas.
                    result+=","+list.get(i).getHobbyStr();
                }
            }
        }

        bundle.putString(BUNDLE_CODE,result);
        intent.putExtras(bundle);
        setResult(RESULT_CODE,intent);
        finish();
    }

}
