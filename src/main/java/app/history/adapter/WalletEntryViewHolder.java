/*
 * Holds the views of one history row, found once by id when the row is created. The adapter can
 * then fill the amount, category, name, date and icon on each bind without repeated lookups.
 */
package app.history.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.budget.tracker.savemoney.R;

public class WalletEntryViewHolder extends RecyclerView.ViewHolder {

    /**
     * The whole row is kept so the adapter can attach the click and long-click listeners to it.
     */
    public View rowView;
    public final TextView amountText;
    public final TextView categoryText;
    public final TextView nameText;
    public final TextView dateText;
    public final ImageView iconImage;

    public WalletEntryViewHolder(View rowView) {
        super(rowView);
        this.rowView = rowView;
        this.amountText = rowView.findViewById(R.id.money_textview);
        this.categoryText = rowView.findViewById(R.id.category_textview);
        this.nameText = rowView.findViewById(R.id.name_textview);
        this.dateText = rowView.findViewById(R.id.date_textview);
        this.iconImage = rowView.findViewById(R.id.icon_imageview);
    }

}
