package com.meltarix.portal.cocosconfig

/**
 * One block of a downloaded configuration document: it stores its part of the document, then runs
 * what has to follow once the values are stored.
 */
interface ConfigBlock<T> {

    fun persistConfiguration(configDocument: T)

    fun postConfigHook()
}
