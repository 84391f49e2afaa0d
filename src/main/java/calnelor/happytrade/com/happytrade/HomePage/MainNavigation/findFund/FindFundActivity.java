/*
 * Shows a paged list of funds that can be filled in three ways: the plain list, a keyword search
 * typed into the search box, and a filter chosen on ScreenActivity. Every request goes through the
 * shared HttpUtil instance. Every reply comes back through the one listener set in initView, which
 * parses it with FindFundResolveJson and appends the rows to lists, the same list FindFundAdapter
 * shows. The flags isActivityResult and isWatcher choose which of three page counters and which
 * request form refresh and load-more use. isRefresh marks that the next reply replaces the rows
 * instead of adding to them, and tapping a row opens FundDetailsActivity for that fund.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund.fundDetails.FundDetailsActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.doalog.LoadingMore;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullToRefreshLayout;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullableListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.CheckingToken;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class FindFundActivity extends Activity implements View.OnClickListener {

    private static final String LOG_TAG = FindFundActivity.class.getName(); // 日志标记
    // 下拉刷新注解
    private PullToRefreshLayout p_layout;
    private PullableListView p_list_view;
    private LoadingMore loadingMore;
    /**
     * Request code for the filter screen; onActivityResult only handles results that carry it.
     */
    public static final int REQUEST_CODE = 1;
    // 数据链表
    private List<FindFundBean> lists;  // 资金列表数据
    // 标题栏
    private RelativeLayout acbar_back_rl;
    private TextView screen;
    // 搜索框
    private AutoCompleteTextView auto_complete_text_view;
    // 适配器
    private FindFundAdapter findFundAdapter;
    // 网络访问工具
    private HttpUtil httpUtil = HttpUtil.getInstance();
    // 请求服务器端的页数
    private int page = 1;
    // 当携带参数 且处于刷新或上拉加载时  需要的页数
    private int page1 = 1;
    // 当查询时  需要的页数
    private int page2 = 1;

    // 判断是请求的服务器数据返回来的时候 调用的方法是哪一个，true 为屏幕筛选传递过来的数据，false则表是刷新或上拉加载而请求的数据
    private boolean isActivityResult = false;
    // true 代表是 搜索返回的结果  false 代表不是搜索结果 而是下拉刷新or筛选后的结果
    private boolean isWatcher = false ;
    // 尚未返回的搜索请求数
    private int pendingSearches = 0;
    // 下拉刷新的标识符
    private boolean isRefresh = false;

    // UI 刷新监听器  包括上拉加载 和 下啦 刷新
    private PullToRefreshLayout.OnRefreshListener onRefreshListener =
            new PullToRefreshLayout.OnRefreshListener() {
                // Pull-down restarts whichever mode is active at page 1 and leaves its counter on
                // 2, so the next load-more asks for page 2. isRefresh is set before the request so
                // the reply handler empties the rows before it appends the new first page.
                @Override
                public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                    isRefresh = true;

                    // The two mode flags are never both true, because each place that sets one of
                    // them clears the other; with neither set, the plain list is paged.
                    if (isActivityResult) {
                        page1 = 1;
                        httpUtil.getFindFund("" + page1, money, property);

                        page1 ++;

                    }else if (isWatcher) {
                        page2 = 1;
                        httpUtil.getFindFund("" + page2, title);

                        page2 ++;

                    }else {
                        page = 1;
                        // 下拉刷新还是返回第一页的数据
                        httpUtil.getFindFund("" + page);

                        // 当刷新完成后 应该把下一页 的页数添加进去
                        page ++;

                    }

                }

                // Load-more sends the current counter and then advances it. For example, after the
                // first load page is 2, so this asks for page 2 and leaves 3. If that request
                // fails, error() steps the counter back so the same page is asked for again.
                @Override
                public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                    // 加载更多
                    if (isActivityResult) {
                        httpUtil.getFindFund("" + page1, money, property);

                        page1 ++;

                    }else if (isWatcher) {
                        httpUtil.getFindFund("" + page2, title);

                        page2 ++;

                    }else {
                        httpUtil.getFindFund("" + page);
                        page ++;

                    }

                }
            };
    /**
     * Filter values read from ScreenActivity's result; either may be null if the bundle lacks it,
     * and both are sent again with every page while filter mode is active.
     */
    private String property;
    private String money;

    // 文字改变监听器
    private TextWatcher watcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            ;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            ;
        }

        // Each edit starts a fresh search: it switches to search mode, empties the rows at once
        // and sends page 1 for the current text. pendingSearches counts the replies still due, so
        // when several keystrokes overlap, only the reply that brings the count back to zero is
        // shown.
        @Override
        public void afterTextChanged(Editable editable) {
            page2 = 1;
            isWatcher = true;
            isActivityResult = false;
            pendingSearches++;
            lists.clear();
            findFundAdapter.notifyDataSetChanged();
            title = auto_complete_text_view.getText().toString();
            httpUtil.getFindFund("" + page2, title);
            page2 ++;


        }
    };
    /**
     * Last search text; refresh and load-more in search mode send it again.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ExitApplication.getInstance().addActivity(this);

        setContentView(R.layout.activity_find_fund);
        // initView must run after setContentView, because it looks up its views in that layout.
        initView(); // 初始化UI
    }

    private void initView() {
        // 搜索框
        auto_complete_text_view = (AutoCompleteTextView)
                findViewById(R.id.auto_complete_text_view);
        // The watcher uses lists and findFundAdapter, which are created further down, so no text
        // change may reach it before initView has finished.
        auto_complete_text_view.addTextChangedListener(watcher1);

        loadingMore = new LoadingMore(this);

        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        screen = (TextView) findViewById(R.id.screen);
        acbar_back_rl.setOnClickListener(this);
        screen.setOnClickListener(this);
        p_list_view = (PullableListView) findViewById(R.id.p_list_view);

        // 添加监听器
        p_layout = (PullToRefreshLayout) findViewById(R.id.p_layout);
        p_layout.setOnRefreshListener(onRefreshListener);

        // 添加适配器
        lists = new ArrayList<>();
        // The adapter holds this same list object, so rows change only by mutating lists and then
        // calling notifyDataSetChanged; assigning a new list to the field would leave the adapter
        // showing the old one.
        findFundAdapter = new FindFundAdapter(lists);
        p_list_view.setAdapter(findFundAdapter);

        // 详情的监听器
        p_list_view.setOnItemClickListener(onItemClickListenerDetails);


        // 网络监听事件
        httpUtil.setOnFindFundJsonChangeListenner(new HttpUtil.OnFindFundJsonChangeListenner() {
            @Override
            public void onChange(byte[] bytes) {
                // While any searches are counted, each reply uses up one of them, and only the
                // reply that brings the count to zero goes on; with none counted, every reply goes
                // on. Example: three fast keystrokes make the count 3, the first two replies drop
                // it to 2 and 1 and are ignored, and the third brings it to 0 and is shown.
                if (pendingSearches > 0 && --pendingSearches > 0) {
                    // A newer search is still in flight, so this older reply is dropped.
                    return;
                }
                // 执行完成之后 1 此时可刷新数据    2 清空链表  3 取消刷新或加载

                // 如果是下拉刷新 先清空链表
                if (isRefresh) {
                    lists.clear();
                    findFundAdapter.notifyDataSetChanged();
                    isRefresh = false;

                    // 刷新完成
                    p_layout.refreshFinish(0);
                }

                // 完成加载更多
                p_layout.loadmoreFinish(0);

                loadingMore.dismiss(); // 关闭加载画面

                /* json 转为 List 集合    作为适配器的数据*/
                FindFundResolveJson findFundResolveJson = new FindFundResolveJson(new String(bytes));
                // This local lists hides the field, which is reached below through
                // FindFundActivity.this.lists. resolve returns null when the reply's result is not
                // 1 or the JSON fails to parse, and that case shows the same no-more-data toast as
                // an empty page.
                List<FindFundBean> lists = findFundResolveJson.resolve();

                // 根据链表是否有数据来吐司提示
                if (lists != null && lists.size() != 0) {
                    // 将数据加载
                    FindFundActivity.this.lists.addAll(lists);

                    // 通知更新UI
                    findFundAdapter.notifyDataSetChanged();

                    // 根据listView的子项总值 动态的设置listView 的高度
                    setListViewHeight(p_list_view, findFundAdapter.childHeight);
                }else {
                    Toast.makeText(FindFundActivity.this, "无更多数据", Toast.LENGTH_SHORT).show();
                }



            }

            // On failure during a refresh the rows are still emptied and the flag is reset. The
            // refresh, load-more and the loading dialog are closed here.
            @Override
            public void error(byte[] bytes) {
                // Uses the same pending-search gate as onChange, so a failed older search does not
                // step back the page counter of a newer one.
                if (pendingSearches > 0 && --pendingSearches > 0) {
                    return;
                }
                // 如果是下拉刷新 先清空链表
                if (isRefresh) {
                    lists.clear();
                    findFundAdapter.notifyDataSetChanged();
                    isRefresh = false;
                    p_layout.refreshFinish(1);
                }

                // The page asked for did not arrive, so it is asked for again next time.
                if (isActivityResult) {
                    // Each counter was advanced when its request went out, so stepping it back by
                    // one makes the next load-more ask for the lost page, and max keeps it at
                    // least 1. Example: sending page 3 leaves page1 at 4, and a failure sets it
                    // back to 3.
                    page1 = Math.max(1, page1 - 1);
                } else if (isWatcher) {
                    page2 = Math.max(1, page2 - 1);
                } else {
                    page = Math.max(1, page - 1);
                }

                // 完成加载更多
                p_layout.loadmoreFinish(0);
                loadingMore.dismiss(); // 关闭加载画面
            }
        });

        // The first load uses the plain list mode because neither mode flag is set yet; page
        // becomes 2 right after it.
        httpUtil.getFindFund("" + page);   // 初始化 请求网络数据

        // 页数加一
        page ++;

        // The dialog is shown after the request is sent and is closed by either onChange or error.
        loadingMore.show(); // 打开加载等待画面
    }

    @Override
    public void onClick(View view) {
        // The filter button opens ScreenActivity for a result handled in onActivityResult; the
        // back area closes this screen.
        switch (view.getId()) {
            case R.id.screen:
                Intent intentScreen = new Intent(FindFundActivity.this, ScreenActivity.class);
                startActivityForResult(intentScreen, REQUEST_CODE);
                break;
            case R.id.acbar_back_rl:
                finish();
                break;
        }
    }

    /**
     * Handles only a result with REQUEST_CODE and a resultCode of exactly 1. It switches to filter
     * mode, clears the rows and requests page 1 with the chosen money and property, leaving page1
     * at 2.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 处理 筛选界面传递过来的数据

        if (requestCode == REQUEST_CODE && resultCode == 1) {
            // 能够确定就是筛选界面传递过来的数据   继续来判断包是否为空
            if (data != null) {
                Bundle bundle = data.getExtras();

                if (bundle != null) {
                    property = bundle.getString("property", null);
                    money = bundle.getString("money", null);

                    isActivityResult = true;   // true 代表是 筛选界面传递过来的
                    isWatcher = false; // 需要将此标识符置为 false

                    lists.clear();    // 清空数据 避免重复添加
                    findFundAdapter.notifyDataSetChanged();

                    page1 = 1;

                    httpUtil.getFindFund("" + page1, money, property);
                    page1 ++;
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 按适配器元素的个数逐项累加 childHeight，再加上分割线高度，
     * 然后把总的高度设置给listView的LayoutParams对象（最少为6个子项的高度），最后给listView设置此LayoutParams
     */
    private void setListViewHeight(ListView listView, int childHeight) {
        Adapter adapter = listView.getAdapter();
        if (adapter != null) {
            int totalHeight = 0;
            for (int i = 0; i < adapter.getCount(); i++) {
                View listItem = adapter.getView(i, null, listView);
                listItem.measure(0, 0);
                // Every row counts as childHeight, the fixed height FindFundAdapter forces on each
                // row, rather than its measured size.
                totalHeight += childHeight;    // 这里 获取到 单项的childHeight
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Example: 4 rows of 300 with a divider of 2 give 1200 + 2 × 3 = 1206, which is below
            // 6 × 300 = 1800, so the height becomes 1800. With no rows the sum is 0 minus one
            // divider, and the minimum replaces that as well.
            params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));

            if (params.height < childHeight * 6) {
                params.height = childHeight * 6;
            }

            listView.setLayoutParams(params);
        }
    }
    /*  详情监听 */
    private AdapterView.OnItemClickListener onItemClickListenerDetails =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    // The detail screen opens only when CheckingToken.checking returns true.
                    // Position i indexes lists directly, which matches the adapter because both
                    // use the same list, and the int fundsId is sent as a string under PROJECT_ID.
                    if (CheckingToken.checking(FindFundActivity.this)) {
                        // 首先 获取点击位置所对应的 资金项目对象 再从里面取出 对应项目的ID

                        FindFundBean findFundBean = lists.get(i);
                        Intent intent = new Intent(FindFundActivity.this, FundDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("PROJECT_ID", findFundBean.getFundsId() + "");
                        intent.putExtras(bundle);
                        FindFundActivity.this.startActivity(intent);
                    }
                }
            };
}
