package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The paths of the app's Attend area: the day's sign-in screen, signing in and out at the
 * company's place, the ranking of the day's sign-ins with praise and credit rewards, the praises
 * and rewards a user received today, requests for leave, legwork and trips, and requests to make
 * up a missed sign (bu qian), each of which goes to its approvers as an attendance process
 * (ProcessApi). Days and times of day are those of this machine's time zone; times
 * are epoch seconds.
 * Users are named by uid in requests and by employee id (their account) in the data.
 */
public class AttendApi {

    /** A sign farther from the company's place than the rule's offset. */
    static final int TOO_FAR = 40010;
    /** No user has this employee id. */
    static final int NO_SUCH_USER = 40004;
    /** Too little credit to give a reward (the Shop area's code). */
    static final int NO_CREDIT = ShopApi.NO_CREDIT;

    private static final Map<StubServer, AttendApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final List<String> APPLY_TYPES = Arrays.asList("legwork", "leave", "trip");

    /** One sign-in or sign-out. */
    public static class Sign {
        public String eid;
        public String type;
        public long time;
        public double lat;
        public double lon;
        public String address;
        /** How it was signed: base, wifi, selfie, or away from the office: legwork, leave, trip. */
        public String mode;
        public String reason;
        /** The photos sent with it (a selfie, field-work photos), in the order sent. */
        public List<byte[]> photos = new ArrayList<>();
    }

    /**
     * One request for legwork, leave or a trip; or, for a repair, the missed sign (type sign_in or
     * sign_out, start = end = its time).
     */
    public static class Apply {
        public String id;
        public String eid;
        public String type;
        public long start;
        public long end;
        public String reason;
        public List<String> approvers;
    }

    private final Store store;
    /** Where the requests go to their approvers as processes (ProcessApi). */
    private StubServer server;
    /** The company's sign rule: place (lat, lon), offset in metres, wifi, selfie, in and out times, weather. */
    private final JsonObject rule;
    private final JsonArray words;
    /** Every sign, oldest first. */
    private final List<Sign> signs = new ArrayList<>();
    /** Today's praises, as "from>to" employee ids, with the time each was given. */
    private final Map<String, Long> praises = new LinkedHashMap<>();
    private LocalDate praiseDay = LocalDate.now();
    private final List<Apply> applies = new ArrayList<>();
    private final List<Apply> repairs = new ArrayList<>();
    /** Credit rewards given, oldest first: eid (from), to, credit, time. */
    private final List<JsonObject> rewards = new ArrayList<>();

    private AttendApi(Store store) throws IOException {
        this.store = store;
        JsonObject seed = store.seed("attend");
        rule = seed.getAsJsonObject("rule");
        words = seed.getAsJsonArray("words");
        long startOfDay = startOfToday();
        long now = now();
        for (JsonElement element : seed.getAsJsonArray("signs")) {
            JsonObject o = element.getAsJsonObject();
            Sign sign = new Sign();
            sign.eid = o.get("account").getAsString();
            sign.type = o.get("type").getAsString();
            sign.time = Math.max(startOfDay, now - 60L * o.get("minutes_ago").getAsInt());
            sign.lat = rule.get("lat").getAsDouble();
            sign.lon = rule.get("lon").getAsDouble();
            sign.address = Store.text(o, "address");
            signs.add(sign);
        }
    }

    static void register(StubServer server) {
        AttendApi api;
        try {
            api = new AttendApi(server.store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        APIS.put(server, api);
        api.server = server;
        server.on("/attend/kq_mian", api::main);
        server.on("/attend/kq_sign", api::sign);
        server.on("/attend/kq_rank_l", api::rankList);
        server.on("/attend/kq_praise", api::praise);
        server.on("/attend/kq_apply", api::apply);
        server.on("/attend/kq_repair", api::repair);
        server.on("/attend/kq_reward_l", api::rewardList);
        server.on("/attend/kq_shang", api::reward);
    }

    /** The Attend area of this server, for tests to look at what it stored. */
    public static AttendApi of(StubServer server) {
        return APIS.get(server);
    }

    /** The signs of the employee, oldest first. */
    public synchronized List<Sign> signsOf(String eid) {
        List<Sign> list = new ArrayList<>();
        for (Sign sign : signs) {
            if (sign.eid.equals(eid)) {
                list.add(sign);
            }
        }
        return list;
    }

    /** The requests the employee sent, oldest first. */
    public synchronized List<Apply> appliesOf(String eid) {
        List<Apply> list = new ArrayList<>();
        for (Apply apply : applies) {
            if (apply.eid.equals(eid)) {
                list.add(apply);
            }
        }
        return list;
    }

    /** The repair requests the employee sent, oldest first. */
    public synchronized List<Apply> repairsOf(String eid) {
        List<Apply> list = new ArrayList<>();
        for (Apply repair : repairs) {
            if (repair.eid.equals(eid)) {
                list.add(repair);
            }
        }
        return list;
    }

    /** The day's screen: the rule, the user's sign counts of today, the word of the day. */
    synchronized Object main(Request r) throws ApiError {
        Store.User user = r.user();
        JsonObject d = new JsonObject();
        d.addProperty("time", now());
        d.addProperty("in_num", todays(user.account, "sign_in").size());
        d.addProperty("out_num", todays(user.account, "sign_out").size());
        JsonObject info = new JsonObject();
        for (String key : new String[]{"lat", "lon", "offset", "wifi", "selfie"}) {
            info.add(key, rule.get(key));
        }
        d.add("info", info);
        JsonObject times = new JsonObject();
        times.addProperty("in", atToday(rule.get("in").getAsString()));
        times.addProperty("out", atToday(rule.get("out").getAsString()));
        d.add("sign_time", times);
        d.addProperty("weather", rule.get("weather").getAsInt());
        JsonObject word = wordOfToday();
        d.addProperty("word", Store.text(word, "word"));
        d.addProperty("author", Store.text(word, "author"));
        // the rule's switch turns signing on for the company, its departments (dptids) say who signs
        JsonArray dptids = rule.has("dptids") ? rule.getAsJsonArray("dptids") : new JsonArray();
        d.addProperty("sign", user.profile.has("dptid") && dptids.contains(user.profile.get("dptid")) ? 1 : 0);
        d.addProperty("switch", rule.has("switch") ? rule.get("switch").getAsInt() : 0);
        return d;
    }

    /**
     * Signs in or out at the given place, which must lie within the rule's offset. A sign-in
     * answers its rank among today's first sign-ins; a sign-out the minutes since the first
     * sign-in of today.
     */
    synchronized Object sign(Request r) throws ApiError {
        Store.User user = r.user();
        String type = r.need("type");
        if (!type.equals("sign_in") && !type.equals("sign_out")) {
            throw new ApiError(40001, "unknown type " + type);
        }
        Sign sign = new Sign();
        sign.eid = user.account;
        sign.type = type;
        sign.time = now();
        sign.lat = Double.parseDouble(r.need("lat"));
        sign.lon = Double.parseDouble(r.need("lon"));
        sign.address = r.str("address");
        sign.mode = r.str("mode");
        sign.reason = r.str("reason");
        sign.photos = r.files("file");
        // a sign away from the office (legwork, leave, trip) gives its reason instead of the place
        boolean away = APPLY_TYPES.contains(String.valueOf(sign.mode));
        if (away && (sign.reason == null || sign.reason.trim().isEmpty())) {
            throw new ApiError(40001, "missing reason");
        }
        if (!away && distance(sign.lat, sign.lon, rule.get("lat").getAsDouble(), rule.get("lon").getAsDouble())
                > rule.get("offset").getAsDouble()) {
            throw new ApiError(TOO_FAR, "too far from the company");
        }
        signs.add(sign);
        JsonObject d = new JsonObject();
        d.addProperty("time", sign.time);
        List<Sign> ins = todays(user.account, "sign_in");
        d.addProperty("rank", type.equals("sign_in") ? firstSignIns().indexOf(ins.get(0)) + 1 : 0);
        d.addProperty("worktime", type.equals("sign_out") && !ins.isEmpty() ? (sign.time - ins.get(0).time) / 60 : 0);
        d.addProperty("word", Store.text(wordOfToday(), "word"));
        return d;
    }

    /** Today's first sign-ins, earliest first, paged by page (from 1) and page_num. */
    synchronized Object rankList(Request r) throws ApiError {
        Store.User user = r.user();
        int page = Math.max(1, r.num("page", 1));
        int size = Math.max(1, r.num("page_num", 20));
        List<Sign> ranked = firstSignIns();
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(ranked.size(), page * size); i++) {
            Sign sign = ranked.get(i);
            Store.User signer = store.userByAccount(sign.eid);
            JsonObject o = new JsonObject();
            o.addProperty("eid", sign.eid);
            o.addProperty("name", signer.name());
            String img = Store.text(signer.profile, "headimg");
            o.addProperty("img", img == null ? "" : img);
            o.addProperty("time", sign.time);
            o.addProperty("status", praised(user.account, sign.eid) ? 1 : 0);
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total_num", ranked.size());
        d.addProperty("total_page", (ranked.size() + size - 1) / size);
        return d;
    }

    /** Praises a colleague for today (status 0, not yet praised) or takes the praise back (status 1). */
    synchronized Object praise(Request r) throws ApiError {
        Store.User user = r.user();
        String eid = r.need("eid");
        if (store.userByAccount(eid) == null) {
            throw new ApiError(NO_SUCH_USER, "no such user");
        }
        praised(user.account, eid);  // drops the praises of earlier days
        if (r.num("status", 0) == 0) {
            praises.put(user.account + ">" + eid, now());
        } else {
            praises.remove(user.account + ">" + eid);
        }
        return null;
    }

    /** Stores a request for legwork, leave or a trip, from start to end, with its approvers. */
    synchronized Object apply(Request r) throws ApiError {
        Store.User user = r.user();
        Apply apply = new Apply();
        apply.id = store.newId();
        apply.eid = user.account;
        apply.type = r.need("type");
        apply.start = Long.parseLong(r.need("start"));
        apply.end = Long.parseLong(r.need("end"));
        apply.reason = r.need("reason");
        apply.approvers = approvers(r);
        if (!APPLY_TYPES.contains(apply.type) || apply.end < apply.start || apply.approvers.isEmpty()) {
            throw new ApiError(40001, "bad request");
        }
        applies.add(apply);
        // the process categories of legwork, leave and trip
        int category = apply.type.equals("legwork") ? 4 : apply.type.equals("leave") ? 2 : 3;
        ProcessApi.of(server).openKaoqin(category, apply.eid, apply.approvers, apply.start + "," + apply.end, apply.reason);
        return null;
    }

    /**
     * Asks to make up the missed sign of type (sign_in or sign_out) at date, a past time, with a
     * reason of 10 to 140 characters and the approvers.
     */
    synchronized Object repair(Request r) throws ApiError {
        Store.User user = r.user();
        Apply repair = new Apply();
        repair.id = store.newId();
        repair.eid = user.account;
        repair.type = r.need("type");
        repair.start = Long.parseLong(r.need("date"));
        repair.end = repair.start;
        repair.reason = r.need("reason");
        repair.approvers = approvers(r);
        if (!(repair.type.equals("sign_in") || repair.type.equals("sign_out")) || repair.start > now()
                || repair.reason.length() < 10 || repair.reason.length() > 140 || repair.approvers.isEmpty()) {
            throw new ApiError(40001, "bad request");
        }
        repairs.add(repair);
        String missed = java.time.Instant.ofEpochSecond(repair.start).atZone(ZoneId.systemDefault())
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        ProcessApi.of(server).openKaoqin(5, repair.eid, repair.approvers, missed, repair.reason);
        return null;
    }

    /**
     * ZanShangWrapper: the praises (type praise) or credit rewards (type award) the user received
     * today, newest first, paged by page (from 1) and page_num, with their number and credit.
     */
    synchronized Object rewardList(Request r) throws ApiError {
        Store.User user = r.user();
        String type = r.need("type");
        List<JsonObject> received = new ArrayList<>();
        int credit = 0;
        if (type.equals("praise")) {
            praised(user.account, user.account);  // drops the praises of earlier days
            for (Map.Entry<String, Long> praise : praises.entrySet()) {
                String[] fromTo = praise.getKey().split(">");
                if (fromTo[1].equals(user.account)) {
                    received.add(0, giver(fromTo[0], 0, praise.getValue()));
                }
            }
        } else if (type.equals("award")) {
            for (JsonObject reward : rewards) {
                int given = reward.get("credit").getAsInt();
                long time = reward.get("time").getAsLong();
                if (reward.get("to").getAsString().equals(user.account) && time >= startOfToday()) {
                    received.add(0, giver(reward.get("eid").getAsString(), given, time));
                    credit += given;
                }
            }
        } else {
            throw new ApiError(40001, "unknown type " + type);
        }
        int page = Math.max(1, r.num("page", 1));
        int size = Math.max(1, r.num("page_num", 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(received.size(), page * size); i++) {
            list.add(received.get(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("total_num", received.size());
        d.addProperty("total_credit", credit);
        d.add("list", list);
        return d;
    }

    /** Gives a colleague (eid, not oneself) credit from the user's own: 5 or 10. */
    synchronized Object reward(Request r) throws ApiError {
        Store.User user = r.user();
        Store.User to = store.userByAccount(r.need("eid"));
        if (to == null) {
            throw new ApiError(NO_SUCH_USER, "no such user");
        }
        int credit = r.num("credit", 0);
        if (to == user || (credit != 5 && credit != 10)) {
            throw new ApiError(40001, "bad request");
        }
        if (creditOf(user) < credit) {
            throw new ApiError(NO_CREDIT, "not enough credit");
        }
        user.profile.addProperty("credit", creditOf(user) - credit);
        to.profile.addProperty("credit", creditOf(to) + credit);
        JsonObject reward = new JsonObject();
        reward.addProperty("eid", user.account);
        reward.addProperty("to", to.account);
        reward.addProperty("credit", credit);
        reward.addProperty("time", now());
        rewards.add(reward);
        return null;
    }

    /** A ZanShang: who gave it (eid, name, picture, department), the credit and the time. */
    private JsonObject giver(String eid, int credit, long time) {
        Store.User from = store.userByAccount(eid);
        JsonObject o = new JsonObject();
        o.addProperty("eid", eid);
        o.addProperty("name", from.name());
        String img = Store.text(from.profile, "headimg");
        o.addProperty("img", img == null ? "" : img);
        o.addProperty("dpt", ShopApi.departmentOf(store, from));
        o.addProperty("credit", credit);
        o.addProperty("time", time);
        return o;
    }

    /** The request's approvers, who must be users. */
    private List<String> approvers(Request r) throws ApiError {
        List<String> list = new ArrayList<>();
        JsonElement approvers = r.json().get("approver");
        if (approvers != null && approvers.isJsonArray()) {
            for (JsonElement approver : approvers.getAsJsonArray()) {
                if (store.userByAccount(approver.getAsString()) == null) {
                    throw new ApiError(NO_SUCH_USER, "no such user");
                }
                list.add(approver.getAsString());
            }
        }
        return list;
    }

    private static int creditOf(Store.User user) {
        return user.profile.has("credit") ? user.profile.get("credit").getAsInt() : 0;
    }

    /** Whether from praised to today; praises of earlier days are dropped. */
    private boolean praised(String from, String to) {
        if (!praiseDay.equals(LocalDate.now())) {
            praises.clear();
            praiseDay = LocalDate.now();
        }
        return praises.containsKey(from + ">" + to);
    }

    /** The employee's signs of the type today, oldest first. */
    private List<Sign> todays(String eid, String type) {
        List<Sign> list = new ArrayList<>();
        long start = startOfToday();
        for (Sign sign : signsOf(eid)) {
            if (sign.type.equals(type) && sign.time >= start) {
                list.add(sign);
            }
        }
        return list;
    }

    /** Each employee's first sign-in of today, earliest first. */
    private List<Sign> firstSignIns() {
        List<Sign> list = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        long start = startOfToday();
        for (Sign sign : signs) {
            if (sign.type.equals("sign_in") && sign.time >= start && seen.add(sign.eid)) {
                list.add(sign);
            }
        }
        list.sort((a, b) -> Long.compare(a.time, b.time));
        return list;
    }

    private JsonObject wordOfToday() {
        return words.get(LocalDate.now().getDayOfYear() % words.size()).getAsJsonObject();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long startOfToday() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** Today's HH:mm in epoch seconds. */
    private static long atToday(String hhmm) {
        return LocalDate.now().atTime(LocalTime.parse(hhmm)).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** The great-circle distance in metres. */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
