package com.meltarix.portal.authentication.appmon

import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName

/**
 * Event names of the login and account set-up flows sent to AppMon.
 */
object AuthAppMonEvents {
    @JvmField val OAUTH_LOGIN_SUCCESS = MonitoringEventName("oauth_login_success")
    @JvmField val OAUTH_LOGIN_WRONG_CREDENTIALS = MonitoringEventName("oauth_login_wrong_credentials")
    @JvmField val OAUTH_LOGIN_SSL_DATE = MonitoringEventName("oauth_login_ssl_date")
    @JvmField val OAUTH_LOGIN_SSL_HANDSHAKE = MonitoringEventName("oauth_login_ssl_handshake")
    @JvmField val OAUTH_LOGIN_GENERIC = MonitoringEventName("oauth_login_generic")
    @JvmField val OAUTH_2FA_LOGIN_SUCCESS = MonitoringEventName("oauth_2fa_login_success")
    @JvmField val OAUTH_2FA_WRONG_CREDENTIALS = MonitoringEventName("oauth_2fa_wrong_credentials")
    @JvmField val OAUTH_2FA_SERVER_ERROR = MonitoringEventName("oauth_2fa_server_error")
    @JvmField val OAUTH_2FA_LOGIN_GENERIC = MonitoringEventName("oauth_2fa_login_generic")
    @JvmField val USER_ACCOUNT_CORRUPTED = MonitoringEventName("user_account_corrupted")
    @JvmField val ACCOUNT_SETUP_FAILED = ErrorEventName("account_setup_failed")
    @JvmField val ACCOUNT_SETUP_AUTH_CODE_FAILED = ErrorEventName("account_setup_auth_code_failed")
}
