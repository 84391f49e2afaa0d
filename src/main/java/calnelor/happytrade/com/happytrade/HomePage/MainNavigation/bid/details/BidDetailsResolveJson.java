/*
 * Parses one bid detail JSON response. resolve decodes the bytes, checks result, copies the data
 * object's fields into this instance and builds CommentBean objects from commentsList; the getters
 * then read those fields. Getters return null until a successful resolve, and keep the last
 * successful values after a failed one. Call resolve first and check its return before reading
 * them.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.bid.details;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.CommentBean;

/**
 * 解析招投标详情: 字段留给getter, 返回第一页评论
 */
public class BidDetailsResolveJson {
    private String bidId;
    private String title;
    private String userType;
    private String headPhoto;
    private String username;
    private String positionName;
    private String companyName;
    private String authState;
    private String address; // 发布人地址
    private String userId;
    private String projectType;
    private String createtime;
    private String userAddress; // 项目地区
    private String description; // 说明页面的网址
    private String isfocus;
    private String phone;

    /**
     * result不是"1"或解析失败时返回null
     */
    public List<CommentBean> resolve(byte[] data) {
        // The list stays null unless the data object is reached. That is how both failure cases
        // come back as null.
        List<CommentBean> list = null;
        try {
            // new String(data) uses the platform default charset. A body that is not valid JSON
            // throws JSONException, which is caught below.
            JSONObject jsonObject = new JSONObject(new String(data));
            // result is compared as text. optString gives "1" for both the string "1" and the
            // number 1, and an empty string when the key is absent.
            if (!jsonObject.optString("result").equals("1")) {
                return null;
            }
            JSONObject d = jsonObject.optJSONObject("data");
            // optString returns an empty string for a missing key, so absent fields read as ""
            // rather than null. Keys are case-sensitive: this one is BidId with a capital B, and
            // posiTionName below is spelled that way.
            bidId = d.optString("BidId");
            title = d.optString("title");
            userType = d.optString("userType");
            headPhoto = d.optString("headPhoto");
            username = d.optString("username");
            positionName = d.optString("posiTionName");
            companyName = d.optString("companyName");
            authState = d.optString("authState");
            address = d.optString("address");
            userId = d.optString("userId");
            projectType = d.optString("projectType");
            createtime = d.optString("createtime");
            userAddress = d.optString("userAddress");
            description = d.optString("description");
            isfocus = d.optString("isfocus");
            phone = d.optString("phone");

            // Example: data with commentsList set to [] gives an empty list, not null, and the
            // fields above are still filled.
            list = new ArrayList<>();
            JSONArray array = d.optJSONArray("commentsList");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                // Each comment's twelve values are passed positionally, in the order the
                // CommentBean constructor takes them. The position key here is posiTion, unlike
                // posiTionName above.
                CommentBean commentBean = new CommentBean(object.optString("userAddress"), object.optString("content"),
                        object.optString("createTime"), object.optString("posiTion"), object.optString("commentUsername"),
                        object.optString("authState"), object.optString("headPhoto"), object.optString("commentAccount"),
                        object.optString("commentUserId"), object.optString("commentId"), object.optString("userType"),
                        object.optString("companyName"));
                list.add(commentBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public String getBidId() {
        return bidId;
    }

    public String getTitle() {
        return title;
    }

    public String getUserType() {
        return userType;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getUsername() {
        return username;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAuthState() {
        return authState;
    }

    public String getAddress() {
        return address;
    }

    public String getUserId() {
        return userId;
    }

    public String getProjectType() {
        return projectType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getDescription() {
        return description;
    }

    public String getIsfocus() {
        return isfocus;
    }

    public String getPhone() {
        return phone;
    }
}
