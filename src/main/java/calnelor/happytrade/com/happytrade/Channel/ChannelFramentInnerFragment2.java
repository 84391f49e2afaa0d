/*
 * Inflates the second channel tab from its layout resource, then looks up the RelativeLayout with
 * id rl_hint_img and keeps it in a field.
 */
package calnelor.happytrade.com.happytrade.Channel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import calnelor.happytrade.com.happytrade.R;

public class ChannelFramentInnerFragment2 extends Fragment {
    private RelativeLayout rl_hint_img;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_channel_frament_inner_fragment2, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        rl_hint_img = (RelativeLayout) view.findViewById(R.id.rl_hint_img);
    }
}
