/*
 * Parses a profile JSON response into a flat set of string and int fields and returns the person's
 * education and work history as two lists. resolve(byte[]) fills this object's fields as a side
 * effect and returns those lists, so callers read scalar fields through the getters and the
 * histories through the returned array. The object can be passed between Android components as a
 * Parcelable, but only the 44 scalar fields travel. The education and work lists are never stored
 * in fields, so a parcelled copy carries none of them. writeToParcel and the private Parcel
 * constructor must list the fields in the same order.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.experienceForSideslip.EducationForSideslipBean;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.experienceForSideslip.WorkForSideslipBean;

/**
 * All 44 fields start as null or 0 and are filled either by resolve, by the setters, or by reading
 * a Parcel.
 */
public class PersongeResolveJson implements Parcelable {

    /*
        createTime	创建时间
        isFocus	是否被关注
        phone	手机号码
        sex	性别
        trueName	真实姓名
        myneeds	我的需求
        bindingthirdparty	绑定三方
        skillLable	技术标签
        paymentRange	支付范围
        threetype	三方类型
        userType	用户类型
        token	token
        userId	用户id
        age	年龄
        userName	用户名
        experience	工作经历
        activityNumber	活动次数
        goveUserName	政府用户昵称
        industry	所属行业
        jobhuntingNumber	求职次数
        projectNumber	项目数
        positionName	职位名称
        birthAt	出生年月
        signature	个性签名
        focusNumber	关注人数
        goodatfield	擅长领域
        idCard	身份证号码
        companyAccount	公司账号
        MyFocusNumber	我关注人数
        companyUserName	公司用户名
        hobby	爱好
        headPhoto	头像
        fundsNumber	资金余额
        vipLevel	vip级别
        companyName	公司名称
        threekey	三方key
        serviceNumber	服务次数
        authState	认证状态
        email	邮箱
        address	地址
        landingtime	落地时间
        goveAccount	政府账号
        account	账号
        mobile	电话号码
     */
    private String createTime ;
    private String isFocus ;
    private String phone ;
    private String sex ;
    private String trueName ;
    private String myneeds ;
    private String bindingthirdparty;
    private String skillLable ;
    private String paymentRange ;
    private String threetype ;
    private String userType ;
    private String token ;
    private String userId ;
    private String age ;
    private String userName ;
    private String experience ;
    private String activityNumber ;
    private String goveUserName ;
    private String industry ;
    private String jobhuntingNumber ;
    private String projectNumber ;
    private String positionName ;
    private String birthAt ;
    private String signature ;
    /**
     * An int parsed with optInt, unlike the string fields. A missing or non-numeric value becomes
     * 0, and it is written to the Parcel as an int at its own slot.
     */
    private int focusNumber ;
    private String goodatfield ;
    private String idCard ;
    private String companyAccount ;
    /**
     * The capital first letter matches the JSON key "MyFocusNumber" read in resolve. Like
     * focusNumber, it is an int parsed with optInt.
     */
    private int MyFocusNumber ;
    private String companyUserName ;
    private String hobby ;
    private String headPhoto ;
    private String fundsNumber ;
    private String vipLevel ;
    private String companyName ;
    private String threekey ;
    private String serviceNumber ;
    private String authState ;
    private String email ;
    private String address ;
    private String landingtime ;
    private String goveAccount ;
    private String account ;
    private String mobile ;


    /**
     * Returns a two-slot array: index 0 holds EducationForSideslipBean entries and index 1 holds
     * WorkForSideslipBean entries. It returns null when the response's "result" is not "1". It
     * returns the array with both slots null when the bytes do not parse as a JSON object. On
     * success it also overwrites every scalar field of this instance, so calling it twice on one
     * object keeps only the last response.
     */
    public List[] resolve(byte[] jsonString) {
        // The array is created before parsing so that the catch path can still return it. In that
        // case both slots are still null, and callers must check the slots as well as the array.
        List[] elist = new List[2];

        try {
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            // Invalid JSON throws here, before any field is touched, so a parse failure leaves
            // earlier field values intact.
            JSONObject rootJsonObject = new JSONObject(new String(jsonString));
            // optString yields "" for a missing key, so the equals call below cannot throw. A
            // response like {"result":"0"} or one without "result" takes the null branch.
            String result = rootJsonObject.optString("result");

            if (result.equals("1")) {
                // The profile data sits under the "data" key. Every value below is read from this
                // object, not from the root.
                JSONObject jsonObject = rootJsonObject.optJSONObject("data");

                // Each optString turns a missing key into an empty string, so absent profile
                // values show up as "" rather than keeping their previous value.
                createTime = jsonObject.optString("createTime");
                isFocus = jsonObject.optString("isFocus");
                phone = jsonObject.optString("phone");
                sex = jsonObject.optString("sex");
                trueName = jsonObject.optString("trueName");
                myneeds = jsonObject.optString("myneeds");
                bindingthirdparty = jsonObject.optString("bindingthirdparty");
                skillLable = jsonObject.optString("skillLable");
                paymentRange = jsonObject.optString("paymentRange");
                threetype = jsonObject.optString("threetype");
                userType = jsonObject.optString("userType");
                token = jsonObject.optString("token");
                userId = jsonObject.optString("userId");
                age = jsonObject.optString("age");
                userName = jsonObject.optString("userName");
                experience = jsonObject.optString("experience");
                activityNumber = jsonObject.optString("activityNumber");
                goveUserName = jsonObject.optString("goveUserName");
                industry = jsonObject.optString("industry");
                jobhuntingNumber = jsonObject.optString("jobhuntingNumber");
                projectNumber = jsonObject.optString("projectNumber");
                positionName = jsonObject.optString("positionName");
                birthAt = jsonObject.optString("birthAt");
                signature = jsonObject.optString("signature");

                // The two counters are read with optInt while everything else is read as text. The
                // field types and Parcel slots depend on this split.
                focusNumber = jsonObject.optInt("focusNumber");
                goodatfield = jsonObject.optString("goodatfield");
                idCard = jsonObject.optString("idCard");
                companyAccount = jsonObject.optString("companyAccount");
                MyFocusNumber = jsonObject.optInt("MyFocusNumber");
                companyUserName = jsonObject.optString("companyUserName");
                hobby = jsonObject.optString("hobby");
                headPhoto = jsonObject.optString("headPhoto");
                fundsNumber = jsonObject.optString("fundsNumber");
                vipLevel = jsonObject.optString("vipLevel");
                companyName = jsonObject.optString("companyName");
                threekey = jsonObject.optString("threekey");
                serviceNumber = jsonObject.optString("serviceNumber");
                authState = jsonObject.optString("authState");
                email = jsonObject.optString("email");
                address = jsonObject.optString("address");
                landingtime = jsonObject.optString("landingtime");
                goveAccount = jsonObject.optString("goveAccount");
                account = jsonObject.optString("account");
                mobile = jsonObject.optString("mobile");


                // Each entry of the "education" array becomes one EducationForSideslipBean, added
                // in array order.
                List<EducationForSideslipBean> educationBeanList = new ArrayList<>();
                JSONArray educationArray = jsonObject.optJSONArray("education");
                for (int i = 0; i < educationArray.length(); i++) {
                    JSONObject educationJsonObject = educationArray.optJSONObject(i);
                    // JSON keys map to bean values as follows: schoolMiaosu to profile,
                    // schoolStudy to type, schoolName to name, schoolIng to state, and schoolTime
                    // to time.
                    String educationProfile = educationJsonObject.optString("schoolMiaosu");
                    String educationType = educationJsonObject.optString("schoolStudy");
                    String educationCompanyName = educationJsonObject.optString("schoolName");
                    educationJsonObject.optString("schoolLogo");
                    String educationState = educationJsonObject.optString("schoolIng");
                    String educationTime = educationJsonObject.optString("schoolTime");


                    // The arguments follow the constructor's parameter order (time, name, type,
                    // state, profile), not the order the values were read. For example, an entry
                    // with schoolTime "2010" and schoolName "X" yields a bean built as ("2010",
                    // "X", type, state, profile).
                    EducationForSideslipBean educationForSideslipBean = new EducationForSideslipBean(educationTime, educationCompanyName,
                            educationType, educationState, educationProfile);

                    educationBeanList.add(educationForSideslipBean);
                }
                // Slot 0 is always the education list. Callers pick the history kind by index, so
                // swapping slots would mix up the two kinds.
                elist[0] = educationBeanList;


                // The work history is built the same way, into its own list, and ends up in slot
                // 1.
                List<WorkForSideslipBean> professionBeenList = new ArrayList<>();

                JSONArray workArray = jsonObject.optJSONArray("work");
                for (int i = 0; i < workArray.length(); i++) {

                    JSONObject workJsonObject = workArray.optJSONObject(i);
                    // The mapping is workMiaosu to profile, workName to name, workTime to time,
                    // and workPosition to position.
                    String workProfile = workJsonObject.optString("workMiaosu");
                    String workName = workJsonObject.optString("workName");
                    String workTime = workJsonObject.optString("workTime");
                    workJsonObject.optString("workLogo");
                    String position = workJsonObject.optString("workPosition");

                    // The constructor order here is time, name, position, profile, which again
                    // differs from the read order above.
                    WorkForSideslipBean workForSideslipBean = new WorkForSideslipBean(workTime,workName,position,workProfile);

                    professionBeenList.add(workForSideslipBean);
                }

                elist[1] = professionBeenList;


                // This point is reached only after both loops finish, so a successful result
                // always has both slots set, possibly to empty lists.
                return elist;

            } else {
                // A non-"1" result yields null instead of an array, and none of the fields are
                // changed in that case.
                return null;
            }
        } catch (JSONException e) {
            // The failure is only printed. Execution falls through to return the array whose slots
            // are both still null.
            e.printStackTrace();
        }

        return elist;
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
     * The two counters use int accessors, while the other 42 fields use String accessors.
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
     * This setter has no this-qualifier because the field name differs from the parameter in case:
     * MyFocusNumber versus myFocusNumber.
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

    @Override
    public String toString() {
        // Builds a single line listing all 44 fields. Strings are wrapped in single quotes, and
        // the two int counters appear without quotes.
        return "PersongeResolveJson{" +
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
                '}';
    }


    /**
     * Leaves every string null and both counters 0 until resolve, the setters or a Parcel supply
     * values.
     */
    public PersongeResolveJson() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all 44 fields as 42 strings and 2 ints, in a fixed order. The private Parcel
        // constructor reads them back in exactly this order, so any field added, removed or moved
        // here must change there too.
        dest.writeString(this.createTime);
        dest.writeString(this.isFocus);
        dest.writeString(this.phone);
        dest.writeString(this.sex);
        dest.writeString(this.trueName);
        dest.writeString(this.myneeds);
        dest.writeString(this.bindingthirdparty);
        dest.writeString(this.skillLable);
        dest.writeString(this.paymentRange);
        dest.writeString(this.threetype);
        dest.writeString(this.userType);
        dest.writeString(this.token);
        dest.writeString(this.userId);
        dest.writeString(this.age);
        dest.writeString(this.userName);
        dest.writeString(this.experience);
        dest.writeString(this.activityNumber);
        dest.writeString(this.goveUserName);
        dest.writeString(this.industry);
        dest.writeString(this.jobhuntingNumber);
        dest.writeString(this.projectNumber);
        dest.writeString(this.positionName);
        dest.writeString(this.birthAt);
        dest.writeString(this.signature);
        // focusNumber occupies the 25th slot as an int. Reading it with readString instead would
        // misalign every slot after it.
        dest.writeInt(this.focusNumber);
        dest.writeString(this.goodatfield);
        dest.writeString(this.idCard);
        dest.writeString(this.companyAccount);
        // MyFocusNumber is the 29th value and the second int. It has to stay paired with readInt
        // in the reading constructor.
        dest.writeInt(this.MyFocusNumber);
        dest.writeString(this.companyUserName);
        dest.writeString(this.hobby);
        dest.writeString(this.headPhoto);
        dest.writeString(this.fundsNumber);
        dest.writeString(this.vipLevel);
        dest.writeString(this.companyName);
        dest.writeString(this.threekey);
        dest.writeString(this.serviceNumber);
        dest.writeString(this.authState);
        dest.writeString(this.email);
        dest.writeString(this.address);
        dest.writeString(this.landingtime);
        dest.writeString(this.goveAccount);
        dest.writeString(this.account);
        dest.writeString(this.mobile);
    }

    /**
     * Rebuilds an instance by reading values in the same sequence writeToParcel wrote them. A
     * mismatch would place values into the wrong fields without any error.
     */
    private PersongeResolveJson(Parcel in) {
        this.createTime = in.readString();
        this.isFocus = in.readString();
        this.phone = in.readString();
        this.sex = in.readString();
        this.trueName = in.readString();
        this.myneeds = in.readString();
        this.bindingthirdparty = in.readString();
        this.skillLable = in.readString();
        this.paymentRange = in.readString();
        this.threetype = in.readString();
        this.userType = in.readString();
        this.token = in.readString();
        this.userId = in.readString();
        this.age = in.readString();
        this.userName = in.readString();
        this.experience = in.readString();
        this.activityNumber = in.readString();
        this.goveUserName = in.readString();
        this.industry = in.readString();
        this.jobhuntingNumber = in.readString();
        this.projectNumber = in.readString();
        this.positionName = in.readString();
        this.birthAt = in.readString();
        this.signature = in.readString();
        this.focusNumber = in.readInt();
        this.goodatfield = in.readString();
        this.idCard = in.readString();
        this.companyAccount = in.readString();
        this.MyFocusNumber = in.readInt();
        this.companyUserName = in.readString();
        this.hobby = in.readString();
        this.headPhoto = in.readString();
        this.fundsNumber = in.readString();
        this.vipLevel = in.readString();
        this.companyName = in.readString();
        this.threekey = in.readString();
        this.serviceNumber = in.readString();
        this.authState = in.readString();
        this.email = in.readString();
        this.address = in.readString();
        this.landingtime = in.readString();
        this.goveAccount = in.readString();
        this.account = in.readString();
        this.mobile = in.readString();
    }


    /**
     * Android uses this static CREATOR to unparcel instances, and it must be named CREATOR for
     * that lookup.
     */
    public static final Parcelable.Creator<PersongeResolveJson> CREATOR = new Parcelable.Creator<PersongeResolveJson>() {
        @Override
        public PersongeResolveJson createFromParcel(Parcel source) {
            // Delegates to the private constructor, which consumes the Parcel in write order.
            return new PersongeResolveJson(source);
        }

        @Override
        public PersongeResolveJson[] newArray(int size) {
            // Logs the requested array length under the class name as tag, then returns an array
            // of that many null slots.
            Log.d("PersongeResolveJson", "" + size);
            return new PersongeResolveJson[size];
        }
    };
}
