/*
 * Dagger module that gives the tracker, context and plugin passed at construction to the injection
 * graph, and derives the content resolver from that context.
 */
package com.meltarix.android.pgp.di

import android.content.ContentResolver
import android.content.Context
import com.meltarix.android.pgp.PgpModule
import com.meltarix.portal.android.mail.tracking.Tracker
import dagger.Module
import dagger.Provides

@Module
class PgpInjectionModule(private val tracker: Tracker, private val context: Context, private val pgpModulePlugin: PgpModule.PgpModulePlugin) {

    @Provides
    fun provideContext() = context

    /**
     * Read from the stored context each time it is provided.
     */
    @Provides
    fun provideContentResolver(): ContentResolver = context.contentResolver

    @Provides
    fun provideModulePlugin() = pgpModulePlugin

    @Provides
    fun provideTracker() = tracker

}
