/*
 * Reports whether a user is logged in by checking that the UserManager singleton holds a non-null,
 * non-empty token. When it does not, checking shows a short please-login toast through the
 * caller's context and returns false.
 */
package calnelor.happytrade.com.happytrade.Util;

import android.content.Context;
import android.widget.Toast;

import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;

/**
 * 检测是否登录
 */
public class CheckingToken {
    private UserManager userManager = UserManager.getInstance();

    public static boolean checking(Context context){
        if (UserManager.getInstance().getToken() == null
                || UserManager.getInstance().getToken().equals("")){
            Toast.makeText(context, context.getResources().getText(R.string.please_login),
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
