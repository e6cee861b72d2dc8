package com.meltarix.portal.android.mail.mailsync.di

/**
 * Runtime retention keeps the scope annotation visible through reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class MailSyncScope
