/*
 * Shows the user's income and expense statistics for a date range: a pie chart of expenses by
 * category, a per-category list sorted by amount, the two totals, and a progress bar for the
 * income share. onViewCreated binds the views, reads the session user and that user's start and
 * end calendars, then calls updateStatistics. updateStatistics loads the wallet entries between
 * those times, groups them by category into separate income and expense maps, and fills the chart,
 * list and totals. Each update also installs a spinner listener that rebuilds the list from those
 * same maps, for either expenses or incomes. The toolbar date-range item opens a range picker
 * whose callback object is built from this fragment.
 */
package app.budget.tracker.savemoney.statistics;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import app.budget.tracker.savemoney.R;
import app.budget.core.SessionManager;
import core.text.decoder.StringDecoder;
import app.ui.base.BaseFragment;
import app.budget.core.ui.categories.CategoryItem;
import app.web.jsbridge.CurrencyFormatter;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import fun.code.income.money.greendao.GreenDaoManager;
import fun.code.income.money.greendao.model.User;
import fun.code.income.money.greendao.model.WalletEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class StatisticsFragment extends BaseFragment
{

	private static final String TAG = StringDecoder.decode("");

	public PieChart pieChart;

	public TextView dateRangeView;

	/**
	 * Stays null until onCreateOptionsMenu runs; setCalendarIcon checks for that.
	 */
	public Menu menu;

	public TextView incomesView;

	public TextView expensesView;

	public ProgressBar progressBar;

	/**
	 * Keeps the last loaded entries, so a call with a null date leaves the previous data in place.
	 */
	public List<WalletEntry> walletEntries;

	public ListView favouriteCategoriesList;

	/**
	 * The adapter is built over this same list, so it is cleared and refilled in place rather than
	 * replaced.
	 */
	public ArrayList < CategoryStatItem > categoryStatistics;

	public CategoryStatsAdapter categoriesAdapter;

	public Calendar startDate;

	public Calendar endDate;

	public User user;

	/**
	 * The listener tells the two choices apart by their label text: the first label selects
	 * expenses and the second selects incomes.
	 */
	public String[] spinnerItems = new String[] {StringDecoder.decode(""), StringDecoder.decode("")};

	public Spinner statisticsSpinner;

	public ArrayAdapter spinnerAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu is never called and the date-range item never appears.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater)
	{
		inflater.inflate(R.menu.statistics_fragment_menu, menu);
		// Stored so that setCalendarIcon can later find the date-range item.
		this.menu = menu;
		setCalendarIcon(false);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_statistics, container, false);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
			case R.id.action_date_range:
				// The picker reports the chosen range to this object.
				CategoryStatsSource categoryStatsSource = new CategoryStatsSource(this);

				/*Open a date picker dialog when the button is pressed*/
				SmoothDateRangePickerFragment datePickerFragment = new SmoothDateRangePickerFragment();

				/*Using the current date as the default date in the picker*/
				final Calendar c = Calendar.getInstance();
				int year = c.get(Calendar.YEAR);
				int month = c.get(Calendar.MONTH);
				int day = c.get(Calendar.DAY_OF_MONTH);

				// Both the start and end calendars are preset to today, so the picker opens on a
				// one-day range.
				datePickerFragment.mCallBack = categoryStatsSource;
				datePickerFragment.mCalendar.set(Calendar.YEAR, year);
				datePickerFragment.mCalendar.set(Calendar.MONTH, month);
				datePickerFragment.mCalendar.set(Calendar.DAY_OF_MONTH, day);

				datePickerFragment.mCalendarEnd.set(Calendar.YEAR, year);
				datePickerFragment.mCalendarEnd.set(Calendar.MONTH, month);
				datePickerFragment.mCalendarEnd.set(Calendar.DAY_OF_MONTH, day);

				datePickerFragment.mThemeDark = false;
				datePickerFragment.mAccentColor = -1;
				datePickerFragment.mVibrate = true;

				datePickerFragment.mDismissOnPause = false;

				datePickerFragment.show(getActivity().getFragmentManager(), StringDecoder.decode(""));

				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		pieChart = view.findViewById(R.id.pie_chart);
		dateRangeView = view.findViewById(R.id.tv_date_range);

		View incomesExpensesView = view.findViewById(R.id.incomes_expenses_view);
		// This id comes from a different R class than the other views.
		progressBar = incomesExpensesView.findViewById(com.fenlania.R.id.progress_bar);
		expensesView = incomesExpensesView.findViewById(R.id.expenses_textview);
		incomesView = incomesExpensesView.findViewById(R.id.incomes_textview);

		spinnerAdapter = new ArrayAdapter < > (getContext(), android.R.layout.simple_spinner_item, spinnerItems);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		statisticsSpinner = view.findViewById(R.id.statistics_spinner);
		statisticsSpinner.setAdapter(spinnerAdapter);

		// The list must exist before the adapter that wraps it is created.
		categoryStatistics = new ArrayList<>();
		favouriteCategoriesList = view.findViewById(R.id.favourite_categories_list_view);
		categoriesAdapter = new CategoryStatsAdapter(categoryStatistics, getActivity().getApplicationContext());
		favouriteCategoriesList.setAdapter(categoriesAdapter);

		user = SessionManager.getInstance().getUser();
		// These give the initial range used by the first updateStatistics call.
		startDate = CurrencyFormatter.getStartCalendar(user);
		endDate = CurrencyFormatter.getEndCalendar(user);

		setCalendarIcon(false);

		// Runs after all views are bound, because the update writes to each of them.
		updateStatistics();
	}

	public final void updateStatistics()
	{
		// If either date is null, no query runs and walletEntries keeps its previous value.
		if(startDate != null && endDate != null)
		{
			long start = startDate.getTimeInMillis();
			long end = endDate.getTimeInMillis();

			Log.d(TAG, StringDecoder.decode("") + start);
			Log.d(TAG, StringDecoder.decode("") + end);

			walletEntries = GreenDaoManager.getInstance().getWalletEntrysByTime(start, end);
		}

		if(walletEntries != null)
		{
			long totalExpense = 0;
			long totalIncome = 0;

			final Map < CategoryItem, Long > expenses = new HashMap < > ();
			final Map < CategoryItem, Long > incomes = new HashMap < > ();

			for(WalletEntry walletEntry : walletEntries)
			{
				// A zero or negative difference goes to expenses, so totalExpense is never
				// positive.
				if(walletEntry.balanceDifference > 0)
				{
					totalIncome += walletEntry.balanceDifference;

					CategoryItem category = CurrencyFormatter.getCategoryItem(user, walletEntry.categoryID);
					// Entries merge only when their CategoryItem keys are equal. For example, two
					// food entries of -30 and -20 become one expense entry of -50.
					if(incomes.get(category) != null)
						incomes.put(category, incomes.get(category) + walletEntry.balanceDifference);
					else
						incomes.put(category, walletEntry.balanceDifference);
				}
				else
				{
					totalExpense += walletEntry.balanceDifference;

					CategoryItem category = CurrencyFormatter.getCategoryItem(user, walletEntry.categoryID);
					if(expenses.get(category) != null)
						expenses.put(category, expenses.get(category) + walletEntry.balanceDifference);
					else
						expenses.put(category, walletEntry.balanceDifference);
				}
			}

			// Clearing first stops an earlier update's rows from being shown twice.
			categoryStatistics.clear();
			ArrayList<PieEntry> pieEntries = new ArrayList<>();
			ArrayList<Integer> colorsList = new ArrayList<>();

			for(Map.Entry<CategoryItem, Long> entry : expenses.entrySet())
			{
				// Both the value and the total are negative, so the share is positive. With
				// expenses of -30 and -70, the total is -100 and the shares are 0.3 and 0.7.
				float percentage = (float)entry.getValue()/(float)totalExpense;
				categoryStatistics.add(new CategoryStatItem(entry.getKey(), entry.getKey().getName(getContext()), user.currency, entry.getValue(), percentage));

				// Only slices larger than 10 percent get the category icon drawn on them.
				if(percentage > 0.1f)
				{
					Drawable drawable = getContext().getDrawable(entry.getKey().iconRes);
					// The amount is negated so that the chart receives a positive slice size.
					pieEntries.add(new PieEntry(- entry.getValue(), drawable));
				}
				else
					pieEntries.add(new PieEntry(- entry.getValue()));

				// One color is added per entry in the same loop, so colors stay aligned with their
				// slices.
				colorsList.add(entry.getKey().color);
			}

			// These are final copies so that the anonymous listener can capture the totals.
			final long expenseSum = totalExpense;
			final long incomeSum = totalIncome;

			// Replaces any earlier listener, so the list always rebuilds from this update's maps.
			statisticsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
			{
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
				{
					if(parent.getItemAtPosition(position).toString().equals(StringDecoder.decode("")))
					{
						categoryStatistics.clear();
						for(Map.Entry<CategoryItem, Long> entry : expenses.entrySet())
						{
							float percentage = (float)entry.getValue()/(float)expenseSum;
							categoryStatistics.add(new CategoryStatItem(entry.getKey(), entry.getKey().getName(getContext()), user.currency, entry.getValue(), percentage));
						}
					}
					else if(parent.getItemAtPosition(position).toString().equals(StringDecoder.decode("")))
					{
						categoryStatistics.clear();
						for(Map.Entry<CategoryItem, Long> entry : incomes.entrySet())
						{
							float percentage = (float)entry.getValue()/(float)incomeSum;
							categoryStatistics.add(new CategoryStatItem(entry.getKey(), entry.getKey().getName(getContext()), user.currency, entry.getValue(), percentage));
						}
					}

					// The sort is ascending, so the largest expense (the most negative amount)
					// comes first and the smallest income comes first.
					Collections.sort(categoryStatistics, (item1, item2) -> Long.compare(item1.amount, item2.amount));
					// A fresh adapter is set over the refilled list.
					categoriesAdapter = new CategoryStatsAdapter(categoryStatistics, getActivity().getApplicationContext());
					favouriteCategoriesList.setAdapter(categoriesAdapter);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent)
				{

				}
			});

			// The chart only displays data; touches are turned off.
			pieChart.setTouchEnabled(false);

			PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
			pieDataSet.setDrawValues(false);
			pieDataSet.setColors(colorsList);
			pieDataSet.setSliceSpace(2.0f);

			PieData pieData = new PieData(pieDataSet);
			// Setting new data is not drawn until invalidate is called below.
			pieChart.setData(pieData);

			pieChart.getLegend().setEnabled(false);

			pieChart.getDescription().setEnabled(false);

			pieChart.setDrawHoleEnabled(true);
			pieChart.setHoleColor(ContextCompat.getColor(getContext(), R.color.backgroundPrimary));
			pieChart.setHoleRadius(55f);
			pieChart.setTransparentCircleRadius(55f);
			pieChart.setDrawCenterText(true);
			pieChart.setRotationAngle(270f);
			pieChart.setRotationEnabled(false);
			pieChart.setHighlightPerTapEnabled(true);

			pieChart.invalidate();

			// Uses the same ascending order as the spinner listener, so both paths show the list
			// in the same order.
			Collections.sort(categoryStatistics, new Comparator()
			{
				@Override
				public int compare(Object item1, Object item2)
				{
					return Long.compare(((CategoryStatItem)item1).amount, ((CategoryStatItem)item2).amount);
				}
			}
					);
			// The list was changed in place, so the current adapter has to be told to refresh.
			categoriesAdapter.notifyDataSetChanged();

			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
			// Shows the queried range, using both calendars formatted with the same pattern.
			dateRangeView.setText(StringDecoder.decode("") + simpleDateFormat.format(startDate.getTime()) + StringDecoder.decode("") + simpleDateFormat.format(endDate.getTime()));

			// The totals are formatted in the user's currency. The progress bar then shows income
			// as a percentage of income plus the absolute value of expenses: with income 300 and
			// expenses -100, that is 30000/400 = 75.
			expensesView.setText(CurrencyFormatter.format(user.currency, totalExpense));
			incomesView.setText(CurrencyFormatter.format(user.currency, totalIncome));

			/*Share of incomes in the whole money flow (expenses are negative)*/
			progressBar.setProgress((int)((float)(100L * totalIncome)/(totalIncome - totalExpense)));
		}
	}

	public final void setCalendarIcon(boolean isSelected)
	{
		// This can be called before the menu is inflated, so a missing menu is simply ignored.
		if(menu == null)
		{
			return;
		}

		MenuItem calendarItem = menu.findItem(R.id.action_date_range);
		// The item may be absent from the inflated menu, in which case nothing changes.
		if(calendarItem == null)
		{
			return;
		}

		// true shows the active calendar icon and false shows the normal one.
		if(isSelected)
		{
			calendarItem.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.icon_calendar_active));
		}
		else
		{
			calendarItem.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.icon_calendar));
		}
	}
}
