/*
 * Stand-in for the app's wallpaper server, which can't be had here: a small working server on this
 * machine, with nothing beyond the JDK. It serves the categories, wallpapers and videos of
 * stubs/server/wallpapers.txt under the paths that the app's HttpCall interfaces name: wallpapers
 * in pages of PAGE_SIZE, recent newest first, popular most viewed first, a category's by category;
 * it counts the category and wallpaper visits that the app reports, and serves each image colour
 * that the data names as a small solid-colour PNG.
 * Start it from the project's root: java stubs/server/wallpaperserver/WallpaperServer.java [port]
 */
package wallpaperserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public class WallpaperServer {

    static final int PAGE_SIZE = 6;
    static final int DEFAULT_PORT = 8765;

    static class Category {
        String id, colour, name;
        int visits;
    }

    static class Wallpaper {
        String id, category, colour;
        int arrival, views;
    }

    final Map<String, Category> categories = new LinkedHashMap<>();
    final Map<String, Wallpaper> wallpapers = new LinkedHashMap<>();
    final Map<String, List<String[]>> videos = new LinkedHashMap<>();

    WallpaperServer(List<String> lines) {
        for (String line : lines) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split(" \\| ");
            if (f[0].equals("category")) {
                Category c = new Category();
                c.id = f[1];
                c.colour = f[2];
                c.name = f[3];
                categories.put(c.id, c);
            } else if (f[0].equals("wallpaper")) {
                Wallpaper w = new Wallpaper();
                w.id = f[1];
                w.category = f[2];
                w.arrival = Integer.parseInt(f[3]);
                w.views = Integer.parseInt(f[4]);
                w.colour = f[5];
                wallpapers.put(w.id, w);
            } else {
                videos.computeIfAbsent(f[1], k -> new ArrayList<>()).add(new String[]{f[3], f[2]});
            }
        }
    }

    /** Starts a server on this machine's loopback address, with the data file read anew. */
    public static HttpServer start(int port) throws IOException {
        WallpaperServer data = new WallpaperServer(Files.readAllLines(Path.of("stubs/server/wallpapers.txt")));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", data::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Wallpaper server on http://localhost:" + port + "/");
    }

    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String path = exchange.getRequestURI().getPath();
        String images = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/";
        Comparator<Wallpaper> newest = Comparator.comparingInt((Wallpaper w) -> w.arrival).reversed();
        try {
            switch (path) {
                case "/categories":
                    json(exchange, 200, "{\"categories\":" + categories.values().stream()
                            .map(c -> "{\"category_id\":" + quote(c.id) + ",\"category_name\":" + quote(c.name)
                                    + ",\"category_image\":" + quote(images + c.colour + ".png")
                                    + ",\"category_visits\":" + c.visits + "}")
                            .collect(Collectors.joining(",", "[", "]")) + "}");
                    return;
                case "/recent_wallpapers":
                    json(exchange, 200, page(wallpapers.values().stream().sorted(newest), params, images));
                    return;
                case "/popular_wallpapers":
                    json(exchange, 200, page(wallpapers.values().stream().sorted(
                            Comparator.comparingInt((Wallpaper w) -> w.views).reversed().thenComparing(newest)), params, images));
                    return;
                case "/category_wallpapers":
                    json(exchange, 200, page(wallpapers.values().stream()
                            .filter(w -> w.category.equals(params.get("category_id"))).sorted(newest), params, images));
                    return;
                case "/add_category_visiter":
                    Category category = categories.get(params.get("category_id"));
                    if (category == null) break;
                    category.visits++;
                    json(exchange, 200, "{\"message\":" + quote(category.name + " visited " + category.visits + " times") + "}");
                    return;
                case "/add_wallpaper_visiter":
                    Wallpaper wallpaper = wallpapers.get(params.get("wallpaper_id"));
                    if (wallpaper == null) break;
                    wallpaper.views++;
                    json(exchange, 200, "{\"message\":" + quote(wallpaper.id + " viewed " + wallpaper.views + " times") + "}");
                    return;
                case "/video_home":
                    json(exchange, 200, "{\"slider_videos\":" + videos("slider") + ",\"new_videos\":" + videos("new")
                            + ",\"hit_videos\":" + videos("hit") + "}");
                    return;
                default:
                    String colour = path.replaceFirst("^/images/([0-9a-f]{6})\\.png$", "$1");
                    if (categories.values().stream().anyMatch(c -> c.colour.equals(colour))
                            || wallpapers.values().stream().anyMatch(w -> w.colour.equals(colour))) {
                        send(exchange, 200, "image/png", png(colour));
                        return;
                    }
            }
            json(exchange, 404, "{\"message\":\"not found\"}");
        } catch (NumberFormatException e) {
            json(exchange, 400, "{\"message\":" + quote("bad number: " + e.getMessage()) + "}");
        }
    }

    /** The page that the parameter page names, from 1, with the page's number and the count of pages. */
    static String page(java.util.stream.Stream<Wallpaper> sorted, Map<String, String> params, String images) {
        List<Wallpaper> all = sorted.collect(Collectors.toList());
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        if (page < 1) throw new NumberFormatException("page " + page);
        int totalpages = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        List<Wallpaper> shown = all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE), Math.min(all.size(), page * PAGE_SIZE));
        return "{\"currentpage\":" + page + ",\"totalpages\":" + totalpages + ",\"wallpapers\":" + shown.stream()
                .map(w -> "{\"wallpaper_id\":" + quote(w.id) + ",\"wallpaper_image\":" + quote(images + w.colour + ".png")
                        + ",\"wallpaper_views\":" + quote(String.valueOf(w.views)) + "}")
                .collect(Collectors.joining(",", "[", "]")) + "}";
    }

    String videos(String list) {
        return videos.getOrDefault(list, List.of()).stream()
                .map(v -> "{\"video_name\":" + quote(v[0]) + ",\"video_key\":" + quote(v[1]) + "}")
                .collect(Collectors.joining(",", "[", "]"));
    }

    static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return params;
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static byte[] png(String colour) throws IOException {
        BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        var graphics = image.createGraphics();
        graphics.setColor(new Color(Integer.parseInt(colour, 16)));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static void json(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
