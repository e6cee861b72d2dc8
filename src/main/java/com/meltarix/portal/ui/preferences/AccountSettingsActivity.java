/*
 * Hosts the settings screen for one account, taking the UUID from the launching intent. The
 * activity places an AccountSettingsFragment in its container, observes account-removal progress
 * from the view model, shows a progress dialog while removal runs and finishes with RESULT_OK when
 * it ends. It also reports a page impression on each resume and sends removal-dialog choices to
 * the tracker and view model.
 */
package com.meltarix.portal.ui.preferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.meltarix.portal.android.mail.compose.ui.dialog.ProgressDialogFragment;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.dialog.ConfirmRemovalAccountDialogFragment;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModel;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.util.viewmodel.EventObserver;

import javax.inject.Inject;

import de.web.mobile.android.mail.R;

public class AccountSettingsActivity extends BaseMaterialSettingsActivity implements ConfirmRemovalAccountDialogFragment.AccountRemovalConfirmationListener {

    public static final String NO_MATCHING_ACCOUNT = "no_matching_account";
    /**
     * onSaveInstanceState always writes ROTATION_VALUE under this key. When onCreate later reads
     * it back from saved state, it skips replacing the fragment and leaves the one the fragment
     * manager restores. A saved bundle without the key reads as 0, so the fragment is replaced.
     */
    private static final String ROTATION = "screen_rotating";
    private static final int ROTATION_VALUE = 5;
    public static final String ANALYTICS_SCREEN_NAME_ACCOUNT_SETTINGS = "account_settings";

    /**
     * The UUID of the account to display settings for.
     */
    String accountUuid;

    /**
     * The fragment to display.
     */
    AccountSettingsFragment fragment;

    private ProgressDialogFragment progressDialogFragment;

    @Inject
    Tracker tracker;

    @Inject
    AccountSettingsViewModelFactory viewModelFactory;

    private AccountSettingsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_withfragmentcontainer);

        ComponentProvider.getApplicationComponent().inject(this);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(AccountSettingsViewModel.class);

        // "ACCOUNT_UUID" is checked before "uuid". If neither extra is present, accountUuid stays
        // null, and null is passed to the fragment and to trackPi.
        if (getIntent().hasExtra("ACCOUNT_UUID")) {
            accountUuid = getIntent().getStringExtra("ACCOUNT_UUID");
        } else if (getIntent().hasExtra("uuid")) {
            accountUuid = getIntent().getStringExtra("uuid");
        }

        setupToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A new fragment is created on every onCreate, but it is only added when no rotation
        // marker was found. After recreation this field can therefore hold an instance that was
        // never added, which the isAdded check in onActivityResult accounts for.
        fragment = AccountSettingsFragment.newInstance(accountUuid);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState != null) {
            int rotating = savedInstanceState.getInt(ROTATION);
            if (rotating != ROTATION_VALUE) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .commit();
            }
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }

        observeLiveData();
    }

    private void observeLiveData() {
        // Removal progress events from the view model reach accountRemovalProgress through
        // EventObserver, tied to this activity's lifecycle.
        viewModel.getAccountRemovalProgress().observe(this, new EventObserver<>(this::accountRemovalProgress));
    }

    /**
     * true shows a progress dialog tagged "progressdialog". false dismisses it if one was shown,
     * then sets RESULT_OK and closes the screen so the caller learns the removal finished.
     */
    private void accountRemovalProgress(final boolean isInProgress) {
        if (isInProgress) {
            progressDialogFragment = ProgressDialogFragment.newInstance(R.string.account_settings_removing_account);
            progressDialogFragment.show(getSupportFragmentManager(), "progressdialog");
        } else {
            if (progressDialogFragment != null) {
                progressDialogFragment.dismiss();
            }
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // The marker is put into outState before super saves the rest of the state.
        outState.putInt(ROTATION, ROTATION_VALUE);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen reports the impression again.
        viewModel.trackPi(accountUuid);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on only to a fragment that is currently added, which keeps them away
        // from an instance that was created but never attached.
        if (fragment != null && fragment.isAdded()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAccountRemovalConfirmed(final String accountUUID) {
        // The tracker call uses accountId, while the removal itself uses the UUID handed back by
        // the confirmation dialog.
        tracker.callTracker(accountId, MailTrackerSections.ACCOUNT_SETTINGS_REMOVE_ACCOUNT_CONFIRM);
        viewModel.removeAccount(accountUUID);
    }

    @Override
    public void onAccountRemovalCanceled(final String accountUUID) {
        // Cancelling only records the event. Nothing is removed and no progress is shown.
        tracker.callTracker(accountId, MailTrackerSections.ACCOUNT_SETTINGS_REMOVE_ACCOUNT_CANCEL);
    }

    @Override
    public String getScreenName() {
        return ANALYTICS_SCREEN_NAME_ACCOUNT_SETTINGS;
    }
}
