package com.meltarix.portal.android.mail.compose.helper

import android.util.Patterns
import java.util.regex.Pattern

/**
 * The pattern that finds web addresses in a mail text, so they can be turned into links.
 */
class WebUrlPattern {

    val webUrlMatcher: Pattern
        get() = Patterns.WEB_URL
}
