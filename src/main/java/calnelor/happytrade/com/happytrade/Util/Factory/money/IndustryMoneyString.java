package calnelor.happytrade.com.happytrade.Util.Factory.money;

/**
 * 获取以万、亿为单位的字符串
 */

public class IndustryMoneyString extends MoneyString {
    @Override
    public String getMoneyString(String moneyStr) {
        // Parsed from the exponent form, a trailing ".0", or any other numeric string.
        long money = 0;
        // The exponent form is checked first, so "1.5E8" becomes 150000000 and formats as "1亿".
        if (moneyStr.contains("E")) {
            money = (long)Double.parseDouble(moneyStr);
        } else if (moneyStr.endsWith(".0")) {
            money = Integer.parseInt(moneyStr.replace(".0", ""));
        } else {
            money = (long) Double.parseDouble(moneyStr);
        }

        String moneyString;
        if (money >= 100000000) {
            moneyString = money / 100000000 + "亿";
        } else if (money >= 10000) {
            // Integer division truncates, so 25000 becomes "2万".
            moneyString = money / 10000 + "万";
        } else {
            moneyString = money + "";
        }
        return moneyString;
    }
}
