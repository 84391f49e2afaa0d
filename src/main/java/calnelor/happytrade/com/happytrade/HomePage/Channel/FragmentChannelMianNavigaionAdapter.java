/*
 * Fills a navigation grid in which each cell shows an icon resource and a caption from one bean.
 * The inflater is built once from the constructor's context and reused for every cell.
 */
package calnelor.happytrade.com.happytrade.HomePage.Channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import calnelor.happytrade.com.happytrade.R;

/**
 * @intro 频道主导航格子：图标和文字
 */
public class FragmentChannelMianNavigaionAdapter extends BaseAdapter {
    private List<FragmentChannelMianNavigaionBean> list;
    private LayoutInflater inflater;

    public FragmentChannelMianNavigaionAdapter(List<FragmentChannelMianNavigaionBean> list, Context context) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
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
        // Recycled cells are reused as they are. Both child views are looked up again on each call
        // and overwritten, so an old icon or caption never survives a rebind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.home_navigation_cell, parent, false);
        }
        // The bean must hold a valid drawable resource id, because setImageResource resolves it
        // right away.
        FragmentChannelMianNavigaionBean bean = list.get(position);
        ((ImageView) convertView.findViewById(R.id.home_nav_img)).setImageResource(bean.getImgResId());
        ((TextView) convertView.findViewById(R.id.home_nav_tv)).setText(bean.getStr());
        return convertView;
    }
}
