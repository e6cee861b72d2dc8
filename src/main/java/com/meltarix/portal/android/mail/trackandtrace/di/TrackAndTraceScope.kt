package com.meltarix.portal.android.mail.trackandtrace.di

import kotlin.annotation.AnnotationRetention

/**
 * Runtime retention is what Dagger expects of scope annotations.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class TrackAndTraceScope
