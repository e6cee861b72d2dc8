package com.meltarix.portal.android.onlinestorage.transfer.events

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount

/**
 * Posted (sticky) when an upload failed because the account's storage is full.
 */
class QuotaLimitReachedEvent(val account: OnlineStorageAccount)
