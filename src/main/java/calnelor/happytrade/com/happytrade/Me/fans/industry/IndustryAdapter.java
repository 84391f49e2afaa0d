/*
 * Shows the industry accounts from the fragment's list as rows built from one layout. Each row is
 * filled in two steps. getView copies the row's bean into a holder that is stored as the view's
 * tag. initView then reads that holder to set the avatar, name, address and authentication icon.
 * The list is shared by reference with the fragment, which clears and appends to it and then calls
 * notifyDataSetChanged, so each getView call reads the current contents.
 */
package calnelor.happytrade.com.happytrade.Me.fans.industry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import calnelor.happytrade.com.happytrade.MyDefinedView.CircleImageView;
import calnelor.happytrade.com.happytrade.R;

class IndustryAdapter extends BaseAdapter {

    /**
     * Same list object the fragment mutates; it may be null, in which case the adapter reports no
     * rows.
     */
    private List<IndustryBean> list;
    private LayoutInflater inflater;

    public IndustryAdapter(List<IndustryBean> list, Context context){
        this.list = list;
        // Only the inflater is kept; its context is reused later for Picasso image loading.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id changes whenever the list is cleared or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder ;

        // A holder is created only for a freshly inflated row; a recycled row reuses its tagged
        // holder, and all nine fields are overwritten below so no stale data from the previous row
        // survives.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.industry_every_one_view,parent,false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // position comes from the list view and must be below getCount, otherwise List.get throws.
        IndustryBean bean = list.get(position);

        holder.setAddress(bean.getAddress());
        holder.setCompanyAccount(bean.getCompanyAccount());
        holder.setUserId(bean.getUserId());
        holder.setCompanyUserName(bean.getCompanyUserName());
        holder.setHeadPhoto(bean.getHeadPhoto());
        holder.setUserName(bean.getUserName());
        holder.setAccount(bean.getAccount());
        holder.setVipLevel(bean.getVipLevel());
        holder.setAuthState(bean.getAuthState());

        initView(position, convertView, parent, holder);

        return convertView;
    }

    private void initView(int position, View convertView, ViewGroup parent, ViewHolder holder) {

        // The holder keeps data rather than views, so the row's views are looked up again on every
        // bind.
        CircleImageView header_person = (CircleImageView) convertView.findViewById(R.id.header_person);
        // Picasso fetches the head photo asynchronously and puts it into the avatar when it
        // arrives; the photo value is used directly as the load path.
        Picasso.with(inflater.getContext()).load(holder.getHeadPhoto()).into(header_person);

        TextView company_name = (TextView) convertView.findViewById(R.id.company_name);
        TextView address = (TextView) convertView.findViewById(R.id.address);
        // The company name view is filled from userName, not from companyUserName.
        company_name.setText(holder.getUserName());
        address.setText(holder.getAddress());

        ImageView authentication = (ImageView) convertView.findViewById(R.id.authentication);
        // The int state is turned into text for the comparison: authState 2 gives "2" and shows
        // the certified badge, while any other value, including the 0 the parser gives when the
        // field is missing, shows the other drawable.
        String s = holder.getAuthState() + "";
        if(s.equals("2")){
            //已认证
            authentication.setBackgroundResource(R.drawable.yirenzheng);
        }else{
            //未认证
            authentication.setBackgroundResource(R.drawable.v);
        }
    }

    /**
     * Holds a per-row copy of the bean's fields and is attached to the row view as its tag.
     */
    class ViewHolder{

        private String address ;
        private String companyAccount ;
        private int userId ;
        private String companyUserName ;
        private String headPhoto;
        private String userName ;
        private String account ;
        private String vipLevel ;
        private int authState;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public String getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        public int getAuthState() {
            return authState;
        }

        public void setAuthState(int authState) {
            this.authState = authState;
        }
    }
}
