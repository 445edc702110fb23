package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The paths of the app's Chatter area, the colleague circle: posts with their pictures or video,
 * comments and praises, the topics and the ranking of the most active colleagues. All live in
 * memory, starting from seed/chatter.json. A colleague is known by his account (the app's
 * employee id, eid / whom).
 */
class ChatterApi {

    /** No such post, comment, file or colleague (a deleted post answers this). */
    static final int NOT_FOUND = 40004;
    /** Only the writer may delete a post or add its pictures. */
    static final int NOT_YOURS = 40003;
    /** The name shown for an anonymous post or comment. */
    static final String ANONYMOUS = "Anonymous";
    private static final Pattern TOPIC = Pattern.compile("#([^#]+)#");
    private static final Pattern LINK = Pattern.compile("https?://\\S+");
    private static final int HOT_LIST_SIZE = 10;
    private static final int PRAISE_PAGE = 10;

    private static final Map<StubServer, ChatterApi> INSTANCES = Collections.synchronizedMap(new WeakHashMap<>());

    static class Post {
        String qid;
        String author;
        boolean anonymous;
        String content;
        String topic;
        String tag;
        String url;
        long ts;
        List<String> pics = new ArrayList<>();
        String video;
        String videoImg;
        /** Who praised it (account), with when, oldest first. */
        Map<String, Long> praises = new LinkedHashMap<>();
        /** Oldest first. */
        List<Comment> comments = new ArrayList<>();
    }

    static class Comment {
        String author;
        boolean anonymous;
        String content;
        long ts;
    }

    static class Topic {
        String name;
        String pic;
    }

    private final StubServer server;
    /** Oldest first. */
    private final List<Post> posts = new ArrayList<>();
    private final Map<String, Topic> topics = new LinkedHashMap<>();
    /** Uploaded and seeded files by id, served by /chatter/file. */
    private final Map<String, byte[]> files = new HashMap<>();

    static void register(StubServer server) {
        ChatterApi api = new ChatterApi(server);
        INSTANCES.put(server, api);
        server.on("/chatter/list", api::list);
        server.on("/chatter/detail", api::detail);
        server.on("/chatter/comment_l", api::comments);
        server.on("/chatter/comment", api::comment);
        server.on("/other/comment_d", api::deleteComment);
        server.on("/chatter/praise", api::praise);
        server.on("/chatter/person", api::praisers);
        server.on("/chatter/del", api::delete);
        server.on("/chatter/pub", api::publish);
        server.on("/chatter/pub_con", api::upload);
        server.on("/chatter/file", api::file);
        server.on("/chatter/hot", api::ranking);
        server.on("/chatter/hot_list", api::hotList);
        server.on("/chatter/topic", api::topicSearch);
        server.on("/chatter/get_pub_topic2", api::topicList);
        server.on("/other/get_other2", api::colleague);
    }

    /** The Chatter area of this server, for the other areas (a user's circle counters). */
    static ChatterApi of(StubServer server) {
        return INSTANCES.get(server);
    }

    private ChatterApi(StubServer server) {
        this.server = server;
        JsonObject seed;
        try {
            seed = server.store.seed("chatter");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map.Entry<String, JsonElement> file : seed.getAsJsonObject("files").entrySet()) {
            files.put(file.getKey(), Base64.getDecoder().decode(file.getValue().getAsString()));
        }
        for (JsonElement element : seed.getAsJsonArray("topics")) {
            JsonObject o = element.getAsJsonObject();
            Topic topic = new Topic();
            topic.name = o.get("name").getAsString();
            topic.pic = o.has("pic") ? fileUrl(o.get("pic").getAsString()) : null;
            topics.put(topic.name, topic);
        }
        long now = now();
        for (JsonElement element : seed.getAsJsonArray("posts")) {
            JsonObject o = element.getAsJsonObject();
            long ts = now - o.get("ago").getAsLong() * 60;
            Post post = newPost(o.get("author").getAsString(), o.get("content").getAsString(),
                    o.has("anonymous") && o.get("anonymous").getAsBoolean(), Store.text(o, "tag"), ts);
            if (o.has("pics")) {
                for (JsonElement pic : o.getAsJsonArray("pics")) {
                    post.pics.add(fileUrl(pic.getAsString()));
                }
            }
            if (o.has("praises")) {
                for (JsonElement praiser : o.getAsJsonArray("praises")) {
                    post.praises.put(praiser.getAsString(), ts + 60);
                }
            }
            if (o.has("comments")) {
                for (JsonElement c : o.getAsJsonArray("comments")) {
                    JsonObject co = c.getAsJsonObject();
                    Comment comment = new Comment();
                    comment.author = co.get("author").getAsString();
                    comment.content = co.get("content").getAsString();
                    comment.ts = ts + 120 + post.comments.size() * 60;
                    post.comments.add(comment);
                }
            }
        }
    }

    // ---------------------------------------------------------------- posts

    /** One page of posts, newest first; empty filters (topic, tag = scenario, whom) are not applied. */
    synchronized Object list(Request request) throws ApiError {
        Store.User viewer = request.user();
        String topic = request.str("topic");
        String tag = request.str("tag");
        String whom = request.str("whom");
        List<Post> found = new ArrayList<>();
        for (Post post : newestFirst()) {
            if (!empty(topic) && !topic.equals(post.topic)
                    || !empty(tag) && !tag.equals(post.tag)
                    // a colleague's list leaves out his anonymous posts, except to himself
                    || !empty(whom) && (!whom.equals(post.author) || post.anonymous && !whom.equals(viewer.account))) {
                continue;
            }
            found.add(post);
        }
        JsonArray page = new JsonArray();
        for (Post post : page(found, request.num("page_no", 1), request.num("item_per_page", 10))) {
            page.add(toJson(post, viewer));
        }
        return page;
    }

    synchronized Object detail(Request request) throws ApiError {
        Store.User viewer = request.user();
        return toJson(post(request.need("qid")), viewer);
    }

    /**
     * A new post. A #topic# in the text files it under that topic, a link on the last line is
     * shown as the post's link; pictures and video follow with /chatter/pub_con.
     */
    synchronized Object publish(Request request) throws ApiError {
        Store.User user = request.user();
        String content = request.str("content");
        Post post = newPost(user.account, content == null ? "" : content, request.num("anonymous", 0) == 1,
                request.str("tag"), now());
        // the colleagues mentioned (ateids: their names, accounts or uids, comma separated) are told
        String ateids = request.str("ateids");
        for (String named : ateids == null ? new String[0] : ateids.split(",")) {
            Store.User mentioned = colleagueNamed(named.trim());
            if (mentioned != null && mentioned != user) {
                MainApi.of(server).push(mentioned.account, "post",
                        (post.anonymous ? "A colleague" : user.name()) + " mentioned you", post.qid);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("qid", post.qid);
        return reply;
    }

    /** The user with this name, account or uid, or null. */
    private Store.User colleagueNamed(String named) {
        Store.User user = server.store.userByAccount(named);
        user = user != null ? user : server.store.userByUid(named);
        for (Store.User u : server.store.users) {
            user = user == null && u.name().equals(named) ? u : user;
        }
        return user;
    }

    /** One file of the user's post qid: a picture (type 1, index from 1) or the video (type 2, index 1) and its cover (index 2). */
    synchronized Object upload(Request request) throws ApiError {
        Store.User user = request.user();
        Post post = post(request.need("qid"));
        if (!post.author.equals(user.account)) {
            throw new ApiError(NOT_YOURS, "not your post");
        }
        byte[] file = request.file("file");
        if (file == null || file.length == 0) {
            throw new ApiError(40001, "missing file");
        }
        int index = request.num("index", 1);
        String url = fileUrl(saveFile(post.qid + "-" + request.num("type", 1) + "-" + index, file));
        if (request.num("type", 1) == 2) {
            if (index == 1) {
                post.video = url;
            } else {
                post.videoImg = url;
            }
        } else {
            while (post.pics.size() < index) {
                post.pics.add(null);
            }
            post.pics.set(index - 1, url);
        }
        return null;
    }

    synchronized Object file(Request request) throws ApiError {
        byte[] file = files.get(request.need("id"));
        if (file == null) {
            throw new ApiError(NOT_FOUND, "no such file");
        }
        return file;
    }

    /** Deletes the user's own post with its comments. */
    synchronized Object delete(Request request) throws ApiError {
        Store.User user = request.user();
        Post post = post(request.need("qid"));
        if (!post.author.equals(user.account)) {
            throw new ApiError(NOT_YOURS, "not your post");
        }
        posts.remove(post);
        return null;
    }

    // ---------------------------------------------------------------- comments and praise

    /** One page of the post's comments, newest first, with their count. */
    synchronized Object comments(Request request) throws ApiError {
        Store.User viewer = request.user();
        Post post = post(request.need("qid"));
        List<Comment> newest = new ArrayList<>(post.comments);
        Collections.reverse(newest);
        JsonArray result = new JsonArray();
        for (Comment comment : page(newest, request.num("page_no", 1), request.num("item_per_page", 10))) {
            JsonObject o = new JsonObject();
            Store.User author = server.store.userByAccount(comment.author);
            o.addProperty("content", comment.content);
            o.addProperty("name", comment.anonymous ? ANONYMOUS : author.name());
            o.addProperty("imgurl", comment.anonymous ? null : Store.text(author.profile, "headimg"));
            o.addProperty("ts", comment.ts);
            o.addProperty("whom", comment.anonymous ? null : comment.author);
            o.addProperty("delop", comment.author.equals(viewer.account) ? 1 : 0);
            result.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("ttlcnt", post.comments.size());
        reply.add("result", result);
        return reply;
    }

    /** A comment on the post, or a reply to the colleague whom (his name goes before the text). */
    synchronized Object comment(Request request) throws ApiError {
        Store.User user = request.user();
        Post post = post(request.need("qid"));
        String content = request.need("content");
        String whom = request.str("whom");
        Store.User to = empty(whom) ? null : server.store.userByAccount(whom);
        Comment comment = new Comment();
        comment.author = user.account;
        comment.anonymous = request.num("anonymous", 0) == 1;
        comment.content = to == null ? content : "Reply to " + to.name() + ": " + content;
        comment.ts = now();
        post.comments.add(comment);
        return null;
    }

    /** Deletes the user's own comment on the post rid, known by its time ts. */
    synchronized Object deleteComment(Request request) throws ApiError {
        Store.User user = request.user();
        Post post = post(request.need("rid"));
        long ts = Long.parseLong(request.need("ts"));
        for (Comment comment : post.comments) {
            if (comment.ts == ts && comment.author.equals(user.account)) {
                post.comments.remove(comment);
                return null;
            }
        }
        throw new ApiError(NOT_FOUND, "no such comment");
    }

    /** off 0 praises the post, off 1 takes the user's praise back. */
    synchronized Object praise(Request request) throws ApiError {
        Store.User user = request.user();
        Post post = post(request.need("qid"));
        if (request.num("off", 0) == 1) {
            post.praises.remove(user.account);
        } else if (!post.praises.containsKey(user.account)) {
            post.praises.put(user.account, now());
        }
        return null;
    }

    /** One page of who praised the post qid, newest first. */
    synchronized Object praisers(Request request) throws ApiError {
        request.user();
        Post post = post(request.need("qid"));
        List<String> newest = new ArrayList<>(post.praises.keySet());
        Collections.reverse(newest);
        JsonArray list = new JsonArray();
        for (String account : page(newest, request.num("page", 1), PRAISE_PAGE)) {
            Store.User praiser = server.store.userByAccount(account);
            JsonObject o = new JsonObject();
            // the app shows employee_id as the name and opens the profile of eid
            o.addProperty("employee_id", praiser.name());
            o.addProperty("eid", account);
            o.addProperty("imgurl", Store.text(praiser.profile, "headimg"));
            o.addProperty("circle_lv", level(activity(account)[3]));
            o.addProperty("ts", post.praises.get(account));
            list.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        reply.addProperty("ttl", post.praises.size());
        return reply;
    }

    // ---------------------------------------------------------------- hot and ranking

    /** The hottest posts (praises + comments), hottest first. */
    synchronized Object hotList(Request request) throws ApiError {
        Store.User viewer = request.user();
        List<Post> hot = new ArrayList<>();
        for (Post post : newestFirst()) {
            if (hot(post) > 0) {
                hot.add(post);
            }
        }
        hot.sort(Comparator.comparingInt(ChatterApi::hot).reversed());
        JsonArray list = new JsonArray();
        for (Post post : hot.subList(0, Math.min(HOT_LIST_SIZE, hot.size()))) {
            list.add(toJson(post, viewer));
        }
        return list;
    }

    /** The colleagues ranked by their circle activity (posts, praises and comments given), and the user's own place. */
    synchronized Object ranking(Request request) throws ApiError {
        Store.User viewer = request.user();
        List<Store.User> ranked = ranked();
        JsonArray list = new JsonArray();
        for (int i = 0; i < ranked.size(); i++) {
            Store.User user = ranked.get(i);
            int total = activity(user.account)[3];
            JsonObject o = new JsonObject();
            o.addProperty("employee_id", user.account);
            o.addProperty("name", user.name());
            o.addProperty("imgurl", Store.text(user.profile, "headimg"));
            o.addProperty("rank", String.valueOf(i + 1));
            o.addProperty("circle_lv", level(total));
            o.addProperty("total", total);
            list.add(o);
        }
        JsonObject self = new JsonObject();
        int[] mine = activity(viewer.account);
        self.addProperty("rank", rank(viewer.account));
        self.addProperty("imgurl", Store.text(viewer.profile, "headimg"));
        self.addProperty("circle_lv", level(mine[3]));
        self.add("detail", detail(mine));
        JsonObject reply = new JsonObject();
        reply.addProperty("ttl", ranked.size());
        reply.add("self", self);
        reply.add("list", list);
        return reply;
    }

    /**
     * The user's place among the active colleagues ("1" first, "" when not active) and his
     * counters {p posts, c praises, r comments, t total}, for his profile (UserDetail's daren_rank
     * and daren_detail).
     */
    synchronized String rank(String account) {
        int at = ranked().indexOf(server.store.userByAccount(account));
        return at < 0 ? "" : String.valueOf(at + 1);
    }

    /** What the user did in the circle since the time (epoch seconds): posts, praises given and comments written. */
    synchronized int[] doneSince(String account, long since) {
        int[] done = new int[3];
        for (Post post : posts) {
            done[0] += post.author.equals(account) && post.ts >= since ? 1 : 0;
            Long praised = post.praises.get(account);
            done[1] += praised != null && praised >= since ? 1 : 0;
            for (Comment comment : post.comments) {
                done[2] += comment.author.equals(account) && comment.ts >= since ? 1 : 0;
            }
        }
        return done;
    }

    synchronized JsonObject counters(String account) {
        return detail(activity(account));
    }

    /**
     * A colleague's profile (UserDetail) as his circle page shows it: who he is, his department
     * and role, how many honors he has (the Me area's awards) and his circle rank and counters.
     */
    Object colleague(Request request) throws ApiError {
        request.user();
        Store.User user = server.store.userByAccount(request.need("eid"));
        if (user == null) {
            throw new ApiError(NOT_FOUND, "no such colleague");
        }
        JsonObject p = user.profile;
        JsonObject o = new JsonObject();
        o.addProperty("employee_id", user.account);
        o.addProperty("name", user.name());
        o.addProperty("headimg", Store.text(p, "headimg"));
        o.addProperty("gender", p.has("gender") ? p.get("gender").getAsInt() : -1);
        o.addProperty("phone", Store.text(p, "phone"));
        o.addProperty("email", Store.text(p, "email"));
        o.addProperty("sign", Store.text(p, "sign"));
        o.addProperty("dpt", nameById(server.store.departments, p, "dptid"));
        o.addProperty("role", nameById(server.store.roles, p, "roleid"));
        o.addProperty("honor", String.valueOf(MeApi.of(server).honorCount(user.account)));
        o.addProperty("daren_rank", rank(user.account));
        o.add("daren_detail", counters(user.account));
        return o;
    }

    // ---------------------------------------------------------------- topics

    /** Topics whose name holds the key, or with no key the hottest ones. */
    synchronized Object topicSearch(Request request) throws ApiError {
        request.user();
        String key = request.str("key");
        JsonArray list = new JsonArray();
        for (Topic topic : topicsByActivity()) {
            if (empty(key) ? list.size() < 10 : topic.name.toLowerCase().contains(key.trim().toLowerCase())) {
                JsonObject o = new JsonObject();
                o.addProperty("key", topic.name);
                list.add(o);
            }
        }
        return list;
    }

    /** One page of the topics, latest activity first, with the highlighted topic (most people, with a picture). */
    synchronized Object topicList(Request request) throws ApiError {
        request.user();
        List<Topic> all = topicsByActivity();
        JsonArray result = new JsonArray();
        for (Topic topic : page(all, request.num("page_no", 1), request.num("item_per_page", 10))) {
            JsonObject o = new JsonObject();
            o.addProperty("topicname", topic.name);
            o.addProperty("pic", topic.pic);
            o.addProperty("count", people(topic));
            result.add(o);
        }
        Topic hot = null;
        for (Topic topic : all) {
            if (topic.pic != null && (hot == null || people(topic) > people(hot))) {
                hot = topic;
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        if (hot != null) {
            JsonObject o = new JsonObject();
            o.addProperty("name", hot.name);
            o.addProperty("pic", hot.pic);
            reply.add("hot", o);
        }
        reply.addProperty("ttlcnt", all.size());
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    private Post newPost(String author, String content, boolean anonymous, String tag, long ts) {
        Post post = new Post();
        post.qid = server.store.newId();
        post.author = author;
        post.anonymous = anonymous;
        post.tag = empty(tag) ? null : tag;
        post.ts = ts;
        // a shared link comes as the last line of the text
        String[] lines = content.split("\n");
        String last = lines[lines.length - 1].trim();
        if (LINK.matcher(last).matches()) {
            post.url = last;
            content = content.substring(0, content.lastIndexOf('\n') < 0 ? 0 : content.lastIndexOf('\n')).trim();
        }
        post.content = content;
        Matcher topic = TOPIC.matcher(content);
        if (topic.find()) {
            post.topic = topic.group(1).trim();
            if (!topics.containsKey(post.topic)) {
                Topic t = new Topic();
                t.name = post.topic;
                topics.put(t.name, t);
            }
        }
        posts.add(post);
        return post;
    }

    private Post post(String qid) throws ApiError {
        for (Post post : posts) {
            if (post.qid.equals(qid)) {
                return post;
            }
        }
        throw new ApiError(NOT_FOUND, "no such post");
    }

    private List<Post> newestFirst() {
        List<Post> newest = new ArrayList<>(posts);
        Collections.reverse(newest);
        return newest;
    }

    /** The post as the viewer sees it (Chatter). */
    private JsonObject toJson(Post post, Store.User viewer) {
        Store.User author = server.store.userByAccount(post.author);
        JsonObject o = new JsonObject();
        o.addProperty("qid", post.qid);
        o.addProperty("type", post.topic == null ? 1 : 2);
        o.addProperty("whom", post.anonymous ? null : post.author);
        o.addProperty("name", post.anonymous ? ANONYMOUS : author.name());
        o.addProperty("imgurl", post.anonymous ? null : Store.text(author.profile, "headimg"));
        o.addProperty("content", post.content);
        o.addProperty("topic", post.topic);
        o.addProperty("tag", post.tag);
        o.addProperty("tagname", post.tag == null ? null : MeApi.of(server).classificationName("workcontent", post.tag));
        o.addProperty("ts", post.ts);
        o.addProperty("reply", post.comments.size());
        o.addProperty("hot", hot(post));
        JsonArray pics = new JsonArray();
        for (String pic : post.pics) {
            if (pic != null) {
                pics.add(pic);
            }
        }
        o.add("pics", pics);
        o.addProperty("video", post.video);
        o.addProperty("video_img", post.videoImg);
        if (post.url != null) {
            JsonObject url = new JsonObject();
            url.addProperty("url", post.url);
            o.add("url", url);
        }
        o.addProperty("praise", post.praises.size());
        o.addProperty("mypraise", post.praises.containsKey(viewer.account) ? 1 : 0);
        o.addProperty("delop", post.author.equals(viewer.account) ? 1 : 0);
        return o;
    }

    private static int hot(Post post) {
        return post.praises.size() + post.comments.size();
    }

    /** {posts, praises given, comments written, total} of the user. */
    private int[] activity(String account) {
        int p = 0;
        int c = 0;
        int r = 0;
        for (Post post : posts) {
            if (post.author.equals(account)) {
                p++;
            }
            if (post.praises.containsKey(account)) {
                c++;
            }
            for (Comment comment : post.comments) {
                if (comment.author.equals(account)) {
                    r++;
                }
            }
        }
        return new int[]{p, c, r, p + c + r};
    }

    private static JsonObject detail(int[] activity) {
        JsonObject o = new JsonObject();
        o.addProperty("p", activity[0]);
        o.addProperty("c", activity[1]);
        o.addProperty("r", activity[2]);
        o.addProperty("t", activity[3]);
        return o;
    }

    /** The active users, most active first. */
    private List<Store.User> ranked() {
        List<Store.User> ranked = new ArrayList<>();
        for (Store.User user : server.store.users) {
            if (activity(user.account)[3] > 0) {
                ranked.add(user);
            }
        }
        ranked.sort(Comparator.comparingInt((Store.User user) -> activity(user.account)[3]).reversed());
        return ranked;
    }

    /** Circle level: one more for every 10 actions. */
    private static int level(int total) {
        return 1 + total / 10;
    }

    /** Topics, the one with the latest post first; topics without posts last. */
    private List<Topic> topicsByActivity() {
        List<Topic> ordered = new ArrayList<>();
        for (Post post : newestFirst()) {
            Topic topic = post.topic == null ? null : topics.get(post.topic);
            if (topic != null && !ordered.contains(topic)) {
                ordered.add(topic);
            }
        }
        for (Topic topic : topics.values()) {
            if (!ordered.contains(topic)) {
                ordered.add(topic);
            }
        }
        return ordered;
    }

    /** How many colleagues posted under the topic. */
    private int people(Topic topic) {
        List<String> people = new ArrayList<>();
        for (Post post : posts) {
            if (topic.name.equals(post.topic) && !people.contains(post.author)) {
                people.add(post.author);
            }
        }
        return people.size();
    }

    private String saveFile(String id, byte[] content) {
        files.put(id, content);
        return id;
    }

    private String fileUrl(String id) {
        return "http://" + server.host() + "/chatter/file?id=" + id;
    }

    private static String nameById(JsonArray table, JsonObject profile, String key) {
        for (JsonElement row : table) {
            if (profile.has(key) && row.getAsJsonObject().get("id").getAsInt() == profile.get(key).getAsInt()) {
                return row.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private static <T> List<T> page(List<T> all, int pageNo, int perPage) {
        int from = Math.max(0, (pageNo - 1) * perPage);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + perPage));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
