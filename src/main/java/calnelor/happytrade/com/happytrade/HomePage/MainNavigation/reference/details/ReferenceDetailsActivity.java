/*
 * Shows one reference item chosen by id and lets the user praise it, follow it, share it and
 * comment on it. onCreate reads the id from the launching intent and sends the type-2 detail
 * request through the shared HttpUtil instance. That reply is parsed by
 * ReferenceDetailsResolveJson, which drives the list headers, the praise and attention icons and
 * the first comments. Pulling up sends type-4 requests for further comment pages, appended to the
 * list the adapter shows. Pressing Enter posts a comment (type 3), and a successful post reloads
 * page 1 in place of the old comments. Each toggle changes its icon and cached flag only when the
 * reply's result is "1".
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.reference.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.CommentAdapter;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.CommentBean;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.CommentNextPageResolveJson;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullToRefreshLayout;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullableListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.DensityUtil;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

/**
 * Handles clicks for back and share. Praise and attention also point here until initButtomBn gives
 * them their own listeners, and since neither id has a case in onClick, taps on them do nothing
 * before the detail arrives.
 */
public class ReferenceDetailsActivity extends Activity implements View.OnClickListener {
    private static final String LOG_TAG = "sssReferenceDetailsAc";
    /**
     * Extras key under which the caller must put the item id; without it projectId stays null and
     * no detail request is sent.
     */
    public static final String INTENT_PROJECT_ID = "INTENT_PROJECT_ID";
    /**
     * Passed as the last argument to both the follow and the unfollow request, so both name the
     * same type.
     */
    private static final String HTTP_FOCUSE_TYPE = "6";

    private String projectId;

    private UserManager userManager = UserManager.getInstance();
    private HttpUtil httpUtil = HttpUtil.getInstance();

    private ImageView share;
    private RelativeLayout acbar_back_rl;

    private EditText input_comment_et;
    private ReferenceDetailsResolveJson resolveJson;
    /**
     * Detail reply handler. The header and buttons are built before the empty check, so an item
     * with no comments still shows its title, description and toggles.
     */
    private HttpUtil.OnReferenceType2DataChangeListenner onReferenceType2DataChangeListenner = new HttpUtil.OnReferenceType2DataChangeListenner() {
        @Override
        public void onChange(byte[] response) {
            // Kept in a field because initHeaderView, initButtomBn and showShare all read the
            // parsed values from it; showShare does nothing while it is still null.
            resolveJson = new ReferenceDetailsResolveJson();
            List<CommentBean> tempList = resolveJson.resolve(response);
            initHeaderView();
            initButtomBn();
            if (tempList == null || tempList.size() == 0) {
                return;
            }
            list.addAll(tempList);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void error(byte[] response) {

            refreshLayout.loadmoreFinish(1);
        }
    };

    private List<CommentBean> list;
    private CommentAdapter adapter;
    private PullToRefreshLayout refreshLayout;
    private PullableListView pullableListView;
    /**
     * Next comment page that load-more asks for. It starts at 2 because the detail reply already
     * carries the first page, so the first pull sends "2" and leaves 3, the next sends "3" and
     * leaves 4.
     */
    private int commentCount = 2;

    /**
     * Must run after setContentView, since every lookup searches that layout.
     */
    private void initView() {
        input_comment_et = (EditText) findViewById(R.id.input_comment_et);
        input_comment_et.setOnKeyListener(onKeyListener);
        praise = (ImageView) findViewById(R.id.praise);
        attention = (ImageView) findViewById(R.id.attention);
        share = (ImageView) findViewById(R.id.share);
        praise.setOnClickListener(this);
        attention.setOnClickListener(this);
        share.setOnClickListener(this);
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(this);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.p_layout);
        pullableListView = (PullableListView) findViewById(R.id.p_list_view);
        // The two handlers registered here fill list and adapter, which are created a few lines
        // below in the same call.
        httpUtil.setOnReferenceType2DataChangeListenner(onReferenceType2DataChangeListenner);
        httpUtil.setOnReferenceType4DataChangeListenner(onReferenceType4DataChangeListenner);
        refreshLayout.setOnRefreshListener(onRefreshListener);
        // Callbacks add to this list and then call notifyDataSetChanged on the adapter built from
        // it.
        list = new ArrayList<>();
        adapter = new CommentAdapter(this, list);
        pullableListView.setAdapter(adapter);
    }

    /**
     * Pull-down does not reload anything and ends the refresh at once with code 0; only pull-up
     * fetches data.
     */
    private PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            refreshLayout.refreshFinish(0);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            // The page number goes out as a string and the counter moves on as soon as the request
            // is sent, without waiting for the reply.
            httpUtil.getReferenceType4(commentCount + "", projectId);
            commentCount += 1;
        }
    };
    private HttpUtil.OnReferenceType4DataChangeListenner onReferenceType4DataChangeListenner = new HttpUtil.OnReferenceType4DataChangeListenner() {
        @Override
        public void onChange(byte[] response) {
            // Load-more is ended first, so the footer stops on every reply, even an empty one.
            refreshLayout.loadmoreFinish(0);

            // A set isComment means this reply is the page-1 reload after a post, so old comments
            // are cleared and replaced. If that page comes back empty, the list is left empty and
            // the toast is shown.
            if (isComment) {
                isComment = false;
                list.clear();
            }
            CommentNextPageResolveJson nextPageResolveJson = new CommentNextPageResolveJson();
            List<CommentBean> tempList = nextPageResolveJson.resolve(response);
            if (tempList == null || tempList.size() == 0) {
                Toast.makeText(ReferenceDetailsActivity.this, "无更多评论", Toast.LENGTH_SHORT).show();
                return;
            }
            list.addAll(tempList);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void error(byte[] response) {
            // Clearing the flag makes a later load-more reply append instead of clearing the list.
            isComment = false;
            refreshLayout.loadmoreFinish(1);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reference_details);
        // Registers this activity with the shared ExitApplication instance before the intent is
        // read and the views are set up.
        ExitApplication.getInstance().addActivity(this);
        initIntentData();
        initView();
    }

    /**
     * Returns without any request when there is no intent or no extras, and then no header or
     * buttons ever appear.
     */
    private void initIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        projectId = bundle.getString(INTENT_PROJECT_ID);
        // The user id is joined with "" to turn it into the string the request takes.
        httpUtil.getReferenceType2(userManager.getUserid() + "", projectId);
    }

    /**
     * Builds three list headers and adds them in order: the title row, the description page, then
     * the comment banner, all above the comments.
     */
    private void initHeaderView() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated with the list as parent but not attached, so list layout params apply while
        // addHeaderView does the attaching.
        RelativeLayout view1 = (RelativeLayout) layoutInflater.inflate(R.layout.activity_reference_details_header_title, pullableListView, false);
        TextView title = (TextView) view1.findViewById(R.id.title);
        TextView createTime = (TextView) view1.findViewById(R.id.createTime);
        title.setText(resolveJson.getTitle());
        createTime.setText(resolveJson.getCreateTime());

        // The description field is loaded as a URL here, with JavaScript on and network images
        // allowed. The view gets AbsListView params because it lives inside the list.
        WebView view2 = new WebView(this);
        AbsListView.LayoutParams params2 = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        view2.setLayoutParams(params2);
        view2.getSettings().setJavaScriptEnabled(true);
        view2.getSettings().setBlockNetworkImage(false);
        view2.loadUrl(resolveJson.getDescription());

        RelativeLayout view5 = new RelativeLayout(this);
        // Padding of 8dp left, 10dp top, 0 right and 12dp bottom, converted to pixels for this
        // screen.
        view5.setPadding(DensityUtil.dip2px(this, 8), DensityUtil.dip2px(this, 10), 0, DensityUtil.dip2px(this, 12));
        ImageView iv5 = new ImageView(this);
        iv5.setImageResource(R.drawable.apinglu);
        view5.addView(iv5);

        pullableListView.addHeaderView(view1);
        pullableListView.addHeaderView(view2);
        pullableListView.addHeaderView(view5);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.acbar_back_rl:
                finish();
                break;
            case R.id.share:
                showShare();
                break;
        }
    }

    /**
     * The description string doubles as the title link, share text, target URL and site URL, and
     * the image address is fixed.
     */
    private void showShare() {
        if (resolveJson == null) {
            return;
        }
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle(resolveJson.getTitle());
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl(resolveJson.getDescription());
        // text是分享文本，所有平台都需要这个字段
        oks.setText(resolveJson.getDescription());
        oks.setImageUrl("http://www.shop-site.example/image_public.htm?path=default_photo.jpg");   //网络图片url
        // url在微信、Facebook等平台中使用
        oks.setUrl(resolveJson.getDescription());
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("无评论");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("示例商城");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(resolveJson.getDescription());
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Cached flags from the detail, compared against the two literal values the server sends. The
     * click handlers pick a request by them and success callbacks flip them; any other value
     * matches no case, so the icon stays as laid out and a tap sends nothing.
     */
    private String isPraise;
    private String isFocuse;
    private ImageView praise;
    private ImageView attention;

    /**
     * Runs inside the type-2 callback once resolveJson is set. It sets both icons, replaces the
     * praise and attention click listeners, and registers the five response handlers for follow,
     * unfollow, praise, unpraise and comment post.
     */
    private void initButtomBn() {
        isPraise = resolveJson.getIsZan();
        isFocuse = resolveJson.getIsFocus();
        switch (isPraise) {
            case "否":
                praise.setImageResource(R.drawable.dzhei);
                break;
            case "是":
                praise.setImageResource(R.drawable.dz);
                break;
        }
        switch (isFocuse) {
            case "否":
                attention.setImageResource(R.drawable.schei);
                break;
            case "是":
                attention.setImageResource(R.drawable.sc);
                break;
        }
        // The flag is not changed on tap, only by a successful reply, so tapping again before the
        // reply arrives sends the same request again.
        attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (isFocuse) {
                    case "否":
                        httpUtil.attentionOtherAll(userManager.getToken(), userManager.getUserid() + "", projectId, HTTP_FOCUSE_TYPE);
                        break;
                    case "是":
                        httpUtil.attentionCancelOtherAll(userManager.getToken(), userManager.getUserid() + "", projectId, HTTP_FOCUSE_TYPE);
                        break;
                }
            }
        });
        // On result "1" the icon animates, switches to the filled image and the flag becomes
        // followed. Any other result shows a toast with the server's msg appended, and an
        // unparseable body is only logged.
        httpUtil.setOnAttentionChangeListenner(new HttpUtil.OnAttentionChangeListenner() {
            @Override
            public void onChange(byte[] bytes) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    String result = jsonObject.optString("result");
                    if (result.equals("1")) {
                        AnimationSet animationSet = new AnimationSet(true);
                        // Two full turns about the view's centre, combined in the set with a fade
                        // from half to full opacity over 3000 ms.
                        RotateAnimation rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateAnimation.setStartTime(3000);
                        rotateAnimation.setDuration(3000);
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
                        alphaAnimation.setDuration(3000);
                        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -100);
                        translateAnimation.setDuration(2000);
                        animationSet.addAnimation(rotateAnimation);
                        animationSet.addAnimation(alphaAnimation);
                        alphaAnimation.setDuration(3000);
                        attention.startAnimation(animationSet);
                        attention.setImageResource(R.drawable.sc);
                        isFocuse = "是";
                    } else {
                        Toast.makeText(ReferenceDetailsActivity.this, "关注失败" + jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(byte[] bytes) {

            }
        });


        // A successful unfollow only swaps to the hollow icon and resets the flag, with no
        // animation.
        httpUtil.setOnAttentionCancelChangeListenner(new HttpUtil.OnAttentionCancelChangeListenner() {
            @Override
            public void onChange(byte[] bytes) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    String result = jsonObject.optString("result");
                    if (result.equals("1")) {
                        attention.setImageResource(R.drawable.schei);
                        isFocuse = "否";
                    } else {
                        Toast.makeText(ReferenceDetailsActivity.this, "取消关注失败" + jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(byte[] bytes) {

            }
        });
        // Praise reply: on result "1" the filled icon is shown and the flag set; otherwise the
        // server's msg is shown.
        httpUtil.setOnReferenceType5DataChangeListenner(new HttpUtil.OnReferenceType5DataChangeListenner() {
            @Override
            public void onChange(byte[] bytes) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    String result = jsonObject.optString("result");
                    if (result.equals("1")) {
                        AnimationSet animationSet = new AnimationSet(true);
                        praise.setImageResource(R.drawable.dz);
                        isPraise = "是";
                    } else {
                        Toast.makeText(ReferenceDetailsActivity.this, "赞失败" + jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(byte[] bytes) {

            }
        });

        // Unpraise reply, the mirror of the praise handler: it restores the hollow icon and flag
        // only on result "1".
        httpUtil.setOnReferenceType6DataChangeListenner(new HttpUtil.OnReferenceType6DataChangeListenner() {
            @Override
            public void onChange(byte[] bytes) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    String result = jsonObject.optString("result");
                    if (result.equals("1")) {
                        praise.setImageResource(R.drawable.dzhei);
                        isPraise = "否";
                    } else {
                        Toast.makeText(ReferenceDetailsActivity.this, "取消赞失败" + jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(byte[] bytes) {

            }
        });
        // The cached flag picks between the praise request (type 5) and the unpraise request (type
        // 6).
        praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (isPraise) {
                    case "否":
                        httpUtil.getReferenceType5(userManager.getToken(), userManager.getUserid() + "", projectId);
                        break;
                    case "是":
                        httpUtil.getReferenceType6(userManager.getToken(), userManager.getUserid() + "", projectId);
                        break;
                }
            }
        });

        // Response to posting a comment. When isComment is set, page 1 is fetched again and the
        // counter goes back to 2, so the next load-more asks for page 2. isComment stays true
        // until the type-4 response or error clears it. A failed post clears it here.
        httpUtil.setOnReferenceType3DataChangeListenner(new HttpUtil.OnReferenceType3DataChangeListenner() {
            @Override
            public void onChange(byte[] bytes) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    String result = jsonObject.optString("result");
                    if (result.equals("1")) {
                        Toast.makeText(ReferenceDetailsActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                        if (isComment) {
                            httpUtil.getReferenceType4("" + 1, projectId);
                            commentCount = 2;

                        }
                    } else {
                        isComment = false;
                        Toast.makeText(ReferenceDetailsActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    isComment = false;
                    e.printStackTrace();
                }

            }

            @Override
            public void error(byte[] bytes) {
                isComment = false;
            }
        });


    }


    /**
     * Set after a comment is sent and cleared by a failed post or the next type-4 response or error.
     */
    private boolean isComment = false;
    /**
     * Posts only on the Enter key-down event, so the matching key-up does not post a second time.
     * Text that is empty after trimming is ignored.
     */
    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                String content = input_comment_et.getText().toString();
                if (content.trim().equals("")) {
                    return false;
                }
                // The field is cleared only after its text has been copied into content, so the
                // request still carries what was typed.
                input_comment_et.setText("");
                httpUtil.getReferenceType3(userManager.getToken(), projectId, content, userManager.getUserid() + "");
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE, so this fetches the
                // keyboard manager to hide the keyboard.
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService("input_method");
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                isComment = true;
            }
            // False in every case, so the key event still reaches the EditText's own handling.
            return false;
        }
    };
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            return true;
        }
    };
}
