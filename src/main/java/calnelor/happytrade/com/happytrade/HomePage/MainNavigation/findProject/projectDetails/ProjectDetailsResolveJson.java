/*
 * Parses one project detail response held since construction. resolveHeader re-reads the stored
 * bytes on each call, copies the data object's project and publisher fields into this instance and
 * returns the comments built from commentsList. The getters expose those fields, which stay null
 * until a call reaches the data object.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析项目详情：resolveHeader 填充项目及发布者字段，并返回第一页评论
 */
public class ProjectDetailsResolveJson {
    /**
     * The bytes are kept by reference, not copied, so whatever the caller's array holds when
     * resolveHeader runs is what gets parsed.
     */
    private byte[] data;
    private String title;
    private String investment;
    private String qualityName;             //行业方向
    private String headPhoto;
    private String username;
    private String positionName;
    private String companyName;
    private String userType;
    private String authState;
    private String userId;
    private String isfocus;
    private String description;
    private String address;

    public ProjectDetailsResolveJson(byte[] data) {
        this.data = data;
    }

    /**
     * result 不为 "1" 或无法解析时返回 null，否则返回评论列表（可能为空）
     */
    public List<CommentBean> resolveHeader() {
        List<CommentBean> lists = null;
        try {
            JSONObject jsonObject = new JSONObject(new String(data));
            // When result is not "1", nothing is read and null comes back.
            if (jsonObject.optString("result").equals("1")) {
                // getJSONObject throws when data is missing or not an object. The catch below then
                // returns null and leaves every field untouched.
                JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                title = jsonObjectData.optString("title");
                userId = jsonObjectData.optString("userId");
                headPhoto = jsonObjectData.optString("headPhoto");
                username = jsonObjectData.optString("username");
                userType = jsonObjectData.optString("userType");
                companyName = jsonObjectData.optString("companyName");
                authState = jsonObjectData.optString("authState");
                // The key is spelled posiTionName, and JSON keys are case-sensitive.
                positionName = jsonObjectData.optString("posiTionName");
                isfocus = jsonObjectData.optString("isfocus");
                qualityName = jsonObjectData.optString("qualityName");
                address = jsonObjectData.optString("address");
                investment = jsonObjectData.optString("investment");
                description = jsonObjectData.optString("description");

                // The list exists before commentsList is read. If getJSONArray throws because
                // commentsList is missing, the method returns this empty list, with the header
                // fields already filled, instead of null. Example: data with a title but no
                // commentsList yields an empty list, and getTitle returns that title.
                lists = new ArrayList<>();
                JSONArray jsonArray = jsonObjectData.getJSONArray("commentsList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    // Twelve values go positionally, in the order the CommentBean constructor
                    // takes them; missing comment keys become empty strings through optString.
                    lists.add(new CommentBean(object.optString("userAddress"), object.optString("content"),
                            object.optString("createTime"), object.optString("posiTion"),
                            object.optString("commentUsername"), object.optString("authState"),
                            object.optString("headPhoto"), object.optString("commentAccount"),
                            object.optString("commentUserId"), object.optString("commentId"),
                            object.optString("userType"), object.optString("companyName")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lists;
    }

    public String getTitle() {
        return title;
    }

    public String getInvestment() {
        return investment;
    }

    public String getQualityName() {
        return qualityName;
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

    public String getUserType() {
        return userType;
    }

    public String getAuthState() {
        return authState;
    }

    public String getUserId() {
        return userId;
    }

    public String getIsfocus() {
        return isfocus;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }
}
