/*
 * Lists the bulletins the user has downloaded and lets the user open or delete them. refreshData
 * reads a comma-joined list of names from private preferences, deserializes one saved
 * GovermentBulletinBean per name from DownloadHelper.PATH, and adds it to the list that the
 * adapter shares with this activity. Tapping a row extracts the file's text with ExcelUtil
 * according to its extension and passes it to AreaExplainActivity through that class's static
 * fields. Swiping a row and pressing delete removes the downloaded file, the saved bean and the
 * stored name, then reloads. Because refreshData runs in every onStart, the list is rebuilt
 * whenever the screen comes back into view.
 */
package calnelor.happytrade.com.happytrade.Me.more;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.cell.bulletin.DownloadHelper;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.cell.bulletin.GovermentBulletinBean;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.cell.expalin.AreaExplainActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.com.baoyz.swipemenulistview.SwipeMenu;
import calnelor.happytrade.com.happytrade.MyDefinedView.com.baoyz.swipemenulistview.SwipeMenuCreator;
import calnelor.happytrade.com.happytrade.MyDefinedView.com.baoyz.swipemenulistview.SwipeMenuItem;
import calnelor.happytrade.com.happytrade.MyDefinedView.com.baoyz.swipemenulistview.SwipeMenuListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.ExcelUtil;

/**
 * 用于显示在本地下载的文件
 */
public class DownloadFileActivity extends Activity {

    //用于显示本地下载的文档
    private SwipeMenuListView swipeMenuListView;

    //用于显示的数据源
    private List<GovermentBulletinBean> list;

    private DownLoadFileListViewAdapter adapter;

    /**
     * 自定义的 ListView 的 item选项的 OnClickListener回调事件
     *
     */
    private AdapterView.OnItemClickListener onItemClickListener =
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The Intent below carries no extras, so the title, the text and the flag must
                    // all be written to these static fields before startActivity is called.
                    AreaExplainActivity.ACTIONBAR_HINT = "(本地)" + list.get(position).getTitle();
                    //在此处得到本地的文件 进行转化
                    String dataUrl = list.get(position).getThisFile().getPath();
                    // The ".doc" test cannot match a ".docx" path, because endsWith compares the
                    // whole suffix, so the order of these branches does not matter. A path with
                    // any other ending clears contentStr.
                    if (dataUrl.endsWith(".xls")) {
                        //Excel文件
                        AreaExplainActivity.contentStr = ExcelUtil.readXLS(dataUrl);
                    } else if (dataUrl.endsWith(".doc")) {
                        // Word文件
                        AreaExplainActivity.contentStr = ExcelUtil.readDOC(dataUrl);
                    } else if (dataUrl.endsWith(".docx")) {
                        //Word2007文件
                        AreaExplainActivity.contentStr = ExcelUtil.readDOCX(dataUrl);
                    } else if (dataUrl.endsWith(".xlsx")) {
                        // Excel2007文件
                        AreaExplainActivity.contentStr = ExcelUtil.readXLSX(dataUrl);
                    } else if (dataUrl.endsWith(".pptx")) {
                        // PowerPoint2007文件
                        AreaExplainActivity.contentStr = ExcelUtil.readPPTX(dataUrl);
                    } else {
                        AreaExplainActivity.contentStr = "";
                    }
                    // The flag is set on every tap, including when an unknown extension left the
                    // text empty.
                    AreaExplainActivity.isHaveFile = true;
                    //获取到想要的数据源准备发送
                    Intent intent = new Intent(DownloadFileActivity.this, AreaExplainActivity.class);
                    startActivity(intent);
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);
        findViewById(R.id.acbar_back_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadFileActivity.this.finish();
            }
        });
        // initView creates the list and adapter that refreshData uses; onCreate always runs before
        // onStart, so both exist by the first refresh.
        initView();
    }

    private void initView() {
        swipeMenuListView = (SwipeMenuListView) findViewById(R.id.swip_menu_list_view);

        //创建滑动删除菜单
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(DownloadFileActivity.this);
                // The width is in pixels; the eight-digit colour has an alpha of zero, so only the
                // icon shows behind the row.
                deleteItem.setWidth(400);
                deleteItem.setBackground(new ColorDrawable(Color.parseColor("#00000000")));
                //这里设置的是删除的背景图
                deleteItem.setIcon(R.mipmap.bbbashangchu);
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        swipeMenuListView.setMenuCreator(creator);
        //Item滑动删除的回调 滑动过后点击删除的回调事件
        swipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                //删除下载的文件、保存的公报和下载记录
                GovermentBulletinBean bean = list.get(position);
                bean.getThisFile().delete();
                // The serialized bean is stored under its title in the same folder, which is the
                // path refreshData opens for each stored name; the preference update below runs
                // whatever either delete returns.
                new File(DownloadHelper.PATH + "/" + bean.getTitle()).delete();
                SharedPreferences sp = getSharedPreferences(DownloadHelper.SHARED_PREFERENCE_FOR_DOWNLOAD, MODE_PRIVATE);
                String kept = "";
                // Rebuilds the stored names without this one: the string is split on
                // DownloadHelper.SPLIT_ (treated as a regex), empty pieces and every piece equal
                // to the trimmed title are dropped, and the rest are joined with a trailing
                // separator, so with "|" as separator "A|B|C|" minus B becomes "A|C|".
                for (String name : sp.getString(DownloadHelper.SHARED_KEY, "").split(DownloadHelper.SPLIT_)) {
                    if (!name.isEmpty() && !name.equals(bean.getTitle().trim())) {
                        kept += name + DownloadHelper.SPLIT_;
                    }
                }
                // commit writes synchronously, so the refresh that follows already reads the
                // shortened name list.
                sp.edit().putString(DownloadHelper.SHARED_KEY, kept).commit();
                refreshData();
                return false;
            }
        });

        list = new ArrayList<>();

        // The adapter keeps this same list object, which is why refreshData changes it in place
        // rather than assigning a new list.
        adapter = new DownLoadFileListViewAdapter(this, list);

        swipeMenuListView.setAdapter(adapter);

        //设置item的点击事件
        swipeMenuListView.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected void onStart() {
        // Reloading here, not only once in onCreate, picks up files added or removed while another
        // screen was in front.
        refreshData();
        super.onStart();
    }

    /**
     * 刷新 swipeMenuListView
     */
    private void refreshData() {
        // Clearing and notifying first means a reload that fails part way shows only the beans
        // read so far, never stale rows.
        list.clear();
        adapter.notifyDataSetChanged();

        //在此处遍历出 本地存储的文件名称 然后 存储到bean里面 然后添加到 ListView
        String fileNamesStr = getSharedPreferences("SHARED_PREFERENCE_FOR_DOWNLOAD", MODE_PRIVATE).getString("down_load_arr_str", "");
        // The names are stored as one comma-joined string in private preferences. An empty value
        // means there are no local files, so the hint is shown and the list stays
        // empty.
        String[] fileNamesArr = fileNamesStr.split(",");
        if (null == fileNamesArr || fileNamesStr.isEmpty()) {
            Toast.makeText(DownloadFileActivity.this, "暂无本地文件", Toast.LENGTH_SHORT).show();
        } else {
            // split drops trailing empty strings, so a stored "A,B," gives two names; an empty
            // piece in the middle points at the folder itself, which FileInputStream rejects with
            // FileNotFoundException.
            for (int i = 0; i < fileNamesArr.length; i++) {
                File file = new File(DownloadHelper.PATH + "/" + fileNamesArr[i]);
                FileInputStream fIn = null;
                try {
                    fIn = new FileInputStream(file);

                    ObjectInputStream oIn = new ObjectInputStream(fIn);

                    GovermentBulletinBean bea = (GovermentBulletinBean) oIn.readObject();
                    if (null != bea) {
                        list.add(bea);
                        adapter.notifyDataSetChanged();
                    }

                } catch (FileNotFoundException e) {
                    // A missing or unreadable entry is logged and skipped, so the remaining names
                    // still load.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    // Closing the underlying stream in finally releases the file whether or not
                    // the read succeeded.
                    if (fIn != null) {
                        try {
                            fIn.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }


    }
}
