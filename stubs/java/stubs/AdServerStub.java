// Stand-in for the ad SDK's ad server, which can't be had here: a small HTTP server on 127.0.0.1
// that answers the SDK's ad requests with its one bid and keeps the error reports it receives.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdServerStub {

    private final HttpServer server;
    private final double bid;
    /** Each error report: its query, a line break, its body. */
    public final List<String> reports = new CopyOnWriteArrayList<>();

    /** Starts the server on 127.0.0.1 at port (0 takes a free one); it bids bid on every ad. */
    public AdServerStub(int port, double bid) throws IOException {
        this.bid = bid;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ad", this::ad);
        server.createContext("/error", this::error);
        server.start();
    }

    /** The base URL that the SDK's setting crackle.server takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * GET /ad?unit=&format=[&w=&h=][&floor=]: 400 for an empty unit, 204 when the floor is above the
     * bid, else 200 with {"price": bid, "markup": HTML that names the unit, format and size}.
     */
    private void ad(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String unit = query.getOrDefault("unit", "");
        if (unit.isEmpty()) {
            answer(exchange, 400, "ad unit is empty");
        } else if (query.containsKey("floor") && Double.parseDouble(query.get("floor")) > bid) {
            answer(exchange, 204, "");
        } else {
            String size = query.containsKey("h") ? query.get("w") + "x" + query.get("h") : query.containsKey("w") ? query.get("w") + " wide" : "full screen";
            String markup = "<html><body><p>Ad " + unit + ", " + query.get("format") + ", " + size + "</p>"
                    + "<a href='https://example.com/?unit=" + unit + "'>Learn more</a></body></html>";
            answer(exchange, 200, "{\"price\": " + bid + ", \"markup\": \"" + json(markup) + "\"}");
        }
    }

    /** POST /error?<params>: keeps and prints the report. */
    private void error(HttpExchange exchange) throws IOException {
        String report = exchange.getRequestURI().getRawQuery() + "\n" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        reports.add(report);
        System.out.println("ad server: error report " + report);
        answer(exchange, 200, "");
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    /** The text as a JSON string's content. */
    private static String json(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.toString();
    }

    /** Runs the server on its own: [port, default 8080] [bid, default 2.0]. */
    public static void main(String[] args) throws IOException {
        AdServerStub stub = new AdServerStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Double.parseDouble(args[1]) : 2.0);
        System.out.println("ad server stand-in on " + stub.url() + " (the SDK's setting crackle.server takes this URL)");
    }
}
