/*
 * Shows the release menu and sends each tap on a category row to the matching publishing activity.
 * onCreateView inflates the layout and hands it to initView, which finds the three image views and
 * the four other_rl rows and registers this fragment as the click listener of each. onClick first
 * requires CheckingToken.checking to pass for the tapped view's context, then switches on the view
 * id to start the activity for that row.
 */
package calnelor.happytrade.com.happytrade.Release;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Release.fund.ReleaseFundActivity;
import calnelor.happytrade.com.happytrade.Release.project.ReleaseProjectActivity;
import calnelor.happytrade.com.happytrade.Release.recruit.RecruitActivity;
import calnelor.happytrade.com.happytrade.Release.service.ReleaseServiceActivity;
import calnelor.happytrade.com.happytrade.Util.CheckingToken;

/**
 * 发布类 包括 发布项目融资，发布资金融通，发布服务 猎头
 */
public class ReleaseFragment extends Fragment implements View.OnClickListener {


    private ImageView project_iv, fund_iv, service_iv;
    private RelativeLayout other_rl_01, other_rl_02, other_rl_03, other_rl_04;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself, so it must not be attached here as well.
        View view = inflater.inflate(R.layout.fragment_release, container, false);
        initView(view);
        return view;


    }


    private void initView(View view) {
        project_iv = (ImageView) view.findViewById(R.id.project);
        fund_iv = (ImageView) view.findViewById(R.id.fund);
        project_iv.setOnClickListener(this);
        fund_iv.setOnClickListener(this);


        service_iv = (ImageView) view.findViewById(R.id.service);
        service_iv.setOnClickListener(this);

        other_rl_01 = (RelativeLayout) view.findViewById(R.id.other_rl_01);
        other_rl_02 = (RelativeLayout) view.findViewById(R.id.other_rl_02);
        other_rl_03 = (RelativeLayout) view.findViewById(R.id.other_rl_03);
        other_rl_04 = (RelativeLayout) view.findViewById(R.id.other_rl_04);

        other_rl_01.setOnClickListener(this);
        other_rl_02.setOnClickListener(this);
        other_rl_03.setOnClickListener(this);
        other_rl_04.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        // When the token check fails the method returns before the switch, so no activity opens;
        // what the check shows to the user is left to CheckingToken.
        if (!CheckingToken.checking(v.getContext())) {
            return;
        }
        // Only the four other_rl ids have cases; a tap on the project, fund or service image
        // passes through the token check and then matches nothing here.
        switch (v.getId()) {


            case R.id.other_rl_04: //猎头

                // Each case builds an explicit Intent with getActivity() as its context, so the
                // fragment must still be attached to an activity when the click arrives.
                Intent intent_04 = new Intent(getActivity(), RecruitActivity.class);
                getActivity().startActivity(intent_04);
                break;

            case R.id.other_rl_03:  //发布服务
                Intent intent_03 = new Intent(getActivity(), ReleaseServiceActivity.class);
                getActivity().startActivity(intent_03);
                break;
            case R.id.other_rl_02: //发布资金融通

                Intent intent_02 = new Intent(getActivity(), ReleaseFundActivity.class);
                getActivity().startActivity(intent_02);

                break;
            case R.id.other_rl_01:
                Intent intent = new Intent(getActivity(), ReleaseProjectActivity.class);
                getActivity().startActivity(intent);

                break;
        }
    }
}
