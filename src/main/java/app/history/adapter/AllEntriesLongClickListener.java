/*
 * Handles a long press on a wallet history row. It passes the row's entry id and balance
 * difference to the adapter's shared delete-confirmation dialog.
 */
package app.history.adapter;

import android.view.View;

import fun.code.income.money.greendao.model.WalletEntry;

public class AllEntriesLongClickListener implements View.OnLongClickListener {
    public final WalletHistoryAdapter adapter;
    public final long entryId;
    public final WalletEntry entry;

    public AllEntriesLongClickListener(WalletHistoryAdapter adapter, long entryId, WalletEntry entry) {
        this.adapter = adapter;
        this.entryId = entryId;
        this.entry = entry;
    }

    @Override
    public boolean onLongClick(View v) {
        WalletHistoryAdapter.showDeleteDialog(adapter, entryId, entry.balanceDifference, adapter.context);
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
