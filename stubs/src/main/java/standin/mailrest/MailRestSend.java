/*
 * Stand-in for the send and draft endpoints of the mail REST service: not part of the app. A part of MailRestServer
 * (same prefix, same Mailbox). Written from the app's MailSubmissionRetrofitRestInterface and MailSubmissionRequestBody
 * (POST Mailsubmission, answered as an event stream: "event: success" or "event: error" with code and status lines),
 * DraftRestService and DraftUploadRequestBody (POST Folder/DRAFTS/Mail answered 201 with a Location naming the new
 * mail; POST Mail/{id} replaces a draft by a new one; GET Folder/DRAFTS/Mail lists drafts as MailMetaInfoResponse,
 * with an ETag). A sent mail lands in Sent, a draft in Drafts; attachments come as base64 data, as a reference to an
 * attachment of a stored mail, or as a link (a cloud file's download URI), which the mail keeps as that link. A mail over maxMailSize is refused as MAIL_SIZE_LIMIT_EXCEEDED.
 */
package standin.mailrest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

public final class MailRestSend implements MailRestServer.Part {

    private static final ObjectMapper JSON = new ObjectMapper();

    private final Mailbox mailbox;
    /** The largest mail (body and attachment bytes) the service takes. */
    public volatile long maxMailSize = 20L * 1024 * 1024;

    public MailRestSend(Mailbox mailbox) {
        this.mailbox = mailbox;
    }

    @Override
    public boolean handle(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        Map<String, List<String>> query = MailRestServer.query(ex.getRequestURI().getRawQuery());
        if (path.equals("Mailsubmission") && method.equals("POST")) {
            submit(ex, query);
        } else if (path.equals("Folder/DRAFTS/Mail") && method.equals("POST")) {
            Mailbox.Mail draft = store(JSON.readTree(ex.getRequestBody()), Mailbox.DRAFTS, "plaintextBody");
            if (draft == null) {
                refuseDraft(ex);
            } else {
                ex.getResponseHeaders().set("Location", "../../Mail/" + draft.id);
                send(ex, 201, null, null);
            }
        } else if (path.equals("Folder/DRAFTS/Mail") && method.equals("GET")) {
            listDrafts(ex, query);
        } else if (path.startsWith("Mail/") && path.split("/").length == 2 && method.equals("POST")) {
            Mailbox.Mail old = mailbox.mail(path.substring(5));
            if (old == null || !old.folderId.equals(mailbox.folderOfType(Mailbox.DRAFTS).id)) {
                send(ex, 404, null, null);
                return true;
            }
            Mailbox.Mail draft = store(JSON.readTree(ex.getRequestBody()), Mailbox.DRAFTS, "plaintextBody");
            if (draft == null) {
                refuseDraft(ex);
                return true;
            }
            mailbox.delete(old);
            ex.getResponseHeaders().set("Location", "../../Mail/" + draft.id);
            send(ex, 201, "application/vnd.ui.trinity.message+json", JSON.writeValueAsBytes(draftJson(draft)));
        } else {
            return false;
        }
        return true;
    }

    private void submit(HttpExchange ex, Map<String, List<String>> query) throws IOException {
        JsonNode body = JSON.readTree(ex.getRequestBody());
        JsonNode header = body.path("mailHeader");
        String error = null;
        if (header.path("to").size() + header.path("cc").size() + header.path("bcc").size() == 0) {
            error = "400\ndata: MISSING_RECIPIENTS";
        } else {
            Mailbox.Mail sent = store(body, Mailbox.SENT, body.has("htmlBody") ? "htmlBody" : "plaintextBody");
            if (sent == null) {
                error = "409\ndata: MAIL_SIZE_LIMIT_EXCEEDED";
            } else {
                mark(first(query, "@SUBMISSION-TRANSIENT-IN-REPLY-TO"), true);
                mark(first(query, "@SUBMISSION-TRANSIENT-FORWARDED-ORIGINAL"), false);
            }
        }
        String events = error == null ? "event: success\ndata: 200\n\n" : "event: error\ndata: " + error + "\n\n";
        send(ex, 200, "text/event-stream;charset=utf-8", events.getBytes(StandardCharsets.UTF_8));
    }

    private void mark(String mailUri, boolean replied) {
        Mailbox.Mail original = mailUri == null ? null : mailbox.mail(MailRestServer.mailId(mailUri));
        if (original != null) {
            if (replied) {
                original.replied = true;
            } else {
                original.forwarded = true;
            }
            mailbox.changed(original);
        }
    }

    /** Stores the mail the JSON describes in the folder of that type; null when it is too big. */
    private Mailbox.Mail store(JsonNode body, String folderType, String bodyField) {
        JsonNode header = body.path("mailHeader");
        String text = body.path(bodyField).asText("");
        List<String[]> files = new ArrayList<>();
        List<byte[]> data = new ArrayList<>();
        long size = text.getBytes(StandardCharsets.UTF_8).length;
        for (JsonNode attachment : body.path("attachments")) {
            byte[] bytes = attachmentData(attachment);
            if (bytes == null) {
                continue;
            }
            files.add(new String[] {attachment.path("filename").asText(), attachment.path("contentType").asText()});
            data.add(bytes);
            size += bytes.length;
        }
        if (size > maxMailSize) {
            return null;
        }
        Mailbox.Mail mail = mailbox.deliver(mailbox.folderOfType(folderType).id, header.path("from").asText(null), null,
                header.path("subject").asText(null), text, header.path("date").asLong(System.currentTimeMillis()));
        mail.to.clear();
        addAll(mail.to, header.path("to"));
        addAll(mail.cc, header.path("cc"));
        addAll(mail.bcc, header.path("bcc"));
        if (bodyField.equals("htmlBody")) {
            mail.htmlBody = text;
            mail.textBody = text.replaceAll("<[^>]*>", "");
        }
        mail.read = true;
        mail.isNew = false;
        for (int i = 0; i < files.size(); i++) {
            mail.addAttachment(files.get(i)[0], files.get(i)[1], data.get(i));
        }
        mailbox.changed(mail);
        return mail;
    }

    /**
     * The bytes of an attachment: its base64 data, those of the stored attachment it refers to, or the link it is sent as
     * (attachmentURI, kept as the link's text).
     */
    private byte[] attachmentData(JsonNode attachment) {
        if (attachment.hasNonNull("base64data")) {
            return Base64.getMimeDecoder().decode(attachment.get("base64data").asText());
        }
        if (!attachment.hasNonNull("attachmentRef")) {
            String link = attachment.path("attachmentURI").asText("");
            return link.isEmpty() ? null : link.getBytes(StandardCharsets.UTF_8);
        }
        String ref = attachment.get("attachmentRef").asText();
        int at = ref.indexOf("/Attachment/");
        String mailPath = at < 0 ? "" : ref.substring(0, at);
        Mailbox.Mail source = mailbox.mail(mailPath.substring(mailPath.lastIndexOf('/') + 1));
        if (source != null) {
            String id = ref.substring(at + "/Attachment/".length());
            for (Mailbox.Attachment stored : source.attachments) {
                if (stored.id.equals(id)) {
                    return stored.data;
                }
            }
        }
        return null;
    }

    private void refuseDraft(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("X-UI-Enhanced-Status", "MAIL_SIZE_LIMIT_EXCEEDED");
        send(ex, 409, null, null);
    }

    private void listDrafts(HttpExchange ex, Map<String, List<String>> query) throws IOException {
        Mailbox.MailFolder drafts = mailbox.folderOfType(Mailbox.DRAFTS);
        String etag = mailbox.folderEtag(drafts);
        ex.getResponseHeaders().set("ETag", etag);
        if (etag.equals(ex.getRequestHeaders().getFirst("If-None-Match"))) {
            send(ex, 304, null, null);
            return;
        }
        List<Mailbox.Mail> mails = mailbox.mailsIn(drafts.id);
        String amount = first(query, "amount");
        if (amount != null && Integer.parseInt(amount) < mails.size()) {
            mails = mails.subList(0, Integer.parseInt(amount));
        }
        ObjectNode root = JSON.createObjectNode();
        root.put("totalCount", mailbox.mailsIn(drafts.id).size());
        root.put("mailsURI", "Folder/DRAFTS/Mail");
        ArrayNode list = root.putArray("mail");
        for (Mailbox.Mail mail : mails) {
            list.add(draftJson(mail));
        }
        send(ex, 200, "application/vnd.ui.trinity.messages+json;charset=utf-8", JSON.writeValueAsBytes(root));
    }

    /** A draft as MailMetaInfo reads it. */
    private ObjectNode draftJson(Mailbox.Mail mail) {
        String base = "../../Mail/" + mail.id;
        ObjectNode node = JSON.createObjectNode();
        node.put("mailURI", base);
        node.put("mailBodyURI", base + "/Body");
        ObjectNode attachments = node.putObject("attachments");
        attachments.put("attachmentsURI", base + "/Attachment");
        ArrayNode list = attachments.putArray("attachment");
        for (Mailbox.Attachment attachment : mail.attachments) {
            ObjectNode a = list.addObject();
            a.put("contentType", attachment.contentType);
            a.put("filename", attachment.filename);
            a.put("attachmentURI", "Mail/" + mail.id + "/Attachment/" + attachment.id);
            a.put("estimatedSize", attachment.data.length);
            a.put("inline", attachment.inline);
        }
        ObjectNode attribute = node.putObject("attribute");
        attribute.put("mailIdentifier", mail.id);
        attribute.put("read", mail.read);
        attribute.put("flagged", mail.flagged);
        attribute.put("internalDate", mail.date);
        ObjectNode header = node.putObject("mailHeader");
        header.put("from", mail.from);
        mail.to.forEach(header.putArray("to")::add);
        mail.cc.forEach(header.putArray("cc")::add);
        mail.bcc.forEach(header.putArray("bcc")::add);
        header.put("subject", mail.subject);
        return node;
    }

    private static void addAll(List<String> target, JsonNode addresses) {
        for (JsonNode address : addresses) {
            target.add(address.asText());
        }
    }

    private static String first(Map<String, List<String>> query, String key) {
        List<String> values = query.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        boolean empty = body == null || body.length == 0;
        ex.sendResponseHeaders(code, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
