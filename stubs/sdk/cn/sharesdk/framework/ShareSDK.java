/*
 * Stand-in for ShareSDK (not served by any registry): initialising does nothing here.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }
}
