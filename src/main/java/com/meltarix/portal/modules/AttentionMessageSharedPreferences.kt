/*
 * Stores one attention message in a private SharedPreferences file and rebuilds it on read, along
 * with a separate debug flag. The message is kept as four keys: priority and type as enum
 * ordinals, plus id and expiration. saveAttentionMessage writes those keys, and
 * getAttentionMessage returns a message only when all four are present. clearAttentionMessage
 * removes the message keys, and a matching requireDismissAttentionMessage also notifies the
 * optional listener.
 */
package com.meltarix.portal.modules

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage

class AttentionMessageSharedPreferences(context: Context) {

    /**
     * Opened lazily on first access, so constructing the object does not touch storage.
     */
    private val pref: SharedPreferences by lazy { context.getSharedPreferences(ALERT_MESSAGE_PREFS, Context.MODE_PRIVATE) }
    var listener: AttentionMessageSharedPreferencesListener? = null

    fun getDebugNewsBadgeMode(): Boolean {
        return false
    }

    fun activateDebugNewsBadgeMode(checked: Boolean) {
        val editor = pref.edit()
        editor.putBoolean(PREF_DEBUG_NEWS, checked)
        editor.apply()
    }

    private fun getCurrentAttentionMessageId(): Int {
        return pref.getInt(PREF_ID, -1)
    }

    fun getCurrentAttentionMessageExpiration(): Long {
        return pref.getLong(PREF_EXPERATION_DATE, -1L)
    }

    fun getCurrentAttentionMessageType(): AttentionMessage.Type? {
        // -1 marks a missing key; any other stored value is used as an index into Type.values(),
        // e.g. a stored 1 gives the second declared type.
        val ordinal = pref.getInt(PREF_TYPE, -1).takeIf { it != -1 }
        return ordinal?.let { AttentionMessage.Type.values()[it] }
    }

    fun getAttentionMessage(): AttentionMessage? {
        val ordinal = pref.getInt(PREF_PRIORITY, -1).takeIf { it != -1 }
        val type = getCurrentAttentionMessageType()
        // A message is rebuilt only if priority, type, id and expiration all differ from their -1
        // defaults, so one missing key yields null.
        return if (ordinal == null || type == null ||
            getCurrentAttentionMessageId() == -1 || getCurrentAttentionMessageExpiration() == -1L) {
            null
        } else {
            ordinal.let {
                AttentionMessage(AttentionMessage.Priority.values()[it], type,
                    getCurrentAttentionMessageId(), getCurrentAttentionMessageExpiration())
            }
        }
    }

    fun clearAttentionMessage() {
        val editor = pref.edit()
        editor.remove(PREF_ID)
        editor.remove(PREF_TYPE)
        editor.remove(PREF_EXPERATION_DATE)
        editor.remove(PREF_PRIORITY)
        editor.apply()
    }

    fun requireDismissAttentionMessage(id: Int) {
        // With nothing stored the id reads as -1, so no call dismisses anything then; clear()
        // removes every key in the file, the debug flag included, and the listener is told only
        // when the stored id matched.
        if (getCurrentAttentionMessageId() != -1 && getCurrentAttentionMessageId() == id) {
            val editor = pref.edit()
            editor.clear()
            editor.apply()
            listener?.onAttentionMessageDismissRequired()
        }
    }

    /**
     * Enums are saved by ordinal, so reordering Priority or Type changes what getAttentionMessage
     * reads back from data already stored.
     */
    fun saveAttentionMessage(attentionMessage: AttentionMessage) {
        val editor = pref.edit()
        editor.putInt(PREF_PRIORITY, attentionMessage.priority.ordinal)
        editor.putInt(PREF_TYPE, attentionMessage.type.ordinal)
        editor.putInt(PREF_ID, attentionMessage.id)
        editor.putLong(PREF_EXPERATION_DATE, attentionMessage.expirationDate)
        editor.apply()
    }

    companion object {
        private const val ALERT_MESSAGE_PREFS = "alert_message_prefs"
        private const val PREF_ID = "pref_id"
        private const val PREF_TYPE = "pref_type"
        private const val PREF_EXPERATION_DATE = "pref_experation_date"
        private const val PREF_PRIORITY = "pref_priority"
        private const val PREF_DEBUG_NEWS = "pref_debug_news"
    }
}
