/*
 * Shows a paged list of activities with pull-to-refresh, load-more and a search box that filters
 * by title. Every request goes through httpUtil.activity with the current page and filter fields.
 * Each response comes back through onActivityListennerChangeType00, which parses it with
 * AActivityResolveJson and either clears and refills or appends to list, the list AActivityAdapter
 * shows. The isRefresh, isSearch and pendingSearches fields tell that callback whether to clear
 * first. Tapping a row opens the details screen with the activity id once CheckingToken passes.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.aactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.aactivity.details.AActivityDetailsActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullToRefreshLayout;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullableListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.CheckingToken;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;
import calnelor.happytrade.com.happytrade.Util.LogUtil;

public class AActivityActivity extends Activity {
    private static final String LOG_TAG = "AActivityActivity";

    /**
     * Bundle key for the activity id passed to AActivityDetailsActivity.
     */
    public static final String INTENT_BUNDLE_KRY_ID = "INTENT_BUNDLE_KRY_ID";//用于向下一个页面传递

    private RelativeLayout acbar_back_rl;
    private AutoCompleteTextView auto_complete_text_view;
    private PullableListView p_list_view;
    private PullToRefreshLayout p_layout;


    /**
     * isRefresh is set by a pull-down and cleared by the next response or error. isSearch stays
     * true while pendingSearches is above zero: each edit adds one pending search, and each
     * response or error taken as a search removes one.
     */
    private boolean isRefresh;
    private boolean isSearch;
    private int pendingSearches;


    private AActivityResolveJson resolveJson;

    private List<AActivityBean> list;
    private AActivityAdapter aActivityAdapter;

    private UserManager userManager = UserManager.getInstance();
    private HttpUtil httpUtil = HttpUtil.getInstance();


    /**
     * Refresh and search reset this to 1, load-more increments it, and a failed load-more steps it
     * back.
     */
    private int page = 1;

    /**
     * Filters sent with every request; only title is assigned in this class (from the search box),
     * and the others go out as null.
     */
    private String address;
    private String title;//名
    private String industry;//所属行业
    private String type;//产品类型
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a);
        // The listener is registered before the first request so that request's response has a
        // receiver.
        httpUtil.setOnActivityListennerChangeType00(onActivityListennerChangeType00);
        httpUtil.activity(page + "", title, industry, money, type, address);
        initView();
    }

    private void initView() {
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        p_layout = (PullToRefreshLayout) findViewById(R.id.p_layout);

        p_layout.setOnRefreshListener(onRefreshListener);
        p_list_view = (PullableListView) findViewById(R.id.p_list_view);
        list = new ArrayList<>();
        aActivityAdapter = new AActivityAdapter(list, this);
        p_list_view.setAdapter(aActivityAdapter);
        auto_complete_text_view = (AutoCompleteTextView) findViewById(R.id.auto_complete_text_view);
        auto_complete_text_view.addTextChangedListener(watcher);
        p_list_view.setOnItemClickListener(onItemClickListener);
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The details screen opens only when CheckingToken.checking returns true.
            boolean checking = CheckingToken.checking(view.getContext());
            if (checking) {
                // The list has no header views, so the click position indexes list directly.
                AActivityBean aActivityBean = list.get(position);

                Intent intent = new Intent(AActivityActivity.this, AActivityDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(INTENT_BUNDLE_KRY_ID, aActivityBean.getActivityId() + "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    };

    private PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            isRefresh = true;
            page = 1;
            httpUtil.activity(page + "", title, industry, money, type, address);

        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            page++;
            httpUtil.activity(page + "", title, industry, money, type, address);
        }
    };

    private HttpUtil.OnActivityListennerChangeType00 onActivityListennerChangeType00 = new HttpUtil.OnActivityListennerChangeType00() {
        @Override
        public void change(byte[] bytes) {
            // The parser is created on the first response and reused.
            if (resolveJson == null) {
                resolveJson = new AActivityResolveJson();
            }
            List<AActivityBean> tempList = resolveJson.resove(bytes);

            // Search responses clear the list before adding. With two quick edits, pendingSearches
            // is 2: the first response clears, adds and leaves it at 1, and the second clears
            // again and drops it to 0, so the last response's items remain.
            if (isRefresh || isSearch) {
                LogUtil.print(LOG_TAG, "" + isRefresh + "    " + isSearch);
                if (isSearch) {
                    isSearch = --pendingSearches > 0;
                    list.clear();
                    aActivityAdapter.notifyDataSetChanged();
                }
                if (isRefresh) {
                    isRefresh = false;
                    list.clear();
                    aActivityAdapter.notifyDataSetChanged();
                    p_layout.refreshFinish(0);
                }
            }
            // A null result (result not "1" or a parse failure) or an empty page ends the
            // load-more and shows a toast, leaving the list as it is, which may already be
            // cleared.
            if (tempList == null || tempList.size() == 0) {
                p_layout.loadmoreFinish(0);
                LogUtil.say(AActivityActivity.this, "无更多数据");
                return;
            }
            list.addAll(tempList);
            aActivityAdapter.notifyDataSetChanged();
            p_layout.loadmoreFinish(0);

        }

        @Override
        public void error(byte[] bytes) {
            if (isRefresh) {
                isRefresh = false;
                p_layout.refreshFinish(1);
            } else {
                if (isSearch) {
                    isSearch = --pendingSearches > 0;
                } else if (page > 1) {
                    page--;
                }
                p_layout.loadmoreFinish(1);
            }
        }
    };
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            isSearch = true;
            pendingSearches++;
            title = auto_complete_text_view.getText().toString();
            page = 1;
            httpUtil.activity(page + "", title, industry, money, type, address);
        }
    };
}
