/*
 * Limits annotated strings to the three day/night preference values; lint checks this at compile
 * time only.
 */
package com.meltarix.portal.android.onlinestorage.utils

import androidx.annotation.StringDef

@StringDef(
    DayAndNightModeHelper.PREFERENCE_VALUE_MODE_FORCE_DAY,
    DayAndNightModeHelper.PREFERENCE_VALUE_MODE_FORCE_NIGHT,
    DayAndNightModeHelper.PREFERENCE_VALUE_MODE_SYSTEM
)
@Retention(AnnotationRetention.SOURCE)
annotation class DayNightModeSetting
