/*
 * Holds one education-history entry as six string fields with getters, setters and a toString that
 * prints every field; nothing is validated, so any field may be null.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge;

public class EducationBean {

    //教育经历描述
    private String schoolMiaosu;
    private String schoolStudy;
    //毕业的学校名字
    private String schoolName;
    //毕业学校的logo
    private String schoolLogo;
    //是否是在校就读
    private String schoolIng;
    //入学时间
    private String schoolTime;

    /**
     * All six parameters are Strings, so swapped arguments still compile; the order is
     * description, study, school name, logo, in-school flag, start time.
     */
    public EducationBean(String schoolMiaosu, String schoolStudy, String schoolName, String schoolLogo, String schoolIng, String schoolTime) {
        this.schoolMiaosu = schoolMiaosu;
        this.schoolStudy = schoolStudy;
        this.schoolName = schoolName;
        this.schoolLogo = schoolLogo;
        this.schoolIng = schoolIng;
        this.schoolTime = schoolTime;
    }

    public String getSchoolMiaosu() {
        return schoolMiaosu;
    }

    public void setSchoolMiaosu(String schoolMiaosu) {
        this.schoolMiaosu = schoolMiaosu;
    }

    public String getSchoolStudy() {
        return schoolStudy;
    }

    public void setSchoolStudy(String schoolStudy) {
        this.schoolStudy = schoolStudy;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolLogo() {
        return schoolLogo;
    }

    public void setSchoolLogo(String schoolLogo) {
        this.schoolLogo = schoolLogo;
    }

    public String getSchoolIng() {
        return schoolIng;
    }

    public void setSchoolIng(String schoolIng) {
        this.schoolIng = schoolIng;
    }

    public String getSchoolTime() {
        return schoolTime;
    }

    public void setSchoolTime(String schoolTime) {
        this.schoolTime = schoolTime;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and an empty
        // one as ''.
        return "EducationBean{" +
                "schoolMiaosu='" + schoolMiaosu + '\'' +
                ", schoolStudy='" + schoolStudy + '\'' +
                ", schoolName='" + schoolName + '\'' +
                ", schoolLogo='" + schoolLogo + '\'' +
                ", schoolIng='" + schoolIng + '\'' +
                ", schoolTime='" + schoolTime + '\'' +
                '}';
    }
}
