/*
 * Shows the home screen for the session user over the period given by CurrencyFormatter's start
 * and end calendars. The screen has a wallet total, two gauges and a bottom text line whose
 * contents depend on the user's counter type, plus the period's wallet entries grouped by day.
 * onViewCreated binds the views and attaches a DayGroupAdapter that shares the dayGroups list.
 * refresh then reloads the entries, sums incomes and uses, rebuilds dayGroups in place and fills
 * the text views. refresh runs from onViewCreated and again from each onResume, and it needs the
 * views bound first because it writes to them.
 */
package app.home.walletcards;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.budget.tracker.savemoney.R;

import app.budget.core.SessionManager;
import core.text.decoder.StringDecoder;
import app.ui.base.BaseFragment;
import app.budget.core.ui.categories.CategoryItem;
import app.web.jsbridge.CurrencyFormatter;
import fun.code.income.money.greendao.GreenDaoManager;
import fun.code.income.money.greendao.model.User;
import fun.code.income.money.greendao.model.UserSettings;
import fun.code.income.money.greendao.model.WalletEntry;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {

	static {
		StringDecoder.decode("");
	}

	public TextView leftBalance;
	public TextView totalBalance;
	public TextView leftGaugeBalance;
	public TextView leftGaugeLine1;
	public TextView leftGaugeLine2;

	public TextView rightGaugeBalance;
	public TextView rightGaugeLine1;
	public TextView rightGaugeLine2;

	public RecyclerView walletsRecycler;
	public DayGroupAdapter walletAdapter;
	/**
	 * Shared by reference with walletAdapter. refresh clears and refills this same list instead of
	 * replacing it, so the adapter sees the new groups after notifyDataSetChanged.
	 */
	public List<WalletDayGroup> dayGroups = new ArrayList<>();

	public User user;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		refresh();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		totalBalance = view.findViewById(R.id.total_balance_textview);
		leftGaugeBalance = view.findViewById(R.id.gauge_left_balance_text_view);
		leftGaugeLine1 = view.findViewById(R.id.gauge_left_line1_textview);
		leftGaugeLine2 = view.findViewById(R.id.gauge_left_line2_textview);
		rightGaugeBalance = view.findViewById(R.id.gauge_right_balance_text_view);
		rightGaugeLine1 = view.findViewById(R.id.gauge_right_line1_textview);
		rightGaugeLine2 = view.findViewById(R.id.gauge_right_line2_textview);
		leftBalance = view.findViewById(R.id.left_balance_textview);

		walletsRecycler = view.findViewById(R.id.rv_wallets);
		walletsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
		walletAdapter = new DayGroupAdapter(getContext(), dayGroups);
		walletsRecycler.setAdapter(walletAdapter);
		// Runs only after the views and adapter above exist, since refresh writes to them;
		// onResume calls refresh again later.
		refresh();
	}

	public final void refresh() {
		user = SessionManager.getInstance().getUser();
		Calendar startDate = CurrencyFormatter.getStartCalendar(user);
		Calendar endDate = CurrencyFormatter.getEndCalendar(user);
		List<WalletEntry> listEntrys = GreenDaoManager.getInstance().getWalletEntrysByTime(startDate.getTimeInMillis(),
				endDate.getTimeInMillis());
		// Nothing is shown when there is no session user or the query returns null, and the views
		// keep their earlier text.
		if (user != null && listEntrys != null) {
			Log.d(StringDecoder.decode(""),
					StringDecoder.decode("") + listEntrys.size());
			DateFormat fmt = new SimpleDateFormat(StringDecoder.decode(""));
			// Incomes sum the positive differences and uses sum the rest, so a zero counts as a
			// use and totalUses stays zero or negative. For differences of +500, -200 and -100,
			// the totals are 500 and -300.
			long totalUses = 0;
			long totalIncomes = 0;
			Map<CategoryItem, Long> usesCategory = new HashMap<CategoryItem, Long>();
			Map<CategoryItem, Long> incomeCategory = new HashMap<CategoryItem, Long>();

			for (WalletEntry entry : listEntrys) {
				if (entry.balanceDifference > 0) {
					totalIncomes += entry.balanceDifference;
					CategoryItem category = CurrencyFormatter.getCategoryItem(user, entry.categoryID);
					// The first entry of a category stores its amount and later entries add to it,
					// so two -50 uses in one category give -100.
					if (incomeCategory.get(category) != null) {
						incomeCategory.put(category, incomeCategory.get(category) + entry.balanceDifference);
					} else {
						incomeCategory.put(category, entry.balanceDifference);
					}
				} else {
					totalUses += entry.balanceDifference;
					CategoryItem category = CurrencyFormatter.getCategoryItem(user, entry.categoryID);
					if (usesCategory.get(category) != null) {
						usesCategory.put(category, usesCategory.get(category) + entry.balanceDifference);
					} else {
						usesCategory.put(category, entry.balanceDifference);
					}

				}
			}
			
			// Sorts ascending by timestamp, so day groups run from oldest to newest; the totals
			// above do not depend on this order.
			Collections.sort(listEntrys, (e1, e2) -> Long.compare(e1.timestamp, e2.timestamp));
			
			// Group the time-sorted entries into one card per calendar day
			dayGroups.clear();
			// Timestamp of the entry that opened the current group. Each entry is compared with it
			// by day of year and year in the default calendar, and a different day starts a new
			// group.
			long date = 0;
			WalletDayGroup group = null;
			for (WalletEntry entry : listEntrys) {
				long dateDay = entry.timestamp;
				Calendar groupCalendar = Calendar.getInstance();
				Calendar entryCalendar = Calendar.getInstance();

				groupCalendar.setTimeInMillis(date);
				entryCalendar.setTimeInMillis(dateDay);
				
				boolean sameDay = groupCalendar.get(Calendar.DAY_OF_YEAR) == entryCalendar.get(Calendar.DAY_OF_YEAR)
				            && groupCalendar.get(Calendar.YEAR) == entryCalendar.get(Calendar.YEAR);

				if (sameDay) {
					if (group != null)
						group.entries.add(entry);
					continue;
				}
				date = entry.timestamp;
				group = new WalletDayGroup();
				// The group title is the opening entry's timestamp, formatted by the same
				// formatter used for the gauge dates.
				group.date = fmt.format(date);
				group.entries.add(entry);
				dayGroups.add(group);
			}
			walletAdapter.notifyDataSetChanged();

			Log.d(StringDecoder.decode(""),
					StringDecoder.decode("") + user.currency.symbol);
			Log.d(StringDecoder.decode(""),
					StringDecoder.decode("") + user.currency.left);
			Log.d(StringDecoder.decode(""),
					StringDecoder.decode("") + user.currency.space);
			Log.d(StringDecoder.decode(""),
					StringDecoder.decode("") + user.wallet.sum);
			totalBalance.setText(CurrencyFormatter.format(user.currency, user.wallet.sum));
			// In limit mode the gauges run from zero at the start date to the limit at the end
			// date, and the bottom line shows what remains of the limit. Otherwise the gauges show
			// total incomes and total uses, and the bottom line shows the period's start and end
			// dates.
			if (user.userSettings.homeCounterType == UserSettings.HOME_COUNTER_TYPE_SHOW_LIMIT) {
				leftGaugeBalance.setText(CurrencyFormatter.format(user.currency, 0L));
				leftGaugeLine1.setText(fmt.format(startDate.getTime())); 
				leftGaugeLine2.setVisibility(View.INVISIBLE);
				rightGaugeBalance.setText(CurrencyFormatter.format(user.currency, user.userSettings.limit));
				rightGaugeLine1.setText(fmt.format(endDate.getTime()));
				rightGaugeLine2.setVisibility(View.INVISIBLE);
				
				// totalUses is zero or negative, so this equals limit plus totalUses. A limit of
				// 1000 with uses of -300 leaves 700, and uses past the limit give a negative
				// result.
				long leftLimit = user.userSettings.limit - (-totalUses);
				leftBalance.setText(CurrencyFormatter.format(user.currency, leftLimit)+
						StringDecoder.decode(""));
			} else {
				leftGaugeBalance.setText(CurrencyFormatter.format(user.currency, totalIncomes));
				leftGaugeLine1.setText(StringDecoder.decode("")); 
				leftGaugeLine2.setVisibility(View.INVISIBLE);
				rightGaugeBalance.setText(CurrencyFormatter.format(user.currency, totalUses));
				rightGaugeLine1.setText(StringDecoder.decode("")); 
				rightGaugeLine2.setVisibility(View.INVISIBLE);
				leftBalance.setText(fmt.format(startDate.getTime())+ 
						StringDecoder.decode("")+ fmt.format(endDate.getTime()));
			}
		}
	}
}
