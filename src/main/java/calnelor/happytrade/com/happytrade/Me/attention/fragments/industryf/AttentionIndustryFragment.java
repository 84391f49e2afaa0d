/*
 * Shows the current user's followed company users in a pull-to-refresh list, paging them from the
 * server. The first page is requested on creation; pull-down asks for page 1 again and pull-up for
 * the next page. Every request goes through post, whose reply handler uses the isRefresh and
 * isLoadMore flags to decide whether to replace or append rows in the one list the adapter shows.
 * Those flags and the page counter are shared between the listener and the reply callbacks, so a
 * gesture sets its flag before posting.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments.industryf;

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

public class AttentionIndustryFragment extends Fragment {

    private AttentionIndustryAdapter adapter;
    private List<AttentionIndustryBean> list;
    private PullableListView pullable_listView;
    private PullToRefreshLayout pull_to_refresh_layout;
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();
    /**
     * Pages start at 1. Refresh resets to 1 once its reply comes in, and load-more increments
     * before posting.
     */
    private int page = 1;
    private static final String LOG_TAG = "sssAP";
    /**
     * Created on the first reply and reused for later ones.
     */
    private AIResolveJson resolveJson;
    /**
     * These flags record which gesture the pending reply belongs to; both false means the initial
     * load, whose rows are simply appended.
     */
    private boolean isLoadMore = false;
    private boolean isRefresh = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attention_personage, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        pull_to_refresh_layout = (PullToRefreshLayout) view.findViewById(R.id.pull_to_refresh_layout);
        pullable_listView = (PullableListView) view.findViewById(R.id.pullable_listView);
        // The reply comes back through the main thread's message loop, so the handler runs only
        // after initView returns and the list and adapter created below exist.
        post(userManager.getToken(), page + "", "" + userManager.getUserid());
        pull_to_refresh_layout.setOnRefreshListener(onRefreshListener);
        list = new ArrayList<>();
        adapter = new AttentionIndustryAdapter(getActivity(), list);
        pullable_listView.setAdapter(adapter);
    }


    private PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            isRefresh = true;
            // Sends "1" directly and leaves page untouched until a successful reply resets it; if
            // the refresh fails, page keeps its old value.
            post(userManager.getToken(), "1", userManager.getUserid() + "");
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            isLoadMore = true;
            // page is incremented before the request, and rolled back if the load-more fails.
            page++;
            // Example: after the first load page is 1; a pull-up makes it 2 and asks for page 2; a
            // failure puts it back to 1, while an empty reply leaves it at 2, so the next pull-up
            // asks for page 3.
            post(userManager.getToken(), page + "", userManager.getUserid() + "");
        }
    };


    /**
     * Sends token, page and userId as form parameters to the ATTENTION_INDUSTRY address, with page
     * and userId passed as strings.
     */
    private void post(String token, String page, String userId) {
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("page", page);
        params.put("userId", userId);
        httpUtil.getClient().post(HttpUtil.ATTENTION_INDUSTRY, params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if (resolveJson == null)
                            resolveJson = new AIResolveJson();
                        List<AttentionIndustryBean> temp = resolveJson.resolve(responseBody);
                        // Null (result not "1" or unparsable body) and an empty list (empty record
                        // array) are both treated as no more data.
                        if (temp == null || temp.size() == 0) {
                            //没有更多
                            if (isRefresh) {
                                isRefresh = false;
                                pull_to_refresh_layout.refreshFinish(0);
                                AttentionIndustryFragment.this.page = 1;
                                list.clear();
                                adapter.notifyDataSetChanged();
                            }
                            // loadmoreFinish runs even when no load-more was pending; the toast
                            // shows only for a pull-up and only while getActivity is non-null,
                            // that is, while the fragment is attached.
                            pull_to_refresh_layout.loadmoreFinish(0);
                            if (isLoadMore && getActivity() != null)
                                Toast.makeText(getActivity(), "暂无更多关注", Toast.LENGTH_SHORT).show();
                            isLoadMore = false;
                        } else {
                            // On a refresh the old rows are cleared before the new page is added,
                            // so the list ends up holding only page 1.
                            if (isRefresh) {
                                isRefresh = false;
                                pull_to_refresh_layout.refreshFinish(0);
                                AttentionIndustryFragment.this.page = 1;
                                list.clear();
                                pull_to_refresh_layout.loadmoreFinish(0);
                            }
                            // For the initial load and a load-more, new rows go after the existing
                            // ones.
                            list.addAll(temp);
                            adapter.notifyDataSetChanged();
                            isLoadMore = false;
                            pull_to_refresh_layout.loadmoreFinish(0);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // Only a load-more rolls page back; both flags are cleared and both finish
                        // calls get 1 instead of the 0 used on success, whichever gesture was
                        // pending.
                        if (isLoadMore)
                            AttentionIndustryFragment.this.page--;
                        isLoadMore = false;
                        isRefresh = false;
                        pull_to_refresh_layout.refreshFinish(1);
                        pull_to_refresh_layout.loadmoreFinish(1);
                    }
                });
    }
}
