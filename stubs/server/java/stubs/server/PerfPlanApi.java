package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The paths of the app's performance evaluations (plans) and their templates. A plan holds its
 * fields as the app sends them; people are named by employee id (their account). A template is a
 * plan with a visible scope (1 whole company, 2 the creator's department, 3 only the creator); a
 * plan has visible 0 or -1. Plan status: 0 draft, 1 in review (lastop 101 new, 102 change, 103
 * delete), 2 in effect, 3 rejected. The plans are the one source of truth for ProcessApi too: a
 * plan put in review opens its approval there, an appeal its first review, and ProcessApi's
 * decisions, results and scores come back through the package-private methods below.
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

    private final StubServer server;
    private final Store store;
    private final JsonArray plans;

    private PerfPlanApi(StubServer server) throws IOException {
        this.server = server;
        this.store = server.store;
        plans = store.seed("perfplan").getAsJsonArray("plans");
        for (JsonElement e : plans) {
            // a seeded plan is dated relative to today: back periods (of its category) before this one
            JsonObject p = e.getAsJsonObject();
            String period = PerfDealApi.periodBack(p.get("category").getAsInt(), p.remove("back").getAsInt());
            try {
                long[] term = PerfDealApi.period(period);
                p.addProperty("period", period);
                p.addProperty("begin", term[0]);
                p.addProperty("end", term[1] - 1);
            } catch (ApiError impossible) {
                throw new IllegalStateException(impossible);
            }
        }
    }

    private static final Map<StubServer, PerfPlanApi> INSTANCES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The plans of this server. */
    static PerfPlanApi of(StubServer server) {
        return INSTANCES.get(server);
    }

    static void register(StubServer server) {
        PerfPlanApi api;
        try {
            api = new PerfPlanApi(server);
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
        INSTANCES.put(server, api);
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
    Object add(Request r) throws ApiError {
        String[] review;
        JsonObject reply = new JsonObject();
        synchronized (this) {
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
            reply.add("ppid", p.get("ppid"));
            review = review(p);
        }
        open(review);
        return reply;
    }

    /**
     * The creator's changes to a plan. A plan in effect stays as it is until the change is
     * approved: it goes into review as a change (lastop 102).
     */
    Object set(Request r) throws ApiError {
        String[] review;
        synchronized (this) {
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
            review = review(p);
        }
        open(review);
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
            for (JsonElement i : s.getAsJsonArray("indexs")) {
                // an index (not a goal, which has its own term) runs for the plan's term
                JsonObject index = i.getAsJsonObject();
                if (!index.has("begin") || index.get("begin").getAsLong() == 0) {
                    index.add("begin", p.get("begin"));
                    index.add("end", p.get("end"));
                }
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
    Object delete(Request r) throws ApiError {
        String[] review = null;
        synchronized (this) {
            String eid = r.user().account;
            JsonObject p = own(r.need("ppid"), eid);
            if (p.get("status").getAsInt() == 2 && p.get("visible").getAsInt() <= 0) {
                p.addProperty("status", 1);
                p.addProperty("lastop", 103);
                p.addProperty("del_desc", r.need("desc"));
                for (JsonElement c : p.getAsJsonArray("plan_checker")) {
                    c.getAsJsonObject().addProperty("check", 0);
                    c.getAsJsonObject().addProperty("reason", "");
                }
                note(p, store.userByAccount(eid).name() + " asked to delete the plan: " + r.str("desc"));
                review = review(p);
            } else {
                plans.remove(p);
            }
        }
        open(review);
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

    /**
     * An appeal against some of a plan's scores, to the first reviewers chosen: each gets a first
     * review (105) among his approvals.
     */
    Object argue(Request r) throws ApiError {
        String eid;
        String ppid;
        JsonArray checkers;
        synchronized (this) {
            eid = r.user().account;
            JsonObject p = plan(r.need("ppid"));
            ppid = p.get("ppid").getAsString();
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
            checkers = checker.getAsJsonArray().deepCopy();
        }
        for (JsonElement c : checkers) {
            ProcessApi.of(server).openPerf(ProcessApi.APPEAL, eid, c.getAsString(), ppid);
        }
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

    // ---------------------------------------------------------------- for ProcessApi

    /**
     * The plan approval one of ProcessApi's approvers decided (op 1 pass, 2 reject, desc the
     * reason): the plan goes on to its next plan checker (whose eid this answers), or passed it
     * comes into effect (a deletion removes it), or rejected it is rejected (a refused deletion
     * leaves it in effect). Null when no one else must decide.
     */
    synchronized String decide(String ppid, int category, int op, Store.User approver, String desc) {
        JsonObject p = find(ppid);
        if (p == null || p.get("status").getAsInt() != 1) {
            return null;
        }
        String next = null;
        for (JsonElement e : p.getAsJsonArray("plan_checker")) {
            JsonObject c = e.getAsJsonObject();
            if (approver.account.equals(c.get("eid").getAsString()) && c.get("check").getAsInt() != 1) {
                c.addProperty("check", op);
                c.addProperty("reason", desc);
            } else if (next == null && c.get("check").getAsInt() == 0) {
                next = c.get("eid").getAsString();
            }
        }
        String what = category == 102 ? "change" : category == 103 ? "deletion" : "plan";
        if (op == 1 && next != null) {
            note(p, approver.name() + " approved the " + what);
            return next;
        }
        if (op == 1 && category == 103) {
            plans.remove(p);
            return null;
        }
        p.addProperty("status", op == 1 || category == 103 ? 2 : 3);
        p.remove("del_desc");
        note(p, approver.name() + (op == 1 ? " approved the " + what : " rejected the " + what + ": " + desc));
        return null;
    }

    /** A copy of the plan with this ppid, or null. */
    synchronized JsonObject snapshot(String ppid) {
        JsonObject p = find(ppid);
        return p == null ? null : p.deepCopy();
    }

    /**
     * A plan's result as ProcessApi's results are kept (the app's ChengJi, people by employee
     * id): its indexes with each assessor's score, the plan's checkers and its appeals. Null for
     * no plan (or a template) with this ppid.
     */
    synchronized JsonObject result(String ppid) {
        JsonObject p = find(ppid);
        if (p == null || p.get("visible").getAsInt() > 0) {
            return null;
        }
        JsonObject d = new JsonObject();
        for (String key : new String[]{"ppid", "title", "category", "begin", "end", "self", "period", "part", "creator"}) {
            d.add(key, p.get(key));
        }
        JsonArray argues = p.has("argue") ? p.getAsJsonArray("argue") : new JsonArray();
        JsonArray indexs = new JsonArray();
        String target = null;
        for (JsonElement e : p.getAsJsonArray("schema")) {
            JsonObject s = e.getAsJsonObject();
            if (target == null && s.has("person") && s.get("person").isJsonArray() && s.getAsJsonArray("person").size() > 0) {
                target = s.getAsJsonArray("person").get(0).getAsString();
            }
            JsonArray valuers = s.has("valuer") && s.get("valuer").isJsonArray() ? s.getAsJsonArray("valuer") : new JsonArray();
            for (JsonElement i : s.has("indexs") && s.get("indexs").isJsonArray() ? s.getAsJsonArray("indexs") : new JsonArray()) {
                JsonObject index = i.getAsJsonObject().deepCopy();
                String id = Store.text(index, "index");
                index.add("begin", p.get("begin"));
                index.add("end", p.get("end"));
                index.addProperty("value", Store.text(index, "value"));
                JsonArray scored = new JsonArray();
                double total = 0;
                boolean all = valuers.size() > 0;
                for (JsonElement v : valuers) {
                    JsonObject valuer = v.getAsJsonObject();
                    String eid = Store.text(valuer, "employee_id");
                    String score = valuer.has("scores") ? Store.text(valuer.getAsJsonObject("scores"), id) : Store.text(valuer, "score");
                    score = score == null ? "" : score;
                    all = all && !score.isEmpty();
                    total += score.isEmpty() ? 0 : Double.parseDouble(score) * valuer.get("weight").getAsInt() / 100;
                    JsonObject row = new JsonObject();
                    row.addProperty("eid", eid);
                    row.addProperty("score", score);
                    row.add("weight", valuer.get("weight"));
                    row.addProperty("argue", appealed(argues, id, eid) ? 1 : 0);
                    scored.add(row);
                }
                index.addProperty("score", all ? String.valueOf(Math.round(total)) : "");
                index.add("valuer", scored);
                indexs.add(index);
            }
        }
        d.addProperty("target", target == null ? p.get("creator").getAsString() : target);
        d.add("indexs", indexs);
        d.add("plan_checker", checkers(p.getAsJsonArray("plan_checker")));
        d.add("result_checker", checkers(p.getAsJsonArray("result_checker")));
        JsonArray opinions = p.has("argue_list") ? p.getAsJsonArray("argue_list") : new JsonArray();
        JsonArray argueCheckers = new JsonArray();
        if (argues.size() > 0) {
            for (JsonElement c : argues.get(argues.size() - 1).getAsJsonObject().getAsJsonArray("checker")) {
                JsonObject checker = person(c.getAsString());
                int check = 0;
                for (JsonElement o : opinions) {
                    if (c.getAsString().equals(Store.text(o.getAsJsonObject(), "eid"))) {
                        check = o.getAsJsonObject().get("status").getAsInt();
                    }
                }
                checker.addProperty("check", check);
                checker.addProperty("reason", "");
                argueCheckers.add(checker);
            }
        }
        d.add("argue_checker", argueCheckers);
        d.add("argues", argues.deepCopy());
        d.add("argue_list", opinions.deepCopy());
        d.add("argue_final", p.has("argue_final") ? p.get("argue_final").deepCopy() : JsonNull.INSTANCE);
        return d;
    }

    /** An appeal reviewer's opinion (eid, name, desc, ts, status 1 passed or 2 rejected); last for the final review. */
    synchronized void opinion(String ppid, JsonObject opinion, boolean last) {
        JsonObject p = find(ppid);
        if (p == null) {
            return;
        }
        if (last) {
            p.add("argue_final", opinion);
        } else {
            if (!p.has("argue_list")) {
                p.add("argue_list", new JsonArray());
            }
            p.getAsJsonArray("argue_list").add(opinion);
        }
        note(p, Store.text(opinion, "name") + (opinion.get("status").getAsInt() == 1 ? " passed the appeal" : " rejected the appeal")
                + (last ? " at the final review" : ""));
    }

    /**
     * An assessment of the plan is scored: a self-evaluation marks the plan's self assessment
     * done; an assessor's scores (indexs: index, weight, score) become that assessor's scores of
     * the plan, and once every assessor has scored, the plan's score.
     */
    synchronized void scored(String ppid, Store.User assessor, JsonArray indexs, boolean self) {
        JsonObject p = find(ppid);
        if (p == null) {
            return;
        }
        if (self) {
            p.addProperty("self_done", 1);
            note(p, assessor.name() + " rated the plan himself");
            return;
        }
        JsonObject scores = new JsonObject();
        double sum = 0;
        int weights = 0;
        for (JsonElement e : indexs) {
            JsonObject index = e.getAsJsonObject();
            scores.addProperty(Store.text(index, "index"), Store.text(index, "score"));
            sum += Double.parseDouble(Store.text(index, "score")) * index.get("weight").getAsInt();
            weights += index.get("weight").getAsInt();
        }
        double total = 0;
        boolean all = true;
        for (JsonElement e : p.getAsJsonArray("schema")) {
            JsonElement list = e.getAsJsonObject().get("valuer");
            for (JsonElement v : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                JsonObject valuer = v.getAsJsonObject();
                if (assessor.account.equals(Store.text(valuer, "employee_id"))) {
                    valuer.add("scores", scores);
                    valuer.addProperty("score", String.valueOf(Math.round(weights == 0 ? 0 : sum / weights)));
                }
                String score = Store.text(valuer, "score");
                all = all && score != null && !score.isEmpty();
                total += score == null || score.isEmpty() ? 0 : Double.parseDouble(score) * valuer.get("weight").getAsInt() / 100;
            }
        }
        if (all) {
            p.addProperty("score", Math.round(total));
        }
        note(p, assessor.name() + " scored the plan");
    }

    /** What ProcessApi needs to open a plan's approval ({ppid, creator, approver or null, lastop}), or null. */
    private static String[] review(JsonObject p) {
        if (p.get("status").getAsInt() != 1 || p.get("visible").getAsInt() > 0) {
            return null;
        }
        String approver = null;
        for (JsonElement c : p.getAsJsonArray("plan_checker")) {
            if (approver == null && c.getAsJsonObject().get("check").getAsInt() != 1) {
                approver = c.getAsJsonObject().get("eid").getAsString();
            }
        }
        return new String[]{p.get("ppid").getAsString(), p.get("creator").getAsString(), approver, p.get("lastop").getAsString()};
    }

    /** Opens the approval review names in ProcessApi (outside this object's lock). */
    private void open(String[] review) {
        if (review != null) {
            ProcessApi.of(server).openPerf(Integer.parseInt(review[3]), review[1], review[2], review[0]);
        }
    }

    /** Whether an appeal names this index (of this assessor, when it names one). */
    private static boolean appealed(JsonArray argues, String index, String eid) {
        for (JsonElement a : argues) {
            for (JsonElement i : a.getAsJsonObject().getAsJsonArray("indexs")) {
                JsonObject named = i.getAsJsonObject();
                String by = Store.text(named, "eid");
                if (index != null && index.equals(Store.text(named, "index")) && (by == null || by.isEmpty() || by.equals(eid))) {
                    return true;
                }
            }
        }
        return false;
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
        JsonObject p = find(ppid);
        if (p == null) {
            throw new ApiError(NOT_FOUND, "no such plan");
        }
        return p;
    }

    private JsonObject find(String ppid) {
        for (JsonElement e : plans) {
            if (ppid.equals(e.getAsJsonObject().get("ppid").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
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
