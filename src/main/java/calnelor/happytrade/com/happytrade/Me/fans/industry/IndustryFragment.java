/*
 * Lists, with pull-to-refresh and load-more, the industry accounts returned by one server
 * endpoint, and opens a detail screen when a row is tapped. Each request goes through post, which
 * sends the token, user id and page number. Its callback hands the bytes to the parser and then
 * updates the shared list and adapter. Two flags, isRefresh and isLoadMore, record which gesture
 * started the request so that the callback can finish the right indicator and either replace or
 * append rows. The page field tracks how far load-more has gone.
 */
package calnelor.happytrade.com.happytrade.Me.fans.industry;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.enterprise.EnterpriseActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullToRefreshLayout;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullableListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class IndustryFragment extends Fragment {

    private static final String LOG_TAG = "sssIndustryFragment";

    private PullToRefreshLayout p_layout ;
    private PullableListView p_list_view ;

    private AsyncHttpClient client ;
    /**
     * Next page number used by load-more; starts at 1, goes back to 1 after a refresh returns, and
     * is stepped back after a failed load-more.
     */
    private int page = 1 ;

    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();

    private List<IndustryBean> list;
    private IndustryAdapter industryAdapter;
    private IndustryResolveJson industryResolveJson;

    /**
     * Set by the gesture handlers and cleared in the response callback. When both are false, the
     * response is the first load.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_industry, container, false);

        initView(view);

        return view;
    }

    private void initView(View view) {

        p_layout = (PullToRefreshLayout) view.findViewById(R.id.p_layout);
        p_list_view = (PullableListView) view.findViewById(R.id.p_list_view);

        // The first request asks for page 1 with neither flag set, so its response takes the plain
        // branches: load-more indicator finished, rows appended. The list and adapter are created
        // right after the request is sent, before the callback can use them.
        post(page);
        list = new ArrayList<>();
        industryAdapter = new IndustryAdapter(list,getContext());
        p_list_view.setAdapter(industryAdapter);

        p_layout.setOnRefreshListener(onRefreshListener);
        p_list_view.setOnItemClickListener(onItemClickListener);
    }

    private PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Refresh always asks for page 1 but leaves the page field alone; the field is reset
            // only when the response arrives.
            isRefresh = true;
            post(1);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            isLoadMore = true;
            // Example: after pages 1 and 2 have loaded, page is 2; pulling up makes it 3 and
            // requests page 3.
            page++;
            post(page);
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Intent intent = new Intent(getActivity(), EnterpriseActivity.class);
            Bundle bundle = new Bundle();
            // The detail screen receives the user type "2" and the clicked row's user id as a
            // string, under the keys spelled exactly as here.
            bundle.putString("INTENT_USER_TYPE", "2");
            bundle.putString("INTEN_USER_ID", "" + list.get(position).getUserId());
            intent.putExtras(bundle);
            getActivity().startActivity(intent);

        }
    };

    private void post(int page) {

        // The shared client is fetched once and reused for every later request.
        if (client == null) {
            client = httpUtil.getClient();
        }

        RequestParams params = new RequestParams();
        params.put("token", userManager.getToken());
        params.put("page", page);
        params.put("userId", userManager.getUserid());
        client.post(HttpUtil.ATTENTION_ME_INDUSTRY, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                // A response that arrives after the fragment is detached is dropped, since the
                // toast and view updates need a context.
                if (getContext() == null) {
                    return;
                }

                if (industryResolveJson == null) {
                    industryResolveJson = new IndustryResolveJson();
                }

                List<IndustryBean> tempList = industryResolveJson.resolve(responseBody);

                // A null result, from a parse error or a result code other than "1", is handled
                // the same as an empty page.
                if (tempList == null || tempList.size() == 0) {
                    //无数据
                    if (isLoadMore) {
                        //加载更多没数据
                        isLoadMore = false;
                        Toast.makeText(getContext(), "无更多数据", Toast.LENGTH_SHORT).show();
                        p_layout.loadmoreFinish(0);
                    } else if (isRefresh) {
                        //刷新没数据
                        isRefresh = false;
                        IndustryFragment.this.page = 1;
                        list.clear();
                        industryAdapter.notifyDataSetChanged();
                        Toast.makeText(getContext(), "无更多数据", Toast.LENGTH_SHORT).show();
                        p_layout.refreshFinish(0);
                    } else {
                        // First load with no data: the indicator is finished and the list stays
                        // empty.
                        p_layout.loadmoreFinish(0);
                    }

                } else {

                    // A refresh response replaces the rows, so the list is cleared before the new
                    // page is appended; otherwise the page is added after the existing rows.
                    if (isRefresh) {
                        isRefresh = false;
                        p_layout.refreshFinish(0);
                        IndustryFragment.this.page = 1;
                        list.clear();
                    } else {
                        p_layout.loadmoreFinish(0);
                        isLoadMore = false;
                    }
                    list.addAll(tempList);
                    industryAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                // Failures pass 1 to the finish calls, where the success paths pass 0.
                if (isRefresh) {
                    isRefresh = false;
                    p_layout.refreshFinish(1);
                } else {
                    p_layout.loadmoreFinish(1);
                    if (isLoadMore) {
                        // Undoes the increment from onLoadMore: if page went from 3 to 4 and the
                        // request failed, page is 3 again, so the next pull asks for page 4 again.
                        IndustryFragment.this.page--;
                    }
                    isLoadMore = false;
                }
            }
        });
    }

}
