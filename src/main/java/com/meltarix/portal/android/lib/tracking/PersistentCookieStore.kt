package com.meltarix.portal.android.lib.tracking

import android.content.Context
import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI

/**
 * A cookie store that survives restarts of the app: the cookies are kept in memory and written to
 * shared preferences on every change (expired ones are dropped when read back).
 */
class PersistentCookieStore(context: Context) : CookieStore {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val store: CookieStore = CookieManager().cookieStore

    init {
        preferences.getStringSet(KEY_COOKIES, emptySet())!!.forEach { line ->
            decode(line)?.let { (uri, cookie) -> if (!cookie.hasExpired()) store.add(uri, cookie) }
        }
    }

    @Synchronized
    override fun add(uri: URI?, cookie: HttpCookie) {
        store.add(uri, cookie)
        persist()
    }

    override fun get(uri: URI): List<HttpCookie> = store.get(uri)

    override fun getCookies(): List<HttpCookie> = store.cookies

    override fun getURIs(): List<URI> = store.urIs

    @Synchronized
    override fun remove(uri: URI?, cookie: HttpCookie): Boolean = store.remove(uri, cookie).also { persist() }

    @Synchronized
    override fun removeAll(): Boolean = store.removeAll().also { persist() }

    private fun persist() {
        val lines = store.urIs.flatMap { uri -> store.get(uri).map { encode(uri, it) } }.toSet()
        preferences.edit().putStringSet(KEY_COOKIES, lines).apply()
    }

    private fun encode(uri: URI, cookie: HttpCookie): String {
        val expiry = if (cookie.maxAge < 0) -1L else System.currentTimeMillis() + cookie.maxAge * 1000
        return listOf(uri.toString(), cookie.name, cookie.value, cookie.domain ?: "", cookie.path ?: "",
            expiry.toString(), cookie.secure.toString()).joinToString(SEPARATOR)
    }

    private fun decode(line: String): Pair<URI, HttpCookie>? {
        val parts = line.split(SEPARATOR)
        if (parts.size != 7) return null
        val cookie = HttpCookie(parts[1], parts[2]).apply {
            if (parts[3].isNotEmpty()) domain = parts[3]
            if (parts[4].isNotEmpty()) path = parts[4]
            val expiry = parts[5].toLong()
            maxAge = if (expiry < 0) -1 else (expiry - System.currentTimeMillis()) / 1000
            secure = parts[6].toBoolean()
        }
        return URI.create(parts[0]) to cookie
    }

    private companion object {
        const val PREFERENCES_NAME = "tracking_cookies"
        const val KEY_COOKIES = "cookies"
        const val SEPARATOR = "\t"
    }
}
