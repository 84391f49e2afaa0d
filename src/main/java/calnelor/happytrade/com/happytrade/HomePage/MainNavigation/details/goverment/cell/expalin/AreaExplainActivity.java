/*
 * Shows an area description either as a web page or as plain text, chosen by static fields that a
 * caller sets before starting the activity. onCreate inflates the layout, hands the activity to
 * the ExitApplication singleton and calls initView, which reads ACTIONBAR_HINT, OPEN_URL,
 * isHaveFile and contentStr. Because these fields are static, values left by an earlier launch
 * stay in effect until someone overwrites them.
 */
package calnelor.happytrade.com.happytrade.HomePage.MainNavigation.details.goverment.cell.expalin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.ExitApplication;

public class AreaExplainActivity extends Activity implements View.OnClickListener {

    private RelativeLayout acbar_back_rl;
    private TextView screen;
    private WebView webView;
    private TextView text_explain;
    private ScrollView scroll;

    /**
     * When true, initView hides the WebView and shows contentStr in the scrollable text view
     * instead; the page at OPEN_URL is still requested either way, since loadUrl runs before this
     * flag is checked.
     */
    public static boolean isHaveFile = false;
    public static String OPEN_URL = "http://baike.baidu.com/item/广东";
    public static String ACTIONBAR_HINT = "地区百科";
    public static String contentStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_explain);

        ExitApplication.getInstance().addActivity(this);

        initView();
    }

    private void initView() {
        acbar_back_rl = (RelativeLayout) findViewById(R.id.acbar_back_rl);
        acbar_back_rl.setOnClickListener(this);
        screen = (TextView) findViewById(R.id.screen);
        screen.setText(ACTIONBAR_HINT);

        //find the WebView control
        webView = (WebView) findViewById(R.id.webView);
        //set the WebView can use JavaScript, otherwise,the display of some pages is not normal.
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps images on the loaded page; a true value would stop the WebView fetching network
        // images.
        webView.getSettings().setBlockNetworkImage(false);
        //open the page
        webView.loadUrl(OPEN_URL);
        //make the page do not turn out to Browser
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                //returning true blocks navigation to other urls
                return true;
            }
        });

        scroll = (ScrollView) findViewById(R.id.scroll);
        // The text area starts hidden so the web page is the default view; only the isHaveFile
        // branch below reveals it.
        scroll.setVisibility(View.GONE);

        //find the TextView to display text
        text_explain = (TextView) findViewById(R.id.text_explain);
        if(isHaveFile){
            text_explain.setText(contentStr);

            webView.setVisibility(View.GONE);
            scroll.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the back area is registered with this listener, so any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.acbar_back_rl:
                finish();
                break;
        }
    }
}
