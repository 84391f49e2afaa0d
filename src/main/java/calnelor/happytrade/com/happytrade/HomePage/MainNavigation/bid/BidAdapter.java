/*
 * Binds a list of BidBean rows to list items, each showing title, project type, address, a
 * relative creation time and a user-type icon. The adapter keeps the caller's list reference
 * rather than its own copy, so the caller changes that list and then calls notifyDataSetChanged.
 * getView reuses recycled item views through a ViewHolder tag, copies the bean's fields into the
 * holder, fills the views from it in initView and forces a fixed row height.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.bid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.DensityUtil;
import calnelor.happytrade.com.happytrade.Util.TimeHelper;

public class BidAdapter extends BaseAdapter  {
    private LayoutInflater inflater;

    private List<BidBean> list;

    /**
     * Row height of 98 dp converted to pixels once per adapter, using the density of
     * MainActivity.context.
     */
    public int childHeight = DensityUtil.dip2px(MainActivity.context, 98);

    public BidAdapter(Context context, List<BidBean> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reads as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not bid ids; the row click handler reads the bid through getItem
        // instead.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_home_page_today_increased_every_one, parent, false);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
        } else {
            // The holder carries only the row's data, not view references, so initView still looks
            // each child view up by id on every bind.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BidBean bidBean = list.get(position);
        viewHolder.createtime = bidBean.getCreatetime();
        viewHolder.username = bidBean.getUsername();
        viewHolder.title = bidBean.getTitle();
        viewHolder.bidId = bidBean.getBidId();
        viewHolder.userId = bidBean.getUserId();
        viewHolder.address = bidBean.getAddress();
        viewHolder.account = bidBean.getAccount();
        viewHolder.projectType = bidBean.getProjectType();
        viewHolder.type = bidBean.getType();
        viewHolder.investment = bidBean.getInvestment();
        initView(position, convertView, viewHolder);

        // 设置条目高度
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, childHeight);
        convertView.setLayoutParams(params);

        return convertView;
    }

    private void initView(int position, final View convertView, final ViewHolder viewHolder) {
        final TextView title_tv = (TextView) convertView.findViewById(R.id.title_tv); // 标题
        final TextView industry_tv = (TextView) convertView.findViewById(R.id.industry_tv); // 标签
        final TextView address_tv = (TextView) convertView.findViewById(R.id.address_tv); // 地址
        final TextView money_tv = (TextView) convertView.findViewById(R.id.money_tv); // 发布的时间
        ImageView userType_iv = (ImageView) convertView.findViewById(R.id.userType_iv); // 用户类型的图片
        title_tv.setText(viewHolder.title);
        industry_tv.setText(viewHolder.projectType);
        address_tv.setText(viewHolder.address);
        // money_tv shows the time since createtime as produced by TimeHelper.getInterval, not an
        // amount.
        money_tv.setText(TimeHelper.getInterval(viewHolder.createtime, null));

        // Only these three user-type values pick an icon; any other value leaves the image view
        // untouched.
        switch (viewHolder.type) {
            case "个人":
                userType_iv.setImageResource(R.drawable.geren);
                break;
            case "政府":
                userType_iv.setImageResource(R.drawable.zhengfu);
                break;
            case "企业":
                userType_iv.setImageResource(R.drawable.qiye);
                break;
        }
    }

    public class ViewHolder {
        public String createtime; // 创建时间
        public String username; // 用户名
        public String title; // 标题
        public String bidId; // 招标的id
        public int userId; // 用户id
        public String address; // 地址
        public String account;

        public String projectType; // 项目类型
        public String type; // 用户类型：个人、政府、企业
        public String investment;
    }
}
