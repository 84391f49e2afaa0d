/*
 * Shows a fixed list of industry names in a grid and lets the user toggle any number of them. On
 * confirm, it returns the picked names joined by ASCII commas under BUNDLE_CODE with result code
 * RESULT_CODE. Each tap flips the tapped cell's enabled state and mirrors that into selected, at
 * the cell's grid position. setResult then reads only selected, not the views. The back area
 * finishes without setting any result.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.edit.derection;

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

public class DerectionOfTheIndustryActivity extends Activity implements View.OnClickListener{
    /**
     * Result code handed to setResult so the caller can tell this screen's reply apart; the label
     * screen uses 6.
     */
    public static final int RESULT_CODE = 5;
    public static final String BUNDLE_CODE = "BUNDLE_CODE";
    private RelativeLayout acbar_back_rl;
    private TextView ok;
    private GridView grid_view;
    private String[] industryArr = {"生物医药","旅游休闲","制造业","批发零售","房地产业","交通运输","冶金矿产","建筑建材"
            ,"信息软件","金融","教育","现代服务业","生态环保","市政基建","文体娱乐","社会保障","水电燃气","农林牧渔","其他行业"};
    private String result = "";
    /**
     * Holds one flag per industryArr entry, at the same index as the grid position. It is sized
     * from industryArr when the field is initialised, so it has to stay declared after that array.
     */
    private boolean[] selected = new boolean[industryArr.length];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_derection_of_the_industry);
        ExitApplication.getInstance().addActivity(this);
        initView();
    }

    private void initView(){
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        ok = (TextView) findViewById(R.id.ok);
        acbar_back_rl.setOnClickListener(this);
        ok.setOnClickListener(this);
        grid_view = (GridView) findViewById(R.id.grid_view);
        // The adapter is built straight over industryArr, so grid position i shows industryArr[i].
        // Both the click listener and setResult depend on that index match.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,R.layout.activity_screen_text_view_every_one,industryArr);
        grid_view.setAdapter(arrayAdapter);
        grid_view.setOnItemClickListener(onItemClickListenerGridView);
    }

    @Override
    public void onClick(View view) {
        // Only the back area and the ok view are given this listener; any other id falls through
        // with no action.
        switch (view.getId()){
            case R.id.acbar_back_rl:
                this.finish();
                break;
            case R.id.ok:
                setResult();
                break;
        }
    }

    /**
     * Selection is read back from the per-position selected flags, so entries are visited in grid order.
     * For example, picking 金融 then 制造业 returns "制造业,金融". With nothing picked, the extra is an
     * empty string.
     */
    private void setResult(){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        ArrayAdapter arrayAdapter = (ArrayAdapter)grid_view.getAdapter();
        // The adapter count equals industryArr.length here, so every index into selected and
        // industryArr stays in range.
        for (int i=0;i<arrayAdapter.getCount();i++){
            if (selected[i]){
                if (result == null){
                    result = "";
                }
                if (result.equals("")){
                    result = industryArr[i];
                }else {
                    result = result + "," + industryArr[i];
                }
            }
        }
        bundle.putString(BUNDLE_CODE, result);
        intent.putExtras(bundle);
        this.setResult(RESULT_CODE,intent);
        this.finish();
    }
    /**
     * A disabled cell stands for a picked industry. Each tap inverts enabled, then selected takes
     * the inverse of the new state. For example, the first tap on 金融 (position 9) sets selected[9]
     * to true, and a second tap clears it again.
     */
    private AdapterView.OnItemClickListener onItemClickListenerGridView = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TextView tv = (TextView)view;
            if (tv.isEnabled()){
                tv.setEnabled(false);
            }else {
                tv.setEnabled(true);
            }
            selected[position] = !tv.isEnabled();
        }
    };

}
