package com.meltarix.portal.ui.appwidget

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.RemoteViews
import android.widget.TextView
import com.meltarix.portal.LiveMailApplication
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.testing.SignedIn
import com.meltarix.portal.testing.SystemAccountManager
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController
import de.web.mobile.android.mail.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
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

    /** Job: widgets: once set up for the account's inbox, the widget's refresh shows the folder and the account. */
    @Test
    fun widgetSetUpForTheInboxShowsFolderAndAccount() {
        val account = SignedIn.signIn(servers)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(AppWidgetProvider::class.java, R.layout.app_widget_layout)
        val component = ComponentProvider.getApplicationComponent()
        val inbox = SignedIn.await { component.folderRepository.getMailFolder(account.accountId.uuid, 0) }
        // what the widget's configuration screen stores
        AppWidgetController().saveConfig(AppWidgetConfiguration(id, account.accountId.databaseId.toInt(), inbox.uid, 0, false))

        app.sendBroadcast(AppWidgetProvider.getCompleteRefreshBroadcastIntent(app))
        val view = widgets.getViewFor(id)
        SignedIn.await { view.findViewById<TextView>(R.id.widget_accountname).text.takeIf { it.isNotEmpty() } }
        assertEquals(inbox.name, view.findViewById<TextView>(R.id.widget_foldername).text.toString())
        assertEquals(SignedIn.EMAIL, view.findViewById<TextView>(R.id.widget_accountname).text.toString())
        // the list's empty view: the inbox holds no mail yet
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
