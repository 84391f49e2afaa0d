/*
 * Turns a raw response body into FindProjectBean rows for ProjectFragment. A "result" of "1" gives
 * one bean per element of data.record. Any other result, or a body that fails JSON parsing, gives
 * null, which the caller treats the same as an empty list.
 */
package calnelor.happytrade.com.happytrade.Me.platformRecommend.project;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.FindProjectBean;

public class ProjectResolveJson {
    /**
     * The body is decoded with the platform default charset. Only the JSONObject constructor can
     * throw JSONException here, before lists is set, so a malformed body returns null. Fields read
     * with opt methods default to "" or 0 when absent.
     */
    public List<FindProjectBean> resolve(byte[] jsonStr, int userid) {
        List<FindProjectBean> lists = null;
        try {
            JSONObject jsonObject = new JSONObject(new String(jsonStr));
            String result1 = jsonObject.optString("result");
            if (result1.equals("1")) {
                JSONObject object = jsonObject.optJSONObject("data");
                JSONArray array = object.optJSONArray("record");
                lists = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object2 = array.optJSONObject(i);
                    String logo = object2.optString("logo");
                    String headPhoto = object2.optString("headPhoto");
                    String lable = object2.optString("lable");
                    int projectId = object2.optInt("projectId");
                    String type = object2.optString("type");
                    String investment = object2.optString("investment");
                    String createtime = object2.optString("createtime");
                    String title = object2.optString("title");
                    String username = object2.optString("username");
                    String address = object2.optString("address");
                    String account = object2.optString("account");
                    String industry = object2.optString("industry");
                    String isRead = object2.optString("isRead");

                    // Each bean gets type, title, industry, address and investment, the numeric
                    // projectId as a string, and the caller's user id as an int.
                    FindProjectBean projectBean = new FindProjectBean(type, title, industry, address,
                            investment + "", projectId+"", userid);
                    lists.add(projectBean);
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
