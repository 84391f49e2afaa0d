/*
 * Filter screen for job listings that shows five fixed rows and collects one choice per row into a
 * shared Bundle. Tapping a row opens a bottom popup: a PopDataSelector over one of the string
 * arrays, or a PikerHelper for the city row. The popup's change callback stores the pick in the
 * bundle under that row's key and writes it into the row's hint2 text. The positive button returns
 * the bundle through setResult with RESULT_CODE and finishes. The back area finishes without
 * setting a result.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import calnelor.happytrade.com.happytrade.MyDefinedView.PopDataSelector;
import calnelor.happytrade.com.happytrade.MyDefinedView.cityPikerPopWin.PikerHelper;
import calnelor.happytrade.com.happytrade.R;

// 职位 筛选
public class JobDealScreenActivity extends Activity {

    private RelativeLayout acbar_back_rl;
    private ListView list_view;

    private SimpleAdapter simpleAdapter;

    private TextView positive;

    /**
     * Shown as the choices for the industry row; the chosen label is stored in the bundle exactly
     * as shown.
     */
    private String[] industryArr = {"生物医药", "旅游休闲", "制造业", "批发零售", "房地产业", "交通运输", "冶金矿产", "建筑建材", "信息软件", "金融", "教育", "现代服务业",
            "生态环保", "市政基建", "文体娱乐", "社会保障", "水电燃气", "农林牧渔", "其他行业"};
    /**
     * Parallel to moneyArr2 by index: the label a user picks is swapped for the range at the same
     * position, so "3K-5K" at index 1 is stored as "3000-5000". Both arrays must keep the same
     * length and order.
     */
    private String[] moneyArr1 = {"0-3000", "3000-5000", "5000-10000", "10000-900000000"};
    private String[] moneyArr2 = {"3K以下", "3K-5K", "5K-10K", "10K以上"};
    private String[] ageLimitArr = {"一年以下", "1-3年", "3-5年", "5-10年", "10年以上", "不限"};
    private String[] natureArr = {"不限", "实习", "全职", "兼职"};

    /**
     * Collects the choices made on this screen. A key is present only if its row was picked, and
     * picking the same row again overwrites the earlier value.
     */
    private Bundle bundle = new Bundle();

    public static final String BUNDLE_KEY_experience = "BUNDLE_KEY_experience";
    public static final String BUNDLE_KEY_industry = "BUNDLE_KEY_industry";
    public static final String BUNDLE_KEY_money = "BUNDLE_KEY_money";
    public static final String BUNDLE_KEY_workNature = "BUNDLE_KEY_workNature";
    public static final String BUNDLE_KEY_address = "BUNDLE_KEY_address";

    /**
     * Passed to setResult by the positive button, so the caller must compare against this value
     * rather than RESULT_OK.
     */
    public static final int RESULT_CODE = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_deal_screen);
        initView();
    }

    private void initView() {
        list_view = (ListView) findViewById(R.id.list_view);

        // Only "hintStr" is bound, to R.id.hint. R.id.hint2 is left to the picker callbacks, which
        // set it directly on the row view.
        simpleAdapter = new SimpleAdapter(this, getData(), R.layout.activity_job_deal_screen_listview_every_one, new String[]{"hintStr"}, new int[]{R.id.hint});

        list_view.setAdapter(simpleAdapter);

        list_view.setOnItemClickListener(onItemClickListener);

        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);

        acbar_back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        positive = (TextView) findViewById(R.id.positive);

        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the only path that sets a result. The caller receives whichever of the
                // five keys were chosen.
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
    }

    /**
     * The order of the maps defines the row positions that the switch in onItemClickListener
     * relies on. Reordering these rows requires reordering the cases to match.
     */
    private List<Map<String, String>> getData() {
        List<Map<String, String>> list = new ArrayList<>();
        Map map1 = new HashMap();
        map1.put("hintStr", "行业方向");
        Map map2 = new HashMap();
        map2.put("hintStr", "工作城市");
        Map map3 = new HashMap();
        map3.put("hintStr", "期望薪资");
        Map map4 = new HashMap();
        map4.put("hintStr", "工作经验");
        Map map5 = new HashMap();
        map5.put("hintStr", "工作性质");
        list.add(map1);
        list.add(map2);
        list.add(map3);
        list.add(map4);
        list.add(map5);
        return list;
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
            // Taken from the clicked row and captured by the callbacks below, so each pick updates
            // the row it came from.
            final TextView hint2 = (TextView) view.findViewById(R.id.hint2);
            switch (position) {
                case 0://行业方向
                    final PopDataSelector popUtil = new PopDataSelector(industryArr, "行业方向", JobDealScreenActivity.this);
                    popUtil.setOnDataChangeListenner(new PopDataSelector.OnDataChangeListenner() {
                        @Override
                        public void onChange(String str) {
                            bundle.putString(BUNDLE_KEY_industry, str);
                            hint2.setText(str);
                        }
                    });
                    // The popup is anchored to the clicked row's window at the bottom with no
                    // offset. The same pattern is used for every row.
                    popUtil.getPopupWindow().showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    break;
                case 1://工作城市
                    PikerHelper pikerHelper = new PikerHelper(JobDealScreenActivity.this, JobDealScreenActivity.this);
                    pikerHelper.setOnAddressChangeListenner(new PikerHelper.OnAddressChangeListenner() {
                        @Override
                        public void onChange(String province, String city, String area) {
                            // The three parts are joined with "-", so picking province A, city B
                            // and area C stores and shows "A-B-C".
                            bundle.putString(BUNDLE_KEY_address, province + "-" + city + "-" + area);
                            hint2.setText(province + "-" + city + "-" + area);
                        }
                    });
                    pikerHelper.getPopupWindow().showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    break;
                case 2://期望薪资
                    final PopDataSelector popUtil2 = new PopDataSelector(moneyArr2, "期望薪资", JobDealScreenActivity.this);
                    popUtil2.setOnDataChangeListenner(new PopDataSelector.OnDataChangeListenner() {
                        @Override
                        public void onChange(String str) {
                            // Looks up the picked label's index to find its numeric range. For
                            // example, "5K-10K" is found at index 2 and stored as "5000-10000". A
                            // label not found in moneyArr2 stores nothing and leaves the row text
                            // unchanged.
                            for (int i = 0; i < moneyArr2.length; i++) {
                                if (moneyArr2[i].equals(str)) {
                                    bundle.putString(BUNDLE_KEY_money, moneyArr1[i]);
                                    hint2.setText(str);
                                    break;
                                }
                            }
                        }
                    });
                    popUtil2.getPopupWindow().showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    break;
                case 3://工作经验
                    final PopDataSelector popUtil3 = new PopDataSelector(ageLimitArr, "工作经验", JobDealScreenActivity.this);
                    popUtil3.setOnDataChangeListenner(new PopDataSelector.OnDataChangeListenner() {
                        @Override
                        public void onChange(String str) {
                            bundle.putString(BUNDLE_KEY_experience, str);
                            hint2.setText(str);
                        }
                    });
                    popUtil3.getPopupWindow().showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    break;
                case 4://工作性质
                    final PopDataSelector popUtil4 = new PopDataSelector(natureArr, "工作性质", JobDealScreenActivity.this);
                    popUtil4.setOnDataChangeListenner(new PopDataSelector.OnDataChangeListenner() {
                        @Override
                        public void onChange(String str) {
                            bundle.putString(BUNDLE_KEY_workNature, str);
                            hint2.setText(str);
                        }
                    });
                    popUtil4.getPopupWindow().showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    break;
            }

        }
    };
}
