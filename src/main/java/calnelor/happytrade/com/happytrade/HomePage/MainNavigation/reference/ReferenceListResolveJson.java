/*
 * Parses a response body into ReferenceListBean objects. It returns null unless the top-level
 * "result" is "1", and otherwise builds one bean per entry of data.record, using the first element
 * of each entry's "photos" array as its photo.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.reference;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReferenceListResolveJson {

    public List<ReferenceListBean> resolve(byte[] bytes) {

        List<ReferenceListBean> list = null;
        ReferenceListBean bean;

        try {
            // The bytes are decoded with the platform default charset.
            JSONObject jsonObject = new JSONObject(new String(bytes));

            // optString gives "" for a missing key, so a response without "result" also returns
            // null.
            if (!jsonObject.optString("result").equals("1")) {
                return null;
            }
            JSONObject dataObject = jsonObject.optJSONObject("data");
            JSONArray recordJsonArray = dataObject.optJSONArray("record");

            list = new ArrayList<>();

            for (int i = 0; i < recordJsonArray.length(); i++) {
                JSONObject temp = recordJsonArray.optJSONObject(i);

                String id = temp.optString("id");
                String createTime = temp.optString("createTime");
                String title = temp.optString("title");
                String browseCount = temp.optString("browseCount");
                String description = temp.optString("description");
                String releaseName = temp.optString("releaseName");
                String focuscount = temp.optString("focuscount");
                String commentCount = temp.optString("commentCount");
                String zanCount = temp.optString("zanCount");
                JSONArray photosJsonArray = temp.optJSONArray("photos");

                // Only the first photo is kept. optString(0) gives "" when the array is empty.
                String photos = photosJsonArray.optString(0);
                bean = new ReferenceListBean(photos, id, createTime, title, browseCount, description, releaseName, focuscount, commentCount, zanCount);

                list.add(bean);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }
}
