package com.meltarix.portal.android.mail.trusteddialog.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TrustedDialogScope
