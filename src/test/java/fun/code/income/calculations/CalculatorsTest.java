package fun.code.income.calculations;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import fun.code.income.calculations.Activities.EMICalculationsActivity;
import fun.code.income.calculations.Activities.FDCalculationsActivity;
import fun.code.income.calculations.Activities.RDCalculationsActivity;
import fun.code.income.calculations.Activities.SIPCalculationsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

// IncomeApp stops at start (it opens the database under its hidden name ""), so the screens run
// under a plain Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalculatorsTest {

    @Test
    public void emiShowsPaymentTotalAndInterestForTheLoanTyped() {
        EMICalculationsActivity activity = Robolectric.buildActivity(EMICalculationsActivity.class).setup().get();
        activity.tenureInput.setText("5");
        activity.loanInput.setText("200000");
        assertEquals("3774", activity.emiAmountView.getText().toString());
        assertEquals("226455", activity.totalAmountView.getText().toString());
        assertEquals("26455", activity.interestAmountView.getText().toString());

        activity.ratePercentInput.setText("0");
        assertEquals("3333", activity.emiAmountView.getText().toString());
        assertEquals("200000", activity.totalAmountView.getText().toString());
        assertEquals("0", activity.interestAmountView.getText().toString());
    }

    @Test
    public void fdCompoundsMonthlyQuarterlyHalfYearlyOrYearly() {
        FDCalculationsActivity activity = Robolectric.buildActivity(FDCalculationsActivity.class).setup().get();
        activity.tenureInput.setText("5");
        activity.depositInput.setText("10000");
        String[] maturity = {"12834", "12820", "12801", "12763"};
        for (int choice = 3; choice >= 0; choice--) {
            activity.compoundingSpinner.setSelection(choice);
            ShadowLooper.idleMainLooper();
            assertEquals(maturity[choice], activity.maturityValue.getText().toString());
            assertEquals(String.valueOf(Integer.parseInt(maturity[choice]) - 10000),
                    activity.interestAmount.getText().toString());
        }
    }

    @Test
    public void rdAddsQuarterlyInterestOnEachMonthlyDeposit() {
        RDCalculationsActivity activity = Robolectric.buildActivity(RDCalculationsActivity.class).setup().get();
        activity.tenureInput.setText("12");
        activity.depositInput.setText("2000");
        assertEquals("24657", activity.maturityValue.getText().toString());
        assertEquals("657", activity.interestAmount.getText().toString());
    }

    @Test
    public void sipGrowsEachMonthlyInvestment() {
        SIPCalculationsActivity activity = Robolectric.buildActivity(SIPCalculationsActivity.class).setup().get();
        activity.tenureInput.setText("12");
        activity.depositInput.setText("2000");
        assertEquals("24660", activity.mvAmount.getText().toString());
        assertEquals("660", activity.interestAmount.getText().toString());
    }

    @Test
    public void clearedFieldsKeepEachCalculatorRunningAndStatisticsOpening() {
        EMICalculationsActivity emi = Robolectric.buildActivity(EMICalculationsActivity.class).setup().get();
        clearFieldsThenOpenStatistics(emi, emi.loanInput, emi.ratePercentInput, emi.tenureInput, emi.statsButton);
        FDCalculationsActivity fd = Robolectric.buildActivity(FDCalculationsActivity.class).setup().get();
        clearFieldsThenOpenStatistics(fd, fd.depositInput, fd.ratePercent, fd.tenureInput, fd.statsButton);
        RDCalculationsActivity rd = Robolectric.buildActivity(RDCalculationsActivity.class).setup().get();
        clearFieldsThenOpenStatistics(rd, rd.depositInput, rd.ratePercent, rd.tenureInput, rd.statsButton);
        SIPCalculationsActivity sip = Robolectric.buildActivity(SIPCalculationsActivity.class).setup().get();
        clearFieldsThenOpenStatistics(sip, sip.depositInput, sip.ratePercent, sip.tenureInput, sip.statsButton);
    }

    private static void clearFieldsThenOpenStatistics(Activity activity, EditText amount, TextView rate,
                                                      EditText tenure, Button statsButton) {
        tenure.setText("");
        amount.setText("5000");
        rate.setText("6");
        amount.setText("");
        statsButton.performClick();
        assertEquals(Statistics.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
