/*
 * Fragment for the 活动 tab; it only inflates its layout and adds no behaviour.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments.activityf;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import calnelor.happytrade.com.happytrade.R;

public class AttentionActivityFragment extends Fragment {
    public AttentionActivityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_attention_activity, container, false);

        return view;
    }
}
