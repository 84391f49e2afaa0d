/*
 * Turns one reply body of the service list request into beans. It returns null unless the
 * top-level result is "1"; otherwise it builds one bean per element of data.record, in array
 * order.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.enterpriseService.list;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class EnterpriseServiceListResolveJson {
    public List<EnterpriseServiceListBean> resolve(byte[] responseBody){
        List<EnterpriseServiceListBean> list = null;
        try {
            // new String(byte[]) decodes with the platform default charset. A body that is not
            // valid JSON throws here, before list is created, so the method returns null.
            JSONObject jsonObject = new JSONObject(new String(responseBody));
            String result = jsonObject.optString("result");
            if(!result.equals("1")){
                return null;
            }
            JSONObject data = jsonObject.optJSONObject("data");
            JSONArray record = data.optJSONArray("record");
            list = new ArrayList<>();
            // An empty record array yields an empty list, which the activity treats like null and
            // answers with its no-more-data toast.
            for(int i=0;i<record.length();i++){
                JSONObject everyOne = record.optJSONObject(i);
                // optString and optInt do not throw for a missing key: the strings fall back to an
                // empty string and serviceId falls back to 0.
                String posiTionName = everyOne.optString("posiTionName");
                String companyName = everyOne.optString("companyName");
                String logo = everyOne.optString("logo");
                String phone = everyOne.optString("phone");
                String headPhoto = everyOne.optString("headPhoto");
                String lable = everyOne.optString("lable");
                String vipLevel = everyOne.optString("vipLevel");
                String type = everyOne.optString("type");
                String investment = everyOne.optString("investment");
                String userType = everyOne.optString("userType");
                String userAddress = everyOne.optString("userAddress");
                String createtime = everyOne.optString("createtime");
                String categoryName = everyOne.optString("categoryName");
                String title = everyOne.optString("title");
                String username = everyOne.optString("username");
                String authState = everyOne.optString("authState");
                int serviceId = everyOne.optInt("serviceId");
                String address = everyOne.optString("address");
                String userId = everyOne.optString("userId");
                String account = everyOne.optString("account");
                EnterpriseServiceListBean everyBean = new EnterpriseServiceListBean(posiTionName,companyName,logo,phone,headPhoto,lable,vipLevel,type,investment,userType,userAddress,createtime,categoryName,title,username,authState,serviceId,address,userId,account);
                list.add(everyBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
