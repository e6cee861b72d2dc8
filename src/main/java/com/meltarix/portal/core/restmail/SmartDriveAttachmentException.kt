package com.meltarix.portal.core.restmail

import com.meltarix.portal.cloud.SlimErrorType
import com.meltarix.portal.core.exception.MessagingException

/**
 * Indicates that a cloud attachment could not be retrieved on sending
 */
class SmartDriveAttachmentException(val errorCode: SlimErrorType) : MessagingException(
        "Message sent failed because we could not retrieve the cloud attachment.",
        errorCode.isPermamentError)
