/*
 * Groups a user's currency, settings, wallet and an initially empty list of custom categories,
 * each created with default values.
 */
package fun.code.income.money.greendao.model;

import java.util.ArrayList;
import java.util.List;

import core.text.decoder.StringDecoder;

/**
 * 描述：用户信息POJO对象
 */
public class User {

    public Currency currency = new Currency(StringDecoder.decode("TQ=="),true, true);
    public UserSettings userSettings = new UserSettings();
    public Wallet wallet = new Wallet();
    public List<WalletEntryCategory> customCategories = new ArrayList<>();
}
