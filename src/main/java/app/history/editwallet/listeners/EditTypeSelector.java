/*
 * Picks the edit activity's type spinner row from the sign of the entry: a negative amount selects
 * position 0, while zero or a positive amount selects position 1.
 */
package app.history.editwallet.listeners;

import fun.code.income.money.ui.main.history.edit_entry.EditWalletEntryActivity;

public class EditTypeSelector implements Runnable {
    public final EditWalletEntryActivity activity;

    public EditTypeSelector(EditWalletEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(activity.entry.balanceDifference < 0L)
            activity.typeSpinner.setSelection(0);
        else
            activity.typeSpinner.setSelection(1);
    }
}
