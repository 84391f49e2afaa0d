/*
 * Turns a server reply into a list of AttentionFundBean. The bytes are parsed as one JSON object,
 * and the "data"."record" array is read only when "result" is "1". Each element of that array
 * becomes one bean. Every field is taken through opt* calls, so an absent key gives "" or 0 rather
 * than an exception. The method returns null for any other result, and also when parsing fails
 * before the list exists.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments.fundf;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AFResolveJson {

    /**
     * 解析服务端发送过来的数据
     */
    public List<AttentionFundBean> resolve(byte[] bytes) {
        List<AttentionFundBean> list = null;

        try {
            // new String(bytes) decodes with the platform default charset.
            JSONObject jsonObject = new JSONObject(new String(bytes));

            String result = jsonObject.optString("result");
            // optString gives "" for a missing key, so a reply without "result" also yields null.
            if (!result.equals("1")) {
                return null;
            }
            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
            JSONArray jsonArray = jsonObject1.optJSONArray("record");
            list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject temp = jsonArray.optJSONObject(i);
                String logo = temp.optString("logo");
                String headPhoto = temp.optString("headPhoto");
                String qualityName = temp.optString("qualityName");
                String lable = temp.optString("lable");
                String vipLevel = temp.optString("vipLevel");
                String companyName = temp.optString("companyName");
                String type = temp.optString("type");
                String investmentWay = temp.optString("investmentWay");
                String investment = temp.optString("investment");
                String userType = temp.optString("userType");
                String userAddress = temp.optString("userAddress");
                JSONArray jsonArray1 = temp.optJSONArray("photos");
                // Only the first element of "photos" is kept, as a string; an empty array gives
                // "".
                String photos = jsonArray1.optString(0);
                String createtime = temp.optString("createtime");
                String title = temp.optString("title");
                String username = temp.optString("username");
                String posiTionName = temp.optString("posiTionName");
                String authState = temp.optString("authState");
                String address = temp.optString("address");
                String userId = temp.optString("userId");
                // fundsId falls back to 0 when the key is absent or not numeric.
                int fundsId = temp.optInt("fundsId");
                String account = temp.optString("account");
                AttentionFundBean bean = new AttentionFundBean(logo,headPhoto,qualityName,
                        lable,vipLevel,companyName,type,investmentWay,investment,userType,
                        userAddress,photos,createtime,title,username, posiTionName,
                        authState,address,userId,fundsId,account);
                list.add(bean);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }
}
