package com.meltarix.portal.helper

import android.content.Context
import com.meltarix.portal.account.Account

/**
 * Remembers per account whether the "E-Mail made in Germany" hint of the compose screen has been
 * shown yet.
 */
object EmailMadeInGermanyUtils {

    private const val PREFERENCES_NAME = "email_made_in_germany"
    private const val KEY_FIRST_TIME_RUN = "first_time_run_"

    @JvmStatic
    fun isFirstTimeRun(context: Context, account: Account?): Boolean =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_FIRST_TIME_RUN + account?.uuid, true)

    @JvmStatic
    fun setFirstTimeRunFalse(context: Context, account: Account?) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_FIRST_TIME_RUN + account?.uuid, false)
            .apply()
    }
}
