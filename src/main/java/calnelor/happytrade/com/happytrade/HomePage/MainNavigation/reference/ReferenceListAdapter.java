/*
 * Binds a list of ReferenceListBean to rows inflated from activity_reference_list_view_every_one.
 * A ViewHolder is attached to each new row as its tag and reused when the row is recycled. Each
 * getView copies the bean's fields into the holder; initView then looks the views up again and
 * fills the first photo through Picasso, the title, the publisher name and a relative time.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.reference;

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
import calnelor.happytrade.com.happytrade.Util.TimeHelper;

public class ReferenceListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<ReferenceListBean> list;

    /**
     * The list is kept by reference, not copied, so additions made by the owner appear after
     * notifyDataSetChanged.
     */
    public ReferenceListAdapter(Context context, List<ReferenceListBean> list) {
        inflater = LayoutInflater.from(context);

        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_reference_list_view_every_one, parent, false);

            viewHolder = new ViewHolder();
            // The holder caches field values, not views, so initView still calls findViewById on
            // every bind.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ReferenceListBean bean = list.get(position);
        viewHolder.photos = bean.getPhotos();
        viewHolder.id = bean.getId();
        viewHolder.createTime = bean.getCreateTime();
        viewHolder.title = bean.getTitle();
        viewHolder.browseCount = bean.getBrowseCount();
        viewHolder.description = bean.getDescription();
        viewHolder.releaseName = bean.getReleaseName();
        viewHolder.focuscount = bean.getFocuscount();
        viewHolder.commentCount = bean.getCommentCount();
        viewHolder.zanCount = bean.getZanCount();

        initView(position, convertView, parent, viewHolder);

        return convertView;
    }

    private void initView(int position, View convertView, ViewGroup parent, ViewHolder viewHolder) {
        ImageView img = (ImageView) convertView.findViewById(R.id.img);
        // Loads the photo string, which is the first entry of the record's photos array, into the
        // row image.
        Picasso.with(inflater.getContext()).load(viewHolder.photos).into(img);

        TextView title = (TextView) convertView.findViewById(R.id.title);
        title.setText(viewHolder.title);

        TextView who = (TextView) convertView.findViewById(R.id.who);
        who.setText(viewHolder.releaseName);

        TextView time = (TextView) convertView.findViewById(R.id.time);
        // Shows createTime through TimeHelper.getInterval, with null as the second argument.
        time.setText(TimeHelper.getInterval(viewHolder.createTime, null));
    }

    /**
     * Only photos, title, releaseName and createTime are read when binding; the other fields are
     * filled but not displayed.
     */
    public class ViewHolder {
        String photos;  //图片

        String id;
        String createTime;
        String title;   //标题
        String browseCount; //浏览次数
        String description; //内容描述
        String releaseName; //发布者名字
        String focuscount;  //关注人数
        String commentCount;    //评论人数
        String zanCount;    //点赞人数
    }
}
