/*
 * Suspend function object that only emits AdLoadFinished on GoogleInboxAdLoader's shared
 * onAdLoadedProcessor.
 */
package com.meltarix.portal.mail.maillist.ads

import kotlinx.coroutines.CoroutineScope

internal class GoogleInboxAdLoaderNoFillLoadFinishedEmitter : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    GoogleInboxAdLoader.onAdLoadedProcessor.tryEmit(AdLoadFinished)
  }
}
