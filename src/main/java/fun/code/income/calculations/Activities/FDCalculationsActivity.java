/*
 * Fixed-deposit calculator screen: it takes a deposit, a tenure, an interest rate and a
 * compounding choice, and shows the compound-interest maturity value and the interest earned. The
 * rate, compounding choice and tenure unit live in fields, while deposit and tenure are reread
 * from their inputs on every recalculation; each input listener whose checks pass calls
 * updateResults, which reads those fields and writes the two result views. The rate slider and
 * rate text box mirror each other at ten slider steps per percent, and the text watcher is
 * detached while the slider is dragged so the two sides do not re-trigger each other. The stats
 * button forwards the inputs plus the displayed results to the Statistics screen, so it relies on
 * updateResults having already run, as onCreate does before wiring the listeners.
 */
package fun.code.income.calculations.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import app.budget.tracker.savemoney.R;

import fun.code.income.calculations.Statistics;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.util.InputHelper;
import core.text.decoder.StringDecoder;

public class FDCalculationsActivity extends AppCompatActivity {

    //Allow user to select periods in years or months
    public boolean tenureInYears = true; //wants to use tenure in Years or months
    //Compounding Period
    public int compoundingOption = 4;
    /**
     * Starts at 5 percent to match the slider's initial progress of 50; updateResults reads this
     * field rather than taking the rate as a parameter, so it must be set before each
     * recalculation.
     */
    public double interestRate = 5;  //by default initial interest rate is 5%

    public EditText
            depositInput,
            tenureInput;

    /**
     * Progress is the rate times ten, so progress 50 is 5.0 percent and each step is 0.1 percent.
     */
    public SeekBar rateChanger;
    public Spinner compoundingSpinner;
    /**
     * Always written together with interestRate by the slider and by the rate text watcher, so
     * both hold the same value.
     */
    public double rateValue;

    public TextView
         maturityValueTitle,
         maturityValue,
         interestTitle,
         interestAmount,
         totalTitle,
         totalAmount,
         depositTitle,
         rateTitle,
         ratePercent,
         tenureTitle,
         monthlyOption,
         yearlyOption,
         compoundTitle;

    /**
     * Kept in a field so the slider listener can detach and reattach this exact instance around a
     * drag.
     */
    public TextWatcher ratePercentWatcher;
    /**
     * Spinner labels in display order; rows 0 to 3 become compounding options 1 to 4 in the item
     * listener, so the order here must match the switch in updateResults.
     */
    public List<String> compoundingOptions = new ArrayList<>();
    public Button statsButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_fdcalculation);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(StringDecoder.decode(""));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.home_gradient));

        maturityValueTitle = findViewById(R.id.MVtitle);
        maturityValue      = findViewById(R.id.MVAmount);
        interestTitle      = findViewById(R.id.InterestTitle);
        interestAmount     = findViewById(R.id.InterestAmount);
        totalTitle         = findViewById(R.id.TotalTitle);
        totalAmount        = findViewById(R.id.TotalAmount);
        //DEPOSIT SECTION
        depositTitle = findViewById(R.id.DepositTitle);

        //RATE SECTION
        rateTitle   = findViewById(R.id.RateTitle);
        ratePercent = findViewById(R.id.RatePercent);

        //TENURE SECTION
        tenureTitle   = findViewById(R.id.TenureTitle);
        monthlyOption = findViewById(R.id.TenureOptionsMonthly);
        yearlyOption  = findViewById(R.id.TenureOptionsYearly);

        //COMPOUNDING SECTION
        compoundTitle= findViewById(R.id.CompoundTitle);

        //EDIT TEXT
        depositInput = findViewById(R.id.DepositInput);
        tenureInput  = findViewById(R.id.TenureInput);

        //SEEK BAR
        rateChanger = findViewById(R.id.RateChanger);

        //SPINNER
        compoundingSpinner = findViewById(R.id.CompoundingOptions);

        statsButton = findViewById(R.id.statsButton);

        // Progress 50 reads as 5.0 percent on the slider scale, matching interestRate's starting
        // value.
        rateChanger.setProgress(50);
        compoundingOptions.clear();
        compoundingOptions.add(StringDecoder.decode(""));
        compoundingOptions.add(StringDecoder.decode(""));
        compoundingOptions.add(StringDecoder.decode(""));
        compoundingOptions.add(StringDecoder.decode(""));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.spinner_item,compoundingOptions);
        compoundingSpinner.setAdapter(adapter);

        // One typeface is loaded from the app's assets and shared by all the labels, inputs and
        // the button below.
        Typeface typeface = Typeface.createFromAsset(getAssets(), StringDecoder.decode(""));

        maturityValueTitle.setTypeface(typeface);
        maturityValue.setTypeface(typeface);
        interestTitle.setTypeface(typeface);
        interestAmount.setTypeface(typeface);
        totalTitle.setTypeface(typeface);
        totalAmount.setTypeface(typeface);
        depositTitle.setTypeface(typeface);
        rateTitle.setTypeface(typeface);
        ratePercent.setTypeface(typeface);
        tenureTitle.setTypeface(typeface);
        monthlyOption.setTypeface(typeface);
        yearlyOption.setTypeface(typeface);
        compoundTitle.setTypeface(typeface);
        tenureInput.setTypeface(typeface);
        statsButton.setTypeface(typeface);
        depositInput.setTypeface(typeface);

        //calculate result for the first time
        updateResults(InputHelper.readAmount(depositInput), compoundingOption, InputHelper.readAmount(tenureInput));

        // Text-to-slider half of the rate sync: typing 7.5 moves the slider to 75, stores 7.5 as
        // the rate and recomputes.
        ratePercentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips empty text and text that starts or ends with a dot, so partial entries
                // such as 7. or .5 wait until the number is complete.
                if(s.length() > 0 && s.charAt(s.toString().length() - 1) != '.' && s.charAt(0) != '.' && !s.toString().equals("")){
                    int temp = (int) (Double.parseDouble(s.toString())*10);
                    // A setProgress call from code reaches onProgressChanged with fromUser false,
                    // so the slider listener ignores it and this does not loop back into the text
                    // box.
                    rateChanger.setProgress(temp);
                    rateValue = (float) Double.parseDouble(s.toString());
                    interestRate = rateValue;
                    updateResults(InputHelper.readAmount(depositInput),compoundingOption,InputHelper.readAmount(tenureInput));
                }
            }
        };

        //LISTENERS
        rateChanger.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reattaching once the drag ends lets typed rates drive the slider again.
                ratePercent.addTextChangedListener(ratePercentWatcher);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Detached during a drag because onProgressChanged rewrites the rate text on every
                // step; otherwise the watcher would parse that text and push it back into the
                // slider being dragged.
                ratePercent.removeTextChangedListener(ratePercentWatcher);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are handled; programmatic setProgress calls from the text
                // watcher and from the clamp below arrive with fromUser false and are ignored.
                if(fromUser == true){
                    // Progress 0 is clamped to 1, so the lowest rate the slider gives is 0.1
                    // percent.
                    if(progress == 0){
                        seekBar.setProgress(1);
                        rateValue =0.1;
                        interestRate = 0.1;
                        ratePercent.setText(InputHelper.newBuilder("").append(rateValue).toString());
                    }
                    else{
                        // The cast binds to progress alone, so the division happens in double:
                        // progress 75 gives 7.5.
                        rateValue = (float) progress/10.0;
                        interestRate = rateValue;
                        ratePercent.setText(InputHelper.newBuilder("").append(rateValue).toString());
                    }
                    updateResults(InputHelper.readAmount(depositInput),compoundingOption,InputHelper.readAmount(tenureInput));
                }
            }
        });

        compoundingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Rows 0 to 3 become options 1 to 4, which updateResults turns into 12, 4, 2 and 1
                // compounding periods per year; any other position keeps the previous option.
                switch (position + 1){

                    case 1:
                        compoundingOption = 1;
                        break;
                    case 2:
                        compoundingOption = 2;
                        break;
                    case 3:
                        compoundingOption = 3;
                        break;
                    case 4:
                        compoundingOption = 4;
                        break;
                    default:
                        break;
                }
                updateResults(InputHelper.readAmount(depositInput),compoundingOption,InputHelper.readAmount(tenureInput));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        yearlyOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing years makes updateResults treat the tenure as years; the larger
                // primary-coloured text marks the active unit.
                yearlyOption.setTextColor(getResources().getColor(R.color.colorPrimary));
                yearlyOption.setTextSize(14);
                monthlyOption.setTextColor(Color.parseColor(StringDecoder.decode("")));
                monthlyOption.setTextSize(10);
                tenureInYears = true;
                updateResults(InputHelper.readAmount(depositInput),compoundingOption,InputHelper.readAmount(tenureInput));
            }
        });
        monthlyOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing months makes updateResults divide the tenure by 12 before compounding.
                monthlyOption.setTextColor(getResources().getColor(R.color.colorPrimary));
                monthlyOption.setTextSize(14);
                yearlyOption.setTextColor(Color.parseColor(StringDecoder.decode("")));
                yearlyOption.setTextSize(10);
                tenureInYears = false;
                updateResults(InputHelper.readAmount(depositInput),compoundingOption,InputHelper.readAmount(tenureInput));
            }
        });
        depositInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field skips recalculation, so the last results stay on screen.
                if(!s.toString().equals("")){
                    updateResults(InputHelper.readAmount(depositInput),compoundingOption,InputHelper.readAmount(tenureInput));
                }
            }
        });

        tenureInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!s.toString().equals("")){
                    // The tenure comes from this watcher's own text, trimmed and parsed with
                    // Integer.parseInt, while the deposit is still reread through InputHelper.
                    updateResults(InputHelper.readAmount(depositInput),compoundingOption,Integer.parseInt(s.toString().trim()));
                }
            }
        });

        // Attached only after the initial updateResults and the slider listener are in place.
        ratePercent.addTextChangedListener(ratePercentWatcher);

        statsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent statsPage = new Intent(FDCalculationsActivity.this, Statistics.class);
                statsPage.putExtra(StringDecoder.decode(""), (float) InputHelper.readDouble(depositInput));
                statsPage.putExtra(StringDecoder.decode(""), interestRate);
                statsPage.putExtra(StringDecoder.decode(""), InputHelper.readAmount(tenureInput));
                statsPage.putExtra(StringDecoder.decode(""), compoundingOption);
                // The tenure unit travels as an int, 1 for years and 0 for months.
                statsPage.putExtra(StringDecoder.decode(""), tenureInYears == true ? 1 : 0);
                // A fixed 2 is sent in this position; the RD screen sends 3 in the same place.
                statsPage.putExtra(StringDecoder.decode(""), 2);
                // Maturity and interest are parsed back from the displayed text, so the stats
                // screen gets the rounded whole numbers the user sees.
                statsPage.putExtra(StringDecoder.decode(""), Float.parseFloat(maturityValue.getText().toString()));
                statsPage.putExtra(StringDecoder.decode(""), Float.parseFloat(interestAmount.getText().toString()));
                startActivity(statsPage);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the back button; returning true reports the navigation
        // as handled.
        onBackPressed();
        return true;
    }

    /**
     * Applies A = P(1 + R/M)^(M·T), with R taken from interestRate and T in years from
     * tenureInYears; the compoundingOption parameter shadows the field of the same name.
     */
    public void updateResults(int principal, int compoundingOption, int tenure ){
        double P = principal;
        double R = interestRate/100.0;
        // M is compounding periods per year; every branch of the switch assigns it, and options
        // outside 1 to 4 fall back to yearly.
        int M = 4; //declared quarterly by default
        switch (compoundingOption){
            case 1 : M = 12;
                break;
            case 2: M = 4;
                break;
            case 3: M = 2;
                break;
            case 4: M = 1;
                break;
            default: M = 1;
                break;
        }

        double MA = 0.0; //maturity amount(MA)
        double TD = tenure;

        // Months become fractional years, e.g. 18 months gives 1.5, so M * TD still counts
        // compounding periods.
        if(tenureInYears == false){
            TD = (tenure*1.0/12.0);
        }

        // Example: P 10000, rate 5, option 2 so M 4, tenure 2 years gives 10000 × 1.0125^8 ≈
        // 11044.86, rounded to 11045.
        MA = Math.round(P * Math.pow((1 + (R/M)),(M * TD)));

        maturityValue.setText(InputHelper.newBuilder("").append( Math.round(MA)).toString());
        // Interest is maturity minus principal, e.g. 11045 − 10000 = 1045.
        interestAmount.setText(InputHelper.newBuilder("").append(Math.round(MA - P)).toString());
    }
}
