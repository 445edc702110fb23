package mvp.model.bean.home;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import mvp.model.R;
import mvp.model.database.MainDBHelper;

/**
 * A pushed message kept in the user's message-center table. type says what it is about ("notice",
 * "post", "ask", "process_todo" ...) and add holds the id of that thing (or, for process
 * messages, which process: "kaoqin", "payroll", "perf"). Only types listed in
 * sMapTypeToIconResId are stored.
 */
public class MessageCenter {

    /**
     * Message type to the icon shown for it; a type missing here is not stored.
     */
    public static final Map<String, Integer> sMapTypeToIconResId = new HashMap<>();

    static {
        sMapTypeToIconResId.put("notice", R.drawable.apps_notice);
        sMapTypeToIconResId.put("training", R.drawable.apps_training);
        sMapTypeToIconResId.put("exam", R.drawable.apps_exam);
        sMapTypeToIconResId.put("task", R.drawable.apps_task);
        sMapTypeToIconResId.put("shelf", R.drawable.apps_shelf);
        sMapTypeToIconResId.put("entry", R.drawable.apps_notice);
        sMapTypeToIconResId.put("plan", R.drawable.apps_plan);
        sMapTypeToIconResId.put("survey", R.drawable.apps_survey);
        sMapTypeToIconResId.put("live", R.drawable.apps_live);
        sMapTypeToIconResId.put("post", R.drawable.apps_chatter);
        sMapTypeToIconResId.put("topic", R.drawable.apps_chatter);
        sMapTypeToIconResId.put("ask", R.drawable.apps_ask);
        sMapTypeToIconResId.put("meeting", R.drawable.apps_meeting);
        sMapTypeToIconResId.put("note", R.drawable.apps_schedule);
        sMapTypeToIconResId.put("report", R.drawable.apps_schedule);
        sMapTypeToIconResId.put("reward", R.drawable.apps_shop);
        sMapTypeToIconResId.put("process_todo", R.drawable.apps_attend);
        sMapTypeToIconResId.put("process_done", R.drawable.apps_attend);
    }

    /**
     * Row id in the table, as text; null until the message is read back from the table.
     */
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("description")
    private String description;

    @SerializedName("add")
    private String add;

    /**
     * Milliseconds.
     */
    @SerializedName("ts")
    private long timestamp;

    /**
     * 0 unread, 1 read.
     */
    private int read;

    /**
     * Reads the row the cursor stands on. A new message comes from the push payload through Gson
     * instead, with the JSON names below.
     */
    public MessageCenter(Cursor cursor, Context context) {
        id = cursor.getString(cursor.getColumnIndex(MainDBHelper.PRIMARY_ID));
        type = cursor.getString(cursor.getColumnIndex(MainDBHelper.MESSAGE_CENTER_TYPE));
        description = cursor.getString(cursor.getColumnIndex(MainDBHelper.MESSAGE_CENTER_DESCRIPTION));
        add = cursor.getString(cursor.getColumnIndex(MainDBHelper.MESSAGE_CENTER_ADD));
        read = cursor.getInt(cursor.getColumnIndex(MainDBHelper.MESSAGE_CENTER_READ));
        timestamp = cursor.getLong(cursor.getColumnIndex(MainDBHelper.MESSAGE_CENTER_TS));
    }

    /**
     * The columns of a new row; the row id is left to the table.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        values.put(MainDBHelper.MESSAGE_CENTER_TYPE, type);
        values.put(MainDBHelper.MESSAGE_CENTER_DESCRIPTION, description);
        values.put(MainDBHelper.MESSAGE_CENTER_ADD, add);
        values.put(MainDBHelper.MESSAGE_CENTER_READ, read);
        values.put(MainDBHelper.MESSAGE_CENTER_TS, timestamp);
        return values;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getAdd() {
        return add;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * 0 while unread, 1 once read.
     */
    public int ismIsUnread2() {
        return read;
    }

    public void setmIsUnread2(int read) {
        this.read = read;
    }

    /**
     * The category code of a category message (0 notice, 1 training, 2 exam, 3 task, 4 shelf,
     * 5 entry, 6 plan, 7 survey, 8 live); -1 for any other type.
     */
    public int getCategoryType() {
        switch (type) {
            case "notice":
                return 0;
            case "training":
                return 1;
            case "exam":
                return 2;
            case "task":
                return 3;
            case "shelf":
                return 4;
            case "entry":
                return 5;
            case "plan":
                return 6;
            case "survey":
                return 7;
            case "live":
                return 8;
            default:
                return -1;
        }
    }
}
