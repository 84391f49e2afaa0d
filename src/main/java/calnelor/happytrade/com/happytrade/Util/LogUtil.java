/*
 * Debug helpers: print writes to Logcat at debug level only while the static needPrint flag is
 * true, and say shows a short toast.
 */
package calnelor.happytrade.com.happytrade.Util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * 工具类，打印log
 */
public class LogUtil {
    private static boolean needPrint = true; // 是否打印

    public static void print(String key, String values) {
        if (needPrint) Log.d(key, values);
    }

    public static void say(Context context, String text){
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
