/*
 * Turns one server resource response into a single content-provider insert against the account's
 * resource upsert URI. The ORM first maps the response's info into ContentValues. Four private
 * helpers then add or overwrite creation time, mime type, description and malware state, each only
 * when its part of the response is present. The caller decides whether the metaETag column
 * survives: it is kept only when isParentResource is true.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.ContentValues

import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.MicroOrm
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper

import timber.log.Timber

class ResourceInsertHelper {
    /**
     * @param orm Microorm to transform the ResponseEntity to ContentValues
     * @param accountId the account ID the content values will belong to.
     * @param responseInfo the resource to insert
     * @param isParentResource whether the meta etag is kept in the inserted values
     * @return a new ContentProviderOperationWrapper containing the insert operation
     */
    @JvmOverloads
    fun buildInsertResourceOperation(
        orm: MicroOrm,
        accountId: AccountId,
        responseInfo: ResponseInfo,
        isParentResource: Boolean = false
    ): ContentProviderOperationWrapper {
        // The starting row comes from the ORM mapping of responseInfo.info; the helpers below add
        // or overwrite columns on this same object.
        val values = orm.toContentValues(responseInfo.info)

        replaceWithProperCreationTime(responseInfo, values)
        addMimeType(responseInfo, values)
        addDescription(responseInfo, values)
        addMalwareState(responseInfo, values)
        // A null mapping ends here with an IllegalArgumentException that names the info; past this
        // line values is non-null.
        requireNotNull(values) { "Could not create values for ${responseInfo.info}" }

        // With the default false the metaETag column is removed, so a non-parent insert never
        // carries the value the ORM mapped.
        if (!isParentResource) {
            values.remove("metaETag")
        }

        val builder = ContentProviderOperation.newInsert(Contract.getResourceUpsertUri(accountId))

        return ContentProviderOperationWrapper(
            "INSERT resource ${responseInfo.info.resourceUri}",
            builder.withValues(values).build())
    }

    private fun replaceWithProperCreationTime(responseInfo: ResponseInfo, values: ContentValues?) {
        responseInfo.metaUser?.let {
            // A creation time of 0 or less counts as unknown and leaves whatever creationMillis
            // the ORM produced untouched.
            if (it.creationTime > 0L) {
                values!!.put("creationMillis", it.creationTime)
            }
        }
    }

    private fun addMimeType(responseInfo: ResponseInfo, values: ContentValues?) {
        responseInfo.metaResource?.let {
            // The mimetype entry is copied without a key check, unlike addDescription, which tests
            // containsKey first.
            values!!.put("mimetype", it["mimetype"])
        } ?: run {
            Timber.w("didn't got responseInfo.metaResource for resource '%s'", responseInfo.info.name)
        }
    }

    private fun addDescription(responseInfo: ResponseInfo, values: ContentValues?) {
        responseInfo.description?.let {
            // Writing only when the key exists means a description map without it leaves the row
            // unchanged.
            if (it.containsKey("description")) {
                values!!.put("description", it["description"])
            }
        }
    }

    private fun addMalwareState(responseInfo: ResponseInfo, values: ContentValues?) {
        responseInfo.malware?.let {
            // Malware state is stored as the text from formattedName(), not as the object itself.
            values!!.put("malware", it.formattedName())
        }
    }
}
