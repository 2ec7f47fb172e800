/*
 * All the work happens in the constructor: one centered TextView per text, added in argument
 * order.
 */
package calcapp.common.util.widget.table;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a results table: three cells of equal width.
 */
public class TableRowView extends LinearLayout {

    public TableRowView(Context context, String first, String second, String third) {
        super(context);
        setOrientation(HORIZONTAL);
        for (String text : new String[]{first, second, third}) {
            TextView cell = new TextView(context);
            cell.setText(text);
            cell.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 gives each cell a third of the row, whatever the length of its
            // text.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
