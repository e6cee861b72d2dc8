package com.meltarix.portal.android.mail.outboxsync.di

import kotlin.annotation.AnnotationRetention

/**
 * Runtime retention is kept for the scope annotation; Dagger itself only needs it at compile time.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class OutboxSyncScope
