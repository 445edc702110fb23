package com.lorsano.mworking.model.chatter;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Taps;

import com.lorsano.mworking.model.main.MainTabs;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import mvp.model.bean.user.UserInfo;
import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the colleague-circle tests share: a colleague posting from his own phone, and a finger
 * pulling a list.
 */
public final class Circle {

    private Circle() {
    }

    /** A colleague's request from his own phone, as the app sends it (JSON); returns the reply's data. */
    static JsonObject call(StubServer server, String path, JsonObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + server.host() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            JsonObject reply = new JsonParser().parse(scanner.useDelimiter("\\A").next()).getAsJsonObject();
            return reply.has("data") && reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : reply;
        }
    }

    /** A post by the colleague account; returns its qid. */
    static String post(StubServer server, String account, String content) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("uid", server.store.userByAccount(account).uid);
        body.addProperty("content", content);
        body.addProperty("anonymous", 0);
        return call(server, "/chatter/pub", body).get("qid").getAsString();
    }

    /** All posts on the server, newest first, as the signed-in user's list gets them. */
    static JsonArray posts(StubServer server) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("uid", UserInfo.getUserInfo().getUid());
        body.addProperty("page_no", 1);
        body.addProperty("item_per_page", 100);
        return call(server, "/chatter/list", body).getAsJsonArray("data");
    }

    /** The qid of the post whose text starts with start. */
    static String qid(StubServer server, String start) throws IOException {
        for (JsonElement post : posts(server)) {
            if (post.getAsJsonObject().get("content").getAsString().startsWith(start)) {
                return post.getAsJsonObject().get("qid").getAsString();
            }
        }
        throw new AssertionError("no post " + start);
    }

    /**
     * Pulls the list frame down (refresh, from the list's top) or up (load more, from its end)
     * with a finger, and lets go.
     */
    static void pull(ViewGroup frame, boolean up) {
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) frame.getChildAt(i);
                list.scrollToPosition(up ? list.getAdapter().getItemCount() - 1 : 0);
            }
        }
        settle();
        long time = SystemClock.uptimeMillis();
        float x = frame.getWidth() / 2f;
        float from = up ? frame.getHeight() * 0.8f : frame.getHeight() * 0.2f;
        float step = (up ? -1 : 1) * frame.getHeight() * 0.06f;
        frame.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, from + i * step, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x, from + 10 * step, 0));
    }

    /** A finger tap in the middle of the view (views that act on touches, such as ripples and switches). */
    static void tap(View view) {
        Fingers.touch(view);
    }

    /**
     * The post button of the circle tab (tabs shows it), then the choice of the dialog it opens
     * (R.id.content: a post, R.id.topic: a topic post); returns the post screen started.
     */
    public static Intent post(Activity tabs, int choice) {
        ShadowDialog.reset();
        tap(tabs.findViewById(R.id.root2));
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(choice));
        return shadowOf(tabs).getNextStartedActivity();
    }

    /**
     * From a new main screen's circle tab, opens the post at position (the main screen pauses
     * behind it), praises it and sends each of the comments on it.
     */
    public static void praise(int position, String... comments) {
        ActivityController<MainTabs> main = AppsTab.main();
        Taps.tap(main.get().findViewById(R.id.radiobutton_main_circle));
        FragmentChatterList list = FragmentChatterTest.find(main.get(), FragmentChatterList.class);
        Backend.await(() -> list.getDataCount() > position && !list.isRefreshing());
        Taps.tap(row(list.mContentListView, position));
        main.pause().stop();
        ChatterDetail detail = Robolectric.buildActivity(ChatterDetail.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        Backend.await(() -> detail.mPresenter.getChatter() != null && !detail.isRefreshing());
        Taps.tap(detail.mHeader.mPraiseLayout);
        Backend.await(() -> detail.mPresenter.getChatter().getMyPraise() == 1);
        for (String comment : comments) {
            int count = detail.getAllCount();
            ((EditText) detail.findViewById(R.id.wg_send_edit)).setText(comment);
            Taps.tap(detail.findViewById(R.id.wg_send_button));
            Backend.await(() -> detail.getAllCount() == count + 1);
        }
    }

    /** The last button on the right of the screen's title bar (submit, delete ...). */
    static View titleButton(Activity activity) {
        ViewGroup right = (ViewGroup) activity.findViewById(R.id.base_title_right);
        return right.getChildAt(right.getChildCount() - 1);
    }

    /** The row view at position of the list, scrolled into sight. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Lets time pass until the animations (list headers sliding back, ripples) end. A screen that
     * stays resumed behind the one tested keeps its own timers going meanwhile (the home banner
     * turns every 4 s), so tests pause such a screen while they are elsewhere.
     */
    static void settle() {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }
}
