/*
 * Builds the education and work-history sections of a profile page into a given parent layout,
 * from an array whose first list holds education rows and second holds work rows. Each section
 * becomes a SwipeMenuListView sized to fit all its rows, so everything shows inside the outer
 * ScrollView. In editable mode each section also gets an add row above it and a swipe menu with
 * edit and delete; add and edit open EducationActivity or WorkActivity for a result, while delete
 * calls HttpUtil, removes the row at once and toasts the server's answer. init stores the activity
 * every listener uses, so it must run first.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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

public class InitEducationAndProfessionButtom {

    private static final String LOG_TAG = "sssInitEducationAndProfessionButtom";

    /**
     * Bundle keys for the values passed to EducationActivity and WorkActivity when editing an
     * entry; the receiving activities need the same strings to read them back.
     */
    public static final String EDUCATION_SCHOLL_TIME = "EDUCATION_SCHOLL_TIME";
    public static final String EDUCATION_SCHOLL_NAME = "EDUCATION_SCHOLL_NAME";
    public static final String EDUCATION_SCHOLL_STUDY = "EDUCATION_SCHOLL_STUDY";
    public static final String EDUCATION_SCHOLL_ING = "EDUCATION_SCHOLL_ING";
    public static final String EDUCATION_SCHOLL_CONTENT = "EDUCATION_SCHOLL_CONTENT";
    public static final String WORK_COMPANY_NAME = "WORK_COMPANY_NAME";
    public static final String WORK_TIME = "WORK_TIME";
    public static final String WORK_POSITION_NAME = "WORK_POSITION_NAME";
    public static final String WORK_CONTENT = "WORK_CONTENT";


    /**
     * Both are shared singletons; the delete-response listeners below are registered on this
     * shared HttpUtil instance rather than on anything owned by this class.
     */
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();

    private Activity activity;
    /**
     * Kept as fields because the delete handlers resize these lists after rows are removed.
     */
    private SwipeMenuListView swipeMenuListView1;
    private SwipeMenuListView swipeMenuListView2;

    /**
     * Selects which editor and request code the add row opens: EDUCATION gives EducationActivity
     * with 31, PROFESSION gives WorkActivity with 32.
     */
    enum AddViewType {
        PROFESSION, EDUCATION
    }

    /**
     * When lists is non-null it needs at least two slots, lists[0] holding
     * EducationForSideslipBean items and lists[1] WorkForSideslipBean items, since the raw List
     * array is cast without checks; a null array adds nothing and a null slot skips that section.
     * The education section is added to contentInsertFatherLayout before the work section, and
     * isEditable decides whether add rows and swipe menus appear.
     */
    public void init(List[] lists, ViewGroup contentInsertFatherLayout, Activity activity, boolean isEditable, ScrollView scrollView) {
        scrollView.setOnTouchListener(onTouchListenerForScrollView);
        this.activity = activity;
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (lists != null) {
            if (lists[0] != null) {   //教育经历
                swipeMenuListView1 = new SwipeMenuListView(activity);
                // Every row gets two menu items in this order, edit then delete, and the click
                // handler below relies on that order through index 0 and index 1.
                SwipeMenuCreator creator = new SwipeMenuCreator() {
                    @Override
                    public void create(SwipeMenu menu) {
                        SwipeMenuItem openItem = new SwipeMenuItem(activity);
                        openItem.setWidth(200);
                        openItem.setBackground(new ColorDrawable());
                        openItem.setIcon(R.drawable.bbbaxiugai);
                        menu.addMenuItem(openItem);

                        SwipeMenuItem moveItem = new SwipeMenuItem(activity);
                        moveItem.setWidth(200);
                        moveItem.setBackground(new ColorDrawable());
                        moveItem.setIcon(R.mipmap.bbbashangchu);
                        menu.addMenuItem(moveItem);
                    }
                };
                // Without a menu creator no swipe menu items are built, which is how read-only
                // pages go without edit and delete.
                if (isEditable) {// 可编辑时才出现滑动菜单
                    swipeMenuListView1.setMenuCreator(creator);
                }
                if (isEditable) {// 可编辑时才出现添加View
                    // The add row is inserted before the list, so it appears above the entries of
                    // its section.
                    contentInsertFatherLayout.addView(getAddView(inflater, contentInsertFatherLayout, "教育经历", AddViewType.EDUCATION));
                }
                final List<EducationForSideslipBean> adapterList = lists[0];
                final EducationForSideslipAdapter adapter = new EducationForSideslipAdapter(adapterList, activity);
                swipeMenuListView1.setAdapter(adapter);
                contentInsertFatherLayout.addView(swipeMenuListView1);
                swipeMenuListView1.setOnMenuItemClickListener(onMenuItemClickListener1);
                // getLayoutParams is read only after addView, because addView supplies default
                // layout params to a child that has none; read earlier it would return null.
                ViewGroup.LayoutParams layoutParams = swipeMenuListView1.getLayoutParams();
                // Each row is counted as a fixed 98 dp, so with rows of that height the list needs
                // no scrolling of its own; for example 3 rows with dip2px returning 196 give a
                // height of 588 pixels, and an empty list gets height 0.
                layoutParams.height = DensityUtil.dip2px(activity, 98) * adapter.getCount();
                swipeMenuListView1.setLayoutParams(layoutParams);
                swipeMenuListView1.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                        switch (index) {
                            case 0://编辑教育经历
                                Intent intent = new Intent(activity, EducationActivity.class);
                                Bundle bundle = new Bundle();
                                //是否是添加，因为这里是编辑
                                bundle.putBoolean("BUNDLE_KEY_IS_ADD", false);
                                EducationForSideslipBean bean = adapterList.get(position);
                                // The bean's time, name, study, in-school flag and description go
                                // under the EDUCATION_ keys so EducationActivity can fill its form
                                // for editing.
                                bundle.putString(EDUCATION_SCHOLL_TIME, bean.getTime());  //传入bundle
                                bundle.putString(EDUCATION_SCHOLL_NAME, bean.getSchoolName());
                                bundle.putString(EDUCATION_SCHOLL_STUDY, bean.getSchoolStudy());
                                bundle.putString(EDUCATION_SCHOLL_ING, bean.getSchoolIng());
                                bundle.putString(EDUCATION_SCHOLL_CONTENT, bean.getContent());
                                intent.putExtras(bundle);  //传入intent
                                // Request code 31 marks education results; the hosting activity's
                                // onActivityResult receives this code for both edits here and
                                // additions from getAddView.
                                activity.startActivityForResult(intent, 31);
                                break;
                            case 1://删除教育经历
                                final EducationForSideslipBean bean1 = adapterList.get(position);
                                // The server request identifies the entry only by token, user id
                                // and school name, and its answer arrives later through the
                                // listener registered below.
                                httpUtil.delateExperienceType1(userManager.getToken(), "" + userManager.getUserid(), bean1.getSchoolName()
                                );
                                // The row is removed locally right after the request is sent,
                                // without waiting for the response, so the list shrinks
                                // immediately whatever the server later answers.
                                adapterList.remove(position);
                                adapter.notifyDataSetChanged();
                                ViewGroup.LayoutParams params1 = swipeMenuListView1.getLayoutParams();
                                // Height is recomputed from the new count, so deleting the last
                                // row collapses the list to zero height.
                                params1.height = DensityUtil.dip2px(activity, 98) * adapter.getCount();
                                swipeMenuListView1.setLayoutParams(params1);
                                break;
                        }
                        return false;
                    }
                });
                // This callback parses the response body as JSON and treats a result field equal
                // to "1" as success; any other value, including a missing field, shows the failure
                // toast, and unparsable JSON only prints the stack trace.
                httpUtil.setDelateExperienceType1DataChangeListenner(new HttpUtil.DelateExperienceType1DataChangeListenner() {
                    @Override
                    public void change(byte[] responseBody) {
                        try {
                            // The body is decoded with the platform default charset before
                            // parsing.
                            JSONObject jsonObject = new JSONObject(new String(responseBody));
                            String result = jsonObject.optString("result");  //如果是1那应该就是成功
                            boolean success = result.equals("1");
                            if (!success) {
                                Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error(byte[] responseBody) {
                    }
                });
            }

            // Built the same way as the education section, but with WorkActivity, request code 32
            // and WorkForSideslipBean rows.
            if (lists[1] != null) {   //工作经历
                swipeMenuListView2 = new SwipeMenuListView(activity);
                SwipeMenuCreator creator = new SwipeMenuCreator() {
                    @Override
                    public void create(SwipeMenu menu) {
                        SwipeMenuItem openItem = new SwipeMenuItem(activity);
                        openItem.setWidth(200);
                        openItem.setBackground(new ColorDrawable());
                        openItem.setIcon(R.drawable.bbbaxiugai);
                        menu.addMenuItem(openItem);

                        SwipeMenuItem moveItem = new SwipeMenuItem(activity);
                        moveItem.setWidth(200);
                        moveItem.setBackground(new ColorDrawable());
                        moveItem.setIcon(R.mipmap.bbbashangchu);
                        menu.addMenuItem(moveItem);
                    }
                };
                if (isEditable) { // 可编辑时才出现滑动菜单
                    swipeMenuListView2.setMenuCreator(creator);
                }
                if (isEditable) {// 可编辑时才出现添加View
                    contentInsertFatherLayout.addView(getAddView(inflater, contentInsertFatherLayout, "工作经历", AddViewType.PROFESSION));
                }
                final List<WorkForSideslipBean> adapterList = lists[1];
                final WorkForSideslipAdapter adapter = new WorkForSideslipAdapter(adapterList, activity);
                swipeMenuListView2.setAdapter(adapter);
                contentInsertFatherLayout.addView(swipeMenuListView2);
                swipeMenuListView2.setOnMenuItemClickListener(onMenuItemClickListener2);
                ViewGroup.LayoutParams layoutParams = swipeMenuListView2.getLayoutParams();
                layoutParams.height = DensityUtil.dip2px(activity, 98) * adapter.getCount();
                swipeMenuListView2.setLayoutParams(layoutParams);

                swipeMenuListView2.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                        switch (index) {
                            case 0://编辑工作经历
                                Intent intent = new Intent(activity, WorkActivity.class);
                                Bundle bundle = new Bundle();
                                //是否是添加
                                bundle.putBoolean("BUNDLE_KEY_IS_ADD", false);
                                WorkForSideslipBean bean = adapterList.get(position);
                                // Company name, period, position and description go under the
                                // WORK_ keys so WorkActivity can fill its form for editing.
                                bundle.putString(WORK_COMPANY_NAME, bean.getWorkName());//传到WorkActivity中
                                bundle.putString(WORK_TIME, bean.getTime());
                                bundle.putString(WORK_POSITION_NAME, bean.getWorkPositionName());
                                bundle.putString(WORK_CONTENT, bean.getContent());
                                intent.putExtras(bundle);
                                activity.startActivityForResult(intent, 32);
                                break;
                            case 1://删除工作经历
                                final WorkForSideslipBean bean1 = adapterList.get(position);
                                // As with education, the entry is identified by its company name
                                // and removed locally before the response arrives.
                                httpUtil.delateExperienceType2(userManager.getToken(), "" + userManager.getUserid(), bean1.getWorkName());

                                adapterList.remove(position);
                                adapter.notifyDataSetChanged();
                                ViewGroup.LayoutParams params2 = swipeMenuListView2.getLayoutParams();
                                params2.height = DensityUtil.dip2px(activity, 98) * adapter.getCount();
                                swipeMenuListView2.setLayoutParams(params2);
                                break;

                        }
                        return false;
                    }
                });
                // Same result handling as the education callback, registered through the separate
                // type-2 setter.
                httpUtil.setDelateExperienceType2DataChangeListenner(new HttpUtil.DelateExperienceType2DataChangeListenner() {
                    @Override
                    public void change(byte[] responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(new String(responseBody));
                            String result = jsonObject.optString("result");  //如果是1那应该就是成功
                            boolean success = result.equals("1");
                            if (!success) {
                                Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error(byte[] responseBody) {
                    }
                });
            }
        }

    }


    /**
     * Inflates the add row without attaching it, so the caller adds it itself while the parent's
     * layout params still apply; a null hintStr leaves the layout's own hint text in place.
     */
    private View getAddView(LayoutInflater inflater, ViewGroup viewGroup, String hintStr, final AddViewType type) {
        View v = inflater.inflate(R.layout.activity_personge_add_add_view, viewGroup, false);
        if (hintStr != null) {
            TextView hint_tv = (TextView) v.findViewById(R.id.hint_tv);
            hint_tv.setText(hintStr);
        }
        RelativeLayout add_rl = (RelativeLayout) v.findViewById(R.id.add_rl);
        // Each branch opens the matching editor with BUNDLE_KEY_IS_ADD true and no entry fields,
        // so the editor starts empty; results return under 32 for work and 31 for education.
        switch (type) {
            case PROFESSION:
                add_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, WorkActivity.class);

                        Bundle bundle = new Bundle();
                        //是否是添加
                        bundle.putBoolean("BUNDLE_KEY_IS_ADD", true);
                        intent.putExtras(bundle);

                        activity.startActivityForResult(intent, 32);
                    }
                });
                break;
            case EDUCATION:
                add_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, EducationActivity.class);

                        Bundle bundle = new Bundle();
                        //是否是添加
                        bundle.putBoolean("BUNDLE_KEY_IS_ADD", true);
                        intent.putExtras(bundle);

                        activity.startActivityForResult(intent, 31);
                    }
                });
                break;
        }
        return v;
    }

    private int tempPosition1 = 0;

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

    // 不消费ScrollView的触摸事件
    private View.OnTouchListener onTouchListenerForScrollView = new View.OnTouchListener() {
        // Returning false lets the ScrollView's own touch handling run, so attaching this listener
        // in init leaves scrolling unchanged.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }
    };
}
