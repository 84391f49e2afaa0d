/*
 * Shows a paged list of accounts fetched from the ATTENTION_ME_GOVERMENT address, where pulling
 * down reloads from page 1 and pulling up fetches the next page. Every request goes through post,
 * and its reply handler reads the isRefresh and isLoadMore flags set by the refresh listener to
 * decide whether to replace the rows, append them or only stop the spinner. The list field is the
 * same object the adapter displays, so it is changed in place and then followed by
 * notifyDataSetChanged. Tapping a row opens GovermentActivity for that row's user id.
 */
package calnelor.happytrade.com.happytrade.Me.fans.goverment;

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

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.GovermentActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullToRefreshLayout;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullableListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class GovermentFragment extends Fragment {
    private static final String LOG_TAG = "sssGovermentFragment";

    private PullToRefreshLayout p_layout;
    private PullableListView p_list_view;

    private AsyncHttpClient client;//异步操作
    /**
     * Number of the last page merged into the list; a load-more asks for page + 1, and page itself
     * is changed only in the reply handler.
     */
    private int page = 1;//请求网络时页码初值
    private List<GovermentBean> list;//存放数据
    private GovermentAdapter govermentAdapter;//适配器
    private HttpUtil httpUtil = HttpUtil.getInstance();//网络请求实例（单例模式）
    private GovermentResolveJson govermentResolveJson;//网络请求返回数据解析类
    private UserManager userManager = UserManager.getInstance();//用户数据管理类
    /**
     * Both flags start false, so the first load from initView takes the plain append path of the
     * reply handler.
     */
    private boolean isRefresh = false;//下拉刷新
    private boolean isLoadMore = false;//上拉加载更多

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goverment, container, false);
        //初始化
        initView(view);
        return view;
    }

    private void initView(View view) {
        //绑定刷新控件
        p_layout = (PullToRefreshLayout) view.findViewById(R.id.p_layout);
        p_list_view = (PullableListView) view.findViewById(R.id.p_list_view);
        // The request goes out before list and adapter exist; the library delivers the reply later
        // on the UI thread, after initView has returned and both are set.
        post(page);
        list = new ArrayList<>();
        govermentAdapter = new GovermentAdapter(list, getContext());
        p_list_view.setAdapter(govermentAdapter);
        p_layout.setOnRefreshListener(onRefreshListener);
        p_list_view.setOnItemClickListener(onItemClickListener);

    }

    /**
     * 上拉加载和下拉刷新
     */
    private PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            //用异步实现
            isRefresh = true;
            // page goes back to 1 and the list is cleared only once a reply comes in, so a failed
            // refresh keeps the rows already shown.
            post(1);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            isLoadMore = true;
            // page is raised only once a non-empty reply comes in.
            post(page + 1);
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {//点击进入详情
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Row position indexes list directly, and the extras keys must match exactly what the
            // detail screen reads; the id is sent as a String.
            Intent intent = new Intent(GovermentFragment.this.getActivity() ,GovermentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_USER_TYPE","3");//用户类型为3 对应详情页GovermentActivity
            bundle.putString("INTEN_USER_ID",""+list.get(position).getUserId());
            intent.putExtras(bundle);
            GovermentFragment.this.getActivity().startActivity(intent);
        }
    };

    /**
     * 网络请求
     */
    private void post(int page){
        if (client == null) {
            client = httpUtil.getClient();
        }
        // The server gets the user's token and id from UserManager along with the requested page
        // number.
        RequestParams params = new RequestParams();
        params.put("token", userManager.getToken());
        params.put("page", page);
        params.put("userId", userManager.getUserid());
        //请求地址
        client.post(HttpUtil.ATTENTION_ME_GOVERMENT,params,new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(govermentResolveJson ==null){
                    govermentResolveJson = new GovermentResolveJson();
                    }
                    List<GovermentBean> tempList = govermentResolveJson.resolve(responseBody);
                    // resolve gives null when the result flag is not "1" or the body is not valid
                    // JSON, and an empty list when there are no records.
                    if(tempList == null||tempList.size()==0){
                        // On an empty load-more reply page stays unchanged, so with page at 1 an
                        // empty reply to post(2) leaves page at 1 and the next pull asks for page
                        // 2 again.
                        if(isLoadMore){
                            isLoadMore = false;
                            if(getContext() != null) Toast.makeText(getContext(),"无更多数据",Toast.LENGTH_SHORT).show();
                            p_layout.loadmoreFinish(0);
                        }
                        //下拉刷新
                        else if(isRefresh){
                            // An empty reply to a refresh clears the visible rows and resets page
                            // to 1.
                            isRefresh = false;
                            GovermentFragment.this.page = 1;
                            list.clear();
                            govermentAdapter.notifyDataSetChanged();
                            if(getContext() != null) Toast.makeText(getContext(),"无更多数据",Toast.LENGTH_SHORT).show();
                            p_layout.refreshFinish(0);
                        }
                        else{
                            // Reached by the first load from initView, where neither flag is set.
                            p_layout.loadmoreFinish(0);
                        }
                        return;
                    }
                    if(isRefresh){
                        isRefresh = false;
                        //刷新成功
                        p_layout.refreshFinish(0);
                        list.clear();//清除
                        GovermentFragment.this.page = 1;
                    }
                    else{
                        p_layout.loadmoreFinish(0);
                        // Only a load-more advances page, so the initial load keeps page at 1; a
                        // non-empty reply to post(2) moves page from 1 to 2.
                        if(isLoadMore) GovermentFragment.this.page++;
                        isLoadMore = false;
                    }
            list.addAll(tempList);//添加
            govermentAdapter.notifyDataSetChanged();//刷新
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        //下拉刷新
        if(isRefresh){
            isRefresh = false;
            //刷新失败
            p_layout.refreshFinish(1);
        }
        //上啦加载
        else{
            p_layout.loadmoreFinish(1);
            isLoadMore = false;
        }
    }
});
    }

}
