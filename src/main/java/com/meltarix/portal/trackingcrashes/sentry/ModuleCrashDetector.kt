/*
 * Chooses a module name for a Sentry crash event by looking for known package fragments in its
 * exception data. getModuleNameForCrash gathers the SentryException entries from every exception
 * interface on the event. It checks the exception messages first, then the module of every stack
 * frame. It returns the fallback name when neither matches or when any step throws. Each check
 * goes through targetPackageFragments, which tests one string against every key of the package
 * map.
 */
package com.meltarix.portal.trackingcrashes.sentry

import io.sentry.event.EventBuilder
import io.sentry.event.interfaces.ExceptionInterface
import io.sentry.event.interfaces.SentryException
import kotlin.jvm.JvmStatic
import timber.log.Timber

object ModuleCrashDetector {

    /**
     * Keys are package fragments matched by substring anywhere in the string; values are the
     * module names returned.
     */
    private val PACKAGE_TO_MODULE_NAME = mapOf(
        "com.meltarix.portal.android.onlinestorage" to "cloud"
    )
    private const val FALLBACK_MODULE_NAME = "mail"

    @JvmStatic
    fun getModuleNameForCrash(eventBuilder: EventBuilder): String {
        return try {
            val exceptions: List<SentryException> = getExceptionsFromEvent(eventBuilder)

            // Messages take priority, so a matching message wins even when the stack frames point
            // to a different module.
            findModuleInExceptionMessages(exceptions)
                ?: findModuleInStackTraces(exceptions)
                ?: FALLBACK_MODULE_NAME
        } catch (e: Exception) {
            Timber.e(e, "Unexpected exception")
            FALLBACK_MODULE_NAME
        }
    }

    private fun getExceptionsFromEvent(eventBuilder: EventBuilder): List<SentryException> {
        return eventBuilder.event.sentryInterfaces
            .filter {
                // Checking the type as well as the interface name means the cast in flatMap below
                // always succeeds.
                it.value.interfaceName == ExceptionInterface.EXCEPTION_INTERFACE && it.value is ExceptionInterface
            }
            .flatMap {
                (it.value as ExceptionInterface).exceptions
            }
    }

    private fun findModuleInExceptionMessages(exceptions: List<SentryException>): String? = exceptions
        .filterNot { exception -> exception.exceptionMessage.isNullOrEmpty() }
        .map { exception -> exception.exceptionMessage }
        .findMatchingModuleKey()

    private fun findModuleInStackTraces(exceptions: List<SentryException>): String? = exceptions
        .flatMap { exception -> exception.stackTraceInterface.stackTrace.toList() }
        .map { element -> element.module }
        .findMatchingModuleKey()

    /**
     * Returns the mapped module name, the value rather than the key, for the first string that
     * contains any package fragment. For example, a frame module
     * "com.meltarix.portal.android.onlinestorage.sync" yields "cloud". If one string contains
     * several keys, the map's first matching entry wins.
     */
    private fun List<String>.findMatchingModuleKey(): String? = this
        .filter { this@ModuleCrashDetector.targetPackageFragments(it).isNotEmpty() }
        .map { this@ModuleCrashDetector.targetPackageFragments(it).values.first() }
        .firstOrNull()

    private fun targetPackageFragments(targetPackageName: String): Map<String, String> {
        return PACKAGE_TO_MODULE_NAME
            .filterKeys { targetPackageName.contains(it) }
    }

}
