/*
 * Checks a user id string: null or "0" (ignoring surrounding spaces) shows a toast on the static
 * MainActivity context and yields VERIFICATION_ERROR; anything else yields VERIFICATION_PASS.
 */
package calnelor.happytrade.com.happytrade.Util.returnVerification;

import android.widget.Toast;

import calnelor.happytrade.com.happytrade.MainActivity;

/**
 * 通过判断返回数据中是否含有特定字段来判断数据是否有效
 */
public class ReturnVerification {
    public static final int VERIFICATION_PASS = 0;
    public static final int VERIFICATION_ERROR = 1;

    /**
     * 识别userId
     */
    public static int userId(String userId){
        int result = VERIFICATION_PASS;
        if (userId == null || userId.trim().equals("0")){
            Toast.makeText(MainActivity.context, "用户id验证失败",
                    Toast.LENGTH_SHORT).show();
            result = VERIFICATION_ERROR;
        }
        return result;
    }
}
