/*
 * Reads response headers straight from an OkHttp response on demand, parsing the values with the
 * header types passed in. Singleton and list lookups work directly, while adding or removing a
 * header returns a decorator over this object; iterating over all headers is not supported.
 */
package com.meltarix.davsync.davclient.okhttp;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.Response;

import org.dmfs.httpessentials.headers.FilteredHeaders;
import org.dmfs.httpessentials.headers.Header;
import org.dmfs.httpessentials.headers.HeaderType;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.headers.ListHeaderType;
import org.dmfs.httpessentials.headers.SingletonHeaderType;
import org.dmfs.httpessentials.headers.UpdatedHeaders;

public class OkHttpResponseHeaders implements Headers {

    private final Response response;


    public OkHttpResponseHeaders(Response response) {
        this.response = response;
    }


    @Override
    public boolean contains(HeaderType<?> headerType) {
        // True when at least one value with that name exists; OkHttp matches header names without
        // regard to case.
        return response.header(headerType.name()) != null;
    }


    @Override
    public <T> Header<T> header(SingletonHeaderType<T> singletonHeaderType) {
        // OkHttp returns the last value when a name occurs several times.
        return singletonHeaderType.entityFromString(response.header(singletonHeaderType.name()));
    }


    @Override
    public <T> Header<List<T>> header(ListHeaderType<T> listHeaderType) {
        List<String> valueStrings = response.headers(listHeaderType.name());
        if (valueStrings.isEmpty()) {
            // When the header does not occur at all, the result is an entity holding an empty
            // list.
            return listHeaderType.entity(Collections.emptyList());
        }
        Iterator<String> valueStringIterator = valueStrings.iterator();
        Header<List<T>> header = listHeaderType.entityFromString(valueStringIterator.next());
        while (valueStringIterator.hasNext()) {
            // Each further occurrence is parsed and merged in order into the running header, e.g.
            // two separate lines of the same list header become one header built from both.
            header = listHeaderType.merged(header, listHeaderType.entityFromString(valueStringIterator.next()));
        }
        return header;
    }


    @Override
    public <T> Headers withHeader(Header<T> header) {
        return new UpdatedHeaders(this, header);
    }


    @Override
    public <T> Headers withoutHeaderType(HeaderType<T> headerType) {
        return new FilteredHeaders(this, headerType);
    }

    @Override
    public Iterator<Header<?>> iterator() {
        throw new UnsupportedOperationException("Not supported by this headers object.");
    }
}
