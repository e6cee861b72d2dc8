/*
 * Keeps a local copy of SmartInbox permissions in step with the server and answers UI questions
 * from that copy. Downloads from SmartInboxPermissionNetworkHandler are saved through
 * PermissionDao as each item arrives. Uploads are saved only after the server reports success.
 * Reads, including the onboarding and teaser checks, come only from PermissionDao, so they reflect
 * the last download or upload rather than the server's current state.
 */
package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.permissions.PermissionDao
import com.meltarix.portal.account.permissions.PermissionEntity
import com.meltarix.portal.account.permissions.convertPermissionDataToPermissionEntity
import com.meltarix.portal.ui.smartinbox.PermissionStatus.INVALID
import com.meltarix.portal.ui.smartinbox.PermissionStatus.VALID
import com.meltarix.portal.ui.smartinbox.PermissionType.SI_SMART_INBOX
import com.meltarix.portal.ui.smartinbox.PermissionVersionStringConverter.Companion.computeVersionNameInt
import dagger.Reusable
import io.reactivex.Observable
import io.reactivex.Single

@Reusable
class SmartInboxPermissionStore(private val networkHandler: SmartInboxPermissionNetworkHandler, private val permissionDao: PermissionDao, private val preferences: Preferences) {

    fun downloadPermissions(accountUuid: String): Observable<PermissionData> {
        // Because persisting happens in doOnNext, items saved before a later error stay stored.
        return networkHandler.requestSmartInboxPermissionTypes(accountUuid)
                .doOnNext { permission -> persist(permission, accountUuid) }
    }

    fun reloadPermissions(accountUuid: String): Single<Boolean> {
        // Items are dropped. Completion maps to true, and any error, whether from the network or
        // from conversion, maps to false.
        return downloadPermissions(accountUuid)
                .ignoreElements()
                .toSingleDefault(true)
                .onErrorReturn {false}

    }

    fun reloadPermissionsBlocking(accountUuid: String) {
        // Blocks the calling thread. An error is rethrown by blockingAwait instead of being
        // reported as a value.
        downloadPermissions(accountUuid)
                .ignoreElements()
                .blockingAwait()
    }

    fun uploadPermission(accountUuid: String, smartInboxPermission: PermissionData): Single<Boolean> {
        // Both the require check and the etag reset run when this method is called, before the
        // returned Single is subscribed. A failed or never-run upload therefore still leaves the
        // etags cleared.
        require(smartInboxPermission.state != PermissionStatus.UNKNOWN)
        resetAccountEtagForFoldersUpdate(accountUuid, smartInboxPermission)
        return requestSetPermission(accountUuid, smartInboxPermission)
                .doOnSuccess { uploadResult ->
                    if (uploadResult) {
                        // A false result, meaning an unsuccessful response, leaves the stored
                        // permission unchanged.
                        persist(smartInboxPermission, accountUuid)
                    }
                }
    }

    fun readPermission(accountUid: String, permissionData: PermissionType): PermissionData? =
            permissionDao
                    .getPermissionForAccount(accountUid,permissionData.name)?.let{toPermissionData(it)}

    private fun resetAccountEtagForFoldersUpdate(accountUid: String, smartInboxPermission: PermissionData){
        // Only uploading a VALID SI_SMART_INBOX permission clears both folder etags and saves the
        // account. An account that cannot be found is skipped without error.
        if (smartInboxPermission.type == SI_SMART_INBOX && smartInboxPermission.state == VALID) {
            val account : Account? = preferences.getAccount(accountUid)
            if (account != null) {
                account.folderEtag = null
                account.foldersEtag = null
                account.save(preferences)
            }
        }
    }

    private fun toPermissionData(permissionEntity: PermissionEntity): PermissionData =
        PermissionData(
            PermissionStatus.fromInt(permissionEntity.status),
            PermissionType.valueOf(permissionEntity.name),
            permissionEntity.version
        )

    private fun requestSetPermission(accountUuid: String, smartInboxPermission: PermissionData): Single<Boolean> {
        // The blocking setPermissionForAccount runs on subscription. Exceptions become onError
        // unless the subscriber has already disposed.
        return Single.create<Boolean> { emitter ->
            try {
                emitter.onSuccess(networkHandler.setPermissionForAccount(accountUuid, smartInboxPermission))
            } catch (e: Exception) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }
    }

    private fun persist(smartInboxPermission: PermissionData, accountUuid: String) {
        permissionDao.saveOrUpdatePermission(convertPermissionDataToPermissionEntity(accountUuid, smartInboxPermission))
    }

    fun shouldShowSmartInboxOnBoardingWizard(accountUid: String): Boolean {
        // Example: with a stored versionInt of 3 and a local version computing to 3, this returns
        // true. With a stored versionInt of 2 it returns false, and no stored permission also
        // gives false.
        readPermission(accountUid, SI_SMART_INBOX)?.let { permissionData ->
            val currentPermissionVersion = computeVersionNameInt(SI_SMART_INBOX.localVersion)
            return permissionData.versionInt >= currentPermissionVersion
        }
        return false
    }

    fun shouldShowSmartInboxTeaserForNewsletterMail(accountUid: String): Boolean {
        // Uses the same version test as the onboarding check, but also requires the stored state
        // to be INVALID.
        readPermission(accountUid, SI_SMART_INBOX)?.let { permissionData ->
            val currentPermissionVersion = computeVersionNameInt(SI_SMART_INBOX.localVersion)
            return permissionData.versionInt >= currentPermissionVersion && permissionData.state == INVALID
        }
        return false
    }

    fun cleanPermissionsForAccount(accountUuid: String) {
        permissionDao.cleanPermissionsForAccount(accountUuid)
    }
}
