/*
 * Holds one hobby grid cell, pairing a drawable resource id for the icon with the hobby text; the
 * trailing placeholder item is stored the same way.
 */
package calnelor.happytrade.com.happytrade.Me.personageData.personage.selectMore;

public class AddHobbyBean{

    private int imgId;

    private String hobbyStr;


    public AddHobbyBean(){

    }

    public AddHobbyBean(int imgId,String hobbyStr){
        this.imgId=imgId;
        this.hobbyStr=hobbyStr;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getHobbyStr() {
        return hobbyStr;
    }

    public void setHobbyStr(String hobbyStr) {
        this.hobbyStr = hobbyStr;
    }
}
