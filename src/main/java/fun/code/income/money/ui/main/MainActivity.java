/*
 * Main screen with a three-page pager and a custom tab bar, a button that opens the add-entry
 * screen with a shared-element transition, a side drawer that launches calculator screens, and
 * AppLovin SDK setup. Tab clicks call showInterstitialAd and then selectTab. Only the pager's
 * page-change callback updates the tab icons and expands the app bar, so swipes and clicks end up
 * looking the same. interstitialHelper is read here but not assigned in this class, so
 * showInterstitialAd does nothing while it stays null.
 */
package fun.code.income.money.ui.main;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.budget.tracker.savemoney.R;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import app.ads.AdCallback;
import app.ads.InterstitialAdManager;
import app.ads.init.AppLovinInitListener;
import app.ads.init.SplashAdRequest;

import fun.code.income.calculations.Activities.EMICalculationsActivity;
import fun.code.income.calculations.Activities.FDCalculationsActivity;
import fun.code.income.calculations.Activities.RDCalculationsActivity;
import fun.code.income.calculations.Activities.SIPCalculationsActivity;
import fun.code.income.money.ui.entry.AddWalletEntryActivity;

import core.text.decoder.StringDecoder;

/**
 * 描述：主界面Activity
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    public ViewPager pager;
    /**
     * Used as the pager's adapter; selectTab and getCurrentTab need both it and pager to be
     * non-null.
     */
    public SplashAdRequest pagerAdapter;
    public FrameLayout historyTab;
    public FrameLayout homeTab;
    public FrameLayout statisticsTab;
    /**
     * Stays null unless it is assigned outside this class; showInterstitialAd checks it first.
     */
    public InterstitialAdManager interstitialHelper;
    public ImageView homeIcon;
    public ImageView statisticsIcon;
    public ImageView historyIcon;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        // Kept as a local so the page-change callback and the drawer toggle can reach it; its
        // parent is cast to AppBarLayout on every page change.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(findViewById(R.id.toolbar));

        FloatingActionButton addButton = findViewById(R.id.add_wallet_entry_fab);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button's transition name pairs it with a view in the add-entry screen for
                // the shared-element animation.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(MainActivity.this, addButton,
                        addButton.getTransitionName());
                startActivity(new Intent(MainActivity.this, AddWalletEntryActivity.class), options.toBundle());
            }
        });

        pager = findViewById(R.id.pager);
        // The page switch below handles indices 0, 1 and 2, and any other index leaves the icons
        // unchanged.
        pagerAdapter = new SplashAdRequest(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Expands the app bar with animation on each page change, so a collapsed bar
                // reappears for the new page.
                AppBarLayout appBarLayout = (AppBarLayout) toolbar.getParent();
                appBarLayout.setExpanded(true,true);
                switch (i){
                    // Only the selected page's icon gets its pressed image, and the other two are
                    // reset.
                    case 0://首页
                        homeIcon.setImageResource(R.drawable.tab_icon_home_press);
                        historyIcon.setImageResource(R.drawable.tab_icon_history_nor);
                        statisticsIcon.setImageResource(R.drawable.tab_icon_statistics_nor);
                        break;
                    case 1:
                        homeIcon.setImageResource(R.drawable.tab_icon_home_nor);
                        historyIcon.setImageResource(R.drawable.tab_icon_history_press);
                        statisticsIcon.setImageResource(R.drawable.tab_icon_statistics_nor);
                        break;
                    case 2:
                        homeIcon.setImageResource(R.drawable.tab_icon_home_nor);
                        historyIcon.setImageResource(R.drawable.tab_icon_history_nor);
                        statisticsIcon.setImageResource(R.drawable.tab_icon_statistics_press);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        homeTab = findViewById(R.id.tab_home);
//把整个区域设置成点击事件区域
        homeTab.setOnClickListener(v -> {
            // A click on the current tab is ignored; otherwise an ad may be shown before
            // switching, and the icons update later through onPageSelected.
            if (getCurrentTab() != 0) {
                showInterstitialAd();
                selectTab(0);
            }
        });

        //历史
        historyTab = findViewById(R.id.tab_history);
        historyTab.setOnClickListener(v -> {
            if (getCurrentTab() != 1) {
                showInterstitialAd();
                selectTab(1);
            }
        });

        //统计
        statisticsTab = findViewById(R.id.tab_statistics);
        statisticsTab.setOnClickListener(v -> {
            if (getCurrentTab() != 2) {
                showInterstitialAd();
                selectTab(2);
            }
        });

        // Assigned after the tab listeners are attached, so neither those listeners nor the page
        // callback may fire before this point, since both use these fields.
        homeIcon = findViewById(R.id.iv_home);
        historyIcon = findViewById(R.id.iv_history);
        statisticsIcon = findViewById(R.id.iv_statistics);

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // The SDK key and mediation provider come from decoded strings, and initialization
        // continues in AppLovinInitListener, which receives this activity and the sdk.
        AppLovinSdk sdk = AppLovinSdk.getInstance(StringDecoder.decode(""),
                new AppLovinSdkSettings(this), this);
        sdk.setMediationProvider(StringDecoder.decode(""));
        sdk.initializeSdk(new AppLovinInitListener(this, this, sdk));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Maps the four calculator menu ids to their screens; any other id gives null.
        Class<?> calculator = id == R.id.nav_emi ? EMICalculationsActivity.class
                : id == R.id.nav_fd ? FDCalculationsActivity.class
                : id == R.id.nav_rd ? RDCalculationsActivity.class
                : id == R.id.nav_sip ? SIPCalculationsActivity.class : null;
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // The drawer closes for every item, including an unknown one that returns false.
        drawerLayout.closeDrawer(GravityCompat.START);
        if (calculator == null) {
            return false;
        }
        startActivity(new Intent(this, calculator));
        return true;
    }

    /**
     * Does nothing if the pager or its adapter is missing; icon changes follow from
     * onPageSelected.
     */
    public void selectTab(int tabIndex) {
        if (pager != null && pagerAdapter != null) {
            pager.setCurrentItem(tabIndex);
        }
    }

    public int getCurrentTab() {
        if (pager != null && pagerAdapter != null) {
            return pager.getCurrentItem();
        } else {
            // -1 never equals a tab index, so tab clicks still call selectTab, which then does
            // nothing.
            return -1;
        }
    }

    public final void showInterstitialAd() {
        if (interstitialHelper != null) {
            MaxInterstitialAd ad = interstitialHelper.interstitialAd;
            // Shows only an ad that is already loaded; nothing here requests a load.
            boolean isAdLoaded = ad != null && ad.isReady();
            if (isAdLoaded) {
                // Replaces any previous listener with one that ignores the ad's end; the caller
                // switches tabs at once instead of waiting for it.
                interstitialHelper.listener = new AdCallback() {
                    @Override
                    public void onAdFinished() {

                    }
                };
                // Logs and skips showing when the helper has no activity.
                if (interstitialHelper.activity == null) {
                    Log.e("luck", "\u52a0\u8f7dInterstitialHelper\u5931\u8d25\u3002");
                } else {
                    MaxInterstitialAd readyAd = interstitialHelper.interstitialAd;
                    if (readyAd != null && readyAd.isReady()) {
                        interstitialHelper.interstitialAd.showAd();
                    }
                }
            }
        }
    }
}
