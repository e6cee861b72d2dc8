/*
 * Supplies random UUID strings used as ids for requests sent to the page.
 */
package com.meltarix.portal.chimera

import java.util.UUID

class RequestUuidProvider {

    fun provideUuid(): String = UUID.randomUUID().toString()
}
