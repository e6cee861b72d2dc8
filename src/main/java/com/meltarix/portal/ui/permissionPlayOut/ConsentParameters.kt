/*
 * Holds the consent fields shared by every permission-layer request. Each subclass hands a
 * BaseParameters bundle to the sealed constructor, which reads all twelve of its fields into
 * properties once, at construction. The properties carry Jackson annotations, so a subclass
 * instance can be written as JSON with these shared fields next to its own extra fields.
 */
package com.meltarix.portal.ui.permissionPlayOut

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@Suppress("UNUSED")
sealed class ConsentParameters(baseParameters: BaseParameters) : Serializable {
    /**
     * Written under the JSON key customer_email instead of the property name.
     */
    @JsonProperty("customer_email")
    val email: String = baseParameters.email

    /**
     * Parameter mobile app
     * Whether the user reached the permission layer through a purchase in the app.
     * Left out of the JSON when null.
     * */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    val mobileAppPurchase: Boolean? = baseParameters.mobileAppPurchase
    val mobileAppPurchaseUrl: String = baseParameters.mobileAppPurchaseUrl
    val uaId = baseParameters.uaId
    val euconsent = baseParameters.euconsent

    val appEnvironment: String = baseParameters.appEnvironment
    val nativeAppName: String = baseParameters.nativeAppName
    val nativeAppVersion: String = baseParameters.nativeAppVersion
    val applicationArea: String = baseParameters.applicationArea
    val brand: String = baseParameters.brand
    val abrand: String = baseParameters.abrand
    val addressCountry: String = baseParameters.addressCountry

    /**
     * Constructor bundle for the sealed class. It is Serializable as well, because the data
     * subclasses also keep it as a property of their own.
     */
    data class BaseParameters(
        val email: String,
        val mobileAppPurchase: Boolean?,
        val mobileAppPurchaseUrl: String,
        val uaId: String,
        val euconsent: String,
        val appEnvironment: String,
        val nativeAppName: String,
        val nativeAppVersion: String,
        val applicationArea: String,
        val brand: String,
        val abrand: String,
        val addressCountry: String
    ) : Serializable
}
