/*
 * Keeps each account's stored sending identities in step with the server and serves them to
 * compose as ComposeIdentity lists. A sync downloads the account's address list, turns it into
 * Identity rows keyed by email, and diffs them against local rows so the DAO gets one add, delete
 * and update batch. Sync, remote rename and conversion switch to the background dispatcher. The
 * Blocking variants wrap work in runBlocking on that dispatcher, and the Single variants wrap
 * suspend calls with rxSingle for Rx callers.
 */
package com.meltarix.portal.android.mail.compose.identities

import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.network.models.Address
import com.meltarix.portal.android.mail.compose.network.models.toIdentity
import com.meltarix.portal.android.mail.compose.rest.ComposeNetworkExecutor
import com.meltarix.portal.android.mail.types.AccountTypes

import io.reactivex.Single

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.rxSingle

import timber.log.Timber

/**
 * Manages the compose identities of the accounts.
 */
class IdentityRepo(
    identityDatabase: IdentityDatabase,
    private val composeNetworkExecutor: ComposeNetworkExecutor,
    private val backgroundCoroutineDispatcher: CoroutineDispatcher
) {

    /**
     * Fetched once at construction; every read and write below goes through this DAO.
     */
    private val identityDao = identityDatabase.identityDao()

    /**
     * Downloads remote identities list from API and syncs the local identities db.
     */
    suspend fun syncIdentities(accountId: Long, fallbackIdentity: Identity) {
        withContext(backgroundCoroutineDispatcher) {
            // A null list ends the sync with local rows untouched, while an empty list still goes
            // on to the fallback branch.
            val addressList = downloadAddressList(accountId) ?: return@withContext

            // With an empty server list, stored fallback rows are removed first and the given
            // fallback identity becomes the only remote entry, so the diff deletes every other row
            // and keeps or adds just that one.
            val remoteIdentityMap: Map<String, Identity> = if (addressList.isEmpty()) {
                removeLocalFallbackIdentity(accountId)
                mapOf(
                    fallbackIdentity.email to fallbackIdentity
                )
            } else {
                // associate keeps the last address when two entries share an email.
                addressList.associate { it.address to it.toIdentity(accountId) }
            }

            // Read after the fallback removal so removed rows are not counted as local;
            // associateBy keeps the last row per email.
            val localIdentityMap = identityDao.getIdentitiesOfAccount(accountId).associateBy { it.email }

            syncIdentities(remoteIdentityMap, localIdentityMap)
        }
    }

    private suspend fun syncIdentities(
        remoteIdentitiesMap: Map<String, Identity>,
        localIdentitiesMap: Map<String, Identity>
    ) {
        // Fast path for a fresh account: every remote row is inserted. When both maps are empty
        // the else branch runs and hands the DAO three empty collections.
        if (localIdentitiesMap.isEmpty() && remoteIdentitiesMap.isNotEmpty()) {
            identityDao.insertIdentities(*remoteIdentitiesMap.values.toTypedArray())
        } else {
            val localEmailAddresses = localIdentitiesMap.keys
            val remoteEmailAddresses = remoteIdentitiesMap.keys

            // Example: local {a, b} and remote {b, c} give delete {a}, add {c} and update {b}.
            val identitiesEmailsToDelete = localEmailAddresses.subtract(remoteEmailAddresses)
            val identitiesEmailsToAdd = remoteEmailAddresses.subtract(localEmailAddresses)
            val identitiesEmailsToUpdate = remoteEmailAddresses.intersect(localEmailAddresses)

            // Each key here is in both maps, so localIdentity is never null and the 0 fallback is
            // not reached; server fields win except id and signature.
            val identitiesToUpdate = remoteIdentitiesMap.filterKeys { it in identitiesEmailsToUpdate }
                .mapValues {
                    val remoteIdentity = it.value
                    val localIdentity = localIdentitiesMap[remoteIdentity.email]

                    remoteIdentity.copy(
                        id = localIdentity?.id ?: 0, // Keep local row ID as unchanged
                        signature = localIdentity?.signature // Keep local signature as unchanged
                    )
                }
            val identitiesToDelete = localIdentitiesMap.filterKeys { it in identitiesEmailsToDelete }
            val identitiesToAdd = remoteIdentitiesMap.filterKeys { it in identitiesEmailsToAdd }

            Timber.v(
                "identitiesToDelete: %s\nidentitiesToAdd: %s\nidentitiesToUpdate: %s",
                identitiesToDelete,
                identitiesToAdd,
                identitiesToUpdate
            )

            // All three batches go to the DAO in a single call rather than three separate writes.
            identityDao.syncIdentities(
                identitiesToAdd.values,
                identitiesToDelete.values,
                identitiesToUpdate.values
            )
        }
    }

    /** Will run on [backgroundCoroutineDispatcher] */
    fun syncIdentitiesBlocking(accountId: Long, fallbackIdentity: Identity) {
        // Blocks the calling thread until the suspend sync finishes on the background dispatcher.
        runBlocking(backgroundCoroutineDispatcher) {
            syncIdentities(accountId, fallbackIdentity)
        }
    }

    private suspend fun downloadAddressList(accountId: Long): List<Address>? {
        val identities = composeNetworkExecutor.downloadIdentities(accountId)
        Timber.d("downloadIdentities: %s", identities)
        // Null when the executor returns no identities object, which makes the sync skip.
        return identities?.addressList
    }

    suspend fun updateRemoteIdentitiesName(accountId: Long, newName: String): Boolean {
        return withContext(backgroundCoroutineDispatcher) {
            // Only rows whose type is not "LOCAL" are renamed on the server.
            val remoteIdentities = identityDao.getIdentitiesOfAccount(accountId).filter {
                it.type != "LOCAL"
            }

            // Starts true so an account with no remote identities reports success. The loop stops
            // at the first failed update and returns false; identities renamed before that stay
            // renamed on the server.
            var newNameSet = true
            if (remoteIdentities.isNotEmpty()) {
                for (remoteIdentity in remoteIdentities) {
                    val updated = composeNetworkExecutor.updateIdentity(accountId, remoteIdentity.email, remoteIdentity.copy(name = newName))
                    if (!updated) {
                        newNameSet = false
                        break
                    }
                }
            }

            newNameSet
        }
    }

    fun updateRemoteIdentitiesNameSingle(accountId: Long, newName: String): Single<Boolean> {
        // rxSingle runs the suspend rename when subscribed and emits its Boolean, or an error if
        // it throws.
        return rxSingle { updateRemoteIdentitiesName(accountId, newName) }
    }

    fun updateLocalIdentitiesNameBlocking(accountId: Long, newName: String) {
        // Renames the account's stored rows only, with no server call.
        runBlocking(backgroundCoroutineDispatcher) {
            identityDao.updateIdentitiesName(accountId, newName)
        }
    }

    suspend fun getComposeIdentities(): List<ComposeIdentity> {
        return identityDao.getIdentities().toComposeIdentities()
    }

    suspend fun getComposeIdentitiesForAccount(accountId: Long): List<ComposeIdentity> {
        return identityDao.getIdentitiesOfAccount(accountId).toComposeIdentities()
    }

    /**
     * The builder made from this collection is the block withContext runs on the background
     * dispatcher, and its list is returned.
     */
    internal suspend fun Collection<Identity>.toComposeIdentities(): List<ComposeIdentity> =
        withContext(backgroundCoroutineDispatcher, IdentityRepoComposeIdentitiesBuilder(this))

    /**
     * Rx wrappers for the two suspend getters, run on subscription.
     */
    fun getComposeIdentitiesAsSingle(): Single<List<ComposeIdentity>> {
        return rxSingle {
            getComposeIdentities()
        }
    }

    fun getComposeIdentitiesForAccountAsSingle(accountId: Long): Single<List<ComposeIdentity>> {
        return rxSingle {
            getComposeIdentitiesForAccount(accountId)
        }
    }

    fun updateIdentitiesSignatureBlocking(accountId: Long, signature: String) {
        // Sets the same signature on every stored identity of the account.
        runBlocking(backgroundCoroutineDispatcher) {
            identityDao.updateSignatureOfIdentities(accountId, signature)
        }
    }

    /**
     * first() throws NoSuchElementException when no rows match. The default is whichever row the
     * DAO returns first.
     */
    @Throws(NoSuchElementException::class)
    suspend fun getDefaultIdentity(accountId: Long): ComposeIdentity {
        // These account ids read the identities of all accounts
        val primaryIdentity = if (accountId == AccountTypes.UNIFIED_ACCOUNT_ID ||
            accountId == AccountTypes.ACCOUNT_ID_INVALID
        ) {
            identityDao.getIdentities().first()
        } else {
            identityDao.getIdentitiesOfAccount(accountId).first()
        }
        return primaryIdentity.toComposeIdentity()
    }

    suspend fun hasAnyIdentity(accountId: Long): Boolean {
        // These account ids read the identities of all accounts
        val identities = if (accountId == AccountTypes.UNIFIED_ACCOUNT_ID || accountId == AccountTypes.ACCOUNT_ID_INVALID) {
            // Same rule as getDefaultIdentity: unified or invalid IDs look at every account's
            // identities.
            identityDao.getIdentities()
        } else {
            identityDao.getIdentitiesOfAccount(accountId)
        }
        return identities.isNotEmpty()
    }

    suspend fun deleteIdentitiesOfAccount(accountId: Long): Int {
        // Returns the count the DAO reports for the delete.
        return identityDao.deleteIdentitiesOfAccount(accountId)
    }

    /**
     * Inserts the **exact** identities passed into database. It is not a merge operation.
     *
     * Will run on [backgroundCoroutineDispatcher]
     */
    @Throws(InterruptedException::class)
    fun insertIdentitiesBlocking(vararg identities: Identity) {
        // Rows go to the DAO as given, with no diff against what is already stored.
        runBlocking(backgroundCoroutineDispatcher) {
            identityDao.insertIdentities(*identities)
        }
    }

    private suspend fun removeLocalFallbackIdentity(accountId: Long) =
        identityDao.removeLocalFallbackIdentities(accountId)

    suspend fun getAccountIdForEmailAddress(email: String): Long {
        // -1 when no stored identity has this email.
        return identityDao.findAccountIdOfEmail(email)?.accountId ?: -1
    }
}
