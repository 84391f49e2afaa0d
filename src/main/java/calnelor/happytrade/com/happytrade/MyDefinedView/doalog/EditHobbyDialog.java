/*
 * Dialog that collects one line of text and hands it to a listener when the user confirms.
 * onCreate inflates the layout and wires both buttons. The positive button reports the current
 * EditText content, then dismisses; the negative button only dismisses. The listener may be set
 * before or after show(), because the click handler reads the field at click time.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.doalog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import calnelor.happytrade.com.happytrade.R;

public class EditHobbyDialog extends Dialog {
    private EditText edit_text;
    private TextView hint_tv;
    private Button positive_bn;
    private Button negative_bn;
    /**
     * Optional callback that receives the entered text; while it is null, confirming just closes
     * the dialog.
     */
    private OnHobbyAddSuccessChangeListenner onHobbyAddSuccessChangeListenner;
    public EditHobbyDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
    }

    public EditHobbyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected EditHobbyDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.edit_hobby_dialog_view);
        initView();
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        edit_text = (EditText) findViewById(R.id.edit_text);
        hint_tv = (TextView) findViewById(R.id.hint_tv);
        positive_bn = (Button) findViewById(R.id.positive_bn);
        negative_bn = (Button) findViewById(R.id.negative_bn);

        positive_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the dialog work with no listener registered; dismiss() still
                // runs either way.
                if(onHobbyAddSuccessChangeListenner != null) {
                    // Passes the raw text with no trimming or empty check, so an empty field is
                    // delivered as "" and "  ski " keeps its spaces.
                    onHobbyAddSuccessChangeListenner.onChange(edit_text.getText().toString());
                }
                dismiss();
            }
        });

        negative_bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnHobbyAddSuccessChangeListenner(OnHobbyAddSuccessChangeListenner onHobbyAddSuccessChangeListenner) {
        this.onHobbyAddSuccessChangeListenner = onHobbyAddSuccessChangeListenner;
    }

    public interface OnHobbyAddSuccessChangeListenner{
        void onChange(String value);
    }

    public EditText getEdit_text() {
        return edit_text;
    }

    /**
     * Only swaps the reference; the positive listener reads this field on each click, so a
     * replacement EditText becomes the one whose text is reported.
     */
    public void setEdit_text(EditText edit_text) {
        this.edit_text = edit_text;
    }

    public TextView getHint_tv() {
        return hint_tv;
    }

    public void setHint_tv(TextView hint_tv) {
        this.hint_tv = hint_tv;
    }

    public Button getPositive_bn() {
        return positive_bn;
    }

    public void setPositive_bn(Button positive_bn) {
        this.positive_bn = positive_bn;
    }

    public Button getNegative_bn() {
        return negative_bn;
    }

    public void setNegative_bn(Button negative_bn) {
        this.negative_bn = negative_bn;
    }
}
