/*
 * Holds one job posting for the recruitment list. Values are set once by the constructor and read
 * through getters, and there are no setters. The fields are strings except jobId, so money,
 * experience and createTime are kept as text.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal;

/**
 * 招聘列表的一条职位
 */
public class JobDealBean {
    private String recruitCompany;
    private String createTime;
    /**
     * jobId is the only numeric field; userId and account remain strings and must be parsed before
     * any arithmetic.
     */
    private int jobId;
    private String skillLable;
    private String headPhoto;
    private String title;
    private String username;
    private String workNature;
    private String address;
    private String userId;
    private String schooling;
    private String money;
    private String account;
    private String experience;
    private String industry;
    private String positionName;

    /**
     * Takes sixteen arguments in field order, and fifteen of them are String. Swapping two
     * adjacent string arguments still compiles and silently puts values in the wrong fields, so
     * callers must follow this exact order.
     */
    public JobDealBean(String recruitCompany, String createTime, int jobId, String skillLable, String headPhoto,
                       String title, String username, String workNature, String address, String userId,
                       String schooling, String money, String account, String experience, String industry,
                       String positionName) {
        this.recruitCompany = recruitCompany;
        this.createTime = createTime;
        this.jobId = jobId;
        this.skillLable = skillLable;
        this.headPhoto = headPhoto;
        this.title = title;
        this.username = username;
        this.workNature = workNature;
        this.address = address;
        this.userId = userId;
        this.schooling = schooling;
        this.money = money;
        this.account = account;
        this.experience = experience;
        this.industry = industry;
        this.positionName = positionName;
    }

    public String getRecruitCompany() {
        return recruitCompany;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getJobId() {
        return jobId;
    }

    public String getSkillLable() {
        return skillLable;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public String getWorkNature() {
        return workNature;
    }

    public String getAddress() {
        return address;
    }

    public String getUserId() {
        return userId;
    }

    public String getSchooling() {
        return schooling;
    }

    public String getMoney() {
        return money;
    }

    public String getAccount() {
        return account;
    }

    public String getExperience() {
        return experience;
    }

    public String getIndustry() {
        return industry;
    }

    public String getPositionName() {
        return positionName;
    }
}
