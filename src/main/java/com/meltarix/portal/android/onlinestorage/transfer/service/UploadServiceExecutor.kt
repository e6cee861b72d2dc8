/*
 * Upload executor that adds nothing to TransferServiceExecutor.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

class UploadServiceExecutor : TransferServiceExecutor()
