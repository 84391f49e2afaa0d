/*
 * Exercises the Me tab summary and the profile editors against the stub server. Tests open screens
 * by clicking, take the started activity with MeHelp.started, and pass results back by hand with
 * receiveResult, because Robolectric does not route activity results on its own. Each edit is
 * checked in the store through MeHelp.field or hasEntry, and also on the screens that reload
 * afterwards. The personal data, enterprise data, education and work entries, avatar, focus fields
 * and hobbies each have a test.
 */
package calnelor.happytrade.com.happytrade.Me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.PersongeActivity;
import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.Me.personageData.entryprise.IndustryDataEditActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.com.baoyz.swipemenulistview.SwipeMenuListView;
import calnelor.happytrade.com.happytrade.Me.personageData.personage.PersonnageDataEditActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class MeProfileTest {

    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void summaryShowsMyDataAndPullReloads() {
        MainActivity main = TestSupport.login("13900600601", "123456");
        MeFragment me = MeHelp.meTab(main);
        View root = me.getView();
        // The summary shows the phone, name and position of user 601, and the authentication
        // view's drawable is checked by its resource id.
        assertEquals("电话:13900600601", TestSupport.text(root, R.id.phone));
        assertEquals("刘洋", TestSupport.text(root, R.id.userName));
        assertEquals("投资经理", TestSupport.text(root, R.id.position));
        assertTrue(TestSupport.shows(root, "我的粉丝") && TestSupport.shows(root, "设置"));
        assertEquals(R.drawable.v, shadowOf(((ImageView) root.findViewById(R.id.authentication)).getDrawable()).getCreatedFromResId());

        // The email is changed only in the store, so the label can follow only if refresh fetches
        // the data again.
        MeHelp.server(s -> s.user(601).put("email", "new601@mail.example"));
        me.refresh();
        TestSupport.waitFor(() -> TestSupport.text(root, R.id.email).equals("邮箱:new601@mail.example"));
    }

    @Test
    public void avatarTapSavesThePictureAndOpensIt() {
        MainActivity main = TestSupport.login("13900600601", "123456");
        // Tapping the header writes the avatar to a file in a Lensum folder and asks to view it.
        MeHelp.meTab(main).getView().findViewById(R.id.header).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        File file = new File(view.getData().getPath());
        assertEquals("Lensum", file.getParentFile().getName());
        // A non-empty file shows that the picture was actually written.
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
        // The wait for the edit button's listener keeps the click from coming before the page is
        // ready.
        TestSupport.waitFor(() -> page.findViewById(R.id.edit).hasOnClickListeners() && TestSupport.shows(page, "王芳"));
        page.findViewById(R.id.edit).performClick();
        Activity edit = MeHelp.started(page);
        assertTrue(edit instanceof PersonnageDataEditActivity);

        // Group 1 child 1 is the position, which is checked later on the Me tab; children 6 and 7
        // land in myneeds and signature.
        MeHelp.child(edit, 1, 1);
        MeHelp.dialog("投资总监");
        MeHelp.child(edit, 1, 6);
        MeHelp.dialog("寻找新能源项目");
        MeHelp.child(edit, 1, 7);
        MeHelp.dialog("十年投资经验");
        edit.findViewById(R.id.positive_tv_bn).performClick();
        // Saving finishes the editor, and the store is then polled until the new value shows up.
        TestSupport.waitFor(edit::isFinishing);
        TestSupport.waitFor(() -> "寻找新能源项目".equals(MeHelp.field(602, "myneeds")));
        assertEquals("十年投资经验", MeHelp.field(602, "signature"));

        // The editor's result code goes to the page with no data, and the page must reload to show
        // both new texts.
        shadowOf(page).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        TestSupport.waitFor(() -> TestSupport.shows(page, "十年投资经验") && TestSupport.shows(page, "寻找新能源项目"));
        page.finish();
        // The page's own result then goes to main, and the Me tab must show the new position.
        shadowOf(main).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        TestSupport.waitFor(() -> TestSupport.text(me.getView(), R.id.position).equals("投资总监"));
    }

    /** Logs in and opens my own page from the Me tab. */
    private static Activity ownPage(MainActivity main) {
        MeHelp.meTab(main).getView().findViewById(R.id.other_rl_03).performClick();
        Activity page = MeHelp.started(main);
        // A listener on the edit button is taken as the sign that the page has loaded.
        TestSupport.waitFor(() -> page.findViewById(R.id.edit).hasOnClickListeners());
        return page;
    }

    /**
     * Logs in with the account, opens its own page and returns the editor that the edit button
     * starts, whichever kind of editor that account gets.
     */
    private static Activity openEdit(String account) {
        Activity page = ownPage(TestSupport.login(account, "123456"));
        page.findViewById(R.id.edit).performClick();
        return MeHelp.started(page);
    }

    /** Enterprise data saved; the editor returns its result, so my page and then the Me tab reload. */
    @Test
    public void editEnterpriseDataRefreshesMyPage() {
        MainActivity main = TestSupport.login("13900600612", "123456");
        Activity page = ownPage(main);
        page.findViewById(R.id.edit).performClick();
        Activity edit = MeHelp.started(page);
        assertTrue(edit instanceof IndustryDataEditActivity);
        // Group 0 child 2 holds the phone, which later shows on the Me tab; group 1 child 7 holds
        // the introduction.
        MeHelp.child(edit, 0, 2);
        MeHelp.dialog("02366667777");
        MeHelp.child(edit, 1, 7);
        MeHelp.dialog("专注西部产业投资");
        edit.findViewById(R.id.positive_tv_bn).performClick();
        TestSupport.waitFor(edit::isFinishing);
        assertEquals("专注西部产业投资", MeHelp.field(612, "introduction"));

        shadowOf(page).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        TestSupport.waitFor(() -> TestSupport.shows(page, "专注西部产业投资"));
        page.finish();
        shadowOf(main).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // The Me tab's phone label shows the number saved in the enterprise editor.
        TestSupport.waitFor(() -> TestSupport.shows(main, "电话:02366667777"));
    }

    /**
     * Returns true when the user's list (education or work) holds an entry whose field equals
     * value. The cast is unchecked, so a value that is not a list fails with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static boolean hasEntry(Object userId, String list, String field, String value) {
        return MeHelp.server(s -> ((List<Map<String, Object>>) s.user(userId).get(list)).stream()
                .anyMatch(e -> value.equals(e.get(field))));
    }

    /** Saves the experience screen the page opened and hands its result back to the page. */
    private static void save(Activity page, Activity form) {
        // Clicking screen saves the form. Once it finishes, its result code goes to the page with
        // no data.
        form.findViewById(R.id.screen).performClick();
        TestSupport.waitFor(form::isFinishing);
        shadowOf(page).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
    }

    private static SwipeMenuListView swipeList(Activity page, int index) {
        // The page is ready once both swipe lists exist. In layout order, index 0 is education and
        // index 1 is work.
        TestSupport.waitFor(() -> MeHelp.all(page.getWindow().getDecorView(), v -> v instanceof SwipeMenuListView).size() == 2);
        return (SwipeMenuListView) MeHelp.all(page.getWindow().getDecorView(), v -> v instanceof SwipeMenuListView).get(index);
    }

    @Test
    public void educationEntryIsAddedEditedAndDeleted() {
        Activity page = ownPage(TestSupport.login("13900600604", "123456"));
        // The first add_rl adds an education entry; the second adds a work entry.
        MeHelp.all(page.getWindow().getDecorView(), v -> v.getId() == R.id.add_rl).get(0).performClick();
        Activity form = MeHelp.started(page);
        TestSupport.type(form, R.id.tv_00, "西南大学");
        TestSupport.type(form, R.id.tv_01, "金融学");
        TestSupport.type(form, R.id.tv_02, "硕士");
        TestSupport.type(form, R.id.tv_03, "2012.9");
        TestSupport.type(form, R.id.tv_04, "2015.6");
        save(page, form);
        // The start and end typed into tv_03 and tv_04 are stored joined with a hyphen as
        // schoolTime.
        assertTrue(hasEntry(604, "education", "schoolTime", "2012.9-2015.6"));
        TestSupport.waitFor(() -> swipeList(page, 0).getAdapter().getCount() == 1 && TestSupport.shows(page, "西南大学"));

        // Menu item 0 on the first row opens the same form for editing, and only the major is
        // changed.
        MeHelp.swipeItem(swipeList(page, 0), 0, 0);
        form = MeHelp.started(page);
        TestSupport.type(form, R.id.tv_01, "会计学");
        save(page, form);
        assertTrue(hasEntry(604, "education", "schoolStudy", "会计学"));
        TestSupport.waitFor(() -> TestSupport.shows(page, "会计学"));

        // Menu item 1 deletes the entry: the store loses it and the list becomes empty.
        MeHelp.swipeItem(swipeList(page, 0), 0, 1);
        TestSupport.waitFor(() -> !hasEntry(604, "education", "schoolName", "西南大学"));
        assertEquals(0, swipeList(page, 0).getAdapter().getCount());
    }

    @Test
    public void workEntryIsAddedAndDeleted() {
        Activity page = ownPage(TestSupport.login("13900600605", "123456"));
        MeHelp.all(page.getWindow().getDecorView(), v -> v.getId() == R.id.add_rl).get(1).performClick();
        Activity form = MeHelp.started(page);
        TestSupport.type(form, R.id.tv_00, "重庆银行");
        TestSupport.type(form, R.id.tv_01, "客户经理");
        // tv_02 is left empty for the work entry.
        TestSupport.type(form, R.id.tv_03, "2015.7");
        TestSupport.type(form, R.id.tv_04, "2020.1");
        save(page, form);
        assertTrue(hasEntry(605, "work", "workPosition", "客户经理"));
        TestSupport.waitFor(() -> swipeList(page, 1).getAdapter().getCount() == 1 && TestSupport.shows(page, "重庆银行"));

        // Item 1 of the row's swipe menu deletes the work entry.
        MeHelp.swipeItem(swipeList(page, 1), 0, 1);
        TestSupport.waitFor(() -> !hasEntry(605, "work", "workName", "重庆银行"));
        assertEquals(0, swipeList(page, 1).getAdapter().getCount());
    }

    @Test
    public void changeAvatarUploadsThePicture() throws Exception {
        Activity edit = openEdit("13900600603");
        // An 8 by 8 PNG serves as the picked image.
        File png = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri picked = Uri.parse("content://me.test/images/7");
        // The cursor answers every query on the picked URI with the PNG's path, whatever column is
        // asked for, so looking up the URI yields the file path.
        shadowOf(edit.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return 0;
            }

            @Override
            public String getString(int column) {
                return png.getPath();
            }

            @Override
            public void close() {
            }
        });

        // Group 0 child 0 starts an image picker for a result.
        MeHelp.child(edit, 0, 0);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked URI is returned as if the user had chosen it.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        TestSupport.waitFor(() -> "上传图片成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        String head = String.valueOf(MeHelp.field(603, "headPhoto"));
        // The stored URL names the uploaded file, and its last segment is the key under which the
        // store keeps the bytes.
        assertTrue(head.startsWith("http://www.tradehub.example/files/head603"));
        assertTrue(MeHelp.server(s -> s.file(head.substring(head.lastIndexOf('/') + 1))).length > 0);
    }

    @Test
    public void focusFieldsAndHobbiesAreChosenAndSaved() {
        Activity edit = openEdit("13900600603");
        // Group 1 child 3 opens the focus-field grid, where cells 0 and 9 are chosen.
        MeHelp.child(edit, 1, 3);
        Activity fields = MeHelp.started(edit);
        GridView grid = (GridView) fields.findViewById(R.id.grid_view);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(9), 9, 9);
        fields.findViewById(R.id.ok).performClick();
        // The fields screen's result carries the choice back to the editor.
        shadowOf(edit).receiveResult(fields.getIntent(), shadowOf(fields).getResultCode(), shadowOf(fields).getResultIntent());

        MeHelp.child(edit, 1, 4);
        Activity hobbies = MeHelp.started(edit);
        GridView cells = (GridView) hobbies.findViewById(R.id.grid_view);
        // Removes the first hobby, then taps the text of cell 1, which opens the edit dialog; the
        // result joins the remaining hobbies with commas.
        cells.getAdapter().getView(0, null, cells).findViewById(R.id.img_delate).performClick();
        cells.getAdapter().getView(1, null, cells).findViewById(R.id.text).performClick();
        MeHelp.dialog("围棋");
        hobbies.findViewById(R.id.ok).performClick();
        assertEquals("读书,围棋", shadowOf(hobbies).getResultIntent().getStringExtra("BUNDLE_CODE"));
        shadowOf(edit).receiveResult(hobbies.getIntent(), shadowOf(hobbies).getResultCode(), shadowOf(hobbies).getResultIntent());

        edit.findViewById(R.id.positive_tv_bn).performClick();
        // The hobbies and the basic data are saved by two requests; the editor closes once the
        // basic data is saved.
        TestSupport.waitFor(() -> "读书,围棋".equals(MeHelp.field(603, "hobby")) && edit.isFinishing());
        // The two chosen focus cells are stored as one comma-joined value.
        assertEquals("生物医药,金融", MeHelp.field(603, "goodatfield"));
    }
}
