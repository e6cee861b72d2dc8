/*
 * Hosts the About settings screen. onCreate injects the fields, sets the layout and toolbar,
 * places an AboutPreferenceFragment in the container with the news-tab flag read from the
 * launching intent, attaches the permission play-out logic fragment, and registers the back
 * callback. The back callback and tryOpenPrivacyPermissionPlayout both rely on that logic fragment
 * being attached, so onCreate must run before they do.
 */
package com.meltarix.portal.ui.preferences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.permissionPlayOut.PPPContainer;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment;
import com.meltarix.portal.ui.permissionPlayOut.Usecase;

import javax.inject.Inject;

import de.web.mobile.android.mail.R;

import kotlin.Unit;

public class AboutActivity extends BaseMaterialSettingsActivity {

    public static final String EXTRA_OPENED_FROM_NEWS_TAB = "opened-from-news-tab";

    /**
     * Lets the permission play-out handle the back press first and closes the screen otherwise.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // The keyboard is hidden before the play-out decides, so it is gone whether the press
            // is consumed or the screen closes.
            SoftwareKeyboardManager.hideSoftwareKeyboard(AboutActivity.this);
            // The helper gets a finish lambda it may run itself after handling the back press;
            // returning false means it did not take the press, so the screen closes below.
            boolean wasBackHandled = permissionPlayOutHelper.letPPPHandleBack(getSupportFragmentManager(), () -> {
                finish();
                return Unit.INSTANCE;
            });

            if (!wasBackHandled) {
                finish();
            }
        }
    };

    @Inject
    PermissionPlayOutHelper permissionPlayOutHelper;

    @Inject
    Tracker tracker;

    /**
     * Builds the launch intent; the flag is read back in onCreate and passed on to the preference
     * fragment.
     */
    public static Intent getIntent(final Context context, boolean openedFromNewsTab) {
        Intent intent = new Intent(context, AboutActivity.class);
        intent.putExtra(EXTRA_OPENED_FROM_NEWS_TAB, openedFromNewsTab);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of permissionPlayOutHelper or tracker; without it
        // both fields stay null and the next lines would throw.
        ComponentProvider.getApplicationComponent().inject(this);

        setContentView(R.layout.activity_info_legal);

        setupToolbar();
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing extra counts as false, so intents not built by getIntent still open the
        // screen.
        boolean openedFromNewsTab = getIntent().getBooleanExtra(EXTRA_OPENED_FROM_NEWS_TAB, false);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, AboutPreferenceFragment.newInstance(openedFromNewsTab))
                .commit();
        // Attaches the logic fragment that the back callback and tryOpenPrivacyPermissionPlayout
        // later look up in the fragment manager.
        permissionPlayOutHelper.addPPPLogicFragment(getSupportFragmentManager(), PPPContainer.About.INSTANCE);
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    /**
     * Silently does nothing when no logic fragment is found. Otherwise the privacy use case
     * carries the account's UUID and an identifier chosen by isDach: "tcf_v2" for DACH accounts,
     * "onetrust" for all others.
     */
    public void tryOpenPrivacyPermissionPlayout(Account account) {
        PermissionPlayOutLogicFragment f = permissionPlayOutHelper.findLogicFragment(getSupportFragmentManager());
        if (f != null) {
            f.onPppTriggerClicked(new Usecase.Privacy(account.isDach() ? "tcf_v2" : "onetrust", account.getUuid()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The super result is ignored and true is always returned, so every menu item counts as
        // handled; only the home (up) item closes the screen.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen from another one is tracked again.
        tracker.callAccountIndependentTracker(MailTrackerSections.SETTINGS_ABOUT);
    }

    @Override
    public String getScreenName() {
        return "about";
    }
}
