package app.budget.core.ui.categories;

import android.content.Context;

/**
 * A category a wallet entry belongs to: its id, name, icon and chart colour.
 */
public class CategoryItem {
    public final String categoryID;
    public final int nameRes;
    public final int iconRes;
    public final int color;

    public CategoryItem(String categoryID, int nameRes, int iconRes, int color) {
        this.categoryID = categoryID;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.color = color;
    }

    public String getName(Context context) {
        return context.getString(nameRes);
    }
}
