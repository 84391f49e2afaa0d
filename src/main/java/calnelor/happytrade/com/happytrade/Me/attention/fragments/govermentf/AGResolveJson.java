/*
 * Turns a response body into followed-government beans. It returns null when the "result" flag is
 * not "1" or the body is not valid JSON. Otherwise it returns one bean per entry of data.record,
 * which is empty if the array is empty.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments.govermentf;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON
 */
public class AGResolveJson {
    /**
     * 解析json
     */
    public List<AttentionGovermentBean> resolve(byte[] bytes) {
        List<AttentionGovermentBean> list = null;
        try {
            // The bytes are decoded with the platform default charset.
            JSONObject jsonObject = new JSONObject(new String(bytes));
            String result = jsonObject.optString("result");

            // An absent "result" gives "" from optString, which is also rejected here.
            if (!result.equals("1")) {
                return null;
            }

            JSONObject data = jsonObject.optJSONObject("data");
            JSONArray record = data.optJSONArray("record");
            // The list is created only after the result check, so a rejected response yields null
            // rather than an empty list.
            list = new ArrayList<>();
            for (int i = 0; i < record.length(); i++) {
                JSONObject jsonObject1 = record.optJSONObject(i);
                // Missing fields come back as "" from optString and 0 from optInt instead of
                // throwing.
                String userAddress = jsonObject1.optString("userAddress");
                String authState = jsonObject1.optString("authState");
                String address = jsonObject1.optString("address");//地址
                int userId = jsonObject1.optInt("userId");//他的id
                String headPhoto = jsonObject1.optString("headPhoto");//头像
                String goveAccount = jsonObject1.optString("goveAccount");
                String userName = jsonObject1.optString("userName");//用户名
                String account = jsonObject1.optString("account");
                String goveUserName = jsonObject1.optString("goveUserName");

                AttentionGovermentBean bean = new AttentionGovermentBean(userAddress, authState, address, userId, headPhoto, goveAccount, userName, account, goveUserName);
                list.add(bean);
            }
        } catch (JSONException e) {
            // The exception is only printed, so the caller sees null when parsing fails in the
            // JSONObject constructor.
            e.printStackTrace();
        }

        return list;
    }
}
