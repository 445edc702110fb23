package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The paths of the app's Me area: the user's profile and settings, favourites, honors, ability
 * radar, impression tags, and the training and exam lists behind the study and exam progress.
 * Users are named by uid in requests and by employee id (their account) in the data.
 */
public class MeApi {

    /** No user has this employee id. */
    static final int NO_SUCH_USER = 40004;
    /** The device is bound to another account (the app's error_code_50029). */
    static final int DEVICE_BOUND = 50029;
    /** No honor or tag with this id. */
    static final int NOT_FOUND = 40404;

    private static final Map<StubServer, MeApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());

    private final Store store;
    /** The company's colleague-circle switches (muted, anonymous posts allowed); a profile may override them. */
    private final JsonObject circle;
    private final JsonObject classifications;
    private final JsonArray trainings;
    private final JsonArray exams;
    private final JsonObject favourites;
    private final JsonObject radar;
    private final JsonArray honors;
    private final JsonArray awards;
    private final JsonArray tags;
    /** Uploaded head pictures by uid. */
    private final Map<String, byte[]> heads = new HashMap<>();
    /** Bound devices: device id to the uid it is bound to. */
    private final Map<String, String> devices = new HashMap<>();
    /** The feedback sent, oldest first: {eid, content, ts}. */
    private final List<JsonObject> feedback = new ArrayList<>();

    private MeApi(Store store) throws IOException {
        this.store = store;
        JsonObject seed = store.seed("me");
        circle = seed.getAsJsonObject("circle");
        classifications = seed.getAsJsonObject("classifications");
        trainings = seed.getAsJsonArray("trainings");
        exams = seed.getAsJsonArray("exams");
        favourites = seed.getAsJsonObject("favourites");
        radar = seed.getAsJsonObject("radar");
        honors = seed.getAsJsonArray("honors");
        awards = seed.getAsJsonArray("awards");
        tags = seed.getAsJsonArray("tags");
    }

    static void register(StubServer server) {
        MeApi api;
        try {
            api = new MeApi(server.store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        APIS.put(server, api);
        server.on("/main/user_detail", api::userDetail);
        server.on("/category/classification", api::classification);
        server.on("/category/category_list", api::categoryList);
        server.on("/setting/profile", api::profile);
        server.on("/setting/set_head", api::setHead);
        server.on("/setting/head_img", api::headImage);
        server.on("/setting/change_password", api::changePassword);
        server.on("/setting/verify_c", api::verifyCode);
        server.on("/setting/switch", api::setSwitch);
        server.on("/setting/bind", api::bind);
        server.on("/setting/get_credit_r", api::radar);
        server.on("/setting/store_l", api::storeList);
        server.on("/setting/user_feedback", api::sendFeedback);
        server.on("/shop/honor_list", api::honorList);
        server.on("/shop/honor_rank", api::honorRank);
        server.on("/shop/honor_detail", api::honorDetail);
        server.on("/tag/info", api::tagInfo);
        server.on("/tag/list", api::tagInfo);
        server.on("/tag/add", api::tagAdd);
        server.on("/tag/zan", api::tagZan);
        server.on("/tag/del", api::tagDel);
        server.on("/tag/seen", api::tagSeen);
    }

    /** The Me area of a running server, for tests that read its state. */
    public static MeApi of(StubServer server) {
        return APIS.get(server);
    }

    /** The feedback the user (employee id) sent, oldest first. */
    public synchronized List<String> feedbackOf(String eid) {
        List<String> texts = new ArrayList<>();
        for (JsonObject f : feedback) {
            if (f.get("eid").getAsString().equals(eid)) {
                texts.add(f.get("content").getAsString());
            }
        }
        return texts;
    }

    // ---------------------------------------------------------------- profile

    /** UserDetail of the uid: profile, department, counters and progress. */
    synchronized Object userDetail(Request r) throws ApiError {
        Store.User user = r.user();
        JsonObject p = user.profile;
        String eid = user.account;
        JsonObject d = new JsonObject();
        d.addProperty("employee_id", eid);
        d.addProperty("name", user.name());
        d.addProperty("headimg", Store.text(p, "headimg"));
        d.addProperty("gender", p.has("gender") ? p.get("gender").getAsInt() : -1);
        d.addProperty("birthday", Store.text(p, "birthday"));
        d.addProperty("phone", Store.text(p, "phone"));
        d.addProperty("email", Store.text(p, "email"));
        d.addProperty("sign", Store.text(p, "sign"));
        String dpt = nameById(store.departments, p, "dptid");
        d.addProperty("dpt", dpt);
        d.addProperty("dpt_en", dpt);
        d.addProperty("role", nameById(store.roles, p, "roleid"));
        d.addProperty("honor", String.valueOf(awardsOf(eid).size()));
        d.addProperty("score", averageScore(eid));
        d.addProperty("credit", p.has("credit") ? p.get("credit").getAsInt() : 0);
        d.addProperty("store", favouritesOf(eid).size());
        int read = 0;
        for (JsonElement t : trainings) {
            read += readBy(t.getAsJsonObject(), eid) ? 1 : 0;
        }
        d.addProperty("study_total", read);
        int assigned = 0;
        for (JsonElement t : trainings) {
            assigned += assignedTo(t.getAsJsonObject(), user) ? 1 : 0;
        }
        d.addProperty("training_total", assigned);
        int unseen = 0;
        for (JsonObject tag : tagsOf(eid)) {
            unseen += tag.get("seen").getAsInt() == 0 ? 1 : 0;
        }
        d.addProperty("new_label", unseen > 0 ? 1 : 0);
        ChatterApi chatter = ChatterApi.of(r.server);
        JsonObject circle = chatter.counters(eid);
        d.addProperty("ask", circle.get("p").getAsInt());
        d.addProperty("daren_rank", chatter.rank(eid));
        d.add("daren_detail", circle);
        for (String swt : new String[]{"swt_gag", "swt_anonymous"}) {
            d.add(swt, p.has(swt) ? p.get(swt) : circle.get(swt));
        }
        return d;
    }

    /** Sets the fields sent: birthday (yyyyMMdd), gender (0 woman, 1 man), sign and phone. */
    synchronized Object profile(Request r) throws ApiError {
        Store.User user = r.user();
        for (String field : new String[]{"birthday", "sign", "phone"}) {
            if (r.str(field) != null) {
                user.profile.addProperty(field, r.str(field));
            }
        }
        if (r.str("gender") != null) {
            int gender = r.num("gender", -1);
            if (gender != 0 && gender != 1) {
                throw new ApiError(40001, "gender is 0 or 1");
            }
            user.profile.addProperty("gender", gender);
        }
        return null;
    }

    /** Keeps the uploaded picture as the user's head picture, served by /setting/head_img. */
    synchronized Object setHead(Request r) throws ApiError {
        Store.User user = r.user();
        byte[] file = r.file("file");
        if (file == null || file.length == 0) {
            throw new ApiError(40001, "missing file");
        }
        heads.put(user.uid, file);
        // A new address for each upload, so a picture cached under the old one is not shown.
        user.profile.addProperty("headimg", "http://" + r.server.host() + "/setting/head_img?uid=" + user.uid
                + "&v=" + store.newId());
        return null;
    }

    /** The head picture uploaded by the uid, as its bytes. */
    synchronized Object headImage(Request r) throws ApiError {
        byte[] file = heads.get(r.str("uid"));
        if (file == null) {
            throw new ApiError(NOT_FOUND, "no picture");
        }
        return file;
    }

    /** Both passwords come as MD5 hex; the old one must be the user's. Replies the uid. */
    synchronized Object changePassword(Request r) throws ApiError {
        Store.User user = r.user();
        String old = r.need("password");
        String next = r.need("new_password");
        if (!user.passwordIs(old)) {
            throw new ApiError(MainApi.WRONG_PASSWORD, "wrong password");
        }
        user.setPasswordMd5(next);
        JsonObject reply = new JsonObject();
        reply.addProperty("uid", user.uid);
        return reply;
    }

    /**
     * Checks the code last sent to the phone (serial) by /other/send_sms_guest; a code passes
     * once, then it is used up.
     */
    synchronized Object verifyCode(Request r) throws ApiError {
        String phone = r.need("serial");
        String code = r.need("vcode");
        if (!MainApi.of(r.server).useCode(phone, code)) {
            throw new ApiError(MainApi.WRONG_CODE, "wrong code");
        }
        return null;
    }

    /** A switch of the user (push) set on or off; kept under the switch's name in the profile. */
    synchronized Object setSwitch(Request r) throws ApiError {
        Store.User user = r.user();
        user.profile.addProperty(r.need("switch"), "on".equals(r.need("op")));
        return null;
    }

    /** Binds the device to the user (op on) or frees it (op off); a device has one user. */
    synchronized Object bind(Request r) throws ApiError {
        Store.User user = r.user();
        String devid = r.need("devid");
        String owner = devices.get(devid);
        if ("on".equals(r.need("op"))) {
            if (owner != null && !owner.equals(user.uid)) {
                throw new ApiError(DEVICE_BOUND, "This device is bound to another account");
            }
            devices.values().remove(user.uid);
            devices.put(devid, user.uid);
            user.profile.addProperty("bind", 1);
            user.profile.addProperty("devid", devid);
        } else {
            if (user.uid.equals(owner)) {
                devices.remove(devid);
            }
            user.profile.addProperty("bind", 0);
            user.profile.remove("devid");
        }
        return null;
    }

    /** The ability radar of the user or of whom (an employee id), with the company's best scores. */
    synchronized Object radar(Request r) throws ApiError {
        Store.User user = r.user();
        String whom = r.str("whom");
        String eid = whom == null || whom.isEmpty() ? user.account : whom;
        if (!radar.has(eid)) {
            throw new ApiError(NO_SUCH_USER, "no such user");
        }
        JsonObject max = new JsonObject();
        for (Map.Entry<String, JsonElement> scores : radar.entrySet()) {
            for (Map.Entry<String, JsonElement> score : scores.getValue().getAsJsonObject().entrySet()) {
                int best = max.has(score.getKey()) ? max.get(score.getKey()).getAsInt() : 0;
                max.addProperty(score.getKey(), Math.max(best, score.getValue().getAsInt()));
            }
        }
        JsonObject power = new JsonObject();
        power.add("me", radar.get(eid));
        power.add("max", max);
        return power;
    }

    /** Keeps the user's feedback to the company. */
    synchronized Object sendFeedback(Request r) throws ApiError {
        JsonObject f = new JsonObject();
        f.addProperty("eid", r.user().account);
        f.addProperty("content", r.need("content"));
        f.addProperty("ts", System.currentTimeMillis() / 1000);
        feedback.add(f);
        return null;
    }

    /** One page of the user's favourites, newest first, each with its item's title (a question's or a training's or exam's subject). */
    synchronized Object storeList(Request r) throws ApiError {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : favouritesOf(r.user().account)) {
            JsonObject item = f.deepCopy();
            String sid = f.get("sid").getAsString();
            item.addProperty("title", f.get("type").getAsInt() == 5 ? AskApi.of(r.server).subject(sid) : study(sid).get("subject").getAsString());
            list.add(item);
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("ts").getAsLong()).reversed());
        return page(list, r.num("page_no", 1), r.num("item_per_page", 10));
    }

    // ---------------------------------------------------------------- categories

    /** The name of the classification tag of a kind (a post's work scenario ...), or null. */
    synchronized String classificationName(String kind, String tag) {
        JsonElement list = classifications.get(kind);
        for (JsonElement c : list == null ? new JsonArray() : list.getAsJsonArray()) {
            if (c.getAsJsonObject().get("tag").getAsString().equals(tag)) {
                return c.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    /** The classifications of a kind (user, training, exam ...); none for an unknown kind. */
    synchronized Object classification(Request r) throws ApiError {
        r.user();
        JsonElement list = classifications.get(r.need("type"));
        if (list == null) {
            // the kinds of notices, check-in tasks, the shelf, plans and surveys are the Category area's
            list = CategoryApi.of(r.server).classification(r.need("type"));
        }
        if (list == null) {
            // the kinds of deals and payments are the PerfDeal area's
            list = PerfDealApi.classification(r.server, r.need("type"));
        }
        return list == null ? new JsonArray() : list;
    }

    /**
     * One page of a category list as the user sees it: trainings (1) with whether the user has
     * read each, exams (2) with the user's result. The other categories are the Category area's.
     */
    synchronized Object categoryList(Request r) throws ApiError {
        String eid = r.user().account;
        int type = r.num("type", -1);
        if (type != 1 && type != 2) {
            return CategoryApi.of(r.server).categoryList(r);
        }
        List<JsonObject> list = new ArrayList<>();
        JsonArray items = type == 1 ? trainings : type == 2 ? exams : new JsonArray();
        for (JsonElement element : items) {
            JsonObject source = element.getAsJsonObject();
            if (type == 1 && !assignedTo(source, r.user())) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String field : new String[]{"rid", "subject", "ts", "url", "img", "pass", "total", "offline"}) {
                if (source.has(field)) {
                    item.add(field, source.get(field));
                }
            }
            item.addProperty("top", 0);
            if (type == 1) {
                item.addProperty("type", 1);
                item.addProperty("count", source.getAsJsonArray("readers").size());
                item.addProperty("read", readBy(source, eid) ? 1 : 0);
            } else {
                JsonObject results = source.getAsJsonObject("results");
                item.addProperty("read", results.has(eid) ? 1 : 0);
                item.addProperty("status", results.has(eid) ? 2 : 0);
                item.addProperty("score", results.has(eid) ? results.get(eid).getAsDouble() : 0);
            }
            boolean tagged = r.str("tag") == null || r.num("tag", -1) == source.get("tag").getAsInt();
            if (tagged && (r.num("unread", 0) == 0 || item.get("read").getAsInt() == 0)) {
                list.add(item);
            }
        }
        Comparator<JsonObject> order = r.num("hot", 0) == 1 && type == 1
                ? Comparator.comparingInt((JsonObject o) -> o.get("count").getAsInt())
                : Comparator.comparingLong((JsonObject o) -> o.get("ts").getAsLong());
        list.sort(order.reversed());
        return page(list, r.num("page_no", 1), r.num("item_per_page", 10));
    }

    // ---------------------------------------------------------------- honors

    /** The honors of eid (the user's own when empty): those held, with their count, and the rest. */
    synchronized Object honorList(Request r) throws ApiError {
        String eid = eidOr(r);
        Map<String, JsonObject> done = new LinkedHashMap<>();
        for (JsonObject award : awardsOf(eid)) {
            String hid = award.get("hid").getAsString();
            JsonObject held = done.get(hid);
            if (held == null) {
                held = honor(hid, award.get("ts").getAsLong());
                held.addProperty("cnt", 0);
                held.addProperty("stat", 1);
                done.put(hid, held);
            }
            held.addProperty("cnt", held.get("cnt").getAsInt() + 1);
            held.addProperty("ts", Math.max(held.get("ts").getAsLong(), award.get("ts").getAsLong()));
        }
        JsonArray todo = new JsonArray();
        for (JsonElement h : honors) {
            String hid = h.getAsJsonObject().get("hid").getAsString();
            if (!done.containsKey(hid)) {
                JsonObject open = honor(hid, 0);
                open.addProperty("cnt", 0);
                open.addProperty("stat", 0);
                todo.add(open);
            }
        }
        JsonArray doneList = new JsonArray();
        done.values().forEach(doneList::add);
        JsonObject reply = new JsonObject();
        reply.add("done", doneList);
        reply.add("todo", todo);
        return reply;
    }

    /** One page (10) of the users ranked by the honors they hold, and the user's own place. */
    synchronized Object honorRank(Request r) throws ApiError {
        Store.User me = r.user();
        List<JsonObject> ranked = new ArrayList<>();
        for (Store.User user : store.users) {
            int cnt = awardsOf(user.account).size();
            if (cnt > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("employee_id", user.account);
                row.addProperty("name", user.name());
                row.addProperty("imgurl", Store.text(user.profile, "headimg"));
                row.addProperty("cnt", cnt);
                ranked.add(row);
            }
        }
        ranked.sort(Comparator.comparingInt((JsonObject o) -> o.get("cnt").getAsInt()).reversed());
        JsonObject mine = new JsonObject();
        mine.addProperty("imgurl", Store.text(me.profile, "headimg"));
        mine.addProperty("cnt", awardsOf(me.account).size());
        mine.addProperty("rank", 0);
        for (int i = 0; i < ranked.size(); i++) {
            if (ranked.get(i).get("employee_id").getAsString().equals(me.account)) {
                mine.addProperty("rank", i + 1);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("ttlcnt", ranked.size());
        reply.add("me", mine);
        reply.add("result", page(ranked, r.num("page", 1), 10));
        return reply;
    }

    /** One honor of eid (the user's own when empty) as awarded at ts (seconds). */
    synchronized Object honorDetail(Request r) throws ApiError {
        String eid = eidOr(r);
        String hid = r.need("hid");
        long ts = Long.parseLong(r.need("ts"));
        for (JsonObject award : awardsOf(eid)) {
            if (award.get("hid").getAsString().equals(hid) && award.get("ts").getAsLong() == ts) {
                JsonObject detail = honor(hid, ts);
                detail.addProperty("stat", 1);
                detail.addProperty("eid", eid);
                return detail;
            }
        }
        throw new ApiError(NOT_FOUND, "no such honor");
    }

    // ---------------------------------------------------------------- impression tags

    /**
     * The tags given to eid, each with its givers and whether the user is one of them (agree);
     * anonymous givers are sent without their name.
     */
    synchronized Object tagInfo(Request r) throws ApiError {
        String viewer = r.user().account;
        String eid = r.need("eid");
        JsonArray list = new JsonArray();
        for (JsonObject tag : tagsOf(eid)) {
            JsonArray users = new JsonArray();
            boolean agree = false;
            for (JsonElement g : tag.getAsJsonArray("givers")) {
                JsonObject giver = g.getAsJsonObject();
                String giverEid = giver.get("eid").getAsString();
                agree |= giverEid.equals(viewer);
                Store.User user = userByEid(giverEid);
                boolean anonymous = giver.get("anonymous").getAsInt() == 1;
                JsonObject u = new JsonObject();
                u.addProperty("name", anonymous || user == null ? "" : user.name());
                u.addProperty("dpt", anonymous || user == null ? "" : nameById(store.departments, user.profile, "dptid"));
                String head = user == null ? null : Store.text(user.profile, "headimg");
                u.addProperty("img", anonymous || head == null ? "" : head);
                u.addProperty("anonymous", anonymous ? 1 : 0);
                users.add(u);
            }
            JsonObject t = new JsonObject();
            t.add("id", tag.get("id"));
            t.add("name", tag.get("name"));
            t.addProperty("num", users.size());
            t.addProperty("agree", agree ? 1 : 0);
            t.add("seen", tag.get("seen"));
            t.add("user", users);
            list.add(t);
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        reply.addProperty("totallist", list.size());
        return reply;
    }

    /**
     * spid gives eid the tags in name (several split by spaces, each at most 8 characters): a tag
     * eid already has gains spid as a giver, a new one is created unseen.
     */
    synchronized Object tagAdd(Request r) throws ApiError {
        r.user();
        String eid = r.need("eid");
        String spid = r.need("spid");
        if (userByEid(eid) == null) {
            throw new ApiError(NO_SUCH_USER, "no such user");
        }
        List<String> names = new ArrayList<>();
        for (String name : r.need("name").trim().split(" +")) {
            if (name.length() > 8) {
                throw new ApiError(40001, "a tag has at most 8 characters");
            }
            names.add(name);
        }
        for (String name : names) {
            JsonObject tag = tagNamed(eid, name);
            if (tag == null) {
                tag = new JsonObject();
                tag.addProperty("id", "t" + store.newId());
                tag.addProperty("eid", eid);
                tag.addProperty("name", name);
                tag.add("givers", new JsonArray());
                tags.add(tag);
            }
            tag.addProperty("seen", 0);
            if (giverIndex(tag, spid) < 0) {
                JsonObject giver = new JsonObject();
                giver.addProperty("eid", spid);
                giver.addProperty("anonymous", r.num("anonymous", 0));
                tag.getAsJsonArray("givers").add(giver);
            }
        }
        return null;
    }

    /** spid agrees with eid's tag name (type 0) or takes the agreement back (type 1). */
    synchronized Object tagZan(Request r) throws ApiError {
        r.user();
        String spid = r.need("spid");
        JsonObject tag = tagNamed(r.need("eid"), r.need("name"));
        if (tag == null) {
            throw new ApiError(NOT_FOUND, "no such tag");
        }
        int at = giverIndex(tag, spid);
        if (r.num("type", 0) == 0 && at < 0) {
            JsonObject giver = new JsonObject();
            giver.addProperty("eid", spid);
            giver.addProperty("anonymous", 0);
            tag.getAsJsonArray("givers").add(giver);
        } else if (r.num("type", 0) == 1 && at >= 0) {
            tag.getAsJsonArray("givers").remove(at);
            if (tag.getAsJsonArray("givers").size() == 0) {
                // a tag nobody gives any more is gone
                tags.remove(tag);
            }
        }
        return null;
    }

    /** Deletes the user's own tags whose ids are listed in id (comma separated). */
    synchronized Object tagDel(Request r) throws ApiError {
        String eid = r.user().account;
        List<String> ids = Arrays.asList(r.need("id").split(","));
        for (int i = tags.size() - 1; i >= 0; i--) {
            JsonObject tag = tags.get(i).getAsJsonObject();
            if (tag.get("eid").getAsString().equals(eid) && ids.contains(tag.get("id").getAsString())) {
                tags.remove(i);
            }
        }
        return null;
    }

    /** The user has seen the tags of eid, when eid is the user. */
    synchronized Object tagSeen(Request r) throws ApiError {
        String me = r.user().account;
        if (me.equals(r.str("eid"))) {
            for (JsonObject tag : tagsOf(me)) {
                tag.addProperty("seen", 1);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private String eidOr(Request r) throws ApiError {
        Store.User user = r.user();
        String eid = r.str("eid");
        return eid == null || eid.isEmpty() ? user.account : eid;
    }

    private Store.User userByEid(String eid) {
        synchronized (store) {
            for (Store.User user : store.users) {
                if (user.account.equals(eid)) {
                    return user;
                }
            }
        }
        return null;
    }

    private static String nameById(JsonArray table, JsonObject profile, String key) {
        if (profile.has(key)) {
            for (JsonElement row : table) {
                if (row.getAsJsonObject().get("id").getAsInt() == profile.get(key).getAsInt()) {
                    return row.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return "";
    }

    /**
     * Training (type 1) or exam (type 2) rid as the Category area opens its detail: its fields,
     * after counting the user (employee id) as a reader of a training; null for none.
     */
    synchronized JsonObject openStudy(int type, String rid, String eid) {
        JsonObject item = null;
        for (JsonElement element : type == 1 ? trainings : type == 2 ? exams : new JsonArray()) {
            if (element.getAsJsonObject().get("rid").getAsString().equals(rid)) {
                item = element.getAsJsonObject();
            }
        }
        if (item != null && type == 1 && !readBy(item, eid)) {
            item.getAsJsonArray("readers").add(eid);
        }
        return item == null ? null : item.deepCopy();
    }

    /** The training or exam rid (a copy), or null. */
    synchronized JsonObject study(String rid) {
        for (JsonArray list : Arrays.asList(trainings, exams)) {
            for (JsonElement element : list) {
                if (element.getAsJsonObject().get("rid").getAsString().equals(rid)) {
                    return element.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    /** The trainings (type 1) and exams (type 2) whose subject holds keyword (lower case), as search hits. */
    synchronized JsonArray searchStudies(String keyword) {
        JsonArray hits = new JsonArray();
        for (int type = 1; type <= 2; type++) {
            for (JsonElement element : type == 1 ? trainings : exams) {
                JsonElement subject = element.getAsJsonObject().get("subject");
                if (subject.getAsString().toLowerCase(java.util.Locale.ROOT).contains(keyword)) {
                    JsonObject hit = new JsonObject();
                    hit.add("subject", subject);
                    hit.addProperty("type", type);
                    hit.add("rid", element.getAsJsonObject().get("rid"));
                    hits.add(hit);
                }
            }
        }
        return hits;
    }

    private static boolean readBy(JsonObject training, String eid) {
        for (JsonElement reader : training.getAsJsonArray("readers")) {
            if (reader.getAsString().equals(eid)) {
                return true;
            }
        }
        return false;
    }

    /** The average of the user's marked exams, e.g. "88" or "76.5"; "0" with none. */
    private String averageScore(String eid) {
        double sum = 0;
        int n = 0;
        for (JsonElement exam : exams) {
            JsonObject results = exam.getAsJsonObject().getAsJsonObject("results");
            if (results.has(eid)) {
                sum += results.get(eid).getAsDouble();
                n++;
            }
        }
        double average = n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
        return average == Math.floor(average) ? String.valueOf((long) average) : String.valueOf(average);
    }

    /** Whether training t is assigned to the user: to everyone, or to the user's department (dptids). */
    private static boolean assignedTo(JsonObject t, Store.User user) {
        return !t.has("dptids") || t.getAsJsonArray("dptids").contains(user.profile.get("dptid"));
    }

    /** The number of honors awarded to the user (employee id). */
    public synchronized int honorCount(String eid) {
        return awardsOf(eid).size();
    }

    /** Whether the user (employee id) keeps item sid among the favourites. */
    public synchronized boolean isFavourite(String eid, String sid) {
        for (JsonObject f : favouritesOf(eid)) {
            if (f.get("sid").getAsString().equals(sid)) {
                return true;
            }
        }
        return false;
    }

    private List<JsonObject> favouritesOf(String eid) {
        List<JsonObject> list = new ArrayList<>();
        if (favourites.has(eid)) {
            for (JsonElement f : favourites.getAsJsonArray(eid)) {
                list.add(f.getAsJsonObject());
            }
        }
        return list;
    }

    private List<JsonObject> awardsOf(String eid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement a : awards) {
            if (a.getAsJsonObject().get("eid").getAsString().equals(eid)) {
                list.add(a.getAsJsonObject());
            }
        }
        return list;
    }

    /** A DoneBean of honor hid awarded at ts. */
    private JsonObject honor(String hid, long ts) throws ApiError {
        for (JsonElement h : honors) {
            if (h.getAsJsonObject().get("hid").getAsString().equals(hid)) {
                JsonObject bean = h.getAsJsonObject().deepCopy();
                bean.addProperty("ts", ts);
                return bean;
            }
        }
        throw new ApiError(NOT_FOUND, "no such honor");
    }

    private List<JsonObject> tagsOf(String eid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement t : tags) {
            if (t.getAsJsonObject().get("eid").getAsString().equals(eid)) {
                list.add(t.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject tagNamed(String eid, String name) {
        for (JsonObject tag : tagsOf(eid)) {
            if (tag.get("name").getAsString().equals(name)) {
                return tag;
            }
        }
        return null;
    }

    private static int giverIndex(JsonObject tag, String eid) {
        JsonArray givers = tag.getAsJsonArray("givers");
        for (int i = 0; i < givers.size(); i++) {
            if (givers.get(i).getAsJsonObject().get("eid").getAsString().equals(eid)) {
                return i;
            }
        }
        return -1;
    }

    /** Page page_no (from 1) of the list, size rows a page. */
    private static JsonArray page(List<JsonObject> list, int pageNo, int size) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(pageNo - 1, 0) * size; i < Math.min(list.size(), pageNo * size); i++) {
            page.add(list.get(i));
        }
        return page;
    }
}
