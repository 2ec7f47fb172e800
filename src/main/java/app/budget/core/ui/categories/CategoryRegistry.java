package app.budget.core.ui.categories;

import app.budget.tracker.savemoney.R;

import java.util.Arrays;
import java.util.List;

/**
 * The categories every user starts with.
 */
public final class CategoryRegistry {
    public static final List<CategoryItem> categories = Arrays.asList(
            new CategoryItem("food", R.string.category_food, R.drawable.category_food, 0xFFE53935),
            new CategoryItem("transport", R.string.category_transport, R.drawable.category_transport, 0xFF1E88E5),
            new CategoryItem("shopping", R.string.category_shopping, R.drawable.category_shopping, 0xFF8E24AA),
            new CategoryItem("bills", R.string.category_bills, R.drawable.category_bills, 0xFFFB8C00),
            new CategoryItem("salary", R.string.category_salary, R.drawable.category_salary, 0xFF43A047),
            new CategoryItem("other", R.string.category_other, R.drawable.category_other, 0xFF757575));

    private CategoryRegistry() {
    }

    /** The category with this id, or null when there is none. */
    public static CategoryItem find(String categoryID) {
        for (CategoryItem category : categories) {
            if (category.categoryID.equals(categoryID)) {
                return category;
            }
        }
        return null;
    }
}
