/*
 * Builds Sentry clients that carry the app's own event enrichment. The Android factory creates the
 * client, then any AndroidEventBuilderHelper on it is removed and a MailEventBuilderHelper is
 * added in its place. The helper receives provider objects that this factory creates once at
 * construction. Every client made by one factory therefore shares the same provider instances,
 * while each client gets a fresh helper.
 */
package com.meltarix.portal.trackingcrashes.sentry

import android.content.Context

import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.ApplicationInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.BatteryInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.DeviceInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.MemoryInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.RootInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.ScreenInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.StorageInformationProvider

import io.sentry.SentryClient
import io.sentry.android.AndroidSentryClientFactory
import io.sentry.android.event.helper.AndroidEventBuilderHelper
import io.sentry.dsn.Dsn

/**
 * Overrides [io.sentry.android.AndroidSentryClientFactory.createSentryClient] to replace the
 * [io.sentry.android.event.helper.AndroidEventBuilderHelper] added by the original factory
 * with [MailEventBuilderHelper], which passes in all the information we want.
 */

class CustomSentryClientFactory(private val context: Context) : AndroidSentryClientFactory(context) {
    /**
     * Providers are built eagerly from the constructor context, and each createSentryClient call
     * reuses these instances rather than creating new ones.
     */
    private val storageInformationProvider: StorageInformationProvider = StorageInformationProvider()
    private val rootInformationProvider: RootInformationProvider = RootInformationProvider()
    private val applicationInformationProvider: ApplicationInformationProvider = ApplicationInformationProvider(context)
    private val batteryInformationProvider: BatteryInformationProvider = BatteryInformationProvider(context)
    private val deviceInformationProvider: DeviceInformationProvider = DeviceInformationProvider(context)
    private val screenInformationProvider: ScreenInformationProvider = ScreenInformationProvider(context)
    private val memoryInformationProvider: MemoryInformationProvider = MemoryInformationProvider(context)
    private val connectivityManagerWrapper: ConnectivityManagerWrapper = ConnectivityManagerWrapper(context)
    private val cocosBucketProvider: CocosBucketProvider = CocosBucketProvider(context)

    override fun createSentryClient(dsn: Dsn): SentryClient {
        // The superclass builds the client with its default builder helpers; the steps below only
        // edit that helper list.
        val sentryClient = super.createSentryClient(dsn)

        // First - Remove AndroidEventBuilderHelper from the builderHelpers
        sentryClient.builderHelpers.toTypedArray().forEach { helper ->
            if (helper is AndroidEventBuilderHelper) {
                // The loop runs over an array copy of builderHelpers, so removing from the live
                // collection here does not disturb the iteration.
                sentryClient.removeBuilderHelper(helper)
            }
        }

        // Second - Add our custom MailEventBuilderHelper to builderHelpers
        val appContext = context.applicationContext
        // The helper gets the application context, not the factory's context. It computes its
        // fixed tags and extras in its constructor, so they reflect device state at the moment the
        // client is created.
        sentryClient.addBuilderHelper(MailEventBuilderHelper(
                appContext,
                storageInformationProvider,
                rootInformationProvider,
                applicationInformationProvider,
                batteryInformationProvider,
                deviceInformationProvider,
                screenInformationProvider,
                memoryInformationProvider,
                connectivityManagerWrapper,
                cocosBucketProvider)
        )

        // Finally - return the sentryClient
        return sentryClient
    }
}
