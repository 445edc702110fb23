package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.WeakHashMap;

/**
 * The paths of the app's deals, payments and the performance statistics. A deal (did) belongs to
 * the employee who made it (eid, the account); its payments (dpid) hang off it. Each user has
 * monthly targets for deals and payments; the statistics add up the amounts of a period against
 * them. The finished performance results (ppid) are kept here alone: the analysis screens, the
 * performance home (OfficeApi) and the approvals (ProcessApi) read them, and a result scored in
 * the app is recorded here. The seed dates all of these relative to today (months back from the
 * current month, periods back from the current one). A user sees their own data, a manager also
 * their subordinates', an admin everyone's. Files are attached to deals ("deal") and payments
 * ("dealpay") through the task area's add_append and del_apd.
 */
class PerfDealApi {

    /** No deal, payment or result with this id. */
    static final int NOT_FOUND = 40404;
    /** The data of someone the user may not see or change. */
    static final int NO_RIGHT = 40403;
    /** A value is missing or wrong. */
    static final int BAD_VALUE = 40001;
    /** Rows of a list page. */
    static final int PAGE_SIZE = 10;

    private static final Map<StubServer, PerfDealApi> APIS = Collections.synchronizedMap(new WeakHashMap<>());

    private final Store store;
    private final JsonObject classifications;
    private final JsonObject subordinates;
    private final JsonObject targets;
    private final List<JsonObject> deals = new ArrayList<>();
    private final List<JsonObject> payments = new ArrayList<>();
    private final List<JsonObject> results = new ArrayList<>();

    private PerfDealApi(Store store) throws IOException {
        this.store = store;
        JsonObject seed = store.seed("perfdeal");
        classifications = seed.getAsJsonObject("classifications");
        subordinates = seed.getAsJsonObject("subordinates");
        targets = seed.getAsJsonObject("targets");
        for (JsonElement e : seed.getAsJsonArray("deals")) {
            JsonObject d = e.getAsJsonObject();
            for (String field : new String[]{"dealts", "begin", "end"}) {
                d.addProperty(field, day(d.remove(field).getAsJsonArray()));
            }
            d.add("apd", new JsonArray());
            deals.add(d);
        }
        for (JsonElement e : seed.getAsJsonArray("payments")) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("payts", day(p.remove("payts").getAsJsonArray()));
            p.add("apd", new JsonArray());
            payments.add(p);
        }
        for (JsonElement e : seed.getAsJsonArray("results")) {
            JsonObject o = e.getAsJsonObject();
            String period = periodBack(o.get("category").getAsInt(), o.remove("back").getAsInt());
            o.addProperty("period", period);
            try {
                // finished the day before the next period began
                o.addProperty("ts", period(period)[1] - 86400);
            } catch (ApiError impossible) {
                throw new IllegalStateException(impossible);
            }
            results.add(o);
        }
    }

    /** A seeded day [months from the current month, day of that month] at noon, in seconds. */
    private static long day(JsonArray monthAndDay) {
        return java.time.LocalDate.now().withDayOfMonth(1).plusMonths(monthAndDay.get(0).getAsInt())
                .withDayOfMonth(monthAndDay.get(1).getAsInt()).atTime(12, 0)
                .atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    /** The period of category (1 month, 2 quarter, 3 year) back periods before the current one. */
    static String periodBack(int category, int back) {
        java.time.LocalDate today = java.time.LocalDate.now();
        if (category == 1) {
            java.time.LocalDate month = today.minusMonths(back);
            return String.format("%d-%02d", month.getYear(), month.getMonthValue());
        }
        if (category == 2) {
            java.time.LocalDate quarter = today.minusMonths(3L * back);
            return quarter.getYear() + "-Q" + ((quarter.getMonthValue() - 1) / 3 + 1);
        }
        return (today.getYear() - back) + "-Y0";
    }

    /** The performance results of this server. */
    static PerfDealApi of(StubServer server) {
        return APIS.get(server);
    }

    static void register(StubServer server) {
        PerfDealApi api;
        try {
            api = new PerfDealApi(server.store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        APIS.put(server, api);
        TaskApi.of(server).attachments("deal", api::dealFiles);
        TaskApi.of(server).attachments("dealpay", api::paymentFiles);
        server.on("/performance/get_deal", api::getDeal);
        server.on("/performance/get_deal_pay", api::getDealPay);
        server.on("/performance/lst_deal_client", api::dealClients);
        server.on("/performance/add_deal_plan", api::addDeal);
        server.on("/performance/set_deal_plan", api::setDeal);
        server.on("/performance/del_deal_plan", api::delDeal);
        server.on("/performance/dsp_deal_plan", api::showDeal);
        server.on("/performance/add_pay_plan", api::addPay);
        server.on("/performance/set_pay_plan", api::setPay);
        server.on("/performance/del_pay_plan", api::delPay);
        server.on("/performance/dsp_pay_plan", api::showPay);
        server.on("/performance/stat_deal", api::statDeal);
        server.on("/performance/stat_perf_usr", api::statPerfUser);
        server.on("/performance/stat_perf_dpt", api::statPerfDepartment);
        server.on("/performance/lst_perf_usr", api::perfResults);
    }

    /**
     * The deal kinds ("deal"), payment kinds ("dealpay") and index templates with their indexes
     * ("index") of /category/classification, or null for another kind.
     */
    static JsonElement classification(StubServer server, String kind) {
        PerfDealApi api = APIS.get(server);
        return api == null ? null : api.classifications.get(kind);
    }

    // ---------------------------------------------------------------- deals

    /**
     * A page (page from 1, 10 rows) of the deals of eid (the user when empty), newest first,
     * filtered by client, deal day (day1 to day2, yyyy-M-d), amount (min, max; 0 no bound) and
     * category (0 all).
     */
    synchronized Object getDeal(Request r) throws ApiError {
        String eid = viewable(r);
        String client = r.str("client");
        long[] days = days(r);
        int min = r.num("min", 0);
        int max = r.num("max", 0);
        int category = r.num("category", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : deals) {
            int amount = d.get("amount").getAsInt();
            long ts = d.get("dealts").getAsLong();
            if (d.get("eid").getAsString().equals(eid)
                    && (client == null || client.isEmpty() || client.equals(d.get("client").getAsString()))
                    && ts >= days[0] && ts < days[1]
                    && amount >= min && (max <= 0 || amount <= max)
                    && (category == 0 || category == d.get("category").getAsInt())) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"did", "client", "amount", "dealts", "title", "serial"}) {
                    row.add(field, d.get(field));
                }
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("dealts").getAsLong()).reversed());
        return page(rows, r.num("page", 1));
    }

    /** The clients of the deals of eid (the user when empty), by name, each once. */
    synchronized Object dealClients(Request r) throws ApiError {
        String eid = viewable(r);
        TreeSet<String> clients = new TreeSet<>();
        for (JsonObject d : deals) {
            if (d.get("eid").getAsString().equals(eid)) {
                clients.add(d.get("client").getAsString());
            }
        }
        JsonArray list = new JsonArray();
        for (String client : clients) {
            list.add(client);
        }
        return list;
    }

    /** A new deal of the user; answers its did. */
    synchronized Object addDeal(Request r) throws ApiError {
        Store.User user = r.user();
        JsonObject d = new JsonObject();
        d.addProperty("did", "d" + store.newId());
        d.addProperty("eid", user.account);
        d.add("apd", new JsonArray());
        fillDeal(d, r);
        deals.add(d);
        JsonObject reply = new JsonObject();
        reply.add("did", d.get("did"));
        return reply;
    }

    /** Changes the user's own deal did. */
    synchronized Object setDeal(Request r) throws ApiError {
        JsonObject d = ownDeal(r, r.need("did"));
        fillDeal(d, r);
        return null;
    }

    /** Deletes the user's own deal did with its payments. */
    synchronized Object delDeal(Request r) throws ApiError {
        JsonObject d = ownDeal(r, r.need("did"));
        deals.remove(d);
        payments.removeIf(p -> p.get("did").equals(d.get("did")));
        return null;
    }

    /** A deal by did with its owner's name, as the deal screen shows it. */
    synchronized Object showDeal(Request r) throws ApiError {
        JsonObject d = deal(r.need("did"));
        checkViewable(r.user(), d.get("eid").getAsString());
        JsonObject reply = new JsonObject();
        for (String field : new String[]{"did", "client", "dealts", "begin", "end", "serial", "comment", "amount", "title", "category"}) {
            reply.add(field, d.get(field));
        }
        reply.add("employee_id", d.get("eid"));
        reply.addProperty("name", store.userByAccount(d.get("eid").getAsString()).name());
        reply.add("apd", d.get("apd").deepCopy());
        return reply;
    }

    /**
     * Client, title and serial of 1 to 20 characters, an amount above 0 (commas allowed), the deal
     * day and a term whose begin is not after its end.
     */
    private static void fillDeal(JsonObject d, Request r) throws ApiError {
        String client = r.need("client").trim();
        String title = r.need("title").trim();
        String serial = r.need("serial").trim();
        if (client.length() > 20 || title.length() > 20 || serial.length() > 20) {
            throw new ApiError(BAD_VALUE, "too long");
        }
        int amount;
        try {
            amount = Integer.parseInt(r.need("amount").replace(",", "").trim());
        } catch (NumberFormatException e) {
            throw new ApiError(BAD_VALUE, "amount is not a number");
        }
        long begin = r.num("begin", 0);
        long end = r.num("end", 0);
        if (amount <= 0 || r.num("dealts", 0) <= 0 || begin <= 0 || end < begin) {
            throw new ApiError(BAD_VALUE, "wrong amount or dates");
        }
        d.addProperty("client", client);
        d.addProperty("title", title);
        d.addProperty("serial", serial);
        d.addProperty("amount", amount);
        d.addProperty("category", r.num("category", 0));
        d.addProperty("comment", r.str("comment") == null ? "" : r.str("comment"));
        d.addProperty("dealts", (long) r.num("dealts", 0));
        d.addProperty("begin", begin);
        d.addProperty("end", end);
    }

    /** The files attached to deal did (kept by the task area's add_append), or null for no such deal. */
    private synchronized JsonArray dealFiles(String did) {
        for (JsonObject d : deals) {
            if (d.get("did").getAsString().equals(did)) {
                return d.getAsJsonArray("apd");
            }
        }
        return null;
    }

    private JsonObject deal(String did) throws ApiError {
        for (JsonObject d : deals) {
            if (d.get("did").getAsString().equals(did)) {
                return d;
            }
        }
        throw new ApiError(NOT_FOUND, "no such deal");
    }

    private JsonObject ownDeal(Request r, String did) throws ApiError {
        JsonObject d = deal(did);
        if (!d.get("eid").getAsString().equals(r.user().account)) {
            throw new ApiError(NO_RIGHT, "not your deal");
        }
        return d;
    }

    // ---------------------------------------------------------------- payments

    /**
     * A page of the payments on the deals of eid (the user when empty), newest first, filtered as
     * get_deal: client of the deal, payment day, amount and category of the payment.
     */
    synchronized Object getDealPay(Request r) throws ApiError {
        String eid = viewable(r);
        String client = r.str("client");
        long[] days = days(r);
        int min = r.num("min", 0);
        int max = r.num("max", 0);
        int category = r.num("category", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : payments) {
            JsonObject d = deal(p.get("did").getAsString());
            int amount = p.get("amount").getAsInt();
            long ts = p.get("payts").getAsLong();
            if (d.get("eid").getAsString().equals(eid)
                    && (client == null || client.isEmpty() || client.equals(d.get("client").getAsString()))
                    && ts >= days[0] && ts < days[1]
                    && amount >= min && (max <= 0 || amount <= max)
                    && (category == 0 || category == p.get("category").getAsInt())) {
                JsonObject row = new JsonObject();
                row.add("dpid", p.get("dpid"));
                row.add("did", p.get("did"));
                row.add("client", d.get("client"));
                row.add("amount", p.get("amount"));
                row.add("payts", p.get("payts"));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("payts").getAsLong()).reversed());
        return page(rows, r.num("page", 1));
    }

    /** A new payment on the user's own deal did; answers its dpid. */
    synchronized Object addPay(Request r) throws ApiError {
        JsonObject d = ownDeal(r, r.need("did"));
        JsonObject p = new JsonObject();
        p.addProperty("dpid", "p" + store.newId());
        p.add("did", d.get("did"));
        p.add("apd", new JsonArray());
        fillPay(p, r);
        payments.add(p);
        JsonObject reply = new JsonObject();
        reply.add("dpid", p.get("dpid"));
        return reply;
    }

    /** Changes the payment dpid on the user's own deal. */
    synchronized Object setPay(Request r) throws ApiError {
        JsonObject p = payment(r.need("dpid"));
        ownDeal(r, p.get("did").getAsString());
        fillPay(p, r);
        return null;
    }

    /** Deletes the payment dpid, or with only did all payments of that deal; the deal must be the user's. */
    synchronized Object delPay(Request r) throws ApiError {
        String dpid = r.str("dpid");
        if (dpid != null && !dpid.isEmpty()) {
            JsonObject p = payment(dpid);
            ownDeal(r, p.get("did").getAsString());
            payments.remove(p);
        } else {
            JsonObject d = ownDeal(r, r.need("did"));
            payments.removeIf(p -> p.get("did").equals(d.get("did")));
        }
        return null;
    }

    /** The deal did with its payments, oldest first. */
    synchronized Object showPay(Request r) throws ApiError {
        JsonObject d = deal(r.need("did"));
        checkViewable(r.user(), d.get("eid").getAsString());
        JsonObject reply = new JsonObject();
        reply.add("did", d.get("did"));
        reply.add("employee_id", d.get("eid"));
        reply.add("client", d.get("client"));
        reply.add("amount", d.get("amount"));
        reply.add("dealts", d.get("dealts"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : payments) {
            if (p.get("did").equals(d.get("did"))) {
                JsonObject pay = new JsonObject();
                for (String field : new String[]{"dpid", "payts", "amount", "category", "comment"}) {
                    pay.add(field, p.get(field));
                }
                pay.add("apd", p.get("apd").deepCopy());
                list.add(pay);
            }
        }
        list.sort(Comparator.comparingLong(o -> o.get("payts").getAsLong()));
        JsonArray pay = new JsonArray();
        list.forEach(pay::add);
        reply.add("pay", pay);
        return reply;
    }

    /** An amount above 0 and the payment day. */
    private static void fillPay(JsonObject p, Request r) throws ApiError {
        int amount = r.num("amount", 0);
        long payts = r.num("payts", 0);
        if (amount <= 0 || payts <= 0) {
            throw new ApiError(BAD_VALUE, "wrong amount or day");
        }
        p.addProperty("amount", amount);
        p.addProperty("payts", payts);
        p.addProperty("category", r.num("category", 0));
        p.addProperty("comment", r.str("comment") == null ? "" : r.str("comment"));
    }

    /** The files attached to payment dpid, or null for no such payment. */
    private synchronized JsonArray paymentFiles(String dpid) {
        for (JsonObject p : payments) {
            if (p.get("dpid").getAsString().equals(dpid)) {
                return p.getAsJsonArray("apd");
            }
        }
        return null;
    }

    private JsonObject payment(String dpid) throws ApiError {
        for (JsonObject p : payments) {
            if (p.get("dpid").getAsString().equals(dpid)) {
                return p;
            }
        }
        throw new ApiError(NOT_FOUND, "no such payment");
    }

    // ---------------------------------------------------------------- statistics

    /**
     * Targets and achieved amounts of deals and payments: for the period (yyyy-MM, yyyy-Qn,
     * yyyy-Y0 the year, -Y1 its first half, -Y2 its second) and by month of the years deal_year and
     * dealpay_year (the period only when one is asked for). dpt 0 counts the user, another
     * department id all its members.
     */
    synchronized Object statDeal(Request r) throws ApiError {
        Store.User user = r.user();
        List<String> who = new ArrayList<>();
        int dpt = r.num("dpt", 0);
        if (dpt == 0) {
            who.add(user.account);
        } else {
            for (Store.User u : store.users) {
                if (u.profile.has("dptid") && u.profile.get("dptid").getAsInt() == dpt) {
                    who.add(u.account);
                }
            }
        }
        JsonObject reply = new JsonObject();
        String asked = r.str("period");
        if (asked != null) {
            long[] range = period(asked);
            int months = monthsBetween(range[0], range[1]);
            JsonObject period = new JsonObject();
            period.addProperty("deal_target", target(who, "deal") * months);
            period.addProperty("deal_achieved", achieved(who, true, range[0], range[1]));
            period.addProperty("dealpay_target", target(who, "dealpay") * months);
            period.addProperty("dealpay_achieved", achieved(who, false, range[0], range[1]));
            reply.add("period", period);
        }
        reply.add("deal_year", year(who, true, r.num("deal_year", Calendar.getInstance().get(Calendar.YEAR))));
        reply.add("dealpay_year", year(who, false, r.num("dealpay_year", Calendar.getInstance().get(Calendar.YEAR))));
        return reply;
    }

    /** The twelve months of a year: target and achieved of deals (or payments). */
    private JsonArray year(List<String> who, boolean deal, int year) throws ApiError {
        JsonArray list = new JsonArray();
        for (int month = 1; month <= 12; month++) {
            long[] range = period(String.format("%d-%02d", year, month));
            JsonObject pair = new JsonObject();
            pair.addProperty("target", target(who, deal ? "deal" : "dealpay"));
            pair.addProperty("achieve", achieved(who, deal, range[0], range[1]));
            list.add(pair);
        }
        return list;
    }

    /** The monthly target of these people. */
    private int target(List<String> who, String kind) {
        int sum = 0;
        for (String eid : who) {
            if (targets.has(eid)) {
                sum += targets.getAsJsonObject(eid).get(kind).getAsInt();
            }
        }
        return sum;
    }

    /** What these people achieved from begin to end (seconds): deal amounts, or payment amounts. */
    private int achieved(List<String> who, boolean deal, long begin, long end) throws ApiError {
        int sum = 0;
        for (JsonObject o : deal ? deals : payments) {
            JsonObject d = deal ? o : deal(o.get("did").getAsString());
            long ts = o.get(deal ? "dealts" : "payts").getAsLong();
            if (who.contains(d.get("eid").getAsString()) && ts >= begin && ts < end) {
                sum += o.get("amount").getAsInt();
            }
        }
        return sum;
    }

    /**
     * The scores of eid's (the user's when empty) personal results of category (1 month,
     * 2 quarter, 3 year), by period, oldest first.
     */
    synchronized Object statPerfUser(Request r) throws ApiError {
        String eid = viewable(r);
        int category = r.num("category", 1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : results) {
            if (o.get("part").getAsInt() == 2 && o.get("eid").getAsString().equals(eid)
                    && o.get("category").getAsInt() == category) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing(o -> o.get("period").getAsString()));
        JsonObject scores = new JsonObject();
        for (JsonObject o : list) {
            scores.add(o.get("period").getAsString(), o.get("score"));
        }
        return scores;
    }

    /**
     * How many members of the department dpt ("0" the user's own) scored in each band (below 60,
     * 60-69, 70-79, 80-89, 90-100) in their personal results of category and period.
     */
    synchronized Object statPerfDepartment(Request r) throws ApiError {
        Store.User user = r.user();
        int dpt = r.num("dpt", 0);
        if (dpt == 0) {
            dpt = user.profile.has("dptid") ? user.profile.get("dptid").getAsInt() : 0;
        }
        int category = r.num("category", 1);
        String period = r.need("period");
        String[] bands = {"<60", "60-69", "70-79", "80-89", "90-100"};
        int[] counts = new int[bands.length];
        for (JsonObject o : results) {
            if (o.get("part").getAsInt() == 2 && o.get("dpt").getAsInt() == dpt
                    && o.get("category").getAsInt() == category && o.get("period").getAsString().equals(period)) {
                counts[Math.min(Math.max(o.get("score").getAsInt() / 10 - 5, 0), bands.length - 1)]++;
            }
        }
        JsonObject reply = new JsonObject();
        for (int i = 0; i < bands.length; i++) {
            reply.addProperty(bands[i], counts[i]);
        }
        return reply;
    }

    /**
     * A page of the finished results the user may see, newest first, filtered by department dpt,
     * part (1 department, 2 person; 0 both), category (0 all), day (day1 to day2) and a keyword
     * in the title.
     */
    synchronized Object perfResults(Request r) throws ApiError {
        Store.User user = r.user();
        String dpt = r.str("dpt");
        int part = r.num("part", 0);
        int category = r.num("category", 0);
        long[] days = days(r);
        String keyword = r.str("keyword") == null ? "" : r.str("keyword").trim().toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : results) {
            long ts = o.get("ts").getAsLong();
            if (mayView(user, o.get("eid").getAsString())
                    && (dpt == null || dpt.isEmpty() || dpt.equals("0") || dpt.equals(o.get("dpt").getAsString()))
                    && (part == 0 || part == o.get("part").getAsInt())
                    && (category == 0 || category == o.get("category").getAsInt())
                    && ts >= days[0] && ts < days[1]
                    && o.get("title").getAsString().toLowerCase().contains(keyword)) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"ppid", "eid", "title", "period", "part", "category", "score"}) {
                    row.add(field, o.get(field));
                }
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> ts(o)).reversed());
        return page(rows, r.num("page", 1));
    }

    /**
     * Copies of eid's personal results of category (1 month, 2 quarter, 3 year), the newest
     * period first.
     */
    synchronized List<JsonObject> personal(String eid, int category) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : results) {
            if (o.get("part").getAsInt() == 2 && o.get("eid").getAsString().equals(eid)
                    && o.get("category").getAsInt() == category) {
                list.add(o.deepCopy());
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> o.get("period").getAsString()).reversed());
        return list;
    }

    /** The accounts of eid's subordinates. */
    synchronized List<String> team(String eid) {
        List<String> team = new ArrayList<>();
        JsonArray seeded = subordinates.getAsJsonArray(eid);
        if (seeded != null) {
            seeded.forEach(e -> team.add(e.getAsString()));
        }
        return team;
    }

    /** A copy of the result ppid, or null. */
    synchronized JsonObject result(String ppid) {
        for (JsonObject o : results) {
            if (o.get("ppid").getAsString().equals(ppid)) {
                return o.deepCopy();
            }
        }
        return null;
    }

    /**
     * A result scored in the app (ppid, eid, title, period, part, category, score, metric), in
     * place of the one with the same ppid: it is finished now, in its person's department.
     */
    synchronized void record(JsonObject result) {
        JsonObject o = result.deepCopy();
        Store.User user = store.userByAccount(o.get("eid").getAsString());
        o.addProperty("dpt", user != null && user.profile.has("dptid") ? user.profile.get("dptid").getAsInt() : 0);
        o.addProperty("ts", System.currentTimeMillis() / 1000);
        results.removeIf(r -> r.get("ppid").equals(o.get("ppid")));
        results.add(o);
    }

    private long ts(JsonObject row) {
        for (JsonObject o : results) {
            if (o.get("ppid").equals(row.get("ppid"))) {
                return o.get("ts").getAsLong();
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- helpers

    /** The eid of the request (the user when empty), which the user must be allowed to see. */
    private String viewable(Request r) throws ApiError {
        Store.User user = r.user();
        String eid = r.str("eid");
        if (eid == null || eid.isEmpty()) {
            return user.account;
        }
        checkViewable(user, eid);
        return eid;
    }

    private void checkViewable(Store.User user, String eid) throws ApiError {
        if (!mayView(user, eid)) {
            throw new ApiError(NO_RIGHT, "not yours to see");
        }
    }

    /** The user's own data, a subordinate's, or anyone's for an admin. */
    private boolean mayView(Store.User user, String eid) {
        if (user.account.equals(eid) || (user.profile.has("admin") && user.profile.get("admin").getAsInt() == 1)) {
            return true;
        }
        JsonArray team = subordinates.getAsJsonArray(user.account);
        if (team != null) {
            for (JsonElement e : team) {
                if (e.getAsString().equals(eid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** day1 and day2 (yyyy-M-d) as seconds from the start of day1 to the end of day2; empty is no bound. */
    private static long[] days(Request r) throws ApiError {
        long[] range = {Long.MIN_VALUE, Long.MAX_VALUE};
        String day1 = r.str("day1");
        String day2 = r.str("day2");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        try {
            if (day1 != null && !day1.isEmpty()) {
                range[0] = format.parse(day1).getTime() / 1000;
            }
            if (day2 != null && !day2.isEmpty()) {
                range[1] = format.parse(day2).getTime() / 1000 + 24 * 3600;
            }
        } catch (ParseException e) {
            throw new ApiError(BAD_VALUE, "wrong day");
        }
        return range;
    }

    /** A period (yyyy-MM, yyyy-Qn, yyyy-Y0/Y1/Y2) as seconds from its start to the start of the next. */
    static long[] period(String period) throws ApiError {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{4})-(?:(\\d{1,2})|Q([1-4])|Y([0-2]))").matcher(period.trim());
        if (!m.matches()) {
            throw new ApiError(BAD_VALUE, "wrong period");
        }
        int year = Integer.parseInt(m.group(1));
        int first;
        int months;
        if (m.group(2) != null) {
            first = Integer.parseInt(m.group(2));
            months = 1;
            if (first < 1 || first > 12) {
                throw new ApiError(BAD_VALUE, "wrong period");
            }
        } else if (m.group(3) != null) {
            first = (Integer.parseInt(m.group(3)) - 1) * 3 + 1;
            months = 3;
        } else {
            int half = Integer.parseInt(m.group(4));
            first = half == 2 ? 7 : 1;
            months = half == 0 ? 12 : 6;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, first - 1, 1);
        long begin = c.getTimeInMillis() / 1000;
        c.add(Calendar.MONTH, months);
        return new long[]{begin, c.getTimeInMillis() / 1000};
    }

    private static int monthsBetween(long begin, long end) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(begin * 1000);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(end * 1000);
        return (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12 + b.get(Calendar.MONTH) - a.get(Calendar.MONTH);
    }

    /** Page page (from 1, 0 taken as 1) of rows, with the count of all rows. */
    private static JsonObject page(List<JsonObject> rows, int page) {
        int from = Math.min((Math.max(page, 1) - 1) * PAGE_SIZE, rows.size());
        JsonArray result = new JsonArray();
        rows.subList(from, Math.min(from + PAGE_SIZE, rows.size())).forEach(result::add);
        JsonObject reply = new JsonObject();
        reply.addProperty("ttlcnt", rows.size());
        reply.add("result", result);
        return reply;
    }
}
