/*
 * Fragment with no data loading or listeners, whose view is just the inflated recruit attention
 * layout.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments.recruitf;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import calnelor.happytrade.com.happytrade.R;

/*
    关注招聘
 */

public class AttentionRecruitFragment extends Fragment {


    public AttentionRecruitFragment() {
        // Required empty public constructor
    }


    /**
     * The layout is inflated without attaching, since the framework adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_attention_recruit, container, false);
    }

}
