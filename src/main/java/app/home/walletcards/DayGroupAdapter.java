/*
 * Binds a list of day groups to rows of an outer RecyclerView, where each row shows the group's
 * date as a title and a nested RecyclerView of that day's entries. The list passed in is held by
 * reference. A caller can therefore clear and refill it and then call notifyDataSetChanged, as
 * HomeFragment does, and the rows update without a new adapter. Each bind creates a fresh
 * WalletEntryAdapter for the nested list.
 */
package app.home.walletcards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.budget.tracker.savemoney.R;

import java.util.ArrayList;
import java.util.List;

public class DayGroupAdapter extends RecyclerView.Adapter {

	public List<WalletDayGroup> dayGroups = new ArrayList<>();
	public Context context;

	public DayGroupAdapter(Context context, List<WalletDayGroup> days) {
		this.context = context;
		this.dayGroups = days;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentViewGroup, int i) {
		View rowView = LayoutInflater.from(parentViewGroup.getContext())
				.inflate(R.layout.item_home_wallet_card, parentViewGroup, false);
		return new DayGroupHolder(rowView);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
		DayGroupHolder holder = (DayGroupHolder) viewHolder;
		WalletDayGroup dayGroup = dayGroups.get(i);
		holder.titleText.setText(dayGroup.date);
		// Each bind sets a new LinearLayoutManager, so a recycled holder gets a fresh one for its
		// new group.
		holder.entriesRecycler.setLayoutManager(new LinearLayoutManager(context));
		// Groups built by HomeFragment.refresh always hold at least one entry, because each group
		// gets its first entry when it is created.
		if (dayGroup.entries != null && dayGroup.entries.size() > 0) {
			WalletEntryAdapter adapter = new WalletEntryAdapter(context, dayGroup.entries);
			holder.entriesRecycler.setAdapter(adapter);
		}

	}

	@Override
	public int getItemCount() {
		return dayGroups.size();
	}

	public class DayGroupHolder extends RecyclerView.ViewHolder {

		public TextView titleText;
		public RecyclerView entriesRecycler;

		public DayGroupHolder(View parentView) {
			super(parentView);
			titleText = parentView.findViewById(com.fenlania.R.id.title);
			entriesRecycler = parentView.findViewById(R.id.rv_entrys);
		}
	}

}
