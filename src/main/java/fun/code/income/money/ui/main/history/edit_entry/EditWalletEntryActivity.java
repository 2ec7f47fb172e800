/*
 * Edits one stored wallet entry whose id arrives as an intent extra. onCreate finds the views,
 * fills a two-item type spinner (expense icon first, income icon second) and loads the user from
 * SessionManager and the entry from GreenDaoManager. It fills the fields only when both are found.
 * The date and time pickers get EditDateListener and EditTimeListener, and the shared `calendar`
 * is the time that saving stores. The edit button turns the type position into a sign on the
 * parsed amount and calls saveEntry, which validates, shifts the user's wallet sum by the change
 * and writes a replacement entry with the same id. Removal goes through a confirmation dialog
 * whose positive button runs EditDeleteListener.
 */
package fun.code.income.money.ui.main.history.edit_entry;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.budget.tracker.savemoney.R;

import app.web.jsbridge.CurrencyFormatter;
import app.budget.core.SessionManager;
import core.text.decoder.StringDecoder;
import app.ui.base.BaseActivity;
import app.budget.core.ui.categories.CategoryItem;
import app.entry.addwallet.listeners.CategorySpinnerAdapter;
import app.entry.addwallet.listeners.EntryTypeItem;
import app.entry.addwallet.listeners.EntryTypeSpinnerAdapter;
import app.history.editwallet.listeners.EditCategorySelector;
import app.history.editwallet.listeners.EditDateListener;
import app.history.editwallet.listeners.EditDeleteListener;
import app.history.editwallet.listeners.EditTimeListener;
import app.history.editwallet.listeners.EditTypeSelector;
import app.util.helpers.CurrencyTextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fun.code.income.money.exceptions.EmptyStringException;
import fun.code.income.money.exceptions.ZeroBalanceDifferenceException;
import fun.code.income.money.greendao.GreenDaoManager;
import fun.code.income.money.greendao.model.User;
import fun.code.income.money.greendao.model.WalletEntry;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EditWalletEntryActivity extends BaseActivity {

    public TextInputEditText amountEdit;
    public TextInputLayout amountLayout;

    public Spinner typeSpinner;
    public Spinner categorySpinner;

    public TextInputEditText nameEdit;
    public TextInputLayout nameLayout;

    public TextView dateView;
    public TextView timeView;

    /**
     * Holds the date and time that will be saved. It starts as now and is set to the entry's
     * timestamp once the entry is loaded.
     */
    public Calendar calendar;

    /**
     * Read from the intent extras. If the key is absent, Bundle.getLong yields 0 and that id is
     * looked up.
     */
    public long entryId;

    public WalletEntry entry;
    public User user;

    public Button editButton;
    public Button removeButton;

    /**
     * Opens at the hour and minute already in the activity's calendar, in 24-hour mode, since the
     * last argument is true.
     */
    public static void showTimePicker(EditWalletEntryActivity parent) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                parent,
                new EditTimeListener(parent),
                parent.calendar.get(Calendar.HOUR_OF_DAY),
                parent.calendar.get(Calendar.MINUTE),
                true);
        timePickerDialog.show();

    }

    /**
     * Starts at today's date from a fresh Calendar instance, not from the activity's calendar that
     * holds the entry's date.
     */
    public static void showDatePicker(EditWalletEntryActivity parent) {
        final Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(parent, new EditDateListener(parent), yy, mm, dd);
        datePickerDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_wallet_entry);

        //******************************//
        //**** register components ****//
        //******************************//
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle(StringDecoder.decode(""));

        // getExtras() must be non-null here, or this line throws NullPointerException.
        entryId = getIntent().getExtras().getLong(StringDecoder.decode(""));

        categorySpinner = findViewById(R.id.select_category_spinner);

        nameEdit = findViewById(R.id.select_name_edittext);
        nameLayout = findViewById(R.id.select_name_inputlayout);

        typeSpinner = findViewById(R.id.select_type_spinner);

        editButton = findViewById(R.id.edit_entry_button);
        removeButton = findViewById(R.id.remove_entry_button);

        timeView = findViewById(R.id.choose_time_textview);
        dateView = findViewById(R.id.choose_day_textview);

        amountEdit = findViewById(R.id.select_amount_edittext);
        amountLayout = findViewById(R.id.select_amount_inputlayout);

        //************************************//
        //**** initialize date and time ****//
        //************************************//
        calendar = Calendar.getInstance();

        //*********************************//
        //**** setup spinner typeList ****//
        //*********************************//
        EntryTypeItem[] types = new EntryTypeItem[] {
                new EntryTypeItem(
                        StringDecoder.decode(""),
                        Color.parseColor(StringDecoder.decode("")),
                        R.drawable.icon_expenses),
                new EntryTypeItem(
                        StringDecoder.decode(""),
                        Color.parseColor(StringDecoder.decode("")),
                        R.drawable.icon_incomes)
        };

        // Index 0 is the expense item and index 1 the income item. The edit button's sign formula
        // and saveEntry's type choice both rely on this order.
        List<EntryTypeItem> type_list = Arrays.asList(types);
        EntryTypeSpinnerAdapter typeSpinnerAdapter = new EntryTypeSpinnerAdapter(this, R.layout.new_entry_type_spinner_row, type_list);
        typeSpinner.setAdapter(typeSpinnerAdapter);

        //**********************************************//
        //**** initialize date and time components ****//
        //**********************************************//
        updateDateTimeLabels();

        //****************************************************//
        //**** setup Click Listeners for components ****//
        //****************************************************//
        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(EditWalletEntryActivity.this);
            }
        });

        timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(EditWalletEntryActivity.this);
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Position times 2 minus 1 maps the type to a sign: position 0 gives -1
                    // (expense) and position 1 gives +1 (income). For example, a parsed amount of
                    // 1500 with position 0 passes -1500. The name and amount errors appear under
                    // their own input layouts.
                    saveEntry((typeSpinner.getSelectedItemPosition() * 2 - 1)
                                    * CurrencyFormatter.parse(amountEdit.getText().toString()),
                            calendar.getTime(),
                            ((CategoryItem)categorySpinner.getSelectedItem()).categoryID, nameEdit.getText().toString(),
                            typeSpinner.getSelectedItemPosition());

                } catch (EmptyStringException e) {
                    nameLayout.setError(e.getMessage());
                } catch (ZeroBalanceDifferenceException e) {
                    amountLayout.setError(e.getMessage());
                }
            }
        });
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation before deleting. The negative button has no listener, so
                // it only dismisses the dialog.
                new AlertDialog.Builder(EditWalletEntryActivity.this)
                        .setTitle(StringDecoder.decode(""))
                        .setPositiveButton(StringDecoder.decode(""),
                                new EditDeleteListener(EditWalletEntryActivity.this))

                        .setNegativeButton(StringDecoder.decode(""), null)
                        .show();
            }
        });

        //***************************************//
        //**** fill controls with entry data ****//
        //***************************************//
        SessionManager ss = SessionManager.getInstance();
        user = ss.getUser();

        entry = GreenDaoManager.getInstance().getWalletEntry(entryId);
        // If either the entry or the user is missing, no category adapter is set and the fields
        // keep their defaults.
        if (entry != null && user != null) {
            //**** setup spinner categoryList ****//
            List<CategoryItem> category_list = CurrencyFormatter.getCategories(user);
            ArrayAdapter<String> categorySpinnerAdapter = new CategorySpinnerAdapter(this, R.layout.new_entry_type_spinner_row, category_list);
            categorySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            categorySpinner.setAdapter(categorySpinnerAdapter);

            //**** setup amount EditText ****//
            amountEdit.setText(CurrencyFormatter.format(user.currency, 0L), TextView.BufferType.EDITABLE);
            // Formats the amount field for the user's currency while typing, so a zero amount is
            // shown first.
            amountEdit.addTextChangedListener(new CurrencyTextWatcher(amountEdit, user));

            //**** update ui with entry data ****//
            //**** date & time ****//
            calendar.setTimeInMillis(entry.timestamp);
            // Refreshes both labels now that the calendar holds the entry's timestamp.
            updateDateTimeLabels();

            //**** name ****//
            nameEdit.setText(entry.name);

            //**** setup spinner typeList ****//
            typeSpinner.post(new EditTypeSelector(this));

            //**** setup spinner categoryList ****//
            categorySpinner.post(new EditCategorySelector(this));

            //**** AmountText ****//
            String balanceDifference = CurrencyFormatter.format(user.currency, Math.abs(entry.balanceDifference));
            // Shown as an absolute value, because the sign comes from the type spinner.
            amountEdit.setText(balanceDifference);
            // Puts the cursor after the digits. When the symbol is on the right, its length and an
            // optional space are subtracted. For example, with a one-character symbol placed right
            // with a space, "12.00 X" has length 7 and the cursor goes to 7 - 2 = 5. With the
            // symbol on the left, the cursor goes to the end.
            amountEdit.setSelection(balanceDifference.length() -
                    (user.currency.left ? 0 : (user.currency.symbol.length() + (user.currency.space ? 1 : 0))));
        }
    }

    /**
     * Treats every menu item, including the toolbar's up arrow, as a back press.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();

        return true;
    }

    /**
     * Writes the calendar's current time into both labels with two SimpleDateFormat patterns in
     * the default locale.
     */
    public final void updateDateTimeLabels() {
        SimpleDateFormat date_format = new SimpleDateFormat(StringDecoder.decode(""));
        dateView.setText(date_format.format(calendar.getTime()));

        SimpleDateFormat time_format = new SimpleDateFormat(StringDecoder.decode(""));
        timeView.setText(time_format.format(calendar.getTime()));
    }

    /**
     * Expects a signed amount: negative for an expense, positive for an income. The zero-amount
     * check runs before the name check, so when both fail only the amount error is shown.
     */
    public void saveEntry(long balanceDifference, Date date, String categoryID, String entryName,
                          int typeSelection) throws EmptyStringException, ZeroBalanceDifferenceException {
        String type;

        if (balanceDifference == 0)
            throw new ZeroBalanceDifferenceException(StringDecoder.decode(""));

        if (entryName == null || entryName.length() == 0)
            throw new EmptyStringException(StringDecoder.decode(""));

        // Position 0 picks the first type string; any other position picks the second.
        if (typeSelection == 0)
            type = StringDecoder.decode("");
        else
            type = StringDecoder.decode("");

        // only the change against the stored entry affects the wallet sum
        long delta = balanceDifference - entry.balanceDifference;
        // For example, a stored -500 edited to -800 gives a delta of -300, so the sum drops by
        // 300. An unchanged amount leaves the sum as is.
        user.wallet.sum += delta;

        // A fresh object that carries entryId, so the update refers to the stored entry's id with
        // every field replaced.
        WalletEntry new_entry = new WalletEntry();
        new_entry.setCategoryID(categoryID);
        new_entry.setName(entryName);
        new_entry.setId(entryId);
        new_entry.setTimestamp(date.getTime());
        new_entry.setBalanceDifference(balanceDifference);
        new_entry.setAmountType(type);

        GreenDaoManager.getInstance().updateWalletEntry(new_entry);

        // Closes the editor after the update call returns.
        finish();
    }
}
