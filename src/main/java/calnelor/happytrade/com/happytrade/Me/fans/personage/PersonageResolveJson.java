/*
 * Parses a raw HTTP reply body into PersonageBean objects. Any result other than "1" gives null.
 * Otherwise each object in data.record becomes one bean, with the opt getters supplying defaults
 * for missing keys.
 */
package calnelor.happytrade.com.happytrade.Me.fans.personage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PersonageResolveJson {

	public List<PersonageBean> resolve(byte[] responseBody) {
		List<PersonageBean> list = null;
		try {
			// The bytes are decoded with the platform default charset.
			JSONObject root = new JSONObject(new String(responseBody));
			String result = root.optString("result");
			// A reply with no result key also fails this check and returns null.
			if (!result.equals("1")) {
				return null;
			}
			JSONObject data = root.optJSONObject("data");
			JSONArray record = data.optJSONArray("record");
			// The list is created only after the result check passes, so an empty record array
			// yields an empty list, which the fragment handles the same way as null.
			list = new ArrayList<>();
			for (int i = 0; i < record.length(); ++i) {
				JSONObject temp = record.optJSONObject(i);
				String authState = temp.optString("authState");
				String address = temp.optString("address");
				String companyAccount = temp.optString("companyAccount");
				int userId = temp.optInt("userId");
				String companyUserName = temp.optString("companyUserName");
				String headPhoto = temp.optString("headPhoto");
				String goveAccount = temp.optString("goveAccount");
				String userName = temp.optString("userName");
				String account = temp.optString("account");
				String vipLevel = temp.optString("vipLevel");
				String companyName = temp.optString("companyName");
				String goveUserName = temp.optString("goveUserName");
				String positionName = temp.optString("positionName");

				PersonageBean personageBean = new PersonageBean(
						authState,
						address,
						companyAccount,
						userId,
						companyUserName,
						headPhoto,
						goveAccount,
						userName,
						account,
						vipLevel,
						companyName,
						goveUserName,
						positionName
				);
				list.add(personageBean);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// On a parse error, whatever was collected so far is returned
		return list;
	}
}
