/*
 * Holds one entry of the reference list: an id, creation time, the first photo, title, description
 * and publisher name, plus four counters. All fields are set by the constructor and only read
 * afterwards.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.reference;

/**
 * 政商参考列表的一条
 */
public class ReferenceListBean {
    private String photos;  //第一张图片
    private String id;
    private String createTime;
    private String title;   //标题
    /**
     * The counters are kept as strings, as received, so sorting or adding to them means parsing
     * them first.
     */
    private String browseCount; //浏览次数
    private String description; //内容描述
    private String releaseName; //发布者名字
    private String focuscount;  //关注人数
    private String commentCount;    //评论人数
    private String zanCount;    //点赞人数

    /**
     * All ten parameters are String, so the compiler cannot catch swapped arguments; pass them in
     * exactly this order.
     */
    public ReferenceListBean(String photos, String id, String createTime, String title, String browseCount,
                             String description, String releaseName, String focuscount, String commentCount,
                             String zanCount) {
        this.photos = photos;
        this.id = id;
        this.createTime = createTime;
        this.title = title;
        this.browseCount = browseCount;
        this.description = description;
        this.releaseName = releaseName;
        this.focuscount = focuscount;
        this.commentCount = commentCount;
        this.zanCount = zanCount;
    }

    public String getPhotos() {
        return photos;
    }

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    public String getDescription() {
        return description;
    }

    public String getReleaseName() {
        return releaseName;
    }

    public String getFocuscount() {
        return focuscount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getZanCount() {
        return zanCount;
    }
}
