/*
 * Collects device, app, event and payload values through chained setters, then checks them in
 * build and assembles them into a MonitoringContext. Each setter stores one field and returns the
 * same builder, so calls chain and a later call overwrites an earlier one. build groups the fields
 * into Device, App, Event and Client objects. Private extension helpers and elvis throws do the
 * checking, raising IllegalArgumentException with the given message. Nothing is reset after build,
 * so the same builder can build again with its current values.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.context

import com.meltarix.portal.android.cocos.model.context.types.AppBrand

class MonitoringContextBuilder {

    private var deviceType: String? = null
    private var osVersion: Int? = null
    private var manufacturer: String? = null
    private var model: String? = null
    private var appName: String? = null
    private var versionName: String? = null
    private var versionCode: Int? = null
    private var language: String? = null
    private var appBrand: AppBrand? = null
    /**
     * Defaults to false, so unlike the other fields build never rejects it when it is unset.
     */
    private var isDebug: Boolean = false
    private var installationId: String? = null
    private var creationTime: String? = null
    /**
     * Typed Any so any payload fits; build rejects it only when it is null.
     */
    private var data: Any? = null

    fun setDeviceType(deviceType: String): MonitoringContextBuilder {
        this.deviceType = deviceType
        return this
    }

    fun setOsVersion(osVersion: Int): MonitoringContextBuilder {
        this.osVersion = osVersion
        return this
    }

    fun setManufacturer(manufacturer: String): MonitoringContextBuilder {
        this.manufacturer = manufacturer
        return this
    }

    fun setModel(model: String): MonitoringContextBuilder {
        this.model = model
        return this
    }

    fun setAppName(appName: String): MonitoringContextBuilder {
        this.appName = appName
        return this
    }

    fun setVersionName(versionName: String): MonitoringContextBuilder {
        this.versionName = versionName
        return this
    }

    fun setVersionCode(versionCode: Int): MonitoringContextBuilder {
        this.versionCode = versionCode
        return this
    }

    fun setLanguage(language: String): MonitoringContextBuilder {
        this.language = language
        return this
    }

    fun setAppBrand(appBrand: AppBrand): MonitoringContextBuilder {
        this.appBrand = appBrand
        return this
    }

    fun setDebug(isDebug: Boolean): MonitoringContextBuilder {
        this.isDebug = isDebug
        return this
    }

    fun setInstallationId(installationId: String): MonitoringContextBuilder {
        this.installationId = installationId
        return this
    }

    fun setCreationTime(creationTime: String): MonitoringContextBuilder {
        this.creationTime = creationTime
        return this
    }

    fun setData(data: Any): MonitoringContextBuilder {
        this.data = data
        return this
    }

    private fun <T: Long> T?.requireNotNull(lazyMessage: () -> Any): T {
        require(this != null, lazyMessage)
        return this
    }

    /**
     * Blank means empty or whitespace only, so " " fails as well as null; after require passes,
     * its contract smart-casts this to a non-null String for the return.
     */
    private fun String?.requireNotNullNotBlank(lazyMessage: () -> Any): String {
        require(this != null && this.isNotBlank(), lazyMessage)
        return this
    }

    private fun Int?.requireLargerThanZero(lazyMessage: () -> Any): Int {
        require(this == null || this > 0, lazyMessage)
        return this!!
    }

    /**
     * Arguments are checked in order, device fields first, then app, creation time and data, and
     * the first failure throws; for example, a blank model together with a missing appName reports
     * only the model message.
     */
    fun build(): MonitoringContext {
        val device = Device(deviceType.requireNotNullNotBlank { "DeviceType must be set" },
                osVersion.requireLargerThanZero { "OsVersion must be set" },
                manufacturer.requireNotNullNotBlank { "Manufacturer must be set" },
                model.requireNotNullNotBlank { "Model must be set" })

        // appBrand is neither a String nor an Int, so it is checked with an elvis throw instead of
        // a helper.
        val app = App(appName.requireNotNullNotBlank { "AppName must be set" },
                versionName.requireNotNullNotBlank { "VersionName must be set" },
                versionCode.requireLargerThanZero { "VersionCode must be set" },
                language.requireNotNullNotBlank { "Language should not be empty" },
                appBrand ?: throw IllegalArgumentException("AppBrand must be set"),
                isDebug,
                installationId.requireNotNullNotBlank { "InstallationId should not be empty" })

        // Only null is rejected here, so an empty creation time passes, unlike the other string
        // fields.
        val event = Event(creationTime ?: throw IllegalArgumentException("Creation time must be set"))

        val client = Client(device, app, event, data ?: throw IllegalArgumentException("Data must be set"))

        return MonitoringContext(client)
    }
}
