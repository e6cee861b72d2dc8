/*
 * Scope annotation for bindings kept once per outbox sync component.
 */
package com.meltarix.portal.android.mail.outboxsync.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class OutboxSyncScope
