package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The paths of the app's Shop area: the credit shop (goods by category, a good's details, exchanging
 * a good for credit or drawing it, claiming a prize to an address, the exchange records), topping
 * up credit, the treasure boxes and fragment prizes of the game and the payroll.
 * A user's credit is the "credit" of their profile, the one /main/user_detail shows.
 * A top-up only creates its order: no payment service answers here, so every order stays unpaid.
 */
class ShopApi {

    /** Too few goods left to exchange (the app's code 50021). */
    static final int SOLD_OUT = 50021;
    /** Too little credit to exchange (the app's code 50022). */
    static final int NO_CREDIT = 50022;
    /** No good, box, order, address or payslip by this id. */
    static final int NOT_FOUND = 40404;
    /** The day's activity has not reached the box's points. */
    static final int NOT_ENOUGH_ACTIVITY = 40006;
    /** A confirmed payslip is not reviewed any more. */
    static final int PAYSLIP_CONFIRMED = 40005;
    /** A request the rules refuse (a bad amount, a prize claimed twice, too few fragments). */
    static final int REFUSED = 40001;

    private final Store store;
    private final JsonArray banner;
    private final JsonArray cate;
    private final JsonArray goods;
    private final JsonArray boxes;
    private final JsonArray payslips;
    /** Exchange records, newest first, each with the uid that made it. */
    private final List<JsonObject> orders = new ArrayList<>();
    /** Box states by uid: 0 closed, 1 opened, 2 claimed. */
    private final Map<String, int[]> boxStates = new HashMap<>();
    /** The activity points of a day each box needs, in the order of the boxes. */
    private final JsonArray boxPoints;
    /** Delivery addresses, each with the account it belongs to. */
    private final JsonArray addresses;
    /** The top-up packages and the credit a yuan buys. */
    private final JsonArray packages;
    private final int ratio;
    /** Top-up orders, newest first, each with the uid that made it. */
    private final List<JsonObject> topups = new ArrayList<>();
    /** Draws made of each draw good, by gid. */
    private final Map<String, Integer> draws = new HashMap<>();
    /** The prizes of the game, bought with fragments. */
    private final JsonArray prizes;
    /** Fragments held, by account, then by prize gid. */
    private final JsonObject chips;
    /** Prizes exchanged for fragments, newest first, each with the account that made it. */
    private final List<JsonObject> prizeRecords = new ArrayList<>();

    private ShopApi(Store store) throws IOException {
        this.store = store;
        JsonObject seed = store.seed("shop");
        banner = seed.getAsJsonArray("banner");
        cate = seed.getAsJsonArray("cate");
        goods = seed.getAsJsonArray("goods");
        boxes = seed.getAsJsonArray("boxes");
        boxPoints = seed.getAsJsonArray("box_points");
        payslips = seed.getAsJsonArray("payslips");
        addresses = seed.getAsJsonArray("addresses");
        packages = seed.getAsJsonArray("packages");
        ratio = seed.get("ratio").getAsInt();
        for (JsonElement t : seed.getAsJsonArray("topups")) {
            JsonObject topup = t.getAsJsonObject();
            topup.addProperty("uid", store.userByAccount(topup.remove("account").getAsString()).uid);
            topups.add(topup);
        }
        prizes = seed.getAsJsonArray("prizes");
        chips = seed.getAsJsonObject("chips");
        for (JsonElement record : seed.getAsJsonArray("prize_records")) {
            prizeRecords.add(record.getAsJsonObject());
        }
    }

    private static final Map<StubServer, ShopApi> APIS = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** The Shop area of a running server. */
    static ShopApi of(StubServer server) {
        return APIS.get(server);
    }

    static void register(StubServer server) {
        ShopApi api;
        try {
            api = new ShopApi(server.store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        APIS.put(server, api);
        server.on("/setting/shop", api::shop);
        server.on("/shop/get_credit", api::credit);
        server.on("/shop/get_goods", api::goods);
        server.on("/shop/get_good_detail", api::goodDetail);
        server.on("/shop/get_rcmd", api::recommended);
        server.on("/shop/exs_goods", api::exchange);
        server.on("/shop/get_exchgs", api::exchanges);
        server.on("/shop/get_order", api::order);
        server.on("/setting/get_address2", api::addressList);
        server.on("/setting/get_address", api::getAddress);
        server.on("/setting/set_address", api::setAddress);
        server.on("/setting/del_address", api::delAddress);
        server.on("/shop/set_order", api::setOrder);
        server.on("/shop/pay_money", api::payMoney);
        server.on("/shop/pay_poll", api::payOrder);
        server.on("/shop/get_chong", api::topupList);
        server.on("/game/list", api::gameList);
        server.on("/game/chest_open", api::chestOpen);
        server.on("/game/chest_achieve", api::chestAchieve);
        server.on("/game/share_info", api::shareInfo);
        server.on("/game/chest_record", api::chestRecord);
        server.on("/shop/get_jifen_l", api::prize);
        server.on("/game/consume_good", api::consumePrize);
        server.on("/category/pay_rl", api::payrollList);
        server.on("/category/pay_r_confirm", api::payrollConfirm);
    }

    // ---------------------------------------------------------------- shop

    /** ShopBean: the user's credit, banner, categories and the hot, recommended, draw and time-limited goods. */
    synchronized Object shop(Request r) throws ApiError {
        Store.User user = r.user();
        JsonObject d = new JsonObject();
        d.addProperty("credit", creditOf(user));
        d.add("banner", banner);
        d.add("cate", cate);
        d.add("draw", goodsFlagged("draw"));
        d.add("hot", goodsFlagged("hot"));
        d.add("rcmd", goodsFlagged("rcmd"));
        d.add("tlimit", goodsFlagged("tlimit"));
        return d;
    }

    /** GetCreditU.Response: the user's credit and phone. */
    synchronized Object credit(Request r) throws ApiError {
        Store.User user = r.user();
        JsonObject d = new JsonObject();
        d.addProperty("credit", creditOf(user));
        d.addProperty("phone", Store.text(user.profile, "phone"));
        return d;
    }

    /** FenLeiWrapper: one page (page from 1, page_num a page) of the goods of cate_id. */
    synchronized Object goods(Request r) throws ApiError {
        r.user();
        String cateId = r.str("cate_id");
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement g : goods) {
            if (cateId == null || cateId.isEmpty() || cateId.equals(Store.text(g.getAsJsonObject(), "cate_id"))) {
                found.add(g);
            }
        }
        int size = r.num("page_num", 10);
        int from = (Math.max(r.num("page", 1), 1) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < found.size() && i < from + size; i++) {
            page.add(found.get(i));
        }
        return wrapper(page, found.size());
    }

    /** FenLeiWrapper holding the good of gid alone. */
    synchronized Object goodDetail(Request r) throws ApiError {
        r.user();
        JsonArray result = new JsonArray();
        result.add(good(r.need("gid")));
        return wrapper(result, 1);
    }

    /** The recommended goods other than gid. */
    synchronized Object recommended(Request r) throws ApiError {
        r.user();
        String gid = r.str("gid");
        JsonArray list = new JsonArray();
        for (JsonElement g : goodsFlagged("rcmd")) {
            if (!g.getAsJsonObject().get("gid").getAsString().equals(gid)) {
                list.add(g);
            }
        }
        return list;
    }

    /**
     * Exchanges the good gid for the user's credit: lowers their credit by its price and its stock
     * by one, and records the order (status 1, being handled) with the phone or address it goes to.
     * A draw good (draw 1) takes the price for a draw: every win_every-th draw of it wins (answer
     * status 2, the order waits for its prize to be claimed), the others lose (answer status 1).
     */
    synchronized Object exchange(Request r) throws ApiError {
        Store.User user = r.user();
        JsonObject good = good(r.need("gid"));
        int price = good.get("credit").getAsInt();
        int left = good.get("avail_cnt").getAsInt();
        if (left < 1) {
            throw new ApiError(SOLD_OUT, "sold out");
        }
        if (creditOf(user) < price) {
            throw new ApiError(NO_CREDIT, "not enough credit");
        }
        boolean draw = good.get("draw").getAsInt() == 1;
        String addressId = r.str("address_id");
        JsonObject addressInfo = draw || addressId == null || addressId.isEmpty()
                ? new JsonObject() : address(user, addressId);
        user.profile.addProperty("credit", creditOf(user) - price);
        boolean won = true;
        if (draw) {
            int made = draws.merge(good.get("gid").getAsString(), 1, Integer::sum);
            won = made % good.get("win_every").getAsInt() == 0;
        }
        if (won) {
            good.addProperty("avail_cnt", left - 1);
            good.addProperty("used_cnt", good.get("used_cnt").getAsInt() + 1);
        }

        JsonObject order = new JsonObject();
        order.addProperty("id", store.newId());
        order.addProperty("uid", user.uid);
        order.addProperty("gid", good.get("gid").getAsString());
        order.addProperty("name", good.get("name").getAsString());
        order.add("img", good.get("img"));
        order.addProperty("credit", price);
        order.addProperty("format", good.get("format").getAsInt());
        order.addProperty("desc", Store.text(good, "desc"));
        order.addProperty("create_ts", System.currentTimeMillis() / 1000);
        order.addProperty("status", draw ? 0 : 1);
        order.addProperty("draw", draw ? (won ? 2 : 1) : 0);
        order.addProperty("exchg_type", 0);
        order.addProperty("frag_num", 0);
        order.addProperty("address_id", draw ? "" : addressId);
        order.addProperty("phone", draw ? "" : Store.text(user.profile, "phone"));
        order.add("address_info", addressInfo);
        orders.add(0, order);

        JsonObject d = new JsonObject();
        d.addProperty("order_id", order.get("id").getAsString());
        d.addProperty("status", draw ? (won ? 2 : 1) : 0);
        return d;
    }

    /**
     * Claims the won prize of the user's draw order_id: a good to post (format 1) goes to the
     * user's address address_id, any other to the phone of their profile; the order is then handled
     * (status 1).
     */
    synchronized Object setOrder(Request r) throws ApiError {
        Store.User user = r.user();
        JsonObject order = (JsonObject) order(r);
        if (order.get("draw").getAsInt() != 2 || order.get("status").getAsInt() != 0) {
            throw new ApiError(REFUSED, "nothing to claim");
        }
        if (order.get("format").getAsInt() == 1) {
            JsonObject address = address(user, r.need("address_id"));
            order.addProperty("address_id", address.get("id").getAsString());
            order.add("address_info", address);
        } else {
            order.addProperty("phone", Store.text(user.profile, "phone"));
        }
        order.addProperty("status", 1);
        return null;
    }

    /** The user's delivery addresses, the default one (status 1) first. */
    synchronized Object addressList(Request r) throws ApiError {
        Store.User user = r.user();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement a : addresses) {
            if (a.getAsJsonObject().get("account").getAsString().equals(user.account)) {
                mine.add(a.getAsJsonObject());
            }
        }
        mine.sort((a, b) -> b.get("status").getAsInt() - a.get("status").getAsInt());
        JsonArray list = new JsonArray();
        for (JsonObject a : mine) {
            list.add(publicAddress(a));
        }
        return list;
    }

    private JsonObject address(Store.User user, String id) throws ApiError {
        for (JsonElement a : addresses) {
            JsonObject address = a.getAsJsonObject();
            if (address.get("id").getAsString().equals(id)
                    && address.get("account").getAsString().equals(user.account)) {
                return publicAddress(address);
            }
        }
        throw new ApiError(NOT_FOUND, "no such address");
    }

    /** One address of the user, by id. */
    synchronized Object getAddress(Request r) throws ApiError {
        return address(r.user(), r.need("id"));
    }

    /**
     * Adds an address (no id) or changes the user's address id; status 1 makes it the default,
     * and the user's other addresses stop being it. Replies its id as aid.
     */
    synchronized Object setAddress(Request r) throws ApiError {
        Store.User user = r.user();
        String id = r.str("id");
        JsonObject address;
        if (id == null || id.isEmpty()) {
            address = new JsonObject();
            address.addProperty("account", user.account);
            address.addProperty("id", "ad" + store.newId());
            addresses.add(address);
        } else {
            address = ownAddress(user, id);
        }
        int status = r.num("status", 0) == 1 ? 1 : 0;
        if (status == 1) {
            for (JsonElement a : addresses) {
                if (a.getAsJsonObject().get("account").getAsString().equals(user.account)) {
                    a.getAsJsonObject().addProperty("status", 0);
                }
            }
        }
        address.addProperty("receiver", r.need("receiver"));
        address.addProperty("tel", r.need("tel"));
        address.addProperty("address", r.need("address"));
        address.addProperty("status", status);
        JsonObject reply = new JsonObject();
        reply.addProperty("aid", address.get("id").getAsString());
        return reply;
    }

    /** Deletes the user's address id. */
    synchronized Object delAddress(Request r) throws ApiError {
        addresses.remove(ownAddress(r.user(), r.need("id")));
        return null;
    }

    private JsonObject ownAddress(Store.User user, String id) throws ApiError {
        for (JsonElement a : addresses) {
            JsonObject address = a.getAsJsonObject();
            if (address.get("id").getAsString().equals(id)
                    && address.get("account").getAsString().equals(user.account)) {
                return address;
            }
        }
        throw new ApiError(NOT_FOUND, "no such address");
    }

    private static JsonObject publicAddress(JsonObject address) {
        JsonObject copy = address.deepCopy();
        copy.remove("account");
        return copy;
    }

    /** DuiHuanWrapper: one page (page from 1, ten a page) of the user's exchange records, newest first. */
    synchronized Object exchanges(Request r) throws ApiError {
        Store.User user = r.user();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders) {
            if (o.get("uid").getAsString().equals(user.uid)) {
                mine.add(o);
            }
        }
        int from = (Math.max(r.num("page", 1), 1) - 1) * 10;
        JsonArray page = new JsonArray();
        for (int i = from; i < mine.size() && i < from + 10; i++) {
            page.add(mine.get(i));
        }
        JsonObject d = new JsonObject();
        d.add("result", page);
        d.addProperty("ttlcnt", mine.size());
        return d;
    }

    /** One of the user's orders (order_id), as the order list shows it. */
    synchronized Object order(Request r) throws ApiError {
        Store.User user = r.user();
        String id = r.need("order_id");
        for (JsonObject order : orders) {
            if (order.get("id").getAsString().equals(id) && order.get("uid").getAsString().equals(user.uid)) {
                return order;
            }
        }
        throw new ApiError(NOT_FOUND, "no such order");
    }

    private JsonObject good(String gid) throws ApiError {
        for (JsonElement g : goods) {
            if (g.getAsJsonObject().get("gid").getAsString().equals(gid)) {
                return g.getAsJsonObject();
            }
        }
        throw new ApiError(NOT_FOUND, "no such good");
    }

    private JsonArray goodsFlagged(String flag) {
        JsonArray list = new JsonArray();
        for (JsonElement g : goods) {
            if (g.getAsJsonObject().get(flag).getAsInt() == 1) {
                list.add(g);
            }
        }
        return list;
    }

    private static JsonObject wrapper(JsonArray result, int total) {
        JsonObject d = new JsonObject();
        d.add("result", result);
        d.addProperty("time", System.currentTimeMillis() / 1000);
        d.addProperty("ttlcnt", total);
        return d;
    }

    private static int creditOf(Store.User user) {
        return user.profile.has("credit") ? user.profile.get("credit").getAsInt() : 0;
    }

    // ---------------------------------------------------------------- top-up

    /** PayMain: the user, their phone and credit, the credit a yuan buys and the top-up packages. */
    synchronized Object payMoney(Request r) throws ApiError {
        Store.User user = r.user();
        JsonObject who = new JsonObject();
        who.addProperty("employee_id", user.account);
        who.addProperty("name", user.name());
        String head = Store.text(user.profile, "headimg");
        who.addProperty("headimg", head == null ? "" : head);
        who.addProperty("dpt", departmentOf(store, user));
        JsonObject d = new JsonObject();
        d.add("user", who);
        String phone = Store.text(user.profile, "phone");
        d.addProperty("phone", phone == null ? "" : phone);
        d.addProperty("credit", creditOf(user));
        d.addProperty("ratio", ratio);
        d.add("list", packages);
        return d;
    }

    /**
     * Creates the top-up order of total_fee yuan (1 to 50000) for the credit it buys (a package's
     * credit when it is that package's price, after its discount when on offer), awaiting
     * payment (status 0), and answers what the payment app (pay_type wxpay or alipay) needs to
     * pay it. Nothing here pays it: the order stays unpaid and no credit is given.
     */
    synchronized Object payOrder(Request r) throws ApiError {
        Store.User user = r.user();
        int fee = r.num("total_fee", 0);
        String type = r.need("pay_type");
        if (fee < 1 || fee > 50000 || !(type.equals("wxpay") || type.equals("alipay"))) {
            throw new ApiError(REFUSED, "bad top-up");
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject topup = new JsonObject();
        topup.addProperty("id", store.newId());
        topup.addProperty("uid", user.uid);
        int credit = fee * ratio;
        for (JsonElement e : packages) {
            JsonObject p = e.getAsJsonObject();
            int money = p.get("money").getAsInt();
            if ((p.get("status").getAsInt() == 1 ? money * p.get("discount").getAsInt() / 10 : money) == fee) {
                credit = p.get("credit").getAsInt();
            }
        }
        topup.addProperty("credit", credit);
        topup.addProperty("total_fee", fee);
        topup.addProperty("pay_type", type);
        topup.addProperty("create_time", now);
        topup.addProperty("status", 0);
        topups.add(0, topup);

        String id = topup.get("id").getAsString();
        JsonObject d = new JsonObject();
        if (type.equals("wxpay")) {
            d.addProperty("appid", "wx-stub");
            d.addProperty("partnerid", "stub-merchant");
            d.addProperty("prepayid", id);
            d.addProperty("package", "Sign=WXPay");
            d.addProperty("noncestr", Long.toHexString(now) + id);
            d.addProperty("timestamp", String.valueOf(now));
        } else {
            // Alipay reads its order string from appid
            d.addProperty("appid", "out_trade_no=\"" + id + "\"&total_fee=\"" + fee + "\"");
        }
        d.addProperty("sign", "unsigned");
        return d;
    }

    /** ChongWrapper: one page (page from 1, ten a page) of the user's top-up orders, newest first. */
    synchronized Object topupList(Request r) throws ApiError {
        Store.User user = r.user();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject t : topups) {
            if (t.get("uid").getAsString().equals(user.uid)) {
                mine.add(t);
            }
        }
        int from = (Math.max(r.num("page", 1), 1) - 1) * 10;
        JsonArray page = new JsonArray();
        for (int i = from; i < mine.size() && i < from + 10; i++) {
            page.add(mine.get(i));
        }
        JsonObject d = new JsonObject();
        d.add("result", page);
        d.addProperty("ttlcnt", mine.size());
        return d;
    }

    /** The name of the user's department, or "". */
    static String departmentOf(Store store, Store.User user) {
        for (JsonElement dpt : store.departments) {
            if (user.profile.has("dptid")
                    && dpt.getAsJsonObject().get("id").getAsInt() == user.profile.get("dptid").getAsInt()) {
                return dpt.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- game

    /** BoxWrapper: the five treasure boxes with the user's state of each and their contents. */
    synchronized Object gameList(Request r) throws ApiError {
        int[] states = boxesOf(r.user());
        JsonArray list = new JsonArray();
        for (int i = 0; i < boxes.size(); i++) {
            JsonObject box = new JsonObject();
            box.addProperty("status", states[i]);
            box.add("contain", boxes.get(i));
            list.add(box);
        }
        JsonObject d = new JsonObject();
        d.addProperty("exchg_status", 0);
        d.add("list", list);
        return d;
    }

    /**
     * The user's activity points of today, as the game's daily tasks give them: a training opened
     * to study (20), 4 praises (10), 3 comments (10) and a post (15) of today. Inviting colleagues
     * and sharing one's progress to WeChat (GameShare) do not reach this server.
     */
    private static int activityToday(StubServer server, Store.User user) {
        long startOfDay = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        int points = CategoryApi.of(server).studiesSince(user.account, startOfDay) >= 1 ? 20 : 0;
        int[] circle = ChatterApi.of(server).doneSince(user.account, startOfDay);
        return points + (circle[0] >= 1 ? 15 : 0) + (circle[1] >= 4 ? 10 : 0) + (circle[2] >= 3 ? 10 : 0);
    }

    /** Opens the closed box seq, when today's activity reaches the box's points, and answers its contents. */
    Object chestOpen(Request r) throws ApiError {
        int points = activityToday(r.server, r.user());
        synchronized (this) {
            return open(r, points);
        }
    }

    private Object open(Request r, int points) throws ApiError {
        int[] states = boxesOf(r.user());
        int seq = box(r);
        if (points < boxPoints.get(seq).getAsInt()) {
            throw new ApiError(NOT_ENOUGH_ACTIVITY, "not enough activity today");
        }
        if (states[seq] == 0) {
            states[seq] = 1;
        }
        return boxes.get(seq);
    }

    /** Claims the opened box seq: its credit goes to the user. */
    synchronized Object chestAchieve(Request r) throws ApiError {
        Store.User user = r.user();
        int[] states = boxesOf(user);
        int seq = box(r);
        if (states[seq] == 1) {
            states[seq] = 2;
            for (JsonElement c : boxes.get(seq).getAsJsonArray()) {
                JsonObject content = c.getAsJsonObject();
                if (content.get("key").getAsString().equals("credit")) {
                    user.profile.addProperty("credit", creditOf(user) + content.get("num").getAsInt());
                } else if (content.get("type").getAsInt() == 1) {
                    addChips(user, content.get("key").getAsString(), content.get("num").getAsInt());
                }
            }
        }
        return null;
    }

    private int box(Request r) throws ApiError {
        int seq = r.num("seq", -1);
        if (seq < 0 || seq >= boxes.size()) {
            throw new ApiError(NOT_FOUND, "no such box");
        }
        return seq;
    }

    private int[] boxesOf(Store.User user) {
        return boxStates.computeIfAbsent(user.uid, k -> new int[boxes.size()]);
    }

    /**
     * The rewards of the boxes the user claimed, for sharing: the number of boxes ("box"), then
     * each reward summed by key.
     */
    synchronized Object shareInfo(Request r) throws ApiError {
        int[] states = boxesOf(r.user());
        Map<String, JsonObject> sums = new LinkedHashMap<>();
        JsonObject opened = new JsonObject();
        opened.addProperty("key", "box");
        opened.addProperty("name", "Treasure box");
        opened.addProperty("num", 0);
        opened.addProperty("type", 0);
        for (int i = 0; i < states.length; i++) {
            if (states[i] != 2) {
                continue;
            }
            opened.addProperty("num", opened.get("num").getAsInt() + 1);
            for (JsonElement c : boxes.get(i).getAsJsonArray()) {
                JsonObject content = c.getAsJsonObject();
                JsonObject sum = sums.computeIfAbsent(content.get("key").getAsString(), k -> {
                    JsonObject o = content.deepCopy();
                    o.addProperty("num", 0);
                    return o;
                });
                sum.addProperty("num", sum.get("num").getAsInt() + content.get("num").getAsInt());
            }
        }
        JsonArray list = new JsonArray();
        if (opened.get("num").getAsInt() > 0) {
            list.add(opened);
        }
        for (JsonObject sum : sums.values()) {
            list.add(sum);
        }
        return list;
    }

    /**
     * ExWrapper: the prizes with the fragments each needs and the user holds, and one page (page
     * from 1, page_num a page) of the user's exchanges of fragments, newest first.
     */
    synchronized Object chestRecord(Request r) throws ApiError {
        Store.User user = r.user();
        JsonArray goods = new JsonArray();
        for (JsonElement p : prizes) {
            JsonObject prize = p.getAsJsonObject();
            JsonObject g = new JsonObject();
            g.addProperty("key", prize.get("gid").getAsString());
            g.addProperty("name", prize.get("name").getAsString());
            g.addProperty("chip_num", prize.get("chip_num").getAsInt());
            g.addProperty("num", chipsOf(user, prize.get("gid").getAsString()));
            goods.add(g);
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject record : prizeRecords) {
            if (record.get("account").getAsString().equals(user.account)) {
                mine.add(record);
            }
        }
        int size = Math.max(r.num("page_num", 20), 1);
        int from = (Math.max(r.num("page", 1), 1) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < mine.size() && i < from + size; i++) {
            JsonObject record = new JsonObject();
            record.add("name", mine.get(i).get("name"));
            record.add("etime", mine.get(i).get("etime"));
            page.add(record);
        }
        JsonObject d = new JsonObject();
        d.addProperty("total_num", mine.size());
        d.addProperty("total_page", (mine.size() + size - 1) / size);
        d.add("goods", goods);
        d.add("list", page);
        return d;
    }

    /** TJiFenWrapper holding the prize of gid alone. */
    synchronized Object prize(Request r) throws ApiError {
        r.user();
        JsonArray result = new JsonArray();
        result.add(prize(r.need("gid")));
        JsonObject d = new JsonObject();
        d.add("result", result);
        d.addProperty("ttlcnt", 1);
        return d;
    }

    /**
     * Exchanges the prize gid for the user's fragments of it: takes chip_num of them and one of
     * its stock, records the exchange and answers its id.
     */
    synchronized Object consumePrize(Request r) throws ApiError {
        Store.User user = r.user();
        JsonObject prize = prize(r.need("gid"));
        String gid = prize.get("gid").getAsString();
        int need = prize.get("chip_num").getAsInt();
        int left = prize.get("avail_cnt").getAsInt();
        if (left < 1) {
            throw new ApiError(SOLD_OUT, "sold out");
        }
        if (chipsOf(user, gid) < need) {
            throw new ApiError(REFUSED, "not enough fragments");
        }
        addChips(user, gid, -need);
        prize.addProperty("avail_cnt", left - 1);
        JsonObject record = new JsonObject();
        record.addProperty("id", store.newId());
        record.addProperty("account", user.account);
        record.addProperty("name", prize.get("name").getAsString() + " for " + need);
        record.addProperty("etime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        prizeRecords.add(0, record);
        return record.get("id").getAsString();
    }

    private JsonObject prize(String gid) throws ApiError {
        for (JsonElement p : prizes) {
            if (p.getAsJsonObject().get("gid").getAsString().equals(gid)) {
                return p.getAsJsonObject();
            }
        }
        throw new ApiError(NOT_FOUND, "no such prize");
    }

    private int chipsOf(Store.User user, String gid) {
        JsonObject mine = chips.getAsJsonObject(user.account);
        return mine != null && mine.has(gid) ? mine.get(gid).getAsInt() : 0;
    }

    private void addChips(Store.User user, String gid, int num) {
        if (!chips.has(user.account)) {
            chips.add(user.account, new JsonObject());
        }
        chips.getAsJsonObject(user.account).addProperty(gid, chipsOf(user, gid) + num);
    }

    // ---------------------------------------------------------------- payroll

    /** PayRWR: one page (page from 1, ten a page) of the user's payslips, newest month first. */
    synchronized Object payrollList(Request r) throws ApiError {
        List<JsonObject> mine = payslipsOf(r.user());
        mine.sort((a, b) -> b.get("month").getAsString().compareTo(a.get("month").getAsString()));
        int from = (Math.max(r.num("page", 1), 1) - 1) * 10;
        JsonArray page = new JsonArray();
        for (int i = from; i < mine.size() && i < from + 10; i++) {
            page.add(mine.get(i));
        }
        JsonObject d = new JsonObject();
        d.add("list", page);
        return d;
    }

    /** Confirms the user's payslip of month (status 4). */
    synchronized Object payrollConfirm(Request r) throws ApiError {
        String month = r.need("month");
        for (JsonObject p : payslipsOf(r.user())) {
            if (p.get("month").getAsString().equals(month)) {
                p.addProperty("status", 4);
                return null;
            }
        }
        throw new ApiError(NOT_FOUND, "no such payslip");
    }

    /**
     * The payslip of the account's month goes to review (status 1), or its review was decided:
     * passed (2) or rejected (3). A confirmed payslip (4) is not reviewed.
     */
    synchronized void payslipReviewed(String account, String month, int status) throws ApiError {
        for (JsonObject p : payslipsOf(store.userByAccount(account))) {
            if (p.get("month").getAsString().equals(month)) {
                if (p.get("status").getAsInt() == 4) {
                    throw new ApiError(PAYSLIP_CONFIRMED, "the payslip is confirmed");
                }
                p.addProperty("status", status);
                return;
            }
        }
        throw new ApiError(NOT_FOUND, "no such payslip");
    }

    private List<JsonObject> payslipsOf(Store.User user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement p : payslips) {
            if (p.getAsJsonObject().get("account").getAsString().equals(user.account)) {
                mine.add(p.getAsJsonObject());
            }
        }
        return mine;
    }
}
