/*
 * Stand-in for ShareSDK (not served by any registry): initialising does nothing here; a platform's
 * sign-in hands back the user of the settings "sharesdk.user.id" and "sharesdk.user.name".
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
