/*
 * Binds SearchBean results to list rows that show avatar, user name and address. A new row's three
 * child views are looked up once and kept in a ViewHolder stored as the row's tag, so recycled
 * rows skip those lookups. getView then fills the views from the bean at that position and hands
 * the avatar string to Picasso.
 */
package calnelor.happytrade.com.happytrade.Channel.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import calnelor.happytrade.com.happytrade.R;

/**
 * 频道搜索结果适配器：头像、名称、地址
 */
public class SearchAdapter extends BaseAdapter {
    private Context context;
    private List<SearchBean> list;

    public SearchAdapter(Context context, List<SearchBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row. Otherwise the row's tag is expected
        // to be the ViewHolder set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_search_list_view_every_one, parent, false);
            holder = new ViewHolder();
            holder.headPhoto = (ImageView) convertView.findViewById(R.id.head_photo_iv);
            holder.userName = (TextView) convertView.findViewById(R.id.user_name_tv);
            holder.address = (TextView) convertView.findViewById(R.id.address_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SearchBean bean = list.get(position);
        holder.userName.setText(bean.getUserName());
        holder.address.setText(bean.getAddress());
        // Picasso loads asynchronously. When a recycled row's image view is reused, the new
        // request replaces the earlier one for that view, so the old avatar does not land on the
        // new row.
        Picasso.with(context).load(bean.getHeadPhoto()).into(holder.headPhoto);
        return convertView;
    }

    private static class ViewHolder {
        ImageView headPhoto;
        TextView userName;
        TextView address;
    }
}
