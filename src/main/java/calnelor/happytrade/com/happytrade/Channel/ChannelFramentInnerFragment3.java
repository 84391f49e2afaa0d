/*
 * Shows the third channel tab as a static view: it only inflates its layout, with attachToRoot
 * false since the fragment framework attaches the returned view, and sets no listeners or data.
 */
package calnelor.happytrade.com.happytrade.Channel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import calnelor.happytrade.com.happytrade.R;

public class ChannelFramentInnerFragment3 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_frament_inner_fragment3, container, false);
        return  view;
    }
}
