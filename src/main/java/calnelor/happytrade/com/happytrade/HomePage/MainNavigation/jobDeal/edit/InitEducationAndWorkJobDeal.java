/*
 * Builds the nested, swipeable education or work experience list that fills one child row of the
 * job-deal edit screen. init takes the education list (type 0) or the work list (any other type)
 * from the two-element array. It puts an add header from getAddView on top, attaches a two-item
 * swipe menu (edit, delete), and adds the list into the row's content_rl container. Because the
 * list sits inside another list, its height is computed by hand and the outer row is set to that
 * height plus 10 px. Edit and add start the matching editor for a result, with request code 31 for
 * education and 32 for work; delete calls the server through HttpUtil, drops the entry locally and
 * shrinks both heights.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.experienceForSideslip.EducationForSideslipAdapter;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.experienceForSideslip.EducationForSideslipBean;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.experienceForSideslip.WorkForSideslipAdapter;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.experienceForSideslip.WorkForSideslipBean;
import calnelor.happytrade.com.happytrade.Me.experience.education.EducationActivity;
import calnelor.happytrade.com.happytrade.Me.experience.work.WorkActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.com.baoyz.swipemenulistview.SwipeMenu;
import calnelor.happytrade.com.happytrade.MyDefinedView.com.baoyz.swipemenulistview.SwipeMenuCreator;
import calnelor.happytrade.com.happytrade.MyDefinedView.com.baoyz.swipemenulistview.SwipeMenuItem;
import calnelor.happytrade.com.happytrade.MyDefinedView.com.baoyz.swipemenulistview.SwipeMenuListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.DensityUtil;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

/**
 * State for one init call; absListViewParamsHeight carries the computed list height from the
 * chosen branch to the row sizing at the end of init.
 */
public class InitEducationAndWorkJobDeal {

    private static final String LOG_TAG = "sssInitEducationAndProfessionButtom";

    /**
     * Chooses which editor the header's add area opens and with which request code: PROFESSION
     * opens WorkActivity with 32, EDUCATION opens EducationActivity with 31.
     */
    enum AddViewType {
        PROFESSION, EDUCATION
    }

    /**
     * Bundle keys that carry an existing work entry's fields to WorkActivity when it is opened for
     * editing.
     */
    public static final String WORK_TIME = "WORK_TIME";//何时
    public static final String WORK_COMPANY_NAME = "WORK_COMPANY_NAME";//哪里
    public static final String WORK_POSITION_NAME = "WORK_POSITION_NAME";
    public static final String WORK_CONTENT = "WORK_CONTENT";//哪些内容

    /**
     * Bundle keys that carry an existing education entry's fields to EducationActivity when it is
     * opened for editing.
     */
    public static final String EDUCATION_SCHOLL_TIME = "EDUCATION_SCHOLL_TIME";//何时
    public static final String EDUCATION_SCHOLL_NAME = "EDUCATION_SCHOLL_NAME";//哪里
    public static final String EDUCATION_SCHOLL_STUDY = "EDUCATION_SCHOLL_STUDY";
    public static final String EDUCATION_SCHOLL_ING = "EDUCATION_SCHOLL_ING";
    public static final String EDUCATION_SCHOLL_CONTENT = "EDUCATION_SCHOLL_CONTENT";//哪些内容



    /**
     * Assigned first in init, because the header click handlers built by getAddView start
     * activities from this field.
     */
    private Activity activity;

    /**
     * The list built by the last init call of each kind: 1 holds the education list, 2 the work
     * list.
     */
    private SwipeMenuListView swipeMenuListView1;
    private SwipeMenuListView swipeMenuListView2;

    /**
     * Delete requests and their result callbacks go through httpUtil; userManager supplies the
     * token and user id sent with them.
     */
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();

    private SwipeMenuListView.OnMenuItemClickListener onMenuItemClickListener1 = new SwipeMenuListView.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
            return false;
        }
    };
    private SwipeMenuListView.OnMenuItemClickListener onMenuItemClickListener2 = new SwipeMenuListView.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
            return false;
        }
    };

    /**
     * Fills convertView's content_rl with one experience list and sets convertView's height.
     * educationAndWorkListArr[0] must hold EducationForSideslipBean items and [1]
     * WorkForSideslipBean items; the raw lists are cast on access, so other element types fail
     * with ClassCastException. A null array leaves convertView untouched; a null entry for the
     * chosen type adds no list and leaves the row 10 px high.
     */
    public void init(List[] educationAndWorkListArr, Activity activity, View convertView, int type) {
        RelativeLayout rl = (RelativeLayout) convertView.findViewById(R.id.content_rl);
        this.activity = activity;

        LayoutInflater inflater = LayoutInflater.from(activity);

        if (educationAndWorkListArr != null) {

            if (type == 0) {
                if (educationAndWorkListArr[0] != null) {
                    // 创建ListView
                    SwipeMenuListView swipeMenuListView = new SwipeMenuListView(activity);
                    swipeMenuListView1 = swipeMenuListView;

                    // Builds the same two swipe items for every row, each 200 px wide: index 0 is
                    // edit and index 1 is delete, matching the switch in the click listener below.
                    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
                        @Override
                        public void create(SwipeMenu menu) {

                            SwipeMenuItem changeItem = new SwipeMenuItem(activity);
                            changeItem.setWidth(200);
                            changeItem.setBackground(new ColorDrawable());
                            changeItem.setIcon(R.drawable.bbbaxiugai);
                            menu.addMenuItem(changeItem);

                            SwipeMenuItem shanchuItem = new SwipeMenuItem(activity);
                            shanchuItem.setWidth(200);
                            shanchuItem.setBackground(new ColorDrawable());
                            shanchuItem.setIcon(R.mipmap.bbbashangchu);
                            menu.addMenuItem(shanchuItem);
                        }
                    };

                    // set creator
                    swipeMenuListView.setMenuCreator(swipeMenuCreator);

                    View addView = getAddView(inflater, null, "教育经历", AddViewType.EDUCATION);
                    // measure(0, 0) passes an UNSPECIFIED spec, so the header reports its natural
                    // height before any layout pass; that height is the base of the list height.
                    addView.measure(0, 0);
                    int height = addView.getMeasuredHeight();


                    // The add header is part of the list view itself, so its height is counted in
                    // the list height computed below.
                    swipeMenuListView.addHeaderView(addView);

                    // The caller's list object itself, not a copy, so a delete below also removes
                    // the entry from educationAndWorkListArr[0].
                    final List<EducationForSideslipBean> adapterList = educationAndWorkListArr[0];
                    final EducationForSideslipAdapter adapter = new EducationForSideslipAdapter(adapterList, activity);
                    swipeMenuListView.setAdapter(adapter);

                    //放入AbsLostview的容器中
                    rl.addView(swipeMenuListView);
                    swipeMenuListView.setOnMenuItemClickListener(onMenuItemClickListener1);

                    // Read only after rl.addView, which gave the list RelativeLayout params; a
                    // newly created view has no params before it is added, so this order is
                    // needed.
                    ViewGroup.LayoutParams layoutParams = swipeMenuListView.getLayoutParams();
                    // The add header plus every row taken as a fixed 105 dp, because the list sits
                    // inside another list and cannot size itself. With 3 entries at density 2.0 the
                    // rows are 3 × 210 = 630 px. An empty list is as high as its header.
                    layoutParams.height = height + adapter.getCount() * DensityUtil.dip2px(activity, 105);
                    height = layoutParams.height;
                    swipeMenuListView.setLayoutParams(layoutParams);

                    // Kept in the field so the shared code after both branches can size
                    // convertView.
                    absListViewParamsHeight = height;

                    //设置ListView 的孩子点击事件
                    swipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                            switch (index) {
                                case 0://修改事件
                                    {
                                        // Edit mode: BUNDLE_KEY_IS_ADD false plus the entry's
                                        // fields under the EDUCATION_SCHOLL_* keys; request code
                                        // 31 is the same as the add header's, so both come back to
                                        // onActivityResult as education results.
                                        Intent intent1 = new Intent(activity, EducationActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("BUNDLE_KEY_IS_ADD", false);
                                        EducationForSideslipBean data = adapterList.get(position);
                                        bundle.putString(EDUCATION_SCHOLL_TIME, data.getTime());
                                        bundle.putString(EDUCATION_SCHOLL_NAME, data.getSchoolName());
                                        bundle.putString(EDUCATION_SCHOLL_STUDY, data.getSchoolStudy());
                                        bundle.putString(EDUCATION_SCHOLL_ING, data.getSchoolIng());
                                        bundle.putString(EDUCATION_SCHOLL_CONTENT, data.getContent());
                                        intent1.putExtras(bundle);
                                        activity.startActivityForResult(intent1, 31);
                                        break;
                                    }
                                case 1://点击删除
                                    {
                                        EducationForSideslipBean data1 = adapterList.get(position);
                                        // Sends the token, the user id as a string and the school
                                        // name as the entry key; the outcome arrives later in the
                                        // listener registered below.
                                        httpUtil.delateExperienceType1(userManager.getToken(), "" + userManager.getUserid(), data1.getSchoolName());

                                        // The entry is removed locally at once, without waiting
                                        // for the server; a failed delete only shows a toast and
                                        // the entry stays removed.
                                        adapterList.remove(position);
                                        adapter.notifyDataSetChanged();
                                        // Shrinks by exactly one 105 dp row, keeping the height
                                        // equal to header plus rows: 750 px (120 px header, 3 rows
                                        // at density 2.0) becomes 540 px.
                                        layoutParams.height -= DensityUtil.dip2px(activity, 105);
                                        swipeMenuListView.setLayoutParams(layoutParams);
                                        // The outer row is resized too, or it would keep the old
                                        // height; the extra 10 px matches the sizing at the end of
                                        // init.
                                        ViewGroup.LayoutParams rowParams = convertView.getLayoutParams();
                                        rowParams.height = layoutParams.height + 10;
                                        convertView.setLayoutParams(rowParams);
                                        break;
                                    }
                            }

                            return false;
                        }
                    });

                    // Reports the outcome of delateExperienceType1: a JSON body whose "result" is
                    // "1" counts as success; any other value, a missing key (optString gives an
                    // empty string) or unparsable bytes count as failure.
                    httpUtil.setDelateExperienceType1DataChangeListenner(new HttpUtil.DelateExperienceType1DataChangeListenner() {
                        @Override
                        public void change(byte[] bytes) {
                            try {
                                // new String(bytes) decodes the response with the platform default
                                // charset.
                                JSONObject jsonObject = new JSONObject(new String(bytes));
                                if (!jsonObject.optString("result").equals("1")) {
                                    Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void error(byte[] bytes) {

                        }
                    });
                }
            } else {
                // Work branch: same structure as the education branch, but with
                // educationAndWorkListArr[1], the "工作经历" header, WorkActivity and request code 32.
                if (educationAndWorkListArr[1] != null) {
                    // 创建ListView
                    SwipeMenuListView swipeMenuListView = new SwipeMenuListView(activity);
                    swipeMenuListView2 = swipeMenuListView;

                    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
                        @Override
                        public void create(SwipeMenu menu) {

                            SwipeMenuItem changeItem = new SwipeMenuItem(activity);
                            changeItem.setWidth(200);
                            changeItem.setBackground(new ColorDrawable());
                            changeItem.setIcon(R.drawable.bbbaxiugai);
                            menu.addMenuItem(changeItem);

                            SwipeMenuItem shanchuItem = new SwipeMenuItem(activity);
                            shanchuItem.setWidth(200);
                            shanchuItem.setBackground(new ColorDrawable());
                            shanchuItem.setIcon(R.mipmap.bbbashangchu);
                            menu.addMenuItem(shanchuItem);
                        }
                    };

                    // set creator
                    swipeMenuListView.setMenuCreator(swipeMenuCreator);

                    View addView = getAddView(inflater, null, "工作经历", AddViewType.PROFESSION);
                    addView.measure(0, 0);
                    int height = addView.getMeasuredHeight();
                    swipeMenuListView.addHeaderView(addView);

                    // Raw list from the array, read as WorkForSideslipBean entries and kept by
                    // reference, so deletes change educationAndWorkListArr[1] itself.
                    List<WorkForSideslipBean> list = educationAndWorkListArr[1];
                    final List<WorkForSideslipBean> adapterList = list;
                    final WorkForSideslipAdapter adapter = new WorkForSideslipAdapter(adapterList, activity);
                    swipeMenuListView.setAdapter(adapter);

                    //放入AbsLostview的容器中
                    rl.addView(swipeMenuListView);
                    swipeMenuListView.setOnMenuItemClickListener(onMenuItemClickListener2);


                    ViewGroup.LayoutParams layoutParams = swipeMenuListView.getLayoutParams();
                    // Same header plus fixed 105 dp per row as the education list, for the same reason.
                    layoutParams.height = height + adapter.getCount() * DensityUtil.dip2px(activity, 105);
                    height = layoutParams.height;
                    absListViewParamsHeight = height;
                    swipeMenuListView.setLayoutParams(layoutParams);


                    //设置ListView 的孩子点击事件
                    swipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                            switch (index) {
                                case 0://修改事件
                                    {


                                        // Edit mode: BUNDLE_KEY_IS_ADD false plus the entry's
                                        // company name, time, position name and content under the
                                        // WORK_* keys; request code 32, as for the add header.
                                        Intent intent1 = new Intent(activity, WorkActivity.class);

                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("BUNDLE_KEY_IS_ADD", false);
                                        WorkForSideslipBean data = adapterList.get(position);
                                        bundle.putString(WORK_COMPANY_NAME, data.getWorkName());
                                        bundle.putString(WORK_TIME, data.getTime());
                                        bundle.putString(WORK_POSITION_NAME, data.getWorkPositionName());
                                        bundle.putString(WORK_CONTENT, data.getContent());
                                        intent1.putExtras(bundle);
                                        activity.startActivityForResult(intent1, 32);
                                        break;
                                    }
                                case 1://点击删除
                                    {
                                        // Deletes by company name (getWorkName) through
                                        // delateExperienceType2, then removes and resizes exactly
                                        // as the education branch does.
                                        WorkForSideslipBean data1 = adapterList.get(position);
                                        httpUtil.delateExperienceType2(userManager.getToken(), "" + userManager.getUserid(), data1.getWorkName());

                                        adapterList.remove(position);
                                        adapter.notifyDataSetChanged();
                                        layoutParams.height -= DensityUtil.dip2px(activity, 105);
                                        swipeMenuListView.setLayoutParams(layoutParams);
                                        ViewGroup.LayoutParams rowParams = convertView.getLayoutParams();
                                        rowParams.height = layoutParams.height + 10;
                                        convertView.setLayoutParams(rowParams);
                                        break;
                                    }
                            }

                            return false;
                        }
                    });

                    // Same result handling as the education delete: "result" equal to "1" shows
                    // success, anything else or bad JSON shows failure.
                    httpUtil.setDelateExperienceType2DataChangeListenner(new HttpUtil.DelateExperienceType2DataChangeListenner() {
                        @Override
                        public void change(byte[] bytes) {
                            try {
                                JSONObject jsonObject = new JSONObject(new String(bytes));
                                if (!jsonObject.optString("result").equals("1")) {
                                    Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void error(byte[] bytes) {

                        }
                    });
                }
            }
            // New AbsListView params, since convertView is a row of the outer expandable list;
            // height is the list height plus 10 px, e.g. 120 + 630 + 10 = 760 px for a 120 px
            // header and 3 rows at density 2.0.
            AbsListView.LayoutParams layoutParams2 = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            layoutParams2.height = absListViewParamsHeight + 10;
            convertView.setLayoutParams(layoutParams2);

        }
    }


    /**
     * Height in px of the list built by init; it stays 0 when no list was built, which gives a 10
     * px row.
     */
    private int absListViewParamsHeight = 0;

    private int tempPosition1 = 0;

    /**
     * With a null rootView the header is inflated without a parent, so the layout root's XML
     * LayoutParams are not applied; otherwise it is inflated against rootView but not attached. A
     * non-null hint replaces hint_tv's text. Clicking add_rl opens the editor for addViewType in
     * add mode (BUNDLE_KEY_IS_ADD true) with the same request code that edits of that kind use.
     */
    private View getAddView(LayoutInflater inflater, ViewGroup rootView, String hint, AddViewType addViewType) {
        View convertView;
        if (rootView == null) {
            convertView = inflater.inflate(R.layout.activity_personge_add_add_view, null);
        } else {
            convertView = inflater.inflate(R.layout.activity_personge_add_add_view, rootView, false);
        }

        if (hint != null) {
            TextView hint_tv = (TextView) convertView.findViewById(R.id.hint_tv);
            hint_tv.setText(hint);
        }

        RelativeLayout add_rl = (RelativeLayout) convertView.findViewById(R.id.add_rl);
        switch (addViewType) {
            case PROFESSION:
                add_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent1 = new Intent(activity, WorkActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("BUNDLE_KEY_IS_ADD", true);
                        intent1.putExtras(bundle);
                        activity.startActivityForResult(intent1, 32);
                    }
                });
                break;
            case EDUCATION:
                add_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent1 = new Intent(activity, EducationActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("BUNDLE_KEY_IS_ADD", true);
                        intent1.putExtras(bundle);
                        activity.startActivityForResult(intent1, 31);
                    }
                });
                break;
        }

        return convertView;
    }


    private View.OnTouchListener onTouchListenerForScrollView = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (swipeMenuListView1 != null) {
            }
            if (swipeMenuListView2 != null) {
            }
            return false;
        }
    };


}
