/*
 * Serializable holder for one list of bulletin beans, so the whole list can be written and read as
 * a single object.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.cell.bulletin;

import java.io.Serializable;
import java.util.List;

public class SaveFileAndRead implements Serializable{
    private List<GovermentBulletinBean> list;

    public List<GovermentBulletinBean> getList() {
        return list;
    }

    public void setList(List<GovermentBulletinBean> list) {
        this.list = list;
    }
}
