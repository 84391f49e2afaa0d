/*
 * Holds one work-history entry as strings: a time, workName, workPositionName, free-text content
 * and an optional logo, with a getter and setter for each. There is no no-argument constructor, so
 * every instance starts with at least the four text values supplied. workLogo stays null unless
 * the five-argument constructor or setWorkLogo sets it.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.experienceForSideslip;

public class WorkForSideslipBean {
    private String time;
    private String workName;
    private String workPositionName;
    private String content;
    private String workLogo;

    /**
     * Leaves workLogo null, and toString then prints it as null.
     */
    public WorkForSideslipBean(String time, String workName, String workPositionName, String content) {
        this.time = time;
        this.workName = workName;
        this.workPositionName = workPositionName;
        this.content = content;
    }

    public WorkForSideslipBean(String time, String workName, String workPositionName, String content, String workLogo) {
        this.time = time;
        this.workName = workName;
        this.workPositionName = workPositionName;
        this.content = content;
        this.workLogo = workLogo;
    }

    public String getWorkLogo() {
        return workLogo;
    }

    public void setWorkLogo(String workLogo) {
        this.workLogo = workLogo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkPositionName() {
        return workPositionName;
    }

    public void setWorkPositionName(String workPositionName) {
        this.workPositionName = workPositionName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Puts all five fields, logo included, into one debug string, each value in single quotes and
     * a null printed as null.
     */
    @Override
    public String toString() {
        return "WorkForSideslipBean{" +
                "time='" + time + '\'' +
                ", workName='" + workName + '\'' +
                ", workPositionName='" + workPositionName + '\'' +
                ", content='" + content + '\'' +
                ", workLogo='" + workLogo + '\'' +
                '}';
    }
}
