package com.meltarix.davsync.davclient.http.requestentities;

import com.meltarix.davsync.davclient.StreamableContent;

import java.io.IOException;
import java.io.OutputStream;

import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.types.MediaType;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;

/**
 * A {@link HttpRequestEntity} that gets its data from a {@link StreamableContent}
 */
public final class StreamableRequestEntity implements HttpRequestEntity
{
    private final StreamableContent streamableContent;


    public StreamableRequestEntity(StreamableContent streamableContent)
    {
        this.streamableContent = streamableContent;
    }


    @Override
    public Optional<MediaType> contentType()
    {
        // Callers must ensure contentType() is not null here, because it is wrapped in Present
        // without a check.
        return new Present<MediaType>(streamableContent.contentType());
    }


    @Override
    public Optional<Long> contentLength()
    {
        // the content length is not known before the content has been written, so we return absent here
        return Absent.absent();
    }


    @Override
    public void writeContent(OutputStream outputStream) throws IOException
    {
        // The stream belongs to the caller and is not closed here. The content is written again on
        // each call, so a retry repeats the whole write.
        streamableContent.writeTo(outputStream);
    }
}
