package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The paths of the app's Class area: the micro-class square (its banners and classes), one class
 * with its comments, likes and comments on a class, and the lists of live and recorded courses.
 * The channels page shows the newest classes and the tags as channels. Users are named by employee id (their account) in the data.
 */
class ClassApi {

    /** No class with this id. */
    static final int NOT_FOUND = 40404;

    /** wk_user_op states, as the details screen sends them. */
    private static final int PRAISE = 2;
    private static final int COMMENT = 4;

    /** Live list rows per page (the app sends only the page). */
    private static final int LIVE_PAGE = 10;

    private final Store store;
    private final JsonArray banners;
    private final JsonArray classes;
    private final JsonArray lives;

    private ClassApi(Store store) throws IOException {
        this.store = store;
        JsonObject seed = store.seed("class");
        banners = seed.getAsJsonArray("banners");
        classes = seed.getAsJsonArray("classes");
        lives = seed.getAsJsonArray("lives");
    }

    static void register(StubServer server) {
        ClassApi api;
        try {
            api = new ClassApi(server.store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.on("/category/get_m_class_list", api::classList);
        server.on("/category/get_m_class_c_hn_list_main", api::channelsMain);
        server.on("/category/get_m_class_info", api::classInfo);
        server.on("/category/wk_user_op", api::userOp);
        server.on("/live/get_live_list", api::liveList);
    }

    /** One page of the square, newest class first; page 1 also carries the banners. */
    synchronized Object classList(Request r) throws ApiError {
        r.user();
        List<JsonObject> sorted = newestFirst();
        int page = r.num("page_no", 1);
        int size = r.num("item_per_page", 10);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < sorted.size() && i < page * size; i++) {
            data.add(row(sorted.get(i)));
        }
        JsonObject result = new JsonObject();
        result.add("banner", page == 1 ? banners : new JsonArray());
        result.add("data", data);
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        reply.addProperty("ttlcnt", sorted.size());
        return reply;
    }

    /**
     * The channels page: one page of the newest classes, the most liked ones, and the channels
     * (the tags the classes carry, numbered from 1 in order of first use).
     */
    synchronized Object channelsMain(Request r) throws ApiError {
        r.user();
        List<JsonObject> sorted = newestFirst();
        int page = r.num("page_no", 1);
        int size = r.num("item_per_page", 10);
        JsonArray newest = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < sorted.size() && i < page * size; i++) {
            newest.add(row(sorted.get(i)));
        }
        sorted.sort(Comparator.comparingInt((JsonObject c) -> c.getAsJsonArray("praisers").size()).reversed());
        JsonArray hot = new JsonArray();
        for (int i = 0; i < sorted.size() && i < size; i++) {
            hot.add(row(sorted.get(i)));
        }
        List<String> names = new ArrayList<>();
        for (JsonElement c : classes) {
            for (JsonElement tag : c.getAsJsonObject().getAsJsonArray("tags")) {
                if (!names.contains(tag.getAsString())) {
                    names.add(tag.getAsString());
                }
            }
        }
        JsonArray tags = new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            JsonObject tag = new JsonObject();
            tag.addProperty("tag", i + 1);
            tag.addProperty("name", names.get(i));
            tags.add(tag);
        }
        JsonObject result = new JsonObject();
        result.add("new_list", newest);
        result.add("hot_list", hot);
        result.add("tag_list", tags);
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        return reply;
    }

    /** Class mcid as the details screen shows it; opening it counts a view. */
    synchronized Object classInfo(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject c = find(r.need("mcid"));
        c.addProperty("views", c.get("views").getAsInt() + 1);
        JsonObject d = new JsonObject();
        d.addProperty("mcid", c.get("mcid").getAsString());
        d.addProperty("eid", c.get("author").getAsString());
        d.add("author", person(c.get("author").getAsString()));
        d.addProperty("praised", contains(c.getAsJsonArray("praisers"), eid) ? 1 : 0);
        d.addProperty("subject", c.get("subject").getAsString());
        JsonObject content = new JsonObject();
        content.add("info", c.get("info"));
        content.add("tag", new JsonArray());
        d.add("content", content);
        d.addProperty("views", c.get("views").getAsInt());
        d.addProperty("praise", c.getAsJsonArray("praisers").size());
        d.addProperty("publish_ts", c.get("publish_ts").getAsLong());
        d.addProperty("credit", c.get("credit").getAsInt());
        d.addProperty("share", c.get("share").getAsInt());
        d.addProperty("comment_num", c.getAsJsonArray("comments").size());
        d.addProperty("v_text", c.get("v_text").getAsString());
        d.add("tags", c.get("tags"));
        d.add("url_photos", c.get("photos"));
        JsonArray comments = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("comments")) {
            JsonObject stored = e.getAsJsonObject();
            JsonObject comment = new JsonObject();
            comment.addProperty("level", stored.get("level").getAsInt());
            comment.addProperty("content", stored.get("content").getAsString());
            comment.addProperty("publish_ts", stored.get("publish_ts").getAsLong());
            comment.add("user", person(stored.get("author").getAsString()));
            comments.add(comment);
        }
        d.add("comm_list", comments);
        JsonObject reply = new JsonObject();
        reply.add("result", d);
        return reply;
    }

    /** A like (praise_type 1) or unlike (0), or a comment with its level, on class mcid. */
    synchronized Object userOp(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject c = find(r.need("mcid"));
        int state = r.num("state", 0);
        if (state == PRAISE) {
            JsonArray praisers = c.getAsJsonArray("praisers");
            boolean liked = contains(praisers, eid);
            if (r.num("praise_type", 0) == 1 && !liked) {
                praisers.add(eid);
            } else if (r.num("praise_type", 0) == 0 && liked) {
                JsonArray rest = new JsonArray();
                for (JsonElement p : praisers) {
                    if (!p.getAsString().equals(eid)) {
                        rest.add(p);
                    }
                }
                c.add("praisers", rest);
            }
        } else if (state == COMMENT) {
            JsonObject comment = new JsonObject();
            comment.addProperty("author", eid);
            comment.addProperty("content", r.need("content"));
            comment.addProperty("level", r.num("level", 0));
            comment.addProperty("publish_ts", System.currentTimeMillis() / 1000);
            c.getAsJsonArray("comments").add(comment);
        } else {
            throw new ApiError(NOT_FOUND, "no such operation");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("mcid", c.get("mcid").getAsString());
        return reply;
    }

    /** One page of live courses (label live), recorded ones (play) or the user's collected ones (collect). */
    synchronized Object liveList(Request r) throws ApiError {
        String eid = r.user().account;
        String label = String.valueOf(r.str("label"));
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement e : lives) {
            JsonObject live = e.getAsJsonObject();
            int status = live.get("status").getAsInt();
            if (("live".equals(label) && status == 1) || ("play".equals(label) && status == 2)
                    || ("collect".equals(label) && contains(live.getAsJsonArray("collectors"), eid))) {
                chosen.add(live);
            }
        }
        int page = r.num("page", 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * LIVE_PAGE; i >= 0 && i < chosen.size() && i < page * LIVE_PAGE; i++) {
            JsonObject live = chosen.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("rid", live.get("rid").getAsString());
            row.addProperty("title", live.get("title").getAsString());
            row.addProperty("img", "http://" + r.server.host() + "/" + live.get("img").getAsString());
            row.addProperty("actor_name", store.userByAccount(live.get("actor").getAsString()).name());
            row.addProperty("status", live.get("status").getAsInt());
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("permission", 0);
        reply.addProperty("ttlcnt", chosen.size());
        reply.add("list", list);
        return reply;
    }

    private List<JsonObject> newestFirst() {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement c : classes) {
            sorted.add(c.getAsJsonObject());
        }
        sorted.sort(Comparator.comparingLong((JsonObject c) -> c.get("publish_ts").getAsLong()).reversed());
        return sorted;
    }

    /** A class as the lists show it. */
    private JsonObject row(JsonObject c) {
        Store.User author = store.userByAccount(c.get("author").getAsString());
        JsonObject row = new JsonObject();
        row.addProperty("mcid", c.get("mcid").getAsString());
        row.addProperty("subject", c.get("subject").getAsString());
        row.addProperty("photourl", c.getAsJsonArray("photos").get(0).getAsString());
        row.addProperty("author", author.name());
        row.addProperty("imgurl", head(author));
        row.addProperty("praise", c.getAsJsonArray("praisers").size());
        row.add("tags", c.get("tags"));
        return row;
    }

    private JsonObject find(String mcid) throws ApiError {
        for (JsonElement c : classes) {
            if (c.getAsJsonObject().get("mcid").getAsString().equals(mcid)) {
                return c.getAsJsonObject();
            }
        }
        throw new ApiError(NOT_FOUND, "no such class");
    }

    /** A user as a class shows its author or a commenter: head, name, department and role. */
    private JsonObject person(String account) {
        Store.User user = store.userByAccount(account);
        JsonObject p = new JsonObject();
        p.addProperty("head", head(user));
        p.addProperty("name", user.name());
        p.addProperty("dpt", name(store.departments, user.profile.get("dptid")));
        p.addProperty("role", name(store.roles, user.profile.get("roleid")));
        return p;
    }

    private static String head(Store.User user) {
        String head = Store.text(user.profile, "head");
        return head == null ? "" : head;
    }

    private static String name(JsonArray named, JsonElement id) {
        for (JsonElement e : named) {
            if (id != null && e.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private static boolean contains(JsonArray accounts, String eid) {
        for (JsonElement a : accounts) {
            if (a.getAsString().equals(eid)) {
                return true;
            }
        }
        return false;
    }
}
