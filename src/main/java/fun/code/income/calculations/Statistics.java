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

import u164e.u3a87.u4bc.u1d35_2;

import u362e.ua8f.u164e.u4bc.u1407.u1407_2;
import u362e.ua8f.u164e.u4bc.u164e.u362e_2;
import u362e.ua8f.u164e.u4bc.u164e.ua8f_2;
import calcapp.common.util.StringDecoder;
import calcapp.common.util.widget.table.TableRowView;

public class Statistics extends u1d35_2 {

    public double annualRate;
    public float principal, emiAmount, totalAmount, interest;
    public int periods, periodType,calcType;
    public PieChart pieChart;
    public u1407_2 chartDescription;
    public LinearLayout tableLayout;
    public Typeface typeface ;

    @Override
    public boolean ᴵ() {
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
        㽅().䅎(true);
        㽅().ᆦ(StringDecoder.decode(""));
        㽅().㨧(getResources().getDrawable(R.drawable.home_gradient));

        typeface = Typeface.createFromAsset(getAssets(), StringDecoder.decode(""));

        tableLayout = findViewById(R.id.tableArea);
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


        chartDescription = new u1407_2();
        chartDescription.એ = Color.parseColor(StringDecoder.decode(""));//Sets the chart description color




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

                ua8f_2 pieDataSet = new ua8f_2(entries, StringDecoder.decode(""));//Label for pie values
                pieDataSet.Ҽ = colorsItems;
                pieDataSet.ᯋ(getResources().getColor(R.color.primary_emi));

                u362e.ua8f.u164e.u4bc.u164e.u1407_2<u362e.ua8f.u164e.u4bc.u3f45.u4bc.ua8f_2> pieData = new u362e_2(pieDataSet);
                pieData.એ(Color.WHITE);//Color for value text
                pieData.㽅(typeface);//Typeface for value text
                pieChart.setData(pieData);
                pieChart.setCenterText(StringDecoder.decode("") + emiAmount);
                pieChart.setCenterTextTypeface(typeface);
                pieChart.Ҽ(500);
                pieChart.setCenterTextColor(getResources().getColor(R.color.primary_emi));
                chartDescription.㽅 = StringDecoder.decode("");//Sets the description message
                chartDescription.ᙎ = typeface;
                pieChart.setDescription(chartDescription);
                pieChart.getLegend().એ = Color.WHITE;



                double emiVal=0;
                // Yearly periods are converted to months
                if(periodType == 1){
                    periods = periods*12;
                }
                for(int i1 = 0 , i2 = 1; i1 < periods; i1++, i2++){
                    emiVal = emiVal+emiAmount;
                    float principal_increase = emiAmount;
                    TableRowView tableRowView = new TableRowView(this, i2 + "", principal_increase + "",Math.round(emiVal)+"");
                    tableLayout.addView(tableRowView);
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

                ua8f_2 pieDataSet2 = new ua8f_2(entries2, StringDecoder.decode(""));//Label for pie values
                pieDataSet2.Ҽ = colorsItems2;
                pieDataSet2.ᯋ(getResources().getColor(R.color.primary_fd));

                u362e.ua8f.u164e.u4bc.u164e.u1407_2<u362e.ua8f.u164e.u4bc.u3f45.u4bc.ua8f_2> pieData2 = new u362e_2(pieDataSet2);
                pieData2.એ(Color.WHITE);//Color for value text
                pieData2.㽅(typeface);//Typeface for value text
                pieChart.setData(pieData2);
                pieChart.setCenterText(StringDecoder.decode("") + totalAmount);
                pieChart.setCenterTextTypeface(typeface);
                pieChart.Ҽ(500);
                pieChart.setCenterTextColor(getResources().getColor(R.color.primary_fd));
                chartDescription.㽅 = StringDecoder.decode("");//Sets the description message
                chartDescription.ᙎ = typeface;
                pieChart.setDescription(chartDescription);
                pieChart.getLegend().એ = Color.WHITE;

                double emiVal2=0;
                int r2;
                if(periodType == 1){
                    annualRate = annualRate/100.0;
                    r2=periods;
                }
                else {
                    annualRate = annualRate/1200.0;
                    r2=periods;
                }

                // Interest is added to the principal each period
                for(int i1 = 0 , i2 = 1; i1 < r2; i1++, i2++){
                    double principal_increase = annualRate * principal;
                    emiVal2+=principal_increase;
                    principal = (float) (principal + principal_increase);
                    TableRowView tableRowView = new TableRowView(this, i2 + "", Math.round(emiVal2)+ ""  , Math.round(principal) + "");
                    tableLayout.addView(tableRowView);
                }
                break;
            case 3:
                // RD
                tableLayout.addView(new TableRowView(this,StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")));

                ArrayList<PieEntry> entries3 = new ArrayList<>();
                entries3.add(new PieEntry(principal * periods, StringDecoder.decode("")));
                entries3.add(new PieEntry(interest, StringDecoder.decode("")));

                ArrayList<Integer> colorsItems3 = new ArrayList<>();
                colorsItems3.add(getResources().getColor(R.color.primary_rd));
                colorsItems3.add(Color.parseColor(StringDecoder.decode("")));

                ua8f_2 pieDataSet3 = new ua8f_2(entries3, StringDecoder.decode(""));//Label for pie values
                pieDataSet3.Ҽ = colorsItems3;
                pieDataSet3.ᯋ(getResources().getColor(R.color.primary_rd));

                u362e.ua8f.u164e.u4bc.u164e.u1407_2<u362e.ua8f.u164e.u4bc.u3f45.u4bc.ua8f_2> pieData3 = new u362e_2(pieDataSet3);
                pieData3.એ(Color.WHITE);//Color for value text
                pieData3.㽅(typeface);//Typeface for value text
                pieChart.setData(pieData3);
                pieChart.setCenterText(StringDecoder.decode("") + totalAmount);
                pieChart.setCenterTextTypeface(typeface);
                pieChart.Ҽ(500);
                pieChart.setCenterTextColor(getResources().getColor(R.color.primary_rd));
                chartDescription.㽅 = StringDecoder.decode("");//Sets the description message
                chartDescription.ᙎ = typeface;
                pieChart.setDescription(chartDescription);
                pieChart.getLegend().એ = Color.WHITE;
                double rate3 = annualRate/400.0;

                double emiVal3=0;
                double principalVal3 = 0;
                double termPeriodInMonths = periods;
                int r3 = periods;
                // Each deposit compounds quarterly over its remaining months
                for(int i1 = 0 , i2 = 1; i1 < r3; i1++, i2++){
                    double principal_increase = principal * Math.pow((1 + rate3),(termPeriodInMonths / 12.0 * 4.0));
                    emiVal3+=principal_increase-principal;
                    principalVal3 +=principal_increase;
                    TableRowView tableRowView = new TableRowView(this, i2 + "",Math.round(emiVal3)+"", Math.round(principalVal3) + "");
                    tableLayout.addView(tableRowView);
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

                ua8f_2 pieDataSet4 = new ua8f_2(entries4, StringDecoder.decode(""));//Label for pie values
                pieDataSet4.Ҽ = colorsItems4;
                pieDataSet4.ᯋ(getResources().getColor(R.color.primary_sip));

                u362e.ua8f.u164e.u4bc.u164e.u1407_2<u362e.ua8f.u164e.u4bc.u3f45.u4bc.ua8f_2> pieData4 = new u362e_2(pieDataSet4);
                pieData4.એ(Color.WHITE);//Color for value text
                pieData4.㽅(typeface);//Typeface for value text
                pieChart.setData(pieData4);
                pieChart.setCenterText(StringDecoder.decode("") + totalAmount);
                pieChart.setCenterTextTypeface(typeface);
                pieChart.Ҽ(500);
                pieChart.setCenterTextColor(getResources().getColor(R.color.primary_sip));
                chartDescription.㽅 = StringDecoder.decode("");//Sets the description message
                chartDescription.ᙎ = typeface;
                pieChart.setDescription(chartDescription);
                pieChart.getLegend().એ = Color.WHITE;
                double rate4 = annualRate/(100*12.0);

                double emiVal4=0;
                double principalVal4 = 0;
                double termPeriodInMonths4 = periods;
                int r4 = periods;
                for(int i1 = 0 , i2 = 1; i1 < r4; i1++, i2++){
                    double principal_increase = principal * Math.pow((1 + rate4),(termPeriodInMonths4 / 12.0 * 4.0));
                    emiVal4+=principal_increase-principal;
                    principalVal4 +=principal_increase;
                    TableRowView tableRowView = new TableRowView(this, i2 + "",Math.round(emiVal4)+"", Math.round(principalVal4) + "");
                    tableLayout.addView(tableRowView);
                    termPeriodInMonths4 -=1;
                }
                break;
        }
    }
}
