/*
 * Lists PinYinModel entries, inflating one row layout per item that shows the name. The first
 * entry of each sort letter also shows a letter header. To decide this, getPositionForSection
 * finds the first index whose sort letters begin with that character, so the list must be sorted
 * for each group to be contiguous. The list is kept as given, not copied.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.pinyin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import calnelor.happytrade.com.happytrade.R;

/**
 * 按首字母分组的列表：每组第一行上方显示字母
 */
public class SortAdapter extends BaseAdapter {
    private final Context context;
    private final List<PinYinModel> list;

    public SortAdapter(Context context, List<PinYinModel> list) {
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
        // Ids are just positions, so they change whenever the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.widgets_sort_item, parent, false);
            holder = new ViewHolder();
            holder.tvLetter = (TextView) convertView.findViewById(R.id.widgets_letter);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.widgets_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PinYinModel model = list.get(position);
        // Sort letters must be non-empty here because charAt(0) is read. For a list B, C, C, the
        // entry at 2 finds the first C at 1, so it hides its header.
        if (position == getPositionForSection(model.getSortLetters().charAt(0))) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(model.getSortLetters());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(model.getUserName());
        return convertView;
    }

    /** 第一个以该字母开头的位置，没有时返回 -1 */
    public int getPositionForSection(int section) {
        // A linear scan from the start, so every bound row rescans the list.
        for (int i = 0; i < list.size(); i++) {
            String letters = list.get(i).getSortLetters();
            if (letters.length() > 0 && letters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    public static class ViewHolder {
        public TextView tvLetter;
        public TextView tvTitle;
    }
}
