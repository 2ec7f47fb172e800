/*
 * Plain mutable settings for the home counter and where periods start. The int constants name the
 * values used by homeCounterType and homeCounterPeriod, and both fields default to zero.
 */
package fun.code.income.money.greendao.model;

/**
 * 描述：用户设置POJO类
 */
public class UserSettings {

    public static final int HOME_COUNTER_PERIOD_MONTHLY = 0;
    public static final int HOME_COUNTER_PERIOD_WEEKLY = 1;

    public static final int HOME_COUNTER_TYPE_COMPARE_INCOME_EXPENSE = 0;
    public static final int HOME_COUNTER_TYPE_SHOW_LIMIT = 1;

    public int dayOfMonthStart = 0;

    public int dayOfWeekStart = 0;

    public int homeCounterType = HOME_COUNTER_TYPE_COMPARE_INCOME_EXPENSE;

    public int homeCounterPeriod = HOME_COUNTER_PERIOD_MONTHLY;

    public long limit ;
}
