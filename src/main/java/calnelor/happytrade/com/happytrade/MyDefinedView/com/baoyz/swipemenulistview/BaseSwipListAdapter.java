/*
 * Base list adapter for swipe menus; each position allows swiping unless a subclass overrides
 * this.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.com.baoyz.swipemenulistview;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter{
    public boolean getSwipEnableByPosition(int position){
        return true;
    }
}
