package com.meltarix.portal.android.database.room

/**
 * Runtime retention allows the scope to be read by reflection, not just at compile time.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class DBScope
