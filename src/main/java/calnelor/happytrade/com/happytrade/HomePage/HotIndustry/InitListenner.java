/*
 * Wires five home-page tiles so each opens FindProjectActivity filtered by a fixed industry name,
 * passed in the bundle under the "industry" key. The caller supplies the tiles in a set order and
 * must call doThis to attach this listener; onClick then finds which tile was tapped by comparing
 * view ids against the list.
 */
package calnelor.happytrade.com.happytrade.HomePage.HotIndustry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.FindProjectActivity;

public class InitListenner implements View.OnClickListener{

    private Context context;
    private List<RelativeLayout> relativeLayouts;

    public InitListenner(Context context,List<RelativeLayout> relativeLayouts) {
        this.context = context;
        this.relativeLayouts = relativeLayouts;
    }

    /**
     * Expects at least five layouts; fewer throws IndexOutOfBoundsException, and any beyond the
     * fifth get no listener.
     */
    public void doThis(){
            relativeLayouts.get(0).setOnClickListener(this);
            relativeLayouts.get(1).setOnClickListener(this);
            relativeLayouts.get(2).setOnClickListener(this);
            relativeLayouts.get(3).setOnClickListener(this);
            relativeLayouts.get(4).setOnClickListener(this);

    }
    private void myStartActivity(String industry) {
        Intent intent = new Intent(context, FindProjectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("industry", industry);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    public void onClick(View view) {
        // Position decides the industry: 0 市政基建, 1 生态环保, 2 交通运输, 3 社会保障, 4 生物医药. Matching is by
        // view id, so if two tiles share an id the earlier position wins, and a view matching none
        // does nothing.
        if (view.getId() == relativeLayouts.get(0).getId()) {
            myStartActivity("市政基建");
        } else if (view.getId() == relativeLayouts.get(1).getId()) {
            // This and the later branches build the same intent as myStartActivity, differing only
            // in the industry string.
            Intent intent = new Intent(context, FindProjectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("industry", "生态环保");
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (view.getId() == relativeLayouts.get(2).getId()) {
            Intent intent = new Intent(context, FindProjectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("industry", "交通运输");
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (view.getId() == relativeLayouts.get(3).getId()) {
            Intent intent = new Intent(context, FindProjectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("industry", "社会保障");
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (view.getId() == relativeLayouts.get(4).getId()) {
            Intent intent = new Intent(context, FindProjectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("industry", "生物医药");
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

    }
}
