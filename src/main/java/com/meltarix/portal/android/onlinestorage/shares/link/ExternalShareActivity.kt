/*
 * Routes an incoming share link to one of four outcomes, after checking the logged-in accounts
 * against the link's owner and the app's brand. onCreate runs filterAccountsForValidity on an IO
 * thread. showScreenBasedOnShareUrlAndAccounts then uses the result on the main thread to open a
 * browser, show the open-in-browser fragment, show the share fragment for one account, or show an
 * account picker. The picker's callbacks either open the share fragment or finish. The intent's
 * data URI must be set, since it is read with non-null assertions, and start() sets it along with
 * the STARTED_IN_APP extra for in-app launches.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor
import com.meltarix.portal.android.onlinestorage.shares.account.AccountPickerFragment
import com.meltarix.portal.android.onlinestorage.shares.list.external.OpenShareInBrowserFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ExternalShareActivity : AppCompatActivity(), AccountPickerFragment.Callback {

    /**
     * The inject call in onCreate fills these fields, so nothing may read them before it runs.
     */
    lateinit var hostApi: HostApi
    lateinit var shareUrlConstructor: ShareUrlConstructor
    lateinit var userInfoRepository: UserInfoRepository
    lateinit var accountManager: OnlineStorageAccountManager

    /**
     * Holds the filter subscription so onDestroy can cancel it if the activity goes away before
     * the result arrives.
     */
    private var filterDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the background filter below, which reads accountManager and
        // userInfoRepository.
        ComponentProvider.getApplicationComponent().inject(this)
        setContentView(R.layout.cloud_external_share_activity)
        setupToolbar()
        handleBackPress()
        // On a fresh start, or after recreation when the fragment manager restored no shown fragment
        // or picker.
        if (savedInstanceState == null ||
            (supportFragmentManager.findFragmentById(R.id.container) == null &&
                supportFragmentManager.findFragmentByTag(AccountPickerFragment::class.java.name) == null)
        ) {
            // The filter runs on the IO scheduler because it queries the user info repository for
            // each account. A failure is only reported, which leaves the container empty.
            filterDisposable = Single.fromCallable { filterAccountsForValidity() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showScreenBasedOnShareUrlAndAccounts(it)
                }, {
                    CrashInfo.submitHandledCrash(it)
                })
        }
    }

    override fun onDestroy() {
        filterDisposable?.dispose()
        super.onDestroy()
    }

    fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.cloud_ic_action_close)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Sends the close icon through the dispatcher so it reaches the callback registered in
            // handleBackPress, which finishes the activity.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun handleBackPress() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun showScreenBasedOnShareUrlAndAccounts(accountsFilterResult: AccountsFilterResult) {
        // If the share owner is logged in, this shows the open-in-browser fragment with true,
        // whatever the account count. With no valid accounts, an in-app launch, and a selected
        // account of another brand, it opens a browser. Otherwise, with no valid accounts, it
        // shows the fragment with false. One valid account goes straight to the share fragment,
        // and two or more show the picker.
        if (accountsFilterResult.validAccountModels.isEmpty() || accountsFilterResult.shareOwnerLoggedIn) {
            if (!accountsFilterResult.shareOwnerLoggedIn && shareOpenedFromApp() && !accountsFilterResult.selectedAccountBrandIsAppBrand) {
                launchShareInBrowser()
            } else {
                showOpenShareInBrowserFragment(accountsFilterResult.shareOwnerLoggedIn)
            }
        } else if (accountsFilterResult.validAccountModels.size == 1) {
            showExternalShareFragment(accountsFilterResult.validAccountModels.first().accountId)
        } else {
            AccountPickerFragment.newInstance(accountsFilterResult.validAccountModels)
                .show(supportFragmentManager, AccountPickerFragment::class.java.name)
        }
    }

    private fun launchShareInBrowser() {
        // The raw data URI string is expanded into a full share URL. The activity finishes whether
        // or not a browser was found.
        Intent(Intent.ACTION_VIEW, Uri.parse(shareUrlConstructor.constructShareUrl(intent?.data.toString()))).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                startActivity(this)
            } catch (e: ActivityNotFoundException) {
                CrashInfo.submitHandledCrash(e, "User has no browser to open external share")
            }
        }
        finish()
    }

    /**
     * Runs off the main thread. In-app launches consider only the selected account, which must be
     * non-null, while other launches consider every account. Accounts belonging to the share
     * owner, or of a brand other than the app's, are dropped. shareOwnerLoggedIn still checks
     * every account, even for an in-app launch.
     */
    private fun filterAccountsForValidity(): AccountsFilterResult {
        val startedInApp = shareOpenedFromApp()
        val allAccounts = if (startedInApp) listOf(accountManager.selectedAccount!!) else accountManager.listOfAccounts

        val currentAppBrand = BrandHelper.detectBrand(packageName)
        val selectedAccountBrandIsAppBrand =
            if (accountManager.selectedAccount != null)
                BrandHelper.isAppBrandMatchingBrand(
                    accountManager.selectedAccount?.brand!!,
                    currentAppBrand
                )
            else
                false

        val shareUrl = intent.data!!
        // For data "@abc/h1" the first path segment "@abc" becomes owner "abc". A URI with no path
        // yields null.
        val shareOwnerData = shareUrl.pathSegments.getOrNull(0)?.replace("@", "")
        val shareOwnerLoggedIn = accountManager.listOfAccounts
            .any { it.osServiceIdEquals(shareOwnerData) }

        return AccountsFilterResult(
            allAccounts
                .filter { !it.osServiceIdEquals(shareOwnerData) }
                .filter { BrandHelper.isAppBrandMatchingBrand(it.brand, currentAppBrand) }
                .map {
                    AccountPickerFragment.AccountItemModel(it.fullName, it.loginName, it.accountId)
                },
            shareOwnerLoggedIn,
            selectedAccountBrandIsAppBrand
        )
    }

    /**
     * Only the presence of the extra matters, not its value.
     */
    private fun shareOpenedFromApp() = intent.hasExtra(STARTED_IN_APP)

    override fun onAccountSelected(accountId: AccountId) {
        showExternalShareFragment(accountId)
    }

    override fun onAccountSelectionCanceled() {
        finish()
    }

    /**
     * commitNow applies the replace synchronously. The last argument is true only when the link
     * came from outside the app.
     */
    private fun showExternalShareFragment(accountId: AccountId) =
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            ExternalShareFragment.newInstance(intent?.data!!, accountId, !shareOpenedFromApp())
        ).commitNow()

    private fun showOpenShareInBrowserFragment(hasShareOwner: Boolean) =
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            OpenShareInBrowserFragment.newInstance(intent?.data!!, hasShareOwner)
        ).commitNow()


    /**
     * An account with no stored user info compares as null, so it matches only when the link has
     * no owner segment.
     */
    private fun OnlineStorageAccount.osServiceIdEquals(shareOsServiceId: String?): Boolean {
        val userInfoAccount = userInfoRepository.getAccount(this.accountId)
        return userInfoAccount?.osServiceId == shareOsServiceId
    }

    /**
     * Carries the filter outcome from the IO thread to the main-thread screen choice.
     */
    private data class AccountsFilterResult(
        val validAccountModels: List<AccountPickerFragment.AccountItemModel>,
        val shareOwnerLoggedIn: Boolean,
        val selectedAccountBrandIsAppBrand: Boolean
    )

    companion object {
        private const val STARTED_IN_APP = "STARTED_IN_APP"


        /**
         * Builds a relative URI "ownerId/shareHash" so the owner is the first path segment. The
         * extra marks an in-app launch, which restricts filtering to the selected account.
         */
        fun start(context: Context, ownerId: String, shareHash: String) {
            val intent = Intent(context, ExternalShareActivity::class.java)
            intent.data = Uri.parse("$ownerId/$shareHash")
            intent.putExtra(STARTED_IN_APP, true)
            context.startActivity(intent)
        }
    }
}
