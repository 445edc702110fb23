package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The paths of the app's Category area: the company's notices, check-in tasks, bookshelf, plans
 * and surveys (the lists themselves answer through MeApi's /category/category_list, which hands
 * these types over to {@link #categoryList(Request)}), an item's detail and web page, comments,
 * and the news feeds with their articles. Users are named by uid in requests and by employee id
 * (their account) in the data.
 */
public class CategoryApi {

    /** No item or article with this id. */
    static final int NOT_FOUND = 40404;

    private static final Map<StubServer, CategoryApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());
    /** Fields of a seeded item that the lists don't show. */
    private static final List<String> HIDDEN = java.util.Arrays.asList("type", "tag", "fmt", "body", "readers", "comments");

    private final Store store;
    private final JsonObject classifications;
    private final JsonArray items;
    private final JsonArray feeds;
    /** The articles, oldest first; an article's tid is its place in this list, from 1. */
    private final List<JsonObject> articles = new ArrayList<>();

    private CategoryApi(Store store) throws IOException {
        this.store = store;
        JsonObject seed = store.seed("category");
        classifications = seed.getAsJsonObject("classifications");
        items = seed.getAsJsonArray("items");
        feeds = seed.getAsJsonArray("feeds");
        for (JsonElement a : seed.getAsJsonArray("articles")) {
            articles.add(a.getAsJsonObject());
        }
        articles.sort(Comparator.comparingLong(a -> a.get("time").getAsLong()));
    }

    static void register(StubServer server) {
        CategoryApi api;
        try {
            api = new CategoryApi(server.store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        APIS.put(server, api);
        server.on("/category/category_detail", api::detail);
        server.on("/category/page", api::page);
        server.on("/category/category_comment", api::comment);
        server.on("/news/main_index", api::newsIndex);
        server.on("/news/recommend", api::newsRecommend);
        server.on("/news/main_list", api::newsList);
        server.on("/news/info/news_info", api::newsInfo);
        server.on("/news/browsed_tongshi", api::newsReaders);
        server.on("/news/submit_time", api::newsReadTime);
    }

    /** The Category area of a running server. */
    public static CategoryApi of(StubServer server) {
        return APIS.get(server);
    }

    // ---------------------------------------------------------------- categories

    /** The classifications of a category kind (notice, task, shelf, plan, survey), or null for another kind. */
    synchronized JsonElement classification(String kind) {
        return classifications.get(kind);
    }

    /**
     * One page of the list of a category type as the user sees it: pinned items first, then the
     * newest; with unread=1 only the items the user has not read, with tag those of one
     * classification.
     */
    synchronized Object categoryList(Request r) throws ApiError {
        String eid = r.user().account;
        int type = r.num("type", -1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : items) {
            JsonObject source = element.getAsJsonObject();
            if (source.get("type").getAsInt() != type) {
                continue;
            }
            boolean read = readBy(source, eid);
            boolean tagged = r.str("tag") == null || r.num("tag", -1) == source.get("tag").getAsInt();
            if (!tagged || (r.num("unread", 0) == 1 && read)) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (Map.Entry<String, JsonElement> field : source.entrySet()) {
                if (!HIDDEN.contains(field.getKey())) {
                    item.add(field.getKey(), field.getValue());
                }
            }
            item.addProperty("read", read ? 1 : 0);
            item.addProperty("count", source.getAsJsonArray("readers").size());
            list.add(item);
        }
        list.sort(Comparator.comparingInt((JsonObject o) -> o.get("top").getAsInt())
                .thenComparingLong(o -> o.get("ts").getAsLong()).reversed());
        int page = r.num("page_no", 1);
        int size = r.num("item_per_page", 10);
        JsonArray reply = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < list.size() && i < page * size; i++) {
            reply.add(list.get(i));
        }
        return reply;
    }

    /** The detail of item rid; asking for it counts as the user reading it. */
    synchronized Object detail(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject item = item(r.need("rid"));
        if (!readBy(item, eid)) {
            item.getAsJsonArray("readers").add(eid);
        }
        JsonObject d = new JsonObject();
        d.addProperty("subject", item.get("subject").getAsString());
        d.addProperty("url", "http://" + r.server.host() + "/category/page?rid=" + item.get("rid").getAsString());
        d.addProperty("fmt", item.get("fmt").getAsInt());
        d.addProperty("view_wp", 0);
        d.addProperty("comment", comments(item).size());
        d.addProperty("store", 0);
        d.add("relation", new JsonArray());
        return d;
    }

    /** The web page of item rid, as the detail's url shows it. */
    synchronized Object page(Request r) throws ApiError {
        JsonObject item = item(r.need("rid"));
        String html = "<html><body><h3>" + item.get("subject").getAsString() + "</h3><p>"
                + item.get("body").getAsString() + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    /** A comment on item rid; answers the item's comment count. */
    synchronized Object comment(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject item = item(r.need("rid"));
        JsonObject c = new JsonObject();
        c.addProperty("eid", eid);
        c.addProperty("content", r.need("content"));
        comments(item).add(c);
        JsonObject reply = new JsonObject();
        reply.addProperty("comment", comments(item).size());
        return reply;
    }

    /** Whether the user (employee id) has read item rid. */
    public synchronized boolean isRead(String rid, String eid) throws ApiError {
        return readBy(item(rid), eid);
    }

    private JsonObject item(String rid) throws ApiError {
        for (JsonElement element : items) {
            if (element.getAsJsonObject().get("rid").getAsString().equals(rid)) {
                return element.getAsJsonObject();
            }
        }
        throw new ApiError(NOT_FOUND, "no such item");
    }

    private static JsonArray comments(JsonObject item) {
        if (!item.has("comments")) {
            item.add("comments", new JsonArray());
        }
        return item.getAsJsonArray("comments");
    }

    private static boolean readBy(JsonObject o, String eid) {
        for (JsonElement reader : o.getAsJsonArray("readers")) {
            if (reader.getAsString().equals(eid)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- news

    /** The feeds shown as the news screen's tabs. */
    synchronized Object newsIndex(Request r) throws ApiError {
        r.user();
        JsonArray list = new JsonArray();
        for (JsonElement f : feeds) {
            JsonObject tab = new JsonObject();
            for (String field : new String[]{"id", "name", "type"}) {
                tab.add(field, f.getAsJsonObject().get(field));
            }
            list.add(tab);
        }
        JsonObject reply = new JsonObject();
        reply.add("feed_list", list);
        return reply;
    }

    /** The feeds recommended to the user: every feed but the first (the company's own). */
    synchronized Object newsRecommend(Request r) throws ApiError {
        r.user();
        JsonArray result = new JsonArray();
        for (int i = 1; i < feeds.size(); i++) {
            JsonObject f = feeds.get(i).getAsJsonObject();
            JsonObject rec = new JsonObject();
            for (String field : new String[]{"id", "name", "desc", "img"}) {
                rec.add(field, f.get(field));
            }
            result.add(rec);
        }
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        reply.addProperty("ttlcnt", result.size());
        return reply;
    }

    /**
     * The articles of feed feed_id, newest first, 10 at most: with ts 0 the newest, with ts_type 1
     * those newer than the article of tid ts, with ts_type 0 those older than it.
     */
    synchronized Object newsList(Request r) throws ApiError {
        String eid = r.user().account;
        int feed = r.num("feed_id", 0);
        long ts = Long.parseLong(r.str("ts") == null ? "0" : r.str("ts"));
        boolean newer = r.num("ts_type", 0) == 1;
        JsonArray list = new JsonArray();
        for (int tid = articles.size(); tid >= 1 && list.size() < 10; tid--) {
            JsonObject a = articles.get(tid - 1);
            boolean inRange = ts == 0 || (newer ? tid > ts : tid < ts);
            if (a.get("feed").getAsInt() == feed && inRange) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "title", "summary", "site"}) {
                    row.add(field, a.get(field));
                }
                row.addProperty("tid", String.valueOf(tid));
                row.add("image", new JsonArray());
                row.addProperty("time", a.get("time").getAsString());
                row.addProperty("read_status", readBy(a, eid) ? 1 : 0);
                row.addProperty("type", 0);
                list.add(row);
            }
        }
        return list;
    }

    /** Article id; opening it counts as the user reading it. */
    synchronized Object newsInfo(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject a = article(r.need("id"));
        if (!readBy(a, eid)) {
            a.getAsJsonArray("readers").add(eid);
        }
        JsonObject info = new JsonObject();
        for (String field : new String[]{"id", "title", "summary", "url", "site", "article", "read_time"}) {
            info.add(field, a.get(field));
        }
        info.addProperty("favorite_status", 0);
        JsonObject f = feed(a.get("feed").getAsInt());
        JsonObject feed = new JsonObject();
        feed.add("id", f.get("id"));
        feed.add("name", f.get("name"));
        feed.add("img", f.get("img"));
        int count = 0;
        for (JsonObject other : articles) {
            count += other.get("feed").getAsInt() == f.get("id").getAsInt() ? 1 : 0;
        }
        feed.addProperty("news_count", count);
        feed.addProperty("follow_status", 1);
        info.add("feed", feed);
        return info;
    }

    /** The colleagues who read article id, 10 a page (p from 1), with how many articles each read. */
    synchronized Object newsReaders(Request r) throws ApiError {
        r.user();
        JsonArray readers = article(r.need("id")).getAsJsonArray("readers");
        int p = r.num("p", 1);
        JsonArray result = new JsonArray();
        for (int i = (p - 1) * 10; i >= 0 && i < readers.size() && i < p * 10; i++) {
            Store.User user = store.userByAccount(readers.get(i).getAsString());
            int total = 0;
            for (JsonObject a : articles) {
                total += readBy(a, user.account) ? 1 : 0;
            }
            JsonObject row = new JsonObject();
            row.addProperty("employee_id", user.account);
            row.addProperty("name", user.name());
            row.addProperty("avator", Store.text(user.profile, "headimg"));
            row.addProperty("read_total", total);
            row.addProperty("favorite_total", 0);
            row.addProperty("read_time_total", 0);
            result.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("ttlcnt", readers.size());
        reply.add("result", result);
        return reply;
    }

    /** The time the user spent on article id; taken and not kept. */
    synchronized Object newsReadTime(Request r) throws ApiError {
        r.user();
        article(r.need("id"));
        return null;
    }

    /** Whether the user (employee id) has read article id. */
    public synchronized boolean isArticleRead(String id, String eid) throws ApiError {
        return readBy(article(id), eid);
    }

    private JsonObject article(String id) throws ApiError {
        for (JsonObject a : articles) {
            if (a.get("id").getAsString().equals(id)) {
                return a;
            }
        }
        throw new ApiError(NOT_FOUND, "no such article");
    }

    private JsonObject feed(int id) {
        for (JsonElement f : feeds) {
            if (f.getAsJsonObject().get("id").getAsInt() == id) {
                return f.getAsJsonObject();
            }
        }
        return null;
    }
}
