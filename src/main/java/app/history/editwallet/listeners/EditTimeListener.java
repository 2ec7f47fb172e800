/*
 * Writes a picked hour and minute into the edit activity's calendar, keeping the date, then
 * refreshes its date and time labels.
 */
package app.history.editwallet.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

import fun.code.income.money.ui.main.history.edit_entry.EditWalletEntryActivity;

public class EditTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final EditWalletEntryActivity activity;

    public EditTimeListener(EditWalletEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // HOUR_OF_DAY takes the picker's 24-hour value directly.
        activity.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        activity.calendar.set(Calendar.MINUTE, minute);

        activity.updateDateTimeLabels();
    }
}
