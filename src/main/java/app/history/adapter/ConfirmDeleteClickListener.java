/*
 * Carries out a confirmed deletion. It removes the entry through the GreenDaoManager singleton,
 * subtracts the entry's balance from the session user's wallet sum, and closes the dialog.
 */
package app.history.adapter;

import android.content.DialogInterface;

import fun.code.income.money.greendao.GreenDaoManager;

public class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    public final WalletHistoryAdapter adapter;
    public final long entryId;
    public final long amount;

    public ConfirmDeleteClickListener(WalletHistoryAdapter adapter, long entryId, long amount) {
        this.adapter = adapter;
        this.entryId = entryId;
        this.amount = amount;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GreenDaoManager.getInstance().deleteWalletEntry(entryId);
        // Subtracting undoes the entry's effect: an expense of -500 raises the sum by 500, and an
        // income of 300 lowers it by 300.
        adapter.user.wallet.sum -= amount;
        dialog.dismiss();
    }
}
