package calnelor.happytrade.com.happytrade.Util.Factory.money;

/**
 * 将传入的金钱的字符串改为以万、亿为单位的字符串
 */

public class TodayIncreasedMoneyString extends MoneyString {
    /**
     * 将传入的金钱Java String 改为以万、亿为单位的字符串
     */
    @Override
    public String getMoneyString(String moneyStr) {
        long money = 0;
        // The ".0" form is checked first. "1.0E8" does not end in ".0", so it is parsed as a
        // double with any other numeric string.
        if (moneyStr.endsWith(".0")) {
            money = Integer.parseInt(moneyStr.replace(".0", ""));
        } else {
            money = (long)Double.parseDouble(moneyStr);
        }

        String moneyString;
        // For example, 250000000 gives "2亿" and 9999 gives "9999".
        if (money >= 100000000) {
            moneyString = money / 100000000 + "亿";
        } else if (money >= 10000) {
            moneyString = money / 10000 + "万";
        } else {
            moneyString = money + "";
        }
        return moneyString;
    }
}
