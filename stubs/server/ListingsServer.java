// Stands in for the listings hosts the older screens call (inventory java-app.md G): m.listings.example (menus,
// feeds, the page counter), adsmob.listings.example (ads), searchapi./devapi.listings.example (business search)
// and im.livechat.example:9090 (operator presence), with the images their data names. The app reaches it as its
// HTTP proxy (http.proxyHost/http.proxyPort), so each request comes in absolute form and is routed by its host.
// Port: property stubs.listings.port. Data: stubs/data/listings (under property stubs.data).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ListingsServer {
    private static final Map<Integer, ListingsServer> RUNNING = new HashMap<>();
    private static final Pattern FIELD = Pattern.compile("<(\\w+)>([^<]*)</\\1>");
    private static final String[] WHAT = {"custnamet", "headingnamet", "proddesct", "productdesct1", "productdesct2", "productdesct3"};
    private static final String[] WHERE = {"addrt", "soit", "roadt", "subdistrictnamet", "districtnamet", "citynamet", "postcode"};

    private final int port;
    private final HttpServer http;
    private final List<String> documents;
    private final Map<String, List<String>> ads = new HashMap<>();
    private final Map<String, Integer> adTurn = new HashMap<>();
    private final Properties presence = new Properties();

    private ListingsServer(int port) throws IOException {
        this.port = port;
        documents = blocks(read("businesses.xml"), "document");
        for (String zone : List.of("1", "2")) ads.put(zone, blocks(read("ads" + zone + ".xml"), "ads"));
        presence.load(Files.newBufferedReader(dataDir().resolve("presence.properties")));
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on this port in the background (once per port) and returns at once. */
    public static synchronized ListingsServer start(int port) {
        try {
            ListingsServer s = RUNNING.get(port);
            if (s == null) RUNNING.put(port, s = new ListingsServer(port));
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("listings server on port " + port + ": " + e, e);
        }
    }

    /** The port setting: property stubs.listings.port, 8090 by default. */
    public static int configuredPort() {
        return Integer.getInteger("stubs.listings.port", 8090);
    }

    public void stop() {
        synchronized (ListingsServer.class) {
            RUNNING.remove(port, this);
        }
        http.stop(0);
    }

    static Path dataDir() {
        return Paths.get(System.getProperty("stubs.data", "stubs/data"), "listings");
    }

    private static String read(String name) throws IOException {
        return Files.readString(dataDir().resolve(name));
    }

    private static List<String> blocks(String xml, String tag) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("(?s)<" + tag + ">.*?</" + tag + ">").matcher(xml);
        while (m.find()) out.add(m.group());
        return out;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
            String path = uri.getPath();
            Map<String, String> q = query(uri.getRawQuery());
            ex.getRequestBody().readAllBytes();
            if (host.equals("adsmob.listings.example") && path.equals("/ads.php")) {
                xml(ex, 200, "<x>" + nextAd(q.getOrDefault("zone", "")) + "</x>");
            } else if (host.matches("(searchapi|devapi)\\.listings\\.example") && path.equals("/api.jsp")) {
                xml(ex, 200, search(q));
            } else if (host.equals("im.livechat.example") && path.equals("/plugins/presence/status")) {
                String status = presence.getProperty(q.getOrDefault("jid", "").replaceAll("@.*", ""));
                xml(ex, 200, status == null ? "<presence type=\"unavailable\"/>" : "<presence><status>" + status + "</status></presence>");
            } else {
                file(ex, host, path);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            int eq = p.indexOf('=');
            if (eq > 0) q.put(p.substring(0, eq), URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** The zone's ads in turn, one per request. */
    private synchronized String nextAd(String zone) {
        List<String> list = ads.getOrDefault(zone, List.of());
        if (list.isEmpty()) return "";
        int turn = adTurn.merge(zone, 1, Integer::sum) - 1;
        return list.get(turn % list.size());
    }

    /** The documents matching txtWhat (name, heading, products) and txtWhere (address), or id; hits per page. */
    private String search(Map<String, String> q) {
        String what = q.getOrDefault("txtWhat", "").trim().toLowerCase(), where = q.getOrDefault("txtWhere", "").trim().toLowerCase();
        String id = q.getOrDefault("id", "");
        List<String> found = new ArrayList<>();
        for (String doc : documents) {
            Map<String, String> f = fields(doc);
            if (id.isEmpty() ? matches(f, WHAT, what) && matches(f, WHERE, where) : id.equals(f.get("businessid"))) found.add(doc);
        }
        int hits = Math.max(1, parse(q.get("hits"), 10)), page = Math.max(1, parse(q.get("page"), 1));
        StringBuilder out = new StringBuilder("<result><txtwhat>").append(escape(q.getOrDefault("txtWhat", "")))
                .append("</txtwhat><txtwhere>").append(escape(q.getOrDefault("txtWhere", "")))
                .append("</txtwhere><total>").append(found.size())
                .append("</total><totalpages>").append((found.size() + hits - 1) / hits)
                .append("</totalpages><catGroup>").append(escape(q.getOrDefault("catGroup", ""))).append("</catGroup><documents>");
        for (int i = (page - 1) * hits; i < Math.min(found.size(), page * hits); i++) out.append(found.get(i));
        return out.append("</documents></result>").toString();
    }

    private static Map<String, String> fields(String doc) {
        Map<String, String> f = new LinkedHashMap<>();
        Matcher m = FIELD.matcher(doc);
        while (m.find()) f.put(m.group(1), m.group(2).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
        return f;
    }

    private static boolean matches(Map<String, String> f, String[] keys, String word) {
        for (String k : keys) if (f.getOrDefault(k, "").toLowerCase().contains(word)) return true;
        return false;
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** /img/<name> on any host; anything else from the host's own folder. */
    private void file(HttpExchange ex, String host, String path) throws IOException {
        Path f = path.startsWith("/img/") ? dataDir().resolve(path.substring(1)) : dataDir().resolve(host + path);
        if (path.contains("..") || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", ("no " + host + path).getBytes(StandardCharsets.UTF_8));
        } else {
            String name = f.getFileName().toString();
            send(ex, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".xml") ? "text/xml; charset=utf-8" : "text/html; charset=utf-8",
                    Files.readAllBytes(f));
        }
    }

    private static void xml(HttpExchange ex, int status, String body) throws IOException {
        send(ex, status, "text/xml; charset=utf-8", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
