/*
 * Builds the resume preview from a parsed EditJobDealResolveJson. Each initView call inflates a
 * fresh content layout and fills the header text views, the skill label grid, and list views for
 * education and work. It then replaces the XScrollView content with that layout. Header fields are
 * set only when their getter returns non-null, so missing values keep what the layout defines. The
 * two lists come from index 0 and 1 of getLists() and are kept in fields that the inner adapters
 * read. Because the lists sit inside a scroll view, setListViewHeight gives each one a fixed
 * height equal to the sum of its rows.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.preview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.experienceForSideslip.EducationForSideslipBean;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.experienceForSideslip.WorkForSideslipBean;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.edit.EditJobDealResolveJson;
import calnelor.happytrade.com.happytrade.MyDefinedView.CircleImageView;
import calnelor.happytrade.com.happytrade.MyDefinedView.LocationHotCityGrdView;
import calnelor.happytrade.com.happytrade.MyDefinedView.pulltorefresh.widget.XScrollView;
import calnelor.happytrade.com.happytrade.R;

/**
 *  简历预览
 */
public class PreviewResumeContentHelper {
    /**
     * The parser is read only inside initView, so one helper can redraw after each later resolve
     * into the same object.
     */
    private EditJobDealResolveJson resolveJson;
    private PreviewResumeActivity activity;
    private XScrollView xScrollView;
    private LayoutInflater inflater;
    /**
     * Both lists are replaced on every initView and are read by getCount and getView of the
     * matching adapter.
     */
    private List<EducationForSideslipBean> educationBeenList;    //教育经历
    private List<WorkForSideslipBean> professionBeenList;        //工作经历
    public PreviewResumeContentHelper(PreviewResumeActivity activity, XScrollView xScrollView, EditJobDealResolveJson resolveJson){
        this.activity = activity;
        this.xScrollView = xScrollView;
        this.resolveJson  = resolveJson;
        // The adapters reuse this inflater to build their rows.
        inflater = LayoutInflater.from(activity);
    }

    public void initView(){
        // Passing xScrollView with attachToRoot false gives the root layout params from the scroll
        // view without adding it yet; setView attaches it later.
        View view = inflater.inflate(R.layout.activity_preview_resume_xscrollview_content,xScrollView,false);
        CircleImageView header_photo = (CircleImageView) view.findViewById(R.id.header_photo);
        TextView userName = (TextView) view.findViewById(R.id.userName);
        TextView positionName = (TextView) view.findViewById(R.id.positionName);
        TextView mobile = (TextView) view.findViewById(R.id.mobile);
        TextView email = (TextView) view.findViewById(R.id.email);
        // Picasso loads the photo asynchronously and places it into header_photo when it arrives.
        if (resolveJson.getHeadPhoto() != null)
            Picasso.with(activity).load(resolveJson.getHeadPhoto()).into(header_photo);
        if (resolveJson.getUserName() != null)
            userName.setText(resolveJson.getUserName());
        if (resolveJson.getPositionName() != null)
            positionName.setText("职位："+resolveJson.getPositionName());
        if (resolveJson.getMobile() != null)
            mobile.setText("手机："+resolveJson.getMobile());
        if (resolveJson.getEmail() != null)
            email.setText("邮箱："+resolveJson.getEmail());
        TextView hopeSalary = (TextView) view.findViewById(R.id.hopeSalary);
        TextView industryDirection = (TextView) view.findViewById(R.id.industryDirection);
        TextView experience = (TextView) view.findViewById(R.id.experience);
        if (resolveJson.getPaymentRange() != null)
            hopeSalary.setText(resolveJson.getPaymentRange());
        if (resolveJson.getIndustry() != null)
            industryDirection.setText(resolveJson.getIndustry());
        if (resolveJson.getExperience() != null)
            experience.setText(resolveJson.getExperience());
        // When there are no labels, the grid is left without an adapter and shows nothing.
        LocationHotCityGrdView grid_view = (LocationHotCityGrdView) view.findViewById(R.id.grid_view);
        String skillLable = resolveJson.getSkillLable();
        // Labels are split on the ASCII comma. Labels joined with the full-width comma show as a
        // single label. "null" means no label.
        if (skillLable != null && skillLable.length() > 0 && !skillLable.equals("null")){
            String[] arr = skillLable.split(",");
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity,R.layout.activity_preview_resume_xscrollview_content_gridview_everyone,arr);
            grid_view.setAdapter(arrayAdapter);
        }
        // The raw List[] from the parser is used by position: slot 0 is taken as education and
        // slot 1 as work experience.
        educationBeenList = resolveJson.getLists()[0];
        //列表不为空时才设置适配器和高度
        if (educationBeenList != null && educationBeenList.size() != 0){
            ListView educationExperience = (ListView) view.findViewById(R.id.educationExperience);
            educationExperience.setAdapter(new EductionAdapter());
            setListViewHeight(educationExperience);
        }
        professionBeenList = resolveJson.getLists()[1];
        // As with education, an empty or null work list leaves its ListView without an adapter, at
        // its layout height.
        if (professionBeenList != null && professionBeenList.size() != 0){
            ListView workExperience = (ListView) view.findViewById(R.id.workExperience);
            workExperience.setAdapter(new WorkAdapter());
            setListViewHeight(workExperience);
        }
        // The old content is removed before the new view is set, so repeated refreshes replace the
        // preview instead of stacking copies.
        xScrollView.removeAllViewsMy();
        xScrollView.setView(view);

    }
    /**
     * 设置listview的高度
     * @param listView     listView
     */
    private void setListViewHeight(ListView listView) {
        // Callers only reach this after setting a non-empty adapter, so the divider count below is
        // at least zero.
        Adapter adapter = listView.getAdapter();
        if (adapter != null){
            int totalHeight = 0;
            for (int i = 0; i < adapter.getCount(); i++) {
                // Each row is built fresh with a null convertView. measure(0,0) measures it with
                // an unspecified spec, so it takes its natural height.
                View listItem = adapter.getView(i, null, listView);
                listItem.measure(0,0);
                int childHeight = listItem.getMeasuredHeight();
                totalHeight += childHeight;
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // n rows have n-1 dividers between them: three rows of 120 px with 2 px dividers give
            // 360 + 2*2 = 364 px.
            params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() -1));
            listView.setLayoutParams(params);
        }
    }
    /**
     *  教育经历的适配器
     */
    private class EductionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return educationBeenList == null ? 0 : educationBeenList.size();
        }

        @Override
        public Object getItem(int position) {
            return educationBeenList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The holder keeps the bean's strings, not the views, so the text views are looked up
            // again on every call.
            ViewHolder viewHolder;
            if (convertView == null){
                convertView = inflater.inflate(R.layout.activity_preview_resume_xscrollview_content_list_eduction,parent,false);
                viewHolder = new ViewHolder();
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder)convertView.getTag();
            }
            EducationForSideslipBean bean = educationBeenList.get(position);
            viewHolder.time = bean.getTime();
            viewHolder.schoolName = bean.getSchoolName();
            viewHolder.schoolStudy = bean.getSchoolStudy();
            // schoolIng and schoolLogo are copied into the holder but not shown in the row.
            viewHolder.schoolIng = bean.getSchoolIng();
            viewHolder.content = bean.getContent();
            viewHolder.schoolLogo = bean.getSchoolLogo();
            TextView schollName = (TextView) convertView.findViewById(R.id.schollName);
            TextView date = (TextView) convertView.findViewById(R.id.date);
            TextView majorName = (TextView) convertView.findViewById(R.id.majorName);
            TextView describe = (TextView) convertView.findViewById(R.id.describe);
            // A null field skips setText and leaves that text view as it already is.
            if (viewHolder.schoolName != null)
                schollName.setText(viewHolder.schoolName);
            if (viewHolder.time != null)
                date.setText(viewHolder.time);
            if (viewHolder.schoolStudy != null)
                majorName.setText(viewHolder.schoolStudy);
            if (viewHolder.content != null)
                describe.setText(viewHolder.content);
            return convertView;
        }
        /**
         * Holds the values copied from one EducationForSideslipBean for the row being drawn.
         */
        private class ViewHolder{
            private String time;                //                  时间
            private String schoolName;          //                  学校名称
            private String schoolIng;
            private String content;             //                  内容
            private String schoolLogo;          //                  学校图标地址
            private String schoolStudy;         //                  专业
        }
    }
    /**
     *  工作经历的适配器
     */
    private class WorkAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return professionBeenList == null ? 0 : professionBeenList.size();
        }

        @Override
        public Object getItem(int position) {
            return professionBeenList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // As in the education adapter, the holder keeps strings and the row's text views are
            // found on each call.
            ViewHolder viewHolder;
            if (convertView == null){
                convertView = inflater.inflate(R.layout.activity_preview_resume_xscrollview_content_list_work,parent,false);
                viewHolder = new ViewHolder();
                convertView.setTag(viewHolder);
            }else {
                viewHolder =(ViewHolder)convertView.getTag();
            }
            WorkForSideslipBean bean = professionBeenList.get(position);
            viewHolder.time = bean.getTime();
            viewHolder.workName = bean.getWorkName();
            viewHolder.workPositionName = bean.getWorkPositionName();
            viewHolder.content = bean.getContent();
            // workLogo is copied but not shown in the row.
            viewHolder.workLogo = bean.getWorkLogo();
            TextView companyName = (TextView) convertView.findViewById(R.id.companyName);
            TextView date = (TextView) convertView.findViewById(R.id.date);
            TextView positionName = (TextView) convertView.findViewById(R.id.positionName);
            TextView describe = (TextView) convertView.findViewById(R.id.describe);
            // A null field skips setText and leaves that text view unchanged.
            if (viewHolder.workName != null)
                companyName.setText(viewHolder.workName);
            if (viewHolder.time != null)
                date.setText(viewHolder.time);
            if (viewHolder.workPositionName != null)
                positionName.setText(viewHolder.workPositionName);
            if (viewHolder.content != null)
                describe.setText(viewHolder.content);
            return convertView;
        }

        /**
         * Holds the values copied from one WorkForSideslipBean for the row being drawn.
         */
        private class ViewHolder{
            private String workName;    //                   公司名称
            private String workPositionName;        //       职位名称，岗位名称
            private String content;     //                   工作内容
            private String time;        //                   工作时间
            private String workLogo;    //                   公司图标地址
        }
    }
}
