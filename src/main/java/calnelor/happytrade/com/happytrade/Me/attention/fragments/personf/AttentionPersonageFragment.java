/*
 * Shows the signed-in user's followed individual accounts in a pull-to-refresh list, one page per
 * request. initView sends the first request, then wires up the refresh listener and the adapter.
 * Each reply to post is parsed with APResolveJson and merged into the list the adapter shares. The
 * flags isRefresh and isLoadMore, plus page, tell the callbacks whether to replace rows, append
 * them or roll back.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments.personf;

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
 * 我的关注------个人用户
 */

public class AttentionPersonageFragment extends Fragment {
    private static final String LOG_TAG = "sssAP";
    private PullToRefreshLayout pull_to_refresh_layout;
    private PullableListView pullable_listView;
    private List<AttentionPersonageBean> list;
    private AttentionPersonageAdapter adapter;
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();
    /**
     * Last page requested: a load-more raises it before sending, a failed load-more lowers it
     * back, and a refresh that succeeds sets it to 1.
     */
    private int page = 1;//页数从1开始
    /**
     * isLoadMore and isRefresh are set by the gesture handlers and cleared on every callback path.
     * The initial load sets neither, so its rows are simply appended.
     */
    private boolean isLoadMore = false;
    private boolean isRefresh = false;
    //解析类
    private APResolveJson resolveJson;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attention_personage, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        pull_to_refresh_layout = (PullToRefreshLayout) view.findViewById(R.id.pull_to_refresh_layout);
        pullable_listView = (PullableListView) view.findViewById(R.id.pullable_listView);
        //最初加载
        post(userManager.getToken(),page+"",userManager.getUserid()+"");
        //上拉与下拉监听
        pull_to_refresh_layout.setOnRefreshListener(onRefreshListener);
        //初始化list
        list = new ArrayList<>();
        // list and adapter are created after the first post is sent. Its reply is handled on the
        // main thread after initView returns, by which time both exist.
        adapter = new AttentionPersonageAdapter(list,getActivity(),getActivity());
        pullable_listView.setAdapter(adapter);
    }

    private void post(String token,String page,String userId){
        // Every value goes as a string; for example, page 3 is sent as "3".
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("page",page);
        params.put("userId",userId);
        httpUtil
                .getClient()
                .post(HttpUtil.ATTENTION_PERSONAGE,params,new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if (resolveJson==null){
                            resolveJson = new APResolveJson();
                        }
                        //解析responseBody
                        List<AttentionPersonageBean> tempList = resolveJson.resolve(responseBody);
                        // A null result (result not "1", or malformed JSON) and an empty page are
                        // both treated as no rows.
                        if (tempList == null || tempList.size() == 0){
                            // A refresh that finds nothing empties the shown list and restarts
                            // paging at 1.
                            if (isRefresh){
                                isRefresh = false;
                                pull_to_refresh_layout.refreshFinish(0);
                                AttentionPersonageFragment.this.page = 1;
                                list.clear();
                                adapter.notifyDataSetChanged();
                            }
                            pull_to_refresh_layout.loadmoreFinish(0);
                            // The toast only follows a load-more, and only while the fragment
                            // still has an activity, since the reply can arrive after it is
                            // detached.
                            if (isLoadMore && getActivity() != null){
                                Toast.makeText(getActivity(),"暂无更多关注",Toast.LENGTH_SHORT).show();
                            }
                            isLoadMore = false;
                            return;
                        }
                        //list不为空
                        if (isRefresh){
                            // A refresh with data replaces the list: it is cleared here and
                            // refilled by the addAll below.
                            isRefresh = false;
                            pull_to_refresh_layout
                                    .refreshFinish(0);
                            AttentionPersonageFragment.this.page = 1;
                            list.clear();
                            pull_to_refresh_layout
                                    .loadmoreFinish(0);
                        }
                        // The first load and each load-more append after the rows already shown.
                        list.addAll(tempList);
                        adapter.notifyDataSetChanged();

                        isLoadMore = false;
                        pull_to_refresh_layout
                                .loadmoreFinish(0);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // A failed load-more undoes its increment, so the next one asks for the
                        // same page: page 3 failing drops page to 2, and the next load-more asks
                        // for 3 again.
                        if (isLoadMore){
                            AttentionPersonageFragment.this.page--;
                        }
                        isLoadMore= false;
                        isRefresh = false;
                        // Both indicators are stopped with 1 on failure, where the success paths
                        // pass 0.
                        pull_to_refresh_layout.refreshFinish(1);
                        pull_to_refresh_layout.loadmoreFinish(1);
                    }
                });
    }

    //上下监听
    private PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            isRefresh = true;
            // Refresh always asks for page 1 without touching page; the success handler resets it.
            post(userManager.getToken(),"1",userManager.getUserid()+"");
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            isLoadMore = true;
            page++;
            post(userManager.getToken(),page+"",userManager.getUserid()+"");
        }
    };
}
