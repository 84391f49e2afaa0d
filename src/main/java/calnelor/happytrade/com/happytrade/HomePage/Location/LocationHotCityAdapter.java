/*
 * Feeds a grid of hot or recent cities, one text cell per LocationHotCityBean showing its city.
 * The list is held by reference, must be non-null, and its current size sets the cell count.
 */
package calnelor.happytrade.com.happytrade.HomePage.Location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import calnelor.happytrade.com.happytrade.R;

/**
 * 热门、最近城市格子，每格是一个TextView
 */
public class LocationHotCityAdapter extends BaseAdapter {
    private List<LocationHotCityBean> lists;

    public LocationHotCityAdapter(List<LocationHotCityBean> lists) {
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
        if (convertView == null) {
            // The cast that follows needs this layout's root to be a TextView. A recycled cell
            // only has its text replaced.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_location_search_show_every_one, parent, false);
        }
        ((TextView) convertView).setText(lists.get(position).getCity());
        return convertView;
    }
}
