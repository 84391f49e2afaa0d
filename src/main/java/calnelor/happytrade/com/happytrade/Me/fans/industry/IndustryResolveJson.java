/*
 * Turns the raw response bytes into a list of industry beans. The body must be a JSON object whose
 * "result" is "1" and whose "data" object holds a "record" array. Each record becomes one bean. A
 * body that is not a JSON object, or a result code other than "1", makes resolve return null,
 * which the fragment treats the same as an empty page.
 */
package calnelor.happytrade.com.happytrade.Me.fans.industry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndustryResolveJson {

    public List<IndustryBean> resolve(byte[] responseBody) {

        List<IndustryBean> list = null;

        try {
            // The bytes are decoded with the platform default charset. A body that is not a JSON
            // object throws here, so the catch below leaves list null.
            JSONObject jsonObject = new JSONObject(new String(responseBody));

            String result = jsonObject.optString("result") ;

            // A missing result key reads as an empty string, which also returns null.
            if(!result.equals("1")){
                return null;
            }

            JSONObject data = jsonObject.optJSONObject("data");
            JSONArray record = data.optJSONArray("record");

            IndustryBean bean ;
            list = new ArrayList<>();
            for(int i = 0 ; i < record.length() ; i++){

               JSONObject every_one = record.optJSONObject(i);

                // The opt getters never throw: a missing text field becomes an empty string and a
                // missing number becomes 0.
                String address = every_one.optString("address") ;
                String companyAccount = every_one.optString("companyAccount") ;
                int userId = every_one.optInt("userId") ;
                String companyUserName = every_one.optString("companyUserName") ;
                String headPhoto = every_one.optString("headPhoto") ;
                String userName = every_one.optString("userName") ;
                String account = every_one.optString("account") ;
                String vipLevel = every_one.optString("vipLevel") ;
                int authState = every_one.optInt("authState") ;

                bean = new IndustryBean(address,companyAccount,userId,companyUserName,headPhoto,userName,account,vipLevel,authState);

                list.add(bean);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Returns either null or a list with one bean per record, which can be empty when the
        // array is empty.
        return list;
    }
}
