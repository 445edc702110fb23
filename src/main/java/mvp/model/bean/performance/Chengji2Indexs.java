/*
 * Holds one index or goal of a performance result and implements Parcelable, so it can be passed
 * between screens together with its assessors' scores. begin and end are stored in seconds and
 * scaled to milliseconds by their getters, while the setters and the parcel carry raw seconds. The
 * valuer list is written with writeTypedList and rebuilt through the Chengji2IndexsValuer CREATOR,
 * so that type must be Parcelable too. The field order in writeToParcel and in the Parcel
 * constructor must match.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One index of a performance result. type "index" is a plain index (title, desc); any other type is
 * a goal with a time span, a category (1 task, 2 deal amount, 3 payment amount) and a target value.
 * valuer holds the scores each assessor gave.
 */
public class Chengji2Indexs implements Parcelable {

    /**
     * Id of the index or goal.
     */
    private String index;
    /**
     * The class never checks this value itself; callers tell an index from a goal by this string.
     */
    private String type;
    private String title;
    private String desc;
    /**
     * Seconds; getBegin and getEnd return milliseconds.
     */
    private long begin;
    private long end;
    private int category;
    /**
     * The goal's target, kept as text and returned without being parsed.
     */
    private String value;
    /**
     * Returned as set; nothing here checks its range or a total across indexes.
     */
    private int weight;
    /**
     * Kept as text, so a fractional or empty score passes through unchanged.
     */
    private String score;
    private List<Chengji2IndexsValuer> valuer;

    public Chengji2Indexs() {
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Example: begin 86400 gives 86400000. The multiply is done in long, so large second values do
     * not overflow as they would in int.
     */
    public long getBegin() {
        return begin * 1000;
    }

    /**
     * Takes seconds; feeding getBegin() back in would scale by 1000 twice. The same holds for
     * setEnd.
     */
    public void setBegin(long begin) {
        this.begin = begin;
    }

    public long getEnd() {
        return end * 1000;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<Chengji2IndexsValuer> getValuer() {
        return valuer;
    }

    public void setValuer(List<Chengji2IndexsValuer> valuer) {
        this.valuer = valuer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.index);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        // Raw seconds are written, so the rebuilt object scales them the same way.
        dest.writeLong(this.begin);
        dest.writeLong(this.end);
        dest.writeInt(this.category);
        dest.writeString(this.value);
        dest.writeInt(this.weight);
        dest.writeString(this.score);
        // Each element is written through its own writeToParcel, and a null list is written as a
        // marker that reads back as null.
        dest.writeTypedList(this.valuer);
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Chengji2Indexs(Parcel in) {
        this.index = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.begin = in.readLong();
        this.end = in.readLong();
        this.category = in.readInt();
        this.value = in.readString();
        this.weight = in.readInt();
        this.score = in.readString();
        // Must stay the last read, matching writeTypedList at the end of writeToParcel.
        // createTypedArrayList returns a new list rather than the one written.
        this.valuer = in.createTypedArrayList(Chengji2IndexsValuer.CREATOR);
    }

    /**
     * Android finds this static field by name when it rebuilds an index from a parcel.
     */
    public static final Creator<Chengji2Indexs> CREATOR = new Creator<Chengji2Indexs>() {
        @Override
        public Chengji2Indexs createFromParcel(Parcel source) {
            return new Chengji2Indexs(source);
        }

        @Override
        public Chengji2Indexs[] newArray(int size) {
            return new Chengji2Indexs[size];
        }
    };
}
