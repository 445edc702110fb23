package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The paths of the app's performance evaluations (plans) and their templates. A plan holds its
 * fields as the app sends them; people are named by employee id (their account). A template is a
 * plan with a visible scope (1 whole company, 2 the creator's department, 3 only the creator); a
 * plan has visible 0 or -1. Plan status: 0 draft, 1 in review (lastop 101 new, 102 change, 103
 * delete), 2 in effect, 3 rejected.
 */
class PerfPlanApi {

    /** No plan with this ppid. */
    static final int NOT_FOUND = 40404;
    /** Only the creator may change or delete a plan (the app's error_code_54301). */
    static final int NOT_CREATOR = 54301;
    /** A plan in review can't be changed or deleted again (error_code_54302). */
    static final int IN_REVIEW = 54302;
    /** Rows per page of lst_perf_plan. */
    static final int PAGE_SIZE = 10;

    private final Store store;
    private final JsonArray plans;

    private PerfPlanApi(Store store) throws IOException {
        this.store = store;
        plans = store.seed("perfplan").getAsJsonArray("plans");
    }

    static void register(StubServer server) {
        PerfPlanApi api;
        try {
            api = new PerfPlanApi(server.store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.on("/performance/lst_perf_plan", api::list);
        server.on("/performance/add_perf_plan", api::add);
        server.on("/performance/set_perf_plan", api::set);
        server.on("/performance/dsp_per_plan", api::detail);
        server.on("/performance/del_perf_plan", api::delete);
        server.on("/performance/prg_perf_result", api::progress);
        server.on("/performance/argue_perf_result", api::argue);
        server.on("/setting/perf_line", api::line);
    }

    /**
     * A page (page, from 1) of plans: src 1 the plans in review or in effect that concern the user
     * (assessed, leading the team, scoring or checking), 2 the user's own plans, 3 the templates
     * the user may see; filtered by part and category (0 all), status (-1 all), a keyword in the
     * title and day1/day2 (yyyy-MM-dd) bounding begin and end.
     */
    synchronized Object list(Request r) throws ApiError {
        String eid = r.user().account;
        int src = r.num("src", 2);
        int part = r.num("part", 0);
        int category = r.num("category", 0);
        int status = r.num("status", -1);
        String keyword = r.str("keyword");
        long day1 = day(r.str("day1"), 0);
        long day2 = day(r.str("day2"), 86399);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = plans.size() - 1; i >= 0; i--) {
            JsonObject p = plans.get(i).getAsJsonObject();
            boolean template = p.get("visible").getAsInt() > 0;
            boolean shown;
            if (src == 1) {
                shown = !template && p.get("status").getAsInt() != 0 && concerns(p, eid);
            } else if (src == 2) {
                shown = !template && eid.equals(p.get("creator").getAsString())
                        && (status == -1 || p.get("status").getAsInt() == status);
            } else {
                shown = template && mayUse(p, eid);
            }
            shown = shown && (part == 0 || p.get("part").getAsInt() == part)
                    && (category == 0 || p.get("category").getAsInt() == category)
                    && (keyword == null || p.get("title").getAsString().contains(keyword))
                    && (day1 < 0 || p.get("begin").getAsLong() >= day1)
                    && (day2 < 0 || p.get("end").getAsLong() <= day2);
            if (shown) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"ppid", "title", "part", "category", "period", "status", "lastop", "creator"}) {
                    row.add(key, p.get(key));
                }
                row.addProperty("score", p.has("score") ? p.get("score").getAsInt() : 0);
                rows.add(row);
            }
        }
        int page = Math.max(r.num("page", 1), 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            list.add(rows.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("total", rows.size());
        reply.add("list", list);
        return reply;
    }

    /** A new plan or template of the user's, as sent; status 1 (publish) puts it in review. */
    synchronized Object add(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject p = new JsonObject();
        p.addProperty("ppid", store.newId());
        p.addProperty("creator", eid);
        p.add("timeline", new JsonArray());
        fill(p, r.json());
        int status = p.get("status").getAsInt();
        p.addProperty("lastop", status == 1 ? 101 : 0);
        note(p, store.userByAccount(eid).name() + (status == 1 ? " submitted the plan" : " saved the plan"));
        plans.add(p);
        JsonObject reply = new JsonObject();
        reply.add("ppid", p.get("ppid"));
        return reply;
    }

    /**
     * The creator's changes to a plan. A plan in effect stays as it is until the change is
     * approved: it goes into review as a change (lastop 102).
     */
    synchronized Object set(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject p = own(r.need("ppid"), eid);
        boolean inEffect = p.get("status").getAsInt() == 2 && p.get("visible").getAsInt() <= 0;
        fill(p, r.json());
        if (inEffect) {
            p.addProperty("status", 1);
            p.addProperty("lastop", 102);
            note(p, store.userByAccount(eid).name() + " asked to change the plan");
        } else {
            int status = p.get("status").getAsInt();
            p.addProperty("lastop", status == 1 ? 101 : 0);
            note(p, store.userByAccount(eid).name() + (status == 1 ? " submitted the plan" : " saved the plan"));
        }
        return null;
    }

    /** A plan in full, its people with their names and pictures (the app's KaoHeData). */
    synchronized Object detail(Request r) throws ApiError {
        r.user();
        JsonObject p = plan(r.need("ppid"));
        JsonObject d = new JsonObject();
        for (String key : new String[]{"ppid", "title", "part", "category", "period", "begin", "end", "status", "lastop", "self", "visible"}) {
            d.add(key, p.get(key));
        }
        Store.User creator = store.userByAccount(p.get("creator").getAsString());
        JsonObject c = new JsonObject();
        c.addProperty("employee_id", creator.account);
        c.addProperty("name", creator.name());
        c.addProperty("img", head(creator));
        c.addProperty("dptname", nameById(store.departments, creator.profile.get("dptid")));
        c.addProperty("role", nameById(store.roles, creator.profile.get("roleid")));
        d.add("creator", c);
        d.add("plan_checker", checkers(p.getAsJsonArray("plan_checker")));
        d.add("result_checker", checkers(p.getAsJsonArray("result_checker")));
        d.add("argue_checker", new JsonArray());
        JsonArray cmt = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("timeline")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("info", t.get("msg").getAsString());
            row.add("ts", t.get("ts"));
            cmt.add(row);
        }
        d.add("cmt", cmt);
        JsonArray schema = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("schema")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            JsonArray persons = new JsonArray();
            if (s.has("person") && s.get("person").isJsonArray()) {
                for (JsonElement id : s.getAsJsonArray("person")) {
                    persons.add(person(id.getAsString()));
                }
            }
            s.add("person", persons);
            if (!s.has("valuer") || !s.get("valuer").isJsonArray()) {
                s.add("valuer", new JsonArray());
            }
            if (!s.has("indexs") || !s.get("indexs").isJsonArray()) {
                s.add("indexs", new JsonArray());
            }
            schema.add(s);
        }
        d.add("schema", schema);
        return d;
    }

    /**
     * The creator deletes a draft, a rejected plan or a template at once; a plan in effect goes
     * into review as a deletion (lastop 103) with the reason given.
     */
    synchronized Object delete(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject p = own(r.need("ppid"), eid);
        if (p.get("status").getAsInt() == 2 && p.get("visible").getAsInt() <= 0) {
            p.addProperty("status", 1);
            p.addProperty("lastop", 103);
            p.addProperty("del_desc", r.need("desc"));
            note(p, store.userByAccount(eid).name() + " asked to delete the plan: " + r.str("desc"));
        } else {
            plans.remove(p);
        }
        return null;
    }

    /**
     * How far a plan's results have come: the self assessment, each assessor (status 1 once
     * scored), each result checker (1 once checked) and the plan's history.
     */
    synchronized Object progress(Request r) throws ApiError {
        r.user();
        JsonObject p = plan(r.need("ppid"));
        JsonObject d = new JsonObject();
        d.addProperty("self", p.has("self_done") ? p.get("self_done").getAsInt() : 0);
        JsonArray valuers = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("schema")) {
            JsonElement list = e.getAsJsonObject().get("valuer");
            if (list == null || !list.isJsonArray()) {
                continue;
            }
            for (JsonElement v : list.getAsJsonArray()) {
                JsonObject valuer = v.getAsJsonObject();
                String id = valuer.get("employee_id").getAsString();
                if (!seen.contains(id)) {
                    seen.add(id);
                    valuers.add(state(id, valuer.has("score") && !valuer.get("score").isJsonNull()
                            && !valuer.get("score").getAsString().isEmpty()));
                }
            }
        }
        d.add("valuer", valuers);
        JsonArray checkers = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("result_checker")) {
            JsonObject checker = e.getAsJsonObject();
            checkers.add(state(checker.get("eid").getAsString(), checker.get("check").getAsInt() == 1));
        }
        d.add("result_checker", checkers);
        d.add("timeline", p.getAsJsonArray("timeline"));
        return d;
    }

    /** An appeal against some of a plan's scores, to the first reviewers chosen. */
    synchronized Object argue(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject p = plan(r.need("ppid"));
        String desc = r.need("desc");
        JsonElement indexs = r.json().get("indexs");
        JsonElement checker = r.json().get("checker");
        if (indexs == null || !indexs.isJsonArray() || indexs.getAsJsonArray().size() == 0
                || checker == null || !checker.isJsonArray() || checker.getAsJsonArray().size() == 0) {
            throw new ApiError(40001, "missing indexs or checker");
        }
        JsonObject appeal = new JsonObject();
        appeal.addProperty("eid", eid);
        appeal.addProperty("desc", desc);
        appeal.add("indexs", indexs);
        appeal.add("checker", checker);
        appeal.addProperty("ts", System.currentTimeMillis() / 1000);
        if (!p.has("argue")) {
            p.add("argue", new JsonArray());
        }
        p.getAsJsonArray("argue").add(appeal);
        note(p, store.userByAccount(eid).name() + " appealed: " + desc);
        return null;
    }

    /**
     * The assessors the user may pick: up the managers above a staff member, peer the others of
     * the same role in the department or company level, down the staff below a manager.
     */
    synchronized Object line(Request r) throws ApiError {
        Store.User me = r.user();
        boolean manager = role(me) == 1;
        JsonArray up = new JsonArray();
        JsonArray peer = new JsonArray();
        JsonArray down = new JsonArray();
        for (Store.User u : store.users) {
            if (u == me) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("eid", u.account);
            row.addProperty("name", u.name());
            row.addProperty("imgurl", head(u));
            if (role(u) == role(me)) {
                peer.add(row);
            } else if (role(u) == 1) {
                up.add(row);
            } else if (manager) {
                down.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("up", up);
        reply.add("peer", peer);
        reply.add("down", down);
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    /** Copies the plan fields the app sends into p; checkers start unchecked. */
    private void fill(JsonObject p, JsonObject body) throws ApiError {
        String title = body.has("title") && !body.get("title").isJsonNull() ? body.get("title").getAsString() : "";
        if (title.isEmpty()) {
            throw new ApiError(40001, "missing title");
        }
        for (String key : new String[]{"title", "part", "category", "period", "begin", "end", "status", "self", "visible"}) {
            p.add(key, body.get(key));
        }
        p.add("plan_checker", unchecked(body.get("plan_checker")));
        p.add("result_checker", unchecked(body.get("result_checker")));
        JsonElement schema = body.get("schema");
        p.add("schema", schema != null && schema.isJsonArray() ? schema.deepCopy() : new JsonArray());
    }

    private static JsonArray unchecked(JsonElement eids) {
        JsonArray list = new JsonArray();
        if (eids != null && eids.isJsonArray()) {
            for (JsonElement e : eids.getAsJsonArray()) {
                JsonObject c = new JsonObject();
                c.addProperty("eid", e.getAsString());
                c.addProperty("check", 0);
                c.addProperty("reason", "");
                list.add(c);
            }
        }
        return list;
    }

    private JsonArray checkers(JsonArray stored) {
        JsonArray list = new JsonArray();
        for (JsonElement e : stored) {
            JsonObject c = person(e.getAsJsonObject().get("eid").getAsString());
            c.add("check", e.getAsJsonObject().get("check"));
            c.add("reason", e.getAsJsonObject().get("reason"));
            list.add(c);
        }
        return list;
    }

    private JsonObject person(String eid) {
        Store.User u = store.userByAccount(eid);
        JsonObject o = new JsonObject();
        o.addProperty("eid", eid);
        o.addProperty("name", u == null ? eid : u.name());
        o.addProperty("imgurl", u == null ? "" : head(u));
        return o;
    }

    private JsonObject state(String eid, boolean done) {
        Store.User u = store.userByAccount(eid);
        JsonObject o = new JsonObject();
        o.addProperty("name", u == null ? eid : u.name());
        o.addProperty("status", done ? 1 : 0);
        return o;
    }

    private static void note(JsonObject p, String msg) {
        JsonObject t = new JsonObject();
        t.addProperty("msg", msg);
        t.addProperty("ts", System.currentTimeMillis() / 1000);
        p.getAsJsonArray("timeline").add(t);
    }

    private JsonObject plan(String ppid) throws ApiError {
        for (JsonElement e : plans) {
            if (ppid.equals(e.getAsJsonObject().get("ppid").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(NOT_FOUND, "no such plan");
    }

    /** A plan the user created and may still change. */
    private JsonObject own(String ppid, String eid) throws ApiError {
        JsonObject p = plan(ppid);
        if (!eid.equals(p.get("creator").getAsString())) {
            throw new ApiError(NOT_CREATOR, "not the creator");
        }
        if (p.get("status").getAsInt() == 1 && p.get("visible").getAsInt() <= 0) {
            throw new ApiError(IN_REVIEW, "in review");
        }
        return p;
    }

    /** Whether the plan assesses, is checked or is scored by this user. */
    private static boolean concerns(JsonObject p, String eid) {
        for (String key : new String[]{"plan_checker", "result_checker"}) {
            for (JsonElement c : p.getAsJsonArray(key)) {
                if (eid.equals(c.getAsJsonObject().get("eid").getAsString())) {
                    return true;
                }
            }
        }
        for (JsonElement e : p.getAsJsonArray("schema")) {
            JsonObject s = e.getAsJsonObject();
            if (s.has("person") && s.get("person").isJsonArray() && s.getAsJsonArray("person").contains(new com.google.gson.JsonPrimitive(eid))) {
                return true;
            }
            if (s.has("team") && s.get("team").isJsonObject() && eid.equals(Store.text(s.getAsJsonObject("team"), "employee_id"))) {
                return true;
            }
            if (s.has("valuer") && s.get("valuer").isJsonArray()) {
                for (JsonElement v : s.getAsJsonArray("valuer")) {
                    if (eid.equals(Store.text(v.getAsJsonObject(), "employee_id"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Whether the template's scope includes this user. */
    private boolean mayUse(JsonObject p, String eid) {
        String creator = p.get("creator").getAsString();
        switch (p.get("visible").getAsInt()) {
            case 1:
                return true;
            case 2:
                return eid.equals(creator) || store.userByAccount(creator).profile.get("dptid")
                        .equals(store.userByAccount(eid).profile.get("dptid"));
            default:
                return eid.equals(creator);
        }
    }

    private static int role(Store.User u) {
        return u.profile.has("roleid") ? u.profile.get("roleid").getAsInt() : 0;
    }

    /** A day yyyy-MM-dd as seconds plus offset, or -1 for none. */
    private static long day(String text, long offset) {
        if (text == null || text.isEmpty()) {
            return -1;
        }
        try {
            return new SimpleDateFormat("yyyy-M-d").parse(text).getTime() / 1000 + offset;
        } catch (ParseException e) {
            return -1;
        }
    }

    private static String head(Store.User user) {
        String url = Store.text(user.profile, "headimg");
        return url == null ? "" : url;
    }

    private static String nameById(JsonArray list, JsonElement id) {
        for (JsonElement e : list) {
            if (id != null && e.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }
}
