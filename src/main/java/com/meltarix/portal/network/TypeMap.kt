package com.meltarix.portal.network

import com.meltarix.portal.network.MailCommunicator.Service

/**
 * Helper class.
 *
 * This class takes the class of TService as an argument apart from the Service<T>.
 *
 */
class TypeMap(
    initialMap: Map<Class<*>, Service<*>> = emptyMap()
) {

    /**
     * Linked map, so values(), keys() and entries() follow insertion order.
     */
    private val map = linkedMapOf<Class<*>, Service<*>>()

    init {
        map.putAll(initialMap)
    }

    operator fun <T> set(key: Class<T>, value: Service<T>) {
        map[key] = value
    }

    /**
     * Safe only because set() pairs each Class<T> with a Service<T>; entries from initialMap are
     * not checked.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: Class<T>) = map[key] as? Service<T>

    fun values(): Collection<Service<*>> = map.values

    fun keys(): Set<Class<*>> = map.keys

    fun entries() = map.entries
}
