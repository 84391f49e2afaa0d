/*
 * Feeds the followed-persons ListView from a list that the fragment shares by reference and
 * refreshes with notifyDataSetChanged. getView copies each bean's fields into a ViewHolder kept as
 * the row view's tag, then initView reads that holder to fill in the avatar, name, position,
 * company and authentication badge. The holder stores data, not widget references, so every bind
 * looks the widgets up again. A click on a row reads the holder back from the tag and opens
 * PersongeActivity for that user's id.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments.personf;

import android.app.Activity;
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

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.personge.PersongeActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.CircleImageView;
import calnelor.happytrade.com.happytrade.R;

class AttentionPersonageAdapter extends BaseAdapter {
    private List<AttentionPersonageBean> list;
    private Context context;
    private LayoutInflater inflater;
    private Activity activity;

    /**
     * The list is stored as given, so clear and addAll calls the fragment makes on that same list
     * show here after notifyDataSetChanged.
     */
    public AttentionPersonageAdapter(List<AttentionPersonageBean> list, Context context, Activity activity) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the bean at that position; an index outside the list throws from list.get.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids shift whenever the list is cleared and
        // refilled.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only a new row inflates the layout and gets a fresh holder as its tag; a recycled row
        // reuses the holder already attached to it.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_project_details_person_content,viewGroup,false);
            viewHolder = new ViewHolder();
            view.setTag(viewHolder);
        }else viewHolder = (ViewHolder) view.getTag();
        //setView
        AttentionPersonageBean bean = list.get(i);
        // Every holder field is overwritten on each bind, so a recycled row never keeps values
        // from the person it showed before.
        viewHolder.setAuthState(bean.getAuthState());
        viewHolder.setAddress(bean.getAddress());
        viewHolder.setCompanyAccount(bean.getCompanyAccount());
        viewHolder.setUserId(bean.getUserId());
        viewHolder.setCompanyUserName(bean.getCompanyUserName());
        viewHolder.setHeadPhoto(bean.getHeadPhoto());
        viewHolder.setGoveAccount(bean.getGoveAccount());
        viewHolder.setUserName(bean.getUserName());
        viewHolder.setAccount(bean.getAccount());
        viewHolder.setCompanyName(bean.getCompanyName());
        viewHolder.setGoveUserName(bean.getGoveUserName());
        viewHolder.setPositionName(bean.getPositionName());
        //initView
        initView(i,view,viewGroup,viewHolder);
        //设置item的点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler reads the holder from the clicked view's tag, so the id it sends is
                // whatever the row holds at click time.
                Intent intent = new Intent(context,PersongeActivity.class);
                Bundle bundle = new Bundle();
                // Every row in this list sends user type "1".
                bundle.putString("INTENT_USER_TYPE","1");
                //得到holderView类
                ViewHolder tag = (ViewHolder) view.getTag();
                // The int id is sent as text: userId 42 becomes the extra "42" under
                // INTEN_USER_ID.
                bundle.putString("INTEN_USER_ID",tag.getUserId()+"");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Binds holder values to the row's widgets. It must run after getView has set the holder
     * fields, because it reads only the holder and never the bean.
     */
    private void initView(int p,View v, ViewGroup parent, ViewHolder viewHolder){
        //头像
        CircleImageView header_person = (CircleImageView) v.findViewById(R.id.header_person);
        // Picasso loads headPhoto into the circular avatar asynchronously, so the image may arrive
        // after getView returns.
        Picasso.with(context).load(viewHolder.headPhoto).into(header_person);
        //userName
        TextView userName = (TextView) v.findViewById(R.id.userName);
        userName.setText(viewHolder.userName);
        //职位
        TextView position = (TextView) v.findViewById(R.id.position);
        position.setText(viewHolder.getPositionName());
        //公司名称
        TextView company_name = (TextView) v.findViewById(R.id.company_name);
        company_name.setText(viewHolder.getCompanyName());
        //认证状态，"2"为已认证
        String authstate = viewHolder.getAuthState();
        ImageView other_img = (ImageView) v.findViewById(R.id.other_img);
        // Hidden on every bind, so a recycled row never shows it either.
        other_img.setVisibility(View.GONE);
        ImageView authentication = (ImageView) v.findViewById(R.id.authentication);
        // An authState of "2" picks the yirenzheng badge and any other value picks the v badge.
        // authState must be non-null here, which holds for beans built by APResolveJson.
        if (authstate.equals("2"))authentication.setBackgroundResource(R.drawable.yirenzheng);
        else authentication.setBackgroundResource(R.drawable.v);
    }

    /**
     * Carries a copy of one bean's fields rather than widget references; as a non-static inner
     * class, each instance belongs to an adapter.
     */
    public class ViewHolder {
        private String authState;//认证状态
        private String address;//地址
        private String companyAccount;//公司账号
        private int userId;//用户ID
        private String companyUserName;
        private String headPhoto;//头像
        private String goveAccount;//政企号
        private String userName;//用户名
        private String account;//账号
        private String companyName;//公司名称
        private String goveUserName;//政企名称
        private String positionName;//职位名称

        /**
         * getView uses this empty constructor and then fills every field through the setters.
         */
        public ViewHolder() {
        }

        public ViewHolder(String authState, String address, String companyAccount,
                          int userId, String companyUserName, String headPhoto,
                          String goveAccount, String userName, String account,
                          String companyName, String goveUserName, String positionName) {
            this.authState = authState;
            this.address = address;
            this.companyAccount = companyAccount;
            this.userId = userId;
            this.companyUserName = companyUserName;
            this.headPhoto = headPhoto;
            this.goveAccount = goveAccount;
            this.userName = userName;
            this.account = account;
            this.companyName = companyName;
            this.goveUserName = goveUserName;
            this.positionName = positionName;
        }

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
