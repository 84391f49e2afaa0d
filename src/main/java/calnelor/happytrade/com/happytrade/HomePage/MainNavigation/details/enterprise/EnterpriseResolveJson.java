/*
 * Holds one enterprise profile decoded from a server JSON response and lets it travel between
 * Android components as a Parcelable. resolve parses the raw body and, only when the top-level
 * "result" is "1", copies each key of the nested "data" object into the field of the same name.
 * Otherwise the fields keep whatever they held before, which is null or 0 on a fresh instance. The
 * Parcel constructor and writeToParcel must handle the fields in exactly the same order and with
 * the same types, because CREATOR rebuilds the copy by reading back that sequence. The getters and
 * setters pass values through unchanged.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.enterprise;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Flat profile record with no validation: every field can be replaced by resolve, a setter or the
 * Parcel constructor at any time.
 */
public class EnterpriseResolveJson implements Parcelable {
    /**
     * All fields are Strings, counts included, except focusNumber and MyFocusNumber, which are
     * parsed with optInt and parcelled with writeInt/readInt.
     */
    private String createTime;
    private String isFocus;
    private String phone;//电话
    private String companyIndustry;//行业
    private String bindingthirdparty;//绑定第三方
    private String peopleScale;//人数
    private String userType;
    private String licenseNo;
    private String token;
    private String userId;
    private String userName;
    private String activityNumber;//活动数
    private String companyField;
    private String jobhuntingNumber;//招聘数
    private String projectNumber;//项目数
    private String signature;//简介
    /**
     * Stays 0 when the JSON key is missing or not numeric, because resolve reads it with optInt.
     */
    private int focusNumber;//关注数
    private String companyAccount;
    /**
     * The capitalised name matches the JSON key "MyFocusNumber" used in resolve; the field can be
     * renamed but the key string must stay as the server sends it.
     */
    private int MyFocusNumber;
    private String companyUserName;
    private String headPhoto;
    private String fundsNumber;//资金数
    private String companyWWW;
    private String vipLevel;
    private String companyName;
    private String companyScale;
    private String officePhone;
    private String organizationCode;
    private String serviceNumber;//服务数
    private String companyNature;
    private String authState;
    private String companyBusNeeds;
    private String email;
    private String address;
    private String totalAssets;
    private String landingtime;
    private String account;
    private String introduction;//简介
    private String mobile;


    //result = 1;data:="....";
    public void resolve(byte[] body) {
        JSONObject rootObject;
        try {
            // The bytes are decoded with the platform default charset; a body that is not a JSON
            // object throws JSONException, which is caught below.
            rootObject = new JSONObject(new String(body));
            // optString returns "" for a missing key, so this comparison cannot hit a null; a
            // numeric result of 1 is also turned into "1" and accepted.
            if(rootObject.optString("result").equals("1")){
                // A successful response must carry "data" as an object; if it is absent,
                // optJSONObject gives null and the next line throws NullPointerException, which
                // the JSONException handler does not catch.
                JSONObject data = rootObject.optJSONObject("data");
                // After a successful resolve, each String field holds a value or "" for a missing
                // key, never null, unlike a fresh instance.
                createTime = data.optString("createTime");
                isFocus = data.optString("isFocus");
                phone = data.optString("phone");
                companyIndustry = data.optString("companyIndustry");
                bindingthirdparty = data.optString("bindingthirdparty");
                peopleScale = data.optString("peopleScale");
                userType = data.optString("userType");
                licenseNo = data.optString("licenseNo");
                token = data.optString("token");
                userId = data.optString("userId");
                userName = data.optString("userName");
                activityNumber = data.optString("activityNumber");
                companyField = data.optString("companyField");
                jobhuntingNumber = data.optString("jobhuntingNumber");
                projectNumber = data.optString("projectNumber");
                signature = data.optString("signature");
                // optInt also converts numeric strings, so "12" becomes 12, and anything
                // unparseable becomes 0.
                focusNumber = data.optInt("focusNumber");
                companyAccount = data.optString("companyAccount");
                // Read as an int for the same reasons as focusNumber above.
                MyFocusNumber = data.optInt("MyFocusNumber");
                companyUserName = data.optString("companyUserName");
                headPhoto = data.optString("headPhoto");
                fundsNumber = data.optString("fundsNumber");
                companyWWW = data.optString("companyWWW");
                vipLevel = data.optString("vipLevel");
                companyName = data.optString("companyName");
                companyScale = data.optString("companyScale");
                officePhone = data.optString("officePhone");
                organizationCode = data.optString("organizationCode");
                serviceNumber = data.optString("serviceNumber");
                companyNature = data.optString("companyNature");
                authState = data.optString("authState");
                companyBusNeeds = data.optString("companyBusNeeds");
                email = data.optString("email");
                address = data.optString("address");
                totalAssets = data.optString("totalAssets");
                landingtime = data.optString("landingtime");
                account = data.optString("account");
                introduction = data.optString("introduction");
                mobile = data.optString("mobile");
            }
        } catch (JSONException e) {
            // A parse failure is only logged; the caller gets no signal and cannot tell it apart
            // from a response whose result was not "1", since both leave the fields unchanged.
            e.printStackTrace();
        }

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

    public String getCompanyIndustry() {
        return companyIndustry;
    }

    public void setCompanyIndustry(String companyIndustry) {
        this.companyIndustry = companyIndustry;
    }

    public String getBindingthirdparty() {
        return bindingthirdparty;
    }

    public void setBindingthirdparty(String bindingthirdparty) {
        this.bindingthirdparty = bindingthirdparty;
    }

    public String getPeopleScale() {
        return peopleScale;
    }

    public void setPeopleScale(String peopleScale) {
        this.peopleScale = peopleScale;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getActivityNumber() {
        return activityNumber;
    }

    public void setActivityNumber(String activityNumber) {
        this.activityNumber = activityNumber;
    }

    public String getCompanyField() {
        return companyField;
    }

    public void setCompanyField(String companyField) {
        this.companyField = companyField;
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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getFocusNumber() {
        return focusNumber;
    }

    public void setFocusNumber(int focusNumber) {
        this.focusNumber = focusNumber;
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

    public void setMyFocusNumber(int myFocusNumber) {
        MyFocusNumber = myFocusNumber;
    }

    public String getCompanyUserName() {
        return companyUserName;
    }

    public void setCompanyUserName(String companyUserName) {
        this.companyUserName = companyUserName;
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

    public String getCompanyWWW() {
        return companyWWW;
    }

    public void setCompanyWWW(String companyWWW) {
        this.companyWWW = companyWWW;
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

    public String getCompanyScale() {
        return companyScale;
    }

    public void setCompanyScale(String companyScale) {
        this.companyScale = companyScale;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public String getCompanyNature() {
        return companyNature;
    }

    public void setCompanyNature(String companyNature) {
        this.companyNature = companyNature;
    }

    /**
     * InitAllHeaderAndBody compares this value with "2" to choose the certification badge, so it
     * must not be null when that screen is built.
     */
    public String getAuthState() {
        return authState;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public String getCompanyBusNeeds() {
        return companyBusNeeds;
    }

    public void setCompanyBusNeeds(String companyBusNeeds) {
        this.companyBusNeeds = companyBusNeeds;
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

    public String getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }

    public String getLandingtime() {
        return landingtime;
    }

    public void setLandingtime(String landingtime) {
        this.landingtime = landingtime;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * This is the text shown in the company description area of the profile screen; signature is
     * not displayed there.
     */
    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * The profile header shows this value as the phone line, not phone or officePhone.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }




























    /**
     * Used by callers that create an empty instance and then call resolve; until then every String
     * field is null and both counts are 0.
     */
    public EnterpriseResolveJson(){}
    /**
     * Reached only through CREATOR. The reads mirror writeToParcel one for one: fields 17 and 19
     * are ints, all others are Strings. Adding, removing or reordering a field in one method
     * without the other shifts every later value and breaks unparcelling.
     */
    private EnterpriseResolveJson(Parcel in) {
        createTime = in.readString();
        isFocus = in.readString();
        phone = in.readString();
        companyIndustry = in.readString();
        bindingthirdparty = in.readString();
        peopleScale = in.readString();
        userType = in.readString();
        licenseNo = in.readString();
        token = in.readString();
        userId = in.readString();
        userName = in.readString();
        activityNumber = in.readString();
        companyField = in.readString();
        jobhuntingNumber = in.readString();
        projectNumber = in.readString();
        signature = in.readString();
        focusNumber=in.readInt();
        companyAccount=in.readString();
        MyFocusNumber=in.readInt();
        companyUserName=in.readString();
        headPhoto=in.readString();
        fundsNumber=in.readString();
        companyWWW=in.readString();
        vipLevel=in.readString();
        companyName=in.readString();
        companyScale=in.readString();
        officePhone=in.readString();
        organizationCode=in.readString();
        serviceNumber=in.readString();
        companyNature=in.readString();
        authState=in.readString();
        companyBusNeeds=in.readString();
        email=in.readString();
        address=in.readString();
        totalAssets=in.readString();
        landingtime=in.readString();
        account=in.readString();
        introduction=in.readString();
        mobile=in.readString();

    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries only strings and ints and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString returns it as null, so an unresolved instance
        // round-trips with its nulls intact.
        dest.writeString(createTime);
        dest.writeString(isFocus);
        dest.writeString(phone);
        dest.writeString(companyIndustry);
        dest.writeString(bindingthirdparty);
        dest.writeString(peopleScale);
        dest.writeString(userType);
        dest.writeString(licenseNo);
        dest.writeString(token);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(activityNumber);
        dest.writeString(companyField);
        dest.writeString(jobhuntingNumber);
        dest.writeString(projectNumber);
        dest.writeString(signature);
        // These two int slots must sit at the same positions as the readInt calls in the Parcel
        // constructor.
        dest.writeInt(focusNumber);
        dest.writeString(companyAccount);
        dest.writeInt(MyFocusNumber);
        dest.writeString(companyUserName);
        dest.writeString(headPhoto);
        dest.writeString(fundsNumber);
        dest.writeString(companyWWW);
        dest.writeString(vipLevel);
        dest.writeString(companyName);
        dest.writeString(companyScale);
        dest.writeString(officePhone);
        dest.writeString(organizationCode);
        dest.writeString(serviceNumber);
        dest.writeString(companyNature);
        dest.writeString(authState);
        dest.writeString(companyBusNeeds);
        dest.writeString(email);
        dest.writeString(address);
        dest.writeString(totalAssets);
        dest.writeString(landingtime);
        dest.writeString(account);
        dest.writeString(introduction);
        dest.writeString(mobile);

    }



    /**
     * The Android Parcelable mechanism requires this public static field to recreate instances.
     * newArray only allocates a typed array of null entries.
     */
    public static final Creator<EnterpriseResolveJson> CREATOR = new Creator<EnterpriseResolveJson>() {
        @Override
        public EnterpriseResolveJson createFromParcel(Parcel source) {
            return new EnterpriseResolveJson(source);
        }

        @Override
        public EnterpriseResolveJson[] newArray(int size) {
            return new EnterpriseResolveJson[size];
        }
    };
}
