/*
 * Pairs Criteo ad image loads with their ads and fires a one-shot per-ad callback when loading
 * ends, whichever comes first. registerUrl maps non-blank image URLs to uuids for getUUID.
 * finishedLoading runs the waiting listener, or remembers the uuid so a later
 * registerLoadedListener runs at once.
 */
package com.meltarix.portal.mail.maillist.ads

import com.criteo.publisher.advancednative.CriteoMedia
import timber.log.Timber

class CriteoProductMediaHelper {
    private val urlsToUUids = mutableMapOf<String, String>()
    private val registeredListeners = mutableMapOf<String, () -> Unit>()
    private val finishedBeforeRegistration = mutableSetOf<String>()

    fun registerUrl(uuid: String, media: CriteoMedia) {
        val url = media.imageUrl.toString()
        if (url.isNotBlank()) {
            urlsToUUids[url] = uuid
        } else {
            Timber.d("Criteo did not provide imageUrl for Ad, uuid: $uuid")
        }
    }

    fun getUUID(url: String): String? = urlsToUUids[url]

    fun registerLoadedListener(uuid: String, listener: () -> Unit) {
        if (finishedBeforeRegistration.contains(uuid)) {
            listener.invoke()
            finishedBeforeRegistration.remove(uuid)
        } else {
            registeredListeners[uuid] = listener
        }
    }

    fun finishedLoading(uuid: String) {
        // invoke returns Unit, which is non-null, so the uuid is remembered only when no listener
        // was waiting.
        registeredListeners[uuid]?.invoke() ?: finishedBeforeRegistration.add(uuid)
        registeredListeners.remove(uuid)
    }
}
