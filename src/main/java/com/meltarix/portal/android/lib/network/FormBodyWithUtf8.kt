package com.meltarix.portal.android.lib.network

import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * A url-encoded form body whose content type names its charset (UTF-8).
 */
class FormBodyWithUtf8 private constructor(private val formBody: FormBody) : RequestBody() {

    override fun contentType(): MediaType = CONTENT_TYPE

    override fun contentLength(): Long = formBody.contentLength()

    override fun writeTo(sink: BufferedSink) {
        formBody.writeTo(sink)
    }

    class Builder {
        private val builder = FormBody.Builder(Charsets.UTF_8)

        fun add(name: String, value: String): Builder = apply { builder.add(name, value) }

        fun build(): FormBodyWithUtf8 = FormBodyWithUtf8(builder.build())
    }

    private companion object {
        val CONTENT_TYPE = "application/x-www-form-urlencoded; charset=UTF-8".toMediaType()
    }
}
