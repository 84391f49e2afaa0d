/*
 * Bound service whose binder hands out the service's own list of DownloadHelper objects, so all
 * bound clients share one list.
 */
package calnelor.happytrade.com.happytrade.Service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.cell.bulletin.DownloadHelper;

/**
 * 公报下载的后台服务，保存正在下载的助手
 */
public class DownloadService extends Service {
    private List<DownloadHelper> threadPool = new ArrayList<>();
    private MyBinder binder = new MyBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class MyBinder extends Binder {
        public List<DownloadHelper> getThreadPool() {
            // Returns the live list itself, so changes made by callers are seen by every other
            // client.
            return threadPool;
        }
    }
}
