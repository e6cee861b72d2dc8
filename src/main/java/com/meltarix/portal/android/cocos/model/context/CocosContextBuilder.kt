/*
 * Collects app, device, account and free-form property values through chainable setters, then
 * assembles them into a CocosContext: a Client holding App, Device and the account list, plus
 * general properties at the top level. Each setter only stores its value, except setVersionName,
 * which also derives a numeric version, so calls may come in any order. All validation waits until
 * build, which stops at the first required field that is missing or invalid. Nothing is reset by
 * build, so the same builder can build again.
 */
package com.meltarix.portal.android.cocos.model.context

import com.meltarix.portal.android.cocos.model.context.types.AppBrand

class CocosContextBuilder {
    private var appName: String? = null
    private var versionName: String? = null
    /**
     * Never set directly; setVersionName derives it, and it holds -1 when the version string
     * cannot be parsed.
     */
    private var versionNameInt: Int? = null
    private var appBrand: AppBrand? = null
    private var versionCode: Int? = null
    private var language: String? = null
    private var country: String? = null
    private var isDebug: Boolean = false
    /**
     * App-level extras, as opposed to generalProperties (top level of the context) and
     * deviceProperties (inside Device).
     */
    private var customAppProps: MutableMap<String, Any> = mutableMapOf()
    private var generalProperties: MutableMap<String, Any> = mutableMapOf()
    private var deviceType: String? = null
    private var osVersion: Int? = null
    private var manufacturer: String? = null
    private var model: String? = null
    private var deviceProperties: MutableMap<String, Any> = mutableMapOf()
    /**
     * Accounts keep their insertion order, and the list size at build time becomes accountsCount.
     */
    private val accountList: MutableList<Account> = mutableListOf()

    /**
     * Set the application name
     */
    fun setAppName(appName: String): CocosContextBuilder = apply {
        this.appName = appName
    }

    /**
     * Set the application version
     */
    fun setVersionName(versionName: String): CocosContextBuilder = apply {
        this.versionName = versionName
        // Recomputed on every call, so the numeric form always matches the latest versionName.
        this.versionNameInt = computeVersionNameInt(versionName)
    }

    /**
     * Set the application brand
     */
    fun setAppBrand(appBrand: AppBrand): CocosContextBuilder = apply {
        this.appBrand = appBrand
    }

    /**
     * Set the application version code
     */
    fun setVersionCode(versionCode: Int): CocosContextBuilder = apply {
        this.versionCode = versionCode
    }

    /**
     * Set the application language
     */
    fun setLanguage(language: String): CocosContextBuilder = apply {
        this.language = language
    }

    /**
     * Set the application country
     */
    fun setCountry(country: String): CocosContextBuilder = apply {
        this.country = country
    }
    /**
     * Set isDebug to true or false
     */
    fun setDebug(isDebug: Boolean): CocosContextBuilder = apply {
        this.isDebug = isDebug
    }

    /**
     * A new custom property (app props) to the Cocos context
     */
    fun putAppProperty(key: String, value: Any): CocosContextBuilder = apply {
        // Putting an existing key replaces its earlier value; the same holds for the other put
        // methods.
        customAppProps[key] = value
    }

    /**
     * Set the device type
     */
    fun setDeviceType(deviceType: String): CocosContextBuilder = apply {
        this.deviceType = deviceType
    }

    /**
     * Set the device Android version
     */
    fun setOsVersion(osVersion: Int): CocosContextBuilder = apply {
        this.osVersion = osVersion
    }

    /**
     * Set the device manufacturer
     */
    fun setManufacturer(manufacturer: String): CocosContextBuilder = apply {
        this.manufacturer = manufacturer
    }

    /**
     * Set the device model
     */
    fun setModel(model: String): CocosContextBuilder = apply {
        this.model = model
    }

    /**
     * Add an [Account] to the Cocos context
     */
    fun addAccount(account: Account): CocosContextBuilder = apply {
        this.accountList.add(account)
    }

    /**
     * Add a the custom property to the Cocos context.
     */
    fun putGeneralProperty(key: String, value: Any): CocosContextBuilder = apply {
        generalProperties[key] = value
    }

    /**
     * Add a the custom property to the Cocos device.
     */
    fun putDeviceProperty(key: String, value: Any): CocosContextBuilder = apply {
        deviceProperties[key] = value
    }

    /**
     * Build the Cocos context object.
     *
     * @return [CocosContext] the Cocos context object or exception.
     */
    @Throws(IllegalArgumentException::class)
    fun build(): CocosContext {
        // Checks run in argument order, so the first failing field decides the message thrown;
        // country is optional and isDebug defaults to false.
        return CocosContext(
            Client(
                App(
                    name = appName.requireNotNullNotBlank { "AppName must be set" },
                    versionName = versionName.requireNotNullNotBlank { "VersionName must be set" },
                    versionNameInt = requireNotNull(versionNameInt) { "VersionNameInt must be set" },
                    versionCode = versionCode.requireLargerThanZero { "VersionCode must be set" },
                    language = language.requireNotNullNotBlank { "Language should not be empty" },
                    country = country,
                    brand = requireNotNull(appBrand) { "AppBrand must be set" },
                    isDebug = isDebug,
                    accountsCount = accountList.size,
                    properties = customAppProps
                ),
                Device(
                    deviceType = deviceType.requireNotNullNotBlank { "DeviceType must be set" },
                    osVersion = osVersion.requireLargerThanZero { "OsVersion must be set" },
                    manufacturer = manufacturer.requireNotNullNotBlank { "Manufacturer must be set" },
                    model = model.requireNotNullNotBlank { "Model must be set" },
                    properties = deviceProperties
                ),
                accountList
            ), generalProperties
        )
    }

    private fun String?.requireNotNullNotBlank(message: () -> String): String {
        // Null, empty and whitespace-only strings all throw IllegalArgumentException with the
        // given message, which is why the !! below cannot fail for those.
        require(!this.isNullOrBlank(), message)
        return this!!
    }

    private fun Int?.requireLargerThanZero(message: () -> String): Int {
        // Zero or negative values throw IllegalArgumentException with the given message.
        if (this != null) require(this > 0, message)
        return this!!
    }

    private fun computeVersionNameInt(versionName: String): Int {
        // Any parse failure, such as "2.x" raising NumberFormatException on "x", is caught and
        // yields -1.
        return try {
            // Drops everything from the first hyphen on, e.g. "2.5.13-beta" becomes "2.5.13".
            val cleanedVersion = versionName.substringBefore("-")
            val split = cleanedVersion.split(".")
            // Major, minor and patch are weighted 100000, 1000 and 10: "2.5.13" gives 205130,
            // "1.2" gives 102000, "3" gives 300000, and four or more parts give -1.
            when (split.size) {
                1 -> split[0].toInt() * 100000
                2 -> split[0].toInt() * 100000 + split[1].toInt() * 1000
                3 -> split[0].toInt() * 100000 + split[1].toInt() * 1000 + split[2].toInt() * 10
                else -> -1
            }
        } catch (e: Exception) {
            -1
        }
    }
}
