/*
 * Wraps an OkHttp response body as a generic response entity, translating its media type and
 * length and exposing its bytes as a stream.
 */
package com.meltarix.davsync.davclient.okhttp;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.dmfs.httpessentials.client.HttpResponseEntity;
import org.dmfs.httpessentials.types.MediaType;
import org.dmfs.httpessentials.types.StringMediaType;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;

public class OkHttpResponseEntity implements HttpResponseEntity {

    private final ResponseBody responseBody;


    public OkHttpResponseEntity(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }


    @Override
    public Optional<MediaType> contentType() {
        okhttp3.MediaType mediaType = responseBody.contentType();
        // A body without a content type yields an absent value instead of null.
        if (mediaType == null) {
            return new Absent<>();
        }
        return new Present<>(new StringMediaType(mediaType.toString()));
    }


    @Override
    public Optional<Long> contentLength() {
        // Always reported as present; OkHttp gives -1 when the length is not known, and that value
        // is passed on as it is.
        return new Present<>(responseBody.contentLength());
    }


    @Override
    public InputStream contentStream() throws IOException {
        return responseBody.byteStream();
    }

}
