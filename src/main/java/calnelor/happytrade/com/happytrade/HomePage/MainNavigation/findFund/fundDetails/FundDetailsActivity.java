/*
 * Loads one fund's details for the PROJECT_ID passed in the Intent and shows them as header views
 * above a pull-to-load list of comments. All server traffic goes through the shared HttpUtil
 * instance: requests are fired from here, and replies come back as byte arrays to the listeners
 * registered in initView and initButtom. The details reply fills resolveJson, the first comment
 * page, the follow button and the headers. Later comment pages are appended to listsComment, the
 * list behind commentAdapter, with commentCount tracking the next page. Publishing a comment in
 * PublishCommentActivity clears the list and reloads from page 1.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund.fundDetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findFund.fundDetails.publishComment.PublishCommentActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.CommentAdapter;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.CommentBean;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.CommentNextPageResolveJson;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.UnflodHelper;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.publishComment.StartIssuerDetailsListenner;
import calnelor.happytrade.com.happytrade.MyDefinedView.CircleImageView;
import calnelor.happytrade.com.happytrade.MyDefinedView.doalog.PlatformRecommendDialog;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullToRefreshLayout;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullableListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.DensityUtil;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.Factory.money.MoneyString;
import calnelor.happytrade.com.happytrade.Util.Factory.money.MoneyStringFactory;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class FundDetailsActivity extends Activity implements View.OnClickListener {

    /**
     * Extras keys read in initDataIntent. SHOW_THIRD defaults to true when absent, so the
     * publisher card is shown unless the caller passes false.
     */
    public static final String PROJECT_ID = "PROJECT_ID";
    public static final String SHOW_THIRD = "SHOW_THIRD";
    private static final String LOG_TAG = "sssFundDeta___>";
    private boolean showThird;
    private String projectId;
    private ImageView share;
    private ImageView recommend;
    private ImageView attention;
    private ImageView comment;
    private PullToRefreshLayout refreshLayout;
    private LayoutInflater inflater;
    private PullableListView pullableListView;
    private RelativeLayout acbar_back_rl;
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();
    private FundDetailsResolveJson resolveJson;
    private List<CommentBean> listsComment;
    private CommentAdapter commentAdapter;
    private boolean isFirstLoadComment = true;
    /**
     * Request code for the comment editor; onActivityResult reacts only to this code.
     */
    private static final int START_COMMENT_REQUEST_CODE = 2;
    /**
     * Follow state as sent by the server, "是" or "否". The follow click handler chooses follow or
     * unfollow from it, and the success callbacks flip it.
     */
    private String attentionStr;
    /**
     * Handles the details reply. resolveJson is replaced on each reply, and showShare,
     * initHeaderView and initButtom all read from it afterwards.
     */
    private HttpUtil.OnFundDetailsDataChangeListenner onFundDetailsDataChangeListenner = new HttpUtil.OnFundDetailsDataChangeListenner() {
        @Override
        public void onChange(byte[] data) {
            resolveJson = new FundDetailsResolveJson();
            List<CommentBean> tempList = resolveJson.resolve(data);
            // An empty or null comment list still builds the headers below. The attention button
            // is wired up whenever the reply parsed.
            if (tempList == null || tempList.size() == 0) {
                if (!isFirstLoadComment) {
                    isFirstLoadComment = false;
                    Toast.makeText(FundDetailsActivity.this, "无更多评论", Toast.LENGTH_SHORT).show();
                }
            } else {
                listsComment.addAll(tempList);
                commentAdapter.notifyDataSetChanged();
            }
            // The follow button is set up only when parsing produced a list, even an empty one, so
            // a null result leaves it unwired.
            if (tempList != null) {
                initButtom();
            }
            // Headers are built on every details reply and read resolveJson fields without further
            // checks.
            initHeaderView();
        }

        @Override
        public void onError(byte[] data) {

        }
    };
    /**
     * Next comment page to ask for. Page 1 comes with the details reply, so load-more starts at 2:
     * the first pull requests "2" and advances to 3. A failed request steps the counter back so
     * the same page is asked for again.
     */
    private int commentCount = 2;
    private PullToRefreshLayout.OnRefreshListener refreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Pull-down only closes the refresh indicator with code 0; nothing is reloaded.
            refreshLayout.refreshFinish(0);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // The request is asynchronous, so the indicator closes and commentCount advances
            // before any reply arrives. error() later undoes the increment if the request fails.
            httpUtil.getFundComment((commentCount) + "", projectId);
            refreshLayout.loadmoreFinish(0);
            commentCount++;
        }
    };
    private HttpUtil.OnFundCommentChange onFundCommentChange = new HttpUtil.OnFundCommentChange() {
        @Override
        public void onChange(byte[] bytes) {
            // Next pages use CommentNextPageResolveJson, a different parser from the details
            // reply. A null or empty page only shows the "no more comments" toast and leaves the
            // list as it is.
            CommentNextPageResolveJson resolveJson = new CommentNextPageResolveJson();
            List<CommentBean> tempList = resolveJson.resolve(bytes);
            if (tempList == null || tempList.size() == 0) {
                Toast.makeText(FundDetailsActivity.this, "无更多评论", Toast.LENGTH_SHORT).show();
            } else {
                listsComment.addAll(tempList);
                commentAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void error(byte[] bytes) {
            commentCount--;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_details);
        ExitApplication.getInstance().addActivity(this);
        // initDataIntent sends the details request before initView registers the HttpUtil
        // listeners and creates listsComment, which the reply handler appends to.
        initDataIntent();
        initView();

    }

    private void initDataIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                projectId = bundle.getString(PROJECT_ID);
                showThird = bundle.getBoolean(SHOW_THIRD, true);
                // The user id is turned into a string by concatenation with an empty string.
                httpUtil.getFundDetails(userManager.getUserid() + "", projectId);
            }
        }
    }

    private void initView() {
        inflater = LayoutInflater.from(this);
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(this);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.p_layout);
        pullableListView = (PullableListView) findViewById(R.id.p_list_view);
        attention = (ImageView) findViewById(R.id.attention);
        comment = (ImageView) findViewById(R.id.comment);
        share = (ImageView) findViewById(R.id.share);
        recommend = (ImageView) findViewById(R.id.recommend);
        attention.setOnClickListener(this);
        comment.setOnClickListener(this);
        share.setOnClickListener(this);
        recommend.setOnClickListener(this);
        // The listeners registered here receive the details reply and the paged comment replies
        // from the shared HttpUtil instance.
        httpUtil.setOnFundDetailsDataChangeListenner(onFundDetailsDataChangeListenner);
        httpUtil.setOnFundCommentChange(onFundCommentChange);
        listsComment = new ArrayList<>();
        // The adapter wraps listsComment itself. Every later change mutates this same list and
        // then calls notifyDataSetChanged.
        commentAdapter = new CommentAdapter(this, listsComment);
        pullableListView.setAdapter(commentAdapter);
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    @Override
    public void onClick(View v) {
        // The attention view has no case here; it gets its own click listener in initButtom.
        switch (v.getId()) {
            case R.id.acbar_back_rl:
                finish();
                break;
            case R.id.comment:
                startComment();
                break;
            case R.id.share:
                showShare();
                break;
            case R.id.recommend:
                PlatformRecommendDialog dialog = new PlatformRecommendDialog(this, projectId,"2");
                dialog.show();
                break;
        }
    }

    private void showShare() {
        // Nothing can be shared until the details reply has set resolveJson, so a tap before that
        // does nothing.
        if (resolveJson == null) {
            return;
        }
        // ShareSDK is initialised on each tap before the share panel is built. Title and text come
        // from the loaded fund; the links and image are fixed.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(resolveJson.getTitle());
        oks.setTitleUrl("http://www.tradehub.example");
        oks.setText(resolveJson.getDescription());
        oks.setImageUrl("http://www.tradehub.example/image_public.htm?path=default_photo.jpg");
        oks.setUrl("http://www.tradehub.example");
        oks.setComment("无评论");
        oks.setSite("示例站点");
        oks.setSiteUrl("http://www.tradehub.example");
        oks.show(this);
    }

    /**
     * Opens the comment editor for this project. Its answer comes back through onActivityResult
     * with START_COMMENT_REQUEST_CODE.
     */
    private void startComment() {
        Intent intent = new Intent(this, PublishCommentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PublishCommentActivity.RES_ID, projectId);
        intent.putExtras(bundle);
        startActivityForResult(intent, START_COMMENT_REQUEST_CODE);
    }

    /**
     * Builds the headers in this order: title, amount and type; the publisher card; the expandable
     * description; and a comment heading image. addHeaderView keeps that order on screen, and the
     * publisher card is left out when showThird is false.
     */
    private void initHeaderView() {
        /* 第一个头View 项目名称 投资金额 资金性质 */
        View view1 = inflater.inflate(R.layout.activity_fund_details_titer_header, pullableListView, false);
        TextView tv11 = (TextView) view1.findViewById(R.id.title);
        tv11.setText(resolveJson.getTitle());
        TextView tv12 = (TextView) view1.findViewById(R.id.money);
        MoneyStringFactory moneyStringFactory = MoneyStringFactory.getInstance();
        MoneyString moneyString = moneyStringFactory.createMoneyString("TODAY_INCREASED");
        tv12.setText("投资金额：" + moneyString.getMoneyString(resolveJson.getInvestment()));
        TextView tv13 = (TextView) view1.findViewById(R.id.type);
        tv13.setText(resolveJson.getQualityName());
        /* 第二个View 发布人用户 金融人 */
        View view2;
        // userType "1" picks the card with position and company; any other value picks the card
        // with address. getUserType and getAuthState must not return null, since equals is called
        // on their results.
        String userType = resolveJson.getUserType();
        if (userType.equals("1")) {
            view2 = inflater.inflate(R.layout.activity_fund_details_person, pullableListView, false);
            TextView tvOhter2 = (TextView) view2.findViewById(R.id.project_person);
            tvOhter2.setText("发布人");
            CircleImageView iv = (CircleImageView) view2.findViewById(R.id.header_person);
            Picasso.with(this).load(resolveJson.getHeadPhoto()).into(iv);
            TextView tv1 = (TextView) view2.findViewById(R.id.userName);
            tv1.setText(resolveJson.getUsername());
            TextView tv2 = (TextView) view2.findViewById(R.id.position);
            tv2.setText(resolveJson.getPositionName());
            TextView tv3 = (TextView) view2.findViewById(R.id.company_name);
            tv3.setText(resolveJson.getCompanyName());
            String authstate = resolveJson.getAuthState();
            ImageView authentication = (ImageView) view2.findViewById(R.id.authentication);
            // Auth state "2" shows the yirenzheng badge, and any other value shows the v badge.
            if (authstate.equals("2")) {
                authentication.setBackgroundResource(R.drawable.yirenzheng);
            } else {
                authentication.setBackgroundResource(R.drawable.v);
            }
        } else {
            view2 = inflater.inflate(R.layout.activity_fund_details_person2, pullableListView, false);
            CircleImageView iv = (CircleImageView) view2.findViewById(R.id.header_person);
            Picasso.with(this).load(resolveJson.getHeadPhoto()).into(iv);
            TextView tv1 = (TextView) view2.findViewById(R.id.userName);
            tv1.setText(resolveJson.getUsername());
            TextView tv2 = (TextView) view2.findViewById(R.id.address);
            tv2.setText(resolveJson.getAddress());
            String authstate = resolveJson.getAuthState();
            ImageView authentication = (ImageView) view2.findViewById(R.id.authentication);
            if (authstate.equals("2")) {
                authentication.setBackgroundResource(R.drawable.yirenzheng);
            } else {
                authentication.setBackgroundResource(R.drawable.v);
            }
        }
        // Tapping the publisher card, either layout, hands the publisher's user id and type to
        // StartIssuerDetailsListenner.
        view2.setOnClickListener(new StartIssuerDetailsListenner(this, resolveJson.getUserId(), resolveJson.getUserType()));
        /* 第四个View 项目详情 */
        View view4 = inflater.inflate(R.layout.activity_fund_details_details_explain, pullableListView, false);
        // UnflodHelper is initialised on view4 and supplies the text view that shows the
        // description.
        UnflodHelper unflodHelper = new UnflodHelper();
        unflodHelper.init(this, view4);
        unflodHelper.getTv().setText(resolveJson.getDescription());
        // The heading row is built in code: 8 dp left, 10 dp top and 12 dp bottom padding around
        // the comment heading image.
        RelativeLayout view5 = new RelativeLayout(this);
        view5.setPadding(DensityUtil.dip2px(this, 8), DensityUtil.dip2px(this, 10), 0, DensityUtil.dip2px(this, 12));
        ImageView iv5 = new ImageView(this);
        iv5.setImageResource(R.drawable.apinglu);
        view5.addView(iv5);
        pullableListView.addHeaderView(view1);
        if (showThird) {
            pullableListView.addHeaderView(view2);
        }
        pullableListView.addHeaderView(view4);
        pullableListView.addHeaderView(view5);
    }

    /**
     * Sets the follow icon from the server state and replaces the attention click listener. A tap
     * sends follow or unfollow with the token, user id, projectId and type "4", depending on
     * attentionStr. It also registers the two result callbacks.
     */
    private void initButtom() {
        attentionStr = resolveJson.getIsfocus();
        // Any value other than "是" or "否" keeps the layout icon, and taps then send nothing.
        // attentionStr must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (attentionStr) {
            case "是":
                attention.setImageResource(R.drawable.ayiguanzhu);
                break;
            case "否":
                attention.setImageResource(R.drawable.aguanzhu);
                break;
        }
        attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (attentionStr) {
                    case "是":
                        httpUtil.attentionCancelOtherAll(userManager.getToken(), "" + userManager.getUserid(), projectId, "4");
                        break;
                    case "否":
                        httpUtil.attentionOtherAll(userManager.getToken(), "" + userManager.getUserid(), projectId, "4");
                        break;
                }
            }
        });
        // Follow reply: only a result field equal to "1" counts as success, and then the icon and
        // attentionStr switch to followed. Bad JSON or any other result shows the failure toast
        // and keeps the current state.
        httpUtil.setOnAttentionChangeListenner(new HttpUtil.OnAttentionChangeListenner() {
            @Override
            public void onChange(byte[] bytes) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    String result = jsonObject.optString("result");
                    if (!result.equals("1")) {
                        Toast.makeText(FundDetailsActivity.this, "关注失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(FundDetailsActivity.this, "关注失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                attention.setImageResource(R.drawable.ayiguanzhu);
                attentionStr = "是";
            }

            @Override
            public void onError(byte[] bytes) {

            }
        });
        // Unfollow reply, the mirror of the follow reply: success switches the icon and
        // attentionStr back to not followed.
        httpUtil.setOnAttentionCancelChangeListenner(new HttpUtil.OnAttentionCancelChangeListenner() {
            @Override
            public void onChange(byte[] data) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(data));
                    String result = jsonObject.optString("result");
                    if (!result.equals("1")) {
                        Toast.makeText(FundDetailsActivity.this, "取消关注失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(FundDetailsActivity.this, "取消关注失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                attention.setImageResource(R.drawable.aguanzhu);
                attentionStr = "否";
            }

            @Override
            public void onError(byte[] data) {

            }
        });
    }

    /**
     * The decision rests only on the returned bundle, not on resultCode. When the editor returns
     * "ok" under BUNDLE_REQUST_DATA, the list is cleared and page 1 is re-requested through the
     * comment page callback. commentCount is reset to 2 so the next load-more fetches page 2. The
     * editor's bundle must contain that key, since equals is called on its value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == START_COMMENT_REQUEST_CODE) {
            switch (requestCode) {
                case START_COMMENT_REQUEST_CODE:
                    if (data == null) {
                        return;
                    }
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        if (bundle.getString("BUNDLE_REQUST_DATA").equals("ok")) {
                            listsComment.clear();
                            commentAdapter.notifyDataSetChanged();
                            httpUtil.getFundComment("1", projectId);
                            commentCount = 2;
                        }
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
