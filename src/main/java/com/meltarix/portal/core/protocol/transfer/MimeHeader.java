package com.meltarix.portal.core.protocol.transfer;

import org.apache.james.mime4j.util.MimeUtil;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The ordered header fields of a MIME entity; names compare case-insensitively.
 */
final class MimeHeader {

    private final List<String[]> fields = new ArrayList<>();

    void addHeader(String name, String value) {
        fields.add(new String[]{name, value});
    }

    void setHeader(String name, String value) {
        if (value == null) {
            return;
        }
        removeHeader(name);
        addHeader(name, value);
    }

    void removeHeader(String name) {
        Iterator<String[]> iterator = fields.iterator();
        while (iterator.hasNext()) {
            if (iterator.next()[0].equalsIgnoreCase(name)) {
                iterator.remove();
            }
        }
    }

    String[] getHeader(String name) {
        List<String> values = new ArrayList<>();
        for (String[] field : fields) {
            if (field[0].equalsIgnoreCase(name)) {
                values.add(field[1]);
            }
        }
        return values.toArray(new String[0]);
    }

    String getFirstHeader(String name) {
        String[] values = getHeader(name);
        return values.length == 0 ? null : values[0];
    }

    /**
     * Writes the fields (folded at 76 characters) and the empty line that ends the header.
     */
    void writeTo(OutputStream out) throws IOException {
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8), 1024);
        for (String[] field : fields) {
            String line = field[0] + ": " + field[1];
            if (line.indexOf('\n') < 0) {
                line = MimeUtil.fold(line, 0);
            }
            writer.write(line.replace("\r\n", "\n").replace("\n", "\r\n"));
            writer.write("\r\n");
        }
        writer.write("\r\n");
        writer.flush();
    }

    static String mimeTypeOf(String contentType) {
        if (contentType == null) {
            return "text/plain";
        }
        int end = contentType.indexOf(';');
        return (end < 0 ? contentType : contentType.substring(0, end)).trim().toLowerCase(Locale.US);
    }
}
