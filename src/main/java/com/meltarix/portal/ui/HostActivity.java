/*
 * Hosts up to four module tabs, each in its own FrameLayout, switched through a bottom navigation
 * bar, plus a shared navigation drawer whose toggle and fragment come from whichever tab fragment
 * was loaded last. onCreate restores or derives the account id and folder, builds the module list,
 * creates the first tab, and then routes launch intents to modules on every resume and new intent.
 * Tab fragments are looked up through an activity-scoped ModuleFragmentCache keyed by tab
 * position, and that position is also the bottom-menu item id and the index into
 * orderedEnabledModules. Drawer setup and the burger/back-arrow icon changes are debounced by
 * posting runnables 100 ms later on one Handler. The activity also acts as the host API for
 * modules: toolbar titles, drawer locking, the in-app purchase launch, tracking pixels and
 * account-change fan-out.
 */
package com.meltarix.portal.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.splashscreen.SplashScreen;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.Snackbar;
import com.meltarix.android.pcl.ui.PCLActionExecutor;
import com.meltarix.android.pcl.ui.PCLActionExecutorProvider;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker;
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData;
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract;
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents;
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver;
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle;
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi;
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager;
import com.meltarix.portal.android.mail.login.tracking.Source;
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEvent;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.android.mail.types.AccountTypes;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.android.parcelable.ParcelableExtensionsKt;
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity;
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginObligation;
import com.meltarix.portal.android.ui.ColoredSnackbar;
import com.meltarix.portal.animation.BurgerAnimationConductor;
import com.meltarix.portal.appmon.AppMonEvents;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.commands.DoAdditionalServiceCommand;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.interception.InterceptionController;
import com.meltarix.portal.mail.maillist.iap.EntryPoint;
import com.meltarix.portal.mail.maillist.view.FragmentsSharedViewModel;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.modules.ModuleType;
import com.meltarix.portal.modules.ModulesAdapter;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.pcl.RequestPCLWorker;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity;
import com.meltarix.portal.tracking.EsimTrackerHelper;
import com.meltarix.portal.tracking.MailTrackerHelper;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.hostactivity.CustomAccountAndFolderAtStart;
import com.meltarix.portal.ui.hostactivity.DrawerIndicatorChanger;
import com.meltarix.portal.ui.hostactivity.HostActivityViewModel;
import com.meltarix.portal.ui.hostactivity.HostActivityViewModelFactory;
import com.meltarix.portal.ui.hostactivity.LoadedFragmentInitializer;
import com.meltarix.portal.ui.inapppurchase.InAppPurchaseSuccessDialog;
import com.meltarix.portal.ui.login.LoginIntentHandler;
import com.meltarix.portal.ui.main.AccountIdProvider;
import com.meltarix.portal.ui.main.FolderIdProvider;
import com.meltarix.portal.ui.main.MainFragment;
import com.meltarix.portal.ui.permissionPlayOut.PPPContainer;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment;
import com.meltarix.portal.ui.permissionPlayOut.TrackFreeInterceptionListener;
import com.meltarix.portal.ui.permissionPlayOut.Usecase;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity;
import com.meltarix.portal.ui.view.AnimatedBottomNavigationView;
import com.meltarix.portal.util.TimeTracker;
import com.meltarix.portal.util.viewmodel.EventObserver;
import com.meltarix.portal.worker.LocalPCLWorker;
import com.meltarix.portal.worker.PacsRequestWorker;
import com.meltarix.portal.worker.StorageQuotaLocalPclWorker;
import com.meltarix.portal.worker.TracoUpdateWorker;

import dagger.Lazy;

import de.web.mobile.android.mail.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Implements the callbacks modules and helpers call back into: toolbar navigation clicks, the host
 * and account APIs for module fragments, the PCL executor callback, bottom-navigation show/hide
 * events and the track-free redirect.
 */
@SuppressWarnings("Convert2Diamond")
public class HostActivity extends BaseActivity implements
        View.OnClickListener,
        HostActivityApi,
        AccountUiEvents,
        PCLActionExecutorProvider,
        MailPCLActionExecutor.PCLActionExecutorCallback,
        AnimatedBottomNavigationView.BottomNavigationStateListener,
        TrackFreeInterceptionListener {

    /**
     * Used as the saved-state key for the account id and also as the account extra of the
     * upselling intent built by getUpsellingLaunchIntent.
     */
    protected static final String ACCOUNT_KEY = "HostActivity.ACCOUNT_KEY";

    /**
     * Saved-state key only; a fresh launch reads the folder from the "MailListFragment.Folder"
     * extra instead.
     */
    protected static final String FOLDER_KEY = "HostActivity.FOLDER_KEY";

    /**
     * Written by onSaveInstanceState; onNewIntent re-runs the drawer setup only when a new intent
     * carries this extra.
     */
    public static final String COMING_FROM_KEY = "HostActivity.COMING_FROM_KEY";

    /**
     * Saved as 1 (burger) or 2 (back arrow) and read back into forceBurgerOrBackArrowState;
     * drawerIndicatorChanger also strips it from the intent once it has been applied.
     */
    protected static final String HAMBURGER_OR_BACK_ARROW_STATE = "HostActivity.HAMBURGER_STATE";

    protected static final String CURRENTLY_SELECTED_POSITION = "HostActivity.CURRENTLY_SELECTED_POSITION";

    protected static final String PREVIOUSLY_SELECTED_TAB = "HostActivity.PREVIOUSLY_SELECTED_TAB";

    /**
     * Key for positionByFragmentTag, which is stored as a Serializable HashMap and replaces the
     * empty default on restore.
     */
    protected static final String POSITION_BY_FRAGMENT_TAG = "HostActivity.POSITION_BY_FRAGMENT_TAG";

    /**
     * One-shot flag: handleMailQuotaFullUpsellIntentCase starts the purchase flow when it finds
     * it, then removes it and stores the intent back with setIntent.
     */
    protected static final String MAIL_QUOTA_UPSELL_KEY = "HostActivity.MAIL_QUOTA_UPSELL_KEY";

    protected static final String NAVIGATION_DRAWER_STATE = "HostActivity.NAVIGATION_DRAWER_STATE";

    /**
     * Boolean extra that handleModuleIntent sets once a module fragment reports the intent as
     * handled; the remaining modules skip any intent that carries it.
     */
    public static final String INTENT_HANDLED = "processed";

    public static final String COMING_FROM_NAV_DRAWER = "HostActivity.COMING_FROM_NAV_DRAWER";

    /**
     * The back-press handler keeps this coming-from value and clears every other one.
     */
    public static final String COMING_FROM_ONE_INBOX = "HostActivity.COMING_FROM_ONE_INBOX";

    public static final String COMING_FROM_SMART_SERVICE_LABEL = "HostActivity.COMING_FROM_SMART_SERVICE_LABEL";

    public static final String COMING_FROM_OTHER = "HostActivity.COMING_FROM_OTHER";

    public static final String COMING_FROM_WIDGET_UNIFIED_FOLDER_CLICK = "HostActivity.COMING_FROM_WIDGET_UNIFIED_FOLDER_CLICK";

    public static final String COMING_FROM_GROUP_NOTIFICATION = "HostActivity.COMING_FROM_GROUP_NOTIFICATION";

    public static final String AGOF_SURVEY_PREFERENCE = "AgofSurveyPreference";

    public static final String SUPPRESS_AGOF_SURVEY_DIALOG = "suppressAgofSurveyDialog";

    /**
     * Delay in milliseconds for the drawer-setup and burger-icon runnables; a request repeated
     * within this window replaces the pending one.
     */
    private static final int BURGER_STATE_THROTTLE_TIME = 100;

    /**
     * Non-private so that ComponentProvider's inject(this) in onCreate can set it; like the other
     * injected fields below, it is unset until that call.
     */
    protected MailAppMonProxy mailAppMonProxy;

    protected Lazy<PersistentCommandEnqueuer> lazyPersistentCommandEnqueuer;

    protected RxCommandExecutor rxCommandExecutor;

    protected TimeTracker timeTracker;

    protected PclHandler pclHandler;

    protected NavigationDrawerManager navigationDrawerManager;

    protected PushProblemTracker pushProblemTracker;

    protected PermissionPlayOutHelper permissionPlayOutHelper;

    /**
     * Initial capacity 4 matches the four tab containers; on restore the map from saved state
     * replaces this instance.
     */
    private HashMap<Integer, String> positionByFragmentTag = new HashMap<Integer, String>(4);

    /**
     * Index i is tab position i, bottom-menu item id i and the fragment cache key i; initModules
     * replaces this empty list with the manager's ordering.
     */
    private List<ModulesAdapter> orderedEnabledModules = new ArrayList<>(4);

    /**
     * -1 means no tab has been selected yet; it only changes when a tab is selected with its view
     * enabled, and it is read before being overwritten to decide on the click pixel.
     */
    private int previouslySelectedPosition = -1;

    /**
     * -1 until a tab fragment is available; after that it is the index used by
     * getCurrentMainFragment, onStart and onAccountSelected.
     */
    private int currentlySelectedPosition = -1;

    /**
     * Position whose drawer toggle and drawer fragment were built last; onMainFragmentLoaded skips
     * the rebuild while it equals the requested position.
     */
    private int currentDrawerFragmentPosition = -1;

    private MaterialToolbar toolbar;

    private FrameLayout frameLayoutTabOne;

    private FrameLayout frameLayoutTabTwo;

    private FrameLayout frameLayoutTabThree;

    private FrameLayout frameLayoutTabFour;

    private DrawerLayout navigationDrawer;

    /**
     * Null until loadedFragmentInitializer first runs, which happens 100 ms after the first tab
     * selection; showHamburger and onPostCreate check for null before touching it.
     */
    @SuppressWarnings("NullAway")
    private ModuleActionBarDrawerToggle actionBarDrawerToggle;

    /**
     * True when the drawer was open at save time; the posted runnables reopen it without
     * animation, and drawerIndicatorChanger resets it to false.
     */
    private boolean navigationDrawerState;

    // 0 = not forced, 1 = burger, 2 = back arrow
    int forceBurgerOrBackArrowState = 0;

    /**
     * Created on the thread that constructs the activity; both debounced runnables go through it
     * and onDestroy removes them.
     */
    private final Handler handler = new Handler();

    /**
     * Set when the user returns to tab 0 from another tab, and consumed (reset to false) by
     * getNavigationDrawerFragment so that only the next drawer creation remaps the folder.
     */
    private boolean comingFromAnotherTab = false;

    /**
     * Filled in tab order by initTabs; showFragment hides all of them and shows the one at the
     * selected position.
     */
    private final List<FrameLayout> tabLayouts = new ArrayList<>();

    /**
     * Activity-scoped model used to pass events from the activity (mail sent, local PCL finished)
     * down to tab fragments and to read interception visibility.
     */
    private FragmentsSharedViewModel fragmentsSharedViewModel;

    private AnimatedBottomNavigationView animatedBottomNavigationView;

    private HostActivityViewModel viewModel;

    protected HostActivityViewModelFactory viewModelFactory;

    protected EsimTrackerHelper esimTrackerHelper;

    protected InAppUpdateSnackbarHelper inAppUpdateSnackbarHelper;

    PlayStoreAvailabilityHelper playStoreAvailabilityHelper;

    protected ConsentStorage consentStorage;

    protected MailPCLActionExecutor mailPclActionExecutor;

    protected CustomTabsLauncher customTabsLauncher;

    /**
     * Registered in onCreate, before the activity starts, as activity-result registration
     * requires; startInAppPurchaseActivity launches it.
     */
    private ActivityResultLauncher<EntryPointIntentData> inAppPurchaseActivityLauncher;

    /**
     * The returned intent reaches handleMailQuotaFullUpsellIntentCase through handleIntent in
     * onResume or onNewIntent, which requires both extras set here.
     */
    public static Intent getUpsellingLaunchIntent(final Context context, final long accountId) {
        final Intent hostActivityIntent = new Intent(context, HostActivity.class);
        hostActivityIntent.putExtra(ACCOUNT_KEY, accountId);
        hostActivityIntent.putExtra(MAIL_QUOTA_UPSELL_KEY, true);
        return hostActivityIntent;
    }

    /**
     * The order matters: application init and injection come before super.onCreate so injected
     * fields exist, the account must be known before modules and tabs are built, and tab 0 is
     * selected before the onboarding check, which reads the selected position.
     */
    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        ComponentProvider.getApplicationComponent().getMailApplication().initAfterOnCreate();
        ComponentProvider.getApplicationComponent().inject(this);

        timeTracker.trackStart("HostActivity.onCreate");
        // The splash screen library expects installation before super.onCreate.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.host_activity);

        // Each result of the local PCL refresh is forwarded to the fragments through
        // onLocalPClWorkFinished.
        pclHandler.getRefreshLocalPClLiveData().observe(this, this::onLocalPClWorkFinished);

        navigationDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        toolbar = findViewById(R.id.toolbar);
        frameLayoutTabOne = findViewById(R.id.tab_one);
        frameLayoutTabTwo = findViewById(R.id.tab_two);
        frameLayoutTabThree = findViewById(R.id.tab_three);
        frameLayoutTabFour = findViewById(R.id.tab_four);
        animatedBottomNavigationView = findViewById(R.id.bottom_navigation_linear_layout);

        setSupportActionBar(toolbar);

        // The restore branch below writes the handled flag onto this sanitized intent.
        final Intent intent = ParcelableExtensionsKt.sanitizeIntent(getIntent());
        // Restore path: all selection, drawer and icon state comes from the bundle written by
        // onSaveInstanceState, with -1 or false as the default for absent keys.
        if (savedInstanceState != null) {
            forceBurgerOrBackArrowState = savedInstanceState.getInt(HAMBURGER_OR_BACK_ARROW_STATE, 0);
            accountId = savedInstanceState.getLong(ACCOUNT_KEY, AccountTypes.ACCOUNT_ID_INVALID);
            folder = ParcelableExtensionsKt.getParcelableOrDefault(savedInstanceState, FOLDER_KEY, Folder.InvalidFolder);
            currentlySelectedPosition = savedInstanceState.getInt(CURRENTLY_SELECTED_POSITION, -1);
            previouslySelectedPosition = savedInstanceState.getInt(PREVIOUSLY_SELECTED_TAB, -1);
            positionByFragmentTag = (HashMap<Integer, String>) savedInstanceState.getSerializable(POSITION_BY_FRAGMENT_TAG);
            // Copies the handled flag saved from the previous instance's intent, so a module does
            // not act on the launch intent a second time after recreation.
            intent.putExtra(INTENT_HANDLED, savedInstanceState.getBoolean(INTENT_HANDLED));
            loadedFragmentInitializer.setComingFrom(savedInstanceState);
            navigationDrawerState = savedInstanceState.getBoolean(NAVIGATION_DRAWER_STATE, false);
        } else {
            // Fresh start: the account and folder come from mail-list extras; without a folder
            // extra the current folder value stays, and initFolderId later replaces an invalid
            // folder with the account default.
            accountId = intent.getLongExtra("MailListFragment.AccountId", AccountTypes.ACCOUNT_ID_INVALID);
            if (intent.hasExtra("MailListFragment.Folder")) {
                folder = ParcelableExtensionsKt.getParcelableOrDefault(intent, "MailListFragment.Folder", Folder.InvalidFolder);
            }

            loadedFragmentInitializer.setComingFrom(getIntent().getExtras());
        }

        fragmentsSharedViewModel = new ViewModelProvider(this).get(FragmentsSharedViewModel.class);
        // The factory-built model carries the business state; the observers below map its events
        // onto activity actions (wizard start, tab badges, mail-sent relay, unverified-login
        // screen).
        viewModel = new ViewModelProvider(this, viewModelFactory).get(HostActivityViewModel.class);
        viewModel.getShouldShowSmartInboxWizard().observe(this, new EventObserver<>(this::startOnBoardingWizardActivity));
        viewModel.getShowBadgeLiveData().observe(this, this::showBottomNavigationBadge);
        viewModel.getClearBadgeLiveData().observe(this, this::removeBottomNavigationBadge);
        viewModel.getMailSentEventSingleLiveData().observe(this, this::handleMailSentEvent);
        viewModel.getUnverifiedLoginObligationLiveData().observe(this, this::handleUnverifiedLoginRequest);

        if (!initAccountId()) {
            // when we cannot derive an account id we cannot let the caller of the HostActivity continue doing whatever he
            // is doing, because most of the stuff does not work without account. In this case we have already redirected
            // the user to the login. Hence we should return immediately to stop the life cycles.
            return;
        }

        // Needs the account id resolved just above, because the default folder is looked up per
        // account.
        initFolderId();

        // initModules has to run before initTabs and switchToTab, since both index
        // orderedEnabledModules and the bottom-menu items it creates.
        initModules();
        initTabs();

        // Runs before the first tab is shown and reports the time elapsed since the onCreate start
        // mark.
        checkForInterceptions();
        doAdditionalServiceCalls();

        // Sends one tracking pixel per entry of the push problem tracker map; for example the
        // entry "f1" -> 3 yields the label "folderId=f1&numberOfPushes=3". Any exception is caught
        // and logged so it does not escape the submitted task.
        rxCommandExecutor.execute(() -> {
            try {
                Map<String, Integer> folderIdSet = pushProblemTracker.getFolderIdSet();
                for (Map.Entry<String, Integer> entry : folderIdSet.entrySet()) {
                    String folderId = entry.getKey();
                    Integer numberOfPushes = entry.getValue();
                    trackerHelper.callTracker(accountId,
                            MailTrackerSections.NO_REFRESH_FOR_PUSH_HAPPENED_UNTIL_APP_START,
                            "folderId=" + folderId + "&numberOfPushes=" + numberOfPushes);
                }
            } catch (Exception ex) {
                Timber.e(ex, "Error while submitting push problem pixel");
            }
        });

        // Max with 0 turns the fresh-start value -1 into tab 0 and keeps a restored tab;
        // refresh=true also calls handleTabSelection, which creates or finds the fragment, shows
        // its container and schedules the drawer setup.
        switchToTab(Math.max(currentlySelectedPosition, 0), true);

        // Cleared again in onDestroy so the executor does not hold this activity after it is gone.
        mailPclActionExecutor.setPCLActionExecutorCallback(this);
        animatedBottomNavigationView.addBottomNavigationStateListener(this);

        // Must follow switchToTab, because the wizard is only triggered while tab 0 is the
        // selected position.
        jumpToOnBoardingWizardIfNecessary();
        subscribeToMailSentEventDispatcher();

        // The logic fragment added here is the one that tryToOpenLeadgenPermissionPlayout and
        // onAccountSelected later look up through permissionPlayOutHelper.
        PPPContainer pppContainer = PPPContainer.Host.INSTANCE;
        permissionPlayOutHelper.addPPPLogicFragment(
                getSupportFragmentManager(),
                pppContainer
        );

        //TODO: move this to somewhere else
        inAppPurchaseActivityLauncher = registerForActivityResult(
                new InAppPurchaseActivityResultContract(),
                inAppPurchaseActivityResult -> {
                    Timber.d("Got result from InAppPurchaseActivityResultContract: %s", inAppPurchaseActivityResult);
                    switch (inAppPurchaseActivityResult) {
                        case PURCHASE_SUCCESS:
                            InAppPurchaseSuccessDialog
                                    .newInstance()
                                    .show(getSupportFragmentManager(), "InAppPurchaseSuccessDialog");

                            new PacsRequestWorker.Enqueuer(getApplicationContext()).enqueue(accountId, true);
                            new TracoUpdateWorker.Enqueuer(getApplicationContext()).enqueueDelayed(accountId);
                            new RequestPCLWorker.Enqueuer(getApplicationContext()).enqueueDelayed();
                            break;
                        case ERROR_EXCEPTION_THROWN:
                            Timber.e("Exception thrown");
                            break;
                        case ERROR_NO_PRODUCTS:
                            Timber.w("No products found");
                            break;
                        case ERROR_OBFUSCATED_USER_ID_EMPTY:
                            showColoredSnackbar(getString(R.string.iap_error_user_id_empty));
                            break;
                        default:
                            Timber.w("Unknown result");
                            break;
                    }
                });
        // Enqueued on every creation of the activity, independent of the account checks above.
        new DownloadIAPConfigWorker.Enqueuer(getApplication()).enqueue();
        // Registered last, after the tabs exist, because the callback reads the current main
        // fragment.
        handleBackPress();
    }

    /**
     * The callback is permanently enabled and picks the first matching case: a PPP dialog gets the
     * back press first, a PPP progress screen swallows it, an open drawer is closed, and otherwise
     * the current module fragment handles it.
     */
    private void handleBackPress() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Hides the keyboard before any branch runs, including the branch that blocks
                // back.
                SoftwareKeyboardManager.hideSoftwareKeyboard(HostActivity.this);

                @Nullable PermissionPlayOutDialogFragment pppFragment = (PermissionPlayOutDialogFragment) getSupportFragmentManager()
                        .findFragmentByTag("PermissionPlayOutDialogFragment");
                @Nullable PermissionPlayOutProgressFragment pppLayerLoadingFragment =
                        (PermissionPlayOutProgressFragment) getSupportFragmentManager()
                                .findFragmentByTag("PermissionPlayOutProgressFragment");

                if (pppFragment != null) {
                    // When the dialog's onBackPressed returns true the back stack is popped, and
                    // only if nothing could be popped does the activity finish and reset the icon
                    // request and coming-from value.
                    if (pppFragment.onBackPressed()) {
                        if (!getSupportFragmentManager().popBackStackImmediate()) {
                            finishAfterTransition();
                            showHamburger(true);
                            setComingFrom(null);
                        }
                    }
                } else if (pppLayerLoadingFragment != null) {
                    //Note: We need to disable the back press now as during ppp layer loading, the spinner page is presented
                    Timber.i("Blocking back due to ppp-force mode layer loading." +
                            "Let's rely on ppp timeout logic to close the spinner if necessary");
                } else {
                    if (isDrawerOpened()) {
                        closeDrawer();
                    } else {
                        // Requests the burger icon (applied after the throttle delay) and clears
                        // the coming-from value, except for the one-inbox origin, before the
                        // module sees the back press.
                        showHamburger(true);
                        if (!COMING_FROM_ONE_INBOX.equals(loadedFragmentInitializer.getComingFrom())) {
                            setComingFrom(null);
                        }
                        handleModuleBackPressed();
                    }

                }
            }
        });
    }

    /**
     * The module fragment gets the first say; if its onBackPressed returns false the fragment back
     * stack is popped, and an empty stack finishes the activity. Nothing happens when the current
     * main fragment is not a ModuleFragmentApi, including when it is null.
     */
    private void handleModuleBackPressed() {
        final Fragment currentMainFragment = getCurrentMainFragment();

        if (currentMainFragment instanceof ModuleFragmentApi) {
            final ModuleFragmentApi moduleFragmentApi = (ModuleFragmentApi) currentMainFragment;
            if (!moduleFragmentApi.onBackPressed()) {
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    finishAfterTransition();
                }
            }
        }
    }

    private void handleMailSentEvent(MailSentEvent mailSentEvent) {
        fragmentsSharedViewModel.onMailSentEvent(mailSentEvent);
    }

    private void handleUnverifiedLoginRequest(UnverifiedLoginObligation unverifiedLoginObligation) {
        startActivity(SecurityVerificationActivity.getIntentForUnverifiedLoginRequest(this, unverifiedLoginObligation));
    }

    private void onLocalPClWorkFinished(boolean isLocalPclWorkFinished) {
        fragmentsSharedViewModel.onLocalPClWorkFinished(isLocalPclWorkFinished);
    }

    /**
     * Badges every tab whose module has the given type, using the list index as the bottom-menu
     * position; for modules [MAIL, X] and type X, the badge goes to position 1.
     */
    private void showBottomNavigationBadge(ModuleType moduleType) {
        for (int i = 0; i < orderedEnabledModules.size(); i++) {
            ModulesAdapter modulesAdapter = orderedEnabledModules.get(i);
            ModuleType adapterModuleType = modulesAdapter.getModuleType();
            if (adapterModuleType == moduleType) {
                animatedBottomNavigationView.addBadgeAt(i);
            }
        }
    }

    private void removeBottomNavigationBadge(ModuleType moduleType) {
        for (int i = 0; i < orderedEnabledModules.size(); i++) {
            ModulesAdapter modulesAdapter = orderedEnabledModules.get(i);
            ModuleType adapterModuleType = modulesAdapter.getModuleType();
            if (adapterModuleType == moduleType) {
                animatedBottomNavigationView.removeBadgeAt(i);
            }
        }
    }

    /**
     * Returns null when the account no longer exists; onResume relies on that to detect a removed
     * account.
     */
    private Account getAccount() {
        return preferences.getAccount(accountId);
    }

    /**
     * Called from onCreate and onNewIntent; all four checks must pass: the account exists, tab 0
     * is selected, getIntent() has the MAIN action, and the wizard feature is on while
     * track-and-trace is off.
     */
    private void jumpToOnBoardingWizardIfNecessary() {
        Account account = preferences.getAccount(accountId);
        if (account != null && isMailModuleSelected() && isLaunchIntent() && isSmartInboxWizardPossible(account)) {
            viewModel.triggerSmartInboxWizard(account.getUuid());
        }
    }

    /**
     * Subscribes only for a positive account id, so an account with id 0 or a negative id gets no
     * mail-sent events.
     */
    private void subscribeToMailSentEventDispatcher() {
        Account account = preferences.getAccount(accountId);
        if (account != null) {
            long parsePlatformId = account.getId();
            if (parsePlatformId > 0) {
                viewModel.subscribeToMailSentEventDispatcher(parsePlatformId);
            }
        }
    }

    /**
     * Receives the account uuid emitted by the view model's wizard event and adds the onboarding
     * campaign extra before starting the activity.
     */
    private void startOnBoardingWizardActivity(String accountUuid) {
        Intent onBoardingWizardActivityIntent = OnboardingActivity.getIntent(this, accountUuid);
        onBoardingWizardActivityIntent.putExtra("info.layer.pcl.campaign", "onboarding_appstart");
        startActivity(onBoardingWizardActivityIntent);
    }

    private boolean isSmartInboxWizardPossible(Account account) {
        boolean isFeatureActive =
                featureManager.isFeatureActivatedForAccount(account, FeatureEnum.SMART_INBOX_WIZARD_SHOW_ON_APPSTART);

        boolean isNotTnt = !account.isTrackAndTraceActive();

        return isFeatureActive && isNotTnt;
    }

    /**
     * The null check is needed because intents without an action return null from getAction.
     */
    private boolean isLaunchIntent() {
        return getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN);
    }

    /**
     * Removing both runnables keeps a pending delayed run from touching the drawer or toolbar
     * after destruction.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(drawerIndicatorChanger);
        handler.removeCallbacks(loadedFragmentInitializer);
        animatedBottomNavigationView.removeBottomNavigationStateListener(this);
        super.onDestroy();

        mailPclActionExecutor.setPCLActionExecutorCallback(null);
    }

    /**
     * The duration since the onCreate start mark is sent to the app monitor and also as the
     * tracker label "durationsincecreate=<ms>"; the interception check itself runs only when the
     * config enables it and no interception handling is already in progress.
     */
    private void checkForInterceptions() {
        long durationSinceCreate = timeTracker.trackIntermediate("HostActivity.onCreate");
        mailAppMonProxy.sendEvent(new SingleDurationEvent("ppp_duration_from_activity_create_to_check_interceptions", durationSinceCreate));
        trackerHelper.callTracker(accountId,
                MailTrackerSections.HOSTACTIVITY_CHECK_FOR_INTERCEPTIONS,
                "durationsincecreate=" + durationSinceCreate);

        if (ConfigHandler.isInterceptionEnabled() && !interceptionHandlingInProgress()) {
            Timber.d("Checking for potential interceptions");
            InterceptionController.checkForInterceptions(() -> {
                Timber.d("onInterceptionUrlChecked done");
            });
        }
    }

    private void doAdditionalServiceCalls() {
        rxCommandExecutor.execute(
                new DoAdditionalServiceCommand(null),
                () -> Timber.d("finished additionalServiceCalls"));
    }

    /**
     * Leaves a valid restored or passed-in folder alone and only replaces the invalid placeholder.
     */
    private void initFolderId() {
        if (folder.isInvalidFolder()) {
            folder = viewModel.getDefaultFolder(accountId);
        }
    }

    /**
     * Returns true without changes when accountId is already valid. Otherwise it tries the last
     * used account, then the default account, and with neither it starts the login screen,
     * finishes this activity and returns false, which makes onCreate stop at once.
     */
    private boolean initAccountId() {
        // 1. Check every way to get the accountId before giving up.
        if (accountId == AccountTypes.ACCOUNT_ID_INVALID) {
            // 1. Restore last used account
            long preferenceAccount = preferences.getLastUsedAccountId(AccountTypes.ACCOUNT_ID_INVALID);
            accountId = preferenceAccount;

            // 2. Try default
            if (accountId == AccountTypes.ACCOUNT_ID_INVALID) {
                Account defaultAccount = preferences.getDefaultAccount();
                if (defaultAccount != null) {
                    accountId = defaultAccount.getId();
                }
            }

            // 3. Still no account found, start login activity
            if (accountId == AccountTypes.ACCOUNT_ID_INVALID) {
                Timber.e("Wow some bad stuff is going on, there is no account");
                Intent loginTab = LoginIntentHandler.getIntent(this, Source.INSTALL);
                startActivity(loginTab);
                finish();
                return false;
            }

            // A fragment is only current here when tabs already exist, as on the onResume path
            // after account removal; it is told about the newly chosen account.
            if (getCurrentMainFragment() instanceof ModuleFragmentApi) {
                Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccount(accountId);
                ((ModuleFragmentApi) getCurrentMainFragment()).getAccountEventListener().onAccountSelected(account);
            }
        }
        return true;
    }

    /**
     * The selection listener turns the menu item id straight into a tab position, which works
     * because initModules used the list index as item id.
     */
    @SuppressWarnings("ConstantConditions")
    //todo create isMailListFragmentCurrent()
    void initTabs() {
        animatedBottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            handleTabSelection(item.getItemId(), true);
            return true;
        });

        tabLayouts.clear();
        tabLayouts.add(frameLayoutTabOne);
        tabLayouts.add(frameLayoutTabTwo);
        tabLayouts.add(frameLayoutTabThree);
        tabLayouts.add(frameLayoutTabFour);

        // After recreation the FragmentManager has restored the tab fragments into their
        // containers; caching them here points the cache at those restored instances instead of
        // creating duplicates.
        findFragmentAndCache(R.id.tab_one, 0);
        findFragmentAndCache(R.id.tab_two, 1);
        findFragmentAndCache(R.id.tab_three, 2);
        findFragmentAndCache(R.id.tab_four, 3);
    }

    /**
     * Assumes every fragment in a tab container implements ModuleFragmentApi; an empty container
     * is skipped.
     */
    private void findFragmentAndCache(int layoutIdForTab, int i) {
        ModuleFragmentApi moduleFragmentApi = (ModuleFragmentApi) getSupportFragmentManager().findFragmentById(layoutIdForTab);

        if (moduleFragmentApi != null) {
            new ViewModelProvider(this).get(ModuleFragmentCache.class).addFragmentApi(i, moduleFragmentApi);
        }
    }

    /**
     * Only a move to tab 0 from a real other tab sets the flag: previous 2 then selecting 0 sets
     * it, while previous -1 (first start) or 0 leaves it unchanged.
     */
    private void setComingFromAnotherTab(int selectedPosition) {
        // comingFromAnotherTab is needed to reset the drawer to the generalFolder
        if (selectedPosition == 0) {
            if (previouslySelectedPosition != -1 && previouslySelectedPosition != 0) {
                comingFromAnotherTab = true;
            }
        }
    }

    /**
     * With isViewEnabled false (intents carrying "do.not.open.tab") the fragment is only created
     * and cached: the visible tab, title, selection fields and tracking stay untouched.
     * setComingFromAnotherTab has to run before previouslySelectedPosition is overwritten below.
     */
    @SuppressLint("ResourceType")
    private void handleTabSelection(int selectedPosition, boolean isViewEnabled) {
        setComingFromAnotherTab(selectedPosition);
        displayFragmentForPosition(selectedPosition, isViewEnabled);
        if (isViewEnabled) {
            // Computed before previouslySelectedPosition is updated, because the rule compares
            // against the old value.
            boolean shouldSendClickTabPixel = shouldSendClickTabPixel(selectedPosition, previouslySelectedPosition);
            boolean isAttentionMsgActive = false;

            if (selectedPosition < orderedEnabledModules.size()) {
                ModulesAdapter modulesAdapter = orderedEnabledModules.get(selectedPosition);
                setTitle(modulesAdapter.getTabName());

                // Dismisses the module's attention message and reports whether one was active; the
                // result only selects the tracking label.
                isAttentionMsgActive = viewModel.dismissAttentionMessageForModule(modulesAdapter.getModuleType());
            }

            // On a real tab change the old fragment is told it was unselected, the new position is
            // recorded, and the action bar title and subtitle are blanked.
            if (previouslySelectedPosition != selectedPosition) {
                ModuleFragmentApi previousFragmentApi = getFragmentForPosition(previouslySelectedPosition);
                if (previousFragmentApi != null) {
                    previousFragmentApi.onTabUnselected();
                }
                previouslySelectedPosition = selectedPosition;
                resetToolbarTitle();
            }
            // The drawer setup is scheduled whenever the fragment exists; the selected-tab pixel
            // is sent only when currentlySelectedPosition really changes, so on restore, where it
            // already holds the saved tab, no selected pixel is sent.
            final ModuleFragmentApi selectedFragmentApi = getFragmentForPosition(selectedPosition);
            if (selectedFragmentApi != null) {
                onMainFragmentLoaded(selectedFragmentApi, selectedPosition);
                if (currentlySelectedPosition != selectedPosition) {
                    currentlySelectedPosition = selectedPosition;
                    TrackerSection selectedPixel = MailTrackerHelper.getSelectedPixelForTab(
                            orderedEnabledModules.get(selectedPosition).getModuleType()
                    );
                    String labelFortracking = MailTrackerHelper.clickSelectionPixelLabel(isAttentionMsgActive);
                    trackerHelper.callTracker(accountId, selectedPixel, labelFortracking);
                }
            }

            if (shouldSendClickTabPixel) {
                // this tracker is for event to know how often the tabs are clicked
                TrackerSection clickPixelForCurrentTab = MailTrackerHelper.getClickPixelForTab(
                        orderedEnabledModules.get(selectedPosition).getModuleType()
                );
                String msgForClickTabPixel = MailTrackerHelper.clickSelectionPixelLabel(isAttentionMsgActive);
                trackerHelper.callTracker(accountId, clickPixelForCurrentTab, msgForClickTabPixel);
            }
        }
    }

    private void resetToolbarTitle() {
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();

            actionBar.setTitle("");
            actionBar.setSubtitle("");
        }
    }

    /**
     * Only tab 0 gets arguments (account id and folder for the mail list); positions 1 to 3 get
     * empty bundles and any other position does nothing.
     */
    private void displayFragmentForPosition(int selectedPosition, boolean isViewEnabled) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();

        // TODO: fix this ugly approach to positional fragment display
        if (selectedPosition == 0) {
            Bundle extras = new Bundle();
            extras.putLong("MailListFragment.AccountId", accountId);
            extras.putParcelable("MailListFragment.Folder", folder);
            showFragment(selectedPosition, R.id.tab_one, supportFragmentManager, extras,
                    isViewEnabled);
        } else if (selectedPosition == 1) {
            Bundle extras = new Bundle();
            showFragment(selectedPosition, R.id.tab_two, supportFragmentManager, extras,
                    isViewEnabled);
        } else if (selectedPosition == 2) {
            Bundle extras = new Bundle();
            showFragment(selectedPosition, R.id.tab_three, supportFragmentManager, extras,
                    isViewEnabled);
        } else if (selectedPosition == 3) {
            Bundle extras = new Bundle();
            showFragment(selectedPosition, R.id.tab_four, supportFragmentManager, extras,
                    isViewEnabled);
        }
    }

    /**
     * An empty container gets the module's main fragment, added with commitNowAllowingStateLoss so
     * it is attached at once (getFragmentForPosition can find it in the same call) and the commit
     * does not fail after state was saved. Either way the fragment is cached under the position,
     * and with the view enabled only the selected container stays visible.
     */
    private void showFragment(int selectedPosition, int tabToShow, FragmentManager supFragmentMan,
                              Bundle extras,
                              boolean isViewEnabled) {
        Fragment fragment = supFragmentMan.findFragmentById(tabToShow);
        ModuleFragmentCache moduleFragmentCache = new ViewModelProvider(this).get(ModuleFragmentCache.class);
        if (fragment == null && !orderedEnabledModules.isEmpty()) {
            ModuleFragmentApi fragmentApi = orderedEnabledModules.get(selectedPosition).getMainFragment(extras);

            supFragmentMan.beginTransaction().add(tabToShow, fragmentApi.getFragment()).commitNowAllowingStateLoss();

            moduleFragmentCache.addFragmentApi(selectedPosition, fragmentApi);
        } else {
            moduleFragmentCache.addFragmentApi(selectedPosition, (ModuleFragmentApi) fragment);
        }

        if (isViewEnabled && !tabLayouts.isEmpty()) {
            for (FrameLayout tabLayout : tabLayouts) {
                tabLayout.setVisibility(View.GONE);
            }
            tabLayouts.get(selectedPosition).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Mirrors the restore branch of onCreate; the icon state is stored as 1 or 2 and never 0, so a
     * recreated activity forces the saved icon shape once.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putLong(ACCOUNT_KEY, accountId);
        outState.putParcelable(FOLDER_KEY, folder);
        outState.putInt(PREVIOUSLY_SELECTED_TAB, previouslySelectedPosition);
        outState.putInt(CURRENTLY_SELECTED_POSITION, currentlySelectedPosition);
        outState.putSerializable(POSITION_BY_FRAGMENT_TAG, positionByFragmentTag);
        outState.putString(COMING_FROM_KEY, loadedFragmentInitializer.getComingFrom());
        outState.putBoolean(NAVIGATION_DRAWER_STATE, isDrawerOpened());

        if (drawerIndicatorChanger.getDrawerIndicatorEnabled()) {
            outState.putInt(HAMBURGER_OR_BACK_ARROW_STATE, 1);
        } else {
            outState.putInt(HAMBURGER_OR_BACK_ARROW_STATE, 2);
        }

        if (getIntent() != null) {
            outState.putBoolean(INTENT_HANDLED, getIntent().getBooleanExtra(INTENT_HANDLED, false));
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Set as the toolbar navigation listener by loadedFragmentInitializer, so taps on the back
     * arrow follow the same back-press path as the system back button.
     */
    @Override
    public void onClick(View v) {
        // TODO review usages and change them when dealing with tabs
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Expects currentlySelectedPosition to be a valid index into orderedEnabledModules, because it
     * checks attention messages for the selected module's type.
     */
    @Override
    protected void onStart() {
        super.onStart();

        ModulesAdapter modulesAdapter = orderedEnabledModules.get(currentlySelectedPosition);

        viewModel.checkForAttentionMessageInModules(orderedEnabledModules, getAccount(), modulesAdapter.getModuleType());
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The null check allows calls before the drawer view has been bound.
     */
    @Override
    public boolean isDrawerOpened() {
        return navigationDrawer != null && navigationDrawer.isDrawerOpen(Gravity.START);
    }

    @Override
    public void closeDrawer() {
        navigationDrawer.closeDrawer(Gravity.START);
    }

    /**
     * Does nothing when no PPP logic fragment is attached; the String accountId parameter shadows
     * the activity's field and is only passed on to the use case.
     */
    public void tryToOpenLeadgenPermissionPlayout(Long buttonCloseDelay, String forceLayer, String campaignId, String accountId) {
        PermissionPlayOutLogicFragment pppLogicFragment =
                permissionPlayOutHelper.findLogicFragment(getSupportFragmentManager());

        if (pppLogicFragment != null) {
            pppLogicFragment.onPppTriggerClicked(
                    new Usecase.LeadgenAd(buttonCloseDelay, forceLayer, campaignId, accountId)
            );
        }
    }

    @Override
    public void openDrawer() {
        navigationDrawer.openDrawer(Gravity.START);
    }

    public void openDrawer(boolean animate) {
        navigationDrawer.openDrawer(Gravity.START, animate);
    }

    /**
     * First, an already restored mail drawer fragment gets the custom start account and folder (if
     * any) and the account selection is propagated; second, when no drawer fragment was restored,
     * a new one is created and committed at once under its canonical class name.
     */
    private void initNavigationDrawer(final int position) {
        final Fragment navigationFragment = findRestoredNavigationDrawerFragment(position);

        // update drawer with custom account and folder
        if (navigationFragment instanceof NavigationDrawerFragment) {
            final CustomAccountAndFolderAtStart cafas = loadedFragmentInitializer.getCustomAccountAndFolderAtStart();

            if (cafas != null) {
                folder = cafas.getFolder();
                accountId = cafas.getAccountId();

                // The folder mapped for the one inbox is used only for the drawer arrangement; the
                // activity's folder field keeps the unmapped value.
                Folder fin = navigationDrawerManager.mapToGeneralFolderIfOneInbox(accountId, folder);
                navigationDrawerManager.arrangeOpeningAppFromOutside(fin, accountId, true);

                onAccountSelected(preferences.getAccount(accountId));

                // Toggles the view model's account-change value after the modules have been told
                // about the account.
                doAccountChange();
            }
        }

        if (navigationFragment == null) {
            Fragment toSetNavigationDrawerFragment = getNavigationDrawerFragment(position);
            if (toSetNavigationDrawerFragment != null) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.navigation_drawer_container, toSetNavigationDrawerFragment,
                        toSetNavigationDrawerFragment.getClass().getCanonicalName());
                fragmentTransaction.commitNowAllowingStateLoss();
            } else {
                Timber.wtf("some bad stuff happened. This should not ever happen omg.");
            }
        }
    }

    /**
     * Looks up by the tag the module reports, so a drawer fragment that survived recreation is
     * reused and not created again.
     */
    private Fragment findRestoredNavigationDrawerFragment(final int position) {
        ModulesAdapter modulesAdapter = orderedEnabledModules.get(position);
        if (modulesAdapter == null) {
            Timber.e("orderedEnabledModules.get(position) returned NULL");
            return null;
        }

        String navigationDrawerFragmentTag = modulesAdapter.getNavigationDrawerFragmentTag();
        return getSupportFragmentManager().findFragmentByTag(navigationDrawerFragmentTag);
    }

    /**
     * Non-mail modules get empty arguments. For the mail module the account and folder come from
     * the custom start values if present, otherwise from the current main fragment, with the
     * one-inbox remap applied when returning from another tab. Both remapped cases set
     * ForceSetFolder, and this method also overwrites the activity's accountId and folder.
     */
    @Nullable
    private Fragment getNavigationDrawerFragment(int position) {
        ModulesAdapter modulesAdapter = orderedEnabledModules.get(position);
        if (modulesAdapter == null) {
            Timber.e("orderedEnabledModules.get(position) returned NULL");
            return null;
        }

        if (modulesAdapter.getModuleType() == ModuleType.MAIL) {

            Fragment mainFragment = getCurrentMainFragment();

            Bundle drawerFragArgs = new Bundle();
            if (mainFragment instanceof MainFragment) {
                final CustomAccountAndFolderAtStart cafas = loadedFragmentInitializer.getCustomAccountAndFolderAtStart();

                // this is needed in case the navigation drawer is newly created (e.g. app started by widget click)
                // it is important to set the selected folder in the drawer to the correct entry
                if (cafas != null) {
                    this.accountId = cafas.getAccountId();
                    folder = getFinalOneInboxFolderForDrawer(cafas.getFolder());
                    folder = navigationDrawerManager.mapToGeneralFolderIfOneInbox(accountId, folder);

                    navigationDrawerManager.arrangeOpeningAppFromOutside(folder, accountId, false);

                    drawerFragArgs.putBoolean("NavigationDrawerFragment.ForceSetFolder", true);
                } else {

                    // Assumes the main fragment also implements the folder and account provider
                    // interfaces.
                    this.folder = ((FolderIdProvider) mainFragment).getCurrentFolder();

                    accountId = ((AccountIdProvider) mainFragment).getCurrentAccountId();

                    if (comingFromAnotherTab) {
                        folder = getFinalOneInboxFolderForDrawer(folder);
                        folder = navigationDrawerManager.mapToGeneralFolderIfOneInbox(accountId, folder);

                        navigationDrawerManager.arrangeOpeningAppFromOutside(folder, accountId, false);

                        drawerFragArgs.putBoolean("NavigationDrawerFragment.ForceSetFolder", true);
                        // Cleared right after use so that later drawer rebuilds keep the main
                        // fragment's folder.
                        comingFromAnotherTab = false;
                    }
                }
            } else {
                Timber.e("getNavigationDrawerFragment: getCurrentMainFragment() did not return an instance of " +
                        "FolderIdAccountIdProvider");
            }

            drawerFragArgs.putLong("NavigationDrawerFragment.AccountId", accountId);
            drawerFragArgs.putParcelable("NavigationDrawerFragment.Folder", folder);
            return modulesAdapter.getNavigationDrawerFragment(drawerFragArgs);
        } else {
            return modulesAdapter.getNavigationDrawerFragment(new Bundle());
        }
    }

    /**
     * Example: with the one-inbox feature on and folderToSet having the inbox's folder id, the
     * general folder is returned; with any other folder, or with the feature off, folderToSet
     * comes back unchanged.
     */
    private Folder getFinalOneInboxFolderForDrawer(Folder folderToSet) {
        // For drawer's selection we need to correctly handle, when OI is enabled and Inbox is selected before
        // - but we navigate to 'unified_folder'.
        if (featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.ONE_INBOX)) {

            // Get current OI folder in order to map it to a drawerFolder (query functions accepts this id naming).
            // If folderToSet is Inbox then we have to adapt the folder id of "unified folder" (what the query function can work with).

            // Get "Inbox" folder (type 0)
            Folder baseInboxFolder = viewModel.getFolderForType(FolderTypes.FOLDER_TYPE_INBOX, accountId);

            // Check if "Inbox" folder id is equal to the folder we set.
            if (baseInboxFolder.getFolderId() == folderToSet.getFolderId()) {

                // If the folder we set are the "Inbox" folder, then we can conclude,
                // the "unified folder" (type 12) need to be set to drawer.
                folderToSet = viewModel.getFolderForType(FolderTypes.FOLDER_TYPE_GENERAL, accountId);
            }
        }

        return folderToSet;
    }

    /**
     * With fewer than two modules the bottom bar is hidden, no menu items are added and the
     * modules' onHostActivityCreated is not called. Otherwise each module gets a menu item whose
     * id is its index, and getItem(i) assumes the menu started out empty so that the item order
     * equals the add order.
     */
    private void initModules() {
        orderedEnabledModules =
                ComponentProvider.getApplicationComponent().getMailApplication().getModulesManager().getOrderedEnabledModules();
        if (isInMultiModuleMode()) {
            Menu menu = animatedBottomNavigationView.getMenu();

            for (int i = 0; i < orderedEnabledModules.size(); i++) {
                ModulesAdapter modulesAdapter = orderedEnabledModules.get(i);
                menu.add(Menu.NONE, i, Menu.NONE, modulesAdapter.getTabName());
                menu.getItem(i).setIcon(modulesAdapter.getTabIcon());
                modulesAdapter.onHostActivityCreated(this);
            }
        } else {
            animatedBottomNavigationView.setVisibility(View.GONE);
        }
    }

    public boolean isInMultiModuleMode() {
        return orderedEnabledModules.size() >= 2;
    }

    /**
     * On a fresh create the toggle is still null here, because it is built 100 ms after the first
     * tab selection, so syncState only runs when a toggle already exists.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (actionBarDrawerToggle != null) {
            actionBarDrawerToggle.syncState();
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setTitle("");
        }

        navigationDrawer.setClickable(true);
        navigationDrawer
                .setDrawerShadow(R.drawable.nine_patch_slide_in_shadow, Gravity.START);

    }

    /**
     * Rapid tab switches collapse into one run: removing the pending runnable before reposting
     * means that switching to 1 and then to 2 within 100 ms processes only position 2 with its
     * fragment.
     */
    @MainThread
    private void onMainFragmentLoaded(ModuleFragmentApi moduleFragmentApi, final int position) {
        // only load fragment if non was loaded or if a different fragment was loaded previously
        if ((actionBarDrawerToggle == null) || (currentDrawerFragmentPosition != position)) {
            loadedFragmentInitializer.setLoadedFragment(moduleFragmentApi);
            loadedFragmentInitializer.setLoadedFragmentPosition(position);

            // this is to await the fragments snap to be finished and not run this time consuming stuff
            // simultaneously.
            handler.removeCallbacks(loadedFragmentInitializer);
            handler.postDelayed(loadedFragmentInitializer, BURGER_STATE_THROTTLE_TIME);
        }
    }

    /**
     * Runs after the throttle delay, or immediately when posted from onNewIntent. It detaches the
     * old toggle from the drawer, lets the loaded fragment build a new one whose navigation clicks
     * go to onClick, builds the drawer fragment, calls onTabSelected only when the drawer position
     * changes, and reopens a drawer that was open at save time.
     */
    @SuppressWarnings("AbstractClassExtendsConcreteClass")
    private final LoadedFragmentInitializer loadedFragmentInitializer = new LoadedFragmentInitializer(this) {
        @Override
        public void run() {
            if (actionBarDrawerToggle != null) {
                navigationDrawer.removeDrawerListener(actionBarDrawerToggle);
            }

            actionBarDrawerToggle = getLoadedFragment().getActionBarDrawerToggle(HostActivity.this,
                    navigationDrawer,
                    toolbar,
                    R.string.drawer_open,
                    R.string.drawer_close
            );

            actionBarDrawerToggle.setToolbarNavigationClickListener(HostActivity.this);
            initialize(actionBarDrawerToggle, navigationDrawer);

            initNavigationDrawer(getLoadedFragmentPosition());

            if (getLoadedFragmentPosition() != currentDrawerFragmentPosition) {
                getLoadedFragment().onTabSelected();
            }
            currentDrawerFragmentPosition = getLoadedFragmentPosition();

            if (navigationDrawerState) {
                openDrawer(false);
            }
        }
    };

    /**
     * Runs 100 ms after showHamburger. A drawer that was open at save time is reopened unlocked
     * with the burger icon and the flag is cleared; otherwise the icon changes only when the
     * requested state differs from the current one or a forced state is pending.
     */
    private final DrawerIndicatorChanger drawerIndicatorChanger = new DrawerIndicatorChanger() {

        @Override
        public void run() {
            if (navigationDrawerState) {
                openDrawer(false);
                navigationDrawerState = false;
                enableDrawer(true);
                BurgerAnimationConductor.animateToBurger(navigationDrawer, actionBarDrawerToggle);
            } else if ((getDrawerIndicatorEnabled() != getDrawerIndicatorEnabledIntermediate()) || (forceBurgerOrBackArrowState != 0)) {
                applyState(calculateState());
            }
        }

        // A forced value wins and is used once: 1 gives true (burger) and 2 gives false (arrow),
        // then the force is cleared. For example, restoring with 2 shows the arrow even though
        // showHamburger(true) was requested, and later calls follow the requests.
        private boolean calculateState() {
            boolean state;
            if (forceBurgerOrBackArrowState != 0) {
                state = (forceBurgerOrBackArrowState != 2);
                pruneBurgerOrBackArrowState();
            } else {
                state = getDrawerIndicatorEnabledIntermediate();
            }
            return state;
        }

        // Removes the extra from the intent and stores it back so the forced state is not applied
        // again.
        private void pruneBurgerOrBackArrowState() {
            final Intent intent = getIntent();
            intent.removeExtra(HAMBURGER_OR_BACK_ARROW_STATE);
            setIntent(intent);
            forceBurgerOrBackArrowState = 0;
        }

        // The drawer lock follows the icon: the back arrow locks the drawer closed and the burger
        // unlocks it.
        private void applyState(boolean state) {
            setDrawerIndicatorEnabled(state);
            enableDrawer(state);

            if (state) {
                BurgerAnimationConductor.animateToBurger(navigationDrawer, actionBarDrawerToggle);
            } else {
                BurgerAnimationConductor.animateToArrow(getSupportActionBar(), navigationDrawer, actionBarDrawerToggle);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // The host's account was removed meanwhile (e.g. in the settings): it takes the one initAccountId falls back
        // to, the last used account, which the removal selected.
        if (accountId > 0 && getAccount() == null) {
            accountId = AccountTypes.ACCOUNT_ID_INVALID;
            initAccountId();
        }

        // Runs on every resume with getIntent(); onNewIntent does not replace that intent, so the
        // launch intent keeps being offered here.
        handleIntent(getIntent());
        scheduleLocalPclJob();

        mailAppMonProxy.sendEvent(AppMonEvents.HOST_ACTIVITY_RESUMED);
        timeTracker.trackStart("HostActivity.onResume");

        playStoreAvailabilityHelper.showPlayStoreRequiredNotification();

        viewModel.checkMailQuota();
        viewModel.checkForUnverifiedLogin();

        esimTrackerHelper.trackEsimCapabilities();
    }

    /**
     * Enqueued on every resume, so the local PCL work and the storage quota check are requested
     * each time the activity comes to the foreground.
     */
    protected void scheduleLocalPclJob() {
        new LocalPCLWorker.Enqueuer(getApplicationContext()).enqueue();
        new StorageQuotaLocalPclWorker.Scheduler(getApplicationContext()).schedule();
    }

    /**
     * Only the fragment of the selected tab receives the result; other tab fragments are not told.
     */
    @Override
    protected void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Fragment mainFragment = getCurrentMainFragment();
        if (mainFragment != null) {
            mainFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * getIntent() is not replaced here, so isLaunchIntent in the onboarding check still looks at
     * the original launch intent's action.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntent(intent);

        if (intent.getExtras() != null &&
                intent.getExtras().containsKey(COMING_FROM_KEY)) {
            // Updates the coming-from value from the new extras and runs the initializer at once
            // (without the delay) for the last loaded fragment and position.
            loadedFragmentInitializer.setComingFrom(intent.getExtras());
            handler.post(loadedFragmentInitializer);
        }

        jumpToOnBoardingWizardIfNecessary();
    }

    /**
     * Both handlers get the same sanitized intent, so a module marking it handled and the upsell
     * removal act on that copy.
     */
    private void handleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        Timber.d("Received new Intent action: %s", intent.getAction());
        final Intent sanitizedIntent = ParcelableExtensionsKt.sanitizeIntent(intent);
        handleModuleIntent(sanitizedIntent);
        handleMailQuotaFullUpsellIntentCase(sanitizedIntent);
    }

    /**
     * Modules are tried in tab order, and an intent already marked handled is ignored. Example: if
     * modules 0 and 1 can both handle it and fragment 0 returns true, module 1 is skipped; if
     * fragment 0 returns false, module 1 is also selected and offered the intent.
     */
    private void handleModuleIntent(@NonNull Intent intent) {
        for (int i = 0; i < orderedEnabledModules.size(); i++) {
            IntentResolver intentResolver = orderedEnabledModules.get(i).getIntentResolver();
            if (!intent.getBooleanExtra(INTENT_HANDLED, false)) {
                if (intentResolver.canHandleIntent(intent)) {
                    if (intent.hasExtra("do.not.open.tab")) {
                        // Creates and caches the tab fragment without switching the visible tab,
                        // so getFragmentForPosition below can find it.
                        handleTabSelection(i, false);
                    } else {
                        // Only sets the menu selection; creating the fragment depends on the
                        // selection listener registered in initTabs.
                        switchToTab(i);
                    }

                    // we need to pass the intent to the fragment in case it handles it but there
                    // might be a case when the fragment is not loaded yet
                    ModuleFragmentApi moduleFragmentApi = getFragmentForPosition(i);
                    if (moduleFragmentApi != null) {
                        boolean handled = moduleFragmentApi.handleIntent(this, intent);
                        if (handled) {
                            intent.putExtra(INTENT_HANDLED, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs both extras; the account extra defaults to -1 when read. The purchase flow gets the
     * mail-quota entry point, no tariff section and an empty active product, and the flag is then
     * removed and the intent stored back so later resumes do not start it again.
     */
    private void handleMailQuotaFullUpsellIntentCase(@NonNull Intent intent) {
        if (intent.hasExtra(MAIL_QUOTA_UPSELL_KEY) && intent.hasExtra(ACCOUNT_KEY)) {
            long account = intent.getLongExtra(ACCOUNT_KEY, -1L);
            String label = "campaign=premium_mailstorage_quotanotification";
            trackerHelper.callTracker(account, MailTrackerSections.MAIL_QUOTA_FULL_NOTIFICATION_CLICK, label);
            startInAppPurchaseActivity(
                    account,
                    EntryPoint.MAIL_QUOTA_NOTIFICATION.getEntryPointId(),
                    "premium_mailstorage_quotanotification",
                    null,
                    ""
            );

            intent.removeExtra(MAIL_QUOTA_UPSELL_KEY);
            setIntent(intent);
        }
    }

    protected void switchToTab(int position) {
        switchToTab(position, false);
    }

    /**
     * With refresh false only the menu selection changes and the selection listener does the rest;
     * refresh true also runs handleTabSelection directly.
     */
    protected void switchToTab(int position, boolean refresh) {
        animatedBottomNavigationView.setSelectedItemId(position);
        if (refresh) {
            handleTabSelection(position, true);
        }
    }

    /**
     * Tab 0 is the one that displayFragmentForPosition gives the mail-list arguments to.
     */
    boolean isMailModuleSelected() {
        return currentlySelectedPosition == 0;
    }

    /**
     * Returns null while nothing is cached for the current position, for example while it is still
     * -1.
     */
    @Nullable
    @Override
    public Fragment getCurrentMainFragment() {
        ModuleFragmentApi moduleFragmentApi = getFragmentForPosition(currentlySelectedPosition);
        return moduleFragmentApi != null ? moduleFragmentApi.getFragment() : null;
    }

    /**
     * ViewModelProvider hands back the same activity-scoped cache each time, so these lookups and
     * the writes in showFragment and findFragmentAndCache share one map.
     */
    @Nullable
    private ModuleFragmentApi getFragmentForPosition(final int position) {
        //noinspection ConstantConditions
        return new ViewModelProvider(this).get(ModuleFragmentCache.class).getModuleApi(position);
    }

    @Override
    public void enableDrawer(boolean enable) {
        if (enable) {
            navigationDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            // Locking closed keeps the drawer from being opened by a swipe while the back arrow is
            // shown.
            navigationDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    public void updateToolbarTitle(final String newTitle) {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(newTitle);
        }
    }

    @Override
    public void updateToolbarTitle(String newTitle, String subTitle) {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(newTitle);
            actionBar.setSubtitle(subTitle);
        }
    }

    /**
     * The requested state is stored even before a toggle exists, but the runnable is only
     * scheduled once one does. Requests within 100 ms collapse into one: showHamburger(false)
     * followed by showHamburger(true) with the burger already shown results in no change.
     */
    @Override
    public void showHamburger(boolean enable) {
        if (getSupportActionBar() == null) {
            return;
        }

        drawerIndicatorChanger.setDrawerIndicatorEnabledIntermediate(enable);
        if (actionBarDrawerToggle != null) {
            handler.removeCallbacks(drawerIndicatorChanger);
            handler.postDelayed(drawerIndicatorChanger, BURGER_STATE_THROTTLE_TIME);
        }
    }

    /**
     * Every cached tab fragment is notified and the attention messages are rechecked for the
     * selected module, even for a null account. The account-specific work that follows (local id
     * from the uuid, PPP account change, consent storage) runs only for a non-null account.
     */
    @Override
    public void onAccountSelected(HostAccount selectedAccount) {
        for (int i = 0; i < orderedEnabledModules.size(); i++) {
            ModuleFragmentApi fragment = getFragmentForPosition(i);
            if (fragment != null) {
                fragment.getAccountEventListener().onAccountSelected(selectedAccount);
            }
        }

        viewModel.clearAttentionMessage();
        ModulesAdapter modulesAdapter = orderedEnabledModules.get(currentlySelectedPosition);
        viewModel.checkForAttentionMessageInModules(orderedEnabledModules, selectedAccount, modulesAdapter.getModuleType());

        if (selectedAccount != null) {
            accountId = preferences.getAccount(selectedAccount.getUuid()).getId();

            PermissionPlayOutLogicFragment pppLogicFragment =
                    permissionPlayOutHelper.findLogicFragment(getSupportFragmentManager());

            if (pppLogicFragment != null) {
                pppLogicFragment.accountChanged();
            }

            consentStorage.updateActiveAccountConsentStorage(accountId);
        }
    }

    @Override
    public PCLActionExecutor getPCLActionExecutor() {
        return mailPclActionExecutor;
    }

    /**
     * The bar stays GONE in single-module mode, so show and hide requests are ignored there.
     */
    @Override
    public void showBottomNavigation() {
        if (isInMultiModuleMode()) {
            animatedBottomNavigationView.show();
        }
    }

    @Override
    public void hideBottomNavigation() {
        if (isInMultiModuleMode()) {
            animatedBottomNavigationView.hide();
        }
    }

    @Override
    public boolean isShowingInterception() {
        return fragmentsSharedViewModel.isUppLayerVisible();
    }

    @Override
    public void startInAppPurchaseActivity(@Nullable Long accountId,
                                           @Nullable String entryPoint,
                                           @Nullable String source,
                                           @Nullable String tariffSection,
                                           @Nullable String activeProductId) {

        Account account = null;
        if (!entryPoint.equals(EntryPoint.MAIL_TRACK_FREE.getEntryPointId()) && accountId == null) {
            account = getAccount();
        } else {
            account = preferences.getAccount(accountId.longValue());
        }

        if (!featureManager.isFeatureActivatedForAccount(account, FeatureEnum.IAP_UPSELLING)) {
            throw new IllegalArgumentException("Start IAP called with account that doesnt allow it");
        }

        // The purchase data receives an empty string in place of a null active product id.
        if (activeProductId == null) {
            activeProductId = "";
        }

        if (account != null && account.getEmail() != null && account.getObfuscatedUserIdForIAP() != null) {
            String appName = getString(R.string.brand);
            EntryPointIntentData entryPointIntentData =
                    new EntryPointIntentData(
                            account.getEmail(),
                            entryPoint,
                            account.getObfuscatedUserIdForIAP(),
                            appName,
                            activeProductId,
                            source,
                            tariffSection
                    );
            inAppPurchaseActivityLauncher.launch(entryPointIntentData);
        }
    }

    /**
     * A missing target activity is only logged as a warning, so callers get no error.
     */
    @Override
    public void startActivityIntent(@NonNull Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException exc) {
            Timber.w(exc, "No activity found");
        }
    }

    @Override
    public void startPostAviseActivity(@NonNull String fileNumber) {
        startActivity(PostAviseWebviewActivity.getIntent(this, accountId, fileNumber));
    }

    @Override
    public void startCustomTabs(Uri uri) {
        customTabsLauncher.launch(uri, this);
    }

    /**
     * Forwards the bottom-bar state only to the selected tab's fragment, if one is cached.
     */
    @Override
    public void bottomNavigationHidden() {
        ModuleFragmentApi moduleFragmentApi = getFragmentForPosition(currentlySelectedPosition);
        if (moduleFragmentApi != null) {
            moduleFragmentApi.onBottomNavigationHidden();
        }
    }

    @Override
    public void bottomNavigationShown() {
        ModuleFragmentApi moduleFragmentApi = getFragmentForPosition(currentlySelectedPosition);
        if (moduleFragmentApi != null) {
            moduleFragmentApi.onBottomNavigationShown();
        }
    }

    public void setComingFrom(String comingFrom) {
        loadedFragmentInitializer.setComingFrom(comingFrom);
    }

    /**
     * Attaches the snackbar to the window content view and does nothing if that view is absent.
     */
    private void showColoredSnackbar(String message) {
        View parent = findViewById(android.R.id.content);
        if (parent != null) {
            ColoredSnackbar.make(parent, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public void doAccountChange() {
        viewModel.toggleAccountChangeValue();
    }

    /**
     * Uses the track-free entry point with the given account id and no source or tariff section.
     */
    @Override
    public void onRedirectToTrackFreeProduct(long accountId) {
        startInAppPurchaseActivity(accountId, EntryPoint.MAIL_TRACK_FREE.getEntryPointId(), null, null, "");
    }

    public void setFolder(Folder folder) {
        this.folder = folder;
    }

    public Folder getFolder() {
        return folder;
    }

    /**
     * Examples: (2, -1) gives false because nothing was selected before; (2, 0) gives true; (0, 0)
     * gives false because the same tab was reselected.
     */
    private boolean shouldSendClickTabPixel(int selectedPosition, int previouslySelectedPosition) {
        boolean isTabChanged = previouslySelectedPosition != -1;
        return isTabChanged && selectedPosition != previouslySelectedPosition;
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "host_activity";
    }
}
