package com.meltarix.portal.android.mail.compose.di

/**
 * Scope marker used by the compose component and its scoped providers.
 */
@Retention
annotation class ComposeScope
