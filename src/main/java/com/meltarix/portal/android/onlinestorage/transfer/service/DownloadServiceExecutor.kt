/*
 * Subclasses TransferServiceExecutor without adding or overriding any member.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service

class DownloadServiceExecutor : TransferServiceExecutor()
