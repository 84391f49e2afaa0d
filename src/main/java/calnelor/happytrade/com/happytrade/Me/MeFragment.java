/*
 * Shows the signed-in user's profile screen inside a pull-to-refresh XScrollView. onCreateView
 * wraps the inflated main_me content in the scroll view, and initView sends the first request for
 * the user's home data; later requests come from pull-to-refresh. Every response goes through the
 * myHome callback: on success the bytes go to MeResolveJosn, whose change listener fills the
 * profile header, and both success and error stop the refresh indicator. Below the header sits a
 * fixed menu ListView sized to its full height so it fits inside the scroll view, with clicks
 * routed to MeListViewItemClickListenner.
 */
package calnelor.happytrade.com.happytrade.Me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.publishComment.StartIssuerDetailsListenner;
import calnelor.happytrade.com.happytrade.MyDefinedView.CircleImageView;
import calnelor.happytrade.com.happytrade.MyDefinedView.pulltorefresh.widget.XScrollView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

/**
 * Description：我的<br>
 */
public class MeFragment extends Fragment {
    private static final String LOG_TAG = "MeFragment";
    private CircleImageView header;
    private ImageView authentication;
    private TextView userName, phone, email, position, company_name;
    private View divider_project;
    private LinearLayout ll_content;
    private ScrollView scroll;
    private ListView listViewBn;
    private LayoutInflater inflater;
    private XScrollView mScrollView;
    public static final String BUNDLE_IS_PERSONAGE_KEY = "BUNDLE_IS_PERSONAGE_KEY";
    /**
     * Shared singleton instances; the user's token, id and type are read from userManager each
     * time a request is made.
     */
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();
    private MeResolveJosn meResolveJosn = new MeResolveJosn();

    /**
     * Callback handed to the shared HttpUtil. Both branches end in onLoad, so the refresh
     * indicator stops whether the request succeeds or fails.
     */
    private HttpUtil.MyHome myHome = new HttpUtil.MyHome() {
        @Override
        public void change(byte[] bytes) {
            meResolveJosn.resolve(bytes);
            onLoad();
        }

        @Override
        public void error(byte[] bytes) {
            onLoad();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed only for layout parameters; false leaves attaching the view to
        // the fragment manager.
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        this.inflater = inflater;

        //创建xScrollView
        mScrollView = (XScrollView) view.findViewById(R.id.scroll_view);
        mScrollView.setPullRefreshEnable(true);
        mScrollView.setPullLoadEnable(true);
        mScrollView.setAutoLoadEnable(true);
        mScrollView.setPullLoadEnable(false);//只有下拉刷新

        mScrollView.setIXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                refresh(); //下拉刷新回调方法
            }

            @Override
            public void onLoadMore() {

            }
        });
        // The refresh time label starts at the moment the view is created.
        mScrollView.setRefreshTime(getTime());

        //加载数据
        View subView = inflater.inflate(R.layout.main_me, container, false);
        // initView binds the subview and also fires the first data request, so the screen loads
        // without a manual pull.
        initView(subView);

        //将加载数据的view添加到xScrollView中去
        mScrollView.setView(subView);
        return view;
    }

    /**
     * Stops both the refresh and load-more states and stamps the current time; it is called after
     * every response.
     */
    private void onLoad() {
        mScrollView.stopRefresh();
        mScrollView.stopLoadMore();
        mScrollView.setRefreshTime(getTime());

    }

    private String getTime() {
        // Month-day and hour:minute, formatted with the China locale.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

    public void refresh() {
        // The callback is set again right before each request, so this fragment's callback is the
        // one registered on the shared HttpUtil when the request goes out.
        httpUtil.setMyHome(myHome);
        httpUtil.getMyHomeData(userManager.getToken()
                , "" + userManager.getUserid()
                , "" + userManager.getUserType());
    }

    private void initView(View view) {
        httpUtil.setMyHome(myHome);
        httpUtil.getMyHomeData(userManager.getToken()
                , "" + userManager.getUserid()
                , "" + userManager.getUserType());

        scroll = (ScrollView) view.findViewById(R.id.scroll);
        ll_content = (LinearLayout) view.findViewById(R.id.ll_content);

        //listview
        listViewBn = new ListView(getActivity());
        // The ListView is built in code rather than inflated, so its divider and layout params are
        // set here.
        listViewBn.setDivider(getResources().getDrawable(R.drawable.fragment_me_main_divider_height));

        AbsListView.LayoutParams paramsListView = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT
                , AbsListView.LayoutParams.WRAP_CONTENT);
        listViewBn.setLayoutParams(paramsListView);

        // Passes each touch event to the outer XScrollView as well, and returns false so the
        // ListView still handles its own item clicks.
        listViewBn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mScrollView.onTouchEvent(motionEvent);
                return false;
            }
        });


        //个人信息头部
        View viewMeExplain = inflater.inflate(R.layout.fragment_me_me_explain, ll_content, false);
        header = (CircleImageView) viewMeExplain.findViewById(R.id.header);
        /*为头像设置监听*/
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调用系统照片浏览器查看头像
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The drawing cache is switched on only long enough to copy the current avatar
                // bitmap into a file, and it is turned off before the viewer starts.
                header.setDrawingCacheEnabled(true);
                intent.setDataAndType(Uri.fromFile(saveImgAndGet(header.getDrawingCache())), "image/*");
                header.setDrawingCacheEnabled(false);
                startActivity(intent);
            }
        });
        userName = (TextView) viewMeExplain.findViewById(R.id.userName);
        phone = (TextView) viewMeExplain.findViewById(R.id.phone);
        email = (TextView) viewMeExplain.findViewById(R.id.email);
        authentication = (ImageView) viewMeExplain.findViewById(R.id.authentication);
        position = (TextView) viewMeExplain.findViewById(R.id.position);
        company_name = (TextView) viewMeExplain.findViewById(R.id.company_name);
        divider_project = viewMeExplain.findViewById(R.id.divider_project);

        //添加数据改变监听
        meResolveJosn.setOnDataChangeListenner(new MeResolveJosn.OnDataChangeListenner() {
            @Override
            public void onChange(MeResolveJosn resolveJosn) {
                // An auth state of 2 shows the verified badge; any other value, null included (it
                // becomes "null"), shows the plain one.
                if (("" + userManager.getAuthState()).equals("2")) {
                    authentication.setImageResource(R.drawable.yirenzheng);
                } else {
                    authentication.setImageResource(R.drawable.v);
                }
                phone.setText("电话:" + resolveJosn.getMobile());
                email.setText("邮箱:" + resolveJosn.getEmail());
                userName.setText(userManager.getUserName());
                // A response user type of "2" hides both the position text and its divider.
                if (!resolveJosn.getUserType().equals("2")) {//用户类型不为2时显示职位
                    position.setText(resolveJosn.getPositionName());
                } else {
                    position.setVisibility(View.GONE);
                    divider_project.setVisibility(View.GONE);
                }

                Picasso.with(getActivity()).load(resolveJosn.getHeadPhoto()).into(header);
                company_name.setText(resolveJosn.getCompanyName());

                // This check reads the type from UserManager, not from the response; for type 3
                // the position is hidden and the address replaces the company name set just above.
                if (userManager.getUserType() == 3) {
                    position.setVisibility(View.GONE);
                    company_name.setText(resolveJosn.getAddress());
                }
            }
        });

        RelativeLayout details = (RelativeLayout) viewMeExplain.findViewById(R.id.other_rl_03);
        // Passes the current user's id and type, read once when the view is built.
        details.setOnClickListener(new StartIssuerDetailsListenner(getActivity()
                , "" + userManager.getUserid()
                , "" + userManager.getUserType(), true));

        //加载数据
        MeAdapter meAdapter = new MeAdapter(getData(), inflater);
        listViewBn.setAdapter(meAdapter);
        // Must run after setAdapter, because the height is computed from the adapter's rows.
        getTotalHeightofListView(listViewBn);//重新计算listView的高度
        listViewBn.setOnItemClickListener(new MeListViewItemClickListenner());

        // The header goes in first, then the menu list, which fixes their order in the column.
        ll_content.addView(viewMeExplain);
        ll_content.addView(listViewBn);
    }

    /*保存图片并且返回图片文件*/
    private File saveImgAndGet(Bitmap bitmap) {
        // A fixed path, deleted and rewritten on each tap; the folder is created when missing. If
        // opening fails, the exception is only printed and the File is still returned.
        String saveFolder = Environment.getExternalStorageDirectory() + "/Lensum";
        new File(saveFolder).mkdirs();
        File file = new File(saveFolder + "/header.jpeg");
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream outStream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                outStream.flush();
            } finally {
                // Closed in finally, so the stream is released even when compress or flush throws.
                outStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Eight fixed rows. The entries with icon 0 and null text sit at positions 4 and 6, and the
     * item click listener has no action for those positions.
     */
    private List<MeBean> getData() {
        List<MeBean> list = new ArrayList<MeBean>();
        list.add(new MeBean(R.drawable.wodefabu, "我的发布"));
        list.add(new MeBean(R.drawable.wodeguanzhu, "我的关注"));
        list.add(new MeBean(R.drawable.wodeyinjian, "我的引荐"));
        list.add(new MeBean(R.drawable.wodefenshi, "我的粉丝"));
        list.add(new MeBean(0, null));
        list.add(new MeBean(R.drawable.wodegengduo, "更多"));
        list.add(new MeBean(0, null));
        list.add(new MeBean(R.drawable.wodeshezhi, "设置"));
        return list;
    }

    /**
     * 用来计算嵌套在sv的lv的数据条目的多少 从而动态改变lv的高度
     */
    public void getTotalHeightofListView(ListView listView) {
        // The adapter must be a MeAdapter, since getOtherLength comes from it; with no adapter the
        // height is left unchanged.
        MeAdapter mAdapter = (MeAdapter) listView.getAdapter();
        if (mAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View mView = mAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
            // natural height.
            mView.measure(0, 0);
            totalHeight += mView.getMeasuredHeight();
        }
        //计算包括分割线的总高度
        totalHeight += mAdapter.getOtherLength();
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider for each gap between rows. For example, 8 rows of 120 px with a 2 px
        // divider give 960 + 14 px, plus getOtherLength().
        params.height = totalHeight + listView.getDividerHeight() * (mAdapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
