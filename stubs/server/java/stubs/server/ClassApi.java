package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The paths of the app's Class area: the micro-class square (its banners and classes), one class
 * with its comments, likes, comments and shares on a class, making a class (publish, its pictures
 * and voice, its tags) and editing or deleting one's own, the user's own lists and what others did
 * to the user's classes; the lists of live and recorded courses, watching a live room (entering,
 * staying, leaving, talking) and collecting a course. The channels page shows the newest classes
 * and the tags as channels. Users are named by employee id (their account) in the data.
 */
class ClassApi {

    /** No class with this id. */
    static final int NOT_FOUND = 40404;

    /** wk_user_op states, as the details screen sends them. */
    private static final int PRAISE = 2;
    private static final int REWARD = 3;
    private static final int COMMENT = 4;
    private static final int SHARE = 5;

    /** Only a class's author may change or delete it. */
    static final int NOT_AUTHOR = 40403;
    /** The live room is not open (the course has not started or has ended). */
    static final int NOT_LIVE = 54010;
    /** The user entered a room they are already in (the app's error_code_54028). */
    static final int ALREADY_IN_ROOM = 54028;
    /** A viewer counts as online this long after entering or the last alive report. */
    private static final long ALIVE_MS = 60_000;
    /** The lists of one's own classes and of what others did send no page size: 10. */
    private static final int MY_PAGE = 10;

    /** Live list rows per page (the app sends only the page). */
    private static final int LIVE_PAGE = 10;

    private final Store store;
    private final JsonArray banners;
    private final JsonArray classes;
    private final JsonArray lives;
    /** The tags (channels): tag number and name; those the seed classes carry come first. */
    private final JsonArray tags = new JsonArray();
    /** Uploaded pictures of the classes, by "mcid/index" ("mcid/cover" for the cover). */
    private final Map<String, byte[]> pictures = new HashMap<>();
    /** Per live room id: the accounts watching and when each was last heard of (ms). */
    private final Map<String, Map<String, Long>> viewers = new HashMap<>();

    private ClassApi(Store store) throws IOException {
        this.store = store;
        JsonObject seed = store.seed("class");
        banners = seed.getAsJsonArray("banners");
        classes = seed.getAsJsonArray("classes");
        lives = seed.getAsJsonArray("lives");
        for (JsonElement c : classes) {
            for (JsonElement tag : c.getAsJsonObject().getAsJsonArray("tags")) {
                if (tagNumber(tag.getAsString()) < 0) {
                    addTag(tag.getAsString());
                }
            }
        }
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
        server.on("/category/wk_get_tag_l", api::tagList);
        server.on("/category/wk_add_tag", api::addTag);
        server.on("/category/wk_publish", api::publish);
        server.on("/category/wk_pub_img/pubphoto", api::publishPhoto);
        server.on("/category/wk_pub_img/pubvoice", api::publishVoice);
        server.on("/category/wk_img", api::picture);
        server.on("/category/wk_set_class", api::setClass);
        server.on("/category/del_m_class", api::deleteClass);
        server.on("/category/get_my_m_class_list1", api::myClasses);
        server.on("/category/get_my_m_class_list2", api::likedClasses);
        server.on("/category/wk_me", api::doneToMine);
        server.on("/category/get_m_class_c_hn_list", api::channel);
        server.on("/category/wk_search", api::search);
        server.on("/live/get_live_list", api::liveList);
        server.on("/live/get_live_info", api::liveInfo);
        server.on("/live/get_collection_live_info/get_collection_live_info", api::liveInfo);
        server.on("/live/get_record_live_info", api::recordInfo);
        server.on("/live/get_collection_live_info/get_collection_record_info", api::recordInfo);
        server.on("/live/user_enter_live_room", api::enterRoom);
        server.on("/live/send_user_alive", api::alive);
        server.on("/live/user_leave_live_room", api::leaveRoom);
        server.on("/live/get_live_room_time_info", api::roomTimeInfo);
        server.on("/live/save_live_talk_info", api::talk);
        server.on("/live/set_live_collection_status", api::collect);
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
     * (the tags, numbered from 1: first those the seed classes carry, then the added ones).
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
        JsonObject result = new JsonObject();
        result.add("new_list", newest);
        result.add("hot_list", hot);
        result.add("tag_list", tags.deepCopy());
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
        JsonArray numbers = new JsonArray();
        for (JsonElement tag : c.getAsJsonArray("tags")) {
            numbers.add(tagNumber(tag.getAsString()));
        }
        content.add("tag", numbers);
        d.add("content", content);
        d.addProperty("views", c.get("views").getAsInt());
        d.addProperty("praise", c.getAsJsonArray("praisers").size());
        d.addProperty("publish_ts", c.get("publish_ts").getAsLong());
        d.addProperty("credit", c.get("credit").getAsInt());
        d.addProperty("share", c.get("share").getAsInt());
        d.addProperty("comment_num", c.getAsJsonArray("comments").size());
        d.addProperty("v_text", c.get("v_text").getAsString());
        String voice = Store.text(c, "voice");
        d.addProperty("url_mp3", voice == null ? "" : voice);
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

    /** A like (praise_type 1) or unlike (0), a comment with its level, or a share of class mcid. */
    synchronized Object userOp(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject c = find(r.need("mcid"));
        int state = r.num("state", 0);
        if (state == PRAISE) {
            JsonArray praisers = c.getAsJsonArray("praisers");
            boolean liked = contains(praisers, eid);
            if (r.num("praise_type", 0) == 1 && !liked) {
                praisers.add(eid);
                addOp(c, PRAISE, eid);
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
        } else if (state == SHARE) {
            c.addProperty("share", c.get("share").getAsInt() + 1);
            addOp(c, SHARE, eid);
        } else if (state == REWARD) {
            // the reward moves the credit from the user to the class's author
            Store.User user = r.user();
            Store.User author = store.userByAccount(c.get("author").getAsString());
            int credit = r.num("credit", 0);
            int own = user.profile.has("credit") ? user.profile.get("credit").getAsInt() : 0;
            if (credit <= 0 || credit > own || author == user) {
                throw new ApiError(AttendApi.NO_CREDIT, "not enough credit");
            }
            user.profile.addProperty("credit", own - credit);
            author.profile.addProperty("credit", (author.profile.has("credit") ? author.profile.get("credit").getAsInt() : 0) + credit);
            c.addProperty("credit", c.get("credit").getAsInt() + credit);
            addOp(c, REWARD, eid);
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
        // the company's admins may start a live course
        JsonObject profile = r.user().profile;
        reply.addProperty("permission", profile.has("admin") && profile.get("admin").getAsInt() == 1 ? 1 : 0);
        reply.addProperty("ttlcnt", chosen.size());
        reply.add("list", list);
        return reply;
    }

    /** The tags a class may carry, for the tag picker of the submit screen. */
    synchronized Object tagList(Request r) throws ApiError {
        r.user();
        return tags.deepCopy();
    }

    /** Adds the tag name (a name already there is not added twice) and answers its number. */
    synchronized Object addTag(Request r) throws ApiError {
        r.user();
        String name = r.need("name").trim();
        int number = tagNumber(name);
        JsonObject reply = new JsonObject();
        reply.addProperty("tag", number < 0 ? addTag(name) : number);
        return reply;
    }

    /**
     * Stores a new class of the user: its subject, voice text, presentation (content.info), tags
     * (content.tag, as numbers) and the cover (rawdata, a data: URL). Its pictures and voice follow
     * through pubphoto and pubvoice with the mcid answered.
     */
    synchronized Object publish(Request r) throws ApiError {
        String eid = r.user().account;
        String subject = r.need("subject");
        JsonObject content = r.json().getAsJsonObject("content");
        if (content == null || !content.has("info")) {
            throw new ApiError(40001, "missing content");
        }
        JsonObject c = new JsonObject();
        c.addProperty("mcid", "mc" + store.newId());
        c.addProperty("author", eid);
        c.addProperty("subject", subject);
        c.addProperty("publish_ts", System.currentTimeMillis() / 1000);
        c.addProperty("v_text", r.str("v_text") == null ? "" : r.str("v_text"));
        c.add("tags", tagNames(content.getAsJsonArray("tag")));
        c.add("photos", new JsonArray());
        c.add("info", content.get("info"));
        c.addProperty("views", 0);
        c.addProperty("credit", 0);
        c.addProperty("share", 0);
        c.add("praisers", new JsonArray());
        c.add("comments", new JsonArray());
        c.add("ops", new JsonArray());
        setCover(r, c);
        classes.add(c);
        JsonObject reply = new JsonObject();
        reply.addProperty("mcid", c.get("mcid").getAsString());
        return reply;
    }

    /** Picture number index (from 1) of the user's class mcid. */
    synchronized Object publishPhoto(Request r) throws ApiError {
        JsonObject c = own(r);
        byte[] file = r.file("file");
        if (file == null || file.length == 0) {
            throw new ApiError(40001, "missing file");
        }
        int index = r.num("index", 1);
        JsonArray photos = c.getAsJsonArray("photos");
        while (photos.size() < index) {
            photos.add("");
        }
        photos.set(index - 1, new JsonPrimitive(keep(r, c, String.valueOf(index), file)));
        JsonObject reply = new JsonObject();
        reply.addProperty("mcid", c.get("mcid").getAsString());
        return reply;
    }

    /** The recorded voice of the user's class mcid. */
    synchronized Object publishVoice(Request r) throws ApiError {
        JsonObject c = own(r);
        byte[] file = r.file("file");
        if (file == null || file.length == 0) {
            throw new ApiError(40001, "missing file");
        }
        c.addProperty("voice", keep(r, c, "voice", file));
        JsonObject reply = new JsonObject();
        reply.addProperty("mcid", c.get("mcid").getAsString());
        return reply;
    }

    /** An uploaded picture or voice of a class, as its bytes. */
    synchronized Object picture(Request r) throws ApiError {
        byte[] file = pictures.get(r.need("id"));
        if (file == null) {
            throw new ApiError(NOT_FOUND, "no such picture");
        }
        return file;
    }

    /** Changes the subject and tags of the user's class mcid, and its cover when one is sent. */
    synchronized Object setClass(Request r) throws ApiError {
        JsonObject c = own(r);
        c.addProperty("subject", r.need("subject"));
        c.add("tags", tagNames(r.json().getAsJsonArray("tag")));
        setCover(r, c);
        JsonObject reply = new JsonObject();
        reply.addProperty("mcid", c.get("mcid").getAsString());
        return reply;
    }

    /** Deletes the user's class mcid. */
    synchronized Object deleteClass(Request r) throws ApiError {
        JsonObject c = own(r);
        classes.remove(c);
        JsonObject reply = new JsonObject();
        reply.addProperty("mcid", c.get("mcid").getAsString());
        return reply;
    }

    /** One page of the user's own classes, newest first, with the user and the sums over all of them. */
    synchronized Object myClasses(Request r) throws ApiError {
        Store.User me = r.user();
        List<JsonObject> mine = new ArrayList<>();
        int credited = 0;
        int praised = 0;
        int shared = 0;
        for (JsonObject c : newestFirst()) {
            if (c.get("author").getAsString().equals(me.account)) {
                mine.add(c);
                credited += c.get("credit").getAsInt();
                praised += c.getAsJsonArray("praisers").size();
                shared += c.get("share").getAsInt();
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : page(mine, r.num("page_no", 1), MY_PAGE)) {
            JsonObject row = new JsonObject();
            row.addProperty("publish_ts", c.get("publish_ts").getAsString());
            row.addProperty("mcid", c.get("mcid").getAsString());
            row.addProperty("subject", c.get("subject").getAsString());
            row.addProperty("url_cover", cover(c));
            row.addProperty("scores", c.get("credit").getAsInt());
            row.addProperty("views", c.get("views").getAsInt());
            row.addProperty("praise", c.getAsJsonArray("praisers").size());
            data.add(row);
        }
        JsonObject info = new JsonObject();
        info.addProperty("my_credited", credited);
        info.addProperty("my_praised", praised);
        info.addProperty("my_share", shared);
        return mineReply(me, info, data, mine.size());
    }

    /** One page of the classes the user likes, newest first. */
    synchronized Object likedClasses(Request r) throws ApiError {
        Store.User me = r.user();
        List<JsonObject> liked = new ArrayList<>();
        for (JsonObject c : newestFirst()) {
            if (contains(c.getAsJsonArray("praisers"), me.account)) {
                liked.add(c);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : page(liked, r.num("page_no", 1), MY_PAGE)) {
            data.add(row(c));
        }
        int credited = 0;
        int shared = 0;
        for (JsonElement e : classes) {
            if (e.getAsJsonObject().get("author").getAsString().equals(me.account)) {
                credited += e.getAsJsonObject().get("credit").getAsInt();
                shared += e.getAsJsonObject().get("share").getAsInt();
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("my_credited", credited);
        info.addProperty("my_praised", liked.size());
        info.addProperty("my_share", shared);
        return mineReply(me, info, data, liked.size());
    }

    /**
     * One page, newest first, of what others did to the user's classes: likes (state 0), rewards
     * (1) or shares (2), each with the class, the doer's name and the time in seconds.
     */
    synchronized Object doneToMine(Request r) throws ApiError {
        Store.User me = r.user();
        int state = r.num("state", 0);
        int type = state == 1 ? REWARD : state == 2 ? SHARE : PRAISE;
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject c : newestFirst()) {
            if (!c.get("author").getAsString().equals(me.account)) {
                continue;
            }
            for (JsonElement e : ops(c)) {
                JsonObject op = e.getAsJsonObject();
                if (op.get("type").getAsInt() == type) {
                    JsonObject row = new JsonObject();
                    row.addProperty("mcid", c.get("mcid").getAsString());
                    row.addProperty("subject", c.get("subject").getAsString());
                    row.addProperty("type", type);
                    row.addProperty("user", store.userByAccount(op.get("user").getAsString()).name());
                    row.addProperty("publish_ts", op.get("ts").getAsLong());
                    done.add(row);
                }
            }
        }
        done.sort(Comparator.comparingLong((JsonObject o) -> o.get("publish_ts").getAsLong()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject o : page(done, r.num("page_no", 1), MY_PAGE)) {
            data.add(o);
        }
        return listReply(data, done.size());
    }

    /** One page of the classes carrying tag number tag, newest first. */
    synchronized Object channel(Request r) throws ApiError {
        r.user();
        String name = tagName(r.num("tag", 0));
        List<JsonObject> tagged = new ArrayList<>();
        for (JsonObject c : newestFirst()) {
            if (contains(c.getAsJsonArray("tags"), name)) {
                tagged.add(c);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : page(tagged, r.num("page_no", 1), r.num("item_per_page", 10))) {
            data.add(row(c));
        }
        return listReply(data, tagged.size());
    }

    /** The classes whose subject contains name (any case), newest first. */
    synchronized Object search(Request r) throws ApiError {
        r.user();
        String name = r.need("name").trim().toLowerCase();
        JsonArray data = new JsonArray();
        for (JsonObject c : newestFirst()) {
            if (c.get("subject").getAsString().toLowerCase().contains(name)) {
                data.add(row(c));
            }
        }
        return listReply(data, data.size());
    }

    /** Live course rid as its room shows it: the room, the anchor, whether it is live and collected. */
    synchronized Object liveInfo(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject live = live(r.need("rid"));
        Store.User actor = store.userByAccount(live.get("actor").getAsString());
        JsonObject d = anchor(live, eid);
        d.addProperty("room_id", live.get("room_id").getAsInt());
        d.addProperty("uid", actor.uid);
        d.addProperty("ts", live.get("ts").getAsInt());
        d.addProperty("live_status", live.get("status").getAsInt());
        d.addProperty("dpt_en", "");
        return d;
    }

    /** Recorded course rid: its video and the talk of its room; a course not recorded has no video. */
    synchronized Object recordInfo(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject live = live(r.need("rid"));
        JsonObject d = anchor(live, eid);
        String url = Store.text(live, "url");
        d.addProperty("url", live.get("status").getAsInt() == 2 && url != null ? "http://" + r.server.host() + "/" + url : "");
        d.add("msg", live.getAsJsonArray("talk").deepCopy());
        return d;
    }

    /** The user enters live room rid; entering twice answers ALREADY_IN_ROOM. */
    synchronized Object enterRoom(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject live = open(r.need("rid"));
        Map<String, Long> room = room(live);
        if (online(room, eid)) {
            room.put(eid, System.currentTimeMillis());
            throw new ApiError(ALREADY_IN_ROOM, "already in the room");
        }
        room.put(eid, System.currentTimeMillis());
        return null;
    }

    /** The user, in live room rid, is still watching. */
    synchronized Object alive(Request r) throws ApiError {
        String eid = r.user().account;
        Map<String, Long> room = room(open(r.need("rid")));
        if (!room.containsKey(eid)) {
            throw new ApiError(NOT_FOUND, "not in the room");
        }
        room.put(eid, System.currentTimeMillis());
        return null;
    }

    /** The user leaves live room rid. */
    synchronized Object leaveRoom(Request r) throws ApiError {
        String eid = r.user().account;
        room(live(r.need("rid"))).remove(eid);
        return null;
    }

    /** How many watch live room rid now, and whether it is still live. */
    synchronized Object roomTimeInfo(Request r) throws ApiError {
        r.user();
        JsonObject live = live(r.need("rid"));
        int online = 0;
        for (String eid : room(live).keySet()) {
            online += online(room(live), eid) ? 1 : 0;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("online_num", online);
        reply.addProperty("live_status", live.get("status").getAsInt());
        return reply;
    }

    /** Keeps a line the user said in live room rid; the recording replays the room's talk. */
    synchronized Object talk(Request r) throws ApiError {
        Store.User user = r.user();
        JsonObject live = open(r.need("rid"));
        JsonObject line = new JsonObject();
        line.addProperty("name", user.name());
        line.addProperty("msg", r.need("msg"));
        line.addProperty("type", 0);
        live.getAsJsonArray("talk").add(line);
        return null;
    }

    /** Collects (status 1) or uncollects (0) course rid for the user. */
    synchronized Object collect(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject live = live(r.need("rid"));
        JsonArray collectors = live.getAsJsonArray("collectors");
        boolean collected = contains(collectors, eid);
        if (r.num("status", 0) == 1 && !collected) {
            collectors.add(eid);
        } else if (r.num("status", 0) == 0 && collected) {
            JsonArray rest = new JsonArray();
            for (JsonElement e : collectors) {
                if (!e.getAsString().equals(eid)) {
                    rest.add(e);
                }
            }
            live.add("collectors", rest);
        }
        return null;
    }

    /** The title, anchor and collect flag both room screens show. */
    private JsonObject anchor(JsonObject live, String eid) {
        JsonObject actor = person(live.get("actor").getAsString());
        JsonObject d = new JsonObject();
        d.addProperty("title", live.get("title").getAsString());
        d.addProperty("headimg", actor.get("head").getAsString());
        d.addProperty("actor_name", actor.get("name").getAsString());
        d.addProperty("dpt", actor.get("dpt").getAsString());
        d.addProperty("role", actor.get("role").getAsString());
        d.addProperty("collect", contains(live.getAsJsonArray("collectors"), eid) ? 1 : 0);
        return d;
    }

    private JsonObject live(String rid) throws ApiError {
        for (JsonElement e : lives) {
            if (e.getAsJsonObject().get("rid").getAsString().equals(rid)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(NOT_FOUND, "no such live course");
    }

    /** Course rid, which must be live now. */
    private JsonObject open(String rid) throws ApiError {
        JsonObject live = live(rid);
        if (live.get("status").getAsInt() != 1) {
            throw new ApiError(NOT_LIVE, "the course is not live");
        }
        return live;
    }

    private Map<String, Long> room(JsonObject live) {
        return viewers.computeIfAbsent(live.get("rid").getAsString(), k -> new LinkedHashMap<>());
    }

    private static boolean online(Map<String, Long> room, String eid) {
        Long seen = room.get(eid);
        return seen != null && System.currentTimeMillis() - seen < ALIVE_MS;
    }

    /** Class mcid (from the request), which must be the user's own. */
    private JsonObject own(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject c = find(r.need("mcid"));
        if (!c.get("author").getAsString().equals(eid)) {
            throw new ApiError(NOT_AUTHOR, "not your class");
        }
        return c;
    }

    /** Keeps an uploaded file of class c under name and answers its address. */
    private String keep(Request r, JsonObject c, String name, byte[] file) {
        String id = c.get("mcid").getAsString() + "/" + name;
        pictures.put(id, file);
        return "http://" + r.server.host() + "/category/wk_img?id=" + id;
    }

    /** Takes the cover from rawdata ("data:image/...;base64,..."); an empty rawdata keeps the cover. */
    private void setCover(Request r, JsonObject c) throws ApiError {
        String raw = r.str("rawdata");
        if (raw == null || raw.isEmpty()) {
            return;
        }
        byte[] file;
        try {
            file = Base64.getMimeDecoder().decode(raw.substring(raw.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            throw new ApiError(40001, "bad cover");
        }
        // a new address for each cover, so a picture cached under the old one is not shown
        c.addProperty("cover", keep(r, c, "cover-" + store.newId(), file));
    }

    /** The class's cover, else its first picture, else "". */
    private static String cover(JsonObject c) {
        String cover = Store.text(c, "cover");
        if (cover != null) {
            return cover;
        }
        JsonArray photos = c.getAsJsonArray("photos");
        return photos.size() == 0 ? "" : photos.get(0).getAsString();
    }

    private static JsonArray ops(JsonObject c) {
        if (!c.has("ops")) {
            c.add("ops", new JsonArray());
        }
        return c.getAsJsonArray("ops");
    }

    /** Notes that eid did type (a like, reward or share) to class c, for the author's lists. */
    private static void addOp(JsonObject c, int type, String eid) {
        JsonObject op = new JsonObject();
        op.addProperty("type", type);
        op.addProperty("user", eid);
        op.addProperty("ts", System.currentTimeMillis() / 1000);
        ops(c).add(op);
    }

    private int addTag(String name) {
        JsonObject tag = new JsonObject();
        tag.addProperty("tag", tags.size() + 1);
        tag.addProperty("name", name);
        tags.add(tag);
        return tags.size();
    }

    private int tagNumber(String name) {
        for (JsonElement e : tags) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) {
                return e.getAsJsonObject().get("tag").getAsInt();
            }
        }
        return -1;
    }

    private String tagName(int number) throws ApiError {
        if (number < 1 || number > tags.size()) {
            throw new ApiError(NOT_FOUND, "no such tag");
        }
        return tags.get(number - 1).getAsJsonObject().get("name").getAsString();
    }

    /** The names of the tag numbers sent; a class needs at least one. */
    private JsonArray tagNames(JsonArray numbers) throws ApiError {
        if (numbers == null || numbers.size() == 0) {
            throw new ApiError(40001, "missing tag");
        }
        JsonArray names = new JsonArray();
        for (JsonElement n : numbers) {
            names.add(tagName(n.getAsInt()));
        }
        return names;
    }

    private static List<JsonObject> page(List<JsonObject> all, int page, int size) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) {
            rows.add(all.get(i));
        }
        return rows;
    }

    private JsonObject mineReply(Store.User me, JsonObject info, JsonArray data, int total) {
        JsonObject result = new JsonObject();
        result.add("info", info);
        result.add("user", person(me.account));
        result.add("data", data);
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        reply.addProperty("ttlcnt", total);
        return reply;
    }

    private static JsonObject listReply(JsonArray data, int total) {
        JsonObject result = new JsonObject();
        result.add("data", data);
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        reply.addProperty("ttlcnt", total);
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
        row.addProperty("photourl", cover(c));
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
