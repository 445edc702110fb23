package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The paths of the app's Ask area: questions (newest first) and their answers (oldest first).
 * A question is {aid, subject, content, imgurl, tag, credit (its reward, taken from the asker's
 * credit), employee_id, name, img, ts, invited (accounts)}; an answer is {aid (its question),
 * content, employee_id, name, img, ts (its id), credit (what it got when adopted), praisers
 * (uids)}. employee_id is the writer's account; ts is in seconds. Also the audio school (Ting)
 * the company offers, and what was played.
 */
class AskApi {

    private static final java.util.Map<StubServer, AskApi> APIS = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    private final Store store;
    private final List<JsonObject> questions = new ArrayList<>();
    private final List<JsonObject> answers = new ArrayList<>();
    /** The audio school's categories (Ximalaya category id to name) the company offers. */
    private final JsonObject schools;
    /** What was played: {uid, sort_id, op (0 from a list, 3 from a search), ts}. */
    private final List<JsonObject> records = new ArrayList<>();
    /** The pictures of the questions, by aid, served by /ask/img. */
    private final java.util.Map<String, byte[]> pictures = new java.util.HashMap<>();

    private AskApi(Store store) throws IOException {
        this.store = store;
        JsonObject seed = store.seed("ask");
        schools = seed.getAsJsonObject("schools");
        for (JsonElement e : seed.getAsJsonArray("questions")) {
            questions.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("answers")) {
            answers.add(e.getAsJsonObject());
        }
    }

    static void register(StubServer server) {
        AskApi api;
        try {
            api = new AskApi(server.store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        APIS.put(server, api);
        server.on("/ask/list", api::list);
        server.on("/ask/pub", api::pub);
        server.on("/ask/detail", api::detail);
        server.on("/ask/answer_l", api::answerList);
        server.on("/ask/answer", api::answer);
        server.on("/ask/re_praise", api::rePraise);
        server.on("/ask/cai_na", api::caiNa);
        server.on("/ask/com_del", api::comDel);
        server.on("/ask/img", api::picture);
        server.on("/ting/get_school", api::school);
        server.on("/ting/add_record", api::addRecord);
    }

    /** The Ask area of a running server. */
    static AskApi of(StubServer server) {
        return APIS.get(server);
    }

    /** The subject of question aid. */
    synchronized String subject(String aid) throws ApiError {
        return find(aid).get("subject").getAsString();
    }

    /** One page (page_no from 1) of the questions, all or only those with a reward ("credit"), of one tag unless tag is 0. */
    synchronized Object list(Request r) throws ApiError {
        r.user();
        boolean credit = "credit".equals(r.str("class"));
        int tag = r.num("tag", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject q : questions) {
            if ((!credit || q.get("credit").getAsInt() > 0) && (tag == 0 || q.get("tag").getAsInt() == tag)) {
                found.add(q);
            }
        }
        return page(found, r, q -> question(q));
    }

    synchronized Object pub(Request r) throws ApiError {
        Store.User user = r.user();
        String subject = r.need("subject");
        if (subject.trim().isEmpty()) {
            throw new ApiError(1, "subject is empty");
        }
        JsonObject q = new JsonObject();
        q.addProperty("aid", store.newId());
        q.addProperty("subject", subject);
        q.addProperty("content", r.str("content") == null ? "" : r.str("content"));
        q.addProperty("tag", r.num("tag", 0));
        int credit = r.num("credit", 0);
        int own = user.profile.has("credit") ? user.profile.get("credit").getAsInt() : 0;
        if (credit < 0 || credit > own) {
            throw new ApiError(1, "not enough credit");
        }
        user.profile.addProperty("credit", own - credit);
        q.addProperty("credit", credit);
        author(q, user);
        String picture = r.str("picture");
        if (picture != null && !picture.isEmpty()) {
            pictures.put(q.get("aid").getAsString(), java.util.Base64.getMimeDecoder().decode(picture));
            q.addProperty("imgurl", "http://" + r.server.host() + "/ask/img?aid=" + q.get("aid").getAsString());
        }
        q.add("invited", invitees(r.str("arids")));
        for (JsonElement invited : q.getAsJsonArray("invited")) {
            MainApi.of(r.server).push(invited.getAsString(), "ask", user.name() + " asks you: " + subject, q.get("aid").getAsString());
        }
        questions.add(0, q);
        return null;
    }

    /** The picture of question aid. */
    synchronized Object picture(Request r) throws ApiError {
        byte[] picture = pictures.get(r.need("aid"));
        if (picture == null) {
            throw new ApiError(1, "no picture");
        }
        return picture;
    }

    /** The accounts of the colleagues named (by name, account or uid, comma separated); unknown names are left out. */
    private JsonArray invitees(String ids) {
        JsonArray accounts = new JsonArray();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            Store.User u = store.userByUid(id.trim());
            u = u != null ? u : store.userByAccount(id.trim());
            for (Store.User named : store.users) {
                u = u == null && named.name().equals(id.trim()) ? named : u;
            }
            if (u != null && !accounts.contains(new com.google.gson.JsonPrimitive(u.account))) {
                accounts.add(u.account);
            }
        }
        return accounts;
    }

    /** The question with its answer count and whether the user keeps it among the favourites (store 1). */
    Object detail(Request r) throws ApiError {
        Store.User user = r.user();
        boolean stored = MeApi.of(r.server).isFavourite(user.account, r.need("aid"));
        synchronized (this) {
            JsonObject q = question(find(r.need("aid")));
            q.remove("invited");
            q.addProperty("store", stored ? 1 : 0);
            return q;
        }
    }

    synchronized Object answerList(Request r) throws ApiError {
        Store.User user = r.user();
        String aid = find(r.need("aid")).get("aid").getAsString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : answers) {
            if (a.get("aid").getAsString().equals(aid)) {
                found.add(a);
            }
        }
        return page(found, r, a -> answerOf(a, user));
    }

    synchronized Object answer(Request r) throws ApiError {
        Store.User user = r.user();
        String aid = find(r.need("aid")).get("aid").getAsString();
        String content = r.need("content");
        if (content.trim().isEmpty()) {
            throw new ApiError(1, "content is empty");
        }
        JsonObject a = new JsonObject();
        a.addProperty("aid", aid);
        a.addProperty("content", content);
        a.addProperty("credit", 0);
        a.add("praisers", new JsonArray());
        author(a, user);
        // ts is the answer's id: keep it unique even within one second
        for (JsonObject other : answers) {
            if (other.get("ts").getAsLong() >= a.get("ts").getAsLong()) {
                a.addProperty("ts", other.get("ts").getAsLong() + 1);
            }
        }
        answers.add(a);
        return null;
    }

    /** Praises the answer, or takes the user's praise back (off 1). */
    synchronized Object rePraise(Request r) throws ApiError {
        Store.User user = r.user();
        JsonArray praisers = findAnswer(r).getAsJsonArray("praisers");
        boolean has = praisers.contains(new com.google.gson.JsonPrimitive(user.uid));
        if (r.num("off", 0) == 1) {
            if (has) {
                praisers.remove(new com.google.gson.JsonPrimitive(user.uid));
            }
        } else if (!has) {
            praisers.add(user.uid);
        }
        return null;
    }

    /** The asker adopts the answer (one per question), whose writer gets the question's reward. */
    synchronized Object caiNa(Request r) throws ApiError {
        Store.User user = r.user();
        JsonObject a = findAnswer(r);
        JsonObject q = find(a.get("aid").getAsString());
        if (!q.get("employee_id").getAsString().equals(user.account)) {
            throw new ApiError(1, "only the asker adopts an answer");
        }
        for (JsonObject other : answers) {
            if (other.get("aid").equals(a.get("aid")) && other.get("credit").getAsInt() > 0) {
                throw new ApiError(1, "an answer is adopted already");
            }
        }
        int credit = q.get("credit").getAsInt();
        Store.User writer = store.userByAccount(a.get("employee_id").getAsString());
        if (writer != null) {
            int own = writer.profile.has("credit") ? writer.profile.get("credit").getAsInt() : 0;
            writer.profile.addProperty("credit", own + credit);
        }
        a.addProperty("credit", Math.max(1, credit));
        return null;
    }

    /** The writer deletes the answer. */
    synchronized Object comDel(Request r) throws ApiError {
        Store.User user = r.user();
        JsonObject a = findAnswer(r);
        if (!a.get("employee_id").getAsString().equals(user.account)) {
            throw new ApiError(1, "not your answer");
        }
        answers.remove(a);
        return null;
    }

    synchronized Object school(Request r) throws ApiError {
        r.user();
        return schools;
    }

    synchronized Object addRecord(Request r) throws ApiError {
        JsonObject record = new JsonObject();
        record.addProperty("uid", r.user().uid);
        record.addProperty("sort_id", r.need("sort_id"));
        record.addProperty("op", r.num("op", 0));
        record.addProperty("ts", System.currentTimeMillis() / 1000);
        records.add(record);
        return null;
    }

    private JsonObject question(JsonObject q) {
        JsonObject out = q.deepCopy();
        int count = 0;
        for (JsonObject a : answers) {
            if (a.get("aid").getAsString().equals(q.get("aid").getAsString())) {
                count++;
            }
        }
        out.addProperty("count", count);
        return out;
    }

    private static JsonObject answerOf(JsonObject a, Store.User user) {
        JsonObject out = a.deepCopy();
        JsonArray praisers = (JsonArray) out.remove("praisers");
        out.addProperty("count", praisers.size());
        out.addProperty("mycredit", praisers.contains(new com.google.gson.JsonPrimitive(user.uid)) ? 1 : 0);
        out.addProperty("delop", a.get("employee_id").getAsString().equals(user.account) ? 1 : 0);
        return out;
    }

    private void author(JsonObject o, Store.User user) {
        o.addProperty("employee_id", user.account);
        o.addProperty("name", user.name());
        o.addProperty("img", Store.text(user.profile, "img"));
        o.addProperty("ts", System.currentTimeMillis() / 1000);
    }

    private JsonObject find(String aid) throws ApiError {
        for (JsonObject q : questions) {
            if (q.get("aid").getAsString().equals(aid)) {
                return q;
            }
        }
        throw new ApiError(1, "no such question");
    }

    private JsonObject findAnswer(Request r) throws ApiError {
        String aid = r.need("aid");
        // the answer's ts in seconds, or in milliseconds as the praise sends it
        long ts = Long.parseLong(r.need("ts"));
        for (JsonObject a : answers) {
            long own = a.get("ts").getAsLong();
            if (a.get("aid").getAsString().equals(aid) && (own == ts || own * 1000 == ts)) {
                return a;
            }
        }
        throw new ApiError(1, "no such answer");
    }

    private static JsonArray page(List<JsonObject> list, Request r, java.util.function.Function<JsonObject, JsonObject> view) {
        int size = r.num("item_per_page", 10);
        int from = (Math.max(1, r.num("page_no", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            out.add(view.apply(list.get(i)));
        }
        return out;
    }
}
