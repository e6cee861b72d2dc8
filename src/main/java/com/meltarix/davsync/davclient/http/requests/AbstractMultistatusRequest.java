package com.meltarix.davsync.davclient.http.requests;

import com.meltarix.davsync.davclient.http.responsehandlers.MultistatusResponseHandler;
import com.meltarix.davsync.davclient.model.webdav.MultistatusReader;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.responsehandlers.FailResponseHandler;

/**
 * A WebDAV request answered with a 207 multistatus; any other status fails.
 */
public abstract class AbstractMultistatusRequest extends AbstractDavRequest<MultistatusReader>
{
    @Override
    public final HttpResponseHandler<MultistatusReader> responseHandler(HttpResponse response)
    {
        if (!HttpStatus.MULTISTATUS.equals(response.status()))
        {
            return FailResponseHandler.getInstance();
        }
        return new MultistatusResponseHandler();
    }
}
