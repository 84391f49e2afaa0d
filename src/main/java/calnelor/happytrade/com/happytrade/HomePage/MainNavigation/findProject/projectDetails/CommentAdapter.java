/*
 * Binds a list of CommentBean records to the rows of a list widget. getView inflates a row or
 * reuses a recycled one, copies the bean's strings into the ViewHolder kept as the row's tag, then
 * picks a layout mode from the numeric user type and hands off to initView. initView fills the
 * avatar, name, relative time and text, then shows either the person's company and position or,
 * for the other types, the address with the position hidden. The list is kept by reference, so the
 * caller owns it.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.List;

import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.TimeHelper;

public class CommentAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<CommentBean> lists;
    /**
     * The inflater comes from the context given here, and initView later reuses its context for
     * Picasso, so no separate Context field is kept.
     */
    public CommentAdapter(Context context,List<CommentBean> lists){
        this.lists=lists;
        inflater=LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // A null list shows as zero rows instead of failing.
        return lists==null?0:lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, not the comment's own commentId2.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A holder is created only when a new row is inflated and is stored as the row's tag, so a
        // recycled row brings its old holder; every field is overwritten below for the current
        // position.
        if (convertView==null){
            convertView=inflater.inflate(R.layout.activity_project_details_comment_every_one,parent,false);
            holder=new ViewHolder();
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        CommentBean mBean=(CommentBean) lists.get(position);
        holder.userAddress2=mBean.getUserAddress2();
        holder.content2=mBean.getContent2();
        holder.createTime2=mBean.getCreateTime2();
        holder.posiTion2=mBean.getPosiTion2();
        holder.commentUsername2=mBean.getCommentUsername2();
        holder.authState2=mBean.getAuthState2();
        holder.headPhoto2=mBean.getHeadPhoto2();
        holder.commentAccount2=mBean.getCommentAccount2();
        holder.companyName2=mBean.getCompanyName2();
        holder.commentUserId2=mBean.getCommentUserId2();
        holder.commentId2=mBean.getCommentId2();
        holder.userType2=mBean.getUserType2();

        // The type string is parsed as an int: "1" takes the person layout (isPerson true), while
        // "2" and "3" both take the company layout (isPerson false).
        switch (Integer.parseInt(holder.userType2)){
            case 1:  //个人
                initView(position,convertView,parent,holder,true);
                break;
            case 2:  //企业
                initView(position,convertView,parent,holder,false);
                break;
            case 3:
                initView(position,convertView,parent,holder,false);
                break;
        }

        return convertView;
    }

    //每个item的内容
    public class ViewHolder{
        /**
         * The holder keeps copies of the bean's strings, not view references, so initView still
         * looks each view up with findViewById on every call.
         */
        public String userAddress2;
        public String content2;
        public String createTime2;
        public String posiTion2;
        public String commentUsername2;
        public String authState2;
        public String headPhoto2;
        public String commentAccount2;
        public String companyName2;
        public String commentUserId2;
        public String commentId2;
        public String userType2;
    }

    /**
     * Fills one row from the holder's strings; visibility is set in both branches because a
     * recycled row may still carry the state left by a different kind of comment.
     */
    private void initView(int position,View convertView, final ViewGroup parent,final ViewHolder holder, boolean isPerson){
        ImageView img = (ImageView)convertView.findViewById(R.id.img);
        // Picasso loads the avatar URL in the background and sets it on the ImageView when ready.
        Picasso.with(inflater.getContext()).load(holder.headPhoto2).into(img);
        TextView position2 = (TextView)convertView.findViewById(R.id.position);
        TextView userName = (TextView)convertView.findViewById(R.id.userName);
        //用户名字
        if (holder.commentUsername2==null||holder.commentUsername2.equals("null")){
            userName.setText(holder.commentAccount2);
        }else {
            userName.setText(holder.commentUsername2);
        }
        //发布时间
        TextView time = (TextView)convertView.findViewById(R.id.time);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        time.setText(TimeHelper.getInterval(holder.createTime2,null));
        //内容
        TextView explain = (TextView)convertView.findViewById(R.id.explain);
        explain.setText(holder.content2);

        TextView company_name = (TextView)convertView.findViewById(R.id.company_name);
        // For company users the divider and position views are hidden, and the company_name view
        // shows the address rather than a company name.
        if(!isPerson){//企业
            //隐藏职业
            convertView.findViewById(R.id.divider_project).setVisibility(convertView.GONE);
            position2.setVisibility(convertView.GONE);
            company_name.setText(holder.userAddress2);
        }else{    //个人
            // These views are set back to VISIBLE because a recycled row from a company comment
            // arrives with them GONE.
            convertView.findViewById(R.id.divider_project).setVisibility(View.VISIBLE);
            position2.setVisibility(View.VISIBLE);
            //企业名称
            if (holder.companyName2==null||holder.companyName2.equals("null")){
                // A missing company name, whether null or the text "null", shows the placeholder
                // "未知" (unknown).
                company_name.setText("未知");
            }else {
                company_name.setText(holder.companyName2);
            }
            //职业职位
            if (holder.posiTion2==null||holder.posiTion2.equals("null")){
                position2.setText("未知");
            }else {
                position2.setText(holder.posiTion2);
            }

        }
    }
}
