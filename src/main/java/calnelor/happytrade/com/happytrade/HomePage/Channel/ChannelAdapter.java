/*
 * Binds a list of ChannelAdapterBean rows to fixed-height list items. Each item shows a name, a
 * level, an address, an authentication badge and a follow toggle, and a tap on the toggle sends a
 * follow or unfollow request through HttpUtil. getView copies each bean into a fresh ViewHolder
 * and hands it to initViewEveryOne, which fills the views and registers the click and response
 * callbacks. A click stores the row's view, holder and bean in three adapter fields, and the
 * response callbacks read those fields to animate the icon and flip the stored attention value.
 * MainActivity.context and MainActivity.inflater must be set before the adapter is built and used.
 */
package calnelor.happytrade.com.happytrade.HomePage.Channel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.CheckingToken;
import calnelor.happytrade.com.happytrade.Util.DensityUtil;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

/**
 * @Title: ChannelAdapter.
 * @Package calnelor.happytrade.com.happytrade.HomePage.Channel.
 * @Description: 频道适配器.
 */
public class ChannelAdapter extends BaseAdapter{
    private static final String LOG_TAG = ChannelAdapter.class.getName();
    /**
     * Row height in pixels for 70 dp, computed once when the adapter is created; getView applies
     * it to every row.
     */
    public int childHeight = DensityUtil.dip2px(MainActivity.context, 70);
    private LayoutInflater inflater;
    private List<ChannelAdapterBean> lists;
    private UserManager userManager = UserManager.getInstance();
    private HttpUtil httpUtil=HttpUtil.getInstance();

    public ChannelAdapter(List<ChannelAdapterBean> lists) {
        this.lists = lists;
        // The inflater is taken from MainActivity, not from the parent ViewGroup, so it must be
        // non-null before the first getView.
        this.inflater = MainActivity.inflater;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows instead of throwing.
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated with no parent, the layout's root params are dropped; the explicit
            // LayoutParams set below give the row its width and height.
            convertView = inflater.inflate(R.layout.fragment_home_page_channel_every_one, null);
            convertView.setTag(viewHolder);
            } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ChannelAdapterBean channelAdapterBean = lists.get(position);
        // Row data is always rebuilt from the bean, never from the recycled view's tag, so a
        // recycled row shows the current bean's state, including a follow state changed by an
        // earlier response.
        ViewHolder tag = new ViewHolder();
        tag.attention = channelAdapterBean.getAttention();
        tag.city = channelAdapterBean.getCity();
        tag.cityCategory = channelAdapterBean.getCityCategory();
        tag.cityDetails = channelAdapterBean.getCityDetails();
        tag.userId = channelAdapterBean.getUserId();
        tag.isAuthentication = channelAdapterBean.getIsAuthentication();
        initViewEveryOne(convertView, tag, position);
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                childHeight);
        convertView.setLayoutParams(param);
        return convertView;
    }

    private View attentionView;
    private ViewHolder attentionHolder;
    private ChannelAdapterBean attentionBean;

    private void initViewEveryOne(final View convertView, final ViewHolder viewHolder,final int position) {
        TextView city_tv = (TextView) convertView.findViewById(R.id.city_tv);
        TextView cityCategory_tv = (TextView) convertView.findViewById(R.id.cityCategory_tv);
        TextView cityDetails_tv = (TextView) convertView.findViewById(R.id.cityDetails_tv);
        ImageView attention_iv= (ImageView)convertView.findViewById(R.id.attention_iv);
        ImageView isAuthentication_iv= (ImageView)convertView.findViewById(R.id.isAuthentication_iv);
        city_tv.setText(viewHolder.city);
        cityCategory_tv.setText(viewHolder.cityCategory);
        cityDetails_tv.setText(viewHolder.cityDetails);
        // authState must parse as a decimal integer, or parseInt throws NumberFormatException; 2
        // selects yirenzheng, and any other number (for example 0 or 1) selects v.
        if(Integer.parseInt(viewHolder.isAuthentication)!=2){
            isAuthentication_iv.setImageResource(R.drawable.v);
        }else{
            isAuthentication_iv.setImageResource(R.drawable.yirenzheng);
        }
        // attention must be non-null; values other than "是" and "否" leave the icon as it was,
        // which on a recycled row is the previous row's icon.
        switch (viewHolder.attention){
            case "是" :attention_iv.setImageResource(R.drawable.yiguanzhu);break;
            case "否" :attention_iv.setImageResource(R.drawable.guangzhu);break;
        }
        attention_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless CheckingToken.checking returns true; the row is recorded
                // before the request so the response callbacks can find it, and a second click
                // before a response replaces it.
                if (CheckingToken.checking(v.getContext())) {
                    attentionView =v;
                    attentionHolder = viewHolder;
                    attentionBean = lists.get(position);
                    ImageView view = (ImageView) v;
                    // The current state picks the request: "是" sends cancelAttention, "否" sends
                    // attention, and anything else sends nothing. The request does not change the
                    // icon; only the callbacks below do.
                    if(viewHolder.attention.equals("是")){
                        httpUtil.cancelAttention(""+userManager.getUserid(),viewHolder.userId,userManager.getToken());
                    }else if(viewHolder.attention.equals("否")){
                        httpUtil.attention(""+userManager.getUserid(),viewHolder.userId,userManager.getToken());
                    }
                }
            }
        });
        // Every getView call registers new callbacks on the adapter's HttpUtil; they read only the
        // shared attention fields, not this row's locals, so whichever registration handles a
        // response acts on the last clicked row.
        httpUtil.setAttentionListenner(new HttpUtil.AttentionListenner() {
            @Override
            public void onAttention(byte[] response) {
                // The response body is ignored; the callback being invoked is what marks success.
                ImageView view = (ImageView)attentionView;
                Animation anim= AnimationUtils.loadAnimation(MainActivity.context, R.anim.fragment_home_page_like_animation);
                view.startAnimation(anim);
                view.setImageResource(R.drawable.yiguanzhu);
                // Holder and bean are both updated: the holder so the next click on this row sends
                // the opposite request, and the bean so the row keeps the new icon when getView
                // runs again.
                attentionHolder.attention="是";
                attentionBean.setAttention("是");
            }
        });
        httpUtil.setAttentionListennerCancel(new HttpUtil.AttentionListennerCancel() {
            @Override
            public void onAttentionCancel(byte[] response) {
                ImageView view = (ImageView)attentionView;
                Animation anim= AnimationUtils.loadAnimation(MainActivity.context, R.anim.fragment_home_page_like_animation);
                view.startAnimation(anim);
                view.setImageResource(R.drawable.guangzhu);
                // Mirror of onAttention: the icon goes back to guangzhu and both copies are set to
                // "否".
                attentionHolder.attention="否";
                attentionBean.setAttention("否");
            }
        });
    }

    /**
     * A per-bind copy of a bean's strings; the click listener closes over it and the response
     * callbacks change its attention value.
     */
    public class ViewHolder {
        public String userId,isAuthentication;
        public String cityDetails,city,cityCategory,attention;
    }

    private View.OnClickListener attention_ivOnClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
    };
    public List<ChannelAdapterBean> getLists() {
        return lists;
    }

    /**
     * Replaces the backing list without notifying the view; callers need notifyDataSetChanged for
     * the change to appear.
     */
    public void setLists(List<ChannelAdapterBean> lists) {
        this.lists = lists;
    }
}
