/*
 * Binds a day's wallet entries to rows that show a category icon, the signed amount in the session
 * user's currency, and the entry's name. The user is read once in the constructor, so later binds
 * use the currency that was current at that time. The list is held by reference, and its size sets
 * the row count.
 */
package app.home.walletcards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.budget.tracker.savemoney.R;

import app.budget.core.SessionManager;
import core.text.decoder.StringDecoder;
import app.budget.core.ui.categories.CategoryItem;
import app.budget.core.ui.categories.CategoryRegistry;
import app.web.jsbridge.CurrencyFormatter;
import fun.code.income.money.greendao.model.User;
import fun.code.income.money.greendao.model.WalletEntry;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class WalletEntryAdapter extends RecyclerView.Adapter {

	public List<WalletEntry> entries = new ArrayList<>();
	public Context context;
	public User user;

	public WalletEntryAdapter(Context context, List<WalletEntry> entries) {
		this.context = context;
		this.entries = entries;
		user = SessionManager.getInstance().getUser();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentViewGroup, int i) {
		View rowView = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.item_card_data,
				parentViewGroup, false);
		return new EntryHolder(rowView);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
		final EntryHolder holder = (EntryHolder) viewHolder;
		final WalletEntry entry = entries.get(i);
		CategoryItem category = null;
		// Linear scan for the first registry category whose id equals the entry's; each registry
		// item's id must be non-null, since equals is called on it.
		for (CategoryItem c : CategoryRegistry.categories) {
			if (c.categoryID.equals(entry.categoryID)) {
				category = c;
				break;
			}
		}
		// Unknown category ids fall back to the default category
		if (category == null)
			category = CategoryRegistry.find(StringDecoder.decode(""));

		holder.icon.setImageResource(category.iconRes);
		// The amount color depends only on the entry's amount type, compared with a decoded string
		// while ignoring case. A match uses the expense color, and anything else, null included,
		// uses the income color.
		if (StringDecoder.decode("").equalsIgnoreCase(entry.amountType))
			holder.sumText.setTextColor(ContextCompat.getColor(context, R.color.primary_text_expense));
		else
			holder.sumText.setTextColor(ContextCompat.getColor(context, R.color.primary_text_income));

		holder.sumText.setText(CurrencyFormatter.format(user.currency, entry.balanceDifference));
		// categoryText shows the entry's own name, not the category's.
		holder.categoryText.setText(entry.name);
	}

	@Override
	public int getItemCount() {
		return entries.size();
	}

	public class EntryHolder extends RecyclerView.ViewHolder {

		public ImageView icon;
		public TextView sumText;
		public TextView categoryText;

		public EntryHolder(View parentView) {
			super(parentView);
			icon = parentView.findViewById(R.id.icon_imageview);
			sumText = parentView.findViewById(R.id.item_sum);
			categoryText = parentView.findViewById(R.id.item_category);
		}
	}

}
