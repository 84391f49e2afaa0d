/*
 * Turns a reply body into GovermentBean entries: the body is parsed as a JSON object, rejected
 * with null unless its result value is "1", and each element of data.record becomes one bean. Keys
 * are read with opt getters, so a missing field becomes 0 or an empty string instead of an error.
 */
package calnelor.happytrade.com.happytrade.Me.fans.goverment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GovermentResolveJson {

    public List<GovermentBean> resolve(byte[] buf){
        List<GovermentBean> list = null;
        try{
            // Malformed JSON throws here and is caught below while list is still null, so the
            // caller gets the same null as for a rejected result.
            JSONObject jsonObject = new JSONObject(new String(buf));
            String result_flag = jsonObject.optString("result");
            // optString returns an empty string for a missing key and turns a numeric 1 into "1",
            // so a missing flag or any other value returns null.
            if(!result_flag.equals("1")){
                return null;
            }
            JSONObject dataObject = jsonObject.optJSONObject("data");
            JSONArray array = dataObject.optJSONArray("record");
            list = new ArrayList<>();

            for(int i = 0; i< array.length(); i++){
                JSONObject temp = array.optJSONObject(i);
                int authState = temp.optInt("authState");
                String address = temp.optString("address");
                int userId = temp.optInt("userId");
                String headPhoto = temp.optString("headPhoto");
                String goveAccount = temp.optString("goveAccount");
                String userName = temp.optString("userName");
                String account = temp.optString("account");
                String vipLevel = temp.optString("vipLevel");
                String goveUserName = temp.optString("goveUserName");

                GovermentBean goverment = new GovermentBean(authState, address, userId, headPhoto, goveAccount, userName, account, vipLevel, goveUserName);
                list.add(goverment);
            }

        }catch(JSONException e){
            e.printStackTrace();
        }
        return list;
    }
}
