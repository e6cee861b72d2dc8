/*
 * Models the REST description of one mail message (its attributes, attachments, security flags and
 * header fields) and answers questions about it through small predicates. Work happens at
 * construction. MessageAttachments drops PGP-encrypted parts. MessageAttribute parses the
 * promotion JSON in its properties map into promotion images and discount offers, and sets
 * schemaOrgEmail as a side effect. mailURI keeps the raw value but passes it through
 * ensureDoubleBackPath on every read.
 */
package com.meltarix.portal.android.mail.mailsync.response

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.IOException
import java.util.Objects
import java.util.regex.Pattern
import timber.log.Timber

class RestMessageHeaderResponse(
    mailURI: String,
    val attribute: MessageAttribute,
    val attachments: MessageAttachments,
    var mailBodyURI: String,
    val security: MessageSecurity,
    val mailHeader: MessageHeader,
    val dispositionNotificationSubmissionUri: String? = null,
    val denyDispositionNotificationSubmissionUri: String? = null
) {
    class PgpType(val value: String)

    class MessageAttachment(
        val estimatedSize: Int,
        val inline: Boolean,
        val contentType: String,
        val filename: String,
        var attachmentURI: String,
        var temporaryURIfactoryURI: String,
        val contentId: String? = null
    )

    class MessageAttachments(attachment: List<MessageAttachment>) {
        // PGP-encrypted parts are not exposed as regular attachments
        val attachment: List<MessageAttachment> = attachment.filter {
            // The content type is compared ignoring case, so "Application/PGP-Encrypted" is
            // removed too; the filtering runs once, so hasAttachments and hasNonInlineAttachments
            // only ever see the filtered list.
            val isPgpAttachment: Boolean = it.contentType.equals("application/pgp-encrypted", ignoreCase = true)
            !isPgpAttachment
        }
    }

    class MessageSecurity(
        val senderTrusted: Boolean,
        val brandLogo: Boolean,
        var trustedSenderOpenMailSealURI: String? = null,
        var trustedSenderInboxMailSealURI: String? = null,
        var trustedSenderOpenMailBrandURI: String? = null,
        var trustedSenderInboxMailBrandURI: String? = null,
        var logoId: String? = null,
        var checkId: String? = null
    )

    class MessageAttribute(
        val folderIdentifier: String,
        val read: Boolean,
        val spam: Boolean,
        val replied: Boolean,
        val forwarded: Boolean,
        val flagged: Boolean,
        val new: Boolean = false,
        val hasHtmlDisplayPart: Boolean,
        val hasDisplayParts: Boolean,
        val internalDate: Long,
        val newsletter: Boolean,
        val oneClickNewsletterUnsubscription: Boolean,
        val tags: List<String>,
        var schemaOrgEmail: Boolean,
        var pgpType: PgpType? = null,
        val virtualFolderIdentifiers: List<String>? = null,
        val shoppingTag: Boolean? = null,
        val newsletterUnsubscribeUri: String? = null,
        properties: Map<String, String>
    ) {
        // Promotion data is a JSON array of schema.org objects stored under PROMOTION_KEY
        val properties: Properties? = if (properties.containsKey(PROMOTION_KEY)) {
            // The flag is set as soon as the key exists, before parsing, so it stays true even
            // when parsing fails and properties ends up null.
            this.schemaOrgEmail = true
            val json: String = (properties[PROMOTION_KEY] as String).filterPrintableAsciiChars()
            val objectMapper = ObjectMapper()
            try {
                // The anonymous TypeReference keeps the generic list-of-maps type at runtime. The
                // JSON must be a top-level array of objects; anything else makes Jackson throw an
                // IOException subtype, which the catch turns into null.
                val dataArray: List<Map<String, Any>> = objectMapper.readValue(json, object : TypeReference<List<Map<String, Any>>>() {})
                // Both lists are built from the same parsed array, so one element can only end up
                // in the list whose @type it matches.
                Properties(promotionImages = getPromotionImages(dataArray), discountOffers = getDiscountOffers(dataArray))
            } catch (e: IOException) {
                e.printStackTrace()
                Timber.e(e)
                null
            }
        } else null

        private fun String.filterPrintableAsciiChars(): String = FILTERED_PATTERN.matcher(this).replaceAll(REPLACEMENT)

        private fun getPromotionImages(dataList: List<Map<String, Any>>): List<PromotionImage> {
            val promotionImages: MutableList<PromotionImage> = mutableListOf()
            for (element: Map<String, Any> in dataList) {
                // An element yields an image only if its @type matches PromotionCard ignoring case
                // and "image" is a non-empty string; {"@type":"promotioncard","image":""} is
                // skipped.
                val promotionImage = if (element.hasTypeIgnoringCase(type = "PromotionCard")) {
                    (element["image"] as? String)?.takeIf { it.isNotEmpty() }?.let(::PromotionImage)
                } else {
                    null
                }
                promotionImage?.let(promotionImages::add)
            }
            return promotionImages
        }

        private fun getDiscountOffers(dataList: List<Map<String, Any>>): List<DiscountOffer> {
            val objectMapper = ObjectMapper()
            // The whole element is converted below, so keys that DiscountOffer lacks, such as
            // "@type", must be ignored rather than rejected.
            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            val discountOffers: MutableList<DiscountOffer> = mutableListOf()
            for (element: Map<String, Any> in dataList) {
                // Offers need a DiscountOffer @type and a non-empty string discountCode; the code
                // value itself is only a gate, and convertValue maps the full element.
                val discountOffer = if (element.hasTypeIgnoringCase(type = "DiscountOffer")) {
                    (element["discountCode"] as? String)?.takeIf { it.isNotEmpty() }?.let {
                        objectMapper.convertValue(element, DiscountOffer::class.java)
                    }
                } else {
                    null
                }
                discountOffer?.let(discountOffers::add)
            }
            return discountOffers
        }

        private fun Map<String, Any>.hasTypeIgnoringCase(type: String): Boolean = (this["@type"] as? String)?.equals(type, ignoreCase = true) == true
    }

    class MessageHeader(
        val from: String?,
        val cc: List<String>,
        val bcc: List<String>,
        val to: List<String>,
        val subject: String?,
        val date: Long?,
        val priority: Int,
        val replyTo: String? = null
    )

    /**
     * The backing field keeps the value exactly as given or set; the normalisation is applied on
     * each get and never stored.
     */
    var mailURI: String = mailURI
        get() = field.ensureDoubleBackPath()

    fun hasAttachments(): Boolean {
        return attachments.attachment.isNotEmpty()
    }

    /**
     * Returns false for an empty list, and true if even one remaining attachment is not inline.
     */
    fun hasNonInlineAttachments(): Boolean = attachments.attachment.any { !it.inline }

    fun isSeen(): Boolean = attribute.read

    fun isForwarded(): Boolean = attribute.forwarded

    fun isReplied(): Boolean = attribute.replied

    fun isFlagged(): Boolean = attribute.flagged

    fun isNewsletter(): Boolean = attribute.newsletter

    fun isOneClickNewsletterUnsubscription(): Boolean = attribute.oneClickNewsletterUnsubscription

    fun getNewsletterUnsubscribeUri(): String? = attribute.newsletterUnsubscribeUri

    /**
     * Both seal URIs must be present as well as the trusted flag; the brand URIs and the logo are
     * not checked.
     */
    fun isTrustedSender(): Boolean = security.senderTrusted &&
        (security.trustedSenderOpenMailSealURI != null) &&
        (security.trustedSenderInboxMailSealURI != null)

    /**
     * Matches tag strings exactly, case included, against the SmartInboxTag value.
     */
    fun isImportantMail(): Boolean = attribute.tags.contains(SmartInboxTag.IMPORTANT.value)

    fun isSocialMediaMail(): Boolean = attribute.tags.contains(SmartInboxTag.SOCIAL_MEDIA.value)

    fun isDatingMail(): Boolean = attribute.tags.contains(SmartInboxTag.DATING.value)

    /**
     * A missing shopping tag counts as not shopping.
     */
    fun isShopping(): Boolean = attribute.shoppingTag ?: false

    class Properties(
        val promotionImages: List<PromotionImage>,
        val discountOffers: List<DiscountOffer>
    ) {
        // Order of the entries does not matter for equality
        override fun equals(other: Any?): Boolean {
            if (other == null || javaClass != other::class.java) return false
            // Comparing as sets ignores order and duplicates, so images [a, a, b] equal [b, a];
            // this relies on the equals of PromotionImage and DiscountOffer.
            return promotionImages.toSet() == (other as Properties).promotionImages.toSet() &&
                discountOffers.toSet() == other.discountOffers.toSet()
        }

        override fun hashCode(): Int = Objects.hash(promotionImages, discountOffers)
    }

    companion object {
        const val MAIL_PRIORITY_HIGH: Int = 1

        const val MAIL_PRIORITY_NORMAL: Int = 3

        const val MAIL_PRIORITY_LOW: Int = 5

        private const val PROMOTION_KEY: String = "@SI-PROMOTION-DATA"

        private const val REPLACEMENT = ""

        /**
         * Matches any single character outside the space-to-tilde range, each of which is replaced
         * by the empty REPLACEMENT.
         */
        private val FILTERED_PATTERN: Pattern = Pattern.compile("[^\\x20-\\x7E]", Pattern.CASE_INSENSITIVE)
    }
}
