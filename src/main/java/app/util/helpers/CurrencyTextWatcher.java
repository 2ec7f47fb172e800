/*
 * Reformats an amount field as currency while the user types. Each change is parsed, formatted for
 * the user's currency and written back, with the cursor placed before any trailing symbol.
 */
package app.util.helpers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import fun.code.income.money.greendao.model.Currency;
import fun.code.income.money.greendao.model.User;

import app.web.jsbridge.CurrencyFormatter;

public final class CurrencyTextWatcher implements TextWatcher {

    public final EditText text;
    public final User user;
    public String previousText;

    public CurrencyTextWatcher(EditText editText, User user) {
        text = editText;
        this.user = user;
        previousText = "";
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // previousText holds the last formatted text, so the watcher skips text that it wrote
        // itself.
        if (!s.toString().equals(previousText)) {
            // The watcher is removed while setText runs and added back afterwards; otherwise
            // setText would call onTextChanged again.
            text.removeTextChangedListener(this);

            previousText = CurrencyFormatter.format(
                    user.currency,
                    CurrencyFormatter.parse(s)
            );
            text.setText(previousText);
            Currency currency = user.currency;
            // With the symbol on the right, for example "12.00 €" with a space, the cursor goes
            // two characters from the end, just before the space and the symbol.
            text.setSelection(previousText.length() - (currency.left ? 0 :
                            (currency.symbol.length()+(user.currency.space ? 1 : 0)))
            );

            text.addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
