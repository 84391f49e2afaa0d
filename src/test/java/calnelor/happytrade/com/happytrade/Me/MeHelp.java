package calnelor.happytrade.com.happytrade.Me;

import static calnelor.happytrade.com.happytrade.TestSupport.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.TestSupport;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullToRefreshLayout;

import tradehub.server.Store;
import tradehub.server.StubServer;

/** Steps the Me tab tests share. */
final class MeHelp {
    private MeHelp() {
    }

    /** Opens the Me tab (fourth radio button) and waits for its summary. */
    static MeFragment meTab(MainActivity main) {
        main.findViewById(R.id.navigation_me_rb).performClick();
        MeFragment me = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                me = (MeFragment) f;
            }
        }
        View root = me.getView();
        TestSupport.waitFor(() -> text(root, R.id.phone).startsWith("电话:1"));
        return me;
    }

    /** Clicks a row of the Me tab's menu and returns the screen it opens. */
    static Activity row(MainActivity main, MeFragment me, int position) {
        clickRow(me, position);
        return TestSupport.next(main);
    }

    static void clickRow(MeFragment me, int position) {
        ListView list = (ListView) ((LinearLayout) me.getView().findViewById(R.id.ll_content)).getChildAt(1);
        list.performItemClick(list, position, position);
    }

    /** Reads (or changes) the server's state under its lock. */
    static <T> T server(Function<Store, T> f) {
        Store store = StubServer.running().store();
        synchronized (store) {
            return f.apply(store);
        }
    }

    static Object field(Object userId, String field) {
        return server(s -> s.user(userId).get(field));
    }

    /** Waits until the activity starts another and returns that one, built. */
    static Activity started(Activity from) {
        TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return TestSupport.next(from);
    }

    /** Taps a row of the data edit screen (group, child). */
    static void child(Activity edit, int group, int child) {
        ExpandableListView list = (ExpandableListView) edit.findViewById(R.id.expandable_list_view);
        View row = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
        list.performItemClick(row, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
    }

    /** Types into the edit dialog that just opened and confirms it. */
    static void dialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_text)).setText(text);
        d.findViewById(R.id.positive_bn).performClick();
    }

    /** The views under root that pass the test, in layout order. */
    static List<View> all(View root, Predicate<View> test) {
        List<View> found = new ArrayList<>();
        if (test.test(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), test));
            }
        }
        return found;
    }

    /** Opens a swipe row's menu item (the row's second child holds the items). */
    static void swipeItem(ListView list, int row, int item) {
        ViewGroup swipeRow = (ViewGroup) list.getAdapter().getView(row, null, list);
        ((ViewGroup) swipeRow.getChildAt(1)).getChildAt(item).performClick();
    }

    /** The texts of every row the list's adapter holds. */
    static String rows(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            for (View v : all(list.getAdapter().getView(i, null, list), x -> x instanceof TextView)) {
                sb.append(((TextView) v).getText()).append('|');
            }
        }
        return sb.toString();
    }

}
