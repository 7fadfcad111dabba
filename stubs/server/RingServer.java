package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the app's server (not served): a small HTTP server on the JDK's
 * com.sun.net.httpserver, bound to the loopback address on a free port, that answers every URL path
 * the ring module calls with JSON in the shape its response entities read. Answers are computed from
 * the data file (rings, columns, card pages, one user's own rings) and from the request's parameters;
 * an in-memory state holds what the write calls change (set, idle, delete, collect, order, give,
 * upload). The signed-in user is the one of the request's "uid" header, else its "msisdn" header;
 * the seed user is uid "10001", phone "13800138000" (other uids start with empty libraries). Play and
 * download URLs in the answers point at /media/... on this server ({@link MediaFiles}).
 * Success is code "000000"; refusals use other numeric codes; an unknown path is HTTP 404 with a JSON
 * error body.
 * <p>
 * Billing is not rebuilt: opening the ring function, buying or giving a priced ring, the monthly and
 * the VIP subscriptions answer "unpaid / not a member" unless a test's own call to
 * {@link #setMember} or {@link #setPaid} said otherwise. The seed data holds no paid state.
 * <p>
 * API (for the host example's start command and tests):
 * <ul>
 * <li>{@link #start()}: loads the data file (system property "ring.data", else
 * stubs/server/ring-data.json under the working directory) and starts on 127.0.0.1 and a free port.
 * Point the module at it with {@code System.setProperty("ring.server", server.baseUrl())}.</li>
 * <li>{@link #baseUrl()}: "http://127.0.0.1:&lt;port&gt;"; {@link #stop()} stops it.</li>
 * <li>{@link #awaitIdle(long, long)}: waits until no request has been in flight for quietMillis.</li>
 * <li>{@link #setMember(String, boolean)}: the user's ring function, monthly package and VIP are on.</li>
 * <li>{@link #setFunction(String, boolean)}: the user's ring function alone is on.</li>
 * <li>{@link #setPaid(String, boolean)}: the user's payments go through (priced orders and gifts,
 * subscribing the ring function or the monthly package with payment).</li>
 * <li>{@link #lastGiftSession()}: the session id of the latest gift, for its present history.</li>
 * <li>{@link #failNext(String, int)}: the next answer of a path fails: HTTP 200 with code "999999",
 * or that HTTP status with the same JSON body (a /media/ path: that status, no body). A template
 * path may be given with or without its card segment.</li>
 * <li>{@link #mediaAsked(String)}: how often a /media/ path was asked for.</li>
 * </ul>
 */
public final class RingServer {
    static final String OK = "000000";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String TEMPLATE = "/MIGUM3.0/v1.0/template/";
    private static final long IDLE_STEP = 10;

    private final HttpServer http;
    private final ExecutorService executor;
    private final RingStore store;
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, Deque<Integer>> failures = new HashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private final AtomicLong served = new AtomicLong();
    private final String baseUrl;
    private final MediaFiles media;

    /** One area of the server: answers the paths it lists. */
    interface Api {
        String[] paths();

        JsonObject handle(String path, Req req);
    }

    /** A refused request: an HTTP status and a JSON body {code, info}. */
    static final class Failure extends RuntimeException {
        final int status;
        final String code;

        Failure(int status, String code, String info) {
            super(info);
            this.status = status;
            this.code = code;
        }
    }

    private RingServer(RingStore store) throws IOException {
        this.store = store;
        register(new ContentApi(store));
        register(new LibraryApi(store));
        register(new OrderApi(store));
        register(new UploadApi(store));
        register(new CardApi(store));
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "ring-server-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(executor);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        media = new MediaFiles(store);
        http.createContext("/media/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                inFlight.incrementAndGet();
                try {
                    Integer failure = nextFailure(exchange.getRequestURI().getPath());
                    if (failure != null) {
                        exchange.sendResponseHeaders(failure, -1);
                        exchange.close();
                    } else {
                        media.handle(exchange);
                    }
                } finally {
                    served.incrementAndGet();
                    inFlight.decrementAndGet();
                }
            }
        });
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        store.baseUrl = baseUrl;
        http.start();
    }

    /** Loads the data file and starts the server on 127.0.0.1 and a free port. */
    public static RingServer start() {
        String path = System.getProperty("ring.data", "stubs/server/ring-data.json");
        try {
            return new RingServer(RingStore.load(new File(path)));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the ring server with " + path, e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * Returns true once no request has been in flight for quietMillis, false after timeoutMillis.
     * Time is counted in sleeps, not read from a clock, so a test's paused clock does not stop it.
     */
    public boolean awaitIdle(long quietMillis, long timeoutMillis) {
        long quiet = 0;
        for (long waited = 0; waited < timeoutMillis; waited += IDLE_STEP) {
            long seen = served.get();
            try {
                Thread.sleep(IDLE_STEP);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            quiet = inFlight.get() == 0 && served.get() == seen ? quiet + IDLE_STEP : 0;
            if (quiet >= quietMillis) {
                return true;
            }
        }
        return false;
    }

    /** For tests only: the user's ring function, monthly package and VIP membership on or off. */
    public void setMember(String uid, boolean member) {
        synchronized (store) {
            RingStore.User user = store.userByUid(uid, true);
            user.function = member;
            user.monthly = member;
            user.vip = member;
        }
    }

    /** For tests only: the user's ring function alone on or off (no monthly package, no VIP). */
    public void setFunction(String uid, boolean open) {
        synchronized (store) {
            store.userByUid(uid, true).function = open;
        }
    }

    /** For tests only: whether the user's payments go through. */
    public void setPaid(String uid, boolean paid) {
        synchronized (store) {
            store.userByUid(uid, true).paid = paid;
        }
    }

    /** For tests only: the session id of the latest gift (presentTone), or "" before any. */
    public String lastGiftSession() {
        synchronized (store) {
            String last = "";
            for (String session : store.giftResults.keySet()) {
                last = session;
            }
            return last;
        }
    }

    /** For tests only: how often this /media/ path was asked for. */
    public int mediaAsked(String path) {
        return media.count(path);
    }

    /** For tests only: the next answer of this path fails with this HTTP status (200: code "999999"). */
    public void failNext(String path, int httpStatus) {
        synchronized (failures) {
            String key = routeKey(path);
            Deque<Integer> queue = failures.get(key);
            if (queue == null) {
                queue = new ArrayDeque<>();
                failures.put(key, queue);
            }
            queue.add(httpStatus);
        }
    }

    private void register(Api api) {
        for (String path : api.paths()) {
            routes.put(path, api);
        }
    }

    /** A template path without its card segment; any other path as it is. */
    static String routeKey(String path) {
        if (path.startsWith(TEMPLATE)) {
            int slash = path.indexOf('/', TEMPLATE.length());
            return slash < 0 ? path : path.substring(0, slash);
        }
        return path;
    }

    /** The HTTP status that failNext set for the next answer of this path, or null. */
    private Integer nextFailure(String path) {
        synchronized (failures) {
            Deque<Integer> queue = failures.get(path);
            return queue == null ? null : queue.poll();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            int status = 200;
            JsonObject body;
            try {
                String key = routeKey(exchange.getRequestURI().getPath());
                Integer failure = nextFailure(key);
                Api api = routes.get(key);
                if (failure != null) {
                    status = failure;
                    body = error("999999", "服务器繁忙，请稍后再试");
                } else if (api == null) {
                    status = 404;
                    body = error("404000", "Not found: " + key);
                } else {
                    Req req = new Req(exchange, readAll(exchange.getRequestBody()));
                    try {
                        synchronized (store) {
                            req.user = store.userOf(req);
                            body = api.handle(key, req);
                        }
                    } catch (Failure f) {
                        status = f.status;
                        body = error(f.code, f.getMessage());
                    }
                }
            } catch (RuntimeException e) {
                System.err.println("RingServer: " + exchange.getRequestURI() + " failed: " + e);
                status = 500;
                body = error("500000", String.valueOf(e));
            }
            byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        } finally {
            served.incrementAndGet();
            inFlight.decrementAndGet();
        }
    }

    static JsonObject error(String code, String info) {
        return Json.obj("code", code, "info", info);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** One request: method, params (query, and a form body), headers (UTF-8), body, signed-in user. */
    static final class Req {
        final String method;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final byte[] body;
        final String query;
        RingStore.User user;

        Req(HttpExchange exchange, byte[] body) {
            method = exchange.getRequestMethod();
            this.body = body;
            query = exchange.getRequestURI().getRawQuery();
            parseForm(query, params);
            for (Map.Entry<String, List<String>> entry : exchange.getRequestHeaders().entrySet()) {
                if (!entry.getValue().isEmpty()) {
                    String value = entry.getValue().get(0);
                    headers.put(entry.getKey().toLowerCase(),
                            new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            String type = headers.get("content-type");
            if (type != null && type.contains("x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
        }

        /** A param, or "" when absent. */
        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** The first present param of these names, or "". */
        String param(String... names) {
            for (String name : names) {
                if (params.containsKey(name)) {
                    return params.get(name);
                }
            }
            return "";
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String header(String name) {
            String value = headers.get(name.toLowerCase());
            return value == null ? "" : value;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonElement json() {
            return GSON.fromJson(text(), JsonElement.class);
        }

        /** The signed-in user; refuses the request when there is none. */
        RingStore.User signedIn() {
            if (user == null) {
                throw new Failure(200, "100002", "请先登录");
            }
            return user;
        }

        private static void parseForm(String form, Map<String, String> into) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                into.put(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        private static String decode(String text) {
            try {
                return URLDecoder.decode(text, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                return text;
            }
        }
    }
}
