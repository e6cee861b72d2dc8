package com.meltarix.portal.android.database.room

import android.content.Context
import android.net.Uri

import com.meltarix.portal.android.database.DatabaseModule

/**
 * Notify widget when a record is updated in database.
 *
 * @property context - for the creation of the uri.
 */
class WidgetNotifier(private val context: Context) {

    /**
     * Send update signal to widget.
     *
     * @param uri - for which an update occurred.
     */
    fun notifyWidgetWithUri(uri: Uri) {
        // Goes through the shared adapter, so the component must be initialised before any
        // notification.
        DatabaseModule.roomDatabaseInjectionComponent.databaseModuleAdapter.notifyUri(uri)
    }

    /**
     * Send update signal to widget, when the [mailId] is known.
     *
     * @param mailId
     *          - used to build the [Uri] for which an update occurs.
     */
    fun notifyWidgetWithUri(mailId: Long) {
        // The authority comes from the context, so the built uri matches the provider registered
        // for this app.
        notifyWidgetWithUri(RoomMailProvider.getSingleMailUri(RoomMailProvider.getAuthority(context), mailId))
    }
}
