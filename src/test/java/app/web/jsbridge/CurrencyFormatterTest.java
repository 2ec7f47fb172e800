package app.web.jsbridge;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import app.util.helpers.CurrencyTextWatcher;

import fun.code.income.money.greendao.model.Currency;
import fun.code.income.money.greendao.model.User;
import fun.code.income.money.greendao.model.UserSettings;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// IncomeApp stops at start (it opens the database under its hidden name ""), so a plain
// Application hosts the views.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CurrencyFormatterTest {

    @Test
    public void formatsCentsWithTheSymbolOnItsSide() {
        assertEquals("$ 12.05", CurrencyFormatter.format(new Currency("$", true, true), 1205));
        assertEquals("-0.50€", CurrencyFormatter.format(new Currency("€", false, false), -50));
        assertEquals("0.00 kr", CurrencyFormatter.format(new Currency("kr", false, true), 0));
    }

    @Test
    public void parsesOnlyTheDigitsAsCents() {
        assertEquals(123456, CurrencyFormatter.parse("$ 1,234.56"));
        assertEquals(0, CurrencyFormatter.parse("$ "));
    }

    @Test
    public void typingAnAmountKeepsItFormattedWithTheCursorBeforeARightSymbol() {
        User user = new User();
        user.currency = new Currency("€", false, true);
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        input.addTextChangedListener(new CurrencyTextWatcher(input, user));
        input.setText("0.00 €");
        input.append("7");
        assertEquals("0.07 €", input.getText().toString());
        assertEquals(4, input.getSelectionStart());
    }

    @Test
    public void countingPeriodIsTheCurrentMonthOrWeek() {
        User user = new User();
        user.userSettings.dayOfMonthStart = 0;
        Calendar start = CurrencyFormatter.getStartCalendar(user);
        Calendar end = CurrencyFormatter.getEndCalendar(user);
        assertEquals(1, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(start.getActualMaximum(Calendar.DAY_OF_MONTH), end.get(Calendar.DAY_OF_MONTH));
        assertEquals(23, end.get(Calendar.HOUR_OF_DAY));

        user.userSettings.homeCounterPeriod = UserSettings.HOME_COUNTER_PERIOD_WEEKLY;
        start = CurrencyFormatter.getStartCalendar(user);
        end = CurrencyFormatter.getEndCalendar(user);
        assertEquals(start.getFirstDayOfWeek(), start.get(Calendar.DAY_OF_WEEK));
        assertEquals(7L * 24 * 3600 * 1000 - 1, end.getTimeInMillis() - start.getTimeInMillis());
    }
}
