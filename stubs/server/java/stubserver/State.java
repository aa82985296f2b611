// Part of the backend stand-in: its in-memory state, the effects of each action, and the seed data loader.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The stand-in backend's memory: the users (one set, seen by /parse and /3), the content, and what
 * the users did to it. Seeded from /stubserver/data.json on the class path. Callers hold the lock
 * (synchronized on this object) while they read or change it.
 */
final class State {

    static final class User {
        String id;
        String password;
        /** Every Parse field of the user except objectId, dates, password and authData. */
        final JsonObject fields = new JsonObject();
        final JsonObject authData = new JsonObject();
        long createdAt;
        long updatedAt;
        long loadedInteractionAt;
        long loadedNominationAt;
    }

    static final class How {
        String key;
        String text;
    }

    static final class Term {
        String id;
        String title;
        String contentLang;
        String color;
        String creatorId;
        long createdAt;
    }

    static final class Collection {
        String id;
        String name;
        String description;
        String url;
        String iconUrl;
        String color;
        String contentLang;
        boolean featured;
        long activeAt;
        /** termId → when it was added. */
        final Map<String, Long> terms = new LinkedHashMap<>();
    }

    static final class Category {
        String key;
        String name;
        final List<String> collectionIds = new ArrayList<>();
    }

    static final class Reaction {
        String type;
        long at;
    }

    static final class Moment {
        String id;
        String termId;
        String how;
        String creatorId;
        String videoUrl;
        String thumbnailUrl;
        String transcription;
        final List<String> collectionIds = new ArrayList<>();
        long createdAt;
        boolean hidden;
        boolean featured;
        int views;
        /** userId → nice or what. */
        final Map<String, Reaction> reactions = new LinkedHashMap<>();
        /** userId → reason. */
        final Map<String, String> flags = new LinkedHashMap<>();
    }

    static final class Comment {
        String id;
        String momentId;
        String userId;
        String text;
        String replyTo;
        long postedAt;
        boolean hidden;
        final Map<String, String> flags = new LinkedHashMap<>();
    }

    static final class Interaction {
        String id;
        String toUserId;
        String type;
        String state;
        String text;
        String html;
        String byUserId;
        String termId;
        String how;
        String momentId;
        String commentId;
        String leaderboardId;
        long postedAt;
    }

    static final class Leaderboard {
        String id;
        long startAt;
        long endAt;
    }

    static final class Share {
        String id;
        String url;
        String momentId;
        String termId;
        String how;
    }

    final String baseUrl;
    final Path filesDir;

    final Map<String, User> users = new LinkedHashMap<>();
    /** Parse session token → userId. */
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, How> hows = new LinkedHashMap<>();
    final Map<String, Term> terms = new LinkedHashMap<>();
    final Map<String, Collection> collections = new LinkedHashMap<>();
    final List<Category> categories = new ArrayList<>();
    final Map<String, Moment> moments = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    /** Oldest first. */
    final List<Interaction> interactions = new ArrayList<>();
    final Map<String, Leaderboard> leaderboards = new LinkedHashMap<>();
    final Map<String, Share> shares = new HashMap<>();
    /** userId → bookmarked term ids. */
    final Map<String, Set<String>> bookmarks = new HashMap<>();
    /** userId → the users they fave (follow). */
    final Map<String, Set<String>> faves = new HashMap<>();
    /** userId → followed collection ids. */
    final Map<String, Set<String>> followedCollections = new HashMap<>();
    /** userId → loops watched. */
    final Map<String, Integer> watched = new HashMap<>();
    /** Parse class name → objectId → object, for the classes other than _User. */
    final Map<String, Map<String, JsonObject>> parseObjects = new HashMap<>();
    /** The Parse config: the app-update values utils/Config reads. */
    final JsonObject config = new JsonObject();

    private final Random random = new Random();
    private long lastTime;

    State(String baseUrl, Path filesDir) throws IOException {
        this.baseUrl = baseUrl;
        this.filesDir = filesDir;
        load();
    }

    /** Milliseconds, strictly growing, so "newer than" is never a tie. */
    long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    String newId() {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 10; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    String newSession(User u) {
        // Each token points at its user with no expiry date, so userByToken keeps accepting it for
        // as long as it stays in the sessions map. Parse Server sessions, unlike these, carry an
        // expiresAt date.
        String token = "r:" + newId() + newId() + newId();
        sessions.put(token, u.id);
        return token;
    }

    /** A seed URL starting with "/" is served by this server. */
    String url(String s) {
        return s != null && s.startsWith("/") ? baseUrl + s : s;
    }

    // ---- users ----

    User userByToken(String token) {
        String id = token == null ? null : sessions.get(token);
        return id == null ? null : users.get(id);
    }

    User userByName(String username) {
        for (User u : users.values()) {
            if (username != null && username.equals(str(u.fields, "username"))) return u;
        }
        return null;
    }

    /** What the app shows as the name: displayName if set, else username. */
    static String name(User u) {
        String display = str(u.fields, "displayName");
        return display != null && !display.isEmpty() ? display : str(u.fields, "username");
    }

    static boolean anonymous(User u) {
        return u.authData.has("anonymous");
    }

    static String location(User u) {
        String location = str(u.fields, "location");
        if (location != null && !location.isEmpty()) return location;
        List<String> parts = new ArrayList<>();
        for (String key : Arrays.asList("city", "state", "country")) {
            String part = str(u.fields, key);
            if (part != null && !part.isEmpty()) parts.add(part);
        }
        return parts.isEmpty() ? null : String.join(", ", parts);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    // ---- counts ----

    int reactionCount(Moment m, String type) {
        int n = 0;
        for (Reaction r : m.reactions.values()) if (r.type.equals(type)) n++;
        return n;
    }

    int commentCount(Moment m) {
        int n = 0;
        for (Comment c : comments.values()) if (!c.hidden && c.momentId.equals(m.id)) n++;
        return n;
    }

    /** Visible moments, oldest first. */
    List<Moment> visibleMoments() {
        List<Moment> list = new ArrayList<>();
        for (Moment m : moments.values()) if (!m.hidden) list.add(m);
        return list;
    }

    int termMomentCount(String termId, String collectionId) {
        int n = 0;
        for (Moment m : visibleMoments()) {
            if (m.termId.equals(termId) && (collectionId == null || m.collectionIds.contains(collectionId))) n++;
        }
        return n;
    }

    int bookmarkCount(String termId) {
        int n = 0;
        for (Set<String> b : bookmarks.values()) if (b.contains(termId)) n++;
        return n;
    }

    // ---- effects ----

    /** Adds an interaction for a user. Nothing is sent to nobody or to the user who acted. */
    Interaction notify(String to, String type, String by, Moment m, Term t, String how, Comment c) {
        if (to == null || !users.containsKey(to) || to.equals(by)) return null;
        Interaction i = new Interaction();
        i.id = newId();
        i.toUserId = to;
        i.type = type;
        i.byUserId = by;
        i.momentId = m == null ? null : m.id;
        i.termId = t != null ? t.id : m != null ? m.termId : null;
        i.how = how;
        i.commentId = c == null ? null : c.id;
        i.state = type.equals("nominated") ? "null" : null;
        i.postedAt = now();
        describe(i);
        interactions.add(i);
        return i;
    }

    /** Fills the text and html of an interaction from what it refers to. */
    private void describe(Interaction i) {
        User by = users.get(i.byUserId);
        String who = by == null ? "Someone" : name(by);
        Term t = i.termId == null ? null : terms.get(i.termId);
        String term = t == null ? "" : t.title;
        Comment c = i.commentId == null ? null : comments.get(i.commentId);
        String said = c == null ? "" : c.text;
        String[] parts;
        switch (i.type) {
            case "niceCount": parts = new String[]{"", who, " liked your definition of ", term, ""}; break;
            case "comment": parts = new String[]{"", who, " commented on your definition of ", term, ": " + said}; break;
            case "reply": parts = new String[]{"", who, " replied to your comment on ", term, ": " + said}; break;
            case "defined": parts = new String[]{"", who, " defined ", term, " for you"}; break;
            case "nominated": parts = new String[]{"", who, " nominated you to define ", term, ""}; break;
            case "leaderboard": parts = new String[]{"Your definition of ", term, " made it to the leaderboard", "", ""}; break;
            case "fave": parts = new String[]{"", who, " is now following you", "", ""}; break;
            case "poke": parts = new String[]{"", who, " asks you to nominate them for ", term.isEmpty() ? "something else" : term, ""}; break;
            default: parts = new String[]{"", who, "", "", ""};
        }
        // Odd parts are names and terms: bold in the html.
        StringBuilder text = new StringBuilder();
        StringBuilder html = new StringBuilder();
        for (int k = 0; k < parts.length; k++) {
            text.append(parts[k]);
            if (parts[k].isEmpty()) continue;
            html.append(k % 2 == 1 ? "<b>" + escape(parts[k]) + "</b>" : escape(parts[k]));
        }
        i.text = text.toString();
        i.html = html.toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Adds a term to a collection (once) and marks the collection active. */
    void link(Collection c, String termId) {
        long now = now();
        if (!c.terms.containsKey(termId)) c.terms.put(termId, now);
        c.activeAt = now;
    }

    List<Collection> collectionsOf(String commaSeparatedIds) {
        List<Collection> list = new ArrayList<>();
        if (commaSeparatedIds == null) return list;
        for (String id : commaSeparatedIds.split(",")) {
            Collection c = collections.get(id.trim());
            if (c != null) list.add(c);
        }
        return list;
    }

    /** The nominations a user got for a term, optionally only those from one nominator. */
    List<Interaction> nominationsFor(String userId, String termId, String byUserId) {
        List<Interaction> list = new ArrayList<>();
        for (Interaction i : interactions) {
            if (i.type.equals("nominated") && i.toUserId.equals(userId) && i.termId != null
                    && i.termId.equals(termId) && (byUserId == null || byUserId.equals(i.byUserId))) {
                list.add(i);
            }
        }
        return list;
    }

    Moment createMoment(User me, Term t, JsonObject body) {
        Moment m = new Moment();
        m.id = newId();
        m.termId = t.id;
        m.creatorId = me.id;
        m.how = str(body, "how");
        m.videoUrl = str(body, "videoUrl");
        m.thumbnailUrl = str(body, "thumbnailUrl");
        m.transcription = str(body, "transcription");
        m.createdAt = now();
        for (Collection c : collectionsOf(str(body, "collectionIds"))) {
            m.collectionIds.add(c.id);
            link(c, t.id);
        }
        moments.put(m.id, m);
        String nominator = str(body, "nominator");
        if (nominator != null && !nominator.equals(me.id) && users.containsKey(nominator)) {
            for (Interaction i : nominationsFor(me.id, t.id, nominator)) {
                i.state = i.state != null && i.state.contains("poked") ? "created-poked" : "created";
            }
            notify(nominator, "defined", me.id, m, t, m.how, null);
        }
        return m;
    }

    /** nice / what set the user's one reaction, undo clears it, flag records a reason. */
    void react(User me, Moment m, String reaction, String flag) {
        switch (reaction) {
            case "nice":
            case "what":
                Reaction r = new Reaction();
                r.type = reaction;
                r.at = now();
                m.reactions.put(me.id, r);
                if (reaction.equals("nice") && !hasInteraction(m.creatorId, "niceCount", me.id, m.id)) {
                    notify(m.creatorId, "niceCount", me.id, m, null, m.how, null);
                }
                break;
            case "undo":
                m.reactions.remove(me.id);
                break;
            case "flag":
                m.flags.put(me.id, flag == null ? "" : flag);
                break;
            default:
                throw new Req.HttpError(400, "unknown reaction " + reaction);
        }
    }

    private boolean hasInteraction(String to, String type, String by, String momentId) {
        for (Interaction i : interactions) {
            if (i.toUserId.equals(to) && i.type.equals(type) && by.equals(i.byUserId) && momentId.equals(i.momentId)) {
                return true;
            }
        }
        return false;
    }

    Comment addComment(User me, Moment m, String text, String replyTo) {
        Comment c = new Comment();
        c.id = newId();
        c.momentId = m.id;
        c.userId = me.id;
        c.text = text;
        c.replyTo = replyTo;
        c.postedAt = now();
        comments.put(c.id, c);
        Comment parent = replyTo == null ? null : comments.get(replyTo);
        if (parent != null) notify(parent.userId, "reply", me.id, m, null, m.how, c);
        if (parent == null || !parent.userId.equals(m.creatorId)) notify(m.creatorId, "comment", me.id, m, null, m.how, c);
        return c;
    }

    void fave(User me, User target, boolean on) {
        Set<String> mine = faves.computeIfAbsent(me.id, k -> new LinkedHashSet<>());
        if (on && mine.add(target.id)) notify(target.id, "fave", me.id, null, null, null, null);
        if (!on) mine.remove(target.id);
    }

    /** Bookmarks a term; with pass the user's open nominations for it become passed. */
    void bookmark(User me, Term t, boolean pass) {
        bookmarks.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add(t.id);
        if (pass) {
            for (Interaction i : nominationsFor(me.id, t.id, null)) {
                if ("null".equals(i.state) || i.state == null) i.state = "passed";
                else if ("poked".equals(i.state)) i.state = "passed-poked";
            }
        }
    }

    /** One nomination per user id (comma-separated), and a share for the outside channels. */
    Share nominate(User me, Term t, String how, String userIds) {
        if (userIds != null) {
            for (String id : userIds.split(",")) {
                notify(id.trim(), "nominated", me.id, null, t, how, null);
            }
        }
        Share s = newShare("t/" + t.id);
        s.termId = t.id;
        s.how = how;
        return s;
    }

    Share share(Moment m) {
        Share s = newShare("v/" + m.id);
        s.momentId = m.id;
        s.termId = m.termId;
        s.how = m.how;
        return s;
    }

    private Share newShare(String what) {
        Share s = new Share();
        s.id = newId();
        s.url = "http://sharelink.example/" + what + "?s=" + s.id;
        shares.put(s.id, s);
        return s;
    }

    /** "Nominate me for something else" on a nomination: the nominator gets a poke. */
    void pokeBack(User me, Interaction nomination) {
        String s = nomination.state;
        nomination.state = "passed".equals(s) ? "passed-poked" : "created".equals(s) ? "created-poked"
                : s != null && s.endsWith("poked") ? s : "poked";
        notify(nomination.byUserId, "poke", me.id, null, terms.get(nomination.termId), nomination.how, null);
    }

    // ---- seed ----

    private void load() throws IOException {
        JsonObject data;
        try (InputStream in = State.class.getResourceAsStream("/stubserver/data.json")) {
            if (in == null) throw new IOException("stubserver/data.json is not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        long now = now();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("config").entrySet()) {
            if (e.getKey().endsWith("Url")) config.addProperty(e.getKey(), url(e.getValue().getAsString()));
            else config.add(e.getKey(), e.getValue());
        }
        for (JsonObject o : objects(data, "hows")) {
            How h = new How();
            h.key = str(o, "key");
            h.text = str(o, "text");
            hows.put(h.key, h);
        }
        for (JsonObject o : objects(data, "users")) {
            User u = new User();
            u.id = str(o, "id");
            u.password = str(o, "password");
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getKey().equals("id") || e.getKey().equals("password")) continue;
                if (e.getKey().endsWith("Url")) u.fields.addProperty(e.getKey(), url(e.getValue().getAsString()));
                else u.fields.add(e.getKey(), e.getValue());
            }
            // Each seeded user gets the same made-up createdAt and updatedAt, thirty days before
            // the load time. A Parse user's dates, unlike these, are set when the object is saved.
            u.createdAt = u.updatedAt = now - 30L * 24 * 3600 * 1000;
            users.put(u.id, u);
        }
        for (JsonObject o : objects(data, "terms")) {
            Term t = new Term();
            t.id = str(o, "id");
            t.title = str(o, "title");
            t.contentLang = str(o, "contentLang");
            t.color = str(o, "color");
            t.createdAt = now - minutes(o);
            terms.put(t.id, t);
        }
        for (JsonObject o : objects(data, "collections")) {
            Collection c = new Collection();
            c.id = str(o, "id");
            c.name = str(o, "name");
            c.description = str(o, "description");
            c.url = url(str(o, "url"));
            c.iconUrl = url(str(o, "iconUrl"));
            c.color = str(o, "color");
            c.contentLang = str(o, "contentLang");
            c.featured = o.has("featured") && o.get("featured").getAsBoolean();
            c.activeAt = now - minutes(o);
            for (JsonElement e : array(o, "terms")) c.terms.put(e.getAsString(), c.activeAt);
            collections.put(c.id, c);
        }
        for (JsonObject o : objects(data, "categories")) {
            Category c = new Category();
            c.key = str(o, "key");
            c.name = str(o, "name");
            for (JsonElement e : array(o, "collections")) c.collectionIds.add(e.getAsString());
            categories.add(c);
        }
        for (JsonObject o : objects(data, "moments")) {
            Moment m = new Moment();
            m.id = str(o, "id");
            m.termId = str(o, "term");
            m.creatorId = str(o, "creator");
            m.how = str(o, "how");
            m.videoUrl = url(str(o, "videoUrl"));
            m.thumbnailUrl = url(str(o, "thumbnailUrl"));
            m.transcription = str(o, "transcription");
            m.featured = o.has("featured") && o.get("featured").getAsBoolean();
            m.views = o.has("views") ? o.get("views").getAsInt() : 0;
            m.createdAt = now - minutes(o);
            for (JsonElement e : array(o, "collections")) m.collectionIds.add(e.getAsString());
            for (String type : Arrays.asList("nice", "what")) {
                for (JsonElement e : array(o, type + "By")) {
                    Reaction r = new Reaction();
                    r.type = type;
                    r.at = m.createdAt;
                    m.reactions.put(e.getAsString(), r);
                }
            }
            moments.put(m.id, m);
        }
        for (JsonObject o : objects(data, "comments")) {
            Comment c = new Comment();
            c.id = str(o, "id");
            c.momentId = str(o, "moment");
            c.userId = str(o, "user");
            c.text = str(o, "text");
            c.replyTo = str(o, "replyTo");
            c.postedAt = now - minutes(o);
            comments.put(c.id, c);
        }
        if (data.has("faves")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("faves").entrySet()) {
                Set<String> set = faves.computeIfAbsent(e.getKey(), k -> new LinkedHashSet<>());
                for (JsonElement id : e.getValue().getAsJsonArray()) set.add(id.getAsString());
            }
        }
        for (JsonObject o : objects(data, "leaderboards")) {
            Leaderboard l = new Leaderboard();
            l.id = str(o, "id");
            l.startAt = now - o.get("startDaysAgo").getAsLong() * 24 * 3600 * 1000;
            l.endAt = now + o.get("endInDays").getAsLong() * 24 * 3600 * 1000;
            leaderboards.put(l.id, l);
        }
        for (JsonObject o : objects(data, "interactions")) {
            Interaction i = new Interaction();
            i.id = newId();
            i.toUserId = str(o, "to");
            i.type = str(o, "type");
            i.byUserId = str(o, "by");
            i.momentId = str(o, "moment");
            i.termId = i.momentId != null ? moments.get(i.momentId).termId : str(o, "term");
            i.how = str(o, "how");
            i.leaderboardId = str(o, "leaderboard");
            i.state = str(o, "state");
            i.postedAt = now - minutes(o);
            describe(i);
            interactions.add(i);
        }
        interactions.sort((a, b) -> Long.compare(a.postedAt, b.postedAt));
    }

    private static long minutes(JsonObject o) {
        return o.has("minutesAgo") ? o.get("minutesAgo").getAsLong() * 60 * 1000 : 0;
    }

    private static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(o, key)) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }
}
