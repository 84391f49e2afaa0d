/*
 * Collects the enterprise profile values edited before submission; a field left null was not
 * changed. It does no validation, and toString builds a one-line name=value summary.
 */
package calnelor.happytrade.com.happytrade.Me.personageData.entryprise;

/**
 * 企业资料编辑后待提交的值（null 表示未改）
 */
public class EditBeanForEnterprise {
    /**
     * Every field starts as null, so a fresh instance means nothing was edited.
     */
    private String userName, mobile, email, companyNature, companyIndustry, companyScale, address, companyField, companyBusNeeds, companyWWW, myneeds, introduction;

    public String getUserName() {
        return userName;
    }

    /**
     * Setters store values as given, without trimming or checks. An empty string is kept and
     * counts as an edit, unlike null.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompanyNature() {
        return companyNature;
    }

    public void setCompanyNature(String companyNature) {
        this.companyNature = companyNature;
    }

    public String getCompanyIndustry() {
        return companyIndustry;
    }

    public void setCompanyIndustry(String companyIndustry) {
        this.companyIndustry = companyIndustry;
    }

    public String getCompanyScale() {
        return companyScale;
    }

    public void setCompanyScale(String companyScale) {
        this.companyScale = companyScale;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompanyField() {
        return companyField;
    }

    public void setCompanyField(String companyField) {
        this.companyField = companyField;
    }

    public String getCompanyBusNeeds() {
        return companyBusNeeds;
    }

    public void setCompanyBusNeeds(String companyBusNeeds) {
        this.companyBusNeeds = companyBusNeeds;
    }

    public String getCompanyWWW() {
        return companyWWW;
    }

    public void setCompanyWWW(String companyWWW) {
        this.companyWWW = companyWWW;
    }

    public String getMyneeds() {
        return myneeds;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    @Override
    public String toString() {
        // String concatenation prints an unset field as the text null, so unchanged fields are
        // still visible in the output.
        return "EditBeanForEnterprise{userName=" + userName + ", mobile=" + mobile + ", email=" + email
                + ", companyNature=" + companyNature + ", companyIndustry=" + companyIndustry
                + ", companyScale=" + companyScale + ", address=" + address + ", companyField=" + companyField
                + ", companyBusNeeds=" + companyBusNeeds + ", companyWWW=" + companyWWW
                + ", introduction=" + introduction + "}";
    }
}
