/*
 * Binds EnterpriseServiceListBean objects to rows of the service list. getView inflates a row only
 * when no recycled view is offered and copies the bean's fields into a ViewHolder kept in the
 * row's tag. initView then finds each child view and fills it from that holder. The list is held
 * by reference, so the rows change only when the activity edits that list and calls
 * notifyDataSetChanged.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import calnelor.happytrade.com.happytrade.MyDefinedView.CircleImageView;
import calnelor.happytrade.com.happytrade.R;

class EnterpriseServiceListAdapter extends BaseAdapter {
    private List<EnterpriseServiceListBean> list;
    private Context context;
    private LayoutInflater inflater;
    public EnterpriseServiceListAdapter(List<EnterpriseServiceListBean> list,Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView asks getView for no position.
        return (list==null)?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so the id passed to item clicks is the row index, not the
        // service id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder stores the row's data, not its child views, so initView still calls
        // findViewById for every child on each bind.
        ViewHolder viewHolder=null;
        if(convertView==null){
            convertView = inflater.inflate(R.layout.activity_enterprise_service_list_every_one,parent,false);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
        }
        else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every holder field is overwritten on each bind, so a recycled holder carries nothing
        // over from the row it showed before.
        EnterpriseServiceListBean everyOne = list.get(position);
        viewHolder.companyName = everyOne.getCompanyName();
        viewHolder.posiTionName = everyOne.getPosiTionName();
        viewHolder.logo = everyOne.getLogo();
        viewHolder.phone = everyOne.getPhone();
        viewHolder.headPhoto = everyOne.getHeadPhoto();
        viewHolder.lable = everyOne.getLable();
        viewHolder.vipLevel = everyOne.getVipLevel();
        viewHolder.type = everyOne.getType();
        viewHolder.investment = everyOne.getInvestment();
        viewHolder.userType = everyOne.getUserType();
        viewHolder.userAddress = everyOne.getUserAddress();
        viewHolder.createtime = everyOne.getCreatetime();
        viewHolder.categoryName = everyOne.getCategoryName();
        viewHolder.title = everyOne.getTitle();
        viewHolder.username = everyOne.getUsername();
        viewHolder.authState = everyOne.getAuthState();
        viewHolder.serviceId = everyOne.getServiceId();
        viewHolder.address = everyOne.getAddress();
        viewHolder.userId = everyOne.getUserId();
        viewHolder.account = everyOne.getAccount();

        initView(position,convertView,parent,viewHolder);
        return convertView;
    }

    private void initView(int position, View convertView, ViewGroup parent,ViewHolder viewHolder) {
        TextView title = convertView.findViewById(R.id.title);
        title.setText(viewHolder.title);

        CircleImageView headPhoto = convertView.findViewById(R.id.headPhoto);
        // Picasso loads the avatar URL in the background and sets it on the CircleImageView when
        // it arrives.
        Picasso.with(context).load(viewHolder.headPhoto).into(headPhoto);

        // The badge is hidden for every value except "2", so a recycled row that once showed it
        // does not keep it. Beans built by the resolver get their strings from optString, so a
        // missing key arrives as an empty string rather than null.
        ImageView authState = convertView.findViewById(R.id.authState);
        if(viewHolder.authState.equals("2")){//星钻认证
            authState.setVisibility(View.VISIBLE);
            authState.setImageResource(R.drawable.xqrenzheng);
        }else {
            authState.setVisibility(View.GONE);
        }

        String userType = viewHolder.userType;//1个人 2公司
        final RelativeLayout rl_type_1 = convertView.findViewById(R.id.rl_type_1);
        final RelativeLayout rl_type_2 = convertView.findViewById(R.id.rl_type_2);
        TextView userAddress_or_companyName = convertView.findViewById(R.id.userAddress_or_companyName);
        // userType "1" is a person and "2" is a company. Any other value hides both layouts, so a
        // reused row does not keep its previous content.
        if(userType.equals("1")){//个人
            // 复用的item可能之前显示的是公司布局
            rl_type_1.setVisibility(View.VISIBLE);
            rl_type_2.setVisibility(View.GONE);
            TextView username = convertView.findViewById(R.id.username);
            username.setText(viewHolder.username);
            TextView posiTionName = convertView.findViewById(R.id.posiTionName);
            posiTionName.setText(viewHolder.posiTionName);
            ImageView vipLevel = convertView.findViewById(R.id.vipLevel);
            String vipLevelStr = viewHolder.vipLevel;//0普通会员  1钻石会员
            // Only "1" and "0" select an icon here; the same mapping is repeated in the company
            // branch.
            if(vipLevelStr.equals("1")){
                vipLevel.setImageResource(R.drawable.huiyuanv);
            }else if(vipLevelStr.equals("0")){
                vipLevel.setImageResource(R.drawable.v);
            }
            // In the person layout the shared text view shows companyName, while in the company
            // layout it shows address.
            userAddress_or_companyName.setText(viewHolder.companyName);
        }else if(userType.equals("2")){//公司
            rl_type_1.setVisibility(View.GONE);
            rl_type_2.setVisibility(View.VISIBLE);
            TextView username = convertView.findViewById(R.id.username_type_2);
            username.setText(viewHolder.username);
            ImageView vipLevel = convertView.findViewById(R.id.vipLevel_type_2);
            String vipLevelStr = viewHolder.vipLevel;//0普通会员  1钻石会员
            if(vipLevelStr.equals("1")){
                vipLevel.setImageResource(R.drawable.huiyuanv);
            }else if(vipLevelStr.equals("0")){
                vipLevel.setImageResource(R.drawable.v);
            }
            userAddress_or_companyName.setText(viewHolder.address);

        }else {
            rl_type_1.setVisibility(View.GONE);
            rl_type_2.setVisibility(View.GONE);
            userAddress_or_companyName.setText("");
        }

    }

    /**
     * Holds a plain copy of one bean, kept in the row's tag. initView reads title, headPhoto,
     * authState, userType, username, posiTionName, vipLevel, companyName and address from it.
     */
    class ViewHolder{
        private String posiTionName;
        private String companyName;
        private String logo;
        private String phone;
        private String headPhoto;
        private String lable;
        private String vipLevel;
        private String type;
        private String investment;
        private String userType;//1个人，2公司
        private String userAddress;
        private String createtime;
        private String categoryName;
        private String title;
        private String username;
        private String authState;//2星钻认证
        private int serviceId;
        private String address;
        private String userId;
        private String account;

    }

}
