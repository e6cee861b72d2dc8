/*
 * Extends the module's drawer toggle to send tracking events when the drawer opens. On open it
 * tracks the folder list drawer, then, if an activity was given, runs in that activity's lifecycle
 * scope: it finds the navigation drawer fragment by tag, tracks the teaser view if it is visible,
 * and asks the fragment to load its normal folders. Every tracking call uses accountId, so the
 * caller has to set it before the drawer opens.
 */
package com.meltarix.portal.ui.maillist

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment
import com.meltarix.portal.tracking.MailTrackerSections

import kotlinx.coroutines.launch

class MainFragmentDrawerToggle(
    private val activity: AppCompatActivity?,
    drawerLayout: DrawerLayout?,
    toolbar: Toolbar?,
    openDrawerContentDescRes: Int,
    closeDrawerContentDescRes: Int,
    val tracker: MailModuleTracker,
    private val featureManager: FeatureManager,
) : ModuleActionBarDrawerToggle(
    activity,
    drawerLayout,
    toolbar,
    openDrawerContentDescRes,
    closeDrawerContentDescRes,
) {
    /**
     * Stays -1 until a caller assigns it, and events tracked before then carry -1.
     */
    var accountId: Long = -1

    override fun onDrawerOpened(drawerView: View) {
        tracker.callTracker(accountId, MailTrackerSections.FOLDER_LIST_DRAWER)
        (activity as? LifecycleOwner)?.lifecycleScope?.launch {
            // Ends the coroutine quietly if no fragment with that tag is attached, or if it has
            // another type.
            val navigationDrawerFragment = getNavDrawerFragment() ?: return@launch
            // Teaser view tracking
            if (navigationDrawerFragment.getTeaserViewVisibilityCompose()) {
                tracker.callTracker(
                    accountId,
                    MailTrackerSections.SMART_INBOX_ONBOARDING_DRAWER_ENTRY_VIEW,
                    "campaign=onboarding_navdrawer"
                )
            }
            navigationDrawerFragment.triggerDrawerGetNormalFolders()
        }
    }

    private fun getNavDrawerFragment(): NavigationDrawerFragment? =
        activity?.supportFragmentManager?.findFragmentByTag(NavigationDrawerFragment.TAG) as? NavigationDrawerFragment
}
