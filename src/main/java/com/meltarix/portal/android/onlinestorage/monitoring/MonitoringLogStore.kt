package com.meltarix.portal.android.onlinestorage.monitoring

import android.content.Context
import android.content.SharedPreferences

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.cfg.MapperConfig
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.portal.android.lib.json.SafeObjectMapper
import com.meltarix.portal.android.onlinestorage.monitoring.context.Category
import com.meltarix.portal.android.onlinestorage.utils.ModuleSharedPrefsRegistry

/**
 * MonitoringLogStore stores monitoring logs in [MONITORING_PREFERENCES] and provides access for upload,
 */
class MonitoringLogStore(context: Context) {

    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(MONITORING_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * serialize the passed json object into json
     */
    fun add(jsonObject: Any, category: Category): String {
        // A new mapper per call, because the naming strategy below captures this call's category.
        val mapper = SafeObjectMapper().registerKotlinModule()
        mapper.setPropertyNamingStrategy(object : PropertyNamingStrategy() {
            // Only getter-derived names are renamed; a field or constructor property called
            // "category" keeps its name.
            override fun nameForGetterMethod(config: MapperConfig<*>?, method: AnnotatedMethod?, defaultName: String?): String? {
                // the generic "category" property is written under the name of the given category
                return if (defaultName == "category") category.toString() else defaultName
            }
        })
        val jsonObjectString = mapper.writeValueAsString(jsonObject)
        // The serialized JSON itself is the preference key, so adding an identical log twice
        // stores it only once.
        add(jsonObjectString)
        // The returned string is the exact stored key, which is what remove() needs to match
        // later.
        return jsonObjectString
    }

    /**
     * json is the key
     * return value from key has no meaning
     */
    private fun add(json: String) = sharedPreferences.edit().putString(json, "").apply()

    /**
     * Names that are not present are ignored; all removals are committed in one asynchronous
     * apply().
     */
    fun remove(jsons: ArrayList<String>) = sharedPreferences.edit().apply {
        jsons.forEach { remove(it) }
    }.apply()

    /**
     * Returns the keys, which are the JSON logs themselves; the stored values are always empty.
     */
    fun getLogs() = sharedPreferences.all.keys

    fun clearAll() = sharedPreferences.edit().clear().apply()

    companion object {
        @JvmField
        val MONITORING_PREFERENCES = ModuleSharedPrefsRegistry.MONITORING_LONG_STORE.preferenceName
    }
}
