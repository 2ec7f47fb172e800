/*
 * Robolectric tests of the main screen, driven through its public hooks. They check three things:
 * picking a drawer item starts a calculator screen, a tab click shows the interstitial only when
 * it is ready, and a long press on a history row opens a dialog. Each test builds its own activity
 * and runs only onCreate, so no ad state or started intent carries from one test to the next.
 * Within the interstitial test the order of clicks matters, because the ready flag and the show
 * counter keep their values across clicks.
 */
package fun.code.income.money.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

import app.budget.tracker.savemoney.R;
import app.history.adapter.AllEntriesLongClickListener;
import app.history.adapter.AmountTypeLongClickListener;
import app.history.adapter.CombinedFilterLongClickListener;
import app.history.adapter.WalletHistoryAdapter;

import fun.code.income.money.greendao.model.WalletEntry;

import fun.code.income.calculations.Activities.FDCalculationsActivity;
import fun.code.income.calculations.Activities.SIPCalculationsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

// IncomeApp stops at start (it opens the database under its hidden name ""), so a plain
// Application hosts the screen; only onCreate runs, before the tabs query the database.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest {

    @Test
    public void drawerItemsOpenTheCalculators() {
        // The drawer item is passed straight to onNavigationItemSelected, taken from the inflated
        // menu, so the drawer never has to be opened or touched.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_fd));
        // getNextStartedActivity removes the intent it returns from Robolectric's queue, so the
        // second call below sees the SIP launch rather than the FD one again.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FDCalculationsActivity.class.getName(), started.getComponent().getClassName());
        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_sip));
        assertEquals(SIPCalculationsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changingTabShowsTheInterstitialOnlyWhenItIsReady() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        activity.findViewById(R.id.tab_history).performClick();
        // With the ad not ready the tab still moves to index 1; only the showing is skipped, not
        // the navigation.
        assertEquals(0, activity.interstitialHelper.interstitialAd.shows);
        assertEquals(1, activity.getCurrentTab());

        // The flag is set directly on the ad object and nothing resets it here, so it stays true
        // for both clicks that follow.
        activity.interstitialHelper.interstitialAd.ready = true;
        // History is already the current tab, so this click is no tab change and the count stays 0
        // even though the ad is ready.
        activity.findViewById(R.id.tab_history).performClick();
        assertEquals(0, activity.interstitialHelper.interstitialAd.shows);
        // Moving from index 1 to statistics at index 2 with a ready ad is the one case that shows
        // it, taking the count from 0 to 1.
        activity.findViewById(R.id.tab_statistics).performClick();
        assertEquals(1, activity.interstitialHelper.interstitialAd.shows);
        assertEquals(2, activity.getCurrentTab());
    }

    @Test
    public void longPressOnAHistoryRowAsksToDeleteAndConsumesThePress() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        // The adapter starts with no entries; the listeners only need it to raise the dialog, and
        // the row view is never attached to a list.
        WalletHistoryAdapter adapter = new WalletHistoryAdapter(activity, new ArrayList<>(), "");
        View row = new View(activity);
        WalletEntry entry = new WalletEntry();
        // Returning true tells Android the long press is consumed, so no ordinary click follows
        // it; each of the three listener kinds, built with the same id 1L and a blank WalletEntry,
        // must do this.
        assertTrue(new AllEntriesLongClickListener(adapter, 1L, entry).onLongClick(row));
        assertTrue(new AmountTypeLongClickListener(adapter, 1L, entry).onLongClick(row));
        assertTrue(new CombinedFilterLongClickListener(adapter, 1L, entry).onLongClick(row));
        // Only the latest dialog is checked, so this proves at least one listener opened an alert
        // dialog, not that each of the three did.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
