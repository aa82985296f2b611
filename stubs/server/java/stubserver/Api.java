// Stand-in for the app's REST backend (/3/...): every endpoint the app's Retrofit services call, doing the work in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import stubserver.State.Collection;
import stubserver.State.Comment;
import stubserver.State.Interaction;
import stubserver.State.Moment;
import stubserver.State.Term;
import stubserver.State.User;
import stubserver.Req.HttpError;

/**
 * The REST backend under /3 (the app's data/network/api/*Service interfaces). The user is named
 * by the application-token header, which holds a Parse session token.
 */
final class Api {

    private static final int DEFAULT_LIMIT = 25;
    /** A moment with this many nices is featured even without the featured flag. */
    private static final int FEATURED_NICES = 2;

    private final State s;

    Api(State state) {
        this.s = state;
    }

    void handle(Req r) throws IOException {
        JsonElement out = route(r);
        if (out == null) r.replyEmpty();
        else r.reply(200, out);
    }

    /** The answer of one request; null for the endpoints that answer an empty body. */
    private JsonElement route(Req r) {
        // ---- feeds (FeedService, MagicService) ----
        if (r.is("GET", "feed3/latest")) {
            String userId = r.q("userId");
            List<Moment> list = moments(m -> userId == null ? langOk(r, m) : m.creatorId.equals(userId));
            return momentItems(r, newestFirst(list));
        }
        if (r.is("GET", "feed3/featured")) {
            return momentItems(r, newestFirst(moments(m -> langOk(r, m)
                    && (m.featured || s.reactionCount(m, "nice") >= FEATURED_NICES))));
        }
        if (r.is("GET", "feed3/hottest")) return momentItems(r, hottestFirst(moments(m -> langOk(r, m))));
        if (r.is("GET", "feed3/hot")) return momentItems(r, hottestFirst(moments(m -> true)));
        if (r.is("GET", "feed3/activity")) {
            List<Moment> list = moments(m -> langOk(r, m));
            list.sort(Comparator.comparingLong(this::lastActivity).reversed());
            return momentItems(r, list);
        }
        if (r.is("GET", "feed3/top")) {
            String termId = r.q("termId");
            String collectionId = r.q("collectionId");
            return momentItems(r, bestFirst(moments(m -> (termId == null || m.termId.equals(termId))
                    && (collectionId == null || m.collectionIds.contains(collectionId)))));
        }
        if (r.is("GET", "feed3/nice")) {
            String userId = userIdOrMe(r);
            List<Moment> list = moments(m -> m.reactions.containsKey(userId) && m.reactions.get(userId).type.equals("nice"));
            list.sort(Comparator.comparingLong((Moment m) -> m.reactions.get(userId).at).reversed());
            return momentItems(r, list);
        }
        if (r.is("GET", "feed3/collection/*/latest")) {
            String id = collection(r.arg(0)).id;
            return momentItems(r, newestFirst(moments(m -> m.collectionIds.contains(id))));
        }
        if (r.is("GET", "feed3/collection/*/best")) {
            String id = collection(r.arg(0)).id;
            return momentItems(r, bestFirst(moments(m -> m.collectionIds.contains(id))));
        }
        if (r.is("GET", "feed3/collection/*/terms")) {
            Collection c = collection(r.arg(0));
            List<String> ids = new ArrayList<>(c.terms.keySet());
            ids.sort(Comparator.comparingLong((String id) -> c.terms.get(id)).reversed());
            JsonArray out = new JsonArray();
            for (String id : page(r, ids)) if (s.terms.containsKey(id)) out.add(termItem(s.terms.get(id), c.id));
            return out;
        }
        if (r.is("GET", "feed3/collection")) {
            List<Collection> list = new ArrayList<>();
            for (Collection c : s.collections.values()) {
                if (c.contentLang == null || r.q("contentLang") == null || c.contentLang.equalsIgnoreCase(r.q("contentLang"))) list.add(c);
            }
            list.sort(Comparator.comparing((Collection c) -> !c.featured).thenComparing(c -> -c.activeAt));
            JsonArray out = new JsonArray();
            for (Collection c : page(r, list)) {
                JsonObject item = new JsonObject();
                item.add("collection", collection(c));
                out.add(item);
            }
            return out;
        }
        if (r.is("GET", "feed3/category") || r.is("GET", "feed3/explore")) {
            JsonArray out = new JsonArray();
            for (State.Category c : s.categories) {
                JsonObject category = new JsonObject();
                category.addProperty("key", c.key);
                category.addProperty("name", c.name);
                JsonArray collections = new JsonArray();
                for (String id : c.collectionIds) if (s.collections.containsKey(id)) collections.add(collection(s.collections.get(id)));
                category.addProperty("collectionCount", collections.size());
                category.add("collections", collections);
                JsonObject item = new JsonObject();
                item.add("category", category);
                out.add(item);
            }
            return r.path.get(1).equals("explore") ? pageJson(r, out) : out;
        }
        if (r.is("GET", "feed3/leaderboard/*")) {
            State.Leaderboard l = s.leaderboards.get(r.arg(0));
            if (l == null) throw new HttpError(404, "no leaderboard " + r.arg(0));
            return momentItems(r, ranked(l));
        }
        if (r.is("GET", "feed3/wanted")) {
            List<Term> list = terms(r.q("contentLang"));
            list.sort(Comparator.comparingInt((Term t) -> s.termMomentCount(t.id, null))
                    .thenComparing(t -> -s.bookmarkCount(t.id)).thenComparing(t -> -t.createdAt));
            return termItems(page(r, list), null);
        }
        if (r.is("GET", "feed3/search/term")) {
            String title = r.q("title") == null ? "" : r.q("title").toLowerCase();
            List<Term> list = terms(r.q("contentLang"));
            list.removeIf(t -> !t.title.toLowerCase().contains(title));
            // exact title first, then titles that start with the query, then the most defined
            list.sort(Comparator.comparing((Term t) -> !t.title.equalsIgnoreCase(title))
                    .thenComparing(t -> !t.title.toLowerCase().startsWith(title))
                    .thenComparing(t -> -s.termMomentCount(t.id, null)).thenComparing(t -> t.title));
            return termItems(page(r, list), r.q("collectionId"));
        }
        if (r.is("GET", "feed3/search")) {
            String title = r.q("title") == null ? "" : r.q("title").toLowerCase();
            List<Term> matching = terms(r.q("contentLang"));
            matching.removeIf(t -> !t.title.toLowerCase().contains(title));
            List<Object> results = new ArrayList<>();
            for (Term t : matching) {
                List<Moment> defined = bestFirst(moments(m -> m.termId.equals(t.id)));
                if (defined.isEmpty() && "true".equals(r.q("empty"))) results.add(t);
                results.addAll(defined);
            }
            JsonArray out = new JsonArray();
            for (Object o : page(r, results)) out.add(o instanceof Term ? termItem((Term) o, null) : momentItem((Moment) o));
            return out;
        }
        if (r.is("GET", "feed3/magic/create")) {
            String userId = userIdOrMe(r);
            List<Term> list = terms(r.q("contentLang"));
            list.removeIf(t -> !moments(m -> m.termId.equals(t.id) && m.creatorId.equals(userId)).isEmpty());
            if (list.isEmpty()) list = terms(r.q("contentLang"));
            if (list.isEmpty()) list = new ArrayList<>(s.terms.values());
            list.sort(Comparator.comparingInt((Term t) -> -s.bookmarkCount(t.id))
                    .thenComparingInt(t -> s.termMomentCount(t.id, null)).thenComparing(t -> t.title));
            return termItems(list.subList(0, Math.min(list.size(), r.qInt("limit", DEFAULT_LIMIT))), null);
        }

        // ---- interactions (InteractionService) ----
        if (r.is("POST", "feed3/interactions")) {
            User me = me(r);
            List<Interaction> mine = new ArrayList<>();
            for (int i = s.interactions.size() - 1; i >= 0; i--) {
                if (s.interactions.get(i).toUserId.equals(me.id)) mine.add(s.interactions.get(i));
            }
            if (r.qInt("skip", 0) == 0) me.loadedInteractionAt = me.loadedNominationAt = s.now();
            JsonArray out = new JsonArray();
            for (Interaction i : page(r, mine)) out.add(interactionItem(i));
            return out;
        }

        // ---- moments (MomentService) ----
        if (r.is("POST", "moment/new")) {
            User me = me(r);
            JsonObject body = r.json();
            Term t = term(State.str(body, "termId"));
            if (State.str(body, "videoUrl") == null || State.str(body, "thumbnailUrl") == null) {
                throw new HttpError(400, "videoUrl and thumbnailUrl are required");
            }
            return momentItem(s.createMoment(me, t, body));
        }
        if (r.is("POST", "moment/*/comment")) {
            User me = me(r);
            Moment m = moment(r.arg(0));
            JsonObject body = r.json();
            String text = State.str(body, "text");
            if (text == null || text.trim().isEmpty()) throw new HttpError(400, "text is required");
            String replyTo = State.str(body, "replyTo");
            if (replyTo != null) comment(replyTo);
            return comment(s.addComment(me, m, text, replyTo));
        }
        if (r.is("GET", "moment/*/comments")) {
            Moment m = moment(r.arg(0));
            List<Comment> list = new ArrayList<>();
            for (Comment c : s.comments.values()) if (!c.hidden && c.momentId.equals(m.id)) list.add(c);
            list.sort(Comparator.comparingLong((Comment c) -> c.postedAt).reversed());
            JsonArray out = new JsonArray();
            for (Comment c : page(r, list)) out.add(comment(c));
            return out;
        }
        if (r.is("POST", "moment/*/watch")) {
            User me = me(r);
            Moment m = moment(r.arg(0));
            JsonObject body = r.json();
            int views = body.has("views") ? body.get("views").getAsInt() : 0;
            if (views > 0) {
                m.views += views;
                s.watched.merge(me.id, views, Integer::sum);
            }
            return momentStatus(m, me);
        }
        if (r.is("POST", "moment/*/reaction")) {
            User me = me(r);
            Moment m = moment(r.arg(0));
            JsonObject body = r.json();
            String reaction = State.str(body, "reaction");
            if (reaction == null) throw new HttpError(400, "reaction is required");
            s.react(me, m, reaction, State.str(body, "flag"));
            return momentStatus(m, me);
        }
        if (r.is("POST", "moment/*/hide")) {
            Moment m = ownMoment(r);
            m.hidden = true;
            return momentItem(m);
        }
        if (r.is("POST", "moment/*/transcription")) {
            Moment m = ownMoment(r);
            m.transcription = State.str(r.json(), "text");
            return momentItem(m);
        }
        if (r.is("POST", "moment/*/share")) {
            me(r);
            return share(s.share(moment(r.arg(0))));
        }
        if (r.is("GET", "moment/*/*")) {
            Moment m = moment(r.arg(0));
            String type = r.arg(1);
            List<Map.Entry<String, State.Reaction>> list = new ArrayList<>();
            // anonymous users are not listed: the app shows them as one "N Anonymous user" line
            for (Map.Entry<String, State.Reaction> e : m.reactions.entrySet()) {
                if (e.getValue().type.equals(type) && !State.anonymous(s.users.get(e.getKey()))) list.add(e);
            }
            list.sort(Comparator.comparingLong((Map.Entry<String, State.Reaction> e) -> e.getValue().at).reversed());
            JsonArray out = new JsonArray();
            for (Map.Entry<String, State.Reaction> e : page(r, list)) out.add(avatar(s.users.get(e.getKey())));
            return out;
        }

        // ---- comments (CommentService) ----
        if (r.is("POST", "comment/*/hide")) {
            User me = me(r);
            Comment c = comment(r.arg(0));
            if (!c.userId.equals(me.id)) throw new HttpError(403, "not your comment");
            c.hidden = true;
            return comment(c);
        }
        if (r.is("POST", "comment/*/flag")) {
            User me = me(r);
            Comment c = comment(r.arg(0));
            c.flags.put(me.id, r.q("flag") == null ? "" : r.q("flag"));
            return comment(c);
        }

        // ---- pokes (PokeService) ----
        if (r.is("POST", "poke/back/*")) {
            User me = me(r);
            for (Interaction i : s.interactions) {
                if (i.id.equals(r.arg(0)) && i.toUserId.equals(me.id) && i.type.equals("nominated")) {
                    s.pokeBack(me, i);
                    return null;
                }
            }
            throw new HttpError(404, "no nomination " + r.arg(0));
        }
        if (r.is("POST", "poke/user/*")) {
            User me = me(r);
            s.notify(user(r.arg(0)).id, "poke", me.id, null, null, null, null);
            return null;
        }

        // ---- profiles (ProfileService) ----
        if (r.is("POST", "user/profile")) {
            User me = me(r);
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
                if (!e.getValue().isJsonNull()) me.fields.add(e.getKey(), e.getValue());
            }
            me.updatedAt = s.now();
            return profile(me);
        }
        if (r.is("GET", "user/profile/*")) return profile(user(r.arg(0)));

        // ---- shares (ShareService) ----
        if (r.is("GET", "share/*")) {
            State.Share share = s.shares.get(r.arg(0));
            if (share == null) throw new HttpError(404, "no share " + r.arg(0));
            if (share.momentId != null) return momentItem(moment(share.momentId));
            JsonObject item = termItem(term(share.termId), null);
            if (share.how != null) item.add("how", how(share.how));
            return item;
        }

        // ---- terms (TermService) ----
        if (r.is("GET", "how")) {
            JsonArray out = new JsonArray();
            for (State.How h : s.hows.values()) out.add(how(h.key));
            return out;
        }
        if (r.is("POST", "term")) {
            User me = me(r);
            JsonObject body = r.json();
            String title = State.str(body, "title");
            String lang = State.str(body, "contentLang");
            if (title == null || title.trim().isEmpty() || lang == null) throw new HttpError(400, "title and contentLang are required");
            Term t = null;
            for (Term old : s.terms.values()) {
                if (old.title.equalsIgnoreCase(title.trim()) && lang.equalsIgnoreCase(old.contentLang)) t = old;
            }
            if (t == null) {
                t = new Term();
                t.id = s.newId();
                t.title = title.trim();
                t.contentLang = lang;
                t.creatorId = me.id;
                t.createdAt = s.now();
                s.terms.put(t.id, t);
            }
            List<Collection> in = s.collectionsOf(State.str(body, "collectionIds"));
            for (Collection c : in) s.link(c, t.id);
            return termItem(t, in.isEmpty() ? null : in.get(0).id);
        }
        if (r.is("POST", "collection/*/term/*")) {
            me(r);
            Collection c = collection(r.arg(0));
            Term t = term(r.arg(1));
            s.link(c, t.id);
            return termItem(t, c.id);
        }
        if (r.is("POST", "term/*/bookmark")) {
            User me = me(r);
            Term t = term(r.arg(0));
            s.bookmark(me, t, "1".equals(State.str(r.json(), "pass")));
            return termStatus(t, me);
        }
        if (r.is("DELETE", "term/*/bookmark")) {
            User me = me(r);
            Term t = term(r.arg(0));
            s.bookmarks.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).remove(t.id);
            return termStatus(t, me);
        }
        if (r.is("POST", "term/*/nominate")) {
            User me = me(r);
            Term t = term(r.arg(0));
            JsonObject body = r.json();
            return share(s.nominate(me, t, State.str(body, "how"), State.str(body, "userId")));
        }
        if (r.is("POST", "term/*/recording")) {
            return termStatus(term(r.arg(0)), me(r));
        }

        // ---- collections (CollectionService) ----
        if (r.is("POST", "collection/*/follow") || r.is("POST", "collection/*/unfollow")) {
            User me = me(r);
            Collection c = collection(r.arg(0));
            Set<String> followed = s.followedCollections.computeIfAbsent(me.id, k -> new LinkedHashSet<>());
            if (r.path.get(2).equals("follow")) followed.add(c.id);
            else followed.remove(c.id);
            return null;
        }

        // ---- users (UserService) ----
        if (r.is("POST", "user/status")) {
            User me = me(r);
            int interactions = 0;
            int nominations = 0;
            for (Interaction i : s.interactions) {
                if (!i.toUserId.equals(me.id)) continue;
                if (i.postedAt > me.loadedInteractionAt) interactions++;
                if (i.type.equals("nominated") && i.postedAt > me.loadedNominationAt) nominations++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("newInteractionCount", interactions);
            if (me.loadedInteractionAt > 0) out.addProperty("loadedInteractionAt", Req.date(me.loadedInteractionAt));
            out.addProperty("newNominationCount", nominations);
            if (me.loadedNominationAt > 0) out.addProperty("loadedNominationAt", Req.date(me.loadedNominationAt));
            return out;
        }
        if (r.is("POST", "user/fave/*") || r.is("POST", "user/unfave/*")) {
            User me = me(r);
            User target = user(r.arg(0));
            if (target == me) throw new HttpError(400, "cannot fave yourself");
            s.fave(me, target, r.path.get(1).equals("fave"));
            return avatar(target);
        }
        if (r.is("GET", "user/faves")) {
            List<String> ids = new ArrayList<>(s.faves.getOrDefault(userIdOrMe(r), new LinkedHashSet<>()));
            return avatars(page(r, ids));
        }
        if (r.is("GET", "user/faved")) {
            String userId = userIdOrMe(r);
            List<String> ids = new ArrayList<>();
            for (Map.Entry<String, Set<String>> e : s.faves.entrySet()) if (e.getValue().contains(userId)) ids.add(e.getKey());
            return avatars(page(r, ids));
        }
        if (r.is("GET", "user/search")) {
            String name = r.q("name") == null ? "" : r.q("name").toLowerCase();
            if (name.isEmpty()) return new JsonArray(); // a search for nothing finds nobody
            List<User> list = new ArrayList<>();
            for (User u : s.users.values()) {
                if (State.anonymous(u)) continue;
                String username = String.valueOf(State.str(u.fields, "username")).toLowerCase();
                if (State.name(u).toLowerCase().contains(name) || username.contains(name)) list.add(u);
            }
            list.sort(Comparator.comparing((User u) -> !State.name(u).toLowerCase().startsWith(name))
                    .thenComparing(u -> State.name(u).toLowerCase()));
            JsonArray out = new JsonArray();
            for (User u : page(r, list)) out.add(avatar(u));
            return out;
        }
        if (r.is("GET", "user/suggested")) {
            String userId = userIdOrMe(r);
            String termId = r.q("termId");
            // the people the user follows, then their followers, then everyone else
            Set<String> ids = new LinkedHashSet<>(s.faves.getOrDefault(userId, new LinkedHashSet<>()));
            for (Map.Entry<String, Set<String>> e : s.faves.entrySet()) if (e.getValue().contains(userId)) ids.add(e.getKey());
            ids.addAll(s.users.keySet());
            JsonArray out = new JsonArray();
            for (String id : ids) {
                User u = s.users.get(id);
                if (u == null || id.equals(userId) || State.anonymous(u) || out.size() >= r.qInt("limit", DEFAULT_LIMIT)) continue;
                if (termId != null && !moments(m -> m.termId.equals(termId) && m.creatorId.equals(id)).isEmpty()) continue;
                out.add(avatar(u));
            }
            return out;
        }
        if (r.is("GET", "user/nice") || r.is("GET", "user/what")) {
            String userId = userIdOrMe(r);
            String type = r.path.get(1);
            List<String> ids = new ArrayList<>();
            for (Moment m : moments(m -> m.reactions.containsKey(userId) && m.reactions.get(userId).type.equals(type))) ids.add(m.id);
            return strings(page(r, ids));
        }
        if (r.is("GET", "user/collection")) {
            return strings(new ArrayList<>(s.followedCollections.getOrDefault(userIdOrMe(r), new LinkedHashSet<>())));
        }
        if (r.is("GET", "user/bookmark")) {
            return strings(page(r, new ArrayList<>(s.bookmarks.getOrDefault(userIdOrMe(r), new LinkedHashSet<>()))));
        }
        throw new HttpError(404, "no endpoint " + r.method + " /3/" + String.join("/", r.path));
    }

    // ---- lookups ----

    private User me(Req r) {
        User me = s.userByToken(r.header("application-token"));
        if (me == null) throw new HttpError(401, "invalid application-token");
        return me;
    }

    private String userIdOrMe(Req r) {
        return r.q("userId") != null ? r.q("userId") : me(r).id;
    }

    private User user(String id) {
        User u = s.users.get(id);
        if (u == null) throw new HttpError(404, "no user " + id);
        return u;
    }

    private Term term(String id) {
        Term t = id == null ? null : s.terms.get(id);
        if (t == null) throw new HttpError(404, "no term " + id);
        return t;
    }

    private Moment moment(String id) {
        Moment m = s.moments.get(id);
        if (m == null || m.hidden) throw new HttpError(404, "no moment " + id);
        return m;
    }

    private Moment ownMoment(Req r) {
        Moment m = moment(r.arg(0));
        if (!m.creatorId.equals(me(r).id)) throw new HttpError(403, "not your moment");
        return m;
    }

    private Comment comment(String id) {
        Comment c = s.comments.get(id);
        if (c == null || c.hidden) throw new HttpError(404, "no comment " + id);
        return c;
    }

    private Collection collection(String id) {
        Collection c = s.collections.get(id);
        if (c == null) throw new HttpError(404, "no collection " + id);
        return c;
    }

    // ---- selection and order ----

    private List<Moment> moments(Predicate<Moment> filter) {
        List<Moment> list = new ArrayList<>();
        for (Moment m : s.visibleMoments()) if (filter.test(m)) list.add(m);
        return list;
    }

    private boolean langOk(Req r, Moment m) {
        String lang = r.q("contentLang");
        return lang == null || lang.equalsIgnoreCase(s.terms.get(m.termId).contentLang);
    }

    private List<Term> terms(String lang) {
        List<Term> list = new ArrayList<>();
        for (Term t : s.terms.values()) if (lang == null || lang.equalsIgnoreCase(t.contentLang)) list.add(t);
        return list;
    }

    private static List<Moment> newestFirst(List<Moment> list) {
        list.sort(Comparator.comparingLong((Moment m) -> m.createdAt).reversed());
        return list;
    }

    /** Most nices first, then most views, then newest. */
    private List<Moment> bestFirst(List<Moment> list) {
        list.sort(Comparator.comparingInt((Moment m) -> -s.reactionCount(m, "nice"))
                .thenComparingInt(m -> -m.views).thenComparingLong(m -> -m.createdAt));
        return list;
    }

    /** Votes, comments and views weighed down by age (hours), so new activity rises. */
    private List<Moment> hottestFirst(List<Moment> list) {
        long now = System.currentTimeMillis();
        list.sort(Comparator.comparingDouble((Moment m) -> {
            double points = 2 * s.reactionCount(m, "nice") + s.reactionCount(m, "what") + s.commentCount(m) + m.views / 10.0;
            double hours = Math.max(0, now - lastActivity(m)) / 3600000.0;
            return -(points + 1) / Math.pow(hours + 2, 1.5);
        }).thenComparingLong(m -> -m.createdAt));
        return list;
    }

    private long lastActivity(Moment m) {
        long last = m.createdAt;
        for (State.Reaction r : m.reactions.values()) last = Math.max(last, r.at);
        for (Comment c : s.comments.values()) if (c.momentId.equals(m.id) && !c.hidden) last = Math.max(last, c.postedAt);
        return last;
    }

    /** The moments posted in the leaderboard's window, best first. */
    private List<Moment> ranked(State.Leaderboard l) {
        return bestFirst(moments(m -> m.createdAt >= l.startAt && m.createdAt <= l.endAt));
    }

    private static <T> List<T> page(Req r, List<T> list) {
        int skip = Math.max(0, r.qInt("skip", 0));
        int limit = Math.max(0, r.qInt("limit", DEFAULT_LIMIT));
        if (skip >= list.size()) return new ArrayList<>();
        return list.subList(skip, Math.min(list.size(), skip + limit));
    }

    private static JsonArray pageJson(Req r, JsonArray all) {
        List<JsonElement> list = new ArrayList<>();
        all.forEach(list::add);
        JsonArray out = new JsonArray();
        page(r, list).forEach(out::add);
        return out;
    }

    // ---- JSON views (the app's model classes) ----

    JsonObject avatar(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", State.name(u));
        o.addProperty("avatarUrl", State.str(u.fields, "avatarUrl"));
        o.addProperty("location", State.location(u));
        return o;
    }

    private JsonArray avatars(List<String> ids) {
        JsonArray out = new JsonArray();
        for (String id : ids) if (s.users.containsKey(id)) out.add(avatar(s.users.get(id)));
        return out;
    }

    private static JsonArray strings(List<String> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private JsonObject term(Term t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("title", t.title);
        o.addProperty("color", t.color);
        o.addProperty("momentCount", s.termMomentCount(t.id, null));
        o.addProperty("bookmarkCount", s.bookmarkCount(t.id));
        return o;
    }

    private JsonObject how(String key) {
        State.How h = s.hows.get(key);
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("text", h == null ? "" : h.text);
        return o;
    }

    private JsonObject collection(Collection c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.addProperty("description", c.description);
        o.addProperty("url", c.url);
        o.addProperty("iconUrl", c.iconUrl);
        o.addProperty("color", c.color);
        o.addProperty("termCount", c.terms.size());
        o.addProperty("momentCount", moments(m -> m.collectionIds.contains(c.id)).size());
        o.addProperty("featured", c.featured);
        o.addProperty("activeAt", Req.date(c.activeAt));
        return o;
    }

    JsonObject moment(Moment m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("videoUrl", m.videoUrl);
        o.addProperty("thumbnailUrl", m.thumbnailUrl);
        o.add("creator", avatar(s.users.get(m.creatorId)));
        o.addProperty("transcription", m.transcription);
        o.addProperty("viewCount", m.views);
        o.addProperty("niceCount", s.reactionCount(m, "nice"));
        o.addProperty("commentCount", s.commentCount(m));
        o.addProperty("whatCount", s.reactionCount(m, "what"));
        return o;
    }

    /** A video feed entry: {moment, term, how?, collections?}. */
    private JsonObject momentItem(Moment m) {
        JsonObject item = new JsonObject();
        item.add("moment", moment(m));
        item.add("term", term(s.terms.get(m.termId)));
        if (m.how != null) item.add("how", how(m.how));
        if (!m.collectionIds.isEmpty()) {
            JsonArray collections = new JsonArray();
            for (String id : m.collectionIds) if (s.collections.containsKey(id)) collections.add(collection(s.collections.get(id)));
            item.add("collections", collections);
        }
        return item;
    }

    private JsonArray momentItems(Req r, List<Moment> list) {
        JsonArray out = new JsonArray();
        for (Moment m : page(r, list)) out.add(momentItem(m));
        return out;
    }

    /** A term entry: {term, collectionTerm?}; collectionTerm only when the term is in the collection. */
    private JsonObject termItem(Term t, String collectionId) {
        JsonObject item = new JsonObject();
        item.add("term", term(t));
        Collection c = collectionId == null ? null : s.collections.get(collectionId);
        if (c != null && c.terms.containsKey(t.id)) {
            JsonObject ct = new JsonObject();
            ct.addProperty("momentCount", s.termMomentCount(t.id, c.id));
            item.add("collectionTerm", ct);
        }
        return item;
    }

    private JsonArray termItems(List<Term> list, String collectionId) {
        JsonArray out = new JsonArray();
        for (Term t : list) out.add(termItem(t, collectionId));
        return out;
    }

    JsonObject comment(Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("text", c.text);
        o.addProperty("postedAt", Req.date(c.postedAt));
        o.add("user", avatar(s.users.get(c.userId)));
        return o;
    }

    private JsonObject momentStatus(Moment m, User me) {
        JsonObject o = new JsonObject();
        State.Reaction mine = m.reactions.get(me.id);
        if (mine != null) o.addProperty("reaction", mine.type);
        o.addProperty("viewCount", m.views);
        o.addProperty("niceCount", s.reactionCount(m, "nice"));
        o.addProperty("whatCount", s.reactionCount(m, "what"));
        o.addProperty("commentCount", s.commentCount(m));
        o.addProperty("watchCount", s.watched.getOrDefault(me.id, 0));
        return o;
    }

    private JsonObject termStatus(Term t, User me) {
        JsonObject o = new JsonObject();
        o.addProperty("bookmarked", s.bookmarks.getOrDefault(me.id, new LinkedHashSet<>()).contains(t.id));
        return o;
    }

    private static JsonObject share(State.Share share) {
        JsonObject o = new JsonObject();
        o.addProperty("id", share.id);
        o.addProperty("url", share.url);
        return o;
    }

    JsonObject interaction(Interaction i) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i.id);
        o.addProperty("type", i.type);
        o.addProperty("state", i.state);
        o.addProperty("text", i.text);
        o.addProperty("html", i.html);
        o.addProperty("postedAt", Req.date(i.postedAt));
        User by = i.byUserId == null ? null : s.users.get(i.byUserId);
        o.add("byUser", avatar(by != null ? by : s.users.get(i.toUserId)));
        return o;
    }

    /** {interaction, term?, how?, moment?, comment?, leaderboard?}. */
    private JsonObject interactionItem(Interaction i) {
        JsonObject item = new JsonObject();
        item.add("interaction", interaction(i));
        Moment m = i.momentId == null ? null : s.moments.get(i.momentId);
        if (m != null) item.add("moment", moment(m));
        String termId = i.termId != null ? i.termId : m != null ? m.termId : null;
        if (termId != null && s.terms.containsKey(termId)) item.add("term", term(s.terms.get(termId)));
        if (i.how != null) item.add("how", how(i.how));
        Comment c = i.commentId == null ? null : s.comments.get(i.commentId);
        if (c != null) item.add("comment", comment(c));
        State.Leaderboard l = i.leaderboardId == null ? null : s.leaderboards.get(i.leaderboardId);
        if (l != null) {
            JsonObject board = new JsonObject();
            board.addProperty("id", l.id);
            board.addProperty("startAt", Req.date(l.startAt));
            board.addProperty("endAt", Req.date(l.endAt));
            JsonArray items = new JsonArray();
            List<Moment> top = ranked(l);
            for (Moment each : top.subList(0, Math.min(3, top.size()))) items.add(momentItem(each));
            board.add("items", items);
            item.add("leaderboard", board);
        }
        return item;
    }

    JsonObject profile(User u) {
        int received = 0;
        int liked = 0;
        int views = 0;
        int defined = 0;
        for (Moment m : s.visibleMoments()) {
            State.Reaction mine = m.reactions.get(u.id);
            if (mine != null && mine.type.equals("nice")) liked++;
            if (!m.creatorId.equals(u.id)) continue;
            received += s.reactionCount(m, "nice");
            views += m.views;
            defined++;
        }
        int faved = 0;
        for (Set<String> set : s.faves.values()) if (set.contains(u.id)) faved++;
        JsonObject o = new JsonObject();
        o.add("user", avatar(u));
        o.addProperty("coverUrl", State.str(u.fields, "coverUrl"));
        o.addProperty("location", State.location(u));
        o.addProperty("headline", State.str(u.fields, "headline"));
        o.addProperty("favesCount", s.faves.getOrDefault(u.id, new LinkedHashSet<>()).size());
        o.addProperty("favedCount", faved);
        o.addProperty("niceCount", received);
        o.addProperty("viewCount", views);
        o.addProperty("likeCount", liked);
        o.addProperty("momentCount", defined);
        return o;
    }
}
