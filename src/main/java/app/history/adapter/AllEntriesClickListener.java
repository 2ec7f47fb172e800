/*
 * Opens the entry editor when a wallet history row is clicked. The click builds an intent to
 * EditWalletEntryActivity from the adapter's activity and starts it.
 */
package app.history.adapter;

import android.content.Intent;
import android.view.View;

import fun.code.income.money.ui.main.history.edit_entry.EditWalletEntryActivity;

import core.text.decoder.StringDecoder;

public class AllEntriesClickListener implements View.OnClickListener {
    public final WalletHistoryAdapter adapter;
    public final long entryId;

    public AllEntriesClickListener(WalletHistoryAdapter adapter, long entryId) {
        this.adapter = adapter;
        this.entryId = entryId;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(adapter.context, EditWalletEntryActivity.class);
        // The entry id is stored as a long extra under a key that StringDecoder produces on each
        // click.
        myIntent.putExtra(StringDecoder.decode(""), entryId);
        adapter.context.startActivity(myIntent);
    }
}
