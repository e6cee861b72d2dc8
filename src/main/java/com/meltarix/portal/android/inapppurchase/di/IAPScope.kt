package com.meltarix.portal.android.inapppurchase.di

/**This Annotation marks the IAP library's Dagger component and the bindings provided for it.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class IAPScope
