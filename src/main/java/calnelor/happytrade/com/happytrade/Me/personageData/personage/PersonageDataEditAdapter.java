/*
 * Backs an expandable list for editing personal data. Group headers come from a list of group
 * beans, and rows come from a map of child-bean lists keyed by group position. On each bind, the
 * adapter copies a bean's values into a small holder stored as the view's tag, then writes the
 * holder's values into views it finds by id. Only the first row of the first group shows a
 * circular image instead of its text value. That image is an in-memory Bitmap when one is present,
 * and otherwise is loaded from its URL with Picasso.
 */
package calnelor.happytrade.com.happytrade.Me.personageData.personage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

import calnelor.happytrade.com.happytrade.MyDefinedView.CircleImageView;
import calnelor.happytrade.com.happytrade.R;

//实现对伸缩列表数据的封装
public class PersonageDataEditAdapter extends BaseExpandableListAdapter {

    /**
     * Group beans in display order; a group's position is its index here.
     */
    private List<PersonageDataEditGroupBean> list;
    /**
     * Child rows per group, keyed by group position; each key from 0 to size minus 1 must map to a
     * non-null list, because the count and bind methods look lists up by position.
     */
    private Map<Integer, List<PersonageDataEditChildBean>> map;
    private Activity activity;
    private LayoutInflater inflater;

    public PersonageDataEditAdapter(Activity activity,
                                    List<PersonageDataEditGroupBean> list,
                                    Map<Integer, List<PersonageDataEditChildBean>> map) {
        this.activity = activity;
        this.list = list;
        this.map = map;
        // Created once from the activity and reused for every header and row inflation.
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getGroupCount() {
        // A null group list shows as an empty list rather than failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Groups at or past the map's size report no children: with keys 0 and 1 (size 2), group 2
        // gives 0 and group 1 gives the size of its list.
        return map.size() - 1 < groupPosition ? 0 : map.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return map.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so child ids repeat across groups (child 0 of every group has
        // id 0).
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup viewHolderGroup;
        // A new view and holder are made only when there is no view to recycle; otherwise the
        // holder is read back from the recycled view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_personnage_data_edit_expandable_list_view_group, parent, false);
            viewHolderGroup = new ViewHolderGroup();
            convertView.setTag(viewHolderGroup);
        } else
            viewHolderGroup = (ViewHolderGroup) convertView.getTag();

        PersonageDataEditGroupBean item = list.get(groupPosition);
        // The holder keeps only the string; the TextView is looked up again on every bind.
        viewHolderGroup.setHintStr(item.getHintStr());

        TextView item_hint = (TextView) convertView.findViewById(R.id.hint);
        item_hint.setText(viewHolderGroup.getHintStr());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Rows for groups past the map's size are not built.
        if (groupPosition > map.size() - 1) return null;
        // A recycled row may have been the image row, so it is switched back to text visible and
        // image gone before binding; without this, an ordinary row could keep showing the avatar.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_personnage_data_edit_expandable_list_view_child, parent, false);
            convertView.setTag(new ViewHolderChild());
        } else {
            ((TextView) convertView.findViewById(R.id.item_content)).setVisibility(View.VISIBLE);
            ((CircleImageView) convertView.findViewById(R.id.item_content_img)).setVisibility(View.GONE);
        }
        ViewHolderChild viewHolderChild = (ViewHolderChild) convertView.getTag();
        PersonageDataEditChildBean item = map.get(groupPosition).get(childPosition);

        // Copies every bean field into the holder, including the URL and Bitmap, though only the
        // first row of the first group uses those two.
        viewHolderChild.setItemContentStr(item.getItemContentStr());
        viewHolderChild.setItemContentUrlStr(item.getItemContentUrlStr());
        viewHolderChild.setItemHeaderStr(item.getItemHeaderStr());
        viewHolderChild.setBmp(item.getBmp());

        TextView item_text = (TextView) convertView.findViewById(R.id.item_text);
        TextView item_content = (TextView) convertView.findViewById(R.id.item_content);
        item_text.setText(viewHolderChild.getItemHeaderStr());
        item_content.setText(viewHolderChild.getItemContentStr());
        // Only row (0, 0) hides its text value and shows the circular image; rows such as (0, 1)
        // or (1, 0) keep the text.
        if (groupPosition == 0 && childPosition == 0) {
            item_content.setVisibility(View.GONE);
            CircleImageView picture = (CircleImageView) convertView.findViewById(R.id.item_content_img);
            picture.setVisibility(View.VISIBLE);
            // Attaches the bound holder to the image view, so code holding that view can read the
            // row's data from its tag.
            picture.setTag(viewHolderChild);
            // A Bitmap already set on the bean wins; with none, Picasso loads the URL into the
            // image view asynchronously.
            if (viewHolderChild.getBmp() != null) {
                picture.setImageBitmap(viewHolderChild.getBmp());
            } else {
                Picasso picasso = Picasso.with(activity);
                picasso.load(viewHolderChild.getItemContentUrlStr()).into(picture);
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Per-header holder stored in the view tag and overwritten on each bind with the group's hint.
     */
    class ViewHolderGroup {
        private String hintStr;

        public ViewHolderGroup(String hintStr) {
            this.hintStr = hintStr;
        }

        public ViewHolderGroup() {
        }

        public String getHintStr() {
            return hintStr;
        }

        public void setHintStr(String hintStr) {
            this.hintStr = hintStr;
        }
    }

    /**
     * Per-row holder stored in the row view's tag; it mirrors the child bean's fields and is
     * refilled from the bean on every bind, so it carries nothing between binds.
     */
    public class ViewHolderChild {
        private String itemHeaderStr;
        private String itemContentStr;
        private String itemContentUrlStr;
        private Bitmap bmp;//不一定需要

        public ViewHolderChild(String itemHeaderStr, String itemContentStr, String itemContentUrlStr) {
            this.itemHeaderStr = itemHeaderStr;
            this.itemContentStr = itemContentStr;
            this.itemContentUrlStr = itemContentUrlStr;
        }

        public ViewHolderChild(String itemContentStr, String itemHeaderStr) {
            this.itemContentStr = itemContentStr;
            this.itemHeaderStr = itemHeaderStr;
        }

        public ViewHolderChild() {
        }

        public String getItemHeaderStr() {
            return itemHeaderStr;
        }

        public void setItemHeaderStr(String itemHeaderStr) {
            this.itemHeaderStr = itemHeaderStr;
        }

        public String getItemContentStr() {
            return itemContentStr;
        }

        public void setItemContentStr(String itemContentStr) {
            this.itemContentStr = itemContentStr;
        }

        public String getItemContentUrlStr() {
            return itemContentUrlStr;
        }

        public void setItemContentUrlStr(String itemContentUrlStr) {
            this.itemContentUrlStr = itemContentUrlStr;
        }

        public Bitmap getBmp() {
            return bmp;
        }

        public void setBmp(Bitmap bmp) {
            this.bmp = bmp;
        }
    }
}
