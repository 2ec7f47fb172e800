/*
 * Selects the row in the edit activity's category spinner whose category ID matches the entry
 * being edited. It runs as a Runnable and needs the spinner's adapter to already be a
 * CategorySpinnerAdapter.
 */
package app.history.editwallet.listeners;

import android.widget.Spinner;

import fun.code.income.money.ui.main.history.edit_entry.EditWalletEntryActivity;

import app.entry.addwallet.listeners.CategorySpinnerAdapter;

public class EditCategorySelector implements Runnable {
    public final EditWalletEntryActivity activity;

    public EditCategorySelector(EditWalletEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CategorySpinnerAdapter adapter = (CategorySpinnerAdapter) activity.categorySpinner.getAdapter();
        Spinner spinner = activity.categorySpinner;
        String categoryID = activity.entry.categoryID;

        // Position of the entry's category in the adapter, -1 if it is not listed
        int index = -1;
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i).categoryID.equals(categoryID)) {
                index = i;
                break;
            }
        }
        // When no category matches, index stays -1 and is passed to setSelection unchanged.
        spinner.setSelection(index);
    }
}
