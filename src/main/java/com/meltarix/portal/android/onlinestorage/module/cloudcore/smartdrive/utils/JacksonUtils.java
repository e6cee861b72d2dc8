package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.meltarix.portal.android.lib.util.Io;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class JacksonUtils {

    private JacksonUtils() {
    }

    public static <T> T readValueOrNull(ObjectMapper objectMapper, InputStream in, JavaType javaTye) throws IOException {

        JsonParser parser = null;
        try {
            ObjectReader reader = objectMapper.readerFor(javaTye);
            JsonFactory jsonFactory = reader.getFactory();
            parser = jsonFactory.createParser(in);
            //
            // call hasCurrentToken before nextToken
            // db query does not always return a token
            // but an EOF in the Stream...
            //
            if (!parser.hasCurrentToken()) {
                parser.nextToken();
            }

            if (parser.hasCurrentToken()) {
                // Reads from the already positioned parser so the token consumed above is not
                // lost.
                return objectMapper.readValue(parser, javaTye);
            }
        } catch (final EOFException e) {
            // creating the parser or nextToken may throw an EOF in case of an empty stream
            Timber.d("Trying to parse an empty stream");
        } finally {
            // The parser is closed on every path, including when readValue throws.
            Io.closeQuietly(parser);
        }
        return null;
    }
}
