/*
 * Maps a tapped row of the "more" menu to an action by its position: the download-folder row opens
 * DownloadFileActivity, three other rows show a toast saying the feature is not yet available, and
 * any other position does nothing.
 */
package calnelor.happytrade.com.happytrade.Me.more;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * 自定义的 ListView的OnItemClickListenner
 */
public class MoreOnItemClickListenner implements AdapterView.OnItemClickListener {

    //上下文活动
    private Activity activity;

    public MoreOnItemClickListenner(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the order of MoreActivity.getData, so inserting an entry there shifts
        // every case after it.
        switch (position) {
            //收到的简历
            case 1:
                Toast.makeText(view.getContext(), "该功能暂未开放", Toast.LENGTH_SHORT).show();
                break;
            //下载目录
            case 2:
                //打开下载目录
                Intent downloadFileIntent = new Intent(activity, DownloadFileActivity.class);
                // The activity is started from the activity given to the constructor, not from the
                // tapped view's context.
                activity.startActivity(downloadFileIntent);
                break;
            //分享乐商网
            case 3:
                Toast.makeText(view.getContext(), "该功能暂未开放", Toast.LENGTH_SHORT).show();
                break;
            //实名认证
            case 4:
                Toast.makeText(view.getContext(), "该功能暂未开放", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
