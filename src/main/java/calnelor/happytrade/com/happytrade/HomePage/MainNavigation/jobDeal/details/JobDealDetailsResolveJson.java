/*
 * Holds the details of one job posting parsed from a server response and notifies a listener when
 * new values are ready. resolve checks the top-level "result", copies each field of the "data"
 * object into a matching field, and then calls onChange. A JSONException from parsing calls error
 * instead. The details activity and the content helper read the getters after onChange, so they
 * see the values from the latest successful parse; the setters replace single fields and trigger
 * no callback.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.details;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 招聘详情解析json
 */
class JobDealDetailsResolveJson {

    /**
     * Callback contract: onChange runs after every field of a parse has been written, and error
     * runs when the bytes are not valid JSON.
     */
    interface OnDataChangeListenner {
        void onChange();

        void error(Exception e);
    }

    public void resolve(byte[] data) {
        // new String(data) decodes the bytes with the platform default charset.
        String jsonStr = new String(data);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String resultCode = jsonObject.optString("result");
            // For any result other than "1", resolve returns without touching the fields and
            // without calling either listener method.
            if (!resultCode.equals("1")) {
                return;
            }
            // Fields are overwritten in place. A key missing from the new response becomes "" or 0
            // through optString and optInt; it does not keep its old value.
            JSONObject jObtemp = jsonObject.optJSONObject("data");
            // resumeNumber, jobId and focusNumber are read with optInt, so a missing or
            // non-numeric value becomes 0.
            resumeNumber = jObtemp.optInt("resumeNumber");
            createTime = jObtemp.optString("createTime");
            jobId = jObtemp.optInt("jobId");
            skillLable = jObtemp.optString("skillLable");
            userType = jObtemp.optString("userType");
            userAddress = jObtemp.optString("userAddress");
            username = jObtemp.optString("username");
            title = jObtemp.optString("title");
            workNature = jObtemp.optString("workNature");
            description = jObtemp.optString("description");
            schooling = jObtemp.optString("schooling");
            userId = jObtemp.optString("userId");
            money = jObtemp.optString("money");
            experience = jObtemp.optString("experience");
            isfocus = jObtemp.optString("isfocus");
            industry = jObtemp.optString("industry");
            positionName = jObtemp.optString("positionName");
            focusNumber = jObtemp.optInt("focusNumber");
            recruitCompany = jObtemp.optString("recruitCompany");
            headPhoto = jObtemp.optString("headPhoto");
            vipLevel = jObtemp.optString("vipLevel");
            isResume = jObtemp.optString("isResume");
            authState = jObtemp.optString("authState");
            address = jObtemp.optString("address");
            account = jObtemp.optString("account");
            // onChange is called only after the last field is written, so the listener always
            // reads a complete set.
            if(onDataChangeListenner != null){
                onDataChangeListenner.onChange();
            }
        } catch (JSONException e) {
            // The opt methods return defaults instead of throwing, so the exception comes from the
            // JSONObject constructor; in that case no field has been changed.
            e.printStackTrace();
            if(onDataChangeListenner != null){
                onDataChangeListenner.error(e);
            }
        }
    }

    private int resumeNumber;

    public int getResumeNumber() {
        return resumeNumber;
    }

    public void setResumeNumber(int resumeNumber) {
        this.resumeNumber = resumeNumber;
    }

    private String createTime;//发布时间

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The activity turns this value into the resource id it passes to AttentionBnHelper, so a 0
     * here reaches that helper as "0".
     */
    private int jobId;
    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    private String skillLable;
    public String getSkillLable() {
        return skillLable;
    }

    public void setSkillLable(String skillLable) {
        this.skillLable = skillLable;
    }

    /**
     * The content helper treats "1" and "2" as its two layout cases; any other value leaves the
     * layout's default visibility.
     */
    private String userType;//发布者是企业家还是个人

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    private String userAddress;

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    private String title;//标题

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String workNature;//职位性质

    public String getWorkNature() {
        return workNature;
    }

    public void setWorkNature(String workNature) {
        this.workNature = workNature;
    }

    private String description;//文字描述

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private String schooling;//学历要求

    public String getSchooling() {
        return schooling;
    }

    public void setSchooling(String schooling) {
        this.schooling = schooling;
    }

    private String userId;//发布人id

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String money;//待遇

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * resolve never fills commentsList; it stays null unless setCommentsList is called.
     */
    private String[] commentsList;//评论list

    public String[] getCommentsList() {
        return commentsList;
    }

    public void setCommentsList(String[] commentsList) {
        this.commentsList = commentsList;
    }

    private String experience;//工作经验

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    /**
     * Handed to AttentionBnHelper as the initial follow state.
     */
    private String isfocus;//是否已经被当前用户关注

    public String getIsfocus() {
        return isfocus;
    }

    public void setIsfocus(String isfocus) {
        this.isfocus = isfocus;
    }

    private String industry;//行业

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    private String positionName;//岗位名称

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    private int focusNumber;//关注人数

    public int getFocusNumber() {
        return focusNumber;
    }

    public void setFocusNumber(int focusNumber) {
        this.focusNumber = focusNumber;
    }

    private String recruitCompany;//公司名

    public String getRecruitCompany() {
        return recruitCompany;
    }

    public void setRecruitCompany(String recruitCompany) {
        this.recruitCompany = recruitCompany;
    }

    private String headPhoto;//头像

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    /**
     * The content helper shows one icon for "1" and another for "0"; other values leave the
     * layout's default image.
     */
    private String vipLevel;//vip等级

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    /**
     * The content helper compares this with "是" to decide whether the deliver button stays active.
     */
    private String isResume;//是否投递简历

    public String getIsResume() {
        return isResume;
    }

    public void setIsResume(String isResume) {
        this.isResume = isResume;
    }

    /**
     * Like commentsList, photos is never set by resolve.
     */
    private String[] photos;

    public String[] getPhotos() {
        return photos;
    }

    public void setPhotos(String[] photos) {
        this.photos = photos;
    }

    /**
     * The value "2" makes the content helper show the certification badge; any other non-null
     * value hides it.
     */
    private String authState;//是否认证

    public String getAuthState() {
        return authState;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    private String address;//工作区域

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * May be null. resolve checks it before each call, so a parse still stores its fields when no
     * listener is set.
     */
    private OnDataChangeListenner onDataChangeListenner;

    public OnDataChangeListenner getOnDataChangeListenner() {
        return onDataChangeListenner;
    }

    public void setOnDataChangeListenner(OnDataChangeListenner onDataChangeListenner) {
        this.onDataChangeListenner = onDataChangeListenner;
    }
}
