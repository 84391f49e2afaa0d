/*
 * Lets the user pick a city and hands it back as the activity result. The list view stacks three
 * header rows, for the current location, recently chosen cities and hot cities, above every city
 * name sorted by pinyin letter. A side bar jumps to a header or letter section, and an
 * autocomplete box searches the same names. The current city comes from a location client taken
 * from LocationManager, and its header shows a progress bar until the change callback fires. Each
 * pick path (current city text, grid cell, search suggestion, list row) ends in finishResult. The
 * client is started in initLocation and onRestart and stopped in onStop.
 */
package calnelor.happytrade.com.happytrade.HomePage.Location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.LocationHotCityGrdView;
import calnelor.happytrade.com.happytrade.MyDefinedView.pinyin.CharacterParser;
import calnelor.happytrade.com.happytrade.MyDefinedView.pinyin.PinYinModel;
import calnelor.happytrade.com.happytrade.MyDefinedView.pinyin.PinyinComparator;
import calnelor.happytrade.com.happytrade.MyDefinedView.pinyin.SideBar;
import calnelor.happytrade.com.happytrade.MyDefinedView.pinyin.SortAdapter;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.SharedPreferencesMy;

public class LocationActivity extends Activity implements View.OnClickListener {
    private static final String LOG_TAG = LocationActivity.class.getName();
    /**
     * These labels serve as header texts and as side bar entries matched by
     * onTouchingLetterChangedListener; RECENTLY_CITY is also the SharedPreferences key that
     * getDataRecently reads.
     */
    public static final String RECENTLY_CITY = "最近";
    public static final String HOT_CITY = "热门";
    public static final String CURRENT_CITY = "当前";


    /**
     * Bundle key and result code that finishResult sets on the returned intent.
     */
    public static final String RESULT_CITY = "city";
    public static final int LOCATION_ACTIVITY_RESULT_CODE = 1;
    private RelativeLayout rlProgressBar;//当前定位的进度条显示与隐藏
    private RelativeLayout rlCity;
    private RelativeLayout actionBarBack;
    private ListView listView;
    private TextView showCurrentCity;
    private SortAdapter adapter;
    private SideBar sideBar;
    private TextView leteer;
    private PinyinComparator pinyinComparator;
    private CharacterParser characterParser;
    /**
     * City rows built by initCity, then sorted by PinyinComparator in initView; this is the list
     * SortAdapter shows below the three headers.
     */
    private List<PinYinModel> list_Data;
    private AutoCompleteTextView searchTv;
    private ArrayAdapter arrayAdapterSearchTv;
    /**
     * Recent-city grid adapter and its backing list, set in initView and getDataRecently.
     */
    private LocationHotCityAdapter locationHotCityAdapterRecently;
    private List<LocationHotCityBean> listsRecently;


    /**
     * Client and listener are kept so onRestart and onStop can re-register and start, or
     * unregister and stop, the same objects.
     */
    private LocationManager locationManager;
    private BDLocationListener myListener;
    private LocationClient mLocationClient;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initView must run before initLocation because the location callback writes
        // showCurrentCity and toggles rlCity and rlProgressBar, all of which initView creates.
        setContentView(R.layout.activity_location);
        ExitApplication.getInstance().addActivity(this);
        initView();
        initLocation();
        super.onCreate(savedInstanceState);
    }

    private void initLocation() {
        locationManager = LocationManager.getInstance();
        // The client and listener are read only after initBDLocationListener has run on the
        // singleton.
        locationManager.initBDLocationListener();
        mLocationClient = locationManager.getmLocationClient();
        myListener = locationManager.getMyListener();
        mLocationClient.start();
        // On each location result the header switches from the progress bar to the city text, and
        // every "市" character is removed, so "杭州市" shows as "杭州".
        locationManager.setOnLocationChangeListenner(new LocationManager.OnLocationChangeListenner() {
            @Override
            public void onChange(String loactionTv) {
                swithCurrentView(1);

                if (loactionTv.contains("市")) {
                    loactionTv = loactionTv.replaceAll("市", "");
                }
                showCurrentCity.setText("" + loactionTv);

            }
        });
    }

    private void initView() {
        searchTv = (AutoCompleteTextView) findViewById(R.id.auto_complete_text_view);
        sideBar = (SideBar) findViewById(R.id.slideBar);
        leteer = (TextView) findViewById(R.id.letter_tv);
        sideBar.setTextView(leteer);
        sideBar.setOnTouchingLetterChangedListener(onTouchingLetterChangedListener);
        actionBarBack = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        actionBarBack.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.list_view);
        // initCity fills list_Data and uses characterParser, so both must exist first; sorting
        // happens only after initCity returns.
        list_Data = new ArrayList<>();
        characterParser = CharacterParser.getInstance();
        initCity();
        pinyinComparator = new PinyinComparator();
        Collections.sort(list_Data, pinyinComparator);
        adapter = new SortAdapter(this, list_Data);


        // The inflater is a static field on MainActivity; passing listView with false gives list
        // layout params without attaching the view.
        View view = MainActivity.inflater.inflate(R.layout.activity_location_current_city_view, listView, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_Item_Channel_Letter);
        showCurrentCity = (TextView) view.findViewById(R.id.city_tv);
        // Tapping the current city returns whatever text it shows; it is hidden behind the
        // progress bar until a location arrives.
        showCurrentCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finishResult(((TextView) view).getText().toString());
            }
        });
        textView.setText(CURRENT_CITY);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        rlProgressBar = (RelativeLayout) view.findViewById(R.id.rl_progress);
        rlCity = (RelativeLayout) view.findViewById(R.id.rl_show_city);
        // The header starts in its loading state (progress visible, city hidden).
        swithCurrentView(0);


        // The hot and recent grids share one layout and one click listener, which reads the tapped
        // cell's text.
        View view2 = MainActivity.inflater.inflate(R.layout.activity_location_hot_city_main, listView, false);
        TextView tv_Item_Channel_Letter = (TextView) view2.findViewById(R.id.tv_Item_Channel_Letter);
        tv_Item_Channel_Letter.setText(HOT_CITY);
        LocationHotCityGrdView gridView = (LocationHotCityGrdView) view2.findViewById(R.id.grid_view);
        LocationHotCityAdapter locationHotCityAdapter = new LocationHotCityAdapter(getDataHot());
        gridView.setAdapter(locationHotCityAdapter);
        gridView.setOnItemClickListener(onItemClickListenerGridView);

        View view3 = MainActivity.inflater.inflate(R.layout.activity_location_hot_city_main, listView, false);
        TextView tv_Item_Channel_Letter2 = (TextView) view3.findViewById(R.id.tv_Item_Channel_Letter);
        tv_Item_Channel_Letter2.setText(RECENTLY_CITY);
        LocationHotCityGrdView gridView2 = (LocationHotCityGrdView) view3.findViewById(R.id.grid_view);
        LocationHotCityAdapter locationHotCityAdapter2 = new LocationHotCityAdapter(getDataRecently());
        gridView2.setAdapter(locationHotCityAdapter2);
        gridView2.setOnItemClickListener(onItemClickListenerGridView);

        locationHotCityAdapterRecently = locationHotCityAdapter2;


        // Header order fixes list positions: current is 0, recent is 1 and hot is 2, even though
        // the hot view was built first; the side bar and row click logic rely on this and on the
        // offset of 3.
        listView.addHeaderView(view);
        listView.addHeaderView(view3);
        listView.addHeaderView(view2);//添加必须在adapter之前
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Only sets the result; the caller receives it under RESULT_CITY once this activity finishes.
     */
    private void finishResult(String city) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_CITY, city);
        intent.putExtras(bundle);
        setResult(LOCATION_ACTIVITY_RESULT_CODE, intent);
        Toast.makeText(this, "已选择" + city, Toast.LENGTH_SHORT).show();
    }

    /**
     * 0 shows the progress bar and hides the city, 1 does the reverse, and any other value changes
     * nothing.
     */
    private void swithCurrentView(int a) {
        switch (a) {
            case 0:
                rlCity.setVisibility(View.GONE);
                rlProgressBar.setVisibility(View.VISIBLE);
                break;
            case 1:
                rlCity.setVisibility(View.VISIBLE);
                rlProgressBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Fixed set of ten hot cities for the hot grid.
     */
    private List<LocationHotCityBean> getDataHot() {
        List<LocationHotCityBean> lists = new ArrayList<>();
        String[] arr = new String[]{"北京", "上海", "深圳", "杭州", "广州", "武汉", "天津", "重庆", "成都", "苏州"};
        for (int i = 0; i < arr.length; i++) {
            lists.add(new LocationHotCityBean(arr[i]));
        }
        return lists;
    }

    /**
     * Reads the comma-separated recent list; blank entries are skipped, so "北京,,上海" gives two
     * cities, and a missing key reads as "" and gives an empty list. Kept entries are not trimmed.
     */
    private List<LocationHotCityBean> getDataRecently() {
        List<LocationHotCityBean> lists = new ArrayList<>();
        listsRecently = lists;
        String string = SharedPreferencesMy.sharedPreferences.getString(RECENTLY_CITY, "");
        String[] arr = string.split(",");
        for (int i = 0; i < arr.length; i++) {
            boolean a = arr[i].trim().equals("");
            if (!a) {
                lists.add(new LocationHotCityBean(arr[i]));
            }
        }
        return lists;
    }

    /**
     * Builds one PinYinModel per non-blank name from StringLocation. Its sort letter is the first
     * character of getSelling's output, upper-cased: output starting with "b" gives "B", and
     * output starting with anything outside A-Z gives "#".
     */
    private void initCity() {
        String[] arr = new StringLocation().getStringArr();
        for (int i = 0; i < arr.length; i++) {
            boolean a = arr[i].trim().equals("");
            if (!a) {
                PinYinModel modelt = new PinYinModel();
                modelt.setUserName(arr[i]);
                modelt.setAddress("1952");
                modelt.setUserId("重庆市");
                modelt.setUserType("3");

                String pinyin = characterParser.getSelling(modelt.getUserName());
                String sortString = pinyin.substring(0, 1).toUpperCase();

                if (sortString.matches("[A-Z]")) {
                    modelt.setSortLetters(sortString.toUpperCase());
                } else {
                    modelt.setSortLetters("#");
                }
                list_Data.add(modelt);
            }
        }

        // Suggestions are taken from list_Data before initView sorts it, so they follow
        // StringLocation order.
        String[] arr2 = new String[list_Data.size()];
        for (int i = 0; i < arr2.length; i++) {
            arr2[i] = list_Data.get(i).getUserName();
        }
        arrayAdapterSearchTv = new ArrayAdapter<String>(this, R.layout.activity_location_search_show_every_one, arr2);
        searchTv.setAdapter(arrayAdapterSearchTv);
        // Suggestion clicks reuse the grid listener, which casts the row view to TextView to read
        // the city.
        searchTv.setOnItemClickListener(onItemClickListenerGridView);
    }

    /**
     * Shared by both grids and the search box; the clicked view must be a TextView holding the
     * city name.
     */
    private AdapterView.OnItemClickListener onItemClickListenerGridView = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String city = ((TextView) view).getText().toString();
            finishResult(city);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.acbar_back_rl:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The three labels scroll to header positions 0 to 2. A letter is looked up through the
     * adapter's section index and shifted by the three headers; -1 is treated as no section, and
     * the list does not move.
     */
    private SideBar.OnTouchingLetterChangedListener onTouchingLetterChangedListener = new SideBar.OnTouchingLetterChangedListener() {
        @Override
        public void onTouchingLetterChanged(String s) {
            if (s.equals(CURRENT_CITY)) {
                listView.setSelection(0);
            } else if (s.equals(RECENTLY_CITY)) {
                listView.setSelection(1);
            } else if (s.equals(HOT_CITY)) {
                listView.setSelection(2);
            } else {
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position + 3);
                }
            }
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // positions 0..2 are the current, recent and hot city headers
            if (position != 0 && position != 1 && position != 2) {
                // The row tag is the SortAdapter.ViewHolder, whose tvTitle shows the city name.
                SortAdapter.ViewHolder tag = (SortAdapter.ViewHolder) view.getTag();
                String city = tag.tvTitle.getText().toString();
                finishResult(city);
            }
        }
    };

    /**
     * onStop unregistered the listener and stopped the client, so both steps are repeated when the
     * screen comes back.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    @Override
    protected void onStop() {
        // Paired with start() in initLocation on first launch and in onRestart afterwards.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        super.onStop();
    }
}
