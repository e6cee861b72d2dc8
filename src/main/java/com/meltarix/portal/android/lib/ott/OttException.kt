package com.meltarix.portal.android.lib.ott

/**
 * A one-time-token jump that could not be made.
 */
public open class OttException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    com.meltarix.portal.android.lib.commands.CommandException(message, cause)
