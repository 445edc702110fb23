package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

/**
 * The paths of the app's Main area: the company-code look-up, login, registration by phone or
 * e-mail with a company, the start-up check (version, apps, banners), the home feed, the system
 * notes, the hot searches, the usage upload, the address book and the live-room sig. The company's
 * own settings and content come from seed/main.json; codes sent and usage uploaded are kept in
 * memory.
 */
public class MainApi {

    /** Wrong account or password (the app's error_code_50001). */
    public static final int WRONG_PASSWORD = 50001;
    /** The account is bound to another device (error_code_50029). */
    public static final int BOUND_ELSEWHERE = 50029;
    /** A phone or e-mail that already has an account (error_code_50009, error_code_40013). */
    public static final int PHONE_TAKEN = 50009;
    public static final int EMAIL_TAKEN = 40013;
    /** A verification code that was not sent to this phone or e-mail (error_code_50010). */
    public static final int WRONG_CODE = 50010;
    /** No company has this code (error_code_50030). */
    public static final int UNKNOWN_COMPANY = 50030;

    /** Feed items a page. */
    private static final int FEED_PAGE_SIZE = 10;

    private static final Map<StubServer, MainApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());

    private final StubServer server;
    private final Store store;
    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    /** The code last sent to each phone or e-mail. */
    private final Map<String, String> codes = new HashMap<>();
    /**
     * The push messages sent to each account, oldest first, as the push service hands them to the
     * app (MessageCenter: type, description, add, ts in ms); no push service delivers them here.
     */
    private final Map<String, List<JsonObject>> pushes = new HashMap<>();
    /** Opens of the app a day (yyyyMMdd), for each uid. */
    private final Map<String, Map<String, Integer>> opens = new HashMap<>();
    /** Seconds spent on each screen a day (day + " " + class name), for each uid. */
    private final Map<String, Map<String, Integer>> stays = new HashMap<>();
    /** How often each words were searched, first searched first. */
    private final Map<String, Integer> searches = new java.util.LinkedHashMap<>();
    /** The newest release of the app. */
    private JsonObject release;
    private int cloudLookups;

    private MainApi(StubServer server) {
        this.server = server;
        this.store = server.store;
        try {
            seed = store.seed("main");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        release = seed.getAsJsonObject("version");
    }

    static void register(StubServer server) {
        MainApi api = new MainApi(server);
        APIS.put(server, api);
        server.on("/setting/cloud", api::cloud);
        server.on("/main/login", api::login);
        server.on("/main/check_updata", api::checkUpdate);
        server.on("/main/feed", api::feed);
        server.on("/main/home_note", api::homeNote);
        server.on("/main/search_history", api::searchHot);
        server.on("/main/do_act", api::doAct);
        server.on("/main/mark", api::mark);
        server.on("/main/contacts", api::contacts);
        server.on("/other/send_sms_guest", api::sendCode);
        server.on("/other/regusr_guest", api::register);
        server.on("/other/apply_company_add", api::applyCompany);
        server.on("/live/get_live_user_sig_and_token", api::liveSig);
    }

    /** The Main area of a running server, for tests that read or change its state. */
    public static MainApi of(StubServer server) {
        return APIS.get(server);
    }

    // ---------------------------------------------------------------- for tests

    /** Sends the account a push message about the thing add of a type ("post", "ask" ...). */
    public synchronized void push(String account, String type, String description, String add) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("description", description);
        message.addProperty("add", add);
        message.addProperty("ts", System.currentTimeMillis());
        pushes.computeIfAbsent(account, k -> new ArrayList<>()).add(message);
    }

    /** The push messages sent to the account, oldest first. */
    public synchronized List<JsonObject> pushedTo(String account) {
        return new ArrayList<>(pushes.getOrDefault(account, new ArrayList<>()));
    }

    /** The verification code last sent to this phone or e-mail, or null. */
    public synchronized String codeSentTo(String serial) {
        return codes.get(serial);
    }

    /** Publishes a newer release of the app, which the start-up check then offers. */
    public synchronized void release(String ver, String desc, String url, boolean force) {
        release = new JsonObject();
        release.addProperty("ver", ver);
        release.addProperty("desc", desc);
        release.addProperty("url", url);
        release.addProperty("force", force ? 1 : 0);
    }

    /** The opens of the app the user uploaded for the day (yyyyMMdd). */
    public synchronized int opens(String uid, String day) {
        Map<String, Integer> days = opens.get(uid);
        Integer count = days == null ? null : days.get(day);
        return count == null ? 0 : count;
    }

    /** The seconds the user uploaded as spent on the screen (class name) that day (yyyyMMdd). */
    public synchronized int stay(String uid, String day, String screen) {
        Map<String, Integer> days = stays.get(uid);
        Integer seconds = days == null ? null : days.get(day + " " + screen);
        return seconds == null ? 0 : seconds;
    }

    /** How many company codes were looked up. */
    public synchronized int cloudLookups() {
        return cloudLookups;
    }

    // ---------------------------------------------------------------- paths

    /** The company code answers this server's own host and the company's name. */
    synchronized Object cloud(Request request) throws ApiError {
        cloudLookups++;
        String code = request.need("code").trim();
        if (!code.equalsIgnoreCase(Store.text(store.company, "code"))) {
            throw new ApiError(UNKNOWN_COMPANY, "no company has the code " + code);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("host", server.host());
        reply.addProperty("name", Store.text(store.company, "name"));
        return reply;
    }

    /** The account (or its phone or e-mail) with the MD5 hex of its password gives the user's info. */
    synchronized Object login(Request request) throws ApiError {
        Store.User user = store.userByAccount(request.need("account"));
        if (user == null || !user.passwordIs(request.need("password"))) {
            throw new ApiError(WRONG_PASSWORD, "wrong account or password");
        }
        // an account bound to a device (MeApi's /setting/bind) signs in on that device only
        String boundTo = Store.text(user.profile, "devid");
        if (boundTo != null && !boundTo.equals(request.str("devid"))) {
            throw new ApiError(BOUND_ELSEWHERE, "this account is bound to another device");
        }
        JsonObject company = seed.getAsJsonObject("company");
        JsonObject info = new JsonObject();
        info.addProperty("uid", user.uid);
        info.addProperty("account", user.account);
        info.addProperty("name", user.name());
        info.addProperty("company", companyOf(user));
        // the department's id: the app reads it as a number (DashboardFragment, PickDepartmentFragment)
        info.addProperty("dptval", String.valueOf(num(user.profile, "dptid")));
        info.addProperty("lang", "");
        info.addProperty("admin", num(user.profile, "admin") == 1);
        info.addProperty("anonymous", false);
        // the push switch (MeApi's /setting/switch) is on until the user turns it off
        info.addProperty("push", !user.profile.has("push") || user.profile.get("push").getAsBoolean());
        info.addProperty("bind", boundTo != null ? 1 : 0);
        info.addProperty("hxusr", user.account);
        info.addProperty("hxpwd", md5("im:" + user.uid));
        info.addProperty("honor", num(company, "honor"));
        for (String key : new String[]{"flash_url", "logo_url", "login_url", "login_content"}) {
            info.addProperty(key, Store.text(company, key));
        }
        info.add("shuffle", seed.get("shuffle"));
        return info;
    }

    /** The version check against the newest release, with the company's apps, banners and credits. */
    synchronized Object checkUpdate(Request request) {
        JsonObject version = new JsonObject();
        boolean newer = compareVersions(Store.text(release, "ver"), String.valueOf(request.str("ver"))) > 0;
        version.addProperty("update", newer ? 1 : 0);
        version.addProperty("desc", Store.text(release, "desc"));
        version.addProperty("url", hosted(request, Store.text(release, "url")));
        version.addProperty("force", num(release, "force"));
        JsonObject reply = new JsonObject();
        reply.add("version", version);
        reply.add("shuffle", seed.get("shuffle"));
        reply.addProperty("access", num(seed.getAsJsonObject("company"), "access"));
        reply.add("banner", hosted(request, seed.getAsJsonArray("banner")));
        reply.add("action", seed.get("action"));
        return reply;
    }

    /** A page (from 1) of the home items for everyone or for the user's department, newest first. */
    Object feed(Request request) throws ApiError {
        Store.User user = request.user();
        long dptid = num(user.profile, "dptid");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("feed")) {
            JsonObject item = element.getAsJsonObject();
            JsonArray dptids = item.getAsJsonArray("dptids");
            boolean shown = dptids == null;
            for (int i = 0; !shown && i < dptids.size(); i++) {
                shown = dptids.get(i).getAsLong() == dptid;
            }
            if (shown) {
                JsonObject copy = item.deepCopy();
                copy.remove("dptids");
                copy.addProperty("url", hosted(request, Store.text(copy, "url")));
                items.add(copy);
            }
        }
        items.sort(Comparator.comparingLong((JsonObject o) -> o.get("ts").getAsLong()).reversed());
        int from = (Math.max(request.num("page", 1), 1) - 1) * FEED_PAGE_SIZE;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + FEED_PAGE_SIZE, items.size()); i++) {
            page.add(items.get(i));
        }
        return page;
    }

    /** The system notes, newest first. */
    Object homeNote(Request request) {
        return hosted(request, sorted(seed.getAsJsonArray("notes"), "create_ts"));
    }

    /** A seeded page's path (seed/www) as a URL of this server; a full URL stays as it is. */
    private static String hosted(Request request, String url) {
        return url == null || url.isEmpty() || url.startsWith("http") ? url : "http://" + request.server.host() + "/" + url;
    }

    /** Copies of the items with their url on this server. */
    private static JsonArray hosted(Request request, JsonArray items) {
        JsonArray copy = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            item.addProperty("url", hosted(request, Store.text(item, "url")));
            copy.add(item);
        }
        return copy;
    }

    /** The company's hot searches, most searched first. */
    synchronized Object searchHot(Request request) throws ApiError {
        request.user();
        JsonArray hot = new JsonArray();
        searches.forEach((words, count) -> {
            JsonObject o = new JsonObject();
            o.addProperty("sid", hot.size() + 1);
            o.addProperty("content", words);
            o.addProperty("count", count);
            hot.add(o);
        });
        return sorted(hot, "count");
    }

    /** Counts a search for words, for the hot searches. */
    public synchronized void searched(String words) {
        if (!words.isEmpty()) {
            searches.merge(words, 1, Integer::sum);
        }
    }

    /** Adds the uploaded opens of the app of each day to the user's usage. */
    synchronized Object doAct(Request request) throws ApiError {
        Store.User user = request.user();
        JsonObject act = request.json().getAsJsonObject("act");
        if (act == null) {
            throw new ApiError(40001, "missing act");
        }
        Map<String, Integer> days = opens.computeIfAbsent(user.uid, k -> new TreeMap<>());
        for (Map.Entry<String, JsonElement> day : act.entrySet()) {
            days.merge(day.getKey(), (int) num(day.getValue().getAsJsonObject(), "open"), Integer::sum);
            JsonObject stay = day.getValue().getAsJsonObject().getAsJsonObject("stay");
            if (stay != null) {
                for (Map.Entry<String, JsonElement> screen : stay.entrySet()) {
                    stays.computeIfAbsent(user.uid, k -> new HashMap<>())
                            .merge(day.getKey() + " " + screen.getKey(), screen.getValue().getAsInt(), Integer::sum);
                }
            }
        }
        return null;
    }

    /**
     * An action the user did (op, e.g. 10002 reading an item): adds the credit the company gives
     * for it (the start-up check's action table) to the user's credit.
     */
    synchronized Object mark(Request request) throws ApiError {
        Store.User user = request.user();
        JsonObject credits = seed.getAsJsonObject("action");
        String op = request.need("op");
        if (credits.has(op)) {
            int credit = user.profile.has("credit") ? user.profile.get("credit").getAsInt() : 0;
            user.profile.addProperty("credit", credit + credits.get(op).getAsInt());
        }
        return null;
    }

    /** The address book of the user's company: its users, departments and roles. */
    Object contacts(Request request) throws ApiError {
        Store.User me = request.user();
        String company = companyOf(me);
        JsonArray users = new JsonArray();
        synchronized (store) {
            for (Store.User user : store.users) {
                // a user with no company yet has only himself
                if (user != me && (company.isEmpty() || !company.equals(companyOf(user)))) {
                    continue;
                }
                String name = user.name();
                JsonObject contact = new JsonObject();
                contact.addProperty("username", user.account);
                contact.addProperty("nick", name);
                String avatar = Store.text(user.profile, "avatar");
                contact.addProperty("avatar", avatar == null ? "" : avatar);
                contact.addProperty("header", name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase());
                contact.addProperty("eid", user.account);
                contact.addProperty("dptid", num(user.profile, "dptid"));
                contact.addProperty("roleid", num(user.profile, "roleid"));
                users.add(contact);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("users", users);
        reply.add("departments", store.departments);
        reply.add("roles", store.roles);
        return reply;
    }

    /** Whether code is the one last sent to serial; a matching code is used up. */
    synchronized boolean useCode(String serial, String code) {
        if (code == null || !code.trim().equals(codes.get(serial))) {
            return false;
        }
        codes.remove(serial);
        return true;
    }

    /** Sends a code to a phone (state 0) or an e-mail (state 1) that has no account yet. */
    synchronized Object sendCode(Request request) throws ApiError {
        String serial = request.need("serial").trim();
        if (store.userByAccount(serial) != null) {
            throw new ApiError(request.num("state", 0) == 1 ? EMAIL_TAKEN : PHONE_TAKEN, serial + " already has an account");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(serial, code);
        return null;
    }

    /** Makes an account for the phone or e-mail when the code is the one sent to it. */
    synchronized Object register(Request request) throws ApiError {
        String serial = request.need("serial").trim();
        String password = request.need("password");
        String name = request.need("name");
        request.need("token");
        if (!request.need("vcode").trim().equals(codes.get(serial))) {
            throw new ApiError(WRONG_CODE, "wrong verification code");
        }
        if (store.userByAccount(serial) != null) {
            throw new ApiError(serial.contains("@") ? EMAIL_TAKEN : PHONE_TAKEN, serial + " already has an account");
        }
        codes.remove(serial);
        Store.User user = store.addUser(serial, password, name);
        user.profile.addProperty(serial.contains("@") ? "email" : "phone", serial);
        // no company until the user sets one up (applyCompany)
        user.profile.addProperty("company", "");
        JsonObject reply = new JsonObject();
        reply.addProperty("uid", user.uid);
        return reply;
    }

    /** A newly registered user sets up a company; the user belongs to it from then on. */
    synchronized Object applyCompany(Request request) throws ApiError {
        Store.User user = request.user();
        String companyName = request.need("company_name");
        JsonObject application = new JsonObject();
        application.addProperty("company_size", request.str("company_size"));
        application.addProperty("industry", request.need("industry"));
        application.addProperty("source", request.str("source"));
        synchronized (store) {
            user.profile.addProperty("company", companyName);
            user.profile.add("company_application", application);
        }
        return null;
    }

    /** The user's sig and token for the live SDK. */
    Object liveSig(Request request) throws ApiError {
        Store.User user = request.user();
        JsonObject reply = new JsonObject();
        reply.addProperty("userSig", md5("live-sig:" + user.uid));
        reply.addProperty("token", md5("live-token:" + user.uid + ":" + store.newId()));
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    /** The user's company: the one set up at registration, or the seeded company. */
    private String companyOf(Store.User user) {
        String company = Store.text(user.profile, "company");
        return company != null ? company : Store.text(store.company, "name");
    }

    private static String nameOf(JsonArray list, JsonElement id) {
        if (id != null) {
            for (JsonElement element : list) {
                if (element.getAsJsonObject().get("id").getAsLong() == id.getAsLong()) {
                    return Store.text(element.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    private static long num(JsonObject o, String name) {
        JsonElement value = o.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    /** The items by the number under key, highest first. */
    private static JsonArray sorted(JsonArray items, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : items) {
            list.add(element.getAsJsonObject());
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> num(o, key)).reversed());
        JsonArray reply = new JsonArray();
        list.forEach(reply::add);
        return reply;
    }

    /** Compares dotted version names part by part as numbers ("1.10" is after "1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
