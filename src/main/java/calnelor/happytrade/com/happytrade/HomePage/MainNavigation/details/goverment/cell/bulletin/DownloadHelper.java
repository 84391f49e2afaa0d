/*
 * Downloads a bulletin file into a fixed folder on external storage and records which bulletins
 * are done. downLoad names the local file after the URL's last path segment, creates it empty,
 * then POSTs to the URL. On success it writes the body, switches the row's icon, stores the path
 * in the row's tag, and for each list entry whose title matches the row text serialises that entry
 * to a file named by its title and appends the title to a string in shared preferences. If the
 * file already exists nothing is fetched and a toast is shown; failed or unwritten downloads
 * delete the file so a later call retries.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.cell.bulletin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.List;

import org.apache.http.Header;

import calnelor.happytrade.com.happytrade.R;

/**
 * 公报下载的助手
 */
public class DownloadHelper {
    private static final String LOG_TAG = "sssDownloadHelper";
    public static final String SHARED_PREFERENCE_FOR_DOWNLOAD = "SHARED_PREFERENCE_FOR_DOWNLOAD";//公报文件是否下载的名字
    public static final String SHARED_KEY = "down_load_arr_str";//下载key
    /**
     * Separator appended after each stored title, so three downloads A, B and C give "A,B,C,".
     */
    public static final String SPLIT_ = ",";//分隔
    public static final String SPLIT_2 = "4444";//分隔字符
    /**
     * Evaluated once, at class load, from the external storage root.
     */
    public static final String PATH = Environment.getExternalStorageDirectory().getPath() + "/Shopapp/excel";//存放下载文件的路径
    /**
     * Fetched lazily in onSuccess from the row view's context, then reused by this helper.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Overwritten on each downLoad call; the callbacks use the final local file instead.
     */
    private String fileName;

    public void downLoad(AsyncHttpClient asyncHttpClient, String bulletinUrl,
                         final ImageView img, final Activity activity,
                         final View downLoadTv,
                         final List<GovermentBulletinBean> list) {
        File file_dir = new File(PATH);
        if (!file_dir.exists()) {
            file_dir.mkdirs();
        }
        // For a URL ending in "/files/report.xls" this gives "report.xls".
        fileName = bulletinUrl.substring(bulletinUrl.lastIndexOf("/") + 1, bulletinUrl.length());
        final File file = new File(PATH + "/" + fileName);
        // The existence check is the only guard against repeat downloads; because the empty file
        // is created at once, a second tap during a download takes the already-downloaded branch.
        if (!file.exists()) {
            try {
                // A creation failure is only logged; the request is still sent, and
                // FileOutputStream creates the file on success.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            asyncHttpClient.post(bulletinUrl, null, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    FileOutputStream fileOutputStream = null;
                    boolean written = false;
                    try {
                        fileOutputStream = new FileOutputStream(file);
                        fileOutputStream.write(bytes);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        // written turns true only after the body is closed, so any exception
                        // before this point leads to deletion in the finally block.
                        written = true;
                        img.setImageResource(R.drawable.aayiwanc);
                        // Storing the path in the tag lets code holding the row view find the
                        // local file.
                        downLoadTv.setTag(file.getPath());
                        for (int f = 0; f < list.size(); f++) {
                            // Entries are matched by title against the row text, so several
                            // entries with the same title each get this file and are each
                            // serialised.
                            if (list.get(f).getTitle().equals(((TextView) downLoadTv).getText().toString())) {
                                list.get(f).setThisFile(file);
                                File objFile = new File(PATH + "/" + list.get(f).getTitle());
                                // isInsideDownloadDir compares canonical paths; a title whose path
                                // leaves the folder, such as one with "../", is skipped for both
                                // the object file and the preference update.
                                if (!isInsideDownloadDir(objFile)) {
                                    continue;
                                }
                                FileOutputStream fOut = new FileOutputStream(objFile);
                                try {
                                    ObjectOutputStream oOut = new ObjectOutputStream(fOut);
                                    // writeObject needs GovermentBulletinBean and everything it
                                    // holds to be Serializable; otherwise
                                    // NotSerializableException, an IOException, lands in the catch
                                    // below.
                                    oOut.writeObject(list.get(f));
                                    oOut.close();
                                } finally {
                                    fOut.close();
                                }
                                if (sharedPreferences == null) {
                                    sharedPreferences = downLoadTv.getContext().getSharedPreferences(SHARED_PREFERENCE_FOR_DOWNLOAD, Context.MODE_PRIVATE);
                                }
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                // Reads and rewrites the whole string: with "A," stored, saving B
                                // gives "A,B,"; commit writes synchronously.
                                String downloadTitle = sharedPreferences.getString(SHARED_KEY, "");
                                edit.putString(SHARED_KEY, downloadTitle + list.get(f).getTitle().trim() + SPLIT_);
                                edit.commit();
                            }
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (fileOutputStream != null) {
                            try {
                                // Closing a FileOutputStream that the try already closed has no
                                // further effect.
                                fileOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (!written) {
                            // 删除空文件或不完整文件，以便再次下载
                            file.delete();
                        }
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    // 删除空文件，以便再次下载
                    file.delete();
                }
            });
        } else {
            Toast.makeText(activity.getApplicationContext(), "已下载", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A separator is added to the canonical base so a sibling folder whose name starts with the
     * same text, such as "excel2", does not pass the prefix test.
     */
    private static boolean isInsideDownloadDir(File target) throws IOException {
        String base = new File(PATH).getCanonicalPath() + File.separator;
        return target.getCanonicalPath().startsWith(base);
    }
}
