/*
 * Stands in for the cloud file service of the online storage ("RestFS" in the account's mobile context, served at
 * http://localhost:8080/restfs/): the user info with its system folder aliases and quotas, the resource tree
 * (GET a resource with its children and parents), creating files and folders (POST <resource>/children, a 207
 * multi-status by name with the upload URI of a new file), moving and copying resources into a folder (POST
 * <folder>/children/move or /copy with the resources' paths; a move into resourceAlias/TRASH trashes them, a move out
 * restores them), the plain upload of a file's bytes to that URI, the
 * download of a file's bytes (ETag / If-None-Match), an image's thumbnail (its bytes scaled to the size asked, the
 * "ui:link" thumbnailURI), a file's malware group ("ui:malware") where a test flags one, share links (POST <resource>/share) and the search (POST search
 * with the app's query tree: and, or, not, like_match, exact_match, prefix_match, ancestor), and the client properties
 * of a resource (PATCH <resource> {"update": {"ui:client": {...}}}: the photo backup marks its folder so; a search
 * matches them and "option=props" returns them), the photo timeline's search (searchresult-v2: a page of photos, newest
 * taken first, with their "ui:media", "ui:meta:document" width and "ui:meta:user" creation time) and its daily
 * aggregation (POST search/facets: the matching photos counted by the day they were taken). Written from the app's restfs operations (request/restfs/*Operation, builder/*), the models they parse (ResponseInfo, ResponseResourceInfo,
 * ResponseMetaInfo, ResponsePartialChildren, ResponseCreateShare, ResponseShareDetail, Userinfo, ResponsePagedSearch,
 * ResponseDailyAggregation) and the transfers
 * (CGateNormalUploadTransfer, CGateDownloadTransfer). Each call must carry an access token of the RestFS scope the
 * OAuth2 stand-in issued (the app sends it as the bare token or as "Bearer <token>"). State: one tree per user, in
 * memory.
 */
package standin.restfs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;
import standin.StandInHost;
import standin.discovery.MobileContextServer;
import standin.oauth2.OAuth2Server;

public final class RestFsServer implements HttpHandler {
    public static final String PREFIX = "/restfs/";
    /** The scope of the RestFS tokens: the at-hint "RestFS" of the mobile context, resolved through its at-scopes. */
    public static final String SCOPE = MobileContextServer.scopeOf("RestFS");
    public static final String ROOT = "resourceAlias/ROOT";
    public static final String TRASH = "resourceAlias/TRASH";
    public static final long QUOTA_MAX = 2L * 1024 * 1024 * 1024;
    /** The chunk size of the content hash (CDash), as the app cuts a file. */
    static final int CDASH_CHUNK = 4 * 1024 * 1024;

    /** One resource of a user's tree: a folder ("container") or a file with its bytes. */
    public static final class Node {
        public final String uri;
        public final String name;
        public final boolean container;
        public String parent;
        public byte[] data;
        public boolean uploaded;
        public final long created;
        /** When the photo was taken, its "ui:meta:user" creation time: the upload's time unless a test says otherwise. */
        public long taken;
        public long modified;
        public int version;
        public String shareUri;
        public String guestUri;
        public String shareName;
        public long shareExpires;
        /** The name of the malware the service found in the file ("ui:malware"), or null for a clean one. */
        public String malware;
        /** The client properties ("ui:client"), e.g. the photo backup's mark of its folder. */
        public final Map<String, String> client = new LinkedHashMap<>();

        Node(String uri, String name, boolean container, String parent, long now) {
            this.uri = uri; this.name = name; this.container = container; this.parent = parent;
            this.created = now; this.modified = now; this.taken = now;
        }

        public String etag() {
            return uri.replace('/', '-') + "-" + version;
        }

        /**
         * The content ETag of a file is the CDash of its bytes, as the app computes it for a local file
         * (CDashCalculatorInputStream with 4 MiB chunks): the SHA-256 of each chunk, the SHA-1 over these in order,
         * Base64. The photo backup searches it to skip a photo whose bytes are already in the backup folder.
         */
        public String contentETag() {
            try {
                java.security.MessageDigest cDash = java.security.MessageDigest.getInstance("SHA-1");
                for (int offset = 0; offset < data.length; offset += CDASH_CHUNK) {
                    java.security.MessageDigest chunk = java.security.MessageDigest.getInstance("SHA-256");
                    chunk.update(data, offset, Math.min(CDASH_CHUNK, data.length - offset));
                    cDash.update(chunk.digest());
                }
                return java.util.Base64.getEncoder().encodeToString(cDash.digest());
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final class Tree {
        final Map<String, Node> nodes = new LinkedHashMap<>();
        final Map<String, String> uploadTickets = new HashMap<>();
        long uploaded, downloaded;

        Tree() {
            nodes.put(ROOT, new Node(ROOT, "", true, null, 0));
            nodes.put(TRASH, new Node(TRASH, "Trash", true, ROOT, 0));
        }
    }

    /** Resource and share ids are unique on the service, across users. */
    private static final AtomicInteger IDS = new AtomicInteger(1000);

    private final OAuth2Server oauth2;
    private final ObjectMapper json = new ObjectMapper();
    private final Map<String, Tree> trees = new ConcurrentHashMap<>();

    public RestFsServer(OAuth2Server oauth2) {
        this.oauth2 = oauth2;
    }

    // ---- state, for tests to read and to seed a user's tree ----

    /** Adds a folder under {@code parent} of the user's tree; returns its resource URI. */
    public synchronized String addFolder(String user, String parent, String name) {
        return add(tree(user), parent, name, true, null).uri;
    }

    /** Adds a file with its bytes under {@code parent} of the user's tree; returns its resource URI. */
    public synchronized String addFile(String user, String parent, String name, byte[] data) {
        Node n = add(tree(user), parent, name, false, data);
        n.uploaded = true;
        return n.uri;
    }

    /** Adds a file as {@link #addFile(String, String, String, byte[])} does, a photo taken at {@code taken}. */
    public synchronized String addFile(String user, String parent, String name, byte[] data, long taken) {
        String uri = addFile(user, parent, name, data);
        tree(user).nodes.get(uri).taken = taken;
        return uri;
    }

    /** The resource named {@code name} directly under {@code parent}, or null. */
    public synchronized Node find(String user, String parent, String name) {
        return find(tree(user), parent, name);
    }

    /** All resources of the user's tree. */
    public synchronized List<Node> nodes(String user) {
        return new ArrayList<>(tree(user).nodes.values());
    }

    public synchronized Node get(String user, String uri) {
        return tree(user).nodes.get(uri);
    }

    // ---- HTTP ----

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().substring(PREFIX.length());
            Map<String, List<String>> query = query(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            // Upload and download URIs are handed out with a ticket of their own; everything else needs the token.
            if (path.startsWith("upload/") && "POST".equals(method)) {
                upload(ex, path.substring(7), query);
                return;
            }
            if (path.startsWith("content/") && "GET".equals(method)) {
                download(ex, path.substring(8), query);
                return;
            }
            if (path.startsWith("thumbnail/") && "GET".equals(method)) {
                thumbnail(ex, path.substring(10), query);
                return;
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && !auth.startsWith("Bearer ")) auth = "Bearer " + auth;
            String user = oauth2.userOf(auth, SCOPE);
            if (user == null) {
                send(ex, 401, null);
                return;
            }
            synchronized (this) {
                Tree tree = tree(user);
                if ("userinfo".equals(path) && "GET".equals(method)) {
                    send(ex, 200, userinfo(tree));
                } else if ("search".equals(path) && "POST".equals(method)) {
                    String accept = ex.getRequestHeaders().getFirst("Accept");
                    send(ex, 200, search(tree, json.readTree(body(ex)), query, accept != null && accept.contains("searchresult-v2")));
                } else if ("search/facets".equals(path) && "POST".equals(method)) {
                    send(ex, 200, facets(tree, json.readTree(body(ex))));
                } else if ((path.endsWith("/children/move") || path.endsWith("/children/copy")) && "POST".equals(method)) {
                    moveOrCopy(ex, tree, path.substring(0, path.length() - 14), path.endsWith("/move"), query);
                } else if (path.endsWith("/children") && "POST".equals(method)) {
                    createChildren(ex, tree, path.substring(0, path.length() - 9));
                } else if (path.endsWith("/share") && "POST".equals(method)) {
                    share(ex, tree, path.substring(0, path.length() - 6));
                } else if ("PATCH".equals(method) && tree.nodes.containsKey(path)) {
                    patch(ex, tree, tree.nodes.get(path));
                } else if ("GET".equals(method) && tree.nodes.containsKey(path)) {
                    Node n = tree.nodes.get(path);
                    String etag = "\"" + n.etag() + "\"";
                    if (etag.equals(ex.getRequestHeaders().getFirst("If-None-Match"))) {
                        send(ex, 304, null);
                        return;
                    }
                    ex.getResponseHeaders().set("ETag", etag);
                    send(ex, 200, info(tree, n, query, 1));
                } else {
                    send(ex, 404, null);
                }
            }
        } catch (RuntimeException e) {
            send(ex, 400, null);
        } finally {
            ex.close();
        }
    }

    private Tree tree(String user) {
        return trees.computeIfAbsent(user.toLowerCase(), u -> new Tree());
    }

    private static Node add(Tree tree, String parent, String name, boolean container, byte[] data) {
        Node p = tree.nodes.get(parent);
        if (p == null || !p.container) throw new IllegalArgumentException("no folder " + parent);
        Node n = new Node("resource/" + IDS.incrementAndGet(), name, container, parent, System.currentTimeMillis());
        n.data = data == null ? new byte[0] : data;
        tree.nodes.put(n.uri, n);
        touch(tree, parent);
        return n;
    }

    /** A change in a folder gives it (and its ancestors) a new version, so its ETag changes. */
    private static void touch(Tree tree, String uri) {
        for (Node n = tree.nodes.get(uri); n != null; n = n.parent == null ? null : tree.nodes.get(n.parent)) {
            n.version++;
            n.modified = System.currentTimeMillis();
        }
    }

    private ObjectNode userinfo(Tree tree) {
        ObjectNode o = json.createObjectNode();
        ObjectNode account = o.putObject("account");
        account.put("language", "en");
        account.put("lastAccessMillis", System.currentTimeMillis());
        account.put("systemVersion", "1");
        account.put("schemaVersion", "1");
        ObjectNode aliases = o.putObject("aliases");
        aliases.put("ROOT", ROOT);
        aliases.put("TRASH", TRASH);
        ObjectNode limits = o.putObject("limits");
        limits.put("fileSize", QUOTA_MAX);
        limits.put("pathLength", 1024);
        limits.put("resourcesPerContainer", 10000);
        limits.put("maxGuestsPerRequest", 10);
        long size = 0;
        for (Node n : tree.nodes.values()) size += n.container ? 0 : n.data.length;
        ObjectNode quotas = o.putObject("quotas");
        quota(quotas, "contentSize", QUOTA_MAX, size);
        quota(quotas, "numberResource", 100000, tree.nodes.size());
        quota(quotas, "userTrafficUpload", QUOTA_MAX, tree.uploaded);
        quota(quotas, "userTrafficDownload", QUOTA_MAX, tree.downloaded);
        quota(quotas, "guestTraffic", QUOTA_MAX, 0);
        o.putObject("settings").putObject("ui:geo").put("reverseGeocodingFullyIndexed", false);
        return o;
    }

    private static void quota(ObjectNode quotas, String name, long max, long current) {
        ObjectNode q = quotas.putObject(name);
        q.put("max", max);
        q.put("current", current);
    }

    /** A resource as the app reads it (ResponseInfo): "ui:fs" with children and parents, "ui:link", "ui:share". */
    private ObjectNode info(Tree tree, Node n, Map<String, List<String>> query, int childDepth) {
        ObjectNode o = json.createObjectNode();
        ObjectNode fs = o.putObject("ui:fs");
        fs.put("resourceURI", n.uri);
        fs.put("name", n.name);
        fs.put("resourceType", n.uri.startsWith("resourceAlias/") ? "aliascontainer" : n.container ? "container" : "file");
        fs.put("size", n.container ? 0 : n.data.length);
        fs.put("creationMillis", n.created);
        fs.put("modificationMillis", n.modified);
        fs.put("metaETag", n.etag());
        if (!n.container) fs.put("contentETag", n.contentETag());
        fs.put("version", n.version);
        if (childDepth > 0 && n.container) {
            ArrayNode children = fs.putArray("children");
            for (Node c : tree.nodes.values()) {
                if (n.uri.equals(c.parent) && (c.container || c.uploaded)) children.add(info(tree, c, query, childDepth - 1));
            }
        }
        if ((childDepth > 0 || query.getOrDefault("option", List.of()).contains("parents")) && n.parent != null) {
            fs.putArray("parents").add(info(tree, tree.nodes.get(n.parent), query, 0));
        }
        if (!n.container) {
            ObjectNode link = o.putObject("ui:link");
            String ticketed = n.uri.substring(n.uri.indexOf('/') + 1) + "?ticket=" + ticket(n);
            link.put("downloadURI", StandInHost.url(PREFIX + "content/" + ticketed));
            if (mime(n.name).startsWith("image/")) {
                link.put("thumbnailURI", StandInHost.url(PREFIX + "thumbnail/" + ticketed));
            }
            o.putObject("ui:meta:resource").put("mimetype", mime(n.name));
            o.putObject("ui:meta:user").put("created", n.taken);
            if (n.malware != null) o.putObject("ui:malware").put("name", n.malware);
        }
        if (!n.client.isEmpty() && query.containsKey("option") && query.get("option").contains("props")) {
            ObjectNode client = o.putObject("ui:client");
            n.client.forEach(client::put);
        }
        if (n.shareUri != null && query.containsKey("option") && query.get("option").contains("shares")) {
            ObjectNode share = o.putObject("ui:share").putArray("share").addObject();
            share.put("expirationMillis", n.shareExpires);
            share.put("ownerName", "owner");
            share.put("hasPin", false);
        }
        return o;
    }

    private static String ticket(Node n) {
        return Integer.toHexString((n.uri + "/" + n.created).hashCode());
    }

    private static String mime(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".txt")) return "text/plain";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".mp4")) return "video/mp4";
        if (lower.endsWith(".mp3")) return "audio/mpeg";
        if (lower.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    /** POST <folder>/children: [{resourceType, path, uploadType, forceOverwrite, size}] -> 207, one part by name. */
    private void createChildren(HttpExchange ex, Tree tree, String parentUri) throws IOException {
        Node parent = tree.nodes.get(parentUri);
        if (parent == null || !parent.container) {
            send(ex, 404, null);
            return;
        }
        ObjectNode result = json.createObjectNode();
        for (JsonNode r : json.readTree(body(ex))) {
            String name = r.path("path").asText();
            boolean container = "container".equals(r.path("resourceType").asText());
            ObjectNode part = result.putObject(name);
            Node existing = find(tree, parentUri, name);
            if (name.isEmpty() || name.contains("/")) {
                part.put("statusCode", 400);
                part.put("reason", "Bad Request");
                part.put("entity", "invalid name");
                continue;
            }
            if (existing != null && !(r.path("forceOverwrite").asBoolean() && !existing.container && !container)) {
                part.put("statusCode", 409);
                part.put("reason", "Conflict");
                part.put("entity", "name exists");
                continue;
            }
            if (existing != null) tree.nodes.remove(existing.uri);
            Node n = add(tree, parentUri, name, container, null);
            part.put("statusCode", 201);
            part.put("reason", "Created");
            part.putObject("headers").put("Location", n.uri);
            if (!container) {
                String ticket = UUID.randomUUID().toString();
                tree.uploadTickets.put(ticket, n.uri);
                part.putObject("entity").put("uploadURI", StandInHost.url(PREFIX + "upload/" + ticket + "?type=" + r.path("uploadType").asText("simple")));
            }
        }
        send(ex, 207, result);
    }

    /**
     * POST <folder>/children/move or /copy?conflictResolution=NONE|RENAME|OVERWRITE: ["../../../<resource>", ...] -> one
     * part by path (a move 301, a copy 201 with the copy's URI); 200 when all parts succeed, else 207. A name already in
     * the folder is a 409 part unless renamed ("name (n)") or overwritten.
     */
    private void moveOrCopy(HttpExchange ex, Tree tree, String targetUri, boolean move, Map<String, List<String>> query)
            throws IOException {
        Node target = tree.nodes.get(targetUri);
        if (target == null || !target.container) {
            send(ex, 404, null);
            return;
        }
        String resolution = query.containsKey("conflictResolution") ? query.get("conflictResolution").get(0) : "";
        ObjectNode result = json.createObjectNode();
        boolean allDone = true;
        for (JsonNode r : json.readTree(body(ex))) {
            String path = r.asText();
            Node n = tree.nodes.get(path.replace("../", ""));
            ObjectNode part = result.putObject(path);
            Node existing = n == null ? null : find(tree, targetUri, n.name);
            if (n == null || n.parent == null || existing == n) {
                allDone = false;
                part.put("statusCode", 404);
                part.put("reason", "Not Found");
                continue;
            }
            String name = n.name;
            if (existing != null && "OVERWRITE".equals(resolution) && !existing.container) {
                tree.nodes.remove(existing.uri);
            } else if (existing != null && "RENAME".equals(resolution)) {
                for (int i = 1; find(tree, targetUri, name) != null; i++) name = n.name + " (" + i + ")";
            } else if (existing != null) {
                allDone = false;
                part.put("statusCode", 409);
                part.put("reason", "Conflict");
                continue;
            }
            if (move && name.equals(n.name)) {
                touch(tree, n.parent);
                n.parent = targetUri;
                n.version++;
                touch(tree, targetUri);
                part.put("statusCode", 301);
                part.put("reason", "Moved Permanently");
                part.putObject("headers").put("Location", n.uri);
            } else {
                Node copy = copy(tree, n, targetUri, name);
                if (move) tree.nodes.remove(n.uri);
                part.put("statusCode", 201);
                part.put("reason", "Created");
                part.putObject("headers").put("Location", copy.uri);
                part.put("entity", copy.uri);
            }
        }
        send(ex, allDone ? 200 : 207, result);
    }

    private static Node find(Tree tree, String parent, String name) {
        for (Node c : tree.nodes.values()) {
            if (parent.equals(c.parent) && c.name.equals(name)) return c;
        }
        return null;
    }

    /** Copies {@code n} (a folder with all it holds) into {@code parent} under {@code name}. */
    private static Node copy(Tree tree, Node n, String parent, String name) {
        Node copy = add(tree, parent, name, n.container, n.data.clone());
        copy.uploaded = n.uploaded;
        for (Node c : new ArrayList<>(tree.nodes.values())) {
            if (n.uri.equals(c.parent)) copy(tree, c, copy.uri, c.name);
        }
        return copy;
    }

    /** The plain upload: the file's bytes to its upload URI, with x_size (and a checksum the stand-in does not check). */
    private void upload(HttpExchange ex, String ticket, Map<String, List<String>> query) throws IOException {
        byte[] data = body(ex);
        synchronized (this) {
            for (Tree tree : trees.values()) {
                String uri = tree.uploadTickets.get(ticket);
                if (uri == null) continue;
                Node n = tree.nodes.get(uri);
                List<String> size = query.get("x_size");
                if (n == null || size == null || Long.parseLong(size.get(0)) != data.length) {
                    send(ex, 400, null);
                    return;
                }
                tree.uploadTickets.remove(ticket);
                n.data = data;
                n.uploaded = true;
                n.version++;
                tree.uploaded += data.length;
                touch(tree, n.parent);
                send(ex, 201, json.createObjectNode().put("resourceURI", n.uri));
                return;
            }
        }
        send(ex, 403, null);
    }

    private void download(HttpExchange ex, String id, Map<String, List<String>> query) throws IOException {
        Node found;
        synchronized (this) {
            Tree owner = ticketHolder(id, query);
            if (owner == null) {
                send(ex, 404, null);
                return;
            }
            found = owner.nodes.get("resource/" + id);
            String etag = "\"" + found.contentETag() + "\"";
            if (etag.equals(ex.getRequestHeaders().getFirst("If-None-Match"))) {
                send(ex, 304, null);
                return;
            }
            owner.downloaded += found.data.length;
            ex.getResponseHeaders().set("ETag", etag);
        }
        ex.getResponseHeaders().set("Content-Type", mime(found.name));
        ex.sendResponseHeaders(200, found.data.length == 0 ? -1 : found.data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(found.data);
        }
    }

    /** The tree holding the file <id> whose download ticket the query carries, or null. */
    private synchronized Tree ticketHolder(String id, Map<String, List<String>> query) {
        Tree owner = null;
        for (Tree tree : trees.values()) {
            Node n = tree.nodes.get("resource/" + id);
            if (n != null && !n.container && query.containsKey("ticket") && ticket(n).equals(query.get("ticket").get(0))) owner = tree;
        }
        return owner;
    }

    /**
     * GET thumbnail/<id>?ticket=..&cmd=scale&width=w&height=h (the image's "ui:link" thumbnailURI with what
     * ThumbnailUtils appends): the stored image scaled to fit w by h, its aspect ratio kept and never enlarged, as a PNG;
     * 404 for no such file, 415 for bytes that are no image.
     */
    private void thumbnail(HttpExchange ex, String id, Map<String, List<String>> query) throws IOException {
        byte[] data;
        synchronized (this) {
            Tree owner = ticketHolder(id, query);
            data = owner == null ? null : owner.nodes.get("resource/" + id).data;
        }
        if (data == null) {
            send(ex, 404, null);
            return;
        }
        if (!"scale".equals(query.getOrDefault("cmd", List.of("scale")).get(0))) {
            send(ex, 400, null);
            return;
        }
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(data));
        if (image == null) {
            send(ex, 415, null);
            return;
        }
        int maxWidth = Integer.parseInt(query.getOrDefault("width", List.of(String.valueOf(image.getWidth()))).get(0));
        int maxHeight = Integer.parseInt(query.getOrDefault("height", List.of(String.valueOf(image.getHeight()))).get(0));
        double scale = Math.min(1, Math.min(maxWidth / (double) image.getWidth(), maxHeight / (double) image.getHeight()));
        int width = Math.max(1, (int) Math.round(image.getWidth() * scale));
        int height = Math.max(1, (int) Math.round(image.getHeight() * scale));
        java.awt.image.BufferedImage scaled = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = scaled.createGraphics();
        g.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION, java.awt.RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, width, height, null);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(scaled, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream os = ex.getResponseBody()) {
            png.writeTo(os);
        }
    }

    /** PATCH <resource>: {"update": {"ui:client": {property: value}}} sets the resource's client properties. */
    private void patch(HttpExchange ex, Tree tree, Node n) throws IOException {
        JsonNode client = json.readTree(body(ex)).path("update").path("ui:client");
        for (java.util.Iterator<Map.Entry<String, JsonNode>> it = client.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> e = it.next();
            n.client.put(e.getKey(), e.getValue().asText());
        }
        n.version++;
        touch(tree, n.parent);
        send(ex, 200, json.createObjectNode());
    }

    /** POST <resource>/share: [{guestEMail, name, permission, pin, unmountable, expirationMillis}] -> 207 by guest. */
    private void share(HttpExchange ex, Tree tree, String uri) throws IOException {
        Node n = tree.nodes.get(uri);
        if (n == null) {
            send(ex, 404, null);
            return;
        }
        ObjectNode result = json.createObjectNode();
        for (JsonNode r : json.readTree(body(ex))) {
            String guest = r.path("guestEMail").asText();
            if (n.shareUri == null) {
                n.shareUri = "shares/" + IDS.incrementAndGet();
                n.guestUri = StandInHost.url(PREFIX + "guest/" + UUID.randomUUID());
            }
            n.shareName = r.path("name").asText(n.name);
            n.shareExpires = r.path("expirationMillis").asLong(0);
            n.version++;
            ObjectNode part = result.putObject(guest);
            part.put("statusCode", 201);
            part.put("reason", "Created");
            part.putObject("headers").put("Location", n.shareUri);
            ObjectNode e = part.putObject("entity");
            e.put("creationMillis", System.currentTimeMillis());
            e.put("expirationMillis", n.shareExpires);
            e.put("displayName", n.shareName);
            e.put("guestEMail", guest);
            e.put("guestURI", n.guestUri);
            e.set("permission", r.path("permission"));
            e.put("hasPin", r.hasNonNull("pin"));
            e.put("resourceURI", n.uri);
            e.put("shareURI", n.shareUri);
            e.put("unmountable", r.path("unmountable").asBoolean());
            e.set("resource", info(tree, n, Map.of(), 0));
        }
        send(ex, 207, result);
    }

    /**
     * POST search: the query tree, with length and offset from the query string; sorted folders first by name, or newest
     * taken or newest first when "sort" asks so (the timeline's "ui:meta:user.created-d,creationMillis-d", its latest
     * photo's "creationMillis-d"). A paged answer (searchresult-v2)
     * carries the page with the hit count of all pages.
     */
    private JsonNode search(Tree tree, JsonNode q, Map<String, List<String>> query, boolean paged) {
        List<Node> hits = hits(tree, q);
        String sort = query.getOrDefault("sort", List.of()).toString();
        hits.sort(sort.contains("ui:meta:user.created-d")
            ? Comparator.comparingLong((Node n) -> n.taken).thenComparingLong(n -> n.created).reversed()
            : sort.contains("creationMillis-d") ? Comparator.comparingLong((Node n) -> n.created).reversed()
            : Comparator.comparing((Node n) -> !n.container).thenComparing(n -> n.name.toLowerCase()));
        int offset = query.containsKey("offset") ? Integer.parseInt(query.get("offset").get(0)) : 0;
        int length = query.containsKey("length") ? Integer.parseInt(query.get("length").get(0)) : hits.size();
        ArrayNode out = json.createArrayNode();
        for (int i = offset; i < hits.size() && i < offset + length; i++) out.add(info(tree, hits.get(i), query, 0));
        if (!paged) return out;
        ObjectNode page = json.createObjectNode().put("hitCount", hits.size());
        page.set("results", out);
        return page;
    }

    private List<Node> hits(Tree tree, JsonNode q) {
        List<Node> hits = new ArrayList<>();
        for (Node n : tree.nodes.values()) {
            if (n.parent != null && (n.container || n.uploaded) && matches(tree, n, q)) hits.add(n);
        }
        return hits;
    }

    /**
     * POST search/facets: {"query": ..., "facets": {namespace: {property: operations}}}: the resources the query matches,
     * counted by the value of each property ("ui:meta:user" "createdate": the day a photo was taken, GMT, as the
     * timeline's daily aggregation reads it: {"2024-03-01": {"count": 2}}).
     */
    private ObjectNode facets(Tree tree, JsonNode body) {
        List<Node> hits = hits(tree, body.path("query"));
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
        day.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        ObjectNode out = json.createObjectNode();
        for (java.util.Iterator<Map.Entry<String, JsonNode>> ns = body.path("facets").fields(); ns.hasNext(); ) {
            Map.Entry<String, JsonNode> space = ns.next();
            ObjectNode properties = out.putObject(space.getKey());
            for (java.util.Iterator<String> it = space.getValue().fieldNames(); it.hasNext(); ) {
                String property = it.next();
                ObjectNode counts = properties.putObject(property);
                if (!"ui:meta:user".equals(space.getKey()) || !"createdate".equals(property)) continue;
                for (Node n : hits) {
                    String taken = day.format(new java.util.Date(n.taken));
                    ObjectNode count = counts.has(taken) ? (ObjectNode) counts.get(taken) : counts.putObject(taken);
                    count.put("count", count.path("count").asInt() + 1);
                }
            }
        }
        return out;
    }

    private boolean matches(Tree tree, Node n, JsonNode q) {
        String op = q.fieldNames().hasNext() ? q.fieldNames().next() : "";
        JsonNode arg = q.path(op);
        switch (op) {
            case "and":
                for (JsonNode c : arg) if (!matches(tree, n, c)) return false;
                return true;
            case "or":
                for (JsonNode c : arg) if (matches(tree, n, c)) return true;
                return false;
            case "not":
                return !matches(tree, n, arg);
            case "like_match":
                return field(arg, n, (value, pattern) -> like(value, pattern));
            case "exact_match":
                return field(arg, n, String::equals);
            case "range":
                return field(arg, n, RestFsServer::inRange);
            case "prefix_match":
                return field(arg, n, String::startsWith);
            case "ancestor": {
                String ref = arg.path("ref").path("ui:fs").path("resourceURI").asText();
                if (arg.path("onlyParent").asBoolean()) return ref.equals(n.parent);
                for (String p = n.parent; p != null; p = tree.nodes.get(p).parent) {
                    if (p.equals(ref)) return true;
                }
                return false;
            }
            default:
                throw new IllegalArgumentException("unknown search element " + op);
        }
    }

    /**
     * {namespace: {predicate: value, ...}, ...}: every predicate of the resource matches its value (see {@link #property});
     * a range's value is its bounds.
     */
    private static boolean field(JsonNode arg, Node n, BiFunction<String, String, Boolean> test) {
        for (java.util.Iterator<Map.Entry<String, JsonNode>> ns = arg.fields(); ns.hasNext(); ) {
            Map.Entry<String, JsonNode> space = ns.next();
            for (java.util.Iterator<Map.Entry<String, JsonNode>> it = space.getValue().fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> e = it.next();
                String value = property(n, space.getKey(), e.getKey());
                if (value == null || !test.apply(value, e.getValue().isContainerNode() ? e.getValue().toString() : e.getValue().asText())) return false;
            }
        }
        return true;
    }

    /**
     * A property of a resource as a search names it, or null: "ui:fs" name, resourceType, contentETag, creationMillis;
     * "ui:client" the client properties; "ui:media" visual (an image or a video); "ui:meta:document" width (of an image);
     * "ui:meta:user" created (when the photo was taken, "yyyy-MM-ddTHH:mm:ss.SSS" GMT); "ui:meta:resource" mimetype.
     */
    private static String property(Node n, String namespace, String predicate) {
        switch (namespace + " " + predicate) {
            case "ui:fs name": return n.name;
            case "ui:fs resourceType": return n.container ? "container" : "file";
            case "ui:fs contentETag": return n.container ? null : n.contentETag();
            case "ui:fs creationMillis": return String.valueOf(n.created);
            case "ui:media visual": return String.valueOf(!n.container && (mime(n.name).startsWith("image/") || mime(n.name).startsWith("video/")));
            case "ui:meta:document width": return n.container ? null : imageWidth(n.data);
            case "ui:meta:user created": {
                java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", java.util.Locale.US);
                time.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
                return time.format(new java.util.Date(n.taken));
            }
            case "ui:meta:resource mimetype": return n.container ? null : mime(n.name);
            default: return "ui:client".equals(namespace) ? n.client.get(predicate) : null;
        }
    }

    private static String imageWidth(byte[] data) {
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(data));
            return image == null ? null : String.valueOf(image.getWidth());
        } catch (IOException e) {
            return null;
        }
    }

    /** A range's bounds, [from, to], {"from": x} or {"to": x}: numbers compare as numbers, other values as text. */
    private static boolean inRange(String value, String bounds) {
        try {
            JsonNode b = new ObjectMapper().readTree(bounds);
            String from = b.isArray() ? b.path(0).asText() : b.path("from").asText(null);
            String to = b.isArray() ? b.path(1).asText() : b.path("to").asText(null);
            return (from == null || compare(value, from) >= 0) && (to == null || compare(value, to) <= 0);
        } catch (IOException e) {
            throw new IllegalArgumentException(bounds);
        }
    }

    private static int compare(String a, String b) {
        try {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** Case-insensitive; '*' and '?' are wildcards, a pattern without them matches a part of the value. */
    private static boolean like(String value, String pattern) {
        String v = value.toLowerCase();
        String p = pattern.toLowerCase();
        if (p.indexOf('*') < 0 && p.indexOf('?') < 0) return v.contains(p);
        StringBuilder regex = new StringBuilder();
        for (char c : p.toCharArray()) {
            if (c == '*') regex.append(".*");
            else if (c == '?') regex.append('.');
            else regex.append(java.util.regex.Pattern.quote(String.valueOf(c)));
        }
        return v.matches(regex.toString());
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    private static byte[] body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(out);
        }
        return out.toByteArray();
    }

    private void send(HttpExchange ex, int status, JsonNode body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : json.writeValueAsBytes(body);
        if (body != null) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }
}
