/*
 * Turns a server reply into a list of AttentionIndustryBean rows: the bytes are parsed as one JSON
 * object and, only when its "result" field equals "1", each object in data.record becomes one
 * bean. Any other result, or bytes that are not valid JSON, give null instead of a list, so
 * callers must handle both null and an empty list.
 */
package calnelor.happytrade.com.happytrade.Me.attention.fragments.industryf;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析json
 */
public class AIResolveJson {
    public List<AttentionIndustryBean> resolve(byte[] bytes) {
        List<AttentionIndustryBean> list = null;
        try {

            // new String(bytes) decodes with the platform default charset; a body that is not JSON
            // throws JSONException, which is caught below, so the method returns null.
            JSONObject jsonObject = new JSONObject(new String(bytes));
            String result = jsonObject.optString("result");
            if (result.equals("1")) {
                JSONObject data = jsonObject.optJSONObject("data");
                JSONArray record = data.optJSONArray("record");
                // The list is created only here, so an empty record array yields an empty list
                // while every other outcome leaves list null.
                list = new ArrayList<>();
                for (int i = 0; i < record.length(); i++) {
                    JSONObject object = record.optJSONObject(i);
                    // optString gives "" and optInt gives 0 for a missing key, so absent fields
                    // never throw; a record without userId becomes a bean with id 0.
                    String userAddress = object.optString("userAddress");
                    String authState = object.optString("authState");
                    String companyAccount = object.optString("companyAccount");
                    int userId = object.optInt("userId");
                    String companyUserName = object.optString("companyUserName");
                    String headPhoto = object.optString("headPhoto");
                    String userName = object.optString("userName");
                    String account = object.optString("account");

                    AttentionIndustryBean bean = new AttentionIndustryBean(userAddress, authState,
                            companyAccount, userId, companyUserName, headPhoto, userName, account);
                    list.add(bean);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
