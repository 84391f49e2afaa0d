/*
 * Shows a paged, pull-to-refresh list of the governments the current user follows. It uses the
 * same request-and-merge cycle as the fund list, but posts to HttpUtil.ATTENTION_GOVERMENT and
 * parses with AGResolveJson. An initial request runs when the view is built, and pull-down or
 * pull-up gestures send further posts. The page, isRefresh and isLoadMore fields are set by the
 * listener and read and reset by the response callback.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments.govermentf;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullToRefreshLayout;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullableListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

/**
 * 关注的政府
 */
public class AttentionGovermentFragment extends Fragment {
    private static final String LOG_TAG = "sssAP";
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();
    //刷新控件
    private PullToRefreshLayout pull_to_refresh_layout;
    //ListView 控件
    private PullableListView pullable_listView;
    //适配器
    private AttentionGovermentAdapter adapter;
    //数据源
    private List<AttentionGovermentBean> list;
    //网络请求参数
    private int page = 1;
    //是否是加载更多
    private boolean isLoadMore = false;
    //是否是刷新
    private boolean isRefresh = false;
    //解析
    private AGResolveJson resolveJson;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout as the fund list, so the view ids below must stay in it.
        View view = inflater.inflate(R.layout.fragment_attention_personage, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        pull_to_refresh_layout = (PullToRefreshLayout) view.findViewById(R.id.pull_to_refresh_layout);
        pullable_listView = (PullableListView) view.findViewById(R.id.pullable_listView);
        //网络获取数据
        post(userManager.getToken(), page + "", userManager.getUserid() + "");
        //设置刷新监听器
        pull_to_refresh_layout.setOnRefreshListener(onRefreshListener);
        //设置适配器
        list = new ArrayList<>();
        // This adapter takes the context first and the list second, and it keeps the list the
        // callback mutates in place.
        adapter = new AttentionGovermentAdapter(getActivity(), list);
        pullable_listView.setAdapter(adapter);
    }

    /**
     * 网络
     */
    private void post(String token, String page, String userId) {
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("page", page);
        params.put("userId", userId);
        // The handler reads the fields when the response arrives, not when the request is sent, so
        // later gestures can change the flags it sees.
        httpUtil.getClient().post(HttpUtil.ATTENTION_GOVERMENT, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Created on first use and shared by every later response.
                if (resolveJson == null) {
                    resolveJson = new AGResolveJson();
                }
                List<AttentionGovermentBean> tempList = resolveJson.resolve(bytes);

                // Null from the parser (result not "1" or unparseable body) is handled the same as
                // an empty page.
                if (tempList != null && tempList.size() != 0) {
                    if (isRefresh) {
                        isRefresh = false;
                        //停止刷新
                        pull_to_refresh_layout.refreshFinish(0);
                        // The field is named explicitly because the post parameter named page
                        // hides it.
                        AttentionGovermentFragment.this.page = 1;
                        // The previous rows are dropped only once replacement data is in hand.
                        list.clear();
                        pull_to_refresh_layout.loadmoreFinish(0);
                    }
                    list.addAll(tempList);
                    adapter.notifyDataSetChanged();
                    //停止加载
                    isLoadMore = false;
                    pull_to_refresh_layout.loadmoreFinish(0);
                } else {
                    // An empty refresh still clears the list so the screen matches the server.
                    if (isRefresh) {
                        isRefresh = false;
                        //停止刷新
                        pull_to_refresh_layout.refreshFinish(0);
                        AttentionGovermentFragment.this.page = 1;
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    pull_to_refresh_layout.loadmoreFinish(0);//全部加载完毕
                    // The message is shown only for an exhausted load-more, and only while the
                    // fragment is still attached to an activity.
                    if (isLoadMore && getActivity() != null) {
                        Toast.makeText(getActivity(), "暂无更多关注", Toast.LENGTH_SHORT).show();
                    }
                    isLoadMore = false;
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                if (isLoadMore) {
                    // Undoes the increment from onLoadMore. For example, a failed request for page
                    // 3 leaves page at 2, so page 3 is requested again next time.
                    AttentionGovermentFragment.this.page--;
                }
                isLoadMore = false;
                isRefresh = false;
                // Both the refresh and the load-more indicators are closed with 1, since the
                // handler does not record which one was active.
                pull_to_refresh_layout.refreshFinish(1);
                pull_to_refresh_layout.loadmoreFinish(1);
            }
        });
    }

    /**
     * 自定义的刷新监听器，实现下拉刷新和加载更多
     */
    private PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // The literal "1" is sent without touching page, and the callback resets the field
            // only on success.
            isRefresh = true;
            post(userManager.getToken(), "1", userManager.getUserid() + "");
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            isLoadMore = true;
            // Pre-increment, so from page 1 the request carries "2".
            ++page;
            post(userManager.getToken(), page + "", userManager.getUserid() + "");
        }
    };
}
