package fun.code.income.money.ui.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import fun.code.income.money.exceptions.EmptyStringException;
import fun.code.income.money.exceptions.ZeroBalanceDifferenceException;
import fun.code.income.money.greendao.model.User;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// IncomeApp stops at start (it opens the database under its hidden name ""), so the screen runs
// under a plain Application; its onCreate stops on a hidden colour, so saveEntry is called directly.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddWalletEntryActivityTest {

    @Test
    public void anEntryNeedsAnAmountAndAName() throws Exception {
        AddWalletEntryActivity activity = Robolectric.buildActivity(AddWalletEntryActivity.class).get();
        activity.user = new User();
        try {
            activity.saveEntry(0, new Date(), "food", "Lunch", 0);
            fail("a zero amount was saved");
        } catch (ZeroBalanceDifferenceException expected) {
        }
        try {
            activity.saveEntry(-1250, new Date(), "food", "", 0);
            fail("an entry without a name was saved");
        } catch (EmptyStringException expected) {
        }
        assertEquals(0, activity.user.wallet.sum);
    }
}
