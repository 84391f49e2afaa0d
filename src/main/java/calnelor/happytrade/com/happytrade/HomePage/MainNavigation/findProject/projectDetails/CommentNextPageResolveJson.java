/*
 * Turns a raw response body into a list of CommentBean. resolve decodes the bytes, checks the
 * top-level result flag, and only when it is "1" builds one bean per entry of data.record. In
 * every other case, and when the text is not valid JSON, it returns null, so callers must tell
 * null (failure or rejected result) apart from an empty list (success with no records).
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentNextPageResolveJson {
    private List<CommentBean> listsComment;

    public List<CommentBean> resolve(byte[] data){
        List<CommentBean> list=null;
        try {
            // The bytes are decoded with the platform's default charset.
            String infor=new String(data);
            JSONObject mJsonObject=new JSONObject(infor);
            // optString returns an empty string for a missing key, so this equals call cannot meet
            // a null.
            String result=mJsonObject.optString("result");
            if (result.equals("1")){
                JSONObject mData=mJsonObject.optJSONObject("data");
                JSONArray mRecord=mData.optJSONArray("record");
                // The list is created only after the result check, so a result other than "1"
                // leaves it null.
                list=new ArrayList<CommentBean>();
                for (int i=0;i<mRecord.length();i++){
                    JSONObject mJSONObject=mRecord.optJSONObject(i);
                    // Missing keys come back as empty strings, not null, so absent fields reach
                    // the bean as "".
                    String userAddress2=mJSONObject.optString("userAddress");
                    String content2=mJSONObject.optString("content");
                    String createTime2=mJSONObject.optString("createTime");
                    String posiTion2=mJSONObject.optString("posiTion");
                    String commentUsername2=mJSONObject.optString("commentUsername");
                    String authState2=mJSONObject.optString("authState");
                    String headPhoto2=mJSONObject.optString("headPhoto");
                    String commentAccount2=mJSONObject.optString("commentAccount");
                    String commentUserId2=mJSONObject.optString("commentUserId");
                    String commentId2=mJSONObject.optString("commentId");
                    String userType2=mJSONObject.optString("userType");
                    String companyName2=mJSONObject.optString("companyName");

                    // companyName2 is passed last to match the constructor's order, not the field
                    // order.
                    CommentBean mCommentEveryOne=new CommentBean(userAddress2,content2,createTime2,posiTion2,commentUsername2,
                            authState2,headPhoto2,commentAccount2,commentUserId2,commentId2,userType2,companyName2);
                    list.add(mCommentEveryOne);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
