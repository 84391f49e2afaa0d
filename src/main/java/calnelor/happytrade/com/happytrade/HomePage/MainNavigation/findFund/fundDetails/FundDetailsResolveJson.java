/*
 * Parses the JSON reply for one fund's detail page. When the top-level "result" is "1", resolve
 * copies the fields of the "data" object into this object's fields and turns each entry of
 * "data.commentsList" into a CommentBean. The comments come back as the return value, while the
 * detail fields stay on the instance, so a caller runs resolve first and then reads the getters. A
 * later successful call overwrites those fields; a call whose result is not "1" leaves them as
 * they were.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund.fundDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.CommentBean;

/**
 * A new instance has every field null until resolve succeeds or a setter is called.
 */
public class FundDetailsResolveJson {
    private String title;
    private String investment;
    private String qualityName;             //资金性质
    private String headPhoto;              //头像
    private String username;               //用户名
    private String posiTionName;             //职位身份
    private String companyName;
    private String userType;
    private String authState;
    private String userId;
    private String type;
    private String account;
    private String positionName;
    private String isfocus;
    private String userAddress;
    private String description;
    private String address;

    /**
     * Returns the comments in the order the server sent them, or null when the text is not valid
     * JSON or "result" is anything but "1"; an empty list means the reply succeeded with no
     * comments.
     */
    public List<CommentBean> resolve(byte[] data) {
        List<CommentBean> lists =null;
        // The bytes are decoded with the platform's default charset, so non-ASCII text in the
        // reply only survives if it uses that encoding.
        String json = new String(data);
        try {
            JSONObject jsonObject = new JSONObject(json);
            String result = jsonObject.optString("result");
            // optString gives "" for a missing key, so a reply without "result" also ends with the
            // null return.
            if(result.equals("1")){
                lists = new ArrayList<>();
                JSONObject jsonObjectData = jsonObject.optJSONObject("data");
                // optString stores "" rather than null for an absent key, so after a successful
                // parse none of the fields set here is null.
                title = jsonObjectData.optString("title");
                userId = jsonObjectData.optString("userId");
                headPhoto = jsonObjectData.optString("headPhoto");
                username = jsonObjectData.optString("username");
                userType = jsonObjectData.optString("userType");
                type = jsonObjectData.optString("type");
                companyName = jsonObjectData.optString("companyName");
                authState = jsonObjectData.optString("authState");
                account = jsonObjectData.optString("account");
                // The server key "posiTionName" goes into positionName; the separate posiTionName
                // field is not touched by resolve and keeps whatever setPosiTionName last stored.
                positionName = jsonObjectData.optString("posiTionName");
                isfocus = jsonObjectData.optString("isfocus");
                userAddress = jsonObjectData.optString("userAddress");
                qualityName = jsonObjectData.optString("qualityName");
                address = jsonObjectData.optString("address");
                investment = jsonObjectData.optString("investment");
                description = jsonObjectData.optString("description");

                // Entries are read by index, so the returned list keeps the server's order.
                JSONArray jsonArray = jsonObjectData.optJSONArray("commentsList");
                for(int i = 0;i<jsonArray.length();i++){
                    JSONObject object = jsonArray.optJSONObject(i);
                    // These locals share names with several fields but only feed the CommentBean;
                    // the fields keep the values read from the "data" object above.
                    String userAddress = object.optString("userAddress");
                    String content = object.optString("content");
                    String createTime = object.optString("createTime");
                    String posiTion = object.optString("posiTion");
                    String commentUsername = object.optString("commentUsername");
                    String authState = object.optString("authState");
                    String headPhoto = object.optString("headPhoto");
                    String commentAccount = object.optString("commentAccount");

                    String commentUserId = object.optString("commentUserId");
                    String commentId = object.optString("commentId");
                    String userType = object.optString("userType");
                    String companyName = object.optString("companyName");
                    // The constructor takes its twelve values by position, so this order has to
                    // match the CommentBean parameter list.
                    CommentBean commentBean = new CommentBean(userAddress,content,createTime,posiTion,commentUsername
                            ,authState,headPhoto,commentAccount,commentUserId,commentId,userType,companyName);
                    lists.add(commentBean);
                }
            }
        } catch (JSONException e) {
            // Of the calls in the try block only the JSONObject constructor throws JSONException,
            // and it runs before the list is created, so malformed text ends with a null return.
            e.printStackTrace();
        }
        return lists;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInvestment() {
        return investment;
    }

    public void setInvestment(String investment) {
        this.investment = investment;
    }

    public String getQualityName() {
        return qualityName;
    }

    public void setQualityName(String qualityName) {
        this.qualityName = qualityName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returns only what setPosiTionName stored; resolve fills getPositionName instead.
     */
    public String getPosiTionName() {
        return posiTionName;
    }

    public void setPosiTionName(String posiTionName) {
        this.posiTionName = posiTionName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAuthState() {
        return authState;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getIsfocus() {
        return isfocus;
    }

    public void setIsfocus(String isfocus) {
        this.isfocus = isfocus;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        // Writes every field with its value in quotes; a field that was never set prints as null.
        return "FundDetailsResolveJson{" +
                "title='" + title + '\'' +
                ", investment='" + investment + '\'' +
                ", qualityName='" + qualityName + '\'' +
                ", headPhoto='" + headPhoto + '\'' +
                ", username='" + username + '\'' +
                ", posiTionName='" + posiTionName + '\'' +
                ", companyName='" + companyName + '\'' +
                ", userType='" + userType + '\'' +
                ", authState='" + authState + '\'' +
                ", userId='" + userId + '\'' +
                ", type='" + type + '\'' +
                ", account='" + account + '\'' +
                ", positionName='" + positionName + '\'' +
                ", isfocus='" + isfocus + '\'' +
                ", userAddress='" + userAddress + '\'' +
                ", description='" + description + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
