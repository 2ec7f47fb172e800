// Stand-in for the SmoothDateRangePicker dialog (not served): two date pickers, start and end, whose
// range goes to the callback when the user confirms.
package com.leavjenn.smoothdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Calendar;

public class SmoothDateRangePickerFragment extends DialogFragment {
    public interface OnDateRangeSetListener {
        void onDateRangeSet(SmoothDateRangePickerFragment view, int yearStart, int monthStart, int dayStart,
                            int yearEnd, int monthEnd, int dayEnd);
    }

    public OnDateRangeSetListener mCallBack;
    public final Calendar mCalendar = Calendar.getInstance();
    public final Calendar mCalendarEnd = Calendar.getInstance();
    public boolean mThemeDark;
    /**
     * mAccentColor and mVibrate are never read here; the library tints its pickers with the accent
     * colour and vibrates on taps.
     */
    public int mAccentColor = -1;
    public boolean mVibrate = true;
    public boolean mDismissOnPause;
    public DatePicker startPicker;
    public DatePicker endPicker;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        startPicker = picker(mCalendar);
        endPicker = picker(mCalendarEnd);
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(startPicker);
        layout.addView(endPicker);
        return new AlertDialog.Builder(getActivity(), mThemeDark ? AlertDialog.THEME_DEVICE_DEFAULT_DARK
                : AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (mCallBack != null) {
                        mCallBack.onDateRangeSet(this, startPicker.getYear(), startPicker.getMonth(),
                                startPicker.getDayOfMonth(), endPicker.getYear(), endPicker.getMonth(),
                                endPicker.getDayOfMonth());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private DatePicker picker(Calendar date) {
        DatePicker picker = new DatePicker(getActivity());
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        return picker;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mDismissOnPause) {
            dismiss();
        }
    }
}
