/*
 * Holds one child row's data for the adapter: a header label, a text value, an image URL and an
 * optional Bitmap. The adapter copies all four into its row holder on each bind. Only the first
 * row of the first group uses the URL and Bitmap, and there a non-null Bitmap is shown instead of
 * loading the URL.
 */
package calnelor.happytrade.com.happytrade.Me.personageData.personage;

import android.graphics.Bitmap;

public class PersonageDataEditChildBean {
    private String itemHeaderStr;
    private String itemContentStr;
    private String itemContentUrlStr;
    private Bitmap bmp;

    public PersonageDataEditChildBean(String itemHeaderStr, String itemContentStr, String itemContentUrlStr) {
        this.itemHeaderStr = itemHeaderStr;
        this.itemContentStr = itemContentStr;
        this.itemContentUrlStr = itemContentUrlStr;
    }

    /**
     * Same as the three-argument form but without a URL, which stays null; the Bitmap starts null
     * in every constructor.
     */
    public PersonageDataEditChildBean(String itemHeaderStr, String itemContentStr) {
        this.itemContentStr = itemContentStr;
        this.itemHeaderStr = itemHeaderStr;
    }

    public PersonageDataEditChildBean() {
    }

    public String getItemHeaderStr() {
        return itemHeaderStr;
    }

    public void setItemHeaderStr(String itemHeaderStr) {
        this.itemHeaderStr = itemHeaderStr;
    }

    public String getItemContentStr() {
        return itemContentStr;
    }

    public void setItemContentStr(String itemContentStr) {
        this.itemContentStr = itemContentStr;
    }

    public String getItemContentUrlStr() {
        return itemContentUrlStr;
    }

    public void setItemContentUrlStr(String itemContentUrlStr) {
        this.itemContentUrlStr = itemContentUrlStr;
    }

    public Bitmap getBmp() {
        return bmp;
    }

    public void setBmp(Bitmap bmp) {
        this.bmp = bmp;
    }
}
