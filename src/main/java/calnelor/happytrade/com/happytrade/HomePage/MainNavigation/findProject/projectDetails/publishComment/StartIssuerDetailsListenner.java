/*
 * Click handler that opens the detail screen matching a user's type, passing the user type and id
 * as extras: "1" opens the personal screen, "2" the enterprise screen and "3" the government
 * screen. Both constructors keep the activity to start screens from, and both call
 * CheckingToken.checking on it. When the isPersonage flag is set, the personal and enterprise
 * screens are started for a result with request codes 7 and 8 and an extra BUNDLE_IS_PERSONAGE_KEY
 * set to true, so the activity's onActivityResult receives what they return. Otherwise they are
 * started plainly.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.publishComment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.enterprise.EnterpriseActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.GovermentActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.PersongeActivity;
import calnelor.happytrade.com.happytrade.Util.CheckingToken;

/**
 * 启动不同类型的 用户 事件
 */
public class StartIssuerDetailsListenner implements View.OnClickListener {
    private String userType;
    private String userId;
    /**
     * Stays false when the three-argument constructor is used, so that path starts every screen
     * without asking for a result.
     */
    private boolean isPersonage;
    /**
     * Application context used to build the Intents for the plain starts; the start itself still
     * goes through activity.
     */
    private Context context;
    private Activity activity;

    public static final int REQUESTCODE_TYPE_PERSONAGE = 7;
    public static final int REQUESTCODE_TYPE_ENTERPRISE = 8;

    public StartIssuerDetailsListenner(Activity activity, String userId, String userType) {
        this.userType = userType;
        this.context = activity.getApplicationContext();
        this.userId = userId;
        this.activity = activity;
        // The boolean returned by CheckingToken.checking is not used here; the listener is built
        // either way.
        CheckingToken.checking(activity);
    }

    /**
     * 带 意向的查看
     *
     * @param activity
     * @param userId
     * @param userType
     * @param isPersonage
     */
    public StartIssuerDetailsListenner(Activity activity, String userId, String userType, boolean isPersonage) {
        this.userType = userType;
        this.context = activity.getApplicationContext();
        this.userId = userId;
        this.isPersonage = isPersonage;
        this.activity = activity;
        CheckingToken.checking(activity);
    }

    //个人
    //企业
    //政府
    @Override
    public void onClick(View v) {
        // userType must not be null, since a switch on a null String throws NullPointerException.
        // Any value other than "1", "2" or "3" makes the click do nothing.
        switch (userType) {
            case "1"://个人
                if (isPersonage) {
                    startActivityIntent11(userId, userType);
                } else {
                    startActivityIntent1(userId, userType);
                }
                break;
            case "2"://企业
                if (isPersonage) {
                    startActivityIntent22(userId, userType);
                } else {
                    startActivityIntent2(userId, userType);
                }
                break;
            case "3"://政府
                // Government users have only the plain start, so isPersonage is not consulted for
                // them.
                startActivityIntent3(userId, userType);

                break;
        }
    }

    /**
     * 政府信息
     */
    private void startActivityIntent3(String userId, String userType) {
        Intent intent = new Intent(context, GovermentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_USER_TYPE", userType);
        // Extra keys are literal strings with these exact spellings, and the receiving screens
        // must read the same keys.
        bundle.putString("INTEN_USER_ID", userId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 个人信息
     */
    private void startActivityIntent1(String userId, String userType) {
        Intent intent = new Intent(context, PersongeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_USER_TYPE", userType);
        bundle.putString("INTEN_USER_ID", userId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 企业信息
     */
    private void startActivityIntent2(String userId, String userType) {

        Intent intent = new Intent(context, EnterpriseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_USER_TYPE", userType);
        bundle.putString("INTEN_USER_ID", userId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    /**
     * 带 意向的查看 个人信息
     */
    private void startActivityIntent11(String userId, String userType) {

        Intent intent = new Intent(activity, PersongeActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("INTENT_USER_TYPE", userType);
        bundle.putString("INTEN_USER_ID", userId);
        bundle.putBoolean("BUNDLE_IS_PERSONAGE_KEY", true);
        intent.putExtras(bundle);
        // Request code 7 lets the starting activity's onActivityResult tell a personal-screen
        // reply apart from an enterprise-screen reply, which uses 8.
        activity.startActivityForResult(intent, REQUESTCODE_TYPE_PERSONAGE);
    }

    /**
     * 带 意向的查看企业信息
     *
     * @param userType
     * @param userId
     */
    private void startActivityIntent22(String userId, String userType) {

        Intent intent = new Intent(activity, EnterpriseActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("INTENT_USER_TYPE", userType);
        bundle.putString("INTEN_USER_ID", userId);
        bundle.putBoolean("BUNDLE_IS_PERSONAGE_KEY", true);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, REQUESTCODE_TYPE_ENTERPRISE);
    }
}
