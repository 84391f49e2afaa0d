/*
 * Adapts the job-deal edit data to an expandable list with one group per HintStrBean title. The
 * constructor stores the child data in a map keyed by group index: 0 job information, 1 skill
 * labels, 2 education list, 3 work list, 4 relations. Groups 0, 1 and 4 show one header/content
 * text row per bean. Groups 2 and 3 always have one child, and each time that child's view is
 * built a new InitEducationAndWorkJobDeal fills it with the nested swipe list and sets its height.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.edit;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import calnelor.happytrade.com.happytrade.R;

public class JobDealEditExpandableListAdapter extends BaseExpandableListAdapter {

    private List<HintStrBean> hintStrBeanList;
    private List<JobInformationBean> jobInformationBeanList;
    private List<SkillLabelBean> skillLabelBeanList;
    private List[] educationAndWorkListArr;
    private List<RelationBean> relationBeanList;
    private Activity activity;
    /**
     * Child data per group index; the values are stored as Object and cast back to their list
     * types in getChildrenCount and getChildView.
     */
    private Map<Integer, Object> map;

    private LayoutInflater inflater;

    public JobDealEditExpandableListAdapter(List<HintStrBean> hintStrBeanList, List<JobInformationBean> jobInformationBeanList,
                                            List<SkillLabelBean> skillLabelBeanList, List[] educationAndWorkListArr,
                                            List<RelationBean> relationBeanList, Activity activity) {
        this.hintStrBeanList = hintStrBeanList;
        this.jobInformationBeanList = jobInformationBeanList;
        this.skillLabelBeanList = skillLabelBeanList;
        this.educationAndWorkListArr = educationAndWorkListArr;
        this.relationBeanList = relationBeanList;
        this.activity = activity;
        // educationAndWorkListArr must be non-null with at least two entries, or filling the map
        // throws; the other lists may be null, which gives their groups no children.
        map = new HashMap<>();
        map.put(0, jobInformationBeanList);
        map.put(1, skillLabelBeanList);
        map.put(2, educationAndWorkListArr[0]);
        map.put(3, educationAndWorkListArr[1]);
        map.put(4, relationBeanList);
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getGroupCount() {
        // The group count comes only from the titles: more than five titles add groups with no
        // children, fewer than five hide the later data groups.
        return hintStrBeanList == null ? 0 : hintStrBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        switch (groupPosition) {
            case 0: {
                List<JobInformationBean> list = (List<JobInformationBean>) map.get(0);
                count = list == null ? 0 : list.size();
                break;
            }

            case 1: {
                List<SkillLabelBean> list = (List<SkillLabelBean>) map.get(1);
                count = list == null ? 0 : list.size();
                break;
            }
            // Always one child, even for a null or empty list: that single row hosts the whole
            // nested list, and init leaves it 10 px high when the list is null.
            case 2: {
                count = 1;
                break;
            }
            case 3: {
                count = 1;
                break;
            }
            case 4: {
                List<RelationBean> list = (List<RelationBean>) map.get(4);
                count = list == null ? 0 : list.size();
                break;
            }
            default:
                break;
        }
        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return hintStrBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's whole list (or null), not the item at childPosition.
        return map.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is ignored and a new view is inflated on every call, so no recycled view
        // carries old text.
        convertView = inflater.inflate(R.layout.activity_edit_job_deal_expandable_listview_group_every_one, parent, false);
        HintStrBean hintStrBean = hintStrBeanList.get(groupPosition);
        TextView hint = (TextView) convertView.findViewById(R.id.hint);
        hint.setText(hintStrBean.getHintStr());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        switch (groupPosition) {
            case 0: {//职位信息
                List<JobInformationBean> list = (List<JobInformationBean>) map.get(0);
                convertView = inflater.inflate(R.layout.activity_edit_job_deal_expandable_listview_child_type_1_every_one, parent, false);
                TextView header = (TextView) convertView.findViewById(R.id.header);
                TextView content = (TextView) convertView.findViewById(R.id.content);

                // childPosition is below list.size() because getChildrenCount returned that size,
                // so list is non-null whenever this runs.
                JobInformationBean bean = list.get(childPosition);
                header.setText(bean.getHintStr());
                content.setText(bean.getContentStr());

                break;
            }

            case 1: {//技能标签

                List<SkillLabelBean> list = (List<SkillLabelBean>) map.get(1);
                convertView = inflater.inflate(R.layout.activity_edit_job_deal_expandable_listview_child_type_into_every_one, parent, false);
                TextView header = (TextView) convertView.findViewById(R.id.header);
                TextView content = (TextView) convertView.findViewById(R.id.content);

                SkillLabelBean bean = list.get(childPosition);
                header.setText(bean.getHintStr());
                content.setText(bean.getConetnStr());

                break;
            }

            case 2: {//教育经历
                // A fresh layout is needed because init adds a new SwipeMenuListView into
                // content_rl; a reused row would get a second list. Type 0 selects the education
                // list.
                convertView = inflater.inflate(R.layout.activity_edit_job_deal_expandable_listview_child_type_experience_every_one, parent, false);
                new InitEducationAndWorkJobDeal().init(educationAndWorkListArr, activity, convertView,0);

                break;
            }

            case 3: {//工作经历
                convertView = inflater.inflate(R.layout.activity_edit_job_deal_expandable_listview_child_type_experience_every_one, parent, false);
                new InitEducationAndWorkJobDeal().init(educationAndWorkListArr, activity, convertView,1);
                // Clicking the work row sets it to a fixed 680 px (340 * 2), replacing the height
                // init computed.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(activity, "点击", Toast.LENGTH_SHORT).show();
                        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
                        layoutParams.height = 340 * 2;
                        view.setLayoutParams(layoutParams);

                    }
                });
                break;
            }

            case 4: {//关系

                List<RelationBean> list = (List<RelationBean>) map.get(4);
                convertView = inflater.inflate(R.layout.activity_edit_job_deal_expandable_listview_child_type_relation_every_one, parent, false);
                TextView header = (TextView) convertView.findViewById(R.id.header);
                TextView content = (TextView) convertView.findViewById(R.id.content);
                RelationBean bean = list.get(childPosition);
                header.setText(bean.getHintStr());
                content.setText(bean.getContentStr());

                break;
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
