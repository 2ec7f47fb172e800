/*
 * Opens the add-entry activity's time picker when the attached view is clicked, through the
 * activity's static showTimePicker helper.
 */
package app.entry.addwallet.listeners;

import android.view.View;

import fun.code.income.money.ui.entry.AddWalletEntryActivity;

public class AddEntryPickerClickListener implements View.OnClickListener {
    public final AddWalletEntryActivity activity;

    public AddEntryPickerClickListener(AddWalletEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddWalletEntryActivity.showTimePicker(activity);
    }
}
