/*
 * Stand-in for the app's two servers (the posts API and the backend with the ad settings and the
 * image lists), which can't be reached here. Every answer is built from the request and the files
 * in data/.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Small local HTTP server that answers the posts, ad settings, phrase, compliment and image
 * requests of the app, bound to 127.0.0.1 only.
 */
public class BackendServer {

    /**
     * System property holding the posts API base URL, ending in "/wp-json/wp/v2/".
     */
    public static final String LIGAR_API_PROPERTY = "ligar.api.url";

    /**
     * System property holding the backend base URL, with no path.
     */
    public static final String PHRASES_API_PROPERTY = "phrases.api.url";

    private static final String POSTS_PATH = "/wp-json/wp/v2/posts";
    private static final String ADS_PATH = "/apps/ligar/android_ads_config.json";
    private static final String PHRASES_PATH = "/apps/ligar/frases/love.php";
    private static final String COMPLIMENTS_PATH = "/apps/ligar/piropos/ligar_piropos.php";
    private static final String IMAGES_PREFIX = "/images/";

    /**
     * per_page when the request has none, as on the real posts API.
     */
    private static final int DEFAULT_PER_PAGE = 10;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonArray posts;
    private final JsonObject phrases;
    private final JsonObject compliments;
    private final byte[] adsConfig;

    private BackendServer(HttpServer server) throws IOException {
        this.server = server;
        this.posts = JsonParser.parseString(readText("data/posts.json")).getAsJsonArray();
        this.phrases = JsonParser.parseString(readText("data/phrases.json")).getAsJsonObject();
        this.compliments = JsonParser.parseString(readText("data/compliments.json")).getAsJsonObject();
        this.adsConfig = readResource("data/ads_config.json");
        this.executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "backend-server");
                thread.setDaemon(true);
                return thread;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /**
     * Starts a server on 127.0.0.1 at the given port; 0 picks a free port.
     */
    public static BackendServer start(int port) throws IOException {
        HttpServer httpServer = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backendServer = new BackendServer(httpServer);
        httpServer.start();
        return backendServer;
    }

    /**
     * Returns the port the server listens on.
     */
    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * Returns "http://127.0.0.1:PORT", with no trailing slash.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /**
     * Points the app at this server by setting both base URL system properties.
     */
    public void setAsAppServers() {
        System.setProperty(LIGAR_API_PROPERTY, baseUrl() + "/wp-json/wp/v2/");
        System.setProperty(PHRASES_API_PROPERTY, baseUrl());
    }

    /**
     * Stops the server at once and ends its worker threads.
     */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * Runs the server on the port in args[0] (default 8080) until the process is killed.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backendServer = start(port);
        System.out.println(LIGAR_API_PROPERTY + "=" + backendServer.baseUrl() + "/wp-json/wp/v2/");
        System.out.println(PHRASES_API_PROPERTY + "=" + backendServer.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (POSTS_PATH.equals(path)) {
                handlePosts(exchange, query);
            } else if (ADS_PATH.equals(path)) {
                send(exchange, 200, "application/json; charset=UTF-8", adsConfig);
            } else if (PHRASES_PATH.equals(path)) {
                handleImageList(exchange, phrases, query.get("lang"));
            } else if (COMPLIMENTS_PATH.equals(path)) {
                handleImageList(exchange, compliments, query.get("lang"));
            } else if (path.startsWith(IMAGES_PREFIX)) {
                handleImage(exchange, path.substring(IMAGES_PREFIX.length()));
            } else {
                sendError(exchange, 404, "No route for " + path);
            }
        } catch (Exception e) {
            sendError(exchange, 500, "Server error: " + e);
        } finally {
            exchange.close();
        }
    }

    /**
     * Lists the posts whose lang and categories match the query, at most per_page of them.
     */
    private void handlePosts(HttpExchange exchange, Map<String, String> query) throws IOException {
        String lang = query.get("lang");
        String category = query.get("categories");
        // WordPress core requires neither lang nor categories; this server answers 400 without
        // them.
        if (lang == null || category == null) {
            sendError(exchange, 400, "lang and categories are required");
            return;
        }
        // Takes one id only; WordPress also accepts a comma-separated list, which fails this parse
        // and gives a 500.
        int categoryId = Integer.parseInt(category);
        // There is no cap here, unlike WordPress, which answers 400 above 100. The page parameter
        // is ignored, so only the first page is ever sent.
        int perPage = query.containsKey("per_page") ? Integer.parseInt(query.get("per_page")) : DEFAULT_PER_PAGE;

        JsonArray result = new JsonArray();
        for (JsonElement element : posts) {
            JsonObject post = element.getAsJsonObject();
            if (result.size() < perPage && lang.equalsIgnoreCase(post.get("lang").getAsString())
                    && hasCategory(post, categoryId)) {
                JsonObject copy = post.deepCopy();
                if (copy.has("acf")) {
                    JsonObject acf = copy.getAsJsonObject("acf");
                    acf.addProperty("gplayimage", absoluteUrl(exchange, acf.get("gplayimage").getAsString()));
                }
                result.add(copy);
            }
        }
        sendJson(exchange, 200, result);
    }

    /**
     * Sends the phrase or compliment entries of the language, with absolute image URLs.
     */
    private void handleImageList(HttpExchange exchange, JsonObject byLanguage, String lang)
            throws IOException {
        JsonArray result = new JsonArray();
        for (JsonElement element : byLanguage.getAsJsonArray(normaliseLanguage(lang))) {
            JsonObject copy = element.getAsJsonObject().deepCopy();
            copy.addProperty("url", absoluteUrl(exchange, copy.get("url").getAsString()));
            result.add(copy);
        }
        sendJson(exchange, 200, result);
    }

    /**
     * Sends data/images/NAME.
     */
    private void handleImage(HttpExchange exchange, String name) throws IOException {
        byte[] image = readResource("data/images/" + name);
        if (image == null) {
            sendError(exchange, 404, "No image " + name);
        } else {
            send(exchange, 200, "image/png", image);
        }
    }

    private static boolean hasCategory(JsonObject post, int categoryId) {
        for (JsonElement category : post.getAsJsonArray("categories")) {
            if (category.getAsInt() == categoryId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps "pt" and "pt-xx" to pt-br, "es" and "es-xx" to es, and anything else, even no value, to
     * en.
     */
    static String normaliseLanguage(String lang) {
        String value = lang == null ? "" : lang.trim().toLowerCase(Locale.ROOT).replace('_', '-');
        if (value.equals("pt") || value.startsWith("pt-")) {
            return "pt-br";
        }
        if (value.equals("es") || value.startsWith("es-")) {
            return "es";
        }
        return "en";
    }

    /**
     * Turns a path such as "/images/app_1.png" into a URL on the host the client asked for.
     */
    private String absoluteUrl(HttpExchange exchange, String path) {
        if (!path.startsWith("/")) {
            return path;
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + getPort();
        }
        return "http://" + host + path;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return query;
    }

    private void sendJson(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json; charset=UTF-8",
                gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void sendError(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("status", status);
        error.addProperty("message", message);
        sendJson(exchange, status, error);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String readText(String name) throws IOException {
        byte[] bytes = readResource(name);
        if (bytes == null) {
            throw new IOException("Missing data file " + name);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Reads a file next to this class, or returns null when there is none.
     */
    private static byte[] readResource(String name) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream(name);
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
