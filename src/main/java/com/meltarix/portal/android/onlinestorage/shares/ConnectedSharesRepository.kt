/*
 * Keeps the user's connected external shares in step with what the share service reports, and
 * builds the grouped list of those shares for display. Every read goes through getConnectedShares,
 * which calls the selected account's REST client each time, so nothing is cached between calls.
 * Writes go through an account's REST client. Each create or update that is sent is followed by an
 * event on ExternalShareAlteredEventBus, while deleteShare posts none.
 */
package com.meltarix.portal.android.onlinestorage.shares

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ConnectedShare
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContext
import com.meltarix.portal.android.onlinestorage.shares.list.SharesType
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem
import java.util.Locale

/**
 * Holds no state of its own, so every lookup below is a fresh performGetConnectedShares call.
 */
class ConnectedSharesRepository(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val shareExpirityDecider: ShareExpirityDecider,
    private val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    private val userInfoRepository: UserInfoRepository
) {

    /**
     * Saves the opened share as a connected share. It creates the share when no stored entry has
     * the same hash and owner, and updates it only when some field differs. Nothing is sent and no
     * event is posted when the stored entry already equals the new one.
     */
    @Throws(SmartDriveException::class)
    fun createOrUpdateConnectedShare(
        accountId: AccountId,
        externalShareContext: ExternalShareContext,
        shareResponse: ResponseInfo
    ) {
        // Writes go to the account of accountId, while the existence check further down reads from
        // the selected account through getConnectedShares.
        val account = onlineStorageAccountManager.getAccount(accountId)!!
        val userInfo = userInfoRepository.getAccount(accountId)

        // Each '@' is stripped from the owner id and the result is compared with the user's
        // osServiceId. If user info is null, the comparison is false and the share is still
        // connected. Matching ids end in a RuntimeException, so a user's own share is never
        // stored.
        if (userInfo?.osServiceId == getOsServiceIdOfExternalShare(externalShareContext)) {
            throw RuntimeException("User opened share with his own account don't connect!")
        }

        // Only the first link in the response is used. A null share fails on !!, and an empty link
        // list throws IndexOutOfBoundsException.
        val shareLink = shareResponse.share!!.share[0]

        // Built from the response's raw values, so a stored entry must match all of them for the
        // comparison below to skip the update.
        val connectedShare = ConnectedShare(
            ownerName = externalShareContext.ownerId,
            shareHash = externalShareContext.shareHash,
            resourceType = shareResponse.info.resourceType,
            name = shareResponse.info.name,
            hasPin = shareLink.hasPin,
            shareExpirationMillis = shareLink.expirationMillis,
            shareCreationMillis = shareResponse.info.creationMillis,
            writable = shareLink.resourcePermission.writable,
            readable = shareLink.resourcePermission.readable,
            deletable = shareLink.resourcePermission.deletable
        )

        val existingConnectedShare = findConnectedShare(externalShareContext)
        if (existingConnectedShare == null) {
            account.restFsClient.performCreateConnectedShare(connectedShare)
            externalShareAlteredEventBus.post(
                ExternalShareAlteredEventBus.Event(
                    ExternalShareAlteredEventBus.EventType.CONNECTED_SHARE_ADDED
                )
            )
        } else {
            // Uses equals on ConnectedShare, so a difference in any compared field, such as hasPin
            // or expiration, triggers the update and the CONNECTED_SHARE_MODIFIED event.
            if (isConnectedShareModified(existingConnectedShare, connectedShare)) {
                account.restFsClient.performUpdateConnectedShare(connectedShare)
                externalShareAlteredEventBus.post(
                    ExternalShareAlteredEventBus.Event(
                        ExternalShareAlteredEventBus.EventType.CONNECTED_SHARE_MODIFIED
                    )
                )
            }
        }
    }

    /**
     * Patches the stored entry with the given values. Each non-null argument replaces its field,
     * and null ones leave the field as stored. Returns silently when the share isn't connected.
     * Example: with hasPin stored as false and called with hasPin=true, the changed copy is sent
     * and announced. Called with no arguments, the copy equals the original and nothing happens.
     */
    @Throws(SmartDriveException::class)
    fun updateConnectedShareOnError(
        accountId: AccountId,
        externalShareContext: ExternalShareContext,
        hasPin: Boolean? = null,
        shareExpirationMillis: Long? = null
    ) {
        val persistedConnectedShare = findConnectedShare(externalShareContext) ?: return
        var updatedConnectedShare = persistedConnectedShare.copy()
        hasPin?.let {
            updatedConnectedShare = updatedConnectedShare.copy(hasPin = it)
        }

        shareExpirationMillis?.let {
            updatedConnectedShare = updatedConnectedShare.copy(shareExpirationMillis = it)
        }

        if (isConnectedShareModified(persistedConnectedShare, updatedConnectedShare)) {
            onlineStorageAccountManager.getAccount(accountId)!!.restFsClient.performUpdateConnectedShare(updatedConnectedShare)
            externalShareAlteredEventBus.post(
                ExternalShareAlteredEventBus.Event(
                    ExternalShareAlteredEventBus.EventType.CONNECTED_SHARE_MODIFIED
                )
            )
        }
    }

    @Throws(SmartDriveException::class)
    fun isShareConnected(
        externalShareContext: ExternalShareContext
    ): Boolean {
        return findConnectedShare(externalShareContext) != null
    }

    /**
     * Matches on both share hash and owner. If the list holds duplicates, the first match wins.
     */
    private fun findConnectedShare(
        externalShareContext: ExternalShareContext
    ): ConnectedShare? {
        return getConnectedShares().firstOrNull {
            it.shareHash == externalShareContext.shareHash && it.ownerName == externalShareContext.ownerId
        }
    }

    private fun isConnectedShareModified(
        connectedShare: ConnectedShare,
        newConnectedShare: ConnectedShare
    ): Boolean {
        return connectedShare != newConnectedShare
    }

    /**
     * Example: an owner id "a@b" becomes "ab".
     */
    private fun getOsServiceIdOfExternalShare(externalShareContext: ExternalShareContext): String {
        return externalShareContext.ownerId.replace("@", "")
    }

    /**
     * Reads the selected account's shares and fills gaps: a null expiration becomes 0L and null
     * permissions become false. With 0L, isExpired sees a time long past, so such shares land in
     * the expired section.
     */
    private fun getConnectedShares(): List<ConnectedShare> {
        val account = onlineStorageAccountManager.selectedAccount!!
        val connectedShareDataList = account.restFsClient.performGetConnectedShares()

        return connectedShareDataList.map {
            ConnectedShare(
                ownerName = it.ownerName,
                shareHash = it.shareHash,
                resourceType = it.resourceType,
                name = it.name,
                hasPin = it.hasPin,
                shareExpirationMillis = it.shareExpirationMillis ?: 0L,
                shareCreationMillis = it.shareCreationMillis,
                writable = it.permission.writable ?: false,
                readable = it.permission.readable ?: false,
                deletable = it.permission.deletable ?: false
            )
        }
    }

    @Throws(SmartDriveException::class)
    fun getSharesWithSection(): List<ExternalShareListItem> {
        // Within a section, items sort by resource type, then by name ignoring case under the
        // default locale, then by expiration ascending. A -1 (never expires) sorts before any real
        // timestamp with the same type and name.
        val listSortOrder = compareBy<ExternalShareListItem.Resource> { it.resource.resourceType }
            .thenBy { it.resource.name.lowercase(Locale.getDefault()) }
            .thenBy { it.resource.shareExpirationMillis }
        val combinedItems = mutableListOf<ExternalShareListItem>()

        val shares = getConnectedShares()
        // The ACTIVE header and its items come before the EXPIRED ones. A header is added only
        // when its list is non-empty, so with no shares the result is an empty list.
        val activeShares = shares.filter { !shareExpirityDecider.isExpired(it.shareExpirationMillis) }
        val expiredShares = shares.filter { shareExpirityDecider.isExpired(it.shareExpirationMillis) }
        if (activeShares.isNotEmpty()) {
            combinedItems.add(ExternalShareListItem.Section(SharesType.ACTIVE))
            combinedItems.addAll(
                activeShares.map { ExternalShareListItem.Resource(it) }
                    .sortedWith(listSortOrder)
            )
        }

        if (expiredShares.isNotEmpty()) {
            combinedItems.add(ExternalShareListItem.Section(SharesType.EXPIRED))

            combinedItems.addAll(
                expiredShares.map { ExternalShareListItem.Resource(it) }
                    .sortedWith(listSortOrder)
            )
        }

        return combinedItems
    }

    /**
     * Deletes by hash alone, from the selected account, and posts no event, unlike the create and
     * update paths.
     */
    @Throws(SmartDriveException::class)
    fun deleteShare(shareHash: String) {
        val account = onlineStorageAccountManager.selectedAccount!!
        account.restFsClient.performDeleteConnectedShares(shareHash)
    }
}
