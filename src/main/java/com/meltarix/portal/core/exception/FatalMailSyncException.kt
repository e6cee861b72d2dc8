package com.meltarix.portal.core.exception

/**
 * Exception thrown when the mail sync fails fatally.
 */
class FatalMailSyncException(message: String?) : InternalError(message) {

}
