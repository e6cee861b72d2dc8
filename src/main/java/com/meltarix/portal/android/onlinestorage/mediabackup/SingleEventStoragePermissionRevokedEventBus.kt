/*
 * Emits a one-shot revoked signal: post stores the negated permission state, and getEvents passes
 * only true values, completing the subject on the first one.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SingleEventStoragePermissionRevokedEventBus {

	private val bus = BehaviorSubject.create<Boolean>()

	fun getEvents(): Observable<Boolean> {
		return bus.filter { isCiStoragePermissionRevoked ->
			isCiStoragePermissionRevoked
		}.doOnNext {
			bus.onComplete()
		}
	}

	fun post(isStoragePermissionGranted: Boolean) {
		bus.onNext(!isStoragePermissionGranted)
	}
}
