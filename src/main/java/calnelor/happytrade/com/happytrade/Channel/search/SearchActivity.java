/*
 * Shows a channel search screen in which each edit of the search box sends the box's full text to
 * the shared HttpUtil through channelSearch. The reply reaches the listener set in initView, which
 * parses it with SearchResolveJson and refills the list behind the ListView adapter. Tapping a
 * result opens GovermentActivity for that result's user id. The listener is set on HttpUtil in
 * initView and set back to null in onDestroy.
 */
package calnelor.happytrade.com.happytrade.Channel.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.GovermentActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class SearchActivity extends Activity implements View.OnClickListener{
    private static final String LOG_TAG = SearchActivity.class.getName();
    private EditText editText;
    private SearchAdapter searchAdapter;
    private RelativeLayout acbar_back_rl;
    private List<SearchBean> list;
    private UserManager userManager = UserManager.getInstance();
    private ListView listView;
    /**
     * Created on the first reply in onChange and then reused for later replies.
     */
    private SearchResolveJson resolveJson;
    private HttpUtil httpUtil = HttpUtil.getInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        //注册到退出栈
        ExitApplication.getInstance().addActivity(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in initView before the activity is torn down.
        httpUtil.setOnChannnelSearchChangeListenner(null);
        super.onDestroy();
    }

    private void initView() {
        acbar_back_rl = (RelativeLayout)findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(this);

        listView = (ListView)findViewById(R.id.list_view);

        editText = (EditText)findViewById(R.id.edit_search);
        editText.addTextChangedListener(textWatcher);
        // The adapter is given this same list instance, so onChange fills it in place and then
        // notifies; replacing the field with a new list would leave the adapter showing the old
        // one.
        list = new ArrayList<SearchBean>();
        searchAdapter  = new SearchAdapter(this,list);
        listView.setAdapter(searchAdapter);
        listView.setEnabled(true);
        //添加监听
        listView.setOnItemClickListener(onItemClickListenerListView);

        ///注册频道搜索监听
        httpUtil.setOnChannnelSearchChangeListenner(onChannnelSearchChangeListenner);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.acbar_back_rl:
                finish();
                break;
        }

    }

    //设置监听
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every change, deletions included, so clearing the box sends an empty
            // string as a search.
            httpUtil.channelSearch(editText.getText().toString());
        }
    };

    private HttpUtil.OnChannnelSearchChangeListenner onChannnelSearchChangeListenner= new HttpUtil.OnChannnelSearchChangeListenner() {
        @Override
        public void onChange(byte[] responseBody) {
            if (resolveJson==null){
                resolveJson=new SearchResolveJson();
            }
            List<SearchBean> tempList = resolveJson.reslove(responseBody);
            // A null list means the reply's result was not "1" or the body failed to parse; this
            // case and an empty list both show the toast.
            if (tempList==null || tempList.size() ==0){
                Toast.makeText(SearchActivity.this,"暂无更多数据",Toast.LENGTH_SHORT).show();
            }
            // The old rows are dropped even when nothing new arrived. For example, five shown
            // results followed by a reply with result "0" gives a toast and an empty list.
            if (list.size()>0){
                list.clear();
            }
            if (tempList != null) {
                list.addAll(tempList);
            }
            searchAdapter.notifyDataSetChanged();
        }

        @Override
        public void error(byte[] responseBody) {

        }
    };

    //可跳转界面 暂时进入政府界面
    private AdapterView.OnItemClickListener onItemClickListenerListView = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter's getItem returns Object, so the row is cast back to the bean that was
            // stored.
            SearchBean bean = (SearchBean) searchAdapter.getItem(position);
            Intent intent = new Intent(SearchActivity.this,GovermentActivity.class);
            Bundle bundle = new Bundle();
            // The user type is fixed at "3" whatever the bean's own userType is.
            bundle.putString("INTENT_USER_TYPE", "3");
            // Prefixing an empty string turns the int id into text, so 42 becomes "42".
            bundle.putString("INTEN_USER_ID", "" + bean.getUserId());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };

}
