/*
 * Turns a raw hot-industry response body into a list of IndustryBean, or null when the body's
 * "result" is not "1". The reply carries three parallel arrays under "data", and element i of each
 * is merged into bean i.
 */
package calnelor.happytrade.com.happytrade.HomePage.HotIndustry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotIndustryResolveJson {

    private String jsonStr;

    public HotIndustryResolveJson(byte[] bytes) {
        jsonStr = new String(bytes);
    }

    public List<IndustryBean> resolve() {
        if (jsonStr == null) return null;
        List<IndustryBean> lists = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.optString("result").equals("1")) {
                JSONObject dataObj = jsonObject.optJSONObject("data");
                JSONArray sumNumberArr = dataObj.optJSONArray("sumNumber");
                // Beans are created from the length of "sumNumber" alone, so that array fixes the
                // list size; the other two arrays then fill the same positions by index.
                for (int i=0;i<sumNumberArr.length();i++){
                    lists.add(new IndustryBean());
                }
                for (int i=0;i<sumNumberArr.length();i++){
                    lists.get(i).setSumNumber(sumNumberArr.optString(i));
                }
                // With sumNumber ["3","5"] and industryName ["金融","教育"], bean 0 gets "3" and "金融",
                // bean 1 gets "5" and "教育".
                JSONArray industryNameArr = dataObj.optJSONArray("industryName");
                for (int i=0;i<industryNameArr.length();i++){
                    lists.get(i).setIndustryName(industryNameArr.optString(i));

                }
                JSONArray sumMoneyArr = dataObj.optJSONArray("sumMoney");
                for (int i=0;i<sumMoneyArr.length();i++){
                    lists.get(i).setSumMoney(sumMoneyArr.optString(i));

                }
            } else {
                return null;
            }

        } catch (JSONException e) {
            // A parse error is only printed; the method then returns the list as filled so far,
            // possibly empty, not null.
            e.printStackTrace();
        }
        return lists;
    }

}
