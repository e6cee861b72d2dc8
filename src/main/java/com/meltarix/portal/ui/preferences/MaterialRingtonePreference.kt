package com.meltarix.portal.ui.preferences

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.util.AttributeSet
import androidx.preference.Preference

/**
 * Preference holding a notification ringtone as URI string (null = silent). A click opens the
 * system ringtone picker; the hosting fragment forwards every activity result to
 * [onActivityResult], which keeps only the picker's own result.
 */
class MaterialRingtonePreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.preference.R.attr.preferenceStyle,
) : Preference(context, attrs, defStyleAttr) {

    override fun onClick() {
        val current = getPersistedString(null)
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, current?.let { Uri.parse(it) })
        findActivity(context)?.startActivityForResult(intent, REQUEST_CODE_RINGTONE)
    }

    /**
     * Stores the picked ringtone when [requestCode] is the picker's; returns whether the result
     * was the picker's. A cancelled picker (no data) leaves the value as it is.
     */
    fun onActivityResult(requestCode: Int, data: Intent?): Boolean {
        if (requestCode != REQUEST_CODE_RINGTONE) {
            return false
        }
        if (data != null) {
            @Suppress("DEPRECATION")
            val uri: Uri? = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            val value = uri?.toString()
            if (callChangeListener(value)) {
                if (value != null) {
                    persistString(value)
                } else {
                    sharedPreferences?.edit()?.remove(key)?.apply()
                }
                notifyChanged()
            }
        }
        return true
    }

    private fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    companion object {
        const val REQUEST_CODE_RINGTONE = 7301
    }
}
