/*
 * Spinner adapter that draws each CategoryItem as a row showing its icon and localized name. It
 * uses the same row for the closed spinner and its drop-down. The list is handed to the superclass
 * and also kept in items, which inflateRow reads by position.
 */
package app.entry.addwallet.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.budget.tracker.savemoney.R;
import app.budget.core.ui.categories.CategoryItem;

import java.util.List;

public class CategorySpinnerAdapter extends ArrayAdapter<String> {
    public final Context context;
    public final List<CategoryItem> items;

    /**
     * Passing the raw List lets CategoryItem objects into the String-typed ArrayAdapter, so
     * getSelectedItem returns CategoryItem instances that callers cast.
     */
    public CategorySpinnerAdapter(Context context, int resource, List items) {
        super(context, resource, 0, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return inflateRow(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return inflateRow(position, parent);
    }

    public final View inflateRow(int position, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, which the lint
        // suppression acknowledges.
        @SuppressLint("ViewHolder") View view = LayoutInflater.from(context).inflate(R.layout.new_entry_type_spinner_row, parent, false);
        TextView label = view.findViewById(R.id.item_category);
        ImageView iconImage = view.findViewById(R.id.icon_imageview);
        iconImage.setImageResource(items.get(position).iconRes);
        label.setText(items.get(position).getName(context));

        return view;
    }
}
