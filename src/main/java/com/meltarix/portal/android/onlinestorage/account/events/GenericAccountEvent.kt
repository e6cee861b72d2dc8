package com.meltarix.portal.android.onlinestorage.account.events

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount

/**
 * Posted (sticky) on the EventBus when the set of online storage accounts or the selection
 * changes; screens that only need to refresh subscribe to this base type.
 */
open class GenericAccountEvent(val account: OnlineStorageAccount?)
