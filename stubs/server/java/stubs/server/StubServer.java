package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the company server, which can't be had here: a plain HTTP server on localhost with
 * in-memory data loaded from the seed files in stubs/server/seed. Each path answers in the
 * envelope the app reads: {"errcode": 0, "errmsg": "", "data": ...}; an ApiError answers its code.
 * Made the HTTP proxy of a run (http.proxyHost/http.proxyPort), it also answers the app's default
 * host: a request line naming a whole URL (GET http://portal.example/path) is served as /path.
 * Run alone with: java -cp CLASSPATH stubs.server.StubServer [port] [seed folder]
 */
public class StubServer {

    public static final int SUCCESS = 0;
    /** The app's Net.LOGOUT: the session is gone and the app returns to its login. */
    public static final int LOGOUT = 50002;

    /** One path's work: reads the request and returns the reply's data (null for none), or a file's bytes. */
    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    public final Store store;
    /** The seeded files (pictures, videos, pages, attachments) served under their path: seed/www. */
    private final java.io.File www;

    public StubServer(int port, String seedDir) throws IOException {
        store = new Store(seedDir);
        www = new java.io.File(seedDir, "www");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        MainApi.register(this);
        MeApi.register(this);
        ChatterApi.register(this);
        TaskApi.register(this);
        AttendApi.register(this);
        CategoryApi.register(this);
        ShopApi.register(this);
        OfficeApi.register(this);
        ClassApi.register(this);
        AskApi.register(this);
        PerfGoalApi.register(this);
        PerfPlanApi.register(this);
        PerfDealApi.register(this);
        ProcessApi.register(this);
        // the areas call into each other, each under its own lock: one call at a time keeps two
        // calls from each waiting for ever on the other's area
        Object oneAtATime = new Object();
        handlers.replaceAll((path, handler) -> request -> {
            synchronized (oneAtATime) {
                return handler.handle(request);
            }
        });
    }

    /** Starts a server on a free port (0) or the given one, with the seed files of stubs/server/seed. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port, System.getProperty("stubs.seed", "stubs/server/seed"));
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** host:port, as the app's private-cloud setting stores it. */
    public String host() {
        return "127.0.0.1:" + port();
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        int status = 200;
        try {
            Handler handler = handlers.get(exchange.getRequestURI().getPath());
            java.io.File file = new java.io.File(www, exchange.getRequestURI().getPath());
            if (handler == null && file.isFile() && file.getCanonicalPath().startsWith(www.getCanonicalPath())) {
                byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            } else if (handler == null) {
                status = 404;
                reply.addProperty("errcode", 404);
                reply.addProperty("errmsg", "no such path");
            } else {
                Object data = handler.handle(new Request(exchange, this));
                if (data instanceof byte[]) {
                    // a file (an uploaded picture): its bytes as they are
                    exchange.sendResponseHeaders(200, ((byte[]) data).length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write((byte[]) data);
                    }
                    return;
                }
                reply.addProperty("errcode", SUCCESS);
                reply.addProperty("errmsg", "");
                if (data != null) {
                    reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                }
            }
        } catch (ApiError e) {
            reply.addProperty("errcode", e.code);
            // the few calls read through BaseNetEntity4 (/setting/bind) take the code from "code"
            reply.addProperty("code", e.code);
            reply.addProperty("errmsg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply.addProperty("errcode", 500);
            reply.addProperty("errmsg", String.valueOf(e));
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        if (args.length > 1) {
            System.setProperty("stubs.seed", args[1]);
        }
        StubServer server = start(port);
        System.out.println("stubs/server on " + server.host());
    }
}
