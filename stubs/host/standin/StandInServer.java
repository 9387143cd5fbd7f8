// Stand-in, on this machine, for the two outside servers that the app calls: the geocoding server
// (GET /geocode/json?address=...) and the Pokémon server (GET /pokemon?latitude=...&longitude=...).
// It answers from two data files: places (address, latitude, longitude) and spawn points
// (pokemonId, latitude, longitude), one tab-separated entry a line; '#' starts a comment line.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    /** Spawn points this close to the asked point are answered. */
    public static final double RADIUS_METERS = 1000;

    private final List<String[]> places;
    private final List<String[]> spawns;
    private final HttpServer server;

    /** Starts on a free loopback port and points the app's settings at it. */
    public StandInServer(Path places, Path spawns) throws IOException {
        this.places = read(places);
        this.spawns = read(spawns);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/geocode/json", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange, geocode(query(exchange).get("address")));
            }
        });
        server.createContext("/pokemon", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> query = query(exchange);
                answer(exchange, pokemon(Double.parseDouble(query.get("latitude")), Double.parseDouble(query.get("longitude"))));
            }
        });
        server.start();
        String base = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
        System.setProperty("pokeradar.geocode.url", base + "/geocode/json");
        System.setProperty("pokeradar.pokemon.url", base + "/pokemon");
    }

    public void stop() {
        server.stop(0);
    }

    private String geocode(String address) {
        JSONObject answer = new JSONObject();
        JSONArray results = new JSONArray();
        try {
            for (String[] place : places) {
                // Only an exact, case-insensitive match of the whole trimmed address is found, and
                // only the first. Google's geocoding service matches addresses loosely and can
                // return several results.
                if (address != null && place[0].equalsIgnoreCase(address.trim())) {
                    JSONObject location = new JSONObject().put("lat", Double.parseDouble(place[1])).put("lng", Double.parseDouble(place[2]));
                    results.put(new JSONObject().put("formatted_address", place[0]).put("geometry", new JSONObject().put("location", location)));
                    break;
                }
            }
            // A missing or empty address gives ZERO_RESULTS here. Google's geocoding service
            // answers a request without an address with INVALID_REQUEST.
            answer.put("status", results.length() > 0 ? "OK" : "ZERO_RESULTS").put("results", results);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return answer.toString();
    }

    private String pokemon(double latitude, double longitude) {
        JSONArray near = new JSONArray();
        try {
            for (String[] spawn : spawns) {
                double lat = Double.parseDouble(spawn[1]);
                double lon = Double.parseDouble(spawn[2]);
                if (meters(latitude, longitude, lat, lon) <= RADIUS_METERS) {
                    near.put(new JSONObject().put("pokemonId", Integer.parseInt(spawn[0])).put("latitude", lat).put("longitude", lon));
                }
            }
            return new JSONObject().put("pokemon", near).toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Equirectangular distance: close enough at these ranges. */
    private static double meters(double lat1, double lon1, double lat2, double lon2) {
        double x = Math.toRadians(lon2 - lon1) * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        double y = Math.toRadians(lat2 - lat1);
        return Math.sqrt(x * x + y * y) * 6371000;
    }

    private static List<String[]> read(Path file) throws IOException {
        List<String[]> entries = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                entries.add(line.split("\t"));
            }
        }
        return entries;
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        return query;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
