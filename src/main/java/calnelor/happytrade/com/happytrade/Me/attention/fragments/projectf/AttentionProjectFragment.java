/*
 * Shows the user's followed projects in a pull-to-refresh list, paged from a server. Each request
 * posts the token, page and user id. onSuccess parses the bytes with a lazily created
 * APResolveJson and appends to the shared list the adapter shows. The flags isRefresh and
 * isLoadMore record which gesture started the request, so the single response handler knows
 * whether to clear the list, reset page, and show a toast. The page field moves forward before a
 * load-more request and back when that request fails.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments.projectf;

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

/*
    关注项目
 */

public class AttentionProjectFragment extends Fragment {

    private PullToRefreshLayout pull_to_refresh_layout;
    private PullableListView pullable_listView;

    private AttentionProjectAdapter adapter;
    private APResolveJson resolveJson;

    private List<AttentionProjectBean> list;

    private HttpUtil httpUtil = HttpUtil.getInstance();

    private UserManager userManager = UserManager.getInstance();

    /**
     * Number of the last page requested; starts at 1 for the first load.
     */
    private int page = 1;

    private final static String LOG_TAG = "sssAPF";

    private boolean isLoadMore = false;
    private boolean isRefresh = false;

    /**
     * Refresh always asks for page "1" without touching the page field; page is reset to 1 only
     * when the refresh response succeeds.
     */
    private PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            isRefresh = true;
            post(userManager.getToken(), "1", "" + userManager.getUserid());
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            isLoadMore = true;
            // Incremented before the request so the next page is asked for: 1 becomes 2 and "2" is
            // posted; onFailure undoes this.
            page++;
            post(userManager.getToken(), "" + page, "" + userManager.getUserid());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_attention_personage,
        container,false);

        initView(rootView);

        return rootView;
    }

    private void initView(View view) {
        pull_to_refresh_layout = (PullToRefreshLayout) view.findViewById(R.id.pull_to_refresh_layout);
        pullable_listView = (PullableListView) view.findViewById(R.id.pullable_listView);

        // The response handler runs later, after the list and adapter created below exist, and
        // onSuccess relies on them.
        post(userManager.getToken(),""+page,""+userManager.getUserid());

        pull_to_refresh_layout.setOnRefreshListener(onRefreshListener);

        list = new ArrayList<>();
        // The adapter holds this same list, so clearing or appending to it and then calling
        // notifyDataSetChanged updates the rows.
        adapter = new AttentionProjectAdapter(getActivity(),list);
        pullable_listView.setAdapter(adapter);
    }

    private void post(String token, String page, String userId){

        RequestParams params = new RequestParams();

        params.put("token",token);
        params.put("page",page);
        params.put("userId",userId);

        httpUtil.getClient().post(HttpUtil.ATTENTION_PROJECT,
                params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {

                        // Created once on the first success and reused for later responses.
                        if(resolveJson == null){

                            resolveJson = new APResolveJson();
                        }

                        List<AttentionProjectBean> tempList = resolveJson.resolve(bytes);

                        // Null and empty results from the parser are handled alike as no data.
                        if(tempList != null && tempList.size() != 0){

                            //刷新的时候清空数据
                            if(isRefresh){
                                // A successful refresh replaces the contents. After pages 1 to 3
                                // were loaded, page goes back to 1 and the list holds only the new
                                // first page, so the next load more asks for page 2.
                                isRefresh = false;
                                pull_to_refresh_layout.refreshFinish(0);
                                AttentionProjectFragment.this.page = 1;
                                list.clear();

                                pull_to_refresh_layout.loadmoreFinish(0);
                            }

                            list.addAll(tempList);
                            adapter.notifyDataSetChanged();

                            isLoadMore = false;

                            //有数据的时候关闭加载更多
                            pull_to_refresh_layout.loadmoreFinish(0);
                        }else {
                            //加载更多的时候没数据就缩回去，加载不到更多的时候不刷新
                            if(isRefresh){
                                // A refresh that brings nothing empties the list and redraws it,
                                // so old entries do not stay after the server returns none.
                                isRefresh = false;
                                pull_to_refresh_layout.refreshFinish(0);
                                AttentionProjectFragment.this.page = 1;
                                list.clear();
                                adapter.notifyDataSetChanged();
                            }
                            pull_to_refresh_layout.loadmoreFinish(0);

                            // The toast needs an attached activity for its context, so it is
                            // skipped once the fragment is detached.
                            if(isLoadMore && getActivity() != null){
                                Toast.makeText(getActivity(),"暂无更多关注",Toast.LENGTH_SHORT).show();
                            }
                            isLoadMore = false;
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {

                        // Only a failed load more rolls page back, since a refresh never changed
                        // it.
                        if(isLoadMore){
                            AttentionProjectFragment.this.page--;
                        }
                        isLoadMore = false;
                        isRefresh = false;
                        // Both indicators are ended with 1 on failure, against 0 on the success
                        // paths.
                        pull_to_refresh_layout.refreshFinish(1);
                        pull_to_refresh_layout.loadmoreFinish(1);
                    }
                });

    }
}
