// Stands in for the listings hosts the older screens call: m.listings.example (menus,
// feeds, the page counter), adsmob.listings.example (ads), searchapi./devapi.listings.example (business search)
// im.livechat.example:9090 (operator presence) and login.listings.example (members, their sessions and favourites, kept
// while the server runs; members.properties names the first ones), with the images their data names. The app reaches it as its
// HTTP proxy (http.proxyHost/http.proxyPort), so each request comes in absolute form and is routed by its host.
// Port: property stubs.listings.port. Data: stubs/data/listings (under property stubs.data).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers each proxied request in handle by its host and path. Ads come in turn per zone. Searches
 * filter the documents read from businesses.xml and page them through result. Presence looks up
 * the part of the jid before the @. Login calls parse a flat XML body and work on the in-memory
 * members, sessions and favourites under the instance lock. Anything else is served as a file from
 * the data folder, or gets a 404. start keeps one instance per port in RUNNING until stop removes
 * it, and any RuntimeException becomes a 500 carrying its text.
 */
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
    private final Map<String, String[]> members = new HashMap<>(); // user name -> {uid, md5 of the password, email}
    private final Map<String, String> sessions = new HashMap<>(); // token -> uid
    private final Map<String, Map<String, String>> favourites = new HashMap<>(); // uid -> favourite id -> business id
    private int lastId;

    private ListingsServer(int port) throws IOException {
        this.port = port;
        documents = blocks(read("businesses.xml"), "document");
        for (String zone : List.of("1", "2")) ads.put(zone, blocks(read("ads" + zone + ".xml"), "ads"));
        presence.load(Files.newBufferedReader(dataDir().resolve("presence.properties")));
        Properties seed = new Properties();
        seed.load(Files.newBufferedReader(dataDir().resolve("members.properties")));
        for (String user : seed.stringPropertyNames()) {
            String[] pwEmail = seed.getProperty(user).split(" ");
            members.put(user, new String[] {String.valueOf(++lastId), md5(pwEmail[0]), pwEmail[1]});
        }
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
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (host.equals("adsmob.listings.example") && path.equals("/ads.php")) {
                xml(ex, 200, "<x>" + nextAd(q.getOrDefault("zone", "")) + "</x>");
            } else if (host.matches("(searchapi|devapi)\\.listings\\.example") && path.equals("/api.jsp")) {
                xml(ex, 200, search(q));
            } else if (host.equals("im.livechat.example") && path.equals("/plugins/presence/status")) {
                String status = presence.getProperty(q.getOrDefault("jid", "").replaceAll("@.*", ""));
                xml(ex, 200, status == null ? "<presence type=\"unavailable\"/>" : "<presence><status>" + status + "</status></presence>");
            } else if (host.equals("login.listings.example")) {
                xml(ex, 200, member(path, fields(body)));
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

    /** login.listings.example's requests: a flat XML body in, a flat XML answer out. */
    private synchronized String member(String path, Map<String, String> f) {
        String token = f.getOrDefault("token", ""), uid = f.getOrDefault("uid", f.getOrDefault("mid", ""));
        Map<String, String> favs = favourites.computeIfAbsent(uid, k -> new LinkedHashMap<>());
        switch (path) {
            case "/api_adduser.php" -> {
                String user = URLDecoder.decode(f.getOrDefault("un", ""), StandardCharsets.UTF_8);
                if (user.isEmpty() || members.containsKey(user)) return "<x><resp>0</resp></x>";
                members.put(user, new String[] {String.valueOf(++lastId), md5(URLDecoder.decode(f.get("up"), StandardCharsets.UTF_8)), f.get("email")});
                return "<x><resp>1</resp></x>";
            }
            case "/api_login.php" -> {
                String user = f.getOrDefault("us", "");
                String[] m = members.get(user);
                String why = m == null ? "2" : m[1].equals(f.get("ps")) ? "0" : "1";
                if (why.equals("0")) sessions.put(token = UUID.randomUUID().toString(), uid = m[0]);
                return "<x><status>" + (why.equals("0") ? 1 : 0) + "</status><swhy>" + why + "</swhy><uid>" + uid + "</uid><token>" + token
                        + "</token><un>" + escape(why.equals("0") ? user : "") + "</un></x>";
            }
            case "/api_stilllogin.php" -> {
                boolean in = !uid.isEmpty() && uid.equals(sessions.get(token));
                String name = "";
                for (Map.Entry<String, String[]> m : members.entrySet()) if (in && m.getValue()[0].equals(uid)) name = m.getKey();
                return "<x><status>" + (in ? 1 : 0) + "</status><uid>" + uid + "</uid><token>" + token + "</token><un>" + escape(name) + "</un></x>";
            }
            case "/api_logout.php" -> {
                return "<x><status>" + (sessions.remove(token, uid) ? 1 : 0) + "</status></x>";
            }
            case "/api_addfavorite.php" -> {
                if (!favs.containsValue(f.get("bid"))) favs.put(String.valueOf(++lastId), f.get("bid"));
                return "<x><status>1</status></x>";
            }
            case "/api_delfavorite.php" -> {
                boolean removed = false;
                for (Map<String, String> each : favourites.values()) removed |= each.remove(f.getOrDefault("fid", "")) != null;
                return "<x><status>" + (removed ? 1 : 0) + "</status></x>";
            }
            case "/api_getfavoriteall2.php" -> {
                StringBuilder out = new StringBuilder("<x><items>");
                favs.forEach((fid, bid) -> out.append("<item><fid>").append(fid).append("</fid><bid>").append(bid).append("</bid></item>"));
                return out.append("</items></x>").toString();
            }
            case "/api_getfavoriteallfast.php" -> {
                List<String> found = new ArrayList<>();
                for (String doc : documents) if (favs.containsValue(fields(doc).get("businessid"))) found.add(doc);
                return result(found, Map.of("hits", String.valueOf(found.size())));
            }
            case "/api_forgetpwd.php" -> {
                String[] m = members.get(f.getOrDefault("us", ""));
                // This stub only checks that the user name and e-mail match and then returns the
                // notice. It neither changes nor sends a password, so the member's old password
                // still logs in.
                return m != null && m[2].equalsIgnoreCase(f.getOrDefault("email", ""))
                        ? "<x><status>1</status><errmsg>A new password has been sent to " + escape(m[2]) + "</errmsg></x>"
                        : "<x><status>0</status><errmsg>No member with this user name and e-mail</errmsg></x>";
            }
            default -> throw new IllegalArgumentException("no " + path);
        }
    }

    /** The password's md5 as the app sends it: 32 hex digits. */
    private static String md5(String password) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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
        return result(found, q);
    }

    /** The search format: the request's words, the count, the pages and the asked page of the documents found. */
    private static String result(List<String> found, Map<String, String> q) {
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
