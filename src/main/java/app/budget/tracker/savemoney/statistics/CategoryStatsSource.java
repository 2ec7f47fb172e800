/*
 * Receives a date range from the picker, stretches it to cover whole days, stores it on the
 * statistics fragment and asks the fragment to recompute its figures.
 */
package app.budget.tracker.savemoney.statistics;

import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;

import java.util.Calendar;

public class CategoryStatsSource implements SmoothDateRangePickerFragment.OnDateRangeSetListener {

    public final StatisticsFragment fragment;

    public CategoryStatsSource(StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateRangeSet(SmoothDateRangePickerFragment view, int yearStart, int monthStart, int dayStart,
                               int yearEnd, int monthEnd, int dayEnd) {
        Calendar start = Calendar.getInstance();
        start.set(yearStart, monthStart, dayStart, 0, 0, 0);
        // set() keeps the milliseconds of the current time, so they are cleared here to start the
        // range exactly at midnight, and set to 999 on the end date.
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = Calendar.getInstance();
        end.set(yearEnd, monthEnd, dayEnd, 23, 59, 59);
        end.set(Calendar.MILLISECOND, 999);
        fragment.startDate = start;
        fragment.endDate = end;
        // This is called only after both dates are stored, so the refresh reads the new range.
        fragment.updateStatistics();
    }
}
