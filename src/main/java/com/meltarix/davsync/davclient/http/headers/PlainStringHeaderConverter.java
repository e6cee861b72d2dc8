package com.meltarix.davsync.davclient.http.headers;

import java.util.regex.Pattern;

import org.dmfs.httpessentials.typedentity.EntityConverter;

/**
 * An {@link EntityConverter} to de-/serialize headers as plain strings.
 *
 * Makes sure that the header value contains no control characters other than tab. If this is not the case then
 * an {@link IllegalArgumentException} is thrown.
 *
 */
public final class PlainStringHeaderConverter implements EntityConverter<String>
{
    /**
     * Tab, printable ASCII and bytes 0x80 to 0xFF are accepted. CR, LF and other control
     * characters fail, which stops a value from splitting into an extra header line. An empty
     * value matches.
     */
    private final static Pattern VALID_CHARS = Pattern.compile("[\t\\x20-\\x7E\\x80-\\xFF]*");


    @Override
    public String value(String serialized)
    {
        // ignore whitespace
        return serialized.trim();
    }


    @Override
    public String valueString(String requestHeader)
    {
        if (requestHeader == null)
        {
            throw new IllegalArgumentException("header values must not be null.");
        }

        if (!VALID_CHARS.matcher(requestHeader).matches())
        {
            // header values must not contain control characters other than tab
            throw new IllegalArgumentException("header values contains invalid characters");
        }

        return requestHeader;
    }
}
