// Part of the backend stand-in: request parsing and replies.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One HTTP request as the handlers see it: method, decoded path segments, query, body, and the
 * ways to answer it.
 */
final class Req {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    final HttpExchange ex;
    String method;
    /** Decoded path segments after the context name, e.g. ["feed3", "latest"] for /3/feed3/latest. */
    final List<String> path = new ArrayList<>();
    final Map<String, String> query = new LinkedHashMap<>();
    final byte[] body;
    /** The segments a "*" of the last successful {@link #is} matched. */
    final List<String> args = new ArrayList<>();

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod();
        String[] segments = ex.getRequestURI().getRawPath().split("/");
        // segments[0] is empty, segments[1] the context ("3", "parse", "files")
        for (int i = 2; i < segments.length; i++) {
            if (!segments[i].isEmpty()) path.add(decode(segments[i].replace("+", "%2B")));
        }
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        body = ex.getRequestBody().readAllBytes();
    }

    /** Percent-decoding; a "+" means a space (query form encoding). */
    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static String date(long millis) {
        return DATE.format(Instant.ofEpochMilli(millis));
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** A query value, or null when absent or empty. */
    String q(String name) {
        String v = query.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    int qInt(String name, int def) {
        String v = q(name);
        return v == null ? def : Integer.parseInt(v);
    }

    /** The body as a JSON object; an empty object for an empty body. */
    JsonObject json() {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        if (!e.isJsonObject()) throw new HttpError(400, "body is not a JSON object");
        return e.getAsJsonObject();
    }

    /**
     * True when the method matches and the path matches the pattern segment by segment ("*" takes
     * any one segment, kept in {@link #args}).
     */
    boolean is(String method, String pattern) {
        if (!this.method.equals(method)) return false;
        String[] parts = pattern.split("/");
        if (parts.length != path.size()) return false;
        List<String> found = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].equals("*")) found.add(path.get(i));
            else if (!parts[i].equals(path.get(i))) return false;
        }
        args.clear();
        args.addAll(found);
        return true;
    }

    String arg(int i) {
        return args.get(i);
    }

    void reply(int status, JsonElement json) throws IOException {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(status, bytes);
    }

    /** 200 with an empty body and Content-Length 0 (what Retrofit's Observable<Void> wants). */
    void replyEmpty() throws IOException {
        ex.sendResponseHeaders(200, -1);
        ex.close();
    }

    void send(int status, byte[] bytes) throws IOException {
        if (bytes.length == 0 || method.equals("HEAD")) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    /** Ends a request with a status and a JSON body; thrown by the handlers, answered by StubServer. */
    static final class HttpError extends RuntimeException {
        final int status;
        final JsonObject body = new JsonObject();

        HttpError(int status, String message) {
            super(message);
            this.status = status;
            body.addProperty("error", message);
        }

        /** A Parse error: {"code": n, "error": message}. */
        static HttpError parse(int status, int code, String message) {
            HttpError e = new HttpError(status, message);
            e.body.addProperty("code", code);
            return e;
        }
    }
}
