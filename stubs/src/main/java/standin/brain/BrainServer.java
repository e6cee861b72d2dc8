/*
 * Stand-in for the tracking pixel ("brain") batch endpoint, the app's R.string.brain_batch_base_tracking_url_live: not
 * part of the app. Written from what the app's BrainBatchTrackingUrlCreator and PixelSender send: one GET per batch,
 * whose query is the batch header (t, brand, hid, uaid, profileblocked, ...) followed by the events, each starting
 * with "?n=<section>&p=<offset>" and its labels, and PixelSender's "?t=<send time>" last. Keeps every batch it received
 * (its header and its events) and answers 200.
 */
package standin.brain;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BrainServer implements HttpHandler {
    /** Mount prefix: the setting brain_batch_base_tracking_url_live is http://localhost:8080/brain_batch_base_tracking_url_live/. */
    public static final String PREFIX = "/brain_batch_base_tracking_url_live/";

    /** A received batch: its header parameters and its events (each with "n", "p" and its labels). */
    public static final class Batch {
        public final Map<String, String> header;
        public final List<Map<String, String>> events;

        Batch(Map<String, String> header, List<Map<String, String>> events) {
            this.header = header;
            this.events = events;
        }
    }

    private final List<Batch> batches = new ArrayList<>();

    public synchronized List<Batch> batches() {
        return new ArrayList<>(batches);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawQuery();
            if (!"GET".equals(ex.getRequestMethod()) || raw == null) {
                ex.sendResponseHeaders(400, -1);
                return;
            }
            String[] segments = raw.split("\\?");
            Map<String, String> header = params(segments[0]);
            List<Map<String, String>> events = new ArrayList<>();
            for (int i = 1; i < segments.length; i++) {
                Map<String, String> segment = params(segments[i]);
                if (segment.containsKey("n")) {
                    events.add(segment);
                } else {
                    header.putAll(segment);
                }
            }
            synchronized (this) {
                batches.add(new Batch(header, events));
            }
            ex.sendResponseHeaders(200, -1);
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
