package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The paths of the app's approval processes (attendance, payroll, performance) and performance
 * assessments. A process is a request (type kaoqin, payroll or perf) of one employee (eid) that
 * one approver passes (status 1) or rejects (status 2); a perf process acts on a performance
 * result (para = its ppid). An assessment activity (act) is one person's scoring of a plan's
 * indexes: 1 score, 2 self-evaluation, 3 score again. Users are named by uid in requests and by
 * employee id (their account) in the data; times are in seconds. The performance plans are
 * PerfPlanApi's: a plan put in review or appealed there opens its process here (openPerf), a
 * decided plan approval or appeal goes back to the plan, a plan's result is read from the plan,
 * a plan coming into effect gets its assessments, and their scores go back to the plan. The
 * results kept here are those of earlier periods that have no plan in PerfPlanApi; the finished
 * results (scores by period) are PerfDealApi's: a scored assessment records its result there and
 * opens the result's approval here. The approver of a process opened is pushed a process_todo
 * (MainApi), and its asker a process_done when it is decided; their add is the process's type.
 */
class ProcessApi {

    /** No process, result or activity with this id. */
    static final int NOT_FOUND = 54101;
    /** The process is not the user's to decide, or the activity not the user's to score. */
    static final int NOT_YOURS = 54102;
    /** The process was already passed or rejected. */
    static final int ALREADY_DONE = 54103;
    /** A review of this month's payroll is already waiting. */
    static final int REVIEW_PENDING = 54104;
    /** The activity was already scored. */
    static final int ALREADY_SCORED = 54105;

    /** Perf categories: plan (101-103), result (104), appeal first (105) and final (106) review. */
    static final int RESULT = 104;
    static final int APPEAL = 105;
    static final int APPEAL_FINAL = 106;
    /** The payroll review, as the requester's list shows it; the approver's list shows it as 6. */
    static final int PAYROLL_REVIEW = 201;

    private static final int PAGE_SIZE = 10;

    private final StubServer server;
    private final Store store;
    private final JsonObject managers;
    private final JsonArray processes;
    private final JsonArray results;
    private final JsonArray acts;
    private final JsonArray messages;

    private ProcessApi(StubServer server) throws IOException {
        this.server = server;
        this.store = server.store;
        JsonObject seed = store.seed("process");
        managers = seed.getAsJsonObject("managers");
        processes = seed.getAsJsonArray("processes");
        results = seed.getAsJsonArray("results");
        acts = seed.getAsJsonArray("acts");
        messages = seed.getAsJsonArray("messages");
        for (JsonArray list : new JsonArray[]{results, acts}) {
            for (JsonElement e : list) {
                dated(e.getAsJsonObject());
            }
        }
    }

    /**
     * A seeded result or activity of back periods (of its category) before the current one: its
     * period, and its term and its indexes' as the period's first and last second.
     */
    private static void dated(JsonObject o) {
        String period = PerfDealApi.periodBack(o.get("category").getAsInt(), o.remove("back").getAsInt());
        long[] term;
        try {
            term = PerfDealApi.period(period);
        } catch (ApiError impossible) {
            throw new IllegalStateException(impossible);
        }
        o.addProperty("period", period);
        for (JsonElement e : o.getAsJsonArray("indexs")) {
            e.getAsJsonObject().addProperty("begin", term[0]);
            e.getAsJsonObject().addProperty("end", term[1] - 1);
        }
        o.addProperty("begin", term[0]);
        o.addProperty("end", term[1] - 1);
    }

    static void register(StubServer server) {
        ProcessApi api;
        try {
            api = new ProcessApi(server);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.on("/setting/get_progress", api::progress);
        server.on("/setting/get_progress2", api::progress);
        server.on("/setting/set_progress", api::setProgress);
        server.on("/category/pay_r_fuhe", api::payrollReview);
        server.on("/performance/dsp_shen_pi_result", api::result);
        server.on("/main/upd_mess", api::messages);
        server.on("/performance/lst_perf_act", api::actList);
        server.on("/performance/dsp_per_act", api::act);
        server.on("/performance/set_perf_act", api::score);
        server.on("/performance/why_perf_act", api::why);
        server.on("/performance/cmt_perf_plan", api::comment);
        INSTANCES.put(server, api);
    }

    private static final Map<StubServer, ProcessApi> INSTANCES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The processes of this server. */
    static ProcessApi of(StubServer server) {
        return INSTANCES.get(server);
    }

    /**
     * Opens a perf process (a plan approval 101-103 or an appeal's first review 105) of eid's on
     * the plan ppid for approver, or for eid's manager (else the admin) when approver is null.
     */
    synchronized void openPerf(int category, String eid, String approver, String ppid) {
        JsonObject p = new JsonObject();
        p.addProperty("pid", store.newId());
        p.addProperty("type", "perf");
        p.addProperty("category", category);
        p.addProperty("eid", eid);
        p.addProperty("approver", approver == null ? admin(eid) : approver);
        p.addProperty("status", 0);
        p.addProperty("para", ppid);
        p.addProperty("reason", "");
        p.addProperty("comment", "");
        p.addProperty("ts", now());
        p.addProperty("done_ts", 0);
        processes.add(p);
        toDo(p);
    }

    /**
     * Opens an attendance (kaoqin) process of eid's for each approver: a request for leave (2), a
     * trip (3) or legwork (4), para "start,end", or a make-up sign (5), para its time.
     */
    synchronized void openKaoqin(int category, String eid, List<String> approvers, String para, String reason) {
        for (String approver : approvers) {
            JsonObject p = new JsonObject();
            p.addProperty("pid", store.newId());
            p.addProperty("type", "kaoqin");
            p.addProperty("category", category);
            p.addProperty("eid", eid);
            p.addProperty("approver", approver);
            p.addProperty("status", 0);
            p.addProperty("para", para);
            p.addProperty("reason", reason);
            p.addProperty("comment", "");
            p.addProperty("ts", now());
            p.addProperty("done_ts", 0);
            processes.add(p);
            toDo(p);
        }
    }

    // ---------------------------------------------------------------- processes

    /**
     * The processes of one type: role 1 those the user asked for, role 2 those the user decides;
     * for role 2 status 0 (get_progress only) the waiting ones, status 1 the decided ones. A
     * category other than 0 narrows the list (101 any plan approval, 105 any appeal). Newest first,
     * ten a page from page 1.
     */
    synchronized Object progress(Request r) throws ApiError {
        String eid = r.user().account;
        String type = r.need("type");
        int role = r.num("role", 1);
        int category = r.num("category", 0);
        boolean byStatus = r.path.equals("/setting/get_progress");
        int status = r.num("status", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : processes) {
            JsonObject p = e.getAsJsonObject();
            if (!type.equals(text(p, "type"))
                    || !eid.equals(text(p, role == 2 ? "approver" : "eid"))
                    || category != 0 && !inCategory(p.get("category").getAsInt(), category)
                    || byStatus && role == 2 && (status == 0) != (p.get("status").getAsInt() == 0)) {
                continue;
            }
            rows.add(p);
        }
        rows.sort(Comparator.comparingLong((JsonObject p) -> p.get("ts").getAsLong()).reversed());
        JsonArray result = new JsonArray();
        int page = Math.max(r.num("page", 1), 1);
        for (int i = (page - 1) * PAGE_SIZE; i < rows.size() && i < page * PAGE_SIZE; i++) {
            result.add(row(rows.get(i), role));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("ttlcnt", rows.size());
        reply.add("result", result);
        return reply;
    }

    /**
     * The approver passes (op 1) or rejects (op 2) a waiting process, desc being the opinion. A
     * decided appeal adds the opinion to its result; a passed first appeal goes on to the final
     * review; the asker is pushed the decision, and the asker of a perf process gets a message.
     */
    synchronized Object setProgress(Request r) throws ApiError {
        Store.User user = r.user();
        JsonObject p = process(r.need("pid"));
        int op = r.num("op", 0);
        if (op != 1 && op != 2) {
            throw new ApiError(40001, "op must be 1 or 2");
        }
        if (!user.account.equals(text(p, "approver"))) {
            throw new ApiError(NOT_YOURS, "not your approval");
        }
        if (p.get("status").getAsInt() != 0) {
            throw new ApiError(ALREADY_DONE, "already decided");
        }
        String desc = r.str("desc") == null ? "" : r.str("desc");
        long now = now();
        p.addProperty("status", op);
        p.addProperty("comment", desc);
        p.addProperty("done_ts", now);
        if ("payroll".equals(text(p, "type"))) {
            ShopApi.of(r.server).payslipReviewed(text(p, "eid"), text(p, "para"), op == 1 ? 2 : 3);
        }
        MainApi.of(server).push(text(p, "eid"), "process_done",
                (op == 1 ? "Approved by " : "Rejected by ") + user.name(), text(p, "type"));
        if (!"perf".equals(text(p, "type"))) {
            return null;
        }
        int category = p.get("category").getAsInt();
        String ppid = text(p, "para");
        JsonObject result = findResult(ppid);
        if (category < RESULT) {
            if (result != null) {
                // the approval keeps what it was about, should the plan be deleted
                p.add("perf", perf(result));
            }
            String next = plans().decide(ppid, category, op, user, desc);
            if (next != null) {
                openPerf(category, text(p, "eid"), next, ppid);
            } else if (op == 1) {
                assess(plans().snapshot(ppid));
            }
        }
        if (result != null && (category == APPEAL || category == APPEAL_FINAL)) {
            JsonObject opinion = new JsonObject();
            opinion.addProperty("eid", user.account);
            opinion.addProperty("name", user.name());
            opinion.addProperty("desc", desc);
            opinion.addProperty("ts", now);
            opinion.addProperty("status", op);
            if (!results.contains(result)) {
                plans().opinion(ppid, opinion, category == APPEAL_FINAL);
            } else if (category == APPEAL) {
                result.getAsJsonArray("argue_list").add(opinion);
            } else {
                result.add("argue_final", opinion);
            }
        }
        if (category == APPEAL && op == 1) {
            JsonObject next = p.deepCopy();
            next.addProperty("pid", store.newId());
            next.addProperty("category", APPEAL_FINAL);
            next.addProperty("approver", admin(text(p, "eid")));
            next.addProperty("status", 0);
            next.addProperty("comment", "");
            next.addProperty("ts", now);
            next.addProperty("done_ts", 0);
            processes.add(next);
            toDo(next);
        }
        JsonObject message = new JsonObject();
        message.addProperty("to", text(p, "eid"));
        message.addProperty("type", "perf");
        message.addProperty("add", text(p, "para"));
        message.addProperty("end", category < RESULT ? "plan" : "sum");
        message.addProperty("desc", (category < RESULT ? "Plan " : category == RESULT ? "Result " : "Appeal ")
                + (op == 1 ? "approved" : "rejected") + " by " + user.name());
        message.addProperty("plan_title", result == null ? "" : text(result, "title"));
        message.addProperty("ts", now);
        messages.add(message);
        return null;
    }

    /** Asks for a review of the user's payroll of a month (yyyyMM); it goes to the company's admin. */
    synchronized Object payrollReview(Request r) throws ApiError {
        Store.User user = r.user();
        String month = r.need("month");
        String reason = r.need("reason");
        for (JsonElement e : processes) {
            JsonObject p = e.getAsJsonObject();
            if ("payroll".equals(text(p, "type")) && user.account.equals(text(p, "eid"))
                    && month.equals(text(p, "para")) && p.get("status").getAsInt() == 0) {
                throw new ApiError(REVIEW_PENDING, "a review of this month is waiting");
            }
        }
        ShopApi.of(r.server).payslipReviewed(user.account, month, 1);
        JsonObject p = new JsonObject();
        p.addProperty("pid", store.newId());
        p.addProperty("type", "payroll");
        p.addProperty("category", PAYROLL_REVIEW);
        p.addProperty("eid", user.account);
        p.addProperty("approver", admin(user.account));
        p.addProperty("status", 0);
        p.addProperty("para", month);
        p.addProperty("reason", reason);
        p.addProperty("comment", "");
        p.addProperty("ts", now());
        p.addProperty("done_ts", 0);
        processes.add(p);
        toDo(p);
        return null;
    }

    // ---------------------------------------------------------------- results

    /**
     * A performance result by ppid: its indexes and scores, checkers (a result checker has
     * checked it once its result approval passed) and, for the appeal of arguer (or the last
     * appeal), the appeal's reason and time with the opinions given so far.
     */
    synchronized Object result(Request r) throws ApiError {
        r.user();
        String ppid = r.need("ppid");
        JsonObject res = findResult(ppid);
        if (res == null) {
            throw new ApiError(NOT_FOUND, "no such result");
        }
        JsonObject d = new JsonObject();
        for (String key : new String[]{"ppid", "title", "category", "begin", "end", "self", "period", "part"}) {
            d.add(key, res.get(key));
        }
        d.add("creator", person(text(res, "creator")));
        d.add("target", person(text(res, "target")));
        boolean resultPassed = false;
        for (JsonElement e : processes) {
            JsonObject p = e.getAsJsonObject();
            if (ppid.equals(text(p, "para")) && p.get("category").getAsInt() == RESULT && p.get("status").getAsInt() == 1) {
                resultPassed = true;
            }
        }
        if (res.has("plan_checker")) {
            // a plan's result names its own checkers
            for (String key : new String[]{"plan_checker", "result_checker", "argue_checker"}) {
                d.add(key, res.get(key));
            }
        } else {
            d.add("plan_checker", checkers(res.getAsJsonArray("checkers"), true));
            d.add("result_checker", checkers(res.getAsJsonArray("checkers"), resultPassed));
            d.add("argue_checker", checkers(res.getAsJsonArray("checkers"), res.get("argue_final").isJsonObject()));
        }
        JsonArray indexs = new JsonArray();
        for (JsonElement e : res.getAsJsonArray("indexs")) {
            JsonObject index = e.getAsJsonObject().deepCopy();
            for (JsonElement v : index.getAsJsonArray("valuer")) {
                v.getAsJsonObject().addProperty("name", nameOf(text(v.getAsJsonObject(), "eid")));
            }
            indexs.add(index);
        }
        d.add("indexs", indexs);
        JsonObject argue = null;
        String arguer = r.str("arguer");
        for (JsonElement e : res.getAsJsonArray("argues")) {
            if (argue == null || arguer == null || arguer.isEmpty() || arguer.equals(text(e.getAsJsonObject(), "eid"))) {
                argue = e.getAsJsonObject();
            }
        }
        d.addProperty("argue_desc", argue == null ? "" : text(argue, "desc"));
        d.addProperty("argue_ts", argue == null ? 0 : argue.get("ts").getAsLong());
        d.add("argue_list", res.getAsJsonArray("argue_list"));
        d.add("argue_final", res.get("argue_final"));
        return d;
    }

    /** The user's messages of a type newer than ts (seconds), newest first. */
    synchronized Object messages(Request r) throws ApiError {
        String eid = r.user().account;
        String type = r.str("type");
        long ts = r.num("ts", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : messages) {
            JsonObject m = e.getAsJsonObject();
            if (eid.equals(text(m, "to")) && (type == null || type.equals(text(m, "type"))) && m.get("ts").getAsLong() > ts) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"add", "end", "desc", "plan_title", "ts"}) {
                    row.add(key, m.get(key));
                }
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject m) -> m.get("ts").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }

    // ---------------------------------------------------------------- assessment activities

    /**
     * The user's activities to score (status 0) or scored (status 1), narrowed by type, part,
     * category, a title keyword and the days (yyyy-MM-dd) the period must lie in; ten a page.
     */
    synchronized Object actList(Request r) throws ApiError {
        String eid = r.user().account;
        int status = r.num("status", 0);
        int type = r.num("type", 0);
        int part = r.num("part", 0);
        int category = r.num("category", 0);
        String keyword = r.str("keyword") == null ? "" : r.str("keyword");
        long day1 = day(r.str("day1"), 0);
        long day2 = day(r.str("day2"), Long.MAX_VALUE - 86400);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : acts) {
            JsonObject a = e.getAsJsonObject();
            if (!eid.equals(text(a, "assessor")) || a.get("status").getAsInt() != status
                    || type != 0 && a.get("type").getAsInt() != type
                    || part != 0 && a.get("part").getAsInt() != part
                    || category != 0 && a.get("category").getAsInt() != category
                    || !text(a, "title").toLowerCase().contains(keyword.toLowerCase())
                    || a.get("begin").getAsLong() < day1 || a.get("end").getAsLong() >= day2 + 86400) {
                continue;
            }
            Store.User target = store.userByAccount(text(a, "target"));
            JsonObject row = new JsonObject();
            for (String key : new String[]{"pfid", "title", "desc", "part", "category", "period", "type", "status"}) {
                row.add(key, a.get(key));
            }
            row.addProperty("target", target == null ? "" : target.name());
            row.addProperty("dptname", target == null ? "" : department(target));
            rows.add(row);
        }
        JsonArray result = new JsonArray();
        int page = Math.max(r.num("page", 1), 1);
        for (int i = (page - 1) * PAGE_SIZE; i < rows.size() && i < page * PAGE_SIZE; i++) {
            result.add(rows.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("ttlcnt", rows.size());
        reply.add("result", result);
        return reply;
    }

    /** An activity by pfid, for its assessor or the person assessed. */
    synchronized Object act(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject a = findAct(r.need("pfid"));
        if (!eid.equals(text(a, "assessor")) && !eid.equals(text(a, "target"))) {
            throw new ApiError(NOT_YOURS, "not your assessment");
        }
        JsonObject d = new JsonObject();
        for (String key : new String[]{"ppid", "title", "period", "part", "self", "begin", "end", "category", "status", "type", "self_desc", "indexs", "cmt"}) {
            d.add(key, a.get(key));
        }
        d.add("creator", person(text(a, "creator")));
        d.add("target", person(text(a, "target")));
        JsonArray redo = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("reasons")) {
            JsonObject reason = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("eid", reason.get("eid"));
            row.addProperty("name", nameOf(text(reason, "eid")));
            row.add("desc", reason.get("desc"));
            row.add("ts", reason.get("ts"));
            redo.add(row);
        }
        d.add("redo_reason", redo);
        return d;
    }

    /**
     * The assessor's scores for every index of a waiting activity (act: index, type, score): a
     * self-evaluation keeps them as the self scores with its self_desc, a scoring as the scores.
     * The activity is then scored; the person assessed gets a message.
     */
    synchronized Object score(Request r) throws ApiError {
        Store.User user = r.user();
        JsonObject a = findAct(r.need("pfid"));
        if (!user.account.equals(text(a, "assessor"))) {
            throw new ApiError(NOT_YOURS, "not your assessment");
        }
        if (a.get("status").getAsInt() != 0) {
            throw new ApiError(ALREADY_SCORED, "already scored");
        }
        JsonElement given = r.json().get("act");
        if (given == null || !given.isJsonArray()) {
            throw new ApiError(40001, "missing act");
        }
        boolean self = a.get("type").getAsInt() == 2;
        JsonArray indexs = a.getAsJsonArray("indexs");
        for (JsonElement index : indexs) {
            String score = null;
            for (JsonElement e : given.getAsJsonArray()) {
                if (text(index.getAsJsonObject(), "index").equals(text(e.getAsJsonObject(), "index"))) {
                    score = text(e.getAsJsonObject(), "score");
                }
            }
            if (score == null || !score.matches("\\d+") || Integer.parseInt(score) > 100) {
                throw new ApiError(40001, "a score from 0 to 100 for every index");
            }
        }
        for (JsonElement index : indexs) {
            for (JsonElement e : given.getAsJsonArray()) {
                if (text(index.getAsJsonObject(), "index").equals(text(e.getAsJsonObject(), "index"))) {
                    index.getAsJsonObject().addProperty(self ? "self" : "score", text(e.getAsJsonObject(), "score"));
                }
            }
        }
        if (self) {
            String desc = r.str("self_desc") == null ? "" : r.str("self_desc");
            a.addProperty("self_desc", desc);
            // the assessors of the same plan see the self-evaluation
            for (JsonElement e : acts) {
                JsonObject other = e.getAsJsonObject();
                if (other != a && text(a, "ppid").equals(text(other, "ppid"))) {
                    other.addProperty("self_desc", desc);
                    for (JsonElement index : other.getAsJsonArray("indexs")) {
                        for (JsonElement mine : indexs) {
                            if (text(index.getAsJsonObject(), "index").equals(text(mine.getAsJsonObject(), "index"))) {
                                index.getAsJsonObject().add("self", mine.getAsJsonObject().get("self"));
                            }
                        }
                    }
                }
            }
        }
        a.addProperty("status", 1);
        plans().scored(text(a, "ppid"), user, indexs, self);
        if (!self) {
            finish(a);
            JsonObject message = new JsonObject();
            message.addProperty("to", text(a, "target"));
            message.addProperty("type", "perf");
            message.addProperty("add", text(a, "pfid"));
            message.addProperty("end", "act");
            message.addProperty("desc", "Scored by " + user.name());
            message.addProperty("plan_title", text(a, "title"));
            message.addProperty("ts", now());
            messages.add(message);
        }
        return null;
    }

    /**
     * The result of a scored activity's person, once it is known: the plan's score when every
     * assessor of the plan has scored, or the activity's own (its indexes by weight) for a plan
     * not kept by PerfPlanApi. It is recorded with PerfDealApi's results and its approval (104)
     * goes to the person's manager.
     */
    private void finish(JsonObject a) {
        String ppid = text(a, "ppid");
        JsonObject plan = plans().snapshot(ppid);
        long score;
        if (plan == null) {
            double sum = 0;
            int weights = 0;
            for (JsonElement e : a.getAsJsonArray("indexs")) {
                JsonObject index = e.getAsJsonObject();
                sum += Double.parseDouble(text(index, "score")) * index.get("weight").getAsInt();
                weights += index.get("weight").getAsInt();
            }
            score = Math.round(weights == 0 ? 0 : sum / weights);
        } else if (plan.has("score") && plan.get("status").getAsInt() == 2) {
            for (JsonElement e : plan.getAsJsonArray("schema")) {
                JsonElement valuers = e.getAsJsonObject().get("valuer");
                for (JsonElement v : valuers != null && valuers.isJsonArray() ? valuers.getAsJsonArray() : new JsonArray()) {
                    String given = text(v.getAsJsonObject(), "score");
                    if (given == null || given.isEmpty()) {
                        return;
                    }
                }
            }
            score = plan.get("score").getAsLong();
        } else {
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("ppid", ppid);
        result.addProperty("eid", text(a, "target"));
        for (String key : new String[]{"title", "period", "part", "category"}) {
            result.add(key, a.get(key));
        }
        result.addProperty("score", score);
        JsonArray metric = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("indexs")) {
            JsonObject index = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("name", index.get("title"));
            row.addProperty("value", Integer.parseInt(text(index, "score")));
            row.add("weight", index.get("weight"));
            metric.add(row);
        }
        result.add("metric", metric);
        PerfDealApi.of(server).record(result);
        openPerf(RESULT, text(a, "target"), null, ppid);
    }

    /** Why an activity is scored again: each sending back (reason "reject") with the indexes as scored. */
    synchronized Object why(Request r) throws ApiError {
        r.user();
        JsonObject a = findAct(r.need("pfid"));
        JsonArray list = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("reasons")) {
            JsonObject reason = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("reason", reason.get("reason"));
            row.addProperty("name", nameOf(text(reason, "eid")));
            row.add("desc", reason.get("desc"));
            row.add("ts", reason.get("ts"));
            JsonArray detail = new JsonArray();
            for (JsonElement i : a.getAsJsonArray("indexs")) {
                JsonObject index = i.getAsJsonObject().deepCopy();
                index.add("valuer", new JsonArray());
                detail.add(index);
            }
            row.add("detail", detail);
            row.add("argue_list", new JsonArray());
            row.add("argue_final", JsonNull.INSTANCE);
            list.add(row);
        }
        return list;
    }

    /** A comment (msg) on a plan: every activity of the plan (ppid) shows it. */
    synchronized Object comment(Request r) throws ApiError {
        Store.User user = r.user();
        String ppid = r.need("ppid");
        String msg = r.need("msg");
        boolean found = false;
        for (JsonElement e : acts) {
            JsonObject a = e.getAsJsonObject();
            if (ppid.equals(text(a, "ppid"))) {
                JsonObject cmt = new JsonObject();
                cmt.addProperty("employee_id", user.account);
                cmt.addProperty("name", user.name());
                cmt.addProperty("imgurl", head(user));
                cmt.addProperty("info", msg);
                cmt.addProperty("ts", now());
                a.getAsJsonArray("cmt").add(cmt);
                found = true;
            }
        }
        if (!found) {
            throw new ApiError(NOT_FOUND, "no such plan");
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    /** Pushes the approver of an opened process a to-do (process_todo, add its type). */
    private void toDo(JsonObject p) {
        MainApi.of(server).push(text(p, "approver"), "process_todo",
                nameOf(text(p, "eid")) + " waits for your approval", text(p, "type"));
    }

    /** A process as the lists show it (Audit2); the approver's list shows a payroll review as 6. */
    private JsonObject row(JsonObject p, int role) {
        boolean perf = "perf".equals(text(p, "type"));
        int category = p.get("category").getAsInt();
        JsonObject row = new JsonObject();
        row.add("pid", p.get("pid"));
        row.addProperty("category", role == 2 && category == PAYROLL_REVIEW ? 6 : category);
        row.add("status", p.get("status"));
        row.addProperty("name", nameOf(text(p, "eid")));
        row.add("eid", p.get("eid"));
        row.add("ts", p.get("ts"));
        row.add("para", p.get("para"));
        row.add("desc", p.get(perf ? "comment" : "reason"));
        row.add("comment", p.get("comment"));
        JsonArray superior = new JsonArray();
        JsonObject approver = new JsonObject();
        approver.addProperty("name", nameOf(text(p, "approver")));
        approver.add("status", p.get("status"));
        approver.add("ts", p.get("done_ts"));
        approver.add("desc", p.get("comment"));
        superior.add(approver);
        row.add("superior", superior);
        JsonObject result = perf ? findResult(text(p, "para")) : null;
        if (result != null) {
            row.add("perf", perf(result));
        } else if (p.has("perf")) {
            row.add("perf", p.get("perf"));
        }
        return row;
    }

    /** A result's summary as the approval lists show it (PerfEntity). */
    private JsonObject perf(JsonObject result) {
        JsonObject entity = new JsonObject();
        entity.add("title", result.get("title"));
        entity.add("part", result.get("part"));
        entity.add("category", result.get("category"));
        Store.User target = store.userByAccount(text(result, "target"));
        entity.addProperty("dptname", target == null ? "" : department(target));
        entity.add("period", result.get("period"));
        entity.addProperty("desc", "");
        return entity;
    }

    private static boolean inCategory(int category, int filter) {
        if (filter == 101) {
            return category >= 101 && category <= 103;
        }
        if (filter == APPEAL) {
            return category == APPEAL || category == APPEAL_FINAL;
        }
        return category == filter;
    }

    private JsonObject process(String pid) throws ApiError {
        for (JsonElement e : processes) {
            if (pid.equals(text(e.getAsJsonObject(), "pid"))) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(NOT_FOUND, "no such approval");
    }

    /** The result of ppid: one kept here, or else the result of PerfPlanApi's plan (a copy). */
    private JsonObject findResult(String ppid) {
        for (JsonElement e : results) {
            if (e.getAsJsonObject().get("ppid").getAsString().equals(ppid)) {
                return e.getAsJsonObject();
            }
        }
        JsonObject plan = plans().result(ppid);
        return plan != null ? plan : finished(ppid);
    }

    /**
     * A finished result of the analysis screens as a result: its total score is its one line,
     * given by the admin. Null for none with this ppid.
     */
    private JsonObject finished(String ppid) {
        JsonObject o = PerfDealApi.of(server).result(ppid);
        if (o != null) {
            String admin = admin(text(o, "eid"));
            String period = text(o, "period");
            int month = period.contains("Q") ? 3 * (period.charAt(period.length() - 1) - '1') + 1
                    : period.contains("Y") ? 1 : Integer.parseInt(period.substring(5));
            JsonObject d = new JsonObject();
            for (String key : new String[]{"ppid", "title", "category", "period", "part"}) {
                d.add(key, o.get(key));
            }
            d.addProperty("self", 0);
            d.addProperty("begin", java.time.LocalDate.of(Integer.parseInt(period.substring(0, 4)), month, 1)
                    .atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond());
            d.add("end", o.get("ts"));
            d.addProperty("creator", admin);
            d.add("target", o.get("eid"));
            d.add("checkers", new JsonArray());
            JsonObject valuer = new JsonObject();
            valuer.addProperty("eid", admin);
            valuer.addProperty("score", text(o, "score"));
            valuer.addProperty("weight", 100);
            valuer.addProperty("argue", 0);
            JsonObject index = new JsonObject();
            index.addProperty("index", "total");
            index.addProperty("type", "index");
            index.addProperty("title", "Total score");
            index.addProperty("desc", "");
            index.add("begin", d.get("begin"));
            index.add("end", d.get("end"));
            index.addProperty("category", 1);
            index.addProperty("value", "100");
            index.addProperty("weight", 100);
            index.addProperty("score", text(o, "score"));
            JsonArray valuers = new JsonArray();
            valuers.add(valuer);
            index.add("valuer", valuers);
            JsonArray indexs = new JsonArray();
            indexs.add(index);
            d.add("indexs", indexs);
            d.add("argues", new JsonArray());
            d.add("argue_list", new JsonArray());
            d.add("argue_final", JsonNull.INSTANCE);
            return d;
        }
        return null;
    }

    private PerfPlanApi plans() {
        return PerfPlanApi.of(server);
    }

    /**
     * The assessments of a plan come into effect (unless it has some already): each assessor
     * scores each person assessed (type 1), and each person rates himself (type 2) when the plan
     * asks for it.
     */
    private void assess(JsonObject plan) {
        if (plan == null || plan.get("status").getAsInt() != 2) {
            return;
        }
        String ppid = text(plan, "ppid");
        for (JsonElement e : acts) {
            if (ppid.equals(text(e.getAsJsonObject(), "ppid"))) {
                return;
            }
        }
        for (JsonElement e : plan.getAsJsonArray("schema")) {
            JsonObject s = e.getAsJsonObject();
            if (!s.has("person") || !s.get("person").isJsonArray()) {
                continue;
            }
            JsonArray indexs = new JsonArray();
            for (JsonElement i : s.has("indexs") && s.get("indexs").isJsonArray() ? s.getAsJsonArray("indexs") : new JsonArray()) {
                JsonObject index = i.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String key : new String[]{"index", "type", "title", "desc", "category", "weight"}) {
                    row.add(key, index.get(key));
                }
                row.add("begin", plan.get("begin"));
                row.add("end", plan.get("end"));
                row.addProperty("value", text(index, "value"));
                row.addProperty("real_value", "");
                row.add("weight_i", index.get("weight"));
                row.addProperty("self", "");
                row.addProperty("score", "");
                indexs.add(row);
            }
            for (JsonElement person : s.getAsJsonArray("person")) {
                String target = person.getAsString();
                if (plan.get("self").getAsInt() == 1) {
                    acts.add(act(plan, target, target, 2, "Rate yourself", indexs));
                }
                for (JsonElement v : s.has("valuer") && s.get("valuer").isJsonArray() ? s.getAsJsonArray("valuer") : new JsonArray()) {
                    acts.add(act(plan, text(v.getAsJsonObject(), "employee_id"), target, 1, "Score " + nameOf(target), indexs));
                }
            }
        }
    }

    private JsonObject act(JsonObject plan, String assessor, String target, int type, String desc, JsonArray indexs) {
        JsonObject a = new JsonObject();
        a.addProperty("pfid", store.newId());
        a.addProperty("ppid", text(plan, "ppid"));
        a.addProperty("title", text(plan, "title"));
        a.addProperty("desc", desc);
        a.addProperty("type", type);
        a.addProperty("status", 0);
        a.addProperty("assessor", assessor);
        a.addProperty("creator", text(plan, "creator"));
        a.addProperty("target", target);
        for (String key : new String[]{"part", "category", "period", "begin", "end", "self"}) {
            a.add(key, plan.get(key));
        }
        a.addProperty("self_desc", "");
        a.add("indexs", indexs.deepCopy());
        a.add("cmt", new JsonArray());
        a.add("reasons", new JsonArray());
        return a;
    }

    private JsonObject findAct(String pfid) throws ApiError {
        for (JsonElement e : acts) {
            if (pfid.equals(text(e.getAsJsonObject(), "pfid"))) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(NOT_FOUND, "no such assessment");
    }

    /** Who decides what eid asks for: the manager, or else the company's first admin. */
    private String admin(String eid) {
        if (managers.has(eid)) {
            return managers.get(eid).getAsString();
        }
        for (Store.User u : store.users) {
            if (u.profile.has("admin") && u.profile.get("admin").getAsInt() == 1) {
                return u.account;
            }
        }
        return eid;
    }

    /** A person as the details show one (PingGuCreator). */
    private JsonObject person(String eid) {
        Store.User u = store.userByAccount(eid);
        JsonObject o = new JsonObject();
        o.addProperty("employee_id", eid);
        o.addProperty("name", u == null ? eid : u.name());
        o.addProperty("img", u == null ? "" : head(u));
        o.addProperty("dptname", u == null ? "" : department(u));
        o.addProperty("role", u == null ? "" : nameById(store.roles, u.profile.get("roleid")));
        return o;
    }

    private JsonArray checkers(JsonArray eids, boolean checked) {
        JsonArray list = new JsonArray();
        for (JsonElement e : eids) {
            Store.User u = store.userByAccount(e.getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("eid", e.getAsString());
            o.addProperty("name", u == null ? e.getAsString() : u.name());
            o.addProperty("imgurl", u == null ? "" : head(u));
            o.addProperty("check", checked ? 1 : 0);
            o.addProperty("reason", "");
            list.add(o);
        }
        return list;
    }

    /** A day (yyyy-MM-dd) as seconds at its start (UTC), or otherwise for none. */
    private static long day(String value, long otherwise) {
        if (value == null || !value.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            return otherwise;
        }
        String[] ymd = value.split("-");
        return java.time.LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]))
                .atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private String nameOf(String eid) {
        Store.User u = store.userByAccount(eid);
        return u == null ? eid : u.name();
    }

    private static String head(Store.User user) {
        String url = Store.text(user.profile, "headimg");
        return url == null ? "" : url;
    }

    private String department(Store.User user) {
        return nameById(store.departments, user.profile.get("dptid"));
    }

    private static String nameById(JsonArray list, JsonElement id) {
        for (JsonElement e : list) {
            if (id != null && e.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private static String text(JsonObject o, String name) {
        return Store.text(o, name);
    }
}
