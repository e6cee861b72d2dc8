/*
 * Holds a mutable set of filters per folder. It is seeded from an optional MailListFilterState and
 * exported again by getState, which leaves out folders whose set is empty.
 */
package com.meltarix.portal.mail.maillist.helper

import com.meltarix.portal.model.MailList
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter

class MailListFilters {

    private val filters: MutableMap<MailList, MutableSet<MailFilter>>

    constructor(initialState: MailListFilterState? = null) {
        filters = initialState?.associateTo(mutableMapOf()) { entry ->
            entry.key to entry.value.toMutableSet()
        } ?: mutableMapOf()
    }
    fun getState() = MailListFilterState(filters.mapNotNull { (folder, filters) ->
        if (filters.isNotEmpty()) folder to filters.toList() else null
    }.toMap())

    /**
     * Stores an empty set on first access and returns the live set. Changes made by callers alter
     * the stored filters, and a duplicate add is ignored.
     */
    fun getFor(folder: MailList) : MutableSet<MailFilter> {
        return filters.getOrPut(folder) { mutableSetOf() }
    }

    fun addFor(folder: MailList, filter: MailFilter) {
        getFor(folder).add(filter)
    }

    fun removeFor(folder: MailList, filter: MailFilter) {
        getFor(folder).remove(filter)
    }
}
