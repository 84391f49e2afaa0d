/*
 * Turns the raw body of the followed-persons response into a list of AttentionPersonageBean
 * objects, one per element of data.record, which AttentionPersonageFragment appends to the list
 * its adapter shows.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments.personf;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class APResolveJson {
    List<AttentionPersonageBean> resolve(byte[] responseBody){
        List<AttentionPersonageBean> list = null;
        try {
            JSONObject jsonObject = new JSONObject(new String(responseBody));
            // Any result other than the string "1", including a missing result key, gives null,
            // which the fragment handles the same way as an empty page.
            if(!jsonObject.optString("result").equals("1"))return null;
            JSONObject data = jsonObject.optJSONObject("data");
            JSONArray record = data.optJSONArray("record");
            list = new ArrayList<>();
            // An empty record array yields an empty, non-null list.
            for (int i = 0;i<record.length();i++){
                JSONObject jsonObject1 = record.optJSONObject(i);
                String authState = jsonObject1.optString("authState");
                String address = jsonObject1.optString("address");
                String companyAccount = jsonObject1.optString("companyAccount");
                // optInt gives 0 when userId is missing or not a number, and the optString reads
                // never return null.
                int userId = jsonObject1.optInt("userId");
                String companyUserName = jsonObject1.optString("companyUserName");
                String headPhoto = jsonObject1.optString("headPhoto");
                String goveAccount = jsonObject1.optString("goveAccount");
                String userName = jsonObject1.optString("userName");
                String account = jsonObject1.optString("account");
                String companyName = jsonObject1.optString("companyName");
                String goveUserName = jsonObject1.optString("goveUserName");
                String positionName = jsonObject1.optString("positionName");
                AttentionPersonageBean bean = new AttentionPersonageBean(authState,address,companyAccount,
                        userId,companyUserName,headPhoto,goveAccount,userName,account,companyName,goveUserName,positionName);
                list.add(bean);
            }
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, and it runs before list is assigned,
            // so malformed JSON returns null.
            e.printStackTrace();
        }
        return list;
    }
}
