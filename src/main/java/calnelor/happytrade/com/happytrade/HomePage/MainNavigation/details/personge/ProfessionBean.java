/*
 * Holds five strings for one work-history entry, which are set through the constructor or the
 * setters and printed by toString.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge;

public class ProfessionBean {
    /*
       workMiaosu 工作描述
       workName 工作地点
       workTime 工作时间
       workLogo 公司标志
       workPosition 工作岗位
    * */
    private String workMiaosu;
    private String workName;
    private String workTime;
    private String workLogo;
    private String workPosition;

    /**
     * The parameters follow the field order: description, name, time, logo, position. Callers have
     * to pass them in that sequence, because every parameter is a String and a swap would not be
     * caught at compile time.
     */
    public ProfessionBean(String workMiaosu, String workName, String workTime, String workLogo, String workPosition) {
        this.workMiaosu = workMiaosu;
        this.workName = workName;
        this.workTime = workTime;
        this.workLogo = workLogo;
        this.workPosition = workPosition;
    }

    public String getWorkMiaosu() {
        return workMiaosu;
    }

    public void setWorkMiaosu(String workMiaosu) {
        this.workMiaosu = workMiaosu;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getWorkLogo() {
        return workLogo;
    }

    public void setWorkLogo(String workLogo) {
        this.workLogo = workLogo;
    }

    public String getWorkPosition() {
        return workPosition;
    }

    public void setWorkPosition(String workPosition) {
        this.workPosition = workPosition;
    }

    @Override
    public String toString() {
        // Builds a single line naming each of the five fields with its value in single quotes. A
        // null field is printed as null.
        return "ProfessionBean{" +
                "workMiaosu='" + workMiaosu + '\'' +
                ", workName='" + workName + '\'' +
                ", workTime='" + workTime + '\'' +
                ", workLogo='" + workLogo + '\'' +
                ", workPosition='" + workPosition + '\'' +
                '}';
    }
}
