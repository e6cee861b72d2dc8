/*
 * Exposes static FileUtils operations on cached resources and MIME handling as instance methods,
 * each passing its arguments straight through.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

import java.io.File

class FileUtilsWrapper {

    fun deviceCanHandleFileType(resource: Resource, selectedAccountId: AccountId, context: Context): Boolean {
        val mimeType = FileUtils.tryGettingSystemSupportedMimeType(context, resource.mimeType, resource.name)
        return FileUtils.canHandleMimeType(context, mimeType) && !mimeType.equals("*/*", ignoreCase = true) && FileUtils.canDeviceOpenResource(context, selectedAccountId, resource)
    }

    fun isFileOnDisk(resource: Resource, accountId: AccountId): Boolean {
        // A resource counts as on disk whenever getFileForUri returns a file for it, whatever that
        // file's state.
        return FileUtils.getFileForUri(accountId, resource) != null
    }

    fun getFileOnDisk(accountId: AccountId, resource: Resource): File? {
        return FileUtils.getCachedFileForRes(accountId, resource)
    }

    fun createLocalTargetFile(accountId: AccountId, resource: Resource): File {
        return FileUtils.createCacheFileForDocumentsProvider(accountId, resource)
    }

    fun cleanupDocsProviderCache(accountId: AccountId) {
        FileUtils.cleanupCacheForDocumentsProvider(accountId)
    }
}
