/*
 * Lists login token lifetimes; the token request sends PERMANENT by name.
 */
package com.meltarix.portal.authentication.login.legacy

enum class DurationType {
    SHORT, LONG, INCREDIBLELONG, PERMANENT
}
