/*
 * Holds one bulletin as parsed from the list response: download path, creation time, download
 * count as text, id and title. It is Serializable so lists of it can be stored as one object, as
 * SaveFileAndRead does. thisFile and downLoadTime are not set by the constructor, so they stay
 * null until their setters run. java.io.File is Serializable, so thisFile does not stop the bean
 * from being serialized.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.cell.bulletin;

import java.io.File;
import java.io.Serializable;

public class GovermentBulletinBean implements Serializable{
    private String downPath;
    private String createtime;
    private String downNumber;
    private int id;
    private String title;

    /**
     * Extras filled in separately from the server fields.
     */
    private File thisFile;
    private String downLoadTime;


    public GovermentBulletinBean(String downPath, String createtime, String downNumber, int id, String title) {
        this.downPath = downPath;
        this.createtime = createtime;
        this.downNumber = downNumber;
        this.id = id;
        this.title = title;
    }

    public File getThisFile() {
        return thisFile;
    }

    public void setThisFile(File thisFile) {
        this.thisFile = thisFile;
    }

    public String getDownLoadTime() {
        return downLoadTime;
    }

    public void setDownLoadTime(String downLoadTime) {
        this.downLoadTime = downLoadTime;
    }

    public String getDownPath() {
        return downPath;
    }

    public void setDownPath(String downPath) {
        this.downPath = downPath;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDownNumber() {
        return downNumber;
    }

    public void setDownNumber(String downNumber) {
        this.downNumber = downNumber;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints only the five constructor fields; thisFile and downLoadTime are left out.
     */
    @Override
    public String toString() {
        return "GovermentBulletinBean{" +
                "downPath='" + downPath + '\'' +
                ", createtime='" + createtime + '\'' +
                ", downNumber='" + downNumber + '\'' +
                ", id=" + id +
                ", title='" + title + '\'' +
                '}';
    }
}
