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
 * A question is {aid, subject, content, tag, credit, employee_id, name, img, ts}; an answer is
 * {aid (its question), content, employee_id, name, img, ts (its id), credit (what it got when
 * adopted), praisers (uids)}. Also the audio school (Ting) the company offers, and what was played.
 */
class AskApi {

    private final Store store;
    private final List<JsonObject> questions = new ArrayList<>();
    private final List<JsonObject> answers = new ArrayList<>();
    /** The audio school's categories (Ximalaya category id to name) the company offers. */
    private final JsonObject schools;
    /** What was played: {uid, sort_id, op (0 from a list, 3 from a search), ts}. */
    private final List<JsonObject> records = new ArrayList<>();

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
        server.on("/ask/list", api::list);
        server.on("/ask/pub", api::pub);
        server.on("/ask/detail", api::detail);
        server.on("/ask/answer_l", api::answerList);
        server.on("/ask/answer", api::answer);
        server.on("/ask/re_praise", api::rePraise);
        server.on("/ask/cai_na", api::caiNa);
        server.on("/ask/com_del", api::comDel);
        server.on("/ting/get_school", api::school);
        server.on("/ting/add_record", api::addRecord);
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
        q.addProperty("credit", r.num("credit", 0));
        author(q, user);
        questions.add(0, q);
        return null;
    }

    /** The question with its answer count; store is 0, nobody stored it here. */
    synchronized Object detail(Request r) throws ApiError {
        r.user();
        JsonObject q = question(find(r.need("aid")));
        q.addProperty("store", 0);
        return q;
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
        // ts is the answer's id: keep it unique even within one millisecond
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

    /** The asker adopts the answer, which gets the question's reward. */
    synchronized Object caiNa(Request r) throws ApiError {
        Store.User user = r.user();
        JsonObject a = findAnswer(r);
        JsonObject q = find(a.get("aid").getAsString());
        if (!q.get("employee_id").getAsString().equals(user.uid)) {
            throw new ApiError(1, "only the asker adopts an answer");
        }
        a.addProperty("credit", Math.max(1, q.get("credit").getAsInt()));
        return null;
    }

    /** The writer deletes the answer. */
    synchronized Object comDel(Request r) throws ApiError {
        Store.User user = r.user();
        JsonObject a = findAnswer(r);
        if (!a.get("employee_id").getAsString().equals(user.uid)) {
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
        record.addProperty("ts", System.currentTimeMillis());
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
        out.addProperty("delop", a.get("employee_id").getAsString().equals(user.uid) ? 1 : 0);
        return out;
    }

    private void author(JsonObject o, Store.User user) {
        o.addProperty("employee_id", user.uid);
        o.addProperty("name", user.name());
        o.addProperty("img", Store.text(user.profile, "img"));
        o.addProperty("ts", System.currentTimeMillis());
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
        String ts = r.need("ts");
        for (JsonObject a : answers) {
            if (a.get("aid").getAsString().equals(aid) && a.get("ts").getAsString().equals(ts)) {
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
