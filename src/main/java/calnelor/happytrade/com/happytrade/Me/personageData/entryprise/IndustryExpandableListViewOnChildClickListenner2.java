/*
 * Lets the user edit an enterprise profile shown as an expandable list: each click on a child row
 * opens an editor for that row (gallery pick, text dialog, option popup, region picker or a
 * separate selection screen) and waits for its callback. Every text callback writes the new value
 * into the shared mapChild model, refreshes the clicked row's TextView, then calls
 * notifyDataChange, which copies eleven fixed model cells into editBeanForEnterprise. The avatar
 * row instead stores the picked Bitmap in the model and uploads the file through post. The hosting
 * activity must be an IndustryDataEditActivity, because the avatar and field rows register their
 * result listeners on it.
 */
package calnelor.happytrade.com.happytrade.Me.personageData.entryprise;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

import calnelor.happytrade.com.happytrade.Me.personageData.personage.PersonageDataEditChildBean;
import calnelor.happytrade.com.happytrade.Me.personageData.personage.selectMore.AttentionFieldSelectActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.CircleImageView;
import calnelor.happytrade.com.happytrade.MyDefinedView.PopDataSelector;
import calnelor.happytrade.com.happytrade.MyDefinedView.cityPikerPopWin.PikerHelper;
import calnelor.happytrade.com.happytrade.MyDefinedView.doalog.EditHobbyDialog;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class IndustryExpandableListViewOnChildClickListenner2 implements ExpandableListView.OnChildClickListener {
    public static final int REQUEST_CODE_FOR_FIELD = 5;
    public static final int REQUEST_CODE_FOR_HOBBY = 6;
    public static final String BUNDLE_FOR_HOBBY_STR = "BUNDLE_FOR_HOBBY_STR";
    private Activity activity;
    /**
     * Each string is split on the Chinese enumeration comma into the option list shown by a
     * PopDataSelector, so the industry text yields 19 choices, the company-type text 7 and the
     * company-size text 5; adding an option means inserting one more "、"-separated entry.
     */
    private String[] industryArr = "生物医药、旅游休闲、制造业、批发零售、房地产业、交通运输、冶金矿产、建筑建材、信息软件、金融、教育、现代服务业、生态环保、市政基建、文体娱乐、社会保障、水电燃气、农林牧渔、其他行业".split("、");
    private String[] genderArr = "男、女、未知生物".split("、");
    private String[] enterpriseProperyArr = "民营、国有企业、合资、外资、事业单位、非盈利机构、其他".split("、");
    private String[] enterpriseScaleArr = "50人以下、51-100人、101-500人、501-1000人、1000以上".split("、");

    /**
     * Keyed by group position, each list indexed by child position; the reference passed in is
     * kept, so writes here reach the same map the caller holds, and notifyDataChange reads cells
     * from it by those positions.
     */
    private Map<Integer, List<PersonageDataEditChildBean>> mapChild;
    private List<EditHobbyDialog> listDialog = new ArrayList<>();
    /**
     * Overwritten field by field from mapChild on every notifyDataChange, so it always mirrors the
     * eleven text rows after any edit made through this listener.
     */
    private EditBeanForEnterprise editBeanForEnterprise;

    public IndustryExpandableListViewOnChildClickListenner2(Activity activity, Map<Integer, List<PersonageDataEditChildBean>> mapChild, EditBeanForEnterprise editBeanForEnterprise) {
        this.activity = activity;
        this.mapChild = mapChild;
        this.editBeanForEnterprise = editBeanForEnterprise;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {
        // Group 0 holds the avatar (child 0) and three free-text rows: company name, mobile number
        // and email (children 1 to 3).
        if (groupPosition == 0) {
            switch (childPosition) {
                case 0:
                    final CircleImageView item_content_img = ((CircleImageView) v.findViewById(R.id.item_content_img));
                    // The gallery is launched before the listener is registered; this is safe
                    // because startActivityForResult returns before any result is delivered, so
                    // the bitmap callback is in place when the activity later calls it.
                    startActivityForGetImgPath(activity);
                    ((IndustryDataEditActivity)activity).setOnGetBmpSucceed(new IndustryDataEditActivity.OnGetBmpSucceed() {
                        @Override
                        public void onChange(Bitmap bm, String imagePath) {
                            item_content_img.setImageBitmap(bm);
                            // The bitmap goes into model cell (0,0) so the row can be rebound with
                            // it; notifyDataChange never reads this cell, so the avatar does not
                            // reach editBeanForEnterprise and is only sent to the server by post.
                            mapChild.get(0).get(0).setBmp(bm);
                            post(bm, imagePath);
                        }
                    });
                    break;
                case 1:
                    final TextView item_content1 = ((TextView) v.findViewById(R.id.item_content));
                    // The dialog's context is the row view's context; the hint text tells the user
                    // which field the typed value belongs to.
                    EditHobbyDialog dialog1 = new EditHobbyDialog(item_content1.getContext());

                    dialog1.show();
                    dialog1.getHint_tv().setText("编辑信息");
                    dialog1.getEdit_text().setHint("输入公司名");
                    dialog1.setOnHobbyAddSuccessChangeListenner(new EditHobbyDialog.OnHobbyAddSuccessChangeListenner() {
                        @Override
                        public void onChange(String hobby) {
                            // The model, the row's TextView and the bean are updated here, as in
                            // the popup rows.
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(hobby);
                            // The TextView is refreshed from the model rather than from the
                            // callback argument, keeping the row and the model in step.
                            item_content1.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();
                        }
                    });

                    break;
                case 2:
                    final TextView item_content2 = ((TextView) v.findViewById(R.id.item_content));
                    EditHobbyDialog dialog2 = new EditHobbyDialog(item_content2.getContext());

                    dialog2.show();
                    dialog2.getHint_tv().setText("编辑信息");
                    dialog2.getEdit_text().setHint("输入手机号");
                    dialog2.setOnHobbyAddSuccessChangeListenner(new EditHobbyDialog.OnHobbyAddSuccessChangeListenner() {
                        @Override
                        public void onChange(String hobby) {
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(hobby);
                            item_content2.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();
                        }
                    });
                    break;
                case 3:
                    final TextView item_content3 = ((TextView) v.findViewById(R.id.item_content));
                    EditHobbyDialog dialog3 = new EditHobbyDialog(item_content3.getContext());

                    dialog3.show();
                    dialog3.getHint_tv().setText("编辑信息");
                    dialog3.getEdit_text().setHint("输入邮箱");
                    dialog3.setOnHobbyAddSuccessChangeListenner(new EditHobbyDialog.OnHobbyAddSuccessChangeListenner() {
                        @Override
                        public void onChange(String hobby) {
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(hobby);
                            item_content3.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();
                        }
                    });
                    break;
            }
        }
        // Group 1 rows, by child position: 0 company type, 1 industry, 2 company size, 3 region, 4
        // field, 5 business needs, 6 website, 7 introduction; notifyDataChange reads exactly these
        // positions, so reordering rows means changing both places.
        if (groupPosition == 1) {
            switch (childPosition) {
                case 0:
                    // The popup lists enterpriseProperyArr under its title and reports the chosen
                    // string through OnDataChangeListenner.
                    PopDataSelector popDataSelector0 = new PopDataSelector(enterpriseProperyArr, "公司性质", activity);

                    PopupWindow popupWindow0 = popDataSelector0.getPopupWindow();
                    // Anchored on the clicked row view but placed at the bottom of the window with
                    // no offset, so every popup slides in from the screen bottom regardless of
                    // which row was tapped.
                    popupWindow0.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                    final TextView item_content0 = ((TextView) v.findViewById(R.id.item_content));
                    popDataSelector0.setOnDataChangeListenner(new PopDataSelector.OnDataChangeListenner() {
                        @Override
                        public void onChange(String value) {
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(value);
                            item_content0.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();

                        }
                    });
                    break;
                case 1:
                    PopDataSelector popDataSelector1 = new PopDataSelector(industryArr, "所属行业", activity);

                    PopupWindow popupWindow1 = popDataSelector1.getPopupWindow();
                    popupWindow1.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                    final TextView item_content1 = ((TextView) v.findViewById(R.id.item_content));
                    popDataSelector1.setOnDataChangeListenner(new PopDataSelector.OnDataChangeListenner() {
                        @Override
                        public void onChange(String value) {
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(value);
                            item_content1.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();
                        }
                    });
                    break;
                case 2:
                    PopDataSelector popDataSelector2 = new PopDataSelector(enterpriseScaleArr, "公司规模", activity);

                    PopupWindow popupWindow2 = popDataSelector2.getPopupWindow();
                    popupWindow2.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                    final TextView item_content2 = ((TextView) v.findViewById(R.id.item_content));
                    popDataSelector2.setOnDataChangeListenner(new PopDataSelector.OnDataChangeListenner() {
                        @Override
                        public void onChange(String value) {
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(value);
                            item_content2.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();
                        }
                    });
                    break;
                case 3:
                    // The region picker gets both the application context and the activity; its
                    // callback returns province, city and area separately.
                    PikerHelper pikerHelper = new PikerHelper(activity.getApplicationContext(), activity);
                    PopupWindow popupWindow3 = pikerHelper.getPopupWindow();
                    popupWindow3.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                    final TextView item_content3 = ((TextView) v.findViewById(R.id.item_content));
                    pikerHelper.setOnAddressChangeListenner(new PikerHelper.OnAddressChangeListenner() {
                        @Override
                        public void onChange(String province, String city, String area) {
                            // The three parts are joined with no separator: province "A", city
                            // "B", area "C" are stored as "ABC", and that joined string is what
                            // the bean's address receives.
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(province + city + area);
                            item_content3.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();
                        }
                    });

                    break;
                case 4:
                    Intent intentAttentionFieldSelect = new Intent(activity, AttentionFieldSelectActivity.class);
                    // Uses REQUEST_CODE_FOR_FIELD (5) so the activity can tell this result apart
                    // from the gallery pick, which uses request code 1.
                    activity.startActivityForResult(intentAttentionFieldSelect , REQUEST_CODE_FOR_FIELD);
                    final TextView item_content4 = ((TextView) v.findViewById(R.id.item_content));
                    ((IndustryDataEditActivity)activity).setOnFieldChangeListenner(new IndustryDataEditActivity.OnFieldChangeListenner() {
                        @Override
                        public void onChange(String result) {
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(result);
                            item_content4.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();
                        }
                    });
                    break;
                case 5:
                    final TextView item_content5 = ((TextView) v.findViewById(R.id.item_content));
                    // Children 5, 6 and 7 follow the same text-dialog pattern as group 0,
                    // differing only in the hint shown.
                    EditHobbyDialog dialog5 = new EditHobbyDialog(item_content5.getContext());

                    dialog5.show();
                    dialog5.getHint_tv().setText("编辑信息");
                    dialog5.getEdit_text().setHint("输入商务需求");
                    dialog5.setOnHobbyAddSuccessChangeListenner(new EditHobbyDialog.OnHobbyAddSuccessChangeListenner() {
                        @Override
                        public void onChange(String hobby) {
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(hobby);
                            item_content5.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();
                        }
                    });
                    break;
                case 6:
                    final TextView item_content6 = ((TextView) v.findViewById(R.id.item_content));
                    EditHobbyDialog dialog6 = new EditHobbyDialog(item_content6.getContext());

                    dialog6.show();
                    dialog6.getHint_tv().setText("编辑信息");
                    dialog6.getEdit_text().setHint("输入公司网站");
                    dialog6.setOnHobbyAddSuccessChangeListenner(new EditHobbyDialog.OnHobbyAddSuccessChangeListenner() {
                        @Override
                        public void onChange(String hobby) {
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(hobby);
                            item_content6.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();
                        }
                    });
                    break;
                case 7:
                    final TextView item_content7 = ((TextView) v.findViewById(R.id.item_content));
                    EditHobbyDialog dialog7 = new EditHobbyDialog(item_content7.getContext());

                    dialog7.show();
                    dialog7.getHint_tv().setText("编辑信息");
                    dialog7.getEdit_text().setHint("输入简介");
                    dialog7.setOnHobbyAddSuccessChangeListenner(new EditHobbyDialog.OnHobbyAddSuccessChangeListenner() {
                        @Override
                        public void onChange(String hobby) {
                            mapChild.get(groupPosition).get(childPosition).setItemContentStr(hobby);
                            item_content7.setText(mapChild.get(groupPosition).get(childPosition).getItemContentStr());
                            notifyDataChange();
                        }
                    });
                    break;
            }
        }

        // Returning true marks every child click as handled, including positions that match no
        // case and so open nothing.
        return true;
    }

    //数据放入某个对象去
    private void notifyDataChange() {

        // Cells are read by fixed position, so group 0 needs at least 4 children and group 1 at
        // least 8, and both keys must exist in the map; otherwise this throws and the edit that
        // triggered it is not copied to the bean.
        String userName = mapChild.get(0).get(1).getItemContentStr();
        String mobile = mapChild.get(0).get(2).getItemContentStr();
        String email = mapChild.get(0).get(3).getItemContentStr();
        String companyNature = mapChild.get(1).get(0).getItemContentStr();
        String companyIndustry = mapChild.get(1).get(1).getItemContentStr();
        String companyScale = mapChild.get(1).get(2).getItemContentStr();
        String address = mapChild.get(1).get(3).getItemContentStr();
        String companyField = mapChild.get(1).get(4).getItemContentStr();
        String companyBusNeeds = mapChild.get(1).get(5).getItemContentStr();
        String companyWWW = mapChild.get(1).get(6).getItemContentStr();
        String introduction = mapChild.get(1).get(7).getItemContentStr();

        // All eleven setters run on every change, not just the edited field, so the bean is
        // rebuilt from the whole model each time.
        editBeanForEnterprise.setUserName(userName);
        editBeanForEnterprise.setMobile(mobile);
        editBeanForEnterprise.setEmail(email);
        editBeanForEnterprise.setCompanyNature(companyNature);
        editBeanForEnterprise.setCompanyIndustry(companyIndustry);
        editBeanForEnterprise.setCompanyScale(companyScale);
        editBeanForEnterprise.setAddress(address);
        editBeanForEnterprise.setCompanyField(companyField);
        editBeanForEnterprise.setCompanyBusNeeds(companyBusNeeds);
        editBeanForEnterprise.setCompanyWWW(companyWWW);
        editBeanForEnterprise.setIntroduction(introduction);
    }

    /**
     * Uploads the picked image as a multipart POST to the head-photo endpoint, shows a horizontal
     * progress dialog while bytes are written, and reports the outcome with a toast; the response
     * body is not read.
     */
    private void post(Bitmap bm, String imagePath) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        UserManager userManager = UserManager.getInstance();
        HttpUtil httpUtil = HttpUtil.getInstance();
        AsyncHttpClient asyncHttpClient = httpUtil.getClient();

        String url = HttpUtil.EDIT_PERSONAGE_HEADPHOTO;

        RequestParams params = new RequestParams();
        // The token and user id come from the UserManager singleton and identify whose photo is
        // being replaced.
        params.put("token", userManager.getToken());
        params.put("userId", userManager.getUserid());
        //文件对象
        File fileImg = null;
        try {
            // Passing a File to RequestParams makes the request multipart with the image as the
            // "photo" part; the library declares FileNotFoundException for a missing file, which
            // is only printed here and the upload still proceeds.
            fileImg = new File(imagePath);
            params.put("photo", fileImg);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        progressDialog.setTitle("上传中");
        // The dialog's maximum is the file size in bytes, matching the bytesWritten values fed to
        // setProgress; for a 200 000-byte file the bar fills when 200 000 bytes have been written.
        int len = (int) fileImg.length();
        progressDialog.setMax(len);
        // Touches outside do not close the dialog, so only the success or failure callback
        // dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressNumberFormat("%1d kb/%2d kb");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
        // The call returns at once; the handler's callbacks arrive later, and each of success and
        // failure dismisses the progress dialog before showing its toast.
        asyncHttpClient.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                progressDialog.dismiss();
                Toast.makeText(activity, "上传图片成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                progressDialog.dismiss();
                Toast.makeText(activity, "上传图片失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // bytesWritten is narrowed to int to fit setProgress, then super keeps the
                // library's default progress handling.
                int c = (int) bytesWritten;
                progressDialog.setProgress(c);
                super.onProgress(bytesWritten, totalSize);

            }

            @Override
            public void onRetry(int retryNo) {

                // Retries change nothing here beyond the default handling; the progress dialog
                // stays open through them.
                super.onRetry(retryNo);
            }
        });
    }

    //跳转到系统的图片库(图片)
    private void startActivityForGetImgPath(Activity mActivity) {
        // ACTION_PICK on the external images URI opens the system gallery limited to images;
        // request code 1 is what the activity must match to turn the picked item into a Bitmap and
        // path for OnGetBmpSucceed.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mActivity.startActivityForResult(intent, 1);
    }
}
