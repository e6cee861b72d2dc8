/*
 * Stand-in for the account's CardDAV and CalDAV server (the address book and calendar the davsync sync adapters sync
 * with). Written from the requests of com.meltarix.davsync.davclient: PROPFIND discovery (current-user-principal,
 * addressbook-home-set, calendar-home-set, calendar-user-address-set), collection listing (resourcetype, displayname,
 * getctag, sync-token, owner, current-user-privilege-set, calendar-color), REPORT sync-collection,
 * addressbook-multiget, calendar-multiget and calendar-query, and GET/PUT/DELETE of vCards and iCalendar objects with
 * If-Match/If-None-Match. State (resources, ETags, a change log for sync tokens) is kept in memory; requests need an accepted bearer token.
 */
package standin.dav;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class DavServer implements HttpHandler {
    static final String DAV = "DAV:";
    static final String CARDDAV = "urn:ietf:params:xml:ns:carddav";
    static final String CALDAV = "urn:ietf:params:xml:ns:caldav";
    static final String CS = "http://calendarserver.org/ns/";
    static final String ICAL = "http://apple.com/ns/ical/";

    /** A stored vCard or iCalendar object. */
    public static final class Resource {
        public final String data;
        public final String etag;

        Resource(String data, String etag) {
            this.data = data;
            this.etag = etag;
        }
    }

    /** A collection (address book or calendar) with its members and its change log. */
    private static final class Collection {
        final boolean calendar;
        final String name;
        final Map<String, Resource> members = new LinkedHashMap<>();
        /** member name -> the change number of its last change (put or delete). */
        final Map<String, Integer> changes = new LinkedHashMap<>();

        Collection(boolean calendar, String name) {
            this.calendar = calendar;
            this.name = name;
        }
    }

    private final String user;
    /** Which Authorization header values are let in; any bearer token unless a test sets it (e.g. to the OAuth2 stand-in's). */
    public volatile Predicate<String> authorization = a -> a != null && a.startsWith("Bearer ") && a.length() > 7;
    private final Map<String, Collection> collections = new LinkedHashMap<>();
    private int changeCounter = 1;
    private final List<String> log = new ArrayList<>();

    /**
     * @param user the mail address of the account (its calendar user address)
     */
    public DavServer(String user) {
        this.user = user;
        collections.put("addressbooks/contacts/", new Collection(false, "Contacts"));
        collections.put("calendars/personal/", new Collection(true, "Personal"));
    }

    /** Stores a vCard in the address book (as another client of the account would), returns its ETag. */
    public synchronized String putContact(String name, String vcard) {
        return store(collections.get("addressbooks/contacts/"), name, vcard);
    }

    /** Stores an iCalendar object in the calendar, returns its ETag. */
    public synchronized String putEvent(String name, String ical) {
        return store(collections.get("calendars/personal/"), name, ical);
    }

    /** Removes a member as another client would. */
    public synchronized void deleteContact(String name) {
        remove(collections.get("addressbooks/contacts/"), name);
    }

    public synchronized Map<String, Resource> contacts() {
        return new LinkedHashMap<>(collections.get("addressbooks/contacts/").members);
    }

    public synchronized Map<String, Resource> events() {
        return new LinkedHashMap<>(collections.get("calendars/personal/").members);
    }

    /** "METHOD path" of each request served. */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    private String store(Collection c, String name, String data) {
        int change = changeCounter++;
        String etag = "\"" + change + "-" + Integer.toHexString(data.hashCode()) + "\"";
        c.members.put(name, new Resource(data, etag));
        c.changes.remove(name);
        c.changes.put(name, change);
        return etag;
    }

    private void remove(Collection c, String name) {
        c.members.remove(name);
        c.changes.remove(name);
        c.changes.put(name, changeCounter++);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            synchronized (this) {
                serve(exchange);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, null, null);
        } finally {
            exchange.close();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String prefix = ex.getHttpContext().getPath();
        if (!prefix.endsWith("/")) {
            prefix = prefix + "/";
        }
        String path = URI.create(ex.getRequestURI().getRawPath()).getPath();
        String rel = path.length() >= prefix.length() ? path.substring(prefix.length()) : "";
        String method = ex.getRequestMethod();
        log.add(method + " " + path);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (!authorization.test(auth)) {
            ex.getResponseHeaders().add("WWW-Authenticate", "Bearer realm=\"dav\"");
            send(ex, 401, null, null);
            return;
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        switch (method) {
            case "PROPFIND":
                propfind(ex, prefix, rel, parse(body));
                return;
            case "REPORT":
                report(ex, prefix, rel, parse(body));
                return;
            case "GET":
                get(ex, rel);
                return;
            case "PUT":
                put(ex, rel, new String(body, StandardCharsets.UTF_8));
                return;
            case "DELETE":
                delete(ex, rel);
                return;
            default:
                send(ex, 405, null, null);
        }
    }

    // ---- discovery and listing

    private void propfind(HttpExchange ex, String prefix, String rel, Document request) throws IOException {
        List<Element> props = requestedProps(request.getDocumentElement());
        String depth = ex.getRequestHeaders().getFirst("Depth");
        StringBuilder out = new StringBuilder();
        List<String> targets = new ArrayList<>();
        if (rel.isEmpty() || rel.equals("principal/") || rel.equals("addressbooks/") || rel.equals("calendars/")
                || collections.containsKey(rel)) {
            targets.add(rel);
            if ("1".equals(depth)) {
                for (String c : collections.keySet()) {
                    if (c.startsWith(rel) && !c.equals(rel)) {
                        targets.add(c);
                    }
                }
                Collection c = collections.get(rel);
                if (c != null) {
                    for (String m : c.members.keySet()) {
                        targets.add(rel + m);
                    }
                }
            }
        } else if (member(rel) != null) {
            targets.add(rel);
        } else {
            send(ex, 404, null, null);
            return;
        }
        for (String t : targets) {
            response(out, prefix, t, props);
        }
        multistatus(ex, out, null);
    }

    private void report(HttpExchange ex, String prefix, String rel, Document request) throws IOException {
        Element root = request.getDocumentElement();
        Collection c = collections.get(rel);
        if (c == null) {
            send(ex, 404, null, null);
            return;
        }
        List<Element> props = requestedProps(root);
        StringBuilder out = new StringBuilder();
        switch (root.getLocalName()) {
            case "sync-collection": {
                String token = text(child(root, DAV, "sync-token"));
                int since = 0;
                if (!token.isEmpty()) {
                    String number = token.substring(token.lastIndexOf('/') + 1);
                    if (!token.startsWith(syncTokenBase()) || !number.matches("\\d+")) {
                        send(ex, 412, null, null);
                        return;
                    }
                    since = Integer.parseInt(number);
                }
                for (Map.Entry<String, Integer> change : c.changes.entrySet()) {
                    if (change.getValue() > since) {
                        if (c.members.containsKey(change.getKey())) {
                            response(out, prefix, rel + change.getKey(), props);
                        } else if (since > 0) {
                            out.append("<D:response><D:href>").append(prefix).append(rel).append(change.getKey())
                                    .append("</D:href><D:status>HTTP/1.1 404 Not Found</D:status></D:response>");
                        }
                    }
                }
                multistatus(ex, out, syncToken(c));
                return;
            }
            case "addressbook-multiget":
            case "calendar-multiget": {
                NodeList hrefs = root.getElementsByTagNameNS(DAV, "href");
                for (int i = 0; i < hrefs.getLength(); i++) {
                    String href = URI.create(text(hrefs.item(i))).getPath();
                    String memberRel = href.startsWith(prefix) ? href.substring(prefix.length()) : href;
                    if (member(memberRel) != null) {
                        response(out, prefix, memberRel, props);
                    } else {
                        out.append("<D:response><D:href>").append(href)
                                .append("</D:href><D:status>HTTP/1.1 404 Not Found</D:status></D:response>");
                    }
                }
                multistatus(ex, out, null);
                return;
            }
            case "calendar-query": {
                for (Map.Entry<String, Resource> m : c.members.entrySet()) {
                    if (m.getValue().data.contains("BEGIN:VEVENT")) {
                        response(out, prefix, rel + m.getKey(), props);
                    }
                }
                multistatus(ex, out, null);
                return;
            }
            default:
                send(ex, 400, null, null);
        }
    }

    /** One DAV:response for the resource at rel, with a 200 propstat for known and a 404 propstat for unknown props. */
    private void response(StringBuilder out, String prefix, String rel, List<Element> props) {
        StringBuilder found = new StringBuilder();
        StringBuilder missing = new StringBuilder();
        for (Element p : props) {
            String value = property(prefix, rel, p.getNamespaceURI(), p.getLocalName());
            String tag = prefixOf(p.getNamespaceURI()) + ":" + p.getLocalName();
            if (value == null) {
                String decl = tag.startsWith("X:") ? " xmlns:X=\"" + escape(String.valueOf(p.getNamespaceURI())) + "\"" : "";
                missing.append('<').append(tag).append(decl).append("/>");
            } else {
                found.append('<').append(tag).append('>').append(value).append("</").append(tag).append('>');
            }
        }
        out.append("<D:response><D:href>").append(prefix).append(rel).append("</D:href>");
        if (found.length() > 0) {
            out.append("<D:propstat><D:prop>").append(found).append("</D:prop><D:status>HTTP/1.1 200 OK</D:status></D:propstat>");
        }
        if (missing.length() > 0) {
            out.append("<D:propstat><D:prop>").append(missing)
                    .append("</D:prop><D:status>HTTP/1.1 404 Not Found</D:status></D:propstat>");
        }
        out.append("</D:response>");
    }

    /** The value (inner XML) of a property of the resource at rel, null where the resource has no such property. */
    private String property(String prefix, String rel, String ns, String name) {
        Collection c = collections.get(rel);
        Resource r = member(rel);
        String principal = "<D:href>" + prefix + "principal/</D:href>";
        switch (ns + name) {
            case DAV + "current-user-principal":
            case DAV + "owner":
                return principal;
            case CARDDAV + "addressbook-home-set":
                return rel.equals("principal/") ? "<D:href>" + prefix + "addressbooks/</D:href>" : null;
            case CALDAV + "calendar-home-set":
                return rel.equals("principal/") ? "<D:href>" + prefix + "calendars/</D:href>" : null;
            case CALDAV + "calendar-user-address-set":
                return rel.equals("principal/") ? "<D:href>mailto:" + escape(user) + "</D:href>" : null;
            case DAV + "resourcetype":
                if (r != null) {
                    return "";
                }
                if (rel.equals("principal/")) {
                    return "<D:principal/>";
                }
                if (c != null) {
                    return "<D:collection/>" + (c.calendar ? "<C:calendar/>" : "<A:addressbook/>");
                }
                return "<D:collection/>";
            case DAV + "displayname":
                return c != null ? escape(c.name) : null;
            case CS + "getctag":
            case DAV + "sync-token":
                return c != null ? syncToken(c) : null;
            case ICAL + "calendar-color":
                return c != null && c.calendar ? "#3366CC" : null;
            case DAV + "current-user-privilege-set":
                return c != null ? "<D:privilege><D:read/></D:privilege><D:privilege><D:write/></D:privilege>" : null;
            case DAV + "getetag":
                return r != null ? escape(r.etag) : null;
            case DAV + "getcontenttype":
                return r != null ? (rel.startsWith("calendars/") ? "text/calendar; charset=utf-8" : "text/vcard; charset=utf-8") : null;
            case CARDDAV + "address-data":
            case CALDAV + "calendar-data":
                return r != null ? escape(r.data) : null;
            default:
                return null;
        }
    }

    // ---- resources

    private Collection collectionOf(String rel) {
        int slash = rel.lastIndexOf('/');
        return slash < 0 ? null : collections.get(rel.substring(0, slash + 1));
    }

    private Resource member(String rel) {
        Collection c = collectionOf(rel);
        return c == null ? null : c.members.get(rel.substring(rel.lastIndexOf('/') + 1));
    }

    private void get(HttpExchange ex, String rel) throws IOException {
        Resource r = member(rel);
        if (r == null) {
            send(ex, 404, null, null);
            return;
        }
        ex.getResponseHeaders().add("ETag", r.etag);
        send(ex, 200, rel.startsWith("calendars/") ? "text/calendar; charset=utf-8" : "text/vcard; charset=utf-8", r.data);
    }

    private void put(HttpExchange ex, String rel, String data) throws IOException {
        Collection c = collectionOf(rel);
        String name = rel.substring(rel.lastIndexOf('/') + 1);
        if (c == null || name.isEmpty()) {
            send(ex, 409, null, null);
            return;
        }
        Resource current = c.members.get(name);
        if (!preconditions(ex, current)) {
            send(ex, 412, null, null);
            return;
        }
        if (c.calendar ? !data.contains("BEGIN:VCALENDAR") : !data.contains("BEGIN:VCARD")) {
            send(ex, 415, null, null);
            return;
        }
        ex.getResponseHeaders().add("ETag", store(c, name, data));
        send(ex, current == null ? 201 : 204, null, null);
    }

    private void delete(HttpExchange ex, String rel) throws IOException {
        Collection c = collectionOf(rel);
        String name = rel.substring(rel.lastIndexOf('/') + 1);
        Resource current = c == null ? null : c.members.get(name);
        if (current == null) {
            send(ex, 404, null, null);
            return;
        }
        if (!preconditions(ex, current)) {
            send(ex, 412, null, null);
            return;
        }
        remove(c, name);
        send(ex, 204, null, null);
    }

    private static boolean preconditions(HttpExchange ex, Resource current) {
        String ifNoneMatch = ex.getRequestHeaders().getFirst("If-None-Match");
        String ifMatch = ex.getRequestHeaders().getFirst("If-Match");
        if ("*".equals(ifNoneMatch) && current != null) {
            return false;
        }
        if (ifMatch != null && !ifMatch.trim().isEmpty()) {
            if (current == null) {
                return false;
            }
            return ifMatch.trim().equals("*") || ifMatch.trim().equals(current.etag);
        }
        return true;
    }

    // ---- XML

    private String syncTokenBase() {
        return "http://localhost/sync/";
    }

    private String syncToken(Collection c) {
        int last = 0;
        for (int n : c.changes.values()) {
            last = Math.max(last, n);
        }
        return syncTokenBase() + last;
    }

    private static Document parse(byte[] body) {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            return f.newDocumentBuilder().parse(new ByteArrayInputStream(body));
        } catch (Exception e) {
            throw new IllegalArgumentException("Not an XML request body", e);
        }
    }

    private static List<Element> requestedProps(Element root) {
        List<Element> props = new ArrayList<>();
        Element prop = child(root, DAV, "prop");
        if (prop != null) {
            for (Node n = prop.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    props.add((Element) n);
                }
            }
        }
        return props;
    }

    private static Element child(Element parent, String ns, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ns.equals(n.getNamespaceURI()) && name.equals(n.getLocalName())) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String text(Node n) {
        return n == null ? "" : n.getTextContent().trim();
    }

    private static String prefixOf(String ns) {
        switch (ns == null ? "" : ns) {
            case DAV:
                return "D";
            case CARDDAV:
                return "A";
            case CALDAV:
                return "C";
            case CS:
                return "CS";
            case ICAL:
                return "I";
            default:
                return "X";
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void multistatus(HttpExchange ex, StringBuilder responses, String syncToken) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><D:multistatus xmlns:D=\"DAV:\" xmlns:A=\"" + CARDDAV
                + "\" xmlns:C=\"" + CALDAV + "\" xmlns:CS=\"" + CS + "\" xmlns:I=\"" + ICAL + "\">" + responses
                + (syncToken == null ? "" : "<D:sync-token>" + syncToken + "</D:sync-token>") + "</D:multistatus>";
        send(ex, 207, "application/xml; charset=utf-8", xml);
    }

    private static void send(HttpExchange ex, int status, String contentType, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        if (contentType != null) {
            ex.getResponseHeaders().add("Content-Type", contentType);
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }
}
