/*
 * Turns a comment-page reply into a list of CommentBean. It returns null when the reply is not
 * valid JSON or its result is not "1". Otherwise it returns one bean per element of the "data"
 * array, which may be empty. Fields that are missing read as "" through optString.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.bid.details;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.CommentBean;

public class BidDetailsResolveJsonForComment {
    public List<CommentBean> resolve(byte[] data) {
        try {
            JSONObject jsonObject = new JSONObject(new String(data));
            String result = jsonObject.optString("result");
            if (!result.equals("1")) {
                return null;
            }
            List<CommentBean> cbList = new ArrayList<>();
            // When result is "1", "data" must be an array; optJSONArray gives null for a missing
            // or non-array value, and only JSONException is caught below.
            JSONArray array = jsonObject.optJSONArray("data");

            for (int i = 0;i< array.length();i++) {
                JSONObject object = array.optJSONObject(i);
                String userAddress = object.optString("userAddress");
                String content = object.optString("content");
                String createTime = object.optString("createTime");
                String posiTion = object.optString("posiTion");
                String commentUsername = object.optString("commentUsername");
                String authState = object.optString("authState");
                String headPhoto = object.optString("headPhoto");
                String commentAccount = object.optString("commentAccount");
                String companyName = object.optString("companyName");
                String commentUserId = object.optString("commentId");
                String commentId = object.optString("commentUserId");
                String userType = object.optString("userType");
                // The constructor takes companyName last, after userType, so the argument order
                // differs from the order the fields are read.
                CommentBean commentBean = new CommentBean(userAddress, content, createTime, posiTion, commentUsername, authState, headPhoto, commentAccount, commentUserId, commentId, userType, companyName);
                cbList.add(commentBean);
            }

            return cbList;
        } catch (JSONException e) {
            // Malformed JSON gives null, the same as a result other than "1", so callers cannot
            // tell the two apart.
            return null;
        }

    }
}
