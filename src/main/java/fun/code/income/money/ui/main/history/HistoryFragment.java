/*
 * Shows stored wallet entries in a list, with a three-option spinner choosing whether the last
 * hundred entries, the expenses or the incomes are loaded from GreenDaoManager. One `entries` list
 * is handed to WalletHistoryAdapter in onViewCreated, and later loads refill that same list in
 * place. Loads happen when a spinner item is picked, on onResume, and when the fragment becomes
 * visible to the user. refreshEntries reads rangeSpinner and historyAdapter, so it depends on
 * onViewCreated having run first; `viewCreated` records that for the visibility path.
 */
package fun.code.income.money.ui.main.history;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.budget.tracker.savemoney.R;

import core.text.decoder.StringDecoder;
import app.ui.base.BaseFragment;
import app.history.adapter.WalletHistoryAdapter;

import fun.code.income.money.greendao.GreenDaoManager;
import fun.code.income.money.greendao.model.WalletEntry;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment {

    /**
     * Filter values handed to the adapter by refreshEntries, one per spinner position: 0, 1 and 2
     * in this order.
     */
    public static final String lastHundredFilter = StringDecoder.decode("");
    public static final String expensesFilter = StringDecoder.decode("");
    public static final String incomesFilter = StringDecoder.decode("");

    public ArrayAdapter spinnerAdapter;

    /**
     * Kept as one instance and refilled with clear and addAll rather than reassigned, because this
     * is the list object passed to the WalletHistoryAdapter constructor.
     */
    public List<WalletEntry> entries = new ArrayList<>();
    public WalletHistoryAdapter historyAdapter;
    public RecyclerView recyclerView;
    public Spinner rangeSpinner;
    /**
     * Spinner labels. Their order matters because refreshEntries maps positions 0, 1 and 2 to the
     * last-hundred, expenses and incomes queries. The selection listener instead compares the
     * label text.
     */
    public String[] rangeOptions = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")};
    /**
     * Becomes true only at the end of onViewCreated, once rangeSpinner and historyAdapter exist.
     * Until then setUserVisibleHint must not call refreshEntries.
     */
    public boolean viewCreated;

    static {
        StringDecoder.decode("");
    }

    /**
     * Vertical, non-reversed layout manager that catches IndexOutOfBoundsException from a layout
     * pass and logs it. A layout against an item count that no longer matches the data then does
     * not end the app.
     */
    public class WrapContentLinearLayoutManager extends LinearLayoutManager {

        public WrapContentLinearLayoutManager(Context context) {
            super(context, LinearLayoutManager.VERTICAL, false);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException ex) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //**********************************//
        //**** step1 -> inflate layout  ****//
        //**********************************//
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshEntries();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //**********************************//
        //**** step2 -> componant setup ****//
        //**********************************//
        //**** RecyclerView ****//
        recyclerView = view.findViewById(R.id.history_recycler_view);
        // Built on the application context rather than the fragment's activity.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));

        //**** spinnerAdapter ****//
        spinnerAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, rangeOptions);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //**** setup spinner ****//
        rangeSpinner = view.findViewById(R.id.tv_date_range);
        rangeSpinner.setAdapter(spinnerAdapter);

        //**** initialize History Adapter ****//
        historyAdapter = new WalletHistoryAdapter(getActivity(), entries, lastHundredFilter);
        recyclerView.setAdapter(historyAdapter);

        // Matches the picked label's text against three decoded strings. On a match it reloads
        // `entries`, sets the adapter's `filter` field directly and notifies the adapter. If no
        // branch matches, the list and filter stay as they were. Android also reports the initial
        // selection through this listener once the spinner is laid out.
        rangeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(parent.getItemAtPosition(position).toString().equals(StringDecoder.decode(""))) {
                    entries.clear();
                    entries.addAll(GreenDaoManager.getInstance().getLast100WalletEntrys());

                    historyAdapter.filter = StringDecoder.decode("");
                    historyAdapter.notifyDataSetChanged();
                } else if(parent.getItemAtPosition(position).toString().equals(StringDecoder.decode(""))) {
                    entries.clear();
                    entries.addAll(GreenDaoManager.getInstance().getExpensesWalletEntrys());

                    historyAdapter.filter = StringDecoder.decode("");
                    historyAdapter.notifyDataSetChanged();
                } else if(parent.getItemAtPosition(position).toString().equals(StringDecoder.decode(""))) {
                    entries.clear();
                    entries.addAll(GreenDaoManager.getInstance().getIncomesWalletEntrys());

                    historyAdapter.filter = StringDecoder.decode("");
                    historyAdapter.notifyDataSetChanged();
                }

                historyAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {});
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Set last, so every field refreshEntries touches is already assigned when this reads
        // true.
        viewCreated = true;
    }

    /**
     * May be called before the view exists, so refreshing is gated on both visibility and
     * `viewCreated`.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //**** isVisibleToUser -> is the fragment visible to the user ****//
        if (isVisibleToUser && viewCreated)
            refreshEntries();
    }

    /**
     * Reloads `entries` for the spinner's current position. It uses setFilter instead of the field
     * assignment done in the listener. A position outside 0 to 2, such as INVALID_POSITION (-1)
     * with no selection, leaves data and filter unchanged. It finally logs the adapter's item
     * count. It throws NullPointerException if called before onViewCreated.
     */
    public final void refreshEntries() {
        //**** Last100Entries ****//
        if (rangeSpinner.getSelectedItemPosition() == 0) {
            entries.clear();
            entries.addAll(GreenDaoManager.getInstance().getLast100WalletEntrys());

            historyAdapter.setFilter(lastHundredFilter);
        }

        //**** ExpensesEntries ****//
        else if (rangeSpinner.getSelectedItemPosition() == 1) {
            entries.clear();
            entries.addAll(GreenDaoManager.getInstance().getExpensesWalletEntrys());

            historyAdapter.setFilter(expensesFilter);
        }

        //**** IncomesEntries ****//
        else if (rangeSpinner.getSelectedItemPosition() == 2) {
            entries.clear();
            entries.addAll(GreenDaoManager.getInstance().getIncomesWalletEntrys());

            historyAdapter.setFilter(incomesFilter);
        }

        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + historyAdapter.getItemCount());
    }

}
