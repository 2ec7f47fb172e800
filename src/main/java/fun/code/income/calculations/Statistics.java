/*
 * Shows the breakdown of one finished loan or deposit calculation: onCreate reads the inputs and
 * results from the launching Intent, draws a two-slice pie chart of the amount paid in against the
 * interest, and fills a table with a header row plus one row per period. The calcType extra picks
 * one of four branches (EMI, FD, RD, SIP), and each branch sets up the chart and builds its own
 * schedule. All of the work happens once, in onCreate; the public fields only carry the Intent
 * values into the branch that uses them, and some branches overwrite them.
 */
package fun.code.income.calculations;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;

import app.budget.tracker.savemoney.R;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import core.text.decoder.StringDecoder;
import calcapp.common.util.widget.table.TableRowView;

public class Statistics extends AppCompatActivity {

    /**
     * Annual rate as a percentage. The FD branch rescales it in place to a rate per row, so after
     * onCreate it no longer holds the value that was passed in.
     */
    public double annualRate;
    /**
     * Read as float extras. The FD loop overwrites principal with the running balance, so after
     * that loop it holds the final balance rather than the deposit.
     */
    public float principal, emiAmount, totalAmount, interest;
    /**
     * periodType 1 marks periods given in years (EMI and FD read it). calcType picks the branch,
     * and a value outside 1 to 4 leaves both the chart and the table empty.
     */
    public int periods, periodType,calcType;
    public PieChart pieChart;
    public Description chartDescription;
    public LinearLayout tableLayout;
    public Typeface typeface ;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        // getSupportActionBar returns null when the theme supplies no action bar, so this screen's
        // theme must provide one or these three calls throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(StringDecoder.decode(""));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.home_gradient));

        typeface = Typeface.createFromAsset(getAssets(), StringDecoder.decode(""));

        tableLayout = findViewById(R.id.tableArea);
        // Every extra that is missing falls back to 1, so an Intent without a calcType opens the
        // EMI branch.
        Intent i = getIntent();
        annualRate = i.getDoubleExtra(StringDecoder.decode("") , 1);
        principal = i.getFloatExtra(StringDecoder.decode(""), 1);
        periods = i.getIntExtra(StringDecoder.decode(""), 1);
        periodType = i.getIntExtra(StringDecoder.decode(""), 1);
        i.getDoubleExtra(StringDecoder.decode(""), 1);
        calcType = i.getIntExtra(StringDecoder.decode(""), 1);
        totalAmount = i.getFloatExtra(StringDecoder.decode(""), 1);
        interest = i.getFloatExtra(StringDecoder.decode(""), 1);
        emiAmount = i.getFloatExtra(StringDecoder.decode(""),1);


        chartDescription = new Description();
        chartDescription.setTextColor(Color.parseColor(StringDecoder.decode("")));//Sets the chart description color




        pieChart = findViewById(R.id.chart);

        switch (calcType){
            case 1:
                // EMI
                tableLayout.addView(new TableRowView(this,StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")));

                ArrayList<PieEntry> entries = new ArrayList<>();
                entries.add(new PieEntry(principal, StringDecoder.decode("")));
                entries.add(new PieEntry(interest, StringDecoder.decode("")));

                ArrayList<Integer> colorsItems = new ArrayList<>();
                colorsItems.add(getResources().getColor(R.color.primary_emi));
                colorsItems.add(Color.parseColor(StringDecoder.decode("")));

                PieDataSet pieDataSet = new PieDataSet(entries, StringDecoder.decode(""));//Label for pie values
                pieDataSet.setColors(colorsItems);
                pieDataSet.setValueTextColor(getResources().getColor(R.color.primary_emi));

                PieData pieData = new PieData(pieDataSet);
                pieData.setValueTextColor(Color.WHITE);//Color for value text
                pieData.setValueTypeface(typeface);//Typeface for value text
                pieChart.setData(pieData);
                pieChart.setCenterText(StringDecoder.decode("") + emiAmount);
                pieChart.setCenterTextTypeface(typeface);
                pieChart.animateY(500);
                pieChart.setCenterTextColor(getResources().getColor(R.color.primary_emi));
                chartDescription.setText(StringDecoder.decode(""));//Sets the description message
                chartDescription.setTypeface(typeface);
                pieChart.setDescription(chartDescription);
                pieChart.getLegend().setTextColor(Color.WHITE);



                // EMI schedule: each row shows the fixed instalment and the total paid so far.
                double emiVal=0;
                // Yearly periods are converted to months
                if(periodType == 1){
                    // This writes to the periods field itself, for example periods 2 with
                    // periodType 1 becomes 24 monthly rows.
                    periods = periods*12;
                }
                for(int n = 0 , period = 1; n < periods; n++, period++){
                    // The running total stays a double and is rounded only for display, so with
                    // emiAmount 1000 row 3 shows 1000 and 3000, while the per-row amount is
                    // printed as the unrounded float.
                    emiVal = emiVal+emiAmount;
                    tableLayout.addView(new TableRowView(this, period + "", emiAmount + "",Math.round(emiVal)+""));
                }
                break;
            case 2:
                // FD
                tableLayout.addView(new TableRowView(this,StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")));

                ArrayList<PieEntry> entries2 = new ArrayList<>();
                entries2.add(new PieEntry(principal, StringDecoder.decode("")));
                entries2.add(new PieEntry(interest, StringDecoder.decode("")));

                ArrayList<Integer> colorsItems2 = new ArrayList<>();
                colorsItems2.add(getResources().getColor(R.color.primary_fd));
                colorsItems2.add(Color.parseColor(StringDecoder.decode("")));

                PieDataSet pieDataSet2 = new PieDataSet(entries2, StringDecoder.decode(""));//Label for pie values
                pieDataSet2.setColors(colorsItems2);
                pieDataSet2.setValueTextColor(getResources().getColor(R.color.primary_fd));

                PieData pieData2 = new PieData(pieDataSet2);
                pieData2.setValueTextColor(Color.WHITE);//Color for value text
                pieData2.setValueTypeface(typeface);//Typeface for value text
                pieChart.setData(pieData2);
                pieChart.setCenterText(StringDecoder.decode("") + totalAmount);
                pieChart.setCenterTextTypeface(typeface);
                pieChart.animateY(500);
                pieChart.setCenterTextColor(getResources().getColor(R.color.primary_fd));
                chartDescription.setText(StringDecoder.decode(""));//Sets the description message
                chartDescription.setTypeface(typeface);
                pieChart.setDescription(chartDescription);
                pieChart.getLegend().setTextColor(Color.WHITE);

                double fdInterest=0;
                int rowCount;
                // Both branches give the same row count and differ only in the rate per row:
                // annual rate 8 gives 0.08 per row for yearly periods, or 8/1200 ≈ 0.00667 per row
                // for monthly periods.
                if(periodType == 1){
                    annualRate = annualRate/100.0;
                    rowCount=periods;
                }
                else {
                    annualRate = annualRate/1200.0;
                    rowCount=periods;
                }

                // Interest is added to the principal each period
                for(int n = 0 , period = 1; n < rowCount; n++, period++){
                    // Interest on the current balance is added back to the balance each row, which
                    // compounds it. With principal 1000 at 0.08, row 1 shows 80 and 1080, and row
                    // 2 shows 166 (80 + 86.4, rounded) and 1166.
                    double principal_increase = annualRate * principal;
                    fdInterest+=principal_increase;
                    principal = (float) (principal + principal_increase);
                    tableLayout.addView(new TableRowView(this, period + "", Math.round(fdInterest)+ ""  , Math.round(principal) + ""));
                }
                break;
            case 3:
                // RD
                tableLayout.addView(new TableRowView(this,StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")));

                ArrayList<PieEntry> entries3 = new ArrayList<>();
                // Deposit per period times the number of periods gives the total paid in, which is
                // the first pie slice.
                entries3.add(new PieEntry(principal * periods, StringDecoder.decode("")));
                entries3.add(new PieEntry(interest, StringDecoder.decode("")));

                ArrayList<Integer> colorsItems3 = new ArrayList<>();
                colorsItems3.add(getResources().getColor(R.color.primary_rd));
                colorsItems3.add(Color.parseColor(StringDecoder.decode("")));

                PieDataSet pieDataSet3 = new PieDataSet(entries3, StringDecoder.decode(""));//Label for pie values
                pieDataSet3.setColors(colorsItems3);
                pieDataSet3.setValueTextColor(getResources().getColor(R.color.primary_rd));

                PieData pieData3 = new PieData(pieDataSet3);
                pieData3.setValueTextColor(Color.WHITE);//Color for value text
                pieData3.setValueTypeface(typeface);//Typeface for value text
                pieChart.setData(pieData3);
                pieChart.setCenterText(StringDecoder.decode("") + totalAmount);
                pieChart.setCenterTextTypeface(typeface);
                pieChart.animateY(500);
                pieChart.setCenterTextColor(getResources().getColor(R.color.primary_rd));
                chartDescription.setText(StringDecoder.decode(""));//Sets the description message
                chartDescription.setTypeface(typeface);
                pieChart.setDescription(chartDescription);
                pieChart.getLegend().setTextColor(Color.WHITE);
                // The annual percentage is turned into a quarterly rate: 8 becomes 0.02.
                double rate3 = annualRate/400.0;

                double rdInterest=0;
                double principalVal3 = 0;
                // Months left for the current deposit to earn interest. It starts at the full term
                // and drops by one each row.
                double termPeriodInMonths = periods;
                // Each deposit compounds quarterly over its remaining months
                for(int n = 0 , period = 1; n < periods; n++, period++){
                    // Converts the months left into quarters (months / 12 * 4). With periods 12 at
                    // 0.02, the first deposit grows by 1.02^4 ≈ 1.0824 and the last by 1.02^(1/3).
                    double principal_increase = principal * Math.pow((1 + rate3),(termPeriodInMonths / 12.0 * 4.0));
                    // Each row adds that deposit's future value and its gain to the running
                    // totals, so a row shows the accumulated figures, not the one deposit.
                    rdInterest+=principal_increase-principal;
                    principalVal3 +=principal_increase;
                    tableLayout.addView(new TableRowView(this, period + "",Math.round(rdInterest)+"", Math.round(principalVal3) + ""));
                    termPeriodInMonths -=1;
                }
                break;
            case 4:
                // SIP
                tableLayout.addView(new TableRowView(this,StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")));

                ArrayList<PieEntry> entries4 = new ArrayList<>();
                entries4.add(new PieEntry(principal * periods, StringDecoder.decode("")));
                entries4.add(new PieEntry(interest, StringDecoder.decode("")));

                ArrayList<Integer> colorsItems4 = new ArrayList<>();
                colorsItems4.add(getResources().getColor(R.color.primary_sip));
                colorsItems4.add(Color.parseColor(StringDecoder.decode("")));

                PieDataSet pieDataSet4 = new PieDataSet(entries4, StringDecoder.decode(""));//Label for pie values
                pieDataSet4.setColors(colorsItems4);
                pieDataSet4.setValueTextColor(getResources().getColor(R.color.primary_sip));

                PieData pieData4 = new PieData(pieDataSet4);
                pieData4.setValueTextColor(Color.WHITE);//Color for value text
                pieData4.setValueTypeface(typeface);//Typeface for value text
                pieChart.setData(pieData4);
                pieChart.setCenterText(StringDecoder.decode("") + totalAmount);
                pieChart.setCenterTextTypeface(typeface);
                pieChart.animateY(500);
                pieChart.setCenterTextColor(getResources().getColor(R.color.primary_sip));
                chartDescription.setText(StringDecoder.decode(""));//Sets the description message
                chartDescription.setTypeface(typeface);
                pieChart.setDescription(chartDescription);
                pieChart.getLegend().setTextColor(Color.WHITE);
                // Monthly rate from the annual percentage: 12 becomes 0.01.
                double rate4 = annualRate/(100*12.0);

                double sipInterest=0;
                double principalVal4 = 0;
                double termPeriodInMonths4 = periods;
                for(int n = 0 , period = 1; n < periods; n++, period++){
                    // Deposit n compounds monthly for periods − n months. With periods 12 at 0.01,
                    // the first deposit grows by 1.01^12 ≈ 1.1268 and the last by 1.01.
                    double principal_increase = principal * Math.pow((1 + rate4),termPeriodInMonths4);
                    sipInterest+=principal_increase-principal;
                    principalVal4 +=principal_increase;
                    tableLayout.addView(new TableRowView(this, period + "",Math.round(sipInterest)+"", Math.round(principalVal4) + ""));
                    // Decrementing here keeps the exponent matched to the months left for the next
                    // deposit.
                    termPeriodInMonths4 -=1;
                }
                break;
        }
    }
}
