/*
 * Adds app, user and device details to each Sentry event as it is built. helpBuildingEvent sets
 * the SDK integration and fills release and dist only when the event lacks them. It then attaches
 * a user interface keyed by the prefixed Android ID and adds the three context maps from
 * getContexts. Those maps take their values from the injected information providers. Byte sizes go
 * through roundWith100KB, and the two heap figures are then turned into formatted strings.
 */
package com.meltarix.portal.trackingcrashes.sentry

import android.content.Context
import android.provider.Settings
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.trackingcrashes.sentry.provider.ApplicationInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.BatteryInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.DeviceInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.MemoryInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.RootInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.ScreenInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.StorageInformationProvider
import com.meltarix.portal.util.FileSizeFormatter
import io.sentry.event.EventBuilder
import io.sentry.event.helper.EventBuilderHelper
import io.sentry.event.interfaces.UserInterface

internal open class SentryCustomEventBuilderHelper(
    private val context: Context,
    private val storageInformationProvider: StorageInformationProvider,
    private val rootInformationProvider: RootInformationProvider,
    private val applicationInformationProvider: ApplicationInformationProvider,
    private val batteryInformationProvider: BatteryInformationProvider,
    private val deviceInformationProvider: DeviceInformationProvider,
    private val screenInformationProvider: ScreenInformationProvider,
    private val memoryInformationProvider: MemoryInformationProvider,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper
) : EventBuilderHelper {

    override fun helpBuildingEvent(eventBuilder: EventBuilder) {
        eventBuilder.withSdkIntegration("android")

        // Release is the package name and version name joined by a hyphen, for example
        // "com.example-1.2.3". It never overwrites a release already set on the event.
        if (eventBuilder.event.release == null) {
            val release = applicationInformationProvider.getPackageName() + "-" + applicationInformationProvider.getVersionName()
            eventBuilder.withRelease(release)
        }

        if (eventBuilder.event.dist == null) {
            // Dist carries the numeric version code as text.
            eventBuilder.withDist(applicationInformationProvider.getVersionCode().toString())
        }

        var deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // The trim drops spaces and control characters, so a null or blank ID adds no user
        // interface.
        if (deviceId != null && deviceId.trim { it <= ' ' } != "") {
            deviceId = "android:$deviceId"
            // Passing false keeps any user interface already on the event instead of replacing it.
            eventBuilder.withSentryInterface(UserInterface(deviceId, null, null, null), false)
        }

        eventBuilder.withContexts(getContexts())
    }

    /**
     * Every call builds fresh maps under the keys os, device and app, so the values show device
     * state at the moment the event is built.
     */
    fun getContexts(): Map<String, Map<String, Any?>> {
        val contexts = HashMap<String, Map<String, Any?>>()
        contexts["os"] = createOSMap()
        contexts["device"] = createDeviceMap()
        contexts["app"] = createAppMap()

        return contexts
    }

    private fun createOSMap(): Map<String, Any?> {
        val operationSystem = HashMap<String, Any?>()
        operationSystem["name"] = "Android"
        operationSystem["version"] = applicationInformationProvider.getBuildVersionRelease()
        operationSystem["rooted"] = rootInformationProvider.isRooted

        return operationSystem
    }

    private fun createDeviceMap(): Map<String, Any?> {
        val deviceInformation = HashMap<String, Any?>()
        deviceInformation["manufacturer"] = deviceInformationProvider.getManufacturer()
        deviceInformation["brand"] = deviceInformationProvider.getBrand()
        deviceInformation["model"] = deviceInformationProvider.getModel()
        deviceInformation["family"] = deviceInformationProvider.getFamily()
        // The regex matches the last two characters, so a build ID of "ABC123" is sent as
        // "ABC1XX". IDs shorter than two characters have no match and stay as they are.
        deviceInformation["model_id"] = "..$".toRegex().replace(deviceInformationProvider.getBuildId(), "XX")
        deviceInformation["battery_level"] = batteryInformationProvider.batteryLevel
        deviceInformation["orientation"] = deviceInformationProvider.getOrientation()
        deviceInformation["simulator"] = deviceInformationProvider.isEmulator()
        deviceInformation["arch"] = deviceInformationProvider.getCpuArchitecture()
        deviceInformation["storage_size"] = roundWith100KB(storageInformationProvider.getTotalInternalStorage())
        deviceInformation["free_storage"] = roundWith100KB(storageInformationProvider.getUnusedInternalStorage())
        val totalExternalStorage = storageInformationProvider.getTotalExternalStorage()
        // External storage keys are added only when the provider returns zero or more; a negative
        // result leaves them out rather than sending a rounded value.
        if (totalExternalStorage >= 0) {
            deviceInformation["external_storage_size"] = roundWith100KB(totalExternalStorage)
        }

        val unusedExternalStorage = storageInformationProvider.getUnusedExternalStorage()
        if (unusedExternalStorage >= 0) {
            deviceInformation["external_free_storage"] = roundWith100KB(unusedExternalStorage)
        }

        deviceInformation["charging"] = batteryInformationProvider.isCharging
        deviceInformation["online"] = connectivityManagerWrapper.isConnectedToInternet()
        deviceInformation["screen_resolution"] = screenInformationProvider.getScreenResolution()
        deviceInformation["screen_density"] = screenInformationProvider.getScreenDensity()
        deviceInformation["screen_dpi"] = screenInformationProvider.getScreenDpi()
        deviceInformation["free_memory"] = roundWith100KB(memoryInformationProvider.getAvailableMemory())
        deviceInformation["memory_size"] = roundWith100KB(memoryInformationProvider.getTotalMemory())
        deviceInformation["low_memory"] = memoryInformationProvider.getLowMemory()
        // Heap sizes are rounded first and then formatted by FileSizeFormatter. This makes these
        // two entries text, while the other memory and storage entries stay plain byte counts.
        deviceInformation["free_heap_memory"] = FileSizeFormatter.formatSize(roundWith100KB(memoryInformationProvider.getAvailableHeapSize()).toFloat(), false)
        deviceInformation["heap_size"] = FileSizeFormatter.formatSize(roundWith100KB(memoryInformationProvider.getMaxHeapSize()).toFloat(), false)

        return deviceInformation
    }

    /**
     * Version name, version code and package name here are the same values that feed release and
     * dist above.
     */
    private fun createAppMap(): Map<String, Any?> {
        val appContext = HashMap<String, Any?>()
        appContext["app_version"] = applicationInformationProvider.getVersionName()
        appContext["app_build"] = applicationInformationProvider.getVersionCode()
        appContext["app_identifier"] = applicationInformationProvider.getPackageName()
        appContext["app_name"] = applicationInformationProvider.getApplicationName()

        return appContext
    }

    /**
     * Rounds a byte count down to a multiple of 102,400. The value -1 passes through unchanged,
     * and any other value up to 102,400, including zero and other negatives, becomes 102,400.
     * Example: 250,000 minus its remainder 45,200 gives 204,800.
     */
    private fun roundWith100KB(bytes: Long): Long {
        val range = 100 * 1024

        return if (bytes == -1L) {
            bytes
        } else if (bytes > range) {
            bytes - bytes % range
        } else {
            range.toLong()
        }
    }
}
