/*
 * Binds a list of MeBean rows to a ListView using two view types. Rows with an icon id inflate
 * me_list_item and show the icon, the text and an arrow that is hidden in settings mode. Rows with
 * icon 0 become spacer views that cannot be clicked. getOtherLength adds up the spacer heights,
 * which measuring cannot report.
 */
package calnelor.happytrade.com.happytrade.Me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import calnelor.happytrade.com.happytrade.R;

/**
 * 我的、更多、发布、设置列表的适配器：图标加文字的行，图标为0的为分隔行
 */
public class MeAdapter extends BaseAdapter {
    private List<MeBean> list;
    private LayoutInflater inflater;
    /**
     * Controls only the arrow's visibility; the two-argument constructor sets it to false.
     */
    private boolean isSetting;

    public MeAdapter(List<MeBean> list, LayoutInflater inflater) {
        this(list, inflater, false);
    }

    public MeAdapter(List<MeBean> list, LayoutInflater inflater, boolean isSetting) {
        this.list = list;
        this.inflater = inflater;
        this.isSetting = isSetting;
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
    public int getViewTypeCount() {
        // Two types let ListView hand back a spacer only for a spacer slot and an item only for an
        // item slot, so getView can reuse convertView without checking its layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getIconResId() == 0 ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Spacer rows return false, so they take no clicks and show no highlight.
        return getItemViewType(position) == 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MeBean bean = list.get(position);
        if (bean.getIconResId() == 0) {
            return convertView != null ? convertView : inflater.inflate(R.layout.me_list_spacer, parent, false);
        }
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.me_list_item, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.me_icon)).setImageResource(bean.getIconResId());
        TextView text = (TextView) convertView.findViewById(R.id.me_text);
        text.setText(bean.getText());
        //设置页的箭头不显示
        convertView.findViewById(R.id.me_arrow).setVisibility(isSetting ? View.GONE : View.VISIBLE);
        return convertView;
    }

    /**
     * 分隔行的总高度（分隔行是无内容的View，measure(0,0)时量不出高度）
     */
    public int getOtherLength() {
        int count = 0;
        for (MeBean bean : list) {
            if (bean.getIconResId() == 0) {
                count++;
            }
        }
        // With two spacer rows and a 10px me_spacer_height, the result is 2 × 10 = 20px.
        return count * inflater.getContext().getResources().getDimensionPixelSize(R.dimen.me_spacer_height);
    }
}
