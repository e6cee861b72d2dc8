package com.meltarix.portal.cloud

enum class SlimErrorType(val value: Int) {
    UNKNOWN(0),
    FILE_NAME_CONFLICT(1),
    QUOTA_EXCEEDED(2),
    NAME_NOT_VALID(3),
    NETWORK(4),
    SERVER(5),
    NAME_TOO_LONG(6),
    FILE_NOT_FOUND(7);

    /**
     * Network, server and unknown errors may go away on a later try; the others stay.
     */
    val isPermamentError: Boolean
        get() = this != UNKNOWN && this != NETWORK && this != SERVER

    companion object {
        private val map = values().associateBy { it.value }

        @JvmStatic
        fun fromInt(type: Int) = map[type] ?: UNKNOWN
    }
}
