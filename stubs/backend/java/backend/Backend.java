// The project's backend stand-in (used by tests and the start class; not part of the app):
// an in-process HTTP server on a free loopback port that speaks the app's protocol
// (see SignInterceptor: signed, AES-wrapped POST bodies; "upload_base64" paths plain).
//   Backend b = Backend.start();  b.baseUrl();  b.stop();
// Endpoints are added per area by *Endpoints.register(Backend) with handle(path, handler).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

public final class Backend {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String NOT_LOGGED_IN = "登录已失效，请重新登录";

    public final State state;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** Answers a signed call instead of its endpoint when it returns non-null (e.g. 51, update forced). */
    public volatile Handler gate;
    private final Map<String, BiFunction<State, String, byte[]>> stores = new ConcurrentHashMap<>();
    private final HttpServer server;

    private Backend(State state) throws IOException {
        this.state = state;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::exchange);
        server.start(); // default executor: one thread, so calls are served one at a time
    }

    /** Binds 127.0.0.1 on a free port with the seed state and all endpoints. */
    public static Backend start() { return start(State.load()); }

    public static Backend start(State state) {
        try {
            Backend b = new Backend(state);
            AccountEndpoints.register(b);
            BankEndpoints.register(b);
            NoticeEndpoints.register(b);
            MainEndpoints.register(b);
            MerchantEndpoints.register(b);
            TradeEndpoints.register(b);
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/" (trailing slash). */
    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    /** Adds (or replaces) the endpoint for path, e.g. "account/login" (no leading slash). */
    public void handle(String path, Handler h) { handlers.put(path, h); }

    /** Answers GET prefix + name with the bytes store(state, name) gives (null: 404), e.g. stored pictures. */
    public void serve(String prefix, BiFunction<State, String, byte[]> store) { stores.put(prefix, store); }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            for (Map.Entry<String, BiFunction<State, String, byte[]>> s : stores.entrySet()) {
                if (!path.startsWith(s.getKey()) || !"GET".equals(ex.getRequestMethod())) continue;
                byte[] bytes;
                synchronized (state) { bytes = s.getValue().apply(state, path.substring(s.getKey().length())); }
                ex.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null || bytes.length == 0 ? -1 : bytes.length);
                if (bytes != null) try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            Handler h = handlers.get(path);
            if (h == null) { send(ex, 404, null); return; }
            boolean plain = path.contains("upload_base64");
            Map<String, String> params = plain ? form(new String(body, StandardCharsets.UTF_8)) : open(body);
            if (params == null) { send(ex, 403, null); return; }
            String token = plain ? "" : params.getOrDefault("token", "");
            String json;
            synchronized (state) {
                Reply r;
                try {
                    Call call = new Call(path, params, token, state.userForToken(token), state, ex.getRequestHeaders());
                    Handler g = plain ? null : gate;
                    r = g == null ? null : g.handle(call);
                    if (r == null) r = h.handle(call);
                } catch (Call.NotLoggedIn e) {
                    r = Reply.fail(7, NOT_LOGGED_IN);
                }
                json = plain ? plainJson(r) : sealedJson(r);
            }
            send(ex, 200, json);
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, null); } catch (IOException ignored) { /* headers already sent */ }
        } finally {
            ex.close();
        }
    }

    /**
     * Opens a signed body: aesDecrypt, Base64-decode, check "&sign=" against the text before it,
     * split on '&' and each pair on the first '='. Null if anything fails (answered with 403).
     * The values are taken as they are, not URL-decoded again: the app signs decoded text
     * (OkHttp's HttpUrl.query() and RequestInterceptor.parseParams both decode), so a second
     * decoding would turn '+' into ' ' (Base64 values) and fail on a literal '%'.
     */
    static Map<String, String> open(byte[] body) {
        try {
            String b64 = Crypto.aesDecrypt(new String(body, StandardCharsets.UTF_8));
            String plain = new String(Base64.getDecoder().decode(b64), StandardCharsets.UTF_8);
            int i = plain.lastIndexOf("&sign=");
            if (i < 0) return null;
            String signed = plain.substring(0, i);
            if (!Crypto.sign(signed).equals(plain.substring(i + 6))) return null;
            Map<String, String> m = new LinkedHashMap<>();
            for (String pair : signed.split("&")) {
                if (pair.isEmpty()) continue;
                int e = pair.indexOf('=');
                m.put(e < 0 ? pair : pair.substring(0, e), e < 0 ? "" : pair.substring(e + 1));
            }
            return m;
        } catch (Exception e) {
            return null;
        }
    }

    /** An application/x-www-form-urlencoded body, URL-decoded (UTF-8). */
    static Map<String, String> form(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int e = pair.indexOf('=');
            String k = e < 0 ? pair : pair.substring(0, e), v = e < 0 ? "" : pair.substring(e + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** {"code","rtnInfo","data": aesEncrypt({"code","rtnInfo","data","expandData"})}. */
    static String sealedJson(Reply r) {
        JsonObject inner = head(r);
        inner.add("data", GSON.toJsonTree(r.payload));
        inner.add("expandData", GSON.toJsonTree(r.expandData));
        JsonObject outer = head(r);
        outer.addProperty("data", Crypto.aesEncrypt(GSON.toJson(inner)));
        return GSON.toJson(outer);
    }

    /** {"code","rtnInfo","data"} unencrypted, for upload_base64 paths. */
    static String plainJson(Reply r) {
        JsonObject o = head(r);
        o.add("data", GSON.toJsonTree(r.payload));
        return GSON.toJson(o);
    }

    private static JsonObject head(Reply r) {
        JsonObject o = new JsonObject();
        o.addProperty("code", r.code);
        o.addProperty("rtnInfo", r.msg);
        return o;
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        if (json != null) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
