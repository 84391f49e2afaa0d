/*
 * Shows a list of CommentBean objects as rows in an Android list view. getView reuses recycled row
 * views, copies the bean's strings into the row's ViewHolder, and hands off to initView, which
 * finds each child view and fills it. Which header block a row shows depends on the comment's
 * userType, and its badges depend on the authState and vipLevel string codes. Avatars load
 * asynchronously through Picasso.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.details.comment;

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
import calnelor.happytrade.com.happytrade.Util.TimeHelper;

public class CommentAdapter extends BaseAdapter {

    private Context context;
    private List<CommentBean> list;
    private LayoutInflater inflater;

    /**
     * Keeps the given list itself rather than a copy, so the adapter reads the list's current
     * contents. The context is also used for Picasso loads.
     */
    public CommentAdapter(List<CommentBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered. The holder rides on the
        // view's tag, so a reused row gets its holder back.
        if (convertView==null) {
            convertView = inflater.inflate(R.layout.activity_enterprise_service_details_coment_every_one,parent,false);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CommentBean commentBean = list.get(position);
        // The holder stores the bean's values, not view references, so initView still runs
        // findViewById on every call.
        viewHolder.userAddress = commentBean.getUserAddress();
        viewHolder.content = commentBean.getContent();
        viewHolder.createTime = commentBean.getCreateTime();
        viewHolder.posiTion = commentBean.getPosiTion();
        viewHolder.commentUsername = commentBean.getCommentUsername();
        viewHolder.authState = commentBean.getAuthState();
        viewHolder.headPhoto = commentBean.getHeadPhoto();
        viewHolder.commentAccount = commentBean.getCommentAccount();
        viewHolder.vipLevel = commentBean.getVipLevel();
        viewHolder.companyName = commentBean.getCompanyName();
        viewHolder.commentUserId = commentBean.getCommentUserId();
        viewHolder.commentId = commentBean.getCommentId();
        viewHolder.userType = commentBean.getUserType();
        initView(position,convertView,parent,viewHolder);
        return convertView;
    }

    private void initView(int position,View converView,ViewGroup parent,ViewHolder viewHolder){
        TextView createTime = (TextView)converView.findViewById(R.id.createTime);
        // The raw createTime string is passed to TimeHelper.getInterval with null as its second
        // argument, and its result is what the row shows.
        createTime.setText(TimeHelper.getInterval(viewHolder.createTime,null));
        TextView content = (TextView)converView.findViewById(R.id.content);
        content.setText(viewHolder.content);
        CircleImageView headPhoto = (CircleImageView)converView.findViewById(R.id.headPhoto);
        Picasso.with(context).load(viewHolder.headPhoto).into(headPhoto);

        ImageView authState = (ImageView)converView.findViewById(R.id.authState);
        // Only the code "2" shows the verified badge. Any other value hides it, which also clears
        // a badge left on a recycled row.
        if (viewHolder.authState.equals("2")) {//已认证
            authState.setVisibility(View.VISIBLE);
            authState.setImageResource(R.drawable.xqrenzheng);
        }else{//未认证
            authState.setVisibility(View.GONE);
        }

        String userType = viewHolder.userType;//用户类型
        RelativeLayout rl_type_1 = (RelativeLayout)converView.findViewById(R.id.rl_type_1);
        RelativeLayout rl_type_2 = (RelativeLayout)converView.findViewById(R.id.rl_type_2);
        TextView userAddress_or_companyName = (TextView)converView.findViewById(R.id.userAddress_or_companyName);
        // Each branch sets both blocks' visibility, since a recycled row may still show the block
        // of the comment it last held. Type "1" shows name, position, VIP icon and company name;
        // type "2" shows name, VIP icon and the user's address.
        if (userType.equals("1")) {
            rl_type_1.setVisibility(View.VISIBLE);
            rl_type_2.setVisibility(View.GONE);
            TextView username = (TextView)converView.findViewById(R.id.username);
            username.setText(viewHolder.commentUsername);
            TextView posiTionName = (TextView)converView.findViewById(R.id.posiTionName);
            posiTionName.setText(viewHolder.posiTion);
            ImageView vipLevel = (ImageView)converView.findViewById(R.id.vipLevel);
            String level = viewHolder.vipLevel;//1 vip会员 0非会员
            // Level "1" and level "0" each pick one of two icons, and other values set no image.
            if (level.equals("1")) {
                vipLevel.setImageResource(R.drawable.huiyuanv);
            }else if (level.equals("0")){
                vipLevel.setImageResource(R.drawable.v);
            }
            userAddress_or_companyName.setText(viewHolder.companyName);

        }else if (userType.equals("2")){
            rl_type_1.setVisibility(View.GONE);
            rl_type_2.setVisibility(View.VISIBLE);
            TextView username = (TextView)converView.findViewById(R.id.username_type_2);
            username.setText(viewHolder.commentUsername);
            ImageView vipLevel = (ImageView)converView.findViewById(R.id.vipLevel_type_2);
            String level = viewHolder.vipLevel;//1 vip会员 0非会员
            if (level.equals("1")) {
                vipLevel.setImageResource(R.drawable.huiyuanv);
            }else if (level.equals("0")){
                vipLevel.setImageResource(R.drawable.v);
            }
            userAddress_or_companyName.setText(viewHolder.userAddress);
        }else {
            rl_type_1.setVisibility(View.GONE);
            rl_type_2.setVisibility(View.GONE);
            userAddress_or_companyName.setText("");
        }
    }

    /**
     * Holds one row's copy of the comment fields, attached to the row view through its tag.
     */
    class ViewHolder {

        private String userAddress;
        private String content;
        private String createTime;
        private String posiTion;
        private String commentUsername;
        private String authState;
        private String headPhoto;
        private String commentAccount;
        private String vipLevel;
        private String companyName;
        private String commentUserId;
        private String commentId;
        private String userType;
    }
}
