/*
 * Loads a PCL message from a CloudPclProvider in two ways: one blocks the calling thread, and the
 * other suspends the coroutine and runs on the IO dispatcher. Both pass the caller's
 * display-filter validator through unchanged.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.validation.DisplayFilterValidator
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider
import com.meltarix.portal.android.onlinestorage.advertising.pcl.PCLDisplayFilter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ResourceListPclHelper(
    private var pclProvider: CloudPclProvider
) {

    /**
     * Blocks the calling thread until the message is loaded.
     */
    fun getMessageToDisplay(customValidator: DisplayFilterValidator<PCLDisplayFilter>):
            Optional<PCLMessage> = runBlocking { pclProvider.getMessageToDisplay(customValidator) }

    /**
     * Switches to CDispatchers.IO so the provider call stays off the caller's thread, such as the
     * main thread.
     */
    suspend fun getPCLMessageToDisplay(customValidator: DisplayFilterValidator<PCLDisplayFilter>):
            Optional<PCLMessage> = withContext(CDispatchers.IO) { pclProvider.getMessageToDisplay(customValidator) }
}
