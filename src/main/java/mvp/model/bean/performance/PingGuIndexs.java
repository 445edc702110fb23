/*
 * Carries one assessed index of a performance record: its text, its time span, its target and
 * reached values, its two weights, and the self and given scores. begin and end are stored as
 * given. They are multiplied by 1000 only on the way out, through getBegin and getEnd. The
 * Parcelable members copy the raw fields, so the seconds value travels unchanged. The Parcel
 * constructor must read in the same order that writeToParcel writes.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One index of a performance record being assessed. type "index" is a plain index, any other type a
 * goal with a time span, category and target value (value; shijiValue is the value reached). weight
 * is the index's weight in the plan, weight_i the weight of this assessor; self is the
 * self-assessment score, score the score given.
 */
public class PingGuIndexs implements Parcelable {

    private String index;
    private String type;
    private String title;
    private String desc;
    /**
     * Seconds; getBegin and getEnd return milliseconds.
     */
    private long begin;
    /**
     * Seconds, like begin; getEnd returns milliseconds.
     */
    private long end;
    private int category;
    private String value;
    /**
     * Gson fills this field from the JSON key real_value.
     */
    @SerializedName("real_value")
    private String shijiValue;
    /**
     * The plan weight and the assessor weight (weight_i) are plain ints, so either one is 0 when
     * it was never set.
     */
    private int weight;
    private int weight_i;
    /**
     * self and score are held as strings, so a score that was never set stays null rather than
     * becoming 0.
     */
    private String self;
    private String score;

    public PingGuIndexs() {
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

    public long getBegin() {
        // Converts to milliseconds in long arithmetic; for example, a stored 1500000000 returns
        // 1500000000000.
        return begin * 1000;
    }

    public void setBegin(long begin) {
        // Takes seconds. Passing milliseconds here would make getBegin return a value a thousand
        // times too large.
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

    public String getShijiValue() {
        return shijiValue;
    }

    public void setShijiValue(String shijiValue) {
        this.shijiValue = shijiValue;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getWeight_i() {
        return weight_i;
    }

    public void setWeight_i(int weight_i) {
        this.weight_i = weight_i;
    }

    public String getSelf() {
        return self;
    }

    public void setSelf(String self) {
        this.self = self;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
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
        // Writes begin and end as the raw seconds, not through the getters. This way the round
        // trip does not multiply them by 1000 a second time.
        dest.writeLong(this.begin);
        dest.writeLong(this.end);
        dest.writeInt(this.category);
        dest.writeString(this.value);
        dest.writeString(this.shijiValue);
        dest.writeInt(this.weight);
        dest.writeInt(this.weight_i);
        dest.writeString(this.self);
        dest.writeString(this.score);
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PingGuIndexs(Parcel in) {
        this.index = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.begin = in.readLong();
        this.end = in.readLong();
        this.category = in.readInt();
        this.value = in.readString();
        this.shijiValue = in.readString();
        this.weight = in.readInt();
        this.weight_i = in.readInt();
        this.self = in.readString();
        this.score = in.readString();
    }

    /**
     * Used by Android to rebuild single instances and arrays of them from a Parcel.
     */
    public static final Creator<PingGuIndexs> CREATOR = new Creator<PingGuIndexs>() {
        @Override
        public PingGuIndexs createFromParcel(Parcel source) {
            return new PingGuIndexs(source);
        }

        @Override
        public PingGuIndexs[] newArray(int size) {
            return new PingGuIndexs[size];
        }
    };
}
