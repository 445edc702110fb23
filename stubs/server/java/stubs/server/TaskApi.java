package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

/**
 * The paths of the app's Task area: tasks (notes) with their people, comments and progress, the
 * calendar of them, the daily, weekly and monthly reports, the files attached to tasks, reports
 * and (through {@link #attachments}) other areas' items, and the to-do items of TimeE. People
 * are named by employee id (their account) in the data and by uid in requests; times are seconds.
 */
class TaskApi {

    /** No task or report with this id. */
    static final int NOT_FOUND = 40404;
    /** Reports answered per page. */
    static final int PAGE_SIZE = 20;

    private final Store store;
    private final List<JsonObject> tasks = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    /** The users' to-do items (TimeE): hid, owner, title, content, begin, end, remind, urgent, status. */
    private final List<JsonObject> todos = new ArrayList<>();

    private TaskApi(Store store) throws IOException {
        this.store = store;
        JsonObject seed = store.seed("task");
        long now = now();
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("begin", now + t.remove("begin_h").getAsLong() * 3600);
            t.addProperty("end", now + t.remove("end_h").getAsLong() * 3600);
            t.addProperty("ts", now + t.remove("ts_h").getAsLong() * 3600);
            for (JsonElement c : t.getAsJsonArray("cmt")) {
                c.getAsJsonObject().addProperty("ts", now + c.getAsJsonObject().remove("ts_h").getAsLong() * 3600);
            }
            t.add("apd", new JsonArray());
            t.add("log", new JsonArray());
            tasks.add(t);
        }
        for (JsonElement e : seed.getAsJsonArray("reports")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("ts", now + r.remove("ts_h").getAsLong() * 3600);
            r.add("apd", new JsonArray());
            reports.add(r);
        }
    }

    static void register(StubServer server) {
        TaskApi api;
        try {
            api = new TaskApi(server.store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.on("/task/main", api::main);
        server.on("/task/list", api::list);
        server.on("/task/list_sum", api::listSum);
        server.on("/task/get_note", api::getNote);
        server.on("/task/tip_note", api::tipNote);
        server.on("/task/add_note", api::addNote);
        server.on("/task/set_note", api::setNote);
        server.on("/task/del_note", api::delNote);
        server.on("/task/detail", api::detail);
        server.on("/task/cmp_note", api::comment);
        server.on("/task/upd_note", api::progress);
        server.on("/task/prg_note", api::progressLog);
        server.on("/task/report_create", api::createReport);
        server.on("/task/report_list", api::reportList);
        server.on("/task/report_detail", api::reportDetail);
        server.on("/task/report_dot", api::reportDot);
        server.on("/task/report_comment", api::reportComment);
        server.on("/task/report_delete", api::reportDelete);
        server.on("/task/add_append", api::addAppend);
        server.on("/task/del_apd", api::delAppend);
        server.on("/task/file", api::file);
        server.on("/time/add_time", api::addTime);
        server.on("/time/change_time", api::changeTime);
        INSTANCES.put(server, api);
    }

    private static final Map<StubServer, TaskApi> INSTANCES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The Task area of this server. */
    static TaskApi of(StubServer server) {
        return INSTANCES.get(server);
    }

    /** The attachment lists of other areas' items by type (as add_append names it: deal, dealpay, ...). */
    private final Map<String, Function<String, JsonArray>> appendTargets = new HashMap<>();
    /** The attached files' content by hash, served from their viewurl/downurl. */
    private final Map<String, byte[]> files = new HashMap<>();

    /**
     * Lets add_append and del_apd reach the items of another area: apdOf gives the attachment
     * list (apd) of the item with this id, or null when there is none.
     */
    synchronized void attachments(String type, Function<String, JsonArray> apdOf) {
        appendTargets.put(type, apdOf);
    }

    // ---------------------------------------------------------------- tasks

    /** TaskMain: my tasks counted by state and by my role, and the reports sent to me still unread. */
    synchronized Object main(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject d = new JsonObject();
        String[] states = {"cnt_todo", "cnt_doing", "cnt_done", "cnt_delay", "cnt_cancel"};
        String[] codes = {"2", "1", "3", "4", "5"};
        for (int i = 0; i < states.length; i++) {
            d.addProperty(states[i], count(eid, codes[i], ""));
        }
        d.addProperty("cnt_caller_total", count(eid, "", "caller"));
        d.addProperty("cnt_callee_total", count(eid, "", "callee"));
        d.addProperty("cnt_viewer_total", count(eid, "", "viewer"));
        int today = 0;
        String day = LocalDate.now().toString();
        for (JsonObject t : mine(eid)) {
            today += covers(t, day, day) && t.get("progress").getAsInt() < 100 ? 1 : 0;
        }
        d.addProperty("cnt_today_pend", today);
        String[] pend = {"dayrpt_pend", "weekrpt_pend", "monthrpt_pend"};
        for (int period = 1; period <= 3; period++) {
            int unread = 0;
            for (JsonObject rp : reports) {
                unread += rp.get("period").getAsInt() == period && has(rp, "viewer", eid) && !has(rp, "read", eid) ? 1 : 0;
            }
            d.addProperty(pend[period - 1], unread);
        }
        return d;
    }

    /** My tasks in a state (status: 2 not started, 1 running, 3 done, 4 ended, 5 paused) or of a role of mine. */
    synchronized Object list(Request r) throws ApiError {
        String eid = r.user().account;
        String status = r.str("status") == null ? "" : r.str("status");
        String role = r.str("role") == null ? "" : r.str("role");
        JsonArray list = new JsonArray();
        for (JsonObject t : mine(eid)) {
            if ((status.isEmpty() || state(t).equals(status)) && (role.isEmpty() || has(t, role, eid))) {
                list.add(item(t));
            }
        }
        return list;
    }

    /** My tasks running in the day's period (1 the day, 2 its week, 3 its month), for a report's "finished" text. */
    synchronized Object listSum(Request r) throws ApiError {
        String eid = r.user().account;
        LocalDate day = LocalDate.parse(r.need("day"));
        int period = r.num("period", 1);
        LocalDate first = period == 3 ? day.withDayOfMonth(1) : period == 2 ? day.minusDays(day.getDayOfWeek().getValue() - 1) : day;
        LocalDate last = period == 3 ? day.withDayOfMonth(day.lengthOfMonth()) : period == 2 ? first.plusDays(6) : day;
        JsonArray list = new JsonArray();
        for (JsonObject t : mine(eid)) {
            if (covers(t, first.toString(), last.toString())) {
                list.add(item(t));
            }
        }
        return list;
    }

    /** My tasks running on any day from day1 to day2 (yyyy-MM-dd). */
    synchronized Object getNote(Request r) throws ApiError {
        String eid = r.user().account;
        JsonArray list = new JsonArray();
        for (JsonObject t : mine(eid)) {
            if (covers(t, r.need("day1"), r.need("day2"))) {
                list.add(item(t));
            }
        }
        return list;
    }

    /** Each day from day1 to day2: 1 when a task of mine runs on it, else 0. */
    synchronized Object tipNote(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject days = new JsonObject();
        for (LocalDate d = LocalDate.parse(r.need("day1")); !d.isAfter(LocalDate.parse(r.need("day2"))); d = d.plusDays(1)) {
            int busy = 0;
            for (JsonObject t : mine(eid)) {
                busy = covers(t, d.toString(), d.toString()) ? 1 : busy;
            }
            days.addProperty(d.toString(), busy);
        }
        return days;
    }

    /** A new task from a NoteBody; answers its nid. */
    synchronized Object addNote(Request r) throws ApiError {
        JsonObject d = new JsonObject();
        d.addProperty("nid", addNote(r.user(), r.json()));
        return d;
    }

    /**
     * A new task of user from a NoteBody (title, desc, caller, callee, viewer, begin, end, ...),
     * as add_note makes it; also how PerfGoalApi's sync adds tasks. Answers its nid.
     */
    synchronized String addNote(Store.User user, JsonObject note) throws ApiError {
        JsonElement title = note.get("title");
        if (title == null || title.isJsonNull() || title.getAsString().isEmpty()) {
            throw new ApiError(40001, "missing title");
        }
        if (!note.has("caller") || note.getAsJsonArray("caller").size() == 0) {
            throw new ApiError(40001, "missing caller");
        }
        JsonObject t = new JsonObject();
        t.addProperty("nid", "t" + store.newId());
        t.addProperty("title", title.getAsString());
        t.addProperty("progress", 0);
        t.addProperty("status", 1);
        t.addProperty("ts", now());
        t.add("cmt", new JsonArray());
        t.add("apd", new JsonArray());
        t.add("log", new JsonArray());
        fill(t, note);
        log(t, user, "created the task");
        tasks.add(t);
        return t.get("nid").getAsString();
    }

    /** Changes a task: the NoteBody's fields that are sent (a pause or restart sends only status). */
    synchronized Object setNote(Request r) throws ApiError {
        Store.User user = r.user();
        JsonObject t = task(r.need("nid"));
        if (r.str("title") != null) {
            t.addProperty("title", r.str("title"));
        }
        fill(t, r.json());
        if (r.str("status") != null) {
            t.addProperty("status", r.num("status", 1));
            log(t, user, t.get("status").getAsInt() == 0 ? "paused the task" : "restarted the task");
        } else {
            log(t, user, "edited the task");
        }
        return null;
    }

    synchronized Object delNote(Request r) throws ApiError {
        r.user();
        tasks.remove(task(r.need("nid")));
        return null;
    }

    /** TaskDetail2: the task with its people, files and comments. */
    synchronized Object detail(Request r) throws ApiError {
        r.user();
        JsonObject t = task(r.need("nid"));
        JsonObject d = new JsonObject();
        for (String key : new String[]{"nid", "title", "desc", "begin", "end", "circle", "remind", "level", "status", "progress", "apd"}) {
            d.add(key, t.get(key));
        }
        for (String role : new String[]{"caller", "callee", "viewer"}) {
            JsonArray people = new JsonArray();
            for (JsonElement eid : t.getAsJsonArray(role)) {
                JsonObject p = person(eid.getAsString());
                p.add("imgurl", p.remove("img"));
                people.add(p);
            }
            d.add(role, people);
        }
        JsonArray cmt = new JsonArray();
        for (JsonElement c : t.getAsJsonArray("cmt")) {
            JsonObject o = person(c.getAsJsonObject().get("employee_id").getAsString());
            o.add("info", c.getAsJsonObject().get("info"));
            o.add("ts", c.getAsJsonObject().get("ts"));
            cmt.add(o);
        }
        d.add("cmt", cmt);
        return d;
    }

    synchronized Object comment(Request r) throws ApiError {
        Store.User user = r.user();
        JsonObject t = task(r.need("nid"));
        JsonObject c = new JsonObject();
        c.addProperty("employee_id", user.account);
        c.addProperty("info", r.need("comment"));
        c.addProperty("ts", now());
        t.getAsJsonArray("cmt").add(c);
        return null;
    }

    /** Sets the task's progress (0..100). */
    synchronized Object progress(Request r) throws ApiError {
        Store.User user = r.user();
        JsonObject t = task(r.need("nid"));
        int progress = r.num("progress", -1);
        if (progress < 0 || progress > 100) {
            throw new ApiError(40001, "progress out of range");
        }
        t.addProperty("progress", progress);
        log(t, user, "set the progress to " + progress + "%");
        return null;
    }

    /** The task's timeline, oldest first: {ts, name, msg}. */
    synchronized Object progressLog(Request r) throws ApiError {
        r.user();
        return task(r.need("nid")).getAsJsonArray("log");
    }

    // ---------------------------------------------------------------- reports

    /** A new report of mine to the viewers; answers its rpid. */
    synchronized Object createReport(Request r) throws ApiError {
        Store.User user = r.user();
        JsonArray viewers = r.json().has("viewer") ? r.json().getAsJsonArray("viewer") : new JsonArray();
        if (viewers.size() == 0) {
            throw new ApiError(40001, "missing viewer");
        }
        JsonObject rp = new JsonObject();
        rp.addProperty("rpid", "r" + store.newId());
        rp.addProperty("employee_id", user.account);
        rp.addProperty("period", r.num("period", 1));
        rp.addProperty("fmt", r.num("fmt", 1));
        rp.addProperty("location", r.str("location") == null ? "" : r.str("location"));
        rp.addProperty("content", r.str("content"));
        rp.add("viewer", viewers);
        rp.add("read", new JsonArray());
        rp.addProperty("ts", now());
        rp.add("cmt", new JsonArray());
        rp.add("apd", new JsonArray());
        reports.add(0, rp);
        Map<String, String> d = new LinkedHashMap<>();
        d.put("rpid", rp.get("rpid").getAsString());
        return d;
    }

    /**
     * ReportList: one page (page from 1) of the period's reports I wrote (role caller) or that
     * were sent to me (role viewer), newest first, written from day1 to day2, of format fmt and,
     * when whom is given, sent to whom (role caller) or written by whom (role viewer).
     */
    synchronized Object reportList(Request r) throws ApiError {
        String eid = r.user().account;
        boolean caller = "caller".equals(r.str("role"));
        int period = r.num("period", 1);
        int fmt = r.num("fmt", 0);
        String whom = r.str("whom");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject rp : reports) {
            String day = day(rp.get("ts").getAsLong());
            if (rp.get("period").getAsInt() == period
                    && (caller ? rp.get("employee_id").getAsString().equals(eid) : has(rp, "viewer", eid))
                    && (r.str("day1") == null || day.compareTo(r.str("day1")) >= 0)
                    && (r.str("day2") == null || day.compareTo(r.str("day2")) <= 0)
                    && (fmt <= 0 || rp.get("fmt").getAsInt() == fmt)
                    && (whom == null || whom.isEmpty()
                    || (caller ? has(rp, "viewer", whom) : rp.get("employee_id").getAsString().equals(whom)))) {
                found.add(rp);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("ts").getAsLong(), a.get("ts").getAsLong()));
        int from = (Math.max(r.num("page", 1), 1) - 1) * PAGE_SIZE;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE_SIZE, found.size()); i++) {
            JsonObject rp = found.get(i);
            JsonObject o = new JsonObject();
            for (String key : new String[]{"rpid", "ts", "fmt", "location", "employee_id", "period", "content", "apd"}) {
                o.add(key, rp.get(key));
            }
            o.addProperty("cmts", rp.getAsJsonArray("cmt").size());
            o.addProperty("read", caller || has(rp, "read", eid) ? 1 : 0);
            page.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("ttlcnt", found.size());
        d.add("result", page);
        return d;
    }

    /** ReportDetail: the report with its viewers and comments. */
    synchronized Object reportDetail(Request r) throws ApiError {
        r.user();
        JsonObject rp = report(r.need("rpid"));
        JsonObject d = new JsonObject();
        for (String key : new String[]{"rpid", "ts", "fmt", "location", "employee_id", "period", "content", "apd"}) {
            d.add(key, rp.get(key));
        }
        JsonArray viewers = new JsonArray();
        for (JsonElement eid : rp.getAsJsonArray("viewer")) {
            viewers.add(person(eid.getAsString()));
        }
        d.add("viewer", viewers);
        JsonArray cmt = new JsonArray();
        for (JsonElement c : rp.getAsJsonArray("cmt")) {
            JsonObject o = person(c.getAsJsonObject().get("employee_id").getAsString());
            o.add("info", c.getAsJsonObject().get("info"));
            o.add("ts", c.getAsJsonObject().get("ts"));
            cmt.add(o);
        }
        d.add("cmt", cmt);
        return d;
    }

    /** Marks the report read by me. */
    synchronized Object reportDot(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject rp = report(r.need("rpid"));
        if (!has(rp, "read", eid)) {
            rp.getAsJsonArray("read").add(eid);
        }
        return null;
    }

    synchronized Object reportComment(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject c = new JsonObject();
        c.addProperty("employee_id", eid);
        c.addProperty("info", r.need("comment"));
        c.addProperty("ts", now());
        report(r.need("rpid")).getAsJsonArray("cmt").add(c);
        return null;
    }

    /** Deletes a report of mine. */
    synchronized Object reportDelete(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject rp = report(r.need("rpid"));
        if (!rp.get("employee_id").getAsString().equals(eid)) {
            throw new ApiError(40003, "not your report");
        }
        reports.remove(rp);
        return null;
    }

    // ---------------------------------------------------------------- attachments

    /**
     * A file (part "file", named name, of extension ext) attached to item sid of type (note a
     * task, report a report, or another area's type): added to the item's apd as
     * {name, fmt, size, hash, viewurl, downurl}; hash is the content's MD5.
     */
    synchronized Object addAppend(Request r) throws ApiError {
        r.user();
        byte[] content = r.file("file");
        if (content == null) {
            throw new ApiError(40001, "missing file");
        }
        JsonArray apd = appends(r.need("type"), r.need("sid"));
        String hash = md5(content);
        JsonObject doc = new JsonObject();
        doc.addProperty("name", r.need("name"));
        doc.addProperty("fmt", r.str("ext") == null ? "" : r.str("ext"));
        doc.addProperty("size", content.length);
        doc.addProperty("hash", hash);
        files.put(hash, content);
        String url = "http://" + r.server.host() + "/task/file?hash=" + hash;
        doc.addProperty("viewurl", url);
        doc.addProperty("downurl", url);
        apd.add(doc);
        return null;
    }

    /** The content of an attached file, by its hash. */
    synchronized Object file(Request r) throws ApiError {
        byte[] content = files.get(r.need("hash"));
        if (content == null) {
            throw new ApiError(40404, "no such file");
        }
        return content;
    }

    /** Removes the attachment with this hash from item sid of type. */
    synchronized Object delAppend(Request r) throws ApiError {
        r.user();
        JsonArray apd = appends(r.need("type"), r.need("sid"));
        String hash = r.need("hash");
        for (JsonElement doc : apd) {
            if (doc.getAsJsonObject().get("hash").getAsString().equals(hash)) {
                apd.remove(doc);
                return null;
            }
        }
        throw new ApiError(NOT_FOUND, "no such attachment");
    }

    private JsonArray appends(String type, String sid) throws ApiError {
        if (type.equals("note")) {
            return task(sid).getAsJsonArray("apd");
        } else if (type.equals("report")) {
            return report(sid).getAsJsonArray("apd");
        }
        JsonArray apd = appendTargets.containsKey(type) ? appendTargets.get(type).apply(sid) : null;
        if (apd == null) {
            throw new ApiError(NOT_FOUND, "no such " + type);
        }
        return apd;
    }

    // ---------------------------------------------------------------- to-do items

    /** A new to-do item of mine; answers its hid. */
    synchronized Object addTime(Request r) throws ApiError {
        JsonObject todo = new JsonObject();
        todo.addProperty("hid", "h" + store.newId());
        todo.addProperty("owner", r.user().account);
        todo.addProperty("status", 0);
        fillTime(todo, r);
        todos.add(todo);
        JsonObject d = new JsonObject();
        d.add("hid", todo.get("hid"));
        return d;
    }

    /** Changes a to-do item of mine, with its done flag (status 1 done, 0 not). */
    synchronized Object changeTime(Request r) throws ApiError {
        String eid = r.user().account;
        String hid = r.need("hid");
        for (JsonObject todo : todos) {
            if (todo.get("hid").getAsString().equals(hid) && todo.get("owner").getAsString().equals(eid)) {
                fillTime(todo, r);
                todo.addProperty("status", r.num("status", 0));
                return null;
            }
        }
        throw new ApiError(NOT_FOUND, "no such item");
    }

    private static void fillTime(JsonObject todo, Request r) throws ApiError {
        todo.addProperty("title", r.need("title"));
        todo.addProperty("content", r.str("content") == null ? "" : r.str("content"));
        for (String key : new String[]{"begin", "end", "remind", "urgent"}) {
            todo.addProperty(key, r.num(key, 0));
        }
    }

    // ---------------------------------------------------------------- helpers

    private static String md5(byte[] content) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String day(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    /** Whether the task runs on some day from first to last (yyyy-MM-dd). */
    private static boolean covers(JsonObject t, String first, String last) {
        return day(t.get("begin").getAsLong()).compareTo(last) <= 0 && day(t.get("end").getAsLong()).compareTo(first) >= 0;
    }

    /** The task's state as the list asks for it: 3 done, 5 paused, 2 not started, 4 ended, 1 running. */
    private static String state(JsonObject t) {
        long now = now();
        if (t.get("progress").getAsInt() >= 100) {
            return "3";
        } else if (t.get("status").getAsInt() == 0) {
            return "5";
        } else if (t.get("begin").getAsLong() > now) {
            return "2";
        } else if (t.get("end").getAsLong() < now) {
            return "4";
        }
        return "1";
    }

    private static boolean has(JsonObject o, String key, String eid) {
        for (JsonElement e : o.getAsJsonArray(key)) {
            if (e.getAsString().equals(eid)) {
                return true;
            }
        }
        return false;
    }

    /** The tasks the person leads, works on or watches. */
    private List<JsonObject> mine(String eid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : tasks) {
            if (has(t, "caller", eid) || has(t, "callee", eid) || has(t, "viewer", eid)) {
                list.add(t);
            }
        }
        return list;
    }

    private int count(String eid, String status, String role) {
        int n = 0;
        for (JsonObject t : mine(eid)) {
            n += (status.isEmpty() || state(t).equals(status)) && (role.isEmpty() || has(t, role, eid)) ? 1 : 0;
        }
        return n;
    }

    /** A task as the lists show it (TaskDetail). */
    private static JsonObject item(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"nid", "title", "begin", "end", "ts", "circle", "level", "progress"}) {
            o.add(key, t.get(key));
        }
        o.addProperty("day", day(t.get("begin").getAsLong()));
        return o;
    }

    /** Copies the NoteBody's sent fields (except title and status) into the task. */
    private static void fill(JsonObject t, JsonObject note) {
        if (note.has("desc") && !note.get("desc").isJsonNull()) {
            t.addProperty("desc", note.get("desc").getAsString());
        }
        for (String role : new String[]{"caller", "callee", "viewer"}) {
            JsonElement people = note.get(role);
            if (people != null && people.isJsonArray()) {
                t.add(role, people);
            } else if (!t.has(role)) {
                t.add(role, new JsonArray());
            }
        }
        for (String key : new String[]{"begin", "end", "circle", "remind", "level"}) {
            if (note.has(key) && !note.get(key).isJsonNull()) {
                t.addProperty(key, Long.parseLong(note.get(key).getAsString()));
            } else if (!t.has(key)) {
                t.addProperty(key, key.equals("begin") || key.equals("end") ? now() : 0);
            }
        }
    }

    private void log(JsonObject t, Store.User user, String msg) {
        JsonObject entry = new JsonObject();
        entry.addProperty("ts", now());
        entry.addProperty("name", user.name());
        entry.addProperty("msg", msg);
        t.getAsJsonArray("log").add(entry);
    }

    /** {employee_id, name, img} of a colleague. */
    private JsonObject person(String eid) {
        Store.User user = store.userByAccount(eid);
        JsonObject p = new JsonObject();
        p.addProperty("employee_id", eid);
        p.addProperty("name", user == null ? eid : user.name());
        p.addProperty("img", user == null ? null : Store.text(user.profile, "headimg"));
        return p;
    }

    private JsonObject task(String nid) throws ApiError {
        for (JsonObject t : tasks) {
            if (t.get("nid").getAsString().equals(nid)) {
                return t;
            }
        }
        throw new ApiError(NOT_FOUND, "no such task");
    }

    private JsonObject report(String rpid) throws ApiError {
        for (JsonObject rp : reports) {
            if (rp.get("rpid").getAsString().equals(rpid)) {
                return rp;
            }
        }
        throw new ApiError(NOT_FOUND, "no such report");
    }
}
