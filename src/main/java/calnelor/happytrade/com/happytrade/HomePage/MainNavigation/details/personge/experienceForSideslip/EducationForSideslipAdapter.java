/*
 * Shows education entries in a swipe-menu list, one row per bean: school name, time, a combined
 * study line and content text. Rows are inflated with the activity's layout inflater and reused
 * when a recycled row is offered.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.experienceForSideslip;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import calnelor.happytrade.com.happytrade.MyDefinedView.com.baoyz.swipemenulistview.BaseSwipListAdapter;
import calnelor.happytrade.com.happytrade.R;

/**
 * 教育经历（可侧滑）
 */
public class EducationForSideslipAdapter extends BaseSwipListAdapter {
    private List<EducationForSideslipBean> list;
    private Activity activity;

    public EducationForSideslipAdapter(List<EducationForSideslipBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so no row is requested through getItem or getView.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.activity_personge_experience_every_one, parent, false);
        }
        // The study line joins two fields with two spaces; for example "A" and "B" give "A  B". A
        // null part appears as the text null.
        EducationForSideslipBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.experience_name)).setText(bean.getSchoolName());
        ((TextView) convertView.findViewById(R.id.experience_time)).setText(bean.getTime());
        ((TextView) convertView.findViewById(R.id.experience_sub)).setText(bean.getSchoolStudy() + "  " + bean.getSchoolIng());
        ((TextView) convertView.findViewById(R.id.experience_content)).setText(bean.getContent());
        return convertView;
    }
}
