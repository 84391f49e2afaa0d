/*
 * Parses a JSON response body into FindFundBean rows for the user's fund list, in data.record
 * order. resolve returns null when the top-level result is not "1" or when the body does not parse
 * as JSON.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.meFound;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund.FindFundBean;

public class MeFoundResolveJson {

    public List<FindFundBean> resolve(byte[] bytes) {
        List<FindFundBean> lists = null;
        try {
            // The bytes are decoded with the platform's default charset.
            JSONObject jsonObject = new JSONObject(new String(bytes));

            if (!jsonObject.optString("result").equals("1")) {
                //失败了
                return null;
            }

            JSONObject data = jsonObject.optJSONObject("data");

            JSONArray record = data.optJSONArray("record");
            lists = new ArrayList<>();
            for (int i = 0; i < record.length(); i++) {
                JSONObject object = record.optJSONObject(i);

                // optString gives an empty string for an absent key and optInt gives 0 for an
                // absent or non-numeric fundsId, so a sparse record still becomes a bean.
                String headPhoto = object.optString("headPhoto");
                String username = object.optString("username");
                String posiTionName = object.optString("posiTionName");
                String authState = object.optString("authState");
                String userType = object.optString("userType");
                String companyName = object.optString("companyName");
                String title = object.optString("title");
                String investment = object.optString("investment");
                String userId = object.optString("userId");
                int fundsId = object.optInt("fundsId");

                FindFundBean findFundBean = new FindFundBean(headPhoto, username, posiTionName, authState, userType, companyName, title, investment, userId, fundsId);

                lists.add(findFundBean);
            }

        } catch (JSONException e) {
            // The JSONObject constructor is the only call here that throws, so a parse failure
            // leaves lists null and null is returned.
            e.printStackTrace();
        }
        return lists;
    }

}
