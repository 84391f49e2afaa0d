/*
 * Parses a JSON array of user objects into ChannelAdapterBean rows. It maps isFoucs to attention,
 * level to cityCategory, userName to city, address to cityDetails, authState to isAuthentication
 * and userId to userId.
 */
package calnelor.happytrade.com.happytrade.HomePage.Channel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Title: ChannelAdapterData.
 * @Package calnelor.happytrade.com.happytrade.HomePage.Channel.
 * @Description: 频道适配器数据类.
 */
public class ChannelAdapterData {
    private static final String LOG_TAG = ChannelAdapterData.class.getName();
    private String json;

    public ChannelAdapterData(String json) {
        this.json = json;
    }

    public List<ChannelAdapterBean> getData() {
        List<ChannelAdapterBean> lists = new ArrayList<ChannelAdapterBean>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // optString gives an empty string for a missing key and the text form of a
                // non-string value, so a missing field never stops the loop.
                String attention=object.optString("isFoucs");
                String cityCategory=object.optString("level");
                String city = object.optString("userName");
                String cityDetails = object.optString("address");
                String isAuthentication =object.optString("authState");
                String userId=object.optString("userId");

                ChannelAdapterBean bean = new ChannelAdapterBean(userId, isAuthentication,cityDetails, city, cityCategory,attention);
                lists.add(bean);
            }
        } catch (JSONException e) {
            // A malformed array or a non-object element ends parsing here; the rows parsed so far
            // are returned, and the list is never null.
            e.printStackTrace();
        }
        return lists;
    }
}
