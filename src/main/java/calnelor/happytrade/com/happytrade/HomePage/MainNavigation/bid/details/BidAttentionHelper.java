/*
 * Tracks whether the user follows one project and flips that state when its image is tapped.
 * init() first shows the icon for the starting flag, "是" or "否", and then sets the click and reply
 * handlers. A tap sends a follow ("1") or cancel ("2") request through the shared HttpUtil and
 * records which one in isWhat. The OnBidDataChange5 reply handler reads isWhat to know which
 * request answered. It changes the icon and attention only when the reply's result is "1", so the
 * state moves only after the server accepts.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.bid.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.HttpUtil;

public class BidAttentionHelper {
    private HttpUtil httpUtil = HttpUtil.getInstance();
    private ImageView imageView;
    private UserManager userManager = UserManager.getInstance();
    /**
     * The starting flag, expected to be TYPE_ATTENTION or TYPE_NO_ATTENTION; it must not be null,
     * because switching on a null String throws NullPointerException.
     */
    private String typeIsAttetionStr;
    private static final String TYPE_ATTENTION = "是";
    private static final String TYPE_NO_ATTENTION = "否";
    /**
     * The current state that clicks act on; it changes only in the reply handler, so several taps
     * before a reply all send the same request.
     */
    private String attention = TYPE_NO_ATTENTION;
    private String projectId;
    private static final String POST_ATTENTION = "1";
    private static final String POST_CANCEL_ATTENTION = "2";
    /**
     * The last request sent. It starts as the flag ("是"/"否"), which matches neither POST_
     * constant, so a reply that comes before any tap falls to the default branch and changes
     * nothing.
     */
    private String isWhat;
    public BidAttentionHelper(ImageView imageView, String typeIsAttetionStr, String projectId) {
        this.isWhat=typeIsAttetionStr;
        this.imageView = imageView;
        this.typeIsAttetionStr = typeIsAttetionStr;
        this.projectId = projectId;

    }

    public void init() {
        attention = typeIsAttetionStr;
        // Any value other than the two flags leaves the icon as the layout set it.
        switch (attention) {
            case TYPE_ATTENTION:
                imageView.setImageResource(R.drawable.ayiguanzhu);
                break;
            case TYPE_NO_ATTENTION:
                imageView.setImageResource(R.drawable.aguanzhu);
                break;
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (attention) {
                    case TYPE_ATTENTION:
                        isWhat=POST_CANCEL_ATTENTION;
                        // The user id is turned into text by concatenation; the constant passed is
                        // also stored in isWhat above, so the reply can be matched to it.
                        httpUtil.bibType5(userManager.getToken(), userManager.getUserid() + "", projectId, POST_CANCEL_ATTENTION);
                        break;
                    case TYPE_NO_ATTENTION:
                        isWhat=POST_ATTENTION;
                        httpUtil.bibType5(userManager.getToken(), userManager.getUserid() + "", projectId, POST_ATTENTION);
                        break;
                }
            }
        });
      // The reply handler is set on the shared HttpUtil instance and reads the fields captured
      // from this helper.
      httpUtil.setOnBidDataChange5(new HttpUtil.OnBidDataChange5() {
        @Override
        public void change(byte[] data) {
            try {

                switch (isWhat) {
                    case POST_ATTENTION:
                        // optString gives "" when "result" is missing, which counts as failure,
                        // the same as any value other than "1".
                        if ((new JSONObject(new String(data)).optString("result").equals("1"))) {
                            imageView.setImageResource(R.drawable.ayiguanzhu);
                            attention = TYPE_ATTENTION;
                        } else {
                            Toast.makeText(MainActivity.context, "关注失败", Toast.LENGTH_SHORT).show();
                        }

                        break;
                    case POST_CANCEL_ATTENTION:

                        if ((new JSONObject(new String(data)).optString("result").equals("1"))) {
                            imageView.setImageResource(R.drawable.aguanzhu);
                            attention = TYPE_NO_ATTENTION;
                        } else {
                            Toast.makeText(MainActivity.context, "取消关注失败", Toast.LENGTH_SHORT).show();
                        }

                        break;
                    default:
                        break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        @Override
        public void error(byte[] data) {

        }
    });
    }
}
