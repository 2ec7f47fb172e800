/*
 * Turns the add-entry form into a signed amount and passes it to the activity's saveEntry,
 * together with the calendar's time, the selected category's ID, the name and the type position.
 * If validation fails, the message is shown as an error on the name or amount input layout and
 * nothing is saved.
 */
package app.entry.addwallet.listeners;

import android.view.View;

import fun.code.income.money.exceptions.EmptyStringException;
import fun.code.income.money.exceptions.ZeroBalanceDifferenceException;
import fun.code.income.money.ui.entry.AddWalletEntryActivity;

import app.budget.core.ui.categories.CategoryItem;
import app.web.jsbridge.CurrencyFormatter;

public class AddEntrySaveClickListener implements View.OnClickListener {
    public final AddWalletEntryActivity activity;

    public AddEntrySaveClickListener(AddWalletEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Type position 0 maps to a factor of -1 and position 1 to +1, so a parsed 500 becomes
            // -500 for the first type and 500 for the second.
            long value = (activity.typeSpinner.getSelectedItemPosition() * 2 - 1) *
                    CurrencyFormatter.parse(activity.amountInput.getText().toString());

            activity.saveEntry(
                value, activity.calendar.getTime(),
                ((CategoryItem)activity.categorySpinner.getSelectedItem()).categoryID,
                activity.nameInput.getText().toString(), activity.typeSpinner.getSelectedItemPosition()
            );
        } catch (EmptyStringException e) {
            activity.nameLayout.setError(e.getMessage());
        } catch (ZeroBalanceDifferenceException e) {
            activity.amountLayout.setError(e.getMessage());
        }
    }
}
