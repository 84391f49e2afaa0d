/*
 * Parses a response body into FindProjectBean objects. The top-level result must equal "1"; each
 * entry of data.record then becomes one bean built from its string fields and its integer userId.
 * The caller gets null when the result code differs, after a short toast, and also when the record
 * array is empty.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.findProject;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.MainActivity;

public class FindProjectResolveJson {
    private static final String LOG_TAG =FindProjectResolveJson.class.getName();
    public List<FindProjectBean> resolve(byte[] body)
    {
        // The bytes are decoded with the platform default charset.
        String json=new String(body);
        List<FindProjectBean> lists=null;
        try {
            JSONObject jsonObject=new JSONObject(json);
            String result_code=jsonObject.optString("result");
            jsonObject.optString("msg");
            if(!result_code.equals("1"))
            {
                Toast.makeText(MainActivity.context, "数据解析失败" + result_code, Toast.LENGTH_SHORT).show();
                return null;
            }
            lists=new ArrayList<>();
            JSONObject data=jsonObject.getJSONObject("data");
            JSONArray record=data.getJSONArray("record");
            for(int i=0;i<record.length();i++)
            {
                JSONObject temp=record.getJSONObject(i);
                String type=temp.optString("type");
                String title=temp.optString("title");
                String industry=temp.optString("industry");
                String address=temp.optString("address");
                String investment=temp.optString("investment");
                String projectId=temp.optString("projectId");
                // optString and optInt give an empty string and 0 for missing keys, so a record
                // with absent fields still yields a bean.
                int userId=temp.optInt("userId");
                FindProjectBean findProjectBean=new FindProjectBean(type, title, industry, address, investment, projectId, userId);
                lists.add(findProjectBean);
            }
            if(lists.size()==0)
            {
                return null;
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lists;
    }
}
