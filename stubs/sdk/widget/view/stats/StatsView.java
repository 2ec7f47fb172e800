// Stand-in for the date-range picker library's callback holder: Source hears the picked range.
package sdk.widget.view.stats;

import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;

public final class StatsView {
    private StatsView() {
    }

    public interface Source {
        void onDateRangeSet(SmoothDateRangePickerFragment view, int yearStart, int monthStart, int dayStart,
                            int yearEnd, int monthEnd, int dayEnd);
    }
}
