/*
 * Shows a pull-to-refresh list of fund entries for the user whose id arrives in the launching
 * intent, fetched page by page through the shared HttpUtil instance and parsed by
 * MeFoundResolveJson. onCreate reads the id and requests page 1, then initView wires the views,
 * registers the response callback and creates the list that backs the adapter. A pull-down resets
 * page to 1 and sets isRefresh so the callback replaces the rows, while a pull-up raises page and
 * the callback appends. A tap opens the fund's details screen.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.meFound;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund.FindFundAdapter;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund.FindFundBean;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund.fundDetails.FundDetailsActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullToRefreshLayout;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullableListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class MeFoundActivity extends Activity implements View.OnClickListener {

    /**
     * Callers must put the user id under this key; without extras no request is sent and userId
     * stays null.
     */
    public static final String BUNDLE_ID_KEY = "BUNDLE_ID_KEY";
    private static final String LOG_TAG = "sss MeFou";
    private RelativeLayout acbar_back_rl;
    private PullToRefreshLayout p_layout;
    private PullableListView p_list_view;
    private TextView hintTv;
    private FindFundAdapter adapter;
    private List<FindFundBean> lists;
    private MeFoundResolveJson meFoundResolveJson;
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private String userId;
    /**
     * Number of the last page requested, starting at 1; it is sent to the server as a decimal
     * string.
     */
    private int page = 1;
    /**
     * Receives every thirdMyFound response and creates the parser on first use; it relies on
     * lists, adapter and p_layout, which initView sets up.
     */
    private HttpUtil.OnThirdMyFound onThirdMyFound = new HttpUtil.OnThirdMyFound() {
        @Override
        public void onChange(byte[] responseBody) {
            if (meFoundResolveJson == null)
                meFoundResolveJson = new MeFoundResolveJson();
            List<FindFundBean> tempList = meFoundResolveJson.resolve(responseBody);
            // A refresh answer replaces the rows instead of extending them: the old rows are
            // dropped and the refresh indicator is closed before the new page is added.
            if (isRefresh) {
                isRefresh = false;
                p_layout.refreshFinish(0);
                lists.clear();
                adapter.notifyDataSetChanged();
            }

            // A null result from the parser and an empty page are handled alike: a toast is shown,
            // nothing is added and only the load-more indicator is closed.
            if (tempList == null || tempList.size() == 0) {
                Toast.makeText(MeFoundActivity.this, "无更多数据", Toast.LENGTH_SHORT).show();
                p_layout.loadmoreFinish(0);
            } else {
                lists.addAll(tempList);
                adapter.notifyDataSetChanged();
                p_layout.loadmoreFinish(0);
            }
        }

        @Override
        public void error(byte[] responseBody) {
            // A failed load-more steps the page back so the same page is asked for again.
            if (isRefresh)
                isRefresh = false;
            else
                page--;
            // Both indicators are closed with code 1, whichever gesture started the request.
            p_layout.loadmoreFinish(1);
            p_layout.refreshFinish(1);
        }
    };

    /**
     * Set by onRefresh and cleared by the next response or error, it tells the callback whether to
     * replace the list.
     */
    private boolean isRefresh = false;
    private PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Example: after pages 1 to 3 have loaded, a pull-down sets page back to 1, so the
            // next pull-up asks for page 2.
            page = 1;
            isRefresh = true;
            httpUtil.thirdMyFound(userId, page + "");
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // page advances before the request goes out, so the next load-more asks for the
            // following number unless this request fails.
            page++;
            httpUtil.thirdMyFound(userId, page + "");
        }
    };
    private AdapterView.OnItemClickListener onItemClickListenerDetails = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes lists directly, and the int fundsId is sent as text under
            // PROJECT_ID, so 42 becomes "42".
            FindFundBean bean = lists.get(position);
            Intent intent = new Intent(MeFoundActivity.this, FundDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("PROJECT_ID", bean.getFundsId()+"");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_found);
        ExitApplication.getInstance().addActivity(this);
        initIntentData();
        initView();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                userId = bundle.getString(BUNDLE_ID_KEY);
                httpUtil.thirdMyFound(userId, page + "");
            }
        }
    }

    private void initView() {
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        p_layout = (PullToRefreshLayout) findViewById(R.id.p_layout);
        p_list_view = (PullableListView) findViewById(R.id.p_list_view);
        acbar_back_rl.setOnClickListener(this);

        p_layout.setOnRefreshListener(onRefreshListener);
        // Registers this activity's callback on the shared HttpUtil instance.
        httpUtil.setOnThirdMyFound(onThirdMyFound);

        // The adapter is given this same list, so the callback's clear and addAll show on screen
        // after notifyDataSetChanged.
        lists = new ArrayList<FindFundBean>();
        adapter = new FindFundAdapter(lists);
        p_list_view.setAdapter(adapter);
        p_list_view.setOnItemClickListener(onItemClickListenerDetails);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.acbar_back_rl:
                finish();
                break;
        }
    }

}
