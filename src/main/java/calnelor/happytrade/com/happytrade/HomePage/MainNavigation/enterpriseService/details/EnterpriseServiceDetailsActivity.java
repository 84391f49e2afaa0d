/*
 * Shows one enterprise service's detail page: a pull-to-refresh scroll view, its comments and a
 * bottom bar of buttons. The service id comes from the launching intent. A refresh requests the
 * full details and a load-more requests the next comment page, both through the shared HttpUtil.
 * Replies come back through two callback objects, which are registered in initIntentData and
 * cleared in onDestroy. They fill commentList, rebuild the bottom buttons and scroll content, and
 * stop the spinners. page and the isRefresh/isLoadMore flags carry state from the request side to
 * the reply side.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.EenterpriseServiceXScrollViewContentHelper;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.details.comment.CommentAdapter;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.details.comment.CommentAdapterResolveJson;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.details.comment.CommentBean;
import calnelor.happytrade.com.happytrade.MyDefinedView.pulltorefresh.widget.XScrollView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class EnterpriseServiceDetailsActivity extends Activity {

    private final static String LOG_TAG = "EnterpriseServiceDetailsActivity";

    private HttpUtil httpUtil = HttpUtil.getInstance();
    private UserManager userManager = UserManager.getInstance();
    private RelativeLayout acbar_back_rl;
    private TextView hint;
    private XScrollView xScrollView;

    private ImageView attentionIV;
    private ImageView attention_animationIV;
    private ImageView commentIV;
    private ImageView orderIV;
    private ImageView shareIV;

    private int serviceId;

    private EnterpriseServiceDetailsResloveJson resloveJson;
    private EenterpriseServiceXScrollViewContentHelper contentHelper;


    private ListView listViewComment;
    private List<CommentBean> commentList;
    private CommentAdapter commentAdapter;
    private CommentAdapterResolveJson commentAdapterResolveJson;

    /**
     * One-based comment page number. It goes up before each load-more request and steps back when
     * that reply is empty or fails.
     */
    private int page = 1;
    /**
     * Set when a request starts and cleared by the reply handlers, so each reply knows whether it
     * answers a refresh or a load-more.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_service_details);

        // Intent data is read before the views are set up because initView triggers a refresh. The
        // service id and the reply callbacks must already be in place by then.
        initIntentData();
        initView();
    }

    private void initView() {
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hint = (TextView) findViewById(R.id.hint);
        xScrollView = (XScrollView) findViewById(R.id.x_scrollview);
        xScrollView.setPullRefreshEnable(true);
        xScrollView.setPullLoadEnable(true);
        // The listener is attached before autoRefresh so the refresh it fires is handled.
        xScrollView.setIXScrollViewListener(ixScrollViewListener);
        xScrollView.autoRefresh();

        commentList = new ArrayList<>();
        // The adapter wraps this same list, so clears and additions to commentList show up after
        // notifyDataSetChanged.
        commentAdapter = new CommentAdapter(commentList, this);

        attentionIV = (ImageView) findViewById(R.id.attention);
        attention_animationIV = (ImageView) findViewById(R.id.attention_animation);
        commentIV = (ImageView) findViewById(R.id.comment);
        shareIV = (ImageView) findViewById(R.id.share);
        orderIV = (ImageView) findViewById(R.id.order);
    }

    private String getTime() {
        // Formats the current time as month-day and 24-hour hour:minute, shown as the last refresh
        // time.
        SimpleDateFormat format = new SimpleDateFormat(
                "MM-dd HH:mm", Locale.CHINA);
        Date date = new Date();
        String time = format.format(date);

        return time;
    }

    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // getInt returns 0 when the key is absent.
                serviceId = bundle.getInt("INTENT_BUNDLE_KEY");
                // The reply callbacks are registered only when the intent carries extras.
                httpUtil.setServiceType1(serviceType1);
                httpUtil.setServiceType3(serviceType3);
            }
        }
    }

    /**
     * Optional observer told when the comment list is replaced or extended; every call site checks
     * it for null.
     */
    private OnCommentDataChange onCommentDataChange;
    private XScrollView.IXScrollViewListener ixScrollViewListener = new XScrollView.IXScrollViewListener() {
        @Override
        public void onRefresh() {
            isRefresh = true;
            // A refresh restarts at page 1 and requests the full details, whose reply goes to
            // serviceType1.
            page = 1;
            httpUtil.serviceDetails("" + userManager.getUserid(), "" + serviceId);
        }

        @Override
        public void onLoadMore() {
            isLoadMore = true;
            // The page goes up before the request. For example, from page 1 it asks for page 2,
            // and an empty or failed reply puts it back to 1.
            page++;
            httpUtil.serviceCommentMore("" + page, "" + serviceId);
        }
    };

    /**
     * Stops both spinners and stamps the refresh time; reply paths call it once their outcome is
     * known.
     */
    private void onLoad() {
        xScrollView.stopRefresh();
        xScrollView.stopLoadMore();
        xScrollView.setRefreshTime(getTime());
    }

    /**
     * Handles the details reply, which carries the service data and its first comments.
     */
    private HttpUtil.ServiceType1 serviceType1 = new HttpUtil.ServiceType1() {
        @Override
        public void change(byte[] bytes) {
            // The parser is created once and reused; later calls read title, phone and follow
            // state from it.
            if (resloveJson == null) {
                resloveJson = new EnterpriseServiceDetailsResloveJson();
            }
            List<CommentBean> tempList = resloveJson.resolve(bytes);
            int focusTrue = R.drawable.xqyishouchang;
            int focusFalse = R.drawable.xqshouchang;
            // A new bottom-bar helper is built on every details reply. It re-binds all button
            // clicks and the follow icon using the follow state just parsed.
            EnterpriseServiceDetailsInitButtomBn enterpriseServiceDetailsInitButtomBn = new EnterpriseServiceDetailsInitButtomBn(attentionIV, attention_animationIV, commentIV, shareIV, orderIV);
            enterpriseServiceDetailsInitButtomBn.init(EnterpriseServiceDetailsActivity.this, resloveJson, serviceId + "", focusTrue, focusFalse, resloveJson.getIsfocus());

            // With no comments the content is still built unless a load-more is pending. On a
            // refresh the old comments are cleared and isRefresh reset before returning.
            if (tempList == null || tempList.size() == 0) {
                if (!isLoadMore) {
                    if (contentHelper == null) {
                        contentHelper = new EenterpriseServiceXScrollViewContentHelper(resloveJson, EnterpriseServiceDetailsActivity.this, commentList, commentAdapter, listViewComment, xScrollView);
                    }
                    contentHelper.initXScrollViewContent();
                }
                if (!isLoadMore && isRefresh) {
                    isRefresh = false;
                    commentList.clear();
                    commentAdapter.notifyDataSetChanged();
                    if (onCommentDataChange != null) {
                        onCommentDataChange.onChange();
                    }
                }
                onLoad();
                return;
            }
            // On a refresh the old comments are cleared before the new ones are added, so page 1
            // replaces the list instead of extending it.
            if (isRefresh) {
                isRefresh = false;
                onLoad();
                commentList.clear();
                if (onCommentDataChange != null) {
                    onCommentDataChange.onChange();
                }
            }
            commentList.addAll(tempList);
            commentAdapter.notifyDataSetChanged();
            // The scroll content is built only outside a load-more; contentHelper is created on
            // first need and reused afterwards.
            if (!isLoadMore) {
                if (contentHelper == null) {
                    contentHelper = new EenterpriseServiceXScrollViewContentHelper(resloveJson, EnterpriseServiceDetailsActivity.this, commentList, commentAdapter, listViewComment, xScrollView);
                }
                contentHelper.initXScrollViewContent();
            }

        }

        // A failed details request clears both flags but leaves page as it was.
        @Override
        public void error(byte[] bytes) {
            isRefresh = false;
            isLoadMore = false;
            onLoad();
        }
    };

    /**
     * Reply to a comment-page request. An empty page shows a toast, and page steps back, so
     * the next load-more asks for the same page again.
     */
    private HttpUtil.ServiceType3 serviceType3 = new HttpUtil.ServiceType3() {
        @Override
        public void change(byte[] bytes) {
            if (commentAdapterResolveJson == null) {
                commentAdapterResolveJson = new CommentAdapterResolveJson();
            }
            List<CommentBean> tempList = commentAdapterResolveJson.resolve(bytes);

            if (tempList == null || tempList.size() == 0) {
                isLoadMore = false;
                page--;
                onLoad();
                Toast.makeText(EnterpriseServiceDetailsActivity.this, "加载无更多评论", Toast.LENGTH_SHORT).show();
                return;
            }
            // A non-empty page clears both flags before appending, so the next pull starts from a
            // clean state.
            isRefresh = false;
            isLoadMore = false;
            onLoad();
            commentList.addAll(tempList);
            commentAdapter.notifyDataSetChanged();

            if (onCommentDataChange != null) {
                onCommentDataChange.onChange();
            }
        }

        @Override
        public void error(byte[] bytes) {
            isRefresh = false;
            isLoadMore = false;
            // Stepping back lets the next load-more retry the same page. For example, if page 3
            // fails, page becomes 2 and the next load-more asks for 3 again.
            page--;
            onLoad();
        }
    };

    public interface OnCommentDataChange {
        void onChange();
    }

    public void setOnCommentDataChange(OnCommentDataChange onCommentDataChange) {
        this.onCommentDataChange = onCommentDataChange;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result code 9 is returned once a comment has been published
        if (requestCode == EnterpriseServiceDetailsInitButtomBn.REQUEST_CODE && resultCode == 9) {
            // Does the same as a pull refresh: back to page 1 and a full details request, so the
            // new comment appears.
            isRefresh = true;
            page = 1;
            httpUtil.serviceDetails("" + userManager.getUserid(), "" + serviceId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Clearing the callbacks on the shared HttpUtil stops late replies from reaching this
        // destroyed activity.
        httpUtil.setServiceType1(null);
        httpUtil.setServiceType3(null);
        super.onDestroy();
    }
}
