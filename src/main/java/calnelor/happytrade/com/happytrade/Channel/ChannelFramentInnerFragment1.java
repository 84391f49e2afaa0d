/*
 * Builds a channel tab that shows entries from one server response in two places: a recommendation
 * grid in a list header and an alphabetically grouped list below it. initVIew wires the views,
 * sends the channel request through the shared HttpUtil and registers the callback that parses the
 * reply with JsonResolve1. That callback fills both backing lists and notifies the adapters. A
 * side letter bar scrolls the list to the first entry for a touched letter, and pull-to-refresh
 * empties both lists before fetching again. Tapping a list row or a grid cell opens
 * GovermentActivity with user type "3" and that entry's user id.
 */
package calnelor.happytrade.com.happytrade.Channel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.GovermentActivity;
import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.LocationHotCityGrdView;
import calnelor.happytrade.com.happytrade.MyDefinedView.pinyin.CharacterParser;
import calnelor.happytrade.com.happytrade.MyDefinedView.pinyin.PinYinModel;
import calnelor.happytrade.com.happytrade.MyDefinedView.pinyin.PinyinComparatorChannel;
import calnelor.happytrade.com.happytrade.MyDefinedView.pinyin.SideBarChannel;
import calnelor.happytrade.com.happytrade.MyDefinedView.pinyin.SortAdapter;
import calnelor.happytrade.com.happytrade.MyDefinedView.pulltorefresh.widget.XListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class ChannelFramentInnerFragment1 extends Fragment {
    /**
     * Shared instance that both sends the channel request and later calls back the listener
     * registered in initVIew.
     */
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private SideBarChannel sideBarChannel;
    private TextView letter_tv;
    private XListView listViewInland;
    private SortAdapter sortAdapterInland;
    private CharacterParser characterParser;
    /**
     * Backing list handed to sortAdapterInland; it is filled and sorted in place, so the adapter
     * must be notified after each change.
     */
    private List<PinYinModel> list_Data;
    private PinyinComparatorChannel pinyinComparatorChannel;
    /**
     * Backing list of the header grid's adapter; it is cleared on refresh and appended to on each
     * response.
     */
    private List<ChannelBean1> recommendChannelList;
    private ChannelAdapter1 recommendChannelAdapter1;
    private static final String LOG_TAG = ChannelFramentInnerFragment1.class.getName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_frament_inner_fragment1, container, false);
        initVIew(view);
        return view;
    }

    private void initVIew(View view) {
        sideBarChannel = (SideBarChannel) view.findViewById(R.id.slideBar);
        listViewInland = (XListView) view.findViewById(R.id.list_view);
        listViewInland.setPullRefreshEnable(true);
        listViewInland.setPullLoadEnable(true);
        listViewInland.setPullLoadEnable(false);
        listViewInland.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Both lists are emptied and the adapters notified before the new request, because
                // the response handler appends with add and addAll; without this every entry would
                // show twice after a refresh.
                list_Data.clear();
                recommendChannelList.clear();
                recommendChannelAdapter1.notifyDataSetChanged();
                sortAdapterInland.notifyDataSetChanged();
                httpUtil.getChannelHomeData();
            }

            @Override
            public void onLoadMore() {

            }
        });

        // Sets the last-refreshed label before any data arrives; onLoad updates it after each
        // reply.
        listViewInland.setRefreshTime(getTime());
        list_Data = new ArrayList<>();
        characterParser = CharacterParser.getInstance();
        pinyinComparatorChannel = new PinyinComparatorChannel();
        sortAdapterInland = new SortAdapter(MainActivity.context, list_Data);
        listViewInland.setAdapter(sortAdapterInland);
        listViewInland.setOnItemClickListener(onItemClickListenerListView);
        sideBarChannel.setOnTouchingLetterChangedListener(onTouchingLetterChangedListener);
        letter_tv = (TextView) view.findViewById(R.id.letter_tv);
        sideBarChannel.setTextView(letter_tv);
        //顶部view设置
        View view3 = MainActivity.inflater.inflate(R.layout.activity_location_hot_city_main, listViewInland, false);
        TextView headerView = (TextView) view3.findViewById(R.id.tv_Item_Channel_Letter);
        headerView.setText("推荐城市");
        LocationHotCityGrdView gridView3 = (LocationHotCityGrdView) view3.findViewById(R.id.grid_view);
        recommendChannelList = new ArrayList<>();
        recommendChannelAdapter1 = new ChannelAdapter1(recommendChannelList);
        gridView3.setAdapter(recommendChannelAdapter1);
        gridView3.setOnItemClickListener(onItemClickListenerGridView3);
        // As a list header this block scrolls with the rows and shifts every list position, which
        // the click and letter handlers correct for.
        listViewInland.addHeaderView(view3);
        httpUtil.getChannelHomeData();
        // The same callback serves the first load and every refresh; onLoad runs first in both
        // branches, so the refresh indicator stops even when the reply is an error.
        httpUtil.setOnChannelHomeDataChangeListenner(new HttpUtil.OnChannelHomeDataChangeListenner() {
            @Override
            public void onChange(byte[] data) {
                onLoad();
                JsonResolve1 jsonResolve1 = new JsonResolve1(data);
                // getGove returns null when result is not "1"; initCityData then adds nothing and
                // the list stays empty.
                initCityData(jsonResolve1.getGove());
                List<ChannelBean1> recommendList = jsonResolve1.getRecommend();
                if (recommendList != null) {
                    recommendChannelList.addAll(recommendList);
                }
                if (list_Data != null) {
                    // Sorting after the append keeps rows with the same sort letter together,
                    // which the letter bar's position lookup depends on.
                    Collections.sort(list_Data, pinyinComparatorChannel);
                }
                recommendChannelAdapter1.notifyDataSetChanged();
                sortAdapterInland.notifyDataSetChanged();
            }

            @Override
            public void error(byte[] data) {
                onLoad();
            }
        });
    }

    private String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }

    /**
     * Ends both the refresh and load-more animations and stamps the current time; both callback
     * branches call it.
     */
    private void onLoad() {
        listViewInland.stopRefresh();
        listViewInland.stopLoadMore();
        listViewInland.setRefreshTime(getTime());
    }

    /**
     * 字母表
     */
    private SideBarChannel.OnTouchingLetterChangedListener onTouchingLetterChangedListener =
            new SideBarChannel.OnTouchingLetterChangedListener() {
                @Override
                public void onTouchingLetterChanged(String s) {
                    // The 推荐 entry maps to position 0, the top of the list where the
                    // recommendation header sits.
                    if (s.equals("推荐")) {
                        listViewInland.setSelection(0);
                    } else {
                        // A result of -1 means no row has that letter, so the list stays put;
                        // otherwise the data index is offset by the header count, e.g. index 5
                        // with 2 headers selects list row 7.
                        int position = sortAdapterInland.getPositionForSection(s.charAt(0));
                        if (position != -1) {
                            listViewInland.setSelection(position + listViewInland.getHeaderViewsCount());
                        }
                    }
                }
            };

    /**
     * 向ListView填充数据
     */
    private void initCityData(List<ChannelBean1> infoList) {
        if (infoList != null) {
            for (int i = 0; i < infoList.size(); i++) {
                // Entries with a blank address are dropped, since the address becomes the row name
                // that is sorted and shown.
                if (!infoList.get(i).getAddress().trim().equals("")) {
                    PinYinModel tempModel = new PinYinModel();
                    tempModel.setUserName(infoList.get(i).getAddress());
                    tempModel.setAddress("1952");
                    tempModel.setUserId("" + infoList.get(i).getUserId());
                    tempModel.setUserType("3");
                    // The sort letter is the first character of the string getSelling returns for
                    // the name, uppercased; if that returned "beijing" the letter would be B,
                    // while a digit or symbol goes to the # group.
                    String firstLetter = characterParser.getSelling(tempModel.getUserName()).substring(0, 1).toUpperCase();
                    if (firstLetter.matches("[A-Z]")) {
                        tempModel.setSortLetters(firstLetter.toUpperCase());
                    } else {
                        tempModel.setSortLetters("#");
                    }
                    // Appends without clearing, so repeated replies accumulate unless onRefresh
                    // has emptied the list first.
                    list_Data.add(tempModel);
                }
            }
        }
    }

    //点击事件，监听到点击相应的项目，传递数据即可
    private AdapterView.OnItemClickListener onItemClickListenerList_Data = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String content = list_Data.get(position).getUserId();
            Toast.makeText(getActivity(), "" + content, Toast.LENGTH_SHORT).show();
        }
    };
    private AdapterView.OnItemClickListener onItemClickListenerListView = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // the first two rows are header views, not data items
            if (position < 2) {
                return;
            }
            // Rows below the two headers map back to adapter items, e.g. list position 2 is item
            // 0.
            PinYinModel pinYinModel = (PinYinModel) sortAdapterInland.getItem(position - 2);
            Intent intent = new Intent(getActivity(), GovermentActivity.class);//跳转到政府界面
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_USER_TYPE", "3");
            bundle.putString("INTEN_USER_ID", "" + pinYinModel.getUserId());
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    };

    private AdapterView.OnItemClickListener onItemClickListenerGridView3 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The grid has no headers, so position indexes recommendChannelList directly.
            ChannelBean1 channelBean = (ChannelBean1) recommendChannelAdapter1.getItem(position);
            Intent intent = new Intent(getActivity(), GovermentActivity.class);//跳转到政府界面
            Bundle bundle = new Bundle();
            // Same extras as a list tap, so both paths open the screen with type 3 and the tapped
            // entry's id.
            bundle.putString("INTENT_USER_TYPE", "3");
            bundle.putString("INTEN_USER_ID", "" + channelBean.getUserId());
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    };

}
