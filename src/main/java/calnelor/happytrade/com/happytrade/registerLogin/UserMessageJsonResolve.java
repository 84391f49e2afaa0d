/*
 * Parses a user-info reply. When its result field is "1", it copies the fields of the first
 * element of its data array into the UserManager singleton and reports success as true.
 */
package calnelor.happytrade.com.happytrade.registerLogin;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.UserManager;

public class UserMessageJsonResolve {
    private String jsonStr;
    private Context context;
    public  UserMessageJsonResolve( String jsonStr,  Context context){
        this.jsonStr=jsonStr;
        this.context=context;
    }
    /**
     * Returns false for any result other than "1" and for a reply that cannot be parsed, lacks a
     * result or data key, or has an empty data array, since those throw JSONException, which is
     * caught here. Missing user fields do not fail: optString gives "" and optInt gives 0.
     */
    public boolean resolve(){
        try {
            JSONObject jsonObject=new JSONObject(jsonStr);
            if (!jsonObject.getString("result").equals("1")){
                return false;
            }else {
                JSONArray jsonArray=jsonObject.getJSONArray("data");
                JSONObject object=jsonArray.getJSONObject(0);
                UserManager userManager=UserManager.getInstance();
                userManager.setPhone(object.optString("phone"));
                userManager.setUserid(object.optInt("userid"));
                userManager.setUserType(object.optInt("userType"));
                userManager.setAuthState(object.optInt("authState"));
                userManager.setToken(object.optString("token"));
                userManager.setEmail(object.optString("email"));
                userManager.setAddress(object.optString("address"));
                userManager.setLandingtime(object.optString("landingtime"));
                userManager.setAccount(object.optString("account"));
                userManager.setUserName(object.optString("userName"));
                userManager.setIndustry(object.optString("industry"));
                userManager.setHeadPhoto(object.optString("headPhoto"));
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
