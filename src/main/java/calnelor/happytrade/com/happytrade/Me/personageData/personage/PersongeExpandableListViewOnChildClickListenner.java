/*
 * Handles taps on the rows of a two-group profile editor list: each known group and child position
 * opens an editor and registers a callback for its answer. The editor is a text dialog, a bottom
 * popup picker, the system gallery or another activity started for a result. Every text callback
 * writes the new value into the matching PersonageDataEditChildBean in mapChild, shows it in the
 * tapped row's item_content view, then calls notifyDataChange, which copies twelve fixed positions
 * of mapChild into the shared EditBeanForPersonage. Results of started activities reach this class
 * only through callbacks registered on the host, which must be a PersonnageDataEditActivity or the
 * casts throw ClassCastException. Picking an avatar also saves the image as a PNG on external
 * storage and uploads it with the user's token and id under a progress dialog.
 */
package calnelor.happytrade.com.happytrade.Me.personageData.personage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

import calnelor.happytrade.com.happytrade.Me.personageData.personage.selectMore.AddHobbyActivity;
import calnelor.happytrade.com.happytrade.Me.personageData.personage.selectMore.AttentionFieldSelectActivity;
import calnelor.happytrade.com.happytrade.Me.personageData.personage.selectMore.EditBeanForPersonage;
import calnelor.happytrade.com.happytrade.MyDefinedView.CircleImageView;
import calnelor.happytrade.com.happytrade.MyDefinedView.PopDataSelector;
import calnelor.happytrade.com.happytrade.MyDefinedView.cityPikerPopWin.PikerHelper;
import calnelor.happytrade.com.happytrade.MyDefinedView.doalog.EditHobbyDialog;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

/**
 * Keeps references to the activity, the row model map and the edit bean given to the constructor,
 * so edits made here are seen by whoever else holds the same map and bean.
 */
public class PersongeExpandableListViewOnChildClickListenner implements ExpandableListView.OnChildClickListener {

    private String[] industryArr = { "生物医药", "旅游休闲", "制造业", "批发零售", "房地产业","交通运输","冶金矿产","建筑建材", "信息软件",
                             "金融", "教育", "现代服务业","生态环保","市政基建","文体娱乐","社会保障","水电燃气","农林牧渔","其他行业"};
    /**
     * Choices for the gender popup at group 0, child 2; the chosen string is stored as it stands.
     */
    private String[] genderArr = {"男","女","未知生物"};
    /**
     * Splitting on the enumeration comma yields seven entries.
     */
    private String[] enterpriseProperyArr = "民营、国有企业、合资、外资、事业单位、非盈利机构、其他".split("、");
    private String[] enterpriseScaleArr = " 0人以下、51-100人、101-500人、501-1000人、1000以上、50人以下、51-100人、101-500人、501-1000人、1000以上".split("、");
    private List<EditHobbyDialog> listDialog = new ArrayList<>();
    private Activity activity;
    private Map<Integer, List<PersonageDataEditChildBean>> mapChild;
    private EditBeanForPersonage editBeanForPersonage;
    /**
     * Bundle key under which the hobby row's current text is handed to AddHobbyActivity.
     */
    public static final String BUNDLE_FOR_HOBBY_STR = "BUNDLE_FOR_HOBBY_STR";
    /**
     * Request codes for the activities started from group 1, rows 3 and 4; they differ from the
     * gallery pick, which uses 1, so the host can tell the results apart.
     */
    public static final int REQUEST_CODE_FOR_FIELD = 5;
    public static final int REQUEST_CODE_FOR_HOBBY = 6;
    /**
     * mapChild must map group 0 to a list of at least four rows and group 1 to at least nine,
     * because notifyDataChange reads those fixed indices after every edit.
     */
    public PersongeExpandableListViewOnChildClickListenner(final Activity activity, final Map<Integer, List<PersonageDataEditChildBean>> mapChild, EditBeanForPersonage editBeanForPersonage) {
        this.activity = activity;
        this.mapChild = mapChild;
        this.editBeanForPersonage = editBeanForPersonage;
    }
    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, final int groupPosition, final int childPosition, long l) {
        // Group 0 holds the personal rows: avatar, name, gender and age.
        if (groupPosition == 0){
            switch (childPosition){
                //头像
                case 0:
                    // The avatar view is looked up now and captured, so the callback can update
                    // this row once the picked image arrives.
                    final CircleImageView item_content_img = ((CircleImageView)view.findViewById(R.id.item_content_img));
                    // The gallery is opened before the callback is registered; that order works
                    // because the pick result reaches the host only after onChildClick has
                    // returned.
                    startActivityForGetImgPath(activity);
                    ((PersonnageDataEditActivity)activity).setOnGetBmpSucceed(new PersonnageDataEditActivity.OnGetBmpSucceed() {
                        @Override
                        public void onChange(Bitmap bm, String imagePath) {
                            item_content_img.setImageBitmap(bm);
                            // Stores the bitmap in the avatar row model; notifyDataChange is not
                            // called because it copies only text rows and skips group 0, child 0.
                            mapChild.get(0).get(0).setBmp(bm);
                            // Uploads the picked image right away instead of waiting for the rest
                            // of the profile to be saved.
                            post(bm, imagePath);
                        }
                    });
                    break;
                //姓名
                case 1:
                    final TextView item_content1 = (TextView) view.findViewById(R.id.item_content);
                    final EditHobbyDialog dialog1 = new EditHobbyDialog(item_content1.getContext());
                    dialog1.show();
                    dialog1.getHint_tv().setText("编辑信息");
                    dialog1.getEdit_text().setHint("输入姓名");
                    // Order inside the callback: the model is set first, the row text is read back
                    // from the model, then the whole bean is rebuilt, so the view and
                    // EditBeanForPersonage both show the stored value.
                    dialog1.setOnHobbyAddSuccessChangeListenner(new EditHobbyDialog.OnHobbyAddSuccessChangeListenner() {
                        @Override
                        public void onChange(String str) {
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(str);
                            item_content1.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();
                        }
                    });
                    break;
                //性别
                case 2:
                    // The popup is anchored to the bottom of the window that holds the tapped row,
                    // with no offset.
                    final PopDataSelector popDataSelector = new PopDataSelector(genderArr, "性别", activity);
                    popDataSelector.getPopupWindow().showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    final TextView item_content2 = (TextView) view.findViewById(R.id.item_content);
                    popDataSelector.setOnDataChangeListenner(new PopDataSelector.OnDataChangeListenner() {
                        @Override
                        public void onChange(String middleString) {
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(middleString);
                            item_content2.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();
                        }
                    });
                    break;
                //年龄
                case 3:
                    final TextView item_content3 = (TextView) view.findViewById(R.id.item_content);
                    final EditHobbyDialog dialog3 = new EditHobbyDialog(item_content3.getContext());
                    dialog3.show();
                    dialog3.getHint_tv().setText("编辑信息");
                    dialog3.getEdit_text().setHint("输入年龄");
                    dialog3.setOnHobbyAddSuccessChangeListenner(new EditHobbyDialog.OnHobbyAddSuccessChangeListenner() {
                        @Override
                        public void onChange(String str) {
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(str);
                            item_content3.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();
                        }
                    });
                    break;
                default: break;
            }
        }
        // Group 1 holds company, position, address, field, hobby, phone, needs, profile and email
        // rows; groupPosition can match only one of the two checks.
        if (groupPosition == 1){
            switch (childPosition){
                //公司名称
                case 0:
                    final TextView item_content0 = (TextView) view.findViewById(R.id.item_content);
                    final EditHobbyDialog dialog0 = new EditHobbyDialog(item_content0.getContext());
                    dialog0.show();
                    dialog0.getHint_tv().setText("编辑信息");
                    dialog0.getEdit_text().setHint("输入公司名");
                    dialog0.setOnHobbyAddSuccessChangeListenner(new EditHobbyDialog.OnHobbyAddSuccessChangeListenner() {
                        @Override
                        public void onChange(String str) {
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(str);
                            item_content0.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();
                        }
                    });
                    break;
                case 1:
                    final TextView item_content1 = (TextView) view.findViewById(R.id.item_content);
                    final EditHobbyDialog dialog1 = new EditHobbyDialog(item_content1.getContext());
                    dialog1.show();
                    dialog1.getHint_tv().setText("编辑信息");
                    dialog1.getEdit_text().setHint("输入职位");
                    dialog1.setOnHobbyAddSuccessChangeListenner(new EditHobbyDialog.OnHobbyAddSuccessChangeListenner() {
                        @Override
                        public void onChange(String str) {
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(str);
                            item_content1.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();
                        }
                    });
                    break;
                case 2:
                    // PikerHelper receives both the application context and the activity.
                    final PikerHelper pikerHelper = new PikerHelper(activity.getApplicationContext(), activity);
                    pikerHelper.getPopupWindow().showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    final TextView item_content2 = (TextView) view.findViewById(R.id.item_content);
                    pikerHelper.setOnAddressChangeListenner(new PikerHelper.OnAddressChangeListenner() {
                        @Override
                        public void onChange(String province, String city, String area) {
                            // The three parts are joined with no separator; for example province
                            // A, city B and area C are stored as "ABC".
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(province + city + area);
                            item_content2.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();
                        }
                    });
                    break;
                case 3:
                    Intent intentAttentionFieldSelect = new Intent(activity, AttentionFieldSelectActivity.class);
                    // The field selection result goes to the host activity with request code 5,
                    // and the listener registered next is how the chosen string gets back to this
                    // row.
                    activity.startActivityForResult(intentAttentionFieldSelect, REQUEST_CODE_FOR_FIELD);
                    final TextView item_content3 = (TextView) view.findViewById(R.id.item_content);
                    ((PersonnageDataEditActivity)activity).setOnFieldChangeListenner(new PersonnageDataEditActivity.OnFieldChangeListenner() {
                        @Override
                        public void onChange(String str) {
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(str);
                            item_content3.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();
                        }
                    });
                    break;
                case 4:
                    final TextView item_content4 = (TextView) view.findViewById(R.id.item_content);
                    Intent intentAddHobby = new Intent(activity, AddHobbyActivity.class);
                    Bundle bundle = new Bundle();
                    // The row's current text is passed along, so the hobby editor starts from the
                    // value already shown.
                    bundle.putString(BUNDLE_FOR_HOBBY_STR, item_content4.getText().toString());
                    intentAddHobby.putExtras(bundle);
                    // Request code 6 marks this result as a hobby result for the host; the
                    // listener registered next then fills the row.
                    activity.startActivityForResult(intentAddHobby, REQUEST_CODE_FOR_HOBBY);
                    ((PersonnageDataEditActivity)activity).setOnHobbyChangeListenner(new PersonnageDataEditActivity.OnHobbyChangeListenner() {
                        @Override
                        public void onChange(String str) {
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(str);
                            item_content4.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();
                        }
                    });
                    break;
                case 5:
                    final TextView item_content5 = (TextView) view.findViewById(R.id.item_content);
                    final EditHobbyDialog dialog5 = new EditHobbyDialog(item_content5.getContext());
                    dialog5.show();
                    dialog5.getHint_tv().setText("编辑信息");
                    dialog5.getEdit_text().setHint("输入手机号");
                    // Same dialog pattern as the other free-text rows; the entered text is stored
                    // without checks on its format.
                    dialog5.setOnHobbyAddSuccessChangeListenner(new EditHobbyDialog.OnHobbyAddSuccessChangeListenner() {
                        @Override
                        public void onChange(String str) {
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(str);
                            item_content5.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();
                        }
                    });
                    break;
                case 6:
                    final TextView item_content6 = (TextView) view.findViewById(R.id.item_content);
                    final EditHobbyDialog dialog6 = new EditHobbyDialog(item_content6.getContext());
                    dialog6.show();
                    dialog6.getHint_tv().setText("编辑信息");
                    dialog6.getEdit_text().setHint("输入商务需求");
                    dialog6.setOnHobbyAddSuccessChangeListenner(new EditHobbyDialog.OnHobbyAddSuccessChangeListenner() {
                        @Override
                        public void onChange(String str) {
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(str);
                            item_content6.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();
                        }
                    });
                    break;
                case 7:
                    final TextView item_content7 = (TextView) view.findViewById(R.id.item_content);
                    final EditHobbyDialog dialog7 = new EditHobbyDialog(item_content7.getContext());
                    dialog7.show();
                    dialog7.getHint_tv().setText("编辑信息");
                    dialog7.getEdit_text().setHint("输入个人简介");
                    dialog7.setOnHobbyAddSuccessChangeListenner(new EditHobbyDialog.OnHobbyAddSuccessChangeListenner() {
                        @Override
                        public void onChange(String str) {
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(str);
                            item_content7.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();
                        }
                    });
                    break;
                case 8:
                    final TextView item_content8 = (TextView) view.findViewById(R.id.item_content);
                    final EditHobbyDialog dialog8 = new EditHobbyDialog(item_content8.getContext());
                    dialog8.show();
                    dialog8.getHint_tv().setText("编辑信息");
                    dialog8.getEdit_text().setHint("输入email");
                    dialog8.setOnHobbyAddSuccessChangeListenner(new EditHobbyDialog.OnHobbyAddSuccessChangeListenner() {
                        @Override
                        public void onChange(String str) {
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(str);
                            item_content8.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();
                        }
                    });
                    break;
                default: break;
            }
        }
        // The click is always consumed, including for positions that match no case and do nothing.
        return true;
    }

    /**
     * 指定选择器变换数据之后通知数据模型中的数据相应做更改
     */
    private void notifyDataChange() {
        // Reads the current text of every editable row by fixed index, so each single edit
        // rewrites all twelve bean fields; the mapping is name, gender and age from group 0, then
        // rows 0 to 8 of group 1 in order.
        String userName = mapChild.get(0).get(1).getItemContentStr();
        String sex = mapChild.get(0).get(2).getItemContentStr();
        String age = mapChild.get(0).get(3).getItemContentStr();
        String companyName = mapChild.get(1).get(0).getItemContentStr();
        String positionName = mapChild.get(1).get(1).getItemContentStr();
        String address = mapChild.get(1).get(2).getItemContentStr();
        String goodatfield = mapChild.get(1).get(3).getItemContentStr();
        String hobby = mapChild.get(1).get(4).getItemContentStr();
        String mobile = mapChild.get(1).get(5).getItemContentStr();
        String myneeds = mapChild.get(1).get(6).getItemContentStr();
        String signature = mapChild.get(1).get(7).getItemContentStr();
        String email = mapChild.get(1).get(8).getItemContentStr();
        // Each setter receives the current row text, so fields the user did not touch keep the
        // values already held in mapChild.
        editBeanForPersonage.setUserName(userName);
        editBeanForPersonage.setSex(sex);
        editBeanForPersonage.setAge(age);
        editBeanForPersonage.setCompanyName(companyName);
        editBeanForPersonage.setPositionName(positionName);
        editBeanForPersonage.setAddress(address);
        editBeanForPersonage.setGoodatfield(goodatfield);
        editBeanForPersonage.setHobby(hobby);
        editBeanForPersonage.setMobile(mobile);
        editBeanForPersonage.setSignature(signature);
        editBeanForPersonage.setMyneeds(myneeds);
        editBeanForPersonage.setEmail(email);
    }

    /**
     * 保存图片
     * @param bm 需要保存的图片
     * @param fileName 保存后的图片名称
     * @return 返回保存成功的文件
     * @throws IOException
     */
    public File saveFile(Bitmap bm, String fileName) throws IOException {
        // Images go into a TradeApp folder at the root of external storage.
        String path = Environment
                .getExternalStorageDirectory() + "/TradeApp/";
        File dirFile = new File(path);
        // mkdir creates only that last folder and its result is ignored; if the folder is still
        // missing, opening the FileOutputStream throws FileNotFoundException, which reaches the
        // caller as an IOException.
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(path + fileName);
        // An existing file with the same name is overwritten, so repeated uploads with one name
        // keep a single copy.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        try {
            // PNG is lossless, so the quality value 100 is ignored by compress.
            bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
        } finally {
            bos.close();
        }

        return myCaptureFile;
    }

    /**
     * post头像
     *
     * @param imagePath 需要上传的图片的缓存路径
     */
    private void post(Bitmap bm, String imagePath) {
        // Builds a multipart request with the token, the user id and the saved image file, then
        // posts it while a progress dialog tracks the bytes sent.
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        final UserManager userManager = UserManager.getInstance();
        final HttpUtil httpUtil = HttpUtil.getInstance();
        AsyncHttpClient asyncHttpClient = httpUtil.getClient();
        RequestParams params = new RequestParams();

        params.put("token", userManager.getToken());
        params.put("userId", userManager.getUserid());
        // The image is decoded afresh from imagePath, and that bitmap is what is written to disk
        // and uploaded.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

        File fileImg = null;
        try {
            // Every upload goes through the same file name, so the previous head photo on disk is
            // replaced.
            fileImg = saveFile(bitmap, "headPhoto.png");
            params.put("photo", fileImg);
        } catch (IOException e) {
            e.printStackTrace();
        }
        progressDialog.setTitle("上传中");
        if (fileImg != null) {
            // The maximum is the file size in bytes; for a 40000-byte file the bar's maximum is
            // 40000.
            int len = (int) fileImg.length();
            progressDialog.setMax(len);
            // A tap outside cannot dismiss the dialog while the upload runs; only the success or
            // failure callback closes it.
            progressDialog.setCanceledOnTouchOutside(false);
            // The two placeholders are filled with the current progress and the maximum as set on
            // the dialog.
            progressDialog.setProgressNumberFormat("%1d kb/%2d kb");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.show();
            // HttpUtil supplies both the shared client and the endpoint for head photo edits.
            asyncHttpClient.post(HttpUtil.EDIT_PERSONAGE_HEADPHOTO, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    // Success and failure both close the dialog before the toast, so it never
                    // stays open after the request ends.
                    progressDialog.dismiss();
                    Toast.makeText(activity, "上传图片成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    progressDialog.dismiss();
                    Toast.makeText(activity, "上传图片失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    // Progress uses bytes written; with the 40000-byte maximum, 10000 bytes
                    // written shows the bar at one quarter.
                    int count = (int) bytesWritten;
                    progressDialog.setProgress(count);
                    // The superclass handler still receives the progress after the dialog is
                    // updated.
                    super.onProgress(bytesWritten, totalSize);
                }

                @Override
                public void onRetry(int retryNo) {
                    // Retries only reach the superclass; the progress dialog is left as it is.
                    super.onRetry(retryNo);
                }
            });
        }
    }

    /**
     * 打开系统相册
     *
     * @param activity 在哪个活动中需要选择照片
     */
    private void startActivityForGetImgPath(Activity activity) {
        // ACTION_PICK on the external images content URI lets the user pick one image from the
        // device gallery.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 1 identifies the pick result for the host, which turns it into a bitmap and
        // path and passes them to the registered OnGetBmpSucceed callback.
        activity.startActivityForResult(intent, 1);
    }
}
