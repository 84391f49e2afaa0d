/*
 * Parses a response object by checking that "result" equals "1" and then reading user objects from
 * the data.tuijianGove array. It produces the same ChannelAdapterBean rows as ChannelAdapterData,
 * using the same key mapping.
 */
package calnelor.happytrade.com.happytrade.HomePage.Channel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Title: ChannelAdapterDataNextGroup.
 * @Package calnelor.happytrade.com.happytrade.HomePage.Channel.
 */
public class ChannelAdapterDataNextGroup {
	private static final String LOG_TAG = ChannelAdapterDataNextGroup.class.getName();
	private String json;

	public ChannelAdapterDataNextGroup(String json) {
		this.json = json;
	}

	public List<ChannelAdapterBean> getData() {
		List<ChannelAdapterBean> lists = new ArrayList<ChannelAdapterBean>();
		try {
			JSONObject allDataObject = new JSONObject(json);
			String result = allDataObject.getString("result");
			boolean isSuccess = result.equals("1");
			// Any result other than "1" yields null rather than an empty list, so callers must
			// handle both.
			if (!isSuccess) {
				lists = null;
			} else {
				JSONObject dataObject = allDataObject.getJSONObject("data");
				JSONArray array = dataObject.getJSONArray("tuijianGove");
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					// getString throws on a missing key, so one incomplete element stops the loop;
					// only level is optional.
					String attention = object.getString("isFoucs");
					String city = object.getString("userName");
					String cityDetails = object.getString("address");
					String isAuthentication = object.getString("authState");
					String userId = object.getString("userId");
					String cityCategory = object.optString("level");
					ChannelAdapterBean bean = new ChannelAdapterBean(userId, isAuthentication, cityDetails, city, cityCategory, attention);
					lists.add(bean);
				}
			}
		} catch (JSONException e) {
			// On a parse error the caller gets the rows built so far, or an empty list if the
			// failure came before the loop.
			e.printStackTrace();
		}
		return lists;
	}
}
