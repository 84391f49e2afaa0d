/*
 * Turns one reply body into FindFundBean rows. resolve needs a top-level result of "1" and a data
 * object holding a record array, and it builds each record item into a bean with the ten-argument
 * constructor. It returns null when result differs or parsing fails, and an empty list when record
 * is empty.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindFundResolveJson {
    private static final String LOG_TAG = FindFundResolveJson.class.getName();
    private String jsonStr;

    public FindFundResolveJson(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public List<FindFundBean> resolve() {
        List<FindFundBean> lists = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // A missing result also fails the check below, since optString does not return null.
            final String result = jsonObject.optString("result");
            if (!result.equals("1")) return null;
            // getJSONObject and getJSONArray throw when data or record is missing. That exception
            // is caught below while lists is still null, so the caller gets null.
            JSONObject data = jsonObject.getJSONObject("data");
            JSONArray record = data.getJSONArray("record");
            lists = new ArrayList<>();
            for (int i = 0; i < record.length(); i ++) {
                JSONObject jsonItemBean = record.optJSONObject(i);
                String headPhoto = jsonItemBean.optString("headPhoto");
                String username = jsonItemBean.optString("username");
                String posiTionName = jsonItemBean.optString("posiTionName");
                String authState = jsonItemBean.optString("authState");
                String userType = jsonItemBean.optString("userType");
                String companyName = jsonItemBean.optString("companyName");
                String title = jsonItemBean.optString("title");
                String investment = jsonItemBean.optString("investment");
                String userId = jsonItemBean.optString("userId");
                // A missing string field becomes an empty string and a missing fundsId becomes 0,
                // because the opt getters fall back instead of throwing.
                int fundsId = jsonItemBean.optInt("fundsId");

                FindFundBean findFundBean = new FindFundBean(headPhoto, username, posiTionName,
                        authState, userType, companyName, title, investment, userId, fundsId);

                lists.add(findFundBean);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lists;
    }
}
