/*
 * Parses the government home page response into name, people number, area and focus flag, which
 * are read afterwards through getters.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 政府主页数据解析
 */
public class GovermentHomePageResolveJson {
    private String userName;
    private String peopleNumber;
    private String area;
    /**
     * Defaults to "否", so the flag has a value even when parsing fails or result is not "1". The
     * other fields stay null in those cases.
     */
    private String isFocus = "否";

    public void initResolve(byte[] bytes) {
        try {
            JSONObject object = new JSONObject(new String(bytes));
            if (object.optString("result").equals("1")) {
                JSONObject dataObj = object.optJSONObject("data");
                userName = dataObj.optString("userName");
                peopleNumber = dataObj.optString("peopleNumber");
                area = dataObj.optString("area");
                // The fallback keeps "否" when the key is missing, where a plain optString would
                // give an empty string.
                isFocus = dataObj.optString("isFocus", "否");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getUserName() {
        return userName;
    }

    public String getPeopleNumber() {
        return peopleNumber;
    }

    public String getArea() {
        return area;
    }

    public String getIsFocus() {
        return isFocus;
    }
}
