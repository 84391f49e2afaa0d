/*
 * Turns the activity-details reply into plain fields. The bytes are decoded into a JSONObject, and
 * only when its result is "1" are the data object's values, photo URLs, sign-up people and
 * comments copied out. An optional OnDataChangeListenner is told change after a successful copy,
 * or error with the exception text when the reply is not valid JSON. The same instance can be fed
 * repeatedly: each successful call rebuilds both lists, while a reply whose result is not "1"
 * leaves everything as it was.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.aactivity.details;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.aactivity.details.activitySignPeople.ActivitySignPeopleBean;
import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.details.comment.CommentBean;

//解析活动详情 json
public class AActivityDetailsResolveJson {
    /**
     * Copied one-to-one from data; optString gives an empty string and optInt gives 0 for a
     * missing or mismatched key, so absent values do not throw.
     */
    private String endtime;
    private String isZan;
    private String lable;
    private String qualityName;
    private String type;
    private String isSignUp;
    private String investment;
    private String shareCount;
    private String userType;
    private String createtime;
    private int activityId;
    private String userAddress;
    private String title;
    private String username;
    private String description;
    private String userId;
    private String isfocus;
    private int focusNumber;
    private String logo;
    private String starttime;
    private String headPhoto;
    private String vipLevel;
    private String commentCount;
    private String sponsor;
    private int activitySignupNumber;
    private String authState;
    private String address;
    private String account;
    private String zanCount;

    /**
     * Replaced with new lists on each successful resolve, one bean per array element in reply
     * order.
     */
    private List<CommentBean> commentAdapterList;
    private List<ActivitySignPeopleBean> activitySignPeopleBeanList;
    /**
     * Stays null until a reply carries a photos array, and keeps its previous contents when a
     * later reply omits it; InitXContentView skips the carousel while it is null.
     */
    private String[] photos;


    private OnDataChangeListenner onDataChangeListenner;
    
    public void resolve(final byte[] json){
        JSONObject jsonObject = null;
        try {
            // Decodes with the platform default charset; malformed text throws JSONException and
            // goes to the catch below.
            jsonObject = new JSONObject(new String(json));
            String result = jsonObject.optString("result");
            // Any other result, including a missing one read as an empty string, leaves all fields
            // and lists untouched and notifies no listener.
            if(result.equals("1")){
                JSONObject data = jsonObject.optJSONObject("data");
                endtime = data.optString("endtime");
                isZan = data.optString("isZan");
                lable = data.optString("lable");
                qualityName = data.optString("qualityName");
                type= data.optString("type");
                isSignUp = data.optString("isSignUp");
                investment = data.optString("investment");
                shareCount = data.optString("shareCount");
                userType = data.optString("userType");
                createtime = data.optString("createtime");
                activityId = data.optInt("activityId");
                userAddress = data.optString("userAddress");
                title= data.optString("title");
                username= data.optString("username");
                description= data.optString("description");
                userId= data.optString("userId");
                isfocus= data.optString("isfocus");
                focusNumber = data.optInt("focusNumber");
                logo= data.optString("logo");
                starttime= data.optString("starttimev");
                headPhoto= data.optString("headPhoto");
                vipLevel= data.optString("vipLevel");
                commentCount= data.optString("commentCount");
                sponsor= data.optString("sponsor");
                activitySignupNumber = data.optInt("activitySignupNumber");
                authState= data.optString("authState");
                address= data.optString("address");
                account= data.optString("account");
                zanCount= data.optString("zanCount");
                // optString on each index turns non-string entries into their text form, so a
                // numeric entry still yields a string.
                JSONArray photosArr = data.optJSONArray("photos");
                if(photosArr!=null){
                    // Sized to the array, e.g. three URLs fill photos[0] to photos[2].
                    photos = new String[photosArr.length()];
                    for(int i=0;i<photos.length;i++){
                        photos[i] = photosArr.optString(i);
                    }
                }
                //报名人员列表
                activitySignPeopleBeanList = new ArrayList<>();
                // Each element becomes an ActivitySignPeopleBean built from its userId, headPhoto
                // and userType.
                JSONArray activitySignPeople = data.optJSONArray("activitySignPeople");
                for(int i=0;i<activitySignPeople.length();i++){
                    JSONObject json_activitySignPeople = activitySignPeople.optJSONObject(i);
                    String signPeopleUserId = json_activitySignPeople.optString("userId");
                    String signPeopleHeadPhoto = json_activitySignPeople.optString("headPhoto");
                    String signPeopleUserType = json_activitySignPeople.optString("userType");
                    ActivitySignPeopleBean activitySignPeopleBean = new ActivitySignPeopleBean(
                            signPeopleUserId,
                            signPeopleHeadPhoto,
                            signPeopleUserType);
                    activitySignPeopleBeanList.add(activitySignPeopleBean);
                }
                //添加评论
                commentAdapterList = new ArrayList<>();
                JSONArray commentsList = data.optJSONArray("commentsList");
                for(int i=0;i<commentsList.length();i++){
                    JSONObject json_commentsList = commentsList.optJSONObject(i);
                    // These locals share names with fields but hold the commenter's values; the
                    // page-level userAddress, authState, headPhoto, vipLevel and userType fields
                    // are not changed here.
                    String userAddress = json_commentsList.optString("userAddress");
                    String content = json_commentsList.optString("content");
                    String createTime = json_commentsList.optString("createTime");
                    String posiTion = json_commentsList.optString("posiTion");
                    String commentUsername = json_commentsList.optString("commentUsername");
                    String authState = json_commentsList.optString("authState");
                    String headPhoto = json_commentsList.optString("headPhoto");
                    String commentAccount = json_commentsList.optString("commentAccount");
                    String vipLevel = json_commentsList.optString("vipLevel");
                    String companyName = json_commentsList.optString("companyName");
                    String commentUserId = json_commentsList.optString("commentUserId");
                    String commentId = json_commentsList.optString("commentId");
                    String userType = json_commentsList.optString("userType");
                    // Argument order must match the CommentBean constructor: address, content,
                    // time, position, commenter name, auth state, photo, account, level, company,
                    // the two ids, then type.
                    CommentBean commentBean = new CommentBean(userAddress, content,createTime,posiTion,commentUsername,authState,
                            headPhoto,commentAccount,vipLevel,companyName,commentUserId,commentId,userType);
                    commentAdapterList.add(commentBean);
                }
                // Fires only after both lists are complete, so a listener reading them sees the
                // whole reply.
                if(onDataChangeListenner!=null){
                    onDataChangeListenner.change();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The exception text is passed as bytes to fit the error(byte[]) signature.
            if(onDataChangeListenner!=null){
                onDataChangeListenner.error(e.toString().getBytes());
            }
        }
    }
    /**
     * Callbacks for the outcome of resolve: change after a result of "1" is copied, error after a
     * parse failure.
     */
    public interface OnDataChangeListenner{
        public void change();
        public void error(byte[] json);
    }
    /**
     * Returns the stored array itself, not a copy; null when no photos have been parsed yet.
     */
    public String[] getPhotos() {
        return photos;
    }
    public void setOnDataChangeListenner(OnDataChangeListenner onDataChangeListenner) {
        this.onDataChangeListenner = onDataChangeListenner;
    }
}
