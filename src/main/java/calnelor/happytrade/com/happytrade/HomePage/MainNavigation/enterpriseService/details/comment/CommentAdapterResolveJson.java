/*
 * Parses a reply that lists comments in the "record" array under "data" into CommentBean objects
 * for CommentAdapter. It returns null when "result" is not "1" or the bytes do not parse.
 * Otherwise it returns a list, which is empty for an empty array.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.details.comment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentAdapterResolveJson {

    public  List<CommentBean> resolve(byte[] data) {
        List<CommentBean> commentBeans =null ;
        try {
            JSONObject rootJsonObject = new JSONObject(new String(data));
            if (!rootJsonObject.optString("result").equals("1"))
            return null;
            JSONObject dataJsonObject = rootJsonObject.optJSONObject("data");
            //评论
            JSONArray dataLisrJsonArray = dataJsonObject.optJSONArray("record");
            commentBeans = new ArrayList<>();
            for (int i = 0; i < dataLisrJsonArray.length(); i++) {
                JSONObject jsonObject1 = dataLisrJsonArray.optJSONObject(i);
                String userAddress = jsonObject1.optString("userAddress");
                String content = jsonObject1.optString("content");
                String createTime = jsonObject1.optString("createTime");
                String posiTion =jsonObject1.optString("posiTion");
                String commentUsername = jsonObject1.optString("commentUsername");
                // Here authState, commentUserId, commentId and userType are read with optInt and
                // turned into text, so a missing or non-numeric value becomes "0". For example,
                // userType 2 becomes "2" and shows the second header block, while a missing
                // userType becomes "0" and hides both blocks in CommentAdapter.
                String authState = jsonObject1.optInt("authState")+"";
                String headPhoto = jsonObject1.optString("headPhoto");
                String commentAccount = jsonObject1.optString("commentAccount");
                String vipLevel = jsonObject1.optString("vipLevel");
                String companyName = jsonObject1.optString("companyName");
                String commentUserId = jsonObject1.optInt("commentUserId")+"";
                String commentId = jsonObject1.optInt("commentId")+"";
                String userType = jsonObject1.optInt("userType")+"";
                CommentBean commentBean = new CommentBean(userAddress, content, createTime, posiTion, commentUsername, authState, headPhoto,
                        commentAccount, vipLevel, companyName, commentUserId, commentId, userType);
                commentBeans.add(commentBean);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commentBeans;
    }
}
