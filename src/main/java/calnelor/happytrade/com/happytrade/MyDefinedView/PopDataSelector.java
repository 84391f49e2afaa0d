/*
 * Builds a popup list from which the user picks one of the given strings. The constructor does all
 * the setup, but only when both hint and arr are non-null; otherwise popupWindow stays null. Setup
 * also dims the host activity's window to 0.4 alpha right away, and showing the popup is left to
 * the caller through getPopupWindow. Picking a row sends its text to the registered
 * OnDataChangeListenner and dismisses the popup. The cancel view also dismisses it, and every
 * dismissal restores the window alpha to 1.0 through onDismissListener.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import calnelor.happytrade.com.happytrade.R;
import calnelor.happytrade.com.happytrade.Util.DensityUtil;

/*弹出式数据选择器
* */
public class PopDataSelector {

    //当前的窗口
    private PopupWindow popupWindow;
    //透明
    private static final float ALPHA_SHOW = 0.4f;
    //不透明
    private static final float ALPHA_HIDE = 1.0f;
    //数据容器
    private String[] arr;
    //标题
    private String hint;
    //LayoutInflater对象
    private LayoutInflater inflater;
    //上下文
    private Activity activity;
    //数据的返回
    private OnDataChangeListenner onDataChangeListenner;

    /**
     * activity must be non-null; it is used both as the inflater's context and as the window whose
     * alpha is changed.
     */
    public PopDataSelector(String[] arr, String hint, Activity activity) {
        this.arr = arr;
        this.hint = hint;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        initView();
    }

    private void initView() {
        //非空判断
        if (hint != null && arr != null) {
            // The popup is as wide as the screen minus 44dp. For example, on a 1080px-wide screen
            // where 44dp converts to 132px, it is 948px wide. Its height wraps the content, and it
            // takes focus.
            View view = inflater.inflate(R.layout.pop_data_selector_view, null);
            //屏幕尺寸
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            //浮在activity上的窗口
            //view作为PopupWindow的内容
            //popupwindow的宽度
            //popupwindow的高度
            //popupwindow是否获得焦点
            popupWindow = new PopupWindow(view, dm.widthPixels - DensityUtil.dip2px(activity, 44), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //标题TextView
            TextView hint_tv = view.findViewById(R.id.hint_tv);
            hint_tv.setText(hint);
            //数据列表
            ListView list_view_content = view.findViewById(R.id.list_view_content);
            //listview的数据适配器
            ArrayAdapter arrayAdapter = new ArrayAdapter<>(activity, R.layout.pop_data_listview_every_one_tv, arr);
            // ArrayAdapter with only a layout id requires that layout's root to be a TextView,
            // which the click handler below also relies on when it casts the row.
            list_view_content.setAdapter(arrayAdapter);
            // The listener field is already set here, because field initializers run before the
            // constructor body calls initView.
            list_view_content.setOnItemClickListener(onItemClickListenerListView);
            view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //关闭窗口
                    popupWindow.dismiss();
                }
            });
            //设置可触摸
            popupWindow.setTouchable(true);
            //获取焦点
            popupWindow.setFocusable(true);
            // Together with the empty ColorDrawable background set below, this lets a touch
            // outside the popup dismiss it.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false consumes nothing, so touches continue to the popup's normal
                    // handling.
                    return false;
                }
            });
            //监听窗口消失
            popupWindow.setOnDismissListener(onDismissListener);
            popupWindow.setAnimationStyle(R.style.take_photo_anim);
            //设置空背景
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            // Dimming happens at construction rather than when the popup is shown; only the
            // dismiss listener sets the alpha back.
            setAlpha(ALPHA_SHOW);
        }
    }


    //设置透明度
    private void setAlpha(float show) {
        // Changes the alpha of the whole activity window, not of the popup.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = show;
        activity.getWindow().setAttributes(lp);
    }

    //ListView点击事件
    private AdapterView.OnItemClickListener onItemClickListenerListView = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The cast depends on the row layout being a TextView.
            TextView tv = (TextView) view;
            // With no listener set, a tap only dismisses the popup.
            if (onDataChangeListenner != null)
                //接口回调
                onDataChangeListenner.onChange(tv.getText().toString());
            // Dismissing fires onDismissListener, which restores full opacity.
            popupWindow.dismiss();
        }
    };
    //窗口消失时恢复不透明
    private PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setAlpha(ALPHA_HIDE);
        }
    };

    //选中数据的回调
    public interface OnDataChangeListenner {
        /**
         * Receives the text of the row that was tapped.
         */
        void onChange(String chinese);
    }

    public void setOnDataChangeListenner(OnDataChangeListenner onDataChangeListenner) {
        this.onDataChangeListenner = onDataChangeListenner;
    }

    public PopupWindow getPopupWindow() {
        // Null when hint or arr was null at construction.
        return popupWindow;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        // Only the field is replaced; the listeners and content that initView attached belong to
        // the old window.
        this.popupWindow = popupWindow;
    }
}
