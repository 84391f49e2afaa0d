/*
 * Turns a list of TodayIncreasedAdapterBean records into fixed-height rows for a list view.
 * getView reuses a recycled row when one is passed in and copies the bean's fields into the
 * ViewHolder kept in the row's tag; initView then finds the row's views and fills them from that
 * holder. The row height and the inflater both come from static fields on MainActivity, so
 * MainActivity must have set its context and inflater before this adapter is created.
 */
package calnelor.happytrade.com.happytrade.HomePage.TodayIncreased;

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
import calnelor.happytrade.com.happytrade.Util.Factory.money.MoneyString;
import calnelor.happytrade.com.happytrade.Util.Factory.money.MoneyStringFactory;

/**
 * 描述：今日增选适配器<br>
 */

public class TodayIncreasedAdapter extends BaseAdapter {
    private static final String LOG_TAG = TodayIncreasedAdapter.class.getName();
    private List<TodayIncreasedAdapterBean> lists;
    /**
     * 98 dp converted to pixels once, when the adapter is built; every row gets this same height.
     */
    public int childHeight = DensityUtil.dip2px(MainActivity.context, 98.0F);
    private LayoutInflater inflater;


    public TodayIncreasedAdapter(List<TodayIncreasedAdapterBean> lists) {
        this.lists = lists;
        inflater = MainActivity.inflater;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return null == lists ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int countLog = 0;

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (null == view) {
            // Inflated with a null parent, so the layout root's own size attributes are dropped;
            // the explicit LayoutParams set further down supply the size instead.
            view = inflater.inflate(R.layout.fragment_home_page_today_increased_every_one, null);
            viewHolder = new ViewHolder();
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The holder's fields are overwritten on every call, so a recycled row never keeps the
        // previous record's text.
        TodayIncreasedAdapterBean bean = lists.get(position);
        viewHolder.title = bean.getTitle();
        viewHolder.industry = bean.getIndustry();
        viewHolder.address = bean.getAddress();
        viewHolder.money = bean.getMoney();
        viewHolder.id = bean.getId();
        viewHolder.userType = bean.getUserType();
        viewHolder.type = bean.getType();


        initView(view, viewHolder);

        //告诉listView,每一个item项的高度都是childHeight
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, childHeight);
        view.setLayoutParams(params);


        return view;
    }

    private void initView(View v, ViewHolder viewHolder) {
        TextView title_tv = (TextView) v.findViewById(R.id.title_tv);
        TextView industry_tv = (TextView) v.findViewById(R.id.industry_tv);
        TextView address_tv = (TextView) v.findViewById(R.id.address_tv);
        TextView money_tv = (TextView) v.findViewById(R.id.money_tv);
        ImageView userType_iv = (ImageView) v.findViewById(R.id.userType_iv);

        title_tv.setText(viewHolder.title);
        industry_tv.setText(viewHolder.industry);
        address_tv.setText(viewHolder.address);

        // Formatting of the money text is delegated to whatever formatter the factory returns for
        // the "TODAY_INCREASED" key.
        MoneyString moneyString = MoneyStringFactory.getInstance().createMoneyString("TODAY_INCREASED");
        money_tv.setText(moneyString.getMoneyString(viewHolder.money));


        // userType must be a decimal integer string; an empty or non-numeric value throws
        // NumberFormatException here. Only the values 1, 2 and 3 set an icon.
        switch (Integer.parseInt(viewHolder.userType)) {
            case 1:
                userType_iv.setImageResource(R.drawable.geren);
                break;
            case 2:
                userType_iv.setImageResource(R.drawable.qiye);
                break;
            case 3:
                userType_iv.setImageResource(R.drawable.zhengfu);
                break;
        }
    }

    /**
     * Holds the row's data strings rather than its views, so initView looks the views up again on
     * every bind.
     */
    private class ViewHolder {
        String title;
        String industry;
        String address;
        String money;
        String id;
        String userType;
        String type;
    }


}
