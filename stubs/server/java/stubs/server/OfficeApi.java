package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The paths of the app's Office area: the meeting rooms and their meetings (opened with one of
 * the company's Zoom host accounts, seed zoom_hosts), the file disk
 * (personal space dtype 1, public space dtype 0; uploaded content is kept in memory and served
 * from /appdisk/file) and the performance home (showing the results PerfDealApi keeps). Users are
 * named by uid in requests and by employee id (their account) in the data.
 */
class OfficeApi {

    /** No meeting, room or folder with this id. */
    static final int NOT_FOUND = 40404;
    /** The meeting room is already in use (the app's error_code_1). */
    static final int ROOM_BUSY = 1;

    private final Store store;
    private final JsonArray rooms;
    private final JsonArray meetings;
    /** The company's Zoom host accounts {userid, token}; a meeting holds one while it is open. */
    private final JsonArray zoomHosts;
    /** Folders and files of both spaces; a file has a down_url, a folder none. */
    private final JsonArray disk;
    /** The content of the files posted to post_file, by file_md5. */
    private final Map<String, byte[]> contents = new HashMap<>();
    private final JsonArray metrics;
    private final JsonArray grades;

    private OfficeApi(Store store) throws IOException {
        this.store = store;
        JsonObject seed = store.seed("office");
        rooms = seed.getAsJsonArray("rooms");
        meetings = seed.getAsJsonArray("meetings");
        zoomHosts = seed.getAsJsonArray("zoom_hosts");
        disk = seed.getAsJsonArray("disk");
        metrics = seed.getAsJsonArray("metrics");
        grades = seed.getAsJsonArray("grades");
    }

    static void register(StubServer server) {
        OfficeApi api;
        try {
            api = new OfficeApi(server.store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // the seeded files are served by this server (seed/www) under the path they name
        for (JsonElement e : api.disk) {
            JsonObject item = e.getAsJsonObject();
            for (String url : new String[]{"down_url", "show_url"}) {
                if (item.has(url) && !item.get(url).getAsString().startsWith("http")) {
                    item.addProperty(url, "http://" + server.host() + "/" + item.get(url).getAsString());
                }
            }
        }
        server.on("/meet/metting_list", api::meetingList);
        server.on("/meet/detail_meeting", api::meetingDetail);
        server.on("/meet/room_state_toogle", api::roomState);
        server.on("/meet/enter_meeting", api::enterOrLeave);
        server.on("/meet/leave_meeting", api::enterOrLeave);
        server.on("/meet/open_meeting", api::openMeeting);
        server.on("/meet/notify_meeting", api::notifyMeeting);
        server.on("/meet/clear_meeting", api::clearMeeting);
        server.on("/pan/get_mult_data2", api::folder);
        server.on("/pan/get_my_files", api::myFiles);
        server.on("/pan/add_folder", api::addFolder);
        server.on("/pan/change_dir_name", api::changeDirName);
        server.on("/pan/change_file_name", api::changeFileName);
        server.on("/pan/delete_file", api::deleteFile);
        server.on("/pan/delete_mult", api::deleteMult);
        server.on("/pan/check_file", api::checkFile);
        server.on("/appdisk/post_file", api::postFile);
        server.on("/appdisk/file", api::file);
        server.on("/pan/read_point", api::readPoint);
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

    /**
     * A new meeting of the user (its host) with the members in the room the user claimed: it is
     * opening (status 0) until the app tells its Zoom number. Answers its mid and a free Zoom host
     * account to start it with; with none free the reply has no account and nothing is kept.
     */
    synchronized Object openMeeting(Request r) throws ApiError {
        Store.User user = r.user();
        String title = r.need("title");
        long roomId = r.num("room_id", -1);
        JsonObject room = room(roomId);
        for (JsonElement e : meetings) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("room_id").getAsLong() == roomId && m.get("status").getAsInt() != 2) {
                throw new ApiError(ROOM_BUSY, "room in use");
            }
        }
        JsonArray members = new JsonArray();
        JsonElement sent = r.json().get("members");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement eid : sent.getAsJsonArray()) {
                if (store.userByAccount(eid.getAsString()) == null) {
                    throw new ApiError(NOT_FOUND, "no such member " + eid.getAsString());
                }
                if (!members.contains(eid)) {
                    members.add(eid);
                }
            }
        }
        if (!members.contains(new JsonPrimitive(user.account))) {
            members.add(user.account);
        }
        if (members.size() < 2) {
            throw new ApiError(40001, "invite at least one colleague");
        }
        JsonObject reply = new JsonObject();
        JsonObject zoom = freeZoomHost();
        if (zoom == null) {
            return reply;
        }
        JsonObject m = new JsonObject();
        m.addProperty("mid", "m" + store.newId());
        m.addProperty("room_id", roomId);
        m.addProperty("title", title);
        m.addProperty("host", user.account);
        m.addProperty("zoom_id", "");
        m.add("zoom_user", zoom.get("userid"));
        m.addProperty("begin", System.currentTimeMillis() / 1000);
        m.addProperty("end", 0);
        m.addProperty("status", 0);
        m.add("members", members);
        meetings.add(m);
        room.addProperty("status_room", 1);
        reply.add("mid", m.get("mid"));
        reply.add("zoom_userid", zoom.get("userid"));
        reply.add("zoom_usertoken", zoom.get("token"));
        return reply;
    }

    /** The host's meeting has started in Zoom as zoom_id: it runs from now and its members may join. */
    synchronized Object notifyMeeting(Request r) throws ApiError {
        JsonObject m = hostsMeeting(r);
        String zoomId = r.need("zoom_id");
        if (m.get("status").getAsInt() != 0) {
            throw new ApiError(40001, "meeting already started");
        }
        m.addProperty("zoom_id", zoomId);
        m.addProperty("status", 1);
        m.addProperty("begin", System.currentTimeMillis() / 1000);
        return null;
    }

    /** The host's meeting could not start: it is dropped, with its Zoom account. */
    synchronized Object clearMeeting(Request r) throws ApiError {
        JsonObject m = hostsMeeting(r);
        if (m.get("status").getAsInt() != 0) {
            throw new ApiError(40001, "meeting already started");
        }
        meetings.remove(m);
        return null;
    }

    private JsonObject hostsMeeting(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject m = meeting(r.need("mid"));
        if (!m.get("host").getAsString().equals(eid)) {
            throw new ApiError(40003, "not the host");
        }
        return m;
    }

    /** A Zoom host account no open or running meeting holds, or null. */
    private JsonObject freeZoomHost() {
        for (JsonElement z : zoomHosts) {
            boolean held = false;
            for (JsonElement e : meetings) {
                JsonObject m = e.getAsJsonObject();
                held |= m.get("status").getAsInt() != 2 && m.has("zoom_user")
                        && m.get("zoom_user").equals(z.getAsJsonObject().get("userid"));
            }
            if (!held) {
                return z.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject room(long id) throws ApiError {
        for (JsonElement e : rooms) {
            if (e.getAsJsonObject().get("room_id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(NOT_FOUND, "no such room");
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

    /** Renames a folder of the user's in the space dtype; a name another folder beside it has answers 40001. */
    synchronized Object changeDirName(Request r) throws ApiError {
        String eid = r.user().account;
        JsonObject dir = own(r.need("dir_id"), r.num("dtype", 1), eid, false);
        String name = r.need("name").trim();
        for (JsonElement e : disk) {
            JsonObject item = e.getAsJsonObject();
            if (item != dir && !item.has("down_url") && item.get("dir_pid").equals(dir.get("dir_pid"))
                    && visible(item, dir.get("dtype").getAsInt(), eid) && item.get("name").getAsString().equals(name)) {
                throw new ApiError(40001, "folder exists");
            }
        }
        dir.addProperty("name", name);
        dir.addProperty("uptime", System.currentTimeMillis() / 1000);
        return null;
    }

    /** Renames a file the user put in the space dtype. */
    synchronized Object changeFileName(Request r) throws ApiError {
        JsonObject file = own(r.need("file_id"), r.num("dtype", 0), r.user().account, true);
        file.addProperty("name", r.need("name").trim());
        file.addProperty("uptime", System.currentTimeMillis() / 1000);
        return null;
    }

    /** Deletes files (file_id, a list) the user put in the space dtype; none is deleted if one is not the user's. */
    synchronized Object deleteFile(Request r) throws ApiError {
        String eid = r.user().account;
        int dtype = r.num("dtype", 0);
        List<JsonObject> gone = new ArrayList<>();
        for (String id : ids(r, "file_id")) {
            gone.add(own(id, dtype, eid, true));
        }
        removeAll(gone);
        return null;
    }

    /** Deletes the user's folders (dir, with all they hold) and files (file) of the space dtype. */
    synchronized Object deleteMult(Request r) throws ApiError {
        String eid = r.user().account;
        int dtype = r.num("dtype", 1);
        List<JsonObject> gone = new ArrayList<>();
        for (String id : ids(r, "file")) {
            gone.add(own(id, dtype, eid, true));
        }
        List<String> dirs = ids(r, "dir");
        for (String id : dirs) {
            gone.add(own(id, dtype, eid, false));
        }
        if (gone.isEmpty()) {
            throw new ApiError(40001, "nothing to delete");
        }
        // everything under the folders, level by level
        for (int i = 0; i < dirs.size(); i++) {
            for (JsonElement e : disk) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("dir_pid").getAsString().equals(dirs.get(i))) {
                    gone.add(item);
                    if (!item.has("down_url")) {
                        dirs.add(item.get("id").getAsString());
                    }
                }
            }
        }
        removeAll(gone);
        return null;
    }

    /**
     * An upload's first step: when the disk already holds a file of this content (file_md5), the
     * file is added to folder dir_id of the space dtype at once and answered; otherwise the answer
     * is null and the app posts the file itself.
     */
    synchronized Object checkFile(Request r) throws ApiError {
        Store.User user = r.user();
        int dtype = r.num("dtype", 0);
        String dir = r.need("dir_id");
        String name = r.need("name");
        checkFolder(dir, dtype, user.account);
        JsonObject same = null;
        for (JsonElement e : disk) {
            JsonObject item = e.getAsJsonObject();
            if (item.has("down_url") && item.get("file_md5").getAsString().equalsIgnoreCase(r.need("file_md5"))) {
                same = item;
            }
        }
        if (same == null) {
            return null;
        }
        return store(same.deepCopy(), r, user, dir, dtype, name);
    }

    /**
     * An upload's second step: the file (part "file", multipart) is added to folder dir_id of the
     * space dtype under name, kept to be fetched from its down_url. An empty file answers 40001.
     */
    synchronized Object postFile(Request r) throws ApiError {
        Store.User user = r.user();
        int dtype = r.num("dtype", 0);
        String dir = r.need("dir_id");
        String name = r.need("name");
        checkFolder(dir, dtype, user.account);
        byte[] content = r.file("file");
        if (content == null || content.length == 0) {
            throw new ApiError(40001, "missing file");
        }
        String md5 = md5(content);
        contents.put(md5, content);
        JsonObject file = new JsonObject();
        file.addProperty("file_md5", md5);
        file.addProperty("size", content.length);
        String url = "http://" + r.server.host() + "/appdisk/file?md5=" + md5;
        file.addProperty("down_url", url);
        file.addProperty("show_url", url);
        return store(file, r, user, dir, dtype, name);
    }

    /** The content of a posted file, by its md5. */
    synchronized Object file(Request r) throws ApiError {
        byte[] content = contents.get(r.need("md5"));
        if (content == null) {
            throw new ApiError(NOT_FOUND, "no such file");
        }
        return content;
    }

    /** Keeps file (content fields set) as the user's new file name in folder dir of the space dtype. */
    private JsonObject store(JsonObject file, Request r, Store.User user, String dir, int dtype, String name) {
        long now = System.currentTimeMillis() / 1000;
        file.addProperty("id", "f" + store.newId());
        file.addProperty("dir_pid", dir);
        file.addProperty("name", name);
        file.addProperty("ext", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
        file.addProperty("dtype", dtype);
        file.addProperty("owner", user.account);
        file.addProperty("username", user.name());
        file.addProperty("dpt", department(user));
        file.addProperty("hit", 0);
        file.addProperty("sign", r.num("sign", 0));
        file.addProperty("ctime", now);
        file.addProperty("uptime", now);
        disk.add(file);
        return file;
    }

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

    /** A file was opened: its count of views goes up. */
    synchronized Object readPoint(Request r) throws ApiError {
        r.user();
        String id = r.need("file_id");
        for (JsonElement e : disk) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("id").getAsString().equals(id) && item.has("down_url")) {
                item.addProperty("hit", item.get("hit").getAsInt() + 1);
                return null;
            }
        }
        throw new ApiError(NOT_FOUND, "no such file");
    }

    /** A file (or folder) of the user's own in the space dtype; another's answers 40003. */
    private JsonObject own(String id, int dtype, String eid, boolean file) throws ApiError {
        for (JsonElement e : disk) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("id").getAsString().equals(id) && item.has("down_url") == file
                    && item.get("dtype").getAsInt() == dtype) {
                if (!item.get("owner").getAsString().equals(eid)) {
                    throw new ApiError(40003, "not yours");
                }
                return item;
            }
        }
        throw new ApiError(NOT_FOUND, file ? "no such file" : "no such folder");
    }

    /** The ids sent as a JSON list under name. */
    private static List<String> ids(Request r, String name) {
        List<String> ids = new ArrayList<>();
        JsonElement sent = r.json().get(name);
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement id : sent.getAsJsonArray()) {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }

    private void removeAll(List<JsonObject> items) {
        for (JsonObject item : items) {
            disk.remove(item);
        }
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
        d.addProperty("subordinate", PerfDealApi.of(r.server).team(user.account).size() > 0 ? 1 : 0);
        JsonObject self = new JsonObject();
        for (String period : new String[]{"month", "quarter", "year"}) {
            JsonArray own = new JsonArray();
            for (JsonObject result : results(r.server, period)) {
                if (result.get("eid").getAsString().equals(user.account)) {
                    own.add(result);
                }
            }
            self.add(period, own);
        }
        d.add("self", self);
        return d;
    }

    /**
     * A page (10 rows from page 1) of the subordinates' newest results of mqy: m month, q quarter,
     * y year.
     */
    synchronized Object morePerformance(Request r) throws ApiError {
        List<String> team = PerfDealApi.of(r.server).team(r.user().account);
        String mqy = r.need("mqy");
        String period = mqy.equals("m") ? "month" : mqy.equals("q") ? "quarter" : mqy.equals("y") ? "year" : null;
        if (period == null) {
            throw new ApiError(40001, "mqy is m, q or y");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject result : results(r.server, period)) {
            Store.User u = store.userByAccount(result.get("eid").getAsString());
            if (team.contains(u.account) && !has(rows, u.account)) {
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

    /** The company's grades of a result (name, min, max) and its performance indexes. */
    synchronized Object perfMetric(Request r) throws ApiError {
        r.user();
        JsonObject d = new JsonObject();
        d.add("result", grades);
        d.add("item", metrics);
        return d;
    }

    /**
     * Everyone's personal results of a period kind (month, quarter, year), each person's newest
     * first, as the home shows them: the results kept by PerfDealApi, with their indexes (metric).
     */
    private List<JsonObject> results(StubServer server, String period) {
        int category = period.equals("month") ? 1 : period.equals("quarter") ? 2 : 3;
        List<JsonObject> list = new ArrayList<>();
        for (Store.User u : store.users) {
            for (JsonObject o : PerfDealApi.of(server).personal(u.account, category)) {
                JsonObject row = new JsonObject();
                row.add("ppid", o.get("ppid"));
                row.add("eid", o.get("eid"));
                row.add("time", o.get("period"));
                row.add("perf_value", o.get("score"));
                row.addProperty("perf_base", 100);
                JsonArray metric = o.has("metric") ? o.getAsJsonArray("metric") : new JsonArray();
                if (metric.size() == 0) {
                    JsonObject total = new JsonObject();
                    total.addProperty("name", o.get("title").getAsString());
                    total.add("value", o.get("score"));
                    total.addProperty("weight", 100);
                    metric.add(total);
                }
                row.add("metric", metric);
                list.add(row);
            }
        }
        return list;
    }

    /** Whether the rows hold one of eid's. */
    private static boolean has(List<JsonObject> rows, String eid) {
        for (JsonObject row : rows) {
            if (row.get("eid").getAsString().equals(eid)) {
                return true;
            }
        }
        return false;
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
