/*
 * Computes the maturity value and interest earned on a fixed monthly deposit from a deposit
 * amount, a tenure in months and an annual rate in percent. The rate can be set by dragging a seek
 * bar, whose progress is the rate times ten, or by text changes in the rate view. Both paths store
 * the rate in interestRate and call showResults, which rewrites both result views. Deposit and
 * tenure edits also call showResults, and the stats button sends the inputs and the shown results
 * to Statistics. The rate watcher is detached while the bar is dragged so the two rate paths do
 * not trigger each other.
 */
package fun.code.income.calculations.Activities;

import android.annotation.SuppressLint;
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

public class SIPCalculationsActivity extends AppCompatActivity {
    public TextView mvTitle;
    public EditText depositInput;
    public EditText tenureInput;
    public TextView interestTitle;
    public TextView interestAmount;
    public TextView tenureTitle;
    public TextView mvAmount;
    public TextView depositTitle;
    public TextView rateTitle;
    public TextView ratePercent;
    public TextView tenureOptionsMonthly;
    public SeekBar rateChanger;
    public Button statsButton;
    /**
     * Kept in a field so the seek bar listener can remove it when a drag starts and add it back
     * when the drag ends.
     */
    public TextWatcher rateTextWatcher;

    /**
     * Last rate taken from the bar or the rate text; each path copies it into interestRate
     * straight away.
     */
    public double rateValue;
    /**
     * Annual rate in percent, read by showResults and sent to Statistics; the start value of 5
     * matches the initial bar progress of 50.
     */
    public double interestRate = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_sipcalculation);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(StringDecoder.decode(""));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.home_gradient));

        mvTitle = findViewById(R.id.MVTitle);
        mvAmount = findViewById(R.id.MVAmount);
        interestTitle = findViewById(R.id.InterestTitle);
        interestAmount = findViewById(R.id.InterestAmount);
        depositTitle = findViewById(R.id.DepositTitle);
        rateTitle = findViewById(R.id.RateTitle);
        ratePercent = findViewById(R.id.RatePercent);
        tenureTitle = findViewById(R.id.TenureTitle);
        tenureOptionsMonthly = findViewById(R.id.TenureOptionsMonthly);
        depositInput = findViewById(R.id.DepositInput);
        tenureInput = findViewById(R.id.TenureInput);
        rateChanger = findViewById(R.id.RateChanger);
        statsButton = findViewById(R.id.statsButton);

        // The bar works in tenths of a percent, so progress 50 stands for 5.0 percent.
        rateChanger.setProgress(50);

        Typeface boldF = Typeface.createFromAsset(getAssets(), StringDecoder.decode(""));

        mvTitle.setTypeface(boldF);
        mvAmount.setTypeface(boldF);
        interestTitle.setTypeface(boldF);
        interestAmount.setTypeface(boldF);
        depositTitle.setTypeface(boldF);
        rateTitle.setTypeface(boldF);
        ratePercent.setTypeface(boldF);
        tenureTitle.setTypeface(boldF);
        tenureInput.setTypeface(boldF);
        statsButton.setTypeface(boldF);
        depositInput.setTypeface(boldF);
        // Fills the result views once, before any listener is attached.
        showResults(InputHelper.readAmount(depositInput),InputHelper.readAmount(tenureInput));

        rateTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Parses only when the text neither starts nor ends with a dot, so a half-typed
                // value such as "7." is ignored until it is finished.
                if (s.length() > 0 && s.charAt(s.toString().length() - 1) != '.' && s.charAt(0) != '.' && !s.toString().equals("")) {
                    double temp = Double.parseDouble(s.toString());
                    // Converts percent to bar progress: "7.5" becomes 75.
                    temp = temp * 10;
                    // Progress set from code reaches onProgressChanged with fromUser false, so the
                    // bar listener does not recompute a second time.
                    rateChanger.setProgress((int) temp);

                    rateValue = (float) Double.parseDouble(s.toString());
                    interestRate = rateValue;
                    showResults(InputHelper.readAmount(depositInput),InputHelper.readAmount(tenureInput));

                }

            }
        };
        rateChanger.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only drags are handled; progress set by the rate watcher is skipped, which
                // prevents a loop between the two listeners.
                if (fromUser) {
                    // Progress 0 is pushed back to 1, so the rate never goes below 0.1 percent.
                    if (progress == 0) {
                        seekBar.setProgress(1);
                        rateValue = 0.1;
                        interestRate = rateValue;
                        ratePercent.setText(InputHelper.newBuilder("").append(rateValue).toString());
                    } else {
                        // Example: progress 63 gives 6.3 percent.
                        rateValue = (float) progress / 10.0;
                        interestRate = rateValue;
                        ratePercent.setText(InputHelper.newBuilder("").append(rateValue).toString());
                    }
                    showResults(InputHelper.readAmount(depositInput), InputHelper.readAmount(tenureInput));


                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                // Without this, each setText on the rate view during a drag would fire the
                // watcher, which would set the progress and recompute again.
                ratePercent.removeTextChangedListener(rateTextWatcher);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Typed rate changes are handled again once the drag ends.
                ratePercent.addTextChangedListener(rateTextWatcher);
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
                // Empty deposit text leaves the previous results on screen.
                if (!s.toString().equals("")) {
                    showResults(InputHelper.readAmount(depositInput), InputHelper.readAmount(tenureInput));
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
                if (!s.toString().equals("")) {
                    // Takes the month count straight from the new tenure text instead of reading
                    // the view again.
                    showResults(InputHelper.readAmount(depositInput),Integer.parseInt(s.toString().trim()));
                }
            }

        });
        ratePercent.addTextChangedListener(rateTextWatcher);
        statsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SIPCalculationsActivity.this, Statistics.class);
                // The extras carry the deposit as a float, the rate and the tenure, then three
                // fixed numbers, then the maturity value and the interest.
                intent.putExtra(StringDecoder.decode(""),(float) InputHelper.readDouble(depositInput));
                intent.putExtra(StringDecoder.decode(""),interestRate);
                intent.putExtra(StringDecoder.decode(""),InputHelper.readAmount(tenureInput));
                intent.putExtra(StringDecoder.decode(""),0);
                intent.putExtra(StringDecoder.decode(""),0);
                intent.putExtra(StringDecoder.decode(""), 4);
                // The result views hold rounded whole numbers written by showResults, so their
                // text parses as a float.
                intent.putExtra(StringDecoder.decode(""),Float.parseFloat(mvAmount.getText().toString()));
                intent.putExtra(StringDecoder.decode(""),Float.parseFloat(interestAmount.getText().toString()));
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like back; returning true marks the event as handled.
        onBackPressed();
        return true;
    }

    // Shows the maturity value of the monthly deposits and the interest earned on them
    public void showResults(int monthlyDeposit,int tenure) {
        // Turns the annual percent into a monthly fraction: 12 percent gives 0.01.
        double i = interestRate / 1200;
        double t =  tenure;
        double m = 0;

        // Each deposit is compounded for the months it stays invested, the first for tenure months
        // and the last for one. Example: 1000 a month for 2 months at 12 percent gives 1000 x
        // 1.01^2 + 1000 x 1.01 = 2030.1, shown as 2030. A tenure of 0 skips the loop and shows 0
        // for both values.
        for(int n = 0;n<tenure;n++){
            m +=(monthlyDeposit * Math.pow((i + 1),t));
            t--;
        }
        mvAmount.setText(InputHelper.newBuilder("").append(Math.round(m)).toString());
        // Interest is the maturity value minus the total paid in: 2030 - 2000 = 30 in the example
        // above.
        interestAmount.setText(InputHelper.newBuilder("").append(Math.round(m - (monthlyDeposit * tenure))).toString());
    }
}
