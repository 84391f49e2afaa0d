/*
 * Lists the projects of the user whose id arrives in the launching intent, paging through the
 * shared HttpUtil instance and parsing with MeProjectResolveJson. It uses the activity_me_found
 * layout with the hint set to a project label. Page 1 is requested in initIntentData, and initView
 * then registers the callback and builds the adapter's list. A pull-down restarts at page 1 and
 * replaces the rows, a pull-up appends the next page, and a tap opens ProjectDetailsActivity.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.meProject;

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

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.FindProjectAdapter;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.FindProjectBean;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.ProjectDetailsActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullToRefreshLayout;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullableListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class MeProjectActivity extends Activity implements View.OnClickListener {

    /**
     * Callers put the user id under this key; without extras nothing is requested and userId stays
     * null.
     */
    public static final String BUNDLE_ID_KEY = "BUNDLE_ID_KEY";
    private static final String LOG_TAG = "sssMeProj";
    private RelativeLayout acbar_back_rl;
    private PullToRefreshLayout p_layout;
    private PullableListView p_list_view;
    private TextView hintTv;
    private FindProjectAdapter adapter;
    private List<FindProjectBean> lists;
    private MeProjectResolveJson meProjectResolveJson;
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private String userId;
    /**
     * Last page requested, from 1 upward, sent as a decimal string.
     */
    private int page = 1;
    /**
     * Receives every thirdMyProject response and creates the parser on first use; both methods use
     * lists, adapter and p_layout from initView.
     */
    private HttpUtil.OnThirdMyProject onThirdMyFound = new HttpUtil.OnThirdMyProject() {
        @Override
        public void onChange(byte[] responseBody) {
            if (meProjectResolveJson == null)
                meProjectResolveJson = new MeProjectResolveJson();
            List<FindProjectBean> tempList = meProjectResolveJson.resolve(responseBody);
            // A refresh answer clears the old rows and closes the refresh indicator before the new
            // page is added, so a pull-down replaces the rows instead of extending them.
            if (isRefresh) {
                isRefresh = false;
                p_layout.refreshFinish(0);
                lists.clear();
                adapter.notifyDataSetChanged();
            }

            // A null result from the parser and an empty page are handled alike: a toast is shown,
            // nothing is added and only the load-more indicator is closed.
            if (tempList == null || tempList.size() == 0) {
                Toast.makeText(MeProjectActivity.this, "无更多数据", Toast.LENGTH_SHORT).show();
                p_layout.loadmoreFinish(0);
            } else {
                lists.addAll(tempList);
                adapter.notifyDataSetChanged();
                p_layout.loadmoreFinish(0);
            }
        }

        @Override
        public void error(byte[] responseBody) {
            // Example: a failed pull-up for page 4 sets page back to 3, so the next pull-up asks
            // for 4 again; a failed refresh leaves page at 1.
            if (!isRefresh)
                page--;
            isRefresh = false;
            p_layout.loadmoreFinish(1);
            p_layout.refreshFinish(1);
        }
    };

    /**
     * True only between a pull-down and the next response or error; it decides whether the
     * callback replaces the list.
     */
    private boolean isRefresh = false;
    private PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            page = 1;
            isRefresh = true;
            httpUtil.thirdMyProject(userId, page + "");
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // page advances before the request goes out and steps back if that request fails.
            page++;
            httpUtil.thirdMyProject(userId, page + "");
        }
    };
    private AdapterView.OnItemClickListener onItemClickListenerDetails = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The details screen gets the bean's projectId under PROJECT_ID, with SHOW_THIRD set
            // to false.
            FindProjectBean bean = lists.get(position);
            Intent intent = new Intent(MeProjectActivity.this, ProjectDetailsActivity.class );
            Bundle bundle = new Bundle();
            bundle.putString("PROJECT_ID", bean.getProjectId());
            bundle.putBoolean("SHOW_THIRD", false);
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
                httpUtil.thirdMyProject(userId, page + "");
            }
        }
    }

    private void initView() {
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        p_layout = (PullToRefreshLayout) findViewById(R.id.p_layout);
        p_list_view = (PullableListView) findViewById(R.id.p_list_view);
        acbar_back_rl.setOnClickListener(this);
        // The layout is the same one the fund list uses, and here its hint view is set to a
        // project label.
        hintTv = (TextView) findViewById(R.id.hint);
        hintTv.setText("找项目");

        p_layout.setOnRefreshListener(onRefreshListener);
        httpUtil.setOnThirdMyProject(onThirdMyFound);

        // The adapter keeps this same list, so changes made in the callback appear after
        // notifyDataSetChanged.
        lists = new ArrayList<FindProjectBean>();
        adapter = new FindProjectAdapter(lists);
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
