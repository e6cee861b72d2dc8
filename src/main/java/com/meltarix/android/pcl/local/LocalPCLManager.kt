package com.meltarix.android.pcl.local

import android.content.Context
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLDatabase
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import timber.log.Timber

class LocalPCLManager(context: Context, dbName: String) {

    private val db: PCLDatabase = PclDatabaseProvider.getInstance().getPclDatabase(context, dbName)

    /**
     * Saves a local PCL to the local database if it does not exist already.
     * Local PCLs have a unique id { [PCLMessage.getId] } that should be used to identify them uniquely.
     */
    fun saveLocalPclMessage(pclMessage: PCLMessage) {
        // The first saved message for an id wins; later saves with the same id are ignored and
        // nothing is updated.
        if (db.existsInDb(pclMessage.id)) {
            Timber.d("A local PCL with type %s already exists in the given database.", pclMessage.id)
            return
        }
        db.saveMessage(pclMessage)
    }

    /**
     * Removes a local PCL from the local database. Local PCLs have a unique id { [PCLMessage.getId] } that should be used to identify them uniquely.
     *
     * @param localPclIdProvider A provider for the local pcl message id that can be used to delete the entry from
     * the database.
     *
     * @return if entry was deleted from database
     */
    fun deleteLocalPCLMessage(localPclIdProvider: LocalPclIdProvider): Boolean {
        val id = localPclIdProvider.getPclId()

        // Checks existence first so the return value reports whether anything was actually
        // deleted.
        return if (db.existsInDb(id)) {
            db.deleteMessage(id)
            true
        } else {
            false
        }
    }

    /**
     * Updates a local PCL model to make it show again.
     */
    fun resetUserAction(pclMessage: PCLMessage) {
        // Clearing the stored user action to an empty string is what makes the message eligible to
        // show again; unknown ids are ignored.
        if (db.existsInDb(pclMessage.id)) {
            db.updateUserAction(pclMessage, "")
        }
    }

    /**
     * Queries a local PCL from the local database. Local PCLs have a unique id {@link PCLMessage.getId} that
     * should be used to identify them uniquely.
     *
     * @param localPclIdProvider A provider for the local pcl message id that can be used to query the entry from
     * the database.
     */
    fun queryPclMessageById(localPclIdProvider: LocalPclIdProvider): PCLMessage? {
        val id = localPclIdProvider.getPclId()

        // Returns null for an unknown id instead of calling getMessage on an entry that is not
        // there.
        return if (db.existsInDb(id)) db.getMessage(id) else null
    }
}
