/*
 * Hosts the online storage tab, placing one child screen (all files, trash, shares, timeline or an
 * onboarding attention message) in a single container and keeping the navigation drawer selection
 * in step with it. On each resume it checks whether the selected account has the CLOUD capability
 * and shows either a not-supported view or the container. When the container is shown, it adds a
 * starting screen and consumes any pending intent held in the `intent` field. Intents passed in
 * through handleIntent are stored, and are also consumed at once if the fragment is resumed; their
 * deep-navigation targets lead to the timeline or shares screens. Back presses send secondary
 * screens back to all files. A subscription created in onCreate and disposed in onDestroy shows a
 * dialog when storage read permission turns out to be revoked.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents;
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle;
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment;
import com.meltarix.portal.android.onlinestorage.fragment.HostTabSelectionListener;
import com.meltarix.portal.android.onlinestorage.fragment.OptionsMenuAddingDecider;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.StoragePermissionRevokedDialog;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineType;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragmentLaunchParams;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.HostHelper;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Module-side fragment that the host drives through ModuleFragmentApi; it also tells the host
 * whether options menus may be added, and it receives the onboarding call-to-action callback.
 */
public class SmartDriveFragment extends Fragment
        implements ModuleFragmentApi, OptionsMenuAddingDecider, AttentionMessageOnboardingFragment.Callback {

    /**
     * Intent action that, combined with the deep-navigation extra, makes consumeIntent switch to a
     * target screen.
     */
    public static final String SWITCH_TO_ONLINE_STORAGE_TAB = "SWITCH_TO_ONLINE_STORAGE_TAB";
    /**
     * Extra key whose string value switchToTargetFragment compares with the TARGET_ constants.
     */
    public static final String ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET = "ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET";
    public static final String TARGET_TIMELINE_FRAGMENT = "TARGET_TIMELINE_FRAGMENT";
    public static final String TARGET_SHARES_FRAGMENT = "TARGET_SHARES_FRAGMENT";
    public static final String TAG = "SmartDriveFragment";

    public static final String ACCESS_MEDIA_LOCATION_PERMISSION_REQUEST = "access-media-location-permission-request";
    /**
     * Set in onAttach only when the context implements HostActivityApi, and set again in
     * onTabSelected; enableFullscreenMode calls through it.
     */
    private HostActivityApi hostActivityApi;
    /**
     * This view and fragmentContainer are bound in bindView and toggled together by
     * showCloudNotSupportedView, so only one of them is visible at a time.
     */
    private View cloudNotSupportedContainer;
    private FrameLayout fragmentContainer;
    /**
     * The injected fields are filled in onCreate by the application component and cannot be used
     * before that.
     */
    @Inject
    protected OnlineStorageAccountManager accountManager;
    @Inject
    protected HostApi hostApi;
    @Inject
    protected UsageMonitoring usageMonitoring;
    @Inject
    protected Tracker tracker;
    @Inject
    protected Navigation navigation;
    @Inject
    OnlineStorageIntentResolver intentResolver;
    @Inject
    AndroidPermissions androidPermissions;
    @Inject
    SingleEventStoragePermissionRevokedEventBus singleEventStoragePermissionRevokedEventBus;
    @Inject
    Onboarding onboarding;
    /**
     * Subscription to storage-permission revocation events, created in onCreate and disposed in
     * onDestroy.
     */
    private Disposable disposable;
    /**
     * Pending intent. It starts as the activity's launch intent and is replaced by later intents
     * from handleIntent. markIntentAsConsumed clears its action so a later resume does not replay
     * it.
     */
    private Intent intent;

    /**
     * Arguments are an empty bundle, so the factory passes no parameters.
     */
    public static SmartDriveFragment newInstance() {
        Bundle bundle = new Bundle();
        SmartDriveFragment smartDriveFragment = new SmartDriveFragment();
        smartDriveFragment.setArguments(bundle);
        return smartDriveFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Other hosting activities are tolerated, and hostActivityApi then stays unset until
        // onTabSelected finds a HostActivityApi activity.
        if (context instanceof HostActivityApi) {
            hostActivityApi = (HostActivityApi) context;
        } else {
            Timber.v("The fragment doesn't have access to HostActivityApi. It's OK if it's TargetOperationActivity");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before observeAutoBackupPermissionRevocation, which reads the
        // injected event bus and permission helper.
        ComponentProvider.getApplicationComponent().inject(this);

        // The launch intent is kept so onResume can act on it after a starting child screen has
        // been added.
        intent = requireActivity().getIntent();

        observeAutoBackupPermissionRevocation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cloud_fragment_smart_drive, container, false);
        bindView(view);
        return view;
    }

    private void bindView(View view) {
        fragmentContainer = (FrameLayout) view.findViewById(R.id.fragment_container);
        cloudNotSupportedContainer = view.findViewById(R.id.fragment_cloud_not_supported);

        // The switch-account button opens the host drawer, where the user can pick another
        // account.
        view.findViewById(R.id.not_supported_switch_account)
                .setOnClickListener(
                v -> openDrawer()
        );
    }

    /**
     * Onboarding takes priority over every other screen. Otherwise a child is added only when the
     * container is empty, so repeated resumes keep the screen already showing.
     */
    private void addInitialFragmentIfNeeded() {
        if (onboarding.shouldShowOnboarding()) {
            switchToAttentionMessageFragment();
        } else if (getCurrentActiveFragment() == null) {
            // The navigation entry point picks the starting screen: TimelineFragment.class starts
            // on the timeline, and any other value starts on all files.
            if (navigation.getEntryPoint() == TimelineFragment.class) {
                addInitialTimelineFragment();
            } else {
                addInitialResourceListFragment();
            }
        }
    }

    private void addInitialResourceListFragment() {
        AllFilesFragment allFilesFragment = new AllFilesFragment();
        // commitNow runs the replace synchronously, so getCurrentActiveFragment returns the new
        // child as soon as this method returns.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, allFilesFragment, "AllFilesFragment")
                .commitNow();
        setDrawerSelection("AllFilesFragment");
    }

    private void addInitialTimelineFragment() {
        TimelineFragment timelineFragment = TimelineFragment
                .newInstanceWithDefaultPadding(TimelineType.TIMELINE_REGULAR, requireContext());
        AllFilesFragment allFilesFragment = new AllFilesFragment();
        // The transaction puts all files and then the timeline into the container, with the
        // timeline placed last. The drawer is then marked on the timeline position.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fragment_container, allFilesFragment, "AllFilesFragment")
                .replace(R.id.fragment_container, timelineFragment, "TimelineFragment")
                .commitNow();
        setDrawerSelection("TimelineFragment");
    }

    private void openDrawer() {
        // The activity is cast directly, so this click path requires the activity to implement
        // HostActivityApi.
        HostActivityApi hostActivityApi = (HostActivityApi) requireActivity();
        hostActivityApi.openDrawer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The account is checked on every resume because it may have changed while the tab was in
        // the background.
        if (!isCurrentAccountSupportingCloud()) {
            showCloudNotSupportedView(true);
        } else {
            showCloudNotSupportedView(false);
            addInitialFragmentIfNeeded();

            // In the all-in-one host the intent is consumed only if the intent resolver accepts
            // it. In other hosts any non-null intent is passed on, and consumeIntent ignores
            // intents that lack the expected action and extra.
            if (hostApi.isAllInOne()) {
                if (intent != null && intentResolver.canHandleIntent(intent)) {
                    consumeIntent(intent);
                }
            } else {
                if (intent != null) {
                    consumeIntent(intent);
                }
            }
        }
        // Runs whether or not the account supports cloud.
        checkForLegacyStorage();
    }

    private void checkForLegacyStorage() {
        // Debug-only logging. Environment.isExternalStorageLegacy exists from Android Q (API 29),
        // which is why the SDK check comes first.
        if (HostBuildConfig.isDebug()
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Timber.d("Using Legacy Storage: %s", Environment.isExternalStorageLegacy());
        }
    }

    @Override
    public void onDestroy() {
        // Disposing keeps revocation events from reaching the dialog code after the fragment is
        // destroyed.
        disposable.dispose();
        super.onDestroy();
    }

    private boolean isCurrentAccountSupportingCloud() {
        // The host API is read from the component here, not from the injected field. A null
        // account counts as not supporting cloud.
        HostAccount account = ComponentProvider.getApplicationComponent().getHostApi()
                .getCurrentSelectedAccount();
        return account != null && account.getCapabilities().contains(Capability.CLOUD);
    }

    /**
     * Maps drawer positions to screens: 0 is all files, 1 trash, 2 shares with new default launch
     * params, and 3 the timeline. setDrawerSelection uses the same numbers. Any other id throws
     * IllegalArgumentException.
     */
    void switchFragment(int id) {
        switch (id) {
            case 0:
                switchToResourceListFragment();
                break;
            case 1:
                switchToTrashListFragment();
                break;
            case 2:
                SharesFragmentLaunchParams launchParams =
                        new SharesFragmentLaunchParams();
                switchToSharesFragment(launchParams);
                break;
            case 3:
                switchToPhotosFragment();
                break;
            default:
                throw new IllegalArgumentException("This type (" + id + ") is not supported");
        }
    }

    /**
     * Looks the drawer up in the activity's fragment manager, not the child manager. Returns null
     * when the drawer is absent or is another type.
     */
    private NavigationDrawerFragment getNavigationDrawerFragment() {
        Fragment drawerFragment = requireActivity().getSupportFragmentManager()
                .findFragmentByTag(NavigationDrawerFragment.TAG);
        if (drawerFragment instanceof NavigationDrawerFragment) {
            return (NavigationDrawerFragment) drawerFragment;
        }
        return null;
    }

    private void switchToTrashListFragment() {
        Fragment currentActiveFragment = getCurrentActiveFragment();
        String navigationFragmentName = extractNavigationTag(currentActiveFragment);

        // Picking trash while trash is already showing resets its navigation state instead of
        // creating a new fragment, provided the fragment supports resetting.
        if (StringUtils.areEqual(navigationFragmentName, "TrashFragment")
                && currentActiveFragment instanceof NavigationStateResetter) {
            ((NavigationStateResetter) currentActiveFragment).resetNavigationState();
        } else {
            displayFragment(new TrashFragment(), "TrashFragment");
        }
    }

    private void switchToResourceListFragment() {
        Fragment currentActiveFragment = getCurrentActiveFragment();
        // With an empty container, the starting all-files fragment is added synchronously instead
        // of through displayFragment.
        if (currentActiveFragment == null) {
            addInitialResourceListFragment();
        } else {
            String navigationFragmentName = extractNavigationTag(currentActiveFragment);

            if (StringUtils.areEqual(navigationFragmentName, "AllFilesFragment")
                    && currentActiveFragment instanceof NavigationStateResetter) {
                ((NavigationStateResetter) currentActiveFragment).resetNavigationState();
            } else {
                displayFragment(new AllFilesFragment(), "AllFilesFragment");
            }
        }
    }

    private void switchToSharesFragment(SharesFragmentLaunchParams launchParams) {
        Fragment currentActiveFragment = getCurrentActiveFragment();

        // A new shares fragment is shown when another screen is active, or when the current shares
        // fragment has missing params or params that are not equal to the new ones. Equal params
        // leave the current fragment in place, so a repeated request does not rebuild the list.
        if (!(currentActiveFragment instanceof SharesFragment)) {
            displayFragment(SharesFragment.newInstance(launchParams), "SharesFragment");
        } else {
            SharesFragmentLaunchParams currentFragmentLaunchParams = currentActiveFragment.requireArguments()
                    .getParcelable("SHARES_FRAGMENT_LAUNCH_PARAMS");
            if (currentFragmentLaunchParams == null
                    || !currentFragmentLaunchParams.equals(launchParams)) {
                displayFragment(SharesFragment.newInstance(launchParams), "SharesFragment");
            }
        }
    }

    private void switchToPhotosFragment() {
        // Does nothing if the timeline is already showing.
        if (!(getCurrentActiveFragment() instanceof TimelineFragment)) {
            displayFragment(
                    TimelineFragment.newInstanceWithDefaultPadding(TimelineType.TIMELINE_REGULAR, requireContext()),
                    "TimelineFragment"
            );
        }
    }

    /**
     * Entry point to show {@link AttentionMessageOnboardingFragment}.
     */
    private void switchToAttentionMessageFragment() {
        // Any current child is removed synchronously first. The onboarding fragment is then added
        // in full-screen mode, and commitAllowingStateLoss lets the add go through even after the
        // activity has saved its state.
        Fragment currentActiveFragment = getCurrentActiveFragment();
        if (getCurrentActiveFragment() != null) {
            getChildFragmentManager().beginTransaction().remove(currentActiveFragment).commitNow();
        }
        AttentionMessageOnboardingFragment fragment = new AttentionMessageOnboardingFragment();
        enableFullscreenMode(true);
        getChildFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, "attention_message_onboarding_tag")
                .commitAllowingStateLoss();
    }

    /**
     * Returns the child in the container, or null when it is empty; the screen switches compare
     * against it.
     */
    @Nullable
    Fragment getCurrentActiveFragment() {
        return getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void displayFragment(Fragment fragment, String tag) {
        displayFragment(fragment, tag, false);
    }

    /**
     * Steps run in a fixed order: full-screen state first, then navigation records the new class,
     * then the replace is committed asynchronously, then the drawer is updated by tag. Because
     * commit is asynchronous, getCurrentActiveFragment can still return the old child right after
     * this call.
     */
    private void displayFragment(Fragment fragment, String tag, boolean enableFullscreen) {
        enableFullscreenMode(enableFullscreen);
        navigation.setCurrentFragment(fragment.getClass());
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .commit();
        setDrawerSelection(tag);
    }

    public void enableFullscreenMode(boolean enable) {
        // Full screen hides the action bar and disables the drawer only when enable is true and
        // the cloud tab is selected. Otherwise the drawer is enabled and the bar is shown. For
        // example, enable=true while another host tab is selected leaves the drawer enabled.
        boolean disableDrawerAndHideActionBar = enable && HostHelper.isCloudTabSelected(hostActivityApi);

        hostActivityApi.enableDrawer(!disableDrawerAndHideActionBar);

        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (disableDrawerAndHideActionBar) {
            if (actionBar != null) {
                actionBar.hide();
            }
        } else {
            if (actionBar != null) {
                actionBar.show();
            }
        }
    }

    private String extractNavigationTag(Fragment fragment) {
        // A null fragment yields an empty string, which matches no screen tag. Non-null fragments
        // are expected to implement Tagable.
        return fragment != null ? ((Tagable) fragment).getNavigationTag() : "";
    }

    @Override
    public boolean onBackPressed() {
        // Shares and timeline always go back to all files. An explorer gets the press first; if it
        // does not consume it and is not all files (for example trash), all files is shown. For
        // all files the explorer's own result is returned, so false leaves back handling to the
        // host. Any other child also yields false.
        boolean handled = false;
        Fragment currentActiveFragment = getCurrentActiveFragment();

        boolean needsToGoBackToAllFiles = needsToGoBackToAllFiles(currentActiveFragment);
        if (needsToGoBackToAllFiles) {
            switchFragment(0);
            handled = true;
        } else if (currentActiveFragment instanceof ExplorerFragment) {
            boolean wasBackHandled = ((ExplorerFragment) currentActiveFragment).backPressed();
            boolean isTopLevelResourceList = currentActiveFragment instanceof AllFilesFragment;
            if (wasBackHandled || isTopLevelResourceList) {
                handled = wasBackHandled;
            } else {
                switchFragment(0);
                handled = true;
            }
        }
        return handled;
    }

    private boolean needsToGoBackToAllFiles(Fragment currentActiveFragment) {
        return currentActiveFragment instanceof SharesFragment
                || currentActiveFragment instanceof TimelineFragment;
    }

    @Override
    public void onTabUnselected() {
        // Refreshes the options menu and leaves full-screen mode so the host's drawer and action
        // bar come back. Skipped when the fragment is detached or the activity is finishing.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if ((activity != null) && !activity.isFinishing()) {
            activity.invalidateOptionsMenu();
            enableFullscreenMode(false);
        }
    }

    private void setDrawerSelection(String tag) {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        Fragment drawerFragment = fragmentManager.findFragmentByTag(NavigationDrawerFragment.TAG);

        // we don't want to update the selection if the tag is empty
        if (drawerFragment != null && !StringUtils.isEmpty(tag)) {
            NavigationDrawerFragment navigationDrawerFragment = (NavigationDrawerFragment) drawerFragment;
            // Tags map to the same positions as the ids in switchFragment. Unknown tags leave the
            // selection unchanged.
            if (StringUtils.areEqual(tag, "AllFilesFragment")) {
                navigationDrawerFragment.setSelection(0);
            } else if (StringUtils.areEqual(tag, "TrashFragment")) {
                navigationDrawerFragment.setSelection(1);
            } else if (StringUtils.areEqual(tag, "SharesFragment")) {
                navigationDrawerFragment.setSelection(2);
            } else if (StringUtils.areEqual(tag, "TimelineFragment")) {
                navigationDrawerFragment.setSelection(3);
            }
        }
    }

    @Override
    public AccountUiEvents getAccountEventListener() {
        // Runs when the host switches accounts. A cloud-capable account is handed to the account
        // manager and a starting screen is added if needed. Any other account, including null,
        // brings up the not-supported view.
        return account -> {
            if (account != null && account.getCapabilities().contains(Capability.CLOUD)) {
                showCloudNotSupportedView(false);
                accountManager.onAccountSelected(account);
                addInitialFragmentIfNeeded();
            } else {
                showCloudNotSupportedView(true);
            }
        };
    }

    /**
     * The drawer fragment, if present, is told as well, so its state matches the container.
     */
    private void showCloudNotSupportedView(boolean show) {
        if (show) {
            cloudNotSupportedContainer.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
        } else {
            cloudNotSupportedContainer.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
        }

        NavigationDrawerFragment navigationDrawerFragment = getNavigationDrawerFragment();
        if (navigationDrawerFragment != null) {
            navigationDrawerFragment.showCloudNotSupportedView(show);
        }
    }

    /**
     * Handles intents passed on by the host to the Online Storage module.
     */
    @Override
    public boolean handleIntent(Activity activity, Intent intent) {
        // Module link intents are handled at once by opening the activity named in the URI's
        // authority. Every other intent is stored and consumed now only if the fragment is
        // resumed; otherwise it is consumed on the next onResume. The method always reports the
        // intent as handled.
        if ("info.layer.direct.module.link".equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                handlePCLModuleIntent(
                        uri, intent.getStringExtra("info.layer.pcl.id"),
                        intent.getStringExtra("info.layer.pcl.campaign"));
            }
        } else {
            this.intent = intent;
            if (isResumed()) {
                consumeIntent(intent);
            }
        }

        return true;
    }

    private void consumeIntent(Intent intent) {
        // Acts only when both the action and the target extra are present. The action is cleared
        // before switching, so the same intent is not replayed on later resumes.
        if (SWITCH_TO_ONLINE_STORAGE_TAB.equals(intent.getAction()) && intent
                .hasExtra(ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET)) {
            markIntentAsConsumed();
            switchToTargetFragment(intent.getStringExtra(ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET));
        }
    }

    private void switchToTargetFragment(String target) {
        if (TARGET_TIMELINE_FRAGMENT.equals(target)) {
            switchToPhotosFragment();
        } else if (TARGET_SHARES_FRAGMENT.equals(target)) {
            // Params are read from the stored intent field, which in the calls made here holds the
            // same intent passed to consumeIntent. Missing params make this step do nothing.
            SharesFragmentLaunchParams params = intent.getParcelableExtra("SHARES_FRAGMENT_LAUNCH_PARAMS");
            if (params != null) {
                // An account id in the params changes the selected account before the shares
                // screen is shown.
                if (params.getAccountId() != null) {
                    AccountId accountId = new AccountId(params.getAccountId());
                    accountManager.selectAccount(accountId);
                }

                if (params.getFromNotification()) {
                    tracker.callTracker(TrackerSection.ACTION_NOTIFICATION_SHARE_UPDATE_OPEN);
                }

                switchToSharesFragment(params);
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void markIntentAsConsumed() {
        if (intent != null) {
            intent.setAction(null);
        }
    }

    private void handlePCLModuleIntent(Uri data, String pclId, String pclCampaign) {
        // Only the auto-upload preferences authority is handled, and the id and campaign extras
        // are forwarded to it. Other authorities are ignored.
        String authority = data.getAuthority();
        if (AutouploadPreferencesActivity.class.getName().equals(authority)) {
            Intent intent = AutouploadPreferencesActivity.getIntent(getContext(), null);
            intent.putExtra("info.layer.pcl.id", pclId);
            intent.putExtra("info.layer.pcl.campaign", pclCampaign);
            startActivity(intent);
        }
    }

    private void observeAutoBackupPermissionRevocation() {
        // Events are subscribed on the io scheduler and delivered on the main thread, where the
        // dialog is shown. The event value is not used; the dialog appears only if read permission
        // is actually missing when the event arrives. Errors are logged.
        disposable = singleEventStoragePermissionRevokedEventBus.getEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isRevoked -> {
                    if (!androidPermissions.isReadPermissionGranted()) {
                        showMissingPermissionDialog();
                    }
                }, error -> {
                    Timber.w(error, "Failed to show the AlertDialog for revoked Storage Permission");
                });
    }

    private void showMissingPermissionDialog() {
        // The dialog and its tracking call are skipped in the all-in-one host.
        if (!hostApi.isAllInOne()) {
            StoragePermissionRevokedDialog.newInstance()
                    .show(getChildFragmentManager(), "StoragePermissionRevokedDialog");
            tracker.callTracker(TrackerSection.AUTO_UPLOAD_PERMISSION_REVOKED_DIALOG_SHOWN);
        }
    }

    @Override
    public ModuleActionBarDrawerToggle getActionBarDrawerToggle(AppCompatActivity compatActivity,
                                                                DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes,
                                                                int closeDrawerContentDescRes) {
        // Supplies the host with a toggle that records drawer openings.
        return new ActionBarToggle(compatActivity, drawerLayout, toolbar, openDrawerContentDescRes,
                closeDrawerContentDescRes);
    }

    @Override
    public void onTabSelected() {
        // Forwards tab selection to the child if it listens for it, gets the host API again and
        // enables the drawer, records usage, and may then return to onboarding.
        Fragment currentActiveFragment = getCurrentActiveFragment();
        if (currentActiveFragment instanceof HostTabSelectionListener) {
            ((HostTabSelectionListener) currentActiveFragment).onThisTabSelected();
        }

        if (getActivity() instanceof HostActivityApi) {
            hostActivityApi = (HostActivityApi) getActivity();
            hostActivityApi.enableDrawer(true);
        }

        usageMonitoring.trackUsage(UsageMonitoring.Location.APPLICATION_VISIBLE);
        maybeShowAttentionMessage();
    }

    private void maybeShowAttentionMessage() {
        // When onboarding is due and already showing, only full-screen mode is applied again,
        // since onTabUnselected had turned it off.
        if (onboarding.shouldShowOnboarding()) {
            if (!(getCurrentActiveFragment() instanceof AttentionMessageOnboardingFragment)) {
                switchToAttentionMessageFragment();
            } else {
                enableFullscreenMode(true);
            }
        }
    }

    @Override
    public boolean isAllowedToAddOptionsMenu() {
        return HostHelper.isCloudTabSelected(getActivity());
    }

    @Override
    public void onAttentionMessageCallToActionClicked() {
        // The onboarding child is removed synchronously so the container is empty.
        // addInitialFragmentIfNeeded then adds the starting screen, or shows onboarding again if
        // it is still due.
        Fragment currentActiveFragment = getCurrentActiveFragment();

        if (currentActiveFragment instanceof AttentionMessageOnboardingFragment) {
            getChildFragmentManager().beginTransaction().remove(currentActiveFragment).commitNow();
        }

        enableFullscreenMode(false);
        addInitialFragmentIfNeeded();
    }

    @Override
    public Fragment getFragment() {
        // Returns this instance so the host can place the module's UI.
        return this;
    }

    /**
     * No reaction to the host showing or hiding its bottom navigation.
     */
    @Override
    public void onBottomNavigationShown() {
    }

    @Override
    public void onBottomNavigationHidden() {
    }

    /**
     * Drawer toggle whose onDrawerOpened only records a tracking event, without calling the base
     * implementation.
     */
    private static class ActionBarToggle extends ModuleActionBarDrawerToggle {

        ActionBarToggle(AppCompatActivity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                        int openDrawerContentDescRes, int closeDrawerContentDescRes) {
            super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            ComponentProvider.getApplicationComponent().getTracker()
                    .callTracker(TrackerSection.PI_DRAWER_OPEN);
        }

    }
}
