package com.meltarix.portal.ui.appwidget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.appwidget.config.AppWidgetConfigurationActivity
import com.meltarix.portal.ui.appwidget.config.CompactAppWidgetConfigurationActivity
import de.web.mobile.android.mail.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import standin.StandInHost

@RunWith(RobolectricTestRunner::class)
@Config(application = LiveMailApplication::class, shadows = [SystemAccountManager::class, WidgetHost::class])
class AppWidgetJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var host: StandInHost
    private lateinit var servers: SignedIn.Servers

    @Before
    fun startHost() {
        host = StandInHost.start()
        servers = SignedIn.mount(host)
    }

    @After
    fun stopHost() = host.close()

    /** Job: widgets: a mail widget placed with no account asks to be set up. */
    @Test
    fun widgetWithNoAccountAsksForItsSetUp() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(AppWidgetProvider::class.java, R.layout.app_widget_layout)
        val view = widgets.getViewFor(id)
        assertEquals(app.getString(R.string.app_widget_reconfigure), view.findViewById<TextView>(R.id.widget_empty).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.widget_list).visibility)
    }

    /**
     * Job: widgets: a compact widget placed before the sign-in asks to be set up; with two accounts signed in, set up for
     * the unified inbox, it shows its buttons and list again.
     */
    @Test
    fun compactWidgetSetUpForTheUnifiedInboxShowsItsList() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(CompactAppWidgetProvider::class.java, R.layout.app_widget_compact_layout)
        assertEquals(View.GONE, widgets.getViewFor(id).findViewById<View>(R.id.widget_list).visibility)
        SignedIn.signIn(servers)
        SignedIn.signIn(servers, "bob@web.de", "webde")
        val screen = configureScreen(CompactAppWidgetConfigurationActivity::class.java, id)
        val activity = screen.get()
        // two accounts: the screen lists them and, first, the unified inbox; the user taps it
        val accounts = activity.findViewById<RecyclerView>(R.id.account_list)
        SignedIn.tap(SignedIn.await { SignedIn.rowShowing(accounts, app.getString(R.string.integrated_inbox_title)) })
        SignedIn.await { activity.isFinishing.takeIf { it } }
        AppStatics.closeScreen(screen)

        // its buttons show again (the list shows as its rows come: until then its empty view stands in)
        val view = widgets.getViewFor(id)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.compose_button).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.list_button).visibility)
        assertEquals(app.getString(R.string.txtMailListIsEmpty), view.findViewById<TextView>(R.id.widget_empty).text.toString())
    }

    /**
     * Job: widgets: placed on the home screen, the widget's set-up screen lists the account's folders; set up for one of
     * them, the widget shows that folder, the account and the folder's mails.
     */
    @Test
    fun widgetSetUpForAFolderShowsItsMails() {
        val trips = servers.mailbox.createFolder("Trips", null)
        servers.mailbox.deliver(trips.id, "bob@example.org", SignedIn.EMAIL, "Flight times", "Leaves at nine", System.currentTimeMillis())
        val account = SignedIn.signIn(servers)
        // the account's folders are synced (the user places the widget later)
        SignedIn.await { ComponentProvider.getApplicationComponent().folderRepository.getMailFolderByPath(account.accountId.uuid, "Trips") }
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(AppWidgetProvider::class.java, R.layout.app_widget_layout)
        val screen = configureScreen(AppWidgetConfigurationActivity::class.java, id)
        val activity = screen.get()
        // one account: the screen lists its folders at once; the user taps "Trips"
        val folders = activity.findViewById<ListView>(R.id.folder_list)
        val row = SignedIn.await { (0 until folders.childCount).map { folders.getChildAt(it) }.find { "Trips" in SignedIn.shownTexts(it) } }
        assertTrue(activity.getString(R.string.choose_folder_title) in SignedIn.shownTexts(activity.window.decorView))
        row.findViewById<View>(R.id.lay_folder).performClick()
        SignedIn.await { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(id, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        AppStatics.closeScreen(screen)

        // the set-up screen draws the widget anew
        val view = widgets.getViewFor(id)
        assertEquals("Trips", view.findViewById<TextView>(R.id.widget_foldername).text.toString())
        assertEquals(SignedIn.EMAIL, view.findViewById<TextView>(R.id.widget_accountname).text.toString())
        // the home screen fills the widget's list from the remote views service that the widget's views name
        val intent = (widgets as WidgetHost).listServiceIntent(id)
        val rows = Robolectric.buildService(AppWidgetRemoteViewsService::class.java, intent).create().get().onGetViewFactory(intent)
        rows.onCreate()
        // the set-up's refresh fetches the folder's mails
        SignedIn.await(30_000) { rows.onDataSetChanged(); rows.count.takeIf { it > 0 } }
        val mail = rows.getViewAt(0).apply(app, view.findViewById(R.id.widget_list))
        assertTrue("Flight times" in SignedIn.shownTexts(mail))
        assertTrue("bob@example.org" in SignedIn.shownTexts(mail).joinToString())
    }

    /** The widget's set-up screen [screen], started as the home screen starts it: with the widget [id]'s configure intent. */
    private fun <T : Activity> configureScreen(screen: Class<T>, id: Int): ActivityController<T> {
        val configure = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setClassName(app, screen.name)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        return Robolectric.buildActivity(screen, configure).setup()
    }
}

/**
 * The home screen's widget host: as a device's, it takes the empty update (no views) with which the updater clears
 * a widget before drawing it anew; Robolectric's fails on it. As on a device, an update from any of the app's contexts
 * reaches the one host.
 */
@Implements(AppWidgetManager::class)
class WidgetHost : ShadowAppWidgetManager() {
    private val shown = HashMap<Int, RemoteViews>()

    @Implementation
    override fun updateAppWidget(appWidgetId: Int, views: RemoteViews?) {
        // one widget service for all of the app's contexts (Robolectric gives each context's manager widgets of its own)
        val system = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())) as WidgetHost
        if (system !== this) system.updateAppWidget(appWidgetId, views)
        else if (views != null) {
            super.updateAppWidget(appWidgetId, views)
            shown[appWidgetId] = views
        }
    }

    /** The intent of the remote views service that the widget's last views set as its list's adapter. */
    fun listServiceIntent(appWidgetId: Int): Intent {
        val actions = RemoteViews::class.java.getDeclaredField("mActions").apply { isAccessible = true }.get(shown[appWidgetId]) as List<*>
        return actions.firstNotNullOf { action ->
            action!!.javaClass.declaredFields.find { it.type == Intent::class.java }?.apply { isAccessible = true }?.get(action) as Intent?
        }
    }
}
