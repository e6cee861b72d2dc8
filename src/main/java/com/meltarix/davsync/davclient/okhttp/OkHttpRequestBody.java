/*
 * Exposes a request entity as an OkHttp request body, so that OkHttp pulls the content from the
 * entity only when it writes the request.
 */
package com.meltarix.davsync.davclient.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.single.combined.Backed;

public final class OkHttpRequestBody extends RequestBody {

    private final HttpRequestEntity requestEntity;


    public OkHttpRequestBody(HttpRequestEntity requestEntity) {
        this.requestEntity = requestEntity;
    }


    @Override
    public MediaType contentType() {
        // An absent content type maps to null, which OkHttp treats as no Content-Type; a present
        // one is parsed again from its string form.
        return new Backed<>(
                new Mapped<>(mediaType -> MediaType.parse(mediaType.toString()), requestEntity.contentType()),
                () -> null)
                .value();
    }


    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        requestEntity.writeContent(new BufferedSinkOutputStream(sink));
    }
}
