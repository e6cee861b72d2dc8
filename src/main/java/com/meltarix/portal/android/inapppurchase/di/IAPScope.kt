package com.meltarix.portal.android.inapppurchase.di

import javax.inject.Scope

/**This Annotation marks the IAP library's Dagger component and the bindings provided for it.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class IAPScope
