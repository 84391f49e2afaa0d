/*
 * Turns a reply body into a list of BidBean, or null when the body is not valid JSON or its result
 * field is not "1".
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.bid;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BidResolveJson {
    public List<BidBean> resolve(byte[] bytes) {
        List<BidBean> list = null;
        try {
            // Bytes are decoded with the platform default charset, which is UTF-8 on Android.
            JSONObject jsonObject = new JSONObject(new String(bytes));
            String result = jsonObject.optString("result");
            // A missing result field reads as an empty string, so it also gives null.
            if (!result.equals("1")) {
                return list;
            }
            // From here an empty data array gives an empty list rather than null; BidActivity
            // treats both the same.
            list = new ArrayList<>();
            JSONArray array = jsonObject.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject dataJson = array.optJSONObject(i);
                String createtime = dataJson.optString("createtime"); // 时间
                String username = dataJson.optString("username"); // 用户名
                String title = dataJson.optString("title"); // 标题
                String bidId = dataJson.optString("BidId"); // 招标id
                String address = dataJson.optString("address"); // 地址
                // Missing string fields become empty strings, and a missing userId becomes 0.
                int userId = dataJson.optInt("userId"); // 用户id
                String account = dataJson.optString("account");
                String projectType = dataJson.optString("projectType"); // 项目类型
                String type = dataJson.optString("type"); // 用户类型
                String investment = dataJson.optString("investment");
                BidBean bidBean = new BidBean(createtime, username, title, bidId, address, userId, account, projectType, type, investment);
                list.add(bidBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
