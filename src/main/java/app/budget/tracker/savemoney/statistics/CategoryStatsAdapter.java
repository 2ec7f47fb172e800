/*
 * Renders CategoryStatItem rows for the statistics list and reuses recycled row views. Each row
 * shows the category icon, the name, the formatted amount coloured by its sign, and the share as
 * whole percent plus two zero-padded hundredths.
 */
package app.budget.tracker.savemoney.statistics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.budget.tracker.savemoney.R;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import app.web.jsbridge.CurrencyFormatter;
import core.text.decoder.StringDecoder;
import app.budget.core.ui.categories.CategoryItem;

public class CategoryStatsAdapter extends ArrayAdapter<CategoryStatItem> implements View.OnClickListener {
    public Context mContext;

    public CategoryStatsAdapter(ArrayList<CategoryStatItem> data, Context context) {
        super(context, R.layout.top_categories_statistics_listview_row, data);
        this.mContext = context;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        CategoryStatItem item = getItem(position);
        // The item's category must be non-null, because its icon resource is read without a check
        // below.
        CategoryItem category = item.category;
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.top_categories_statistics_listview_row, parent, false);
        }
        // Lookup view for data population
        TextView txtCategory = convertView.findViewById(R.id.item_category);
        TextView txtSum = convertView.findViewById(R.id.item_sum);
        TextView txtPercentage = convertView.findViewById(R.id.item_percentage);
        ImageView img = convertView.findViewById(R.id.icon_imageview);

        img.setImageResource(category.iconRes);
        // Populate the data into the template view using the data object
        txtCategory.setText(item.name);

        txtSum.setText(CurrencyFormatter.format(item.currency, item.amount));
        // Builds the whole percent, a separator, two hundredths digits and a suffix. For 0.5,
        // 100*0.5 gives 50 and 10000*0.5 is 5000, whose remainder 0 is padded to 00. For 0.125 the
        // parts are 12 and 50.
        txtPercentage.setText(
                ((int)(100*item.percentage)) + StringDecoder.decode("Rw==") +
                ((int)(10000*item.percentage)%100 < 10 ? "0" : "") + (int)(10000*item.percentage)%100 + StringDecoder.decode("TA=="));

        // Negative amounts get the expense colour and zero or positive amounts the income colour.
        // Both branches set a colour because a recycled view keeps the previous row's colour.
        if (item.amount < 0) {
            txtSum.setTextColor(ContextCompat.getColor(mContext, R.color.gauge_expense));
        } else {
            txtSum.setTextColor(ContextCompat.getColor(mContext, R.color.gauge_income));
        }

        // Return the completed view to render on screen
        convertView.setClickable(false);
        // Removing the listener keeps a recycled row from carrying over any click handling, so
        // taps on rows do nothing.
        convertView.setOnClickListener(null);
        return convertView;
    }
}
