/*
 * Sends the app's server requests through one shared instance. Each public request method builds a
 * form of key and value pairs, posts it through one static AsyncHttpClient to a fixed endpoint
 * constant, and returns before any reply arrives. When the reply comes, the anonymous handler
 * passes the raw body bytes to the listener stored in the matching field, if one is set. On
 * failure, most handlers pass the body to that listener's error method, and every handler then
 * shows a short Toast through MainActivity's static context. Each listener slot lives on the
 * singleton and holds one listener, so a later registration replaces an earlier one. Only the home
 * page reply is parsed here, into three adapter data objects, before the listener is notified.
 */
package calnelor.happytrade.com.happytrade.Util;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.HomePage.Channel.ChannelAdapterData;
import calnelor.happytrade.com.happytrade.HomePage.TodayIncreased.TodayIncreasedAdapterData;
import calnelor.happytrade.com.happytrade.HomePage.ViewPager.ViewPagerAdapterData;
import calnelor.happytrade.com.happytrade.MainActivity;

public class HttpUtil {
    private static final String LOG_TAG = HttpUtil.class.getName();

    /**
     * 单例
     */
    private static final HttpUtil httpUtil = new HttpUtil();
    private static int recommendCount=1;
    /**
     * One client serves every request in the class and is also returned by getClient, so a setting
     * changed on it, such as a timeout or a header, applies to every endpoint at once. It is
     * static and final, so it is created when the class loads and is never replaced for the life
     * of the process.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient();

    /**
     * 监听器
     */
    private OnHamePageJsonChange onHamePageJsonChange;
    /**
     * Each listener field is a single slot that its setter overwrites and that its request method
     * reads only when the reply comes back. The handler reads the slot at callback time, not when
     * the request is sent, so swapping the listener while a request is in flight sends that result
     * to the new listener. Every read of a slot is null-checked, so an empty slot just drops the
     * result, and on failure only the Toast remains.
     */
    private OnRegisterJsonChange onRegisterJsonChange;
    private OnAuthCodeJsonChange onAuthCodeJsonChange;
    private OnLoginJsonChange onLoginJsonChange;
    private OnThirdLoginJsonChange onThirdLoginJsonChange;
    private OnPassChangeJsonChange onPassChangeJsonChange;
    private RecommendNextGroupCahnge recommendNextGroupCahnge;
    private AttentionListenner attentionListenner;
    private AttentionListennerCancel attentionListennerCancel;
    private NextPageForProjectListenner nextPageForProjectListenner;
    private NextPageForProjectListenner2 nextPageForProjectListenner2;
    private NextPageForProjectListenner3 nextPageForProjectListenner3;
    private OnHotIndustryChange onHotIndustryChange;
    private OnFindFundJsonChangeListenner onFindFundJsonChangeListenner;
    private OnFindFundJsonChangeListenner1 onFindFundJsonChangeListenner1;
    private OnFindFundJsonChangeListenner2 onFindFundJsonChangeListenner2;
    private OnChannelHomeDataChangeListenner onChannelHomeDataChangeListenner;
    private OnProjectDetailsDataChangeListenner onProjectDetailsDataChangeListenner;
    private OnProjectDetailsCommentDataChangeListenner onProjectDetailsCommentDataChangeListenner;
    private OnProjectDetailsCommentPublishDataChangeListenner onProjectDetailsCommentPublishDataChangeListenner;
    private OnAttentionCancelChangeListenner onAttentionCancelChangeListenner;
    private OnAttentionChangeListenner onAttentionChangeListenner;
    private OnFundDetailsDataChangeListenner onFundDetailsDataChangeListenner;
    private OnPublishCommentChange onPublishCommentChange;
    private OnFundCommentChange onFundCommentChange;
    private OnPlatfromRecommendChange onPlatfromRecommendChange;
    private OnReferenceType1DataChangeListenner onReferenceType1DataChangeListenner;
    private OnReferenceType2DataChangeListenner onReferenceType2DataChangeListenner;
    private OnReferenceType3DataChangeListenner onReferenceType3DataChangeListenner;
    private OnReferenceType4DataChangeListenner onReferenceType4DataChangeListenner;
    private OnReferenceType5DataChangeListenner onReferenceType5DataChangeListenner;
    private OnReferenceType6DataChangeListenner onReferenceType6DataChangeListenner;
    private OnGovermentHomePageChangeListenner onGovermentHomePageChangeListenner;
    private OnUserAttentionChangeListenner onUserAttentionChangeListenner;
    private OnUserCancelAttentionChangeListenner onUserCancelAttentionChangeListenner;
    private OnThirdPersonDataChange onThirdPersonDataChange;
    private OnReleaseProjectDataChangeListenner onReleaseProjectDataChangeListenner;
    private OnReleaseFundDataChangeListenner onReleaseFundDataChangeListenner;
    private OnChannnelSearchChangeListenner onChannnelSearchChangeListenner;
    private OnBidDataChange1 onBidDataChange1;
    private OnBidDataChange2 onBidDataChange2;
    private OnBidDataChange3 onBidDataChange3;
    private OnBidDataChange4 onBidDataChange4;
    private OnBidDataChange5 onBidDataChange5;
    private OnBulletinChangeListenner onBulletinChangeListenner;
    private OnThirdMyFound onThirdMyFound;
    private OnThirdMyProject onThirdMyProject;
    private MyHome myHome;
    private OnEditPersonagePersonnageDataChangeListenner onEditPersonagePersonnageDataChangeListenner;
    private OnEditEnterprisePersonnageDataChangeListenner onEditEnterprisePersonnageDataChangeListenner;
    private OnPlatformRecommendProjectChangeListenner onPlatformRecommendProjectChangeListenner;
    private OnPlatformRecommendFundChangeListenner onPlatformRecommendFundChangeListenner;
    private DelateExperienceType1DataChangeListenner delateExperienceType1DataChangeListenner;
    private ModificationExperienceType1DataChangeListenner modificationExperienceType1DataChangeListenner;
    private AddExperienceType1DataChangeListenner addExperienceType1DataChangeListenner;
    private DelateExperienceType2DataChangeListenner delateExperienceType2DataChangeListenner;
    private ModificationExperienceType2DataChangeListenner modificationExperienceType2DataChangeListenner;
    private AddExperienceType2DataChangeListenner addExperienceType2DataChangeListenner;
    private ServiceType0 serviceType0;
    private ServiceType1 serviceType1;
    private ServiceType2 serviceType2;
    private ServiceType3 serviceType3;
    private ServiceType4 serviceType4;
    private JobType1 jobType1;
    private JobType2 jobType2;
    private JobType3 jobType3;
    private JobType5 jobType5;
    private JobType6 jobType6;
    private OnActivityListennerChangeType00 onActivityListennerChangeType00;
    private OnActivityListennerChangeType11 onActivityListennerChangeType11;


    /**
     * Listener for service(), the paged service list request. change receives the raw success
     * body, and error receives the failure body unchanged; the failure Toast is shown after error
     * returns.
     */
    public interface ServiceType0{
        void change(byte[] response);
        void error(byte[] errorResponse);
    }
    /**
     * Listener for serviceDetails, which posts a user id and a service id; change gets the
     * undecoded reply bytes, so the JSON is parsed by the implementer.
     */
    public interface ServiceType1{
        void change(byte[] response);
        void error(byte[] errorResponse);
    }
    /**
     * Listener for serviceComment, the request that posts a new comment on a service; success and
     * failure both arrive here as raw bytes.
     */
    public interface ServiceType2{
        void change(byte[] response);
        void error(byte[] errorResponse);
    }
    /**
     * Listener for serviceCommentMore, which asks for one further page of service comments; the
     * implementer is told nothing about which page the reply belongs to, so it must remember the
     * page it asked for.
     */
    public interface ServiceType3{
        void change(byte[] response);
        void error(byte[] errorResponse);
    }
    /**
     * Listener for serviceRelease, the request that publishes a new service with eleven form
     * fields; change is called on any success status from the client, whatever the body says about
     * the outcome.
     */
    public interface ServiceType4{
        void change(byte[] response);
        void error(byte[] errorResponse);
    }
    /**
     * Listener for delateExperienceType1, which posts to DELATE_EDUCATION; in these experience
     * names Type1 goes with the education addresses and Type2 with the work addresses.
     */
    public interface DelateExperienceType1DataChangeListenner{
        void change(byte[] response);
        void error(byte[] errorResponse);
    }
    /**
     * Listener for modificationExperienceType1, the education record update posted to
     * MODIFACATION_EDUCATION.
     */
    public interface ModificationExperienceType1DataChangeListenner{
        void change(byte[] response);
        void error(byte[] errorResponse);
    }
    /**
     * Listener for addExperienceType1, the education record insert posted to ADD_EDUCATION.
     */
    public interface AddExperienceType1DataChangeListenner{
        void change(byte[] response);
        void error(byte[] errorResponse);
    }
    /**
     * Listener for delateExperienceType2, the work record delete posted to DELATE_WORK.
     */
    public interface DelateExperienceType2DataChangeListenner{
        void change(byte[] response);
        void error(byte[] errorResponse);
    }
    /**
     * Listener for modificationExperienceType2, the work record update posted to
     * MODIFACATION_WORK.
     */
    public interface ModificationExperienceType2DataChangeListenner{
        void change(byte[] response);
        void error(byte[] errorResponse);
    }
    /**
     * Listener for addExperienceType2, the work record insert posted to ADD_WORK.
     */
    public interface AddExperienceType2DataChangeListenner{
        void change(byte[] response);
        void error(byte[] errorResponse);
    }
    /**
     * Listener for platformRecommendFund, which pages through PLATFORM_RECOMMEND_FUND with a
     * token, a user id and a page string.
     */
    public interface OnPlatformRecommendFundChangeListenner {
        public void change(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for platformRecommendProject, the project counterpart of the fund listener above;
     * the two requests send the same three keys and differ only in address and slot.
     */
    public interface OnPlatformRecommendProjectChangeListenner {
        public void change(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for editIndustryEnterprise, the company profile update; despite the Personnage
     * wording in its name, the only request that reports here posts to EDIT_PERSONAGE_ENTERPRISE.
     */
    public interface OnEditEnterprisePersonnageDataChangeListenner{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for getMyHomeData, the signed-in user's own profile summary; change gets the reply
     * bytes unparsed.
     */
    public interface MyHome{
        public void change(byte[] response);

        public void error(byte[] errorResponse);
    }
    /**
     * Listener for editPersonagePersonnage, the personal profile update posted to
     * EDIT_PERSONAGE_PERSONAGE.
     */
    public interface OnEditPersonagePersonnageDataChangeListenner{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for thirdMyProject, which pages through the projects of the user whose id is passed
     * in.
     */
    public interface OnThirdMyProject{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for thirdMyFound, the fund counterpart of thirdMyProject, with the same two keys
     * and a different address.
     */
    public interface OnThirdMyFound{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for bulletin, which pages through GOVERMENT_BULLETIN for a given user id.
     */
    public interface OnBulletinChangeListenner{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for bibType5, the single request that both follows and unfollows a bid item,
     * depending on the type string it sends.
     */
    public interface OnBidDataChange5{
        public void change(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for bibType4, which posts a comment on a bid item.
     */
    public interface OnBidDataChange4{
        public void change(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for bidType3, one more page of comments on a bid item.
     */
    public interface OnBidDataChange3{
        public void change(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for bidType2, the details of one bid item.
     */
    public interface OnBidDataChange2{
        public void change(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for bidType1, the filtered and paged bid list.
     */
    public interface OnBidDataChange1{
        public void change(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for channelSearch, whose only input is a user name.
     */
    public interface OnChannnelSearchChangeListenner{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for releaseFund; it and the project release listener below receive replies to
     * requests built from identical keys.
     */
    public interface OnReleaseFundDataChangeListenner{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for releaseProject, posted to RELEASE_PROJECT.
     */
    public interface OnReleaseProjectDataChangeListenner{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for getThirdPersonData, the profile of another user as seen by the current one.
     */
    public interface OnThirdPersonDataChange{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for userCancelAttention; it posts to USER_CANCEL_ATTENTION, and unlike
     * AttentionListennerCancel it also has an error method, so failures reach it.
     */
    public interface OnUserCancelAttentionChangeListenner{
        public void change(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for userAttention; like its cancel twin it has an error method, which
     * AttentionListenner below lacks.
     */
    public interface OnUserAttentionChangeListenner{
        public void change(byte[] response);
        public void error(byte[] errorResponse);
    }

    /**
     * Listener for getGovermentHomePage, the home page of one channel.
     */
    public interface OnGovermentHomePageChangeListenner{
        public void change(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for getReferenceType6, which withdraws a like from a reference item through
     * REFERENCE_PRAISE_CANCEL.
     */
    public interface OnReferenceType6DataChangeListenner{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for getReferenceType5, which likes a reference item through REFERENCE_PRAISE.
     */
    public interface OnReferenceType5DataChangeListenner{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for getReferenceType4, one further page of comments on a reference item.
     */
    public interface OnReferenceType4DataChangeListenner{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for getReferenceType3, which posts a comment on a reference item.
     */
    public interface OnReferenceType3DataChangeListenner{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for getReferenceType2, the details of one reference item.
     */
    public interface OnReferenceType2DataChangeListenner{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for getReferenceType1, one page of the reference list.
     */
    public interface OnReferenceType1DataChangeListenner{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for platformRecommend, which submits a contact name and contact way for a resource
     * to PLATFORM_RECOMMEND.
     */
    public interface OnPlatfromRecommendChange{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for getFundComment, one further page of fund comments.
     */
    public interface OnFundCommentChange{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for publishComment, which posts a comment on a fund to FUND__PUBLISH_COMMENT.
     */
    public interface OnPublishCommentChange{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for getFundDetails; its failure method is named onError rather than error, so an
     * implementation written against the other listeners will not compile here unchanged.
     */
    public interface OnFundDetailsDataChangeListenner{
        public void onChange(byte[] response);
        public void onError(byte[] errorResponse);
    }
    /**
     * Listener for attentionOtherAll, which follows a resource of a given type; its failure method
     * is also named onError.
     */
    public interface OnAttentionChangeListenner{
        public void onChange(byte[] response);
        public void onError(byte[] errorResponse);
    }

    /**
     * Listener for attentionCancelOtherAll, the unfollow counterpart, with the same onChange and
     * onError pair.
     */
    public interface OnAttentionCancelChangeListenner{
        public void onChange(byte[] response);
        public void onError(byte[] errorResponse);
    }
    /**
     * Listener for getProjectDetailsCommentPublish, which posts a comment on a project.
     */
    public interface OnProjectDetailsCommentPublishDataChangeListenner{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for getProjectDetailsComment, one further page of project comments.
     */
    public interface OnProjectDetailsCommentDataChangeListenner{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for getProjectDetails, the details of one project for a given viewer.
     */
    public interface OnProjectDetailsDataChangeListenner{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for getChannelHomeData, a request sent with an empty form.
     */
    public interface OnChannelHomeDataChangeListenner{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener shared by all three getFindFund overloads; a reply carries no mark of which
     * overload sent it, so the implementer must track which search is current.
     */
    public interface OnFindFundJsonChangeListenner{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    public interface OnFindFundJsonChangeListenner1{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    public interface OnFindFundJsonChangeListenner2{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for getHotIndustry, which posts an empty form to HOT_INDUSTRY.
     */
    public interface OnHotIndustryChange{
        public void onChange(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for the one-argument getNextPageForProject, the plain paged project list; each
     * overload of that method has its own listener type, so a plain page and a search page never
     * share a slot.
     */
    public interface NextPageForProjectListenner{
        public void onChange(byte[] response);
        public void onError(byte[] errorResponse);
    }
    /**
     * Listener for the title-search overload of getNextPageForProject.
     */
    public interface NextPageForProjectListenner2{
        public void onChange(byte[] response);
        public void onError(byte[] errorResponse);
    }
    /**
     * Listener for the filter overload of getNextPageForProject that takes industry, money and
     * address.
     */
    public interface NextPageForProjectListenner3{
        public void onChange(byte[] response);
        public void onError(byte[] errorResponse);
    }
    /**
     * Success-only listener for attention(); with no error method, a failed follow reaches the
     * caller only as the Toast.
     */
    public interface AttentionListenner{
         public void onAttention(byte[] response);

    }
    /**
     * Success-only listener for cancelAttention(), with the same limit as AttentionListenner.
     */
    public interface AttentionListennerCancel{
        public void onAttentionCancel(byte[] response);

    }
    /**
     * Listener for recommendNextGroup; the success method is named setResult, as in the account
     * listeners below.
     */
    public interface RecommendNextGroupCahnge{
        public void setResult(byte[] response);
        public void error(byte[] errorResponse);
    }

    /**
     * Listener for changPassWord, which resets a password with a code, a phone number and the new
     * password.
     */
    public interface OnPassChangeJsonChange {
        public void setResult(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for loginThirdParty.
     */
    public interface OnThirdLoginJsonChange {
        public void setResult(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for login; setResult receives the raw reply, so any session data in it must be read
     * by the implementer.
     */
    public interface OnLoginJsonChange {
        public void setResult(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for getAuthCode.
     */
    public interface OnAuthCodeJsonChange {
        public void setResult(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * Listener for register.
     */
    public interface OnRegisterJsonChange {
        public void setResult(byte[] response);
        public void error(byte[] errorResponse);
    }
    /**
     * The only listener that receives parsed data: onChange gets the three adapter data objects
     * built by resolveHomePageJson from one reply, while error gets raw bytes, either from a
     * network failure or from a success reply that could not be parsed.
     */
    public interface OnHamePageJsonChange {
        public void onChange(ViewPagerAdapterData viewPagerAdapterData,
                             ChannelAdapterData channelAdapterData,
                             TodayIncreasedAdapterData todayIncreasedAdapterData);
        public void error(byte[] errorResponse);
    }


    /**
     * 注册
     * 网络连接url
     */
    private static final String REGISTER = "https://www.tradehub.example/registered_app_user.im";
    private static final String AUTH_CODE = "https://www.tradehub.example/user_getCode_app_user.im";
    private static final String LOGIN = "https://www.tradehub.example/login_app_user.im";
    private static final String LOGIN_THIRD_PARTY = "https://www.tradehub.example/threeLogin_app_user.im";
    private static final String PASSWORD_CHANGE = "https://www.tradehub.example/resetPassword_app_user.im";
    /**
     *
     * 首页获取数据的url
     */
    private static final String HOME_PAGE = "http://www.tradehub.example/getHome_data_app_user.im";
    /**
     * 关注用户
     */
    private static final String ATTENTION = "http://www.tradehub.example/focusUser_app_myHome.im.tradehub";
    /**
     * Holds the same address as ATTENTION, so userAttention and attention reach the same endpoint
     * with the same three keys; they differ only in which listener is notified and whether a
     * failure reaches it.
     */
    private static final String USER_ATTENTION = "http://www.tradehub.example/focusUser_app_myHome.im.tradehub";
    private static final String USER_CANCEL_ATTENTION = "http://www.tradehub.example/focusUser_cannel_app_myHome.im.tradehub";
    /**
     * Same address as USER_CANCEL_ATTENTION, so cancelAttention and userCancelAttention reach one
     * endpoint and differ only in their listener slots.
     */
    private static final String ATTENTION_CANCEL = "http://www.tradehub.example/focusUser_cannel_app_myHome.im.tradehub";
    private static final String THIRD_PERSON = "http://www.tradehub.example/MyBasicMessage_app_myHome.im";
    /**
     * 热门行业获取更多
     */
    private static final String HOT_INDUSTRY="http://www.tradehub.example/getSumNumberMoney_app_user.im";
    /**
     * 找项目
     */
    private static final String FIND_PROJECT = "http://www.tradehub.example/getProject_app_project.im";
    /**
     * 推荐频道一批
     */
    private static final String RECOMMEND_CHANNEL_IN_A_BATCH = "http://www.tradehub.example/homeTuijianGove_app_user.im";

    /**频道首页
     *
     */
    private static final String GOVERMENT_HOME_PAGE = "http://www.tradehub.example/goveDetail_app_myHome.im";
    /**
     * 找资金
     */
    private static final String FIND_FUND = "http://www.tradehub.example/getFunds_app_funds.im";
    /**
     * CHANNEL_HOME_DATA is posted by getChannelHomeData with no parameters at all.
     */
    private static final String CHANNEL_HOME_DATA = "http://www.tradehub.example/getGove_app_myHome.im";
    /**
     * Posted by getProjectDetails; the next two addresses are posted by getProjectDetailsComment
     * and getProjectDetailsCommentPublish.
     */
    private static final String PROJECT_DETAILS = "http://www.tradehub.example/tradehub/projectDetail_app_project.im";
    private static final String PROJECT_DETAILS_COMMENT = "http://www.tradehub.example/manyComentProject_app_project.im";
    private static final String PROJECT_DETAILS_COMMENT_PUBLISH = "http://www.tradehub.example/commentProject_app_action.im.tradehub";
    /**
     * Posted by attentionOtherAll; the next address is posted by attentionCancelOtherAll, and both
     * send the same four keys, including resType.
     */
    private static final String ATTENTION_OTHER_ALL = "http://www.tradehub.example/focusResources_app_action.im.tradehub";
    private static final String ATTENTION_CANCEL_OTHER_ALL = "http://www.tradehub.example/focusResourcesCancel_app_action.im.tradehub";
    /**
     * Posted by getFundDetails; FUND__PUBLISH_COMMENT is posted by publishComment and FUND_COMMENT
     * by getFundComment.
     */
    private static final String FUND_DETAILS = "http://www.tradehub.example/fundsDetail_app_funds.im";
    private static final String FUND__PUBLISH_COMMENT = "http://www.tradehub.example/commentFunds_app_action.im.tradehub";
    private static final String FUND_COMMENT = "http://www.tradehub.example/manyComentFunds_app_funds.im";
    /**
     * Posted by platformRecommend with six keys, including the contact name and contact way.
     */
    private static final String PLATFORM_RECOMMEND = "http://www.tradehub.example/referralplatform_app_project.im.tradehub";
    /**
     * The six reference addresses map to the numbered methods: REFERENCE_LIST to
     * getReferenceType1, DETAILS to 2, COMMENT to 3, GET_MORE_COMMENT to 4, PRAISE to 5 and
     * PRAISE_CANCEL to 6.
     */
    private static final String REFERENCE_LIST = "http://www.tradehub.example/getHaving_app_having.im";
    private static final String REFERENCE_DETAILS = "http://www.tradehub.example/havingDetail_app_having.im";
    private static final String REFERENCE_GET_MORE_COMMENT = "http://www.tradehub.example/manyComentHaving_app_having.im";
    private static final String REFERENCE_COMMENT = "http://www.tradehub.example/commentHaving_app_action.im.tradehub";
    private static final String REFERENCE_PRAISE = "http://www.tradehub.example/zanResources_app_action.im.tradehub";
    private static final String REFERENCE_PRAISE_CANCEL = "http://www.tradehub.example/zanResourcesCancel_app_action.im.tradehub";
    /**
     * Posted by bulletin with a user id and a page.
     */
    private static final String GOVERMENT_BULLETIN = "http://www.tradehub.example/govePublicNews_app_myHome.im";
    /**
     * 政府公告详情
     */
    public static  final String GOVERMENT_BULLETIN_DETAILS ="http://www.tradehub.example/govePublicNewsDetail_app_myHome.im";
    /**
     * Posted by releaseProject; RELEASE_FUND on the next line is posted by releaseFund, and both
     * receive the same ten keys.
     */
    private static final String RELEASE_PROJECT = "http://www.tradehub.example/addProject_app_project.im.tradehub";
    private static final String RELEASE_FUND = "http://www.tradehub.example/addFunds_app_funds.im.tradehub";
    /**
     * 关注行业政府
     */
    public static final String ATTENTION_INDUSTRY = "http://www.tradehub.example/getFocus_Comamy_app_focus.im.tradehub";
    public static final String ATTENTION_GOVERMENT = "http://www.tradehub.example/getFocus_Gove_app_focus.im.tradehub";
    public static final String ATTENTION_PERSONAGE = "http://www.tradehub.example/getFocus_People_app_focus.im.tradehub";
    public static final String ATTENTION_ME_INDUSTRY = "http://www.tradehub.example/getFocus_Comamy_My_app_focus.im.tradehub";
    public static final String ATTENTION_ME_GOVERMENT = "http://www.tradehub.example/getFocus_Gove_My_app_focus.im.tradehub";
    public static final String ATTENTION_ME_PERSONAGE = "http://www.tradehub.example/getFocus_People_My_app_focus.im.tradehub";
    public static final String ATTENTION_PROJECT ="http://www.tradehub.example/getFocus_Project_app_focus.im.tradehub";
    public static final String ATTENTION_FUND ="http://www.tradehub.example/getFocus_Funds_app_focus.im.tradehub";
    public static final String ATTENTION_RECRUIT ="http://www.tradehub.example/getFocus_Jobhunting_app_focus.im.tradehub";
    public static final String ATTENTION_SERVICE ="http://www.tradehub.example/getFocus_Service_app_focus.im.tradehub";
    public static final String ATTENTION_ACTIVITY ="http://www.tradehub.example/getFocus_Activity_app_focus.im.tradehub";
    /**
     * Bid addresses map to the bid methods: BID_LIST to bidType1, BID_DETAILS to bidType2,
     * BID_COMMENT to bidType3, BID_PUBLISH_COMMENT to bibType4 and BID_ATTENTION to bibType5.
     */
    private static final String BID_LIST = "http://www.tradehub.example/getBidProject_app_bid.im";
    private static final String BID_DETAILS = "http://www.tradehub.example/BidDetail_app_bid.im";
    private static final String BID_COMMENT = "http://www.tradehub.example/getCommentList_app_bid.im";
    private static final String BID_PUBLISH_COMMENT = "http://www.tradehub.example/commentBid_app_bid.im.tradehub";
    private static final String BID_ATTENTION = "http://www.tradehub.example/focusBid_app_bid.im.tradehub";
    private static final String BID_SHARE = "http://www.tradehub.example/shareRecord_app_bid.im";
    /**
     * 频道搜索
     */
    private static final String CHANNEL_SEARCH = "http://www.tradehub.example/getGovePaixu_app_myHome.im";
    /**
     *个人中心首页基本信息
     */
    private static final String MY_HOME = "http://www.tradehub.example/MyBasicMessage_app_myHome.im.tradehub";
    /**
     * 第三方个人中心首页信息
     */
    public static final String THIRD_MY_PROGECT= "http://www.tradehub.example/getMyoutProject_app_myHome.im";
    public static final String THIRD_MY_FUND= "http://www.tradehub.example/getMyoutFunds_app_myHome.im";
    public static final String THIRD_MY_INVITE= "http://www.tradehub.example/getMyoutJobhunting_app_myHome.im";
    public static final String THIRD_MY_SERVICE= "http://www.tradehub.example/getMyoutService_app_myHome.im";
    public static final String THIRD_MY_ACTIVITY= "http://www.tradehub.example/getMyoutActivity_app_myHome.im";
    /**
     * 编辑个人中心个人资料
     */
    public static final String EDIT_PERSONAGE_PERSONAGE = "http://www.tradehub.example/updateUser_People_app_myHome.im.tradehub";
    /**
     * Posted by editIndustryEnterprise, while EDIT_PERSONAGE_PERSONAGE on the line above is posted
     * by editPersonagePersonnage.
     */
    public static final String EDIT_PERSONAGE_ENTERPRISE = "http://www.tradehub.example/updateUser_Company_app_myHome.im.tradehub";
    /**编辑个人中心头像界面
     *
     */
    public static final String EDIT_PERSONAGE_HEADPHOTO="http://www.tradehub.example/changePhoto_app_myHome.im.tradehub";
    /**
     * 编辑个人资料你的爱好界面
     */
    public static final String EDIT_PERSONAGE_HOBBY="http://www.tradehub.example/addPeople_hobby_myneeds_goodatfield_app_myHome.im.tradehub";
    /**
     *平台推荐项目
     */
    public static final String PLATFORM_RECOMMEND_PROJECT = "http://www.tradehub.example/getReferralplatform_app_myHome.im.tradehub";
    /**
     * 平台推荐资金
     */
    public static final String PLATFORM_RECOMMEND_FUND = "http://www.tradehub.example/getReferralplatform_funds_app_myHome.im.tradehub";
    /**
     * 工作经历
     */
    public static final String ADD_WORK = "http://www.tradehub.example/addPeopleWork_app_myHome.im.tradehub";
    /**
     * Together with ADD_WORK these are the Type2 experience addresses, read by addExperienceType2,
     * delateExperienceType2 and modificationExperienceType2.
     */
    public static final String DELATE_WORK = "http://www.tradehub.example/deletePeopleWork_app_myHome.im.tradehub";
    public static final String MODIFACATION_WORK = "http://www.tradehub.example/updatePeopleWork_app_myHome.im.tradehub";
    /**
     * 教育经历
     */
    public static final String ADD_EDUCATION = "http://www.tradehub.example/addPeopleEducation_app_myHome.im.tradehub";
    /**
     * Together with ADD_EDUCATION these are the Type1 experience addresses, read by
     * addExperienceType1, delateExperienceType1 and modificationExperienceType1.
     */
    public static final String DELATE_EDUCATION = "http://www.tradehub.example/deletePeopleEducation_app_myHome.im.tradehub";
    public static final String MODIFACATION_EDUCATION= "http://www.tradehub.example/updatePeopleEducation_app_myHome.im.tradehub";
    /**
     * 服务列表
     */
    public static final String SERVICE = "http://www.tradehub.example/getService_app_service.im";
    /**
     * Service addresses map to methods: SERVICE to service, SERVICE_DETAILS to serviceDetails,
     * SERVICE_COMMENT to serviceComment, SERVICE_COMMENT_MORE to serviceCommentMore and
     * SERVICE_RELEASE to serviceRelease.
     */
    public static final String SERVICE_DETAILS = "http://www.tradehub.example/serviceDetail_app_service.im";
    public static final String SERVICE_COMMENT = "http://www.tradehub.example/commentService_app_action.im.tradehub";
    public static final String SERVICE_COMMENT_MORE = "http://www.tradehub.example/manyComentService_app_service.im";
    public static final String SERVICE_RELEASE = "http://www.tradehub.example/addService_app_service.im.tradehub";
    /**
     * 招聘信息
     */
    public static final String JOB_LIST = "http://www.tradehub.example/getJobHunting_app_jobhunting.im";
    /**
     * Job addresses map to methods and listeners: JOB_LIST to jobList and JobType1, JOB_DETAILS to
     * jobDetails and JobType2, JOB_EDIT to jobEdit and JobType3, JOB_SEND to jobSend and JobType5,
     * JOB_RECRUIT to jobRecruit and JobType6.
     */
    public static final String JOB_DETAILS = "http://www.tradehub.example/jobhuntingDetail_app_jobhunting.im";
    public static final String JOB_EDIT = "http://www.tradehub.example/updateResume_app_jobhunting.im.tradehub";
    public static final String JOB_SEND = "http://www.tradehub.example/delivery_invitation_app_jobhunting.im.tradehub";
    public static final String JOB_RECRUIT = "http://www.tradehub.example/addJobhunting_app_jobhunting.im.tradehub";
    /**
     * 活动列表
     */
    public static final String ACTIVITY = "http://www.tradehub.example/getActivity_app_activity.im";
    /**
     * ACTIVITY is posted by activity and reported to the type-00 listener; ACTIVITY_DETAILS is
     * posted by activityDetails and reported to the type-11 listener.
     */
    public static final String ACTIVITY_DETAILS = "http://www.tradehub.example/activityDetail_app_activity.im";
    public static final String ACTIVITY_PRAISE = "http://www.tradehub.example/zanActivityNews_app_activity.im.tradehub";
    public static final String ACTIVITY_APPLY = "http://www.tradehub.example/signUpActivity_app_activity.im.tradehub";
    public static final String ACTIVITY_MORE_APPLY_NUMBER =  "http://www.tradehub.example/signupMore_app_activity.im" ;
    public static final String ACTIVITY_RELEASE = "http://www.tradehub.example/addActivity_app_activity.im.tradehub";
    public static final String ACTIVITY_GET_COMMENT = "http://www.tradehub.example/manyComentActivity_app_activity.im";
    public static final String ACTIVITY_PUBLISH_COMMENT = "http://www.tradehub.example/commentActivity_app_action.im.tradehub";

    /**
     * 共有方法
     */
    public AsyncHttpClient getClient() {
        // Returns the static client that every request method below also uses, so code that posts
        // through this getter shares its connection pool and settings with them.
        return client;
    }

    /**
     * The instance is built in a static initializer when the class loads, and the constructor is
     * private, so this returns the same object on every call, and every listener slot registered
     * through it lives on that one object.
     */
    public static final HttpUtil getInstance(){
        return httpUtil;
    }

    /**
     *
     * @param userId 用户编号
     * @param address 地址
     */
    public void initHomePageJson(int userId, String address){
        // Posts the user number and the address to HOME_PAGE. The int userId is written as its
        // decimal text, so userId 42 goes out as userId=42. Unlike every other request here, the
        // success body is not handed over raw; resolveHomePageJson parses it and does the
        // notifying, so a listener sees either three built adapter data objects or an error call,
        // never the bytes of a good reply.
        RequestParams params = new RequestParams();
        params.put("userId",userId);
        params.put("address",address);
        client.post(HOME_PAGE, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Parsing runs inside the callback, after initHomePageJson has already returned to
                // its caller.
                resolveHomePageJson(responseBody);
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The listener is told before the Toast is built, so it runs first and still runs
                // even if building the Toast fails.
                if(onHamePageJsonChange !=null){
                    onHamePageJsonChange.error(responseBody);
                }
                // The Toast uses the static context held by MainActivity, so that field must be
                // set before any request in this class can fail; every failure handler below
                // depends on it in the same way.
                Toast.makeText(MainActivity.context, "获取首页数据失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 解析首页返回的json数据,并调用监听器
     * @param result
     */
    private void resolveHomePageJson(byte[] result){

        // Expects a reply shaped like
        // {"data":[{"goveproject":...,"tuijianGove":...,"newsProject":...}]}; only element 0 of
        // data is read, and any later elements are ignored. A missing data key, an empty data
        // array or a missing one of the three keys raises JSONException, which lands in the catch
        // and reports the raw reply through error instead of onChange.
        try {
            // Decodes the bytes with the platform default charset before parsing.
            JSONObject jsonObject = new JSONObject(new String(result));
            // Rebinds jsonObject from the whole reply to its first data record, so the three reads
            // below look inside that record rather than the top level.
            jsonObject  = jsonObject.getJSONArray("data").getJSONObject(0);
            // Android's org.json getString coerces a nested array or object to its JSON text, so
            // each adapter data constructor receives a String even when the field holds a list.
            String jsonViewPager = jsonObject.getString("goveproject");
            String jsonChannel = jsonObject.getString("tuijianGove");
            String jsonTodayIncreased = jsonObject.getString("newsProject");
            // All three objects are built before the listener check, so the parsing cost is paid
            // even when no listener is set; with no listener, a good reply has no visible effect.
            ViewPagerAdapterData viewPagerAdapterData = new ViewPagerAdapterData(jsonViewPager);
            ChannelAdapterData channelAdapterData = new ChannelAdapterData(jsonChannel);
            TodayIncreasedAdapterData todayIncreasedAdapterData = new TodayIncreasedAdapterData(jsonTodayIncreased);
            if (onHamePageJsonChange != null){
                onHamePageJsonChange.onChange(viewPagerAdapterData,channelAdapterData,todayIncreasedAdapterData);
            }
        } catch (JSONException e) {
            // Only JSONException is caught here; an exception of any other type thrown while
            // building the adapter data leaves this method uncaught.
            e.printStackTrace();
            if (onHamePageJsonChange != null){
                // The error callback gets the whole unparsed reply, the same kind of argument a
                // network failure passes, so the listener cannot tell a parse failure from a
                // transport failure by the argument alone.
                onHamePageJsonChange.error(result);
            }
        }
    }

    /**
     * 设置首页事件监听器
     * @param onHamePageJsonChange
     */
    public void setOnHamePageJsonChangeListenner(OnHamePageJsonChange onHamePageJsonChange){
        // Replaces any earlier home page listener. Passing null turns off notification for later
        // replies, while a failed request still shows its Toast.
        this.onHamePageJsonChange = onHamePageJsonChange;
    }

    /**
     * 设置注册事件的监听器
     * @param onRegisterJsonChange
     */
    public void  setOnOnRegisterJsonChange(OnRegisterJsonChange onRegisterJsonChange){
        // Same replace-on-set rule as every setter below: one slot, last writer wins, null
        // allowed.
        this.onRegisterJsonChange=onRegisterJsonChange;
    }

    /**
     * 设置验证码事件的监听器
     * @param onAuthCodeJsonChange
     */
    public void  setOnAuthCodeJsonChange(OnAuthCodeJsonChange onAuthCodeJsonChange){
        this.onAuthCodeJsonChange=onAuthCodeJsonChange;
    }

    /**
     * 设置登录事件的监听器
     * @param onLoginJsonChange
     */
    public void  setOnLoginJsonChange(OnLoginJsonChange onLoginJsonChange){
        this.onLoginJsonChange=onLoginJsonChange;
    }
    public void  setOnThirdLoginJsonChange(OnThirdLoginJsonChange onThirdLoginJsonChange){
        this.onThirdLoginJsonChange=onThirdLoginJsonChange;
    }
    public void  setOnPassChangeJsonChange(OnPassChangeJsonChange onPassChangeJsonChange){
        this.onPassChangeJsonChange=onPassChangeJsonChange;
    }

    /**
     * Registering here only affects replies that arrive afterwards; a reply that came back while
     * the slot was empty is not replayed.
     */
    public void setRecommendNextGroupCahnge(RecommendNextGroupCahnge recommendNextGroupCahnge){
        this.recommendNextGroupCahnge=recommendNextGroupCahnge;
    }
    public void setAttentionListenner(AttentionListenner attentionListenner){
        this.attentionListenner=attentionListenner;
    }
    public void setAttentionListennerCancel(AttentionListennerCancel attentionListennerCancel){
        this.attentionListennerCancel=attentionListennerCancel;
    }
    /**
     * Each of the three getNextPageForProject overloads reports to its own slot, so the setter
     * must match the overload the screen calls; setting only this one leaves title searches and
     * filter searches with no listener.
     */
    public void setNextPageForProjectListenner(NextPageForProjectListenner nextPageForProjectListenner){
        this.nextPageForProjectListenner=nextPageForProjectListenner;
    }
    public void setNextPageForProjectListenner2(NextPageForProjectListenner2 nextPageForProjectListenner2){
        this.nextPageForProjectListenner2=nextPageForProjectListenner2;
    }
    public void setNextPageForProjectListenner3(NextPageForProjectListenner3 nextPageForProjectListenner3){
        this.nextPageForProjectListenner3=nextPageForProjectListenner3;
    }
    /**
     * The setter name ends in Listenner while the field and interface do not; it still fills the
     * only slot that getHotIndustry reads.
     */
    public void setOnHotIndustryChangeListenner(OnHotIndustryChange onHotIndustryChange){
        this.onHotIndustryChange=onHotIndustryChange;
    }
    /**
     * All three getFindFund overloads read this one slot; the numbered variants on the next two
     * setters are separate slots.
     */
    public void setOnFindFundJsonChangeListenner(OnFindFundJsonChangeListenner onFindFundJsonChangeListenner){
        this.onFindFundJsonChangeListenner=onFindFundJsonChangeListenner;
    }
    public void setOnFindFundJsonChangeListenner1(OnFindFundJsonChangeListenner1 onFindFundJsonChangeListenner1){
        this.onFindFundJsonChangeListenner1=onFindFundJsonChangeListenner1;
    }
    public void setOnFindFundJsonChangeListenner2(OnFindFundJsonChangeListenner2 onFindFundJsonChangeListenner2){
        this.onFindFundJsonChangeListenner2=onFindFundJsonChangeListenner2;
    }
    public void setOnChannelHomeDataChangeListenner(OnChannelHomeDataChangeListenner onChannelHomeDataChangeListenner){
        this.onChannelHomeDataChangeListenner=onChannelHomeDataChangeListenner;
    }
    public void setOnProjectDetailsDataChangeListenner(OnProjectDetailsDataChangeListenner onProjectDetailsDataChangeListenner){
        this.onProjectDetailsDataChangeListenner=onProjectDetailsDataChangeListenner;
    }
    public void setOnProjectDetailsCommentDataChangeListenner(OnProjectDetailsCommentDataChangeListenner onProjectDetailsCommentDataChangeListenner){
        this.onProjectDetailsCommentDataChangeListenner=onProjectDetailsCommentDataChangeListenner;
    }
    public void setOnProjectDetailsCommentPublishDataChangeListenner(OnProjectDetailsCommentPublishDataChangeListenner onProjectDetailsCommentPublishDataChangeListenner){
        this.onProjectDetailsCommentPublishDataChangeListenner=onProjectDetailsCommentPublishDataChangeListenner;
    }
    public void setOnAttentionCancelChangeListenner(OnAttentionCancelChangeListenner onAttentionCancelChangeListenner){
        this.onAttentionCancelChangeListenner=onAttentionCancelChangeListenner;
    }
    public void setOnAttentionChangeListenner(OnAttentionChangeListenner onAttentionChangeListenner){
        this.onAttentionChangeListenner=onAttentionChangeListenner;
    }
    public void setOnFundDetailsDataChangeListenner(OnFundDetailsDataChangeListenner onFundDetailsDataChangeListenner){
        this.onFundDetailsDataChangeListenner=onFundDetailsDataChangeListenner;
    }
    public void setOnPublishCommentChange(OnPublishCommentChange onPublishCommentChange){
        this.onPublishCommentChange=onPublishCommentChange;
    }
    /**
     * The parameter is spelled with a capital letter like the interface, but the assignment still
     * targets the lower-case field, which getFundComment reads.
     */
    public void setOnFundCommentChange(OnFundCommentChange OnFundCommentChange){
        this.onFundCommentChange=OnFundCommentChange;
    }
    /*
    平台推荐
     */
    public void setOnPlatfromRecommendChange(OnPlatfromRecommendChange onPlatfromRecommendChange){
        this.onPlatfromRecommendChange=onPlatfromRecommendChange;
    }
    public void setOnReferenceType1DataChangeListenner(OnReferenceType1DataChangeListenner onReferenceType1DataChangeListenner){
        this.onReferenceType1DataChangeListenner=onReferenceType1DataChangeListenner;
    }
    public void setOnReferenceType2DataChangeListenner(OnReferenceType2DataChangeListenner onReferenceType2DataChangeListenner){
        this.onReferenceType2DataChangeListenner=onReferenceType2DataChangeListenner;
    }
    public void setOnReferenceType3DataChangeListenner(OnReferenceType3DataChangeListenner onReferenceType3DataChangeListenner){
        this.onReferenceType3DataChangeListenner=onReferenceType3DataChangeListenner;
    }
    public void setOnReferenceType4DataChangeListenner(OnReferenceType4DataChangeListenner onReferenceType4DataChangeListenner){
        this.onReferenceType4DataChangeListenner=onReferenceType4DataChangeListenner;
    }
    public void setOnReferenceType5DataChangeListenner(OnReferenceType5DataChangeListenner onReferenceType5DataChangeListenner){
        this.onReferenceType5DataChangeListenner=onReferenceType5DataChangeListenner;
    }
    public void setOnReferenceType6DataChangeListenner(OnReferenceType6DataChangeListenner onReferenceType6DataChangeListenner){
        this.onReferenceType6DataChangeListenner=onReferenceType6DataChangeListenner;
    }
    /*
    频道首页信息
     */
    public  void setOnGovermentHomePageChangeListenner(OnGovermentHomePageChangeListenner onGovermentHomePageChangeListenner){
        // Fills the slot read by getGovermentHomePage.
        this.onGovermentHomePageChangeListenner=onGovermentHomePageChangeListenner;
    }
    public void setOnUserAttentionChangeListenner(OnUserAttentionChangeListenner onUserAttentionChangeListenner){
        this.onUserAttentionChangeListenner=onUserAttentionChangeListenner;
    }
    public void setOnUserCancelAttentionChangeListenner(OnUserCancelAttentionChangeListenner onUserCancelAttentionChangeListenner){
        this.onUserCancelAttentionChangeListenner=onUserCancelAttentionChangeListenner;
    }
    public void setOnThirdPersonDataChange(OnThirdPersonDataChange onThirdPersonDataChange){
        this.onThirdPersonDataChange=onThirdPersonDataChange;
    }
    public void setOnReleaseProjectDataChangeListenner(OnReleaseProjectDataChangeListenner onReleaseProjectDataChangeListenner){
        this.onReleaseProjectDataChangeListenner=onReleaseProjectDataChangeListenner;
    }
    public void setOnReleaseFundDataChangeListenner(OnReleaseFundDataChangeListenner onReleaseFundDataChangeListenner){
        this.onReleaseFundDataChangeListenner=onReleaseFundDataChangeListenner;
    }
    /**
     * Fills the slot read by channelSearch.
     */
    public void setOnChannnelSearchChangeListenner(OnChannnelSearchChangeListenner onChannnelSearchChangeListenner){
            this.onChannnelSearchChangeListenner=onChannnelSearchChangeListenner;
    }
    public void setOnBidDataChange1(OnBidDataChange1 onBidDataChange1){
            this.onBidDataChange1=onBidDataChange1;
    }
    public void setOnBidDataChange2(OnBidDataChange2 onBidDataChange2){
            this.onBidDataChange2=onBidDataChange2;
    }
    public void setOnBidDataChange3(OnBidDataChange3 onBidDataChange3){
            this.onBidDataChange3=onBidDataChange3;
    }
    public void setOnBidDataChange4(OnBidDataChange4 onBidDataChange4){
            this.onBidDataChange4=onBidDataChange4;
    }
    public void setOnBidDataChange5(OnBidDataChange5 onBidDataChange5){
            this.onBidDataChange5=onBidDataChange5;
    }
    public void setOnBulletinChangeListenner(OnBulletinChangeListenner onBulletinChangeListenner){
            this.onBulletinChangeListenner=onBulletinChangeListenner;
    }
    public void setOnThirdMyFound(OnThirdMyFound onThirdMyFound){
            this.onThirdMyFound=onThirdMyFound;
    }
    public void setOnThirdMyProject(OnThirdMyProject onThirdMyProject){
            this.onThirdMyProject=onThirdMyProject;
    }
    /**
     * Fills the slot read by getMyHomeData; MyHome uses change and error, not onChange.
     */
    public void  setMyHome(MyHome myHome){
            this.myHome=myHome;
    }
    public void setOnEditPersonagePersonnageDataChangeListenner(OnEditPersonagePersonnageDataChangeListenner onEditPersonagePersonnageDataChangeListenner){
            this.onEditPersonagePersonnageDataChangeListenner=onEditPersonagePersonnageDataChangeListenner;
    }
     /**
      * Fills the slot that editIndustryEnterprise reports to, despite the difference in wording
      * between the two names.
      */
     public void setOnEditEnterprisePersonnageDataChangeListenner(OnEditEnterprisePersonnageDataChangeListenner onEditEnterprisePersonnageDataChangeListenner){
            this.onEditEnterprisePersonnageDataChangeListenner=onEditEnterprisePersonnageDataChangeListenner;
    }
    public void setOnPlatformRecommendProjectChangeListenner(OnPlatformRecommendProjectChangeListenner onPlatformRecommendProjectChangeListenner){
            this.onPlatformRecommendProjectChangeListenner=onPlatformRecommendProjectChangeListenner;
    }
    public void setOnPlatformRecommendFundChangeListenner(OnPlatformRecommendFundChangeListenner onPlatformRecommendFundChangeListenner){
            this.onPlatformRecommendFundChangeListenner=onPlatformRecommendFundChangeListenner;
    }
    /**
     * The six experience setters pair up as add, modify and delete for Type1, which is education,
     * and for Type2, which is work.
     */
    public void setDelateExperienceType1DataChangeListenner(DelateExperienceType1DataChangeListenner delateExperienceType1DataChangeListenner){
            this.delateExperienceType1DataChangeListenner=delateExperienceType1DataChangeListenner;
    }
    public void setModificationExperienceType1DataChangeListenner(ModificationExperienceType1DataChangeListenner modificationExperienceType1DataChangeListenner){
            this.modificationExperienceType1DataChangeListenner=modificationExperienceType1DataChangeListenner;
    }
    public void setAddExperienceType1DataChangeListenner(AddExperienceType1DataChangeListenner addExperienceType1DataChangeListenner){
            this.addExperienceType1DataChangeListenner=addExperienceType1DataChangeListenner;
    }
    public void setDelateExperienceType2DataChangeListenner(DelateExperienceType2DataChangeListenner delateExperienceType2DataChangeListenner){
            this.delateExperienceType2DataChangeListenner=delateExperienceType2DataChangeListenner;
    }
    public void setModificationExperienceType2DataChangeListenner(ModificationExperienceType2DataChangeListenner modificationExperienceType2DataChangeListenner){
            this.modificationExperienceType2DataChangeListenner=modificationExperienceType2DataChangeListenner;
    }
    public void setAddExperienceType2DataChangeListenner(AddExperienceType2DataChangeListenner addExperienceType2DataChangeListenner){
            this.addExperienceType2DataChangeListenner=addExperienceType2DataChangeListenner;
    }
    /**
     * ServiceType0 through ServiceType4 are filled by these five setters; the number picks the
     * request, from list at 0 up to release at 4.
     */
    public void setServiceType0(ServiceType0 serviceType0){
            this.serviceType0=serviceType0;
    }
    public void setServiceType1(ServiceType1 serviceType1){
            this.serviceType1=serviceType1;
    }
    public void setServiceType2(ServiceType2 serviceType2){
            this.serviceType2=serviceType2;
    }
    public void setServiceType3(ServiceType3 serviceType3){
            this.serviceType3=serviceType3;
    }
    public void setServiceType4(ServiceType4 serviceType4){
            this.serviceType4=serviceType4;
    }
    /**
     * There is no JobType4 slot; the job setters jump from 3 to 5, matching the interfaces
     * declared below.
     */
    public void setJobType1(JobType1 jobType1){
            this.jobType1=jobType1;
    }
    public void setJobType2(JobType2 jobType2){
            this.jobType2=jobType2;
    }
    public void setJobType3(JobType3 jobType3){
            this.jobType3=jobType3;
    }
    public void setJobType5(JobType5 jobType5){
            this.jobType5=jobType5;
    }
    public void setJobType6(JobType6 jobType6){
            this.jobType6=jobType6;
    }
    public void setOnActivityListennerChangeType00(OnActivityListennerChangeType00 onActivityListennerChangeType00){
            this.onActivityListennerChangeType00=onActivityListennerChangeType00;
    }
    public void setOnActivityListennerChangeType11(OnActivityListennerChangeType11 onActivityListennerChangeType11){
            this.onActivityListennerChangeType11=onActivityListennerChangeType11;
    }

    /**
     * Job listeners name their success method chang, not change, so code written against the
     * service listeners needs that one rename.
     */
    public interface JobType1{
        void chang(byte[] response);
        void error(byte[] errorResponse);
    }public interface JobType2{
        void chang(byte[] response);
        void error(byte[] errorResponse);
    }public interface JobType3{
        void chang(byte[] response);
        void error(byte[] errorResponse);
    }
    public interface JobType5{
        void chang(byte[] response);
        void error(byte[] errorResponse);
    }
    public interface JobType6{
        void chang(byte[] response);
        void error(byte[] errorResponse);
    }
    /**
     *
     * 活动列表
     */
    public interface OnActivityListennerChangeType00{
        void change(byte[] response);
        void error(byte[] errorResponse);
    }
    /**
     *
     * 活动详情
     */
    public interface OnActivityListennerChangeType11{
        void change(byte[] response);
        void error(byte[] errorResponse);
    }
    /**
     * Posts activityId and userId to ACTIVITY_DETAILS and reports to the type-11 slot. Both ids
     * are strings sent as given, with no checking here, so an activity id of "17" goes out as
     * activityId=17.
     */
    public void activityDetails(String userId, String activityId){
        RequestParams params = new RequestParams();
        params.put("activityId",activityId);
        params.put("userId",userId);
        client.post(ACTIVITY_DETAILS, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // HttpUtil.this reaches the outer instance's field from inside the anonymous
                // handler; it reads the same slot that the unqualified field name reads in the
                // methods further down.
                if (HttpUtil.this.onActivityListennerChangeType11 !=null){
                    HttpUtil.this.onActivityListennerChangeType11.change(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (HttpUtil.this.onActivityListennerChangeType11 !=null){
                    HttpUtil.this.onActivityListennerChangeType11.error(responseBody);
                }
                // The Toast follows the listener call, so a listener that shows its own message
                // puts two messages on screen for one failure.
                Toast.makeText(MainActivity.context, "获取活动详情错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends six strings for one page of the activity list. Every argument is put as given, so
     * paging is the caller's job: asking for page "2" twice fetches the same page twice.
     */
    public void activity(String page, String title, String industry, String money, String type, String address){
        RequestParams params = new RequestParams();
        params.put("page",page);
        params.put("title",title);
        params.put("industry",industry);
        params.put("money",money);
        params.put("type",type);
        params.put("address",address);
        client.post(ACTIVITY, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (HttpUtil.this.onActivityListennerChangeType00 !=null){
                    HttpUtil.this.onActivityListennerChangeType00.change(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (HttpUtil.this.onActivityListennerChangeType00 !=null){
                    HttpUtil.this.onActivityListennerChangeType00.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "获取活动错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends the token, the job id and the sender and receiver ids to JOB_SEND; both outcomes go to
     * the type-5 job slot.
     */
    public void jobSend(String token, final String jobId, String sendUserId, String receiveUserId){
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("jobId",jobId);
        params.put("sendUserId",sendUserId);
        params.put("receiveUserId",receiveUserId);
        client.post(JOB_SEND, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (HttpUtil.this.jobType5 !=null){
                    HttpUtil.this.jobType5.chang(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (HttpUtil.this.jobType5 !=null){
                    HttpUtil.this.jobType5.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "发送简历错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends the token, the user id and four resume fields to JOB_EDIT and reports to the type-3
     * job slot.
     */
    public void jobEdit(String token, String userId, String paymentRange, String industry,
                         String skillLable, String experience){
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("userId",userId);
        params.put("paymentRange",paymentRange);
        params.put("industry",industry);
        params.put("skillLable",skillLable);
        params.put("experience",experience);
        client.post(JOB_EDIT, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (HttpUtil.this.jobType3 !=null){
                    HttpUtil.this.jobType3.chang(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (HttpUtil.this.jobType3 !=null){
                    HttpUtil.this.jobType3.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "编辑简历信息错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends sixteen string fields to JOB_RECRUIT in one form and reports to the type-6 job slot.
     * photos travels as a plain text field, not as a file upload, so the caller must already have
     * it in text form.
     */
    public void jobRecruit(String token, String userId, String type, String title,
                            String positionName, String address, String industry,String money,
                            String schooling, String experience, String description, String workNature,
                            String skillLable, String recruitCompany, String photos,String email){
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("userId",userId);
        params.put("type",type);
        params.put("title",title);
        params.put("positionName",positionName);
        params.put("address",address);
        params.put("industry",industry);
        params.put("money",money);
        params.put("schooling",schooling);
        params.put("experience",experience);
        params.put("description",description);
        params.put("workNature",workNature);
        params.put("skillLable",skillLable);
        params.put("recruitCompany",recruitCompany);
        params.put("photos",photos);
        params.put("email",email);
        client.post(JOB_RECRUIT, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (HttpUtil.this.jobType6 !=null){
                    HttpUtil.this.jobType6.chang(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (HttpUtil.this.jobType6 !=null){
                    HttpUtil.this.jobType6.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "发布招聘错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends a user id and a job id to JOB_DETAILS and reports to the type-2 job slot.
     */
    public void jobDetails(String userId, String jobId){
        RequestParams params = new RequestParams();
        params.put("userId",userId);
        params.put("jobId",jobId);

        client.post(JOB_DETAILS, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (HttpUtil.this.jobType2 !=null){
                    HttpUtil.this.jobType2.chang(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (HttpUtil.this.jobType2 !=null){
                    HttpUtil.this.jobType2.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "获取招聘详细信息错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends eight list filters to JOB_LIST and reports to the type-1 job slot; page, like every
     * other argument, is a string passed through unchanged.
     */
    public void jobList(String page, String type, String title, String industry,String money,String address,
                            String experience, String workNature){
        RequestParams params = new RequestParams();
        params.put("page",page);
        params.put("type",type);
        params.put("title",title);
        params.put("industry",industry);
        params.put("money",money);
        params.put("address",address);
        params.put("experience",experience);
        params.put("workNature",workNature);
        // Logs the assembled form under the tag JobDealActivity before posting, so the logged
        // values are exactly the ones sent.
        LogUtil.print("JobDealActivity",params.toString());
        client.post(JOB_LIST, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (HttpUtil.this.jobType1 !=null){
                    HttpUtil.this.jobType1.chang(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (HttpUtil.this.jobType1 !=null){
                    HttpUtil.this.jobType1.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "获取招聘列表错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends eleven fields to SERVICE_RELEASE, with the location split into province, city and area
     * names, and reports to ServiceType4.
     */
    public void serviceRelease(String token, String userId, String useType, String title,
                                String categoryName, String money, String provinceName, String cityName,
                                String areaName, String lable, String description){
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("userId",userId);
        params.put("useType",useType);
        params.put("title",title);
        params.put("categoryName",categoryName);
        params.put("money",money);
        params.put("provinceName",provinceName);
        params.put("cityName",cityName);
        params.put("areaName",areaName);
        params.put("lable",lable);
        params.put("description",description);
        client.post(SERVICE_RELEASE, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (HttpUtil.this.serviceType4 !=null){
                    HttpUtil.this.serviceType4.change(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (HttpUtil.this.serviceType4 !=null){
                    HttpUtil.this.serviceType4.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "发表服务错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends a page and a service id to SERVICE_COMMENT_MORE; the reply goes to ServiceType3 and is
     * not tagged with the page, so the caller must pair them.
     */
    public void serviceCommentMore(String page, String serviceId){
        RequestParams params = new RequestParams();
        params.put("page",page);
        params.put("serviceId",serviceId);
        client.post(SERVICE_COMMENT_MORE, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (HttpUtil.this.serviceType3 !=null){
                    HttpUtil.this.serviceType3.change(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (HttpUtil.this.serviceType3 !=null){
                    HttpUtil.this.serviceType3.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "获取服务评论错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends the commenter's id and user name with the comment text and the service id, named resId
     * here, to SERVICE_COMMENT, and reports to ServiceType2.
     */
    public void serviceComment(String token, String userId, String userName, String resId, String content){
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("userId",userId);
        params.put("userName",userName);
        params.put("resId",resId);
        params.put("content",content);
        client.post(SERVICE_COMMENT, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (HttpUtil.this.serviceType2 !=null){
                    HttpUtil.this.serviceType2.change(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (HttpUtil.this.serviceType2 !=null){
                    HttpUtil.this.serviceType2.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "评论服务错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends a user id and a service id to SERVICE_DETAILS and reports to ServiceType1.
     */
    public void serviceDetails(String userId, String serviceId){
        RequestParams params = new RequestParams();
        params.put("userId",userId);
        params.put("serviceId",serviceId);
        client.post(SERVICE_DETAILS, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (HttpUtil.this.serviceType1 !=null){
                    HttpUtil.this.serviceType1.change(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (HttpUtil.this.serviceType1 !=null){
                    HttpUtil.this.serviceType1.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "获取服务详细错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends seven list filters to SERVICE and reports to ServiceType0.
     */
    public void service(String page, String categoryName, String title, String industry,
                                String money, String type, String address){
        RequestParams params = new RequestParams();
        params.put("page",page);
        params.put("categoryName",categoryName);
        params.put("title",title);
        params.put("industry",industry);
        params.put("money",money);
        params.put("type",type);
        params.put("address",address);
        client.post(SERVICE, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (HttpUtil.this.serviceType0 !=null){
                    HttpUtil.this.serviceType0.change(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (HttpUtil.this.serviceType0 !=null){
                    HttpUtil.this.serviceType0.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "获取服务列表错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Adds an education record through ADD_EDUCATION; time, school name, field of study, schoolIng
     * and content are all sent as strings, and the result goes to the add slot for Type1.
     */
    public void addExperienceType1(String token, String userId, String time, String schoolName,
                                String schoolStudy, String schoolIng, String content){
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("userId",userId);
        params.put("time",time);
        params.put("schoolName",schoolName);
        params.put("schoolStudy",schoolStudy);
        params.put("schoolIng",schoolIng);
        params.put("content",content);
        client.post(ADD_EDUCATION, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (HttpUtil.this.addExperienceType1DataChangeListenner !=null){
                    HttpUtil.this.addExperienceType1DataChangeListenner.change(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (HttpUtil.this.addExperienceType1DataChangeListenner !=null){
                    HttpUtil.this.addExperienceType1DataChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "添加教育经历错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends both the old and the new school name with the other record fields: renaming a school
     * from A to B posts oldSchoolName=A and newSchoolName=B. The result goes to the modify slot
     * for Type1.
     */
    public void modificationExperienceType1(String token, String userId, String time, String oldSchoolName,
                                         String newSchoolName, String schoolStudy, String schoolIng, String content){
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("userId",userId);
        params.put("time",time);
        params.put("oldSchoolName",oldSchoolName);
        params.put("newSchoolName",newSchoolName);
        params.put("schoolStudy",schoolStudy);
        params.put("schoolIng",schoolIng);
        params.put("content",content);
        client.post(MODIFACATION_EDUCATION, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (HttpUtil.this.modificationExperienceType1DataChangeListenner !=null){
                    HttpUtil.this.modificationExperienceType1DataChangeListenner.change(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (HttpUtil.this.modificationExperienceType1DataChangeListenner !=null){
                    HttpUtil.this.modificationExperienceType1DataChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "修改教育经历错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Deletes an education record by sending only the token, the user id and the school name; no
     * time or other field is sent.
     */
    public void delateExperienceType1(String token, String userId, String schoolName){
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("userId",userId);
        params.put("schoolName",schoolName);
        client.post(DELATE_EDUCATION, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (HttpUtil.this.delateExperienceType1DataChangeListenner !=null){
                    HttpUtil.this.delateExperienceType1DataChangeListenner.change(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (HttpUtil.this.delateExperienceType1DataChangeListenner !=null){
                    HttpUtil.this.delateExperienceType1DataChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "删除教育经历错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Adds a work record through ADD_WORK with time, employer name, position and content, and
     * reports to the add slot for Type2.
     */
    public void addExperienceType2(String token, String userId, String time, String workName,
                                   String workPositionName, String content){
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("userId",userId);
        params.put("time",time);
        params.put("workName",workName);
        params.put("workPositionName",workPositionName);
        params.put("content",content);
        client.post(ADD_WORK, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (HttpUtil.this.addExperienceType2DataChangeListenner !=null){
                    HttpUtil.this.addExperienceType2DataChangeListenner.change(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (HttpUtil.this.addExperienceType2DataChangeListenner !=null){
                    HttpUtil.this.addExperienceType2DataChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "添加工作经历错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Updates a work record the same way the education update does, sending oldWorkName and
     * newWorkName side by side, and reports to the modify slot for Type2.
     */
    public void modificationExperienceType2(String token, String userId, String time, String oldWorkName,
                                               String newWorkName, String workPositionName, String content){
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("userId",userId);
        params.put("time",time);
        params.put("oldWorkName",oldWorkName);
        params.put("newWorkName",newWorkName);
        params.put("workPositionName",workPositionName);
        params.put("content",content);
        client.post(MODIFACATION_WORK, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (HttpUtil.this.modificationExperienceType2DataChangeListenner !=null){
                    HttpUtil.this.modificationExperienceType2DataChangeListenner.change(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (HttpUtil.this.modificationExperienceType2DataChangeListenner !=null){
                    HttpUtil.this.modificationExperienceType2DataChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "修改工作经历错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Deletes a work record by sending only the token, the user id and the work name.
     */
    public void delateExperienceType2(String token, String userId, String workName){
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("userId",userId);
        params.put("workName",workName);
        client.post(DELATE_WORK, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (HttpUtil.this.delateExperienceType2DataChangeListenner !=null){
                    HttpUtil.this.delateExperienceType2DataChangeListenner.change(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (HttpUtil.this.delateExperienceType2DataChangeListenner !=null){
                    HttpUtil.this.delateExperienceType2DataChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "删除工作经历错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Asks for one page of projects from PLATFORM_RECOMMEND_PROJECT and reports to the project
     * recommendation slot.
     */
    public void platformRecommendProject(String token, String userId, String page){
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("userId",userId);
        params.put("page",page);
        client.post(PLATFORM_RECOMMEND_PROJECT, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (onPlatformRecommendProjectChangeListenner!=null){
                    onPlatformRecommendProjectChangeListenner.change(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (onPlatformRecommendProjectChangeListenner!=null){
                    onPlatformRecommendProjectChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "获取项目平台引荐错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Same three keys as platformRecommendProject, sent to PLATFORM_RECOMMEND_FUND, and reported
     * to the separate fund slot.
     */
    public void platformRecommendFund(String token, String userId, String page){
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("userId",userId);
        params.put("page",page);

        client.post(PLATFORM_RECOMMEND_FUND, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onPlatformRecommendFundChangeListenner!=null){
                    onPlatformRecommendFundChangeListenner.change(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onPlatformRecommendFundChangeListenner!=null){
                    onPlatformRecommendFundChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "获取资金平台引荐错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 编辑个人资料, hobby 不会发送
     */
    public void editPersonagePersonnage(String token, String userId, String userName, String sex,
                                        String age, String companyName, String positionName,
                                        String address, String goodatfield, String hobby,
                                        String mobile, String signature, String email){
        // Puts twelve of the thirteen arguments into the form; the order of the puts has no effect
        // on which listener hears back, which is always the personal profile slot.
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("userId",userId);
        params.put("userName",userName);
        params.put("sex",sex);
        params.put("age",age);
        params.put("companyName",companyName);
        params.put("positionName",positionName);
        params.put("address",address);
        params.put("goodatfield",goodatfield);
        params.put("mobile",mobile);
        params.put("signature",signature);
        params.put("email",email);

        // On success the listener's onChange gets the raw reply, so whether the server accepted
        // the edit has to be read from the body itself.
        client.post(EDIT_PERSONAGE_PERSONAGE, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (onEditPersonagePersonnageDataChangeListenner!=null){
                    onEditPersonagePersonnageDataChangeListenner.onChange(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (onEditPersonagePersonnageDataChangeListenner!=null){
                    onEditPersonagePersonnageDataChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "编辑个人资料错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 编辑企业资料, myneeds 不会发送
     * @param  token
     * @param  userId 用户id
     * @param  userName 用户昵称
     * @param mobile 手机号
     * @param email 邮箱
     * @param companyNature 企业性质
     * @param companyIndustry 所属行业
     * @param companyScale 规模
     * @param address 地址
     * @param companyField 所属领域
     * @param companyBusNeeds 业务需求
     * @param companyWWW 官网
     * @param introduction 简介
     */
    public void editIndustryEnterprise(String token, String userId, String userName, String mobile,
                                          String email, String companyNature, String companyIndustry,
                                          String companyScale, String address, String companyField,
                                       String companyBusNeeds,String companyWWW, String myneeds,String introduction){
        // Puts thirteen of the fourteen arguments into the form and posts to
        // EDIT_PERSONAGE_ENTERPRISE; the result goes to the enterprise edit slot, which has
        // onChange and error methods.
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("userId",userId);
        params.put("userName",userName);
        params.put("mobile",mobile);
        params.put("email",email);
        params.put("companyNature",companyNature);
        params.put("companyIndustry",companyIndustry);
        params.put("companyScale",companyScale);
        params.put("address",address);
        params.put("companyField",companyField);
        params.put("companyBusNeeds",companyBusNeeds);
        params.put("companyWWW",companyWWW);
        params.put("introduction",introduction);


        client.post(EDIT_PERSONAGE_ENTERPRISE, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (onEditEnterprisePersonnageDataChangeListenner!=null){
                    onEditEnterprisePersonnageDataChangeListenner.onChange(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (onEditEnterprisePersonnageDataChangeListenner!=null){
                    onEditEnterprisePersonnageDataChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "编辑企业资料错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 获取个人中心首页
     * @param  token
     * @param  userId
     * @param  userType 账号类型
     */
    public void getMyHomeData(String token, String userId, String userType){
        // Sends the token, the user id and the account type to MY_HOME and reports to the MyHome
        // slot.
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("userId",userId);
        params.put("userType",userType);

        client.post(MY_HOME, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (myHome!=null){
                    myHome.change(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (myHome!=null){
                    myHome.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "个人中心首页错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends a user id and a page to THIRD_MY_PROGECT, with no token, and reports to the
     * third-party project slot.
     */
    public void thirdMyProject(String userId, String page){
        RequestParams params = new RequestParams();
        params.put("userId",userId);
        params.put("page",page);

        client.post(THIRD_MY_PROGECT, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (onThirdMyProject!=null){
                    onThirdMyProject.onChange(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (onThirdMyProject!=null){
                    onThirdMyProject.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "third我的项目错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Same two keys as thirdMyProject, sent to THIRD_MY_FUND and reported to the third-party fund
     * slot.
     */
    public void thirdMyFound(String userId, String page){
        RequestParams params = new RequestParams();
        params.put("userId",userId);
        params.put("page",page);

        client.post(THIRD_MY_FUND, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (onThirdMyFound!=null){
                    onThirdMyFound.onChange(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (onThirdMyFound!=null){
                    onThirdMyFound.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "third我的资金错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends a user id and a page to GOVERMENT_BULLETIN and reports to the bulletin slot.
     */
    public void bulletin(String userId,String page){
        RequestParams params = new RequestParams();
        params.put("userId",userId);
        params.put("page",page);

        client.post(GOVERMENT_BULLETIN, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (onBulletinChangeListenner!=null){
                    onBulletinChangeListenner.onChange(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (onBulletinChangeListenner!=null){
                    onBulletinChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "公报错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * ===招标投标关注、取消===
     * @param  token
     * @param  userId
     * @param  resId
     * @param type 关注或取消
     */
    public void bibType5(String token, String userId, String resId, String type){
        // One address serves both follow and unfollow here, and the type string tells them apart;
        // this differs from the resource and user requests, which use a separate address for each
        // direction.
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("userId",userId);
        params.put("resId",resId);
        params.put("type",type);

        client.post(BID_ATTENTION, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (onBidDataChange5!=null){
                    onBidDataChange5.change(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (onBidDataChange5!=null){
                    onBidDataChange5.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "招投标||关注、取消错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * ===招标投标评论==
     * @param  token
     * @param  resId
     * @param  content
     * @param   userId 用户id
     */
    public void bibType4(String token, String resId, String content, String userId){
        // Sends the token, the bid item id as resId, the comment text and the user id, and reports
        // to bid slot 4.
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("resId",resId);
        params.put("content",content);
        params.put("userId",userId);
        client.post(BID_PUBLISH_COMMENT, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (onBidDataChange4!=null){
                    onBidDataChange4.change(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (onBidDataChange4!=null){
                    onBidDataChange4.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "评论招投标错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 获取更多的招投标评论
     * @param  BidId
     * @param  page
     */
    public void bidType3(String BidId, String page){
        // The bid id key is written BidId with a capital B, unlike the lower-case resId used by
        // the bid comment and follow requests.
        RequestParams params = new RequestParams();
        params.put("BidId",BidId);
        params.put("page",page);

        client.post(BID_COMMENT, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
               if (onBidDataChange3!=null){
                   onBidDataChange3.change(responseBody);
               }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
               if (onBidDataChange3!=null){
                   onBidDataChange3.error(responseBody);
               }
                Toast.makeText(MainActivity.context, "获取更多的招投标评论错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 获取招投标详情
     * @param  BidId
     * @param  userId
     */
    public void bidType2(String BidId, String userId){
        // Sends the bid id under the same capitalised BidId key with a user id, and reports to bid
        // slot 2.
        RequestParams params = new RequestParams();
        params.put("BidId",BidId);
        params.put("userId",userId);
        client.post(BID_DETAILS, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
              if (onBidDataChange2!=null){
                  onBidDataChange2.change(responseBody);
              }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
              if (onBidDataChange2!=null){
                  onBidDataChange2.error(responseBody);
              }
                Toast.makeText(MainActivity.context, "获取招投标详情错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 获取招投标列表
     * @param  page 页号
     * @param  type 类型
     * @param title 标题
     * @param projectType 项目类型
     * @param startMoney 金额
     * @param endMoney 金额
     * @param address 地址
     */
    public void bidType1(String page, String type, String title, String projectType,
                         String startMoney, String endMoney, String address){
        // startMoney and endMoney are sent as two separate strings, so a range from 100 to 500
        // goes out as startMoney=100 and endMoney=500; no check here makes sure the start is below
        // the end.
        RequestParams params = new RequestParams();
        params.put("page",page);
        params.put("type",type);
        params.put("title",title);
        params.put("projectType",projectType);
        params.put("startMoney",startMoney);
        params.put("endMoney",endMoney);
        params.put("address",address);
        client.post(BID_LIST, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
              if (onBidDataChange1!=null){
                  onBidDataChange1.change(responseBody);
              }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
              if (onBidDataChange1!=null){
                  onBidDataChange1.error(responseBody);
              }
                Toast.makeText(MainActivity.context, "获取招投标列表错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * The only search input is the userName field; the reply goes to the channel search slot.
     */
    public void channelSearch(String userName){
        RequestParams params = new RequestParams();
        params.put("userName",userName);
        client.post(CHANNEL_SEARCH, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
              if(onChannnelSearchChangeListenner!=null){
                  onChannnelSearchChangeListenner.onChange(responseBody);
              }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
              if(onChannnelSearchChangeListenner!=null){
                  onChannnelSearchChangeListenner.error(responseBody);
              }
                Toast.makeText(MainActivity.context, "频道搜索错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Builds the same ten keys as releaseProject, including qualityName and the three location
     * names, but posts to RELEASE_FUND and reports to the fund release slot.
     */
    public void releaseFund(String token, String userId, String useType, String title, String qualityName,
                               String money, String provinceName, String cityName, String areaName,  String description){
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("userId",userId);
        params.put("useType",useType);
        params.put("title",title);
        params.put("qualityName",qualityName);
        params.put("money",money);
        params.put("provinceName",provinceName);
        params.put("cityName",cityName);
        params.put("areaName",areaName);
        params.put("description",description);


        client.post(RELEASE_FUND, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
              if(onReleaseFundDataChangeListenner!=null){
                  onReleaseFundDataChangeListenner.onChange(responseBody);
              }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
              if(onReleaseFundDataChangeListenner!=null){
                  onReleaseFundDataChangeListenner.error(responseBody);
              }
                Toast.makeText(MainActivity.context, "发布资金错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 发布项目
     * @param  token
     * @param  userId 用户编号
     * @param  useType 项目类型
     * @param  title 标题
     * @param  qualityName
     * @param money 金额
     * @param provinceName 省
     * @param cityName 市
     * @param areaName 区
     * @param description 描述
     */
    public void releaseProject(String token, String userId, String useType, String title, String qualityName,
     String money, String provinceName, String cityName, String areaName,  String description){
        // Posts to RELEASE_PROJECT and reports to the project release slot; apart from the address
        // and the slot it is the same as releaseFund.
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("userId",userId);
        params.put("useType",useType);
        params.put("title",title);
        params.put("qualityName",qualityName);
        params.put("money",money);
        params.put("provinceName",provinceName);
        params.put("cityName",cityName);
        params.put("areaName",areaName);
        params.put("description",description);


        client.post(RELEASE_PROJECT, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
              if(onReleaseProjectDataChangeListenner!=null){
                  onReleaseProjectDataChangeListenner.onChange(responseBody);
              }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
              if(onReleaseProjectDataChangeListenner!=null){
                  onReleaseProjectDataChangeListenner.error(responseBody);
              }
                Toast.makeText(MainActivity.context, "发布项目错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     *
     * @param  userId 被访问者ID
     * @param  userType 用户类型
     * @param MyUserId 当前用户ID
     */
    public void getThirdPersonData(String userId, String userType,String MyUserId){
        // Sends three keys with no token. MyUserId keeps its capital M in the form, so the key
        // must be spelled the same way wherever it is read.
        RequestParams params = new RequestParams();
        params.put("userId",userId);
        params.put("MyUserId",MyUserId);
        params.put("userType",userType);
        client.post(THIRD_PERSON, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
              if(onThirdPersonDataChange!=null){
                  onThirdPersonDataChange.onChange(responseBody);
              }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
              if(onThirdPersonDataChange!=null){
                  onThirdPersonDataChange.error(responseBody);
              }
                Toast.makeText(MainActivity.context, "获取第三人称错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Posts the follow to the same address as attention(), with the key targetUuserIid spelled as
     * the form needs it, and reports both outcomes to the user follow slot.
     */
    public void userAttention(String token,String userId,String targetUuserIid){
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("userId",userId);
        params.put("targetUuserIid",targetUuserIid);
        client.post(USER_ATTENTION, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
              if(onUserAttentionChangeListenner!=null){
                  onUserAttentionChangeListenner.change(responseBody);
              }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onUserAttentionChangeListenner!=null){
                    onUserAttentionChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "用户关注错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Unfollow counterpart of userAttention, posted to the same address as cancelAttention(), with
     * both outcomes reported to the user unfollow slot.
     */
    public void userCancelAttention(String token,String userId,String targetUuserIid){
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("userId",userId);
        params.put("targetUuserIid",targetUuserIid);
        client.post(USER_CANCEL_ATTENTION, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onUserCancelAttentionChangeListenner!=null){
                    onUserCancelAttentionChangeListenner.change(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onUserCancelAttentionChangeListenner!=null){
                    onUserCancelAttentionChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "用户取消关注错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     *
     * @param  userId:用户id
     * @param userType:类型
     * @param MyUserId:当前用户id
     */
    public void getGovermentHomePage(String userId, String userType ,String MyUserId){
        // Sends the viewed id, the account type and the current user's id to GOVERMENT_HOME_PAGE
        // and reports to the channel home page slot.
        RequestParams params = new RequestParams();
        params.put("userId",userId);
        params.put("userType",userType);
        params.put("MyUserId",MyUserId);

        client.post(GOVERMENT_HOME_PAGE, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onGovermentHomePageChangeListenner!=null){
                    onGovermentHomePageChangeListenner.change(responseBody);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onGovermentHomePageChangeListenner!=null){
                    onGovermentHomePageChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "频道首页信息首页错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     *取消点赞-政商参考
     * @param  userId :
     * @param  token :
     * @param resId :关联id
     */
    public void getReferenceType6(String token,String userId,String resId){
        // Sends the token, the user id and the reference item id to REFERENCE_PRAISE_CANCEL and
        // reports to reference slot 6.
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("userId",userId);
        params.put("resId",resId);

        client.post(REFERENCE_PRAISE_CANCEL, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onReferenceType6DataChangeListenner!=null){
                    onReferenceType6DataChangeListenner.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onReferenceType6DataChangeListenner!=null){
                    onReferenceType6DataChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "取消点赞-政商参考错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     *点赞-政商参考
     * @param  userId :
     * @param  token :
     * @param resId :关联id
     */
    public void getReferenceType5(String token,String userId,String resId){
        // Same three keys as getReferenceType6, posted to REFERENCE_PRAISE and reported to
        // reference slot 5; the like and the unlike are two separate calls, not one call with a
        // flag.
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("userId",userId);
        params.put("resId",resId);

        client.post(REFERENCE_PRAISE, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onReferenceType5DataChangeListenner!=null){
                    onReferenceType5DataChangeListenner.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onReferenceType5DataChangeListenner!=null){
                    onReferenceType5DataChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "点赞-政商参考错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     *获取政商参考更多评论
     * @param  page :
     * @param id :参考id
     */
    public void getReferenceType4(String page,String id){
        // The reference item id is sent under the plain key id here, while the comment and like
        // requests send it as resId.
        RequestParams params = new RequestParams();
        params.put("page",page);
        params.put("id",id);

        client.post(REFERENCE_GET_MORE_COMMENT, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onReferenceType4DataChangeListenner!=null){
                    onReferenceType4DataChangeListenner.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onReferenceType4DataChangeListenner!=null){
                    onReferenceType4DataChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "获取政商参考更多评论错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     *评论政商参考
     * @param  token :
     * @param resId 参考id
     * @param content :评论
     * @param userId :用户id
     */
    public void getReferenceType3(String token,String resId,String content,String userId){
        // Sends the token, resId, the comment text and the user id to REFERENCE_COMMENT and
        // reports to reference slot 3.
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("resId",resId);
        params.put("content",content);
        params.put("userId",userId);

        client.post(REFERENCE_COMMENT, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onReferenceType3DataChangeListenner!=null){
                    onReferenceType3DataChangeListenner.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onReferenceType3DataChangeListenner!=null){
                    onReferenceType3DataChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "评论政商参考错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Asks for one reference item's details with the user id and the item id under the key id, and
     * reports to reference slot 2.
     */
    public void getReferenceType2(String userId,String id){
        RequestParams params = new RequestParams();
        params.put("userId",userId);
        params.put("id",id);

        client.post(REFERENCE_DETAILS, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onReferenceType2DataChangeListenner!=null){
                    onReferenceType2DataChangeListenner.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onReferenceType2DataChangeListenner!=null){
                    onReferenceType2DataChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "获取政商参考详细错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends only the page to REFERENCE_LIST; there are no filter keys, and the reply goes to
     * reference slot 1.
     */
    public void getReferenceType1(String page){
        RequestParams params = new RequestParams();
        params.put("page",page);

        client.post(REFERENCE_LIST, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onReferenceType1DataChangeListenner!=null){
                    onReferenceType1DataChangeListenner.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onReferenceType1DataChangeListenner!=null){
                    onReferenceType1DataChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "获取政商参考列表错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     *平台推荐
     * @param  userId :编号
     * @param  token :
     * @param resId :关联id
     * @param touchName :对口人
     * @param  touchWay:联系方式
     * @param type :类型
     */
    public void platformRecommend(String userId, String token, String resId, String touchName, String touchWay, String type){
        // Sends six keys to PLATFORM_RECOMMEND, where type tells the kind of resource that resId
        // names, and reports to the platform recommend slot.
        RequestParams params = new RequestParams();
        params.put("userId",userId);
        params.put("token",token);
        params.put("resId",resId);
        params.put("touchName",touchName);
        params.put("touchWay",touchWay);
        params.put("type",type);

        client.post(PLATFORM_RECOMMEND, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onPlatfromRecommendChange!=null){
                    onPlatfromRecommendChange.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onPlatfromRecommendChange!=null){
                    onPlatfromRecommendChange.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "平台引荐错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     *获取资金评论更多
     * @param  page :
     * @param fundsId :资金Id
     */
    public void getFundComment(String page, String fundsId){
        // Sends a page and fundsId to FUND_COMMENT and reports to the fund comment slot.
        RequestParams params = new RequestParams();
        params.put("page",page);
        params.put("fundsId",fundsId);

        client.post(FUND_COMMENT, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onFundCommentChange!=null){
                    onFundCommentChange.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onFundCommentChange!=null){
                    onFundCommentChange.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "获取资金更多评论错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     *资金发表评论
     * @param  token :
     * @param  resId:资源id
     * @param content:评论
     * @param userId:用户id
     * @param userName:用户昵称
     */
    public void publishComment(String token, String resId, String content, String userId, String userName){
        // Unlike the project comment request, this fund comment also sends the commenter's
        // userName, five keys in all.
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("resId",resId);
        params.put("content",content);
        params.put("userId",userId);
        params.put("userName",userName);

        client.post(FUND__PUBLISH_COMMENT, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onPublishCommentChange!=null){
                    onPublishCommentChange.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onPublishCommentChange!=null){
                    onPublishCommentChange.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "资金发表评论错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     *资金详情
     * @param  userId
     * @param  fundsId:资金id
     */
    public void getFundDetails(String userId, String fundsId){
        // Sends a user id and fundsId to FUND_DETAILS; on failure it calls onError, the method
        // name this listener type uses.
        RequestParams params = new RequestParams();
        params.put("userId",userId);
        params.put("fundsId",fundsId);

        client.post(FUND_DETAILS, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onFundDetailsDataChangeListenner!=null){
                    onFundDetailsDataChangeListenner.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onFundDetailsDataChangeListenner!=null){
                    onFundDetailsDataChangeListenner.onError(responseBody);
                }
                Toast.makeText(MainActivity.context, "获取资金详情错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     *取消关注其他资源
     * @param  userId 用户id
     * @param  token
     * @param resId 关联id
     * @param resType 类型
     */
    public void attentionCancelOtherAll(String token, String userId, String resId, String resType){
        // Sends the token, resId, the user id and resType to ATTENTION_CANCEL_OTHER_ALL; the
        // listener gets onChange or onError.
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("resId",resId);
        params.put("userId",userId);
        params.put("resType",resType);
        client.post(ATTENTION_CANCEL_OTHER_ALL, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onAttentionCancelChangeListenner!=null){
                    onAttentionCancelChangeListenner.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onAttentionCancelChangeListenner!=null) {
                    onAttentionCancelChangeListenner.onError(responseBody);
                }
                // This handler shows the same Toast text as the follow request in
                // attentionOtherAll, so the message alone does not tell a failed follow from a
                // failed unfollow.
                Toast.makeText(MainActivity.context, "关注项目错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     *关注其他资源
     * @param  userId 用户id
     * @param  token
     * @param resId 关联id
     * @param resType 类型
     */
    public void attentionOtherAll(String token, String userId, String resId, String resType){
        // Follows a resource of the type named by resType, with the same four keys as the unfollow
        // call, and reports to the follow slot.
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("resId",resId);
        params.put("userId",userId);
        params.put("resType",resType);
        client.post(ATTENTION_OTHER_ALL, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onAttentionChangeListenner!=null){
                    onAttentionChangeListenner.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onAttentionChangeListenner!=null) {
                    onAttentionChangeListenner.onError(responseBody);
                }
                Toast.makeText(MainActivity.context, "关注项目错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     *
     * @param  token
     * @param  resId 关联id
     * @param content 评论
     * @param userId 用户id
     */
    public void getProjectDetailsCommentPublish(String token, String resId, String content, String userId){
        // Sends the token, resId, the comment text and the user id, with no user name, to
        // PROJECT_DETAILS_COMMENT_PUBLISH.
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("resId",resId);
        params.put("content",content);
        params.put("userId",userId);
        client.post(PROJECT_DETAILS_COMMENT_PUBLISH, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onProjectDetailsCommentPublishDataChangeListenner!=null){
                    onProjectDetailsCommentPublishDataChangeListenner.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onProjectDetailsCommentPublishDataChangeListenner!=null) {
                    onProjectDetailsCommentPublishDataChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "发表评论错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 项目详情更多评论
     * @param page 页号
     * @param projectId 项目id
     */
    public void getProjectDetailsComment(String page, String projectId){
        // Uses add rather than put for its two string pairs; on a fresh RequestParams each key is
        // added once, so the form holds one page and one projectId.
        RequestParams params = new RequestParams();
        params.add("page",page);
        params.add("projectId",projectId);
        client.post(PROJECT_DETAILS_COMMENT, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onProjectDetailsCommentDataChangeListenner!=null){
                    onProjectDetailsCommentDataChangeListenner.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onProjectDetailsCommentDataChangeListenner!=null) {
                    onProjectDetailsCommentDataChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "获取项目详情评论错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills the form with add in the same way and posts the viewer id and project id to
     * PROJECT_DETAILS.
     */
    public void getProjectDetails(String userId, String projectId){
        RequestParams params = new RequestParams();
        params.add("userId",userId);
        params.add("projectId",projectId);
        client.post(PROJECT_DETAILS, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onProjectDetailsDataChangeListenner!=null){
                    onProjectDetailsDataChangeListenner.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onProjectDetailsDataChangeListenner!=null) {
                    onProjectDetailsDataChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "获取项目详情错误错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 频道首页地址信息界面
     */
    public void getChannelHomeData(){
        // The form is created but left empty, so the request sends no fields; the reply goes to
        // the channel home data slot.
        RequestParams params = new RequestParams();
        client.post(CHANNEL_HOME_DATA, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onChannelHomeDataChangeListenner!=null){
                    onChannelHomeDataChangeListenner.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onChannelHomeDataChangeListenner!=null) {
                    onChannelHomeDataChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "获取频道首页地址信息错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 找资金
     * @param page 页号
     */
    public void getFindFund(String page){
        // Page-only overload; the three getFindFund overloads differ in the keys they send and in
        // the Toast text, but all report to onFindFundJsonChangeListenner.
        RequestParams params = new RequestParams();
        params.put("page",page);
        client.post(FIND_FUND, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onFindFundJsonChangeListenner!=null){
                    onFindFundJsonChangeListenner.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onFindFundJsonChangeListenner!=null) {
                    onFindFundJsonChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "找资金错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 找资金,标题搜索
     * @param page 页号
     * @param title 标题
     */
    public void getFindFund(String page, String title){
        // Title search overload: sends page and title, so a search for "energy" on page 1 posts
        // page=1 and title=energy to FIND_FUND.
        RequestParams params = new RequestParams();
        params.put("page",page);
        params.put("title",title);
        client.post(FIND_FUND, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onFindFundJsonChangeListenner!=null){
                    onFindFundJsonChangeListenner.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onFindFundJsonChangeListenner!=null) {
                    onFindFundJsonChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "找资金标题搜索错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 找资金,条件筛选
     * @param page 页号
     * @param money 金额
     * @param investmentWay
     */
    public void getFindFund(String page, String money, String investmentWay){
        // Filter overload: sends page, money and investmentWay, with no title, so a filter and a
        // title search cannot be sent together through these overloads.
        RequestParams params = new RequestParams();
        params.put("page",page);
        params.put("money",money);
        params.put("investmentWay",investmentWay);
        client.post(FIND_FUND, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onFindFundJsonChangeListenner!=null){
                    onFindFundJsonChangeListenner.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onFindFundJsonChangeListenner!=null) {
                    onFindFundJsonChangeListenner.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "找资金筛选错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 获取热门行业更多
     */
    public void getHotIndustry(){
        // Posts an empty form to HOT_INDUSTRY and reports to the hot industry slot.
        RequestParams params = new RequestParams();
        client.post(HOT_INDUSTRY, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onHotIndustryChange!=null){
                    onHotIndustryChange.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(onHotIndustryChange!=null) {
                    onHotIndustryChange.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "热门行业获取更多错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 获取找项目界面下一页的项目
     * @param page 下一页
     */
    public void getNextPageForProject(int page){
        // page is an int, which RequestParams writes as decimal text, so page 3 goes out as
        // page=3. Both outcomes go to the plain next-page slot.
        RequestParams  params = new RequestParams();
        params.put("page",page);
        client.post(FIND_PROJECT, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String responseText = new String(responseBody);
                if(nextPageForProjectListenner!=null){
                    nextPageForProjectListenner.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(nextPageForProjectListenner!=null) {
                    nextPageForProjectListenner.onError(responseBody);
                }
                Toast.makeText(MainActivity.context, "找项目获取下一页错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 获取找项目界面下一页的项目,关键词搜索
     * @param page 下一页
     * @param title 关键词
     */
    public void getNextPageForProject(int page, String title){
        // Adds the search title to the same FIND_PROJECT request and reports to the second
        // next-page slot, so plain and title results never arrive through the same listener.
        RequestParams  params = new RequestParams();
        params.put("page",page);
        params.put("title",title);
        client.post(FIND_PROJECT, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String responseText = new String(responseBody);
                if(nextPageForProjectListenner2!=null){
                    nextPageForProjectListenner2.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(nextPageForProjectListenner2!=null) {
                    nextPageForProjectListenner2.onError(responseBody);
                }
                Toast.makeText(MainActivity.context, "模糊查询获取下一页错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 获取找项目界面下一页的项目,条件筛选
     * @param page 下一页
     * @param industry 行业
     * @param money 金额
     * @param address 地址
     */
    public void getNextPageForProject(int page, String industry, String money, String address){
        // Third overload, which posts the three filters to FIND_PROJECT and reports to the third
        // next-page slot.
        RequestParams  params = new RequestParams();
        // Each null filter is replaced by an empty string before the puts, so all four keys are
        // put with string values. For example, page 2 with industry null, money "100" and address
        // null posts page=2, industry=, money=100 and address=.
        if(industry==null)
        {
            industry = "";
        }
        if(money==null)
        {
            money = "";
        }
        if(address==null)
        {
            address = "";
        }
        params.put("page",page);
        params.put("industry",industry);
        params.put("money",money);
        params.put("address",address);

        client.post(FIND_PROJECT, params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String responseText = new String(responseBody);
                if(nextPageForProjectListenner3!=null){
                    nextPageForProjectListenner3.onChange(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if(nextPageForProjectListenner3!=null) {
                    nextPageForProjectListenner3.onError(responseBody);
                }
                Toast.makeText(MainActivity.context, "模糊查询选择获取下一页错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 关注用户
     *    参数:
     *            token  :
     *            userId : 发起者id
     *        targetUuserIid: 加入关注列表的用户id
     */
    public void attention(final String userId, final String targetUuserIid, String token){

        // Sends the follower, the followed user and the token to ATTENTION. Success goes to the
        // success-only AttentionListenner.
        RequestParams params = new RequestParams();
        params.put("userId",userId);
        params.put("targetUuserIid",targetUuserIid);
        params.put("token",token);

        client.post(ATTENTION, params,new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(attentionListenner!=null){
                    attentionListenner.onAttention(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Failure reaches no listener here: AttentionListenner has only a success method,
                // so a failed follow shows up only as this Toast.
                Toast.makeText(MainActivity.context, "关注错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Unfollow counterpart of attention(), with the same three keys; as there, failure produces
     * only a Toast and never calls the listener.
     */
    public void cancelAttention(String userId, String targetUuserIid, String token){
        RequestParams params = new RequestParams();
        params.put("userId",userId);
        params.put("targetUuserIid",targetUuserIid);
        params.put("token",token);

        client.post(ATTENTION_CANCEL, params,new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(attentionListennerCancel!=null){
                    attentionListennerCancel.onAttentionCancel(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(MainActivity.context, "取消关注错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Private, so getInstance returns the only instance; nothing is set up here, because the
     * client and the endpoints are static and every listener slot starts as null.
     */
    private HttpUtil() {}
    /*
    *推荐  下组频道
     */
    public void recommendNextGroup(final int page, int userId) {
        // Both page and userId are ints written as decimal text; asking for the next batch means
        // the caller passes the next page number, since this class keeps no paging state for it.
        RequestParams params = new RequestParams();
        params.put("page",page);
        params.put("userId",userId);
        client.post(RECOMMEND_CHANNEL_IN_A_BATCH, params,new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (recommendNextGroupCahnge != null) {
                    recommendNextGroupCahnge.setResult(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (recommendNextGroupCahnge != null){
                    recommendNextGroupCahnge.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "推荐频道换一批错误", Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * 获取验证码
     * 其url 为 https://公司域名/user_getCode_app_user.im
     * 其参数为
     * toCode  用户登录名
     * 通过此url向服务器发送获取验证码的请求
     * 在onSuccess中处理服务器返回的状态码和响应，并回调setResult方法，在UI界面实现显示。
     * @param toCode
     */
    public void getAuthCode(String toCode){
        // Sends the single toCode field and reports to the auth code slot through setResult and
        // error.
        RequestParams params = new RequestParams();
        params.put("toCode",toCode);
        client.post(AUTH_CODE, params,new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onAuthCodeJsonChange!=null){
                    onAuthCodeJsonChange.setResult(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (onAuthCodeJsonChange != null){
                    onAuthCodeJsonChange.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "获取验证码错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 注册
     * 注册url  为https://公司域名/registered_app_user.im
     * 参数：
     *      phone
     *      password
     *      code
     *      userType
     * @param code
     * @param phone
     * @param password
     * @param userType
     */
    public void register(String code, String phone, String password, String userType){
        // Sends code, phone, password and userType in one form; the code is expected to come from
        // an earlier getAuthCode request, and this method does not check it.
        RequestParams params = new RequestParams();
        params.put("code",code);
        params.put("phone",phone);
        params.put("password",password);
        params.put("userType",userType);
        client.post(REGISTER, params,new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onRegisterJsonChange!=null){
                    onRegisterJsonChange.setResult(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (onRegisterJsonChange != null){
                    onRegisterJsonChange.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "注册错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 登录
     * 登录url  为https://公司域名/login_app_user.im
     * 参数：
     *      login_account
     *      password
     * @param login_account
     * @param password
     */
    public void login(String login_account, String password){
        // Sends the account and the password as plain form fields to LOGIN, which is one of the
        // https addresses, and reports to the login slot.
        RequestParams params = new RequestParams();
        params.put("login_account",login_account);
        params.put("password",password);
        client.post(LOGIN, params,new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onLoginJsonChange!=null){
                    onLoginJsonChange.setResult(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (onLoginJsonChange != null){
                    onLoginJsonChange.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "登录错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 第三方登录
     * @param headPhoto
     * @param userName
     * @param threeType
     * @param threeKey
     */
    public void loginThirdParty(String headPhoto, String userName, String threeType, String threeKey){
        // Sends the photo, the name, threeType and threeKey as text fields and reports to the
        // third-party login slot; no password is sent.
        RequestParams params = new RequestParams();
        params.put("headPhoto",headPhoto);
        params.put("userName",userName);
        params.put("threeType",threeType);
        params.put("threeKey",threeKey);
        client.post(LOGIN_THIRD_PARTY, params,new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onThirdLoginJsonChange!=null){
                    onThirdLoginJsonChange.setResult(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (onThirdLoginJsonChange != null){
                    onThirdLoginJsonChange.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "第三方登录错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 重置密码
     * 重置密码url  为https://公司域名/resetPassword_app_user.im
     * 参数：
     *      验证码
     *      手机号
     *      新密码
     * @param code
     * @param phone
     * @param newPassword
     */
    public void changPassWord(String code, String phone, String newPassword){
        // Sends the code, the phone number and newPassword to PASSWORD_CHANGE; the reply goes to
        // the password reset slot through setResult and error.
        RequestParams params = new RequestParams();
        params.put("code",code);
        params.put("phone",phone);
        params.put("newPassword",newPassword);
        client.post(PASSWORD_CHANGE, params,new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(onPassChangeJsonChange!=null){
                    onPassChangeJsonChange.setResult(responseBody);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (onPassChangeJsonChange != null){
                    onPassChangeJsonChange.error(responseBody);
                }
                Toast.makeText(MainActivity.context, "重置密码错误", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
