/*
 * Shows a list of bulletins and lets each row be opened or downloaded. getView fills a recycled
 * row from the list, then initView posts to the row's downPath for a download link and tags the
 * download icon with it. When a file of the same name already sits under DownloadHelper.PATH, it
 * swaps the icon and tags the title with the local path. Clicking the row posts the id for detail
 * content and opens AreaExplainActivity with either text read from that local file or the returned
 * web address. Clicking the icon hands the link to a DownloadHelper that joins a list shared with
 * the bound DownloadService.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.cell.bulletin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.cell.expalin.AreaExplainActivity;
import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Service.DownloadService;
import calnelor.happytrade.com.happytrade.Util.ExcelUtil;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class GovermentBulletinAdapter extends BaseAdapter {
    private static final String LOG_TAG="sssGovermentB";
    /**
     * One dialog is shared by every row's link request. It is created on the first progress
     * callback and dismissed and nulled once pendingLinks falls back to 0, so a later batch of
     * requests creates a new one.
     */
    private ProgressDialog progressDialog;
    /**
     * Counts link requests started in initView whose success or failure callback has not run yet.
     */
    private int pendingLinks;
    private List<GovermentBulletinBean> list;
    private LayoutInflater inflater;//布局装载器对象
    private Activity activity;

    private ServiceConnection serviceConnection;//链接对象
    /**
     * Static, so only the first adapter created in the process binds the service; later adapters
     * skip binding and leave their serviceConnection null.
     */
    private static boolean isStart=false;//用于控制是否绑定服务
    /**
     * Static list taken from the service binder in onServiceConnected; each started DownloadHelper
     * is appended to it.
     */
    private static List<DownloadHelper> listDo;

    public GovermentBulletinAdapter(Context context, List<GovermentBulletinBean> list, Activity activity) {
        this.inflater = LayoutInflater.from(context);
        this.list=list;
        this.activity=activity;
        /**
         * 绑定后台服务
         */
        bindDownload();
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions; the bulletin id is not used here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_goverment_bulletin_list_view_every_one, parent, false);
            viewHolder = new ViewHolder();
            // Keeps the icon the layout was inflated with, so initView can restore it when this
            // view is reused for another row.
            viewHolder.defaultIcon=((ImageView) convertView.findViewById(R.id.img)).getDrawable();
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The holder is captured by the async callbacks in initView, so overwriting its fields
        // here lets those callbacks see which bulletin the view shows now.
        GovermentBulletinBean govermentBulletinBean = list.get(position);
        viewHolder.setCreatetime(govermentBulletinBean.getCreatetime());
        viewHolder.setDownNumber(govermentBulletinBean.getDownNumber());
        viewHolder.setDownPath(govermentBulletinBean.getDownPath());
        viewHolder.setId(govermentBulletinBean.getId());
        viewHolder.setTitle(govermentBulletinBean.getTitle());
        //初始化空文件
        viewHolder.pathFile=null;
        /**初始化界面
         */
        initView(position, convertView, parent,viewHolder);
        return convertView;
    }


    private void initView(int position, View convertView, ViewGroup parent, final ViewHolder viewHolder) {
        // A new client is made for each bind; this row's detail request and link request go
        // through it, and the download helper gets it too.
        final AsyncHttpClient asyncHttpClient=new AsyncHttpClient();

         /**
         * 标题
         */
        final TextView header_tv=(TextView) convertView.findViewById(R.id.header_tv);
        /**
         * 下载次数
         */
        final TextView count_tv=(TextView) convertView.findViewById(R.id.count_tv);
        /**
         * 发布时间
         */
        final TextView create_time_tv=(TextView) convertView.findViewById(R.id.create_time_tv);
        /**
         * 下载
         */
        final ImageView img=(ImageView) convertView.findViewById(R.id.img);
        // Clear state left by the row this view showed before.
        header_tv.setTag(null);
        img.setTag(null);
        // Undoes the downloaded-state icon that an earlier row's link response may have set on
        // this reused view.
        img.setImageDrawable(viewHolder.defaultIcon);
        // The id this bind is for; the link callback compares it with the holder's current id to
        // drop responses that arrive after the view was rebound.
        final int boundId=viewHolder.getId();

        /**封装数据
         */
        header_tv.setText(viewHolder.getTitle());
        // For example, downNumber "12" shows as 下载次数：+12次.
        count_tv.setText("下载次数：+"+viewHolder.getDownNumber()+"次");

        // The server date in yyyy-MM-dd form is parsed and reformatted with Chinese year, month
        // and day markers; on a ParseException only the stack trace is printed and the time text
        // is not set.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat simpleDateFormat1=new SimpleDateFormat("yyyy-MM-dd");
        try {
            long time=simpleDateFormat1.parse(viewHolder.getCreatetime()).getTime();
            Date date=new Date(time);
            create_time_tv.setText("发布时间："+simpleDateFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        /**
         * 详细页
         */
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestParams params=new RequestParams();
                // The detail endpoint takes the bulletin id and answers with result "1" and
                // data.content, which is used as the web address below.
                params.put("id",viewHolder.getId());

                asyncHttpClient.post(HttpUtil.GOVERMENT_BULLETIN_DETAILS,params,new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        try {
                            JSONObject jsonObject=new JSONObject(new String(bytes));
                            if(!jsonObject.optString("result").equals("1")){
                                Toast.makeText(activity.getApplicationContext(),"获取web地址有误",Toast.LENGTH_SHORT).show();
                            }else{
                                String contenUrl=jsonObject.optJSONObject("data").optString("content");


                                // Set only by the link response when the file already exists
                                // locally, so a non-null tag means open the local copy instead of
                                // the web page.
                                String dataUrl=(String) header_tv.getTag();
                                if(dataUrl!=null){
                                    /**
                                     * 数据载入
                                     */
                                    AreaExplainActivity.ACTIONBAR_HINT="(本地)"+viewHolder.getTitle();
                                    // endsWith(".xls") does not match ".xlsx", so the order of
                                    // these checks is safe. Any other extension clears contentStr.
                                    if(dataUrl.endsWith(".xls")){
                                        AreaExplainActivity.contentStr= ExcelUtil.readXLS(dataUrl);
                                    }else if(dataUrl.endsWith(".doc")){
                                        AreaExplainActivity.contentStr= ExcelUtil.readDOC(dataUrl);
                                    }else if(dataUrl.endsWith(".docx")){
                                        AreaExplainActivity.contentStr= ExcelUtil.readDOCX(dataUrl);
                                    }else if(dataUrl.endsWith(".xlsx")){
                                        AreaExplainActivity.contentStr= ExcelUtil.readXLSX(dataUrl);
                                    }else if(dataUrl.endsWith(".pptx")){
                                        AreaExplainActivity.contentStr= ExcelUtil.readPPTX(dataUrl);
                                    }else{
                                        AreaExplainActivity.contentStr="";
                                    }
                                    // No extras go on the intent; the data travels only through
                                    // these static fields, so they are all set before
                                    // startActivity.
                                    AreaExplainActivity.isHaveFile=true;
                                    Intent intent=new Intent(activity,
                                            AreaExplainActivity.class);
                                    activity.startActivity(intent);
                                }else{
                                    /**
                                     * 跳转
                                     */
                                    AreaExplainActivity.ACTIONBAR_HINT="(网页)"+viewHolder.getTitle();
                                    // With no local file, the activity gets the web address
                                    // through OPEN_URL instead of contentStr.
                                    AreaExplainActivity.isHaveFile=false;
                                    AreaExplainActivity.OPEN_URL=contenUrl;
                                    Intent intent=new Intent(activity,
                                            AreaExplainActivity.class);
                                    activity.startActivity(intent);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                        Toast.makeText(activity.getApplicationContext(),"获取web地址失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        /**
         * 下载相关方法
         */
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is null until this row's link response succeeds, so a click before then
                // does nothing.
                String dataUrl=(String) img.getTag();
                DownloadHelper downloadHelper=new DownloadHelper();
                if(dataUrl!=null){
                    downloadHelper.downLoad(asyncHttpClient,dataUrl,img,activity,header_tv,list);
                    // The helper is added to the list the service handed over, so the service side
                    // can see downloads started from any row.
                    listDo.add(downloadHelper);
                }
            }
        });

        /**
         * 链接网路获取下载下载的链接
         */
        pendingLinks++;
        asyncHttpClient.post(viewHolder.getDownPath(),new AsyncHttpResponseHandler() {


            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                pendingLinks--;
                // Both success and failure decrement first, so the dialog is still closed for a
                // stale response that is dropped just after.
                if(pendingLinks==0&&progressDialog!=null){
                    progressDialog.dismiss();
                    progressDialog=null;
                }
                // The view was rebound to another bulletin while this request was in flight;
                // applying the result would tag the wrong row.
                if(viewHolder.getId()!=boundId){
                    return;
                }

                try {
                    JSONObject jsonObject=new JSONObject(new String(bytes));
                    if(!jsonObject.optString("result").equals("1")){
                        Toast.makeText(MainActivity.context,"获取下载链接失败",Toast.LENGTH_SHORT).show();
                    }else{
                        // data is the download address itself, stored on the icon for the click
                        // handler.
                        String dataUrl=jsonObject.optString("data");
                        img.setTag(dataUrl);
                        /**
                         * 判断本地是否有文件
                         */
                        //取下载链接中的文件名
                        String str=dataUrl.substring(dataUrl.lastIndexOf("/"),dataUrl.length());

                        File file=new File(DownloadHelper.PATH+str);
                        if(file.exists()){
                            /**
                             * 如果文件存在在切换按钮
                             */
                            img.setImageResource(R.drawable.aayiwanc);
                            // This tag is what the row click checks when choosing between the
                            // local file and the web page.
                            header_tv.setTag(file.getPath());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                pendingLinks--;
                if(pendingLinks==0&&progressDialog!=null){
                    progressDialog.dismiss();
                    progressDialog=null;
                }
                Toast.makeText(MainActivity.context,"获取下载链接错误",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // The dialog appears only once a response reports progress; its max comes from the
                // callback that creates it.
                if(progressDialog==null){
                    progressDialog=new ProgressDialog(activity);
                    progressDialog.setTitle("下载中");
                    progressDialog.setMax((int) totalSize);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setProgressNumberFormat("%1d kb/%2d kb");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.show();
                }
                progressDialog.setProgress((int) bytesWritten);
                super.onProgress(bytesWritten, totalSize);
            }


        });

    }

    /**
     * Per-view copy of the bound bulletin's fields plus the view's default icon, stored as the
     * view's tag.
     */
    public class ViewHolder{
        private String downPath;
        private String createtime;
        private String downNumber;
        private int id;
        private String title;

        //额外的信息
        public String pathFile;
        public Drawable defaultIcon;

        public ViewHolder(String downPath, String createtime, String downNumber, int id, String title) {
            this.downPath = downPath;
            this.createtime = createtime;
            this.downNumber = downNumber;
            this.id = id;
            this.title = title;
        }

        public ViewHolder() {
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
    }

    /**
     * 初始化服务
     */
    private void bindDownload(){
        // BIND_AUTO_CREATE creates the service if it is not running; its binder exposes the thread
        // pool list.
        if(!isStart){
            //打开下载服务
            Intent intentStartDownload=new Intent(activity,DownloadService.class);

            serviceConnection=new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    //获取正在下载的线程
                    DownloadService.MyBinder binder=(DownloadService.MyBinder)service;
                    // Replaces the static list for all adapters with the service's own list.
                    listDo=binder.getThreadPool();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            };
            activity.bindService(intentStartDownload, serviceConnection, Context.BIND_AUTO_CREATE);
            isStart=true;
        }

    }



}
