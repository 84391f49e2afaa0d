/*
 * Shows a paged, pull-to-refresh list of enterprise services in one category, whose name arrives
 * in the launching intent, with a text box that searches by title. The first load, each refresh,
 * each load-more and each search all go through the shared HttpUtil.service call. Every reply
 * comes back to the single serviceType0 callback, so the flags isRefresh, isLoadMore and isSearch
 * and the counter pendingSearches record which kind of request a reply belongs to. Replies to
 * refreshes and searches replace the list, replies to load-more append to it, and tapping a row
 * opens the details screen for that row's service id.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.list;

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

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.EenterpriseServiceActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.details.EnterpriseServiceDetailsActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullToRefreshLayout;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullableListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

/*
* 企业服务列表页
* 企业服务分类，通过服务界面进入，获取分类名称
* */
public class EnterpriseServiceListActivity extends Activity {
    private static final String LOG_TAG = "EnterpriseServiceListActivity";
    public static final String INTENT_BUNDLE_KEY = "INTENT_BUNDLE_KEY";
    private RelativeLayout acbar_back_rl;
    private TextView hint;
    private AutoCompleteTextView auto_complete_text_view;
    private PullToRefreshLayout p_layout;
    private PullableListView p_list_view;
    private String categoryNameByIntent;//通过服务界面进入，获取分类名称
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private EnterpriseServiceListAdapter adapter;
    private EnterpriseServiceListResolveJson resolveJson;
    /**
     * Page number sent with the next request. Refresh and each search reset it to 1, load-more
     * raises it before sending, and the error callback lowers it again after a failed load-more.
     */
    private int page = 1;
    private boolean isRefresh =false;
    private boolean isLoadMore = false;
    private boolean isSearch = false;
    /**
     * Counts search requests sent but not yet answered, so isSearch stays true until the last
     * reply arrives. Typing "a" then "ab" quickly sends two requests and the count becomes 2. Each
     * reply clears and refills the list and lowers the count, so the list ends up showing
     * whichever reply came last.
     */
    private int pendingSearches = 0;//尚未返回的搜索请求数
    private String title = null;//搜索标题
    private List<EnterpriseServiceListBean> list;
    private boolean isConsiderCatogryName = true;//是否考虑categoryName的参数 默认考虑
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions index straight into list, which is the same object the adapter displays,
            // so a tapped row maps to its bean.
            startDetailsActivity(list.get(position).getServiceId());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_service_list);
        initIntentData();
        initView();
        initContentData();
    }

    private void initContentData() {
        list = new ArrayList<>();
        adapter = new EnterpriseServiceListAdapter(list,this);
        p_list_view.setAdapter(adapter);

        // The first page is requested with the category only and no title. With no flag set, its
        // reply is simply appended to the empty list.
        httpUtil.service(page+"",categoryNameByIntent,null,null,null,null,null);
        httpUtil.setServiceType0(serviceType0);
    }


    private HttpUtil.ServiceType0 serviceType0 = new HttpUtil.ServiceType0() {
        @Override
        public void change(byte[] responseBody) {
            //开始解析数据
            if(resolveJson==null){
                resolveJson = new EnterpriseServiceListResolveJson();
            }
            List<EnterpriseServiceListBean> list2 = resolveJson.resolve(responseBody);

            //处理一些UI操作
            if(isRefresh||isSearch){//在刷新或者在搜索数据都需要清空全部数据
                if(isRefresh){//下拉刷新
                    p_layout.refreshFinish(0);//成功
                }
                // Clearing happens before the new rows are added, so a refresh or search reply
                // that is empty or unparsable leaves the list empty and shows the no-more-data
                // toast.
                list.clear();
                adapter.notifyDataSetChanged();
                isRefresh = false;
                if(pendingSearches>0) pendingSearches--;
                isSearch = pendingSearches>0;
            }
            if(isLoadMore){//上拉加载更多
                isLoadMore = false;
                p_layout.loadmoreFinish(0);//成功
            }
            //这里根据实际情况开始向列表填充或者修改数据
            if(list2==null||list2.size()==0){
                // resolve returns null when the server result is not "1" or the body is not JSON,
                // so those replies reach this toast as well as genuinely empty pages.
                Toast.makeText(EnterpriseServiceListActivity.this, "无更多相关企业服务数据", Toast.LENGTH_SHORT).show();
            }else {
                list.addAll(list2);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void error(byte[] responseBody) {
            if(isLoadMore){
                // Undoes the increment made in onLoadMore, so the next pull retries the same page;
                // a failed request for page 3 leaves page at 2.
                page--;
                p_layout.loadmoreFinish(1);//失败
            }else if(isRefresh){
                p_layout.refreshFinish(1);//失败
            }
            isRefresh = false;
            isLoadMore = false;
            if(pendingSearches>0) pendingSearches--;
            isSearch = pendingSearches>0;
        }
    };

    private void startDetailsActivity(int id) {
        // An id of 0 is skipped. The resolver reads serviceId with optInt, which yields 0 when the
        // key is missing or not a number.
        if(id!=0){
            Intent intent = new Intent(this,EnterpriseServiceDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("INTENT_BUNDLE_KEY",id);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void initIntentData() {
        Intent intent = getIntent();
        if(intent!=null){
            Bundle bundle = intent.getExtras();
            if(bundle!=null){
                categoryNameByIntent = bundle.getString(EenterpriseServiceActivity.INTENT_BUNDLE_KEY_CATEGORY_NAME);
                // finish does not end onCreate, so initView and initContentData still run after
                // this toast with a null category. When there are no extras at all, no toast
                // appears and the category also stays null.
                if(categoryNameByIntent==null){
                    Toast.makeText(this, "未获取到数据，请联网重试", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }

    private void initView() {
        hint = findViewById(R.id.hint);
        hint.setText(categoryNameByIntent);

        acbar_back_rl = findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        auto_complete_text_view = findViewById(R.id.auto_complete_text_view);
        auto_complete_text_view.addTextChangedListener(textWatcher);

        p_layout = findViewById(R.id.p_layout);
        p_layout.setOnRefreshListener(onRefreshListener);

        p_list_view = findViewById(R.id.p_list_view);
        p_list_view.setOnItemClickListener(onItemClickListener);
    }

    private PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            isRefresh = true;
            page = 1;
            // Refresh keeps the current search title, so pulling down reloads page 1 of the
            // filtered results rather than the whole category.
            httpUtil.service(page+"",categoryNameByIntent,title,null,null,null,null);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            isLoadMore = true;
            page ++;
            httpUtil.service(page+"",categoryNameByIntent,title,null,null,null,null);
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every edit, including one that empties the box, which sends an empty title.
            isSearch = true;
            pendingSearches++;
            page = 1;
            title = auto_complete_text_view.getText().toString();
            // When isConsiderCatogryName is false, the request carries no category.
            if(isConsiderCatogryName){
                httpUtil.service(page+"",categoryNameByIntent,title,null,null,null,null);
            }else {
                httpUtil.service(page+"",null,title,null,null,null,null);
            }
        }
    };
}
