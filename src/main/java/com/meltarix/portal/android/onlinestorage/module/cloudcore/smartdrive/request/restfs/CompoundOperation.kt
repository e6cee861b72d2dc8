package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException

/**
 * An operation made of several RestFS requests that drives the communicator itself (the queue
 * worker service runs it for the account it names).
 */
interface CompoundOperation {

    val accountId: AccountId

    @Throws(SmartDriveException::class)
    fun performRequest(smartDriveCommunicator: SmartDriveCommunicator)

    fun requiresNetwork(): Boolean
}
