/*
 * Turns a byte response into a list of attention project beans. The bytes are decoded as a string
 * and parsed as a JSON object. Only a "result" of "1" leads on to reading data.record, and each
 * element of that array becomes one bean built from its fields.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments.projectf;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APResolveJson {

    /**
     * Returns null when result is not "1" or the body cannot be parsed as a JSON object, and an
     * empty list when record has no elements; callers must treat both as no data.
     */
    List<AttentionProjectBean> resolve(byte[] bytes){

        List<AttentionProjectBean> list = null;

        try {
            // Decoded with the platform default charset, since no charset is given.
            String jsonValue = new String(bytes);
            JSONObject jsonObject = new JSONObject(jsonValue);

            // optString yields "" when the key is missing, so a missing result also takes the null
            // return.
            String result = jsonObject.optString("result");

            if(!result.equals("1")){

                return null;
            }

            JSONObject dataJsonObject = jsonObject.optJSONObject("data");
            JSONArray record = dataJsonObject.optJSONArray("record");

            list = new ArrayList<>();

            for(int i=0 ; i<record.length() ; i++){

                JSONObject object = record.optJSONObject(i);

                String logo = object.optString("logo");
                String headPhoto = object.optString("headPhoto");
                String lable = object.optString("lable");
                String vipLevel = object.optString("vipLevel");
                // optInt gives 0 when projectId is missing or not numeric.
                int projectId = object.optInt("projectId");
                String type = object.optString("type");
                String investment = object.optString("investment");
                // Only the first photo is kept; optString(0) gives "" when the array is empty.
                String photos = object.optJSONArray("photos").optString(0);
                String createtime = object.optString("createtime");
                String title = object.optString("title");
                String username = object.optString("username");
                String address = object.optString("address");
                String userId = object.optString("userId");
                String account = object.optString("account");
                String industry = object.optString("industry");

                AttentionProjectBean bean = new AttentionProjectBean(logo,headPhoto,lable,vipLevel,
                        projectId,type,investment,photos,createtime,title,username,address,userId,
                        account,industry);

                list.add(bean);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }
}
