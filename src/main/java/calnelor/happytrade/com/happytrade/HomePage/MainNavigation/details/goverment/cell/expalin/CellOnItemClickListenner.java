/*
 * Handles taps on the cells of a government page's adapter view, by position. Position 0
 * configures AreaExplainActivity through its static fields and starts it, position 2 opens
 * GovermentBulletinActivity with the user id, positions 1 and 3 through 8 show a short toast, and
 * any other position is ignored. The activity given to the constructor is the one used to start
 * both screens.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.cell.expalin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.GovermentHomePageResolveJson2;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.cell.bulletin.GovermentBulletinActivity;

public class CellOnItemClickListenner implements AdapterView.OnItemClickListener {

    private Activity activity;

    private GovermentHomePageResolveJson2 resolveJson2;
    private String userId;

    public CellOnItemClickListenner(GovermentHomePageResolveJson2 resolveJson2, Activity activity,String userId) {
        this.resolveJson2 = resolveJson2;
        this.activity = activity;
        this.userId=userId;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                // The statics must be written before startActivity, because AreaExplainActivity
                // reads them in onCreate; resetting isHaveFile clears any text mode left from an
                // earlier launch so the URL page is shown.
                AreaExplainActivity.isHaveFile = false;
                AreaExplainActivity.ACTIONBAR_HINT = "地区百科";
                // The page address comes from the resolveJson2 instance given at construction, so
                // it reflects whatever that object holds at the moment the cell is tapped.
                AreaExplainActivity.OPEN_URL = resolveJson2.getAreatxt();
                Intent intentAreaExplain = new Intent(activity, AreaExplainActivity.class);
                activity.startActivity(intentAreaExplain);
                break;
            case 1:
                Toast.makeText(view.getContext(), "此功能未开放", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                startGovermentBulletin(userId);
                break;
            case 3:
                Toast.makeText(view.getContext(), "此功能未开放", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                Toast.makeText(view.getContext(), "此功能未开放", Toast.LENGTH_SHORT).show();
                break;
            case 5:
                Toast.makeText(view.getContext(), "此功能未开放", Toast.LENGTH_SHORT).show();
                break;
            case 6:
                Toast.makeText(view.getContext(), "此功能未开放", Toast.LENGTH_SHORT).show();
                break;
            case 7:
                Toast.makeText(view.getContext(), "此功能未开放", Toast.LENGTH_SHORT).show();
                break;
            case 8:
                Toast.makeText(view.getContext(), "此功能未开放", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void startGovermentBulletin(String userId) {
        Intent intent = new Intent(activity, GovermentBulletinActivity.class);
        Bundle bundle = new Bundle();
        // The user id travels under the key "34", so GovermentBulletinActivity has to read it back
        // with the same key.
        bundle.putString("34", userId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
