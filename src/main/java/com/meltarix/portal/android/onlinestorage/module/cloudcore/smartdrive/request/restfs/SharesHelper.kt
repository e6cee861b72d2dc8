/*
 * Builds the content-provider insert for one share row under the account's resource share upsert
 * URI. Three public overloads accept different share models and map their fields onto one private
 * builder. That builder writes resource_id and the three flags, plus the share URI and expiration
 * when they are present. The overloads differ in where the share id comes from:
 * ResponseShareDetail supplies shareURI, ShareDetail supplies shareId, and ResponseShare.Share
 * supplies none.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.ContentValues

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseShare
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper

object SharesHelper {

    /**
     * Build share insert operation.
     *
     * @return insert operation
     */
    @JvmStatic
    fun buildInsertShareOperation(accountId: AccountId, resourceId: String, responseEntity: ResponseShareDetail): ContentProviderOperationWrapper {
        // Comparing the permission flags with true turns a null flag into false.
        return buildInsertShareOperation(
            accountId,
            resourceId,
            responseEntity.shareURI,
            responseEntity.permission.writable == true,
            responseEntity.permission.notificationsEnabled == true,
            responseEntity.hasPin(),
            responseEntity.expirationMillis
        )
    }

    /**
     * Build share insert operation.
     *
     * @return insert operation
     */
    @JvmStatic
    fun buildInsertShareOperation(accountId: AccountId, resourceId: String, shareDetail: ShareDetail): ContentProviderOperationWrapper {
        // ShareDetail's expirationDate feeds the expirationMillis column.
        return buildInsertShareOperation(
            accountId,
            resourceId,
            shareDetail.shareId,
            shareDetail.writable,
            shareDetail.notificationsEnabled,
            shareDetail.hasPin,
            shareDetail.expirationDate
        )
    }

    /**
     * Build share insert operation.
     *
     * @return insert operation
     */
    @JvmStatic
    fun buildInsertShareOperation(accountId: AccountId, resourceId: String, share: ResponseShare.Share): ContentProviderOperationWrapper {
        // No share id is known here, so null is passed and the row gets no shareUri column.
        return buildInsertShareOperation(
            accountId,
            resourceId,
            null,
            share.resourcePermission.writable,
            share.resourcePermission.notificationsEnabled,
            share.hasPin,
            share.expirationMillis
        )
    }

    /**
     * Every overload ends here; the ContentValues are built fresh on each call, so nothing is
     * shared between operations.
     */
    @JvmStatic
    private fun buildInsertShareOperation(
        accountId: AccountId,
        resourceId: String,
        shareId: String?,
        isWritable: Boolean,
        notificationsEnabled: Boolean,
        hasPin: Boolean,
        expirationDate: Long?
    ): ContentProviderOperationWrapper {
        val builder = ContentProviderOperation.newInsert(Contract.getResourceShareUpsertUri(accountId))
        val values = ContentValues()
        values.put("resource_id", resourceId)
        // The shareUri column is only written for a non-null id; note the column name differs from
        // the parameter name.
        shareId?.let {
            values.put("shareUri", shareId)
        }

        values.put("writable", isWritable)
        values.put("notificationsEnabled", notificationsEnabled)
        values.put("hasPin", hasPin)

        // A null expiration leaves expirationMillis out of the insert rather than writing an
        // explicit null.
        expirationDate?.let {
            values.put("expirationMillis", it)
        }
        builder.withValues(values)

        // The label embeds shareId as text, so a share without one shows as "with shareId: null".
        return ContentProviderOperationWrapper("INSERT SHARE for resourceId: $resourceId, with shareId: $shareId", builder.build())
    }
}
