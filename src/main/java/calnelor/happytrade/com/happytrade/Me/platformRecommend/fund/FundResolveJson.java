/*
 * Turns a raw response body into FindFundBean rows for FundFragment. A body whose "result" is "1"
 * yields one bean per element of data.record. Any other result, or a body that fails JSON parsing,
 * yields null. The caller handles null and an empty list alike.
 */
package calnelor.happytrade.com.happytrade.Me.platformRecommend.fund;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund.FindFundBean;

public class FundResolveJson {
    /**
     * The body bytes are decoded with the platform default charset. JSONException is thrown only
     * by the JSONObject constructor here, before lists is assigned, so a malformed body returns
     * null. Every field read uses an opt method, so a missing string field becomes "" and a
     * missing fundsId becomes 0 instead of throwing.
     */
    public List<FindFundBean> resolve(byte[] jsonStr, int userid) {
        List<FindFundBean> lists = null;
        try {
            JSONObject jsonObject = new JSONObject(new String(jsonStr));
            String result1 = jsonObject.optString("result");
            if (result1.equals("1")) {
                JSONObject object = jsonObject.optJSONObject("data");
                JSONArray array = object.optJSONArray("record");
                lists = new ArrayList<>();
                for (int i=0;i<array.length();i++) {
                    JSONObject object2 = array.optJSONObject(i);
                    String logo = object2.optString("logo");
                    String headPhoto = object2.optString("headPhoto");
                    String qualityName = object2.optString("qualityName");
                    String lable = object2.optString("lable");
                    String vipLevel = object2.optString("vipLevel");
                    String companyName = object2.optString("companyName");
                    String type = object2.optString("type");
                    String investment = object2.optString("investment");
                    String userType = object2.optString("userType");
                    String userAddress = object2.optString("userAddress");
                    String createtime = object2.optString("createtime");
                    String title = object2.optString("title");
                    String username = object2.optString("username");
                    String posiTionName = object2.optString("posiTionName");
                    String authState = object2.optString("authState");
                    String address = object2.optString("address");
                    int fundsId = object2.optInt("fundsId");
                    String investmentWay = object2.optString("p.investmentWay");
                    String  account = object2.optString("account");
                    String isRead = object2.optString("isRead");

                    // Each bean receives the head photo, user name, position name, auth state,
                    // user type, company name, title and investment, plus the caller's user id as
                    // a string and the numeric fundsId. FundFragment later sends fundsId to the
                    // detail screen.
                    FindFundBean fundBean = new FindFundBean(headPhoto,username,posiTionName,authState,userType,
                            companyName,title,investment,userid+"",fundsId);
                    lists.add(fundBean);
                }
            } else {
                lists = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lists;
    }

}
