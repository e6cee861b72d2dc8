/*
 * Shows and edits the settings of one mail account on a preference screen inflated from an XML
 * resource. onCreate finds the account from the ACCOUNT_UUID argument and wires each preference.
 * onViewCreated attaches a view model whose LiveData supply the sender name, the storage upsell
 * flag, the post-avise state and the URL-fetch results. onStart reloads smart-inbox permissions
 * and post-avise state. Most edits are written into the shared Account object by change listeners
 * and flushed together in onPause, which also schedules the push or poll workers. Contact and
 * calendar sync switch Android sync authorities through async tasks and runtime permission
 * requests, and each request code routes the permission result back to its matching handler.
 */
package com.meltarix.portal.ui.preferences;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.google.android.material.snackbar.Snackbar;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.ottjump.OttJumpResult;
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData;
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.mail.account.data.AccountBrand;
import com.meltarix.portal.android.mail.account.data.NotificationSettings;
import com.meltarix.portal.android.mail.compose.ui.dialog.ProgressDialogFragment;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.ui.ColoredSnackbar;
import com.meltarix.portal.authorities.AbstractAuthorityAsyncTask;
import com.meltarix.portal.authorities.EnableAuthorityAsyncTask;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.authorities.WipeAuthorityAsyncTask;
import com.meltarix.portal.core.restmail.RESTStore;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.Lazy;
import com.meltarix.portal.mail.maillist.iap.EntryPoint;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.modules.di.MailHostApiComponentProvider;
import com.meltarix.portal.notifications.NotificationSetting;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.pcl.RequestPCLWorker;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.push.RestartPushWorker;
import com.meltarix.portal.tracking.MailTrackerHelper;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment;
import com.meltarix.portal.ui.dialog.ConfirmRemovalAccountDialogFragment;
import com.meltarix.portal.ui.inapppurchase.InAppPurchaseSuccessDialog;
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity;
import com.meltarix.portal.ui.preferences.accountdeletion.AccountDeletionActivity;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModel;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.smartinbox.PermissionData;
import com.meltarix.portal.ui.smartinbox.PermissionVersionStringConverter;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsData;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsHelper;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity;
import com.meltarix.portal.worker.PacsRequestWorker;

import de.web.mobile.android.mail.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Preference screen for a single account. It is also the callback target of the two sync-removal
 * dialogs, whose confirmations arrive in removeContacts and removeCalendar, and of
 * StoragePreference, whose upgrade, remove and delete actions arrive in the on* listener methods
 * near the end.
 */
public class AccountSettingsFragment
        extends PreferenceFragmentCompat
        implements DisableContactSyncRemoveContactsDialog.Callback,
        DisableContactSyncRemoveCalendarDialog.Callback,
        StoragePreference.Listener {

    /**
     * Argument key that newInstance writes and onCreate reads. A missing value is looked up as "",
     * and when no account is found the fragment navigates up instead of building the screen.
     */
    public static final String ACCOUNT_UUID = "ACCOUNT_UUID";

    /**
     * Preference keys in this block must match the keys in R.xml.account_settings. findPreference
     * returns null for an unknown key, and most init methods dereference the result without a null
     * check.
     */
    public static final String PREFERENCE_ACCOUNT_SYNC_PUSH = "account_rest_push";

    public static final String PREFERENCE_CAL_DAV = "activate_cal_dav";

    private static final String PREFERENCE_PERSONAL_SETTINGS_CATEGORY = "account_settings_personal";

    private static final String PREFERENCE_SERVICES_CATEGORY = "services_settings_category";

    private static final String PREFERENCE_MY_EMAIL_SETTINGS = "my_email_settings";

    private static final String PREFERENCE_POST_AVISE_SETTINGS = "post_avise_settings";

    private static final String PREFERENCE_SMART_INBOX_SETTINGS = "smart_inbox_settings";

    private static final String PREFERENCE_NAME = "account_settings_name";

    private static final String PREFERENCE_STORAGE = "account_settings_storage";

    private static final String PREFERENCE_SIGNATURE = "account_settings_signature";

    private static final String PREFERENCE_SYNC_CATEGORY = "account_settings_sync";

    private static final String PREFERENCE_NOTIFY = "account_notify";

    private static final String PREFERENCE_RINGTONE = "account_ringtone";

    private static final String PREFERENCE_VIBRATE = "account_vibrate";

    private static final String PREFERENCE_FREQUENCY = "account_check_frequency";

    private static final String PREFERENCE_NOTIFICATION_SETTINGS = "android_notification_settings";

    /**
     * Maximum number of whitespace-separated words that shortenSignatureToSummary keeps in the
     * signature summary before it appends " ...".
     */
    private static final int WORD_COUNT_IN_SIGNATURE_PREVIEW = 7;

    private static final String PREFERENCE_ACCOUNT_DEFAULT = "account_default";

    private static final String PREFERENCE_REST_PUSH_ERROR = "account_rest_push_error";

    private static final String PREFERENCE_CARD_DAV = "create_sync_service";

    private static final String PREFERENCE_CONTACT_PERMISSION_REVOKED =
            "contact_sync_permission_revoked";

    private static final String PREFERENCE_CALENDAR_PERMISSION_REVOKED =
            "calendar_sync_permission_revoked";

    private static final String PREFERENCE_PREVENT_LOADING_EXTERNAL_CONTENT =
            "account_prevent_loading_external_content";

    private static final String PREFERENCE_PGP_SETUP =  "account_security_setup_pgp";

    private static final String PREFERENCE_PGP_LIST_KEYS = "account_security_list_keys";

    /**
     * Permission request codes. onRequestPermissionsResult switches on them, and the rationale
     * snackbars pick their text by comparing against the non-removal codes, so each code must stay
     * distinct.
     */
    private static final int REQUEST_CONTACTS = 1;

    private static final int REQUEST_CONTACTS_REMOVAL = 2;

    private static final int REQUEST_CALENDAR = 3;

    private static final String[] PERMISSIONS_CONTACT = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS };

    private static final String[] PERMISSIONS_CALENDAR = {
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR };

    private static final int REQUEST_CALENDAR_REMOVAL = 4;

    /**
     * Request code for PGPSetupActivity, started with startActivityForResult; onActivityResult
     * compares against it to show the success snackbar and rebuild the PGP entries.
     */
    private static final int REQ_PGP_SETUP = 1010;

    /**
     * Fragment tag of the dialog that asks whether to remove synced contacts when contact sync is
     * switched off.
     */
    private static final String POP_UP_TAG = "sync_settings_pop_up";

    /**
     * Holds the smart-inbox permission download subscriptions; onDestroy disposes it so a late
     * result no longer reaches a destroyed fragment.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The injected fields stay null until onCreate calls inject, so no code may read them before
     * that call.
     */
    @Inject PlayStoreAvailabilityHelper playStoreAvailabilityHelper;

    @Inject PayMailManager payMailManager;

    @Inject SmartInboxPermissionStore smartInboxPermissionStore;

    @Inject FeatureManager featureManager;

    @Inject CustomTabsLauncher customTabsLauncher;

    @Inject Tracker trackerHelper;

    @Inject Preferences preferences;

    @Inject CardDavConfigBlock cardDavConfigBlock;

    @Inject CalDavConfigBlock calDavConfigBlock;

    @Inject HostApi hostApi;

    @Inject OneInboxPreferences oneInboxPreferences;

    @Inject JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory;

    @Inject AccountSettingsViewModelFactory viewModelFactory;

    /**
     * Created in onViewCreated, not onCreate. Listeners registered in onCreate that call it run
     * only on user interaction, after the view exists.
     */
    private AccountSettingsViewModel viewModel;

    /**
     * Null when the argument is missing or no stored account matches it; onViewCreated, onStart
     * and the save helpers check for this before touching it.
     */
    private Account account;

    private PreferenceCategory accountSyncCategory;

    private PreferenceCategory servicesCategory;

    private CheckBoxPreference contactSyncPreference;

    private CheckBoxPreference calendarSyncPreference;

    private CheckBoxPreference accountSyncPreference;

    private Preference contactPermissionRevokedPreferences;

    private Preference calendarPermissionRevokedPreferences;

    /**
     * Taken from the account in onCreate; saveNotifyNewMail, saveVibration and saveRingtone change
     * this object in onPause.
     */
    private NotificationSetting notificationSetting;

    /**
     * Null until the first successful permission download; until then a click on the smart-inbox
     * entry does nothing.
     */
    private ArrayList<PermissionData> permissionDataList;

    /**
     * Set when account deletion starts and dismissed when the deletion URL result arrives in
     * handleAccountOttJumpResult.
     */
    private ProgressDialogFragment progressDialogFragment;

    /**
     * Both launchers are registered in onCreate, because AndroidX accepts
     * registerForActivityResult only before the fragment is created.
     */
    private ActivityResultLauncher<EntryPointIntentData> inAppPurchaseActivityLauncher;

    private ActivityResultLauncher<Intent> accountDeletionActivityLauncher;

    /**
     * Builds the fragment with the account UUID as its only argument; onCreate uses it to look up
     * the account in Preferences.
     */
    public static AccountSettingsFragment newInstance(String accountUuid) {
        Bundle arguments = new Bundle();
        arguments.putString(ACCOUNT_UUID, accountUuid);

        AccountSettingsFragment fragment = new AccountSettingsFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run first, because the account lookup below reads the injected
        // preferences field.
        MailHostApiComponentProvider.getMailHostApiComponent().inject(this);

        // Without arguments, or with a UUID that matches no account, handleNoAccountFound runs and
        // the method returns before any preference is inflated, leaving every preference field
        // null.
        if (getArguments() != null) {
            final String accountUuid = getArguments().getString(ACCOUNT_UUID, "");
            account = preferences.getAccount(accountUuid);
            if (account == null) {
                handleNoAccountFound();
                return;
            }

            notificationSetting = account.getNotificationSetting();

            // Preferences are inflated here rather than in onCreatePreferences, so every
            // findPreference call below depends on this line running first.
            addPreferencesFromResource(R.xml.account_settings);
            // The full account list is read only to decide whether the default-account checkbox
            // makes sense.
            Account[] accounts = preferences.getAccounts();

            // References cached for use by the sync, push and permission handlers that run later.
            accountSyncCategory = (PreferenceCategory) findPreference(PREFERENCE_SYNC_CATEGORY);
            contactSyncPreference =
                    (CheckBoxPreference) findPreference(PREFERENCE_CARD_DAV);
            calendarSyncPreference =
                    (CheckBoxPreference) findPreference(PREFERENCE_CAL_DAV);
            contactPermissionRevokedPreferences =
                    findPreference(PREFERENCE_CONTACT_PERMISSION_REVOKED);
            calendarPermissionRevokedPreferences =
                    findPreference(PREFERENCE_CALENDAR_PERMISSION_REVOKED);
            accountSyncPreference = (CheckBoxPreference) findPreference(PREFERENCE_ACCOUNT_SYNC_PUSH);
            servicesCategory = (PreferenceCategory) findPreference(PREFERENCE_SERVICES_CATEGORY);

            // Order matters: servicesCategory must already be assigned, because the post-avise and
            // PGP init methods make that category visible.
            initStoragePreference();
            initSignaturePreference();
            initMyEmailPreference();
            initPostAvisePreference();
            initNotificationPreferences();
            initExternalContentPreference();
            initPGPPreference();
            // Besides the push checkbox, initPushPreference also sets up the polling frequency
            // list from the same services availability result.
            initPushPreference();
            initContactSyncPreference();
            initCalendarSyncPreference();
            initDefaultAccountPreference(accounts);

            inAppPurchaseActivityLauncher = registerForActivityResult(
                    new InAppPurchaseActivityResultContract(), result -> {
                        Timber.d("Got result from InAppPurchaseActivityResultContract: %s", result);
                        switch (result) {
                            case PURCHASE_SUCCESS:
                                InAppPurchaseSuccessDialog.newInstance()
                                        .show(getChildFragmentManager(), "InAppPurchaseSuccessDialog");

                                new PacsRequestWorker.Enqueuer(requireContext())
                                        .enqueue(account.getId(), true);

                                new RequestPCLWorker.Enqueuer(requireContext())
                                        .enqueueDelayed();
                                break;
                            case ERROR_EXCEPTION_THROWN:
                                Timber.e("Exception thrown");
                                break;
                            case ERROR_NO_PRODUCTS:
                                Timber.w("No products found");
                                break;
                            case ERROR_OBFUSCATED_USER_ID_EMPTY:
                                ColoredSnackbar.make(requireView(), R.string.iap_error_user_id_empty, Snackbar.LENGTH_LONG).show();
                                break;
                            default:
                                Timber.w("Unknown result");
                                break;
                        }
                    });

            // Receives the result of AccountDeletionActivity. RESULT_OK hands the account UUID to
            // the hosting activity when it implements the removal-confirmation listener; a cancel
            // is only logged, and other codes are ignored.
            accountDeletionActivityLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        Timber.d("Got result from AccountDeletionActivityResultContract: %s", result);
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            if (requireActivity() instanceof ConfirmRemovalAccountDialogFragment.AccountRemovalConfirmationListener) {
                                ((ConfirmRemovalAccountDialogFragment.AccountRemovalConfirmationListener) requireActivity())
                                        .onAccountRemovalConfirmed(account.getUuid());
                            }
                        } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
                            Timber.d("Account deletion was cancelled");
                        }
                    });
        } else {
            handleNoAccountFound();
        }
    }

    /**
     * Sets the action bar title only when the host is AccountSettingsActivity and it has a support
     * action bar; other hosts keep their own title.
     */
    private void setToolbarTitle() {
        if (requireActivity() instanceof AccountSettingsActivity) {
            ActionBar actionBar = ((AccountSettingsActivity)requireActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(requireContext().getString(R.string.account_settings_toolbar_title));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Repeats the lookup guard, since onCreate may have returned early with no account and no
        // preferences.
        if (account == null) {
            handleNoAccountFound();
            return;
        }

        // The view model is scoped to this fragment through the injected factory, so it outlives
        // configuration changes while the fragment stays alive.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(AccountSettingsViewModel.class);
        // initLiveData must run before the LiveData getters below are observed;
        // getShouldShowUpSelling then starts the load whose answer arrives through
        // getShouldShowUpSellingLiveData.
        viewModel.initLiveData(account);

        viewModel.getShouldShowUpSelling(account);

        setToolbarTitle();
        observePostAviseUserState();

        // Looks up the storage preference on each emission and skips it when it is absent, then
        // lets it show or hide its upgrade info.
        viewModel.getShouldShowUpSellingLiveData().observe(getViewLifecycleOwner(), shouldShowUpSelling -> {
            StoragePreference storagePreference = findPreference(PREFERENCE_STORAGE);
            if (storagePreference != null) {
                storagePreference.setupUpgradeInfo(shouldShowUpSelling);
            }
        });

        // Each account name delivery rebuilds the name preference through saveUserNamePreference;
        // OTT-jump results feed both the delete-account and the my-account flows.
        viewModel.getAccountNameLiveData().observe(getViewLifecycleOwner(), this::saveUserNamePreference);
        viewModel.getAccountOttJumpResultLiveData()
                .observe(getViewLifecycleOwner(), this::handleAccountOttJumpResult);

        // Requests the account name only after its observer is attached.
        initUserNamePreference();
    }

    /**
     * Returns to the parent activity with the extra "no_matching_account" set to true. When the up
     * intent can stay in this task and the activity is not the task root, it navigates up;
     * otherwise it rebuilds the parent back stack with TaskStackBuilder. When no parent intent is
     * declared, nothing happens.
     */
    private void handleNoAccountFound() {
        final Intent upIntent = requireActivity().getParentActivityIntent();
        if (upIntent != null) {
            upIntent.putExtra("no_matching_account", true);
            if (!requireActivity().shouldUpRecreateTask(upIntent) && !requireActivity().isTaskRoot()) {
                requireActivity().navigateUpTo(upIntent);
            } else {
                TaskStackBuilder.create(requireActivity())
                        .addNextIntentWithParentStack(upIntent)
                        .startActivities();
            }
        }
    }

    /**
     * Registers this fragment as the StoragePreference listener so that the storage and upgrade
     * callbacks at the end of the class are called.
     */
    private void initStoragePreference() {
        StoragePreference storagePreference = findPreference(PREFERENCE_STORAGE);
        storagePreference.setListener(this);
    }

    /**
     * Fills the sender-name field from the view model and replaces its change listener on each
     * delivery. Returning false from the listener rejects the edit and keeps the old text.
     */
    public void saveUserNamePreference(String accountName) {
        EditTextPreference userNamePreference = findPreference(PREFERENCE_NAME);
        userNamePreference.setText(accountName);
        userNamePreference.setSummary(accountName);

        userNamePreference.setOnPreferenceChangeListener((preference, newValue) -> {
            String username = (String) newValue;
            boolean usernameNoShort = true;

            // Only the empty string counts as too short; a name of spaces passes and is sent on.
            int length = username.length();
            if (length < 1) {
                Toast.makeText(requireActivity().getApplicationContext(),
                        R.string.account_settings_sent_name_too_short,
                        Toast.LENGTH_LONG).show();
                usernameNoShort = false;
            } else {
                // The rename itself is left to ChangeSenderNameProgressFragment; the summary shows
                // the new name at once, before that dialog finishes.
                ChangeSenderNameProgressFragment
                        .newInstance(account, username)
                        .show(getFragmentManager(), "ChangeSender");
                userNamePreference.setSummary(username);
            }

            return usernameNoShort;
        });
    }

    /**
     * Routes the two kinds of OTT-jump result. For deletion the progress dialog is dismissed
     * first, whatever the outcome, then a Success URL opens AccountDeletionActivity through its
     * launcher, while any other result shows an error snackbar. For the account-permission kind a
     * Success URL opens in a browser.
     */
    private void handleAccountOttJumpResult(AccountSettingsViewModel.AccountOttJumpResult accountOttJumpResult) {
        if (accountOttJumpResult instanceof AccountSettingsViewModel.AccountOttJumpResult.AccountDeletionOttJumpResult) {
            if (progressDialogFragment != null) {
                progressDialogFragment.dismiss();
            }

            if (((AccountSettingsViewModel.AccountOttJumpResult.AccountDeletionOttJumpResult) accountOttJumpResult).getResult() instanceof OttJumpResult.Success) {
                String url = ((OttJumpResult.Success) ((AccountSettingsViewModel.AccountOttJumpResult.AccountDeletionOttJumpResult) accountOttJumpResult).getResult()).getUrl();
                accountDeletionActivityLauncher.launch(AccountDeletionActivity.Companion.newIntent(requireActivity(), url));
            } else {
                ColoredSnackbar.make(requireView(), R.string.account_settings_delete_account_error, Snackbar.LENGTH_LONG).show();
            }
        } else if (accountOttJumpResult instanceof AccountSettingsViewModel.AccountOttJumpResult.AccountPermissionOttJumpResult) {
            if (((AccountSettingsViewModel.AccountOttJumpResult.AccountPermissionOttJumpResult) accountOttJumpResult).getResult() instanceof OttJumpResult.Success) {
                String url = ((OttJumpResult.Success) ((AccountSettingsViewModel.AccountOttJumpResult.AccountPermissionOttJumpResult) accountOttJumpResult).getResult()).getUrl();
                openBrowser(url);
            } else {
                ColoredSnackbar.make(requireView(), R.string.account_settings_account_permission_error, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Checks resolveActivity before starting, so a device with no app for ACTION_VIEW gets a
     * snackbar instead of an ActivityNotFoundException.
     */
    private void openBrowser(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ColoredSnackbar.make(requireView(), R.string.error_no_browser, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the full signature as the initial summary, but after an edit the summary holds the
     * shortened preview. The edit is saved at once through persistAccount rather than waiting for
     * onPause.
     */
    private void initSignaturePreference() {
        EditTextPreference signature = findPreference(PREFERENCE_SIGNATURE);
        signature.setText(account.getSignature());
        signature.setSummary(account.getSignature());
        signature.setOnPreferenceChangeListener((preference, newValue) -> {
            final String signature1 = newValue.toString();
            account.setSignature(signature1);
            // Signature use is on only when the text has non-whitespace content, so "  " stores
            // the text but turns signature use off.
            account.setSignatureUse(signature1.trim().length() > 0);
            persistAccount();
            // Also pushes the new signature to the account's identities through the view model,
            // which exists by the time a user can edit.
            viewModel.updateSignatureForIdentities(account, signature1);
            signature.setSummary(shortenSignatureToSummary(account.getSignature()));
            return true;
        });

    }

    /**
     * Shows the "my account" entry only for accounts that support it, otherwise removing it from
     * the personal category. The title is picked by the first matching brand check; isGMXNet and
     * isGMXCom share one title, and the mailcom title is the fallback.
     */
    private void initMyEmailPreference() {
        PreferenceCategory personalCategory = findPreference(PREFERENCE_PERSONAL_SETTINGS_CATEGORY);
        Preference myEmailSettings = findPreference(PREFERENCE_MY_EMAIL_SETTINGS);

        if (account.supportsMyAccount()) {
            final String title =
                    account.isGMXNet() ?
                            getString(R.string.account_settings_my_mail_title_gmx) :
                            account.isGMXCom() ?
                                    getString(R.string.account_settings_my_mail_title_gmx) :
                                    account.isWEBDE() ?
                                            getString(R.string.account_settings_my_mail_title_webde) :
                                            account.isEue() ?
                                                    getString(R.string.account_settings_my_mail_title_eue) :
                                                    getString(R.string.account_settings_my_mail_title_mailcom);

            myEmailSettings.setTitle(title);
            myEmailSettings.setSummary(getString(R.string.account_settings_my_mail_summary));
            // isEue accounts open a fixed URL from resources; the others ask the view model for a
            // URL, which comes back through handleAccountOttJumpResult and opens in the browser.
            myEmailSettings.setOnPreferenceClickListener(preference -> {
                if (account.isEue()) {
                    openBrowser(getString(R.string.my_account_url_eue));
                } else {
                    viewModel.fetchAccountPermissionUrl(account.getId());
                }
                return true;
            });
        } else {
            personalCategory.removePreference(myEmailSettings);
        }
    }

    /**
     * Called from the permission download callback. The entry is shown only when the download
     * marks smart inbox as available and the feature toggle is on for this account. The caller
     * overwrites the loading summary right after a successful call.
     */
    private void initSmartInboxPreference(boolean isSmartInboxAvailable) {
        Preference smartInboxPreference = findPreference(PREFERENCE_SMART_INBOX_SETTINGS);
        if (isSmartInboxAvailable && featureManager.isFeatureActivatedForAccount(account, FeatureEnum.SMART_INBOX_SETUP)) {
            smartInboxPreference.setSummary(requireContext().getString(R.string.account_settings_smart_inbox_loading));
            smartInboxPreference.setVisible(true);
            servicesCategory.setVisible(true);
        } else {
            smartInboxPreference.setVisible(false);
        }
        // The overview activity is started with the cached permission list; a click before the
        // first successful download is ignored.
        smartInboxPreference.setOnPreferenceClickListener(preference -> {
            if (permissionDataList != null) {
                Intent intent = SmartInboxSettingsOverviewActivity.getIntent(requireContext(), account.getUuid(), permissionDataList);
                startActivity(intent);
            }
            return true;
        });

    }

    /**
     * The post-avise entry and services category are shown only when the POST_AVISE feature is on;
     * the "shown" tracking event fires each time onCreate reaches here. The summary text comes
     * later from observePostAviseUserState.
     */
    private void initPostAvisePreference() {
        Preference postAvisePreference = findPreference(PREFERENCE_POST_AVISE_SETTINGS);

        if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.POST_AVISE)) {
            postAvisePreference.setVisible(true);
            servicesCategory.setVisible(true);
            trackerHelper.callTracker(
                    account.getId(),
                    MailTrackerSections.POST_AVISE_SETTINGS_ENTRY_SHOWN,
                    "campaign="
                            + "postavise_mailsettings"
                            + "&variant="
                            + "PostAvise_Sunrise");
            postAvisePreference.setOnPreferenceClickListener(preference -> {
                startActivity(PostAviseWebviewActivity.getIntent(
                        requireContext(),
                        account.getId(),
                        "postavise_mailsettings"));
                trackerHelper.callTracker(
                        account.getId(),
                        MailTrackerSections.POST_AVISE_SETTINGS_ENTRY_CLICK,
                        "campaign="
                                + "postavise_mailsettings"
                                + "&variant="
                                + "PostAvise_Sunrise");
                return true;
            });
        } else {
            postAvisePreference.setVisible(false);
        }
    }

    /**
     * Runs each time the fragment becomes visible, so returning from the smart-inbox overview or
     * the post-avise web view refreshes both summaries.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (account == null) {
            handleNoAccountFound();
            return;
        }

        loadSmartInboxPermissions();
        updatePostAviseUserState();
    }

    /**
     * The state is fetched only when the feature is active; the answer arrives through
     * getPostAviseUserStateLiveData.
     */
    private void updatePostAviseUserState() {
        if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.POST_AVISE)) {
            viewModel.getPostAviseUserState(account);
        }
    }

    /**
     * The error LiveData carries a string resource id, and values of -1 or less mean there is no
     * error to show.
     */
    private void observePostAviseUserState() {
        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), res -> {
            if (res > -1) {
                ColoredSnackbar.make(requireView(), res, Snackbar.LENGTH_LONG).show();
            }
        });
        viewModel.getPostAviseUserStateLiveData().observe(getViewLifecycleOwner(), state -> {
            Preference postAvisePreference = findPreference(PREFERENCE_POST_AVISE_SETTINGS);
            // UNKNOWN shows the inactive text with the brand label filled in, both TAN-requested
            // states share the waiting text, TAN_VERIFIED shows active, and any other state leaves
            // the summary unchanged.
            switch (state) {
                case UNKNOWN:
                    postAvisePreference.setSummary(
                            getString(
                                    R.string.account_settings_post_avise_subtitle_inactive,
                                    getString(R.string.label)));
                    break;
                case TAN_REQUESTED:
                case TAN_REQUESTED_SHOW_REMINDER:
                    postAvisePreference.setSummary(getString(R.string.account_settings_post_avise_subtitle_waiting));
                    break;
                case TAN_VERIFIED:
                    postAvisePreference.setSummary(getString(R.string.account_settings_post_avise_subtitle_active));
                    break;
                default:
                    // no-op
            }
        });
    }

    /**
     * Runs only when SMART_INBOX_SETUP is on for the account. isDach accounts see the entry before
     * the download finishes. toList gathers every emitted permission into one list; the download
     * runs on the IO scheduler and the result is handled on the main thread.
     */
    private void loadSmartInboxPermissions() {
        if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.SMART_INBOX_SETUP)) {
            Preference preference = findPreference(PREFERENCE_SMART_INBOX_SETTINGS);
            if (account.isDach()) {
                preference.setVisible(true);
            }

            compositeDisposable.add(smartInboxPermissionStore.downloadPermissions(account.getUuid())
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(permissionList -> {

                                // The copy is kept for the click handler, which passes it to the
                                // overview activity.
                                permissionDataList = new ArrayList<>(permissionList);
                                int permissionsMaxVersion = PermissionVersionStringConverter.computeVersionNameInt(SmartInboxSettingsData.getSmartInboxPermissionVersion(permissionList));
                                SmartInboxSettingsData settingsData = SmartInboxSettingsData.fromPermissionsList(permissionList);

                                // Hides the entry only when the feature is off and the highest
                                // permission version is below SI_PERMISSION_VERSION_INT. A
                                // disabled feature at or above that version is still shown with
                                // the "off" summary, and an enabled feature is shown with "on".
                                if (!settingsData.isSmartInboxFeatureEnabled()
                                        && permissionsMaxVersion < SmartInboxSettingsHelper.SI_PERMISSION_VERSION_INT) {
                                    initSmartInboxPreference(false);
                                } else {
                                    initSmartInboxPreference(true);
                                    if (settingsData.isSmartInboxFeatureEnabled()) {
                                        preference.setSummary(requireContext().getString(R.string.account_settings_smart_inbox_on));
                                    } else {
                                        preference.setSummary(requireContext().getString(R.string.account_settings_smart_inbox_off));
                                    }
                                }
                            },
                            throwable -> {
                                // On a failed download the entry keeps its current visibility and
                                // only its summary switches to the error text.
                                preference.setSummary(requireContext().getString(R.string.account_settings_smart_inbox_error));
                                new RxCommandExecutor.LogErrorAction(this);
                            }));
        }
    }

    /**
     * The in-app notify, vibrate and ringtone entries are hidden; only the jump to the system
     * notification settings stays visible. The hidden entries remain in the hierarchy, so the save
     * methods in onPause still find them.
     */
    private void initNotificationPreferences() {
        CheckBoxPreference enableNotifications = (CheckBoxPreference)findPreference(PREFERENCE_NOTIFY);
        //TODO do we need this in this view?
        CheckBoxPreference notificationVibrate = (CheckBoxPreference)findPreference(PREFERENCE_VIBRATE);
        MaterialRingtonePreference notificationRingtone =
                (MaterialRingtonePreference)findPreference(PREFERENCE_RINGTONE);

        Preference notificationSettings = findPreference(PREFERENCE_NOTIFICATION_SETTINGS);
        initAndroidSystemNotificationSettingJump(notificationSettings);

        enableNotifications.setVisible(false);
        notificationVibrate.setVisible(false);
        notificationRingtone.setVisible(false);
    }

    /**
     * Tracks the jump before leaving the app for the system settings screen.
     */
    private void initAndroidSystemNotificationSettingJump(Preference notificationPreference) {
        notificationPreference.setOnPreferenceClickListener(preference -> {
            trackerHelper.callTracker(account.getId(), MailTrackerSections.PUSH_NOTIFICATION_OS_SETTINGS_OPENED);
            startActivity(getNotificationSettingsIntent());
            return true;
        });
    }

    /**
     * From API 33 (TIRAMISU) it opens the app-level notification settings; below that it opens the
     * settings of this account's notification channel, using the channel id derived from the
     * account UUID. Both variants carry the package name extra.
     */
    private Intent getNotificationSettingsIntent() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

        } else {
            intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_CHANNEL_ID, NotificationSettings.init(account.getUuid()).getChannelId());
        }

        return intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getApplicationContext().getPackageName());
    }

    /**
     * The checkbox is the inverse of the stored flag: checked means external content is blocked.
     * Checking it therefore stores false through setLoadExternalContentEnabled, and the tracker
     * section follows the new checkbox state. The value is saved with the account in onPause.
     */
    private void initExternalContentPreference() {
        CheckBoxPreference loadExternalContent =
                (CheckBoxPreference) findPreference(PREFERENCE_PREVENT_LOADING_EXTERNAL_CONTENT);
        loadExternalContent.setChecked(!account.isLoadExternalContentEnabled());
        loadExternalContent.setOnPreferenceChangeListener((preference, newValue) -> {
            boolean enableLoadContent = (Boolean) newValue;
            account.setLoadExternalContentEnabled(!enableLoadContent);
            trackerHelper.callTracker(account.getId(),
                    enableLoadContent ? MailTrackerSections.ACCOUNT_SETTINGS_EXTERNAL_CONTENT_NO_AUTOMATIC_LOADING
                            : MailTrackerSections.ACCOUNT_SETTINGS_EXTERNAL_CONTENT_AUTOMATIC_LOADING);
            return true;
        });
    }

    /**
     * PGP entries appear for accounts that pass isGMXNet, isGMXCom or isWEBDE, and isGMXCom
     * accounts also need isPgpPossible. An isWEBDE account without PGP support is still shown,
     * with the not-possible summary, while an isGMXCom one is hidden. The key list appears only
     * when PGP is already enabled.
     */
    private void initPGPPreference() {
        final Preference pgpSetupPreference = findPreference(PREFERENCE_PGP_SETUP);
        final Preference listKeysPreference = findPreference(PREFERENCE_PGP_LIST_KEYS);

        final boolean allowedMailComAndWebDe = account.isGMXNet() || account.isGMXCom() || account.isWEBDE();
        final boolean canBePgpAccount = account.isPgpPossible();

        if (allowedMailComAndWebDe && (!account.isGMXCom() || canBePgpAccount)) {

            servicesCategory.setVisible(true);
            pgpSetupPreference.setVisible(true);
            final boolean isPgpEnabled = account.isPgpEnabled();
            if (listKeysPreference.isVisible() != isPgpEnabled) {
                listKeysPreference.setVisible(isPgpEnabled);
            }

            if (account.isPgpPossible()) {
                pgpSetupPreference.setSummary(R.string.account_settings_pgp_setup_summary_possible);
            } else {
                pgpSetupPreference.setSummary(R.string.account_settings_pgp_setup_summary_not_possible);
            }

            // The result comes back to onActivityResult with REQ_PGP_SETUP, which runs this method
            // again so that the key list and summary match the new state.
            pgpSetupPreference.setOnPreferenceClickListener(preference -> {
                final Intent pgpSetupIntent = new Intent(requireContext(), PGPSetupActivity.class);
                pgpSetupIntent.putExtra("accountIDKey", account.getId());
                startActivityForResult(pgpSetupIntent, REQ_PGP_SETUP);
                return true;
            });

            listKeysPreference.setOnPreferenceClickListener(preference -> {
                final Intent pgpListKeysIntent = new Intent(requireContext(), PGPKeysListActivity.class);
                pgpListKeysIntent.putExtra("account_id", account.getId());
                startActivity(pgpListKeysIntent);
                return true;
            });
        } else {
            pgpSetupPreference.setVisible(false);
            listKeysPreference.setVisible(false);
        }
    }

    /**
     * The error entry appears when play services are unavailable and the error is user-resolvable;
     * a click starts the resolution flow, and onActivityResult re-runs this method afterwards.
     */
    private void initPushPreference() {
        PreferenceScreen playError = (PreferenceScreen)findPreference(PREFERENCE_REST_PUSH_ERROR);

        final boolean googlePlayServiceAvailable = playStoreAvailabilityHelper.isGooglePlayServiceAvailable();
        final boolean googlePlayServiceIsDisabled = playStoreAvailabilityHelper.isGooglePlayServiceMissing();

        playError.setVisible(!googlePlayServiceAvailable && playStoreAvailabilityHelper.isUserResolvableError());
        playError.setOnPreferenceClickListener(preference -> {
            playStoreAvailabilityHelper.startErrorResolvingIntent(requireActivity());
            return true;
        });

        // isPushCapable stays false if building the REST store throws, which leaves the push
        // checkbox unchecked.
        boolean isPushCapable = false;
        try {
            RESTStore remoteStore = new RESTStore(account);
            isPushCapable = remoteStore.isPushCapable();
        } catch (Exception e) {
            Timber.e(e, "Could not get remote store");
        }

        // The push checkbox is hidden when services are missing and disabled while they are
        // unavailable, and it is checked only when the store is push-capable and the account
        // already uses push.
        accountSyncPreference.setVisible(!googlePlayServiceIsDisabled);
        accountSyncPreference.setEnabled(googlePlayServiceAvailable);
        accountSyncPreference.setChecked(isPushCapable && account.isUsingPush());
        accountSyncPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            boolean pushEnabled = (Boolean) newValue;
            trackerHelper.callTracker(
                    account.getId(),
                    pushEnabled ? MailTrackerSections.PUSH_NOTIFICATION_ENABLED
                            : MailTrackerSections.PUSH_NOTIFICATION_DISABLED);
            account.setUsingPush(pushEnabled);
            // Enabling push sets the check interval to 180 minutes and disabling sets 0;
            // savePollInterval recomputes the interval again in onPause.
            if (pushEnabled) {
                account.setAutomaticCheckIntervalMinutes(180);
            } else {
                account.setAutomaticCheckIntervalMinutes(0);
            }
            return true;
        });

        // The polling list is visible only when play services are unavailable, so it stands in for
        // push.
        initPollingFreqPreference(googlePlayServiceAvailable);
    }

    /**
     * Uses the no-push entry and value arrays whatever the push state, and selects the account's
     * current interval written as a string. Each chosen value is parsed back to an integer minute
     * count.
     */
    private void initPollingFreqPreference(final boolean unlockedPush) {
        ListPreference pollingFreq = (ListPreference)findPreference(PREFERENCE_FREQUENCY);
        pollingFreq.setEntries(R.array.account_settings_check_frequency_entries_no_push);
        pollingFreq.setEntryValues(R.array.account_settings_check_frequency_values_no_push);
        pollingFreq.setValue(String.valueOf(account.getAutomaticCheckIntervalMinutes()));
        pollingFreq.setOnPreferenceChangeListener((preference, newValue) -> {
            final String summary = newValue.toString();
            account.setAutomaticCheckIntervalMinutes(Integer.parseInt(summary));
            return true;
        });
        pollingFreq.setVisible(!unlockedPush);
    }

    /**
     * The entry is kept only when the brand's authority config lists the calendar authority,
     * CalDAV is enabled in calDavConfigBlock and the account allows calendar sync; otherwise it is
     * disabled and removed from the sync category.
     */
    @SuppressLint("StaticFieldLeak")
    private void initCalendarSyncPreference() {
        final String summary = getString(R.string.account_settings_activate_cal_dav_summary, getString(R.string.label));
        calendarSyncPreference.setSummary(summary);
        calendarSyncPreference.setOnPreferenceChangeListener((preference, newValue) -> handleCalendarSyncPrefChanged((Boolean) newValue));
        boolean isCalDavEnabled = calDavConfigBlock.isCalDavEnabled();

        calendarPermissionRevokedPreferences.setOnPreferenceClickListener(preference -> {
            requestCalendarPermissions(REQUEST_CALENDAR);
            return true;
        });
        if (hasCalendarSyncAuthority() && isCalDavEnabled && account.canUseCalendarSync()) {
            // The callback can fire after the fragment has detached, so it checks isAdded and then
            // switches to the UI thread. When sync is on but a calendar permission is missing, the
            // checkbox is disabled and the permission-revoked entry is shown so that the user can
            // grant it again.
            AbstractAuthorityAsyncTask calendarAndroidAuthority = new AbstractAuthorityAsyncTask(requireContext(), asyncTask -> {
                if (isAdded()) {
                    requireActivity().runOnUiThread(() -> {
                        android.accounts.Account androidAccount = account.getShallowAndroidAccount(requireContext());
                        boolean syncEnabled = asyncTask.isSyncEnabled(androidAccount);
                        calendarSyncPreference.setChecked(syncEnabled);
                        if (syncEnabled) {
                            boolean permissionsAvailable = isCalendarPermissionAvailable();
                            calendarSyncPreference.setEnabled(permissionsAvailable);
                            calendarPermissionRevokedPreferences.setVisible(!permissionsAvailable);
                        }
                    });
                }
            }) {};

            // The authority string here must match the one passed to hasCalendarSyncAuthority and
            // to the enable and wipe tasks.
            calendarAndroidAuthority.execute("com.android.calendar");
        } else {
            calendarSyncPreference.setEnabled(false);
            accountSyncCategory.removePreference(calendarSyncPreference);
        }
    }

    /**
     * Contact counterpart of initCalendarSyncPreference. It needs the contacts authority in the
     * brand config, CardDAV enabled and contact sync allowed for the account, and otherwise
     * removes the entry.
     */
    @SuppressLint("StaticFieldLeak")
    private void initContactSyncPreference() {
        contactSyncPreference.setOnPreferenceChangeListener((preference, newValue) -> handleContactSyncPrefChanged((Boolean) newValue));

        boolean isCardDavEnabled = cardDavConfigBlock.isCardDavEnabled();

        contactPermissionRevokedPreferences.setOnPreferenceClickListener(preference -> {
            requestContactsPermissions(REQUEST_CONTACTS);
            return true;
        });

        if (hasContactSyncAuthority() && isCardDavEnabled && account.canUseContactSync()) {

            // The async task reports the current sync state of the Android account. The UI update
            // runs only while the fragment is still added, and it keeps the checkbox disabled when
            // sync is on but a contacts permission is missing.
            AbstractAuthorityAsyncTask contactAndroidAuthority = new AbstractAuthorityAsyncTask(requireContext(), asyncTask -> {
                if (isAdded()) {
                    requireActivity().runOnUiThread(() -> {
                        android.accounts.Account androidAccount = account.getShallowAndroidAccount(requireContext());
                        boolean syncEnabled = asyncTask.isSyncEnabled(androidAccount);
                        contactSyncPreference.setChecked(syncEnabled);
                        if (syncEnabled) {
                            boolean permissionsAvailable = isContactPermissionAvailable();
                            contactSyncPreference.setEnabled(permissionsAvailable);
                            contactPermissionRevokedPreferences.setVisible(!permissionsAvailable);
                        }
                    });
                }
            }) {

            };

            contactAndroidAuthority.execute("com.android.contacts");
        } else {
            contactSyncPreference.setEnabled(false);
            accountSyncCategory.removePreference(contactSyncPreference);
        }
    }

    /**
     * The checkbox starts checked when this account is the default. With fewer than two accounts,
     * or a null list, it is removed, so saveDefaultAccount later finds no preference and does
     * nothing. Unchecking never clears the default; only checking sets it.
     */
    private void initDefaultAccountPreference(Account[] accounts) {
        CheckBoxPreference defaultAccountPreference =
                (CheckBoxPreference) findPreference(PREFERENCE_ACCOUNT_DEFAULT);

        defaultAccountPreference.setChecked(account.equals(preferences.getDefaultAccount()));
        if (accounts == null || accounts.length < 2) {
            defaultAccountPreference.setEnabled(false);
            PreferenceCategory preferenceCategory =
                    (PreferenceCategory) findPreference(PREFERENCE_PERSONAL_SETTINGS_CATEGORY);
            preferenceCategory.removePreference(defaultAccountPreference);
        }
        defaultAccountPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            boolean isChecked = (Boolean) newValue;
            if (isChecked) {
                preferences.setDefaultAccount(account);
            }
            return true;
        });
    }

    /**
     * The return value decides whether the checkbox change is accepted. Checking with both
     * permissions starts the authority task and returns true. Without permissions it asks for them
     * and returns false, and handleRequestContactsPermissionResult checks the box once they are
     * granted. Unchecking opens the removal dialog and returns false, so the box changes only
     * through carDavSettingsChangedInPopUp. Any exception is logged and the change rejected.
     */
    private boolean handleContactSyncPrefChanged(Boolean isChecked) {
        boolean startedReSyncService = false;
        try {
            if (isChecked) {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {

                    Lazy<android.accounts.Account> androidAccount = account.getLazyAndroidAccount(requireContext());
                    EnableAuthorityAsyncTask enableAndroidAuthority = new EnableAuthorityAsyncTask(requireContext(), androidAccount);
                    enableAndroidAuthority.execute("com.android.contacts");

                    startedReSyncService = true;
                } else {
                    requestContactsPermissions(REQUEST_CONTACTS);
                }
            } else {
                DisableContactSyncRemoveContactsDialog removeContactsDialog =
                        DisableContactSyncRemoveContactsDialog.newInstance(account.getUuid(), requireContext());
                removeContactsDialog.show(getChildFragmentManager(), POP_UP_TAG);
            }

        } catch (Exception e) {
            Timber.e(e, "Cannot setup syncing");
        }
        return startedReSyncService;
    }

    /**
     * Same flow as handleContactSyncPrefChanged for the calendar authority, with a tracking event
     * when sync is enabled; unchecking shows the calendar removal dialog under its class name as
     * tag.
     */
    private boolean handleCalendarSyncPrefChanged(Boolean isChecked) {
        boolean startedReSyncService = false;
        try {
            if (isChecked) {
                if (isCalendarPermissionAvailable()) {
                    Lazy<android.accounts.Account> androidAccount = account.getLazyAndroidAccount(requireContext());
                    EnableAuthorityAsyncTask enableAndroidAuthority =
                            new EnableAuthorityAsyncTask(requireContext(), androidAccount);
                    enableAndroidAuthority.execute("com.android.calendar");
                    trackerHelper.callTracker(account.getId(), MailTrackerSections.ACCOUNT_SETTINGS_CAL_DAV_ENABLE);
                    startedReSyncService = true;
                } else {
                    requestCalendarPermissions(REQUEST_CALENDAR);
                }

            } else {
                DisableContactSyncRemoveCalendarDialog calendarDialog =
                        DisableContactSyncRemoveCalendarDialog.newInstance(
                                account.getUuid(),
                                requireContext());
                calendarDialog.show(getChildFragmentManager(), DisableContactSyncRemoveCalendarDialog.class.getSimpleName());
            }
        } catch (final Exception e) {
            Timber.e(e, "Cannot setup syncing");
        }
        return startedReSyncService;
    }

    /**
     * When Android wants a rationale, the snackbar with an OK action is shown instead of the
     * system dialog, and only while a view exists; otherwise both contact permissions are
     * requested at once. The request code passes through so that the result reaches the enable or
     * the removal handler.
     */
    private void requestContactsPermissions(int requestCode) {
        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS) ||
                shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CONTACTS)) {
            // Provide an additional rationale to the user if the permission was not granted
            // and the user would benefit from additional context for the use of the permission.
            // For example if the user has previously denied the permission.
            if (getView() != null) {
                showContactPermissionRequestSnackBar(requestCode);
            }
        } else {
            // Contact permission has not been granted yet. Request it directly.
            requestPermissions(PERMISSIONS_CONTACT, requestCode);
        }
    }

    /**
     * Calendar counterpart of requestContactsPermissions, with the same rationale rule and
     * request-code routing.
     */
    private void requestCalendarPermissions(int requestCode) {
        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR) ||
                shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR)) {
            // Provide an additional rationale to the user if the permission was not granted
            // and the user would benefit from additional context for the use of the permission.
            // For example if the user has previously denied the permission.
            if (getView() != null) {
                showCalendarPermissionRequestSnackBar(requestCode);
            }
        } else {
            // Calendar permission has not been granted yet. Request it directly.
            requestPermissions(PERMISSIONS_CALENDAR, requestCode);
        }
    }

    /**
     * REQUEST_CONTACTS and REQUEST_CALENDAR finish enabling sync, the two removal codes finish
     * wiping data, and other codes are only logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CONTACTS:
                handleRequestContactsPermissionResult(requestCode, grantResults);
                break;
            case REQUEST_CONTACTS_REMOVAL:
                handleRequestContactsRemovalPermissionResult(requestCode, grantResults);
                break;
            case REQUEST_CALENDAR:
                handleRequestCalendarPermissionResult(requestCode, grantResults);
                break;
            case REQUEST_CALENDAR_REMOVAL:
                handleRequestCalendarPermissionRemovalPermissionResult(requestCode, grantResults);
                break;
            default:
                Timber.d("Request permission result, unknown request code: %d", requestCode);
        }
    }

    /**
     * Only the first grant result is checked; when it is not denied the checkbox is set, the
     * contacts authority is enabled, the revoked entry is hidden and the checkbox enabled again.
     */
    private void handleRequestContactsPermissionResult(int requestCode, int[] grantResults) {
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_DENIED) {
            contactSyncPreference.setChecked(true);
            Lazy<android.accounts.Account> androidAccount = account.getLazyAndroidAccount(requireContext());
            EnableAuthorityAsyncTask enableAndroidAuthority = new EnableAuthorityAsyncTask(requireContext(), androidAccount);
            enableAndroidAuthority.execute("com.android.contacts");
            trackerHelper.callTracker(account.getId(), MailTrackerSections.PERMISSION_CONTACT_SETTINGS_GRANTED);
            contactPermissionRevokedPreferences.setVisible(false);
            contactSyncPreference.setEnabled(true);
        } else {
            // Permission request was denied.
            showNoContactPermissionSnackBar(
                    requestCode,
                    R.string.contactsync_read_write_contacts_permission_not_granted_goto_settings);
            trackerHelper.callTracker(account.getId(), MailTrackerSections.PERMISSION_CONTACT_SETTINGS_DENIED);
        }
    }

    /**
     * A grant here finishes the removal that removeContacts could not do itself: synced contacts
     * are wiped and the checkbox is unchecked, or removed when CardDAV is off.
     */
    private void handleRequestContactsRemovalPermissionResult(int requestCode, int[] grantResults) {
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_DENIED) {
            Lazy<android.accounts.Account> androidAccount = account.getLazyAndroidAccount(requireContext());
            WipeAuthorityAsyncTask wipeFutureAuthority =
                    new WipeAuthorityAsyncTask(requireContext(), androidAccount);
            wipeFutureAuthority.execute("com.android.contacts");
            carDavSettingsChangedInPopUp(false);
            contactPermissionRevokedPreferences.setVisible(false);
            contactSyncPreference.setEnabled(true);
        } else {
            // Permission request was denied.
            showNoContactPermissionSnackBar(
                    requestCode,
                    R.string.contactsync_contacts_removal_read_write_contacts_permission_not_granted_goto_settings);
        }
    }

    /**
     * Calendar counterpart of the contacts grant handler: it updates the checkbox and revoked
     * entry before starting the enable task and tracking the grant.
     */
    private void handleRequestCalendarPermissionResult(int requestCode, int[] grantResults) {
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_DENIED) {
            calendarSyncPreference.setChecked(true);
            calendarPermissionRevokedPreferences.setVisible(false);
            calendarSyncPreference.setEnabled(true);
            Lazy<android.accounts.Account> androidAccount = account.getLazyAndroidAccount(requireContext());
            EnableAuthorityAsyncTask enableAndroidAuthority =
                    new EnableAuthorityAsyncTask(requireContext(), androidAccount);
            enableAndroidAuthority.execute("com.android.calendar");
            trackerHelper.callTracker(account.getId(), MailTrackerSections.PERMISSION_CALENDAR_SETTINGS_GRANTED);
        } else {
            // Permission request was denied.
            showNoCalendarPermissionSnackBar(
                    requestCode,
                    R.string.calendarsync_read_write_calendar_permission_not_granted_goto_settings);
            trackerHelper.callTracker(account.getId(), MailTrackerSections.PERMISSION_CALENDAR_SETTINGS_DENIED);
        }
    }

    /**
     * Finishes a calendar removal that was waiting for permission, then resets the checkbox
     * through calDavSettingsChangedInPopUp.
     */
    private void handleRequestCalendarPermissionRemovalPermissionResult(int requestCode,
            int[] grantResults) {
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_DENIED) {
            Lazy<android.accounts.Account> androidAccount = account.getLazyAndroidAccount(requireContext());
            WipeAuthorityAsyncTask wipeFutureAuthority =
                    new WipeAuthorityAsyncTask(requireContext(), androidAccount);
            wipeFutureAuthority.execute("com.android.calendar");
            calDavSettingsChangedInPopUp(false);
            calendarPermissionRevokedPreferences.setVisible(false);
            calendarSyncPreference.setEnabled(true);
        } else {
            // Permission request was denied.
            showNoCalendarPermissionSnackBar(
                    requestCode,
                    R.string.calendarsync_calendar_removal_read_write_calendar_permission_not_granted_goto_settings);
        }
    }

    /**
     * If Android still allows a rationale, the rationale snackbar with its re-request action is
     * shown again; otherwise the given message pointing to the system settings is shown. Nothing
     * is shown when the view is gone.
     */
    private void showNoContactPermissionSnackBar(int requestCode, int message) {
        if (getView() != null) {
        // Permission request was denied.
        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS) ||
                shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CONTACTS)) {
            // Provide an additional rationale to the user if the permission was not granted
            // and the user would benefit from additional context for the use of the permission.
            // In this case the user has previously denied the permission so a more detailed
            // explanation is shown to the user.
            showContactPermissionRequestSnackBar(requestCode);
        } else {
            ColoredSnackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
        }
        }
    }

    /**
     * Calendar counterpart of showNoContactPermissionSnackBar, with the same two cases and view
     * check.
     */
    private void showNoCalendarPermissionSnackBar(int requestCode, int message) {
        if (getView() != null) {
            // Permission request was denied.
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR) ||
                    shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR)) {
                // Provide an additional rationale to the user if the permission was not granted
                // and the user would benefit from additional context for the use of the permission.
                // In this case the user has previously denied the permission so a more detailed
                // explanation is shown to the user.
                showCalendarPermissionRequestSnackBar(requestCode);
            } else {
                ColoredSnackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * REQUEST_CONTACTS selects the enable rationale and any other code the removal rationale. The
     * snackbar stays until dismissed, and OK re-requests with the same code so the result returns
     * to the same handler.
     */
    private void showContactPermissionRequestSnackBar(final int requestCode) {
        int textRes = R.string.contactsync_read_write_contacts_permission_rational;
        if (requestCode != REQUEST_CONTACTS) {
            textRes = R.string.contactsync_contacts_removal_read_write_contacts_permission_rational;
        }
        final Snackbar snackbar = ColoredSnackbar.make(
                requireView(),
                textRes,
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(android.R.string.ok, view ->
                requestPermissions(PERMISSIONS_CONTACT, requestCode));
        snackbar.show();
    }

    /**
     * Calendar counterpart: REQUEST_CALENDAR selects the enable text and any other code the
     * removal text.
     */
    private void showCalendarPermissionRequestSnackBar(final int requestCode) {
        int textRes = R.string.calendarsync_read_write_calendar_permission_rational;
        if (requestCode != REQUEST_CALENDAR) {
            textRes = R.string.calendarsync_calendar_removal_read_write_calendar_permission_rational;
        }
        final Snackbar snackbar = ColoredSnackbar.make(
                requireView(),
                textRes,
                Snackbar.LENGTH_INDEFINITE);

        snackbar.setAction(android.R.string.ok, view ->
                requestPermissions(PERMISSIONS_CALENDAR, requestCode));
        snackbar.show();
    }

    /**
     * Sets the contact sync checkbox; removes it when sync is turned off and CardDAV is disabled.
     *
     * @param isEnabled state of the setting
     */
    void carDavSettingsChangedInPopUp(boolean isEnabled) {
        // Called with false by removeContacts and the removal permission handler once the wipe
        // task has been started.
        if (!isEnabled && !cardDavConfigBlock.isCardDavEnabled()) {
            accountSyncCategory.removePreference(contactSyncPreference);
        }
        contactSyncPreference.setChecked(isEnabled);
    }

    /**
     * Unchecks or checks the calendar entry after a removal flow; when sync is turned off and
     * CalDAV is disabled in calDavConfigBlock the entry is also removed from the sync category.
     */
    void calDavSettingsChangedInPopUp(boolean isEnabled) {
        if (!isEnabled && !calDavConfigBlock.isCalDavEnabled()) {
            accountSyncCategory.removePreference(calendarSyncPreference);
        }
        calendarSyncPreference.setChecked(isEnabled);
    }

    /**
     * Builds the summary preview of a signature: null or empty gives "", otherwise up to seven
     * tokens split on whitespace are joined by single spaces, and " ..." is added when more
     * remain. For example "Best regards from the whole team at home today" has nine words and
     * becomes "Best regards from the whole team at ...". Line breaks collapse into spaces.
     */
    private static String shortenSignatureToSummary(final String longSignature) {
        if (longSignature == null || longSignature.length() <= 0) {
            return "";
        }

        final StringTokenizer tokenizer = new StringTokenizer(longSignature);
        final StringBuilder preview = new StringBuilder();
        for (int i = 0; i < WORD_COUNT_IN_SIGNATURE_PREVIEW; i++) {
            if (tokenizer.hasMoreTokens()) {
                if (preview.length() > 0) {
                    preview.append(" ");
                }

                preview.append(tokenizer.nextToken());
            }
        }

        if (tokenizer.hasMoreTokens()) {
            preview.append(" ...");
        }

        return preview.toString();
    }

    /**
     * Maps the account's brand integer to an AccountBrand and asks that brand's JSON authority
     * config whether it contains the calendar authority.
     */
    private boolean hasCalendarSyncAuthority() {
        AccountBrand accountBrand = AccountBrand.getFromInt(account.getBrand());
        return jsonAuthorityConfigFactoryFactory.authorityConfigFactory(accountBrand).hasAuthority("com.android.calendar");
    }

    /**
     * Same check as hasCalendarSyncAuthority for the contacts authority.
     */
    private boolean hasContactSyncAuthority() {
        AccountBrand accountBrand = AccountBrand.getFromInt(account.getBrand());
        return jsonAuthorityConfigFactoryFactory.authorityConfigFactory(accountBrand).hasAuthority("com.android.contacts");
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // preferences are added in onCreate
    }

    /**
     * Flushes all screen state into the account on each pause. savePush must run before
     * savePollInterval because the interval depends on isUsingPush, and persistAccount runs last
     * so that one save covers every change above.
     */
    @Override
    public void onPause() {
        super.onPause();
        saveDefaultAccount();
        saveNotifyNewMail();
        saveVibration();
        saveRingtone();
        savePush();
        savePollInterval();
        persistAccount();
    }

    /**
     * Skips saving when no account was found, since onPause still runs in that case.
     */
    private void persistAccount() {
        if (account != null) {
            account.save(preferences);
        }
    }

    /**
     * The preference is null when the checkbox was removed for a single account, and then nothing
     * is changed.
     */
    private void saveDefaultAccount() {
        CheckBoxPreference defaultPreference =
                (CheckBoxPreference) findPreference(PREFERENCE_ACCOUNT_DEFAULT);
        if (preferences != null && defaultPreference != null && defaultPreference.isChecked()) {
            preferences.setDefaultAccount(account);
        }
    }

    private void saveNotifyNewMail() {
        CheckBoxPreference notifySwitch = (CheckBoxPreference) findPreference(PREFERENCE_NOTIFY);
        if (account != null && notifySwitch != null && notifySwitch.isChecked()) {
            notificationSetting.setMailNotificationEnabled(notifySwitch.isChecked());
        }
    }

    /**
     * Reads the ringtone value from the preference manager's SharedPreferences under the ringtone
     * key. A stored value turns ringing on and saves it; with no value the ringtone is cleared
     * only while the setting says to ring.
     */
    private void saveRingtone() {
        MaterialRingtonePreference ringtonePreference =
                (MaterialRingtonePreference) findPreference(PREFERENCE_RINGTONE);
        if (account != null && ringtonePreference != null) {
            SharedPreferences prefs = getPreferenceManager().getSharedPreferences();
            String description = prefs.getString(PREFERENCE_RINGTONE, null);
            if (description != null) {
                notificationSetting.setRing(true);
                notificationSetting.setRingtone(description);
            } else {
                if (notificationSetting.shouldRing()) {
                    notificationSetting.setRingtone(null);
                }
            }
        }
    }

    /**
     * Writes the checkbox state into the account on every pause. Enabling asks the host to
     * initialise Firebase and enqueues a push restart; disabling asks the host to remove the
     * instance id.
     */
    private void savePush() {
        if (account != null) {
            final boolean pushEnabled = accountSyncPreference != null && accountSyncPreference.isChecked();
            account.setUsingPush(pushEnabled);

            if (pushEnabled) {
                hostApi.requestFirebaseInitialization();
            } else {
                hostApi.requestInstanceIdRemoval();
            }
            if (pushEnabled) {
                schedulePushJob();
            }
        }
    }

    private void saveVibration() {
        CheckBoxPreference vibrate = (CheckBoxPreference)findPreference(PREFERENCE_VIBRATE);
        if (account != null && vibrate != null && vibrate.isChecked()) {
            notificationSetting.setVibrate(vibrate.isChecked());
        }
    }

    /**
     * Enqueues the push restart worker with the application context so the work does not hold on
     * to the fragment.
     */
    private void schedulePushJob() {
        RestartPushWorker.Enqueuer enqueuer = new RestartPushWorker.Enqueuer(getContext().getApplicationContext());
        enqueuer.enqueue(true);
    }

    /**
     * Push on gives 180 minutes; push off with a visible list gives the chosen value; push off
     * with the list hidden gives -1. For example, with play services available and push switched
     * off, the list is hidden, so the interval becomes -1. Polling is rescheduled whenever push is
     * off.
     */
    private void savePollInterval() {
        if (account != null) {
            final ListPreference pollIntervalSetting =
                    (ListPreference)findPreference(PREFERENCE_FREQUENCY);

            int newInterval =
                    account.isUsingPush() ? 180
                            : pollIntervalSetting.isVisible() && !account.isUsingPush() ?
                            Integer.parseInt(pollIntervalSetting.getValue())
                            : -1;

            account.setAutomaticCheckIntervalMinutes(newInterval);

            if (!account.isUsingPush()) {
                schedulePollJob();
            }
        }
    }

    /**
     * Enqueues the poll reschedule worker with the application context.
     */
    private void schedulePollJob() {
        ReschedulePollWorker.Enqueuer enqueuer = new ReschedulePollWorker.Enqueuer(getContext().getApplicationContext());
        enqueuer.enqueue(1);
    }

    /**
     * Every activity result goes to the ringtone preference first, then PGP setup results show the
     * success snackbar on RESULT_OK and rebuild the PGP entries. initPushPreference runs for any
     * result, which refreshes the push and polling entries after a play services resolution.
     */
    @Override
    public void onActivityResult(int reqCode, int resCode, Intent reqData) {
        super.onActivityResult(reqCode, resCode, reqData);
        MaterialRingtonePreference ringtonePreference =
                (MaterialRingtonePreference) findPreference(PREFERENCE_RINGTONE);
        ringtonePreference.onActivityResult(reqCode, reqData);

        if (reqCode == REQ_PGP_SETUP) {
            if (resCode == Activity.RESULT_OK) {
                final String info = getString(R.string.pgp_setup_finished_headline_first_line)
                        + "\n" + getString(R.string.pgp_setup_finished_headline_second_line);
                ColoredSnackbar.make(requireView(), info, Snackbar.LENGTH_LONG).show();
            }
            initPGPPreference();
        }
        initPushPreference();
    }

    /**
     * Called when the user confirms contact removal in the dialog. With permissions the contacts
     * are wiped at once; without them the removal request code is used and
     * handleRequestContactsRemovalPermissionResult completes the wipe.
     */
    @Override
    public void removeContacts() {
        if (isContactPermissionAvailable()) {
            Lazy<android.accounts.Account> androidAccount = account.getLazyAndroidAccount(requireContext());
            final WipeAuthorityAsyncTask wipeFutureAuthority =
                    new WipeAuthorityAsyncTask(requireContext(), androidAccount);
            wipeFutureAuthority.execute("com.android.contacts");
            carDavSettingsChangedInPopUp(false);
        } else {
            requestContactsPermissions(REQUEST_CONTACTS_REMOVAL);
        }
    }

    /**
     * Calendar counterpart of removeContacts, also tracking that CalDAV was disabled; missing
     * permissions defer the wipe to the calendar removal result handler.
     */
    @Override
    public void removeCalendar() {
        if (isCalendarPermissionAvailable()) {
            Lazy<android.accounts.Account> androidAccount = account.getLazyAndroidAccount(requireContext());
            final WipeAuthorityAsyncTask wipeFutureAuthority =
                    new WipeAuthorityAsyncTask(requireContext(), androidAccount);
            wipeFutureAuthority.execute("com.android.calendar");
            trackerHelper.callTracker(account.getId(), MailTrackerSections.ACCOUNT_SETTINGS_CAL_DAV_DISABLE);
            calDavSettingsChangedInPopUp(false);
        } else {
            requestCalendarPermissions(REQUEST_CALENDAR_REMOVAL);
        }
    }

    /**
     * Disposes the download subscriptions before the superclass tears the fragment down.
     */
    @Override
    public void onDestroy() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Both the read and write permission must be granted; either one alone counts as unavailable.
     */
    private boolean isContactPermissionAvailable() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Same two-permission rule for calendar access.
     */
    private boolean isCalendarPermissionAvailable() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Called by StoragePreference when its upgrade view is ready; it supplies the account and its
     * mail quota.
     */
    @Override
    public void onUpgradePreferenceLoaded(StoragePreference preference) {
        preference.setupAccountInfo(account);
        preference.setupStorageInfo(account.getMailaccountQuota());
    }

    /**
     * Tracks that upgrade options were shown, with a variant derived from the storage status, only
     * while IAP_UPSELLING is on.
     */
    @Override
    public void onUpgradeOptionsShown(StoragePreference.Status status) {
        String iapVariant = MailTrackerHelper.getVariantFromStorageIndicator(status);
        if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.IAP_UPSELLING)) {
            viewModel.trackIapEntryPoint(MailTrackerSections.ACCOUNT_SETTINGS_UPGRADE_VIEW, account, getString(R.string.iap_media_code), iapVariant);
        }
    }

    @Override
    public void onUpgradeClicked(StoragePreference.Status status) {
        if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.IAP_UPSELLING)) {
            String iapVariant = MailTrackerHelper.getVariantFromStorageIndicator(status);
            viewModel.trackIapEntryPoint(MailTrackerSections.ACCOUNT_SETTINGS_UPGRADE_CLICK, account, getString(R.string.iap_media_code), iapVariant);
            if (account.getObfuscatedUserIdForIAP() == null) {
                throw new IllegalArgumentException("We should not come to this place with obfuscated id null");
            }

            EntryPointIntentData entryPointIntentData = new EntryPointIntentData(
                    account.getEmail() != null ? account.getEmail() : "",
                    EntryPoint.getEntryPointForAccount(account.isGMXCom(), EntryPoint.MAIL_ACCOUNT_SETTINGS),
                    account.getObfuscatedUserIdForIAP(),
                    getString(R.string.brand),
                    "freeMail",
                    null,
                    iapVariant
            );

            inAppPurchaseActivityLauncher.launch(entryPointIntentData);
        }
    }

    /**
     * Tracks the removal and opens the confirmation dialog with the account's UUID and name; the
     * confirmation itself is handled by the host activity.
     */
    @Override
    public void onRemoveAccountClicked() {
        viewModel.trackRemoveAccount(account.getId());
        ConfirmRemovalAccountDialogFragment.newInstance(account.getUuid(), account.getName())
                .show(getChildFragmentManager(), "dialog_remove_account");
    }

    /**
     * Shows a progress dialog and then requests the deletion URL; handleAccountOttJumpResult
     * dismisses the dialog and opens the deletion page or shows an error.
     */
    @Override
    public void onDeleteAccountClicked() {
        progressDialogFragment = ProgressDialogFragment.newInstance(R.string.account_settings_delete_account_please_wait);
        progressDialogFragment.show(getChildFragmentManager(), "progressdialog");

        viewModel.fetchAccountDeletionUrl(account.getId());
    }

    /**
     * Asks the view model for the account name; the result reaches saveUserNamePreference through
     * the account name LiveData observed in onViewCreated.
     */
    public void initUserNamePreference() {
        viewModel.setupAccountName(account.getId());
    }
}
