/*
 * Parses a JSON array string into TodayIncreasedAdapterBean objects, one per array element, kept
 * in array order.
 */
package calnelor.happytrade.com.happytrade.HomePage.TodayIncreased;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TodayIncreasedAdapterData {
    private static final String LOG_TAG = TodayIncreasedAdapterData.class.getName();
    private String json;

    public TodayIncreasedAdapterData(String json) {
        this.json = json;
    }

    public List<TodayIncreasedAdapterBean> getData() {
        List<TodayIncreasedAdapterBean> lists = new ArrayList<>();

        try {

            // Text that is not a JSON array throws here, and the catch then returns an empty list;
            // an element that is not an object stops the loop, and the beans read so far are
            // returned.
            JSONArray jsonArray = new JSONArray(json);

            JSONObject jsonObject;
            String title;
            String industry;
            String address;
            String money;
            String id;
            String userType;
            String type;

            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);

                // optString yields an empty string for a missing key, so absent fields never abort
                // the parse; keys are case-sensitive, so "Industry" and "ID" must match exactly.
                title = jsonObject.optString("title");
                industry = jsonObject.optString("Industry");
                address = jsonObject.optString("address");
                money = jsonObject.optString("money");
                id = jsonObject.optString("ID");
                userType = jsonObject.optString("userType");
                type = jsonObject.optString("type");

                TodayIncreasedAdapterBean bean = new TodayIncreasedAdapterBean(title, industry, address, money, id, userType, type);
                lists.add(bean);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return lists;
    }
}
