/*
 * Holds one running balance, which saveEntry adjusts by each new entry's difference.
 */
package fun.code.income.money.greendao.model;

/**
 * 描述：钱包POJO对象
 */
public class Wallet {
    public long sum ;
}
