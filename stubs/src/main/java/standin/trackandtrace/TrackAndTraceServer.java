/*
 * Stand-in for the track-and-trace (package tracking) service, the "TrackAndTraceV3" base URI of the account's
 * discovery document: not part of the app. Written from the app's TrackAndTraceRestInterface and the responses it
 * reads (GenericOrdersListResponse, GenericOrderResponse, ShipmentResponse, MailResponse, TrackingHistoryResponse,
 * TrackingResponse). Keeps the user's generic orders (an order, a lone shipment or a shopping mail), their
 * shipments and each shipment's tracking history in memory and serves:
 *   GET accountId/genericorders?offset&amount&q.attachments.eq&q.unread.eq   a page of orders, newest first
 *   GET accountId/genericorders?q.mailId.eq=<mail id>                        the orders of one mail
 *   GET accountId/shipments/<shipment id>/trackinghistories                  a shipment's tracking events
 * Every request needs an accepted Authorization header (else 401).
 */
package standin.trackandtrace;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Predicate;

public final class TrackAndTraceServer implements HttpHandler {
    /** Mount prefix: the discovery document's TrackAndTraceV3 base URI is http://localhost:8080/trackandtracev3/. */
    public static final String PREFIX = "/trackandtracev3/";

    private static final ObjectMapper JSON = new ObjectMapper();

    /** One tracking event of a shipment. */
    public static final class Event {
        public final String id;
        public final long timestamp;
        public final String state, location, country, message;

        public Event(String id, long timestamp, String state, String location, String country, String message) {
            this.id = id;
            this.timestamp = timestamp;
            this.state = state;
            this.location = location;
            this.country = country;
            this.message = message;
        }
    }

    public static final class Shipment {
        public final String id, carrier, trackingId;
        public String state = "IN_TRANSIT", description;
        /** The last change; 0 while the carrier has reported nothing (sent as no time). */
        public long modified;
        public final List<Event> history = new ArrayList<>();

        public Shipment(String id, String carrier, String trackingId) {
            this.id = id;
            this.carrier = carrier;
            this.trackingId = trackingId;
        }
    }

    /** A generic order; its type is "order", "shipment" or "mail". */
    public static final class Order {
        public final String id, type, source;
        public String description = "";
        public long created, modified;
        public int unread;
        public boolean attachments;
        public final List<Shipment> shipments = new ArrayList<>();
        /** Mail id and subject of each mail of the order. */
        public final Map<String, String> mails = new LinkedHashMap<>();

        public Order(String id, String type, String source) {
            this.id = id;
            this.type = type;
            this.source = source;
        }
    }

    private final List<Order> orders = new ArrayList<>();
    /** Decides whether an Authorization header value is accepted; by default any non-empty one is. */
    public volatile Predicate<String> authorization = value -> value != null && !value.isEmpty();
    /** While not 0, the service is down and answers every request with this status (e.g. 503). */
    public volatile int outage;
    /** Requests served, "path?query" each. */
    public final List<String> requests = new ArrayList<>();

    public synchronized Order add(Order order) {
        orders.add(order);
        return order;
    }

    /** The order is gone from the service (e.g. deleted by the user elsewhere). */
    public synchronized void remove(Order order) {
        orders.remove(order);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().substring(PREFIX.length());
            String rawQuery = ex.getRequestURI().getRawQuery();
            synchronized (requests) {
                requests.add(rawQuery == null ? path : path + "?" + rawQuery);
            }
            if (outage != 0) {
                send(ex, outage, null);
                return;
            }
            if (!authorization.test(ex.getRequestHeaders().getFirst("Authorization"))) {
                send(ex, 401, null);
                return;
            }
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 405, null);
                return;
            }
            Map<String, String> query = query(rawQuery);
            String[] parts = path.split("/");
            if (parts.length == 2 && parts[1].equals("genericorders")) {
                send(ex, 200, orderList(query));
            } else if (parts.length == 4 && parts[1].equals("shipments") && parts[3].equals("trackinghistories")) {
                Shipment shipment = shipment(URLDecoder.decode(parts[2], StandardCharsets.UTF_8));
                send(ex, shipment == null ? 404 : 200, shipment == null ? null : history(shipment));
            } else {
                send(ex, 404, null);
            }
        } finally {
            ex.close();
        }
    }

    private synchronized Map<String, Object> orderList(Map<String, String> query) {
        List<Order> matching = new ArrayList<>();
        String mailId = query.get("q.mailId.eq");
        for (Order order : orders) {
            if (mailId != null) {
                if (order.mails.containsKey(mailId)) matching.add(order);
                continue;
            }
            if ("attachment".equals(query.getOrDefault("q.attachments.eq", "all")) && !order.attachments) continue;
            if ("unread".equals(query.getOrDefault("q.unread.eq", "all")) && order.unread == 0) continue;
            if ("read".equals(query.getOrDefault("q.unread.eq", "all")) && order.unread > 0) continue;
            matching.add(order);
        }
        matching.sort(Comparator.comparingLong((Order o) -> o.modified).reversed());
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int amount = Integer.parseInt(query.getOrDefault("amount", "50"));
        List<Map<String, Object>> content = new ArrayList<>();
        int unread = 0;
        for (int i = 0; i < matching.size(); i++) {
            unread += matching.get(i).unread;
            if (i >= offset && i < offset + amount) content.add(order(matching.get(i)));
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("content", content);
        list.put("sizeOfFilteredList", matching.size());
        list.put("size", content.size());
        list.put("unreadMailsCount", unread);
        return list;
    }

    private static Map<String, Object> order(Order order) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", order.id);
        o.put("type", order.type);
        o.put("source", order.source);
        o.put("creationTime", time(order.created));
        o.put("modificationTime", time(order.modified));
        o.put("description", order.description);
        o.put("unreadMailsCount", order.unread);
        List<Map<String, Object>> shipments = new ArrayList<>();
        for (Shipment s : order.shipments) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", s.id);
            m.put("carrier", s.carrier);
            m.put("trackingId", s.trackingId);
            m.put("trackingState", s.state);
            m.put("trackingStateDetailed", s.state);
            m.put("trackingMessageShort", s.history.isEmpty() ? null : s.history.get(s.history.size() - 1).message);
            m.put("trackingMessageCarrier", null);
            m.put("description", s.description);
            m.put("manualStateChange", false);
            m.put("carrierSupported", !"UNKNOWN".equals(s.carrier));
            m.put("trackingGenericUrl", null);
            m.put("trackingCustomUrl", null);
            m.put("modificationTime", s.modified == 0 ? null : s.modified);
            shipments.add(m);
        }
        o.put("shipments", shipments);
        List<Map<String, Object>> mails = new ArrayList<>();
        for (Map.Entry<String, String> mail : order.mails.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("mailId", mail.getKey());
            m.put("subject", mail.getValue());
            mails.add(m);
        }
        o.put("mails", mails);
        return o;
    }

    private static Map<String, Object> history(Shipment shipment) {
        List<Map<String, Object>> content = new ArrayList<>();
        for (Event e : shipment.history) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", e.id);
            m.put("carrier", shipment.carrier);
            m.put("trackingId", shipment.trackingId);
            m.put("timestamp", e.timestamp);
            m.put("country", e.country);
            m.put("location", e.location);
            m.put("carrierMessage", e.message);
            m.put("commonMessage", e.message);
            m.put("trackingState", e.state);
            m.put("trackingStateDetailed", e.state);
            content.add(m);
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("content", content);
        return response;
    }

    private synchronized Shipment shipment(String id) {
        for (Order order : orders) {
            for (Shipment s : order.shipments) {
                if (s.id.equals(id)) return s;
            }
        }
        return null;
    }

    /** The order times' format (GenericOrderResponse's @JsonFormat). */
    private static String time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange ex, int status, Object json) throws IOException {
        byte[] body = json == null ? new byte[0] : JSON.writeValueAsBytes(json);
        if (json != null) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        }
    }
}
