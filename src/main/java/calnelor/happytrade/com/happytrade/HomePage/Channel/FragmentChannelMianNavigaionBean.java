/*
 * Pairs a drawable resource id with a label for one navigation grid cell; getStr and setStr read
 * and write the label.
 */
package calnelor.happytrade.com.happytrade.HomePage.Channel;

/**
 * @intro 频道导航项：图标和文字
 */
public class FragmentChannelMianNavigaionBean {
    private int imgResId;
    private String text;

    /**
     * Leaves imgResId at 0 and the label null until the setters run.
     */
    public FragmentChannelMianNavigaionBean() {
    }

    public FragmentChannelMianNavigaionBean(int imgResId,String str) {
        this.imgResId = imgResId;
        this.text=str;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public String getStr() {
        return text;
    }

    public void setStr(String str) {
        this.text = str;
    }
}
