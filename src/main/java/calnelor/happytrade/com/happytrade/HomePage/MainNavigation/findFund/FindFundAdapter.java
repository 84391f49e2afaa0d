/*
 * Binds the activity's list of FindFundBean rows to the fund list and gives every row the same
 * fixed height. getView reuses a recycled row when the list offers one and copies the bean's
 * strings into the ViewHolder kept in the row's tag. initView then fills the avatar, name,
 * position, badge, company, title and formatted investment amount from that holder. The activity
 * passes in its own list and mutates it, so after notifyDataSetChanged the adapter reflects the
 * current rows.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.DensityUtil;
import calnelor.happytrade.com.happytrade.Util.Factory.money.MoneyString;
import calnelor.happytrade.com.happytrade.Util.Factory.money.MoneyStringFactory;

public class FindFundAdapter extends BaseAdapter {

    private static final String LOG_TAG =FindFundAdapter.class.getName();
    // 子项的布局高度
    public int childHeight = DensityUtil.dip2px(MainActivity.context, 150);

    private LayoutInflater inflater;    // 布局填充

    // 数据链表
    private List<FindFundBean> lists;

    /**
     * Keeps the caller's list by reference, so later changes to it show after
     * notifyDataSetChanged; a null list gives a count of 0. The inflater is built from
     * MainActivity.context, not from a context passed in.
     */
    public FindFundAdapter(List<FindFundBean> lists) {
        this.lists = lists;
        inflater = LayoutInflater.from(MainActivity.context);
    }

    @Override
    public int getCount() {
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int i) {
        return lists.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when rows are cleared and reloaded.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // A fresh row is inflated with the parent only for its layout params and is not attached;
        // a recycled row already carries its ViewHolder in the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_find_fund_lmyist_view_every_one,
                    viewGroup, false);
            holder = new ViewHolder();
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        FindFundBean bean = lists.get(i);

        holder.headPhoto = bean.getHeadPhoto();
        holder.username = bean.getUsername();
        holder.posiTionName = bean.getPosiTionName();
        holder.authState = bean.getAuthState();
        holder.userType = bean.getUserType();
        holder.companyName = bean.getCompanyName();
        holder.title = bean.getTitle();
        holder.investment = bean.getInvestment();
        holder.userId = bean.getUserId();

        // 填充数据
        initView(holder, view, i);

        // 设置布局
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, childHeight);
        // Replacing the row's layout params forces each row to childHeight, which
        // FindFundActivity's height calculation relies on when it sums the rows.
        view.setLayoutParams(param);

        return view;

    }

    private void initView(ViewHolder holder, View view, int i) {
        ImageView img_circle = (ImageView) view.findViewById(R.id.img_circle);
        // An avatar value longer than 3 characters is loaded with Picasso. A shorter one cancels
        // any load still aimed at this possibly recycled ImageView, so an earlier row's picture
        // cannot land on it, and then shows the default picture.
        if (holder.headPhoto.length() > 3) {
            Picasso.with(MainActivity.context).load(holder.headPhoto).into(img_circle);
        } else {
            Picasso.with(MainActivity.context).cancelRequest(img_circle);
            img_circle.setImageResource(R.drawable.default_photo);
        }

        TextView name = (TextView) view.findViewById(R.id.name);
        name.setText(holder.username);

        TextView position_tv = (TextView) view.findViewById(R.id.position_tv);
        position_tv.setText(holder.posiTionName);

        ImageView img_small = (ImageView) view.findViewById(R.id.img_small);

        // Only an authState of "2" gets the verified badge; any other value gets the other badge.
        switch (holder.authState) {
            case "2":
                img_small.setImageResource(R.drawable.yirenzheng);
                break;
            default:
                img_small.setImageResource(R.drawable.v);
                break;
        }

        TextView company = (TextView) view.findViewById(R.id.company);
        company.setText(holder.companyName);

        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(holder.title);


        TextView money_tv = (TextView) view.findViewById(R.id.money_tv);

        //针对资金进行格式化输出
        MoneyStringFactory instance = MoneyStringFactory.getInstance();
        MoneyString moneyString = instance.createMoneyString("TODAY_INCREASED");
        // The raw investment string goes to the formatter the factory returns for that key, and
        // its result is shown after the fixed label.
        String formatMoneyStr = moneyString.getMoneyString(holder.investment);
        money_tv.setText("投资金额：" + formatMoneyStr);
    }

    /**
     * Holds copies of the bean's strings, not view references, so initView looks each view up
     * again with findViewById on every bind.
     */
    public class ViewHolder {

        public String headPhoto;
        public String username;
        public String posiTionName;
        public String authState;
        public String userType;
        public String companyName;
        public String title;
        public String investment;
        public String userId;
    }
}
