package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The paths of the app's Shop area: the credit shop (goods by category, a good's details, exchanging
 * a good for credit and the exchange records), the treasure boxes of the game and the payroll.
 * A user's credit is the "credit" of their profile, the one /main/user_detail shows.
 */
class ShopApi {

    /** Too few goods left to exchange (the app's code 50021). */
    static final int SOLD_OUT = 50021;
    /** Too little credit to exchange (the app's code 50022). */
    static final int NO_CREDIT = 50022;
    /** No good, box or payslip by this id. */
    static final int NOT_FOUND = 40404;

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

    private ShopApi(Store store) throws IOException {
        this.store = store;
        JsonObject seed = store.seed("shop");
        banner = seed.getAsJsonArray("banner");
        cate = seed.getAsJsonArray("cate");
        goods = seed.getAsJsonArray("goods");
        boxes = seed.getAsJsonArray("boxes");
        payslips = seed.getAsJsonArray("payslips");
    }

    static void register(StubServer server) {
        ShopApi api;
        try {
            api = new ShopApi(server.store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.on("/setting/shop", api::shop);
        server.on("/shop/get_credit", api::credit);
        server.on("/shop/get_goods", api::goods);
        server.on("/shop/get_good_detail", api::goodDetail);
        server.on("/shop/get_rcmd", api::recommended);
        server.on("/shop/exs_goods", api::exchange);
        server.on("/shop/get_exchgs", api::exchanges);
        server.on("/game/list", api::gameList);
        server.on("/game/chest_open", api::chestOpen);
        server.on("/game/chest_achieve", api::chestAchieve);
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
        user.profile.addProperty("credit", creditOf(user) - price);
        good.addProperty("avail_cnt", left - 1);
        good.addProperty("used_cnt", good.get("used_cnt").getAsInt() + 1);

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
        order.addProperty("status", 1);
        order.addProperty("draw", 0);
        order.addProperty("exchg_type", 0);
        order.addProperty("frag_num", 0);
        order.addProperty("address_id", r.str("address_id"));
        order.addProperty("phone", Store.text(user.profile, "phone"));
        order.add("address_info", new JsonObject());
        orders.add(0, order);

        JsonObject d = new JsonObject();
        d.addProperty("order_id", order.get("id").getAsString());
        d.addProperty("status", 0);
        return d;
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

    /** Opens the closed box seq and answers its contents. */
    synchronized Object chestOpen(Request r) throws ApiError {
        int[] states = boxesOf(r.user());
        int seq = box(r);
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
                if (c.getAsJsonObject().get("key").getAsString().equals("credit")) {
                    user.profile.addProperty("credit", creditOf(user) + c.getAsJsonObject().get("num").getAsInt());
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
