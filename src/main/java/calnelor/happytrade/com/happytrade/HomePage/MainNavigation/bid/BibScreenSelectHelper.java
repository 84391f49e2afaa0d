/*
 * Turns taps on one grid of filter options into a highlighted choice and a value written into a
 * shared BidCodeBean. Each instance serves one grid and one field, picked by the type passed in:
 * TYPE_1 stores the tapped text as typeA, TYPE_2 maps a money label to a numeric range for moneyA,
 * and TYPE_3 stores the text as addressA. init must be called to attach the listener; until then
 * taps do nothing.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.bid;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import calnelor.happytrade.com.happytrade.MyDefinedView.LocationHotCityGrdView;

public class BibScreenSelectHelper implements AdapterView.OnItemClickListener {
    private LocationHotCityGrdView grdView;
    private BidCodeBean bidCodeBean;

    public static final String TYPE_1 = "1";
    public static final String TYPE_2 = "2";
    public static final String TYPE_3 = "3";

    private String type;

    public BibScreenSelectHelper(LocationHotCityGrdView grdView, BidCodeBean bidCodeBean, String type) {
        this.grdView = grdView;
        this.bidCodeBean = bidCodeBean;
        this.type = type;
    }

    public void init() {
        grdView.setOnItemClickListener(this);
    }

    /**
     * Parallel to moneyArr by index: the label at moneyArr[i] is stored as moneyArr2[i], so
     * tapping the second label (index 1) stores "500000-1000000".
     */
    private String [] moneyArr2 = new String[]{"0-500000",
            "500000-1000000"
            , "1000000-5000000", "5000000-10000000"
            , "10000000-50000000", "50000000-100000000"
            , "100000000-1000000000", "1000000000－亿"};
    private String [] moneyArr = new String[]{"50万以下", "50-100万"
            , "100-500万", "500-1000万"
            , "1000-5000万", "5000万－1亿"
            , "1-10亿", "10亿以上"

    };



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        setColor(position);
    }

    // 显示被选择的背景色
    private void setColor(int position) {
        // Walks every child of the grid, dims all but the tapped one and stores the tapped one's
        // text; each child is cast to TextView, so the grid's item layout must be a plain
        // TextView.
        for (int i = 0; i < grdView.getCount(); i++) {
            TextView textView = (TextView) grdView.getChildAt(i);
            if (i != position) {
                textView.setBackgroundColor(Color.parseColor("#33e6e6e6"));
            } else {
                textView.setBackgroundColor(Color.parseColor("#e6e6e6"));
                selectType(type, textView.getText().toString());
            }
        }
    }

    // 选择数据
    private void selectType(String type, String text) {
        switch (type) {
            case  TYPE_1:
                bidCodeBean.setTypeA(text);
                break;
            case  TYPE_2:
                // A label not found in moneyArr leaves moneyA unchanged.
                for (int i = 0; i < moneyArr.length; i++) {
                    if (moneyArr[i].equals(text)) {
                        String s = moneyArr2[i];
                        bidCodeBean.setMoneyA(s);
                        break;
                    }
                }
                break;
            case TYPE_3:
                bidCodeBean.setAddressA(text);
                break;
            default:
                break;
        }
    }
}
