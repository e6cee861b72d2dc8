/*
 * Extends the pull parser context with a URI that is fixed at construction and returned unchanged
 * by uri().
 */
package com.meltarix.davsync.davclient.xml;

import java.net.URI;

import org.dmfs.xmlobjects.pull.ParserContext;

public final class DavParserContext extends ParserContext {

    private final URI uri;

    public DavParserContext(final URI uri) {
        this.uri = uri;
    }

    public URI uri() {
        return uri;
    }

}
