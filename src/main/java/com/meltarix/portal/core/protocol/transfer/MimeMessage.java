package com.meltarix.portal.core.protocol.transfer;

import com.meltarix.portal.core.Message;
import com.meltarix.portal.core.exception.MessagingException;
import com.meltarix.portal.mail.maillist.helper.Address;

import org.apache.commons.io.IOUtils;
import org.apache.james.mime4j.MimeException;
import org.apache.james.mime4j.codec.EncoderUtil;
import org.apache.james.mime4j.parser.AbstractContentHandler;
import org.apache.james.mime4j.parser.MimeStreamParser;
import org.apache.james.mime4j.stream.BodyDescriptor;
import org.apache.james.mime4j.stream.Field;
import org.apache.james.mime4j.stream.MimeConfig;
import org.apache.james.mime4j.util.MimeUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;
import java.util.TimeZone;

/**
 * A MIME message (RFC 2045 ff.): header fields and a body. Built by the app to send or save a
 * mail, or read from a stream (e.g. a decrypted PGP message); parsed bodies are kept decoded in
 * temporary files.
 */
public class MimeMessage extends Message {

    private final MimeHeader header = new MimeHeader();

    private Body body;

    public MimeMessage() {
        header.setHeader("MIME-Version", "1.0");
    }

    public MimeMessage(InputStream in) throws IOException, MessagingException {
        parse(in);
    }

    private void parse(InputStream in) throws IOException, MessagingException {
        MimeStreamParser parser = new MimeStreamParser(
                MimeConfig.PERMISSIVE);
        parser.setContentDecoding(true);
        parser.setContentHandler(new MimeMessageBuilder(this));
        try {
            // the parser closes what it reads; the stream stays its caller's (a decrypted PGP stream is closed only
            // after its integrity check)
            parser.parse(new FilterInputStream(in) {
                @Override
                public void close() {
                }
            });
        } catch (MimeException e) {
            throw new MessagingException(e.getMessage(), e);
        }
    }

    public void addSentDate(long sentTimestamp) {
        header.setHeader("Date", MimeUtil.formatDate(new Date(sentTimestamp), TimeZone.getDefault()));
    }

    @Override
    public void addHeader(String name, String value) {
        header.addHeader(name, value);
    }

    @Override
    public void setHeader(String name, String value) {
        header.setHeader(name, value);
    }

    @Override
    public void removeHeader(String name) {
        header.removeHeader(name);
    }

    @Override
    public String[] getHeader(String name) {
        return header.getHeader(name);
    }

    @Override
    public void setFrom(Address from) {
        if (from != null) {
            header.setHeader("From", encode(from));
        } else {
            header.removeHeader("From");
        }
    }

    @Override
    public void setReplyTo(Address[] replyTo) {
        setAddressHeader("Reply-To", replyTo);
    }

    @Override
    public void setRecipients(RecipientType type, Address[] addresses) {
        setAddressHeader(type == RecipientType.TO ? "To" : type == RecipientType.CC ? "CC" : "BCC", addresses);
    }

    private void setAddressHeader(String name, Address[] addresses) {
        if (addresses == null || addresses.length == 0) {
            header.removeHeader(name);
            return;
        }
        StringBuilder value = new StringBuilder();
        for (Address address : addresses) {
            if (value.length() > 0) {
                value.append(", ");
            }
            value.append(encode(address));
        }
        header.setHeader(name, value.toString());
    }

    private static String encode(Address address) {
        String personal = address.getPersonal();
        if (personal == null || personal.isEmpty()) {
            return address.getAddress();
        }
        return EncoderUtil.encodeAddressDisplayName(personal) + " <" + address.getAddress() + ">";
    }

    @Override
    public void setSubject(String subject) {
        header.setHeader("Subject", EncoderUtil.encodeIfNecessary(subject, EncoderUtil.Usage.TEXT_TOKEN, 9));
    }

    @Override
    public String getContentType() {
        String contentType = header.getFirstHeader("Content-Type");
        return contentType == null ? "text/plain" : contentType;
    }

    @Override
    public String getDisposition() {
        return header.getFirstHeader("Content-Disposition");
    }

    @Override
    public String getMimeType() {
        return MimeHeader.mimeTypeOf(getContentType());
    }

    @Override
    public Body getBody() {
        return body;
    }

    /**
     * A multipart body sets the message's Content-Type to its own; a text body that the message
     * has no type for yet becomes UTF-8 plain text.
     */
    @Override
    public void setBody(Body body) throws MessagingException {
        this.body = body;
        if (body instanceof Multipart) {
            Multipart multipart = (Multipart) body;
            multipart.setParent(this);
            header.setHeader("Content-Type", multipart.getContentType());
        } else if (body instanceof TextBody && header.getFirstHeader("Content-Type") == null) {
            header.setHeader("Content-Type", "text/plain; charset=utf-8");
            header.setHeader("Content-Transfer-Encoding", "quoted-printable");
        }
    }

    @Override
    public InputStream getInputStream() throws MessagingException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            writeTo(out);
        } catch (IOException e) {
            throw new MessagingException("Unable to write message", e);
        }
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Override
    public void writeTo(OutputStream out) throws IOException, MessagingException {
        header.writeTo(out);
        if (body != null) {
            body.writeTo(out);
        }
        out.flush();
    }

    /**
     * Builds the tree of parts while the parser reads the message: a stack of the entities being
     * read (messages, body parts and multiparts).
     */
    private static final class MimeMessageBuilder extends AbstractContentHandler {

        private final Deque<Object> stack = new ArrayDeque<>();

        MimeMessageBuilder(MimeMessage message) {
            stack.push(message);
        }

        private boolean started;

        @Override
        public void startMessage() throws MimeException {
            if (!started) {
                started = true;
                return;
            }
            // a message inside a part (message/rfc822)
            MimeMessage nested = new MimeMessage();
            nested.header.removeHeader("MIME-Version");
            try {
                ((Part) stack.peek()).setBody(nested);
            } catch (MessagingException e) {
                throw new MimeException(e);
            }
            stack.push(nested);
        }

        @Override
        public void endMessage() {
            if (stack.size() > 1) {
                stack.pop();
            }
        }

        @Override
        public void startBodyPart() throws MimeException {
            MimeBodyPart part = new MimeBodyPart();
            ((Multipart) stack.peek()).addBodyPart(part);
            stack.push(part);
        }

        @Override
        public void endBodyPart() {
            stack.pop();
        }

        @Override
        public void field(Field field) throws MimeException {
            try {
                ((Part) stack.peek()).addHeader(field.getName(), MimeUtil.unfold(field.getBody()));
            } catch (MessagingException e) {
                throw new MimeException(e);
            }
        }

        @Override
        public void startMultipart(BodyDescriptor bodyDescriptor) throws MimeException {
            Part part = (Part) stack.peek();
            try {
                MimeMultipart multipart = new MimeMultipart(part.getContentType());
                part.setBody(multipart);
                stack.push(multipart);
            } catch (MessagingException e) {
                throw new MimeException(e);
            }
        }

        @Override
        public void endMultipart() {
            stack.pop();
        }

        @Override
        public void preamble(InputStream is) throws IOException {
            Object top = stack.peek();
            if (top instanceof MimeMultipart) {
                ((MimeMultipart) top).setPreamble(IOUtils.toString(is, "US-ASCII"));
            }
        }

        @Override
        public void body(BodyDescriptor bodyDescriptor, InputStream is) throws MimeException, IOException {
            BinaryTempFileBody body = new BinaryTempFileBody(bodyDescriptor.getTransferEncoding());
            try (OutputStream out = body.getOutputStream()) {
                IOUtils.copy(is, out);
            }
            try {
                ((Part) stack.peek()).setBody(body);
            } catch (MessagingException e) {
                throw new MimeException(e);
            }
        }
    }
}
