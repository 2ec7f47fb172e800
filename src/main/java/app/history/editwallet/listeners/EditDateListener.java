/*
 * Copies a picked date into the edit activity's calendar, keeping its time of day, and refreshes
 * the activity's date and time labels.
 */
package app.history.editwallet.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import fun.code.income.money.ui.main.history.edit_entry.EditWalletEntryActivity;

public class EditDateListener implements DatePickerDialog.OnDateSetListener {
    public final EditWalletEntryActivity activity;

    public EditDateListener(EditWalletEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        activity.calendar.set(year, monthOfYear, dayOfMonth);

        activity.updateDateTimeLabels();
    }
}
