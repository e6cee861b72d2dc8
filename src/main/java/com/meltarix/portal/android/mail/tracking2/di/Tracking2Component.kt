/*
 * Declares what the tracking component exposes: the event collector and the module adapter.
 */
package com.meltarix.portal.android.mail.tracking2.di

import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter

interface Tracking2Component {
    fun provideCollector(): Collector
    fun provideModuleAdapter(): Tracking2ModuleAdapter
}
