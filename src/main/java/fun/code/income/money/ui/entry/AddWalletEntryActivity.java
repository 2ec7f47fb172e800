/*
 * Screen for recording a new wallet entry, shown through a reveal transition whose layout and view
 * ids are set in the constructor. The date and time pickers are handed this activity through
 * listener objects, and updateLabels formats the shared calendar into the two text views.
 * saveEntry checks the amount and the name, builds a WalletEntry, stores it through the data
 * manager singleton, adds the amount to the user's wallet sum and exits with the animation.
 */
package fun.code.income.money.ui.entry;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Spinner;
import android.widget.TextView;

import app.budget.tracker.savemoney.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.entry.addwallet.listeners.AddEntryDateListener;
import app.entry.addwallet.listeners.AddEntryTimeListener;
import app.ui.reveal.RevealActivity;

import fun.code.income.money.exceptions.EmptyStringException;
import fun.code.income.money.exceptions.ZeroBalanceDifferenceException;
import fun.code.income.money.greendao.GreenDaoManager;
import fun.code.income.money.greendao.model.User;
import fun.code.income.money.greendao.model.WalletEntry;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import core.text.decoder.StringDecoder;

/**
 * 描述：添加钱包记录Activity
 */
public class AddWalletEntryActivity extends RevealActivity {

    /**
     * Holds the chosen date and time; showTimePicker reads its hour and minute and updateLabels
     * formats it, so it must be set before either runs.
     */
    public Calendar calendar;

    public Spinner typeSpinner;
    public TextInputEditText amountInput;
    public TextInputLayout amountLayout;
    public Spinner categorySpinner;
    public TextInputEditText nameInput;
    public TextInputLayout nameLayout;

    public TextView dateView;
    public TextView timeView;

    /**
     * Must be non-null before saveEntry, which updates its wallet sum.
     */
    public User user;

    /**
     * Opens at today's date rather than at the calendar field's value, unlike the time picker.
     */
    public static void showDatePicker(final AddWalletEntryActivity host) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(host, new AddEntryDateListener(host), year, month, day).show();
    }

    public static void showTimePicker(final AddWalletEntryActivity host) {
        // Opens at the hour and minute of calendar, in 24-hour mode.
        TimePickerDialog timePickerDialog = new TimePickerDialog(host,
                new AddEntryTimeListener(host),
                host.calendar.get(Calendar.HOUR_OF_DAY),
                host.calendar.get(Calendar.MINUTE),
                true);
        timePickerDialog.show();
    }

    public AddWalletEntryActivity() {
        super(R.layout.activity_add_wallet_entry,
                R.id.activity_contact_fab,
                R.id.root_layout, R.id.root_layout2);
        // 解码结果未使用
        StringDecoder.decode("");
        StringDecoder.decode("");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is treated as back and reported as handled.
        onBackPressed();
        return true;
    }

    public void saveEntry(long balanceDiffInCents, Date date, String category, String name, int amountType)
            throws ZeroBalanceDifferenceException, EmptyStringException {

        // Checked before the name, so an entry with a zero amount and no name fails with the
        // zero-amount exception.
        if (balanceDiffInCents == 0) {
            throw new ZeroBalanceDifferenceException(StringDecoder.decode(""));
        }

        if (name == null || name.length() == 0) {
            throw new EmptyStringException(StringDecoder.decode(""));
        }

        // An amountType of 0 picks one type label, and any other value picks the other.
        String typeStr = amountType == 0 ? StringDecoder.decode("") : StringDecoder.decode("");

        WalletEntry entry = new WalletEntry();
        entry.setCategoryID(category);
        entry.setName(name);
        entry.setTimestamp(date.getTime());
        entry.setBalanceDifference(balanceDiffInCents);
        entry.setAmountType(typeStr);

        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + date.getTime());

        // The entry is stored first and the in-memory sum changes after; if the add throws, the
        // sum is left as it was.
        GreenDaoManager.getInstance().addWalletEntry(entry);
        user.wallet.sum += balanceDiffInCents;
        exitWithAnimation();
    }

    public final void updateLabels() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        dateView.setText(dateFormat.format(calendar.getTime()));

        SimpleDateFormat timeFormat = new SimpleDateFormat(StringDecoder.decode(""));
        timeView.setText(timeFormat.format(calendar.getTime()));
    }
}
