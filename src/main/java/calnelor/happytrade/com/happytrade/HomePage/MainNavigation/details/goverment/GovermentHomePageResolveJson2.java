/*
 * Parses a JSON reply into head photo, area text and user id, setting them only when its "result"
 * field is "1"; otherwise the fields keep earlier values, so one instance can be reused across
 * replies.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment;

import org.json.JSONException;
import org.json.JSONObject;

public class GovermentHomePageResolveJson2 {
    private String headPhoto;
    private String areatxt;
    private String userId;

    public void resolve(byte[] bytes) {
        try {
            // The bytes are decoded with the platform default charset.
            JSONObject object = new JSONObject(new String(bytes));
            if (object.optString("result").equals("1")) {
                JSONObject dataObj = object.optJSONObject("data");
                headPhoto = dataObj.optString("headPhoto");
                areatxt = dataObj.optString("areatxt");
                userId = dataObj.optString("userId");
            }
        } catch (JSONException e) {
            // Malformed JSON is printed and swallowed, and the fields stay as they were.
            e.printStackTrace();
        }
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getAreatxt() {
        return areatxt;
    }

    public void setAreatxt(String areatxt) {
        this.areatxt = areatxt;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
