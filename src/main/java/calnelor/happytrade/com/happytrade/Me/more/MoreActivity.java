/*
 * Shows the "more" menu as a list of five icon-and-label entries and hands row taps to
 * MoreOnItemClickListenner; the back button in the action bar finishes the activity.
 */
package calnelor.happytrade.com.happytrade.Me.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import calnelor.happytrade.com.happytrade.Me.MeAdapter;
import calnelor.happytrade.com.happytrade.Me.MeBean;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;

public class MoreActivity extends Activity {

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ExitApplication.getInstance().addActivity(this);
        initView();
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.list_view);

        MeAdapter meAdapter = new MeAdapter(getData(), getLayoutInflater());

        listView.setDivider(getResources().getDrawable(R.drawable.fragment_me_main_divider_height));
        listView.setAdapter(meAdapter);
        findViewById(R.id.acbar_back_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreActivity.this.finish();
            }
        });
        // The listener is given this activity so it can start DownloadFileActivity from it.
        listView.setOnItemClickListener(new MoreOnItemClickListenner(this));
    }

    /**
     * The order of entries is the contract with MoreOnItemClickListenner, which switches on
     * position: index 2 is the download folder, and index 0 has no case there, so tapping it does
     * nothing.
     */
    private List<MeBean> getData() {
        List<MeBean> data = new ArrayList<>();
        data.add(new MeBean(R.drawable.toudijilu, "投递记录"));
        data.add(new MeBean(R.drawable.shoudaodejianli, "收到的简历"));
        data.add(new MeBean(R.drawable.xiazaimulu, "下载目录"));
        data.add(new MeBean(R.drawable.fenxiangleshangwang, "分享乐商网"));
        data.add(new MeBean(R.drawable.shimingrenzheng, "实名认证"));
        return data;
    }

}
