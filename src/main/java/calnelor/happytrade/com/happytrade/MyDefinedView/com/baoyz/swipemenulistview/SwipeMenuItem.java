/*
 * Describes one button of a swipe menu: its width in pixels, its background drawable and its icon.
 * The icon is loaded from a resource id through the stored context when it is set. Width stays 0
 * until setWidth is called.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 菜单项：宽度（px）、背景和图标
 */
public class SwipeMenuItem {
    private final Context context;
    private int width;
    private Drawable background;
    private Drawable icon;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(int resId) {
        this.icon = context.getResources().getDrawable(resId);
    }
}
