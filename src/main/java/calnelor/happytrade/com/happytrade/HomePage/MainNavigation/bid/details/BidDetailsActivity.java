/*
 * Shows one bid's details, with its comments beneath them in a pull-to-refresh list. onCreate
 * reads the bid id from the extras, and initView sends the details request (bidType2).
 * onBidDataChange2 parses the reply into resolveJson, adds the header views and the first page of
 * comments, and sets up the follow helper. Load-more asks for later pages with bidType3, and
 * onBidDataChange3 appends them to the same listComment the adapter shows. resolveJson is null
 * until the details arrive, and onLoadMore and onClick check for that. When the publish-comment
 * screen reports success, the comments reload from page 1.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.bid.details;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.CommentAdapter;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.CommentBean;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.publishComment.StartIssuerDetailsListenner;
import calnelor.happytrade.com.happytrade.MyDefinedView.CircleImageView;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullToRefreshLayout;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullableListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.DensityUtil;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class BidDetailsActivity extends Activity implements View.OnClickListener {
    private RelativeLayout acbar_back_rl;
    private static final String LOG_TAG = "sssBidDeta";
    private LayoutInflater inflater;
    private PullToRefreshLayout p_layout;
    private PullableListView p_list_view;
    private CommentAdapter commentAdapter;
    private List<CommentBean> listComment;
    private ImageView attention;
    private ImageView comment;
    private ImageView share;
    private ImageView phone;
    private UserManager userManager = UserManager.getInstance();
    private HttpUtil httpUtil = HttpUtil.getInstance();
    public static final String INTENT_BID_ID = "INTENT_BID_ID";
    /**
     * Stays null when the intent has no extras or no INTENT_BID_ID.
     */
    private String bidId;
    /**
     * The next comment page to request. It starts at 2 because the detail reply carries page 1,
     * and the counter advances when a request is sent, whatever the reply.
     */
    private int pageComment = 2;
    public static final int REQUEST_CODE = 4;
    /**
     * Filled by the detail reply. Until then, load-more ends at once and only the back button
     * responds.
     */
    private BidDetailsResolveJson resolveJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_details);
        ExitApplication.getInstance().addActivity(this);
        // Must run before initView, because initView sends the details request with bidId.
        initIntenData();
        initView();

    }

    private void initIntenData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();

            if (bundle != null) {
                bidId = bundle.getString(INTENT_BID_ID);
            }
        }
    }

    private void initView() {
        inflater = LayoutInflater.from(this);
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(this);
        p_layout = (PullToRefreshLayout) findViewById(R.id.p_layout);
        p_list_view = (PullableListView) findViewById(R.id.p_list_view);
        p_layout.setOnRefreshListener(onRefreshListener);
        attention = (ImageView) findViewById(R.id.attention);
        comment = (ImageView) findViewById(R.id.comment);
        share = (ImageView) findViewById(R.id.share);
        phone = (ImageView) findViewById(R.id.recommend);
        // This listener is replaced when BidAttentionHelper.init runs, so onClick has no case for
        // R.id.attention.
        attention.setOnClickListener(this);
        comment.setOnClickListener(this);
        share.setOnClickListener(this);
        phone.setOnClickListener(this);
        httpUtil.setOnBidDataChange2(onBidDataChange2);
        httpUtil.bidType2(bidId, "" + userManager.getUserid());
        httpUtil.setOnBidDataChange3(onBidDataChange3);
        listComment = new ArrayList<>();
        // The adapter keeps the listComment instance, so addAll followed by notifyDataSetChanged
        // is enough to show new rows.
        commentAdapter = new CommentAdapter(this, listComment);
        p_list_view.setAdapter(commentAdapter);
    }

    private PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

            // Pull-down does not reload anything; it only ends the refresh animation with code 0.
            p_layout.refreshFinish(0);

        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            // Without the detail reply there is no bid id to page by, so the spinner is stopped at
            // once.
            if (resolveJson == null) {
                p_layout.loadmoreFinish(0);
                return;
            }
            httpUtil.bidType3(resolveJson.getBidId(), pageComment + "");
            // The counter moves after the request is sent, whatever the reply: the first load-more
            // asks for page "2", the next for "3", even if "2" failed.
            pageComment++;

        }
    };
    /**
     * Handles the comment pages requested by bidType3, both from load-more and from the reload
     * after publishing.
     */
    private HttpUtil.OnBidDataChange3 onBidDataChange3 = new HttpUtil.OnBidDataChange3() {
        @Override
        public void change(byte[] data) {
            BidDetailsResolveJsonForComment bidDetailsResolveJsonForComment = new BidDetailsResolveJsonForComment();
            List<CommentBean> tempList = bidDetailsResolveJsonForComment.resolve(data);
            // A null list (result not "1", or bad JSON) and an empty list both mean there are no
            // more comments.
            if (tempList != null && tempList.size() != 0) {
                listComment.addAll(tempList);
                commentAdapter.notifyDataSetChanged();
                p_layout.loadmoreFinish(0);
            } else {
                if (!isFirst) {
                    Toast.makeText(BidDetailsActivity.this, "无更多评论", Toast.LENGTH_SHORT).show();
                }

                p_layout.loadmoreFinish(0);
            }
        }

        @Override
        public void error(byte[] data) {

            // A failed page ends load-more with code 1 instead of 0; the page counter has already
            // moved past it.
            p_layout.loadmoreFinish(1);
        }
    };
    /**
     * Set to false once the detail reply is handled, so the "无更多评论" toast is shown for later empty
     * pages but not for an empty first page.
     */
    private boolean isFirst = true;
    private HttpUtil.OnBidDataChange2 onBidDataChange2 = new HttpUtil.OnBidDataChange2() {
        @Override
        public void change(byte[] data) {

            resolveJson = new BidDetailsResolveJson();
            // resolve returns the first comment page, and initHeaderBody then reads the detail
            // fields from the same object.
            List<CommentBean> tempList = resolveJson.resolve(data);
            initHeaderBody();
            if (tempList != null && tempList.size() != 0) {
                listComment.addAll(tempList);
                commentAdapter.notifyDataSetChanged();
                // Unlike the load-more handler, success here does not call loadmoreFinish, because
                // no load-more is running.
                isFirst = false;
            } else {
                if (!isFirst) {
                    Toast.makeText(BidDetailsActivity.this, "无更多评论", Toast.LENGTH_SHORT).show();
                }
                isFirst = false;
                p_layout.loadmoreFinish(0);
            }
        }

        @Override
        public void error(byte[] data) {

        }
    };

    /**
     * Builds five header views (title, publisher, basic info, description web page and a divider)
     * and adds them to the list in that order, above the comments. It then starts the follow
     * helper with the focus flag and bid id from the reply.
     */
    private void initHeaderBody() {
        //header的标题内容
        View view1 = inflater.inflate(R.layout.activity_project_details_title, p_list_view, false);
        TextView title = (TextView) view1.findViewById(R.id.title);
        title.setText(resolveJson.getTitle());

        //发布人内容
        View view2;
        String type = resolveJson.getUserType();
        // User type "1" uses the layout with position and company; any other value uses the layout
        // with address. The type must not be null.
        if (type.equals("1")) {
            view2 = inflater.inflate(R.layout.activity_project_details_person, p_list_view, false);
            CircleImageView header = (CircleImageView) view2.findViewById(R.id.header_person);
            Picasso.with(this).load(resolveJson.getHeadPhoto()).into(header);
            TextView userName = (TextView) view2.findViewById(R.id.userName);
            userName.setText(resolveJson.getUsername());
            TextView position = (TextView) view2.findViewById(R.id.position);
            position.setText(resolveJson.getPositionName());
            TextView company_name = (TextView) view2.findViewById(R.id.company_name);
            company_name.setText(resolveJson.getCompanyName());
            String authstate = resolveJson.getAuthState();
            ImageView iv_v = (ImageView) view2.findViewById(R.id.authentication);
            // Auth state "2" shows the verified badge; any other value shows the unverified icon.
            if (authstate.equals("2")) {
                iv_v.setBackgroundResource(R.drawable.yirenzheng);
            } else {
                iv_v.setBackgroundResource(R.drawable.v);
            }
        } else {
            view2 = inflater.inflate(R.layout.activity_project_details_person2, p_list_view, false);
            CircleImageView header2 = (CircleImageView) view2.findViewById(R.id.header_person);
            Picasso.with(this).load(resolveJson.getHeadPhoto()).into(header2);
            TextView userName2 = (TextView) view2.findViewById(R.id.userName);
            userName2.setText(resolveJson.getUsername());
            TextView address = (TextView) view2.findViewById(R.id.address);
            address.setText(resolveJson.getAddress());
            String authstate = resolveJson.getAuthState();
            ImageView iv_v = (ImageView) view2.findViewById(R.id.authentication);
            if (authstate.equals("2")) {
                iv_v.setBackgroundResource(R.drawable.yirenzheng);
            } else {
                iv_v.setBackgroundResource(R.drawable.v);
            }
        }
        // Tapping the publisher block opens the issuer's details for that user id and type.
        view2.setOnClickListener(new StartIssuerDetailsListenner(this, resolveJson.getUserId(), resolveJson.getUserType()));
        //基础信息
        View view3 = inflater.inflate(R.layout.activity_bid_details_foundation, p_list_view, false);
        TextView tv31 = (TextView) view3.findViewById(R.id.tv1);
        tv31.setText("行业方向：" + resolveJson.getProjectType());
        TextView tv32 = (TextView) view3.findViewById(R.id.tv2);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try {
            // DateFormat.parse reads from the start of the text and ignores what follows the
            // match, so a date followed by a time still parses, and only the date is shown. If
            // parsing fails, tv2 keeps the text from the layout.
            date = sdf.parse(resolveJson.getCreatetime());
            tv32.setText(String.format("发布时间：" + sdf.format(date) + ""));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        TextView tv33 = (TextView) view3.findViewById(R.id.tv3);
        tv33.setText("项目地区：" + resolveJson.getUserAddress());

        //项目说明
        final View view4 = inflater.inflate(R.layout.activity_bid_details_explain, p_list_view, false);
        final WebView web = (WebView) view4.findViewById(R.id.webView);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setBlockNetworkImage(false);
        // The description field is loaded as a URL here; the share dialog uses the same field as
        // its text.
        web.loadUrl(resolveJson.getDescription());
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The web view is measured with unspecified size once the page has finished,
                // before the unfold helper is set up on the description header.
                web.measure(0, 0);
                UnflodHelperForWebView unfoldHepler = new UnflodHelperForWebView();
                unfoldHepler.init(BidDetailsActivity.this, view4, 0);

            }
        });
        web.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        //添加分隔栏
        RelativeLayout rl = new RelativeLayout(this);
        // The padding is given in dp and turned into pixels: 8 left, 10 top, 0 right, 12 bottom.
        rl.setPadding(DensityUtil.dip2px(this, 8), DensityUtil.dip2px(this, 10), 0, DensityUtil.dip2px(this, 12));
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.apl);
        rl.addView(iv);


        // The order of these calls sets the order of the headers from the top.
        p_list_view.addHeaderView(view1);
        p_list_view.addHeaderView(view2);
        p_list_view.addHeaderView(view3);
        p_list_view.addHeaderView(view4);
        p_list_view.addHeaderView(rl);
        // Created only here, because it needs the follow flag and bid id from the reply; its init
        // takes over the attention icon's click listener.
        new BidAttentionHelper(attention, resolveJson.getIsfocus(), resolveJson.getBidId()).init();

    }


    @Override
    public void onClick(View v) {
        // Before the details arrive, every button except back is ignored.
        if (v.getId() != R.id.acbar_back_rl && resolveJson == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.acbar_back_rl:
                finish();
                break;
            case R.id.comment:
                startPublishCommentActivity();
                break;
            case R.id.share:
                showShare();
                break;
            case R.id.recommend:
                // The button with the id recommend starts a call to the publisher's phone.
                // ACTION_CALL dials straight away and needs the CALL_PHONE permission.
                call_phone(resolveJson.getPhone());
                break;
        }
    }

    private void showShare() {
        // ShareSDK is set up again on every share. The dialog gets the bid title and its
        // description as the text, with fixed site links.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();
// title标题
        oks.setTitle(resolveJson.getTitle());
// titleUrl跳转链接
        oks.setTitleUrl("http://www.tradesite.example");
// text是分享文本
        oks.setText(resolveJson.getDescription());
//分享网络图片
        oks.setImageUrl("http://www.tradesite.example/image_public.htm?path=default_photo.jpg");
// url链接
        oks.setUrl("http://www.tradesite.example");
// comment是对这条分享的评论
        oks.setComment("无评论");
// site是分享此内容的网站名称
        oks.setSite("示例站点");
// siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.tradesite.example");

// 启动分享GUI
        oks.show(this);
    }

    private void startPublishCommentActivity() {
        Intent intent = new Intent(this, PublishCommentForBidDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PublishCommentForBidDetailsActivity.BUNDLE_RESID_KEY, resolveJson.getBidId());
        intent.putExtras(bundle);
        // REQUEST_CODE is 4, the same value as PublishCommentForBidDetailsActivity.RESULT_CODE,
        // which onActivityResult compares the request code against.
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void call_phone(String phoneNUmber) {
        Intent phoneIntent = new Intent();
        phoneIntent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNUmber);
        phoneIntent.setData(data);
        startActivity(phoneIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes are compared against the publish screen's RESULT_CODE (4); this matches only
        // because REQUEST_CODE has the same value.
        if (PublishCommentForBidDetailsActivity.RESULT_CODE == requestCode && resultCode == PublishCommentForBidDetailsActivity.RESULT_CODE) {
            listComment.clear();
            // Reloading starts over: page 1 is asked for now, and the counter is left at 2 for the
            // next load-more.
            pageComment = 1;
            httpUtil.bidType3(resolveJson.getBidId(), pageComment + "");
            pageComment++;
            // The list shows empty until the page-1 reply reaches onBidDataChange3 and appends to
            // it.
            commentAdapter.notifyDataSetChanged();
        }
    }
}
