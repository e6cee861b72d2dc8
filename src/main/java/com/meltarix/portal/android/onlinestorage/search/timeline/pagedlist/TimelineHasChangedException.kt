/*
 * An unchecked exception that carries only a message and adds no state.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

class TimelineHasChangedException(message: String) : RuntimeException(message)
