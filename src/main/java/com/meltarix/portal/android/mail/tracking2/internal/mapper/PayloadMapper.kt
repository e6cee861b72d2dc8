/*
 * Converts internal tracking payloads into generated DTO representations and serializes them to a
 * JSON string. Payload.toDto picks the screen-view or user-event conversion. Each conversion
 * builds a shared app-event-data block from the client event data, device info and mail message
 * list, then adds its own event-specific fields. The module-level objectMapper then writes the
 * result, dropping null properties and keeping "is"-prefixed boolean getter names unchanged.
 * Client timestamps in milliseconds are turned into seconds as BigDecimal along the way.
 */
package com.meltarix.portal.android.mail.tracking2.internal.mapper

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.cfg.MapperConfig
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod
import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.internal.model.ScreenViewEventPayload
import com.meltarix.portal.android.mail.tracking2.internal.model.UserEventPayload
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AppEventDataRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AppScreenViewEventRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AppUserEventRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.AppUserInteractionInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientEventDataRepresentationV3
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientSideMasterDataRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.DebugInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.DeviceInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.EventHeaderRepresentationV2
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.LegacyUserIdRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.MailMessageInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.MobileDeviceInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ReachInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.TrackingSoftwareRepresentationV2
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.UserHttpRequestRepresentationV1
import com.meltarix.portal.android.mail.tracking2.model.AppEventData
import com.meltarix.portal.android.mail.tracking2.model.ClientEventData
import com.meltarix.portal.android.mail.tracking2.model.EventPayloadData
import com.meltarix.portal.android.mail.tracking2.model.MailMessageInfo
import com.meltarix.portal.android.mail.tracking2.model.MobileDeviceInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import java.math.BigDecimal

/**
 * Entry point that turns any Payload into its JSON string by first choosing the matching
 * representation type.
 */
@Suppress("ComplexMethod", "CyclomaticComplexMethod", "LongMethod")
internal fun Payload.toDto(): String {
    // Because this when is used as an expression with no else branch, the two subtypes must cover
    // every Payload, so adding a new Payload subtype requires a branch here.
    val content = when (this) {
        is ScreenViewEventPayload -> toAppScreenViewEventRepresentation()
        is UserEventPayload -> toAppUserEventRepresentation()
    }

    // Any Jackson serialization failure propagates to the caller as an exception, because nothing
    // here catches it.
    return objectMapper.writeValueAsString(content)
}

/**
 * The debug block is built only when debugData is non-null; otherwise debugInfo stays null and the
 * NON_NULL inclusion leaves it out of the JSON entirely.
 */
internal fun ScreenViewEventPayload.toAppScreenViewEventRepresentation() =
    AppScreenViewEventRepresentationV1(
        type = type,
        appEventData = eventPayloadData.toAppEventDataRepresentation(),
        screenName = screenName,
        header = EventHeaderRepresentationV2(eventId = header.eventId),
        debugInfo = debugInfo?.debugData?.let { DebugInfoRepresentationV1(it) }
    )

/**
 * Shares the app-event-data, header and debug handling with the screen-view mapping and adds the
 * interaction block in place of a screen name.
 */
internal fun UserEventPayload.toAppUserEventRepresentation() =
    AppUserEventRepresentationV1(
        type = type,
        appEventData = eventPayloadData.toAppEventDataRepresentation(),
        appUserInteractionInfo = userInteractionInfo.toRepresentation(),
        header = EventHeaderRepresentationV2(eventId = header.eventId),
        debugInfo = debugInfo?.debugData?.let { DebugInfoRepresentationV1(it) }
    )

/**
 * Wraps the flattened client event data together with the screen view id and device details that
 * both event kinds carry.
 */
private fun EventPayloadData.toAppEventDataRepresentation() = AppEventDataRepresentationV1(
    clientEventData = appEventData.toClientEventDataRepresentation(),
    screenViewId = screenViewId,
    mobileDeviceInfo = mobileDeviceInfo.toRepresentation()
)

/**
 * Flattens two sources, eventData and clientEventData, into one DTO, unwrapping wrapped fields
 * through their value property. Every call reuses the same fixed trackingSoftware block.
 */
internal fun AppEventData.toClientEventDataRepresentation() = ClientEventDataRepresentationV3(
    userHttpRequest = UserHttpRequestRepresentationV1(clientEventData.userHttpRequest.referrer),
    clientTimestamp = clientEventData.clientTimestamp.toBigDecimalTimestamp(),
    businessEventType = eventData.businessEventType.value,
    softwareName = clientEventData.softwareName,
    softwareVersion = clientEventData.softwareVersion,
    applicationArea = eventData.applicationArea.value,
    contentName = eventData.contentName.value,
    pageType = eventData.pageType.value,
    legacyUserIds = LegacyUserIdRepresentationV1(hid = clientEventData.hashedAccountId),
    clientInfo = clientEventData.toRepresentation(),
    clientSideMasterData = ClientSideMasterDataRepresentationV1(userLevel = clientEventData.clientSideMasterData.userLevel.value),
    mailMessagesInfo = clientEventData.mailMessagesInfoList.toRepresentation(),
    reachInfo = ReachInfoRepresentationV1(agof = clientEventData.agofCategory),
    trackingSoftware = trackingSoftwareRepresentation,
    uaId = clientEventData.uaId,
    euConsentV2 = clientEventData.euConsentV2,
    appEnvironment = clientEventData.appEnvironment,
    brand = clientEventData.brand.value
)

/**
 * Screen and language details are moved from clientInfo into the nested device block, while
 * connectionType stays at the outer level.
 */
private fun ClientEventData.toRepresentation() = ClientInfoRepresentationV1(
    connectionType = clientInfo.connectionType,
    deviceInfo = DeviceInfoRepresentationV1(
        clientOS = clientInfo.deviceInfo.clientOS,
        deviceLanguage = clientInfo.deviceLanguage,
        screenOrientation = clientInfo.screenOrientation.value,
        screenHeight = clientInfo.screenHeight,
        screenWidth = clientInfo.screenWidth,
        screenPpi = clientInfo.screenPpi
    )
)

/**
 * Keeps the list order one-to-one. An empty list yields an empty list, which is still serialized
 * as an empty array because only nulls are omitted.
 */
private fun List<MailMessageInfo>.toRepresentation(): List<MailMessageInfoRepresentationV1> =
    this.map {
        MailMessageInfoRepresentationV1(
            mailId = it.mailId,
            isUnread = it.isUnread,
            isFavorite = it.isFavorite,
            hasAttachments = it.hasAttachments,
            tdSenderId = it.tdSenderId,
            tdCheckerId = it.tdCheckerId
        )
    }

private fun MobileDeviceInfo.toRepresentation() =
    MobileDeviceInfoRepresentationV1(
        deviceCode = deviceCode,
        deviceModel = deviceModel,
        osApiLevel = osApiLevel,
        clientOSVersion = clientOSVersion
    )

private fun UserInteractionInfo.toRepresentation() =
    AppUserInteractionInfoRepresentationV1(
        componentPath = componentPath,
        componentLabel = componentLabel,
        targetUrl = targetUrl,
        componentResultState = componentResultState,
        userAction = userAction,
        userActionObject = userActionObject
    )

/**
 * Built once when this top-level property is first initialized, and shared by every toDto call, so
 * all configuration happens inside this apply block before any use.
 */
internal val objectMapper: ObjectMapper = ObjectMapper().apply {
    // Null DTO fields are left out of the output instead of being written as null.
    setSerializationInclusion(JsonInclude.Include.NON_NULL)
    // Boolean getters starting with "is" keep their full method name as the JSON property name
    setPropertyNamingStrategy(object : PropertyNamingStrategy() {
        // Lists the Java classes a getter may return for Kotlin Boolean, covering both primitive
        // and boxed returns, because nullable Booleans compile to the boxed type.
        @Suppress("MagicNumber")
        private val booleanTypes = listOf(
            Boolean::class.java,
            Boolean::class.javaPrimitiveType,
            java.lang.Boolean::class.java,
            Boolean::class.javaPrimitiveType
        )

        // Jackson would normally strip the prefix, so a boolean getter isUnread would become
        // "unread". Here it stays "isUnread". A getter named isX that returns a non-boolean type
        // takes the default path.
        override fun nameForGetterMethod(
            config: MapperConfig<*>?,
            method: AnnotatedMethod,
            defaultName: String
        ): String =
            if (method.rawReturnType in booleanTypes && method.name.startsWith("is")) {
                // The full method name, prefix included, becomes the JSON key.
                method.name
            } else {
                // Ordinary getters such as getMailId keep Jackson's default naming, which gives
                // "mailId".
                super.nameForGetterMethod(config, method, defaultName)
            }
    })
}

/**
 * Every event shares this single fixed tracking-software block. It is sent under the DTO's
 * trackingSoftware parameter.
 */
private val trackingSoftwareRepresentation = TrackingSoftwareRepresentationV2(
    tswName = "direct",
    tswVersion = "2.0"
)

/**
 * Turns milliseconds into seconds by dividing as a Double and re-parsing the text. For example,
 * 1500 becomes 1.5 and then BigDecimal 1.5. Large values print in exponent form, such as
 * 1.700000000123E9, which toBigDecimal also parses.
 */
internal fun Long.toBigDecimalTimestamp() = (this / 1_000.0).toString().toBigDecimal()
