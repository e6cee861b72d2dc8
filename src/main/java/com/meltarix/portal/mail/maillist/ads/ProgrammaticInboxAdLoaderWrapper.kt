/*
 * Builds mail-list items for inbox ad slots from whichever Criteo and Google loaders the feature
 * flags enabled at construction. preloadAds, initAdFlow and cleanUp simply fan out to every
 * enabled loader. createAdItem returns a finished ad item when the loader reports the ad ready;
 * otherwise it returns a placeholder and starts a load unless one is already running. Each
 * returned item is stored by ad uuid, so a click reported later through trackAdClicked is tracked
 * against the item last built for that uuid.
 */
package com.meltarix.portal.mail.maillist.ads

import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.model.MessageType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

internal class ProgrammaticInboxAdLoaderWrapper(
    private val moduleAdapter: MailListModuleAdapter,
    criteoInboxAdLoader: CriteoInboxAdLoader,
    googleInboxAdLoader: GoogleInboxAdLoader,
    private val backgroundDispatcher: CoroutineDispatcher,
    featureManagerModuleAdapter: FeatureManagerModuleAdapter,
) : InboxAdClickTracker {

    /**
     * Keyed by ad uuid. A later createAdItem call for the same uuid replaces the earlier item, so
     * a placeholder is superseded by the real ad item once it is built.
     */
    private val pibasMailListItemMap = HashMap<String, MailListItem>()
    /**
     * Holds at most one Criteo and one Google loader. It can be empty, in which case every
     * createAdItem call returns null.
     */
    private val loaderSet: MutableSet<InboxAdLoader> = mutableSetOf()

    init {
        if (featureManagerModuleAdapter.isCriteoAdFeatureEnabled()) {
            loaderSet.add(criteoInboxAdLoader)
        }
        if (featureManagerModuleAdapter.isGoogleInboxAdFeatureEnabled()) {
            loaderSet.add(googleInboxAdLoader)
        }
    }

    fun preloadAds(accountId: Long) {
        loaderSet.forEach {
            it.preloadAds(accountId)
        }
    }
    /**
     * If no loader is enabled, merging an empty list gives a flow that completes without emitting.
     */
    fun initAdFlow(): Flow<AdLoadFinished> =
        loaderSet.map { it.subscribe() }.merge()

    /**
     * Maps the stored row onto ad properties. The ad unit id is taken from the ad data's
     * contentUrl.
     */
    fun createAdItem(
        adType: AdType,
        mailDbEntity: MailListEntity,
        inboxAdData: InboxAdData,
    ): MailListItem? =
        createAdItem(
            adType,
            PibaAdProperties(
                accountId = mailDbEntity.accountId,
                folderId = mailDbEntity.folderId,
                mailType = mailDbEntity.mailType,
                mailDbEntityId = mailDbEntity.id,
                uuid = inboxAdData.uuid,
                adUnitId = inboxAdData.contentUrl,
                showVisuals = inboxAdData.showVisuals,
            ),
        )

    /**
     * Example: uuid X is not ready and not loading, so loadAd starts and a placeholder is stored
     * under X. On a later call, after the load, isAdReady is true and the real item replaces the
     * placeholder.
     */
    fun createAdItem(adType: AdType, adProperties: PibaAdProperties): MailListItem? {
        inboxAdLoaderFor(adType)?.let { inboxAdLoader ->
            val addItem: MailListItem = if (inboxAdLoader.isAdReady(
                    adProperties.uuid,
                    adProperties.adUnitId,
                )
            ) {
                createAdSpecificItem(inboxAdLoader, adProperties)
            } else {
                if (inboxAdLoader.isLoadingAd(adProperties.uuid).not()) {
                    // Passing this lets the loader call back into trackAdClicked for this ad.
                    inboxAdLoader.loadAd(adProperties.uuid, adProperties.adUnitId, this)
                }
                createAdPlaceholderItem(inboxAdLoader, adProperties)
            }
            pibasMailListItemMap[adProperties.uuid] = addItem
            return addItem
        }
        return null
    }
    /**
     * Returns null when the type is known but its loader is disabled. It throws for any type that
     * is neither Criteo nor Google.
     */
    private fun inboxAdLoaderFor(adType: AdType): InboxAdLoader? =
        when {
            MessageType.isCriteoAd(adType.value) -> loaderSet.find { it is CriteoInboxAdLoader }
            MessageType.isGoogleAd(adType.value) -> loaderSet.find { it is GoogleInboxAdLoader }
            else -> throw IllegalArgumentException(UNSUPPORTED_AD_TYPE)
        }
    fun cleanUp() {
        loaderSet.forEach {
            it.cleanUp()
        }
    }
    private fun createAdSpecificItem(
        inboxAdLoader: InboxAdLoader,
        data: PibaAdProperties,
    ): MailListItem = doActionByLoaderType(inboxAdLoader, { createCriteoAdItem(data) }, { createGoogleAdItem(data) })
    private fun createAdPlaceholderItem(
        inboxAdLoader: InboxAdLoader,
        data: PibaAdProperties,
    ): MailListItem = doActionByLoaderType(inboxAdLoader, { createCriteoAdPlaceHolderItem(data) }, { createGoogleAdPlaceHolderItem(data) })
    /**
     * The else branch throws for any loader that is neither Criteo nor Google.
     */
    private inline fun <T> doActionByLoaderType(
        inboxLoader: InboxAdLoader,
        criteoAdAction: () -> T,
        googleAdAction: () -> T,
    ): T =
        when (inboxLoader) {
            is CriteoInboxAdLoader -> criteoAdAction()
            is GoogleInboxAdLoader -> googleAdAction()
            else -> throw IllegalArgumentException(UNSUPPORTED_AD_TYPE)
        }

    private fun createGoogleAdItem(adProperties: PibaAdProperties): MailListGoogleInboxAdItem =
        MailListGoogleInboxAdItem.from(adProperties, googleInboxAdLoader())

    private fun createGoogleAdPlaceHolderItem(adProperties: PibaAdProperties): MailListGoogleInboxAdItemPlaceholder =
        MailListGoogleInboxAdItemPlaceholder.from(adProperties, googleInboxAdLoader())
    /**
     * Looks the loader up again by type. The cast holds because this is reached only from the
     * Google branch of doActionByLoaderType, so a Google loader is in loaderSet.
     */
    private fun googleInboxAdLoader(): GoogleInboxAdLoader {
        return inboxAdLoaderFor(AdType(MessageType.GOOGLE.text)) as GoogleInboxAdLoader
    }

    private fun createCriteoAdItem(adProperties: PibaAdProperties): MailListCriteoInboxAdItem =
        MailListCriteoInboxAdItem.from(adProperties, criteoInboxAdLoader())

    private fun createCriteoAdPlaceHolderItem(adProperties: PibaAdProperties): MailListCriteoInboxAdItemPlaceholder =
        MailListCriteoInboxAdItemPlaceholder.from(adProperties, criteoInboxAdLoader())
    private fun criteoInboxAdLoader(): CriteoInboxAdLoader {
        return inboxAdLoaderFor(AdType(MessageType.CRITEO.text)) as CriteoInboxAdLoader
    }

    /**
     * Unknown uuids are ignored. The map read and the tracking call both run on the background
     * dispatcher.
     */
    override suspend fun trackAdClicked(uuid: String) {
        withContext(backgroundDispatcher) {
            val mailListItem = pibasMailListItemMap[uuid]
            mailListItem?.let { item ->
                moduleAdapter.track(item, TrackerType.CLICK)
            }
        }
    }

    companion object {
        const val UNSUPPORTED_AD_TYPE = "Unsupported ad type"
    }
}
