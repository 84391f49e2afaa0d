/*
 * Shows a themed dialog built from layout_dialog, with one TextView exposed through getHint() so
 * callers can change its message. The view is looked up only in onCreate, so getHint() returns
 * null until the dialog has been created.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.doalog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import calnelor.happytrade.com.happytrade.MainActivity;
import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.DensityUtil;

public class LoadingMore extends Dialog {
    /**
     * Computed once, when the class is first loaded, from MainActivity.context, so that static
     * context must already be set before any LoadingMore is touched.
     */
    private static final int WIDTH = DensityUtil.dip2px(MainActivity.context, 200);;
    private static final int HEIGHT = DensityUtil.dip2px(MainActivity.context, 200);
    private TextView hint;
    private LayoutInflater inflater = MainActivity.inflater;
    public LoadingMore(Context context) {
        super(context, R.style.loadingDialogStyle);
    }

    public LoadingMore(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LoadingMore(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.layout_dialog);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        hint = (TextView) findViewById(R.id.text);
    }

    public TextView getHint() {
        return hint;
    }

    /**
     * Replaces only the stored reference and does not change which view the layout displays.
     */
    public void setHint(TextView hint) {
        this.hint = hint;
    }
}
