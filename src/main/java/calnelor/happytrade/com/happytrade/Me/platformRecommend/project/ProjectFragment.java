/*
 * Shows a paged list of projects with pull-to-refresh and pull-up loading, fetched through the
 * HttpUtil singleton, and opens ProjectDetailsActivity for a tapped row. initView sends the page-1
 * request and registers the callback. Every later request, refresh or load-more, returns through
 * change or error. Those callbacks parse with ProjectResolveJson, update the list shared with
 * FindProjectAdapter, and close the active spinner. page, isRefresh and isFirst pass request
 * context to the callback: the page last sent, whether to replace rows instead of appending, and
 * whether to skip the no-more-data toast.
 */
package calnelor.happytrade.com.happytrade.Me.platformRecommend.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.FindProjectAdapter;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.FindProjectBean;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.ProjectDetailsActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullToRefreshLayout;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullableListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class ProjectFragment extends Fragment {

    private static final String LOG_TAG = "sssProjectF";
    private PullToRefreshLayout p_layout;
    private PullableListView p_list_view;

    /**
     * 1-based page number of the most recent request, sent as a string.
     */
    private int page = 1;

    private ProjectResolveJson resolveJson;
    private List<FindProjectBean> lists;
    private FindProjectAdapter findProjectAdapter;

    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();

    /**
     * True before the first response and again after an error, so an empty result at those times
     * shows no toast.
     */
    private boolean isFirst = true;
    private boolean isRefresh = false; // 是否是下拉刷新


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_project, container, false);

        initView(v);
        return v;
    }

    private void initView(View v) {
        p_layout = (PullToRefreshLayout) v.findViewById(R.id.p_layout);
        p_list_view = (PullableListView) v.findViewById(R.id.p_list_view);
        // 初始化数据
        httpUtil.platformRecommendProject(userManager.getToken(), userManager.getUserid() + "", page + "");
        // The request above is answered through this listener, not as a return value.
        httpUtil.setOnPlatformRecommendProjectChangeListenner(onPlatformRecommendProjectChangeListenner);
        lists = new ArrayList<>();
        // The adapter holds this same list object, so adding to lists and calling
        // notifyDataSetChanged is how new rows appear.
        findProjectAdapter = new FindProjectAdapter(lists);
        //布局实现刷新
        p_layout.setOnRefreshListener(onRefreshListener);
        p_list_view.setAdapter(findProjectAdapter);
        p_list_view.setOnItemClickListener(pullableListViewClickListener);
    }

    private HttpUtil.OnPlatformRecommendProjectChangeListenner onPlatformRecommendProjectChangeListenner = new HttpUtil.OnPlatformRecommendProjectChangeListenner() {
        @Override
        public void change(byte[] body) {
            // The parser is created on the first response and then kept.
            if (resolveJson == null) {
                resolveJson = new ProjectResolveJson();
            }
            List<FindProjectBean> tempList = resolveJson.resolve(body, userManager.getUserid());
            // Null (server result not "1", or a body that fails to parse) and an empty array are
            // treated alike: rows stay as they are and only the spinner that started the request
            // is closed.
            if (tempList == null || tempList.size() == 0) {
                /** 不是第一次 */
                if (!isFirst) {
                    Toast.makeText(getActivity(), "无更多数据", Toast.LENGTH_SHORT).show();
                }
                if (isRefresh) {
                    p_layout.refreshFinish(0);
                    isRefresh = false;
                } else {
                    p_layout.loadmoreFinish(0);
                }
                isFirst = false;
            } else {
                isFirst = false;
                if (isRefresh) {
                    // A refresh clears the old rows first, so page 1 replaces the list instead of
                    // being appended to it.
                    lists.clear();
                    p_layout.refreshFinish(0);
                    isRefresh = false;
                }
                lists.addAll(tempList);
                findProjectAdapter.notifyDataSetChanged();
                // loadmoreFinish(0) runs after every non-empty result, refreshes included.
                p_layout.loadmoreFinish(0);
            }
        }

        @Override
        public void error(byte[] body) {
            if (isRefresh) {
                p_layout.refreshFinish(1);
            } else {
                p_layout.loadmoreFinish(1);
                // Undoing the increment from onLoadMore makes the next pull request the same page
                // again. For example, a failed request for page 3 leaves page at 2. A failed
                // refresh keeps page at 1.
                page--;
            }
            isRefresh = false;
            isFirst = true;
        }
    };

    private PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            isRefresh = true;
            // With isRefresh set, the response to this page-1 request clears the list in change()
            // before the new rows are added.
            page = 1;
            // 网络请求
            httpUtil.platformRecommendProject(userManager.getToken(), userManager.getUserid() + "", page + "");
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Advanced before the request is sent; error() steps it back if the request fails.
            page++;
            httpUtil.platformRecommendProject(userManager.getToken(), userManager.getUserid() + "", page + "");
        }
    };

    private AdapterView.OnItemClickListener pullableListViewClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row comes from the adapter and is cast to FindProjectBean. Its project id is
            // passed as a string under the "PROJECT_ID" key.
            FindProjectBean projectBean = (FindProjectBean) findProjectAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), ProjectDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("PROJECT_ID", projectBean.getProjectId());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
}
