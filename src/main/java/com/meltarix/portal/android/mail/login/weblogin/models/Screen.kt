package com.meltarix.portal.android.mail.login.weblogin.models

/**
 * What the web login start screen shows: its content, or a progress while configs load.
 */
enum class Screen {
    MAIN,
    LOADING
}
