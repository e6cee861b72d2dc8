/*
 * Removes the track-and-trace data stored for one account when the host cleans account data,
 * clearing order metadata, then orders, then shipments.
 */
package com.meltarix.portal.android.mail.trackandtrace

import android.content.Context
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao

class TrackAndTraceAccountCleaner(
    private val genericOrderMetaDao: GenericOrderMetaDao,
    private val genericOrderDao: GenericOrderDao,
    private val shipmentsDao: ShipmentDao
) : AccountDataHolder {

    override fun cleanAccountData(context: Context, cleaningData: AccountCleaningData) {
        // Each of the three deletes receives the same account UUID taken from the cleaning data.
        genericOrderMetaDao.deleteAll(cleaningData.accountUuid)
        genericOrderDao.deleteAll(cleaningData.accountUuid)
        shipmentsDao.deleteAll(cleaningData.accountUuid)
    }
}
