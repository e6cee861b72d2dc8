/*
 * Presents a MailEntity flow as a Mail flow, with the conversion done lazily during collection.
 */
package com.meltarix.portal.database.repositories

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.database.orm.Mail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MailRepositoryMailFlowMapper(private val flow: Flow<MailEntity>): Flow<Mail> {
    override suspend fun collect(collector: FlowCollector<Mail>) {
        // Each collect starts the wrapped flow again, with the converter in front of the
        // downstream collector.
        flow.collect(MailEntityToMailCollector(collector))
    }
}
