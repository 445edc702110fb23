package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * The paths of the app's performance goals (targets), their catalogue and sync.
 * A goal is a team goal (part 1, of a department) or a personal goal (part 2); a team goal is
 * broken down into child goals (parent = its pgid). category 1 task, 2 deal amount, 3 payment
 * amount (value, reached so far: done). status 1 published, 2 saved only (seen by its creator
 * alone). People are named by employee id (their account) in the data; times are seconds.
 */
class PerfGoalApi {

    /** Bad or missing values. */
    static final int BAD_REQUEST = 40001;
    /** The goal is not the user's to change. */
    static final int FORBIDDEN = 40003;
    /** No goal or department with this id. */
    static final int NOT_FOUND = 40404;
    /** Goals answered per page. */
    static final int PAGE_SIZE = 10;

    private final StubServer server;
    private final Store store;
    private final JsonObject subordinates;
    private final List<JsonObject> goals = new ArrayList<>();

    private PerfGoalApi(StubServer server) throws IOException {
        this.server = server;
        store = server.store;
        JsonObject seed = store.seed("perfgoal");
        subordinates = seed.getAsJsonObject("subordinates");
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        for (JsonElement e : seed.getAsJsonArray("goals")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("begin", today + g.remove("begin_d").getAsLong() * 86400);
            g.addProperty("end", today + g.remove("end_d").getAsLong() * 86400 + 86399);
            goals.add(g);
        }
    }

    static void register(StubServer server) {
        PerfGoalApi api;
        try {
            api = new PerfGoalApi(server);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.on("/performance/lst_perf_goal", api::list);
        server.on("/performance/dsp_perf_goal", api::detail);
        server.on("/performance/add_perf_goal", api::add);
        server.on("/performance/set_perf_goal", api::set);
        server.on("/performance/del_perf_goal", api::delete);
        server.on("/performance/goals_catalog", api::catalog);
        server.on("/performance/sync_perf_goal", api::sync);
        server.on("/performance/get_subordinate", api::subordinates);
        server.on("/setting/dpt_family", api::departmentFamily);
    }

    // ---------------------------------------------------------------- goals

    /**
     * A page (page from 1) of the goals of part the user created or is in charge of, newest
     * first; narrowed by category (0 all), a keyword in the title, the days day1..day2
     * (yyyy-MM-dd, the goal runs on one of them) and bycreator 1 (only those the user created).
     */
    synchronized Object list(Request r) throws ApiError {
        String eid = r.user().account;
        int part = r.num("part", 0);
        int category = r.num("category", 0);
        String keyword = r.str("keyword") == null ? "" : r.str("keyword").trim().toLowerCase();
        long first = dayStart(r.str("day1"), Long.MIN_VALUE);
        long last = dayStart(r.str("day2"), Long.MAX_VALUE - 86400) + 86399;
        boolean byCreator = r.num("bycreator", 0) == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (int i = goals.size() - 1; i >= 0; i--) {
            JsonObject g = goals.get(i);
            if (g.get("part").getAsInt() == part && visible(g, eid)
                    && (category == 0 || g.get("category").getAsInt() == category)
                    && g.get("title").getAsString().toLowerCase().contains(keyword)
                    && g.get("begin").getAsLong() <= last && g.get("end").getAsLong() >= first
                    && (!byCreator || text(g, "creator").equals(eid))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"pgid", "title", "begin", "end", "status", "value", "desc"}) {
                    row.add(key, g.get(key));
                }
                if (text(g, "value").isEmpty()) {
                    // a goal with no amount (a task goal): the app reads a listed value as a number
                    row.addProperty("value", "0");
                }
                row.addProperty("category", g.get("category").getAsString());
                row.addProperty("creator", nameOf(text(g, "creator")));
                row.addProperty("employee_id", text(g, "executor"));
                rows.add(row);
            }
        }
        int page = Math.max(r.num("page", 1), 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < rows.size() && i < page * PAGE_SIZE; i++) {
            list.add(rows.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("total", rows.size());
        reply.add("list", list);
        return reply;
    }

    /** MubiaoDetail: the goal with its department and its child team and personal goals. */
    synchronized Object detail(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject g = goal(r.need("pgid"));
        if (!visible(g, eid) && !involved(text(g, "parent"), eid)) {
            throw new ApiError(NOT_FOUND, "no such goal");
        }
        JsonObject d = new JsonObject();
        for (String key : new String[]{"pgid", "title", "begin", "end", "category", "desc", "value", "dpt", "status", "sync", "creator", "executor"}) {
            d.add(key, g.get(key));
        }
        d.addProperty("part", g.get("part").getAsString());
        d.addProperty("dptname", departmentName(g.get("dpt").getAsInt()));
        JsonArray team = new JsonArray();
        JsonArray person = new JsonArray();
        for (JsonObject child : children(text(g, "pgid"))) {
            (child.get("part").getAsInt() == 1 ? team : person).add(childItem(child));
        }
        d.add("team", team);
        d.add("person", person);
        return d;
    }

    /** A new goal of the user (with its child goals, for a team goal); answers its pgid. */
    synchronized Object add(Request r) throws ApiError {
        String eid = r.user().account;
        int part = r.num("part", 0);
        if (part != 1 && part != 2) {
            throw new ApiError(BAD_REQUEST, "part is 1 or 2");
        }
        JsonObject g = new JsonObject();
        g.addProperty("pgid", "g" + store.newId());
        g.addProperty("part", part);
        g.addProperty("parent", "");
        g.addProperty("creator", eid);
        g.addProperty("executor", eid);
        g.addProperty("sync", 0);
        g.addProperty("done", 0);
        g.addProperty("dpt", part == 1 ? department(r.str("dpt")) : userDepartment(eid));
        fill(g, r.json());
        goals.add(g);
        addChildren(g, r.json());
        JsonObject reply = new JsonObject();
        reply.addProperty("pgid", text(g, "pgid"));
        return reply;
    }

    /**
     * Changes a goal of the user (its creator or the one in charge): its fields, the child goals
     * in rmv removed, those of team and person changed (with a pgid) or added (without).
     */
    synchronized Object set(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject g = goal(r.need("pgid"));
        if (!text(g, "creator").equals(eid) && !text(g, "executor").equals(eid)) {
            throw new ApiError(FORBIDDEN, "not your goal");
        }
        JsonObject body = r.json();
        JsonObject changed = g.deepCopy();
        if (r.str("dpt") != null && changed.get("part").getAsInt() == 1) {
            changed.addProperty("dpt", department(r.str("dpt")));
        }
        fill(changed, body);
        for (String key : changed.keySet()) {
            g.add(key, changed.get(key));
        }
        if (body.has("rmv") && body.get("rmv").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("rmv")) {
                for (JsonObject child : children(text(g, "pgid"))) {
                    if (text(child, "pgid").equals(id.getAsString())) {
                        removeTree(child);
                    }
                }
            }
        }
        addChildren(g, body);
        return null;
    }

    /** Deletes a goal the user created, with the goals broken down from it. */
    synchronized Object delete(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject g = goal(r.need("pgid"));
        if (!text(g, "creator").equals(eid)) {
            throw new ApiError(FORBIDDEN, "only the creator deletes a goal");
        }
        removeTree(g);
        return null;
    }

    /**
     * GoalsCatalogGroup: the goal (self) with its progress, its parent (up: pgid "" at the top)
     * and the goals broken down from it (son).
     */
    synchronized Object catalog(Request r) throws ApiError {
        r.user();
        JsonObject g = goal(r.need("pgid"));
        JsonObject reply = new JsonObject();
        reply.add("self", catalogEntry(g));
        JsonObject up = new JsonObject();
        String parent = text(g, "parent");
        up.addProperty("pgid", parent);
        up.addProperty("dptname", parent.isEmpty()
                ? Store.text(store.company, "name") : departmentName(goal(parent).get("dpt").getAsInt()));
        reply.add("up", up);
        JsonArray son = new JsonArray();
        for (JsonObject child : children(text(g, "pgid"))) {
            son.add(catalogEntry(child));
        }
        reply.add("son", son);
        return reply;
    }

    /**
     * Syncs a published goal to the task area: a task for each goal broken down from it (or for
     * the goal itself when it has none), run by the one in charge of it; answers the tasks' nids
     * for the app to complete. The goal is synced then.
     */
    synchronized Object sync(Request r) throws ApiError {
        Store.User user = r.user();
        JsonObject g = goal(r.need("pgid"));
        if (!text(g, "creator").equals(user.account) && !text(g, "executor").equals(user.account)) {
            throw new ApiError(FORBIDDEN, "not your goal");
        }
        if (g.get("status").getAsInt() != 1) {
            throw new ApiError(BAD_REQUEST, "only a published goal is synced");
        }
        List<JsonObject> sources = children(text(g, "pgid"));
        if (sources.isEmpty()) {
            sources.add(g);
        }
        JsonArray nids = new JsonArray();
        for (JsonObject source : sources) {
            JsonObject note = new JsonObject();
            note.addProperty("title", text(source, "title"));
            note.addProperty("desc", text(source, "desc"));
            JsonArray caller = new JsonArray();
            caller.add(text(source, "executor"));
            note.add("caller", caller);
            note.add("callee", new JsonArray());
            note.add("viewer", new JsonArray());
            note.addProperty("begin", source.get("begin").getAsString());
            note.addProperty("end", source.get("end").getAsString());
            note.addProperty("level", "4");
            nids.add(TaskApi.of(server).addNote(user, note));
        }
        g.addProperty("sync", 1);
        return nids;
    }

    // ---------------------------------------------------------------- people and departments

    /** XiaShu list: the subordinates of eid, those whose name holds keyword when one is sent. */
    synchronized Object subordinates(Request r) throws ApiError {
        r.user();
        String keyword = r.str("keyword") == null ? "" : r.str("keyword").trim().toLowerCase();
        JsonArray list = new JsonArray();
        JsonArray team = subordinates.getAsJsonArray(r.need("eid"));
        for (int i = 0; team != null && i < team.size(); i++) {
            Store.User u = store.userByAccount(team.get(i).getAsString());
            if (u.name().toLowerCase().contains(keyword)) {
                JsonObject x = new JsonObject();
                x.addProperty("eid", u.account);
                x.addProperty("name", u.name());
                x.addProperty("imgurl", head(u));
                x.addProperty("dpt", departmentName(userDepartment(u.account)));
                x.addProperty("role", nameById(store.roles, u.profile.get("roleid")));
                list.add(x);
            }
        }
        return list;
    }

    /**
     * DepartmentFamilyInfo of dptval: the department (dptme), its parent (dptup; the company,
     * dptval 0, is its own parent), its sub-departments (dptson, each with its head count; a
     * department without any lists itself, to be picked) and every department for the search
     * (dptlst).
     */
    synchronized Object departmentFamily(Request r) throws ApiError {
        r.user();
        int dptval = department(r.need("dptval"));
        JsonObject root = dptInfo(0, Store.text(store.company, "name"), store.users.size());
        JsonObject me = dptval == 0 ? root : dptInfo(dptval, departmentName(dptval), headCount(dptval));
        JsonArray sons = new JsonArray();
        JsonArray all = new JsonArray();
        for (JsonElement e : store.departments) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            if (dptval == 0) {
                sons.add(dptInfo(id, departmentName(id), headCount(id)));
            }
            JsonObject s = new JsonObject();
            s.addProperty("dptval", id);
            s.addProperty("name1", departmentName(id));
            s.addProperty("name2", departmentName(id));
            s.addProperty("count", headCount(id));
            all.add(s);
        }
        if (sons.size() == 0) {
            sons.add(me);
        }
        JsonObject reply = new JsonObject();
        reply.add("dptme", me);
        reply.add("dptup", root);
        reply.add("dptson", sons);
        reply.add("dptlst", all);
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    /** Takes title, begin, end, category, desc, status and value from a goal's body into g. */
    private static void fill(JsonObject g, JsonObject body) throws ApiError {
        String title = body.has("title") && !body.get("title").isJsonNull() ? body.get("title").getAsString().trim() : "";
        if (title.isEmpty() || title.length() > 20) {
            throw new ApiError(BAD_REQUEST, "a title of 1 to 20 characters");
        }
        long begin = number(body, "begin");
        long end = number(body, "end");
        int category = (int) number(body, "category");
        if (begin <= 0 || end < begin) {
            throw new ApiError(BAD_REQUEST, "begin and end in order");
        }
        if (category < 1 || category > 3) {
            throw new ApiError(BAD_REQUEST, "category is 1, 2 or 3");
        }
        String value = body.has("value") && !body.get("value").isJsonNull() ? body.get("value").getAsString().trim() : "";
        if (category > 1) {
            try {
                if (Double.parseDouble(value) <= 0) {
                    throw new NumberFormatException(value);
                }
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_REQUEST, "an amount above 0");
            }
        } else {
            value = "";
        }
        int status = body.has("status") ? (int) number(body, "status") : 1;
        g.addProperty("title", title);
        g.addProperty("begin", begin);
        g.addProperty("end", end);
        g.addProperty("category", category);
        g.addProperty("value", value);
        g.addProperty("desc", body.has("desc") && !body.get("desc").isJsonNull() ? body.get("desc").getAsString() : "");
        g.addProperty("status", status == 2 ? 2 : 1);
    }

    /** The child goals of a team goal's body (team, person): changed when they have a pgid, else added. */
    private void addChildren(JsonObject parent, JsonObject body) throws ApiError {
        for (String list : new String[]{"team", "person"}) {
            if (!body.has(list) || !body.get(list).isJsonArray()) {
                continue;
            }
            for (JsonElement e : body.getAsJsonArray(list)) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                String executor = item.has("employee_id") && !item.get("employee_id").isJsonNull() ? item.get("employee_id").getAsString() : "";
                if (store.userByAccount(executor) == null) {
                    throw new ApiError(BAD_REQUEST, "each broken-down goal needs the one in charge");
                }
                // a child without its own dates runs as long as its parent
                if (number(item, "begin") <= 0) {
                    item.add("begin", parent.get("begin"));
                }
                if (number(item, "end") <= 0) {
                    item.add("end", parent.get("end"));
                }
                item.add("status", parent.get("status"));
                String pgid = item.has("pgid") && !item.get("pgid").isJsonNull() ? item.get("pgid").getAsString() : "";
                JsonObject child = null;
                for (JsonObject c : children(text(parent, "pgid"))) {
                    child = text(c, "pgid").equals(pgid) ? c : child;
                }
                if (child == null) {
                    child = new JsonObject();
                    child.addProperty("pgid", "g" + store.newId());
                    child.addProperty("part", list.equals("team") ? 1 : 2);
                    child.addProperty("parent", text(parent, "pgid"));
                    child.addProperty("creator", text(parent, "creator"));
                    child.addProperty("sync", 0);
                    child.addProperty("done", 0);
                    goals.add(child);
                }
                child.addProperty("executor", executor);
                String dpt = item.has("dpt") && !item.get("dpt").isJsonNull() ? item.get("dpt").getAsString() : "";
                child.addProperty("dpt", list.equals("team") ? department(dpt) : userDepartment(executor));
                fill(child, item);
            }
        }
    }

    /** A child goal as PersonMubiao. */
    private JsonObject childItem(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"pgid", "title", "desc", "begin", "end", "category", "value"}) {
            o.add(key, c.get(key));
        }
        Store.User u = store.userByAccount(text(c, "executor"));
        o.addProperty("employee_id", u.account);
        o.addProperty("name", u.name());
        o.addProperty("imgurl", head(u));
        o.addProperty("user_dpt", departmentName(userDepartment(u.account)));
        o.addProperty("role", nameById(store.roles, u.profile.get("roleid")));
        o.addProperty("dpt", c.get("dpt").getAsString());
        o.addProperty("dptname", departmentName(c.get("dpt").getAsInt()));
        return o;
    }

    /** A goal as GoalsCatalogEntity: reached (target_value) of its amount (target_base). */
    private JsonObject catalogEntry(JsonObject g) {
        Store.User u = store.userByAccount(text(g, "executor"));
        JsonObject o = new JsonObject();
        o.add("pgid", g.get("pgid"));
        o.addProperty("part", g.get("part").getAsString());
        o.add("title", g.get("title"));
        o.addProperty("category", g.get("category").getAsString());
        o.add("desc", g.get("desc"));
        o.add("target_value", g.get("done"));
        String value = text(g, "value");
        o.addProperty("target_base", value.isEmpty() ? 0 : (int) Double.parseDouble(value));
        o.addProperty("name", u.name());
        o.addProperty("imgurl", head(u));
        o.addProperty("dpt_user", departmentName(userDepartment(u.account)));
        o.addProperty("role", nameById(store.roles, u.profile.get("roleid")));
        o.addProperty("dptname", departmentName(g.get("dpt").getAsInt()));
        return o;
    }

    /** A published goal is seen by its creator and the one in charge; a saved one by its creator. */
    private static boolean visible(JsonObject g, String eid) {
        return text(g, "creator").equals(eid) || (g.get("status").getAsInt() == 1 && text(g, "executor").equals(eid));
    }

    /** Whether eid sees the goal pgid or one it was broken down from. */
    private boolean involved(String pgid, String eid) {
        for (JsonObject g : goals) {
            if (text(g, "pgid").equals(pgid)) {
                return visible(g, eid) || involved(text(g, "parent"), eid);
            }
        }
        return false;
    }

    private JsonObject goal(String pgid) throws ApiError {
        for (JsonObject g : goals) {
            if (text(g, "pgid").equals(pgid)) {
                return g;
            }
        }
        throw new ApiError(NOT_FOUND, "no such goal");
    }

    private List<JsonObject> children(String pgid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goals) {
            if (text(g, "parent").equals(pgid)) {
                list.add(g);
            }
        }
        return list;
    }

    private void removeTree(JsonObject g) {
        for (JsonObject child : children(text(g, "pgid"))) {
            removeTree(child);
        }
        goals.remove(g);
    }

    /** A department id as sent ("0" the company); an unknown one is refused. */
    private int department(String dptval) throws ApiError {
        try {
            int id = Integer.parseInt(dptval == null ? "" : dptval.trim());
            if (id == 0 || !departmentName(id).isEmpty()) {
                return id;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new ApiError(NOT_FOUND, "no such department");
    }

    private int userDepartment(String eid) {
        Store.User u = store.userByAccount(eid);
        return u == null || !u.profile.has("dptid") ? 0 : u.profile.get("dptid").getAsInt();
    }

    private String departmentName(int id) {
        return id == 0 ? Store.text(store.company, "name") : nameById(store.departments, new com.google.gson.JsonPrimitive(id));
    }

    private int headCount(int dptid) {
        int n = 0;
        for (Store.User u : store.users) {
            n += userDepartment(u.account) == dptid ? 1 : 0;
        }
        return n;
    }

    private static JsonObject dptInfo(int dptval, String name, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("dptval", dptval);
        o.addProperty("name", name);
        o.addProperty("count", count);
        return o;
    }

    private String nameOf(String eid) {
        Store.User u = store.userByAccount(eid);
        return u == null ? eid : u.name();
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

    private static String text(JsonObject o, String key) {
        String value = Store.text(o, key);
        return value == null ? "" : value;
    }

    private static long number(JsonObject o, String key) throws ApiError {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? (long) o.get(key).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            throw new ApiError(BAD_REQUEST, "bad " + key);
        }
    }

    /** The start (seconds) of a yyyy-MM-dd day, or otherwise when none is sent. */
    private static long dayStart(String day, long otherwise) throws ApiError {
        if (day == null || day.trim().isEmpty()) {
            return otherwise;
        }
        try {
            return LocalDate.parse(day.trim().replace('/', '-')).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        } catch (java.time.format.DateTimeParseException e) {
            throw new ApiError(BAD_REQUEST, "a day is yyyy-MM-dd");
        }
    }
}
