/*
 * Builds the settings screen: it registers with ExitApplication, sets the layout, then wires the
 * title bar and the list. The list shows eight MeBean rows from getData, two of which have icon 0
 * and null text and act as separators. Clicks are handled by ListViewOnItemClickListenner, which
 * switches on the same row positions, so the two must be kept in step.
 */
package calnelor.happytrade.com.happytrade.Me.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import calnelor.happytrade.com.happytrade.Me.MeAdapter;
import calnelor.happytrade.com.happytrade.Me.MeBean;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;

public class SettingActivity extends Activity {
    private ListView listViewBn;
    private RelativeLayout acbar_back_rl;
    private TextView screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_setting);
        // Must come after setContentView, because initView looks up views in that layout.
        initView();
    }

    private void initView() {
        //顶栏点击响应事件
        acbar_back_rl = findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        screen = findViewById(R.id.screen);
        // The title text is set in code, and tapping the title closes the screen just like the
        // back area does.
        screen.setText("设置");
        screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        listViewBn = findViewById(R.id.list_view);
        // The third argument, true, is the only difference from the release screen's adapter
        // setup.
        MeAdapter meAdapter = new MeAdapter(getData(), getLayoutInflater(), true);
        listViewBn.setAdapter(meAdapter);
        //处理哪个Item被点击
        listViewBn.setOnItemClickListener(new ListViewOnItemClickListenner(this));
    }

    /**
     * 获取设置列表数据，图标为0的项为分隔
     */
    private List<MeBean> getData() {
        // The listener switches on these indices. For example, inserting a row before 关于我们 would
        // move it to position 4, so tapping it would open the user agreement instead.
        List<MeBean> list = new ArrayList<>();
        list.add(new MeBean(R.drawable.axiugaim, "修改密码"));
        list.add(new MeBean(R.drawable.abxiaoxi, "铃声通知"));
        // Separators sit at positions 2 and 6, which the listener has no case for, so taps on them
        // do nothing.
        list.add(new MeBean(0, null));
        list.add(new MeBean(R.drawable.abwomen, "关于我们"));
        list.add(new MeBean(R.drawable.abyonghuxieyi, "用户协议"));
        list.add(new MeBean(R.drawable.wodegengduo, "帮助和反馈"));
        list.add(new MeBean(0, null));
        list.add(new MeBean(R.drawable.abtuichu, "退出账号"));
        return list;
    }
}
