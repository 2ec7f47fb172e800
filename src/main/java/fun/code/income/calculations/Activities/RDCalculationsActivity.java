/*
 * Recurring-deposit calculator screen: a fixed amount paid in every month for a tenure counted in
 * months, at a rate set by slider or text, produces a maturity value and interest shown in two
 * text views. Deposit and tenure are reread from their inputs on each recalculation, while the
 * rate lives in interestRate; each listener whose checks pass calls updateResults, which adds up
 * the compounded value of every monthly deposit. The slider and the rate text box mirror each
 * other at ten steps per percent, and the text watcher is detached during a drag so each side does
 * not re-trigger the other. The stats button forwards the inputs and the displayed results to the
 * Statistics screen.
 */
package fun.code.income.calculations.Activities;

import android.content.Intent;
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

public class RDCalculationsActivity extends AppCompatActivity {

    public EditText
            depositInput,
            tenureInput;

    /**
     * Progress is the rate times ten, so 50 means 5.0 percent.
     */
    public SeekBar rateChanger;

    public double rateValue;
    public TextView
            maturityValueTitle,
            maturityValue,
            interestTitle,
            interestAmount,
            depositTitle,
            rateTitle,
            ratePercent,
            tenureTitle,
            monthlyOption;

    /**
     * Matches the slider's starting progress of 50; updateResults reads this field directly.
     */
    public double interestRate = 5;  //by default initial interest rate is 5%

    /**
     * Kept in a field so the slider listener can remove and re-add this same watcher around a
     * drag.
     */
    public TextWatcher ratePercentWatcher;

    public Button statsButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_rdcalculation);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(StringDecoder.decode(""));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.home_gradient));

        maturityValueTitle = findViewById(R.id.MVTitle);
        maturityValue      = findViewById(R.id.MVAmount);
        interestTitle      = findViewById(R.id.InterestTitle);
        interestAmount     = findViewById(R.id.InterestAmount);
        depositTitle       = findViewById(R.id.DepositTitle);
        rateTitle          = findViewById(R.id.RateTitle);
        ratePercent        = findViewById(R.id.RatePercent);
        tenureTitle        = findViewById(R.id.TenureTitle);
        monthlyOption      = findViewById(R.id.TenureOptionsMonthly);

        //EDIT TEXT
        depositInput = findViewById(R.id.DepositInput);
        tenureInput  = findViewById(R.id.TenureInput);

        //SEEK BAR
        rateChanger = findViewById(R.id.RateChanger);

        statsButton = findViewById(R.id.statsButton);


        // Progress 50 is 5.0 percent on the slider scale, in step with interestRate's default.
        rateChanger.setProgress(50);

        Typeface typeface = Typeface.createFromAsset(getAssets(),StringDecoder.decode(""));

        maturityValueTitle.setTypeface(typeface);
        maturityValue.setTypeface(typeface);
        interestTitle.setTypeface(typeface);
        interestAmount.setTypeface(typeface);
        depositTitle.setTypeface(typeface);
        rateTitle.setTypeface(typeface);
        ratePercent.setTypeface(typeface);
        tenureTitle.setTypeface(typeface);
        tenureInput.setTypeface(typeface);
        statsButton.setTypeface(typeface);
        depositInput.setTypeface(typeface);

        //calculate result for the first time
        updateResults(InputHelper.readAmount(depositInput),InputHelper.readAmount(tenureInput));

        // Typed rates drive the slider: 7.5 sets progress 75, stores the rate and recomputes.
        ratePercentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Waits while the text is empty or starts or ends with a dot, so half-typed
                // numbers such as 7. are not parsed.
                if(s.length() > 0 && s.charAt(s.toString().length() - 1) != '.' && s.charAt(0) != '.' && !s.toString().equals("") ){
                    int temp = (int) (Double.parseDouble(s.toString())*10);
                    // Programmatic progress arrives in onProgressChanged with fromUser false, so
                    // this does not echo back into the text box.
                    rateChanger.setProgress(temp);
                    rateValue = (float) Double.parseDouble(s.toString());
                    interestRate = rateValue;
                    updateResults(InputHelper.readAmount(depositInput),InputHelper.readAmount(tenureInput));
                }
            }
        };

        //LISTENERS
        rateChanger.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Once the drag ends, typing can move the slider again.
                ratePercent.addTextChangedListener(ratePercentWatcher);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // onProgressChanged rewrites the rate text on each step, so the watcher is removed
                // to keep it from feeding that text back into the slider.
                ratePercent.removeTextChangedListener(ratePercentWatcher);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Ignores progress set from code, including the clamp below and the text watcher.
                if(fromUser == true){
                    // A zero rate is not allowed: progress 0 snaps to 1, which is 0.1 percent.
                    if(progress == 0){
                        seekBar.setProgress(1);
                        rateValue =0.1;
                        interestRate = 0.1;
                        ratePercent.setText(InputHelper.newBuilder("").append(rateValue).toString());
                    }
                    else{
                        // Casting only progress keeps the division in double, so 75 becomes 7.5.
                        rateValue = (float) progress/10.0;
                        interestRate = rateValue;
                        ratePercent.setText(InputHelper.newBuilder("").append(rateValue).toString());
                    }
                    updateResults(InputHelper.readAmount(depositInput),InputHelper.readAmount(tenureInput));
                }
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
                // An empty deposit field leaves the previous results showing.
                if(!s.toString().equals("")){
                    updateResults(InputHelper.readAmount(depositInput),InputHelper.readAmount(tenureInput));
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
                    // This path parses the tenure text itself with Integer.parseInt after
                    // trimming.
                    updateResults(InputHelper.readAmount(depositInput),Integer.parseInt(s.toString().trim()));
                }
            }
        });

        ratePercent.addTextChangedListener(ratePercentWatcher);

        statsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent statsPage = new Intent(RDCalculationsActivity.this, Statistics.class);
                statsPage.putExtra(StringDecoder.decode(""), (float) InputHelper.readDouble(depositInput));
                statsPage.putExtra(StringDecoder.decode(""), interestRate);
                statsPage.putExtra(StringDecoder.decode(""), InputHelper.readAmount(tenureInput));
                // This screen has no compounding or tenure-unit controls, so these extras are sent
                // as constants.
                statsPage.putExtra(StringDecoder.decode(""), 0);
                statsPage.putExtra(StringDecoder.decode(""), 0);
                statsPage.putExtra(StringDecoder.decode(""), 3);
                // The results are read back from the displayed text, so the stats screen gets the
                // same rounded figures shown here.
                statsPage.putExtra(StringDecoder.decode(""), Float.parseFloat(maturityValue.getText().toString()));
                statsPage.putExtra(StringDecoder.decode(""), Float.parseFloat(interestAmount.getText().toString()));
                startActivity(statsPage);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Treats each monthly deposit as compounding quarterly for the months it stays invested, with
     * the first staying tenure months and the last one month; a tenure of 0 runs no iterations and
     * shows 0 for both results.
     */
    public void updateResults(int principal, int tenure ){
        double A = 0.0;
        for(int i=0, m=tenure; i<tenure; i++, m--){
            // The exponent (m/12)·4 counts quarters, e.g. 1000 a month at 5 percent for 3 months
            // gives 1012.50 + 1008.32 + 1004.15 = 3024.97, shown as 3025.
            A += Math.pow((1 + ((interestRate/100)/4)), (m/12.0)*4.0) * principal;
        }
        maturityValue.setText(InputHelper.newBuilder("").append(Math.round(A)).toString());
        // Interest subtracts everything paid in, principal times tenure, e.g. 3025 − 3000 = 25.
        interestAmount.setText(InputHelper.newBuilder("").append(Math.round(A - principal*tenure)).toString());
    }

}
