/*
 * Carries a numeric failure category and a brand string alongside a setup failure so callers can
 * react to the cause. errorType and eueBrand are set only through the two int constructors; the
 * message and cause constructors leave both at their defaults.
 */
package com.meltarix.portal.authentication.login

import androidx.annotation.IntDef
import com.meltarix.portal.android.lib.commands.CommandException

class AutomaticAccountSetupException : CommandException {

    /**
     * Writable only by constructors; every constructor without an int keeps 0, which equals
     * TYPE_WRONG_CREDENTIALS.
     */
    @AutoSetupErrorType
    var errorType: Int = 0
        private set
    /**
     * Stays "unknown" unless the two-argument int constructor supplies a value.
     */
    var eueBrand: String = "unknown"
        private set

    /**
     * With source retention this annotation only lets lint check that ints passed or assigned are
     * among the listed TYPE_ constants; nothing is enforced at run time.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(value = [
        AutomaticAccountSetupException.TYPE_WRONG_CREDENTIALS,
        AutomaticAccountSetupException.TYPE_NETWORK_ERROR,
        AutomaticAccountSetupException.TYPE_ACCOUNT_ALREADY_EXISTS,
        AutomaticAccountSetupException.TYPE_AUTOMATIC_SETUP_UNSUPPORTED,
        AutomaticAccountSetupException.TYPE_GENERIC_ERROR,
        AutomaticAccountSetupException.TYPE_USER_LOCKED,
        AutomaticAccountSetupException.TYPE_SSL_DATE_ERROR,
        AutomaticAccountSetupException.TYPE_SSL_HANDSHAKE_ERROR,
        AutomaticAccountSetupException.TYPE_USE_AUTHORIZATION_CODE_GRANT,
        AutomaticAccountSetupException.TYPE_ACCOUNT_MISMATCH,
        AutomaticAccountSetupException.TYPE_IP_BLOCKED,
        AutomaticAccountSetupException.TYPE_SERVER_ERROR
    ])
    annotation class AutoSetupErrorType;

    constructor() : super()
    constructor(detailMessage: String) : super(detailMessage)
    constructor(detailMessage: String, throwable: Throwable) : super(detailMessage, throwable)
    constructor(throwable: Throwable) : super(throwable)

    /**
     * Calls the superclass no-argument constructor implicitly, so no detail message or cause is
     * set.
     */
    constructor(@AutoSetupErrorType errorType: Int) {
        this.errorType = errorType
    }

    constructor(@AutoSetupErrorType errorType: Int, eueBrand: String) {
        this.errorType = errorType
        this.eueBrand = eueBrand
    }

    override fun toString(): String {
        return "AutomaticAccountSetupException(errorType=$errorType, eueBrand='$eueBrand')"
    }

    companion object {

        private const val serialVersionUID = -4259859840721415898L
        const val TYPE_WRONG_CREDENTIALS = 0
        const val TYPE_NETWORK_ERROR = 1
        const val TYPE_AUTOMATIC_SETUP_UNSUPPORTED = 2
        const val TYPE_GENERIC_ERROR = 3
        const val TYPE_USER_LOCKED = 4
        const val TYPE_ACCOUNT_ALREADY_EXISTS = 5
        const val TYPE_SSL_HANDSHAKE_ERROR = 6
        const val TYPE_SSL_DATE_ERROR = 7
        const val TYPE_USE_AUTHORIZATION_CODE_GRANT = 8
        const val TYPE_ACCOUNT_MISMATCH = 9
        const val TYPE_IP_BLOCKED = 10
        const val TYPE_SERVER_ERROR = 11
    }
}
