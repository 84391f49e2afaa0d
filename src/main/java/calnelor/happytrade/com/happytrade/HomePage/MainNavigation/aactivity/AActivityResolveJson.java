/*
 * Parses a response body into a list of AActivityBean. The body must hold "result" equal to "1"
 * and a data.record array; every record field is read with opt*, so a missing string becomes empty
 * and a missing activityId becomes 0. It returns null when result is anything else, and also when
 * the JSON throws before the list is created.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.aactivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AActivityResolveJson {

    /**
     * Bytes are decoded with the platform default charset.
     */
    public List<AActivityBean> resove(byte[] bytes) {
        List<AActivityBean> list = null;
        try {
            JSONObject jsonObject = new JSONObject(new String(bytes));
            String result = jsonObject.optString("result");
            // Any result other than "1", including a missing one, returns null, which the activity
            // reports as no more data.
            if (!result.equals("1")) {
                return null;
            }
            JSONObject data = jsonObject.optJSONObject("data");
            JSONArray record = data.optJSONArray("record");

            list = new ArrayList<>();
            for (int i = 0; i < record.length(); i++) {
                JSONObject obj = record.optJSONObject(i);
                String createtime = obj.optString("createtime");
                // Photos are not read from the record and are always passed as null.
                String[] photosStr = null;
                int activityId = obj.optInt("activityId");
                String logo = obj.optString("logo");
                String useranme = obj.optString("username");
                String title = obj.optString("title");
                String address = obj.optString("address");
                String userId = obj.optString("userId");
                String headPhoto = obj.optString("headPhoto");
                String lable = obj.optString("lable");
                String account = obj.optString("account");
                String type = obj.optString("type");
                String investment = obj.optString("investment");

                AActivityBean bean = new AActivityBean(createtime, photosStr, activityId, logo, useranme,
                        title, address, userId, headPhoto, lable, account, type, investment);
                list.add(bean);
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }
}
