/*
 * Shows a SwipeMenuListView of three fixed strings in which each row gets a swipe menu of two
 * identical items, and adds this activity to the ExitApplication list. The menu creator builds the
 * items each time it is called. The item click and swipe listeners are attached with empty bodies,
 * so swiping or tapping a row does nothing beyond what the list view does itself.
 */
package calnelor.happytrade.com.happytrade.Test;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import calnelor.happytrade.com.happytrade.MyDefinedView.com.baoyz.swipemenulistview.SwipeMenu;
import calnelor.happytrade.com.happytrade.MyDefinedView.com.baoyz.swipemenulistview.SwipeMenuCreator;
import calnelor.happytrade.com.happytrade.MyDefinedView.com.baoyz.swipemenulistview.SwipeMenuItem;
import calnelor.happytrade.com.happytrade.MyDefinedView.com.baoyz.swipemenulistview.SwipeMenuListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;

public class TestMain2Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_main2);
        ExitApplication.getInstance().addActivity(this);
        SwipeMenuListView swipeMenuListView = (SwipeMenuListView) findViewById(R.id.swip);

        // Each call adds two items with the same background color, width 200 and dbzi icon, in
        // that order, then writes a debug log line.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem delate = new SwipeMenuItem(TestMain2Activity.this);
                delate.setBackground(new ColorDrawable(Color.rgb(0xF9,0x3f,0x25)));
                delate.setWidth(200);
                delate.setIcon(R.drawable.dbzi);
                menu.addMenuItem(delate);
                SwipeMenuItem delate2 = new SwipeMenuItem(TestMain2Activity.this);
                delate2.setBackground(new ColorDrawable(Color.rgb(0xF9,0x3f,0x25)));
                delate2.setWidth(200);
                delate2.setIcon(R.drawable.dbzi);
                menu.addMenuItem(delate2);
                Log.d("Sssss","ss");
            }
        };
        swipeMenuListView.setMenuCreator(creator);
        // The adapter shows the three strings with the platform's simple_expandable_list_item_1
        // row layout.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_expandable_list_item_1,new String[]{"sss","dsd","dsd"});
        swipeMenuListView.setAdapter(arrayAdapter);
        swipeMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        swipeMenuListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {

            }

            @Override
            public void onSwipeEnd(int position) {

            }
        });
    }
}
