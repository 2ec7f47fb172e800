/*
 * Opens the add-entry activity's date picker when the attached view is clicked, through the
 * activity's static showDatePicker helper.
 */
package app.entry.addwallet.listeners;

import android.view.View;

import fun.code.income.money.ui.entry.AddWalletEntryActivity;

public class AddEntryOpenClickListener implements View.OnClickListener {
    public final AddWalletEntryActivity activity;

    public AddEntryOpenClickListener(AddWalletEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddWalletEntryActivity.showDatePicker(activity);
    }
}
