/*
 * Feeds a RecyclerView with wallet history entries and wires each row for editing and deletion.
 * onCreateViewHolder inflates a row into a WalletEntryViewHolder. onBindViewHolder picks a branch
 * by the filter string, may check the entry's amount type, then fills the row's icon, category,
 * name, date and signed amount and attaches edit and delete listeners. setFilter swaps the filter
 * and rebinds the rows.
 */
package app.history.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.budget.tracker.savemoney.R;

import fun.code.income.money.greendao.model.User;
import fun.code.income.money.greendao.model.WalletEntry;

import app.web.jsbridge.CurrencyFormatter;
import androidx.fragment.app.FragmentActivity;
import app.budget.core.SessionManager;
import core.text.decoder.StringDecoder;
import app.budget.core.ui.categories.CategoryItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WalletHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, resolve colors and category names, and launch the editor from the
     * click listeners.
     */
    public final FragmentActivity context;
    /**
     * May be null, in which case getItemCount reports no rows and nothing is bound.
     */
    public List<WalletEntry> entries;
    /**
     * Read from SessionManager once, in the constructor. It supplies the currency and categories
     * for every row and holds the wallet sum that a confirmed delete adjusts.
     */
    public User user;
    /**
     * Compared with equals at each bind, so it must not be null while rows are shown. Change it
     * through setFilter so the rows are rebound.
     */
    public String filter;

    public WalletHistoryAdapter(FragmentActivity context, List<WalletEntry> entries, String filter) {
        this.context = context;
        this.entries = entries;
        this.filter = filter;
        this.user = SessionManager.getInstance().getUser();
    }

    @Override
    public int getItemCount() {
        return entries == null ? 0 : entries.size();
    }

    // A row is only filled in when its entry passes the current filter.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WalletEntryViewHolder viewHolder = (WalletEntryViewHolder) holder;
        // Position comes from RecyclerView and stays below getItemCount, so the list index is in
        // range.
        WalletEntry rowItem = this.entries.get(position);
        long rowItemID = rowItem.id;
        if (filter.equals(StringDecoder.decode(""))) {
            CategoryItem categoryItem = CurrencyFormatter.getCategoryItem(this.user, rowItem.categoryID);
            viewHolder.iconImage.setImageResource(categoryItem.iconRes);
            viewHolder.categoryText.setText(categoryItem.getName(this.context));
            viewHolder.nameText.setText(rowItem.name);
            // Date reads the stored timestamp as milliseconds since the epoch.
            Date date = new Date(rowItem.timestamp);
            // A new formatter is built on every bind, using a pattern from StringDecoder and the
            // default locale.
            DateFormat df = new SimpleDateFormat(StringDecoder.decode(""));
            viewHolder.dateText.setText(df.format(date));
            viewHolder.amountText.setText(CurrencyFormatter.format(this.user.currency, rowItem.balanceDifference));
            // Zero counts as income: a difference of 0 or 250 gets the income color, and -250 gets
            // the expense color.
            int amountTextColor = rowItem.balanceDifference >= 0 ? R.color.primary_text_income : R.color.primary_text_expense;
            viewHolder.amountText.setTextColor(ContextCompat.getColor(this.context, amountTextColor));
            // New listeners are set on each bind, replacing those of any entry the recycled row
            // showed before. Click and long click then act on the entry now displayed.
            viewHolder.rowView.setOnLongClickListener(new AllEntriesLongClickListener(this, rowItemID, rowItem));
            viewHolder.rowView.setOnClickListener(new AllEntriesClickListener(this, rowItemID));
        } else if (filter.equals(StringDecoder.decode(""))) {
            // amountType is compared with equals, so an entry reaching this branch needs a
            // non-null amount type.
            if (rowItem.amountType.equals(StringDecoder.decode(""))) {
                CategoryItem categoryItem = CurrencyFormatter.getCategoryItem(this.user, rowItem.categoryID);
                viewHolder.iconImage.setImageResource(categoryItem.iconRes);
                viewHolder.categoryText.setText(categoryItem.getName(this.context));
                viewHolder.nameText.setText(rowItem.name);
                Date date = new Date(rowItem.timestamp);
                DateFormat df = new SimpleDateFormat(StringDecoder.decode(""));
                viewHolder.dateText.setText(df.format(date));

                String balanceText = CurrencyFormatter.format(this.user.currency, rowItem.balanceDifference);
                viewHolder.amountText.setText(balanceText);
                int amountTextColor = rowItem.balanceDifference >= 0 ? R.color.primary_text_income : R.color.primary_text_expense;
                viewHolder.amountText.setTextColor(ContextCompat.getColor(this.context, amountTextColor));

                viewHolder.rowView.setOnLongClickListener(new AmountTypeLongClickListener(this, rowItemID, rowItem));
                viewHolder.rowView.setOnClickListener(new AmountTypeClickListener(this, rowItemID));
            }
        } else if (filter.equals(StringDecoder.decode(""))) {
            if (rowItem.amountType.equals(StringDecoder.decode(""))) {
                CategoryItem categoryItem = CurrencyFormatter.getCategoryItem(this.user, rowItem.categoryID);
                viewHolder.iconImage.setImageResource(categoryItem.iconRes);
                viewHolder.categoryText.setText(categoryItem.getName(this.context));
                viewHolder.nameText.setText(rowItem.name);
                Date date = new Date(rowItem.timestamp);
                DateFormat df = new SimpleDateFormat(StringDecoder.decode(""));
                viewHolder.dateText.setText(df.format(date));
                viewHolder.amountText.setText(CurrencyFormatter.format(this.user.currency, rowItem.balanceDifference));
                int amountTextColor = rowItem.balanceDifference >= 0 ? R.color.primary_text_income : R.color.primary_text_expense;
                viewHolder.amountText.setTextColor(ContextCompat.getColor(this.context, amountTextColor));
                viewHolder.rowView.setOnLongClickListener(new CombinedFilterLongClickListener(this, rowItemID, rowItem));
                viewHolder.rowView.setOnClickListener(new CombinedFilterClickListener(this, rowItemID));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent is passed so layout params apply, but attachToRoot is false because
        // RecyclerView adds the row itself.
        View rowView = inflater.inflate(R.layout.history_listview_row, parentView, false);
        return new WalletEntryViewHolder(rowView);
    }

    public void setFilter(String filter) {
        this.filter = filter;
        // Rebinds every row, since a new filter can change which rows are filled in.
        notifyDataSetChanged();
    }

    // Asks for confirmation before deleting the entry.
    public static void showDeleteDialog(final WalletHistoryAdapter adapter, final long entryId, final long entryBalance, Context context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // The message and button labels come from StringDecoder. The positive button hands entryId
        // and entryBalance to ConfirmDeleteClickListener, and the negative one only dismisses the
        // dialog.
        alertDialog.setMessage(StringDecoder.decode(""))
                .setPositiveButton(StringDecoder.decode(""), new ConfirmDeleteClickListener(adapter, entryId, entryBalance))
                .setNegativeButton(StringDecoder.decode(""), new CancelDialogClickListener(adapter))
                .create()
                .show();
    }
}
