/*
 * Screen listing the hot industries: on creation it asks HttpUtil for hot-industry data, parses
 * the reply with HotIndustryResolveJson and shows it through IndustryAdapter. Tapping a row opens
 * FindProjectActivity with that row's industry name, and the back bar finishes the screen. The
 * parsed list instance is shared by the adapter and the item-click handler, so a ListView position
 * reads the bean the adapter drew there.
 */
package calnelor.happytrade.com.happytrade.HomePage.HotIndustry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.FindProjectActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class IndustryClassifyActivity extends Activity implements View.OnClickListener{

    private RelativeLayout acbar_back_rl;
    private ListView listView;
    private HttpUtil httpUtil;
    private List<IndustryBean> lists;
    /**
     * Before any data arrives the ListView has no adapter, so no row can be clicked while the list
     * is still null.
     */
    private AdapterView.OnItemClickListener onItemClickListenerListView = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            String industry = lists.get(i).getIndustryName();
            myStartActivity(industry);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_industry_classify);
        initView();
    }

    private void initView() {
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        listView = (ListView) findViewById(R.id.list_view);
        listView.setOnItemClickListener(onItemClickListenerListView);
        acbar_back_rl.setOnClickListener(this);
        httpUtil=HttpUtil.getInstance();
        initData();

    }

    private void initData() {
        httpUtil.getHotIndustry();
        httpUtil.setOnHotIndustryChangeListenner(new HttpUtil.OnHotIndustryChange() {
            @Override
            public void error(byte[] data) {

            }
            @Override
            public void onChange(byte[] data) {
                HotIndustryResolveJson hotIndustryResolveJson = new HotIndustryResolveJson(data);
                // A null result, meaning "result" was not "1", shows the "暂无更多数据" toast and sets
                // no adapter; a parse failure instead yields a possibly empty list that is still
                // shown.
                lists = hotIndustryResolveJson.resolve();
                if (lists == null) {
                    Toast.makeText(IndustryClassifyActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                } else {
                    IndustryAdapter industryAdapter = new IndustryAdapter(lists);
                    listView.setAdapter(industryAdapter);
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.acbar_back_rl:
                finish();
                break;
        }
    }

    /**
     * Passes the industry name under the "industry" key, the same key InitListenner uses.
     */
    private void myStartActivity(String industry) {
        Intent intent = new Intent(this, FindProjectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("industry", industry);
        intent.putExtras(bundle);
        startActivity(intent);
    }


}
