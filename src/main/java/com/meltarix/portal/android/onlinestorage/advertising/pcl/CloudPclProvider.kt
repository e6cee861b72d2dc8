/*
 * Wraps a PCLProvider so that a remote message is handed on only when LocalPclValidator accepts
 * it.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.android.pcl.validation.DisplayFilterValidator
import com.meltarix.portal.android.lib.util.Optional

class CloudPclProvider(val pclProvider: PCLProvider, private val localPclValidator: LocalPclValidator) {

    suspend fun getMessageToDisplay(customValidator: DisplayFilterValidator<*>?): Optional<PCLMessage> {
        val remotePcl = pclProvider.getMessageToDisplay(customValidator)
        // An absent message and one that fails local validation both give an empty Optional.
        return if (remotePcl.isPresent && localPclValidator.isValid(remotePcl.value)) {
            remotePcl
        } else {
            Optional.empty<PCLMessage>()
        }
    }
}
