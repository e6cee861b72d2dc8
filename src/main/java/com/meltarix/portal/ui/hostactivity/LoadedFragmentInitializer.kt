/*
 * Prepares a HostActivity's start state from a saved Bundle: it records where navigation came from
 * and, for unified-folder widget clicks, a one-shot account and folder pair. Calling setComingFrom
 * before initialize lets initialize set hamburger visibility from that source. initialize also
 * syncs and registers an optional drawer toggle. Subclasses supply run.
 */
package com.meltarix.portal.ui.hostactivity

import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.mail.types.AccountTypes
import com.meltarix.portal.android.parcelable.getParcelableOrDefault
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.HostActivity

abstract class LoadedFragmentInitializer(val hostActivity: HostActivity) : Runnable {

    var comingFrom: String? = null
    var loadedFragment: ModuleFragmentApi? = null
    var loadedFragmentPosition = 0

    private var _customAccountAndFolderAtStart: CustomAccountAndFolderAtStart? = null

    /**
     * A null bundle leaves comingFrom unchanged, while a bundle without the key sets it to null.
     */
    fun setComingFrom(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            comingFrom = it.getString("HostActivity.COMING_FROM_KEY")
        }

        // Pass coming from widget extras as params only in this case on top.
        savedInstanceState?.let {
            // Only the unified-folder widget source carries an account and folder. The -1 and null
            // defaults mark them as absent, and both must be present for the pair to be stored.
            if(comingFrom == "HostActivity.COMING_FROM_WIDGET_UNIFIED_FOLDER_CLICK") {
                val accountId = it.getLong("MailListFragment.AccountId", -1)
                val folder: Folder? = it.getParcelableOrDefault("MailListFragment.Folder", null)
                if(accountId != -1L && folder != null) {
                    // An id equal to ACCOUNT_ID_INVALID is reported through submitHandledCrash via
                    // a locally thrown and caught exception, yet the pair is still stored below.
                    if(accountId == AccountTypes.ACCOUNT_ID_INVALID) {
                        try {
                            throw IllegalArgumentException("Invalid accountId used on LoadedFragmentInitialiser: $accountId")
                        } catch (e: IllegalArgumentException) {
                            ComponentProvider.getApplicationComponent().crashManager.submitHandledCrash(e, null)
                        }
                    }
                    _customAccountAndFolderAtStart = CustomAccountAndFolderAtStart(accountId, folder)
                }
            }
        }
    }

    /**
     * Consumes the pair: the first call returns a copy and clears the field, so a second call
     * returns null until setComingFrom or the setter stores a new one.
     */
    fun getCustomAccountAndFolderAtStart(): CustomAccountAndFolderAtStart? {
        _customAccountAndFolderAtStart?.let {
            val clonedAccountPkAndFolder = it.copy()
            _customAccountAndFolderAtStart = null   // Remove after usage.
            return clonedAccountPkAndFolder
        }
        return null
    }

    fun setCustomAccountAndFolderAtStart(accountPkAndFolderAtStart: CustomAccountAndFolderAtStart?) {
        _customAccountAndFolderAtStart = accountPkAndFolderAtStart
    }

    fun initialize(actionBarDrawerToggle: ModuleActionBarDrawerToggle? = null, navigationDrawer: DrawerLayout) {
        comingFrom?.let {
            handleComingFrom()
        }
        actionBarDrawerToggle?.let {
            it.syncState()
            navigationDrawer.addDrawerListener(it)
        }
    }

    private fun handleComingFrom() {
        // Only the smart service label and one-inbox sources hide the hamburger; every other
        // value, including unknown ones, shows it.
        when (comingFrom) {
            "HostActivity.COMING_FROM_NAV_DRAWER" -> hostActivity.showHamburger(true)
            "HostActivity.COMING_FROM_SMART_SERVICE_LABEL" -> hostActivity.showHamburger(false)
            "HostActivity.COMING_FROM_ONE_INBOX" -> hostActivity.showHamburger(false)
            "HostActivity.COMING_FROM_WIDGET_UNIFIED_FOLDER_CLICK" -> hostActivity.showHamburger(true)
            "HostActivity.COMING_FROM_GROUP_NOTIFICATION" -> hostActivity.showHamburger(true)
            else -> hostActivity.showHamburger(true)
        }
    }
}
