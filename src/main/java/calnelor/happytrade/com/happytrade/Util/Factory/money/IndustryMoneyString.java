package calnelor.happytrade.com.happytrade.Util.Factory.money;

/**
 * 获取以万、亿为单位的字符串
 */

public class IndustryMoneyString extends MoneyString {
    @Override
    public String getMoneyString(String moneyStr) {
        long money = 0;
        // A trailing ".0" is cut off; any other numeric string is parsed as a double, so "1.5E8"
        // becomes 150000000 and formats as "1亿".
        if (moneyStr.endsWith(".0")) {
            money = Integer.parseInt(moneyStr.replace(".0", ""));
        } else {
            money = (long)Double.parseDouble(moneyStr);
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
