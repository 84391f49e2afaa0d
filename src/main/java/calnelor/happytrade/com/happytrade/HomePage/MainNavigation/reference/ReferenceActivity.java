/*
 * Shows a paged list fetched through HttpUtil.getReferenceType1 in a pull-to-refresh list.
 * pageCount always names the next page to ask for. It is incremented when a request is sent and
 * rolled back by requestFailed when the reply is empty or an error. A refresh restarts at page 1
 * and remembers the old count so a failed refresh can restore it. Replies come back through
 * onReferenceType1DataChangeListenner, which parses them with ReferenceListResolveJson and either
 * appends them or, after a refresh, replaces the list. Tapping a row opens
 * ReferenceDetailsActivity with that item's id, but only when CheckingToken.checking returns true.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.reference;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.reference.details.ReferenceDetailsActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullToRefreshLayout;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullableListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.CheckingToken;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class ReferenceActivity extends Activity implements View.OnClickListener {

    private static final String LOG_TAG = "sssReferenceActivity";
    private RelativeLayout acbar_back_rl;

    private PullToRefreshLayout refreshLayout;

    private PullableListView pullableListView;

    private HttpUtil httpUtil = HttpUtil.getInstance();

    private UserManager userManager = UserManager.getInstance();

    /**
     * Holds the next page number to request. It starts at 1, is incremented right after every
     * request and is stepped back when that request fails, so it points one past the last page received.
     */
    private int pageCount = 1;

    /**
     * Saved at the start of a refresh so that a failed refresh puts paging back where it was.
     */
    private int pageCountBeforeRefresh = 1;

    /**
     * Marks the outstanding request as a refresh: a successful reply then clears the list first,
     * and a failure restores pageCountBeforeRefresh.
     */
    private boolean isRefresh = false;

    private List<ReferenceListBean> list;

    private ReferenceListAdapter adapter;

    private PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // For example, after pages 1 to 3 have loaded, pageCount is 4. The refresh saves 4,
            // requests page 1 and leaves pageCount at 2.
            pageCountBeforeRefresh = pageCount;
            pageCount = 1;
            httpUtil.getReferenceType1(pageCount + "");
            pageCount++;
            isRefresh = true;
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Requests the current page and advances the counter at once. requestFailed steps it
            // back if this page brings nothing.
            httpUtil.getReferenceType1(pageCount + "");
            pageCount++;
        }
    };

    private HttpUtil.OnReferenceType1DataChangeListenner onReferenceType1DataChangeListenner = new HttpUtil.OnReferenceType1DataChangeListenner() {
        @Override
        public void onChange(byte[] data) {
            ReferenceListResolveJson resolveJson = new ReferenceListResolveJson();
            List<ReferenceListBean> tempList = resolveJson.resolve(data);


            // resolve returns null for a failed result. Both that and an empty page only show a
            // toast and end the load-more or refresh, leaving the list as it was.
            if (tempList == null || tempList.size() == 0) {
                requestFailed();
                Toast.makeText(ReferenceActivity.this, "无更多数据", Toast.LENGTH_SHORT).show();
                refreshLayout.loadmoreFinish(0);
            } else {

                // The old items are cleared only once a non-empty refresh reply arrives, so a
                // failed refresh keeps the current list on screen.
                if (isRefresh) {
                    isRefresh = false;
                    list.clear();   //清空原数据
                    refreshLayout.refreshFinish(0);
                }


                list.addAll(tempList);
                adapter.notifyDataSetChanged();
                refreshLayout.loadmoreFinish(0);
            }
        }

        @Override
        public void error(byte[] data) {
            // A transport error takes the same rollback as an empty page, but shows no toast.
            requestFailed();
            refreshLayout.loadmoreFinish(0);
        }
    };

    /**
     * For example, a load-more of page 4 leaves pageCount at 5; a failure returns it to 4 so the
     * next pull asks for page 4 again. A failed refresh restores the saved count instead and ends
     * the refresh animation.
     */
    private void requestFailed() {
        if (isRefresh) {
            isRefresh = false;
            pageCount = pageCountBeforeRefresh;
            refreshLayout.refreshFinish(0);
        } else {
            pageCount--;
        }
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (CheckingToken.checking(ReferenceActivity.this))
                startActivity(position);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reference);

        ExitApplication.getInstance().addActivity(this);

        initView();
    }

    private void initView() {
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(this);

        refreshLayout = (PullToRefreshLayout) findViewById(R.id.p_layout);
        pullableListView = (PullableListView) findViewById(R.id.p_list_view);

        refreshLayout.setOnRefreshListener(onRefreshListener);

        //初次网络请求
        httpUtil.getReferenceType1(pageCount + "");
        // After the first request pageCount is 2, so the first load-more asks for page 2.
        pageCount++;

        list = new ArrayList<>();
        // The adapter keeps this same list object, so the listener's clear and addAll followed by
        // notifyDataSetChanged are what update the rows.
        adapter = new ReferenceListAdapter(this, list);
        pullableListView.setAdapter(adapter);

        httpUtil.setOnReferenceType1DataChangeListenner(onReferenceType1DataChangeListenner);

        pullableListView.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.acbar_back_rl:
                finish();
                break;
        }
    }

    /**
     * position indexes list directly, so it must match the adapter's row order. The id is passed
     * under "INTENT_PROJECT_ID".
     */
    private void startActivity(int position) {
        Intent intent = new Intent(this, ReferenceDetailsActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("INTENT_PROJECT_ID", list.get(position).getId());

        intent.putExtras(bundle);

        startActivity(intent);
    }
}
