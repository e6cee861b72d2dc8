/*
 * Turns database URI notifications into widget refresh broadcasts, sending each notified URI with
 * the held context.
 */
package com.meltarix.portal.database

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.database.DatabaseModuleAdapter
import com.meltarix.portal.ui.appwidget.WidgetRefresher

/**
 * JvmOverloads adds a context-only constructor that builds a default WidgetRefresher.
 */
class MailDatabaseModuleAdapter @JvmOverloads constructor(
    private val context: Context,
    private val widgetRefresher: WidgetRefresher = WidgetRefresher()
):DatabaseModuleAdapter
{

    override fun notifyUri(uri: Uri) {
        widgetRefresher.sendWidgetsRefreshBroadcast(context, uri)
    }
}
