/*
 * Robolectric test for the reference list screen: it checks the first page's text and photo, pages
 * to the end, reloads, and opens a details screen.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.reference;

import static calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.FindHelp.*;
import static calnelor.happytrade.com.happytrade.TestSupport.pull;
import static calnelor.happytrade.com.happytrade.TestSupport.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import calnelor.happytrade.com.happytrade.TestSupport;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.reference.details.ReferenceDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class ReferenceTest {
    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void browsePagesReloadsEndsAndOpensDetails() {
        TestSupport.login("13800000001", "123456");
        // Opened with no extra, the screen lists all references.
        ReferenceActivity ref = open(ReferenceActivity.class, null, null);
        TestSupport.waitFor(() -> rows(ref) == 10);
        // The first row shows title, issuer and a relative age such as "3天前". The age is matched
        // as any number of days, so the test does not depend on today's date.
        assertTrue(texts(ref).matches("^政商参考第12期：营商环境政策解读\\|重庆市江北区人民政府\\|\\d+天前\\|.*"));
        // The photo path of the first item is kept as a full address.
        assertEquals("http://www.tradehub.example/img/ref12.png", ((ReferenceListBean) list(ref).getItemAtPosition(0)).getPhotos());
        pull(ref, true);
        // The second page brings the total to 12.
        TestSupport.waitFor(() -> rows(ref) == 12);
        pull(ref, true);
        // A pull after the last page only shows the end toast.
        waitToast("无更多数据");
        pull(ref, false);
        // Pulling down reloads the first page alone.
        TestSupport.waitFor(() -> rows(ref) == 10);
        list(ref).performItemClick(null, 0, 0);
        Intent details = shadowOf(ref).getNextStartedActivity();
        assertEquals(ReferenceDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The first item, whose title reads 第12期, opens its details with id "12".
        assertEquals("12", details.getStringExtra(ReferenceDetailsActivity.INTENT_PROJECT_ID));
    }
}
