/*
 * Fragment whose content is an empty FrameLayout built in code.
 */
package calnelor.happytrade.com.happytrade.Test;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Sliding 各tab显示的空白页面
 */
public class Fragment1Other extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new, empty layout is created each time the view is created.
        return new FrameLayout(getActivity());
    }
}
