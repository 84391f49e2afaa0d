/*
 * Builds one bottom popup per instance for the fund release form: either a money unit picker or a
 * wheel of fixed strings. It reports the chosen text through one of three listener interfaces. The
 * constructor switches on type: TYPE_MONEY builds the unit buttons in initView1, while
 * TYPE_FUND_PROPERTY and TYPE_INDUSTRY_ORIENTATION choose arr and build the wheel in initView2.
 * Both builders dim the owning activity's window to alpha 0.4 during construction and attach
 * onDismissListener, which restores alpha 1.0 through onDismiss2. Callers set the listener for
 * their type and then show getPopupWindow().
 */
package calnelor.happytrade.com.happytrade.Release.fund;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import calnelor.happytrade.com.happytrade.MyDefinedView.widget.WheelView;
import calnelor.happytrade.com.happytrade.MyDefinedView.widget.adapters.ArrayWheelAdapter;
import calnelor.happytrade.com.happytrade.R;

public class PopHelper {

    /**
     * The constructor compares type with these strings in a string switch, so a caller must pass
     * one of them; any other value builds nothing and leaves popupWindow null.
     */
    public static final String TYPE_MONEY = "1";
    public static final String TYPE_FUND_PROPERTY = "TYPE1";
    public static final String TYPE_INDUSTRY_ORIENTATION = "TYPE2";
    private PopupWindow popupWindow;
    private WheelView wheelView;


    private Context context;
    private Activity activity;
    private String type;
    private LayoutInflater inflater;

    private OnMomeyStrChangeListenner onMomeyStrChangeListenner;
    private OnFundPropertyStrChangeListenner onFundPropertyStrChangeListenner;
    private OnIndustryOrientataionStrChangeListenner onIndustryOrientataionStrChangeListenner;

    /**
     * Holds whichever list the constructor picked and is read only when initView2 builds the wheel
     * adapter, so it must be set before initView2 runs; it stays null for TYPE_MONEY.
     */
    private String[] arr;
    private String[] propertyMoneyStr = {"个人资金", "企业资金", "小额贷款", "天使投资", "VC投资", "PE投资", "基金公司", "保险公司", "投资公司", "担保公司", "证券公司", "信托公司", "资产管理", "资产管理", "商业银行"};
    private String[] industryArr = {"生物医药", "旅游休闲", "制造业", "批发零售", "房地产业", "交通运输", "冶金矿产", "建筑建材", "信息软件", "金融", "教育", "现代服务业", "生态环保", "市政基建", "文体娱乐", "社会保障", "水电燃气", "农林牧渔", "其他行业"};

    public PopHelper(Context context, Activity activity, String type) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.activity = activity;
        this.type = type;
        // A null type throws NullPointerException here, since a switch on a String calls hashCode
        // on it.
        switch (type) {

            case TYPE_FUND_PROPERTY:
                //资金性质
                arr = propertyMoneyStr;
                initView2();
                break;
            case TYPE_INDUSTRY_ORIENTATION:
                //行业导向
                arr = industryArr;
                initView2();
                break;
            case TYPE_MONEY:
                initView1();
                break;
        }
    }


    private void initView2() {
        View view = inflater.inflate(R.layout.release_fund_type_screen_view, null);

        // Passing focusable true lets the popup take key events such as back; the width follows
        // the parent while the height is a fixed value.
        PopupWindow popupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, 712, true);
        this.popupWindow = popupWindow;
        // The OK handler reads the wheelView field only when clicked; that field is assigned
        // further down in this method, before the popup can be shown.
        view.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case TYPE_MONEY:

                        break;
                    case TYPE_FUND_PROPERTY:
                        //资金性质
                        if (onFundPropertyStrChangeListenner != null) {
                            // The adapter is cast back to the ArrayWheelAdapter installed below,
                            // and the text at the wheel's current position is sent, so with arr =
                            // industryArr and current item 2 the listener receives "制造业".
                            ArrayWheelAdapter adapter = (ArrayWheelAdapter) wheelView.getViewAdapter();
                            String str = adapter.getItemText(wheelView.getCurrentItem()).toString();
                            onFundPropertyStrChangeListenner.onChange(str);
                        }
                        break;
                    case TYPE_INDUSTRY_ORIENTATION:
                        //行业导向
                        if (onIndustryOrientataionStrChangeListenner != null) {
                            ArrayWheelAdapter adapter = (ArrayWheelAdapter) wheelView.getViewAdapter();
                            String str = adapter.getItemText(wheelView.getCurrentItem()).toString();
                            onIndustryOrientataionStrChangeListenner.onChange(str);
                        }
                        break;
                }

                // Dismiss runs whether or not a listener was set, and it fires onDismissListener,
                // which undoes the dimming.
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the popup's normal handling instead of
                // consuming it.
                return false;
            }
        });

        // 设置动画
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 点back键 和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
        popupWindow.setBackgroundDrawable(dw);


        //设置屏幕透明度

        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        // Dimming happens when the helper is constructed, not when the popup is shown, so a helper
        // that is built but never shown and dismissed leaves the activity at 0.4.
        lp.alpha = 0.4f;
        activity.getWindow().setAttributes(lp);


        // Without this listener the 0.4 alpha set above would stay on the activity after the popup
        // closes.
        popupWindow.setOnDismissListener(onDismissListener);
        wheelView = ((WheelView) view.findViewById(R.id.type));
        // The wheel shows arr in order, so its current item index is an index into
        // propertyMoneyStr or industryArr.
        ArrayWheelAdapter adapter = new ArrayWheelAdapter<String>(context, arr);
        adapter.setTextColor(Color.parseColor("#17B0D9"));
        wheelView.setViewAdapter(adapter);


    }

    public void setOnMomeyStrChangeListenner(OnMomeyStrChangeListenner onMomeyStrChangeListenner) {
        this.onMomeyStrChangeListenner = onMomeyStrChangeListenner;
    }


    public void setOnFundPropertyStrChangeListenner(OnFundPropertyStrChangeListenner onFundPropertyStrChangeListenner) {
        this.onFundPropertyStrChangeListenner = onFundPropertyStrChangeListenner;
    }


    public void setOnIndustryOrientataionStrChangeListenner(OnIndustryOrientataionStrChangeListenner onIndustryOrientataionStrChangeListenner) {
        this.onIndustryOrientataionStrChangeListenner = onIndustryOrientataionStrChangeListenner;
    }


    private void initView1() {
        View view = inflater.inflate(R.layout.release_fund_money_screen_view, null);
        // These click handlers use the popupWindow field, which is assigned only after they are
        // registered; it is set before the popup can be shown, so the field is non-null when they
        // run.
        view.findViewById(R.id.ten_thousand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener receives the button's own label, so the two unit choices are
                // defined by the layout text; ReleaseFundActivity matches that text against "万元"
                // and "亿元".
                String str = ((TextView) v).getText().toString();
                if (onMomeyStrChangeListenner != null) {
                    onMomeyStrChangeListenner.onChange(str);
                }
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.calculate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = ((TextView) v).getText().toString();
                if (onMomeyStrChangeListenner != null) {
                    onMomeyStrChangeListenner.onChange(str);
                }
                popupWindow.dismiss();
            }
        });


        // Cancel only dismisses, so the listener is not called and the previous selection in the
        // form stays.
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
            }
        });
        PopupWindow popupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, 712, true);
        this.popupWindow = popupWindow;

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // 设置动画
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 点back键 和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
        popupWindow.setBackgroundDrawable(dw);


        //设置屏幕透明度

        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = 0.4f;
        activity.getWindow().setAttributes(lp);


        popupWindow.setOnDismissListener(onDismissListener);


    }

    PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            onDismiss2();
        }
    };

    /**
     * Restores full opacity; it is public, so a caller that drops a helper without dismissing its
     * popup can call it directly.
     */
    public void onDismiss2() {
        WindowManager.LayoutParams lp = activity
                .getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);

    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * A window set here does not get onDismissListener or the click handlers wired in the
     * builders, so dismissing it does not restore the alpha.
     */
    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * The three listener interfaces share one signature, but each has its own field and setter,
     * and only the one matching the helper's type is ever called.
     */
    public interface OnMomeyStrChangeListenner {
        void onChange(String str);
    }

    public interface OnFundPropertyStrChangeListenner {
        void onChange(String str);
    }

    public interface OnIndustryOrientataionStrChangeListenner {
        void onChange(String str);
    }


}
