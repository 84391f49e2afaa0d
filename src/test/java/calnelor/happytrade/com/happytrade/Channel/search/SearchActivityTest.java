/*
 * Robolectric tests for the government search screen, opened by touching the channel tab's search
 * box and checked with ChannelFragmentTest's helpers. Setting the EditText text sends the query,
 * and each test waits on the ListView's child count until the reply has been drawn.
 */
package calnelor.happytrade.com.happytrade.Channel.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import calnelor.happytrade.com.happytrade.Channel.ChannelFragmentTest;
import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private static SearchActivity open() {
        MainActivity main = ChannelFragmentTest.channelTab();
        ChannelFragmentTest.touch(main.findViewById(R.id.auto_complete_text_view), MotionEvent.ACTION_DOWN, 5);
        // TestSupport.next returns the activity that the touch started, here SearchActivity.
        return (SearchActivity) TestSupport.next(main);
    }

    /** The search lists the governments whose names match and opens the one tapped. */
    @After
    public void closeScreens() {
        TestSupport.closeScreens();
    }

    @Test
    public void searchShowsMatchingGovernmentsAndOpensOne() {
        final SearchActivity search = open();
        ((EditText) search.findViewById(R.id.edit_search)).setText("广州市人民政府");
        final ListView list = (ListView) search.findViewById(R.id.list_view);
        // A full government name matches exactly one row in the stub data, and that row opens user
        // 203.
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        assertEquals("广州市人民政府", ((TextView) list.getChildAt(0).findViewById(R.id.user_name_tv)).getText().toString());
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("203", ChannelFragmentTest.opened(search));
    }

    @Test
    public void noMatchEmptiesTheListAndSaysSo() {
        final SearchActivity search = open();
        EditText edit = (EditText) search.findViewById(R.id.edit_search);
        final ListView list = (ListView) search.findViewById(R.id.list_view);
        edit.setText("州");
        // "州" first fills the list with several matches, so the empty result that follows has to
        // clear rows that were really shown.
        TestSupport.waitFor(() -> list.getChildCount() > 1);
        edit.setText("无此城市");
        TestSupport.waitFor(() -> list.getChildCount() == 0);
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        // Both the toast and an empty adapter are checked, so the "no more data" message must come
        // with cleared data.
        assertTrue(list.getAdapter().isEmpty());
    }
}
