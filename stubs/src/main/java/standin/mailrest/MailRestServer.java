/*
 * Stand-in for the mail REST service (the "mailInfo" base URI of the account's discovery document): not part of the
 * app. Written from the app's Retrofit interfaces (MailSyncRetrofitRestInterface, MailRetrofitRestInterface) and the
 * DTOs they read (FoldersResponse, RestMessagesHeadersListResponse, RestMessageHeaderResponse, MailBatchResponseObject,
 * CompositeMailQueryRepresentation). Serves the folder tree (with the smart inbox's virtual folders), folder and
 * virtual folder mail lists (JSON headers, each naming the virtual folders its mail is in, and uri-lists, with ETags
 * and revision/date conditions), single mails, bodies, body previews, attachments, flag/move/delete batches, spam
 * reports, folder create/rename/move/expire/delete and the composite mail query, all on a Mailbox kept in memory.
 * A header carries what its mail holds of PGP (pgpType), newsletter (unsubscribe URI), read receipt request (the
 * mdnSubmissions URIs, answered once) and inline parts (contentId). Every request needs an Authorization header (else 401).
 */
package standin.mailrest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public final class MailRestServer implements HttpHandler {

    /** Mount prefix; the discovery document's mailInfo.baseURI is http://localhost:8080/mailrest/. */
    public static final String PREFIX = "/mailrest/";

    private static final ObjectMapper JSON = new ObjectMapper();

    private final Mailbox mailbox;
    /** Decides whether an Authorization header value is accepted; by default any non-empty one is. */
    public volatile Predicate<String> authorization = value -> value != null && !value.isEmpty();
    /** Requests served, "METHOD path" each, for tests that check what reached the server. */
    public final List<String> requests = new ArrayList<>();
    /** The same requests with the status they were answered with, "METHOD path status". */
    public final List<String> answers = new ArrayList<>();

    /** Further endpoints on the same service (e.g. the compose stand-in's send and draft paths), asked first. */
    public interface Part {
        /** Serves the request and returns true, or returns false (reading nothing) when the path isn't its own. */
        boolean handle(HttpExchange exchange, String path) throws IOException;
    }

    public final List<Part> parts = new ArrayList<>();

    public MailRestServer(Mailbox mailbox) {
        this.mailbox = mailbox;
        parts.add(new MailRestSend(mailbox));
    }

    public Mailbox mailbox() {
        return mailbox;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().substring(PREFIX.length());
            String method = exchange.getRequestMethod();
            synchronized (requests) {
                requests.add(method + " " + path);
            }
            if (!authorization.test(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 401, null, null);
                return;
            }
            // the query and preview paths look like single mails ("Mail/{id}") to the parts: they stay here
            boolean own = path.equals("Mail/Query") || path.equals("Mail/bodypreviews");
            for (Part part : own ? new ArrayList<Part>() : parts) {
                if (part.handle(exchange, path)) {
                    return;
                }
            }
            route(exchange, method, path, query(exchange.getRequestURI().getRawQuery()));
        } catch (IllegalArgumentException e) {
            send(exchange, 400, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            synchronized (requests) {
                answers.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath().substring(PREFIX.length())
                        + " " + exchange.getResponseCode());
            }
            exchange.close();
        }
    }

    private void route(HttpExchange ex, String method, String path, Map<String, List<String>> query) throws IOException {
        String[] p = path.split("/");
        String accept = header(ex, "Accept");
        if (path.equals("folders") && method.equals("GET")) {
            listFolderTree(ex);
        } else if (path.equals("Folder") && method.equals("GET")) {
            listFoldersFlat(ex);
        } else if (path.equals("Folder") && method.equals("POST")) {
            createFolder(ex);
        } else if (p[0].equals("Folder") && p.length == 2) {
            Mailbox.MailFolder folder = folderOr404(ex, p[1]);
            if (folder == null) {
                return;
            }
            if (method.equals("DELETE")) {
                mailbox.deleteFolder(folder);
                send(ex, 204, null, null);
            } else if (method.equals("POST")) {
                updateFolder(ex, folder);
            } else {
                send(ex, 405, null, null);
            }
        } else if (p[0].equals("Folder") && p.length == 3 && p[2].equals("Mail")) {
            Mailbox.MailFolder folder = folderOr404(ex, p[1]);
            if (folder == null) {
                return;
            }
            if (method.equals("DELETE")) {
                mailbox.deleteAllMails(folder);
                send(ex, 204, null, null);
            } else if (accept != null && accept.startsWith("text/uri-list")) {
                listMailIds(ex, mailbox.folderEtag(folder), mailbox.mailsIn(folder.id), query);
            } else {
                listMails(ex, mailbox.folderEtag(folder), mailbox.mailsIn(folder.id), "Folder/" + folder.id + "/Mail", query);
            }
        } else if (p[0].equals("Folder") && p.length == 3 && p[2].equals("clearNew") && method.equals("POST")) {
            Mailbox.MailFolder folder = folderOr404(ex, p[1]);
            if (folder != null) {
                mailbox.clearNew(folder);
                send(ex, 200, null, null);
            }
        } else if (p[0].equals("VirtualFolder") && p.length == 3 && Mailbox.VIRTUAL_FOLDERS.contains(p[1])) {
            // a virtual folder's ETag is the mailbox revision
            if (p[2].equals("Mail") && method.equals("GET") && accept != null && accept.startsWith("text/uri-list")) {
                listMailIds(ex, String.valueOf(mailbox.revision()), mailbox.mailsInVirtual(p[1]), query);
            } else if (p[2].equals("Mail") && method.equals("GET")) {
                listMails(ex, String.valueOf(mailbox.revision()), mailbox.mailsInVirtual(p[1]), "VirtualFolder/" + p[1] + "/Mail", query);
            } else if (p[2].equals("clearNew") && method.equals("POST")) {
                mailbox.clearNewVirtual(p[1]);
                send(ex, 200, null, null);
            } else {
                send(ex, 404, null, null);
            }
        } else if (path.equals("Mail/bodypreviews") && method.equals("POST")) {
            previews(ex);
        } else if (path.equals("Mail/Query") && method.equals("POST")) {
            search(ex);
        } else if (p[0].equals("Mail") && p.length >= 2) {
            Mailbox.Mail mail = mailbox.mail(p[1]);
            if (mail == null) {
                send(ex, 404, null, null);
            } else if (p.length == 2) {
                sendJson(ex, 200, mailJson(mail, false), "application/vnd.ui.trinity.message+json");
            } else if (p[2].equals("Body")) {
                body(ex, mail, accept);
            } else if (p[2].equals("Header")) {
                send(ex, 200, "text/plain", rfcHeader(mail).getBytes(StandardCharsets.UTF_8));
            } else if (p[2].equals("Attachment") && p.length == 4) {
                attachment(ex, mail, p[3], accept);
            } else if ((p[2].equals("mdnSubmissions") || p[2].equals("denyMdnSubmissions")) && method.equals("POST")) {
                // the read receipt is sent (or denied) once; a second answer is a conflict
                int status = mail.readReceiptRequested ? 200 : 409;
                mail.readReceiptRequested = false;
                mail.readReceipt = status == 200 ? (p[2].equals("mdnSubmissions") ? "sent" : "denied") : mail.readReceipt;
                mailbox.changed(mail);
                send(ex, status, null, null);
            } else {
                send(ex, 404, null, null);
            }
        } else if (path.equals("MailBatchUpdate") && method.equals("POST")) {
            batchUpdate(ex);
        } else if (path.equals("MailBatchDelete") && method.equals("POST")) {
            Map<String, List<String>> form = query(readBody(ex));
            boolean toTrash = "true".equals(first(form, "moveToTrash"));
            Mailbox.MailFolder trash = mailbox.folderOfType(Mailbox.TRASH);
            for (String uri : form.getOrDefault("mailURI", new ArrayList<>())) {
                Mailbox.Mail mail = mailbox.mail(mailId(uri));
                if (mail != null) {
                    if (toTrash && !mail.folderId.equals(trash.id)) {
                        mailbox.move(mail, trash);
                    } else {
                        mailbox.delete(mail);
                    }
                }
            }
            send(ex, 204, null, null);
        } else if (path.equals("MarkAsSpam") && method.equals("POST")) {
            Map<String, List<String>> form = query(readBody(ex));
            Mailbox.MailFolder spam = mailbox.folderOfType(Mailbox.SPAM);
            ObjectNode result = JSON.createObjectNode();
            ArrayNode list = result.putArray("mail");
            for (String uri : form.getOrDefault("mailURI", new ArrayList<>())) {
                Mailbox.Mail mail = mailbox.mail(mailId(uri));
                if (mail != null) {
                    mailbox.move(mail, spam);
                    list.add(mailJson(mail, false));
                }
            }
            result.put("totalCount", list.size());
            sendJson(ex, 200, result, "application/vnd.ui.trinity.basicmessages+json");
        } else {
            send(ex, 404, null, null);
        }
    }

    // ---- folders

    private void listFolderTree(HttpExchange ex) throws IOException {
        String etag = mailbox.foldersEtag();
        if (etag.equals(header(ex, "If-None-Match"))) {
            ex.getResponseHeaders().add("ETag", etag);
            send(ex, 304, null, null);
            return;
        }
        ObjectNode root = JSON.createObjectNode();
        ArrayNode list = root.putArray("folders");
        for (Mailbox.MailFolder folder : mailbox.children(null)) {
            list.add(folderTreeJson(folder));
        }
        for (String virtual : Mailbox.VIRTUAL_FOLDERS) {
            list.add(virtualFolderJson(virtual));
        }
        ex.getResponseHeaders().add("ETag", etag);
        sendJson(ex, 200, root, "application/vnd.ui.trinity.folders-v4+json");
    }

    private ObjectNode folderTreeJson(Mailbox.MailFolder folder) {
        ObjectNode node = JSON.createObjectNode();
        node.put("folderIdentifier", folder.id);
        node.putNull("virtualFolderIdentifier");
        ObjectNode quota = node.putObject("quota");
        quota.put("unreadMessages", mailbox.unread(folder));
        quota.put("totalMessages", mailbox.mailsIn(folder.id).size());
        quota.put("newMessages", mailbox.newMails(folder));
        ObjectNode attribute = node.putObject("attribute");
        attribute.put("folderName", folder.name);
        attribute.put("folderFullname", mailbox.fullName(folder));
        attribute.put("folderType", folder.type);
        attribute.putArray("flags");
        attribute.put("systemFolder", folder.isSystemFolder());
        attribute.put("pop3Include", false);
        attribute.put("expireDays", folder.expireDays);
        attribute.put("virtual", false);
        ObjectNode links = node.putObject("_links");
        links.putObject("mails").put("href", "Folder/" + folder.id + "/Mail");
        links.putObject("self").put("href", "Folder/" + folder.id);
        links.putObject("clearNew").put("href", "Folder/" + folder.id + "/clearNew");
        List<Mailbox.MailFolder> children = mailbox.children(folder.id);
        if (!children.isEmpty()) {
            ArrayNode sub = node.putArray("folders");
            for (Mailbox.MailFolder child : children) {
                sub.add(folderTreeJson(child));
            }
        }
        return node;
    }

    /** A smart inbox folder as the tree lists it: virtual, named by its type, its mails under VirtualFolder/<type>/Mail. */
    private ObjectNode virtualFolderJson(String type) {
        List<Mailbox.Mail> mails = mailbox.mailsInVirtual(type);
        int unread = 0, fresh = 0;
        for (Mailbox.Mail mail : mails) {
            unread += mail.read ? 0 : 1;
            fresh += mail.isNew ? 1 : 0;
        }
        ObjectNode node = JSON.createObjectNode();
        node.putNull("folderIdentifier");
        node.put("virtualFolderIdentifier", type);
        ObjectNode quota = node.putObject("quota");
        quota.put("unreadMessages", unread);
        quota.put("totalMessages", mails.size());
        quota.put("newMessages", fresh);
        ObjectNode attribute = node.putObject("attribute");
        // the app takes a virtual folder's name for its type (SmartHeaderTypeProvider, FolderTypes.FOLDER_NAME_TO_TYPE)
        attribute.put("folderName", type);
        attribute.put("folderFullname", type);
        attribute.put("folderType", type);
        attribute.putArray("flags");
        attribute.put("systemFolder", true);
        attribute.put("pop3Include", false);
        attribute.put("expireDays", 0);
        attribute.put("virtual", true);
        ObjectNode links = node.putObject("_links");
        links.putObject("mails").put("href", "VirtualFolder/" + type + "/Mail");
        links.putObject("clearNew").put("href", "VirtualFolder/" + type + "/clearNew");
        return node;
    }

    private ObjectNode folderJson(Mailbox.MailFolder folder) {
        ObjectNode node = JSON.createObjectNode();
        node.put("folderIdentifier", folder.id);
        ObjectNode quota = node.putObject("quota");
        quota.put("unreadMessages", mailbox.unread(folder));
        quota.put("totalMessages", mailbox.mailsIn(folder.id).size());
        ObjectNode attribute = node.putObject("attribute");
        attribute.put("folderName", folder.name);
        attribute.put("folderFullname", mailbox.fullName(folder));
        attribute.put("folderType", folder.type);
        attribute.put("isSystemFolder", folder.isSystemFolder());
        attribute.put("expireDays", folder.expireDays);
        return node;
    }

    private void listFoldersFlat(HttpExchange ex) throws IOException {
        String etag = mailbox.foldersEtag();
        ex.getResponseHeaders().add("ETag", etag);
        if (etag.equals(header(ex, "If-None-Match"))) {
            send(ex, 304, null, null);
            return;
        }
        ObjectNode root = JSON.createObjectNode();
        ArrayNode list = root.putArray("folder");
        for (Mailbox.MailFolder folder : mailbox.folders()) {
            list.add(folderJson(folder));
        }
        sendJson(ex, 200, root, "application/vnd.ui.trinity.folders+json");
    }

    private void createFolder(HttpExchange ex) throws IOException {
        JsonNode body = JSON.readTree(readBody(ex));
        String name = body.path("folderName").asText("");
        String parentId = body.hasNonNull("parentFolderId") ? body.get("parentFolderId").asText() : null;
        if (parentId != null && mailbox.folder(parentId) == null) {
            notFoundFolder(ex);
            return;
        }
        if (mailbox.userFolderQuotaExceeded()) {
            ex.getResponseHeaders().add("X-UI-Enhanced-Status", "QUOTA_EXCEEDED");
            send(ex, 507, null, null);
            return;
        }
        Mailbox.MailFolder folder = mailbox.createFolder(name, parentId);
        if (folder == null) {
            ex.getResponseHeaders().add("X-UI-Enhanced-Status", "FLD_ALREADY_EXISTS");
            send(ex, 409, null, null);
            return;
        }
        ex.getResponseHeaders().add("Location", "Folder/" + folder.id);
        sendJson(ex, 201, folderJson(folder), "application/vnd.ui.trinity.folder-v2+json");
    }

    private void updateFolder(HttpExchange ex, Mailbox.MailFolder folder) throws IOException {
        JsonNode body = JSON.readTree(readBody(ex));
        if (body.has("folderName")) {
            String name = body.get("folderName").asText("");
            if (name.trim().isEmpty() || name.contains("/")) {
                send(ex, 400, null, null);
                return;
            }
            if (folder.isSystemFolder()) {
                send(ex, 403, null, null);
                return;
            }
            mailbox.renameFolder(folder, name);
        }
        if (body.has("parentFolderURI")) {
            String parentId = lastSegment(body.get("parentFolderURI").asText());
            if (mailbox.folder(parentId) == null) {
                notFoundFolder(ex);
                return;
            }
            mailbox.moveFolder(folder, parentId);
        }
        if (body.has("expire")) {
            mailbox.setExpireDays(folder, body.get("expire").asInt());
        }
        sendJson(ex, 200, folderJson(folder), "application/vnd.ui.trinity.folder-v2+json");
    }

    private Mailbox.MailFolder folderOr404(HttpExchange ex, String id) throws IOException {
        Mailbox.MailFolder folder = mailbox.folder(decode(id));
        if (folder == null) {
            // a system folder may also be named by its type (e.g. Folder/INBOX/Mail)
            folder = mailbox.folderOfType(decode(id));
        }
        if (folder == null) {
            notFoundFolder(ex);
        }
        return folder;
    }

    private void notFoundFolder(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().add("X-UI-Enhanced-Status", "FLD_NOT_FOUND");
        send(ex, 404, null, null);
    }

    // ---- mail lists

    private List<Mailbox.Mail> select(List<Mailbox.Mail> mails, List<String> conditions) {
        List<Mailbox.Mail> result = new ArrayList<>();
        for (Mailbox.Mail mail : mails) {
            if (matches(mail, conditions)) {
                result.add(mail);
            }
        }
        return result;
    }

    private boolean matches(Mailbox.Mail mail, List<String> conditions) {
        for (String condition : conditions) {
            int colon = condition.indexOf(':');
            String name = condition.substring(0, colon + 1);
            String value = condition.substring(colon + 1).replace("\"", "");
            switch (name) {
                case "mail.revision.min:":
                    if (mailbox.revisionOf(mail) < Long.parseLong(value)) {
                        return false;
                    }
                    break;
                case "mail.internaldate.after:":
                    if (mail.date <= Long.parseLong(value)) {
                        return false;
                    }
                    break;
                case "mail.internaldate.before:":
                    if (mail.date >= Long.parseLong(value)) {
                        return false;
                    }
                    break;
                default:
                    throw new IllegalArgumentException("condition " + condition);
            }
        }
        return true;
    }

    /** A folder's or virtual folder's mail list ([all] its mails) as JSON headers, with its ETag and If-None-Match. */
    private void listMails(HttpExchange ex, String etag, List<Mailbox.Mail> all, String mailsUri,
            Map<String, List<String>> query) throws IOException {
        ex.getResponseHeaders().add("ETag", etag);
        if (etag.equals(header(ex, "If-None-Match"))) {
            send(ex, 304, null, null);
            return;
        }
        List<Mailbox.Mail> mails = select(all, query.getOrDefault("condition", new ArrayList<>()));
        int amount = query.containsKey("amount") ? Integer.parseInt(first(query, "amount")) : mails.size();
        ObjectNode root = JSON.createObjectNode();
        ArrayNode list = root.putArray("mail");
        for (Mailbox.Mail mail : mails.subList(0, Math.min(amount, mails.size()))) {
            list.add(mailJson(mail, false));
        }
        root.put("totalCount", all.size());
        root.put("mailsURI", mailsUri);
        sendJson(ex, 200, root, "application/vnd.ui.trinity.messages+json");
    }

    /** A folder's or virtual folder's mail list ([all] its mails) as a uri-list. */
    private void listMailIds(HttpExchange ex, String etag, List<Mailbox.Mail> all, Map<String, List<String>> query)
            throws IOException {
        ex.getResponseHeaders().add("ETag", etag);
        List<Mailbox.Mail> mails = select(all, query.getOrDefault("condition", new ArrayList<>()));
        int amount = query.containsKey("amount") ? Integer.parseInt(first(query, "amount")) : mails.size();
        StringBuilder ids = new StringBuilder();
        for (Mailbox.Mail mail : mails.subList(0, Math.min(amount, mails.size()))) {
            ids.append("../../Mail/").append(mail.id).append("\r\n");
        }
        send(ex, 200, "text/uri-list", ids.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** One mail as the header list carries it; a search answer names mail, body and attachment URIs relative to Mail/. */
    private ObjectNode mailJson(Mailbox.Mail mail, boolean relativeToMail) {
        String base = relativeToMail ? mail.id : "../../Mail/" + mail.id;
        Mailbox.MailFolder folder = mailbox.folder(mail.folderId);
        ObjectNode node = JSON.createObjectNode();
        node.put("mailURI", base);
        node.put("mailBodyURI", base + "/Body");
        ObjectNode attribute = node.putObject("attribute");
        attribute.put("folderIdentifier", mail.folderId);
        attribute.put("read", mail.read);
        attribute.put("spam", folder != null && Mailbox.SPAM.equals(folder.type));
        attribute.put("replied", mail.replied);
        attribute.put("forwarded", mail.forwarded);
        attribute.put("flagged", mail.flagged);
        attribute.put("new", mail.isNew);
        attribute.put("hasHtmlDisplayPart", true);
        attribute.put("hasDisplayParts", true);
        attribute.put("internalDate", mail.date);
        attribute.put("newsletter", mail.newsletterUnsubscribeUri != null);
        attribute.put("oneClickNewsletterUnsubscription", mail.oneClickUnsubscribe);
        attribute.put("newsletterUnsubscribeUri", mail.newsletterUnsubscribeUri);
        if (mail.pgpType != null) {
            attribute.putObject("pgpType").put("value", mail.pgpType);
        }
        attribute.putArray("tags");
        attribute.put("schemaOrgEmail", false);
        addAll(attribute.putArray("virtualFolderIdentifiers"), mailbox.virtualFoldersOf(mail));
        attribute.putObject("properties");
        ArrayNode attachments = node.putObject("attachments").putArray("attachment");
        for (Mailbox.Attachment attachment : mail.attachments) {
            ObjectNode a = attachments.addObject();
            a.put("estimatedSize", attachment.data.length);
            a.put("inline", attachment.inline);
            a.put("contentType", attachment.contentType);
            a.put("filename", attachment.filename);
            a.put("attachmentURI", base + "/Attachment/" + attachment.id);
            a.put("temporaryURIfactoryURI", base + "/Attachment/" + attachment.id);
            a.put("contentId", attachment.contentId);
        }
        if (mail.readReceiptRequested) {
            node.put("dispositionNotificationSubmissionUri", base + "/mdnSubmissions");
            node.put("denyDispositionNotificationSubmissionUri", base + "/denyMdnSubmissions");
        }
        ObjectNode security = node.putObject("security");
        security.put("senderTrusted", false);
        security.put("brandLogo", false);
        ObjectNode header = node.putObject("mailHeader");
        header.put("from", mail.from);
        addAll(header.putArray("to"), mail.to);
        addAll(header.putArray("cc"), mail.cc);
        addAll(header.putArray("bcc"), mail.bcc);
        header.put("subject", mail.subject);
        header.put("date", mail.date);
        header.put("priority", 3);
        return node;
    }

    // ---- single mails

    private void body(HttpExchange ex, Mailbox.Mail mail, String accept) throws IOException {
        // an encrypted mail has no display part of its own: its body is the armored message
        if ((accept != null && accept.startsWith("text/plain")) || mail.pgpType != null) {
            send(ex, 200, "text/plain;charset=utf-8", mail.textBody.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "text/html;charset=utf-8", mail.html().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void attachment(HttpExchange ex, Mailbox.Mail mail, String attachmentId, String accept) throws IOException {
        for (Mailbox.Attachment attachment : mail.attachments) {
            if (attachment.id.equals(attachmentId)) {
                if (accept != null && accept.startsWith("text/vnd.ui.trinity.fetchuri+plain")) {
                    String uri = "http://localhost:8080" + PREFIX + "Mail/" + mail.id + "/Attachment/" + attachment.id;
                    send(ex, 200, "text/plain", uri.getBytes(StandardCharsets.UTF_8));
                } else {
                    ex.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + attachment.filename + "\"");
                    send(ex, 200, attachment.contentType, attachment.data);
                }
                return;
            }
        }
        send(ex, 404, null, null);
    }

    private String rfcHeader(Mailbox.Mail mail) {
        return "From: " + mail.from + "\r\nTo: " + String.join(", ", mail.to) + "\r\nSubject: " + mail.subject
                + "\r\nMessage-ID: <" + mail.id + "@localhost>\r\n";
    }

    private void previews(HttpExchange ex) throws IOException {
        Map<String, List<String>> form = query(readBody(ex));
        StringBuilder events = new StringBuilder();
        for (String id : form.getOrDefault("mailIdentifier", new ArrayList<>())) {
            Mailbox.Mail mail = mailbox.mail(mailId(id));
            if (mail == null) {
                events.append("event: error\ndata: {\"mailIdentifier\":\"").append(id).append("\"}\n\n");
                continue;
            }
            String text = mail.textBody.length() > 300 ? mail.textBody.substring(0, 300) : mail.textBody;
            ObjectNode data = JSON.createObjectNode();
            data.put("mailIdentifier", id);
            data.put("preview", text.replace('\n', ' '));
            events.append("event: success\ndata: ").append(JSON.writeValueAsString(data)).append("\n\n");
        }
        send(ex, 200, "text/event-stream", events.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- batches

    private void batchUpdate(HttpExchange ex) throws IOException {
        JsonNode body = JSON.readTree(readBody(ex));
        Mailbox.MailFolder target = null;
        if (body.has("folderURI")) {
            target = mailbox.folder(lastSegment(body.get("folderURI").asText()));
            if (target == null) {
                notFoundFolder(ex);
                return;
            }
        } else if (body.has("folderType")) {
            target = mailbox.folderOfType(body.get("folderType").asText());
        }
        ObjectNode result = JSON.createObjectNode();
        for (JsonNode uri : body.path("mailURIs")) {
            String id = mailId(uri.asText());
            Mailbox.Mail mail = mailbox.mail(id);
            ObjectNode status = result.putObject(id);
            if (mail == null) {
                status.put("status", 404);
                status.put("detail", "MAIL_NOT_FOUND");
                continue;
            }
            if (body.has("read")) {
                mail.read = body.get("read").asBoolean();
            }
            if (body.has("flagged")) {
                mail.flagged = body.get("flagged").asBoolean();
            }
            if (body.has("replied")) {
                mail.replied = body.get("replied").asBoolean();
            }
            if (body.has("forwarded")) {
                mail.forwarded = body.get("forwarded").asBoolean();
            }
            if (target != null && !target.id.equals(mail.folderId)) {
                mailbox.move(mail, target);
            } else {
                mailbox.changed(mail);
            }
            status.put("status", 200);
            status.put("detail", "OK");
        }
        sendJson(ex, 200, result, "application/vnd.ui.trinity.message.batchupdate.result-v2+json");
    }

    // ---- search

    private void search(HttpExchange ex) throws IOException {
        JsonNode body = JSON.readTree(readBody(ex));
        List<String> onlyFolders = texts(body.path("folderTypeOrId"));
        List<String> excluded = texts(body.path("excludeFolderTypeOrId"));
        List<Mailbox.Mail> found = new ArrayList<>();
        for (Mailbox.Mail mail : mailbox.allMails()) {
            Mailbox.MailFolder folder = mailbox.folder(mail.folderId);
            if (inAny(folder, excluded) || (!onlyFolders.isEmpty() && !inAny(folder, onlyFolders))) {
                continue;
            }
            if (anyQueryMatches(mail, body.path("include"), true) && !anyQueryMatches(mail, body.path("exclude"), false)) {
                found.add(mail);
            }
        }
        int offset = body.path("offset").asInt(0);
        int amount = body.has("amount") ? body.get("amount").asInt() : found.size();
        ObjectNode root = JSON.createObjectNode();
        ArrayNode list = root.putArray("mail");
        for (int i = offset; i < Math.min(found.size(), offset + amount); i++) {
            list.add(mailJson(found.get(i), true));
        }
        root.put("totalCount", found.size());
        sendJson(ex, 200, root, "application/vnd.ui.trinity.messages+json");
    }

    private static boolean inAny(Mailbox.MailFolder folder, List<String> typesOrIds) {
        for (String typeOrId : typesOrIds) {
            if (folder.id.equals(typeOrId) || folder.type.equalsIgnoreCase(typeOrId)) {
                return true;
            }
        }
        return false;
    }

    /** Each query holds conditions that all must match; one matching query is enough. */
    private boolean anyQueryMatches(Mailbox.Mail mail, JsonNode queries, boolean emptyMatches) {
        if (queries.size() == 0) {
            return emptyMatches;
        }
        for (JsonNode query : queries) {
            boolean all = true;
            for (JsonNode condition : query.path("conditions")) {
                all &= searchConditionMatches(mail, condition.asText());
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private boolean searchConditionMatches(Mailbox.Mail mail, String condition) {
        if (condition.startsWith("mail.id.in:")) {
            for (String id : condition.substring("mail.id.in:".length()).split(",")) {
                if (mailId(id).equals(mail.id)) {
                    return true;
                }
            }
            return false;
        }
        if (condition.startsWith("mail.fulltext:query=")) {
            String term = condition.substring("mail.fulltext:query=".length()).toLowerCase(Locale.ROOT);
            return contains(mail.subject, term) || contains(mail.textBody, term) || contains(mail.from, term);
        }
        if (condition.startsWith("mail.header:")) {
            String rest = condition.substring("mail.header:".length());
            int colon = rest.indexOf(':');
            String term = rest.substring(colon + 1).toLowerCase(Locale.ROOT);
            for (String field : rest.substring(0, colon).split(",")) {
                switch (field) {
                    case "from":
                    case "replyTo":
                        if (contains(mail.from, term)) {
                            return true;
                        }
                        break;
                    case "to":
                        if (contains(String.join(",", mail.to), term)) {
                            return true;
                        }
                        break;
                    case "cc":
                        if (contains(String.join(",", mail.cc), term)) {
                            return true;
                        }
                        break;
                    case "bcc":
                        if (contains(String.join(",", mail.bcc), term)) {
                            return true;
                        }
                        break;
                    case "subject":
                        if (contains(mail.subject, term)) {
                            return true;
                        }
                        break;
                    default:
                        throw new IllegalArgumentException("header field " + field);
                }
            }
            return false;
        }
        if (condition.startsWith("mail.attribute.isFlagged:")) {
            return mail.flagged == Boolean.parseBoolean(condition.substring("mail.attribute.isFlagged:".length()));
        }
        if (condition.startsWith("mail.attribute.isUnread:")) {
            return mail.read != Boolean.parseBoolean(condition.substring("mail.attribute.isUnread:".length()));
        }
        if (condition.startsWith("mail.attribute.tag:")) {
            return false;
        }
        if (condition.startsWith("mail.attribute.without-tag:")) {
            return true;
        }
        throw new IllegalArgumentException("condition " + condition);
    }

    private static boolean contains(String text, String lowerTerm) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(lowerTerm);
    }

    // ---- plumbing

    /** The mail id of "../../Mail/<id>", "/Mail/<id>", "Mail/<id>" or a bare id. */
    public static String mailId(String uri) {
        String id = uri.contains("Mail/") ? uri.substring(uri.lastIndexOf("Mail/") + 5) : uri;
        int slash = id.indexOf('/');
        return slash >= 0 ? id.substring(0, slash) : id;
    }

    private static String lastSegment(String uri) {
        String trimmed = uri.endsWith("/") ? uri.substring(0, uri.length() - 1) : uri;
        return decode(trimmed.substring(trimmed.lastIndexOf('/') + 1));
    }

    private static List<String> texts(JsonNode array) {
        List<String> result = new ArrayList<>();
        for (JsonNode node : array) {
            result.add(node.asText());
        }
        return result;
    }

    private static void addAll(ArrayNode array, List<String> values) {
        for (String value : values) {
            array.add(value);
        }
    }

    private static String header(HttpExchange ex, String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static String first(Map<String, List<String>> map, String key) {
        List<String> values = map.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> result = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return result;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            result.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return result;
    }

    private static String readBody(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void sendJson(HttpExchange ex, int code, JsonNode json, String type) throws IOException {
        send(ex, code, type + ";charset=utf-8", JSON.writeValueAsBytes(json));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        boolean empty = body == null || body.length == 0 || code == 204 || code == 304;
        ex.sendResponseHeaders(code, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
