/*
 * Handles taps on the settings list by row position, matching the eight rows that
 * SettingActivity.getData builds. Rows 0, 3 and 4 start other activities (row 0 only if
 * CheckingToken.checking returns true), row 5 shows a toast, and row 7 logs out through showTips.
 * Rows 1, 2 and 6 fall to the default branch and do nothing. Logging out checks UserManager's
 * token: with a token it asks for confirmation first, and without one it clears the stored
 * preferences and opens the login page straight away.
 */
package calnelor.happytrade.com.happytrade.Me.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import calnelor.happytrade.com.happytrade.UserManager;
import calnelor.happytrade.com.happytrade.Util.CheckingToken;
import calnelor.happytrade.com.happytrade.Util.SharedPreferencesMy;
import calnelor.happytrade.com.happytrade.registerLogin.FindPassActivity;
import calnelor.happytrade.com.happytrade.registerLogin.LoginActivity;

/*设置列表的Item点击处理类
 * */
class ListViewOnItemClickListenner implements AdapterView.OnItemClickListener {
    /**
     * Used as the context for every Intent and for the confirmation dialog, and as the caller of
     * startActivity.
     */
    private Activity activity;

    public ListViewOnItemClickListenner(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 1 (the ringtone row) and positions 2 and 6 (the blank separator rows) have no
        // case, so taps on them fall through to default.
        switch (position) {
            case 0:
                //判断是否登录
                if (CheckingToken.checking(view.getContext())) {
                    //跳转找回密码页面
                    Intent modificationIntent = new Intent(activity, FindPassActivity.class);
                    // This branch starts nothing when the check returns false.
                    activity.startActivity(modificationIntent);
                }
                break;
            case 3:
                //跳转关于我们页面
                Intent aboutIntent = new Intent(activity, AboutWeActivity.class);
                activity.startActivity(aboutIntent);
                break;
            case 4:
                //跳转用户协议页面
                Intent userAggreementIntent = new Intent(activity, UserAgreementActivity.class);
                activity.startActivity(userAggreementIntent);
                break;
            case 5:
                //帮助和反馈--暂未开放，弹toast
                Toast.makeText(view.getContext(), "该功能暂未开放", Toast.LENGTH_SHORT).show();
                break;
            case 7:
                //退出账号
                showTips();
                break;
            default:
                break;
        }
    }

    /*点击退出账号后的处理
     * */
    private void showTips() {
        //已登录的情况--弹窗提醒注销
        if (UserManager.getInstance().getToken() != null && !UserManager.getInstance().getToken().equals("")) {
            //弹窗提醒注销登录
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle("提醒")
                    .setMessage("是注销登录?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        // Runs only when the user presses the confirm button. The dialog is shown
                        // only when the token is non-null and non-empty.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //清空保存的登录信息
                            SharedPreferences sharedPreferences = SharedPreferencesMy.sharedPreferences;
                            // This clears every key in that preferences file, not just the token.
                            // commit() writes synchronously, so the data is already gone when the
                            // login page starts; UserManager then reloads the emptied user.
                            sharedPreferences.edit().clear().commit();
                            UserManager.getInstance().getAtRom();
                            // The dialog is dismissed before the login page starts, so it does not
                            // stay attached to this activity.
                            dialog.dismiss();
                            //跳转登录
                            Intent intentLogin = new Intent(activity, LoginActivity.class);
                            // The login page is started on top without finishing the current
                            // activity, so the settings screen stays beneath it in the back stack.
                            activity.startActivity(intentLogin);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        // The cancel button does nothing extra; AlertDialog buttons dismiss the
                        // dialog on their own, so nothing is cleared.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .create();
            // show() returns at once; the preferences are cleared only later, from the confirm
            // callback.
            dialog.show();
            //未登录的情况
        } else {
            // This is the branch for a null or empty token. Here the same preferences file is
            // cleared without asking, and unlike the confirm path UserManager.getAtRom is not
            // called.
            SharedPreferences sharedPreferences = SharedPreferencesMy.sharedPreferences;
            sharedPreferences.edit().clear().commit();
            //跳转登录
            Intent intentLogin = new Intent(activity, LoginActivity.class);
            // The login page opens the same way as after a confirmed logout.
            activity.startActivity(intentLogin);
        }
    }

}
