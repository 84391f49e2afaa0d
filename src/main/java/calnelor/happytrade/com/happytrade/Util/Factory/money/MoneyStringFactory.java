/*
 * Eagerly built singleton that maps a type constant to a new MoneyString subclass instance,
 * creating one per call.
 */
package calnelor.happytrade.com.happytrade.Util.Factory.money;

/**
 * Money String 工厂类
 */

public class MoneyStringFactory {
    /**
     * 参数静态常量
     */
    public static final String TODAY_INCREASED = "TODAY_INCREASED";
    public static final String INDUSTRY_HOT = "INDUSTRY_HOT";

    private static MoneyStringFactory moneyStringFactory = new MoneyStringFactory();

    public static MoneyStringFactory getInstance() {
        return moneyStringFactory;
    }

    private MoneyStringFactory() {

    }

    /**
     * Any type other than the two constants returns null, and a null type makes the string switch
     * throw NullPointerException.
     */
    public MoneyString createMoneyString(String type) {
        MoneyString moneyString = null;
        switch (type) {
            case TODAY_INCREASED:
                moneyString = new TodayIncreasedMoneyString();
                break;
            case INDUSTRY_HOT:
                moneyString = new IndustryMoneyString();
                break;
        }
        return moneyString;
    }
}
