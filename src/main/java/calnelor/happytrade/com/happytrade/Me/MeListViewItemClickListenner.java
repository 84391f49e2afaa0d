/*
 * Routes taps on the Me menu list to screens by row position, in the order MeFragment.getData
 * builds. Rows 0 to 3 and row 5 open the release, attention, recommend, fans and more screens,
 * each only when CheckingToken.checking returns true for the tapped view's context. Row 7 opens
 * settings without that check. Positions 4, 6 and any others do nothing.
 */
package calnelor.happytrade.com.happytrade.Me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import calnelor.happytrade.com.happytrade.Me.attention.AttentionActivity;
import calnelor.happytrade.com.happytrade.Me.fans.FansActivity;
import calnelor.happytrade.com.happytrade.Me.more.MoreActivity;
import calnelor.happytrade.com.happytrade.Me.platformRecommend.PlatformRecommendActivity;
import calnelor.happytrade.com.happytrade.Me.release.ReleaseActivity;
import calnelor.happytrade.com.happytrade.Me.setting.SettingActivity;
import calnelor.happytrade.com.happytrade.Util.CheckingToken;

/**
 * Description：处理我的界面的ListView的点击事件<br>
 */
public class MeListViewItemClickListenner implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Switches on the position i; the row id l is not used, so any header views added to the
        // list would shift this mapping.
        switch (i) {
            case 0:
                // Each activity starts from the tapped row's own context, so this listener holds
                // no Activity reference.
                if (CheckingToken.checking(view.getContext())) {
                    Intent intentRelease = new Intent(view.getContext(), ReleaseActivity.class);
                    view.getContext().startActivity(intentRelease);
                }
                break;
            case 1:
                if (CheckingToken.checking(view.getContext())) {
                    Intent attentionIntent = new Intent(view.getContext(), AttentionActivity.class);
                    view.getContext().startActivity(attentionIntent);
                }
                break;
            case 2:
                if (CheckingToken.checking(view.getContext())) {
                    Intent recommendIntent = new Intent(view.getContext(), PlatformRecommendActivity.class);
                    view.getContext().startActivity(recommendIntent);
                }

                break;
            case 3:
                if (CheckingToken.checking(view.getContext())) {
                    Intent fansIntent = new Intent(view.getContext(), FansActivity.class);
                    view.getContext().startActivity(fansIntent);
                }
                break;
            case 5:
                if (CheckingToken.checking(view.getContext())) {
                    Intent intentMore = new Intent(view.getContext(), MoreActivity.class);
                    view.getContext().startActivity(intentMore);
                }
                break;
            case 7:
                Intent settingIntent = new Intent(view.getContext(), SettingActivity.class);
                view.getContext().startActivity(settingIntent);
                break;
        }
    }
}
