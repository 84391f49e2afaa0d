/*
 * Turns a job-list response into JobDealBean objects. The bytes are parsed as one JSON object, and
 * the call goes on only when "result" is "1". Each element of data.record then becomes one bean,
 * built from its fields in the constructor's argument order.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.jobDeal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class JobDealResolveJson {

    public List<JobDealBean> resolve(byte[] data) {
        String jsonStr = new String(data);
        List<JobDealBean> list = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String resultCode = jsonObject.optString("result");
            // Any result other than "1" makes the method return null rather than an empty list; a
            // missing key counts too, since optString gives "".
            if (!resultCode.equals("1")) {
                return null;
            }
            JSONObject jObtemp = jsonObject.optJSONObject("data");
            JSONArray jArrays = jObtemp.optJSONArray("record");
            // The list is created only after the result check, so a JSONException from parsing the
            // bytes leaves it null, and null is returned.
            list = new ArrayList<JobDealBean>();
            for (int i = 0; i < jArrays.length(); i++) {
                JSONObject jsonObject2 = jArrays.optJSONObject(i);
                String recruitCompany = jsonObject2.optString("recruitCompany");//发布人公司名
                String createTime = jsonObject2.optString("createTime");
                // optInt and optString fall back to 0 and "" for absent keys, so every record
                // still yields a bean when some of its fields are missing.
                int jobId = jsonObject2.optInt("jobId");
                String skillLable = jsonObject2.optString("skillLable");
                String headPhoto = jsonObject2.optString("headPhoto");//发布人头像
                String title = jsonObject2.optString("title");
                String username = jsonObject2.optString("username");//发布人名称
                String workNature = jsonObject2.optString("workNature");
                String address = jsonObject2.optString("address");
                String userId = jsonObject2.optString("userId");//发布人id
                String schooling = jsonObject2.optString("schooling");
                String money = jsonObject2.optString("money");
                String account = jsonObject2.optString("account");
                String experience = jsonObject2.optString("experience");
                String industry = jsonObject2.optString("industry");
                String positionName = jsonObject2.optString("positionName");//岗位名称
                // Arguments must follow the JobDealBean constructor order; two swapped String
                // arguments still compile but land in the wrong fields.
                JobDealBean bean = new JobDealBean(recruitCompany, createTime, jobId, skillLable, headPhoto, title,
                        username, workNature, address, userId, schooling, money, account, experience, industry, positionName);
                list.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

}
