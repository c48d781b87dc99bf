// Stands in for the map server of the older map page (the domain URL the page
// gives SmartGeoMapWidget): map tiles (plain placeholder images, each after an 8-byte size header), the POIs of the
// asked categories within RADIUS of a point, a route between two points with its directions, and the address nearest
// a point. Port: property stubs.map.port. Data: stubs/data/map (under property stubs.data).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public class MapServer {
    private static final Map<Integer, MapServer> RUNNING = new HashMap<>();
    /** POIs farther than this from the asked point, in metres, are not answered. */
    static final double RADIUS = 5000;

    private final int port;
    private final HttpServer http;
    private final List<JsonObject> pois = new ArrayList<>(), places = new ArrayList<>();

    private MapServer(int port) throws IOException {
        this.port = port;
        for (JsonElement e : read("pois.json")) pois.add(e.getAsJsonObject());
        for (JsonElement e : read("places.json")) places.add(e.getAsJsonObject());
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on this port in the background (once per port) and returns at once. */
    public static synchronized MapServer start(int port) {
        try {
            MapServer s = RUNNING.get(port);
            if (s == null) RUNNING.put(port, s = new MapServer(port));
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("map server on port " + port + ": " + e, e);
        }
    }

    /** The port setting: property stubs.map.port, 8091 by default. */
    public static int configuredPort() {
        return Integer.getInteger("stubs.map.port", 8091);
    }

    public void stop() {
        synchronized (MapServer.class) {
            RUNNING.remove(port, this);
        }
        http.stop(0);
    }

    private static JsonArray read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(Paths.get(System.getProperty("stubs.data", "stubs/data"), "map", name))).getAsJsonArray();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String p : raw.split("&")) {
                int eq = p.indexOf('=');
                if (eq > 0) q.put(p.substring(0, eq), URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
            }
            switch (ex.getRequestURI().getPath()) {
                case "/map" -> send(ex, 200, "application/octet-stream", tiles(q));
                case "/poi" -> json(ex, pois(q));
                case "/dir" -> json(ex, route(q));
                case "/rgc" -> json(ex, address(q));
                default -> send(ex, 404, "text/plain", "no such map service".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static double num(Map<String, String> q, String key) {
        return Double.parseDouble(q.get(key));
    }

    /** The MMI units of GeoUtils (about a metre each): {north, east}. */
    static double[] mmi(double lat, double lon) {
        return new double[] {lat * 6.99999998e6 / 62.9525 + 3e6, lon * 425000.04 / 3.82212 - 1e7};
    }

    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * rows x cols tiles in row-major order from the top-left corner lat/lon, each width x height pixels spanning
     * radius MMI units a pixel: an 8-digit size, then a PNG shaded by the tile's place in the world's tile grid.
     */
    private static byte[] tiles(Map<String, String> q) throws IOException {
        int w = (int) num(q, "width"), h = (int) num(q, "height"), rows = (int) num(q, "rows"), cols = (int) num(q, "cols");
        double scale = num(q, "radius");
        double[] corner = mmi(num(q, "lat"), num(q, "lon"));
        long row0 = Math.round(-corner[0] / (h * scale)), col0 = Math.round(corner[1] / (w * scale));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int r = 0; r < rows; r++) for (int c = 0; c < cols; c++) {
            BufferedImage tile = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = tile.createGraphics();
            g.setColor((row0 + r + col0 + c) % 2 == 0 ? new Color(0xEEEAD8) : new Color(0xDDE8D0));
            g.fillRect(0, 0, w, h);
            g.setColor(Color.LIGHT_GRAY);
            g.drawRect(0, 0, w - 1, h - 1);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(tile, "png", png);
            out.write(String.format("%08d", png.size()).getBytes(StandardCharsets.US_ASCII));
            png.writeTo(out);
        }
        return out.toByteArray();
    }

    /** The POIs whose category is one of the comma-separated query, within RADIUS, nearest first, at most max. */
    private JsonObject pois(Map<String, String> q) {
        double lat = num(q, "lat"), lon = num(q, "lon");
        List<String> asked = Arrays.asList(q.getOrDefault("query", "").split(","));
        JsonArray list = new JsonArray();
        pois.stream().filter(p -> asked.contains(p.get("category").getAsString()))
                .filter(p -> metres(lat, lon, p.get("lat").getAsDouble(), p.get("lon").getAsDouble()) <= RADIUS)
                .sorted(Comparator.comparingDouble(p -> metres(lat, lon, p.get("lat").getAsDouble(), p.get("lon").getAsDouble())))
                .limit((long) num(q, "max")).forEach(p -> {
                    JsonObject o = p.deepCopy();
                    o.remove("category");
                    o.addProperty("dist", String.format("%.0f", metres(lat, lon, p.get("lat").getAsDouble(), p.get("lon").getAsDouble())));
                    list.add(o);
                });
        JsonObject response = new JsonObject();
        response.addProperty("count", list.size());
        response.add("poilist", list);
        JsonObject out = new JsonObject();
        out.addProperty("code", "200");
        out.add("response", response);
        return out;
    }

    /** North or south from the source to the destination's latitude, then east or west to it, then arrival. */
    private static JsonObject route(Map<String, String> q) {
        double sLat = num(q, "srcLat"), sLon = num(q, "srcLon"), dLat = num(q, "destLat"), dLon = num(q, "destLon");
        boolean north = dLat >= sLat, east = dLon >= sLon;
        JsonArray list = new JsonArray();
        if (dLat != sLat) list.add(step("Head " + (north ? "north" : "south"), sLat, sLon, dLat, sLon));
        if (dLon != sLon) list.add(step(dLat == sLat ? "Head " + (east ? "east" : "west") : "Turn " + (north == east ? "right" : "left"),
                dLat, sLon, dLat, dLon));
        list.add(step("Arrive", dLat, dLon, dLat, dLon));
        JsonObject response = new JsonObject();
        response.add("instlist", list);
        JsonObject out = new JsonObject();
        out.add("response", response);
        return out;
    }

    private static JsonObject step(String what, double lat1, double lon1, double lat2, double lon2) {
        double m = metres(lat1, lon1, lat2, lon2);
        JsonObject o = new JsonObject();
        o.addProperty("turnPoints", m == 0 ? 1 : 2);
        o.addProperty("direction", m == 0 ? what : what + String.format(" %.1f km", m / 1000));
        JsonArray lats = new JsonArray(), lons = new JsonArray();
        lats.add(lat1);
        lons.add(lon1);
        if (m > 0) {
            lats.add(lat2);
            lons.add(lon2);
        }
        o.add("lat", lats);
        o.add("lon", lons);
        return o;
    }

    /** The place nearest the point. */
    private JsonObject address(Map<String, String> q) {
        double lat = num(q, "lat"), lon = num(q, "lon");
        JsonObject response = new JsonObject();
        response.add("address", places.stream()
                .min(Comparator.comparingDouble(p -> metres(lat, lon, p.get("lat").getAsDouble(), p.get("lon").getAsDouble()))).get());
        JsonObject out = new JsonObject();
        out.add("response", response);
        return out;
    }

    private static void json(HttpExchange ex, JsonObject body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
