/*
 * Declares an AppCompatActivity subclass with no members or behavior of its own.
 */
package calnelor.happytrade.com.happytrade.Test;

import android.support.v7.app.AppCompatActivity;

public class TestQQLogin extends AppCompatActivity {
}
