/*
 * Handles the delete confirmation for a wallet entry: it takes the entry out of the user's wallet
 * sum, deletes the entry by its ID and closes the activity.
 */
package app.history.editwallet.listeners;

import android.content.DialogInterface;

import fun.code.income.money.greendao.GreenDaoManager;
import fun.code.income.money.ui.main.history.edit_entry.EditWalletEntryActivity;

public class EditDeleteListener implements DialogInterface.OnClickListener {
    public final EditWalletEntryActivity activity;

    public EditDeleteListener(EditWalletEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Subtracting reverses the entry's effect, so removing an expense of -500 adds 500 back to
        // the sum.
        activity.user.wallet.sum -= activity.entry.balanceDifference;
        GreenDaoManager.getInstance().deleteWalletEntry(activity.entryId);
        activity.finish();
    }
}
