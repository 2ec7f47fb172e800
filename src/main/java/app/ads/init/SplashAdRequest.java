/*
 * Supplies the main screen's view pager with its three tab fragments.
 */
package app.ads.init;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.budget.tracker.savemoney.statistics.StatisticsFragment;
import app.home.walletcards.HomeFragment;
import fun.code.income.money.ui.main.history.HistoryFragment;

/**
 * The main screen's pager: Home, History and Statistics, in the order of its tabs.
 */
public class SplashAdRequest extends FragmentPagerAdapter {

    public SplashAdRequest(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment, and any position other than 0 or 1 goes to Statistics,
        // so this switch and getCount must be changed together.
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new HistoryFragment();
            default:
                return new StatisticsFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
