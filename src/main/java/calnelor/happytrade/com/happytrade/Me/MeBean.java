/*
 * Holds one immutable row for MeAdapter, an icon resource id and its text.
 */
package calnelor.happytrade.com.happytrade.Me;

/**
 * 我的界面列表的一行：图标和文字；(0, null) 为分隔行
 */
public class MeBean {
    private int iconResId;
    private String text;

    public MeBean(int iconResId, String text) {
        this.iconResId = iconResId;
        this.text = text;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getText() {
        return text;
    }
}
