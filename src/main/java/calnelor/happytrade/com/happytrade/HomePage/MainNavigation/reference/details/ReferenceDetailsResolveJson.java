/*
 * Parses the detail reply for one reference item. resolve keeps the item's fields from the data
 * object in this instance and returns the embedded comments as CommentBean objects. Callers call
 * resolve first and read the getters afterwards, since before a successful resolve every String
 * field is null and zanNumber is 0. The setters and toString only store or print those fields.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.reference.details;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject.projectDetails.CommentBean;

public class ReferenceDetailsResolveJson {
    private String createTime;
    private String isFocus;
    private String isZan;
    private String focuscount;
    private int zanNumber;
    private String id;
    private String[] photosArr;
    private String title;
    private String browseCount;
    private String description;
    private String releaseName;
    private String zanCount;

    /**
     * Returns null when the body is not JSON or its result is not "1", leaving the fields as they
     * were; otherwise it returns the comments in server order. Only the JSONObject constructor
     * here can throw JSONException, because the opt methods return defaults instead of throwing.
     */
    public List<CommentBean> resolve(byte[] response) {
        List<CommentBean> list = null;
        try {
            // Decodes the bytes with the platform default charset.
            JSONObject jsonObject = new JSONObject(new String(response));
            if (!jsonObject.optString("result").equals("1")) {
                return null;
            }
            JSONObject data = jsonObject.optJSONObject("data");
            // Missing keys come back as "" from optString.
            createTime = data.optString("createTime");
            isFocus = data.optString("isFocus");
            isZan = data.optString("isZan");
            focuscount = data.optString("focuscount");
            // Read as an int, so a missing or non-numeric value becomes 0, while the other counts
            // stay as strings.
            zanNumber = data.optInt("zanNumber");
            id = data.optString("id");
            title = data.optString("title");
            browseCount = data.optString("browseCount");
            description = data.optString("description");
            releaseName = data.optString("releaseName");
            zanCount = data.optString("zanCount");
            JSONArray photos = data.optJSONArray("photos");
            // The array is sized to the JSON array, so three photos give a length-3 array filled
            // by index.
            photosArr = new String[photos.length()];
            for (int i = 0; i < photos.length(); i++) {
                photosArr[i] = photos.optString(i);
            }
            JSONArray commentsList = data.optJSONArray("commentsList");

            //---------------评论------------------------
            list = new ArrayList<>();
            // Each comment object is mapped field by field into the CommentBean constructor, whose
            // argument order these locals must match.
            for (int i = 0; i < commentsList.length(); i++) {
                JSONObject object = commentsList.optJSONObject(i);
                String userAddress = object.optString("userAddress");
                String content = object.optString("content");
                // This local shadows the createTime field, so a comment's time never overwrites
                // the item's own time.
                String createTime = object.optString("createTime");
                String posiTion = object.optString("posiTion");
                String commentUsername = object.optString("commentUsername");
                String authState = object.optString("authState");
                String headPhoto = object.optString("headPhoto");
                String commentAccount = object.optString("commentAccount");
                String commentUserId = object.optString("commentUserId");
                String commentId = object.optString("commentId");
                String userType = object.optString("userType");
                String companyName = object.optString("companyName");
                CommentBean bean = new CommentBean(userAddress, content, createTime, posiTion, commentUsername, authState, headPhoto, commentAccount, commentUserId, commentId, userType, companyName);
                list.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;

    }

    /**
     * Each getter returns the value from the last successful resolve, or null before one.
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * Setters only overwrite fields, and the next successful resolve overwrites them again.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    public String getIsZan() {
        return isZan;
    }

    public void setIsZan(String isZan) {
        this.isZan = isZan;
    }

    public String getFocuscount() {
        return focuscount;
    }

    public void setFocuscount(String focuscount) {
        this.focuscount = focuscount;
    }

    public int getZanNumber() {
        return zanNumber;
    }

    public void setZanNumber(int zanNumber) {
        this.zanNumber = zanNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the internal array itself, so changes the caller makes to its elements show up in
     * this object.
     */
    public String[] getPhotosArr() {
        return photosArr;
    }

    public void setPhotosArr(String[] photosArr) {
        this.photosArr = photosArr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReleaseName() {
        return releaseName;
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    public String getZanCount() {
        return zanCount;
    }

    public void setZanCount(String zanCount) {
        this.zanCount = zanCount;
    }

    /**
     * Prints every item field, with the photos expanded by Arrays.toString; the comments are not
     * kept here and so are not printed.
     */
    @Override
    public String toString() {
        return "ReferenceDetailsResolveJson{" +
                "createTime='" + createTime + '\'' +
                ", isFocus='" + isFocus + '\'' +
                ", isZan='" + isZan + '\'' +
                ", focuscount='" + focuscount + '\'' +
                ", zanNumber=" + zanNumber +
                ", id='" + id + '\'' +
                ", photosArr=" + Arrays.toString(photosArr) +
                ", title='" + title + '\'' +
                ", browseCount='" + browseCount + '\'' +
                ", description='" + description + '\'' +
                ", releaseName='" + releaseName + '\'' +
                ", zanCount='" + zanCount + '\'' +
                '}';
    }
}
