/*
 * Builds one banner page view for each element of a JSON array, showing the first photo, the title
 * and a shortened investment amount. The project id is stored as the tag of both the page and its
 * image. Tapping the image opens ProjectDetailsActivity for that id, unless
 * ReturnVerification.userId returns 1. Views are inflated through MainActivity's static inflater,
 * so MainActivity must be set up first.
 */
package calnelor.happytrade.com.happytrade.HomePage.ViewPager;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.ProjectDetailsActivity;
import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.returnVerification.ReturnVerification;

/**
 * 描述：适配viewpager后台数据<br>
 */

public class ViewPagerAdapterData {
    private static final String LOG_TAG = ViewPagerAdapterData.class.getName();
    private String json;

    public ViewPagerAdapterData(String json) {
        this.json = json;
    }

    public List<View> getData() {
        List<View> lists = new ArrayList<>();

        try {

            JSONArray jsonArray = new JSONArray(json);

            JSONObject j;
            JSONArray jsonArray1;
            String title;
            String photoUrl;
            long mm;
            int projectId;

            for (int i = 0; i < jsonArray.length(); i++) {
                j = jsonArray.getJSONObject(i);
                // photos, title, projectId and investment are all required. A missing key, or an
                // empty photos array at get(0), throws JSONException, which ends the loop and
                // returns the pages already built.
                jsonArray1 = j.getJSONArray("photos");
                title = j.getString("title");
                projectId = j.getInt("projectId");
                // The string is parsed as a double, then truncated, so "12345.9" becomes 12345. A
                // non-numeric string throws NumberFormatException, which the JSONException handler
                // does not catch.
                mm = (long) Double.parseDouble(j.getString("investment"));
                photoUrl = jsonArray1.get(0).toString();

                View view = getView(photoUrl, title, getMoney(mm), projectId);
                view.setTag(projectId);
                lists.add(view);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return lists;
    }

    private View getView(String photoUrl, String headerText, String moneyText, int id) {

        View view0 = MainActivity.inflater.inflate(R.layout.fragment_home_page_view_page_evey_one, null);

        final ImageView img = (ImageView) view0.findViewById(R.id.img);
        // A light grey background stays behind the image until Picasso has loaded the photo.
        img.setBackground(new ColorDrawable(0xffe6e6e6));
        TextView headerTv = (TextView) view0.findViewById(R.id.header_tv);
        TextView moneyTv = (TextView) view0.findViewById(R.id.money_tv);
        Picasso.with(MainActivity.context).load(photoUrl).into(img);

        headerTv.setText(headerText);
        moneyTv.setText(moneyText);

        // The tag holds the boxed int id; the click handler turns it back into a string with "" +
        // tag.
        img.setTag(id);


        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startProjectDetails("" + img.getTag());
            }
        });


        return view0;
    }

    /**
     * 开启项目详情界面
     */
    private void startProjectDetails(String projectid) {

        int got = ReturnVerification.userId(projectid);
        if (got == 1) {
            return;
        }

        // Started from MainActivity.viewPagerContext, not from the tapped view's own context.
        Intent intent = new Intent(MainActivity.viewPagerContext, ProjectDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The id travels as a String extra under the "PROJECT_ID" key.
        bundle.putString("PROJECT_ID", projectid);
        intent.putExtras(bundle);
        MainActivity.viewPagerContext.startActivity(intent);
    }


    /**
     * Uses truncating integer division: 250000000 gives "2亿", 159999 gives "15万", and 9999 stays
     * "9999". Values under 10000, negatives included, are shown as plain numbers.
     */
    private String getMoney(long mm) {
        String money;
        if (mm >= 100000000) {
            money = "" + mm / 100000000 + "亿";
        } else if (mm >= 10000) {
            money = "" + mm / 10000 + "万";
        } else {
            money = "" + mm;
        }
        return money;
    }
}
