/*
 * Binds a list of AttentionIndustryBean rows to a ListView, one row per bean, and opens
 * EnterpriseActivity for a tapped row. For each position, getView reuses or inflates a row, copies
 * the bean's fields into the ViewHolder kept as that row's tag, and initView then looks up the
 * row's widgets and fills them from the holder. The click handler reads the user id back from the
 * tag, so the holder must be refreshed on every bind, which getView does before returning. The
 * list is held by reference, so the caller's later changes show once notifyDataSetChanged is
 * called.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments.industryf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.enterprise.EnterpriseActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.CircleImageView;
import calnelor.happytrade.com.happytrade.R;

public class AttentionIndustryAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<AttentionIndustryBean> list;
    private Context context;

    public AttentionIndustryAdapter(Context context, List<AttentionIndustryBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView index the list directly, and ListView
        // only asks them for positions below this count.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the slot, not the bean, when rows are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder as the tag, so only a freshly inflated row
        // gets a new one; either way the holder is overwritten with the current bean below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_project_details_person_content, parent, false);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every field except account is copied; initView reads headPhoto, userName,
        // companyUserName and authState, and the click handler reads userId.
        AttentionIndustryBean bean = list.get(position);
        viewHolder.setUserAddress(bean.getUserAddress());
        viewHolder.setAuthState(bean.getAuthState());
        viewHolder.setCompanyAccount(bean.getCompanyAccount());
        viewHolder.setUserId(bean.getUserId());
        viewHolder.setCompanyUserName(bean.getCompanyUserName());
        viewHolder.setHeadPhoto(bean.getHeadPhoto());
        viewHolder.setUserName(bean.getUserName());
        initView(position, convertView, parent, viewHolder);

        //item啊添加点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, EnterpriseActivity.class);
                Bundle bundle=new Bundle();
                // EnterpriseActivity gets user type "2" and the user id as a decimal string; the
                // receiving screen reads these extras by key, so the key spellings as shown must
                // be kept.
                bundle.putString("INTENT_USER_TYPE","2");
                ViewHolder viewHolder = (ViewHolder) v.getTag();
                bundle.putString("INTEN_USER_ID",""+viewHolder.getUserId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        return convertView;
    }


    /**
     * Looks each widget up by id on every call instead of caching it in the holder, fills the
     * avatar, name and company name, and hides the position text, side image and divider of the
     * shared row layout.
     */
    private void initView(int position, View convertView, ViewGroup parent, ViewHolder viewHolder) {
        CircleImageView iv = (CircleImageView) convertView.findViewById(R.id.header_person);
        // Picasso fetches headPhoto asynchronously and places the image into the circle view when
        // it arrives.
        Picasso.with(context).load(viewHolder.headPhoto).into(iv);
        TextView tv1 = (TextView) convertView.findViewById(R.id.userName);
        tv1.setText(viewHolder.userName);
        TextView tv2 = (TextView) convertView.findViewById(R.id.position);
        tv2.setVisibility(View.GONE);
        ImageView intoImg = (ImageView) convertView.findViewById(R.id.other_img);
        intoImg.setVisibility(View.GONE);
        View divider_project = convertView.findViewById(R.id.divider_project);
        divider_project.setVisibility(View.GONE);
        TextView tv3 = (TextView) convertView.findViewById(R.id.company_name);
        tv3.setText(viewHolder.getCompanyUserName());

        String authstate=viewHolder.getAuthState();
        ImageView authentication= (ImageView) convertView.findViewById(R.id.authentication);
        // Only an authState of exactly "2" shows the verified badge; every other value, including
        // the "" a missing field parses to, shows the other drawable.
        if(authstate.equals("2")){ //认证则显示已认证图标否则显示未认证
            authentication.setBackgroundResource(R.drawable.yirenzheng);
        }else{
            authentication.setBackgroundResource(R.drawable.v);
        }

    }


    /**
     * 每一个的封装
     */
    public class ViewHolder {
        /**
         * The holder stores a copy of the row's data rather than its views; its fields mirror
         * AttentionIndustryBean one for one.
         */
        private String userAddress;

        private String authState;

        private String companyAccount;

        private int userId;

        private String companyUserName;

        private String headPhoto;

        private String userName;

        private String account;

        public ViewHolder(String userAddress, String authState, String companyAccount, int userId, String companyUserName, String headPhoto, String userName, String account) {
            this.userAddress = userAddress;
            this.authState = authState;
            this.companyAccount = companyAccount;
            this.userId = userId;
            this.companyUserName = companyUserName;
            this.headPhoto = headPhoto;
            this.userName = userName;
            this.account = account;
        }

        public ViewHolder() {
        }

        public String getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        public String getAuthState() {
            return authState;
        }

        public void setAuthState(String authState) {
            this.authState = authState;
        }

        public String getCompanyAccount() {
            return companyAccount;
        }

        public void setCompanyAccount(String companyAccount) {
            this.companyAccount = companyAccount;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getCompanyUserName() {
            return companyUserName;
        }

        public void setCompanyUserName(String companyUserName) {
            this.companyUserName = companyUserName;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
