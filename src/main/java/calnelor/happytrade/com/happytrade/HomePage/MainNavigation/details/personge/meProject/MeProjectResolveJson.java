/*
 * Parses a JSON response body into FindProjectBean rows for the user's project list, in
 * data.record order. resolve returns null when result is not "1" or when the body is not valid
 * JSON, because the JSONObject constructor is the only step that throws.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.meProject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.FindProjectBean;

public class MeProjectResolveJson {

    public List<FindProjectBean> resolve(byte[] bytes) {
        List<FindProjectBean> lists = null;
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

                // Absent string keys become empty strings and an absent userId becomes 0;
                // projectId stays a string, which MeProjectActivity passes on unchanged.
                String type = object.optString("type");
                String title = object.optString("title");
                String industry = object.optString("industry");
                String address = object.optString("address");
                String investment = object.optString("investment");
                String projectId = object.optString("projectId");
                int userId = object.optInt("userId");

                FindProjectBean findProjectBean = new FindProjectBean(type, title, industry, address, investment, projectId, userId);

                lists.add(findProjectBean);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lists;
    }

}
