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
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The paths of the app's Category area: the company's notices, check-in tasks, bookshelf, plans
 * and surveys (the lists themselves answer through MeApi's /category/category_list, which hands
 * these types over to {@link #categoryList(Request)}), an item's detail and web page, comments,
 * plan enrolment and progress, the live list, PDF reading times, the search over every category, and the news
 * feeds with their articles, follows and favourites. The trainings and exams are the Me area's
 * ({@link MeApi}); their detail opens here too. Users are named by uid in requests and by employee
 * id (their account) in the data.
 */
public class CategoryApi {

    /** No item or article with this id. */
    static final int NOT_FOUND = 40404;

    private static final Map<StubServer, CategoryApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());
    /** Fields of a seeded item that the lists don't show. */
    private static final List<String> HIDDEN = java.util.Arrays.asList("type", "tag", "fmt", "body", "readers", "comments",
            "enrolled", "stages", "resources", "startline", "deadline");
    /** A plan whose sign-up has ended or is full takes no one more. */
    static final int PLAN_CLOSED = 40002;

    /** News items a page (favourites, colleagues). */
    private static final int NEWS_PAGE = 10;

    private final Store store;
    private final JsonObject classifications;
    private final JsonArray items;
    private final JsonArray feeds;
    /** The articles, oldest first; an article's tid is its place in this list, from 1. */
    private final List<JsonObject> articles = new ArrayList<>();
    /** Each user's favourite articles: article id to the time (s) it was kept, oldest first. */
    private final Map<String, Map<String, Long>> favourites = new HashMap<>();
    /** The feeds each user closed in the recommendations. */
    private final Map<String, Set<Integer>> closedFeeds = new HashMap<>();
    /** Seconds read on each page of a PDF, for each user and item: eid -> rid -> page -> seconds. */
    private final Map<String, Map<String, Map<Integer, Integer>>> pdfReads = new HashMap<>();
    /** When (epoch seconds) each user opened a training to study, by employee id. */
    private final Map<String, List<Long>> studied = new HashMap<>();
    /** Seconds each user spent reading articles, by employee id. */
    private final Map<String, Long> readSeconds = new HashMap<>();
    /** This server's host:port, for the URLs of the seeded pictures (seed/www). */
    private String host;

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
        for (Map.Entry<String, JsonElement> user : seed.getAsJsonObject("favourites").entrySet()) {
            Map<String, Long> kept = new LinkedHashMap<>();
            for (JsonElement f : user.getValue().getAsJsonArray()) {
                kept.put(f.getAsJsonObject().get("id").getAsString(), f.getAsJsonObject().get("ts").getAsLong());
            }
            favourites.put(user.getKey(), kept);
        }
    }

    static void register(StubServer server) {
        CategoryApi api;
        try {
            api = new CategoryApi(server.store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        api.host = server.host();
        APIS.put(server, api);
        server.on("/category/category_detail", api::detail);
        server.on("/category/page", api::page);
        server.on("/category/category_comment", api::comment);
        server.on("/category/enroll", api::enroll);
        server.on("/category/category", api::category);
        server.on("/category/pdf", api::pdf);
        server.on("/category/category_search", api::search);
        server.on("/news/main_index", api::newsIndex);
        server.on("/news/recommend", api::newsRecommend);
        server.on("/news/main_list", api::newsList);
        server.on("/news/info/news_info", api::newsInfo);
        server.on("/news/browsed_tongshi", api::newsReaders);
        server.on("/news/submit_time", api::newsReadTime);
        server.on("/news/recommend_close", api::newsRecommendClose);
        server.on("/news/feed_list", api::newsFeedList);
        server.on("/news/state_toogle", api::newsFollow);
        server.on("/news/feed_info", api::newsFeedInfo);
        server.on("/news/tongshi", api::newsFollowers);
        server.on("/news/fav_l", api::newsFavourites);
        server.on("/news/fav_state_toogle", api::newsFavourite);
        server.on("/news/search", api::newsSearch);
        server.on("/news/info/news_search_info", api::newsInfo);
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
            if (source.has("enrolled")) {
                item.addProperty("enroll", has(source.getAsJsonArray("enrolled"), eid) ? 1 : 0);
                item.addProperty("nowusr", source.getAsJsonArray("enrolled").size());
                // the stage the user is at (the last one once all is read) and the seconds he spent
                String now = now(source, eid);
                JsonArray stages = source.getAsJsonArray("stages");
                item.add("stage", stages.get(now.equals("done") ? stages.size() - 1
                        : Integer.parseInt(now.split(":")[0]) - 1));
                item.addProperty("tm_upnow", seconds(resources(source), eid));
            }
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

    /**
     * The detail of item rid; asking for it counts as the user reading it. A training (type 1) or
     * exam (type 2) is the Me area's; a plan's detail holds the plan with the user's enrolment.
     */
    Object detail(Request r) throws ApiError {
        String eid = r.user().account;
        String rid = r.need("rid");
        int type = r.num("type", -1);
        JsonObject study = null;
        if ((type == 1 || type == 2) && !hasItem(rid)) {
            study = MeApi.of(r.server).openStudy(type, rid, eid);
        }
        boolean stored = MeApi.of(r.server).isFavourite(eid, rid);
        synchronized (this) {
            if (type == 1) {
                studied.computeIfAbsent(eid, k -> new ArrayList<>()).add(System.currentTimeMillis() / 1000);
            }
            JsonObject item = study != null ? study : item(rid);
            if (study == null && !readBy(item, eid)) {
                item.getAsJsonArray("readers").add(eid);
            }
            JsonObject d = new JsonObject();
            d.addProperty("subject", item.get("subject").getAsString());
            d.addProperty("url", "http://" + r.server.host() + "/category/page?rid=" + rid);
            d.addProperty("fmt", item.has("fmt") ? item.get("fmt").getAsInt() : 1);
            d.addProperty("view_wp", item.has("view_wp") ? item.get("view_wp").getAsInt() : 0);
            d.addProperty("comment", study == null ? comments(item).size() : 0);
            d.addProperty("store", stored ? 1 : 0);
            // the items of the series this one belongs to, this one selected
            JsonArray relation = new JsonArray();
            for (JsonElement linked : item.has("relation") ? item.getAsJsonArray("relation") : new JsonArray()) {
                JsonObject link = new JsonObject();
                link.add("name", item(linked.getAsString()).get("subject"));
                link.addProperty("select", linked.getAsString().equals(rid));
                relation.add(link);
            }
            d.add("relation", relation);
            if (item.has("enrolled")) {
                d.add("plan", plan(item, eid));
            }
            return d;
        }
    }

    /**
     * A plan as its detail shows it: the enrolment, the user's place (his first unread resource),
     * the seconds he spent on the plan and on that resource, and its stages.
     */
    private JsonObject plan(JsonObject item, String eid) throws ApiError {
        JsonObject plan = new JsonObject();
        plan.add("maxusr", item.get("maxusr"));
        plan.addProperty("nowusr", item.getAsJsonArray("enrolled").size());
        plan.addProperty("enroll", has(item.getAsJsonArray("enrolled"), eid) ? 1 : 0);
        String now = now(item, eid);
        plan.addProperty("now", now);
        plan.addProperty("tm_upnow", seconds(resources(item), eid));
        JsonArray current = new JsonArray();
        if (!now.equals("done")) {
            String[] at = now.split(":");
            current.add(item.getAsJsonArray("resources").get(Integer.parseInt(at[0]) - 1).getAsJsonArray()
                    .get(Integer.parseInt(at[1]) - 1));
        }
        plan.addProperty("tm_now", seconds(current, eid));
        JsonObject config = new JsonObject();
        JsonArray stages = new JsonArray();
        for (JsonElement stage : item.getAsJsonArray("stages")) {
            JsonObject s = new JsonObject();
            s.add("subject", stage);
            stages.add(s);
        }
        config.add("stages", stages);
        config.add("offline", item.get("offline"));
        config.add("subject", item.get("subject"));
        config.add("desc", item.get("body"));
        config.add("startline", item.get("startline"));
        config.add("deadline", item.get("deadline"));
        plan.add("config", config);
        return plan;
    }

    /**
     * The user's place in a plan: the first resource (an item rid; "resources" holds each stage's)
     * he has not read, as "stage:resource" counted from 1, or "done" when he has read them all.
     */
    private String now(JsonObject plan, String eid) throws ApiError {
        JsonArray stages = plan.getAsJsonArray("resources");
        for (int s = 0; s < stages.size(); s++) {
            JsonArray stage = stages.get(s).getAsJsonArray();
            for (int i = 0; i < stage.size(); i++) {
                if (!readBy(item(stage.get(i).getAsString()), eid)) {
                    return (s + 1) + ":" + (i + 1);
                }
            }
        }
        return "done";
    }

    /** Every resource of a plan, stage after stage. */
    private static JsonArray resources(JsonObject plan) {
        JsonArray all = new JsonArray();
        for (JsonElement stage : plan.getAsJsonArray("resources")) {
            all.addAll(stage.getAsJsonArray());
        }
        return all;
    }

    /** The seconds the user (employee id) spent reading the items rids: the PDF page times he sent. */
    private int seconds(JsonArray rids, String eid) {
        Map<String, Map<Integer, Integer>> read = pdfReads.getOrDefault(eid, new HashMap<>());
        int seconds = 0;
        for (JsonElement rid : rids) {
            for (int s : read.getOrDefault(rid.getAsString(), new HashMap<>()).values()) {
                seconds += s;
            }
        }
        return seconds;
    }

    /**
     * The page of item rid, as the detail's url shows it: a web page, or for a PDF item (fmt 2) a
     * one-page PDF of it. Trainings and exams are the Me area's.
     */
    Object page(Request r) throws ApiError {
        String rid = r.need("rid");
        JsonObject item;
        if (hasItem(rid)) {
            synchronized (this) {
                item = item(rid);
            }
        } else {
            item = MeApi.of(r.server).study(rid);
            if (item == null) {
                throw new ApiError(NOT_FOUND, "no such item");
            }
        }
        String subject = item.get("subject").getAsString();
        String body = item.has("body") ? item.get("body").getAsString() : "";
        if (item.has("fmt") && item.get("fmt").getAsInt() == 2) {
            return pdf(subject + ": " + body);
        }
        String html = "<html><body><h3>" + subject + "</h3><p>" + body + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    /** A one-page PDF showing text. */
    private static byte[] pdf(String text) {
        String content = "BT /F1 12 Tf 40 780 Td (" + text.replace("\\", "").replace("(", "").replace(")", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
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

    /** Enrols the user in plan rid (op 1) or takes the enrolment back (op 0). */
    synchronized Object enroll(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject plan = item(r.need("rid"));
        if (!plan.has("enrolled")) {
            throw new ApiError(NOT_FOUND, "no such plan");
        }
        JsonArray enrolled = plan.getAsJsonArray("enrolled");
        boolean in = has(enrolled, eid);
        boolean closed = System.currentTimeMillis() / 1000 > plan.get("deadline").getAsLong()
                || enrolled.size() >= plan.get("maxusr").getAsInt();
        if (r.num("op", 1) == 1 && !in && closed) {
            throw new ApiError(PLAN_CLOSED, "the sign-up has closed");
        } else if (r.num("op", 1) == 1 && !in) {
            enrolled.add(eid);
        } else if (r.num("op", 1) == 0 && in) {
            enrolled.remove(new com.google.gson.JsonPrimitive(eid));
        }
        return null;
    }

    /** One page of a category type as one list (the live list, type 8): newest first, with the user's reads. */
    synchronized Object category(Request r) throws ApiError {
        return categoryList(r);
    }

    /** The seconds the user read each page of PDF item rid (read: [{page, time}]); added up over visits. */
    synchronized Object pdf(Request r) throws ApiError {
        String eid = r.user().account;
        String rid = r.need("rid");
        item(rid);
        Map<Integer, Integer> pages = pdfReads.computeIfAbsent(eid, k -> new HashMap<>())
                .computeIfAbsent(rid, k -> new HashMap<>());
        JsonElement read = r.json().get("read");
        if (read != null && read.isJsonArray()) {
            for (JsonElement page : read.getAsJsonArray()) {
                JsonObject p = page.getAsJsonObject();
                pages.merge(p.get("page").getAsInt(), p.get("time").getAsInt(), Integer::sum);
            }
        }
        return null;
    }

    /**
     * The items of every category whose subject holds keyword (ignoring case), as subject and
     * category code: the company's items here, and the trainings and exams of the Me area.
     */
    Object search(Request r) throws ApiError {
        r.user();
        String keyword = r.need("keyword").toLowerCase(Locale.ROOT);
        MainApi.of(r.server).searched(keyword.trim());
        JsonArray hits = MeApi.of(r.server).searchStudies(keyword);
        synchronized (this) {
            for (JsonElement element : items) {
                JsonObject item = element.getAsJsonObject();
                if (item.get("subject").getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                    JsonObject hit = new JsonObject();
                    hit.add("subject", item.get("subject"));
                    hit.add("type", item.get("type"));
                    hit.add("rid", item.get("rid"));
                    hits.add(hit);
                }
            }
        }
        return hits;
    }

    /** The seconds the user (employee id) spent on each page of PDF item rid, by page; null if never sent. */
    public synchronized Map<Integer, Integer> pdfSeconds(String rid, String eid) {
        return pdfReads.getOrDefault(eid, new HashMap<>()).get(rid);
    }

    /** Whether the user (employee id) is enrolled in plan rid. */
    public synchronized boolean isEnrolled(String rid, String eid) throws ApiError {
        return has(item(rid).getAsJsonArray("enrolled"), eid);
    }

    /** How many times the user (employee id) opened a training to study since the time (epoch seconds). */
    synchronized int studiesSince(String eid, long since) {
        return (int) studied.getOrDefault(eid, Collections.emptyList()).stream().filter(ts -> ts >= since).count();
    }

    /** Whether the user (employee id) has read item rid. */
    public synchronized boolean isRead(String rid, String eid) throws ApiError {
        return readBy(item(rid), eid);
    }

    private synchronized boolean hasItem(String rid) {
        for (JsonElement element : items) {
            if (element.getAsJsonObject().get("rid").getAsString().equals(rid)) {
                return true;
            }
        }
        return false;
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
        return has(o.getAsJsonArray("readers"), eid);
    }

    private static boolean has(JsonArray names, String eid) {
        for (JsonElement name : names) {
            if (name.getAsString().equals(eid)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- news

    /** The feeds the user follows, shown as the news screen's tabs. */
    synchronized Object newsIndex(Request r) throws ApiError {
        String eid = r.user().account;
        JsonArray list = new JsonArray();
        for (JsonElement f : feeds) {
            if (!follows(f.getAsJsonObject(), eid)) {
                continue;
            }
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

    /** The feeds recommended to the user: those not followed and not closed. */
    synchronized Object newsRecommend(Request r) throws ApiError {
        String eid = r.user().account;
        JsonArray result = new JsonArray();
        for (JsonObject f : recommended(eid)) {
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

    /** Closes the recommendation of feed id, or with id 0 all the recommendations shown. */
    synchronized Object newsRecommendClose(Request r) throws ApiError {
        String eid = r.user().account;
        int id = r.num("id", 0);
        Set<Integer> closed = closedFeeds.computeIfAbsent(eid, k -> new HashSet<>());
        if (id == 0) {
            for (JsonObject f : recommended(eid)) {
                closed.add(f.get("id").getAsInt());
            }
        } else {
            closed.add(feed(id).get("id").getAsInt());
        }
        return null;
    }

    /** The feeds with the user's follow status; with follow_status 1 only those the user follows. */
    synchronized Object newsFeedList(Request r) throws ApiError {
        String eid = r.user().account;
        boolean followedOnly = "1".equals(r.str("follow_status"));
        JsonArray result = new JsonArray();
        for (JsonElement f : feeds) {
            if (!followedOnly || follows(f.getAsJsonObject(), eid)) {
                result.add(feedRow(f.getAsJsonObject(), eid));
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("ttlcnt", result.size());
        reply.add("result", result);
        return reply;
    }

    /** Follows feed id (follow_status 1) or stops following it (0). */
    synchronized Object newsFollow(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject f = feed(r.num("id", 0));
        int status = r.num("follow_status", 0);
        JsonArray followers = f.getAsJsonArray("followers");
        if (status == 1 && !has(followers, eid)) {
            followers.add(eid);
        } else if (status == 0) {
            followers.remove(new com.google.gson.JsonPrimitive(eid));
        }
        JsonObject reply = new JsonObject();
        reply.add("id", f.get("id"));
        reply.addProperty("follow_status", status);
        return reply;
    }

    /** Feed id as its page shows it, with the colleagues who follow it. */
    synchronized Object newsFeedInfo(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject f = feed(r.num("id", 0));
        JsonObject info = feedRow(f, eid);
        JsonArray list = new JsonArray();
        for (JsonElement follower : f.getAsJsonArray("followers")) {
            Store.User user = store.userByAccount(follower.getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("employee_id", user.account);
            row.addProperty("name", user.name());
            row.addProperty("avator", avatar(user));
            list.add(row);
        }
        JsonObject users = new JsonObject();
        users.addProperty("count", list.size());
        users.add("list", list);
        info.add("follow_user_list", users);
        return info;
    }

    /** The colleagues who follow feed id, 10 a page (p from 1), with what each read and kept. */
    synchronized Object newsFollowers(Request r) throws ApiError {
        r.user();
        return colleagues(feed(r.num("id", 0)).getAsJsonArray("followers"), r.num("p", 1));
    }

    /** The user's favourite articles, last kept first, 10 a page (p from 1). */
    synchronized Object newsFavourites(Request r) throws ApiError {
        String eid = r.user().account;
        List<Map.Entry<String, Long>> kept = new ArrayList<>(favouritesOf(eid).entrySet());
        Collections.reverse(kept);
        int p = r.num("p", 1);
        JsonArray result = new JsonArray();
        for (int i = (p - 1) * NEWS_PAGE; i >= 0 && i < kept.size() && i < p * NEWS_PAGE; i++) {
            JsonObject row = articleRow(article(kept.get(i).getKey()), eid);
            row.remove("time");
            row.addProperty("favorite_time", String.valueOf(kept.get(i).getValue()));
            result.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("ttlcnt", kept.size());
        reply.add("result", result);
        return reply;
    }

    /** Keeps article id as a favourite (favorite_status 1) or lets it go (0). */
    synchronized Object newsFavourite(Request r) throws ApiError {
        String eid = r.user().account;
        String id = article(r.need("id")).get("id").getAsString();
        int status = r.num("favorite_status", 0);
        if (status == 1) {
            favouritesOf(eid).putIfAbsent(id, System.currentTimeMillis() / 1000);
        } else {
            favouritesOf(eid).remove(id);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", id);
        reply.addProperty("favorite_status", status);
        return reply;
    }

    /** The articles of every feed whose title or summary holds keyword (ignoring case), newest first. */
    synchronized Object newsSearch(Request r) throws ApiError {
        String eid = r.user().account;
        String keyword = r.need("keyword").toLowerCase(Locale.ROOT);
        JsonArray news = new JsonArray();
        for (int tid = articles.size(); tid >= 1; tid--) {
            JsonObject a = articles.get(tid - 1);
            String text = (a.get("title").getAsString() + " " + a.get("summary").getAsString()).toLowerCase(Locale.ROOT);
            if (text.contains(keyword)) {
                news.add(articleRow(a, eid));
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("count", news.size());
        reply.add("news", news);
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
                list.add(articleRow(a, eid));
            }
        }
        return list;
    }

    /** Article id (also as a search hit opens it); opening it counts as the user reading it. */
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
        info.addProperty("favorite_status", favouritesOf(eid).containsKey(a.get("id").getAsString()) ? 1 : 0);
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
        feed.addProperty("follow_status", follows(f, eid) ? 1 : 0);
        info.add("feed", feed);
        return info;
    }

    /** The colleagues who read article id, 10 a page (p from 1), with what each read and kept. */
    synchronized Object newsReaders(Request r) throws ApiError {
        r.user();
        return colleagues(article(r.need("id")).getAsJsonArray("readers"), r.num("p", 1));
    }

    /** Page p (from 1, 10 a page) of the colleagues named (employee ids), with how many articles each read and kept. */
    private JsonObject colleagues(JsonArray eids, int p) {
        JsonArray result = new JsonArray();
        for (int i = (p - 1) * NEWS_PAGE; i >= 0 && i < eids.size() && i < p * NEWS_PAGE; i++) {
            Store.User user = store.userByAccount(eids.get(i).getAsString());
            int total = 0;
            for (JsonObject a : articles) {
                total += readBy(a, user.account) ? 1 : 0;
            }
            JsonObject row = new JsonObject();
            row.addProperty("employee_id", user.account);
            row.addProperty("name", user.name());
            row.addProperty("avator", avatar(user));
            row.addProperty("dpt", department(user));
            row.addProperty("read_total", total);
            row.addProperty("favorite_total", favouritesOf(user.account).size());
            row.addProperty("read_time_total", readSeconds.getOrDefault(user.account, 0L));
            result.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("ttlcnt", eids.size());
        reply.add("result", result);
        return reply;
    }

    /** The time (read_time, seconds) the user spent on article id, added to the user's reading time. */
    synchronized Object newsReadTime(Request r) throws ApiError {
        String eid = r.user().account;
        article(r.need("id"));
        readSeconds.merge(eid, (long) Math.max(0, r.num("read_time", 0)), Long::sum);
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

    private JsonObject feed(int id) throws ApiError {
        for (JsonElement f : feeds) {
            if (f.getAsJsonObject().get("id").getAsInt() == id) {
                return f.getAsJsonObject();
            }
        }
        throw new ApiError(NOT_FOUND, "no such feed");
    }

    /** A feed as the feed lists show it, with the user's follow status and its article count. */
    private JsonObject feedRow(JsonObject f, String eid) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "name", "desc", "img"}) {
            row.add(field, f.get(field));
        }
        row.addProperty("follow_status", follows(f, eid) ? 1 : 0);
        int count = 0;
        for (JsonObject a : articles) {
            count += a.get("feed").getAsInt() == f.get("id").getAsInt() ? 1 : 0;
        }
        row.addProperty("news_count", count);
        return row;
    }

    /** An article as the news lists show it; its tid is its place among all articles, from 1. */
    private JsonObject articleRow(JsonObject a, String eid) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "title", "summary", "site"}) {
            row.add(field, a.get(field));
        }
        row.addProperty("tid", String.valueOf(articles.indexOf(a) + 1));
        JsonArray images = new JsonArray();
        for (JsonElement image : a.has("image") ? a.getAsJsonArray("image") : new JsonArray()) {
            images.add("http://" + host + "/" + image.getAsString());
        }
        row.add("image", images);
        row.addProperty("time", a.get("time").getAsString());
        row.addProperty("read_status", readBy(a, eid) ? 1 : 0);
        row.addProperty("type", 0);
        return row;
    }

    private List<JsonObject> recommended(String eid) {
        List<JsonObject> list = new ArrayList<>();
        Set<Integer> closed = closedFeeds.getOrDefault(eid, Collections.emptySet());
        for (JsonElement f : feeds) {
            if (!follows(f.getAsJsonObject(), eid) && !closed.contains(f.getAsJsonObject().get("id").getAsInt())) {
                list.add(f.getAsJsonObject());
            }
        }
        return list;
    }

    private static boolean follows(JsonObject feed, String eid) {
        return has(feed.getAsJsonArray("followers"), eid);
    }

    private Map<String, Long> favouritesOf(String eid) {
        return favourites.computeIfAbsent(eid, k -> new LinkedHashMap<>());
    }

    private String department(Store.User user) {
        for (JsonElement d : store.departments) {
            if (user.profile.has("dptid") && d.getAsJsonObject().get("id").getAsInt() == user.profile.get("dptid").getAsInt()) {
                return d.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private static String avatar(Store.User user) {
        String avatar = Store.text(user.profile, "headimg");
        return avatar == null ? "" : avatar;
    }

    /** Whether the user (employee id) follows feed id. */
    public synchronized boolean isFollowing(int id, String eid) throws ApiError {
        return follows(feed(id), eid);
    }

    /** Whether the user (employee id) keeps article id as a favourite. */
    public synchronized boolean isFavourite(String id, String eid) {
        return favouritesOf(eid).containsKey(id);
    }
}
