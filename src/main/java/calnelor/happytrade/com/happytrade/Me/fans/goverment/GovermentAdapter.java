/*
 * Shows the governments that follow the user, binding each GovermentBean into
 * industry_every_one_view. Avatar, name and address are filled in. The badge uses yirenzheng when
 * the integer authState equals 2 and v otherwise. The rows have no click handling here.
 */
package calnelor.happytrade.com.happytrade.Me.fans.goverment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import calnelor.happytrade.com.happytrade.MyDefinedView.CircleImageView;
import calnelor.happytrade.com.happytrade.R;

/**
 * 关注我的政府列表
 */
class GovermentAdapter extends BaseAdapter {
    private List<GovermentBean> list;
    private LayoutInflater inflater;

    public GovermentAdapter(List<GovermentBean> list, Context context) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        if (convertView == null) {
            // A reused convertView has every view rebound below, so nothing from an earlier row
            // remains.
            convertView = inflater.inflate(R.layout.industry_every_one_view, parent, false);
        }
        GovermentBean bean = list.get(position);
        // Picasso takes its context from the inflater and fills the circle view once the image
        // loads.
        Picasso.with(inflater.getContext()).load(bean.getHeadPhoto()).into((CircleImageView) convertView.findViewById(R.id.header_person));
        ((TextView) convertView.findViewById(R.id.company_name)).setText(bean.getUserName());
        ((TextView) convertView.findViewById(R.id.address)).setText(bean.getAddress());
        ((ImageView) convertView.findViewById(R.id.authentication)).setBackgroundResource(
                bean.getAuthState() == 2 ? R.drawable.yirenzheng : R.drawable.v);
        return convertView;
    }
}
