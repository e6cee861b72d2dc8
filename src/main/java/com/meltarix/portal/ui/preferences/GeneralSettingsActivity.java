/*
 * Activity that hosts the general settings screen. onCreate sets the layout and injects the
 * fields, then registers a back handler, sets up the toolbar and places a GeneralSettingsFragment
 * unless a saved state shows the activity was re-created. Back closes the debug drawer if it is
 * open and otherwise finishes the activity. Each resume reports the settings section to the
 * tracker.
 */
package com.meltarix.portal.ui.preferences;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.debug.AdvertisementModule;
import com.meltarix.portal.debug.AppSettingsModule;
import com.meltarix.portal.debug.BadgesModule;
import com.meltarix.portal.debug.JobsModule;
import com.meltarix.portal.debug.LoginWizardModule;
import com.meltarix.portal.debug.OneInboxModule;
import com.meltarix.portal.debug.OtherModule;
import com.meltarix.portal.debug.RatingTypeModule;
import com.meltarix.portal.debug.Swipe2UpsellModule;
import com.meltarix.portal.debug.Tracking2Module;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.tracking.MailTrackerSections;

import de.web.mobile.android.mail.R;

import io.palaima.debugdrawer.DebugDrawer;

import javax.inject.Inject;

/**
 * Saves the fact that the activity was re-created because of rotation,
 * so the settings fragment is not replaced again in that case.
 */
public class GeneralSettingsActivity extends BaseMaterialSettingsActivity {

    /**
     * onSaveInstanceState always writes this value, while Bundle.getInt returns 0 for a missing
     * key. Any nonzero marker would therefore tell a re-created activity apart from a missing key.
     */
    private static final int ROTATION_VALUE = 5;

    private static final String ROTATION = "screen_rotating";

    @Inject
    AppSettingsModule appSettingsModule;

    @Inject
    DebugDrawer debugDrawer;

    @Inject
    LoginWizardModule loginWizardModule;

    @Inject
    AdvertisementModule advertisementModule;

    @Inject
    BadgesModule badgesModule;

    @Inject
    Tracking2Module tracking2Module;

    @Inject
    RatingTypeModule ratingTypeModule;

    @Inject
    JobsModule jobsModule;

    @Inject
    Tracker tracker;

    @Inject
    OneInboxModule oneInboxModule;

    @Inject
    Swipe2UpsellModule swipe2UpsellModule;

    @Inject
    OtherModule otherModule;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withfragmentcontainer);
        // Injection happens before handleBackPress, whose callback reads debugDrawer.
        ComponentProvider.getApplicationComponent().inject(this);

        handleBackPress();

        setupToolbar();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final GeneralSettingsFragment notificationSettingsFragment = new GeneralSettingsFragment();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String fragmentTag = "GeneralSettingsFragment.TAG";
        if (savedInstanceState != null) {
            // Trace: on first launch the saved state is null, so the else branch adds the
            // fragment. On re-creation the bundle holds 5, so nothing is replaced and the fragment
            // manager restores the existing fragment. If the bundle lacks the key, getInt gives 0,
            // which is not 5, so a new fragment replaces it.
            if (savedInstanceState.getInt(ROTATION) != ROTATION_VALUE) { //check here that's not an rotation effect
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                        notificationSettingsFragment, fragmentTag).commit();
            }
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                    notificationSettingsFragment, fragmentTag).commit();
        }
    }

    private void handleBackPress() {
        // Tying the callback to this activity's lifecycle removes it automatically when the
        // activity is destroyed. Passing true enables it from the start.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (debugDrawer != null && debugDrawer.isDrawerOpen()) {
                    debugDrawer.closeDrawer();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before super so the marker is in the bundle saved for re-creation.
        outState.putInt(ROTATION, ROTATION_VALUE);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen from another one is tracked again.
        tracker.callAccountIndependentTracker(MailTrackerSections.SETTINGS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so each menu selection counts as handled. Only the home
        // (up) button has its own action.
        super.onOptionsItemSelected(item);

        final int itemId = item.getItemId();

        if (itemId == android.R.id.home) {
            finish();
        }

        return true;
    }

    @Override
    public String getScreenName() {
        // Fixed screen name this activity reports to its base class.
        return "general_settings";
    }
}
