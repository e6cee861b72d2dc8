/*
 * Holds one event record as an immutable value whose properties map to JSON keys through Jackson
 * annotations. The first eight properties are required constructor arguments and are non-null, so
 * a Kotlin caller must always supply the request, timestamp, event type, software name and
 * version, area, content name and page type. Every later property is nullable and defaults to
 * null, letting callers fill only the sections relevant to a given event. The class has no
 * behaviour beyond the data class equals, hashCode, toString and copy, so it is only built, passed
 * along and serialized.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@Suppress("ktlint:standard:max-line-length")
data class ClientEventDataRepresentationV3(
    @field:JsonProperty("userHttpRequest")
    val userHttpRequest: UserHttpRequestRepresentationV1,
    @field:JsonProperty("clientTimestamp")
    val clientTimestamp: BigDecimal,
    @field:JsonProperty("businessEventType")
    val businessEventType: String,
    @field:JsonProperty("softwareName")
    val softwareName: String,
    @field:JsonProperty("softwareVersion")
    val softwareVersion: String,
    @field:JsonProperty("applicationArea")
    val applicationArea: String,
    @field:JsonProperty("contentName")
    val contentName: String,
    @field:JsonProperty("pageType")
    val pageType: String,
    @field:JsonProperty("clientInfo")
    val clientInfo: ClientInfoRepresentationV1? = null,
    @field:JsonProperty("clientSideMasterData")
    val clientSideMasterData: ClientSideMasterDataRepresentationV1? = null,
    @field:JsonProperty("legacyUserIds")
    val legacyUserIds: LegacyUserIdRepresentationV1? = null,
    @field:JsonProperty("legacyParameters")
    val legacyParameters: LegacyParametersRepresentationV1? = null,
    @field:JsonProperty("productSalesInfo")
    val productSalesInfo: ProductSalesInfoRepresentationV1? = null,
    @field:JsonProperty("mailListInfo")
    val mailListInfo: MailListInfoRepresentationV1? = null,
    @field:JsonProperty("mailMessagesInfo")
    val mailMessagesInfo: List<MailMessageInfoRepresentationV1>? = null,
    @field:JsonProperty("teasersInfo")
    val teasersInfo: TeasersBlockInfoRepresentationV1? = null,
    @field:JsonProperty("teaserItem")
    val teaserItem: TeaserItemRepresentationV1? = null,
    @field:JsonProperty("layoutInfo")
    val layoutInfo: LayoutInfoRepresentationV1? = null,
    @field:JsonProperty("alertInfo")
    val alertInfo: AlertInfoRepresentationV1? = null,
    @field:JsonProperty("editorialInfo")
    val editorialInfo: EditorialInfoRepresentationV1? = null,
    @field:JsonProperty("smartInboxComponent")
    val smartInboxComponent: SmartInboxComponentRepresentationV1? = null,
    @field:JsonProperty("reachInfo")
    val reachInfo: ReachInfoRepresentationV1? = null,
    @field:JsonProperty("designInfo")
    val designInfo: DesignInfoRepresentationV1? = null,
    @field:JsonProperty("trackingSoftware")
    val trackingSoftware: TrackingSoftwareRepresentationV2? = null,
    @field:JsonProperty("variantInfo")
    val variantInfo: VariantInfoRepresentationV1? = null,
    @field:JsonProperty("visitInfo")
    val visitInfo: VisitInfoRepresentationV1? = null,
    @field:JsonProperty("uaId")
    val uaId: String? = null,
    @field:JsonProperty("euConsentV2")
    val euConsentV2: String? = null,
    @field:JsonProperty("contentLanguage")
    val contentLanguage: String? = null,
    @field:JsonProperty("appEnvironment")
    val appEnvironment: String? = null,
    @field:JsonProperty("brand")
    val brand: String? = null,
    @field:JsonProperty("contentCountry")
    val contentCountry: String? = null,
)
