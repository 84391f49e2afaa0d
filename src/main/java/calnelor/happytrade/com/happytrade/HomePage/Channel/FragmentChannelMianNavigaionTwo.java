/*
 * Second page of the channel main navigation: a grid with a single icon-and-caption cell, where a
 * tap on the grid opens AActivityActivity.
 */
package calnelor.happytrade.com.happytrade.HomePage.Channel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.aactivity.AActivityActivity;
import calnelor.happytrade.com.happytrade.R;

/**
 * @intro 频道主导航第二页：活动
 */
public class FragmentChannelMianNavigaionTwo extends Fragment {

    /**
     * Fragments need a public no-argument constructor so the system can recreate them, for example
     * after a configuration change.
     */
    public FragmentChannelMianNavigaionTwo() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the page-one layout, which must contain a GridView with id grid_view.
        View view = inflater.inflate(R.layout.fragment_fragment_channel_mian_navigaion_one, container, false);
        List<FragmentChannelMianNavigaionBean> list = new ArrayList<>();
        list.add(new FragmentChannelMianNavigaionBean(R.drawable.wodehuodong, "活动"));
        GridView gridView = (GridView) view.findViewById(R.id.grid_view);
        gridView.setAdapter(new FragmentChannelMianNavigaionAdapter(list, getActivity()));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is not checked because the grid holds only the one cell added above.
                startActivity(new Intent(getActivity(), AActivityActivity.class));
            }
        });
        return view;
    }
}
