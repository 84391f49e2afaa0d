/*
 * Wires the click handling for five RelativeLayouts in a given view and opens a project or funds
 * screen for a user. initRLGroupListenner stores the user id and activity, then registers this
 * object as the listener. onClick reads that stored state, so the init call must come before any
 * click.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.meFound.MeFoundActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.meProject.MeProjectActivity;
import calnelor.happytrade.com.happytrade.R;

public class RLBnGroupHelper implements View.OnClickListener {


    private Activity activity;

    private String userId;

    /**
     * root must contain all five ids, since a missing one makes findViewById return null and
     * setOnClickListener throw. Calling this again replaces the stored user id and activity for
     * later clicks.
     */
    public void initRLGroupListenner(View root, String userId, Activity activity) {
        this.userId = userId;
        this.activity = activity;

        RelativeLayout bn_rl_00 = (RelativeLayout) root.findViewById(R.id.bn_rl_00);
        RelativeLayout bn_rl_01 = (RelativeLayout) root.findViewById(R.id.bn_rl_01);
        RelativeLayout bn_rl_02 = (RelativeLayout) root.findViewById(R.id.bn_rl_02);
        RelativeLayout bn_rl_03 = (RelativeLayout) root.findViewById(R.id.bn_rl_03);
        RelativeLayout bn_rl_04 = (RelativeLayout) root.findViewById(R.id.bn_rl_04);

        bn_rl_00.setOnClickListener(this);
        bn_rl_01.setOnClickListener(this);
        bn_rl_02.setOnClickListener(this);
        bn_rl_03.setOnClickListener(this);
        bn_rl_04.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. bn_rl_00 opens MeProjectActivity and bn_rl_01 opens
        // MeFoundActivity.
        switch (v.getId()) {
            case R.id.bn_rl_00:
                startThirdMeProject();
                break;
            case R.id.bn_rl_01:
                startThirdMeFound();
                break;
            // Any other id, including bn_rl_02 through bn_rl_04, returns without doing anything.
            default:
                break;
        }
    }

    // 第0个Botton
    private void startThirdMeProject(){
        Intent intent = new Intent(activity,MeProjectActivity.class);
        Bundle bundle = new Bundle();
        // The user id stored by initRLGroupListenner goes under the key BUNDLE_ID_KEY, and a
        // receiver has to read it with that same key.
        bundle.putString("BUNDLE_ID_KEY",userId);
        intent.putExtras(bundle);

        activity.startActivity(intent);
    }

    // 第1个
    private void startThirdMeFound(){
        // Built the same way as the project screen, but this one targets MeFoundActivity.
        Intent intent = new Intent(activity, MeFoundActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_ID_KEY",userId);
        intent.putExtras(bundle);

        activity.startActivity(intent);
    }

}
