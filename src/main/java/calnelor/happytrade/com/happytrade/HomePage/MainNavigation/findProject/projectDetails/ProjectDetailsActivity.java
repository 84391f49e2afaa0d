/*
 * Shows one project's details above a pull-to-refresh list of its comments. onCreate reads the
 * project id and the SHOW_THIRD flag from the intent extras. initView then sends the details
 * request through the HttpUtil singleton and registers its response listeners. When the details
 * arrive, the first comments fill the adapter, the follow button is wired and the header views are
 * added above the list. Further comments load page by page through commentCount. A successful
 * return from the comment screen clears the list and reloads page 1, after which paging goes on
 * from page 2.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails;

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

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.publishComment.PublishCommentActivity;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.publishComment.StartIssuerDetailsListenner;
import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.MyDefinedView.CircleImageView;
import calnelor.happytrade.com.happytrade.MyDefinedView.doalog.PlatformRecommendDialog;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullToRefreshLayout;
import calnelor.happytrade.com.happytrade.MyDefinedView.refreshview.PullableListView;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.DensityUtil;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class ProjectDetailsActivity extends Activity implements View.OnClickListener {
    private static final String LOG_TAG = ProjectDetailsActivity.class.getName();

    /**
     * Extras key for the project id; the id read from it is sent with the details request, the
     * comment-page requests, follow, recommend and the comment screen.
     */
    public static final String PROJECT_ID = "PROJECT_ID";


    //标题
    private RelativeLayout actionBarBack;//返回
    private ImageView other;
    //下栏
    private ImageView attentionIV;
    private ImageView commentIV;
    private ImageView shareIV;
    private ImageView recommendIV;

    // ListView
    private PullableListView pullableLV;
    private PullToRefreshLayout refreshLayout;
    private List<CommentBean> listsComment;
    private CommentAdapter commentAdapter;


    private UserManager userManager = UserManager.getInstance();                        //为下面的发送数据 是否关注 做准备
    private String projectId;                                                             //项目Id
    private String attention;                                                           //是否关注
    private ProjectDetailsResolveJson projectDetailsResolveJson;                           //项目详情解析
    private LayoutInflater inflater;                                                      //Listview head inflater
    private int marginButtom;                                                             //文字在下划线之上BUTTOM

    private HttpUtil httpUtil;                                                              //网络访问

    /**
     *评论后的 跳转返回的请求码
     */
    private static final int START_COMMENT_REQUEST_CODE = 2;

    /**
     * Extras key for a boolean; when it is false, the issuer block is left out of the list header.
     */
    public static final String SHOW_THIRD = "SHOW_THIRD";
    private boolean showThird;


    private boolean isFirstLoadComment = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_details);
        ExitApplication.getInstance().addActivity(this);
        // Must run before initView, because initView sends projectId with the details request.
        initDataIntent();
        initView();
    }

    /**
     * 得到id和是否显示发布者信息
     */
    private void initDataIntent(){
        Intent intent =getIntent();
        if(intent!=null){
            Bundle bundle =intent.getExtras();
            // With no intent or no extras, projectId stays null and showThird keeps its field
            // default of false; the true default applies only when extras exist but lack the key.
            if(bundle!=null){
                projectId=bundle.getString(PROJECT_ID);
                showThird=bundle.getBoolean(SHOW_THIRD,true);
            }
        }
    }

    /**
     * 设置UI
     */
    private void initView(){
        refreshLayout =(PullToRefreshLayout)findViewById(R.id.p_layout);

        pullableLV=(PullableListView)findViewById(R.id.p_list_view);

        attentionIV =(ImageView)findViewById(R.id.attention);
        commentIV =(ImageView)findViewById(R.id.comment);
        shareIV=(ImageView)findViewById(R.id.share);
        recommendIV =(ImageView)findViewById(R.id.recommend);

        // Until initButtom replaces it, a tap on the follow icon reaches onClick, which has no
        // case for it, so the tap does nothing.
        attentionIV.setOnClickListener(this);
        commentIV.setOnClickListener(this);
        shareIV.setOnClickListener(this);
        recommendIV.setOnClickListener(this);

        actionBarBack=(RelativeLayout) findViewById(R.id.acbar_back_rl);
        other=(ImageView)findViewById(R.id.other);

        actionBarBack.setOnClickListener(this);
        other.setOnClickListener(this);
        inflater= LayoutInflater.from(this);
        marginButtom= DensityUtil.dip2px(MainActivity.context,17);
        //数据
        httpUtil=HttpUtil.getInstance();
        // The user id is turned into a string by concatenating it with an empty string.
        httpUtil.getProjectDetails(""+userManager.getUserid(),projectId);
        httpUtil.setOnProjectDetailsDataChangeListenner(onProjectDetailsDataChangeListenner);

        listsComment=new ArrayList<>();
        commentAdapter=new CommentAdapter(this,listsComment);
        pullableLV.setAdapter(commentAdapter);
        // Pull-down only ends the refresh state, while pull-up asks for the next comment page.
        refreshLayout.setOnRefreshListener(onRefreshListener);

        // This listener handles both load-more pages and the page-1 reload made in
        // onActivityResult.
        httpUtil.setOnProjectDetailsCommentDataChangeListenner(onProjectDetailsCommentDataChangeListenner);

    }

    /**
     * 设置下面Buttom 点了以后就变
     */
    private void initButtom(){
        // The focus flag from the details decides the icon: "是" shows the followed icon, "否" the
        // unfollowed one, and any other value leaves the icon unchanged.
        attention=projectDetailsResolveJson.getIsfocus();
        switch (attention){
            case "是":
                attentionIV.setImageResource(R.drawable.ayiguanzhu);
                break;
            case "否":
                attentionIV.setImageResource(R.drawable.aguanzhu);
                break;
            default:
                break;
        }
        // Replaces the activity-level listener set in initView, so taps no longer go through
        // onClick. Each tap sends follow or unfollow depending on the current attention value,
        // with "1" as the type argument.
        attentionIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (attention){
                    case "是":
                        httpUtil.attentionCancelOtherAll(userManager.getToken(),""+userManager.getUserid(),projectId,"1");
                        break;
                    case "否":
                        httpUtil.attentionOtherAll(userManager.getToken(),""+userManager.getUserid(),projectId,"1");
                        break;
                    default:
                        break;
                }
            }
        });

        // Only a body whose "result" is "1" switches the icon and attention to followed, so the
        // next tap sends unfollow. Any other result, or a body that is not JSON, shows a failure
        // toast and keeps the state.
        httpUtil.setOnAttentionChangeListenner(new HttpUtil.OnAttentionChangeListenner() {
            @Override
            public void onChange(byte[] b) {
                try {
                    JSONObject jsonObject=new JSONObject(new String(b));
                    // optString yields an empty string when "result" is absent, so a missing field
                    // counts as a failure.
                    if (!jsonObject.optString("result").equals("1")){
                        Toast.makeText(ProjectDetailsActivity.this, "关注失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ProjectDetailsActivity.this, "关注失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                attentionIV.setImageResource(R.drawable.ayiguanzhu);
                attention="是";
            }

            @Override
            public void onError(byte[] b) {

            }
        });
        // Mirrors the follow listener: a "result" of "1" switches back to unfollowed, and anything
        // else keeps the followed state.
        httpUtil.setOnAttentionCancelChangeListenner(new HttpUtil.OnAttentionCancelChangeListenner() {
            @Override
            public void onChange(byte[] b) {
                try {
                    JSONObject jsonObject=new JSONObject(new String(b));
                    if (!jsonObject.optString("result").equals("1")){
                        Toast.makeText(ProjectDetailsActivity.this, "取消关注失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ProjectDetailsActivity.this, "取消关注失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                attentionIV.setImageResource(R.drawable.aguanzhu);
                attention="否";
            }

            @Override
            public void onError(byte[] b) {
            }
        });
    }

    /**
     * 设置ListHeader
     */
    private void initListHeaderView(){
        //主题
        View titleLayout=inflater.inflate(R.layout.activity_project_details_title,pullableLV,false);
        TextView title=(TextView) titleLayout.findViewById(R.id.title);
        title.setText(projectDetailsResolveJson.getTitle());

        //自然人  企业  判断
        String user_type=projectDetailsResolveJson.getUserType();
        // A null user type is treated as "1", which selects the person layout. Any other value
        // selects the second layout, which shows the address in place of position and company
        // name.
        if (user_type==null){
            user_type="1";
        }
        View personAndCompany;
        if (user_type.equals("1")){
            personAndCompany= inflater.inflate(R.layout.activity_project_details_person,pullableLV,false);

            CircleImageView headerP=(CircleImageView)personAndCompany.findViewById(R.id.header_person);
            Picasso.with(this).load(projectDetailsResolveJson.getHeadPhoto()).into(headerP);  //头像

            TextView usernameTv=(TextView)personAndCompany.findViewById(R.id.userName);
            usernameTv.setText(projectDetailsResolveJson.getUsername());                        //用户名

            TextView positionTv=(TextView)personAndCompany.findViewById(R.id.position);
            positionTv.setText(projectDetailsResolveJson.getPositionName());                     //职业

            TextView company_nameTv=(TextView)personAndCompany.findViewById(R.id.company_name);
            company_nameTv.setText(projectDetailsResolveJson.getCompanyName());                         //公司名

            String state=projectDetailsResolveJson.getAuthState();
            ImageView authenticationIV=(ImageView)personAndCompany.findViewById(R.id.authentication);
            // Only an auth state of "2" shows the verified badge; a null or any other state shows
            // the other badge.
            if (state==null){
                state="1";
            }
            if (state.equals("2")){
                authenticationIV.setBackgroundResource(R.drawable.yirenzheng);
            }else {
                authenticationIV.setBackgroundResource(R.drawable.v);
            }
        }else {
            personAndCompany = inflater.inflate(R.layout.activity_project_details_person2,pullableLV,false);

            CircleImageView headerP=(CircleImageView)personAndCompany.findViewById(R.id.header_person);
            Picasso.with(this).load(projectDetailsResolveJson.getHeadPhoto()).into(headerP);                  //头像

            TextView usernameTv=(TextView)personAndCompany.findViewById(R.id.userName);
            usernameTv.setText(projectDetailsResolveJson.getUsername());                                       //用户名

            TextView addressTv = (TextView)personAndCompany.findViewById(R.id.address);
            addressTv.setText(projectDetailsResolveJson.getAddress());                                       //地址

            String state=projectDetailsResolveJson.getAuthState();
            ImageView authenticationIV=(ImageView)personAndCompany.findViewById(R.id.authentication);
            if (state==null){
                state="1";
            }
            if (state.equals("2")){
                authenticationIV.setBackgroundResource(R.drawable.yirenzheng);
            }else {
                authenticationIV.setBackgroundResource(R.drawable.v);
            }
        }
        // Tapping the issuer block opens the issuer details screen. It passes the raw user type
        // from the details, not the defaulted user_type.
        personAndCompany.setOnClickListener(new StartIssuerDetailsListenner(this,projectDetailsResolveJson.getUserId(),projectDetailsResolveJson.getUserType()));

        //地区，行业， 金额
        View foundation=inflater.inflate(R.layout.activity_project_details_foundation,pullableLV,false);

        TextView tv1=(TextView)foundation.findViewById(R.id.tv1);
        TextView tv2=(TextView)foundation.findViewById(R.id.tv2);
        TextView tv3=(TextView)foundation.findViewById(R.id.tv3);

        tv1.setText("行业方向："+projectDetailsResolveJson.getQualityName());
        tv2.setText("项目地区："+projectDetailsResolveJson.getAddress());

        // The amount is turned into a whole number and then scaled. For example, "1.5E8" parses
        // through Double to 150000000 and displays as "1亿", while "50000.0" becomes 50000 and
        // displays as "5万". A null amount becomes "0.0", so it shows "0".
        String moneyFloat=projectDetailsResolveJson.getInvestment();
        long money=0;
        if(moneyFloat==null){
            moneyFloat="0.0";
        }
        if(moneyFloat.contains("E")){
            money=(long)Double.parseDouble(moneyFloat);
        }else if(moneyFloat.endsWith(".0")){
            money=Integer.parseInt(moneyFloat.replace(".0",""));
        }
        String moneyStr ;
        // Integer division truncates, so 250000000 gives "2亿" and 15000 gives "1万".
        if(money>=100000000l){
            moneyStr = money/100000000+"亿" ;
        } else if(money>=10000){
            moneyStr = money/10000+"万";
        }else{
            moneyStr = money+"";
        }

        tv3.setText("投资金额："+moneyStr);

        //项目说明
        View explain=inflater.inflate(R.layout.activity_project_details_explain,pullableLV,false);
        // The description block starts collapsed to UnflodHelper's default line count and can be
        // expanded by a tap.
        UnflodHelper unflodHelperExplain=new UnflodHelper();
        unflodHelperExplain.init(this,explain);

        unflodHelperExplain.getTv().setText(projectDetailsResolveJson.getDescription());


        // A spacer row holding a single icon, padded 8dp left, 10dp top and 12dp bottom, closes
        // the header.
        RelativeLayout black=new RelativeLayout(this);
        black.setPadding(DensityUtil.dip2px(this,8),DensityUtil.dip2px(this,10),0,DensityUtil.dip2px(this,12));

        ImageView blackIV=new ImageView(this);
        blackIV.setImageResource(R.drawable.apl);

        black.addView(blackIV);

        // Headers appear in the order they are added: title, issuer (optional), foundation,
        // description, spacer.
        pullableLV.addHeaderView(titleLayout);

        if(showThird){
            pullableLV.addHeaderView(personAndCompany);
        }

        pullableLV.addHeaderView(foundation);
        pullableLV.addHeaderView(explain);
        pullableLV.addHeaderView(black);
    }


    /**
     *
     *              /////   监听器  /////
     *
     */

    /**
     * 项目详情数据异步返回时，更新评论列表和Header中的项目详情
     */
    private HttpUtil.OnProjectDetailsDataChangeListenner onProjectDetailsDataChangeListenner=new HttpUtil.OnProjectDetailsDataChangeListenner() {
        @Override
        public void onChange(byte[] b) {
            // resolveHeader returns the first comments carried by the details response, or null
            // when there are none.
            projectDetailsResolveJson=new ProjectDetailsResolveJson(b);
            List<CommentBean> tempList = projectDetailsResolveJson.resolveHeader();
            if(tempList!=null){
                listsComment.addAll(tempList);
                commentAdapter.notifyDataSetChanged();
                // The follow button is wired only in this branch, that is, when the details
                // response yields a comment list.
                initButtom();
            }else if(!isFirstLoadComment){
                isFirstLoadComment=false;
                Toast.makeText(ProjectDetailsActivity.this, "无更多评论", Toast.LENGTH_SHORT).show();
            }
            // The header views are built from the details that were just parsed.
            initListHeaderView();                                                       //完成项目详情之后对其他一些内容进行更新初始化
        }

        @Override
        public void error(byte[] b) {
        }
    };
    /**
     * Next comment page to request. It starts at 2 because page 1 comes with the details response,
     * and it is reset to 2 after the page-1 reload in onActivityResult.
     */
    private int commentCount=2;
    private PullToRefreshLayout.OnRefreshListener onRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            refreshLayout.refreshFinish(0);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // The first load-more asks for page "2", the next for "3", and so on.
            httpUtil.getProjectDetailsComment(""+commentCount,projectId);
            // The page counter moves on when the request is sent; a failed request steps it back.
            commentCount++;
        }
    };
    /**
     * 加载更多评论的数据返回监听器
     */
    private HttpUtil.OnProjectDetailsCommentDataChangeListenner onProjectDetailsCommentDataChangeListenner=new HttpUtil.OnProjectDetailsCommentDataChangeListenner() {
        @Override
        public void onChange(byte[] b) {
            CommentNextPageResolveJson resolveJson=new CommentNextPageResolveJson();
            List<CommentBean> tempList = resolveJson.resolve(b);
            // A null or empty page only shows a toast. loadmoreFinish runs in both branches so the
            // load-more indicator always closes.
            if(tempList==null||tempList.size()==0){
                Toast.makeText(ProjectDetailsActivity.this, "加载无更多评论", Toast.LENGTH_SHORT).show();
            }else{
                listsComment.addAll(tempList);
                commentAdapter.notifyDataSetChanged();
            }
            refreshLayout.loadmoreFinish(0);
        }

        @Override
        public void error(byte[] b) {
            // Stepping back makes the next pull-up retry the same page.
            commentCount--;
            refreshLayout.loadmoreFinish(0);
        }
    };

    /**
     * 给Activity相应点击时的响应
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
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
                // The recommend dialog gets the project id and the same "1" type that the follow
                // requests send.
                PlatformRecommendDialog dialog=new PlatformRecommendDialog(this,projectId,"1");
                dialog.show();
            default:
                break;
        }
    }

    /**
     * 开启分享
     */
    private void showShare() {
        // Sharing needs the parsed title and description, so taps before the details response do
        // nothing.
        if (projectDetailsResolveJson == null) {
            return;
        }
        // ShareSDK is initialized before the OnekeyShare dialog is built and shown.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(projectDetailsResolveJson.getTitle());
        // titleUrl跳转链接
        oks.setTitleUrl("http://www.tradesite.example");
        // text是分享文本
        oks.setText(projectDetailsResolveJson.getDescription());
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

    /**
     * 开始评论
     */
    private void startComment(){
        Intent intent =new Intent(this,PublishCommentActivity.class);
        Bundle bundle=new Bundle();
        // The comment screen receives the project id under its RES_ID key.
        bundle.putString(PublishCommentActivity.RES_ID,projectId);
        intent.putExtras(bundle);
        // Request code 2 lets onActivityResult recognize the return from the comment screen.
        startActivityForResult(intent,START_COMMENT_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked; the list reloads only when the returned extras hold
        // "BUNDLE_REQUST_DATA" equal to "ok". Null data or missing extras leave the list as it is.
        if(requestCode==START_COMMENT_REQUEST_CODE){
            if(requestCode==START_COMMENT_REQUEST_CODE){
                if(data==null){
                    return;
                }
                Bundle bundle=data.getExtras();
                if(bundle!=null){
                    if(bundle.getString("BUNDLE_REQUST_DATA").equals("ok")){
                        listsComment.clear();
                        commentAdapter.notifyDataSetChanged();
                        // The page-1 response arrives through the load-more listener, which
                        // appends it to the list that was just cleared; paging goes on at page 2.
                        httpUtil.getProjectDetailsComment("1",projectId);
                        commentCount=2;
                    }
                }
            }
        }
        // Passes every result on to the framework after the comment case is handled.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
