/*
 * Describes the root of a JSON configuration document for Jackson, with one property for each
 * top-level section key. Each section is a separate type that holds that section's settings.
 * Callers read whichever sections they need from one parsed instance. Every property is a
 * read-only val, so an instance does not change after it is built.
 */
package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Nineteen sections are nullable and default to null. The other seven are non-null and default to
 * a fresh instance from a no-argument constructor, so code reading them needs no null check. The
 * JSON key tracking2 binds to the property tracking2Json, so the key and the property name differ.
 */
data class ConfigDocument(
    @JsonProperty("crashTracking")
    val crashTracking: CrashTrackingJson? = null,
    @JsonProperty("modules")
    val modules: ModulesJson? = null,
    @JsonProperty("advertisement")
    val advertisement: AdvertisementJson? = null,
    @JsonProperty("smartInbox")
    val smartInbox: SmartInboxJson? = null,
    @JsonProperty("interceptions")
    val interceptions: InterceptionJson? = null,
    @JsonProperty("cardDav")
    val cardDav: CardDavJson? = null,
    @JsonProperty("calDav")
    val calDav: CalDavJson? = null,
    @JsonProperty("registration")
    val registration: RegistrationJson? = null,
    @JsonProperty("spamSettings")
    val spamSettings: SpamSettingsJson? = null,
    @JsonProperty("features")
    val features: FeaturesJson? = null,
    @JsonProperty("newsletterOptIn")
    val newsletterOptIn: NewsletterOptInJson? = null,
    @JsonProperty("swipe2Upsell")
    val swipe2Upsell: Swipe2UpsellJson? = null,
    @JsonProperty("appMon")
    val appMon: AppMonJson? = null,
    @JsonProperty("permissionPlayOut")
    val permissionPlayOut: PermissionPlayOutJson? = null,
    @JsonProperty("timeouts")
    val timeouts: TimeoutJson? = null,
    @JsonProperty("analytics")
    val analytics: AnalyticsJson? = null,
    @JsonProperty("ratingDialog")
    val ratingDialog: RatingDialogJson? = null,
    @JsonProperty("loginWizard")
    val loginWizard: LoginWizardJson? = null,
    @JsonProperty("trafficControl")
    val trafficControl: TrafficControlJson = TrafficControlJson(),
    @JsonProperty("netId")
    val netId: NetIdJson? = null,
    @JsonProperty("news")
    val news: NewsJson? = null,
    @JsonProperty("oneInboxText")
    val oneInboxText: OneInboxTextJson = OneInboxTextJson(),
    @JsonProperty("trustedDialog")
    val trustedDialog: TrustedDialogJson = TrustedDialogJson(),
    @JsonProperty("notification")
    val notification: NotificationJson = NotificationJson(),
    @JsonProperty("webLogin")
    val webLogin: WebLoginJson = WebLoginJson(),
    @JsonProperty("tracking2")
    val tracking2Json: Tracking2Json = Tracking2Json(),
    @JsonProperty("clientConfirmationPrompt")
    val clientConfirmationPrompt: ClientConfirmationPromptJson = ClientConfirmationPromptJson()
)
