/*
 * Lets code that collects Mail receive MailEntity values, converting each one on the way through.
 */
package com.meltarix.portal.database.repositories

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.database.orm.Mail
import com.meltarix.portal.database.orm.toMail

import kotlinx.coroutines.flow.FlowCollector

class MailEntityToMailCollector<T>(private val collector: FlowCollector<Mail>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any value that is not a MailEntity.
        collector.emit((value as MailEntity).toMail())
    }
}
