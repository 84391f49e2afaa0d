/*
 * A fragment that shows a grid of eight fixed navigation entries and opens a screen for each
 * tapped entry. onCreateView inflates the layout and calls initView, which builds the entries from
 * getData, wraps them in FragmentChannelMianNavigaionAdapter and attaches the click listener. The
 * listener maps the clicked position to an activity, so its cases rely on the order of getData;
 * positions 6 and 7 only show a toast.
 */
package calnelor.happytrade.com.happytrade.HomePage.Channel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.bid.BidActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.EenterpriseServiceActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund.FindFundActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.FindProjectActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.JobDealActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.reference.ReferenceActivity;
import calnelor.happytrade.com.happytrade.R;

/**
 * @intro 频道主导航界面
 */
public class FragmentChannelMianNavigaionOne extends Fragment {

    private GridView channelGridView;// 我的频道


    private FragmentChannelMianNavigaionAdapter adapter;
    private List<FragmentChannelMianNavigaionBean> list;

    public FragmentChannelMianNavigaionOne() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_fragment_channel_mian_navigaion_one, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Entries are copied from getData into a list owned by this fragment, and that is the list
        // the adapter receives.
        list = new ArrayList<>();
        list.addAll(getData());
        channelGridView = (GridView) view.findViewById(R.id.grid_view);
        // getActivity() supplies the context, so initView must run while the fragment is attached,
        // as it is inside onCreateView.
        adapter = new FragmentChannelMianNavigaionAdapter(list, getActivity());
        // onItemClickListener is a field initializer, which runs at construction, so it is already
        // non-null here even though it is declared further down.
        channelGridView.setOnItemClickListener(onItemClickListener);
        channelGridView.setAdapter(adapter);
    }

    /**
     * Order matters: index i here is the position the click listener switches on, so inserting or
     * moving an entry shifts every case after it.
     */
    private List<FragmentChannelMianNavigaionBean> getData() {
        List<FragmentChannelMianNavigaionBean> list = new ArrayList<>();
        list.add(new FragmentChannelMianNavigaionBean(R.drawable.asyzhaoxiangmu, "找项目"));
        list.add(new FragmentChannelMianNavigaionBean(R.drawable.asyzhaozhijin, "找资金"));
        list.add(new FragmentChannelMianNavigaionBean(R.drawable.asyzhengshangcankao, "政商参考"));
        list.add(new FragmentChannelMianNavigaionBean(R.drawable.asyzhaotoubiao, "招投标"));
        list.add(new FragmentChannelMianNavigaionBean(R.drawable.asyqiyefuwu, "企业服务"));
        list.add(new FragmentChannelMianNavigaionBean(R.drawable.asyzhaopingqiuzhi, "求职招聘"));
        list.add(new FragmentChannelMianNavigaionBean(R.drawable.asyzhaorenmai, "找人脉"));
        list.add(new FragmentChannelMianNavigaionBean(R.drawable.asyppp, "PPP"));


        return list;
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Position 0 opens FindProjectActivity, 1 FindFundActivity, 2 ReferenceActivity, 3
            // BidActivity, 4 EenterpriseServiceActivity and 5 JobDealActivity; any position beyond
            // 7 does nothing.
            switch (position) {
                case 0:
                    // Each intent carries no extras, so the started activity gets no data about
                    // the tapped entry.
                    Intent findProjectIntent = new Intent(getActivity(), FindProjectActivity.class);
                    startActivity(findProjectIntent);
                    break;
                case 1:
                    Intent findFundIntent = new Intent(getActivity(), FindFundActivity.class);
                    startActivity(findFundIntent);
                    break;
                case 2:
                    Intent govermentIntent = new Intent(getActivity(), ReferenceActivity.class);
                    startActivity(govermentIntent);
                    break;
                case 3:
                    Intent bidIntent = new Intent(getActivity(), BidActivity.class);
                    startActivity(bidIntent);
                    break;
                case 4:
                    Intent enterpriseServiceIntent = new Intent(getActivity(), EenterpriseServiceActivity.class);
                    startActivity(enterpriseServiceIntent);
                    break;
                case 5:
                    Intent jobListIntent = new Intent(getActivity(), JobDealActivity.class);
                    startActivity(jobListIntent);
                    break;

                //该功能暂未开放
                case 6:
                    Toast.makeText(getActivity(), "该功能暂未开放", Toast.LENGTH_SHORT).show();
                    break;
                //该功能暂未开放
                case 7:
                    Toast.makeText(getActivity(), "该功能暂未开放", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }


        }
    };
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };
}
