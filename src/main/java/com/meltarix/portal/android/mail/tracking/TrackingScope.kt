package com.meltarix.portal.android.mail.tracking

/**
 * Retained at runtime, which lets reflection see it as well as Dagger.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class TrackingScope
