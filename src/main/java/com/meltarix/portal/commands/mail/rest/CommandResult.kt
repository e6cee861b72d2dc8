package com.meltarix.portal.commands.mail.rest

/**
 * Outcome of a REST mail command that works on several mails: all done, only some done (the server
 * answered but did not apply the change to every mail), or failed.
 */
enum class CommandResult {
    SUCCESS,
    PARTIAL_SUCCESS,
    FAILURE
}
