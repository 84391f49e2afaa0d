/*
 * Builds the scrollable body of the job details screen from a parsed JobDealDetailsResolveJson.
 * initView inflates a fresh content view and fills the header, the publisher block, the
 * description and the requirements. It then wires the deliver button that belongs to the activity,
 * and finally replaces whatever the XScrollView held before. The publisher block takes one of two
 * layouts chosen by userType, while setAddress and setSalary turn raw address and salary strings
 * into display text. The activity calls it again on every refresh.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.publishComment.StartIssuerDetailsListenner;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal.edit.EditJobDealActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.CircleImageView;
import calnelor.happytrade.com.happytrade.MyDefinedView.pulltorefresh.widget.XScrollView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.CheckingToken;

/**
 * 招聘详情xscrollviewcontent界面
 */

class JobDealDetailsXScrollViewContentHelper {
    /**
     * Request code passed to startActivityForResult when EditJobDealActivity is opened.
     */
    public static final int REQUEST_CODE_FOR_EDIT = 8;//投递简历的请求代码

    public void initView(final JobDealDetailsResolveJson resolveJson, final Activity activity, XScrollView xScrollView, TextView deliver, final Bundle bundle) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The XScrollView is passed as parent only for layout params, and the view is not attached
        // here; setView attaches it at the end.
        final View view = inflater.inflate(R.layout.activity_job_deal_details_xscrollview_content_view,
                xScrollView, false);

        //头部
        ImageView company_headPhoto = (ImageView) view.findViewById(R.id.company_headPhoto);
        // The header image is always the default drawable; the response's headPhoto is loaded into
        // the circular image further down.
        company_headPhoto.setImageResource(R.drawable.default_photo);
        TextView company_need_position = (TextView) view.findViewById(R.id.company_need_position);
        TextView work_address = (TextView) view.findViewById(R.id.work_address);
        TextView salary = (TextView) view.findViewById(R.id.salary);
        TextView company_name = (TextView) view.findViewById(R.id.company_name);
        company_need_position.setText(resolveJson.getPositionName());
        setAddress(work_address, resolveJson.getAddress());
        setSalary(salary, resolveJson.getMoney());
        company_name.setText(resolveJson.getRecruitCompany());

        //职位概况
        CircleImageView headPhoto = (CircleImageView) view.findViewById(R.id.headPhoto);
        // Picasso loads the headPhoto URL asynchronously into the circular view.
        Picasso.with(activity).load(resolveJson.getHeadPhoto()).into(headPhoto);//加载图片
        ImageView authState = (ImageView) view.findViewById(R.id.authState);
        String authStateStr = resolveJson.getAuthState();
        // When authState is null, the badge keeps the visibility set in the layout.
        if (authStateStr != null) {
            if (authStateStr.equals("2")) {
                authState.setVisibility(View.VISIBLE);
                authState.setImageResource(R.drawable.xqrenzheng);
            } else {
                authState.setVisibility(View.GONE);
            }
        }
        //通过服务器发回的userType判断是个人还是企业
        String userTypeStr = resolveJson.getUserType();
        // 1个人，2企业
        RelativeLayout rl_type_1 = (RelativeLayout) view.findViewById(R.id.rl_type_1);
        RelativeLayout rl_type_2 = (RelativeLayout) view.findViewById(R.id.rl_type_2);
        final TextView userAddress_or_companyName = (TextView) view.findViewById(R.id.userAddress_or_companyName);
        // For "1", rl_type_1 and rl_type_2 keep the visibility set in the layout; only "2"
        // switches them.
        if (userTypeStr.equals("1")) {//该布局渲染职位详情界面::个人
            TextView username = (TextView) view.findViewById(R.id.username);
            username.setText(resolveJson.getUsername());
            TextView posiTionName = (TextView) view.findViewById(R.id.posiTionName);
            posiTionName.setText(resolveJson.getPositionName());
            ImageView vipLevel = (ImageView) view.findViewById(R.id.vipLevel);
            String vipLevelStr = resolveJson.getVipLevel();
            // Only "1" and "0" change the icon; any other value leaves the layout's default image.
            if(vipLevelStr.equals("1")){
                vipLevel.setImageResource(R.drawable.huiyuanv);
            }else if(vipLevelStr.equals("0")){
                vipLevel.setImageResource(R.drawable.v);
            }
            // In the personal layout this text shows the company name; in the enterprise layout
            // the same view shows the formatted address.
            userAddress_or_companyName.setText(resolveJson.getRecruitCompany());//设置公司名
        } else if (userTypeStr.equals("2")) {//该布局渲染职位详情界面::企业
            rl_type_1.setVisibility(View.GONE);
            rl_type_2.setVisibility(View.VISIBLE);
            TextView username = (TextView) view.findViewById(R.id.username_type_2);
            username.setText(resolveJson.getUsername());
            ImageView vipLevel = (ImageView) view.findViewById(R.id.vipLevel_type_2);
            String vipLevelStr = resolveJson.getVipLevel();
            if(vipLevelStr.equals("1")){
                vipLevel.setImageResource(R.drawable.huiyuanv);
            }else if(vipLevelStr.equals("0")){
                vipLevel.setImageResource(R.drawable.v);
            }
            setAddress(userAddress_or_companyName, resolveJson.getAddress());//设置地址

        }

        //点击发布人
        View intentToIssuerDetailsView = view.findViewById(R.id.other_rl_05);
        // A click on the publisher row opens the publisher's details, using the publisher id and
        // userType.
        intentToIssuerDetailsView.setOnClickListener(new StartIssuerDetailsListenner(
                activity, resolveJson.getUserId(), resolveJson.getUserType()));

        //职位描述
        new UnflodHelperWebView().init(view, activity, resolveJson.getDescription());

        //工作经验
        TextView experience_tv = (TextView) view.findViewById(R.id.experience_tv);
        //学历要求
        TextView education_background = (TextView) view.findViewById(R.id.education_background);
        // Experience and schooling are shown exactly as received, with no formatting.
        experience_tv.setText(resolveJson.getExperience());
        education_background.setText(resolveJson.getSchooling());

        //简历投递状态
        String state = resolveJson.getIsResume();
        // When isResume is null, neither branch runs, and the deliver button keeps whatever text
        // and listener it had before.
        if (state != null) {
            // "是" means the resume was already delivered, and any earlier click listener is removed then.
            if (state.equals("是")) {
                deliver.setText("已投递");
                deliver.setOnClickListener(null);
            } else {
                // Otherwise the button opens the edit screen, but only when
                // CheckingToken.checking(activity) returns true.
                deliver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //确认登陆
                        if (CheckingToken.checking(activity)) {
                            Intent editJobDealIntent = new Intent(activity, EditJobDealActivity.class);
                            // Forwards the details screen's own extras, which include the jobId,
                            // to EditJobDealActivity.
                            editJobDealIntent.putExtras(bundle);
                            activity.startActivityForResult(editJobDealIntent, REQUEST_CODE_FOR_EDIT);
                        }
                    }
                });
            }
        }
        // Old content is cleared before the new view is set, so a refresh replaces the content
        // rather than stacking it.
        xScrollView.removeAllViewsMy();
        xScrollView.setView(view);
    }

    /**
     * 设置地址
     */
    private void setAddress(TextView textView, String address) {
        // A null view or a null address leaves the current text unchanged.
        if (textView == null || address == null) {
            return;
        }
        String[] addressArr;
        //判断字符串中是否有以"-"分割的
        if (address.contains("-")) {
            //是
            addressArr = address.split("-");
        } else {
            //不含分割符时显示为空
            textView.setText("");
            return;
        }
        //剔除无用的"null"
        String releaseAddressStr = "";
        // Parts are rejoined with "-". Any part containing "null" anywhere is dropped, so
        // "A-null-B" becomes "A-B" and "null-null" becomes "".
        for (int z = 0; z < addressArr.length; z++) {
            if (!addressArr[z].contains("null")) {
                releaseAddressStr = releaseAddressStr.isEmpty() ? addressArr[z] : releaseAddressStr + "-" + addressArr[z];
            }
        }
        //设置地址文本
        textView.setText(releaseAddressStr);
    }
    /**
     * 设置薪金区间
     */
    private void setSalary(TextView textView, String money) {
        if (textView == null || money == null) {
            return;
        }
        String[] ss = {"0-3000", "3000-5000", "5000-10000", "10000-900000000"};
        String[] moneyArr2 = {"3K以下", "3K-5K", "5K-10K", "10K以上"};
        int f;
        try {
            // Only whole numbers parse. "4500" passes, but "4500.5", "" or "4K" return early and
            // leave the text unchanged.
            f = Integer.parseInt(money);
        } catch (NumberFormatException e) {
            //未设定或非数字的薪金不显示
            return;
        }
        // The ranges share endpoints and are checked in order, so the first match wins. For
        // example, 3000 gives "3K以下", 5000 gives "3K-5K", 10000 gives "5K-10K" and 4500 gives
        // "3K-5K".
        if (f >= 0 && f <= 3000) {
            textView.setText(moneyArr2[0]);
        } else if (f >= 3000 && f <= 5000) {
            textView.setText(moneyArr2[1]);
        } else if (f >= 5000 && f <= 10000) {
            textView.setText(moneyArr2[2]);
        } else if (f >= 10000 && f <= 900000000) {
            textView.setText(moneyArr2[3]);
        }
    }
}
