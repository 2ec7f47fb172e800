/*
 * Writes a picked hour and minute into the add-entry activity's calendar, leaving its date
 * untouched, then refreshes the activity's labels.
 */
package app.entry.addwallet.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

import fun.code.income.money.ui.entry.AddWalletEntryActivity;

public class AddEntryTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final AddWalletEntryActivity activity;

    public AddEntryTimeListener(AddWalletEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // HOUR_OF_DAY takes the picker's 24-hour value directly, so no AM/PM field needs setting.
        activity.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        activity.calendar.set(Calendar.MINUTE, minute);

        activity.updateLabels();
    }
}
