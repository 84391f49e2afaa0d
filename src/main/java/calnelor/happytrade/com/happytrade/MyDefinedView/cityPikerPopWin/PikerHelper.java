/*
 * Shows a popup with three linked wheels (first-level entry, city, area) filled from the nested
 * array that Plist supplies, and reports the chosen texts to an OnAddressChangeListenner when OK
 * is tapped. A change on the first wheel updates cityIndex and rebuilds the city wheel. A change
 * on the city wheel rebuilds the area wheel from the comma-separated list stored with that city.
 * Change events on a wheel are ignored while it is being scrolled, and the same updates then run
 * once in onScrollingFinished. The activity window is dimmed when the helper is built and set back
 * to full opacity on dismiss.
 */
package calnelor.happytrade.com.happytrade.MyDefinedView.cityPikerPopWin;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import calnelor.happytrade.com.happytrade.MyDefinedView.widget.OnWheelChangedListener;
import calnelor.happytrade.com.happytrade.MyDefinedView.widget.OnWheelScrollListener;
import calnelor.happytrade.com.happytrade.MyDefinedView.widget.WheelView;
import calnelor.happytrade.com.happytrade.MyDefinedView.widget.adapters.ArrayWheelAdapter;
import calnelor.happytrade.com.happytrade.R;

public class PikerHelper {
    private static final String LOG_TAG = PikerHelper.class.getName();
    private PopupWindow popupWindow;
    private WheelView country;//国家控件
    private WheelView city;//城市控件
    private WheelView fell;//地区控件
    private TextView ok;


    /**
     * Starting texts only: the OK handler reassigns all three from the wheels before reporting, so
     * these values are never what gets passed on.
     */
    private String countryStr = "北京市";
    private String cityStr = "北京市";
    private String fellStr = "东城区";

    private ArrayWheelAdapter cityAd;
    private ArrayWheelAdapter fellAd;
    private ArrayWheelAdapter countryAd;

    //标记滚轮是否正在滚动
    private boolean isSrolling1;
    private boolean isSrolling2;
    private boolean isSrolling3;

    /**
     * Indexed as arr[p][0][0] for the name of first-wheel entry p, arr[p][c+1][0] for city c under
     * it, and arr[p][c+1][1] for that city's areas as one comma-separated string, so row 0 of each
     * entry holds the entry name and cities start at row 1.
     */
    private String[][][] arr;
    /**
     * Position chosen on the first wheel; updateArea reads it, so it has to be set before the area
     * list is rebuilt.
     */
    private int cityIndex = 0;
    private Context context;
    private Activity activity;

    /**
     * The array is loaded before initView because initView fills all three wheels from it at once;
     * the activity is kept so its window alpha can be changed.
     */
    public PikerHelper(Context context, Activity activity) {
        Plist plist = new Plist();
        arr = plist.getArr();

        this.context = context;
        this.activity = activity;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_city_piker, null);
        // Full width and a fixed height of 912 pixels; the true flag makes the popup focusable.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                912, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow = popupWindow;


        ok = (TextView) view.findViewById(R.id.ok_tv);
        ok.setOnClickListener(onClickListenerTV);


        //初始化国家
        final String[] provinceArr = new String[arr.length];
        for (int i = 0; i < provinceArr.length; i++) {
            provinceArr[i] = arr[i][0][0];
        }
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(context, provinceArr);
        country = (WheelView) view.findViewById(R.id.country);
        adapter.setTextSize(18);
        countryAd = adapter;
        country.setViewAdapter(adapter);
        country.setCurrentItem(0);

        //初始化城市
        city = (WheelView) view.findViewById(R.id.city);
        // cityIndex is still 0 here, so the area wheel is filled for the first city of the first
        // entry.
        updateCities(city, 0);

        //初始化地区
        fell = (WheelView) view.findViewById(R.id.fell);
        updateArea(fell, 0);


        //国家滚轮滑动改变事件
        country.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Skipped during a fling; onScrollingFinished repeats this with the settled item.
                // cityIndex is set first so the cascaded city listener rebuilds areas from the new
                // entry.
                if (!isSrolling1) {
                    cityIndex = newValue;
                    // Runs the city wheel's own change listeners as if it moved to item 0, which
                    // rebuilds the area wheel for city 0, before the city adapter itself is
                    // swapped. For example, moving to entry 3 sets cityIndex to 3, the area wheel
                    // gets arr[3][1][1] split on commas, then the city wheel lists arr[3][1][0]
                    // onward.
                    for (OnWheelChangedListener listener : city.changingListeners) {//城市不滚动，清空
                        if (listener != null) {
                            listener.onChanged(city, oldValue, 0);
                        }
                    }
                    updateCities(city, newValue);
                    countryStr = countryAd.getItemText(newValue).toString();
                }
            }

        });

        //城市滚轮滑动改变事件
        city.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (!isSrolling2) {
                    for (OnWheelChangedListener listener : fell.changingListeners) {//地区不滚动，清空
                        if (listener != null) {
                            listener.onChanged(fell, oldValue, 0);
                        }
                    }
                    updateArea(fell, newValue);
                    // Read back from the wheel because updateCities gives it a new adapter on
                    // every first-wheel change.
                    cityAd = (ArrayWheelAdapter) city.getViewAdapter();
                    cityStr = cityAd.getItemText(newValue).toString();

                }
            }
        });

        //地区滚轮滑动改变事件
        fell.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (!isSrolling3) {
                    fellAd = (ArrayWheelAdapter) wheel.getViewAdapter();
                    // fellStr is only replaced when the current item has text.
                    if (fellAd.getItemText(wheel.getCurrentItem()) != null) {
                        fellStr = fellAd.getItemText(wheel.getCurrentItem()).toString();
                    }
                }
            }
        });


        /*----------------------------------------------------*/
        //国家滚动监听器
        country.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Uses the wheel's settled item instead of the change values, and passes 0,0 so
                // the cascaded city listener resets the area wheel to the first city.
                isSrolling1 = false;
                cityIndex = wheel.getCurrentItem();
                for (OnWheelChangedListener listener : city.changingListeners) {//城市不滚动，清空
                    if (listener != null) {
                        listener.onChanged(city, 0, 0);
                    }
                }
                updateCities(city, cityIndex);
                countryStr = countryAd.getItemText(cityIndex).toString();
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {
                isSrolling1 = true;
            }

        });

        //城市滚动监听器
        city.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                isSrolling2 = false;
                for (OnWheelChangedListener listener : fell.changingListeners) {//地区不滚动，清空
                    if (listener != null) {
                        listener.onChanged(fell, 0, 0);
                    }
                }
                // The settled city position picks both the area list and the reported city text.
                int newVal = wheel.getCurrentItem();
                updateArea(fell, newVal);
                cityAd = (ArrayWheelAdapter) city.getViewAdapter();
                cityStr = cityAd.getItemText(newVal).toString();

            }

            @Override
            public void onScrollingStarted(WheelView wheel) {
                isSrolling2 = true;
            }

        });

        //地区滚动监听器
        fell.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                isSrolling3 = false;
                fellAd = (ArrayWheelAdapter) wheel.getViewAdapter();
                fellStr = fellAd.getItemText(wheel.getCurrentItem()).toString();
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {
                isSrolling3 = true;
            }

        });
        /*----------------------------------------------------*/

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Returning false lets every touch go on to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                return false;
            }
        });

        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        // The color int 0x000000 has zero alpha, so this replaces the earlier BitmapDrawable with
        // a fully transparent background.
        ColorDrawable cd = new ColorDrawable(0x000000);
        popupWindow.setBackgroundDrawable(cd);
        // Dims the activity window to 40% opacity now, when the helper is built, not when the
        // popup is shown; onDismiss2 sets it back to 1.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        activity.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(onDismissListener);

    }


    private void updateArea(WheelView what, int newValue) {
        // newValue is a city position, offset by one because row 0 holds the entry name; e.g. city
        // 2 under entry 1 reads arr[1][3][1], and "a, b" becomes [a, b] after split and trim.
        String[] strArr = arr[cityIndex][newValue + 1][1].split(",");
        //去掉每个字符串首尾的空格
        for (int i = 0; i < strArr.length; i++) {
            strArr[i] = strArr[i].trim();
        }
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(context, strArr);
        adapter.setTextSize(18);
        what.setViewAdapter(adapter);
        what.setCurrentItem(0);

    }

    private void updateCities(WheelView what, int newValue) {
        // One fewer than the entry's rows since row 0 is the entry name; an entry with only row 0
        // gives an empty wheel.
        String[] strArr = new String[arr[newValue].length - 1];

        for (int i = 0; i < strArr.length; i++) {
            strArr[i] = arr[newValue][i + 1][0];
        }
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(context, strArr);
        adapter.setTextSize(18);
        what.setViewAdapter(adapter);
        what.setCurrentItem(0);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Only the field changes: the dismiss listener and animation set in initView stay on the first
     * window, while the OK button dismisses whichever window is held here.
     */
    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    private PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            onDismiss2();
        }
    };

    /**
     * Public so a caller can restore the activity's full opacity without a dismiss event.
     */
    public void onDismiss2() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    private OnAddressChangeListenner onAddressChangeListenner;

    /**
     * Receives the three wheel texts in wheel order: first wheel, city, area.
     */
    public interface OnAddressChangeListenner {
        void onChange(String contry, String cityStr, String fellStr);
    }

    private View.OnClickListener onClickListenerTV = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Rereads all three wheels at confirm time, so the reported texts come from the items
            // shown, not from the strings the listeners cached.
            countryStr = ((ArrayWheelAdapter) country.getViewAdapter()).getItemText(country.getCurrentItem()).toString();
            cityStr = ((ArrayWheelAdapter) city.getViewAdapter()).getItemText(city.getCurrentItem()).toString();
            fellStr = ((ArrayWheelAdapter) fell.getViewAdapter()).getItemText(fell.getCurrentItem()).toString();

            if (onAddressChangeListenner != null) {
                onAddressChangeListenner.onChange(countryStr, cityStr, fellStr);
            }
            // On the window built in initView, dismissing runs onDismiss2 and restores the window
            // alpha.
            popupWindow.dismiss();
        }
    };


    /**
     * Only one listener is held; a later call replaces it, and null turns reporting off.
     */
    public void setOnAddressChangeListenner(OnAddressChangeListenner onAddressChangeListenner) {
        this.onAddressChangeListenner = onAddressChangeListenner;
    }
}
