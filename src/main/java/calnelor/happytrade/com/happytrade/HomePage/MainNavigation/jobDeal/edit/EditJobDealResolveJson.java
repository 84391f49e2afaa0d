/*
 * Parses a server response for one user profile. The raw bytes become JSON, the values under
 * "data" are copied into string and int fields, and the "education" and "work" arrays become bean
 * lists. resolve does all of this parsing. It returns the two lists in a two-slot array, stores
 * that array and both lists in fields, and reports to a listener if one was registered beforehand
 * through setOnDataChangeListenner. Getters expose the values of the last successful parse, and
 * setters let callers overwrite them without re-reading any bytes.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.edit;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.experienceForSideslip.EducationForSideslipBean;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.experienceForSideslip.WorkForSideslipBean;

/**
 * An instance is stateful and meant to be reused. Each successful resolve overwrites every parsed
 * field, while a failed one leaves earlier values as they were. Before any resolve call the string
 * fields are null and both counts are 0.
 */
public class EditJobDealResolveJson {

    //定义数据监听器
    private OnDataChangeListenner onDataChangeListenner;
    //解析后的数据集数组
    private List[] lists;
    //创建时间
    private String createTime;
    //是否已经关注
    private String isFocus;
    //手机
    private String phone;
    //性别
    private String sex;
    //名字
    private String trueName;
    //我的需求
    private String myneeds;
    //绑定第三方
    private String bindingthirdparty;
    //技能标签
    private String skillLable;
    //薪资范围
    private String paymentRange;
    //第三方类型
    private String threetype;
    /**
     * Filled from the "levelovertime" key of the response data. Like the other string fields, it
     * becomes an empty string when that key is absent.
     */
    private String levelovertime;
    //用户类型
    private String userType;
    //token
    private String token;
    //用户id
    private String userId;
    //年龄
    private String age;
    //用户名字
    private String userName;
    //工作经验
    private String experience;
    //活动数量
    private String activityNumber;
    //政府用户名字（政府）
    private String goveUserName;
    //行业
    private String industry;
    //求职数量
    private String jobhuntingNumber;
    //项目数量
    private String projectNumber;
    //职位名称
    private String positionName;
    //生日
    private String birthAt;
    //签名
    private String signature;
    //关注数量
    private int focusNumber;
    //擅长领域
    private String goodatfield;
    //身份证号
    private String idCard;
    //公司账户
    private String companyAccount;
    //我的关注数量
    private int MyFocusNumber;
    //公司用户名字
    private String companyUserName;
    //爱好
    private String hobby;
    //头像
    private String headPhoto;
    //资金数量
    private String fundsNumber;
    //贵宾等级
    private String vipLevel;
    //企业名字
    private String companyName;
    //第三方key
    private String threekey;
    //服务数量
    private String serviceNumber;
    //认证状态
    private String authState;
    //邮箱
    private String email;
    //地址
    private String address;
    //登录时间
    private String landingtime;
    //政府用户账户
    private String goveAccount;
    /**
     * Read from its own "account" key, separately from companyAccount and goveAccount, which come
     * from their own keys; resolve does not pick between the three.
     */
    private String account;
    //手机
    private String mobile;
    //学习经历
    private String education;
    //学习经历数组
    private List<EducationForSideslipBean> educationBeenList;
    //工作经历
    private String work;
    //工作经历数组
    private List<WorkForSideslipBean> professionBeenList;

    /**
     * 解析个人基本信息数据
     *
     * @param data 数据
     * @return 学习经历和工作经历数组，解析失败时为null
     */
    public List[] resolve(byte[] data) {
        // Stays null unless result equals "1", so a null return means either that the server
        // reported another result or that the bytes were not valid JSON.
        List[] list = null;
        try {
            // The bytes are decoded with the platform default charset. Only this constructor can
            // throw JSONException in the block, because every later read uses opt methods that
            // return defaults instead of throwing. So when the catch runs, no field has been
            // changed yet.
            JSONObject jsonObject = new JSONObject(new String(data));
            // optString gives an empty string when "result" is missing, so a missing key takes the
            // same path as any value other than "1": nothing is parsed and the fields keep
            // whatever an earlier call left in them.
            String res = jsonObject.optString("result");
            if (res.equals("1")) {
                // Index 0 holds the education beans and index 1 the work beans; callers of change
                // and getLists rely on this fixed order.
                list = new List[2];
                JSONObject jsonObject2 = jsonObject.optJSONObject("data");
                // Every profile value comes from the nested "data" object, not the top level. A
                // key missing from data yields an empty string here, not null, so no earlier value
                // survives a successful call.
                createTime = jsonObject2.optString("createTime");
                isFocus = jsonObject2.optString("isFocus");
                phone = jsonObject2.optString("phone");
                sex = jsonObject2.optString("sex");
                trueName = jsonObject2.optString("trueName");
                myneeds = jsonObject2.optString("myneeds");
                bindingthirdparty = jsonObject2.optString("bindingthirdparty");
                skillLable = jsonObject2.optString("skillLable");
                paymentRange = jsonObject2.optString("paymentRange");
                threetype = jsonObject2.optString("threetype");
                levelovertime = jsonObject2.optString("levelovertime");
                userType = jsonObject2.optString("userType");
                token = jsonObject2.optString("token");
                userId = jsonObject2.optString("userId");
                age = jsonObject2.optString("age");
                userName = jsonObject2.optString("userName");
                experience = jsonObject2.optString("experience");
                activityNumber = jsonObject2.optString("activityNumber");
                goveUserName = jsonObject2.optString("goveUserName");
                industry = jsonObject2.optString("industry");
                jobhuntingNumber = jsonObject2.optString("jobhuntingNumber");
                projectNumber = jsonObject2.optString("projectNumber");
                positionName = jsonObject2.optString("positionName");
                birthAt = jsonObject2.optString("birthAt");
                signature = jsonObject2.optString("signature");
                // optInt parses numeric strings and returns 0 when the key is missing or not
                // numeric. For example, "focusNumber":"12" gives 12, while "abc" or no key gives
                // 0.
                focusNumber = jsonObject2.optInt("focusNumber");
                goodatfield = jsonObject2.optString("goodatfield");
                idCard = jsonObject2.optString("idCard");
                companyAccount = jsonObject2.optString("companyAccount");
                // The key begins with a capital M, matching the field. A lowercase "myFocusNumber"
                // in the response would not be read, and the count would stay 0.
                MyFocusNumber = jsonObject2.optInt("MyFocusNumber");
                companyUserName = jsonObject2.optString("companyUserName");
                hobby = jsonObject2.optString("hobby");
                headPhoto = jsonObject2.optString("headPhoto");
                fundsNumber = jsonObject2.optString("fundsNumber");
                vipLevel = jsonObject2.optString("vipLevel");
                companyName = jsonObject2.optString("companyName");
                threekey = jsonObject2.optString("threekey");
                serviceNumber = jsonObject2.optString("serviceNumber");
                authState = jsonObject2.optString("authState");
                email = jsonObject2.optString("email");
                address = jsonObject2.optString("address");
                landingtime = jsonObject2.optString("landingtime");
                goveAccount = jsonObject2.optString("goveAccount");
                account = jsonObject2.optString("account");
                mobile = jsonObject2.optString("mobile");

                // Each element of the "education" array becomes one bean built from six string
                // keys; keys missing from an element give empty strings.
                JSONArray JsonArray1 = jsonObject2.optJSONArray("education");
                // A fresh list replaces the previous one, so a list handed out by an earlier call
                // is not altered by this parse.
                educationBeenList = new ArrayList<>();
                //判断学历经历数据并且解析
                for (int i = 0; i < JsonArray1.length(); i++) {
                    // Beans are added in array order, so the first JSON entry lands at list index
                    // 0. For example, two entries give a list of size 2, and an empty array gives
                    // an empty list rather than null.
                    JSONObject jsonObjectForEducation = JsonArray1.optJSONObject(i);
                    String schoolTime = jsonObjectForEducation.optString("schoolTime");
                    String schoolName = jsonObjectForEducation.optString("schoolName");
                    String schoolStudy = jsonObjectForEducation.optString("schoolStudy");
                    String schoolIng = jsonObjectForEducation.optString("schoolIng");
                    String schoolMiaosu = jsonObjectForEducation.optString("schoolMiaosu");
                    String schoolLogo = jsonObjectForEducation.optString("schoolLogo");
                    // Arguments must follow the constructor's order: time, name, study, schoolIng,
                    // schoolMiaosu, then logo.
                    EducationForSideslipBean educationForSideslipBean = new EducationForSideslipBean(schoolTime, schoolName, schoolStudy, schoolIng, schoolMiaosu, schoolLogo);
                    educationBeenList.add(educationForSideslipBean);
                }
                // Parsed after education in the same way, with five string keys per entry.
                JSONArray JsonArray2 = jsonObject2.optJSONArray("work");
                professionBeenList = new ArrayList<>();
                //判断工作经历数据并且解析
                for (int j = 0; j < JsonArray2.length(); j++) {
                    JSONObject jsonObjectForWork = JsonArray2.optJSONObject(j);
                    String workTime = jsonObjectForWork.optString("workTime");
                    String workName = jsonObjectForWork.optString("workName");
                    String workPosition = jsonObjectForWork.optString("workPosition");
                    String workMiaosu = jsonObjectForWork.optString("workMiaosu");
                    String workLogo = jsonObjectForWork.optString("workLogo");
                    // Arguments must follow the constructor's order: time, name, position,
                    // workMiaosu, then logo.
                    WorkForSideslipBean workForSideslipBean = new WorkForSideslipBean(workTime, workName, workPosition, workMiaosu, workLogo);
                    professionBeenList.add(workForSideslipBean);
                }

                // The array slots hold the same list objects as the educationBeenList and
                // professionBeenList fields. Changing a list obtained from either place therefore
                // changes what the other sees.
                list[0] = educationBeenList;
                list[1] = professionBeenList;


                // Stored before the callback, so a listener that calls getLists inside change
                // already sees the new array.
                this.lists = list;
                //监听器已设置时回调解析结果
                if (onDataChangeListenner != null) {

                    // change runs synchronously on the thread that called resolve, before resolve
                    // returns the same array; a listener set after the call gets nothing.
                    onDataChangeListenner.change(list);
                }

            }
        } catch (JSONException e) {

            // Only JSONException is caught here. The stack trace is printed, the listener is told
            // through error if one is set, and then null is returned.
            e.printStackTrace();
            if (onDataChangeListenner != null) {
                onDataChangeListenner.error(e);

            }
        }
        // For example, {"result":"1","data":{...,"education":[{...},{...}],"work":[]}} returns an
        // array whose slot 0 holds two education beans and slot 1 an empty list, while
        // {"result":"0"} returns null.
        return list;
    }


    //定义数据改变接口
    public interface OnDataChangeListenner {
        /**
         * Receives the same two-slot array that resolve returns, with education at index 0 and
         * work at index 1.
         */
        void change(List[] lists);

        /**
         * Receives the JSONException raised when the bytes are not valid JSON. It is not called
         * when result is simply something other than "1".
         */
        void error(Exception e);
    }


    /**
     * 设置数据中改变监听器
     *
     * @param onDataChangeListenner
     */
    public void setOnDataChangeListenner(OnDataChangeListenner onDataChangeListenner) {
        // Must be called before resolve for callbacks to fire. Passing null turns callbacks off,
        // since resolve checks for null each time.
        this.onDataChangeListenner = onDataChangeListenner;
    }

    /**
     * Returns null until a resolve call succeeds; a later failed call leaves the earlier array in
     * place.
     */
    public List[] getLists() {
        return lists;
    }

    /**
     * Replaces the stored array without touching educationBeenList or professionBeenList, so
     * afterwards the array and those fields can differ.
     */
    public void setLists(List[] lists) {
        this.lists = lists;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getMyneeds() {
        return myneeds;
    }

    public void setMyneeds(String myneeds) {
        this.myneeds = myneeds;
    }

    public String getBindingthirdparty() {
        return bindingthirdparty;
    }

    public void setBindingthirdparty(String bindingthirdparty) {
        this.bindingthirdparty = bindingthirdparty;
    }

    public String getSkillLable() {
        return skillLable;
    }

    public void setSkillLable(String skillLable) {
        this.skillLable = skillLable;
    }

    public String getPaymentRange() {
        return paymentRange;
    }

    public void setPaymentRange(String paymentRange) {
        this.paymentRange = paymentRange;
    }

    public String getThreetype() {
        return threetype;
    }

    public void setThreetype(String threetype) {
        this.threetype = threetype;
    }

    public String getLevelovertime() {
        return levelovertime;
    }

    public void setLevelovertime(String levelovertime) {
        this.levelovertime = levelovertime;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getActivityNumber() {
        return activityNumber;
    }

    public void setActivityNumber(String activityNumber) {
        this.activityNumber = activityNumber;
    }

    public String getGoveUserName() {
        return goveUserName;
    }

    public void setGoveUserName(String goveUserName) {
        this.goveUserName = goveUserName;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getJobhuntingNumber() {
        return jobhuntingNumber;
    }

    public void setJobhuntingNumber(String jobhuntingNumber) {
        this.jobhuntingNumber = jobhuntingNumber;
    }

    public String getProjectNumber() {
        return projectNumber;
    }

    public void setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getBirthAt() {
        return birthAt;
    }

    public void setBirthAt(String birthAt) {
        this.birthAt = birthAt;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Zero either when the response lacked focusNumber or when the value was not numeric, so zero
     * alone does not tell a missing value from a real count.
     */
    public int getFocusNumber() {
        return focusNumber;
    }

    public void setFocusNumber(int focusNumber) {
        this.focusNumber = focusNumber;
    }

    public String getGoodatfield() {
        return goodatfield;
    }

    public void setGoodatfield(String goodatfield) {
        this.goodatfield = goodatfield;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCompanyAccount() {
        return companyAccount;
    }

    public void setCompanyAccount(String companyAccount) {
        this.companyAccount = companyAccount;
    }

    public int getMyFocusNumber() {
        return MyFocusNumber;
    }

    /**
     * Assigns without "this." because the parameter starts lowercase and the field starts with a
     * capital, so the two names do not clash.
     */
    public void setMyFocusNumber(int myFocusNumber) {
        MyFocusNumber = myFocusNumber;
    }

    public String getCompanyUserName() {
        return companyUserName;
    }

    public void setCompanyUserName(String companyUserName) {
        this.companyUserName = companyUserName;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getFundsNumber() {
        return fundsNumber;
    }

    public void setFundsNumber(String fundsNumber) {
        this.fundsNumber = fundsNumber;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getThreekey() {
        return threekey;
    }

    public void setThreekey(String threekey) {
        this.threekey = threekey;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public String getAuthState() {
        return authState;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLandingtime() {
        return landingtime;
    }

    public void setLandingtime(String landingtime) {
        this.landingtime = landingtime;
    }

    public String getGoveAccount() {
        return goveAccount;
    }

    public void setGoveAccount(String goveAccount) {
        this.goveAccount = goveAccount;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    /**
     * Returns the live list that also sits in slot 0 of the array from resolve, not a copy.
     */
    public List<EducationForSideslipBean> getEducationBeenList() {
        return educationBeenList;
    }

    public void setEducationBeenList(List<EducationForSideslipBean> educationBeenList) {
        this.educationBeenList = educationBeenList;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    /**
     * Returns the live list that also sits in slot 1 of the array from resolve, not a copy.
     */
    public List<WorkForSideslipBean> getProfessionBeenList() {
        return professionBeenList;
    }

    public void setProfessionBeenList(List<WorkForSideslipBean> professionBeenList) {
        this.professionBeenList = professionBeenList;
    }

    /**
     * Returns the listener set through setOnDataChangeListenner, or null when none is set.
     */
    public OnDataChangeListenner getOnDataChangeListenner() {
        return onDataChangeListenner;
    }

    @Override
    public String toString() {
        // Prints every field, including the listener through its own toString; the two bean lists
        // print through their elements' toString.
        return "EditJobDealResolveJson{" +
                "createTime='" + createTime + '\'' +
                ", isFocus='" + isFocus + '\'' +
                ", phone='" + phone + '\'' +
                ", sex='" + sex + '\'' +
                ", trueName='" + trueName + '\'' +
                ", myneeds='" + myneeds + '\'' +
                ", bindingthirdparty='" + bindingthirdparty + '\'' +
                ", skillLable='" + skillLable + '\'' +
                ", paymentRange='" + paymentRange + '\'' +
                ", threetype='" + threetype + '\'' +
                ", levelovertime='" + levelovertime + '\'' +
                ", userType='" + userType + '\'' +
                ", token='" + token + '\'' +
                ", userId='" + userId + '\'' +
                ", age='" + age + '\'' +
                ", userName='" + userName + '\'' +
                ", experience='" + experience + '\'' +
                ", activityNumber='" + activityNumber + '\'' +
                ", goveUserName='" + goveUserName + '\'' +
                ", industry='" + industry + '\'' +
                ", jobhuntingNumber='" + jobhuntingNumber + '\'' +
                ", projectNumber='" + projectNumber + '\'' +
                ", positionName='" + positionName + '\'' +
                ", birthAt='" + birthAt + '\'' +
                ", signature='" + signature + '\'' +
                ", focusNumber=" + focusNumber +
                ", goodatfield='" + goodatfield + '\'' +
                ", idCard='" + idCard + '\'' +
                ", companyAccount='" + companyAccount + '\'' +
                ", MyFocusNumber=" + MyFocusNumber +
                ", companyUserName='" + companyUserName + '\'' +
                ", hobby='" + hobby + '\'' +
                ", headPhoto='" + headPhoto + '\'' +
                ", fundsNumber='" + fundsNumber + '\'' +
                ", vipLevel='" + vipLevel + '\'' +
                ", companyName='" + companyName + '\'' +
                ", threekey='" + threekey + '\'' +
                ", serviceNumber='" + serviceNumber + '\'' +
                ", authState='" + authState + '\'' +
                ", email='" + email + '\'' +
                ", address='" + address + '\'' +
                ", landingtime='" + landingtime + '\'' +
                ", goveAccount='" + goveAccount + '\'' +
                ", account='" + account + '\'' +
                ", mobile='" + mobile + '\'' +
                ", education='" + education + '\'' +
                ", educationBeenList=" + educationBeenList +
                ", work='" + work + '\'' +
                ", professionBeenList=" + professionBeenList +
                ", onDataChangeListenner=" + onDataChangeListenner +
                '}';
    }
}
