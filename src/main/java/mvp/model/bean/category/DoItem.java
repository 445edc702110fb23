/*
 * Stores schedule entries in the local doitem table through the ORMLite annotations, reads them
 * from server JSON through the Gson names, and moves them between screens as a Parcelable. The
 * same field set serves all three paths, so a new field needs a DatabaseField, a SerializedName,
 * and a matching write and read in the parcel methods to reach every path.
 */
package mvp.model.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One schedule entry: title (content), note (mark), begin and end time in milliseconds, how long
 * before the begin to remind (notice, in milliseconds), urgency (opt) and whether it is done
 * (state). id is the server's id of the entry; oid is the local row id, also used as the alarm's
 * request code.
 */
@DatabaseTable(tableName = "doitem")
public class DoItem implements Parcelable {

    /**
     * ORMLite assigns this id when the row is inserted, so it is 0 on an entry that has not been
     * saved yet. Carrying it through the parcel lets the receiving screen address the same row and
     * the same alarm request code.
     */
    @DatabaseField(generatedId = true)
    int oid;
    @SerializedName("id")
    @DatabaseField
    String id;
    @SerializedName("content")
    @DatabaseField
    String content;
    @SerializedName("mark")
    @DatabaseField
    String mark;
    @SerializedName("time_begin")
    @DatabaseField
    long time_begin;
    @SerializedName("time_end")
    @DatabaseField
    long time_end;
    /**
     * Both this value and time_begin are in milliseconds, so no scaling is needed between them; a
     * notice of 600000 puts the reminder ten minutes before time_begin.
     */
    @SerializedName("notice")
    @DatabaseField
    long notice;
    @SerializedName("opt")
    @DatabaseField
    int opt;
    @SerializedName("state")
    @DatabaseField
    boolean state;

    public int getOid() {
        return oid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public long getTime_begin() {
        return time_begin;
    }

    public void setTime_begin(long time_begin) {
        this.time_begin = time_begin;
    }

    public long getTime_end() {
        return time_end;
    }

    public void setTime_end(long time_end) {
        this.time_end = time_end;
    }

    public long getNotice() {
        return notice;
    }

    public void setNotice(long notice) {
        this.notice = notice;
    }

    public int getOpt() {
        return opt;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel constructor reads oid, id, content, mark, the three longs, opt and state in
        // exactly this order. state is written as one byte: 1 when done and 0 otherwise.
        dest.writeInt(this.oid);
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeString(this.mark);
        dest.writeLong(this.time_begin);
        dest.writeLong(this.time_end);
        dest.writeLong(this.notice);
        dest.writeInt(this.opt);
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
    }

    /**
     * ORMLite and Gson build rows through this constructor.
     */
    public DoItem() {
    }

    protected DoItem(Parcel in) {
        // Reads fields back in the write order; any state byte other than 0 counts as done.
        this.oid = in.readInt();
        this.id = in.readString();
        this.content = in.readString();
        this.mark = in.readString();
        this.time_begin = in.readLong();
        this.time_end = in.readLong();
        this.notice = in.readLong();
        this.opt = in.readInt();
        this.state = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DoItem> CREATOR = new Parcelable.Creator<DoItem>() {
        @Override
        public DoItem createFromParcel(Parcel source) {
            return new DoItem(source);
        }

        @Override
        public DoItem[] newArray(int size) {
            return new DoItem[size];
        }
    };
}
