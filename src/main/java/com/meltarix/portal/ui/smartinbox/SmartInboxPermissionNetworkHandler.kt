/*
 * Reads and writes SmartInbox permissions through the account's mail communicator, converting wire
 * Permission records to PermissionData and back. Reads go through
 * loadPermissionsForAccount(String), which the list overload, the single-permission loader and the
 * reactive requestSmartInboxPermissionTypes all call. Writes go through setPermissionsForAccount.
 * Each network call catches RequestException and rethrows whatever
 * NetworkCommandHelper.convertRequestException returns, so callers see the converted exception
 * instead. Requests name permission types by their JSON representation, joined by commas.
 */
package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.mailsync.exception.QueueException
import com.meltarix.portal.commands.NetworkCommandHelper
import com.meltarix.portal.mail.maillist.helper.DateFormatter
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.permissions.api.model.Permission
import com.meltarix.portal.permissions.api.model.Permissions
import com.meltarix.portal.ui.smartinbox.PermissionType.SI_INTEREST_BASED_ADS
import com.meltarix.portal.ui.smartinbox.PermissionType.SI_MANUAL
import com.meltarix.portal.ui.smartinbox.PermissionType.SI_SMART_INBOX
import com.meltarix.portal.ui.smartinbox.PermissionType.SI_TRACK_AND_TRACE
import dagger.Reusable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Owns everything related to communicating with the SmartInbox related endpoints
 */
@Reusable
class SmartInboxPermissionNetworkHandler(private val mailCommunicatorProvider: MailCommunicatorProvider) {

    /**
     * Nothing is fetched until subscription. The four SmartInbox types are then requested in one
     * call, and each returned entry is emitted as PermissionData. An entry lacking type or status
     * ends the stream with an error, and a 404 gives an empty Permissions, so the stream completes
     * without items.
     */
    fun requestSmartInboxPermissionTypes(accountUuid: String): Observable<PermissionData> {
        return requestSmartInboxPermissions(accountUuid)
                .flatMapObservable { permission -> toPermissionData(permission) }
    }

    /**
     * Wraps one PermissionData in a Permissions list, stamped by toPermission with the current UTC
     * time, and uploads it through setPermissionsForAccount.
     */
    @Throws(AccountUnavailableException::class, QueueException::class)
    fun setPermissionForAccount(accountUuid: String, smartInboxPermission: PermissionData): Boolean =
            setPermissionsForAccount(accountUuid, Permissions(mutableListOf(toPermission(smartInboxPermission))))

    @Throws(AccountUnavailableException::class, QueueException::class)
    fun setPermissionsForAccount(accountUuid: String, permissions: Permissions): Boolean =
            try {
                val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountUuid)
                // An unsuccessful response yields false instead of an exception. Only a
                // RequestException raised while getting the communicator or sending is converted.
                mailCommunicator.setPermissions(permissions).isSuccessful
            } catch (requestException: RequestException) {
                throw NetworkCommandHelper.convertRequestException(requestException)
            }


    @Throws(AccountUnavailableException::class, QueueException::class, CommandException::class)
    fun loadPermissionForAccount(accountUuid: String, smartInboxPermission: PermissionData): PermissionData {
        // Requests only this one type and uses the first returned entry. An empty result, such as
        // the empty list from a 404, or an entry missing type or status, becomes a
        // CommandException.
        val permissions = loadPermissionsForAccount(accountUuid, listOf(smartInboxPermission))
        val permission = permissions.content.firstOrNull()
        if (permission?.permissionType == null || permission.status == null) {
            throw CommandException(UNEXPECTED_STATE_EXCEPTION_MESSAGE)
        } else {
            return toPermissionData(permission)
        }
    }

    @Throws(AccountUnavailableException::class, QueueException::class, CommandException::class)
    fun loadPermissionsForAccount(accountUuid: String, smartInboxPermissions: List<PermissionData>): Permissions {
        // Each type is mapped to its JSON form, so two types become their two JSON forms with one
        // comma between them and no trailing separator.
        return loadPermissionsForAccount(accountUuid,
                smartInboxPermissions.map { it.type.toJsonRepresentation() }.joinToString(",")
        )
    }

    @Throws(AccountUnavailableException::class, QueueException::class, CommandException::class)
    fun loadPermissionsForAccount(accountUuid: String, commaSeparatedListOfPermissions: String): Permissions {
        try {
            val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountUuid)
            val response = mailCommunicator.getPermissions(commaSeparatedListOfPermissions)
            if (response.isSuccessful) {
                // A successful response with no body is treated as an error rather than as an
                // empty list.
                return response.body() ?: throw CommandException("No response body found")
            } else if (response.code() == 404) { // a 404 yields an empty permission list
                return Permissions()
            } else {
                // This RequestException is caught by the catch below and goes through
                // convertRequestException, just like one thrown by the communicator.
                throw RequestException("Could not get permission: $commaSeparatedListOfPermissions")
            }
        } catch (requestException: RequestException) {
            throw NetworkCommandHelper.convertRequestException(requestException)
        }
    }

    private fun requestSmartInboxPermissions(accountUuid: String): Single<Permissions> {
        // The blocking load runs only on subscription. onError is skipped once the subscriber has
        // disposed, since otherwise RxJava would route the undeliverable error to its global
        // handler.
        return Single.create<Permissions> { emitter ->
            try {
                // This list is built from toJsonRepresentation, as loadPermissionsForAccount(List)
                // does, so both request strings use the JSON forms.
                val smartInboxPermissionsResult = loadPermissionsForAccount(accountUuid, getSmartInboxPermissionCommaSeparatedList(getSmartInboxPermissionList()))
                emitter.onSuccess(smartInboxPermissionsResult)
            } catch (e: Exception) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }

        }
    }

    private fun getSmartInboxPermissionList(): List<PermissionType> {
        // These are the types requested by requestSmartInboxPermissionTypes, so adding a type here
        // adds it to that request.
        return listOf(SI_SMART_INBOX, SI_MANUAL, SI_TRACK_AND_TRACE, SI_INTEREST_BASED_ADS)
    }

    private fun getSmartInboxPermissionCommaSeparatedList(smartInboxPermissions: List<PermissionType>): String {
        return smartInboxPermissions.joinToString(separator = ",") {
            it.toJsonRepresentation()
        }
    }

    private fun toPermission(smartInboxPermission: PermissionData): Permission {
        // The type goes out in JSON form but the state as its enum constant name. The timestamp is
        // taken at conversion time, in UTC and ISO 8601.
        return Permission(smartInboxPermission.type.toJsonRepresentation(),
                smartInboxPermission.state.name,
                smartInboxPermission.version,
                DateFormatter.getTimeFormattedISO8601ForUTC())
    }


    private fun toPermissionData(permission: Permission): PermissionData {
        return if (permission.permissionType != null && permission.status != null) {
            val type = PermissionType.fromJsonRepresentation(permission.permissionType)
            val state = PermissionStatus.fromString(permission.status)
            // A null version is replaced so that PermissionData always receives a non-null string.
            val version = permission.version ?: ""
            PermissionData(state, type, version)
        } else {
            throw IllegalStateException("Unknown type or status")
        }
    }

    /**
     * The check here throws IllegalArgumentException before the single-item converter could throw
     * IllegalStateException. Inside map, either exception becomes onError for the stream and stops
     * all later entries.
     */
    private fun toPermissionData(permissions: Permissions): Observable<PermissionData> =
            Observable.fromIterable(permissions.content).map { permission ->
                if (permission.permissionType == null || permission.status == null) {
                    throw IllegalArgumentException(UNEXPECTED_STATE_EXCEPTION_MESSAGE)
                } else {
                    return@map toPermissionData(permission)
                }
            }

    private companion object {
        private const val UNEXPECTED_STATE_EXCEPTION_MESSAGE = "Unexpected state"
    }

}
