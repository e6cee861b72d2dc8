package com.meltarix.portal.core.protocol.transfer;

import com.meltarix.portal.core.exception.MessagingException;

import org.apache.commons.io.IOUtils;
import org.apache.james.mime4j.codec.DecodeMonitor;
import org.apache.james.mime4j.codec.DecoderUtil;
import org.apache.james.mime4j.util.MimeUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Helpers for reading MIME parts: header values and their parameters, the text of a part and the
 * search through the parts of a message.
 */
public final class MimeUtility {

    private MimeUtility() {
    }

    /**
     * Unfolds a header value and decodes its encoded words (RFC 2047); null stays null.
     */
    public static String unfoldAndDecode(String value) {
        if (value == null) {
            return null;
        }
        return decode(MimeUtil.unfold(value));
    }

    /**
     * Decodes the encoded words (RFC 2047) of a header value, e.g. "=?utf-8?Q?M=C3=BCller?=".
     */
    public static String decode(String value) {
        if (value == null) {
            return null;
        }
        return DecoderUtil.decodeEncodedWords(value, DecodeMonitor.SILENT);
    }

    /**
     * The parameter [name] of a header value like 'text/plain; charset="utf-8"', without quotes;
     * with a null name the value before the parameters. Null when there is no such parameter.
     */
    public static String getHeaderParameter(String header, String name) {
        if (header == null) {
            return null;
        }
        List<String> tokens = splitParameters(header);
        if (name == null) {
            return tokens.get(0).trim();
        }
        for (int i = 1; i < tokens.size(); i++) {
            String token = tokens.get(i).trim();
            int equals = token.indexOf('=');
            if (equals > 0 && token.substring(0, equals).trim().equalsIgnoreCase(name)) {
                String value = token.substring(equals + 1).trim();
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    private static List<String> splitParameters(String header) {
        List<String> tokens = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        for (char c : MimeUtil.unfold(header).toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
            }
            if (c == ';' && !quoted) {
                tokens.add(current.toString());
                current.setLength(0);
            } else {
                current.append(c);
            }
        }
        tokens.add(current.toString());
        return tokens;
    }

    /**
     * The first part (depth first) of the given mime type, e.g. "text/html"; null if none.
     */
    public static Part findFirstPartByMimeType(Part part, String mimeType) throws MessagingException {
        Body body = part.getBody();
        if (body instanceof Multipart) {
            Multipart multipart = (Multipart) body;
            for (int i = 0; i < multipart.getCount(); i++) {
                Part found = findFirstPartByMimeType(multipart.getBodyPart(i), mimeType);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        return mimeType.equalsIgnoreCase(part.getMimeType()) ? part : null;
    }

    /**
     * The text of a part, decoded with the charset of its Content-Type (UTF-8 if none or
     * unknown); null when it has no body.
     */
    public static String getTextFromPart(Part part) throws MessagingException, IOException {
        Body body = part.getBody();
        if (body == null) {
            return null;
        }
        if (body instanceof TextBody) {
            return ((TextBody) body).getText();
        }
        Charset charset = StandardCharsets.UTF_8;
        String charsetName = getHeaderParameter(part.getContentType(), "charset");
        if (charsetName != null) {
            try {
                charset = Charset.forName(charsetName);
            } catch (IllegalArgumentException e) {
                charset = StandardCharsets.UTF_8;
            }
        }
        try (InputStream in = body.getInputStream()) {
            return IOUtils.toString(in, charset);
        }
    }

    /**
     * Sets the charset of a part's Content-Type.
     */
    public static void setCharset(String charset, Part part) throws MessagingException {
        part.setHeader("Content-Type", part.getMimeType() + "; charset=" + charset);
    }

    /**
     * Sorts the leaf parts of a message: parts to show (text parts that are not attachments) go to
     * [viewables], all others to [attachments].
     */
    public static void collectParts(Part part, List<Part> viewables, List<Part> attachments)
            throws MessagingException {
        Body body = part.getBody();
        if (body instanceof Multipart) {
            Multipart multipart = (Multipart) body;
            for (int i = 0; i < multipart.getCount(); i++) {
                collectParts(multipart.getBodyPart(i), viewables, attachments);
            }
            return;
        }
        String disposition = getHeaderParameter(part.getDisposition(), null);
        boolean isAttachment = disposition != null && "attachment".equals(disposition.toLowerCase(Locale.US));
        if (!isAttachment && part.getMimeType().startsWith("text/")) {
            viewables.add(part);
        } else {
            attachments.add(part);
        }
    }
}
