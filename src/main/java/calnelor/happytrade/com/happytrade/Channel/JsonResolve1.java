/*
 * Parses one channel response into lists of ChannelBean1, each built from an array element's
 * address, userId, userName and userType. The bytes are kept as a string, and each getter reparses
 * it in full, so getGove and getRecommend can be called in either order. Both return null when the
 * text is not a JSON object or its result is not "1".
 */
package calnelor.happytrade.com.happytrade.Channel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonResolve1 {

    private String jsonStr;
    protected JsonResolve1(byte[] data){
        // Decodes with the platform default charset, which is UTF-8 on Android.
        jsonStr = new String(data);
    }
    protected List<ChannelBean1> getGove(){
        ChannelBean1 channelBean = null;
        List<ChannelBean1> lists = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // A numeric 1 also passes, since optString renders it as "1"; a missing result gives
            // "" and returns null.
            if(!jsonObject.optString("result").equals("1")){
                return  null;
            }
            lists = new ArrayList<>();
            JSONArray jsonArray = jsonObject.optJSONObject("data").optJSONArray("gove");
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                String address = jsonObject1.optString("address");
                // Missing or non-numeric ints fall back to 0, just as missing strings fall back to
                // "".
                int userId = jsonObject1.optInt("userId");
                String userName = jsonObject1.optString("userName");
                int userType = jsonObject1.optInt("userType");
                channelBean = new ChannelBean1(address,userId,userName,userType);
                lists.add(channelBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lists;
    }

    public List<ChannelBean1> getRecommend(){
        List<ChannelBean1> lists = null;
        ChannelBean1 channelBean1;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if(!jsonObject.optString("result").equals("1")){
                return  null;
            }
            lists = new ArrayList<>();
            // Same parsing as getGove, but reads the tuijianGove array under data.
            JSONArray jsonArray = jsonObject.optJSONObject("data").optJSONArray("tuijianGove");
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                String address = jsonObject1.optString("address");
                int userId = jsonObject1.optInt("userId");
                String userName = jsonObject1.optString("userName");
                int userType = jsonObject1.optInt("userType");
                channelBean1 = new ChannelBean1(address, userId, userName, userType);
                lists.add(channelBean1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lists;
    }

}
