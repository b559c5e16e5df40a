package com.fentenor.pupu.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The backend stand-in: a small working replacement for the app's server, for the tests and the
 * start command. It listens on 127.0.0.1 (a free port unless one is given), answers the endpoints
 * of network/PupuApiService from state kept in memory (Store), and replies in the JSON shapes of
 * the app's response classes, inside the envelope {"code":0,"message":"..."} that BaseResponse
 * reads; the few web pages the app loads from it are HTML. A request without a known token in the "authentication_token" header gets code 400;
 * a premium-only call by a user without premium gets code 20005. Billing answers unpaid, and
 * premium is off until setPremium turns it on.
 *
 * <pre>
 *   PupuBackend backend = new PupuBackend().start();   // a free port
 *   backend.useAsAppServer();                          // sets pupu.api.baseUrl and pupu.wechat.baseUrl
 *   ... backend.lastCode("13800000000"), backend.setPremium(userId, true) ...
 *   backend.stop();
 * </pre>
 */
public final class PupuBackend implements AutoCloseable {

    /** One endpoint: returns the payload, which gets the envelope; throw Call.Fail for an error code. */
    public interface Handler {
        JsonObject handle(Call call) throws Exception;
    }

    /** A web page the app's WebViews load from the server: returns its HTML. */
    public interface Page {
        String html(Call call) throws Exception;
    }

    private static final class Route {
        final boolean open;
        final Handler handler;

        Route(boolean open, Handler handler) {
            this.open = open;
            this.handler = handler;
        }
    }

    public static final String TOKEN_HEADER = "authentication_token";
    public static final String BASE_URL_PROPERTY = "pupu.api.baseUrl";
    public static final String WECHAT_URL_PROPERTY = "pupu.wechat.baseUrl";

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private Store store;

    public PupuBackend() {
        AccountRoutes.install(this);
        CardRoutes.install(this);
        PackageRoutes.install(this);
        MessageRoutes.install(this);
        MiscRoutes.install(this);
        PayRoutes.install(this);
        PassportRoutes.install(this);
        CardWriteRoutes.install(this);
        PackRoutes.install(this);
        ProfileRoutes.install(this);
    }

    // ---- life cycle

    /** Starts on a free port of 127.0.0.1. */
    public PupuBackend start() throws IOException {
        return start(0);
    }

    public synchronized PupuBackend start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + server.getAddress().getPort() + "/files/");
        server.createContext("/", this::exchange);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    @Override
    public void close() {
        stop();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The address to give the app, e.g. http://127.0.0.1:40123/ . */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Points the app's ApiClient and WeChat sign-in host at this server (the properties they read). */
    public PupuBackend useAsAppServer() {
        System.setProperty(BASE_URL_PROPERTY, getBaseUrl());
        System.setProperty(WECHAT_URL_PROPERTY, getBaseUrl());
        return this;
    }

    // ---- plain Java methods for tests

    /** Turns premium on or off for a user; it is off for everyone until this is called. */
    public void setPremium(long userId, boolean premium) {
        synchronized (store) {
            Store.User u = store.user(userId);
            u.premium = premium;
            u.premiumUntil = premium ? System.currentTimeMillis() / 1000 + 365L * 24 * 3600 : 0;
        }
    }

    /** The last validation code issued for an account (a phone number or email), or null. */
    public String lastCode(String account) {
        synchronized (store) {
            String[] c = store.codes.get(Store.normaliseAccount(account));
            return c == null ? null : c[0];
        }
    }

    /** The id of the user registered under an account, or 0. */
    public long userId(String account) {
        synchronized (store) {
            Store.User u = store.userByAccount(account);
            return u == null ? 0 : u.id;
        }
    }

    /** The current token of the user registered under an account, or null. */
    public String token(String account) {
        synchronized (store) {
            Store.User u = store.userByAccount(account);
            return u == null ? null : u.token;
        }
    }

    /** Adds an announcement that announcement/list and flow/list return. */
    public void addAnnouncement(String title, String text) {
        synchronized (store) {
            JsonObject a = new JsonObject();
            a.addProperty("id", store.newId());
            a.addProperty("title", title);
            a.addProperty("text", text);
            a.addProperty("content", text);
            a.addProperty("created_at", System.currentTimeMillis() / 1000);
            store.announcements.add(a);
        }
    }

    /** The paths requested so far, oldest first. */
    public List<String> requests() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    /** The state itself, for a test that needs to look deeper; lock it while reading. */
    public Store store() {
        return store;
    }

    // ---- routes

    /** An endpoint that needs a signed-in user. */
    public void route(String path, Handler handler) {
        routes.put(path, new Route(false, handler));
    }

    /** An endpoint anyone may call. */
    public void open(String path, Handler handler) {
        routes.put(path, new Route(true, handler));
    }

    /** A web page anyone may load. */
    public void page(String path, Page page) {
        pages.put(path, page);
    }

    /**
     * Answers a path only after the given time, as a slow network would: for a screen that asks
     * before it starts listening (a sheet that loads in onViewCreated and registers in onStart).
     */
    public void delay(String path, long millis) {
        Route r = routes.get(path);
        routes.put(path, new Route(r.open, c -> {
            Thread.sleep(millis);
            return r.handler.handle(c);
        }));
    }

    /** The handler now set for a path, for a route that answers only part of its calls. */
    public Handler handler(String path) {
        return routes.get(path).handler;
    }

    Store storeInternal() {
        return store;
    }

    // ---- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        requestLog.add(path);
        try {
            if (path.startsWith("/files/")) {
                serveFile(ex, path);
                return;
            }
            String key = path.endsWith("/") && path.length() > 1 ? path.substring(0, path.length() - 1) : path;
            Page page = pages.get(key);
            if (page != null) {
                Call call = parse(ex, key);
                String html;
                synchronized (store) {
                    html = page.html(call);
                }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Route route = routes.get(key);
            if (route == null) {
                reply(ex, 404, envelope(404, "no such endpoint: " + path));
                return;
            }
            Call call = parse(ex, key);
            JsonObject body;
            synchronized (store) {
                body = run(route, call);
            }
            reply(ex, 200, body);
        } catch (Exception e) {
            reply(ex, 500, envelope(500, String.valueOf(e)));
        }
    }

    private JsonObject run(Route route, Call call) throws Exception {
        try {
            call.user = call.token == null ? null : store.byToken.get(call.token);
            if (!route.open && call.user == null) {
                throw new Call.Fail(Store.CODE_LOGGED_OUT, "please sign in again");
            }
            JsonObject payload = route.handler.handle(call);
            if (payload == null) {
                payload = new JsonObject();
            }
            if (!payload.has("code")) {
                payload.addProperty("code", Store.CODE_OK);
            }
            if (!payload.has("message")) {
                payload.addProperty("message", "ok");
            }
            return payload;
        } catch (Call.Fail f) {
            return envelope(f.code, f.getMessage());
        }
    }

    static JsonObject envelope(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static void reply(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        Call.Upload upload = null;
        if (parts.length > 2) {
            synchronized (store) {
                upload = store.uploads.get(Store.parseLong(parts[2]));
            }
        }
        if (upload == null) {
            reply(ex, 404, envelope(404, "no such file"));
            return;
        }
        send(ex, 200, upload.contentType == null ? "application/octet-stream" : upload.contentType, upload.bytes);
    }

    private static Call parse(HttpExchange ex, String path) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, Call.Upload> files = new HashMap<>();
        JsonElement json = null;
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, params);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        String lower = type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        } else if (lower.startsWith("multipart/")) {
            parseMultipart(body, boundaryOf(type), params, files);
        } else if (lower.contains("json") && body.length > 0) {
            json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }
        String token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
        return new Call(path, params, files, json, token == null || token.isEmpty() ? null : token);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String boundaryOf(String contentType) {
        for (String piece : contentType.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new Call.Fail(10001, "multipart without boundary");
    }

    /** Splits a multipart body: text parts go to params, parts with a file name to files. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params,
                                       Map<String, Call.Upload> files) {
        // ISO-8859-1 maps each byte to one char, so indexes in the string are indexes in the bytes.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = raw.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (raw.startsWith("--", start)) {
                break;
            }
            int headersStart = raw.indexOf("\r\n", start) + 2;
            int headersEnd = raw.indexOf("\r\n\r\n", headersStart);
            int next = raw.indexOf("\r\n" + delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = raw.substring(headersStart, headersEnd);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
            String name = null;
            String fileName = null;
            String partType = null;
            for (String line : headers.split("\r\n")) {
                String l = line.toLowerCase(Locale.ROOT);
                if (l.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (l.startsWith("content-type:")) {
                    partType = line.substring("content-type:".length()).trim();
                }
            }
            if (name != null) {
                if (fileName != null) {
                    files.put(name, new Call.Upload(
                            new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                            partType, content));
                } else {
                    params.put(new String(name.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                            new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static String attribute(String header, String attr) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(attr + "=")) {
                String v = p.substring(attr.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }
}
