// Backend stand-in (the real backend and Parse server can't be reached here): serves /3, /parse and /files on 127.0.0.1.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Req.HttpError;

/**
 * Stands in for the app's two backends, which can't be reached here: the REST API
 * (https://api.example/3, served under /3) and the Parse server (served under /parse). Uploaded
 * files are served back under /files. All state is in memory, seeded from stubserver/data.json.
 * Listens on 127.0.0.1 only.
 */
public final class StubServer {

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final HttpServer server;
    private final ExecutorService executor;
    private final State state;
    private final Api api;
    private final ParseApi parse;

    private StubServer(HttpServer server, State state) {
        this.server = server;
        this.state = state;
        api = new Api(state);
        parse = new ParseApi(state);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/3/", ex -> serve(ex, api::handle, true));
        server.createContext("/parse/", ex -> serve(ex, parse::handle, true));
        server.createContext("/files/", ex -> serve(ex, this::file, false));
    }

    /** Starts a server on 127.0.0.1; uploads go to a new temp folder. */
    public static StubServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Path filesDir = Files.createTempDirectory("stubserver-files");
        State state = new State("http://127.0.0.1:" + server.getAddress().getPort(), filesDir);
        StubServer stub = new StubServer(server, state);
        server.start();
        return stub;
    }

    public String baseUrl() {
        return state.baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Port from the system property stub.port (default 8089); runs until killed. */
    public static void main(String[] args) throws Exception {
        StubServer stub = start(Integer.getInteger("stub.port", 8089));
        System.out.println("stub server at " + stub.baseUrl() + ", files in " + stub.state.filesDir);
        Thread.currentThread().join();
    }

    // ---- a look at the state, for tests ----

    /** The objectId of a user, or null. */
    public String userId(String username) {
        synchronized (state) {
            State.User u = state.userByName(username);
            return u == null ? null : u.id;
        }
    }

    /** A moment as /3 serves it (also hidden ones), or null. */
    public JsonObject moment(String momentId) {
        synchronized (state) {
            State.Moment m = state.moments.get(momentId);
            return m == null ? null : api.moment(m);
        }
    }

    /** The comments of a moment as /3 serves them, newest first, each with "replyTo" and "hidden" added. */
    public List<JsonObject> comments(String momentId) {
        synchronized (state) {
            List<JsonObject> list = new ArrayList<>();
            for (State.Comment c : state.comments.values()) {
                if (!c.momentId.equals(momentId)) continue;
                JsonObject o = api.comment(c);
                o.addProperty("replyTo", c.replyTo);
                o.addProperty("hidden", c.hidden);
                list.add(0, o);
            }
            return list;
        }
    }

    /** The interactions a user got, newest first, as /3 serves them. */
    public List<JsonObject> interactions(String userId) {
        synchronized (state) {
            List<JsonObject> list = new ArrayList<>();
            for (State.Interaction i : state.interactions) if (i.toUserId.equals(userId)) list.add(0, api.interaction(i));
            return list;
        }
    }

    /** How many users flagged a moment or a comment. */
    public int flagCount(String momentOrCommentId) {
        synchronized (state) {
            State.Moment m = state.moments.get(momentOrCommentId);
            State.Comment c = state.comments.get(momentOrCommentId);
            return m != null ? m.flags.size() : c != null ? c.flags.size() : 0;
        }
    }

    /** Sets one value of the Parse config, as the operator would on the Parse dashboard. */
    public void setConfig(String key, Number value) {
        synchronized (state) {
            state.config.addProperty(key, value);
        }
    }

    /** Where uploaded files are kept. */
    public Path filesDir() {
        return state.filesDir;
    }

    // ---- plumbing ----

    private interface Handler {
        void handle(Req r) throws IOException;
    }

    /** Runs a handler (holding the state lock when it reads or changes the state) and answers its errors. */
    private void serve(HttpExchange ex, Handler handler, boolean lock) {
        try {
            Req r = new Req(ex);
            try {
                if (lock) {
                    synchronized (state) {
                        handler.handle(r);
                    }
                } else {
                    handler.handle(r);
                }
            } catch (HttpError e) {
                r.reply(e.status, e.body);
            } catch (RuntimeException e) {
                e.printStackTrace();
                r.reply(500, new HttpError(500, String.valueOf(e)).body);
            }
        } catch (IOException e) {
            ex.close();
        }
    }

    /** GET /files/<name>, with a byte range when asked (206). */
    private void file(Req r) throws IOException {
        if (r.path.size() != 1 || !(r.method.equals("GET") || r.method.equals("HEAD"))) throw new HttpError(404, "no such file");
        Path file = state.filesDir.resolve(r.path.get(0));
        if (!file.getParent().equals(state.filesDir) || !Files.isRegularFile(file)) throw new HttpError(404, "no such file");
        long size = Files.size(file);
        long from = 0;
        long to = size - 1;
        int status = 200;
        String range = r.header("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) {
                from = Math.max(0, size - Long.parseLong(m.group(2)));
            } else {
                from = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
            }
            if (from >= size || from > to) {
                r.ex.getResponseHeaders().set("Content-Range", "bytes */" + size);
                r.send(416, new byte[0]);
                return;
            }
            status = 206;
            r.ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + size);
        }
        byte[] bytes = new byte[(int) (to - from + 1)];
        try (RandomAccessFile in = new RandomAccessFile(file.toFile(), "r")) {
            in.seek(from);
            in.readFully(bytes);
        }
        String type = Files.probeContentType(file);
        r.ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        r.ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        r.send(status, bytes);
    }
}
