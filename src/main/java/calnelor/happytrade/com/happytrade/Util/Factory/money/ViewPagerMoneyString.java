/*
 * Implements MoneyString with a getMoneyString that ignores its argument and returns null.
 */
package calnelor.happytrade.com.happytrade.Util.Factory.money;

/**
 * 为View Pager 顶部提供的字符串所需要的类
 */

public class ViewPagerMoneyString extends MoneyString {
    @Override
    public String getMoneyString(String moneyStr) {
        return null;
    }
}
