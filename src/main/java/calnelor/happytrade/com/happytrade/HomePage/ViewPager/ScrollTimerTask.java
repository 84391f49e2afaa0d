/*
 * Timer task that sends message code 1000 to the given handler on each run, but only while the
 * static HomePageFragment.viewPageADScroll flag is false.
 */
package calnelor.happytrade.com.happytrade.HomePage.ViewPager;

import android.os.Handler;

import java.util.TimerTask;

import calnelor.happytrade.com.happytrade.HomePage.HomePageFragment;

/**
 * 描述：Viewpager自动滚动并且在用户操作的时候中断滚动<br>
 */
public class ScrollTimerTask extends TimerTask{
    private Handler handler;

    public ScrollTimerTask(Handler h){
        handler = h;
    }

    @Override
    public void run() {
        // Runs on the Timer's thread; the handler delivers the message on its own thread.
        if (!HomePageFragment.viewPageADScroll)
            handler.sendEmptyMessage(1000);
    }
}
