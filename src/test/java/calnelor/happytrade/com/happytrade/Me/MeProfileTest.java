package calnelor.happytrade.com.happytrade.Me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class MeProfileTest {

    @Test
    public void summaryShowsMyDataAndPullReloads() {
        MainActivity main = TestSupport.login("13900600601", "123456");
        MeFragment me = MeHelp.meTab(main);
        View root = me.getView();
        assertEquals("电话:13900600601", MeHelp.text(root, R.id.phone));
        assertEquals("刘洋", MeHelp.text(root, R.id.userName));
        assertEquals("投资经理", MeHelp.text(root, R.id.position));
        assertTrue(MeHelp.shows(root, "我的粉丝") && MeHelp.shows(root, "设置"));

        MeHelp.server(s -> s.user(601).put("email", "new601@mail.example"));
        me.refresh();
        TestSupport.waitFor(() -> MeHelp.text(root, R.id.email).equals("邮箱:new601@mail.example"));
    }
}
