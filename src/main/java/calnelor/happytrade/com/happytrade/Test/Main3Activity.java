/*
 * Activity that only sets activity_main3 as its content.
 */
package calnelor.happytrade.com.happytrade.Test;

import android.app.Activity;
import android.os.Bundle;

import calnelor.happytrade.com.happytrade.R;

public class Main3Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
    }
}
