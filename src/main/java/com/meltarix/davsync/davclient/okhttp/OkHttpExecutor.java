/*
 * Runs one HTTP request with OkHttp: the headers, URL, method and body are copied onto an OkHttp
 * request, the call runs synchronously, and the response is wrapped and passed to the request's
 * own response handler. The OkHttp response is closed once handling ends, except when the result
 * still has to read the body.
 */
package com.meltarix.davsync.davclient.okhttp;

import com.meltarix.davsync.davclient.model.webdav.MultistatusReader;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.headers.Header;

public final class OkHttpExecutor implements HttpRequestExecutor {

    private final OkHttpClient client;


    public OkHttpExecutor() {
        // Redirects stay off so that a wrapper such as Following decides whether to follow them;
        // reads and writes each time out after 60 seconds.
        client = new OkHttpClient.Builder()
                .followRedirects(false)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }


    @Override
    public <T> T execute(URI uri, HttpRequest<T> request) throws IOException, ProtocolError, ProtocolException {
        Request.Builder builder = new Request.Builder();

        for (Header header : request.headers()) {
            if ("user-agent".equalsIgnoreCase(header.type().name())) {
                // The system http.agent property is appended after a space, so a User-Agent value
                // A is sent as A followed by the platform's agent string.
                builder.addHeader(header.type().name(), String.format("%s %s", header.toString(), System.getProperty("http.agent")));
            }
            else {
                builder.addHeader(header.type().name(), header.toString());
            }
        }

        builder.url(uri.toURL());

        HttpMethod method = request.method();
        // Methods that take no payload get a null body, which OkHttp requires for them.
        builder.method(method.verb(),
                method.supportsRequestPayload() ? new OkHttpRequestBody(request.requestEntity()) : null);

        Call call = client.newCall(builder.build());
        Response okResponse = call.execute();
        try {
            OkHttpResponse response = new OkHttpResponse(okResponse, uri);
            HttpResponseHandler<T> responseHandler = request.responseHandler(response);
            T result = responseHandler.handleResponse(response);
            // A multistatus reader reads the body after this returns and closes it at its end.
            if (!(result instanceof MultistatusReader)) {
                okResponse.close();
            }
            return result;
        } catch (IOException | ProtocolError | ProtocolException | RuntimeException e) {
            // Closing before rethrowing releases the connection when handling fails.
            okResponse.close();
            throw e;
        }
    }
}
