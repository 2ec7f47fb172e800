/*
 * Copies a picked date into the add-entry activity's calendar and refreshes the activity's labels.
 */
package app.entry.addwallet.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import fun.code.income.money.ui.entry.AddWalletEntryActivity;

public class AddEntryDateListener implements DatePickerDialog.OnDateSetListener {
    public final AddWalletEntryActivity activity;

    public AddEntryDateListener(AddWalletEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Only the year, month and day change here; the time of day already in the calendar is
        // kept.
        activity.calendar.set(year, monthOfYear, dayOfMonth);
        activity.updateLabels();
    }
}
