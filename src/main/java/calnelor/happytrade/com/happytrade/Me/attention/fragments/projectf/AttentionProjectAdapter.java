/*
 * Binds attention project beans to rows of a list view and opens the project details screen when a
 * row is tapped. getView reuses row views through a holder stored as the view tag and copies every
 * field of the bean at that position into the holder. initView then writes the title, industry,
 * address, formatted investment and a type icon into the row. The click listener reads the project
 * id back from the holder in the tag, so it follows whichever bean was bound to the row last. The
 * list is held by reference, so its owner can change it and call notifyDataSetChanged.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments.projectf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.ProjectDetailsActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.Factory.money.MoneyString;
import calnelor.happytrade.com.happytrade.Util.Factory.money.MoneyStringFactory;

public class AttentionProjectAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<AttentionProjectBean> list;

    public AttentionProjectAdapter(Context context,List<AttentionProjectBean> list) {

        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows rather than failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // A new row is inflated only when there is no recycled view; otherwise the holder saved in
        // its tag is reused and overwritten below.
        if(convertView == null){

            convertView = inflater.inflate(
                    R.layout.fragment_home_page_today_increased_every_one,parent,false);

            viewHolder = new ViewHolder();
            // Storing the holder as the tag is what lets the click listener in initView find the
            // projectId bound to this row.
            convertView.setTag(viewHolder);
        }else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        AttentionProjectBean bean = list.get(position);

        viewHolder.logo = bean.getLogo();
        viewHolder.headPhoto = bean.getHeadPhoto();
        viewHolder.lable = bean.getLable();
        viewHolder.vipLevel = bean.getVipLevel();
        viewHolder.projectId = bean.getProjectId();
        viewHolder.type = bean.getType();
        viewHolder.investment = bean.getInvestment();
        viewHolder.photos = bean.getPhotos();
        viewHolder.createtime = bean.getCreatetime();
        viewHolder.title = bean.getTitle();
        viewHolder.username = bean.getUsername();
        viewHolder.address = bean.getAddress();
        viewHolder.userId = bean.getUserId();
        viewHolder.account = bean.getAccount();
        viewHolder.industry = bean.getIndustry();

        initView(position,convertView,viewHolder);

        return convertView;
    }

    private void initView(int position,View itemView,ViewHolder viewHolder){
        // Views are looked up on each bind; the holder keeps only bean values, not view
        // references.
        TextView title_tv = (TextView) itemView.findViewById(R.id.title_tv);
        TextView industry_tv = (TextView) itemView.findViewById(R.id.industry_tv);
        TextView address_tv = (TextView) itemView.findViewById(R.id.address_tv);
        TextView money_tv = (TextView) itemView.findViewById(R.id.money_tv);

        ImageView userType_iv = (ImageView) itemView.findViewById(R.id.userType_iv);

        //赋值给组件
        title_tv.setText(viewHolder.title);
        industry_tv.setText(viewHolder.industry);
        address_tv.setText(viewHolder.address);
        // The investment is shown as formatted by the money string the factory returns for the
        // "TODAY_INCREASED" key.
        MoneyString moneyString = MoneyStringFactory.getInstance().createMoneyString("TODAY_INCREASED");
        money_tv.setText(moneyString.getMoneyString(viewHolder.investment));

        // Each of the three known type strings picks its own icon; any other value leaves the
        // image view as it was.
        switch (viewHolder.type){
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


        // A fresh listener is set on every bind, replacing the one from the row's previous use.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The int id becomes a string by concatenation with "", so 42 becomes "42".
                startProjectDetails(inflater.getContext(),
                        ""+((ViewHolder)v.getTag()).projectId);
            }
        });
    }

    //启动项目详情界面
    private void startProjectDetails(Context context,String projectid){

        Intent intent = new Intent (context,
                ProjectDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The details activity receives the id as a string extra under "PROJECT_ID".
        bundle.putString("PROJECT_ID",projectid);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Per-row copy of one bean's fields; only title, industry, address, investment, type and
     * projectId are read back.
     */
    class ViewHolder{

            private String logo;
            private String headPhoto;
            private String lable;
            private String vipLevel;
            private int projectId;
            private String type;
            private String investment;
            private String photos;
            private String createtime;
            private String title;
            private String username;
            private String address;
            private String userId;
            private String account;
            private String industry;
    }
}
