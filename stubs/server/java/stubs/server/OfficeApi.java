package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The paths of the app's Office area: the meeting rooms and their meetings, the file disk
 * (personal space dtype 1, public space dtype 0) and the performance home. Users are named by
 * uid in requests and by employee id (their account) in the data.
 */
class OfficeApi {

    /** No meeting, room or folder with this id. */
    static final int NOT_FOUND = 40404;
    /** The meeting room is already in use (the app's error_code_1). */
    static final int ROOM_BUSY = 1;

    private final Store store;
    private final JsonArray rooms;
    private final JsonArray meetings;
    /** Folders and files of both spaces; a file has a down_url, a folder none. */
    private final JsonArray disk;
    private final JsonObject performance;
    private final JsonArray metrics;

    private OfficeApi(Store store) throws IOException {
        this.store = store;
        JsonObject seed = store.seed("office");
        rooms = seed.getAsJsonArray("rooms");
        meetings = seed.getAsJsonArray("meetings");
        disk = seed.getAsJsonArray("disk");
        performance = seed.getAsJsonObject("performance");
        metrics = seed.getAsJsonArray("metrics");
    }

    static void register(StubServer server) {
        OfficeApi api;
        try {
            api = new OfficeApi(server.store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.on("/meet/metting_list", api::meetingList);
        server.on("/meet/detail_meeting", api::meetingDetail);
        server.on("/meet/room_state_toogle", api::roomState);
        server.on("/meet/enter_meeting", api::enterOrLeave);
        server.on("/meet/leave_meeting", api::enterOrLeave);
        server.on("/pan/get_mult_data2", api::folder);
        server.on("/pan/get_my_files", api::myFiles);
        server.on("/pan/add_folder", api::addFolder);
        server.on("/performance/home_performance", api::homePerformance);
        server.on("/performance/more_performance", api::morePerformance);
        server.on("/performance/get_perf_metric", api::perfMetric);
    }

    // ---------------------------------------------------------------- meetings

    /**
     * The company's rooms, a page of item_per_page from page_no 1: a free room (status_meet 0)
     * can be claimed, a running meeting the user belongs to can be joined (1), any other running
     * meeting keeps its room busy (2).
     */
    synchronized Object meetingList(Request r) throws ApiError {
        String eid = r.user().account;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : rooms) {
            JsonObject room = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("room_id", room.get("room_id"));
            row.add("room_name", room.get("room_name"));
            row.add("capacity", room.get("capacity"));
            JsonObject running = runningIn(room.get("room_id").getAsLong());
            if (running == null) {
                row.addProperty("status_room", room.get("status_room").getAsInt());
                row.addProperty("status_meet", room.get("status_room").getAsInt() == 0 ? 0 : 2);
            } else {
                row.addProperty("status_room", 1);
                row.addProperty("status_meet", belongs(running, eid) ? 1 : 2);
                row.add("mid", running.get("mid"));
                row.add("title", running.get("title"));
                row.add("zoom_id", running.get("zoom_id"));
                row.addProperty("host_name", nameOf(running.get("host").getAsString()));
            }
            rows.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("result", page(rows, r.num("page_no", 1), r.num("item_per_page", 10)));
        reply.addProperty("ttlcnt", rows.size());
        return reply;
    }

    /** A meeting by mid: title, host, times in seconds (end 0 while running), members. */
    synchronized Object meetingDetail(Request r) throws ApiError {
        r.user();
        JsonObject m = meeting(r.need("mid"));
        Store.User host = store.userByAccount(m.get("host").getAsString());
        JsonObject d = new JsonObject();
        d.add("title", m.get("title"));
        d.addProperty("name", host.name());
        d.addProperty("creator", host.account);
        d.addProperty("imgurl", head(host));
        d.addProperty("dptstr", department(host));
        d.add("begin", m.get("begin"));
        d.add("end", m.get("end"));
        d.add("status_mt", m.get("status"));
        d.add("zoom_id", m.get("zoom_id"));
        JsonArray members = new JsonArray();
        for (JsonElement eid : m.getAsJsonArray("members")) {
            Store.User u = store.userByAccount(eid.getAsString());
            JsonObject member = new JsonObject();
            member.addProperty("eid", u.account);
            member.addProperty("name", u.name());
            member.addProperty("img", head(u));
            member.addProperty("dpt", department(u));
            members.add(member);
        }
        d.add("members", members);
        d.add("docs", new JsonArray());
        return d;
    }

    /** Claims a free room (status 1) or frees it again (status 0); a taken room answers ROOM_BUSY. */
    synchronized Object roomState(Request r) throws ApiError {
        r.user();
        long id = r.num("room_id", -1);
        int status = r.num("status", -1);
        JsonObject room = null;
        for (JsonElement e : rooms) {
            if (e.getAsJsonObject().get("room_id").getAsLong() == id) {
                room = e.getAsJsonObject();
            }
        }
        if (room == null) {
            throw new ApiError(NOT_FOUND, "no such room");
        }
        if (status == 1 && (room.get("status_room").getAsInt() != 0 || runningIn(id) != null)) {
            throw new ApiError(ROOM_BUSY, "room in use");
        }
        room.addProperty("status_room", status);
        return null;
    }

    /** The app reports entering or leaving a meeting; it must be one the user belongs to. */
    synchronized Object enterOrLeave(Request r) throws ApiError {
        if (!belongs(meeting(r.need("mid")), r.user().account)) {
            throw new ApiError(NOT_FOUND, "not a member");
        }
        return null;
    }

    private JsonObject meeting(String mid) throws ApiError {
        for (JsonElement e : meetings) {
            if (e.getAsJsonObject().get("mid").getAsString().equals(mid)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(NOT_FOUND, "no such meeting");
    }

    private JsonObject runningIn(long roomId) {
        for (JsonElement e : meetings) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("room_id").getAsLong() == roomId && m.get("status").getAsInt() == 1) {
                return m;
            }
        }
        return null;
    }

    private static boolean belongs(JsonObject meeting, String eid) {
        for (JsonElement member : meeting.getAsJsonArray("members")) {
            if (member.getAsString().equals(eid)) {
                return true;
            }
        }
        return meeting.get("host").getAsString().equals(eid);
    }

    // ---------------------------------------------------------------- disk

    /**
     * A page (page from 1, page_num rows) of folder dir_id ("0" the root) of the space dtype:
     * its folders first, then its files. Personal space holds only the user's own entries.
     */
    synchronized Object folder(Request r) throws ApiError {
        String eid = r.user().account;
        int dtype = r.num("dtype", 0);
        String dir = r.need("dir_id");
        checkFolder(dir, dtype, eid);
        List<JsonObject> folders = new ArrayList<>();
        List<JsonObject> files = new ArrayList<>();
        for (JsonElement e : disk) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("dir_pid").getAsString().equals(dir) && visible(item, dtype, eid)) {
                (item.has("down_url") ? files : folders).add(item);
            }
        }
        folders.addAll(files);
        return pageOf(folders, r.num("page", 1), r.num("page_num", 10));
    }

    /** The files the user put in the public space, newest first, paged as get_mult_data2. */
    synchronized Object myFiles(Request r) throws ApiError {
        String eid = r.user().account;
        List<JsonObject> files = new ArrayList<>();
        for (JsonElement e : disk) {
            JsonObject item = e.getAsJsonObject();
            if (item.has("down_url") && item.get("dtype").getAsInt() == 0 && item.get("owner").getAsString().equals(eid)) {
                files.add(0, item);
            }
        }
        return pageOf(files, r.num("page", 1), r.num("page_num", 10));
    }

    /** A new folder name in folder dir_pid of the space dtype; a name taken there answers 40001. */
    synchronized Object addFolder(Request r) throws ApiError {
        Store.User user = r.user();
        int dtype = r.num("dtype", 1);
        String parent = r.need("dir_pid");
        String name = r.need("name").trim();
        checkFolder(parent, dtype, user.account);
        for (JsonElement e : disk) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("dir_pid").getAsString().equals(parent) && visible(item, dtype, user.account)
                    && !item.has("down_url") && item.get("name").getAsString().equals(name)) {
                throw new ApiError(40001, "folder exists");
            }
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject folder = new JsonObject();
        folder.addProperty("id", "d" + store.newId());
        folder.addProperty("dir_pid", parent);
        folder.addProperty("name", name);
        folder.addProperty("dtype", dtype);
        folder.addProperty("owner", user.account);
        folder.addProperty("username", user.name());
        folder.addProperty("dpt", department(user));
        folder.addProperty("ctime", now);
        folder.addProperty("uptime", now);
        disk.add(folder);
        return folder;
    }

    /** The folder must be the root ("0") or a folder the user sees in that space. */
    private void checkFolder(String dir, int dtype, String eid) throws ApiError {
        if (dir.equals("0")) {
            return;
        }
        for (JsonElement e : disk) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("id").getAsString().equals(dir) && !item.has("down_url") && visible(item, dtype, eid)) {
                return;
            }
        }
        throw new ApiError(NOT_FOUND, "no such folder");
    }

    private static boolean visible(JsonObject item, int dtype, String eid) {
        return item.get("dtype").getAsInt() == dtype && (dtype == 0 || item.get("owner").getAsString().equals(eid));
    }

    private static JsonObject pageOf(List<JsonObject> items, int page, int size) {
        JsonObject reply = new JsonObject();
        reply.add("list", page(items, page, size));
        reply.addProperty("total_num", String.valueOf(items.size()));
        reply.addProperty("total_page", String.valueOf((items.size() + size - 1) / Math.max(size, 1)));
        return reply;
    }

    // ---------------------------------------------------------------- performance

    /** The user's own results by month, quarter and year, and whether the user has subordinates. */
    synchronized Object homePerformance(Request r) throws ApiError {
        Store.User user = r.user();
        JsonObject d = new JsonObject();
        d.addProperty("name", user.name());
        d.addProperty("imgurl", head(user));
        d.addProperty("dpt", department(user));
        d.addProperty("role", nameById(store.roles, user.profile.get("roleid")));
        d.addProperty("supers", user.profile.has("admin") ? user.profile.get("admin").getAsInt() : 0);
        d.addProperty("subordinate", subordinates(user.account).size() > 0 ? 1 : 0);
        JsonObject self = new JsonObject();
        for (String period : new String[]{"month", "quarter", "year"}) {
            JsonArray own = new JsonArray();
            for (JsonObject result : results(period)) {
                if (result.get("eid").getAsString().equals(user.account)) {
                    own.add(result);
                }
            }
            self.add(period, own);
        }
        d.add("self", self);
        return d;
    }

    /** A page (10 rows from page 1) of the subordinates' results of mqy: m month, q quarter, y year. */
    synchronized Object morePerformance(Request r) throws ApiError {
        List<String> team = subordinates(r.user().account);
        String mqy = r.need("mqy");
        String period = mqy.equals("m") ? "month" : mqy.equals("q") ? "quarter" : mqy.equals("y") ? "year" : null;
        if (period == null) {
            throw new ApiError(40001, "mqy is m, q or y");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject result : results(period)) {
            Store.User u = store.userByAccount(result.get("eid").getAsString());
            if (team.contains(u.account)) {
                JsonObject row = result.deepCopy();
                row.remove("metric");
                row.addProperty("name", u.name());
                row.addProperty("imgurl", head(u));
                row.addProperty("dpt", department(u));
                row.addProperty("role", nameById(store.roles, u.profile.get("roleid")));
                rows.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("total", rows.size());
        reply.add("list", page(rows, r.num("page", 1), 10));
        return reply;
    }

    /** The company's performance indexes. */
    synchronized Object perfMetric(Request r) throws ApiError {
        r.user();
        JsonObject d = new JsonObject();
        d.add("result", new JsonArray());
        d.add("item", metrics);
        return d;
    }

    private List<JsonObject> results(String period) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : performance.getAsJsonArray(period)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private List<String> subordinates(String eid) {
        List<String> team = new ArrayList<>();
        JsonArray seeded = performance.getAsJsonObject("subordinates").getAsJsonArray(eid);
        if (seeded != null) {
            for (JsonElement e : seeded) {
                team.add(e.getAsString());
            }
        }
        return team;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonArray page(List<JsonObject> items, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = Math.max(page - 1, 0) * size; i < items.size() && i < page * size; i++) {
            list.add(items.get(i));
        }
        return list;
    }

    private String nameOf(String eid) {
        Store.User u = store.userByAccount(eid);
        return u == null ? eid : u.name();
    }

    /** The user's head picture address, "" for none. */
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
}
