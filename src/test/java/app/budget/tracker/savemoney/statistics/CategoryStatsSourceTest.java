/*
 * Two Robolectric tests of the statistics screen: one feeds a picked range through
 * CategoryStatsSource into a StatisticsFragment, and the other renders one CategoryStatItem
 * through CategoryStatsAdapter and checks its percentage text.
 */
package app.budget.tracker.savemoney.statistics;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.budget.core.ui.categories.CategoryRegistry;
import app.budget.tracker.savemoney.R;
import core.text.decoder.StringDecoder;
import fun.code.income.money.greendao.model.Currency;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
            // Calendar months are zero-based constants, so this picks the 3rd of March to the 9th
            // of April; the dates are checked after the catch because they are set before the
            // query fails.
            new CategoryStatsSource(fragment).onDateRangeSet(null, 2026, Calendar.MARCH, 3, 2026, Calendar.APRIL, 9);
        } catch (NullPointerException stoppedAtTheUnopenedDatabase) {
            // updateStatistics then queries the wallet entries of that period
        }
        assertEquals(3, fragment.startDate.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.MARCH, fragment.startDate.get(Calendar.MONTH));
        // Hour 0 at the start and hour 23 at the end put both picked days fully inside the period.
        assertEquals(0, fragment.startDate.get(Calendar.HOUR_OF_DAY));
        assertEquals(9, fragment.endDate.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.APRIL, fragment.endDate.get(Calendar.MONTH));
        assertEquals(23, fragment.endDate.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void aCategorysShareShowsTwoDigitsOfHundredths() {
        Application context = RuntimeEnvironment.getApplication();
        CategoryStatItem item = new CategoryStatItem(CategoryRegistry.categories.get(0), "Food",
                new Currency("$", true, false), -1205, 0.1205f);
        CategoryStatsAdapter adapter = new CategoryStatsAdapter(new ArrayList<>(Arrays.asList(item)), context);
        TextView percentage = adapter.getView(0, null, new FrameLayout(context)).findViewById(R.id.item_percentage);
        assertEquals("12" + StringDecoder.decode("Rw==") + "05" + StringDecoder.decode("TA=="),
                percentage.getText().toString());
    }
}
