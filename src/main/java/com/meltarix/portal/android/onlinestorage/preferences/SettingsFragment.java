/*
 * Settings screen that shows a list in a RecyclerView. The list is built by
 * `updateSettingsListView` from fixed entries, one entry per account, and entries that appear only
 * under conditions. `onCreate` injects the dependencies and reads, once, whether account
 * management is allowed. `onViewCreated` creates the adapter and the first list. Between `onStart`
 * and `onStop` the fragment is subscribed to the EventBus. An `AccountRemovedEvent` rebuilds the
 * whole list, so removed accounts disappear and conditional entries are re-evaluated.
 */
package com.meltarix.portal.android.onlinestorage.preferences;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.events.AccountRemovedEvent;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.preferences.debugmenu.DebugViewerActivity;
import com.meltarix.portal.android.onlinestorage.preferences.general.GeneralPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SettingsFragment extends Fragment {

    @Inject
    HostApi hostApi;

    @Inject
    Tracker tracker;

    @Inject
    AutobackupConfig autobackupConfig;

    @Inject
    DevelopmentConfig developmentConfig;

    @Inject
    AutoUploadManager autoUploadManager;

    @Inject
    OnlineStorageAccountManager accountManager;

    private SettingsAdapter adapter;

    private boolean isAccountManagementAllowed;

    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentProvider.getApplicationComponent().inject(this);
        // Read once per fragment creation. A change in the host's permission is not seen until the
        // fragment is created again.
        isAccountManagementAllowed = ComponentProvider.getApplicationComponent()
                .getHostApi()
                .isModuleAllowedToManageAccounts();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering a subscriber that is already registered makes EventBus throw, so this guard
        // keeps a repeated `onStart` safe. `onStop` removes the registration again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The settings screen is tracked on every resume, including when the user returns from a
        // sub-screen.
        tracker.callTracker(TrackerSection.PI_SETTINGS);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cloud_settings_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final RecyclerView listSettings = view.findViewById(R.id.list_settings);
        listSettings.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new SettingsAdapter();
        listSettings.setAdapter(adapter);

        updateSettingsListView();
    }

    private void updateSettingsListView() {
        // A new list is built on each call and replaces the adapter's contents. The order is:
        // general, notifications, optional auto-upload, divider, accounts, optional add-account,
        // divider, optional debug. For example, with no accounts, management allowed and no debug,
        // the list is general, notifications, divider, add account, divider.
        final List<SettingsItem> settings = new ArrayList<>();
        settings.add(new SettingsItem.Setting(R.drawable.cloud_ic_settings, getString(R.string.cloud_preferences_general_settings), view -> {
            Intent settingsIntent = new Intent(requireActivity(), GeneralPreferencesActivity.class);
            requireActivity().startActivity(settingsIntent);
        }));
        settings.add(new SettingsItem.Setting(R.drawable.cloud_ic_notification, getString(R.string.cloud_preferences_notifications),
                v -> NotificationPreferencesActivity.start(requireActivity())));
        if (isAutoUploadFeatureEnabled()) {
            settings.add(new SettingsItem.Setting(R.drawable.cloud_ic_upload, getString(R.string.cloud_settings_autoupload_upload_title),
                    v -> startActivity(AutouploadPreferencesActivity.getIntent(requireActivity(), null))));
        }
        settings.add(new SettingsItem.Divider());
        addAccounts(settings);
        if (isAccountManagementAllowed) {
            settings.add(new SettingsItem.Setting(R.drawable.cloud_ic_person_add, getString(R.string.cloud_preferences_add_account_action), view -> {
                final Intent intent = ComponentProvider.getApplicationComponent().getHostApi().getLoginActivityIntent();
                // `setFlags` replaces any flags the host put on the intent. `CLEAR_TOP` removes
                // activities above an existing login activity in the task instead of stacking a
                // new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }));
        }
        settings.add(new SettingsItem.Divider());
        // The debug entry appears if either the development mode flag or the host's debug build
        // flag is on.
        if (developmentConfig.isDevelopmentModeOn() || HostBuildConfig.isDebug()) {
            settings.add(new SettingsItem.Setting(R.drawable.cloud_ic_android, getString(R.string.cloud_settings_debug_title), view -> {
                final Intent intent = new Intent(requireActivity(), DebugViewerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                requireActivity().startActivity(intent);
            }));
        }

        adapter.updateList(settings);
    }

    private void addAccounts(List<SettingsItem> settings) {
        // Iterates over a copy of the manager's list, so changes to the manager's collection
        // during the loop do not affect this iteration.
        final List<OnlineStorageAccount> accounts = new java.util.ArrayList<>(accountManager.getListOfAccounts());
        for (final OnlineStorageAccount account : accounts) {
            // Each lambda captures its own account, so taps act on the right ID. When account
            // management is not allowed, both the second icon and its action are null.
            final SettingsItem.Setting item = new SettingsItem.Setting(R.drawable.cloud_ic_account,
                    account.getLoginName(),
                    view -> AccountInfoActivity.openActivity(requireActivity(), account.getAccountId()),
                    isAccountManagementAllowed ? Integer.valueOf(R.drawable.cloud_ic_person_remove) : null,
                    isAccountManagementAllowed ? view -> RemoveAccountConfirmationFragment.newInstance(account.getAccountId(), account.getLoginName())
                            .show(requireActivity().getSupportFragmentManager(),
                                    "RemoveAccountConfirmationFragment") : null
            );

            settings.add(item);
        }
    }

    /**
     * Because the subscription is sticky, the latest `AccountRemovedEvent` posted as sticky is
     * delivered again on each registration in `onStart`, so the list is rebuilt at each start. The
     * adapter check skips the rebuild if the view has not been created yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(AccountRemovedEvent event) {
        if (adapter != null) {
            updateSettingsListView();
        }
    }

    /**
     * Auto-upload is shown only when at least one account exists and no kill switch applies.
     */
    boolean isAutoUploadFeatureEnabled() {
        return isAtLeastOneAccountAutoBackupCapable() && !isKillSwitchActive();
    }

    private boolean isAtLeastOneAccountAutoBackupCapable() {
        // True whenever there is at least one account. No per-account capability is checked.
        return accountManager.getAccountsCount() >= 1;
    }

    private boolean isKillSwitchActive() {
        final boolean autoBackupHardKillOn = autobackupConfig.isAutoBackupHardKillOn();
        // The hard kill always hides the feature. The soft kill hides it only while auto-upload is
        // off. For example, with the hard kill off, the soft kill on and auto-upload on, this
        // returns false and the entry stays visible.
        return (autoBackupHardKillOn ? autoBackupHardKillOn : autobackupConfig.isAutoBackupSoftKillOn() && !autoUploadManager.isAutoUploadEnabled());
    }

}
