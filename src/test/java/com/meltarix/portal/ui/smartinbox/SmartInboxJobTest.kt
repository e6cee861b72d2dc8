package com.meltarix.portal.ui.smartinbox

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.CheckBox
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.Screens
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.preferences.AccountSettingsActivity
import com.meltarix.portal.ui.settings.SettingsActivity
import de.web.mobile.android.mail.R
import java.util.function.Predicate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import standin.StandInHost
import standin.cocos.CocosServer
import standin.discovery.MobileContextServer
import standin.mailrest.PermissionsServer

/** Jobs "smart inbox": its settings (account settings -> smart inbox settings) and its onboarding (the drawer's teaser). */
@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class])
class SmartInboxJobTest {
    private val host = StandInHost.start()
    private val servers = SignedIn.mount(host)
    private val app = RuntimeEnvironment.getApplication()
    private val permissions = PermissionsServer()
    private val screens = Screens()

    init {
        // frames come as the test's clock moves (the host's spinners animate for ever)
        ShadowChoreographer.setPaused(true)
        AppStatics.resumeFrames()
        permissions.authorization = Predicate { servers.oauth2.userOf(it, MobileContextServer.scopeOf("PermissionCenter")) != null }
        host.mount(PermissionsServer.PREFIX, permissions)
    }

    @After
    fun tearDown() {
        screens.closeAll()
        host.close()
    }

    /** Downloads the app's config with [smartInbox] as its smart inbox section, as the app does, and signs the account in. */
    private fun signIn(smartInbox: String): String {
        host.mount("/cocoslookupurl/", CocosServer().publish("app", app.getString(R.string.configCocosBundleId), """{"smartInbox":$smartInbox}"""))
        SignedIn.offMain { ComponentProvider.getApplicationComponent().cocosCommandProvider.cocosConfigCommand.doCommand() }
        return SignedIn.signIn(servers).accountId.uuid
    }

    /**
     * Smart inbox on and package tracking off for the account: the user goes from the host's drawer through the settings,
     * the account's settings and the smart inbox overview to the package tracking settings, which it returns.
     */
    private fun packageTrackingSettings(): PackageTrackingSettingsActivity {
        permissions.consent("SI_SMART_INBOX", "VALID", "1.3.0").consent("SI_TRACK_AND_TRACE", "INVALID", "1.0.3")
        signIn("""{"smartInboxSettingsEnabled":true}""")
        val home = screens.open(HostActivity::class.java)
        SignedIn.tapInDrawer(home, app.getString(R.string.settings_action))
        val settings = screens.open(SettingsActivity::class.java, SignedIn.started(home, SettingsActivity::class.java))
        SignedIn.await { settings.findViewById<RecyclerView>(R.id.settings_account_list).findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val accountSettings = screens.open(AccountSettingsActivity::class.java, SignedIn.started(settings, AccountSettingsActivity::class.java))
        // the user scrolls down to the smart inbox row: it says whether smart inbox is on once the account's permissions
        // are downloaded; a tap before does nothing
        (accountSettings.supportFragmentManager.findFragmentById(R.id.fragment_container) as PreferenceFragmentCompat)
            .scrollToPreference("smart_inbox_settings")
        SignedIn.await { SignedIn.viewShowing(accountSettings.window.decorView, app.getString(R.string.account_settings_smart_inbox_on)) }
        SignedIn.tap(accountSettings.window.decorView, app.getString(R.string.smart_inbox_settings_title))
        val overview = screens.open(SmartInboxSettingsOverviewActivity::class.java, SignedIn.started(accountSettings, SmartInboxSettingsOverviewActivity::class.java))
        // the rows show their states once loaded; a tap while loading does nothing
        SignedIn.await { SignedIn.viewShowing(overview.window.decorView, app.getString(R.string.smart_inbox_subtitle_activated)) }
        SignedIn.tap(overview.window.decorView, app.getString(R.string.smart_inbox_settings_overview_packet_track))
        return screens.open(PackageTrackingSettingsActivity::class.java, SignedIn.started(overview, PackageTrackingSettingsActivity::class.java))
    }

    /** Job: smart inbox settings: the user switches package tracking on and off again; each reaches the permissions service. */
    @Test
    fun packageTrackingSwitchedOnAndOffReachesThePermissionsService() {
        val tracking = packageTrackingSettings()

        val box = tracking.findViewById<CheckBox>(R.id.smartInboxSettingsCheckbox)
        for (on in listOf(true, false)) {
            SignedIn.await { true.takeIf { box.visibility == View.VISIBLE && box.isEnabled && box.isChecked != on } }
            SignedIn.tap(tracking.window.decorView, app.getString(R.string.smart_inbox_settings_package_tracking_title))
            SignedIn.await { permissions.consents["SI_TRACK_AND_TRACE"]?.takeIf { it[0] == if (on) "VALID" else "INVALID" } }
        }
        SignedIn.await { true.takeIf { box.visibility == View.VISIBLE && !box.isChecked } }
    }

    /**
     * Smart inbox declined under its current terms (the onboarding then offers all its steps) and the drawer's teaser on in
     * the app's config: the host reads the account's permissions as it starts, its drawer shows the teaser from the app's
     * next start on. The user taps it: returns the onboarding it opens.
     */
    private fun onboardingFromTheDrawer(): OnboardingActivity {
        permissions.consent("SI_SMART_INBOX", "INVALID", "1.3.0")
        val uuid = signIn("""{"smartInboxSettingsEnabled":true,"smartInboxWizardDrawerEntryEnabled":true}""")
        val first = Robolectric.buildActivity(HostActivity::class.java).setup()
        // the start's service calls (the permissions among them) are done once it has noted its first run
        SignedIn.await(30_000) {
            true.takeUnless { app.getSharedPreferences("DoAdditionalService", Context.MODE_PRIVATE).getBoolean("isFirstRun_$uuid", true) }
        }
        AppStatics.closeScreen(first)
        val home = screens.open(HostActivity::class.java)
        home.openDrawer(false)
        SignedIn.tap(home.findViewById(R.id.navigation_drawer_container), app.getString(R.string.navigation_drawer_wizard_activate))
        val intent = SignedIn.started(home, OnboardingActivity::class.java)
        assertEquals(NavigationDrawerFragment.NAV_DRAWER_ONBOARDING_CAMPAIGN, intent.getStringExtra("info.layer.pcl.campaign"))
        return screens.open(OnboardingActivity::class.java, intent)
    }

    /** Job: the onboarding, agreed to page by page: each permission reaches the permissions service, then it leads up to the host. */
    @Test
    fun onboardingAgreedSwitchesEachPermissionOn() {
        val onboarding = onboardingFromTheDrawer()
        for (type in listOf("SI_SMART_INBOX", "SI_TRACK_AND_TRACE", "SI_MANUAL", "SI_INTEREST_BASED_ADS")) {
            SignedIn.tap(onboarding.window.decorView, app.getString(R.string.onboarding_button_activate))
            SignedIn.await { permissions.consents[type]?.takeIf { it[0] == "VALID" } }
        }
        SignedIn.started(onboarding, HostActivity::class.java)
    }

    /** Job: the onboarding, left by its up button at once: it leads up to the host and switches nothing on. */
    @Test
    fun onboardingDeclinedLeadsUpToTheHost() {
        val onboarding = onboardingFromTheDrawer()
        SignedIn.await { SignedIn.viewShowing(onboarding.window.decorView, app.getString(R.string.onboarding_button_activate)) }
        SignedIn.tap(onboarding.window.decorView, app.getString(androidx.appcompat.R.string.abc_action_bar_up_description))
        SignedIn.started(onboarding, HostActivity::class.java)
        assertEquals("INVALID", permissions.consents.getValue("SI_SMART_INBOX")[0])
    }

    /**
     * Job: smart inbox settings: the connection drops as the user switches package tracking on; once the network is back
     * the screen reloads and the switch works again.
     */
    @Test
    fun packageTrackingWorksAgainAfterAFailedSwitchOnceTheNetworkIsBack() {
        val tracking = packageTrackingSettings()
        val box = tracking.findViewById<CheckBox>(R.id.smartInboxSettingsCheckbox)
        SignedIn.await { true.takeIf { box.visibility == View.VISIBLE && box.isEnabled && !box.isChecked } }

        // the connection drops: the service's answer never comes, the switch is shown disabled
        val accepted = permissions.authorization
        permissions.authorization = Predicate { throw IllegalStateException("connection lost") }
        SignedIn.tap(tracking.window.decorView, app.getString(R.string.smart_inbox_settings_package_tracking_title))
        SignedIn.await { true.takeIf { box.visibility == View.VISIBLE && !box.isEnabled } }

        // the network is back: the screen reloads the permissions and the switch takes taps again
        permissions.authorization = accepted
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        SignedIn.await { true.takeIf { box.visibility == View.VISIBLE && box.isEnabled && !box.isChecked } }
        SignedIn.tap(tracking.window.decorView, app.getString(R.string.smart_inbox_settings_package_tracking_title))
        SignedIn.await { permissions.consents["SI_TRACK_AND_TRACE"]?.takeIf { it[0] == "VALID" } }
    }
}
