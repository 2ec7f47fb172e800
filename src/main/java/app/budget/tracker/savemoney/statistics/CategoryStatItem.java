/*
 * One row of the category statistics list, holding the category for its icon, the display name,
 * currency, signed amount and share of the total.
 */
package app.budget.tracker.savemoney.statistics;

import fun.code.income.money.greendao.model.Currency;

import app.budget.core.ui.categories.CategoryItem;

public class CategoryStatItem {

    public final Currency currency;
    /**
     * This is a fraction, not a percent: the adapter multiplies it by 100, so 0.5 shows as 50.
     */
    public final float percentage;
    public final CategoryItem category;
    public String name;
    public long amount;

    public CategoryStatItem(CategoryItem category, String name, Currency currency, long amount, float percentage) {
        this.category = category;
        this.name = name;
        this.currency = currency;
        this.amount = amount;
        this.percentage = percentage;
    }
}
