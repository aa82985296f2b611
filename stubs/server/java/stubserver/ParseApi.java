// Stand-in for the Parse server (/parse/...): the REST subset the Parse Android SDK 1.13.1 sends.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Req.HttpError;
import stubserver.State.User;

/**
 * Stands in for the Parse server: the REST subset the Parse Android SDK 1.13.1 sends (users,
 * sessions, installations, objects, batch, files, analytics events, config). The SDK sends a GET
 * with parameters as a POST whose JSON body carries "_method": "GET".
 */
final class ParseApi {

    /** Parse error codes the app reacts to. */
    private static final int OBJECT_NOT_FOUND = 101;
    private static final int INVALID_EMAIL = 125;
    private static final int USERNAME_MISSING = 200;
    private static final int PASSWORD_MISSING = 201;
    private static final int USERNAME_TAKEN = 202;
    private static final int EMAIL_TAKEN = 203;
    private static final int SESSION_MISSING = 206;
    private static final int ACCOUNT_ALREADY_LINKED = 208;
    private static final int INVALID_SESSION_TOKEN = 209;

    /** What one Parse call answers. */
    private static final class Result {
        final int status;
        final JsonElement body;

        Result(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private final State s;

    ParseApi(State state) {
        this.s = state;
    }

    void handle(Req r) throws IOException {
        List<String> path = new ArrayList<>(r.path);
        if (!path.isEmpty() && path.get(0).equals("1")) path.remove(0);
        if (r.method.equals("POST") && path.size() == 2 && path.get(0).equals("files")) {
            r.reply(201, saveFile(path.get(1), r.body));
            return;
        }
        JsonObject params = r.json();
        String method = r.method;
        if (params.has("_method")) {
            method = params.get("_method").getAsString();
            params.remove("_method");
        }
        for (Map.Entry<String, String> e : r.query.entrySet()) params.addProperty(e.getKey(), e.getValue());
        Result result = call(method, path, params, r.header("X-Parse-Session-Token"));
        r.reply(result.status, result.body);
    }

    private Result call(String method, List<String> path, JsonObject params, String token) {
        String p = String.join("/", path);
        if (method.equals("POST") && p.equals("batch")) return batch(params, token);
        if (method.equals("GET") && p.equals("login")) return login(params);
        if (method.equals("GET") && p.equals("users/me")) {
            User me = session(token);
            return ok(userJson(me, token));
        }
        if (method.equals("POST") && p.equals("logout")) {
            s.sessions.remove(token);
            return ok(new JsonObject());
        }
        if (method.equals("POST") && (p.equals("users") || p.equals("classes/_User"))) return signUpOrLogIn(params);
        // A DELETE of a user falls through this branch: users/<id> ends at "no route", and
        // classes/_User/<id> reaches object(), which does not look in the user map, so both give
        // error 101, where Parse Server deletes the user.
        if (path.size() == 2 && path.get(0).equals("users") || path.size() == 3 && p.startsWith("classes/_User/")) {
            User u = s.users.get(path.get(path.size() - 1));
            if (u == null) throw HttpError.parse(404, OBJECT_NOT_FOUND, "object not found for get");
            if (method.equals("GET")) return ok(userJson(u, null));
            if (method.equals("PUT")) return updateUser(u, params, token);
        }
        if (method.equals("GET") && p.equals("config")) return ok(config());
        if (method.equals("POST") && path.size() == 2 && path.get(0).equals("events")) return ok(new JsonObject());
        // Parse Server also answers a GET on classes/<name> with a query result ({"results":
        // [...]}). This stub sends every such request to object(), which only creates and updates,
        // so a query ends in error 101.
        if (path.size() >= 2 && path.get(0).equals("classes")) return object(method, path, params);
        throw HttpError.parse(404, OBJECT_NOT_FOUND, "no route " + method + " " + p);
    }

    // ---- users and sessions ----

    private Result login(JsonObject params) {
        User u = s.userByName(State.str(params, "username"));
        if (u == null || u.password == null || !u.password.equals(State.str(params, "password"))) {
            throw HttpError.parse(404, OBJECT_NOT_FOUND, "Invalid username/password.");
        }
        return ok(userJson(u, s.newSession(u)));
    }

    private User session(String token) {
        User u = s.userByToken(token);
        if (u == null) throw HttpError.parse(400, INVALID_SESSION_TOKEN, "invalid session token");
        return u;
    }

    /**
     * A sign-up (username, password, email), or a log-in with authData (anonymous, facebook,
     * twitter) that makes the user when the auth id is new.
     */
    private Result signUpOrLogIn(JsonObject params) {
        JsonObject authData = params.has("authData") && params.get("authData").isJsonObject()
                ? params.getAsJsonObject("authData") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : authData.entrySet()) {
            if (e.getValue().isJsonNull()) continue;
            User known = userByAuth(e.getKey(), e.getValue());
            if (known != null) {
                applyUserFields(known, params);
                return ok(userJson(known, s.newSession(known)));
            }
        }
        User u = new User();
        u.id = s.newId();
        u.createdAt = u.updatedAt = s.now();
        boolean withAuth = false;
        for (Map.Entry<String, JsonElement> e : authData.entrySet()) withAuth |= !e.getValue().isJsonNull();
        if (!withAuth && !params.has("username")) throw HttpError.parse(400, USERNAME_MISSING, "bad or missing username");
        if (!withAuth && !params.has("password")) throw HttpError.parse(400, PASSWORD_MISSING, "password is required");
        if (!params.has("username")) u.fields.addProperty("username", s.newId() + s.newId());
        applyUserFields(u, params);
        s.users.put(u.id, u);
        JsonObject out = new JsonObject();
        out.addProperty("objectId", u.id);
        out.addProperty("createdAt", Req.date(u.createdAt));
        out.addProperty("username", State.str(u.fields, "username"));
        out.addProperty("sessionToken", s.newSession(u));
        return new Result(201, out);
    }

    private Result updateUser(User u, JsonObject params, String token) {
        if (u != s.userByToken(token)) throw HttpError.parse(400, SESSION_MISSING, "cannot modify user " + u.id);
        applyUserFields(u, params);
        JsonObject out = new JsonObject();
        out.addProperty("updatedAt", Req.date(u.updatedAt));
        return ok(out);
    }

    /** Checks and applies the fields and operations of a user save. */
    private void applyUserFields(User u, JsonObject params) {
        String username = State.str(params, "username");
        User other = s.userByName(username);
        if (other != null && other != u) throw HttpError.parse(400, USERNAME_TAKEN, "Account already exists for this username.");
        String email = State.str(params, "email");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw HttpError.parse(400, INVALID_EMAIL, "invalid email address");
        }
        for (User each : s.users.values()) {
            if (email != null && each != u && email.equalsIgnoreCase(State.str(each.fields, "email"))) {
                throw HttpError.parse(400, EMAIL_TAKEN, "Account already exists for this email address.");
            }
        }
        if (params.has("authData") && params.get("authData").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : params.getAsJsonObject("authData").entrySet()) {
                User owner = e.getValue().isJsonNull() ? null : userByAuth(e.getKey(), e.getValue());
                if (owner != null && owner != u) throw HttpError.parse(400, ACCOUNT_ALREADY_LINKED, "this auth is already used");
            }
            for (Map.Entry<String, JsonElement> e : params.getAsJsonObject("authData").entrySet()) {
                if (e.getValue().isJsonNull()) u.authData.remove(e.getKey());
                else u.authData.add(e.getKey(), e.getValue());
            }
        }
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            switch (e.getKey()) {
                case "password":
                    u.password = e.getValue().getAsString();
                    break;
                case "authData":
                case "objectId":
                case "createdAt":
                case "updatedAt":
                case "sessionToken":
                    break;
                default:
                    apply(u.fields, e.getKey(), e.getValue());
            }
        }
        u.updatedAt = s.now();
    }

    private User userByAuth(String provider, JsonElement data) {
        String id = data.isJsonObject() ? State.str(data.getAsJsonObject(), "id") : null;
        for (User u : s.users.values()) {
            JsonElement mine = u.authData.get(provider);
            if (id != null && mine != null && mine.isJsonObject() && id.equals(State.str(mine.getAsJsonObject(), "id"))) return u;
        }
        return null;
    }

    private JsonObject userJson(User u, String token) {
        JsonObject o = u.fields.deepCopy();
        o.addProperty("objectId", u.id);
        o.addProperty("createdAt", Req.date(u.createdAt));
        o.addProperty("updatedAt", Req.date(u.updatedAt));
        if (u.authData.size() > 0) o.add("authData", u.authData.deepCopy());
        if (token != null) o.addProperty("sessionToken", token);
        return o;
    }

    // ---- other classes (_Installation, RawVideo ...) ----

    private Result object(String method, List<String> path, JsonObject params) {
        String className = path.get(1);
        Map<String, JsonObject> objects = s.parseObjects.computeIfAbsent(className, k -> new LinkedHashMap<>());
        if (method.equals("POST") && path.size() == 2) {
            JsonObject o = null;
            if (className.equals("_Installation") && params.has("installationId")) {
                for (JsonObject each : objects.values()) {
                    if (params.get("installationId").equals(each.get("installationId"))) o = each;
                }
            }
            boolean created = o == null;
            if (created) {
                o = new JsonObject();
                o.addProperty("objectId", s.newId());
                o.addProperty("createdAt", Req.date(s.now()));
                objects.put(o.get("objectId").getAsString(), o);
            }
            for (Map.Entry<String, JsonElement> e : params.entrySet()) apply(o, e.getKey(), e.getValue());
            o.addProperty("updatedAt", Req.date(s.now()));
            JsonObject out = new JsonObject();
            for (String key : Arrays.asList("objectId", "createdAt", "updatedAt")) out.add(key, o.get(key));
            return new Result(created ? 201 : 200, out);
        }
        JsonObject o = path.size() == 3 ? objects.get(path.get(2)) : null;
        if (o == null) throw HttpError.parse(404, OBJECT_NOT_FOUND, "object not found");
        // Only PUT is served for a single stored object. A GET or DELETE of an existing object
        // reaches the "no route" error below, where Parse Server returns the object or deletes it.
        if (method.equals("PUT")) {
            for (Map.Entry<String, JsonElement> e : params.entrySet()) apply(o, e.getKey(), e.getValue());
            o.addProperty("updatedAt", Req.date(s.now()));
            JsonObject out = new JsonObject();
            out.add("updatedAt", o.get("updatedAt"));
            return ok(out);
        }
        throw HttpError.parse(404, OBJECT_NOT_FOUND, "no route " + method);
    }

    /** One field of a save: a plain value, or {"__op":"Delete"}. */
    private static void apply(JsonObject target, String key, JsonElement value) {
        if (key.equals("objectId") || key.equals("createdAt") || key.equals("updatedAt")) return;
        // Only the Delete operation is applied here. Any other {"__op": ...} value, such as
        // Increment or AddUnique, is stored as the raw object, where Parse Server would apply the
        // operation to the field.
        if (value.isJsonObject() && "Delete".equals(State.str(value.getAsJsonObject(), "__op"))) target.remove(key);
        else target.add(key, value);
    }

    // ---- batch, files, config ----

    /** {"requests":[{method, path, body}]} → [{"success":{...}} | {"error":{code, error}}]. */
    private Result batch(JsonObject params, String token) {
        JsonArray out = new JsonArray();
        for (JsonElement e : params.getAsJsonArray("requests")) {
            JsonObject request = e.getAsJsonObject();
            List<String> path = new ArrayList<>();
            for (String segment : request.get("path").getAsString().split("/")) if (!segment.isEmpty()) path.add(segment);
            if (!path.isEmpty() && path.get(0).equals("parse")) path.remove(0);
            if (!path.isEmpty() && path.get(0).equals("1")) path.remove(0);
            JsonObject body = request.has("body") ? request.getAsJsonObject("body") : new JsonObject();
            JsonObject one = new JsonObject();
            try {
                one.add("success", call(request.get("method").getAsString(), path, body, token).body);
            } catch (HttpError error) {
                one.add("error", error.body);
            }
            out.add(one);
        }
        return ok(out);
    }

    /** Keeps the bytes in the files folder under a unique name, served back under /files/. */
    private JsonObject saveFile(String name, byte[] bytes) throws IOException {
        String stored = s.newId() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(s.filesDir.resolve(stored), bytes);
        JsonObject out = new JsonObject();
        out.addProperty("name", stored);
        out.addProperty("url", s.baseUrl + "/files/" + stored);
        return out;
    }

    /** The config (the app-update values read by utils/Config), as seeded or as a test set it. */
    private JsonObject config() {
        JsonObject out = new JsonObject();
        out.add("params", s.config.deepCopy());
        return out;
    }

    private static Result ok(JsonElement body) {
        return new Result(200, body);
    }
}
