/*
 * Jackson serializes each answer as its value, so BLOCK becomes "deny".
 */
package com.meltarix.portal.android.securityverification

import com.fasterxml.jackson.annotation.JsonValue

enum class UserAnswer(@JsonValue val value: String) {

    CONFIRM("confirm"),

    BLOCK("deny")
}
