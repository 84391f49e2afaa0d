/*
 * Base type whose subclasses turn a money string into display text.
 */
package calnelor.happytrade.com.happytrade.Util.Factory.money;

/**
 * 根据不同的需求返回不同的格式化后的字符串（工厂模式）
 */

public abstract class MoneyString {
    public abstract String getMoneyString(String moneyStr);
}
