/*
 * Builds the "my published" screen as a list of five icon-and-title rows from getData, wrapped in
 * MeAdapter and shown in a ListView with a custom divider. Taps are routed by row position in
 * onItemClickListener: two rows open other screens through startThirdMeProject and
 * startThirdMeFound, and the rest show a toast. Both launchers pass the current user's id, taken
 * from the shared UserManager instance, in a Bundle. The activity registers itself with
 * ExitApplication on creation, and the back area in the title bar finishes it.
 */
package calnelor.happytrade.com.happytrade.Me.release;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.meFound.MeFoundActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.meProject.MeProjectActivity;
import calnelor.happytrade.com.happytrade.Me.MeAdapter;
import calnelor.happytrade.com.happytrade.Me.MeBean;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;

/*我发布的*/
public class ReleaseActivity extends Activity {
    //当前用户
    private UserManager userManager = UserManager.getInstance();
    //定义一个ListView
    private ListView listView;
    //定义点击选项
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        // The position is the row's index in the list that getData built, so adding, removing or
        // reordering rows there also shifts which branch of this switch runs.
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            //内容适配
            switch (position) {
                // Positions follow the row order in getData(): 0 我的项目, 1 我的活动, 2 我的资金.
                case 0:
                    // Opens the project screen for the current user.
                    startThirdMeProject();
                    break;
                case 1:
                    // Rows 1, 3 and 4 have no screen yet and only show a toast.
                    Toast.makeText(view.getContext(), "该功能暂未开放", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    startThirdMeFound();
                    break;
                case 3:
                    Toast.makeText(view.getContext(), "该功能暂未开放", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    Toast.makeText(view.getContext(), "该功能暂未开放", Toast.LENGTH_SHORT).show();
                    break;
                // With five rows no tap reaches this branch; it only matters if getData grows.
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
        ExitApplication.getInstance().addActivity(this);
        // Must run after setContentView, because findViewById in initView looks up views in that
        // layout and would return null before it is set.
        initView();
    }

    private void initView() {
        listView = findViewById(R.id.list_view);
        // Uses the two-argument MeAdapter constructor, whereas the settings screen passes true as
        // a third argument.
        MeAdapter meAdapter = new MeAdapter(getData(), getLayoutInflater());
        //给ListView设置分割线
        listView.setDivider(getResources().getDrawable(R.drawable.fragment_me_main_divider_height));
        //设置适配器
        listView.setAdapter(meAdapter);
        //顶栏点击响应事件
        findViewById(R.id.acbar_back_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and returns to whatever activity started it.
                finish();
            }
        });
        //给ListView设置点击响应事件
        listView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * 获取数据
     */
    private List<MeBean> getData() {
        // The order of these adds is the contract with the switch in onItemClickListener: index 0
        // opens projects and index 2 opens funds.
        List<MeBean> list = new ArrayList<>();
        list.add(new MeBean(R.drawable.wodexiangmu, "我的项目"));
        list.add(new MeBean(R.drawable.wodehuodong, "我的活动"));
        list.add(new MeBean(R.drawable.wodezijing, "我的资金"));
        list.add(new MeBean(R.drawable.wodezhaoping, "我的招聘"));
        list.add(new MeBean(R.drawable.wodefuwu, "我的服务"));
        return list;
    }

    /**
     * 启动我的项目页面
     */
    private void startThirdMeProject() {
        //使用Intent封装Activity的跳转信息
        Intent intent = new Intent(this, MeProjectActivity.class);
        //使用Bundle传参
        Bundle bundle = new Bundle();
        // Concatenating with an empty string turns the id into a String whatever type getUserid
        // returns, so the extra under "BUNDLE_ID_KEY" is read back with getString.
        bundle.putString("BUNDLE_ID_KEY", "" + userManager.getUserid());
        intent.putExtras(bundle);
        //启动Activity
        startActivity(intent);
    }

    /**
     * 启动我的资金页面
     */
    private void startThirdMeFound() {
        Intent intent = new Intent(this, MeFoundActivity.class);
        Bundle bundle = new Bundle();
        // Same key and string format as the project screen, so both target activities receive the
        // user id the same way.
        bundle.putString("BUNDLE_ID_KEY", "" + userManager.getUserid());
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
