/*
 * Shows a pull-to-refresh list of projects filled in one of three modes: plain paging, a search on
 * the typed text, or a filter on industry, amount and region returned by ScreenActivity. Each mode
 * keeps its own page counter and refresh flag and has its own listener on the shared HttpUtil.
 * Pull actions pick the mode by checking the filter flag first, then the search flag. A reply that
 * parses to a list is added to the list behind the adapter, which is cleared first on a refresh,
 * and the list view is then resized. Tapping a row opens ProjectDetailsActivity with that
 * project's id.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.ProjectDetailsActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.doalog.LoadingMore;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullToRefreshLayout;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullableListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.CheckingToken;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class FindProjectActivity extends Activity implements View.OnClickListener {
    private static final String LOG_TAG = FindProjectActivity.class.getName();

    private RelativeLayout actionBarBack;
    private TextView screen;

    private LoadingMore loadingMore;

    private HttpUtil httpUtil;

    private AutoCompleteTextView autoCompleteTextView;

    /**
     * Page counters for the plain, search and filter modes; each starts at 1, goes up by one per
     * load-more and back down by one when that request fails.
     */
    private int page = 1;
    private int page2=1;              //输入框搜索页数
    private int page3 = 1;            //筛选搜索页条
    private List<FindProjectBean> lists = new ArrayList<>();
    private FindProjectAdapter findProjectAdapter;
    private PullableListView pullableListView;
    private PullToRefreshLayout pullToRefreshLayout;

    /**
     * Set only by onRefresh for its own mode; while true, the next reply replaces the list instead
     * of appending to it, and the listener clears the flag again.
     */
    private boolean isRefresh = false;
    private boolean isRefresh2 = false;       //输入搜索刷新
    private boolean isRefresh3 = false;       //筛选监听

    /**
     * Extra key a caller can use to open this screen directly in filter mode for one industry.
     */
    public static final String INTENT_INDUSTRY ="industry";
    private String industry;
    private String money;
    private String address;

    /**
     * Serves both as the request code for ScreenActivity and as the result code that
     * onActivityResult expects back.
     */
    public static final int SCREEN_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_find_project);
        loadingMore =new LoadingMore(this);

        httpUtil = HttpUtil.getInstance();
        initIntentData();
        initView();
    }

    private void initIntentData(){
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // Any extras bundle starts filter mode, even without the industry key, in which case
        // industry is null; money and address are still null at this point.
        if(bundle !=null){
            industry = bundle.getString(INTENT_INDUSTRY);
            page3 =1;
            // isRefresh3 stays false, so the first reply takes the load-more branch and appends to
            // the still empty list.
            isActivityResult = true;

            loadingMore.show();
            httpUtil.getNextPageForProject(page3,
                    industry,
                    money,address);
        }else{
            loadingMore.show();
            // Without extras the plain list starts at page 1, matching the initial value of page.
            httpUtil.getNextPageForProject(1);    //第一页
        }

    }

    private void initView(){
        autoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.auto_complete_text_view);
        autoCompleteTextView.addTextChangedListener(textWatcher);

        actionBarBack = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        screen = (TextView) findViewById(R.id.screen);

        actionBarBack.setOnClickListener(this);
        screen.setOnClickListener(this);

        pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.p_layout);
        pullableListView = (PullableListView) findViewById(R.id.p_list_view);

        pullToRefreshLayout.setOnRefreshListener(onRefreshListener);

        pullableListView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                return false;
            }
        });

        // The adapter reads the same lists object that the listeners clear and fill, so each
        // change is followed by notifyDataSetChanged.
        findProjectAdapter = new FindProjectAdapter(lists);
        pullableListView.setAdapter(findProjectAdapter);
        pullableListView.setOnItemClickListener(pullableListViewClickListener);
        // One parser instance is shared by all three listeners.
        final FindProjectResolveJson findProjectResolveJson =new FindProjectResolveJson();
        httpUtil.setNextPageForProjectListenner(new HttpUtil.NextPageForProjectListenner() {
            @Override
            public void onChange(byte[] data) {
                // A refresh empties the list before parsing, so a null parse result leaves the
                // list empty rather than showing the old rows.
                if(isRefresh){
                    isRefresh = false;
                    // Success finishes the pull with 0, while the failure paths in onError pass 1.
                    pullToRefreshLayout.refreshFinish(0);
                    lists.clear();
                    findProjectAdapter.notifyDataSetChanged();

                    List<FindProjectBean> lists2 =findProjectResolveJson.resolve(data);
                    if(lists2==null){
                        loadingMore.dismiss();
                        Toast.makeText(FindProjectActivity.this,
                                "无更多数据",Toast.LENGTH_SHORT).show();
                        return ;
                    }
                    lists.addAll(lists2);
                    findProjectAdapter.notifyDataSetChanged();

                    // The adapter's childHeight is the per-row height used to size the list view.
                    setListViewHeight(pullableListView,findProjectAdapter.childHeight);
                }else {
                    // In the load-more branch a null parse result keeps the rows already shown.
                    pullToRefreshLayout.loadmoreFinish(0);

                    List<FindProjectBean> lists2 =findProjectResolveJson.resolve(data);
                    if(lists2==null){
                        loadingMore.dismiss();
                        Toast.makeText(FindProjectActivity.this,
                                "无更多数据",Toast.LENGTH_SHORT).show();
                        return ;
                    }

                    lists.addAll(lists2);
                    findProjectAdapter.notifyDataSetChanged();
                    setListViewHeight(pullableListView,findProjectAdapter.childHeight);
                }
                loadingMore.dismiss();
            }

            @Override
            public void onError(byte[] data) {
                if(isRefresh){
                    isRefresh = false;
                    pullToRefreshLayout.refreshFinish(1);
                }else {
                    // Steps back the page that onLoadMore advanced, so the next load-more asks for
                    // the same page again: a failed page 3 sets page to 2 and the next pull
                    // requests 3. Math.max keeps it from dropping below 0.
                    page = Math.max(0, page - 1);
                    pullToRefreshLayout.loadmoreFinish(1);
                }
                loadingMore.dismiss();
            }
        });
        httpUtil.setNextPageForProjectListenner2(new HttpUtil.NextPageForProjectListenner2() {
            @Override
            public void onChange(byte[] data) {
                // pendingSearches counts typed searches not yet answered. Example: three quick
                // edits raise it to 3; the first two replies lower it to 2 and 1 and return, and
                // the third lowers it to 0 and is shown. A refresh or load-more in search mode
                // does not raise it, so with the count at 0 its reply passes straight through.
                if(pendingSearches>0 && --pendingSearches>0){
                    // A newer search is still in flight, so this older reply is dropped.
                    return;
                }
                if(isRefresh2){
                    isRefresh2 = false;
                    pullToRefreshLayout.refreshFinish(0);
                    lists.clear();
                    findProjectAdapter.notifyDataSetChanged();

                    List<FindProjectBean> lists2 =findProjectResolveJson.resolve(data);
                    if(lists2==null){
                        loadingMore.dismiss();
                        Toast.makeText(FindProjectActivity.this,
                                "无更多数据",Toast.LENGTH_SHORT).show();
                        return ;
                    }
                    lists.addAll(lists2);
                    findProjectAdapter.notifyDataSetChanged();

                    setListViewHeight(pullableListView,findProjectAdapter.childHeight);
                }else {
                    pullToRefreshLayout.loadmoreFinish(0);

                    List<FindProjectBean> lists2 =findProjectResolveJson.resolve(data);
                    if(lists2==null){
                        loadingMore.dismiss();
                        Toast.makeText(FindProjectActivity.this,
                                "无更多数据",Toast.LENGTH_SHORT).show();
                        return ;
                    }

                    lists.addAll(lists2);
                    findProjectAdapter.notifyDataSetChanged();
                    setListViewHeight(pullableListView,findProjectAdapter.childHeight);
                }
                loadingMore.dismiss();
            }

            @Override
            public void onError(byte[] data) {
                // Errors go through the same count, so a failed older search only lowers it.
                if(pendingSearches>0 && --pendingSearches>0){
                    return;
                }
                if(isRefresh2){
                    isRefresh2 = false;
                    pullToRefreshLayout.refreshFinish(1);
                }else {
                    // Same page rollback as in plain mode, applied to the search page.
                    page2 = Math.max(0, page2 - 1);
                    pullToRefreshLayout.loadmoreFinish(1);
                }
                loadingMore.dismiss();
            }
        });
        httpUtil.setNextPageForProjectListenner3(new HttpUtil.NextPageForProjectListenner3() {
            @Override
            public void onChange(byte[] data) {
                // Filter-mode replies are handled like the plain list, but with page3 and
                // isRefresh3.
                if(isRefresh3){
                    isRefresh3 = false;
                    pullToRefreshLayout.refreshFinish(0);
                    lists.clear();
                    findProjectAdapter.notifyDataSetChanged();

                    List<FindProjectBean> lists2 =findProjectResolveJson.resolve(data);
                    if(lists2==null){
                        loadingMore.dismiss();
                        Toast.makeText(FindProjectActivity.this,
                                "无更多数据",Toast.LENGTH_SHORT).show();
                        return ;
                    }
                    lists.addAll(lists2);
                    findProjectAdapter.notifyDataSetChanged();

                    setListViewHeight(pullableListView,findProjectAdapter.childHeight);
                }else {
                    pullToRefreshLayout.loadmoreFinish(0);

                    List<FindProjectBean> lists2 =findProjectResolveJson.resolve(data);
                    if(lists2==null){
                        loadingMore.dismiss();
                        Toast.makeText(FindProjectActivity.this,
                                "无更多数据",Toast.LENGTH_SHORT).show();
                        return ;
                    }

                    lists.addAll(lists2);
                    findProjectAdapter.notifyDataSetChanged();
                    setListViewHeight(pullableListView,findProjectAdapter.childHeight);
                }
                loadingMore.dismiss();
            }

            @Override
            public void onError(byte[] data) {
                if(isRefresh3){
                    isRefresh3 = false;
                    pullToRefreshLayout.refreshFinish(1);
                }else {
                    // Steps back the filter page after a failed load-more.
                    page3 = Math.max(0, page3 - 1);
                    pullToRefreshLayout.loadmoreFinish(1);
                }
                loadingMore.dismiss();
            }
        });
    }

    private PullToRefreshLayout.OnRefreshListener onRefreshListener =new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Filter mode takes priority over search mode; with both flags off the plain list is
            // used.
            if(isActivityResult ){
                page3 = 1;
                isRefresh3 = true;
                httpUtil.getNextPageForProject(page3,
                        industry,
                        money,address);
            }else if(isFind){
                page2 =1;
                isRefresh2 = true;
                httpUtil.getNextPageForProject(page2,autoCompleteTextView.getText().toString());
            }else{
                page =1;
                isRefresh = true;
                httpUtil.getNextPageForProject(page);
            }
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Each counter is advanced before its request, which is why the error handlers step it
            // back.
            if(isActivityResult){
                page3++;
                httpUtil.getNextPageForProject(page3,
                        industry,
                        money,address);
            }else if(isFind){
                page2++;
                httpUtil.getNextPageForProject(page2,autoCompleteTextView.getText().toString());
            }else{
                page++;
                httpUtil.getNextPageForProject(page);
            }
        }
    };

    /**
     * afterTextChanged sets isFind and clears isActivityResult, while a filter result or the
     * industry extra does the reverse, so the two flags are never true together.
     */
    private boolean isFind = false;
    private int pendingSearches = 0;          //尚未返回的搜索请求数
    private boolean isActivityResult = false;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Every edit, including clearing the field, starts a new search from page 1 with the
            // current text.
            isFind = true;
            isActivityResult =false;
            page2 =1;
            // Raised before the request so the search listener can tell which reply answers the
            // latest edit.
            pendingSearches++;
            lists.clear();
            // This is the same adapter instance that initView attached.
            FindProjectAdapter findProjectAdapter2= (FindProjectAdapter) pullableListView.getAdapter();
            findProjectAdapter2.notifyDataSetChanged();

            // isRefresh2 is not set, so the reply takes the load-more branch and appends to the
            // list just cleared. Replies to older searches still in flight are dropped.
            httpUtil.getNextPageForProject(page2,autoCompleteTextView.getText().toString());
        }
    };


    private AdapterView.OnItemClickListener pullableListViewClickListener =new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // When CheckingToken.checking returns false, the tap opens nothing.
            if(!CheckingToken.checking(FindProjectActivity.this)){
                return;
            }

            FindProjectBean bean = (FindProjectBean) findProjectAdapter.getItem(i);

            Intent intent = new Intent(FindProjectActivity.this,
                    ProjectDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("PROJECT_ID",
                    bean.getProjectId());

            intent.putExtras(bundle);
            startActivity(intent);
        }
    };

    @Override
    public void onClick(View view) {
        Intent intentScreen;
        switch (view.getId()){
            case R.id.screen:
                intentScreen = new Intent(this,ScreenActivity.class);
                // The chosen filters come back in onActivityResult.
                startActivityForResult(intentScreen,SCREEN_REQUEST_CODE);
                break;
            case R.id.acbar_back_rl:
                finish();
                break;
        }
    }

    /**
     * Sizes the list view to the row count times childHeightL plus one divider between each pair
     * of rows. Example: 4 rows of 100 with a divider of 2 give 400 + 6 = 406, and 10 rows give
     * 1018. With no rows the divider term is negative (-2 in this example), and the minimum below
     * applies.
     */
    private void setListViewHeight(ListView listView,int childHeightL) {
        // 获取ListView对应的Adapter
        Adapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return ;
        }

        int totalHeightListView = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeightListView += childHeightL; // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeightListView
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        // Six rows is the minimum height, so the 406 of a four-row list becomes 600 and an empty
        // list also takes 600.
        if(params.height<childHeightL*6){
            params.height = childHeightL*6;
        }
        listView.setLayoutParams(params);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a reply to the ScreenActivity request that also carries result code 1 and data is
        // handled; anything else just reaches super.
        if(requestCode==SCREEN_REQUEST_CODE
                && resultCode == SCREEN_REQUEST_CODE
                && data!=null){
            Bundle bundle= data.getExtras();

            if(bundle !=null) {
                industry = bundle.getString("industry");
                money = bundle.getString("money");         //融资金额
                address = bundle.getString("address");           //融资地区

                // The single & evaluates all three checks; a reply with none of the three values
                // keeps the current mode and list and returns before the super call.
                if(industry ==null & money ==null & address ==null){  //未筛选
                    Toast.makeText(this,"未筛选",Toast.LENGTH_SHORT).show();
                    return;
                }else{                    //已筛选
                    // Any one value is enough to switch to filter mode; values that were not
                    // chosen are sent as null.
                    isActivityResult = true;
                    isFind =false;
                    page3 =1;
                    lists.clear();
                    findProjectAdapter.notifyDataSetChanged();
                    // isRefresh3 is not set here, so the reply takes the load-more branch and
                    // fills the list cleared just above.
                    httpUtil.getNextPageForProject(page3,
                            industry,
                            money,address);
                    loadingMore.show();
                }

            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


}
