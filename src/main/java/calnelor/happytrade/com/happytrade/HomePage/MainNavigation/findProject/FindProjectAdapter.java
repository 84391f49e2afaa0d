/*
 * Binds a list of FindProjectBean records to fixed-height list rows for a project listing. getView
 * reuses a recycled row when the list hands one back, keeping a ViewHolder in the row's tag. It
 * copies the bean's fields into that holder and passes it to initView. initView looks up the row's
 * views, fills the title, industry and address text, formats the investment through the
 * money-string factory and picks a user-type icon. Every row is then forced to the height computed
 * once in childHeight.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject;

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

public class FindProjectAdapter extends BaseAdapter{
    private static final String LOG_TAG = FindProjectAdapter.class.getName();
    /**
     * Row height in dp; childHeight converts it to pixels for the current density when the adapter
     * is created, reading MainActivity.context at that moment.
     */
    public static final int CHILD_HEIGHT=98;
    public int childHeight=DensityUtil.dip2px(MainActivity.context, CHILD_HEIGHT);
    private List<FindProjectBean> lists;
    private LayoutInflater inflater;
    public FindProjectAdapter(List<FindProjectBean> lists)
    {
        this.lists=lists;
        inflater=LayoutInflater.from(MainActivity.context);
    }
    @Override
    public int getCount() {
        // A null list is reported as zero rows instead of throwing, so the list simply shows
        // empty.
        return lists==null?0:lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if(convertView==null)
        {
            convertView=inflater.inflate(R.layout.fragment_home_page_today_increased_every_one, parent, false);
            viewHolder=new ViewHolder();
            // The holder rides on the row itself, so a recycled row hands the same holder back
            // through getTag instead of a new one being built.
            convertView.setTag(viewHolder);

        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        FindProjectBean bean=lists.get(position);
        viewHolder.type=bean.getType();
        viewHolder.title=bean.getTitle();
        viewHolder.industry=bean.getIndustry();
        viewHolder.address=bean.getAddress();
        viewHolder.investment=bean.getInvestment();
        viewHolder.projectId=bean.getProjectId();
        viewHolder.userId = bean.getUserId();
        // money and investment both hold the bean's investment value; initView formats only the
        // investment field.
        viewHolder.money = bean.getInvestment();

        initView(position, convertView, viewHolder);
        // Fresh layout params on every bind pin each row, new or recycled, to childHeight pixels
        // while matching the parent's width.
        AbsListView.LayoutParams layoutParams =new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, childHeight);
        convertView.setLayoutParams(layoutParams);


        return convertView;
    }
    private void initView(final int position,View view,ViewHolder viewHolder)
    {
        TextView title_tv=(TextView)view.findViewById(R.id.title_tv);
        TextView industry_tv=(TextView)view.findViewById(R.id.industry_tv);
        TextView address_tv=(TextView)view.findViewById(R.id.address_tv);
        TextView money_tv=(TextView)view.findViewById(R.id.money_tv);
        ImageView userType_iv=(ImageView)view.findViewById(R.id.userType_iv);

        title_tv.setText(viewHolder.title);
        industry_tv.setText(viewHolder.industry);
        address_tv.setText(viewHolder.address);
        //金额处理的方式
        MoneyString moneyString=MoneyStringFactory.getInstance().createMoneyString("TODAY_INCREASED");
        money_tv.setText(moneyString.getMoneyString(viewHolder.investment));

        // Only the three type labels below set an icon; any other value leaves the image view as
        // it already was.
        switch (viewHolder.type)
        {
            case "政府":
                userType_iv.setImageResource(R.drawable.zhengfu);
                break;
            case "个人":
                userType_iv.setImageResource(R.drawable.geren);
                break;
            case "企业":
                userType_iv.setImageResource(R.drawable.qiye);
                break;
        }

    }
    /**
     * Holds one row's copied bean values; it is kept in the row tag, but initView still finds the
     * views by id on every bind.
     */
    public class ViewHolder
    {
        public String type;
        public String title;
        public String industry;
        public String address;
        public String investment;
        public String projectId;
        public int userId;
        public String money;
    }
}
