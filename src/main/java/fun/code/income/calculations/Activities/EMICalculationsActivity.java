/*
 * Computes a loan's monthly installment, total repayment and interest from the loan amount, an
 * annual rate and a tenure, and shows the results in text views. onCreate binds the views, applies
 * one asset typeface and wires listeners. The rate text field and the seek bar update each other,
 * the yearly and monthly options set the tenure unit, and the loan and tenure fields react to
 * edits. Each of these calls updateResults, which reads the shared fields annualRate and isYearly.
 * The stats button passes the inputs and the displayed results to Statistics as intent extras.
 */
package fun.code.income.calculations.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import app.budget.tracker.savemoney.R;

import fun.code.income.calculations.Statistics;

import androidx.appcompat.app.AppCompatActivity;

import app.util.InputHelper;

import core.text.decoder.StringDecoder;

public class EMICalculationsActivity extends AppCompatActivity {
    public EditText loanInput, ratePercentInput, tenureInput;
    public TextView totalAmountView, emiAmountView, interestAmountView, rateTitleView, loanTitleView, tenureTitleView, interestTitleView, totalTitleView, emiTitleView, yearlyOption, monthlyOption;
    public SeekBar rateSeekBar;
    public Button statsButton;
    /**
     * True means the tenure is in years, and updateResults multiplies it by 12; the two option
     * views set this flag.
     */
    public boolean isYearly = true;
    /**
     * Percent per year and the rate updateResults uses; the default of 5 matches seek bar progress
     * 50, because progress is divided by 10.
     */
    public double annualRate = 5d;
    /**
     * Last rate taken from the text field or the seek bar, copied into annualRate each time.
     */
    public double currentRate;
    /**
     * Kept in a field so that a seek bar drag can remove this watcher and then add it back.
     */
    public TextWatcher rateWatcher;


    @Override
    public boolean onSupportNavigateUp() {
        // Sends the action bar's up arrow to the back behaviour and returns true to mark the event
        // handled.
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
        setContentView(R.layout.fragment_emicalculation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(StringDecoder.decode(""));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.home_gradient));


        emiAmountView = findViewById(R.id.EMIAmount);
        emiTitleView = findViewById(R.id.EMITitle);
        interestTitleView = findViewById(R.id.InterestTitle);
        interestAmountView = findViewById(R.id.InterestAmount);
        totalTitleView = findViewById(R.id.TotalTitle);
        totalAmountView = findViewById(R.id.TotalAmount);
        loanTitleView = findViewById(R.id.LoanTitle);
        loanInput = findViewById(R.id.LoanInput);
        rateTitleView = findViewById(R.id.RateTitle);
        ratePercentInput = findViewById(R.id.RatePercent);
        tenureTitleView = findViewById(R.id.TenureTitle);
        tenureInput = findViewById(R.id.TenureInput);
        yearlyOption = findViewById(R.id.TenureOptionsYearly);
        monthlyOption = findViewById(R.id.TenureOptionsMonthly);
        statsButton = findViewById(R.id.statsButton);

        rateSeekBar = findViewById(R.id.RateChanger);
        // Progress 50 stands for 5.0%, the same as the default annualRate.
        rateSeekBar.setProgress(50);

        getResources().getString(R.string.rupee);

        Typeface typeface = Typeface.createFromAsset(getAssets(), StringDecoder.decode(""));

        emiAmountView.setTypeface(typeface);
        emiTitleView.setTypeface(typeface);
        interestAmountView.setTypeface(typeface);
        interestTitleView.setTypeface(typeface);
        totalAmountView.setTypeface(typeface);
        totalTitleView.setTypeface(typeface);
        loanTitleView.setTypeface(typeface);
        ratePercentInput.setTypeface(typeface);
        rateTitleView.setTypeface(typeface);
        loanInput.setTypeface(typeface);
        tenureTitleView.setTypeface(typeface);
        tenureInput.setTypeface(typeface);
        yearlyOption.setTypeface(typeface);
        monthlyOption.setTypeface(typeface);
        statsButton.setTypeface(typeface);

        // First calculation, using whatever the fields hold at start; if the tenure reads as 0,
        // updateResults returns and the result views stay unchanged.
        updateResults(InputHelper.readDouble(loanInput), isYearly, InputHelper.readAmount(tenureInput));

        rateWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Skips empty text and text that begins or ends with '.', so partial input such as
                // "7." is not parsed until another digit is typed.
                if(editable.length() > 0) {
                    if (editable.charAt(editable.toString().length() - 1)!= '.' && editable.charAt(0) != '.') {
                        if (!editable.toString().equals("")) {
                            // The bar works in tenths of a percent, so "7.5" sets progress 75.
                            int progress = (int) (Double.parseDouble(editable.toString()) *10);
                            rateSeekBar.setProgress(progress);
                            // The value passes through a float before it is stored in the double
                            // field.
                            currentRate = (float) Double.parseDouble(editable.toString());
                            annualRate = currentRate;
                            updateResults(InputHelper.readDouble(loanInput), isYearly, InputHelper.readAmount(tenureInput));
                        }
                    }
                }
            }
        };

        rateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are handled, so the setProgress call made by rateWatcher does
                // not loop back and rewrite the text field.
                if (fromUser) {
                    // Progress 0 is moved to 1, so the bar never gives a 0% rate; the field shows
                    // 0.1 instead.
                    if(progress == 0){
                        seekBar.setProgress(1);
                        currentRate = 0.1;
                        annualRate = 0.1;
                        ratePercentInput.setText(InputHelper.newBuilder("").append(currentRate).toString());
                    }else{
                        // Converts tenths to a percent, e.g. progress 37 gives 3.7.
                        currentRate = (float) progress / 10.0;
                        annualRate = currentRate;
                        ratePercentInput.setText(InputHelper.newBuilder("").append(currentRate).toString());
                    }
                    updateResults(InputHelper.readDouble(loanInput), isYearly, InputHelper.readAmount(tenureInput));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While the user drags, the watcher is removed, so the setText calls in
                // onProgressChanged do not get parsed again and reset the bar.
                ratePercentInput.removeTextChangedListener(rateWatcher);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Adds the watcher back when the drag ends, so typed rates update the bar again.
                ratePercentInput.addTextChangedListener(rateWatcher);
            }
        });

        yearlyOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks yearly as the chosen unit with the primary colour and larger text, and
                // dims the monthly option.
                yearlyOption.setTextColor(getResources().getColor(R.color.colorPrimary));
                yearlyOption.setTextSize(14.0f);
                monthlyOption.setTextColor(Color.parseColor(StringDecoder.decode("")));
                monthlyOption.setTextSize(10.0f);

                isYearly = true;
                updateResults(InputHelper.readDouble(loanInput), isYearly, InputHelper.readAmount(tenureInput));
            }
        });

        monthlyOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same highlighting as the yearly option, with the roles swapped.
                monthlyOption.setTextColor(getResources().getColor(R.color.colorPrimary));
                monthlyOption.setTextSize(14.0f);
                yearlyOption.setTextColor(Color.parseColor(StringDecoder.decode("")));
                yearlyOption.setTextSize(10.0f);

                isYearly = false;
                updateResults(InputHelper.readDouble(loanInput), isYearly, InputHelper.readAmount(tenureInput));
            }
        });

        loanInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty loan text does not trigger a calculation, so the last results stay on
                // screen while the field is cleared.
                if (!editable.toString().equals("")) {
                    updateResults(InputHelper.readDouble(loanInput), isYearly, InputHelper.readAmount(tenureInput));
                }
            }
        });

        tenureInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().equals("")) {
                    // Unlike the other callers, this one parses the tenure straight from the
                    // edited text instead of using InputHelper.readAmount.
                    updateResults(InputHelper.readDouble(loanInput), isYearly, Integer.parseInt(editable.toString().trim()));
                }
            }
        });

        ratePercentInput.addTextChangedListener(rateWatcher);

        statsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The installment and interest extras are parsed back from the result views, which
                // hold the rounded whole numbers that updateResults wrote.
                Intent intent = new Intent(EMICalculationsActivity.this, Statistics.class);
                intent.putExtra(StringDecoder.decode(""), (float) InputHelper.readDouble(loanInput));
                intent.putExtra(StringDecoder.decode(""), annualRate);
                intent.putExtra(StringDecoder.decode(""), InputHelper.readAmount(tenureInput));
                intent.putExtra(StringDecoder.decode(""), 0);
                // Tenure unit as an int flag, 1 for years and 0 for months.
                intent.putExtra(StringDecoder.decode(""), isYearly ? 1 : 0);
                intent.putExtra(StringDecoder.decode(""), 1);
                intent.putExtra(StringDecoder.decode(""), Float.parseFloat(emiAmountView.getText().toString()));
                intent.putExtra(StringDecoder.decode(""), Float.parseFloat(interestAmountView.getText().toString()));
                startActivity(intent);
            }
        });
    }


    @SuppressLint("")
    public void updateResults(double amount, boolean isYearly, int tenure) {
        // Monthly rate as a fraction, e.g. 12% a year gives 12 / 12 / 100 = 0.01.
        double interestRate = annualRate / 12 / 100;
        double num = amount * interestRate;
        double den = 1 + interestRate;
        double monthlyTenure;
        if (isYearly)
            monthlyTenure = tenure * 12;
        else
            monthlyTenure = tenure;
        // A zero month count returns before any division, so the views keep their earlier values.
        if (monthlyTenure == 0)
            return;
        // Amortization formula P·r·(1+r)^n / ((1+r)^n − 1), with an even split of the amount over
        // the months when r is 0. For example, 100000 at 12% over 1 year gives r = 0.01, n = 12
        // and (1.01)^12 ≈ 1.126825, so the installment is about 1126.825 / 0.126825 ≈ 8884.88,
        // shown as 8885.
        double emi = interestRate == 0 ? amount / monthlyTenure : (num * Math.pow(den, monthlyTenure)) / (Math.pow(den, monthlyTenure) - 1);
        emiAmountView.setText(InputHelper.newBuilder("").append(Math.round(emi)).toString());
        // The total uses the unrounded installment times the months, so 8884.88 × 12 ≈ 106618.5
        // shows as about 106619, not 8885 × 12.
        totalAmountView.setText(InputHelper.newBuilder("").append(Math.round(emi * monthlyTenure)).toString());
        // Interest is the rounded total minus the rounded amount, about 106619 − 100000 = 6619 in
        // the example above.
        interestAmountView.setText(InputHelper.newBuilder("").append(Math.round(emi * monthlyTenure) - Math.round(amount)).toString());
    }
}
