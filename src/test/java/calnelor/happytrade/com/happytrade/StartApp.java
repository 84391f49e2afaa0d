package calnelor.happytrade.com.happytrade;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: starts the app at its launcher and prints the screen it reaches. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void start() {
        Activity screen = TestSupport.launch();
        System.out.println("The app reached " + screen.getClass().getSimpleName());
    }
}
