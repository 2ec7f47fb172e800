/*
 * Closes the delete-confirmation dialog when its negative button is pressed, leaving the entry and
 * the wallet sum unchanged.
 */
package app.history.adapter;

import android.content.DialogInterface;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public CancelDialogClickListener(WalletHistoryAdapter walletHistoryAdapter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
