/*
 * Stand-in for a ShareSDK sign-in platform: showUser signs in at once, on the main thread, as the
 * user of the settings "sharesdk.user.id" and "sharesdk.user.name" (system properties).
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(System.getProperty("sharesdk.user.id", "10001"),
                System.getProperty("sharesdk.user.name", name + "用户"),
                "http://www.tradehub.example/img/" + name + ".png");
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Platform.this, ACTION_USER_INFOR, new HashMap<String, Object>());
            }
        });
    }
}
