/*
 * Builds the home tab: a pull-to-refresh scroll view that wraps an auto-advancing ad pager with
 * dot indicators, a two-page navigation pager, a recommended-channel list and a today's-new list.
 * onCreateView wires the views and registers callbacks on the shared HttpUtil instance.
 * Pull-to-refresh, a city change and the next-group button each send a request through HttpUtil,
 * and the callbacks rebuild the adapters and size the lists to their full height. A Timer created
 * on the first data load posts message 1000 every four seconds to advance the ad pager, and
 * onDestroyView cancels it. A city chosen in LocationActivity returns through onActivityResult, is
 * stored in UserManager and the recent-city preference, and triggers a reload.
 */
package calnelor.happytrade.com.happytrade.HomePage;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import calnelor.happytrade.com.happytrade.HomePage.Channel.ChannelAdapter;
import calnelor.happytrade.com.happytrade.HomePage.Channel.ChannelAdapterBean;
import calnelor.happytrade.com.happytrade.HomePage.Channel.ChannelAdapterData;
import calnelor.happytrade.com.happytrade.HomePage.Channel.ChannelAdapterDataNextGroup;
import calnelor.happytrade.com.happytrade.HomePage.Channel.ChannelViewPageAdapter;
import calnelor.happytrade.com.happytrade.HomePage.Channel.FragmentChannelMianNavigaionOne;
import calnelor.happytrade.com.happytrade.HomePage.Channel.FragmentChannelMianNavigaionTwo;
import calnelor.happytrade.com.happytrade.HomePage.HotIndustry.IndustryClassifyActivity;
import calnelor.happytrade.com.happytrade.HomePage.HotIndustry.InitListenner;
import calnelor.happytrade.com.happytrade.HomePage.Location.LocationActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.GovermentActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.FindProjectActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.ProjectDetailsActivity;
import calnelor.happytrade.com.happytrade.HomePage.TodayIncreased.TodayIncreasedAdapter;
import calnelor.happytrade.com.happytrade.HomePage.TodayIncreased.TodayIncreasedAdapterData;
import calnelor.happytrade.com.happytrade.HomePage.ViewPager.ScrollTimerTask;
import calnelor.happytrade.com.happytrade.HomePage.ViewPager.ViewPagerAdapter;
import calnelor.happytrade.com.happytrade.HomePage.ViewPager.ViewPagerAdapterData;
import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.pulltorefresh.widget.XScrollView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.CheckingToken;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;
import calnelor.happytrade.com.happytrade.Util.SharedPreferencesMy;

/**
 * A single onClick, selected by view id, serves as the click listener for the location row, the
 * next-group button and both "more" images.
 */
public class HomePageFragment extends Fragment implements View.OnClickListener {
    private static final String LOG_TAG = HomePageFragment.class.getName();

    /**
     * Passed to startActivityForResult when opening LocationActivity and matched again in
     * onActivityResult.
     */
    public static final int LOCATION_REQUEST_CODE = 1;
    private RelativeLayout locationRl;
    private TextView locationTv;
    private ViewPager viewPagerAD;
    private RadioGroup viewPagerADRadioGroup;
    private List<RadioButton> radioButtonList;
    private List<View> listsViewPageAD = new ArrayList<>();
    private HttpUtil httpUtil;
    private Timer timer;
    private TodayIncreasedAdapterData todayIncreasedAdapterData;
    private TodayIncreasedAdapter todayIncreasedAdapter;
    private ListView channelListView;
    private ListView todayIncreasedListView;
    private ImageView recommendNextGroup;
    /**
     * Page counter for next-group requests; it is pre-incremented on each tap, so the first
     * request asks for page 2, and a home-data reload does not reset it.
     */
    private int recommendPage = 1;
    private ViewPager view_pager_for_main_navigation;
    private RadioGroup radio_group_main_navigaion;
    /**
     * Static, so the value is shared by every instance and readable from other classes; the touch
     * listener sets it true on ACTION_MOVE and false on ACTION_UP over the ad pager.
     */
    public static boolean viewPageADScroll = false;

    private List<Fragment> channelViewPageAdapterlist;
    private ChannelViewPageAdapter channelViewPageAdapter;

    /**
     * Created with no Looper argument, so it is bound to the thread that builds the fragment; the
     * Timer thread posts here so the pager is changed only on that thread. Message 1000 moves the
     * ad pager one item forward, for example from item 3 to item 4.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    viewPagerAD.setCurrentItem(viewPagerAD.getCurrentItem() + 1);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * A TimerTask can be scheduled only once, so a new task is made each time the timer below is
     * created.
     */
    private ScrollTimerTask scrollTimerTask = new ScrollTimerTask(handler);
    /**
     * Keeps the dots in step with the ads: on each scroll-state change the dot at currentItem
     * modulo the dot count is checked, for example item 7 with 3 dots checks dot 1.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            radioButtonList.get(viewPagerAD.getCurrentItem() % radioButtonList.size()).setChecked(true);
        }
    };
    /**
     * Returns false so the pager still receives and handles the swipe itself.
     */
    private View.OnTouchListener viewPagerOntouchListenner = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    viewPageADScroll = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    viewPageADScroll = true;
                    break;
            }
            return false;
        }
    };
    private UserManager userManager = UserManager.getInstance();
    /**
     * Asks HttpUtil for the home JSON with the current user id and UserManager.CURRENT_CITY;
     * results arrive in onHamePageJsonChangeListenner.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            httpUtil.initHomePageJson(userManager.getUserid(), UserManager.CURRENT_CITY);
        }
    };
    /**
     * The position indexes into todayIncreasedAdapterData, which onChange replaces together with
     * the adapter, so positions line up with the rows shown.
     */
    private AdapterView.OnItemClickListener onItemClickListenerProjectDetails = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //开启项目详情界面
            startProjectDetails(todayIncreasedAdapterData.getData().get(position).getId());
        }
    };

    private HttpUtil.OnHamePageJsonChange onHamePageJsonChangeListenner = new HttpUtil.OnHamePageJsonChange() {
        @Override
        public void onChange(ViewPagerAdapterData viewPagerAdapterData, ChannelAdapterData channelAdapterData, TodayIncreasedAdapterData todayIncreasedAdapterData) {
            // The refresh and load-more indicators are stopped first so they end even if building
            // the views below throws.
            onLoad();
            // The same list object is cleared and refilled, and a new ViewPagerAdapter is made on
            // every load, which puts the pager back to its first item.
            listsViewPageAD.clear();
            listsViewPageAD.addAll(viewPagerAdapterData.getData());//添加数据
            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(listsViewPageAD);//初始化viewpager adapter
            viewPagerAD.setAdapter(viewPagerAdapter);//配置adapter

            // The dots are rebuilt to match the new page count, for example 3 ads give 3 dots.
            initRadioGroup(listsViewPageAD.size());//实例化及时适配小圆点
            // The Timer is created only when none exists, so repeated refreshes do not stack
            // timers; the first tick comes 4000 ms after scheduling and then every 4000 ms.
            if (null == timer) {
                timer = new Timer();
                scrollTimerTask = new ScrollTimerTask(handler);
                timer.schedule(scrollTimerTask, 4000L, 4000L);//开启定时任务
            }
            // The new adapter starts at item 0, so dot 0 is checked; the size check skips this
            // when no ads arrived.
            if (null != radioButtonList && radioButtonList.size() > 0) {
                radioButtonList.get(0).setChecked(true);//设置小圆点的第一个为选中状态
            }

            //加载频道数据
            List<ChannelAdapterBean> channelAdapterLists = new ArrayList<>();
            // The data is copied into a new list, so the adapter holds its own list, which the
            // next-group callback later clears and refills.
            channelAdapterLists.addAll(channelAdapterData.getData());
            ChannelAdapter channelAdapter = new ChannelAdapter(channelAdapterLists);
            channelListView.setAdapter(channelAdapter);
            channelAdapter.notifyDataSetChanged();
            // The ListView sits inside a scroll view, so its height is fixed from the row count
            // here to make every row visible.
            setListViewHeight(channelListView, channelAdapter.childHeight);

            //加载今日上新
            HomePageFragment.this.todayIncreasedAdapterData = todayIncreasedAdapterData;
            // The data object is kept in the field first, so the item click listener looks up ids
            // in the same data this adapter shows.
            todayIncreasedAdapter = new TodayIncreasedAdapter(todayIncreasedAdapterData.getData());
            todayIncreasedListView.setAdapter(todayIncreasedAdapter);
            setListViewHeight(todayIncreasedListView, todayIncreasedAdapter.childHeight);
            // Both click listeners are attached on every load, after the adapters are set.
            todayIncreasedListView.setOnItemClickListener(onItemClickListenerProjectDetails);
            channelListView.setOnItemClickListener(channelListViewOnItemClickListener);
        }

        @Override
        public void error(byte[] bytes) {
            // On failure only the refresh indicator stops; the content already shown stays as it
            // was.
            onLoad();
        }
    };
    private AdapterView.OnItemClickListener channelListViewOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reads the adapter currently on the list rather than a saved one, because the
            // next-group callback may have swapped its contents.
            ChannelAdapter channelAdapter = (ChannelAdapter) channelListView.getAdapter();
            ChannelAdapterBean channelAdapterBean = (ChannelAdapterBean) channelAdapter.getItem(position);
            //开启政府详情界面
            Intent intent = new Intent(getActivity(), GovermentActivity.class);
            Bundle bundle = new Bundle();
            // GovermentActivity receives the user type "3" and the channel's user id as strings
            // under the keys exactly as written here.
            bundle.putString("INTENT_USER_TYPE", "3");
            bundle.putString("INTEN_USER_ID", channelAdapterBean.getUserId() + "");
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    };
    private XScrollView mScrollView;
    private ImageView moreProgect;
    private ImageView img_hot_more;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with attachToRoot false, so the container attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        initMScrollView(view, inflater, container);

        return view;
    }

    /**
     * 滚动时刷新界面
     */
    private void initMScrollView(View view, LayoutInflater inflater, @Nullable ViewGroup container) {

        locationRl = (RelativeLayout) view.findViewById(R.id.location_rl);
        locationRl.setOnClickListener(this);

        locationTv = (TextView) view.findViewById(R.id.location_tv);


        mScrollView = (XScrollView) view.findViewById(R.id.scroll_view);
        // Pull-to-load is switched on and then off again below, so the final state is refresh on
        // and load-more off, and onLoadMore never runs from a pull.
        mScrollView.setPullRefreshEnable(true);
        mScrollView.setPullLoadEnable(true);
        mScrollView.setAutoLoadEnable(true);
        //禁止加载更多
        mScrollView.setPullLoadEnable(false);
        mScrollView.setIXScrollViewListener(new XScrollView.IXScrollViewListener() {
            @Override
            public void onRefresh() {
                httpUtil.initHomePageJson(userManager.getUserid(), UserManager.CURRENT_CITY);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Shows the current time as the initial last-refresh time.
        mScrollView.setRefreshTime(getTime());
        // The scrolling content is a separate layout handed to the scroll view through setView, so
        // every content lookup runs on v, not on the fragment's root view.
        View v = inflater.inflate(R.layout.main_home, container, false);
        // This must run before initView, which compares the navigation dot count with
        // channelViewPageAdapterlist, a list created here.
        initMainNavigaion(v);
        initView(v);
        locationInit(UserManager.CURRENT_CITY);
        mScrollView.setView(v);
    }

    /**
     * 初始化首页的 政府、机构、基金对应的view pager
     */
    private void initMainNavigaion(View v) {
        view_pager_for_main_navigation = (ViewPager) v.findViewById(R.id.view_pager);
        channelViewPageAdapterlist = new ArrayList<>();
        channelViewPageAdapterlist.add(new FragmentChannelMianNavigaionOne());
        channelViewPageAdapterlist.add(new FragmentChannelMianNavigaionTwo());
        // Uses getFragmentManager(), the host activity's manager, to hold the two navigation page
        // fragments.
        channelViewPageAdapter = new ChannelViewPageAdapter(getFragmentManager(), channelViewPageAdapterlist, getActivity());
        view_pager_for_main_navigation.setAdapter(channelViewPageAdapter);
        view_pager_for_main_navigation.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The navigation dots get ids 0 and 1 in initView, so check(position) selects the
                // dot for the page; the check is skipped when the dot count differs from the page
                // count.
                if (radio_group_main_navigaion.getChildCount() == channelViewPageAdapterlist.size()) {
                    radio_group_main_navigaion.check(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void locationInit(String location) {
        //配置地理位置
        locationTv.setText(location);
    }

    /**
     * Binds the content views: industry tiles, the "more" images, both dot groups, the ad pager,
     * the two lists and the HttpUtil callbacks.
     */
    private void initView(View v) {
        //初始化行业
        List<RelativeLayout> layouts = new ArrayList<>();
        RelativeLayout rl0 = (RelativeLayout) v.findViewById(R.id.type_rl0);
        RelativeLayout rl1 = (RelativeLayout) v.findViewById(R.id.type_rl1);
        RelativeLayout rl2 = (RelativeLayout) v.findViewById(R.id.type_rl2);
        RelativeLayout rl3 = (RelativeLayout) v.findViewById(R.id.type_rl3);
        RelativeLayout rl4 = (RelativeLayout) v.findViewById(R.id.type_rl4);
        layouts.add(rl0);
        layouts.add(rl1);
        layouts.add(rl2);
        layouts.add(rl3);
        layouts.add(rl4);
        // The five tile layouts, in order rl0 to rl4, are handed to InitListenner, and its doThis
        // call does their setup.
        InitListenner listenner = new InitListenner(getActivity(), layouts);
        listenner.doThis();
        moreProgect = (ImageView) v.findViewById(R.id.more);
        moreProgect.setOnClickListener(this);
        //热门行业-更多
        img_hot_more = (ImageView) v.findViewById(R.id.hot_more);
        img_hot_more.setOnClickListener(this);
        //初始化viewpager
        //1-1：实例化radiogroup
        viewPagerADRadioGroup = (RadioGroup) v.findViewById(R.id.fragment_fome_page_view_page_radio_group);
        //设置首页导航对应的小圆点
        radio_group_main_navigaion = (RadioGroup) v.findViewById(R.id.radio_group_main_navigaion);
        // Both buttons are inflated through the static MainActivity.inflater with the ad group as
        // the layout parent but are added to the navigation group; their ids 0 and 1 match the
        // navigation pager positions.
        RadioButton b1 = (RadioButton) MainActivity.inflater.inflate(R.layout.main_navigation_radiobutton_style, viewPagerADRadioGroup, false);
        RadioButton b2 = (RadioButton) MainActivity.inflater.inflate(R.layout.main_navigation_radiobutton_style, viewPagerADRadioGroup, false);
        b1.setId(0);
        b2.setId(1);
        radio_group_main_navigaion.addView(b1);
        radio_group_main_navigaion.addView(b2);
        // With two buttons and two pages the sizes match, so the first dot starts checked.
        if (radio_group_main_navigaion.getChildCount() == channelViewPageAdapterlist.size()) {
            radio_group_main_navigaion.check(0);
        }
        //1-2：viewpager配置
        viewPagerAD = (ViewPager) v.findViewById(R.id.fragment_fome_page_view_page);
        viewPagerAD.setOnPageChangeListener(onPageChangeListener);
        viewPagerAD.setOnTouchListener(viewPagerOntouchListenner);

        //初始化频道列表
        channelListView = (ListView) v.findViewById(R.id.recommend_channel_list_view);
        //初始化今日上新列表
        todayIncreasedListView = (ListView) v.findViewById(R.id.today_increased_list_view);
        //初始化接口调用
        httpUtil = HttpUtil.getInstance();
        // Home-data results for this fragment are delivered through the listener registered on the
        // shared HttpUtil instance.
        httpUtil.setOnHamePageJsonChangeListenner(onHamePageJsonChangeListenner);

        //初始化换一组按钮
        recommendNextGroup = (ImageView) v.findViewById(R.id.recommend_next_group_iv);
        recommendNextGroup.setOnClickListener(this);
        // The bytes are turned into a String with the platform default charset and parsed. The
        // list held by the current adapter is cleared and refilled, and an empty adapter is made
        // if home data has not loaded yet. Setting the adapter again redraws the list, and then
        // its height is recomputed.
        httpUtil.setRecommendNextGroupCahnge(new HttpUtil.RecommendNextGroupCahnge() {
            @Override
            public void setResult(byte[] bytes) {
                ChannelAdapterDataNextGroup channelAdapterDataNextGroup = new ChannelAdapterDataNextGroup(new String(bytes));
                ChannelAdapter channelAdapter = (ChannelAdapter) channelListView.getAdapter();
                if (channelAdapter == null) {
                    channelAdapter = new ChannelAdapter(new ArrayList<ChannelAdapterBean>());
                }
                List<ChannelAdapterBean> channelAdapterLists = channelAdapter.getLists();
                channelAdapterLists.clear();
                channelAdapterLists.addAll(channelAdapterDataNextGroup.getData());
                channelListView.setAdapter(channelAdapter);
                setListViewHeight(channelListView, channelAdapter.childHeight);
            }

            // Failures are ignored: the list keeps its rows, but recommendPage has already been
            // incremented, so the next tap asks for the following page.
            @Override
            public void error(byte[] bytes) {

            }
        });
    }

    /**
     * Returns at once when the list has no adapter. The height is count × childHeight + divider ×
     * (count − 1); for example 4 rows of 120 px with a 2 px divider give 480 + 6 = 486. Each row
     * view is built and measured, but the fixed childHeight is what gets summed.
     */
    private void setListViewHeight(ListView listView, int childHeight) {
        Adapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {//listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);//计算子项View 的宽高
            totalHeight += childHeight;
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));//listView.getDividerHeight()获取子项间分隔符占用的高度
        //params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * 根据ViewPager广告页的数量，生成旁边的小圆点
     */
    private void initRadioGroup(int count) {
        // A new list and an emptied group on every call keep the dots equal to the ad page count
        // instead of adding to the old ones.
        radioButtonList = new ArrayList<>();
        viewPagerADRadioGroup.removeAllViews();
        for (int i = 0; i < count; i++) {
            //注册RadioButton
            RadioButton radioButton = (RadioButton) MainActivity.inflater.inflate(R.layout.fragment_home_page_view_page_every_one_radio_button_every_one, viewPagerADRadioGroup, false);
            radioButtonList.add(radioButton);
            viewPagerADRadioGroup.addView(radioButton);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location_rl:
                Intent startLocationActivity = new Intent(getActivity(), LocationActivity.class);
                this.startActivityForResult(startLocationActivity, LOCATION_REQUEST_CODE);
                break;
            case R.id.recommend_next_group_iv:
                //换一组
                httpUtil.recommendNextGroup(++recommendPage, userManager.getUserid());
                break;
            case R.id.hot_more:
                startActivity(new Intent(getActivity(), IndustryClassifyActivity.class));
                break;
            case R.id.more:
                startActivity(new Intent(getActivity(), FindProjectActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case LOCATION_REQUEST_CODE:
                // The city is handled only when LocationActivity returns result code 1 with data;
                // it is read from the "city" extra.
                if (resultCode == 1 && data != null) {
                    String locationResult = data.getExtras().getString("city");
                    //存入最近访问，去重
                    addRencentlyCity(locationResult);
                    //刷新位置显示
                    locationTv.setText(locationResult);
                    //重新加载
                    UserManager.CURRENT_CITY = locationResult;
                    userManager.savaAtRom();//把当前城市的信息保存至内存
                    httpUtil.initHomePageJson(userManager.getUserid(), UserManager.CURRENT_CITY);
                }
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 添加最近访问的城市
     */
    private void addRencentlyCity(String locationResult) {
        // The recent cities are kept as one comma-joined string in the shared preferences. Adding
        // "C" to "A,B" gives "A,B,C", while adding "B" leaves it unchanged because the split list
        // already contains it. Nothing is written when the stored text contains "null". commit
        // writes synchronously.
        SharedPreferences sharedPreferences = SharedPreferencesMy.sharedPreferences;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        //getString若取出null，则赋空值
        String recents = sharedPreferences.getString("\u6700\u8fd1", "");

        //不包含null、且不存在locationResult
        if (!Arrays.asList(recents.split(",")).contains(locationResult) && !recents.contains("null")) {
            edit.putString("\u6700\u8fd1", recents + "," + locationResult);
            edit.commit();
        }
    }

    /**
     * Used for both success and error so that the indicators stop either way; it also stamps the
     * new refresh time.
     */
    private void onLoad() {
        mScrollView.stopRefresh();
        mScrollView.stopLoadMore();
        mScrollView.setRefreshTime(getTime());
    }

    private String getTime() {
        // Two-digit month and day, then 24-hour hour and minute.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled and nulled so the next onChange after the view is recreated makes
        // a new Timer and task. Pending 1000 messages are removed so that none reaches the pager
        // of a destroyed view.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * 开启项目详情Acticity
     */
    private void startProjectDetails(String projectId) {
        // Project details open only when CheckingToken.checking returns true for this context.
        if (CheckingToken.checking(getContext())) {
            Intent intent = new Intent(getActivity(), ProjectDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("PROJECT_ID", projectId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 开启寻找项目Activity
     */
    private void myStartActivity(String industry) {
        // Opens FindProjectActivity with the given industry under the "industry" key.
        Intent intent = new Intent(getActivity(), FindProjectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("industry", industry);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

}
