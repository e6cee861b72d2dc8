package com.meltarix.portal.android.lib.retrofit

import java.net.URI

/**
 * Base URLs for Retrofit services whose calls each carry their full URL (@Url); Retrofit needs a
 * base URL all the same. They point at this machine and are not meant to be reached.
 */
enum class UrlPlaceholder(val url: URI) {
    IAP_FACADE(URI.create("http://localhost/iap-facade/"))
}
