/*
 * Holds one project in the find-project list: publisher type, title, industry, address,
 * investment, project id and user id. All are set once by the constructor and read through
 * getters.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject;

/**
 * 找项目列表中的一个项目
 */
public class FindProjectBean {
    private String type;            //发布者类型 政府/个人/企业
    private String title;
    private String industry;
    private String address;
    private String investment;
    /**
     * projectId is kept as a String while userId is an int, so callers cannot pass one where the
     * other is expected.
     */
    private String projectId;
    private int userId;

    public FindProjectBean(String type, String title, String industry, String address, String investment, String projectId, int userId) {
        this.type = type;
        this.title = title;
        this.industry = industry;
        this.address = address;
        this.investment = investment;
        this.projectId = projectId;
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIndustry() {
        return industry;
    }

    public String getAddress() {
        return address;
    }

    public String getInvestment() {
        return investment;
    }

    public String getProjectId() {
        return projectId;
    }

    public int getUserId() {
        return userId;
    }
}
