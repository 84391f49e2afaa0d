/*
 * Shows a paged, pull-to-refresh list of bids and reloads it on search text, pull-down, load-more
 * and returned filter choices. Every load goes through the shared HttpUtil.bidType1 call with the
 * current page, search title and the three filter fields, and every reply comes back to
 * onBidDataChange1. Before a request the caller sets one of isRefersh, isLoadMore, isSearch or
 * isScreen; the callback reads these to decide whether to clear the list first and which refresh
 * indicator to close. Tapping a row opens the detail screen, but only when the login check passes.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.bid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.bid.details.BidDetailsActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullToRefreshLayout;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullableListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.CheckingToken;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class BidActivity extends Activity implements View.OnClickListener {
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();

    private static final String LOG_TAG = "ssssBidAct";

    private static final String BID_TYPE = "1"; // 招标信息类型

    private RelativeLayout acbar_back_rl; // 返回按钮

    private TextView screen; // 筛选

    private PullToRefreshLayout p_layout;
    private PullableListView p_list_view;

    private List<BidBean> list;
    private BidAdapter bidAdapter;

    private boolean isSearch; // 是否正在搜索
    private boolean isScreen; // 是否是筛选

    // 搜索栏
    private AutoCompleteTextView auto_complete_text_view;

    private boolean isRefersh; // 是否是下拉刷新
    private boolean isLoadMore; // 是否是加载更多
    /**
     * Counts search requests sent but not yet answered, so isSearch stays set until the last one
     * returns.
     */
    private int pendingSearches; // 未返回的搜索请求数

    /**
     * Page requested next; reset to 1 by search, refresh and filter, raised by load-more and
     * lowered again if that load fails.
     */
    private int page = 1;
    /**
     * Null until the search field first changes; from then on sent with every request, including
     * refresh and load-more.
     */
    private String title = null;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            isSearch = true;
            // Each edit sends its own request, so typing two characters quickly leaves
            // pendingSearches at 2 until replies arrive.
            pendingSearches++;
            title = auto_complete_text_view.getText().toString();
            page = 1;
            httpUtil.bidType1(page + "", BID_TYPE, title, typeA, moneyA, null, addressA);
        }
    };

    private static final int REQUEST_CODE = 3;

    private PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            page = 1;
            isRefersh = true;
            httpUtil.bidType1(page + "", BID_TYPE, title, typeA, moneyA, null, addressA);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // If this page fails, the error callback steps page back, so the next pull asks for it
            // again: page 3 fails, page returns to 2, the next pull requests 3.
            page += 1;
            isLoadMore = true;
            httpUtil.bidType1(page + "", BID_TYPE, title, typeA, moneyA, null, addressA);
        }
    };

    private HttpUtil.OnBidDataChange1 onBidDataChange1 = new HttpUtil.OnBidDataChange1() {
        @Override
        public void change(byte[] bytes) {
            // isLoad ends false only for a refresh reply, so any other non-empty reply closes the
            // load-more indicator; isLoadMore is cleared whatever the reply holds.
            boolean isLoad = true;
            isLoadMore = false;
            if (isRefersh) {
                isRefersh = false;
                isLoad = false;

                list.clear();
                bidAdapter.notifyDataSetChanged();
                p_layout.refreshFinish(0);

            }
            if (isSearch) {
                // With two searches in flight, the first reply drops the count to 1 and keeps
                // isSearch set, the second drops it to 0 and clears it; each reply still clears
                // the list, so the rows shown come from whichever reply arrives last.
                if (--pendingSearches <= 0) {
                    pendingSearches = 0;
                    isSearch = false;
                }
                list.clear();
                bidAdapter.notifyDataSetChanged();
            }
            if (isScreen) {
                isScreen = false;
                list.clear();
                bidAdapter.notifyDataSetChanged();
            }
            BidResolveJson resolveJson = new BidResolveJson();
            List<BidBean> list1 = resolveJson.resolve(bytes);
            // A null or empty result, from a bad body, a non-success result or an empty data
            // array, shows the no-more-data toast; the list is left as is, which after a clearing
            // step means empty.
            if (list1 == null || list1.size() == 0) {
                Toast.makeText(BidActivity.this, "无更多数据", Toast.LENGTH_SHORT).show();
                p_layout.loadmoreFinish(0);
            } else {
                list.addAll(list1);
                bidAdapter.notifyDataSetChanged();
                if (isLoad) {
                    p_layout.loadmoreFinish(0);
                }
            }
        }

        @Override
        public void error(byte[] bytes) {
            // Only the refresh and load-more state is reset. isSearch and isScreen stay set, so the next
            // successful reply still clears the list.
            if (pendingSearches > 0) {
                pendingSearches--;
            }
            if (isRefersh) {
                isRefersh = false;
                p_layout.refreshFinish(0);
            }
            if (isLoadMore) {
                isLoadMore = false;
                page -= 1;
                p_layout.loadmoreFinish(0);
            }
        }
    };

    // 筛选项
    private String typeA;// 标签
    /**
     * The three filter values stay null until a filter screen returns a result, and are then sent
     * with every request.
     */
    private String moneyA;// 金额
    private String addressA;// 地区

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid);
        ExitApplication.getInstance().addActivity(this);
        initView();
    }

    private void initView() {
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(this);
        screen = (TextView) findViewById(R.id.screen);
        screen.setOnClickListener(this);

        p_layout = (PullToRefreshLayout) findViewById(R.id.p_layout);
        p_list_view = (PullableListView) findViewById(R.id.p_list_view);

        p_layout.setOnRefreshListener(onRefreshListener);

        p_list_view.setOnItemClickListener(onItemClickListenerp_list_view);
        // 搜索栏
        auto_complete_text_view = (AutoCompleteTextView) findViewById(R.id.auto_complete_text_view);
        auto_complete_text_view.addTextChangedListener(textWatcher);

        list = new ArrayList<>();
        bidAdapter = new BidAdapter(this, list);
        p_list_view.setAdapter(bidAdapter);
        // Registers this activity's callback on the shared HttpUtil before the first page is
        // requested.
        httpUtil.setOnBidDataChange1(onBidDataChange1);
        // Initial load of page 1 with no title and no filters; no flag is set, so the reply is
        // appended without clearing.
        httpUtil.bidType1(page + "", BID_TYPE, title, typeA, moneyA, null, addressA);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.acbar_back_rl:
                this.finish();
                break;
            case R.id.screen: // 筛选
                Intent intent = new Intent(this, BidScreenActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only when the returned Intent carries extras, as on confirm; the filter screen's
        // back button finishes without a result, so data is null and nothing reloads.
        if (requestCode == REQUEST_CODE && requestCode == REQUEST_CODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    typeA = bundle.getString(BidScreenActivity.INTENT_TYPE);
                    moneyA = bundle.getString(BidScreenActivity.INTENT_MONEY);
                    addressA = bundle.getString(BidScreenActivity.INTENT_ADDRESS);
                    page = 1;
                    // isScreen makes the reply clear the old rows before the filtered page is
                    // added.
                    isScreen = true;
                    httpUtil.bidType1(page + "", BID_TYPE, title, typeA, moneyA, null, addressA);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** 点击招标信息 **/
    private AdapterView.OnItemClickListener onItemClickListenerp_list_view = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 登录管理
            boolean isLogin = CheckingToken.checking(BidActivity.this);
            if (!isLogin) {
                return; // 没有登录
            }
            // The adapter wraps this activity's list, so position indexes the rows currently
            // shown.
            BidBean bidBean = (BidBean) bidAdapter.getItem(position);
            startActivity(bidBean.getBidId() + "");
        }
    };

    private void startActivity(String bidId) {
        Intent intent = new Intent(BidActivity.this, BidDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_BID_ID", bidId);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
