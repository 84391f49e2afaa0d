/*
 * Holds one education entry as plain strings: a time, school name, study, schoolIng value,
 * free-text content and an optional logo, with a getter and setter for each. The three
 * constructors let a caller build an entry empty, with the five text values, or with the logo as
 * well. Nothing is validated, so any field may be null.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.experienceForSideslip;

public class EducationForSideslipBean {
    private String time;
    private String schoolName;
    private String schoolStudy;
    private String schoolIng;
    private String content;
    private String schoolLogo;

    /**
     * Leaves schoolLogo null, so a caller that needs a logo must call setSchoolLogo afterwards or
     * use the six-argument constructor.
     */
    public EducationForSideslipBean(String time, String schoolName, String schoolStudy, String schoolIng, String content) {
        this.time = time;
        this.schoolName = schoolName;
        this.schoolStudy = schoolStudy;
        this.schoolIng = schoolIng;
        this.content = content;
    }

    public EducationForSideslipBean(String time, String schoolName, String schoolStudy, String schoolIng, String content, String schoolLogo) {
        this.time = time;
        this.schoolName = schoolName;
        this.schoolStudy = schoolStudy;
        this.schoolIng = schoolIng;
        this.content = content;
        this.schoolLogo = schoolLogo;
    }

    /**
     * Creates an entry with every field null, to be filled through the setters.
     */
    public EducationForSideslipBean() {
    }

    public String getSchoolLogo() {
        return schoolLogo;
    }

    public void setSchoolLogo(String schoolLogo) {
        this.schoolLogo = schoolLogo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolStudy() {
        return schoolStudy;
    }

    public void setSchoolStudy(String schoolStudy) {
        this.schoolStudy = schoolStudy;
    }

    public String getSchoolIng() {
        return schoolIng;
    }

    public void setSchoolIng(String schoolIng) {
        this.schoolIng = schoolIng;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Builds a debug string from time, schoolName, schoolStudy, schoolIng and content, each value
     * in single quotes; a null field prints as null.
     */
    @Override
    public String toString() {
        return "EducationForSideslipBean{" +
                "time='" + time + '\'' +
                ", schoolName='" + schoolName + '\'' +
                ", schoolStudy='" + schoolStudy + '\'' +
                ", schoolIng='" + schoolIng + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
