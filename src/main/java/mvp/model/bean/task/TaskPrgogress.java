package mvp.model.bean.task;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One entry of a task's progress timeline: who did what and when. ts is held in seconds and getTs
 * returns milliseconds. type is set on the phone: 0 is a date row, 1 a left entry, 2 a right
 * entry.
 */
public class TaskPrgogress {

    private long ts;
    private String name;
    private String msg;
    private transient int type;

    public long getTs() {
        return ts * 1000;
    }

    /**
     * Takes seconds.
     */
    public void setTs(long ts) {
        this.ts = ts;
    }

    public String getName() {
        return name;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The date of ts, e.g. "2017-06-01".
     */
    public String getFromatedDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(getTs()));
    }

    /**
     * The time of day of ts, e.g. "09:30".
     */
    public String getFormatedTime() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(getTs()));
    }
}
