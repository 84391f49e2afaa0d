/*
 * Parses a search reply body into SearchBean objects. It decodes the bytes with the platform
 * default charset and returns null unless the top-level "result" string is "1". Otherwise it
 * builds one bean per element of the "data" array.
 */
package calnelor.happytrade.com.happytrade.Channel.search;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResolveJson {
    public List<SearchBean> reslove(byte[] bytes) {
        List<SearchBean> list = null;
        try {
            JSONObject jsonObject = new JSONObject(new String(bytes));
            String result = jsonObject.optString("result", "");
            // A missing "result" field defaults to "", so it is treated like a failure and null is
            // returned.
            if (!result.equals("1")) {
                return null;
            }

            list = new ArrayList<SearchBean>();
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            // a missing "data" array yields an empty list
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                SearchBean bean;
                JSONObject jo = jsonArray.optJSONObject(i);
                String address = jo.optString("address");
                // optInt yields 0 when the field is missing or not numeric, and the same holds for
                // userType.
                int userId = jo.optInt("userId");
                String headPhoto = jo.optString("headPhoto");
                String userName = jo.optString("userName");
                int userType = jo.optInt("userType");
                bean = new SearchBean(address, userId, headPhoto, userName, userType);
                list.add(bean);
            }

        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, so a malformed body returns the list
            // while it is still null.
            e.printStackTrace();
        }
        return list;
    }
}
