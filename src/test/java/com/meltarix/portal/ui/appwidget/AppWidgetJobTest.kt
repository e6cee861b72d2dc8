package com.meltarix.portal.ui.appwidget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.RemoteViews
import android.widget.TextView
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.testing.AppStatics
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.appwidget.config.AppWidgetConfigurationActivity
import de.web.mobile.android.mail.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    /** Job: widgets: set up through its configuration screen for one of the account's folders, the widget shows it. */
    @Test
    fun widgetSetUpForAFolderShowsFolderAndAccount() {
        servers.mailbox.createFolder("Trips", null)
        val account = SignedIn.signIn(servers)
        // the account's folders are synced (the user places the widget later)
        SignedIn.await { ComponentProvider.getApplicationComponent().folderRepository.getMailFolder(account.accountId.uuid, 0) }
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(AppWidgetProvider::class.java, R.layout.app_widget_layout)
        // the home screen hands the app the widget's configure intent
        val configure = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setClassName(app, AppWidgetConfigurationActivity::class.java.name)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        val screen = Robolectric.buildActivity(AppWidgetConfigurationActivity::class.java, configure).setup()
        val activity = screen.get()
        // one account: the screen lists its folders; the user taps "Trips"
        val folders = SignedIn.await { activity.findViewById<ListView>(R.id.folder_list) }
        val row = SignedIn.await { (0 until folders.childCount).map { folders.getChildAt(it) }.find { "Trips" in SignedIn.shownTexts(it) } }
        row.findViewById<View>(R.id.lay_folder).performClick()
        SignedIn.await { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        AppStatics.closeScreen(screen)

        // the set-up screen draws the widget anew
        val view = widgets.getViewFor(id)
        SignedIn.await { view.findViewById<TextView>(R.id.widget_accountname).text.takeIf { it.isNotEmpty() } }
        assertEquals("Trips", view.findViewById<TextView>(R.id.widget_foldername).text.toString())
        assertEquals(SignedIn.EMAIL, view.findViewById<TextView>(R.id.widget_accountname).text.toString())
        // the list's empty view: the folder holds no mail yet
        assertEquals(app.getString(R.string.txtMailListIsEmpty), view.findViewById<TextView>(R.id.widget_empty).text.toString())
    }
}

/**
 * The home screen's widget host: as a device's, it takes the empty update (no views) with which the updater clears
 * a widget before drawing it anew; Robolectric's fails on it.
 */
@Implements(AppWidgetManager::class)
class WidgetHost : ShadowAppWidgetManager() {
    @Implementation
    override fun updateAppWidget(appWidgetId: Int, views: RemoteViews?) {
        if (views != null) super.updateAppWidget(appWidgetId, views)
    }
}
