// Stands in for the app's REST API (the URLs in the Firestore config's ServiceUrl): the main "command" API,
// the Drupal-style account calls, and the images and web pages its data names. Data: stubs/data (property stubs.data).
package stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ApiServer {
    private static final Map<Integer, ApiServer> RUNNING = new HashMap<>();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<String, String> METHODS = new HashMap<>();
    static {
        for (String s : ("0100=category 0202=popular 0203=recent 0204=latest 0303=recentBusiness 0400=businessSearch "
                + "0401=productSearch 0402=onMap 0403=search 0502=history 0503=addHistory 0600=inquiryAdd 0601=inquiry "
                + "0704=favoriteAdd 0705=favoriteList 0706=favoriteRemove 0800=advertising 0900=aboutUs 0901=contactUs "
                + "0902=qa 0903=guideline 0904=policy 0905=province 0906=blog 0907=banner 0908=prefer 0909=usageTiming "
                + "0910=contact 0911=notifications").split(" ")) METHODS.put(s.substring(0, 4), s.substring(5));
    }

    /** A business error: answered with type "E" and this message. */
    private static class Fail extends RuntimeException { Fail(String m) { super(m); } }

    private final int port;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, JsonObject> cats = new LinkedHashMap<>(), shops = new LinkedHashMap<>(), goods = new LinkedHashMap<>();
    private final JsonObject content;
    private final List<JsonObject> users = new ArrayList<>(), favs = new ArrayList<>(), hist = new ArrayList<>(),
            inquiries = new ArrayList<>(), contacts = new ArrayList<>();
    private final Map<String, String> csrf = new HashMap<>(), logout = new HashMap<>(); // csrf -> uid, logout token -> csrf
    private final Map<String, byte[]> pictures = new HashMap<>();
    private int nextUid, nextDoc, nextSeq;
    private boolean th;   // the request's language (Accept-Language), and the base URL of this server as the caller sees it
    private String base;

    private ApiServer(int port) throws IOException {
        this.port = port;
        JsonObject dir = read("directory.json");
        for (JsonElement e : dir.getAsJsonArray("categories")) cats.put(s(e, "gcode"), e.getAsJsonObject());
        for (JsonElement e : dir.getAsJsonArray("shops")) shops.put(s(e, "id"), e.getAsJsonObject());
        for (JsonElement e : dir.getAsJsonArray("goods")) goods.put(s(e, "id"), e.getAsJsonObject().deepCopy());
        content = read("content.json");
        for (JsonElement e : read("users.json").getAsJsonArray("users")) users.add(e.getAsJsonObject().deepCopy());
        nextUid = users.stream().mapToInt(u -> u.get("uid").getAsInt()).max().orElse(0) + 1;
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "api-server-" + port); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        Thread t = new Thread(http::start);   // the dispatcher thread inherits daemon status: it must not keep the JVM alive
        t.setDaemon(true);
        t.start();
        try { t.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    /** Starts the server on this port in the background (once per port) and returns at once. */
    public static synchronized ApiServer start(int port) {
        try {
            ApiServer s = RUNNING.get(port);
            if (s == null) RUNNING.put(port, s = new ApiServer(port));
            return s;
        } catch (IOException e) { throw new IllegalStateException("API server on port " + port + ": " + e, e); }
    }

    public void stop() {
        synchronized (ApiServer.class) { RUNNING.remove(port, this); }
        http.stop(0);
        pool.shutdownNow();
    }

    static Path dataDir() { return Paths.get(System.getProperty("stubs.data", "stubs/data")); }

    private static JsonObject read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir().resolve(name))).getAsJsonObject();
    }

    /** The port of ServiceUrl.MainApi in the config document. */
    public static int configuredPort() {
        try {
            JsonObject doc = read("firestore/AndroidYellowPagesConfigs/VersionProduct.json");
            int p = URI.create(doc.getAsJsonObject("ServiceUrl").get("MainApi").getAsString()).getPort();
            return p < 0 ? 80 : p;
        } catch (IOException e) { throw new IllegalStateException("config document: " + e, e); }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort();
        start(port);
        System.out.println("API server on http://localhost:" + port + " (data " + dataDir().toAbsolutePath() + ")");
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), host = ex.getRequestHeaders().getFirst("Host");
            String al = ex.getRequestHeaders().getFirst("Accept-Language");
            byte[] raw = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                th = al != null && al.trim().toLowerCase().startsWith("th");
                base = "http://" + (host != null ? host : "localhost:" + port);
                if (path.startsWith("/img/")) { image(ex, path.substring(5)); return; }
                if (path.startsWith("/page/")) {
                    String html = page(path.substring(6));
                    send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", html == null ? "<p>Not found</p>" : html);
                    return;
                }
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                JsonObject b = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                if (b.has("jsonMain") && b.get("jsonMain").isJsonObject()) b = b.getAsJsonObject("jsonMain");
                String token = ex.getRequestHeaders().getFirst("X-CSRF-Token");
                // The caller is identified only through the X-CSRF-Token header, looked up among
                // the tokens that sign-in handed out. Drupal core instead knows the user from the
                // session cookie and checks this header only as a guard on unsafe requests, so a
                // client that sends the cookie without the header counts as signed out here.
                JsonObject user = token == null ? null : user(csrf.get(token));
                switch (path) {
                    case "/api/main": json(ex, 200, main(b)); break;
                    case "/api/authorize": json(ex, 200, authorize()); break;
                    // This token is random and is stored nowhere, so it never identifies anyone
                    // later. In Drupal core it is bound to the caller's session and is the value
                    // that X-CSRF-Token must carry.
                    case "/api/session/token": send(ex, 200, "text/plain", UUID.randomUUID().toString().replace("-", "")); break;
                    case "/api/user/login": login(ex, b); break;
                    case "/api/user/social": social(ex, b); break;
                    case "/api/user/logout": {
                        String q = ex.getRequestURI().getQuery();
                        // An absent or unknown logout token still signs out here, falling back to
                        // the X-CSRF-Token header. Drupal core answers 403 when the token does not
                        // match the session, and a successful logout there returns 204 with no
                        // body instead of this 200 message.
                        String c = q != null && q.contains("token=") ? logout.getOrDefault(q.replaceAll(".*token=([^&]*).*", "$1"), token) : token;
                        if (c != null) csrf.remove(c);
                        logout.values().removeIf(v -> v.equals(c));
                        json(ex, 200, message("You have signed out.", "ออกจากระบบแล้ว"));
                        break;
                    }
                    case "/api/user/info":
                        if (user == null) json(ex, 403, drupalError("Access denied.", tr("Please sign in again.", "กรุณาเข้าสู่ระบบอีกครั้ง")));
                        else json(ex, 200, info(user));
                        break;
                    case "/api/user/edit": edit(ex, b, user); break;
                    case "/api/user/register": register(ex, b); break;
                    default: json(ex, 404, drupalError("No route for " + path, null));
                }
            }
        } catch (JsonParseException | IllegalStateException e) {
            json(ex, 400, drupalError("Bad request body: " + e.getMessage(), null));
        } catch (RuntimeException e) {
            json(ex, 500, drupalError(e.toString(), null));
        } finally { ex.close(); }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private void json(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", abs(body).toString());
    }

    private void image(HttpExchange ex, String name) throws IOException {
        byte[] b = pictures.get(name);
        if (b == null && name.startsWith("fb/")) name = "avatar.png";   // profile pictures of the social sign-in stand-ins
        Path f = dataDir().resolve("img").resolve(name).normalize();
        if (b == null && !name.contains("..") && Files.isRegularFile(f)) b = Files.readAllBytes(f);
        if (b == null) send(ex, 404, "text/plain", "no image " + name);
        else send(ex, 200, name.endsWith(".jpg") ? "image/jpeg" : "image/png", b);
    }

    /** Copy of e with every "/img/..." and "/page/..." path made a full URL of this server. */
    private JsonElement abs(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            return v.startsWith("/img/") || v.startsWith("/page/") ? new JsonPrimitive(base + v) : e;
        }
        if (e.isJsonArray()) { JsonArray a = new JsonArray(); for (JsonElement x : e.getAsJsonArray()) a.add(abs(x)); return a; }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) o.add(m.getKey(), abs(m.getValue()));
            return o;
        }
        return e;
    }

    // ---------------------------------------------------------------- small helpers

    private static String s(JsonElement o, String k) {
        JsonElement v = o == null || !o.isJsonObject() ? null : o.getAsJsonObject().get(k);
        if (v != null && v.isJsonArray()) v = v.getAsJsonArray().isEmpty() ? null : v.getAsJsonArray().get(0);
        if (v != null && v.isJsonObject()) v = v.getAsJsonObject().get("value");   // Drupal field [{"value": ...}]
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString().trim() : v.toString();
    }

    private static int num(JsonObject b, String k, int def) {
        try { int n = Integer.parseInt(s(b, k)); return n > 0 ? n : def; } catch (NumberFormatException e) { return def; }
    }

    private static double dbl(JsonObject b, String k) {
        try { return Double.parseDouble(s(b, k)); } catch (NumberFormatException e) { return Double.NaN; }
    }

    private String tr(JsonElement lang) { return s(lang, th ? "th" : "en"); }

    private String tr(String en, String thai) { return th ? thai : en; }

    private static String now() { return LocalDateTime.now().format(TIME); }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(i instanceof JsonElement ? (JsonElement) i : new JsonPrimitive(String.valueOf(i)));
        return a;
    }

    private static boolean has(String what, JsonElement... langs) {
        String w = what.trim().toLowerCase();
        if (w.isEmpty()) return true;
        for (JsonElement l : langs) if (s(l, "en").toLowerCase().contains(w) || s(l, "th").toLowerCase().contains(w)) return true;
        return false;
    }

    /** The page the body asks for (page 1-based, perpage), written back into the body as numbers. */
    private static <T> List<T> page(List<T> all, JsonObject b) {
        int p = num(b, "page", 1), n = num(b, "perpage", 10);
        b.addProperty("page", p);
        b.addProperty("perpage", n);
        b.addProperty("size", n);
        return all.subList(Math.min(all.size(), (p - 1) * n), Math.min(all.size(), p * n));
    }

    private static JsonArray list(List<JsonObject> l) { JsonArray a = new JsonArray(); l.forEach(a::add); return a; }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    // ---------------------------------------------------------------- accounts (Drupal-style user REST)

    private JsonObject user(String uid) {
        return uid == null ? null : users.stream().filter(u -> s(u, "uid").equals(uid)).findFirst().orElse(null);
    }

    private JsonObject userBy(String k, String v) {
        return v.isEmpty() ? null : users.stream().filter(u -> s(u, k).equalsIgnoreCase(v)).findFirst().orElse(null);
    }

    /** A refusal as Drupal words it (message), with the short text the app shows (mss; RetrofitClient shows mss, else message). */
    private static JsonObject drupalError(String message, String mss) {
        return obj("message", message, "type", "E", "code", "400", "mss", mss == null ? message : mss);
    }

    private JsonObject message(String en, String thai) { return obj("status", true, "message", tr(en, thai)); }

    private JsonObject authorize() {
        return obj("type", "S", "code", "200", "mss", "Success", "token", UUID.randomUUID().toString(), "expired", 86400);
    }

    private JsonObject signedIn(JsonObject u) {
        String c = UUID.randomUUID().toString().replace("-", ""), l = UUID.randomUUID().toString().replace("-", "");
        csrf.put(c, s(u, "uid"));
        logout.put(l, c);
        return obj("current_user", obj("uid", s(u, "uid"), "name", s(u, "name"), "roles", arr("authenticated")),
                "csrf_token", c, "logout_token", l);
    }

    private void login(HttpExchange ex, JsonObject b) throws IOException {
        JsonObject u = userBy("name", s(b, "name"));
        // The e-mail address is also accepted in the name field. Drupal core's login endpoint
        // matches the user name only.
        if (u == null) u = userBy("mail", s(b, "name"));
        if (u == null || !s(u, "pass").equals(s(b, "pass"))) json(ex, 400, drupalError("Sorry, unrecognized username or password.",
                tr("Wrong username or password.", "ชื่อผู้ใช้หรือรหัสผ่านไม่ถูกต้อง")));
        else json(ex, 200, signedIn(u));
    }

    private void social(HttpExchange ex, JsonObject b) throws IOException {
        String key = s(b, "field_social_type") + ":" + s(b, "field_social_id"), mail = s(b, "mail");
        JsonObject u = key.length() > 1 ? userBy("social", key) : null;
        if (u == null) u = userBy("mail", mail);
        if (u == null) {
            if (mail.isEmpty() && key.length() <= 1) { json(ex, 422, drupalError("The social account gave no e-mail or id.", tr("Sign-in failed. Please try again.", "เข้าสู่ระบบไม่สำเร็จ กรุณาลองใหม่"))); return; }
            String name = s(b, "name").isEmpty() ? mail : s(b, "name");
            for (int i = 2; userBy("name", name) != null; i++) name = s(b, "name") + i;
            users.add(u = obj("uid", nextUid++, "uuid", UUID.randomUUID().toString(), "name", name, "mail", mail, "pass", "",
                    "fullname", s(b, "field_user_fullname"), "org", s(b, "field_org_name"), "phone", s(b, "field_office_phone")));
        }
        u.addProperty("social", key);
        picture(u, s(b, "field_social_image"));
        json(ex, 200, signedIn(u));
    }

    /** Stores a "data:image/...;base64," picture and points the user's image at it. */
    private void picture(JsonObject u, String data) {
        int comma = data.indexOf(";base64,");
        if (!data.startsWith("data:image/") || comma < 0) return;
        try {
            byte[] b = Base64.getMimeDecoder().decode(data.substring(comma + 8));
            if (b.length == 0) return;
            String name = "user/" + s(u, "uid") + "-" + (++nextSeq) + (data.startsWith("data:image/png") ? ".png" : ".jpg");
            pictures.put(name, b);
            u.addProperty("image", "/img/" + name);
        } catch (IllegalArgumentException ignored) { }
    }

    private JsonObject info(JsonObject u) {
        return obj("uid", s(u, "uid"), "uuid", s(u, "uuid"), "username", s(u, "name"), "name", s(u, "fullname"), "email", s(u, "mail"),
                "org_name", s(u, "org"), "office_phone", s(u, "phone"), "image", s(u, "image"),
                "current_user", obj("uid", s(u, "uid"), "name", s(u, "name")));
    }

    /** The user entity as Drupal's REST answers register and edit: every field a list of {value}. */
    private JsonObject entity(JsonObject u) {
        int uid = u.get("uid").getAsInt();
        long t = u.has("created") ? u.get("created").getAsLong() : System.currentTimeMillis() / 1000;
        JsonObject o = obj("uid", arr(obj("value", uid)), "uuid", arr(obj("value", s(u, "uuid"))), "langcode", arr(obj("value", th ? "th" : "en")),
                "name", arr(obj("value", s(u, "name"))), "mail", arr(obj("value", s(u, "mail"))),
                "created", arr(obj("value", t)), "changed", arr(obj("value", System.currentTimeMillis() / 1000)),
                "default_langcode", arr(obj("value", true)), "content_translation_source", arr(obj("value", "und")),
                "content_translation_outdated", arr(obj("value", false)), "content_translation_status", arr(obj("value", true)),
                "content_translation_created", arr(obj("value", t)),
                "content_translation_uid", arr(obj("target_id", uid, "target_type", "user", "target_uuid", s(u, "uuid"), "url", "/user/" + uid)),
                "field_user_fullname", arr(obj("value", s(u, "fullname"))), "field_org_name", arr(obj("value", s(u, "org"))),
                "field_office_phone", arr(obj("value", s(u, "phone"))), "field_province", arr(),
                "user_picture", s(u, "image").isEmpty() ? arr() : arr(obj("url", s(u, "image"))),
                "metatag", obj("value", obj("title", s(u, "name"), "canonical_url", "/user/" + uid)));
        for (String k : "field_address field_district field_fax field_interested field_interested_other field_mobile_phone field_subdistrict".split(" "))
            o.add(k, arr());
        return o;
    }

    private void register(HttpExchange ex, JsonObject b) throws IOException {
        String name = s(b, "name"), mail = s(b, "mail");
        String bad = name.isEmpty() || mail.isEmpty() || s(b, "pass").isEmpty() ? tr("Please fill in every field.", "กรุณากรอกข้อมูลให้ครบ")
                : userBy("name", name) != null ? tr("The username " + name + " is already taken.", "ชื่อผู้ใช้ " + name + " มีผู้ใช้แล้ว")
                : userBy("mail", mail) != null ? tr("The e-mail " + mail + " is already registered.", "อีเมล " + mail + " ลงทะเบียนแล้ว") : null;
        if (bad != null) { json(ex, 422, drupalError("Unprocessable Entity: validation failed.", bad)); return; }
        JsonObject u = obj("uid", nextUid++, "uuid", UUID.randomUUID().toString(), "name", name, "mail", mail, "pass", s(b, "pass"),
                "fullname", s(b, "field_user_fullname"), "org", s(b, "field_org_name"), "phone", s(b, "field_office_phone"),
                "created", System.currentTimeMillis() / 1000);
        users.add(u);
        json(ex, 200, entity(u));
    }

    /** The edit URL: a body of only {mail} asks for a password reset (FORGET_PASSWORD); anything else edits the signed-in user. */
    private void edit(HttpExchange ex, JsonObject b, JsonObject u) throws IOException {
        if (b.size() == 1 && b.has("mail")) {
            JsonObject who = userBy("mail", s(b, "mail"));
            json(ex, 200, who == null ? obj("status", false, "message", tr("No account uses this e-mail.", "ไม่พบบัญชีที่ใช้อีเมลนี้"))
                    : message("We sent a link to reset your password to " + s(b, "mail") + ".", "ส่งลิงก์ตั้งรหัสผ่านใหม่ไปที่ " + s(b, "mail") + " แล้ว"));
            return;
        }
        if (u == null) { json(ex, 403, drupalError("Access denied.", tr("Please sign in again.", "กรุณาเข้าสู่ระบบอีกครั้ง"))); return; }
        JsonObject other = userBy("mail", s(b, "mail"));
        if (other != null && other != u) { json(ex, 422, drupalError("Unprocessable Entity: validation failed.",
                tr("The e-mail " + s(b, "mail") + " is already registered.", "อีเมล " + s(b, "mail") + " ลงทะเบียนแล้ว"))); return; }
        String[][] fields = {{"mail", "mail"}, {"pass", "pass"}, {"field_user_fullname", "fullname"}, {"field_org_name", "org"}, {"field_office_phone", "phone"}};
        for (String[] f : fields)   // an empty mail or password leaves the old one
            if (f[0].equals("pass") || f[0].equals("mail") ? !s(b, f[0]).isEmpty() : b.has(f[0])) u.addProperty(f[1], s(b, f[0]));
        picture(u, s(b, "field_social_image"));
        json(ex, 200, entity(u));
    }

    // ---------------------------------------------------------------- the main API

    private JsonObject main(JsonObject b) {
        String cmd = s(b, "command");
        JsonElement data;
        String type = "S", mss = tr("Success", "สำเร็จ");
        try { data = command(cmd, b); } catch (Fail f) { type = "E"; mss = f.getMessage(); data = new JsonObject(); }
        JsonObject u = user(s(b, "uid"));   // the body comes back as applied: with the user's uuid and the paging used
        if (u != null && !b.has("uuid")) b.addProperty("uuid", s(u, "uuid"));
        return obj("type", type, "code", type.equals("S") ? "200" : "400", "mss", mss, "command", cmd,
                "command_method", METHODS.getOrDefault(cmd, "unknown"), "body", b, "data", data);
    }

    private JsonElement command(String cmd, JsonObject b) {
        String uid = s(b, "uid");
        switch (cmd) {
            case "0903": return obj("guideline", content.get("guideline"));
            case "0904": return content.get("policy");
            case "0907": return obj("banner", content.get("banner"));
            case "0800": return obj("ads", list(items("ads").stream().filter(a -> s(a, "zone").equals(s(b, "zone"))).collect(Collectors.toList())));
            case "0900": return obj("content", content.get("about"));
            case "0901": return obj("contact", content.get("contact"));
            case "0902": return content.get("faq");
            case "0905": return obj("province", content.get("province"));
            case "0908": return obj("prefer", content.get("prefer"));
            case "0909": return obj("usage_timing", content.get("usage_timing"));
            case "0100": return obj("category", list(new ArrayList<>(cats.values())), "total_item", cats.size());
            case "0204": return products(b, Comparator.comparing(p -> s(p, "dupdate")), false);
            case "0202": return products(b, Comparator.comparing(p -> p.get("views").getAsInt()), false);
            case "0203": return products(b, Comparator.comparing(p -> s(p, "asked")), false);
            case "0401": return products(b, null, true);
            case "0303": case "0400": {
                if (!b.has("where")) b.addProperty("where", "");
                List<JsonObject> all = shops.values().stream().filter(x -> has(s(b, "what"), x.get("name")) && inCat(s(b, "cname"), s(x, "cat")))
                        .collect(Collectors.toList());
                if (cmd.equals("0303")) all.sort(Comparator.comparing((JsonObject x) -> s(x, "updated")).reversed());
                List<JsonObject> rows = page(all, b).stream().map(x -> shop(x, uid)).collect(Collectors.toList());
                return obj("business", list(rows), "total", all.size(), "total_item", rows.size());
            }
            case "0402": return onMap(b, uid);
            case "0403": return search(b, uid);
            case "0503": return addHistory(b, uid);
            case "0502": return history(b, member(uid));
            case "0704": return favoriteAdd(b, member(uid));
            case "0705": return favorites(b, member(uid));
            case "0706": {
                member(uid);
                boolean removed = favs.removeIf(f -> s(f, "uid").equals(uid) && s(f, "doc_id").equals(s(b, "doc_id")));
                if (!removed) throw new Fail(tr("This favourite no longer exists.", "ไม่พบรายการโปรดนี้"));
                return obj("status", true);
            }
            case "0600": return inquiryAdd(b);
            case "0601": return inquiryList(b);
            case "0906": {
                List<JsonObject> all = items("articles").stream().filter(a -> has(s(b, "what"), a.get("title"), a.get("summary")))
                        .sorted(Comparator.comparing((JsonObject a) -> s(a, "created")).reversed()).collect(Collectors.toList());
                List<JsonObject> rows = page(all, b).stream().map(a -> obj("title", tr(a.get("title")), "summary", tr(a.get("summary")),
                        "body", tr(a.get("body")), "created", s(a, "created"), "image", s(a, "image"), "url", "/page/article/" + s(a, "id")))
                        .collect(Collectors.toList());
                return obj("article", list(rows), "total", all.size(), "total_item", rows.size());
            }
            case "0911": {
                List<JsonObject> all = items("notices").stream().sorted(Comparator.comparing((JsonObject n) -> s(n, "date") + s(n, "time")).reversed())
                        .collect(Collectors.toList());
                List<JsonObject> rows = page(all, b).stream().map(n -> obj("noti_title", tr(n.get("title")), "noti_content", tr(n.get("content")),
                        "noti_date", s(n, "date"), "noti_time", s(n, "time"), "noti_datetime", s(n, "date") + " " + s(n, "time") + ":00"))
                        .collect(Collectors.toList());
                return obj("notifications", list(rows), "total", all.size(), "total_item", rows.size());
            }
            case "0910": {
                for (String k : "fullname telno email subject detail".split(" "))
                    if (s(b, k).isEmpty()) return obj("status", false, "message", tr("Please fill in every field (" + k + ").", "กรุณากรอกข้อมูลให้ครบ (" + k + ")"));
                if (!s(b, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                    return obj("status", false, "message", tr("Please check the e-mail address.", "กรุณาตรวจสอบอีเมล"));
                JsonObject c = b.deepCopy();
                c.addProperty("create_date", now());
                contacts.add(c);
                return message("Thank you. We will contact you soon.", "ขอบคุณ เราจะติดต่อกลับโดยเร็ว");
            }
            default: throw new Fail("Unknown command " + cmd);
        }
    }

    private List<JsonObject> items(String key) {
        List<JsonObject> l = new ArrayList<>();
        content.getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    private JsonObject member(String uid) {
        JsonObject u = user(uid);
        if (u == null) throw new Fail(tr("Please sign in first.", "กรุณาเข้าสู่ระบบก่อน"));
        return u;
    }

    /** cname is a category name in either language, or its code; empty or the "All" category matches all. */
    private boolean inCat(String cname, String gcode) { return cname.isEmpty() || isCat(cname, "00") || isCat(cname, gcode); }

    private boolean isCat(String cname, String gcode) {
        JsonObject n = cats.get(gcode).getAsJsonObject("name");
        return cname.equals(gcode) || s(n, "en").equalsIgnoreCase(cname) || s(n, "th").equals(cname);
    }

    private JsonObject products(JsonObject b, Comparator<JsonObject> newest, boolean flat) {
        List<JsonObject> all = goods.values().stream().filter(p -> has(s(b, "what"), p.get("name"), shops.get(s(p, "bid")).get("name"))
                && inCat(s(b, "cname"), s(p, "cat"))).collect(Collectors.toList());
        if (newest != null) all.sort(newest.reversed());
        List<JsonObject> rows = page(all, b).stream().map(p -> catalog(p, s(b, "uid"), flat)).collect(Collectors.toList());
        return obj("catalog", list(rows), "total", all.size(), "total_item", rows.size(), "time", 0.01);
    }

    private boolean isFav(String uid, String prod, String id) {
        return favs.stream().anyMatch(f -> s(f, "uid").equals(uid) && s(f, "prod").equals(prod) && s(f, prod.equals("catalog") ? "gid" : "bid").equals(id));
    }

    /** Where a business is: the fields products share with it. */
    private static JsonObject place(JsonObject x) {
        return obj("addr", x.get("addr"), "road", x.get("road"), "soi", x.get("soi"), "subdistrictname", x.get("sub"),
                "districtname", x.get("dist"), "cityname", x.get("city"), "postcode", s(x, "post"),
                "location", obj("lat", x.get("lat"), "lon", x.get("lon")), "telno", x.get("tel"), "fax", x.get("fax"), "email", x.get("email"),
                "social", obj("facebook", s(x, "fb"), "line", s(x, "line"), "website", s(x, "web"), "instagram", "", "twitter", "", "linkedin", "", "youtube", ""));
    }

    /** A product as the catalog lists carry it; flat: the one-category form of the search replies. */
    private JsonObject catalog(JsonObject p, String uid, boolean flat) {
        JsonObject x = shops.get(s(p, "bid")), c = cats.get(s(p, "cat")), o = place(x), name = c.getAsJsonObject("name");
        String id = s(p, "id"), img = "/img/cat" + s(p, "cat").substring(1) + ".png";
        JsonElement names = flat ? name : obj("en", arr(s(name, "en")), "th", arr(s(name, "th")));
        for (String k : "groupname headingname subgroupname ypheadingname".split(" ")) o.add(k, names);
        for (String k : "groupcode subgroupcode".split(" ")) o.add(k, flat ? new JsonPrimitive(s(c, "gcode")) : arr(s(c, "gcode")));
        o.add("headingcode", arr(s(c, "gcode")));
        JsonObject r = obj("goodsid", id, "businessid", s(x, "id"), "customerid", s(x, "id"), "tradename", p.get("name"),
                "humanname", x.get("name"), "custname", x.get("name"), "brandname", x.get("name"), "descfeature", p.get("desc"), "tags", p.get("name"),
                "keywords", obj("th", arr(s(name, "th"), s(p.get("name"), "th"))), "businesstype", arr("product"),
                "images", obj("large", img, "medium", img, "thumbnail", img), "dupdate", s(p, "dupdate"),
                "landingpage", "/page/catalog/" + id, "rfq_url", "/page/rfq/" + id, "is_favorite", isFav(uid, "catalog", id));
        r.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    private JsonObject shop(JsonObject x, String uid) {
        JsonObject o = place(x), c = cats.get(s(x, "cat"));
        String id = s(x, "id");
        for (String k : "groupcode headingcode subgroupcode".split(" ")) o.addProperty(k, s(c, "gcode"));
        for (String k : "groupname headingname subgroupname ypheadingname".split(" ")) o.add(k, c.get("name"));
        List<JsonObject> mine = goods.values().stream().filter(p -> s(p, "bid").equals(id)).collect(Collectors.toList());
        JsonObject r = obj("businessid", id, "customerid", id, "addressid", id + "-1", "customertype", "company", "businesstype", arr("business"),
                "custname", x.get("name"), "humanname", x.get("name"), "brandname", x.get("name"), "profile", x.get("profile"),
                "proddesc", obj("en", mine.stream().map(p -> s(p.get("name"), "en")).collect(Collectors.joining(", ")),
                        "th", mine.stream().map(p -> s(p.get("name"), "th")).collect(Collectors.joining(", "))),
                "website", s(x, "web"), "linkwebsit", obj("en", s(x, "web")), "lin", obj("en", s(x, "line")), "youtub", obj("en", ""),
                "logo", "/img/logo.png", "logof", "/img/logo.png", "frontviews", arr(obj("image", "/img/logo.png", "title", s(x.get("name"), "en"))),
                "lastupdate", s(x, "updated"), "landingpage", "/page/business/" + id, "is_favorite", isFav(uid, "business", id));
        r.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    private JsonObject onMap(JsonObject b, String uid) {
        double lat = dbl(b, "latitude"), lon = dbl(b, "longitude"), d = Double.isNaN(dbl(b, "distance")) ? 10 : dbl(b, "distance");
        if (Double.isNaN(lat) || Double.isNaN(lon)) throw new Fail(tr("Your location is not known yet.", "ยังไม่ทราบตำแหน่งของคุณ"));
        List<JsonObject> all = near(shops.values(), lat, lon, d).stream().filter(x -> has(s(b, "what"), x.get("name"))).collect(Collectors.toList());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : page(all, b)) {
            JsonObject o = shop(x, uid);
            o.addProperty("distance", Math.round(km(lat, lon, x.get("lat").getAsDouble(), x.get("lon").getAsDouble()) * 100) / 100.0);
            rows.add(o);
        }
        return obj("business", list(rows), "total", all.size(), "total_item", rows.size(), "time", 0.01);
    }

    private static List<JsonObject> near(Collection<JsonObject> shops, double lat, double lon, double d) {
        return shops.stream().filter(x -> km(lat, lon, x.get("lat").getAsDouble(), x.get("lon").getAsDouble()) <= d)
                .sorted(Comparator.comparingDouble(x -> km(lat, lon, x.get("lat").getAsDouble(), x.get("lon").getAsDouble())))
                .collect(Collectors.toList());
    }

    private JsonObject search(JsonObject b, String uid) {
        double lat = dbl(b, "latitude"), lon = dbl(b, "longitude"), d = dbl(b, "distance");
        Collection<JsonObject> places = Double.isNaN(lat + lon + d) ? shops.values() : near(shops.values(), lat, lon, d);
        Predicate<JsonObject> where = x -> places.contains(x) && has(s(b, "where"), x.get("city"), x.get("dist"), x.get("sub"));
        List<JsonObject> ps = goods.values().stream().filter(p -> has(s(b, "what"), p.get("name")) && where.test(shops.get(s(p, "bid"))))
                .collect(Collectors.toList());
        List<JsonObject> bs = shops.values().stream().filter(x -> has(s(b, "what"), x.get("name")) && where.test(x)).collect(Collectors.toList());
        List<JsonObject> pr = page(ps, b).stream().map(p -> catalog(p, uid, true)).collect(Collectors.toList());
        List<JsonObject> br = page(bs, b).stream().map(x -> shop(x, uid)).collect(Collectors.toList());
        return obj("catalog", obj("data", ps.isEmpty() ? JsonNull.INSTANCE : list(pr), "time", 0.01, "total", ps.size(), "total_item", pr.size()),
                "business", obj("data", bs.isEmpty() ? JsonNull.INSTANCE : list(br), "time", 0.01, "total", bs.size(), "total_item", br.size()));
    }

    // ---------------------------------------------------------------- per-user records

    private JsonObject addHistory(JsonObject b, String uid) {
        JsonObject p = goods.get(s(b, "gid")), x = shops.get(s(b, "bid"));
        if (p == null && x == null) throw new Fail(tr("This item no longer exists.", "ไม่พบรายการนี้"));
        if (p != null) p.addProperty("views", p.get("views").getAsInt() + 1);
        if (user(uid) != null)
            hist.add(obj("uid", uid, "sprod", p != null ? "catalog" : "profile", "goodsid", p != null ? s(p, "id") : "",
                    "bid", p != null ? s(p, "bid") : s(x, "id"), "prod", s(b, "prod"), "session", s(b, "session"),
                    "device", s(b, "agent"), "host", s(b, "ip"), "seol", hist.size() + 1, "time", now().replace(' ', 'T')));
        return obj("status", true);
    }

    private JsonObject history(JsonObject b, JsonObject u) {
        List<JsonObject> all = hist.stream().filter(h -> s(h, "uid").equals(s(u, "uid"))).collect(Collectors.toList());
        Collections.reverse(all);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : page(all, b)) {
            JsonObject x = shops.get(s(h, "bid")), p = goods.get(s(h, "goodsid")), o = h.deepCopy();
            o.remove("uid");
            o.remove("bid");
            o.addProperty("uuid", s(u, "uuid"));
            o.addProperty("url", p != null ? "/page/catalog/" + s(p, "id") : "/page/business/" + s(x, "id"));
            o.add("business", obj("custname", x.get("name"), "groupname", cats.get(s(x, "cat")).get("name"), "landingpage", "/page/business/" + s(x, "id"),
                    "logo", "/img/logo.png"));
            if (p != null) {
                JsonObject c = catalog(p, s(u, "uid"), false);
                o.add("catalog", obj("custname", c.get("custname"), "tradename", c.get("tradename"), "images", c.get("images"),
                        "landingpage", c.get("landingpage"), "rfq_url", c.get("rfq_url")));
            }
            rows.add(o);
        }
        return obj("history", list(rows), "total", all.size(), "total_item", rows.size());
    }

    /** Adds the item to the user's favourites, or takes it out if it is there already (the heart in the lists toggles). */
    private JsonObject favoriteAdd(JsonObject b, JsonObject u) {
        String prod = s(b, "prod").equals("business") ? "business" : "catalog", id = s(b, prod.equals("catalog") ? "gid" : "bid");
        if ((prod.equals("catalog") ? goods : shops).get(id) == null) throw new Fail(tr("This item no longer exists.", "ไม่พบรายการนี้"));
        String uid = s(u, "uid");
        if (isFav(uid, prod, id)) {
            favs.removeIf(f -> s(f, "uid").equals(uid) && s(f, "prod").equals(prod) && s(f, prod.equals("catalog") ? "gid" : "bid").equals(id));
            return obj("status", true, "is_favorite", false);
        }
        String doc = String.format("fav%06d", ++nextDoc), t = now();
        favs.add(obj("doc_id", doc, "uid", uid, "prod", prod, "gid", prod.equals("catalog") ? id : "",
                "bid", prod.equals("catalog") ? s(goods.get(id), "bid") : id, "create_date", t, "update_date", t));
        return obj("status", true, "is_favorite", true);
    }

    private JsonObject favorites(JsonObject b, JsonObject u) {
        String uid = s(u, "uid"), prod = s(b, "prod");
        List<JsonObject> all = favs.stream().filter(f -> s(f, "uid").equals(uid) && (prod.isEmpty() || prod.equals("all") || s(f, "prod").equals(prod)))
                .collect(Collectors.toList());
        Collections.reverse(all);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : page(all, b)) {
            JsonObject o = f.deepCopy();
            o.addProperty("uid", u.get("uid").getAsInt());
            o.addProperty("uuid", s(u, "uuid"));
            o.add("_id", obj("$id", s(f, "doc_id")));
            if (s(f, "prod").equals("catalog")) o.add("catalog", catalog(goods.get(s(f, "gid")), uid, false));
            else o.add("business", shop(shops.get(s(f, "bid")), uid));
            rows.add(o);
        }
        return obj("favorite", list(rows), "total", all.size(), "total_item", rows.size());
    }

    private JsonObject inquiryAdd(JsonObject b) {
        JsonObject f = b.has("form") && b.get("form").isJsonObject() ? b.getAsJsonObject("form") : b;
        if (!goods.containsKey(s(f, "goodsid"))) throw new Fail(tr("This product no longer exists.", "ไม่พบสินค้านี้"));
        for (String k : "name company tel email province usage_timing".split(" "))
            if (s(f, k).isEmpty()) throw new Fail(tr("Please fill in every field (" + k + ").", "กรุณากรอกข้อมูลให้ครบ (" + k + ")"));
        if (s(f, "uid").isEmpty() && s(f, "session").isEmpty()) throw new Fail(tr("Please sign in first.", "กรุณาเข้าสู่ระบบก่อน"));
        String t = now();
        inquiries.add(obj("form", f.deepCopy(), "create_date", t));
        goods.get(s(f, "goodsid")).addProperty("asked", t);
        return obj("status", true);
    }

    private JsonObject inquiryList(JsonObject b) {
        String uid = s(b, "uid"), session = s(b, "session");
        if (uid.isEmpty() && session.isEmpty()) throw new Fail(tr("Please sign in first.", "กรุณาเข้าสู่ระบบก่อน"));
        List<JsonObject> all = inquiries.stream().filter(i -> uid.isEmpty() ? s(i.get("form"), "session").equals(session)
                : s(i.get("form"), "uid").equals(uid)).collect(Collectors.toList());
        Collections.reverse(all);
        JsonObject timing = content.getAsJsonObject("usage_timing"), prefer = content.getAsJsonObject("prefer");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject i : page(all, b)) {
            JsonObject f = i.getAsJsonObject("form");
            JsonArray pref = new JsonArray();
            if (f.get("prefer") != null && f.get("prefer").isJsonArray())
                for (JsonElement e : f.getAsJsonArray("prefer")) pref.add(prefer.has(e.getAsString()) ? tr(prefer.get(e.getAsString())) : e.getAsString());
            String time = s(f, "usage_timing");
            rows.add(obj("goodsid", s(f, "goodsid"), "catalog", catalog(goods.get(s(f, "goodsid")), uid, false), "name", s(f, "name"),
                    "position", s(f, "position"), "company", s(f, "company"), "email", s(f, "email"), "telno", s(f, "tel"), "fax", s(f, "fax"),
                    "province", s(f, "province"), "usage_timing", timing.has(time) ? tr(timing.get(time)) : time, "prefer", pref,
                    "other", s(f, "other"), "create_date", s(i, "create_date")));
        }
        return obj("inquires", list(rows), "total", all.size(), "total_item", rows.size());
    }

    // ---------------------------------------------------------------- web pages the data links to

    private String page(String path) {
        String[] p = path.split("/");
        String id = p.length > 1 ? p[1] : "", title, text;
        JsonObject policy = content.getAsJsonObject("policy");
        switch (p[0]) {
            case "policy": return html(tr("Privacy policy", "นโยบายความเป็นส่วนตัว"), tr(policy.get("privacy")));
            case "terms": return html(tr("Terms and conditions", "ข้อกำหนดและเงื่อนไข"), tr(policy.get("terms_and_conditions")));
            case "download": return html(tr("Update", "อัปเดต"), tr("The current version is 4.0.7.", "เวอร์ชันปัจจุบันคือ 4.0.7"));
            case "article": {
                JsonObject a = items("articles").stream().filter(x -> s(x, "id").equals(id)).findFirst().orElse(null);
                return a == null ? null : html(tr(a.get("title")), "<p>" + esc(tr(a.get("body"))) + "</p>");
            }
            case "catalog": case "rfq": {
                JsonObject g = goods.get(id);
                if (g == null) return null;
                JsonObject x = shops.get(s(g, "bid"));
                title = (p[0].equals("rfq") ? tr("Request a price: ", "ขอราคา: ") : "") + tr(g.get("name"));
                text = "<p>" + esc(tr(g.get("desc"))) + "</p><p>" + esc(tr(x.get("name"))) + "<br>" + String.join(", ", strings(x.get("tel")))
                        + "<br>" + String.join(", ", strings(x.get("email"))) + "</p>";
                return html(title, text);
            }
            case "business": {
                JsonObject x = shops.get(id);
                if (x == null) return null;
                text = "<p>" + esc(tr(x.get("profile"))) + "</p><p>" + esc(tr(x.get("addr")) + " " + tr(x.get("road")) + " " + tr(x.get("sub")) + " "
                        + tr(x.get("dist")) + " " + tr(x.get("city")) + " " + s(x, "post")) + "<br>" + String.join(", ", strings(x.get("tel"))) + "</p><ul>"
                        + goods.values().stream().filter(g -> s(g, "bid").equals(id))
                        .map(g -> "<li><a href=\"" + base + "/page/catalog/" + s(g, "id") + "\">" + esc(tr(g.get("name"))) + "</a></li>")
                        .collect(Collectors.joining()) + "</ul>";
                return html(tr(x.get("name")), text);
            }
            default: return null;
        }
    }

    private static List<String> strings(JsonElement a) {
        List<String> l = new ArrayList<>();
        a.getAsJsonArray().forEach(e -> l.add(esc(e.getAsString())));
        return l;
    }

    private static String esc(String t) { return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>"
                + body + "</body></html>";
    }
}
