package com.meltarix.portal.core.protocol.transfer;

import com.meltarix.portal.core.exception.MessagingException;

import org.apache.james.mime4j.codec.Base64OutputStream;
import org.apache.james.mime4j.codec.QuotedPrintableOutputStream;
import org.apache.james.mime4j.util.MimeUtil;

import java.io.ByteArrayInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A text body composed in the app. It is written in its charset (UTF-8 unless set) and transfer
 * encoding (quoted-printable unless set). For the identity header it also remembers where the
 * user's own text lies in it (length and offset).
 */
public class TextBody implements Body {

    private final String text;

    private String encoding = MimeUtil.ENC_QUOTED_PRINTABLE;

    private String charset = "utf-8";

    private Integer composedMessageLength;

    private Integer composedMessageOffset;

    public TextBody(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public Integer getComposedMessageLength() {
        return composedMessageLength;
    }

    public void setComposedMessageLength(Integer composedMessageLength) {
        this.composedMessageLength = composedMessageLength;
    }

    public Integer getComposedMessageOffset() {
        return composedMessageOffset;
    }

    public void setComposedMessageOffset(Integer composedMessageOffset) {
        this.composedMessageOffset = composedMessageOffset;
    }

    private byte[] bytes() {
        Charset textCharset;
        try {
            textCharset = Charset.forName(charset);
        } catch (IllegalArgumentException e) {
            textCharset = StandardCharsets.UTF_8;
        }
        return text == null ? new byte[0] : text.getBytes(textCharset);
    }

    @Override
    public InputStream getInputStream() throws MessagingException {
        return new ByteArrayInputStream(bytes());
    }

    @Override
    public void writeTo(OutputStream out) throws IOException, MessagingException {
        byte[] bytes = bytes();
        if (MimeUtil.isBase64Encoding(encoding)) {
            Base64OutputStream base64 = new Base64OutputStream(new NonClosingOutputStream(out));
            base64.write(bytes);
            base64.close();
        } else if (MimeUtil.isQuotedPrintableEncoded(encoding)) {
            QuotedPrintableOutputStream quotedPrintable =
                    new QuotedPrintableOutputStream(new NonClosingOutputStream(out), false);
            quotedPrintable.write(bytes);
            quotedPrintable.close();
        } else {
            out.write(bytes);
        }
    }

    /**
     * Lets an encoder be closed (to flush its last bytes) without closing the message stream.
     */
    static final class NonClosingOutputStream extends FilterOutputStream {
        NonClosingOutputStream(OutputStream out) {
            super(out);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
        }

        @Override
        public void close() throws IOException {
            flush();
        }
    }
}
