/*
 * Collects the personal profile values edited before submission; a field left null was not
 * changed. Every field has a matching getter and setter, and no validation is done.
 */
package calnelor.happytrade.com.happytrade.Me.personageData.personage.selectMore;

/**
 * 个人资料编辑后待提交的值（null 表示未改）
 */
public class EditBeanForPersonage {
    /**
     * All fields start as null, so a new instance means no edits. Age is kept as text, as entered.
     */
    private String userName, sex, age, companyName, positionName, address, goodatfield, hobby, mobile, signature, myneeds, email;

    public String getUserName() {
        return userName;
    }

    /**
     * Values are stored as passed, without trimming; an empty string is kept and counts as an
     * edit, unlike null.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGoodatfield() {
        return goodatfield;
    }

    public void setGoodatfield(String goodatfield) {
        this.goodatfield = goodatfield;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getMyneeds() {
        return myneeds;
    }

    public void setMyneeds(String myneeds) {
        this.myneeds = myneeds;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
