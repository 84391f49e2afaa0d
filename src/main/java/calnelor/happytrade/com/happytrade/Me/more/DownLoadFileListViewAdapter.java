/*
 * Turns a list of downloaded bulletin beans into list rows that show each item's title, the
 * last-modified time of its local file and that file's absolute path. getView inflates a row only
 * when no recycled view is given, keeps a ViewHolder in the row's tag, copies the bean's fields
 * into that holder and then fills the three TextViews from the holder. The list is held by
 * reference, so its owner changes it in place and calls notifyDataSetChanged to redraw the rows.
 */
package calnelor.happytrade.com.happytrade.Me.more;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.cell.bulletin.GovermentBulletinBean;
import calnelor.happytrade.com.happytrade.R;

/**
 * 自定义适配器
 * 用于适配本地已下载的文件
 */
class DownLoadFileListViewAdapter extends BaseAdapter {

    //上下文活动
    private Activity activity;

    //用于显示的数据源
    private List<GovermentBulletinBean> list;

    //填充器
    private LayoutInflater inflater;

    public DownLoadFileListViewAdapter(Activity activity, List<GovermentBulletinBean> list) {
        this.activity = activity;
        // The reference is stored, not copied, so adds and clears made through the owner's own
        // reference appear after notifyDataSetChanged.
        this.list = list;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of throwing, so the ListView simply shows
        // nothing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // An index outside the list throws IndexOutOfBoundsException from List.get.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the row position, so an item's id changes once an earlier item is
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // while leaving the attaching to the ListView.
            convertView = inflater.inflate(R.layout.download_file_list_view_view, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            // A recycled row brings back the holder of the bean it showed before; every field is
            // overwritten below, so nothing from that bean remains.
            holder = (ViewHolder) convertView.getTag();
        }

        //获取到源数据
        GovermentBulletinBean bulletinBean = list.get(position);

        //取出数据数据集合中的每一项
        holder.setDownPath(bulletinBean.getDownPath());
        holder.setCreatetime(bulletinBean.getCreatetime());
        holder.setDownNumber(bulletinBean.getDownNumber());
        holder.setId(bulletinBean.getId());
        holder.setTitle(bulletinBean.getTitle());
        holder.setDownLoadTime(bulletinBean.getDownLoadTime());
        // Only the title and the local file are read back below; the other five copied fields do
        // not affect the row.
        holder.setThisFile(bulletinBean.getThisFile());

        TextView title = (TextView) convertView.findViewById(R.id.title);
        title.setText(holder.getTitle());

        TextView time = (TextView) convertView.findViewById(R.id.time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
        // The time comes from the file itself, not from the bean's createtime or downLoadTime
        // strings; thisFile must be non-null, and for a file that no longer exists lastModified
        // returns 0, so the epoch instant is shown.
        Date data = new Date(holder.getThisFile().lastModified());
        time.setText("" + simpleDateFormat.format(data));

        TextView file_path = (TextView) convertView.findViewById(R.id.file_path);
        file_path.setText(holder.getThisFile().getAbsolutePath());

        return convertView;
    }

    /**
     * 自定义ViewHolder,用于暂存数据使用
     */
    class ViewHolder {

        /**
         * 文件下载的路径
         */
        private String downPath;

        /**
         * 文件的创建时间
         */
        private String createtime;

        /**
         * 下载的次数
         */
        private String downNumber;

        /**
         * 每一项的id号
         */
        private int id;

        /**
         * 标题
         */
        private String title;

        /**
         * 下载的时间
         */
        private String downLoadTime;

        /**
         * 指向本地的文件
         */
        private File thisFile;

        public File getThisFile() {
            return thisFile;
        }

        public void setThisFile(File thisFile) {
            this.thisFile = thisFile;
        }

        public String getDownPath() {
            return downPath;
        }

        public void setDownPath(String downPath) {
            this.downPath = downPath;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDownNumber() {
            return downNumber;
        }

        public void setDownNumber(String downNumber) {
            this.downNumber = downNumber;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDownLoadTime() {
            return downLoadTime;
        }

        public void setDownLoadTime(String downLoadTime) {
            this.downLoadTime = downLoadTime;
        }
    }
}
