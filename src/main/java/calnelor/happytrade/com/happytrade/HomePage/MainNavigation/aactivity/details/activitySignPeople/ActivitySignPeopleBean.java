/*
 * Holds one sign-up entry for an activity: the person's user id, avatar and user type, all kept as
 * Strings set in the constructor.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.aactivity.details.activitySignPeople;

/**
 * 活动报名人员
 */
public class ActivitySignPeopleBean {
    private String userId;
    private String headPhoto;
    private String userType;

    public ActivitySignPeopleBean(String userId, String headPhoto, String userType) {
        this.userId = userId;
        this.headPhoto = headPhoto;
        this.userType = userType;
    }
}
