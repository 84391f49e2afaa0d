/*
 * Shows a paged list of people fetched from the server and lets the user refresh it, load further
 * pages, or tap a row to open that person's detail screen. post sends the token, page and user id
 * to the ATTENTION_ME_PERSONAGE endpoint. Its callback parses the reply with PersonageResolveJson,
 * then replaces or extends the shared list and notifies the adapter. The isRefresh and isLoadMore
 * flags are set by the pull listener before each request. They tell the callback which finish call
 * to make on the pull layout and whether to reset or roll back the page counter.
 */
package calnelor.happytrade.com.happytrade.Me.fans.personage;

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

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.PersongeActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullToRefreshLayout;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullableListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class PersonageFragment extends Fragment {
    private static final String LOG_TAG = "sssPersonageFragment";
    private PullToRefreshLayout   p_layout;
    private PullableListView   p_list_view;
    private PersonageAdapter personageAdapter;
    /**
     * The adapter shows this same list, so the callbacks clear and append to it in place rather
     * than assigning a new one.
     */
    private List<PersonageBean> list;
    private AsyncHttpClient   client;
    private PersonageResolveJson persongeResolveJson;
    /**
     * The 1-based page number sent with each request. Refresh resets it to 1 once its reply comes
     * in, and load-more adds one before the request goes out.
     */
    private int page = 1;
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();
    /**
     * Both flags stay false for the first load in initView, so its reply is handled as neither a
     * refresh nor a load-more.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    public PersonageFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_personage, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        p_layout = (PullToRefreshLayout) view.findViewById(R.id.p_layout);
        p_list_view = (PullableListView) view.findViewById(R.id.p_list_view);
        // The request is sent before list and adapter exist; loopj delivers the reply through the
        // calling thread's looper, so the handler can only run after this method has finished
        // creating them.
        post(page);
        list = new ArrayList<>();
        personageAdapter = new PersonageAdapter(list, getContext());
        p_list_view.setAdapter(personageAdapter);
        p_layout.setOnRefreshListener(onRefreshListener);
        p_list_view.setOnItemClickListener(onItemClickListener);
    }


    private PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            isRefresh = true;
            // Page 1 is requested while the page field is left alone; the field drops back to 1
            // only when a refresh reply arrives, so a failed refresh keeps the current page count.
            post(1);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            isLoadMore = true;
            // The counter rises before sending and the failure handler subtracts it back, so a
            // failed request for page 3 leaves page at 2.
            page += 1;
            post(page);
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getActivity(), PersongeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_USER_TYPE", "1");
            // The id is converted to a String by concatenation because every extra in this bundle
            // is put as a string.
            bundle.putString("INTEN_USER_ID", ""+list.get(position).getUserId());
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    };

    private void post(int page) {
        // A single client is fetched on first use and reused for every later request.
        if (client == null) {
            client = httpUtil.getClient();
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", userManager.getToken());
        requestParams.put("page", page);
        requestParams.put("userId", userManager.getUserid());
        client.post(HttpUtil.ATTENTION_ME_PERSONAGE, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (persongeResolveJson == null) {
                    persongeResolveJson = new PersonageResolveJson();
                }
                List<PersonageBean> tempList = persongeResolveJson.resolve(responseBody);
                // For a non-empty page, a refresh clears the old rows and resets page to 1 before
                // appending, and any other request appends after the existing rows.
                if (tempList != null && tempList.size() != 0) {
                    if (isRefresh) {
                        isRefresh = false;
                        p_layout.refreshFinish(0);
                        PersonageFragment.this.page = 1;
                        list.clear();
                    }else {
                        p_layout.loadmoreFinish(0);
                        isLoadMore = false;
                    }
                    list.addAll(tempList);
                    personageAdapter.notifyDataSetChanged();
                }else {
                    // An empty or null result from a load-more shows a toast and ends the load,
                    // while a refresh also empties the list so stale rows disappear. The first
                    // load only calls loadmoreFinish. getContext is checked because the fragment
                    // may be detached by the time the reply arrives.
                    if (isLoadMore) {
                        isLoadMore = false;
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "无更多数据", Toast.LENGTH_SHORT).show();
                        }
                        p_layout.loadmoreFinish(0);
                    }else if (isRefresh) {
                        isRefresh = false;
                        PersonageFragment.this.page = 1;
                        list.clear();
                        personageAdapter.notifyDataSetChanged();
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "无更多数据", Toast.LENGTH_SHORT).show();
                        }
                        p_layout.refreshFinish(0);
                    }else {
                        p_layout.loadmoreFinish(0);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Failure passes 1 to the finish calls where success passes 0. A failed refresh
                // keeps the existing rows and page, and a failed load-more undoes its page
                // increment.
                if (isRefresh) {
                    isRefresh = false;
                    p_layout.refreshFinish(1);
                } else {
                    p_layout.loadmoreFinish(1);
                    if (isLoadMore) {
                        PersonageFragment.this.page -= 1;
                    }
                    isLoadMore = false;
                }
            }
        });
    }
}
