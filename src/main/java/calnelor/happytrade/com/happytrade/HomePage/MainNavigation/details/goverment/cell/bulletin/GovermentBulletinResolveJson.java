/*
 * Turns the bulletin list response into beans. The body must be a JSON object whose result is "1",
 * and each element of its data array becomes one GovermentBulletinBean. Any other result gives
 * null. So does a body that is not valid JSON, because the list is still null when the exception
 * is caught.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.cell.bulletin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GovermentBulletinResolveJson {
    public List<GovermentBulletinBean> resolve(byte[] data){
        List<GovermentBulletinBean> govermentBulletinList=null;
        try {
            JSONObject jsonObject=new JSONObject(new String(data));
            // Same success convention as the adapter's requests: only the string "1" counts as
            // success.
            if(!jsonObject.optString("result").equals("1")){
                return null;
            }else{
                JSONArray jsonArray=jsonObject.optJSONArray("data");
                // An empty data array yields an empty list, not null.
                govermentBulletinList=new ArrayList<>();
                for (int i=0;i<jsonArray.length();i++){
                    //解析
                    JSONObject jsonObject1=jsonArray.optJSONObject(i);
                    String downPath=jsonObject1.optString("downPath");
                    String createtime=jsonObject1.optString("createtime");
                    String downNumber=jsonObject1.optString("downNumber");
                    // optInt and optString fall back to 0 and an empty string when a key is
                    // missing, so an incomplete entry still becomes a bean.
                    int id=jsonObject1.optInt("id");
                    String title=jsonObject1.optString("title");
                    GovermentBulletinBean govermentBulletinBean=new GovermentBulletinBean(downPath,
                            createtime,downNumber,id,title);
                    govermentBulletinList.add(govermentBulletinBean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return govermentBulletinList;
    }
}
