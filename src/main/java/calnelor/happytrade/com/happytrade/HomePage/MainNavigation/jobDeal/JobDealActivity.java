/*
 * Lists job postings page by page, with pull-to-refresh, load-more, a text search box and a filter
 * screen reached through a header row. Every request goes through HttpUtil.jobList with the
 * current page, list type 1, the search text and five filter fields. Every reply comes back to the
 * single jobType1 callback. Before a request is sent, the trigger sets a flag (isRefresh,
 * isLoadmore or isSearch) and adjusts page. The callback reads those flags to decide whether to
 * clear the list, close the pull indicator or drop a stale search reply, and then appends the
 * parsed rows. Tapping a row opens that job's details once the token check passes.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.details.JobDealDetailsActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.screen.JobDealScreenActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullToRefreshLayout;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullableListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.CheckingToken;
import calnelor.happytrade.com.happytrade.Util.DensityUtil;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

/**
 * 就业招商
 */

public class JobDealActivity extends Activity {
    private RelativeLayout acbar_back_rl;
    private AutoCompleteTextView auto_complete_text_view;
    private PullableListView p_list_view;
    /**
     * Backing list shared with the adapter. It holds job rows only, so a row's list index is one
     * less than its ListView position because the header sits at position 0.
     */
    private List<JobDealBean> list;
    private PullToRefreshLayout p_layout;
    private JobDealAdapter adapter;
    private JobDealResolveJson resolveJson;
    /**
     * Each flag is set by the trigger that sends a request and cleared by the callback that
     * handles the reply.
     */
    private boolean isLoadmore, isRefresh, isSearch;
    /**
     * Number of search requests sent but not yet answered; only the reply to the newest one is
     * applied.
     */
    private int pendingSearches;
    /**
     * One-based number of the most recently requested page.
     */
    private int page = 1;
    private static final String LOG_TAG = JobDealActivity.class.getSimpleName();
    public static final String INTENT_BUNDLE_KEY_JOBID = "INTENT_BUNDLE_KEY_JOBID";
    public static final String INTENT_BUNDLE_KEY_USER = "INTENT_BUNDLE_KEY_USER";
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();
    private static final int LIST_TYPE = 1;
    /**
     * Query state sent with every request. Typing sets searchStr and nulls the five filters, and a
     * filter result nulls searchStr and sets the filters, so a text search and a filter are never
     * sent together.
     */
    private String searchStr, industry, money, address, experience, workNature;
    private View listFirstView;
    public static final int REQUEST_CODE = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_deal);
        // The callback is installed before the first request so that the first page's reply is
        // handled. That request carries page 1 with every query field null.
        httpUtil.setJobType1(jobType1);
        httpUtil.jobList(page + "", LIST_TYPE + "", searchStr, industry, money, address, experience, workNature);
        initView();
    }

    private void initView() {
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        auto_complete_text_view = (AutoCompleteTextView) findViewById(R.id.auto_complete_text_view);
        auto_complete_text_view.addTextChangedListener(textWatcher);

        p_layout = (PullToRefreshLayout) findViewById(R.id.p_layout);
        p_layout.setOnRefreshListener(onRefreshListener);
        p_list_view = (PullableListView) findViewById(R.id.p_list_view);

        list = new ArrayList<>();
        adapter = new JobDealAdapter(list, JobDealActivity.this);
        p_list_view.setAdapter(adapter);

        //设置筛选的view
        RelativeLayout relativeLayout = new RelativeLayout(this);
        // Header row: 40dp tall with 10dp side padding, the hint text centred vertically on the
        // left, the icon on the right and a 1px divider along the bottom.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 40));
        int left = DensityUtil.dip2px(this, 10);
        int right = DensityUtil.dip2px(this, 10);
        relativeLayout.setPadding(left, 0, right, 0);
        relativeLayout.setLayoutParams(params);
        TextView textView = new TextView(this);
        RelativeLayout.LayoutParams paramsT = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textView.setText("点击筛选");
        paramsT.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setTextColor(Color.parseColor("#88000000"));
        textView.setLayoutParams(paramsT);
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.jingru2);
        RelativeLayout.LayoutParams paramsI = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsI.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        paramsI.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView.setLayoutParams(paramsI);
        View view = new View(this);
        RelativeLayout.LayoutParams paramsV = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        view.setBackgroundColor(Color.parseColor("#e6e6e6"));
        paramsV.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view.setLayoutParams(paramsV);
        relativeLayout.addView(textView);
        relativeLayout.addView(imageView);
        relativeLayout.addView(view);

        listFirstView = relativeLayout;
        // The header becomes ListView position 0, which onItemClick treats as the way into the
        // filter screen.
        p_list_view.addHeaderView(listFirstView);

        p_list_view.setOnItemClickListener(onItemClickListener);

    }

    /**
     * 简单的提示
     *
     * @param msg
     */
    private void say(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 下拉刷新和加载更多
     */
    private PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            //下拉刷新
            isRefresh = true;
            // page goes back to 1, and the flag tells the callback to clear the old rows before
            // adding the reply's rows.
            page = 1;
            httpUtil.jobList(page + "", LIST_TYPE + "", searchStr, industry, money, address, experience, workNature);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            isLoadmore = true;
            // page advances before the request is sent, and error steps it back; e.g. page 3
            // becomes 4 here and returns to 3 if the request fails.
            page++;

            httpUtil.jobList(page + "", LIST_TYPE + "", searchStr, industry, money, address, experience, workNature);
        }
    };

    /**
     * 搜索 监听
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //输入框变化前 的状态
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //输入框 变化状态
        }

        @Override
        public void afterTextChanged(Editable s) {
            isSearch = true;
            // Each edit sends a new request and counts it; e.g. typing two characters quickly
            // sends two requests, and pendingSearches reaches 2.
            pendingSearches++;
            page = 1;
            //输入框变化后 的状态
            searchStr = auto_complete_text_view.getText().toString();
            industry = null;
            money = null;
            address = null;
            experience = null;
            workNature = null;
            httpUtil.jobList(page + "", LIST_TYPE + "", searchStr, industry, money, address, experience, workNature);
        }
    };

    /**
     * 监听item点击
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0)//意味着是点击筛选
            {
                Intent intent = new Intent(JobDealActivity.this, JobDealScreenActivity.class);
                startActivityForResult(intent, REQUEST_CODE);

            } else {
                // A row opens only when CheckingToken.checking returns true. A jobId of 0 is
                // treated as missing and shows a toast instead.
                if (CheckingToken.checking(JobDealActivity.this)) {
                    // 列表头占了第 0 位
                    if (list.get(position - 1).getJobId() == 0) {
                        say("获取jobId错误");
                    } else {
                        Intent intent = new Intent(JobDealActivity.this, JobDealDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // Both ids are sent as Strings under the keys declared at the top of this
                        // class.
                        bundle.putString(INTENT_BUNDLE_KEY_JOBID, list.get(position - 1).getJobId() + "");
                        bundle.putString(INTENT_BUNDLE_KEY_USER, list.get(position - 1).getUserId() + "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        }
    };

    /**
     * 返回的 数据
     */
    private HttpUtil.JobType1 jobType1 = new HttpUtil.JobType1() {
        @Override
        public void chang(byte[] data) {
            if (resolveJson == null) {
                resolveJson = new JobDealResolveJson();
            }
            // The decrement runs only for searches, because && skips it when isSearch is false.
            // With two searches pending, the first reply brings the count to 1 and is dropped; the
            // second brings it to 0 and is applied.
            if (isSearch && --pendingSearches > 0) {
                // A newer search is still in flight, so this older reply is dropped.
                return;
            }
            // The list is cleared when the reply arrives, not when the request is sent, so the old
            // rows stay visible until the new data is in.
            if (isRefresh) {
                list.clear();
                adapter.notifyDataSetChanged();
                isRefresh = false;
                say("刷新成功");
                p_layout.refreshFinish(0);//0：成功
            }
            if (isSearch) {
                list.clear();
                adapter.notifyDataSetChanged();
                isSearch = false;
            }
            // Load more clears nothing; the new page is appended below the rows already shown.
            if (isLoadmore) {
                isLoadmore = false;
                p_layout.loadmoreFinish(0);
            }
            List<JobDealBean> tempList = resolveJson.resolve(data);
            // A null or empty page only shows a toast and adds nothing; by this point a refresh or
            // search has already emptied the list.
            if (tempList == null || tempList.size() == 0) {
                say("无更多数据");

            } else {
                list.addAll(tempList);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void error(byte[] data) {
            // On failure the matching indicator closes with status 1. The list is left as it was,
            // and a failed load more steps the page number back.
            if (isRefresh) {
                isRefresh = false;
                p_layout.refreshFinish(1);//1：失败
            }
            if (isLoadmore) {
                isLoadmore = false;
                page--;
                p_layout.loadmoreFinish(1);
            }
            // A failed search still counts down. isSearch stays true only while other searches
            // remain, so the next reply is still handled as a search.
            if (pendingSearches > 0) {
                pendingSearches--;
            }
            isSearch = pendingSearches > 0;


        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 6 from the filter screen applies filters; any other result leaves the
        // list and the query as they were.
        if (requestCode == REQUEST_CODE && resultCode == 6) {
            page = 1;
            // Here the list is emptied at once, before the filtered page is requested. isSearch
            // and isRefresh stay false, so the reply is simply appended.
            list.clear();
            adapter.notifyDataSetChanged();
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    searchStr = null;
                    industry = bundle.getString("BUNDLE_KEY_industry");
                    money = bundle.getString("BUNDLE_KEY_money");
                    address = bundle.getString("BUNDLE_KEY_address");
                    experience = bundle.getString("BUNDLE_KEY_experience");
                    workNature = bundle.getString("BUNDLE_KEY_workNature");
                    httpUtil.jobList(page + "", LIST_TYPE + "", searchStr, industry, money, address, experience, workNature);

                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
