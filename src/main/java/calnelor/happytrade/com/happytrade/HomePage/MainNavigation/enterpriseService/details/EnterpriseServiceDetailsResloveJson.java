/*
 * Parses the JSON reply for one enterprise-service detail page. resolve checks the result flag,
 * copies the fields under "data" into this object's own fields, and turns the "commentsList" array
 * into CommentBean objects that it returns. The parsed values stay on the instance and are read
 * back through the getters, so one instance holds the latest reply it was given. A caller may
 * register an OnDataChangeListenner before calling resolve. It is told through onChange once
 * fields and comments are filled, or through error when the bytes are not valid JSON.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.details;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.details.comment.CommentBean;

public class EnterpriseServiceDetailsResloveJson {
/**
 * These detail fields start as null or 0. They are filled only by a resolve call that gets past
 * the result check, or by the setters, so a failed or rejected reply leaves the previous values in
 * place.
 */
private String posiTionName;
private String companyName;
private String logo;
private String phone;
/**
 * Read with optInt, so a missing or non-numeric value becomes 0, while focusNumber below is kept
 * as text.
 */
private int buyServiceNumber;
private String headPhoto;
private String lable;
private String vipLevel;
private String type;
private String investment;
private String userType;
private String userAddress;
private String createtime;
private String categoryName;
private String username;
private String title;
private String authState;
private int serviceId;
private String address;
private String description;
private String userId;
private String account;
private String isfocus;
private String focusNumber;//关注量

    /**
     * Returns the comment list for a reply whose "result" is "1", and null when the flag differs
     * or the bytes do not parse. The bytes are decoded with the platform default charset. Missing
     * string keys fall back to optString's default instead of failing.
     */
    public List<CommentBean> resolve(byte[] data) {
        List<CommentBean> commentBeans =null ;
        try {
            JSONObject rootJsonObject = new JSONObject(new String(data));
            // A rejected reply returns here before any field is touched and before either listener
            // method runs, so the caller sees only the null result.
            if (!rootJsonObject.optString("result").equals("1"))
            return null;
            // Values are copied one key at a time, and the key names must match the reply's
            // spelling exactly, including "posiTionName" and "lable".
            JSONObject dataJsonObject = rootJsonObject.optJSONObject("data");
            posiTionName = dataJsonObject.optString("posiTionName");
            companyName = dataJsonObject.optString("companyName");
            logo = dataJsonObject.optString("logo");
            phone = dataJsonObject.optString("phone");
            buyServiceNumber = dataJsonObject.optInt("buyServiceNumber");
            headPhoto = dataJsonObject.optString("headPhoto");
            lable = dataJsonObject.optString("lable");
            vipLevel = dataJsonObject.optString("vipLevel");
            type = dataJsonObject.optString("type");
            investment = dataJsonObject.optString("investment");
            userType = dataJsonObject.optString("userType");
            userAddress = dataJsonObject.optString("userAddress");
            createtime = dataJsonObject.optString("createtime");
            categoryName = dataJsonObject.optString("categoryName");
            username = dataJsonObject.optString("username");
            title = dataJsonObject.optString("title");
            authState = dataJsonObject.optString("authState");
            serviceId = dataJsonObject.optInt("serviceId");
            address = dataJsonObject.optString("address");
            description = dataJsonObject.optString("description");
            userId = dataJsonObject.optString("userId");
            account = dataJsonObject.optString("account");
            isfocus = dataJsonObject.optString("isfocus");
            focusNumber = dataJsonObject.optString("focusNumber");
            //评论
            JSONArray dataLisrJsonArray = dataJsonObject.optJSONArray("commentsList");
            // The list is created only after the detail fields are set, so an empty "commentsList"
            // array gives an empty list, not null.
            commentBeans = new ArrayList<>();
            for (int i = 0; i < dataLisrJsonArray.length(); i++) {
                JSONObject jsonObject1 = dataLisrJsonArray.optJSONObject(i);
                // The locals authState, headPhoto, vipLevel, companyName and userType shadow the
                // fields of the same name. Each comment's values therefore go only into its
                // CommentBean and never overwrite the detail fields.
                String Address =  jsonObject1.optString("userAddress");
                String content = jsonObject1.optString("content");
                String createTime = jsonObject1.optString("createTime");
                String posiTion =jsonObject1.optString("posiTion");
                String commentUsername = jsonObject1.optString("commentUsername");
                String authState = jsonObject1.optString("authState");
                String headPhoto = jsonObject1.optString("headPhoto");
                String commentAccount = jsonObject1.optString("commentAccount");
                String vipLevel = jsonObject1.optString("vipLevel");
                String companyName = jsonObject1.optString("companyName");
                String commentUserId = jsonObject1.optString("commentUserId");
                String commentId = jsonObject1.optString("commentId");
                String userType = jsonObject1.optString("userType");
                // Arguments follow CommentBean's constructor order exactly. All are Strings, so a
                // swap would still compile and put data in the wrong fields.
                CommentBean commentBean = new CommentBean(Address, content, createTime, posiTion, commentUsername, authState, headPhoto,
                        commentAccount, vipLevel, companyName, commentUserId, commentId, userType);
                commentBeans.add(commentBean);
            }
            // onChange fires after every field and comment has been filled, so the listener may
            // read the getters. It runs before resolve returns, so the list itself is not yet in
            // the caller's hands.
            if (this.onDataChangeListenner!=null)
            onDataChangeListenner.onChange();
        } catch (JSONException e) {
            if (this.onDataChangeListenner!=null)
                onDataChangeListenner.error();
            e.printStackTrace();
        }
    return commentBeans;
    }
/**
 * Lists every detail field plus the listener, in declaration order, and does not include the
 * comments.
 */
@Override
public String toString() {
    return "EnterpriseServiceDetailsResloveJson{" +
            "posiTionName='" + posiTionName + '\'' +
            ", companyName='" + companyName + '\'' +
            ", logo='" + logo + '\'' +
            ", phone='" + phone + '\'' +
            ", buyServiceNumber=" + buyServiceNumber +
            ", headPhoto='" + headPhoto + '\'' +
            ", lable='" + lable + '\'' +
            ", vipLevel='" + vipLevel + '\'' +
            ", type='" + type + '\'' +
            ", investment='" + investment + '\'' +
            ", userType='" + userType + '\'' +
            ", userAddress='" + userAddress + '\'' +
            ", createtime='" + createtime + '\'' +
            ", categoryName='" + categoryName + '\'' +
            ", username='" + username + '\'' +
            ", title='" + title + '\'' +
            ", authState='" + authState + '\'' +
            ", serviceId=" + serviceId +
            ", address='" + address + '\'' +
            ", description='" + description + '\'' +
            ", userId='" + userId + '\'' +
            ", account='" + account + '\'' +
            ", isfocus='" + isfocus + '\'' +
            ", focusNumber='" + focusNumber + '\'' +
            ", onDataChangeListenner=" + onDataChangeListenner +
            '}';
}

/**
 * Callback pair for resolve: onChange follows a successful parse and error follows a JSON parse
 * failure. Neither is called when the result flag is not "1".
 */
public interface OnDataChangeListenner{
    void  onChange();
    void error();
}

    /**
     * Only one listener is kept, so setting a new one replaces the old. Passing null silences both
     * callbacks, since each call is guarded.
     */
    public void setOnDataChangeListenner(OnDataChangeListenner onDataChangeListenner) {
        this.onDataChangeListenner = onDataChangeListenner;
    }

    /**
     * Declared after the methods that use it, which Java allows, and it stays null until the
     * setter is called.
     */
    private OnDataChangeListenner onDataChangeListenner;
    /**
     * The accessors below only read or replace stored values and trigger no listener; a later
     * resolve overwrites anything set here.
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getBuyServiceNumber() {
        return buyServiceNumber;
    }

    public void setBuyServiceNumber(int buyServiceNumber) {
        this.buyServiceNumber = buyServiceNumber;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInvestment() {
        return investment;
    }

    public void setInvestment(String investment) {
        this.investment = investment;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthState() {
        return authState;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getIsfocus() {
        return isfocus;
    }

    public void setIsfocus(String isfocus) {
        this.isfocus = isfocus;
    }

    /**
     * Kept as the raw text from the reply, not parsed into a number.
     */
    public String getFocusNumber() {
        return focusNumber;
    }

    public void setFocusNumber(String focusNumber) {
        this.focusNumber = focusNumber;
    }

    public OnDataChangeListenner getOnDataChangeListenner() {
        return onDataChangeListenner;
    }

}
