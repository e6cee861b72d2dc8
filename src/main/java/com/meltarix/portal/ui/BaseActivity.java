/*
 * Base activity shared by the app's screens, combining screen lifecycle, EventBus handling, PGP
 * private-key password prompts and a subscription billing check. onCreate injects dependencies,
 * secures the window unless screenshots are enabled, and opens a BillingClient connection that
 * reports back to onBillingSetupFinished, which may query subscriptions and rewrite
 * BillingUserInventory. Each resume registers on EventBus, re-enters the account, checks the pin
 * lock, shows a pending interception dialog, refreshes config and adds a crash breadcrumb; onPause
 * unregisters again. The interceptionHandlingInProgress flag is set when the interception dialog
 * starts, cleared in onActivityResult and kept across recreation through the saved-instance
 * bundle. Key sync, password entry and cancel callbacks share one cached
 * PrivateKeyPasswordDelegate.
 */
package com.meltarix.portal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.Snackbar;
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordDelegate;
import com.meltarix.android.pgp.keychain.PublicKeySync;
import com.meltarix.android.pgp.view.dialogs.EnterPasswordDialogFragment;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.event.ForceLogoutEvent;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.mail.login.update.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.types.AccountTypes;
import com.meltarix.portal.android.ui.ColoredSnackbar;
import com.meltarix.portal.billing.BillingProduct;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.TracoFlag;
import com.meltarix.portal.event.NoSpaceLeftEvent;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.interception.InterceptionController;
import com.meltarix.portal.interception.InterceptionFetchedEvent;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.service.pgp.PgpKeySyncResultEvent;
import com.meltarix.portal.service.pgp.PgpWorker;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb;
import com.meltarix.portal.trackingcrashes.Level;
import com.meltarix.portal.trackingcrashes.Type;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.pinlock.PinLockManager;

import de.web.mobile.android.mail.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity implements PublicKeySync, BillingClientStateListener {

    /**
     * Bundle key for the interception-in-progress flag; it is written in onSaveInstanceState and
     * read back in onCreate.
     */
    public static final String INTERCEPTION_IN_PROGRESS_KEY = "INTERCEPTION_IN_PROGRESS";
    /**
     * Request code for the interception dialog; when onActivityResult sees it, the in-progress
     * flag is cleared.
     */
    private static final int INTERCEPTION_ACTIVITY_REQUEST_CODE = 6666;

    @Inject
    protected PinLockManager pinLockManager;

    @Inject
    protected DeviceInfoHelper deviceInfoHelper;

    @Inject
    protected PayMailManager payMailManager;

    @Inject
    protected LauncherBadge launcherBadge;

    @Inject
    protected FeatureManager featureManager;

    @Inject
    protected Preferences preferences;

    @Inject
    protected ConfigUpdater configUpdater;

    @Inject
    protected Tracker trackerHelper;

    @Inject
    protected LogoutEventManager logoutEventManager;

    @Inject
    protected ForceAppUpdateHelper forceAppUpdateHelper;

    @Inject
    protected UserActionServiceHelper userActionServiceHelper;

    @Inject
    protected CrashManager crashManager;

    @Inject
    protected ReachTracker reachTracker;

    @Inject
    protected ConsentStatusProvider consentStatusProvider;

    @Inject
    protected BillingUserInventory billingUserInventory;

    /**
     * Built in onCreate, then ended and set to null in onDestroy, so it is only usable between
     * those two callbacks.
     */
    protected BillingClient billingClient;
    /**
     * Set to true only after a successful billing setup and back to false when the service
     * disconnects.
     */
    protected boolean isBillingSupported;

    /**
     * Stays invalid unless a subclass assigns it; while invalid, enterAccount reports nothing.
     */
    protected long accountId = AccountTypes.ACCOUNT_ID_INVALID;
    protected Folder folder = Folder.InvalidFolder;

    /**
     * Created lazily by onKeySync or onPasswordEntered and then reused by the other password
     * methods.
     */
    private PrivateKeyPasswordDelegate mPassHandlerDelegate;
    /**
     * True from the moment the interception dialog is launched until its result comes back.
     */
    private boolean interceptionHandlingInProgress;

    private MaterialToolbar toolbar;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // A missing bundle or missing key yields false, so a fresh start never assumes an open
        // dialog.
        interceptionHandlingInProgress = savedInstanceState != null
                && savedInstanceState.getBoolean(INTERCEPTION_IN_PROGRESS_KEY, false);
        super.onCreate(savedInstanceState);

        // Injection has to happen before any @Inject field is used, such as deviceInfoHelper at
        // the end of this method.
        ComponentProvider.getApplicationComponent().inject(this);

        if (!MailApplication.isScreenshotsEnabled()) {
            // FLAG_SECURE stops screenshots and screen recording of this window.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Built with the application context and with the listener from the overridable
        // getPurchaseUpdateListener, so subclasses receive purchase updates.
        billingClient = BillingClient
                .newBuilder(getApplicationContext())
                .enablePendingPurchases()
                .setListener(getPurchaseUpdateListener())
                .build();
        // The connection is asynchronous, and its outcome arrives in onBillingSetupFinished or
        // onBillingServiceDisconnected.
        billingClient.startConnection(this);

        deviceInfoHelper.calculateDeviceInfo(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Done in onPostCreate so that the subclass's onCreate has already set the content view
        // that holds the toolbar.
        setupToolbar();
    }

    @Nullable
    public MaterialToolbar getToolbar() {
        // Null when the layout has no R.id.toolbar view or when onPostCreate has not run yet.
        return toolbar;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with the same check in onStop, so start and stop reach the tracker only while
        // tracking is allowed.
        if (useAGOFTracking()) {
            reachTracker.onActivityStart();
        }
    }

    protected void setupToolbar() {
        // When found, the toolbar becomes the support action bar with home/up enabled; otherwise
        // the field stays null and the menu-key handling in onKeyUp falls back to the default.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            //noinspection ConstantConditions
            getSupportActionBar().setHomeButtonEnabled(true);
            //noinspection ConstantConditions
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // EventBus rejects a second registration of the same subscriber, hence the check;
        // registering also hands any stored sticky events to the sticky subscribers below.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        enterAccount();
        checkIsLocked();

        launcherBadge.resetShortcutBadgeCount();

        /* show a pending interception whose one-time token is still valid */
        InterceptionFetchedEvent interception = EventBus.getDefault().getStickyEvent(InterceptionFetchedEvent.class);

        // An interception counts only while its one-time token timestamp is still alive; the
        // handler checks again whether it is allowed and whether the activity is finishing.
        boolean shouldShowInterception = interception != null
                && InterceptionController.isInterceptionOttAlive(interception.getOttTimestamp());

        if (shouldShowInterception) {
            onEventMainThread(interception);
        }

        configUpdater.updateConfig(false);

        addBreadcrumb();

        // The force-update check runs on every resume, but only while the feature toggle is on.
        if (featureManager.isFeatureEnabled(FeatureEnum.FORCE_APP_UPDATE)) {
            forceAppUpdateHelper.checkForceUpdateAvailability(this);
        }

    }

    private void addBreadcrumb() {
        // Records a navigation breadcrumb with the subclass's screen name each time the screen
        // resumes.
        GenericBreadcrumb breadcrumb = new GenericBreadcrumb(Level.INFO, new Date(), Type.NAVIGATION, getScreenName(), "Activity#onResume()");
        crashManager.addBreadcrumb(breadcrumb);
    }

    protected void enterAccount() {
        // Only a real account id is reported, so screens without an account skip this.
        if (accountId != AccountTypes.ACCOUNT_ID_INVALID) {
            userActionServiceHelper.accountEntered(accountId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While unregistered, non-sticky events such as PgpKeySyncResultEvent are missed; sticky
        // ones wait for the next onResume registration.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (useAGOFTracking()) {
            reachTracker.onActivityStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The connection is closed before the reference is dropped, and no billing call may
        // follow.
        billingClient.endConnection();
        billingClient = null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the flag so a recreated activity still knows the interception dialog is showing.
        outState.putBoolean(INTERCEPTION_IN_PROGRESS_KEY, interceptionHandlingInProgress);
    }

    public boolean useAGOFTracking() {
        // Needs both the resource feature flag and no user opt-out for AGOF tracking.
        return hasAgofFeature() && !consentStatusProvider.hasAnyUserOptedOut(TracoFlag.AGOF_TRACKING);
    }

    public boolean hasAgofFeature() {
        return getResources().getBoolean(R.bool.feature_reach_tracking);
    }

    protected void checkIsLocked() {
        pinLockManager.showPinLockIfNeeded(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEventMainThread(ForceLogoutEvent event) {
        // Removing the sticky copy first means the event is handled once and not delivered again
        // when the activity re-registers.
        EventBus.getDefault().removeStickyEvent(event);
        logoutEventManager.handleForceLogoutEvent(event, this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEventMainThread(NoSpaceLeftEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        View view = getViewForSnackbar();
        if (view != null) {
            // Shown with an indefinite duration; nothing appears when no view has focus.
            ColoredSnackbar.make(view, R.string.yourDeviceHasNoStorageLeft, Snackbar.LENGTH_INDEFINITE).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEventMainThread(PgpKeySyncResultEvent event) {
        // This subscription is not sticky, so key sync results posted while the activity is paused
        // never arrive here.
        performKeySyncEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEventMainThread(final InterceptionFetchedEvent event) {
        Timber.d("InterceptionFetchedEvent is triggered");
        // If any condition fails, the sticky event is kept so that a later resume can try again.
        if (InterceptionController.isInterceptionAllowed(preferences.getAccount(event.getAccountUuid())) &&
            InterceptionController.isInterceptionOttAlive(event.getOttTimestamp()) &&
            !isFinishing()) {
            Timber.d("Showing the interception");
            showInterception(event.getInterceptionUrl(), event.getAccountUuid());
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    private void showInterception(String url, String accountUuid) {
        // Set before launching so interceptionHandlingInProgress() reports true while the dialog
        // is open.
        interceptionHandlingInProgress = true;
        // Stores when the interception was shown on the account the event belongs to.
        preferences.getAccount(accountUuid).storeInterceptionShownTimestamp(System.currentTimeMillis());
        Intent intent = new Intent(this, InterceptionDialogActivity.class);
        intent.putExtra("com.meltarix.portal.ui.WebViewDialogActivity.EXTRA_URL", url);
        intent.putExtra("com.meltarix.portal.ui.WebViewDialogActivity.ACCOUNT_UUID", accountUuid);
        startActivityForResult(intent, INTERCEPTION_ACTIVITY_REQUEST_CODE);
        // Zero for both animations turns off the transition, so the dialog appears at once.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed by request code; a 1010 result is passed on only when the fragment
        // tagged PGPSetupFinishedFragment is attached, and is dropped otherwise.
        if (requestCode == 5678) {
            forceAppUpdateHelper.handleAppUpdateResult(resultCode, this);
        } else if (requestCode == INTERCEPTION_ACTIVITY_REQUEST_CODE) {
            interceptionHandlingInProgress = false;
        } else if (requestCode == 1010) {
            final Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag("PGPSetupFinishedFragment");
            if (fragmentByTag != null) {
                fragmentByTag.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    protected boolean interceptionHandlingInProgress() {
        InterceptionFetchedEvent interception = EventBus.getDefault().getStickyEvent(InterceptionFetchedEvent.class);
        // Callers get true while the dialog is open or while a live sticky interception is still
        // waiting to be shown.
        boolean hasStickyInterception = interception != null && InterceptionController.isInterceptionOttAlive(interception.getOttTimestamp());

        return interceptionHandlingInProgress || hasStickyInterception;
    }

    protected void performKeySyncEvent(final PgpKeySyncResultEvent event) {
        // Maps action codes to dialog flags (showError, requestFeedback, isImportPublicKey): 2
        // gives (true, true, true), 1 gives (true, true, false), 3 gives (false, true, false) and
        // 4 gives (false, true, true). Code 5 shows the success message resource; any other action
        // falls through to showError.
        if (2 == event.getAction()) {
            onAskForPrivateKeyPassword(true, true, true);
        } else if (1 == event.getAction()) {
            onAskForPrivateKeyPassword(true, true, false);
        } else if (3 == event.getAction()) {
            onAskForPrivateKeyPassword(false, true, false);
        } else if (4 == event.getAction()) {
            onAskForPrivateKeyPassword(false, true, true);
        } else if (5 == event.getAction()) {
            showSuccessSnackBar(event.getMessage());
        } else if (showError(event)) {
            final View.OnClickListener retryListener = null;
            showErrorSnackbar(retryListener, event.getMessage());
        }
    }

    private boolean showError(final PgpKeySyncResultEvent event) {
        // A message of -1 never shows an error; any other message shows one when feedback was
        // requested or when the message equals 1. For example, message 1 with no feedback
        // requested still shows the error.
        return event.getMessage() != -1 && (event.isFeedbackRequested() || event.getMessage() == 1);
    }

    private void showErrorSnackbar(View.OnClickListener retryListener, int stringRes) {
        View view = getViewForSnackbar();
        if (view != null) {
            Snackbar errorSnackbar = ColoredSnackbar.make(view, stringRes, Snackbar.LENGTH_LONG);
            // The retry action is added only when a listener is given.
            if (retryListener != null) {
                errorSnackbar.setAction(R.string.retry_action, retryListener);
            }
            errorSnackbar.show();
        }
    }

    public View getViewForSnackbar() {
        // Uses the focused view, which can be null; every snackbar helper then shows nothing.
        // Subclasses may override this to supply a fixed anchor.
        return getCurrentFocus();
    }

    public abstract String getScreenName();

    public long getAccountId() {
        return accountId;
    }

    public void onAskForPrivateKeyPassword(final boolean showError, final boolean requestFeedback, final boolean isImportPublicKey) {
        // The tag lookup keeps a second dialog from stacking on top when prompts come quickly one
        // after another.
        if (getSupportFragmentManager().findFragmentByTag("EnterPasswordDialogFragment") == null) {
            // The dialog is tied to this activity's accountId field, not to an id passed in by a
            // sync.
            EnterPasswordDialogFragment.newInstance(accountId, showError, true, requestFeedback, isImportPublicKey).show(getSupportFragmentManager(), "EnterPasswordDialogFragment");
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The hardware menu key toggles the toolbar overflow and consumes the event; without a
        // toolbar, the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (toolbar != null) {
                if (toolbar.isOverflowMenuShowing()) {
                    toolbar.hideOverflowMenu();
                } else {
                    toolbar.showOverflowMenu();
                }
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onKeySync(long accountIdToSync, boolean requestFeedback, boolean isImportPublicKey) {

        // The delegate is created only when none exists; after that the cached one is used
        // whatever accountIdToSync is.
        if (mPassHandlerDelegate == null) {
            mPassHandlerDelegate = getPrivateKeyPasswordDelegate(accountIdToSync);
        }

        // With no cached password the user is prompted without an error; otherwise PgpWorker
        // starts the sync with the cached password.
        if (mPassHandlerDelegate.getPrivateKeyPassword() == null) {
            onAskForPrivateKeyPassword(false, requestFeedback, isImportPublicKey);
        } else {
            PgpWorker.startActionSync(this, mPassHandlerDelegate.getPrivateKeyPassword(), accountIdToSync, requestFeedback, isImportPublicKey);
        }
    }

    private void showSuccessSnackBar(int stringRes) {
        View view = getViewForSnackbar();
        if (view != null) {
            ColoredSnackbar.make(view,
                    stringRes, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPasswordEntered(String password, boolean shouldStore, boolean requestFeedback, boolean isImportPublicKey) {
        // A null password opens the dialog again instead of syncing.
        if (password == null) {
            onAskForPrivateKeyPassword(false, requestFeedback, isImportPublicKey);
        } else {
            if (mPassHandlerDelegate == null) {
                mPassHandlerDelegate = getPrivateKeyPasswordDelegate(accountId);
            }
            // The delegate records the password, storing it if asked, and then onKeySync finds it
            // cached and starts the sync at once.
            mPassHandlerDelegate.onPrivateKeyPasswordEntered(password, shouldStore, requestFeedback, -1, isImportPublicKey);
            onKeySync(getAccountId(), requestFeedback, isImportPublicKey);
        }
    }

    @Override
    public void onCancelPrivateKeyPassword(final boolean requestFeedback, boolean isImportPublicKey) {
        Timber.w("showNoPasswordSnackbar");
        final View view = getViewForSnackbar();
        if (view != null) {
            Snackbar snackbar = ColoredSnackbar.make(view, R.string.pgp_error_wrong_password, Snackbar.LENGTH_INDEFINITE);
            // Retry clears the cached password, so later onKeySync calls prompt again instead of
            // reusing the rejected one, and then it reopens the dialog.
            snackbar.setAction(R.string.retry_action, v -> {
                if (mPassHandlerDelegate != null) {
                    mPassHandlerDelegate.setPrivateKeyPassword(null);
                }
                onAskForPrivateKeyPassword(false, requestFeedback, isImportPublicKey);
            });
            snackbar.show();
        }
    }

    protected PrivateKeyPasswordDelegate getPrivateKeyPasswordDelegate(long accountIdForDelegate) {
        // Returns a new delegate when none is cached, or when the id is valid and differs from the
        // cached one, without storing it; callers assign the result. For example, with a delegate
        // cached for account 7, asking for 9 gives a new one, while asking with ACCOUNT_ID_INVALID
        // returns the cached one.
        if (mPassHandlerDelegate == null || (accountIdForDelegate != AccountTypes.ACCOUNT_ID_INVALID && mPassHandlerDelegate.getAccountId() != accountIdForDelegate)) {
            return new PrivateKeyPasswordDelegate(this, accountIdForDelegate);
        }
        return mPassHandlerDelegate;
    }

    public String getPrivateKeyPassword() {
        String result = null;
        if (mPassHandlerDelegate != null) {
            // Null when no delegate exists yet or when the delegate holds no password.
            result = mPassHandlerDelegate.getPrivateKeyPassword();
        }
        return result;
    }

    public void setPrivateKeyPassword(String password) {
        if (mPassHandlerDelegate != null) {
            mPassHandlerDelegate.setPrivateKeyPassword(password);
        }
    }

    protected void setPrivateKeyPasswordDelegate(PrivateKeyPasswordDelegate delegate) {
        mPassHandlerDelegate = delegate;
    }

    protected PurchasesUpdatedListener getPurchaseUpdateListener() {
        // Does nothing by default; onCreate calls this once while building the client, so
        // subclasses override it to handle purchase updates.
        return (billingResult, purchases) -> {
            // Default implementation
        };
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

        // On a non-OK setup the method returns early and isBillingSupported keeps its previous
        // value.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }

        isBillingSupported = true;

        // Marked as updated right after the asynchronous query starts, not when its result
        // arrives.
        if (billingUserInventory.needsUpdate()) {
            getPurchasesAndUpdateBillingUserInventory();
            billingUserInventory.setUpdatedNow();
        }
    }

    private void updateBillingUserInventory(List<Purchase> purchaseList) {
        List<String> purchasedProductsPoductIdList = new ArrayList<>();

        // A null or empty purchase list empties the inventory, and the join below then stores an
        // empty id string.
        if (purchaseList != null && !purchaseList.isEmpty()) {
            purchasedProductsPoductIdList = handlePurchases(purchaseList);
        } else {
            // No purchases, no data in inventory
            billingUserInventory.removeAllProducts();
        }

        // Persists the purchased product ids as one comma-separated string, which handlePurchases
        // splits again on the next refresh.
        billingUserInventory.setAllPurchasedProductProductId(StringUtils.join(",", purchasedProductsPoductIdList));
    }

    private List<String> handlePurchases(List<Purchase> purchaseList) {

        List<String> purchasedProductsPoductIdList = new ArrayList<>();

        // Starts from the previously stored id list, so earlier ids remain unless a non-matching
        // pair below removes them.
        String allPurchasedProductProductIdStr = billingUserInventory.getAllPurchasedProductProductId();
        if (!TextUtils.isEmpty(allPurchasedProductProductIdStr)) {
            Collections.addAll(purchasedProductsPoductIdList, allPurchasedProductProductIdStr.split(","));
        }

        // Checks every BillingProduct against every purchase, using only the first product id of
        // each purchase. A purchased match adds the product, records its id, appends the id once
        // and acknowledges the purchase; any other pair removes that purchase's id and that
        // product.
        for (BillingProduct billingProductEntry : BillingProduct.values()) {
            for (Purchase purchaseEntry : purchaseList) {
                if (billingProductEntry.matches(purchaseEntry.getProducts().get(0)) && purchaseEntry.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    billingUserInventory.addProduct(billingProductEntry);

                    billingUserInventory.setPurchasedProductId(purchaseEntry.getProducts().get(0));

                    if (!purchasedProductsPoductIdList.contains(purchaseEntry.getProducts().get(0))) {
                        purchasedProductsPoductIdList.add(purchaseEntry.getProducts().get(0));
                    }
                    acknowledgePurchaseIfNeeded(purchaseEntry);
                } else {
                    purchasedProductsPoductIdList.remove(purchaseEntry.getProducts().get(0));
                    billingUserInventory.removeProduct(billingProductEntry);
                }
            }
        }
        return purchasedProductsPoductIdList;
    }

    private void getPurchasesAndUpdateBillingUserInventory() {
        // Only subscription purchases are queried; in-app product purchases are not read here.
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams
                .newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();

        // The BillingResult of the query is ignored, and the purchase list, which may be empty,
        // goes straight to the inventory update.
        billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, purchaseList) -> updateBillingUserInventory(purchaseList));
    }

    private void acknowledgePurchaseIfNeeded(Purchase purchase) {
        // Already acknowledged purchases are skipped, and a successful acknowledgement is recorded
        // on the inventory.
        if (!purchase.isAcknowledged()) {
            Timber.d("acknowledgePurchaseIfNeeded - not acknowledged yet");

            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams
                            .newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                    billingResult -> {
                        Timber.d("Purchase acknowledgement result: %s - %s", billingResult.getResponseCode(), billingResult.getDebugMessage());
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            billingUserInventory.setAcknowledgementDone();
                        }
                    });
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only clears the flag; no reconnection is attempted here.
        isBillingSupported = false;
    }
}
