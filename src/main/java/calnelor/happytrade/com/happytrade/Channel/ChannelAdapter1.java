/*
 * Feeds a grid with one text cell per ChannelBean1 and shows only its address. The list passed in
 * is held by reference and read on every call, so it must be non-null, and its current size sets
 * the cell count.
 */
package calnelor.happytrade.com.happytrade.Channel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import calnelor.happytrade.com.happytrade.R;

/**
 * 推荐城市网格适配器，每格显示城市名
 */
public class ChannelAdapter1 extends BaseAdapter {
    private List<ChannelBean1> lists;

    public ChannelAdapter1(List<ChannelBean1> lists) {
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cell is inflated only when no recycled view is offered. A reused cell keeps its old
        // text until the cast line below overwrites it.
        if (convertView == null) {
            // The cast that follows requires the root of this layout to be a TextView; any other
            // root throws ClassCastException.
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_channel_recommend_city_every_one, parent, false);
        }
        ((TextView) convertView).setText(lists.get(position).getAddress());
        return convertView;
    }
}
