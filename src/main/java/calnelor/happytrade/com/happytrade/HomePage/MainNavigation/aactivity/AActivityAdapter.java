/*
 * Turns AActivityBean entries into list rows showing title, logo, creation time with weekday,
 * address and a grid of labels. The list is the same instance AActivityActivity clears and fills
 * before calling notifyDataSetChanged. The ViewHolder here carries a copy of the bean's data
 * rather than cached views, so every getView copies the fields in and initView looks each view up
 * again and binds it.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.aactivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import calnelor.happytrade.com.happytrade.R;

public class AActivityAdapter extends BaseAdapter {
    private List<AActivityBean> list;
    private LayoutInflater inflater;
    private AActivityActivity activity;

    public AActivityAdapter(List<AActivityBean> list, AActivityActivity activity) {
        this.list = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row keeps its holder, and every field is overwritten for the new position on
        // each call.
        ViewHolder viewHolder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.activity_a_listview_every_one, viewGroup, false);
            viewHolder = new ViewHolder();
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        AActivityBean bean = list.get(i);

        viewHolder.createtime = bean.getCreatetime();
        viewHolder.photos = bean.getPhotos();
        viewHolder.activityId = bean.getActivityId();
        viewHolder.logo = bean.getLogo();
        viewHolder.username = bean.getUsername();
        viewHolder.title = bean.getTitle();
        viewHolder.address = bean.getAddress();
        viewHolder.userId = bean.getUserId();
        viewHolder.headPhoto = bean.getHeadPhoto();
        viewHolder.lable = bean.getLable();
        viewHolder.account = bean.getAccount();
        viewHolder.type = bean.getType();
        viewHolder.investment = bean.getInvestment();


        initView(i, view, viewGroup, viewHolder);
        return view;
    }

    private void initView(int i, View view, ViewGroup viewGroup, ViewHolder viewHolder) {
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(viewHolder.title);

        ImageView img = (ImageView) view.findViewById(R.id.img);
        // Picasso loads the logo URL into the row's image view.
        Picasso.with(activity).load(viewHolder.logo).into(img);

        TextView time = (TextView) view.findViewById(R.id.time);
        // The creation time is parsed with the first pattern and re-formatted with the full
        // weekday name between date and time; if parsing throws ParseException, format stays null.
        SimpleDateFormat simpleDateFormat =new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat2 =new SimpleDateFormat( "yyyy-MM-dd EEEE HH:mm:ss");
        String format = null;
        try {
            Date date = simpleDateFormat.parse(viewHolder.createtime);
            format = simpleDateFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        time.setText(format);

        TextView address = (TextView) view.findViewById(R.id.address);
        GridView gridView = (GridView) view.findViewById(R.id.grid_view);
        String lable = viewHolder.lable;
        // A non-empty value is split on commas, so "a,b" gives [a, b] and "a" gives [a]. An empty
        // value shows the fixed default entry instead.
        String[] split = {"免费"};
        if (!lable.isEmpty()) {
            split = lable.split(",");
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity, R.layout.activity_personge_body_view_one1_grid_view_every_tv, split);
        gridView.setAdapter(arrayAdapter);

        // Keeping the inner grid from taking clicks and focus lets the ListView row itself receive
        // the item click.
        gridView.setClickable(false);
        gridView.setFocusable(false);
        address.setText(viewHolder.address);
    }


    /**
     * Holds bean values, not views; getView refills every field each time a row is bound.
     */
    class ViewHolder {
        private String createtime;//时间
        private String[] photos;//图片
        private int activityId;//活动ID
        private String logo;
        private String username;//用户名
        private String title;//活动标题
        private String address;//活动地址
        private String userId;
        private String headPhoto;//用户头像
        private String lable;//标签
        private String account;//活动费用,0为免费
        private String type;//活动类别--没用
        private String investment;//投资金额--没用

    }
}
