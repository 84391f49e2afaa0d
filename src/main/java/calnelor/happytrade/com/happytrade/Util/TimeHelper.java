/*
 * Turns a timestamp string into a Chinese relative-time label in days, hours, minutes or seconds,
 * measured against the device clock, with a null format falling back to yyyy-MM-dd HH:mm:ss.
 */
package calnelor.happytrade.com.happytrade.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间帮助类
 */

public class TimeHelper {

    /**
     * 获取格式化时间
     */
    public static String getInterval(String string, String foramt) {
        // Returned unchanged when parsing fails, and also when the difference is exactly 60000 ms,
        // since no branch takes that value.
        String interval = "";
        // 要转换的时间格式
        if (foramt == null)
            foramt = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(foramt);
        Date date;
        try {
            date = sdf.parse(string);

            // 当前时间
            long currentTime = System.currentTimeMillis();
            // 将时间转为几小时、几天或几分钟以前
            long time = date.getTime();
            long temp = currentTime - time;
            if (temp > 24 * 60 * 60 * 1000) {
                // Whole days by integer division: 90000000 ms gives 90000, then 1500, then 62,
                // then 1, so "1天前".
                interval = temp / 1000 / 60 / 24 / 60 + "天前";// 天

            } else if (temp > 60 * 60 * 1000) {
                interval = temp / 1000 / 60 / 60 + "小时前";// 小时

            } else if (temp > 60 * 1000) {
                interval = temp / 1000 / 60 + "分中前";// 分钟
            } else if (temp < 60 * 1000) {
                // A timestamp later than the clock gives a negative difference, which lands here
                // as negative seconds.
                interval = temp / 1000 + "秒前";// 秒
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return interval;
    }
}
