/*
 * Builds a confirm-or-cancel dialog from a fixed layout with a title, a hint text and two buttons.
 * The one-argument constructor applies the app's loadingDialogStyle theme. onCreate inflates the
 * layout and looks up the four views, so the getters return null until the dialog has been
 * created, normally by its first show(). Callers fill in the title and hint and wire the positive
 * button through these getters.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.doalog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import calnelor.happytrade.com.happytrade.R;

public class CancelDialog extends Dialog{
    private Button positive;
    private Button negative;
    private TextView title;
    private TextView hint;
    protected CancelDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CancelDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CancelDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.cancel_dialog_view);
        initView();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        hint = (TextView) findViewById(R.id.hint);
        negative = (Button) findViewById(R.id.negative);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Unlike negative, positive gets no click listener here, so callers must attach their own
        // through getPositive() after the dialog is created.
        positive = (Button) findViewById(R.id.positive);
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getHint() {
        return hint;
    }

    public Button getNegative() {
        return negative;
    }

    public Button getPositive() {
        return positive;
    }
}
