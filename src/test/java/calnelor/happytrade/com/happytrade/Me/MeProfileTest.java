package calnelor.happytrade.com.happytrade.Me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.PersongeActivity;
import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.Me.personageData.personage.PersonnageDataEditActivity;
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

    @Test
    public void avatarTapSavesThePictureAndOpensIt() {
        MainActivity main = TestSupport.login("13900600601", "123456");
        MeHelp.meTab(main).getView().findViewById(R.id.header).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        File file = new File(view.getData().getPath());
        assertEquals("Lensum", file.getParentFile().getName());
        assertTrue(file.length() > 0);
    }

    /** Own page, edit, save: 商务需求 and 个人简介 land in their own fields; page and Me tab reload. */
    @Test
    public void editPersonalDataShowsItOnMyPageAndMeTab() {
        MainActivity main = TestSupport.login("13900600602", "123456");
        MeFragment me = MeHelp.meTab(main);
        me.getView().findViewById(R.id.other_rl_03).performClick();
        Activity page = MeHelp.started(main);
        assertTrue(page instanceof PersongeActivity);
        TestSupport.waitFor(() -> page.findViewById(R.id.edit).getVisibility() == View.VISIBLE && MeHelp.shows(page, "王芳"));
        page.findViewById(R.id.edit).performClick();
        Activity edit = MeHelp.started(page);
        assertTrue(edit instanceof PersonnageDataEditActivity);

        MeHelp.child(edit, 1, 1);
        MeHelp.dialog("投资总监");
        MeHelp.child(edit, 1, 6);
        MeHelp.dialog("寻找新能源项目");
        MeHelp.child(edit, 1, 7);
        MeHelp.dialog("十年投资经验");
        edit.findViewById(R.id.positive_tv_bn).performClick();
        TestSupport.waitFor(edit::isFinishing);
        TestSupport.waitFor(() -> "寻找新能源项目".equals(MeHelp.field(602, "myneeds")));
        assertEquals("十年投资经验", MeHelp.field(602, "signature"));

        shadowOf(page).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        TestSupport.waitFor(() -> MeHelp.shows(page, "十年投资经验") && MeHelp.shows(page, "寻找新能源项目"));
        page.finish();
        shadowOf(main).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        TestSupport.waitFor(() -> MeHelp.text(me.getView(), R.id.position).equals("投资总监"));
    }
}
