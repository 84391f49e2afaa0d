/*
 * Lists a user's government bulletins page by page. initData reads the user id from the Intent
 * extras, registers the bulletin listener on the shared HttpUtil and requests page 1;
 * pull-to-refresh resets page to 1 and sets isRefresh, load-more raises page, and both reuse the
 * same listener. A reply replaces the rows when isRefresh is set and appends them otherwise, then
 * notifies the adapter and ends the pull animations; onDestroy removes the listener.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.cell.bulletin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullToRefreshLayout;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullableListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

/**
 * 政府公报
 */
public class GovermentBulletinActivity extends Activity implements View.OnClickListener {
    private UserManager userManager = UserManager.getInstance();
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private RelativeLayout acbar_back_rl;
    private PullToRefreshLayout p_layout;
    private PullableListView p_list_view;
    /**
     * Shared with the adapter and changed in place, so notifyDataSetChanged sees the new rows.
     */
    private List<GovermentBulletinBean> list;
    private GovermentBulletinAdapter adapter;
    private String userId;
    /**
     * Extras key under which the caller passes the user id.
     */
    public static final String BUNDEL_UESERID_KEY = "34";
    private static final String LOG_TAG = "sssGovermentBullet";
    /**
     * The page last requested; load-more raises it before sending and the error path lowers it
     * back.
     */
    private int page = 1;//分页使用
    /**
     * Set by pull-to-refresh and cleared by whichever reply comes next, so that reply replaces
     * rather than appends.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goverment_bulletin);
        ExitApplication.getInstance().addActivity(this);
        // initData may start the request before initView creates list, adapter and p_layout; the
        // callback relies on all three existing when the reply arrives.
        initData();
        initView();
    }

    private GovermentBulletinResolveJson govermentBulletinResolveJson;
    private HttpUtil.OnBulletinChangeListenner onBulletinChangeListenner = new HttpUtil.OnBulletinChangeListenner() {
        @Override
        public void onChange(byte[] bytes) {
            // The parser is created on the first reply and reused afterwards.
            if (govermentBulletinResolveJson == null) {
                govermentBulletinResolveJson = new GovermentBulletinResolveJson();
            }
            List<GovermentBulletinBean> tempList = govermentBulletinResolveJson.resolve(bytes);
            // A null or empty page ends both animations with code 0 and keeps the current rows;
            // page is left at the value that was requested.
            if (tempList == null || tempList.size() == 0) {
                Toast.makeText(GovermentBulletinActivity.this, "暂无更多公报", Toast.LENGTH_SHORT).show();
                if (isRefresh) {
                    isRefresh = false;
                    p_layout.refreshFinish(0);
                }
                p_layout.loadmoreFinish(0);
                return;
            }
            // Clearing only after a non-empty reply keeps the old rows visible if a refresh
            // returns nothing.
            if (isRefresh) {
                isRefresh = false;
                list.clear();
                p_layout.refreshFinish(0);
            }
            list.addAll(tempList);
            adapter.notifyDataSetChanged();
            p_layout.loadmoreFinish(0);
        }

        @Override
        public void error(byte[] bytes) {
            // A failed refresh only drops its flag; a failed load-more steps page back, for
            // example from 3 to 2, so the next pull asks for page 3 again. Both animations end
            // with code 1.
            if (isRefresh) {
                isRefresh = false;
            } else if (page > 1) {
                page--;
            }
            p_layout.refreshFinish(1);
            p_layout.loadmoreFinish(1);
        }
    };

    private void initData() {
        Intent intent = getIntent();
        // Without extras, userId stays null and neither the listener nor the first request is set
        // up.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                userId = bundle.getString(BUNDEL_UESERID_KEY);
                httpUtil.setOnBulletinChangeListenner(onBulletinChangeListenner);
                httpUtil.bulletin(userId, page + "");
            }
        }
    }

    private void initView() {
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(this);
        p_layout = (PullToRefreshLayout) findViewById(R.id.p_layout);
        p_list_view = (PullableListView) findViewById(R.id.p_list_view);
        p_layout.setOnRefreshListener(onRefreshListener);
        list = new ArrayList<>();
        adapter = new GovermentBulletinAdapter(this, list, this);
        p_list_view.setAdapter(adapter);
    }

    private PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            isRefresh = true;
            page = 1;
            httpUtil.bulletin(userId, page + "");
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // page is raised before the request so the reply is for the next page; the error
            // callback undoes the raise.
            page++;
            httpUtil.bulletin(userId, page + "");
        }
    };

    @Override
    protected void onDestroy() {
        // Removing the listener from the shared HttpUtil keeps late replies from reaching this
        // finished Activity.
        httpUtil.setOnBulletinChangeListenner(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.acbar_back_rl:
                finish();
                break;
        }
    }
}
