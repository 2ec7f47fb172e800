package app.history.editwallet.listeners;

import android.content.DialogInterface;

import fun.code.income.money.greendao.GreenDaoManager;
import fun.code.income.money.ui.main.history.edit_entry.EditWalletEntryActivity;
import fun.code.income.money.ui.main.history.edit_entry.EditWalletEntryActivity$3;

public class EditDeleteListener implements DialogInterface.OnClickListener {
    public final EditWalletEntryActivity$3 outer;

    public EditDeleteListener(EditWalletEntryActivity$3 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        EditWalletEntryActivity activity = outer.this$0;
        activity.user.wallet.sum -= activity.entry.balanceDifference;
        GreenDaoManager.getInstance().deleteWalletEntry(activity.entryId);
        activity.finish();
    }
}
