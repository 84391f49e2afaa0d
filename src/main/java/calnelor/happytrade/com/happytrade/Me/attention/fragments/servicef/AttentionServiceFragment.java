/*
 * Lists the services the user follows, page by page, from the server. Each row shows a title and
 * category, and a tap opens the service details by serviceId. Two flags record whether the pending
 * request is a refresh or a load more, and the response handler resets them. page moves forward
 * before a load more and moves back if it fails. A refresh always asks for page 1 and resets page
 * only on success.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments.servicef;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.details.EnterpriseServiceDetailsActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullToRefreshLayout;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullableListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

/**
 * 关注的服务
 */
public class AttentionServiceFragment extends Fragment {
    /**
     * Both are shared instances; the token and user id are read from userManager on each request.
     */
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();
    //刷新控件
    private PullToRefreshLayout pull_to_refresh_layout;
    //数据源：每条服务的标题、分类和id
    private List<Map<String, Object>> list;
    private SimpleAdapter adapter;
    //网络请求参数
    private int page = 1;
    //是否是加载更多
    private boolean isLoadMore = false;
    //是否是刷新
    private boolean isRefresh = false;

    public AttentionServiceFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attention_personage, container, false);
        pull_to_refresh_layout = (PullToRefreshLayout) view.findViewById(R.id.pull_to_refresh_layout);
        PullableListView pullable_listView = (PullableListView) view.findViewById(R.id.pullable_listView);
        list = new ArrayList<>();
        // The adapter reads the same list instance, so rows change only after list is modified and
        // notifyDataSetChanged is called.
        adapter = new SimpleAdapter(getActivity(), list, android.R.layout.simple_list_item_2,
                new String[]{"title", "categoryName"}, new int[]{android.R.id.text1, android.R.id.text2});
        pullable_listView.setAdapter(adapter);
        //点击进入服务详情
        pullable_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getActivity(), EnterpriseServiceDetailsActivity.class);
                // resolve stores serviceId through optInt, so the value is an Integer and the cast
                // holds.
                intent.putExtra("INTENT_BUNDLE_KEY", (Integer) list.get(position).get("serviceId"));
                startActivity(intent);
            }
        });
        pull_to_refresh_layout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Only the flag is set; page keeps its value until the refresh succeeds.
                isRefresh = true;
                post();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                isLoadMore = true;
                // page is raised before the request so post sends the next page, and onFailure
                // lowers it again.
                ++page;
                post();
            }
        });
        // The first load sends page 1 with neither flag set, so results are appended to the empty
        // list.
        post();
        return view;
    }

    private void post() {
        RequestParams params = new RequestParams();
        params.put("token", userManager.getToken());
        // After two load-mores page is 3; a refresh still sends "1", and only on success is page
        // reset to 1.
        params.put("page", isRefresh ? "1" : page + "");
        params.put("userId", userManager.getUserid() + "");
        httpUtil.getClient().post(HttpUtil.ATTENTION_SERVICE, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                List<Map<String, Object>> tempList = resolve(bytes);
                if (tempList == null) {
                    // resolve returns null only on a JSON error, and that case is handled exactly
                    // like a network failure.
                    onFailure(i, headers, bytes, null);
                    return;
                }
                // The list is cleared only once new data has arrived, so old rows stay visible if
                // the refresh fails.
                if (isRefresh) {
                    isRefresh = false;
                    pull_to_refresh_layout.refreshFinish(0);
                    page = 1;
                    list.clear();
                }
                // Called on every success, so a pending load-more indicator always stops.
                pull_to_refresh_layout.loadmoreFinish(0);
                // The toast appears only for an empty load-more page while the fragment is still
                // attached to an activity.
                if (tempList.size() == 0 && isLoadMore && getActivity() != null) {
                    Toast.makeText(getActivity(), "暂无更多关注", Toast.LENGTH_SHORT).show();
                }
                isLoadMore = false;
                list.addAll(tempList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Undoes the increment from onLoadMore, so the next load more asks for the same
                // page again.
                if (isLoadMore) {
                    --page;
                }
                isLoadMore = false;
                isRefresh = false;
                // Both indicators are finished with status 1, so whichever one was active stops.
                pull_to_refresh_layout.refreshFinish(1);
                pull_to_refresh_layout.loadmoreFinish(1);
            }
        });
    }

    /**
     * 解析json：record 里每条服务的 title、categoryName、serviceId
     */
    private List<Map<String, Object>> resolve(byte[] bytes) {
        List<Map<String, Object>> tempList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(new String(bytes));
            // If result is not "1", the list comes back empty and onSuccess treats it as a page
            // with no rows.
            if (jsonObject.optString("result").equals("1")) {
                JSONArray record = jsonObject.optJSONObject("data").optJSONArray("record");
                for (int i = 0; i < record.length(); i++) {
                    JSONObject one = record.optJSONObject(i);
                    Map<String, Object> map = new HashMap<>();
                    map.put("title", one.optString("title"));
                    map.put("categoryName", one.optString("categoryName"));
                    // optInt gives 0 when serviceId is missing, and that 0 is what a tap would
                    // pass on.
                    map.put("serviceId", one.optInt("serviceId"));
                    tempList.add(map);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // null tells onSuccess that parsing failed, as opposed to an empty page.
            return null;
        }
        return tempList;
    }
}
