/*
 * Copies four traffic-control values from a ConfigDocument into SharedPreferences, and its getters
 * read them back with companion defaults. persistConfiguration writes all four keys through one
 * editor. Until it has run, each getter returns its default, for example 5000 for the warn
 * timeout. The SharedPreferences is reached through a Lazy, so it is first resolved on the first
 * get() call. The getters and the writer repeat the same key strings, and these must stay
 * identical.
 */
package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy
import dagger.Reusable
import javax.inject.Inject

/**
 * Config block for traffic control
 */
@Reusable
class TrafficControlConfigBlock @Inject constructor(

    val preferences: Lazy<SharedPreferences>

) : ConfigBlock<ConfigDocument> {

    fun getWarnModeTimeout(): Long {
        return preferences.get().getLong("traffic.control.warn.timeout", WARN_MODE_DEFAULT_TIMEOUT)
    }

    fun getWarnModeWaitingStep(): Long {
        return preferences.get().getLong("traffic.control.warn.step", WARN_MODE_DEFAULT_WAITING_STEP)
    }

    fun getBlockModeMaxRetryAfter(): Long {
        return preferences.get().getLong(
            "traffic.control.block.max.retry.after",
            BLOCK_MODE_DEFAULT_MAXIMUM_RETRY_AFTER
        )
    }

    fun getRecoveryStepPeriod(): Long {
        return preferences.get().getLong(
            "traffic.control.recovery.step.period",
            DEFAULT_RECOVERY_STEP_PERIOD
        )
    }

    override fun persistConfiguration(configDocument: ConfigDocument) {
        val configBlock = configDocument.trafficControl
        // All four puts share one editor, so they are written together.
        val editor: SharedPreferences.Editor = preferences.get().edit()
        editor.putLong("traffic.control.warn.timeout", configBlock.warnTimeout)
        editor.putLong("traffic.control.warn.step", configBlock.warnStep)
        editor.putLong("traffic.control.block.max.retry.after", configBlock.blockMaximumRetryAfter)
        editor.putLong("traffic.control.recovery.step.period", configBlock.recoveryStepPeriod)
        // commit writes synchronously on the calling thread and its success flag is ignored; apply
        // then queues an asynchronous write.
        editor.commit()
        editor.apply()
    }

    override fun postConfigHook() {
        // Do nothing
    }

    companion object {

        const val WARN_MODE_DEFAULT_TIMEOUT: Long = 5000
        const val WARN_MODE_DEFAULT_WAITING_STEP: Long = 500
        const val BLOCK_MODE_DEFAULT_MAXIMUM_RETRY_AFTER: Long = 60000
        const val DEFAULT_RECOVERY_STEP_PERIOD: Long = 60000
    }
}
