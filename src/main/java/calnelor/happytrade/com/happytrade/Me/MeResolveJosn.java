/*
 * Parses the personal home response into seven profile strings, then passes itself to the single
 * registered listener. The fields change only when result is "1" and data is present. Otherwise,
 * or on a JSON error, the previous values stay and the listener is not called. Set the listener
 * before calling resolve, or the update goes unnoticed.
 */
package calnelor.happytrade.com.happytrade.Me;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析个人中心首页基本信息（MY_HOME），成功时通知监听器
 */
public class MeResolveJosn {
    private String mobile;
    private String email;
    private String userType;
    private String positionName;
    private String headPhoto;
    private String companyName;
    private String address;
    private OnDataChangeListenner onDataChangeListenner;

    public void resolve(byte[] bytes) {
        try {
            // bytes must not be null; new String decodes with the platform default charset.
            JSONObject jsonObject = new JSONObject(new String(bytes));
            // A missing result key gives an empty string and is treated like a failure.
            if (!jsonObject.optString("result").equals("1")) {
                return;
            }
            JSONObject data = jsonObject.optJSONObject("data");
            if (data == null) {
                return;
            }
            // optString returns an empty string for missing keys, so after a successful parse the
            // getters never return null. Before the first successful parse, they return null.
            mobile = data.optString("mobile");
            email = data.optString("email");
            userType = data.optString("userType");
            positionName = data.optString("positionName");
            headPhoto = data.optString("headPhoto");
            companyName = data.optString("companyName");
            address = data.optString("address");
            if (onDataChangeListenner != null) {
                // Called only after all seven fields are set, so the listener sees one consistent
                // profile.
                onDataChangeListenner.onChange(this);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setOnDataChangeListenner(OnDataChangeListenner onDataChangeListenner) {
        this.onDataChangeListenner = onDataChangeListenner;
    }

    public interface OnDataChangeListenner {
        void onChange(MeResolveJosn resolveJosn);
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getUserType() {
        return userType;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAddress() {
        return address;
    }
}
