/*
 * Turns a batch of inbox ad responses into InboxAdData records, each paired with its image data.
 * convertInboxAdResponses tests each response against the validity rules in the companion object
 * and takes one of two paths. A regular ad is mapped field by field. A Google or Criteo ad gets a
 * record whose text and icons are a fixed placeholder, followed by a fallback record when its
 * nested fallback passes its own check. Every path caps the tracking URL lists at the configured
 * maximum and turns missing text into empty strings.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.model.MessageType
import okhttp3.internal.toImmutableList
import timber.log.Timber

/**
 * The config block is kept only to read the tracking URL cap, which is looked up again on each
 * conversion rather than stored.
 */
class InboxAdResponseConverter(private val advertisementConfigBlock: AdvertisementConfigBlock) {

    /**
     * One image from an ad's image contents; imageUrl keeps a null from the response, while
     * clickUrl and trackingUrls fall back to empty values.
     */
    data class ImageData(
        val imageUrl: String? = "",
        val clickUrl: String = "",
        val trackingUrls: List<String> = emptyList(),
        val width: Int? = null,
        val height: Int? = null
    )

    /**
     * Pairs one ad record with its images; an ad without image contents carries an empty list.
     */
    data class InboxAdDataWithImages(val adData: InboxAdData, val images: List<ImageData>)

    fun convertInboxAdResponses(
        inboxAdResponses: List<InboxAdResponse>,
        accountUuid: String,
        folderType: String
    ): List<InboxAdDataWithImages> {

        /**
         * Output keeps the input order, and each placeholder record is directly followed by its
         * fallback if it has one.
         */
        val result = mutableListOf<InboxAdDataWithImages>()

        inboxAdResponses.forEach { inboxResponse ->
            when {
                // This check runs before the IBA checks, so a response that passes it is mapped as
                // a regular ad and never gets a placeholder record.
                inboxResponse.isValidInboxAd() -> {
                    Timber.d("Valid inbox ad with type ${inboxResponse.type}")

                    // The position!! below cannot throw, because isValidInboxAd requires a
                    // non-null position.
                    result.add(
                        convertInboxAdResponse(
                            inboxResponse,
                            accountUuid,
                            position = inboxResponse.position!!,
                            folderType = folderType
                        )
                    )
                }
                inboxResponse.isValidGoogleIBA() -> {
                    Timber.d("Valid inbox ad with type ${inboxResponse.type}")
                    // Adds one or two records: the Google placeholder record and, if present and
                    // valid, its fallback.
                    result.addAll(
                        convertInboxAdResponse(
                            inboxResponse,
                            accountUuid,
                            placeHolder = GOOGLE_PLACEHOLDER,
                            folderType = folderType
                        )
                    )

                }
                inboxResponse.isValidCriteoIBA() -> {
                    Timber.d("Valid inbox ad with type ${inboxResponse.type}")
                    result.addAll(
                        convertInboxAdResponse(
                            inboxResponse,
                            accountUuid,
                            placeHolder = CRITEO_PLACEHOLDER,
                            folderType = folderType
                        )
                    )
                }
                else -> { //Inbox Ad is not valid
                    // Responses that fail all three checks are dropped and only logged.
                    Timber.d("Invalid inbox ad with type ${inboxResponse.type}")
                }
            }
        }

        return result
    }


    /**
     * Maps every field of a regular or fallback response directly. The response's own position
     * wins over the passed one, so a fallback without a position takes its parent's. isFallback
     * and parentAdUid keep their defaults for top-level ads.
     */
    private fun convertInboxAdResponse(
        inboxAdResponse: InboxAdResponse,
        accountUuid: String,
        isFallback: Boolean = false,
        position: Int,
        folderType: String?,
        parentAdUid: String = ""
    ): InboxAdDataWithImages {
        // Each tracking list below is cut to this many entries; with a cap of 3, five display URLs
        // become the first three.
        val maxMeasurePoints = advertisementConfigBlock.maxNumberOfMultiTrackingUrls
        val adPosition = inboxAdResponse.position ?: position
        val sender = inboxAdResponse.sender.orEmpty()
        val subject = inboxAdResponse.subject.orEmpty()
        val preview = inboxAdResponse.preview.orEmpty()
        val promotext = inboxAdResponse.promotext.orEmpty()
        val messageType = MessageType.fromInboxAdResponse(inboxAdResponse.type)
        val contentUrl = inboxAdResponse.contentUrl.orEmpty()
        val optoutUrl = inboxAdResponse.optoutUrl.orEmpty()
        val targeting = inboxAdResponse.targeting.orEmpty()
        // A missing expiry is stored as 0.
        val expiresAt = inboxAdResponse.expiresAt?.time ?: 0L
        val iconhighUri = inboxAdResponse.icons?.highUri.orEmpty()
        val iconAvataruri = inboxAdResponse.icons?.avatarIconUri.orEmpty()
        val deleteUrls = inboxAdResponse.measurePoints?.deleteUrls.orEmpty().take(maxMeasurePoints)
        val displayUrls = inboxAdResponse.measurePoints?.displayUrls.orEmpty().take(maxMeasurePoints)
        val clickUrls = inboxAdResponse.measurePoints?.clickUrls.orEmpty().take(maxMeasurePoints)
        val campaignId = inboxAdResponse.campaignId.orEmpty()
        val bannerId = inboxAdResponse.bannerId.orEmpty()
        val closeButtonDelay = inboxAdResponse.playOutPlatformParameters?.closeButtonDelay ?: 0L
        val ppid = inboxAdResponse.ppid.orEmpty()
        // New records start unread and undeleted, and a null folder type is stored as "inbox".
        val adData =
            InboxAdData(
                position = adPosition,
                sender = sender,
                subject = subject,
                preview = preview,
                promotext = promotext,
                type = messageType,
                contentUrl = contentUrl,
                optoutUrl = optoutUrl,
                targeting = targeting,
                expiresAt = expiresAt,
                iconUrl = iconhighUri,
                avatarIconUri = iconAvataruri,
                deleteTrackingUrls = deleteUrls,
                displayTrackingUrls = displayUrls,
                clickTrackingUrls = clickUrls,
                isRead = false,
                isDeleted = false,
                accountUuid = accountUuid,
                isFallback = isFallback,
                campaignId = campaignId,
                bannerId = bannerId,
                folderType = folderType ?: "inbox",
                closeButtonDelay = closeButtonDelay,
                parentAdUuid = parentAdUid,
                ppid = ppid
            )

        // A null image block and a null contents list both yield an empty image list.
        val imageData = inboxAdResponse.adImages?.contents?.let { contents ->
            contents.map {
                ImageData(
                    imageUrl = it.adImage,
                    clickUrl = it.clickUrl.orEmpty(),
                    trackingUrls = it.measurePoints?.click.orEmpty(),
                    width = it.width,
                    height = it.height
                )
            }
        }.orEmpty()


        return InboxAdDataWithImages(
            adData,
            imageData
        )
    }

    /**
     * Builds the placeholder record and appends the fallback after it, linking the fallback to it
     * by passing the placeholder's uuid as parentAdUuid; the returned list is read-only.
     */
    private fun convertInboxAdResponse(
        inboxAdResponse: InboxAdResponse,
        accountUuid: String,
        placeHolder: String,
        folderType: String?
    ): List<InboxAdDataWithImages> {
        val list = mutableListOf<InboxAdDataWithImages>()

        val inboxAdData = createInboxAdData(
            inboxAdResponse,
            accountUuid,
            placeHolder,
            folderType
        )
        list.add(inboxAdData)

        // This must run after the placeholder record is built, because it needs that record's
        // uuid.
        val fallback = extractFallback(
            inboxAdResponse,
            accountUuid,
            folderType,
            inboxAdData.adData.uuid
        )


        if (fallback != null) {
            list.add(fallback)
        }

        return list.toImmutableList()
    }


    /**
     * Works like the regular mapping, except that sender, subject, preview, promo text and both
     * icons all carry the placeholder name, and showVisuals is read from the response with false
     * as the default.
     */
    private fun createInboxAdData(
        inboxAdResponse: InboxAdResponse,
        accountUuid: String,
        placeHolder: String,
        folderType: String?
    ): InboxAdDataWithImages {
        val maxMeasurePoints = advertisementConfigBlock.maxNumberOfMultiTrackingUrls
        // Relies on the caller's IBA check having ensured a non-null position.
        val adPosition = inboxAdResponse.position!!
        val messageType = MessageType.fromInboxAdResponse(inboxAdResponse.type)
        val contentUrl = inboxAdResponse.contentUrl.orEmpty()
        val optoutUrl = inboxAdResponse.optoutUrl.orEmpty()
        val targeting = inboxAdResponse.targeting.orEmpty()
        val expiresAt = inboxAdResponse.expiresAt?.time ?: 0L
        val deleteUrls = inboxAdResponse.measurePoints?.deleteUrls.orEmpty().take(maxMeasurePoints)
        val displayUrls = inboxAdResponse.measurePoints?.displayUrls.orEmpty().take(maxMeasurePoints)
        val clickUrls = inboxAdResponse.measurePoints?.clickUrls.orEmpty().take(maxMeasurePoints)
        val campaignId = inboxAdResponse.campaignId.orEmpty()
        val bannerId = inboxAdResponse.bannerId.orEmpty()
        val closeButtonDelay = inboxAdResponse.playOutPlatformParameters?.closeButtonDelay ?: 0L
        val showVisuals = inboxAdResponse.showVisuals ?: false
        val ppid = inboxAdResponse.ppid.orEmpty()
        val adData =
            InboxAdData(
                position = adPosition,
                sender = placeHolder,
                subject = placeHolder,
                preview = placeHolder,
                promotext = placeHolder,
                type = messageType,
                contentUrl = contentUrl,
                optoutUrl = optoutUrl,
                targeting = targeting,
                expiresAt = expiresAt,
                iconUrl = placeHolder,
                avatarIconUri = placeHolder,
                deleteTrackingUrls = deleteUrls,
                displayTrackingUrls = displayUrls,
                clickTrackingUrls = clickUrls,
                isRead = false,
                isDeleted = false,
                accountUuid = accountUuid,
                isFallback = false,
                campaignId = campaignId,
                bannerId = bannerId,
                folderType = folderType ?: "inbox",
                closeButtonDelay = closeButtonDelay,
                showVisuals = showVisuals,
                ppid = ppid,
            )

        // Uses the same image mapping as regular ads.
        val imageData = inboxAdResponse.adImages?.contents?.let { contents ->
            contents.map {
                ImageData(
                    imageUrl = it.adImage,
                    clickUrl = it.clickUrl.orEmpty(),
                    trackingUrls = it.measurePoints?.click.orEmpty(),
                    width = it.width,
                    height = it.height
                )
            }
        }.orEmpty()

        return InboxAdDataWithImages(adData, imageData)
    }


    /**
     * Returns null when there is no fallback or it fails isValidFallbackAd. A valid fallback goes
     * through the regular mapping with isFallback set, the parent's position as default and the
     * placeholder's uuid as parent.
     */
    private fun extractFallback(
        inboxAdResponse: InboxAdResponse,
        accountUuid: String,
        folderType: String?,
        parentAdUid: String
    ): InboxAdDataWithImages? {
        return inboxAdResponse.fallback?.takeIf { it.isValidFallbackAd() }?.let {
            // Taken from the parent, whose position the IBA checks guarantee; the fallback's own
            // position still wins if it is set.
            val position = inboxAdResponse.position!!
            convertInboxAdResponse(
                it,
                accountUuid,
                true,
                position,
                folderType,
                parentAdUid
            )
        }
    }

    companion object {

        /**
         * A null type is accepted; otherwise the type must be an inbox ad, news or email type.
         * Position, content URL, sender and subject must all be present and non-empty.
         */
        fun InboxAdResponse.isValidInboxAd(): Boolean {
            val validMessageType = type?.let { messageType ->
                MessageType.isInboxAd(messageType)
                        || MessageType.isNews(messageType)
                        || MessageType.isEmail(messageType)
            } ?: true

            return position != null
                    && contentUrl.isNotEmpty()
                    && sender.isNotEmpty()
                    && subject.isNotEmpty()
                    && validMessageType
        }

        /**
         * Needs no position or type, since a fallback takes its parent's position and goes through
         * the regular mapping.
         */
        fun InboxAdResponse.isValidFallbackAd(): Boolean {
            return contentUrl.isNotEmpty()
                    && sender.isNotEmpty()
                    && subject.isNotEmpty()
        }

        /**
         * Unlike regular ads, no sender or subject is required, because placeholder text replaces
         * them.
         */
        fun InboxAdResponse.isValidGoogleIBA(): Boolean {
            return position != null
                    && contentUrl.isNotEmpty()
                    && MessageType.GOOGLE == MessageType.fromInboxAdResponse(type)
        }

        /**
         * Same rule as the Google check, applied to the Criteo type.
         */
        fun InboxAdResponse.isValidCriteoIBA(): Boolean {
            return position != null
                    && contentUrl.isNotEmpty()
                    && MessageType.CRITEO == MessageType.fromInboxAdResponse(type)
        }

        /**
         * True only for the CHROMETAB and EMAIL_NEWS types.
         */
        fun InboxAdResponse.isExternalInboxAd(): Boolean {
            return MessageType.fromInboxAdResponse(this.type) in listOf(
                MessageType.CHROMETAB,
                MessageType.EMAIL_NEWS
            )
        }

        /**
         * Fixed text shown in place of the sender, subject, preview, promo text and icons of IBA
         * records.
         */
        private const val GOOGLE_PLACEHOLDER = "Google"
        private const val CRITEO_PLACEHOLDER = "Criteo"

        /**
         * Shadows String.isNotEmpty in the checks above, so a null string counts as empty.
         */
        private fun String?.isNotEmpty(): Boolean = this.isNullOrEmpty().not()
    }
}
