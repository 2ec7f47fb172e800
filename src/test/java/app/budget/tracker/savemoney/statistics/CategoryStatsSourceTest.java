package app.budget.tracker.savemoney.statistics;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// IncomeApp stops at start (it opens the database under its hidden name ""), so a plain
// Application hosts the fragment.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CategoryStatsSourceTest {

    @Test
    public void pickedRangeBecomesTheStatisticsPeriodFromFirstToLastMoment() {
        StatisticsFragment fragment = new StatisticsFragment();
        try {
            new CategoryStatsSource(fragment).onDateRangeSet(null, 2026, Calendar.MARCH, 3, 2026, Calendar.APRIL, 9);
        } catch (NullPointerException stoppedAtTheUnopenedDatabase) {
            // updateStatistics then queries the wallet entries of that period
        }
        assertEquals(3, fragment.startDate.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.MARCH, fragment.startDate.get(Calendar.MONTH));
        assertEquals(0, fragment.startDate.get(Calendar.HOUR_OF_DAY));
        assertEquals(9, fragment.endDate.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.APRIL, fragment.endDate.get(Calendar.MONTH));
        assertEquals(23, fragment.endDate.get(Calendar.HOUR_OF_DAY));
    }
}
