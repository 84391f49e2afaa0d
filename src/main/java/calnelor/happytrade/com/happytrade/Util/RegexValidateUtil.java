/*
 * Checks whether a string looks like an email address, using one pattern compiled once and shared
 * by every call; a null input returns false instead of throwing.
 */
package calnelor.happytrade.com.happytrade.Util;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class RegexValidateUtil {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * 邮箱格式是否正确
     */
    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
