/*
 * Offers a multi-select over a fixed list of industry names shown in a grid. Tapping a cell
 * toggles its enabled state, and the opposite of that state is mirrored into the selected array at
 * the same position. OK joins the selected names with commas, in array order, and returns them
 * under BUNDLE_CODE with RESULT_CODE; back finishes with no data. The screen always starts with
 * nothing selected and reads no earlier choice from its intent.
 */
package calnelor.happytrade.com.happytrade.Me.personageData.personage.selectMore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;

//选择多个的界面
public class AttentionFieldSelectActivity extends Activity implements View.OnClickListener {

    private RelativeLayout acbar_back_rl;
    private TextView ok;


    private GridView grid_view;

    /**
     * The array order defines the adapter positions, the indices into selected, and the order of
     * names in the returned string.
     */
    private String[] industryArr={"生物医药","旅游休闲","制造业","批发零售",
            "房地产业","交通运输","冶金矿产","建筑建材","信息软件","金融","教育",
            "现代服务业","生态环保","市政基建","文体娱乐","社会保障","水电燃气",
            "农林牧渔","其他行业"};


    /**
     * Starts empty and is built up only in setResult, which runs once before finish.
     */
    private String result="";

    /**
     * Field initialisers run in declaration order, so industryArr already exists when its length
     * sizes this array; every entry starts false.
     */
    private boolean[] selected=new boolean[industryArr.length];

    public static final int RESULT_CODE=5;
    public static final String BUNDLE_CODE="BUNDLE_CODE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention_field_select);
        ExitApplication.getInstance().addActivity(this);

        initView();

    }

    private void initView() {
        acbar_back_rl=(RelativeLayout) findViewById(R.id.acbar_back_rl);
        ok=(TextView) findViewById(R.id.ok);
        acbar_back_rl.setOnClickListener(this);
        ok.setOnClickListener(this);

        grid_view=(GridView) findViewById(R.id.grid_view);

        //第二个参数是TextView的布局
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(this,R.layout.activity_screen_text_view_every_one,industryArr);
        grid_view.setAdapter(arrayAdapter);

        grid_view.setOnItemClickListener(onItemClickListenerGridView);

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

    //设置单击的事件
    private AdapterView.OnItemClickListener onItemClickListenerGridView=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TextView tv=(TextView)view;
            // The TextView's enabled flag serves as both the visible state and the toggle: a
            // disabled cell counts as selected.
            if(tv.isEnabled()){
                tv.setEnabled(false);
            }else{
                tv.setEnabled(true);
            }
            // The position indexes selected directly, which relies on the adapter showing
            // industryArr in its original order.
            selected[position]=!tv.isEnabled();
        }
    };

    private void setResult(){
        Intent intent=new Intent();
        Bundle bundle=new Bundle();

        ArrayAdapter<String> arrayAdapter=(ArrayAdapter<String>)grid_view.getAdapter();
        // Example: if positions 0 and 9 were tapped once each, the result is industryArr[0] + ","
        // + industryArr[9]; a cell tapped twice is deselected and left out.
        for(int i=0;i<arrayAdapter.getCount();i++){
            if(selected[i]){
                if(result==null){
                    result="";
                }

                if(result.equals("")){
                    result=arrayAdapter.getItem(i);
                }else{
                    result+=","+arrayAdapter.getItem(i);
                }

            }
        }
        bundle.putString(BUNDLE_CODE,result);
        intent.putExtras(bundle);
        setResult(RESULT_CODE,intent);
        finish();
    }



}
