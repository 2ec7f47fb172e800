/*
 * Runs a circular-reveal screen. When the shared-element enter transition ends,
 * RevealTransitionListener grows revealView from the anchor until it covers the view, and
 * ShowRevealCallback then fades contentView in through showContent. Back press runs the reverse:
 * exitWithAnimation fades contentView out, shrinks revealView toward the anchor's radius, and only
 * when that circle is concealed does the normal back handling run. onCreate also builds the
 * add-entry form by casting itself to AddWalletEntryActivity and filling that class's fields,
 * spinners and click listeners. The four ids from the constructor must resolve in the layout,
 * because the found views are dereferenced without null checks.
 */
package app.ui.reveal;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.budget.tracker.savemoney.R;
import app.budget.core.SessionManager;
import core.text.decoder.StringDecoder;
import app.ui.base.BaseActivity;
import app.ui.reveal.callback.HideRevealListener;
import app.ui.reveal.callback.RevealCallback;
import app.entry.addwallet.listeners.AddEntryOpenClickListener;
import app.entry.addwallet.listeners.AddEntryPickerClickListener;
import app.entry.addwallet.listeners.AddEntrySaveClickListener;
import app.entry.addwallet.listeners.CategorySpinnerAdapter;
import app.entry.addwallet.listeners.EntryTypeItem;
import app.entry.addwallet.listeners.EntryTypeSpinnerAdapter;
import app.util.helpers.CurrencyTextWatcher;
import app.budget.core.ui.categories.CategoryItem;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fun.code.income.money.greendao.model.User;
import fun.code.income.money.ui.entry.AddWalletEntryActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.web.jsbridge.CurrencyFormatter;

public abstract class RevealActivity extends BaseActivity {

  /**
   * Layout inflated in onCreate; the other three ids are looked up inside it.
   */
  public final int     layoutResId;
  public final int     anchorResId;
  public final int     revealResId;
  public final int     contentResId;
  /**
   * View references stay null until onCreate assigns them; showContent, exitWithAnimation and the
   * transition listeners all read them afterwards.
   */
  public       View    contentView;
  public       View    anchorView;
  public       View    revealView;

  //------------------------------------------------------------------------------------------------
  // Constructor
  //------------------------------------------------------------------------------------------------

  public RevealActivity(int layoutResId, int anchorResId, int revealResId, int contentResId) {
    // Subclasses pass fixed ids through super(...), because the framework creates activities with
    // their no-argument constructor.
    this.layoutResId  = layoutResId;
    this.anchorResId  = anchorResId;
    this.revealResId  = revealResId;
    this.contentResId = contentResId;
  }

  //------------------------------------------------------------------------------------------------
  // Public
  //------------------------------------------------------------------------------------------------

  public static void showContent(RevealActivity activity) {
    // Ensure UI changes are posting from the main thread
    new Handler(Looper.getMainLooper()).post(() -> {
      // Posting to the main looper lets any thread call this. The 600 ms fade and the switch to
      // VISIBLE run in the same posted task, so the view never appears before its fade has
      // started.
      Animation fadeInAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
      fadeInAnimation.setDuration(600);
      activity.contentView.startAnimation(fadeInAnimation);

      activity.contentView.setVisibility(View.VISIBLE);
    });
  }

  //------------------------------------------------------------------------------------------------
  // Override
  //------------------------------------------------------------------------------------------------

  @SuppressLint("MissingSuperCall")
  @Override
  public void onBackPressed() {
    // Back is intercepted so the exit animation plays first; the framework back handling runs
    // later from the concealment callback, which is why the missing-super lint check is
    // suppressed.
    exitWithAnimation();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(layoutResId);

    anchorView  = findViewById(anchorResId);
    revealView  = findViewById(revealResId);
    contentView = findViewById(contentResId);

    // Content starts hidden and is shown only by showContent, after the reveal circle has opened.
    contentView.setVisibility(View.INVISIBLE);

    // The same arc-motion bounds transition is inflated twice, so the enter and return transitions
    // are separate instances, each carrying its own listener.
    Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.changebounds_with_arcmotion);
    getWindow().setSharedElementEnterTransition(transition);
    // When the enter transition ends, this listener starts the opening circular reveal.
    transition.addListener(new RevealTransitionListener(this));

    Transition returnTransition = TransitionInflater.from(this).inflateTransition(R.transition.changebounds_with_arcmotion);
    getWindow().setSharedElementReturnTransition(returnTransition);
    returnTransition.addListener(new ReturnTransitionListener(this));

    // This cast means onCreate only completes when the running instance is an
    // AddWalletEntryActivity; any other subclass throws ClassCastException here.
    AddWalletEntryActivity activity = (AddWalletEntryActivity) this;

    activity.setSupportActionBar((Toolbar) activity.findViewById(R.id.toolbar));
    // getSupportActionBar returns the toolbar just installed by setSupportActionBar, so it is
    // non-null at this point.
    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    activity.getSupportActionBar().setTitle(StringDecoder.decode(""));
    activity.categorySpinner = activity.findViewById(R.id.select_category_spinner);
    activity.nameInput = activity.findViewById(R.id.select_name_edittext);
    activity.nameLayout = activity.findViewById(R.id.select_name_inputlayout);
    activity.typeSpinner = activity.findViewById(R.id.select_type_spinner);
    Button saveButton = activity.findViewById(R.id.add_entry_button);
    activity.timeView = activity.findViewById(R.id.choose_time_textview);
    activity.dateView = activity.findViewById(R.id.choose_day_textview);
    activity.amountInput = activity.findViewById(R.id.select_amount_edittext);
    activity.amountLayout = activity.findViewById(R.id.select_amount_inputlayout);

    // The calendar is set to the current moment before updateLabels and the date and time click
    // listeners are set up.
    activity.calendar = Calendar.getInstance();

    activity.user = SessionManager.getInstance().getUser();
    // Without a session user, the category spinner gets no adapter and the amount field gets
    // neither its initial text nor the currency watcher. The type spinner, labels and click
    // listeners are still set up.
    if (activity.user != null) {
      List<CategoryItem> categoryItems = CurrencyFormatter.getCategories(activity.user);
      ArrayAdapter<String> categorySpinnerAdapter = new CategorySpinnerAdapter(activity, R.layout.new_entry_type_spinner_row, categoryItems);
      categorySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      activity.categorySpinner.setAdapter(categorySpinnerAdapter);

      EditText editText = activity.amountInput;
      // The zero amount is formatted in the user's currency before the watcher is added, so this
      // initial setText does not reach the watcher.
      editText.setText(CurrencyFormatter.format(activity.user.currency, 0L), TextView.BufferType.EDITABLE);
      editText.addTextChangedListener(new CurrencyTextWatcher(editText, activity.user));
    }
    // There are two fixed entry types: the expenses item is at spinner position 0 and the incomes
    // item at position 1, each with a label, a parsed color and an icon.
    List<EntryTypeItem> items = Arrays.asList(
        new EntryTypeItem(StringDecoder.decode(""), Color.parseColor(StringDecoder.decode("")), R.drawable.icon_expenses),
        new EntryTypeItem(StringDecoder.decode(""), Color.parseColor(StringDecoder.decode("")), R.drawable.icon_incomes)
    );
    EntryTypeSpinnerAdapter adapter =
        new EntryTypeSpinnerAdapter(activity, R.layout.new_entry_type_spinner_row, items);
    activity.typeSpinner.setAdapter(adapter);

    // Labels are refreshed only after the calendar and every form view have been assigned.
    activity.updateLabels();

    // Each click listener receives the activity, so it can read and update the form fields set
    // above.
    activity.dateView.setOnClickListener(new AddEntryOpenClickListener(activity));
    activity.timeView.setOnClickListener(new AddEntryPickerClickListener(activity));
    saveButton.setOnClickListener(new AddEntrySaveClickListener(activity));
  }

  //------------------------------------------------------------------------------------------------
  // Public
  //------------------------------------------------------------------------------------------------

  public void exitWithAnimation() {
    // A 200 ms fade-out of the content; the listener below drives the rest of the exit sequence
    // once the fade ends.
    Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
    fadeOutAnimation.setDuration(200);
    contentView.startAnimation(fadeOutAnimation);
    fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        // Do nothing
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // The content is hidden before the circle starts shrinking, so it does not reappear once
        // the fade animation is cleared.
        contentView.setVisibility(View.INVISIBLE);

        Context context = getApplicationContext();
        View     view   = revealView;
        // The exit circle is centered on revealView itself, not on the anchor. It shrinks from
        // revealView's full width to half the anchor's width; for example, a 1080 px wide view
        // with a 112 px anchor goes from radius 1080 to 56.
        int      halfWidth = anchorView.getWidth() / 2;
        int      centerX   = (view.getLeft() + view.getRight()) / 2;
        int      centerY   = (view.getTop() + view.getBottom()) / 2;
        int      width     = view.getWidth();

        RevealCallback callback = new RevealCallback() {
          @Override
          public void onRevealed() {
            // Do nothing
          }

          @Override
          public void onConcealed() {
            // This calls the superclass back handling directly, skipping this class's override, so
            // it does not restart the exit animation and runs only after the circle is concealed.
            RevealActivity.super.onBackPressed();
          }
        };

        Animator anim = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, width, halfWidth);
        // HideRevealListener paints the view colorPrimary at start, then hides it at the end
        // before calling onConcealed.
        anim.addListener(new HideRevealListener(view, context, R.color.colorPrimary, callback));
        anim.setDuration(context.getResources().getInteger(R.integer.animation_duration_exit));
        anim.start();
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
        // Do nothing
      }
    });
  }
}
