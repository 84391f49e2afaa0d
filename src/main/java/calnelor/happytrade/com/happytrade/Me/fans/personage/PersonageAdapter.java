/*
 * Turns a list of PersonageBean objects into row views for a ListView. getView reuses a recycled
 * row when one is passed in and otherwise inflates a new one. It then copies every field of the
 * bean at that position into the ViewHolder stored as the row's tag. initView reads the holder
 * back to fill in the avatar, name, position, company text and authentication icon. The list is
 * held by reference, so the owner changes it in place and then calls notifyDataSetChanged for rows
 * to redraw.
 */
package calnelor.happytrade.com.happytrade.Me.fans.personage;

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

class PersonageAdapter extends BaseAdapter {
    /**
     * The exact list passed to the constructor, with no copy made, so rows the owner appends show
     * up after a data-set notification.
     */
    private List<PersonageBean> list;
    /**
     * Built from the constructor's context; initView also borrows its context to give Picasso a
     * context.
     */
    private LayoutInflater inflater;

    public PersonageAdapter(List<PersonageBean> list, Context context) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing on size().
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names the same person only while the list order
        // stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no recycled view, a new row is inflated with attachToRoot false, because the
        // ListView attaches rows itself, and a fresh holder is tagged onto it; a recycled row
        // hands back the holder it already carries.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.personage_every_one_view, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is overwritten on each call, recycled rows included, so a reused holder
        // never keeps values from the person it showed before.
        PersonageBean personageBean = list.get(position);
        holder.setAuthState(personageBean.getAuthState());
        holder.setAddress(personageBean.getAddress());
        holder.setCompanyAccount(personageBean.getCompanyAccount());
        holder.setUserId(personageBean.getUserId());
        holder.setCompanyName(personageBean.getCompanyName());
        holder.setHeadPhoto(personageBean.getHeadPhoto());
        holder.setGoveAccount(personageBean.getGoveAccount());
        holder.setUserName(personageBean.getUserName());
        holder.setAccount(personageBean.getAccount());
        holder.setVipLevel(personageBean.getVipLevel());
        holder.setCompanyUserName(personageBean.getCompanyUserName());
        holder.setGoveUserName(personageBean.getGoveUserName());
        holder.setPositionName(personageBean.getPositionName());

        // Views are looked up by id here on every call rather than cached in the holder; the
        // holder carries data only.
        initView(position, convertView, parent, holder);

        return convertView;
    }

    private void initView(int postion, View convertView, ViewGroup parent, ViewHolder holder) {
        CircleImageView headView = (CircleImageView) convertView.findViewById(R.id.header_person);
        // Picasso fetches the headPhoto address asynchronously and places the image into the
        // circular avatar view.
        Picasso.with(inflater.getContext()).load(holder.getHeadPhoto()).into(headView);
        TextView userNameTv = (TextView) convertView.findViewById(R.id.userName);
        TextView positionNameTv = (TextView) convertView.findViewById(R.id.position);
        TextView companyNameTv = (TextView) convertView.findViewById(R.id.company_name);
        userNameTv.setText(holder.getUserName());
        positionNameTv.setText(holder.getPositionName());
        companyNameTv.setText(holder.getCompanyName());
        ImageView authView = (ImageView) convertView.findViewById(R.id.authentication);
        // An authState of exactly "2" shows the yirenzheng drawable as background; any other value
        // shows R.drawable.v.
        if (holder.getAuthState().equals("2")) {
            authView.setBackgroundResource(R.drawable.yirenzheng);
        }else {
            authView.setBackgroundResource(R.drawable.v);
        }
    }


    /**
     * A per-row copy of all thirteen bean fields, kept as the row view's tag; initView reads back
     * only authState, headPhoto, userName, positionName and companyName.
     */
    class ViewHolder {
        private String authState;
        private String address;
        private String companyAccount;
        private int userId;
        private String companyUserName;
        private String headPhoto;
        private String goveAccount;
        private String userName;
        private String account;
        private String vipLevel;
        private String companyName;
        private String goveUserName;
        private String positionName;

        public String getAuthState() {
            return authState;
        }

        public void setAuthState(String authState) {
            this.authState = authState;
        }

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

        public String getGoveAccount() {
            return goveAccount;
        }

        public void setGoveAccount(String goveAccount) {
            this.goveAccount = goveAccount;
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

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getGoveUserName() {
            return goveUserName;
        }

        public void setGoveUserName(String goveUserName) {
            this.goveUserName = goveUserName;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }
    }
}
