/*
 * Shows account details, storage usage and upselling for one online storage account, and starts
 * account deletion for it. onCreate injects dependencies, restores two flags from saved state,
 * picks the account and then builds three Compose sections. Storage usage is loaded with RxJava on
 * an IO thread and drawn on the main thread. Upselling is decided inside a main-thread coroutine.
 * Deletion runs in two steps: the view model emits a deletion URL, AccountDeletionActivity is
 * launched with it, and an OK result removes the account through the view model. The setup methods
 * dereference account with !!, so they run only after account has been set to a non-null value.
 */
package com.meltarix.portal.android.onlinestorage.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.account.deletion.AccountDeletionUrlResult
import com.meltarix.portal.android.onlinestorage.config.BrandCapabilities
import com.meltarix.portal.android.onlinestorage.fragment.IndeterminateProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.FileSizeFormatter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingEntryPoint
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import com.meltarix.portal.android.onlinestorage.account.getSelectedAccount

class AccountInfoActivity : AccountStateAwareActivity() {

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var quotaNotificationBuilder: QuotaNotificationBuilder

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var upsellingPerformer: UpsellingPerformer

    @Inject
    lateinit var upsellingLabelBuilder: UpsellingLabelBuilder

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    private val storageInfoView: ComposeView by lazy { findViewById(R.id.storageInfo) }
    private val upgradeInfoView: ComposeView by lazy { findViewById(R.id.upgradeInfo) }

    @Inject
    lateinit var viewModelFactory: AccountInfoActivityViewModelFactory
    internal lateinit var viewModel: AccountInfoViewModel

    private lateinit var accountDeletionActivityLauncher: ActivityResultLauncher<Intent>

    internal var progressDialogFragment: IndeterminateProgressDialogFragment? = null

    /**
     * Once true, setupStorageInfo first reuses the communicator's cached lastUserInfo and
     * downloads only if that cache is null. It survives recreation through onSaveInstanceState.
     */
    private var userInfoWasLoaded: Boolean = false
    /**
     * Stops a recreated activity from opening the upsell flow a second time for the same
     * notification launch.
     */
    private var upsellingScreenWasOpened: Boolean = false
    private var userInfoDisposable: Disposable? = null
    internal var account: OnlineStorageAccount? = null

    /**
     * Read once in onCreate from the host API; nothing in this class reads it afterwards.
     */
    internal var isAccountManagementAllowed: Boolean = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cloud_activity_accountinfo)
        // Injection must happen before the next line, because viewModelFactory is lateinit and
        // reading it earlier would throw UninitializedPropertyAccessException.
        ComponentProvider.getApplicationComponent().inject(this)

        viewModel = ViewModelProvider(this, viewModelFactory).get(AccountInfoViewModel::class.java)

        setupToolbar()
        setupMadeInGermanyBadge()

        if (savedInstanceState != null) {
            userInfoWasLoaded = savedInstanceState.getBoolean(USER_INFO_WAS_LOADED)
            upsellingScreenWasOpened =
                savedInstanceState.getBoolean(UPSELLING_SCREEN_WAS_OPENED_KEY, false)
        }

        isAccountManagementAllowed = ComponentProvider.getApplicationComponent().getHostApi()
            .isModuleAllowedToManageAccounts

        // Precedence is the intent extra, then the saved state id, then the manager's selected
        // account.
        val selectedAccount = when {
            intent.hasExtra(ACCOUNT_ID_KEY) ->
                onlineStorageAccountManager.getAccount(
                    intent.extras!!.getParcelable<AccountId>(ACCOUNT_ID_KEY)
                )
            savedInstanceState != null && savedInstanceState.containsKey(ACCOUNT_ID_KEY) ->
                onlineStorageAccountManager.getAccount(
                    savedInstanceState.getParcelable<AccountId>(ACCOUNT_ID_KEY)
                )
            else -> onlineStorageAccountManager.getSelectedAccount()
        }

        account = selectedAccount

        // On a null account only the three setup calls are skipped; the launcher registration and
        // LiveData observation below still run before the activity finishes.
        if (selectedAccount != null) {
            setupAccountInfo()
            setupStorageInfo()
            setupUpgradeInfo()
        } else {
            finish()
        }

        accountDeletionActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { result ->
                Timber.d("Got result from AccountDeletionActivityResultContract: %s", result)
                // Only RESULT_OK removes the account, using the id of the account shown here;
                // every other result code is only logged.
                if (result.resultCode == Activity.RESULT_OK) {
                    account?.let { viewModel.removeAccount(it.accountId) }
                } else if (result.resultCode == Activity.RESULT_CANCELED) {
                    Timber.d("Account deletion was cancelled")
                }
            }
        )

        // Every emission dismisses the progress dialog before it branches. Success opens the
        // deletion page for the emitted URL, and Error shows a snackbar anchored on the account
        // info view.
        viewModel.accountDeletionTokenLiveData.observe(this) { event ->
            progressDialogFragment?.dismiss()
            when (event) {
                is AccountDeletionUrlResult.Success -> {
                    accountDeletionActivityLauncher.launch(
                        AccountDeletionActivity.newIntent(this, event.accountDeletionUrl)
                    )
                }
                AccountDeletionUrlResult.Error -> {
                    CloudSnackbar(this).show(accountInfoView, R.string.cloud_unexpected_error)
                }
            }
        }
    }

    private fun setupMadeInGermanyBadge() {
        if (!BrandCapabilities.isCloudMadeInGermany()) {
            findViewById<View>(R.id.view_made_in_germany).visibility = View.GONE
        }
    }

    internal val accountInfoView: ComposeView by lazy { findViewById(R.id.accountInfo) }

    private fun setupAccountInfo() {
        // Brands 0 and 5 share one URL. Brand 4 and any unlisted brand throw, so opening the
        // screen for such an account fails inside onCreate.
        val accountUrl: String = getString(
            when (account!!.brand) {
                0, 5 -> R.string.cloud_my_account_url_gmx
                1 -> R.string.cloud_my_account_url_web
                2 -> R.string.cloud_my_account_url_mailcom
                3 -> R.string.cloud_my_account_url_eue
                4 -> throw IllegalArgumentException("Brand has no account details defined")
                6 -> R.string.cloud_my_account_url_gmx_com
                else -> throw IllegalArgumentException("Brand has no account details defined")
            }
        )

        accountInfoView.setOnClickListener { }

        accountInfoView.setContent { AccountInfoActivityAccountInfoContent(accountUrl, this)() }
    }

    private fun setupUpgradeInfo() {
        // This runs before the coroutine below, so the performer is set up before startUpselling
        // can be reached.
        upsellingPerformer.setupIapLauncher(this, supportFragmentManager)
        lifecycleScope.launch(Dispatchers.Main) {
            // True only for a launch that asked for upselling and has not opened it yet. For
            // example, launched with SHOULD_SHOW_UPSELLING_KEY=true, the first onCreate opens the
            // flow and sets the flag. After a rotation the saved flag is true, so this is false
            // and the AccountInfo entry point is used instead.
            val isNotification: Boolean =
                intent.getBooleanExtra(SHOULD_SHOW_UPSELLING_KEY, false) &&
                    !upsellingScreenWasOpened
            val upsellingEntryPoint: UpsellingEntryPoint = when {
                isNotification -> UpsellingEntryPoint.Notification()
                else -> UpsellingEntryPoint.AccountInfo()
            }

            // Both the account capability and the performer's availability check must pass. The
            // upgrade section and its tracking event appear only then.
            val isStaticUpsellingEntryPointAvailable: Boolean = account!!
                .moduleAccountCapabilities.upsellEnabled() &&
                upsellingPerformer.isUpsellingEntryPointAvailable(upsellingEntryPoint)
            if (isStaticUpsellingEntryPointAvailable) {
                upgradeInfoView.setContent {
                    AccountInfoActivityUpgradeInfoContent(this@AccountInfoActivity, upsellingEntryPoint)()
                }
                tracker.callTracker(
                    TrackerSection.EVENT_ACCOUNT_INFORMATION_SHOWING_UPSELL,
                    upsellingLabelBuilder.build(upsellingEntryPoint.campaign)
                )
            }
            // The notification path starts the flow even when the static upgrade section is
            // hidden. It also clears this account's quota notifications.
            if (isNotification) {
                startUpselling(upsellingEntryPoint)
                quotaNotificationBuilder.cancelNotifications(account!!.accountId)
                upsellingScreenWasOpened = true
            }
        }
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setTitle(R.string.cloud_storage_info_title)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        tracker.callTracker(TrackerSection.PI_ACCOUNT_INFORMATION)
    }

    /**
     * Starts the flow, then tracks the static upselling action labelled with the entry point's
     * campaign.
     */
    internal fun startUpselling(upsellingEntryPoint: UpsellingEntryPoint) {
        upsellingPerformer.startUpsellFlow(upsellingEntryPoint, this)
        tracker.callTracker(
            TrackerSection.ACTION_STATIC_UPSELLING,
            upsellingLabelBuilder.build(upsellingEntryPoint.campaign)
        )
    }

    private fun setupStorageInfo() {
        // The callable runs on an IO thread and the result arrives on the main thread. A null
        // download result is wrapped as an empty Optional, because an RxJava Single may not emit
        // null.
        val userInfoSingle = Single.fromCallable {
            val smartDriveCommunicator: SmartDriveCommunicator = account!!.smartDriveCommunicator
            val lastUserInfo =
                if (userInfoWasLoaded) smartDriveCommunicator.lastUserInfo else null
            Optional.ofNullable(lastUserInfo ?: smartDriveCommunicator.downloadUserInfosAndSystemFolders())
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // The Disposable is kept so onDestroy can cancel a pending load before it touches views of
        // a destroyed activity. Errors go to AccountInfoActivityUserInfoErrorReporter instead of
        // the success callback.
        userInfoDisposable = userInfoSingle.subscribe(
            { userInfoOptional ->
                userInfoWasLoaded = userInfoOptional.isPresent
                if (userInfoWasLoaded) {
                    val userinfo = userInfoOptional.value
                    updateSpaceStats(userinfo)
                } else {
                    Timber.w(
                        "userInfo is null. " +
                            "That should only happen if application is used with wrong credentials"
                    )
                }
            },
            AccountInfoActivityUserInfoErrorReporter
        )
    }

    /**
     * Every value shown is taken from the CONTENT_SIZE quota. The used and maximum sizes are
     * formatted into one string, and the rounded percentage is passed to the themed content along
     * with both texts.
     */
    private fun updateSpaceStats(userInfo: Userinfo) {
        val quotas = userInfo.getQuotas()
        val quotaDefinition = quotas.get(Contract.QUOTA_TYPES.CONTENT_SIZE)
        val overallText = getString(R.string.cloud_dialog_account_info_storage_overall_text)

        val currentSize = FileSizeFormatter.formatSize(quotaDefinition.current)
        val maxSize = FileSizeFormatter.formatSize(quotaDefinition.getMax(), true)
        val availableText = getString(
            R.string.cloud_dialog_account_info_storage_available_text,
            currentSize,
            maxSize
        )
        val roundedPercentage = quotas.get(Contract.QUOTA_TYPES.CONTENT_SIZE).getRoundedPercentage()

        storageInfoView.setContent {
            AccountInfoActivityThemedStorageInfoContent(roundedPercentage, overallText, availableText)()
        }
    }

    /**
     * Saves the two flags and the account id. The !! requires that an account was resolved in
     * onCreate.
     */
    protected override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(USER_INFO_WAS_LOADED, userInfoWasLoaded)
        outState.putParcelable(ACCOUNT_ID_KEY, account!!.accountId)
        outState.putBoolean(UPSELLING_SCREEN_WAS_OPENED_KEY, upsellingScreenWasOpened)
    }

    /**
     * Cancels the user info load if it is still running; the null check covers a subscription that
     * was never made.
     */
    override fun onDestroy() {
        if (userInfoDisposable != null) {
            userInfoDisposable!!.dispose()
        }
        super.onDestroy()
    }

    companion object {
        const val ACCOUNT_ID_KEY = "account_id"
        const val SHOULD_SHOW_UPSELLING_KEY = "upselling_key"
        const val UPSELLING_SCREEN_WAS_OPENED_KEY = "upsellingScreenWasOpened"

        private const val USER_INFO_WAS_LOADED = "user_info_loaded"
        internal const val NORMAL_COLOR_UPPER_THRESHOLD = 75
        internal const val MODERATE_COLOR_UPPER_THRESHOLD = 95

        /**
         * Both extras are always put. A null accountId still makes hasExtra true in onCreate, so
         * the intent branch is taken and getAccount receives null.
         */
        @JvmStatic
        fun getLaunchIntent(
            activity: Context,
            accountId: AccountId?,
            shouldLaunchUpselling: Boolean = false
        ): Intent {
            val intent = Intent(activity, AccountInfoActivity::class.java)
            intent.putExtra(ACCOUNT_ID_KEY, accountId)
            intent.putExtra(SHOULD_SHOW_UPSELLING_KEY, shouldLaunchUpselling)
            return intent
        }

        @JvmStatic
        fun openActivity(activity: Activity, accountId: AccountId?) {
            activity.startActivity(getLaunchIntent(activity, accountId))
        }
    }
}
